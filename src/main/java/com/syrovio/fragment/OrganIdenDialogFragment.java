/*
 * Shows an agreement dialog whose submit button only takes clicks after a checkbox is ticked, then
 * tells the host activity and closes. onCreate sets the dialog theme. onCreateView inflates and
 * binds the layout, builds two rounded backgrounds, colors part of the checkbox label, renders the
 * fixed HTML text from getLicenseHtml and wires the listeners. onActivityCreated takes the host as
 * the callback, and onResume sizes and centers the window. The checkbox state decides both whether
 * the button is clickable and which shared background it shows; onDestroyView releases the
 * bindings and the callback, so views and listener are live only between onCreateView and
 * onDestroyView.
 */
package com.syrovio.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrovio.activity.R;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;

/**
 * 机构授权协议
 *
 */
public class OrganIdenDialogFragment extends DialogFragment {
    /**
     * Views injected by ButterKnife.bind in onCreateView; they are null before that call and
     * ButterKnife clears them again when unbind runs in onDestroyView, so no code should touch
     * them outside that window.
     */
    @BindView(R.id.btn_submit_iden)
    TextView mBtnSubmitIden;
    @BindView(R.id.cb_agree_license)
    CheckBox mCbAgreeLicense;
    @BindView(R.id.tv_license)
    TextView mTvLicense;
    /**
     * Inflated layout kept for the life of the view; it is what onCreateView returns and what the
     * bindings are made against.
     */
    private View rootView;
    /**
     * Callback to the host activity. It stays null when the activity does not implement
     * OnSubmitListener, and it is set back to null in onDestroyView; in both cases a submit click
     * only closes the dialog.
     */
    private OnSubmitListener listener;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the injected views;
     * the null check there covers a view that was never created.
     */
    private Unbinder unbinder;
    /**
     * Both backgrounds are built once per view creation and then only swapped onto the button by
     * the checkbox listener, so toggling the box allocates nothing new.
     */
    private GradientDrawable enabledBackground;
    private GradientDrawable disabledBackground;

    /**
     * Takes no arguments and sets no bundle; everything the dialog shows comes from resources and
     * getLicenseHtml, so there is no state to restore after re-creation.
     */
    public static OrganIdenDialogFragment newInstance() {
        return new OrganIdenDialogFragment();
    }

    /**
     * Runs on every return to the foreground, after the dialog window exists, so the size,
     * position and dim set here are reapplied each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Darkens the activity behind the dialog to 60 percent of full dim.
            window.setDimAmount(0.60f);
            // Width is the screen width minus the pixel value returned for 30.0F, and height wraps
            // the content; e.g. a screen reported as 1080 wide with a conversion result of 90
            // gives a 990 wide dialog, leaving 45 on each side once centered.
            window.setLayout(ScreenUtils.getScreenWidth(getActivity().getApplicationContext()) - ResourceUtils.dp2px(30.0F),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            // A tap outside cancels the dialog through onCancel, which never calls onSubmit, so
            // leaving this way reports nothing to the host.
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    /**
     * The host activity is attached by now, so the cast is checked here; only an activity
     * implementing OnSubmitListener receives submit events, and any other host is ignored without
     * error.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof OnSubmitListener) {
            listener = ((OnSubmitListener) getActivity());
        }
    }

    /**
     * Implemented by the host activity to learn that the user ticked the agreement and pressed
     * submit; the dialog is dismissed right after the call.
     */
    public interface OnSubmitListener {
        /**
         * 提交接口
         */
        void onSubmit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title request has to happen before the dialog gets its content view, which
        // DialogFragment sets after onCreateView returns; it matches the STYLE_NO_TITLE passed in
        // onCreate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_organ_iden, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Same corner value 2 for both states, so switching backgrounds changes only the color;
        // the button starts on the disabled one to match the non-clickable state set at the end of
        // bindListeners.
        enabledBackground = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.F33838), 2);
        disabledBackground = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.FFC5C5C5), 2);
        mBtnSubmitIden.setBackground(disabledBackground);

        final String license = ResourceUtils.getString(R.string.ogran_license);
        // The label is the prefix followed by the license name, and only the name part gets the
        // blue span below.
        SpannableStringBuilder sb = new SpannableStringBuilder("同意 " + license);
        {
            String temp = "同意 ";
            ForegroundColorSpan iconSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.blue_0088FF));
            // The span starts at the prefix length, 3, and ends at 3 plus the license length; e.g.
            // a 6-character name gives a span from 3 to 9 over a 9-character label, so the prefix
            // keeps the checkbox's default text color. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge from taking on the color.
            sb.setSpan(iconSpan, temp.length(), temp.length() + license.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mCbAgreeLicense.setText(sb);
        // Html.fromHtml turns each p element into its own paragraph, so the long agreement shows
        // as separated blocks rather than one run of text.
        mTvLicense.setText(Html.fromHtml(getLicenseHtml()));
        // Called only after binding and after both backgrounds exist, because the checkbox
        // callback reads the button and the two drawables.
        bindListeners();
        return rootView;
    }

    /**
     * Attaches the submit and checkbox handlers and then puts the button into its initial locked
     * state; the order of these steps matters, see the last line.
     */
    private void bindListeners() {
        mBtnSubmitIden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when the host does not implement the interface or after onDestroyView;
                // dismiss still runs below, so the button always closes the dialog once it is
                // clickable.
                if (listener != null) {
                    listener.onSubmit();
                }
                dismiss();
            }
        });
        mCbAgreeLicense.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clickability is toggled instead of the enabled state, so the button's own
                // pressed and enabled styling does not change; the swapped background is the only
                // visual cue of the lock.
                mBtnSubmitIden.setClickable(isChecked);
                // Checked wears the enabled color and unchecked goes back to the grey disabled
                // color, mirroring the clickable flag set just above.
                if (isChecked) {
                    mBtnSubmitIden.setBackground(enabledBackground);
                } else {
                    mBtnSubmitIden.setBackground(disabledBackground);
                }
            }
        });
        // Must come after setOnClickListener, because giving an Android View a click listener
        // makes it clickable; with the order reversed the button would accept clicks before the
        // box is ticked.
        mBtnSubmitIden.setClickable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, which DialogFragment
        // does after onCreate, so this is the place to apply the AlertDialogStyle theme and the
        // no-title flag.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only delegates; cancelling needs no cleanup here because the callback is fired from the
        // submit click alone.
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only delegates; dismissing, whether from the submit click or a cancel, resets no state
        // of its own.
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // Releases the injected views before the base class tears the view down; the null check
        // covers a view that never got bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Drops the reference to the host activity once the view is gone; onActivityCreated
        // resolves it again if the fragment gets a new view.
        listener = null;
        super.onDestroyView();
    }

    public String getLicenseHtml() {
        String licenseHtml = "  <div>\n" +
                "\n" +
                "\n" +
                "\n" +
                "                <p style=\"text-align:center;\">《示例平台服务协议》（全文）</p>\n" +
                "<p style=\"text-align:center;\">发布时间：2016年10月03日 16:02:33</p>\n" +
                "<p style=\"text-align:center;\">版本生效日期：2016年10月</p><p>·提示条款欢迎您与各示例平台经营者（详见定义条款）共同签署本《示例平台服务协议》（下称“本协议”）并使用示例平台服务！\n" +
                "本协议为《示例服务协议》修订版本，自本协议发布之日起，示例平台各处所称“示例服务协议”均指本协议。\n" +
                "各服务条款前所列索引关键词仅为帮助您理解该条款表达的主旨之用，不影响或限制本协议条款的含义或解释。为维护您自身权益，建议您仔细阅读各条款具体表述。\n" +
                "【审慎阅读】您在申请注册流程中点击同意本协议之前，应当认真阅读本协议。请您务必审慎阅读、充分理解各条款内容，特别是免除或者限制责任的条款、法律适用和争议解决条款。免除或者限制责任的条款将以粗体下划线标识，您应重点阅读。如您对协议有任何疑问，可向示例平台客服咨询。\n" +
                "【签约动作】当您按照注册页面提示填写信息、阅读并同意本协议且完成全部注册程序后，即表示您已充分阅读、理解并接受本协议的全部内容，并与示例达成一致，成为示例平台“用户”。阅读本协议的过程中，如果您不同意本协议或其中任何条款约定，您应立即停止注册程序。</p>\n" +
                "<p>一、 定义</p>\n" +
                "<p>示例平台：指包括示例网（域名为\u00a0platform.example）网站及客户端。\n" +
                "示例平台服务：示例基于互联网，以包含示例平台网站、客户端等在内的各种形态（包括未来技术发展出现的新的服务形态）向您提供的各项服务。\n" +
                "示例平台规则：包括在所有示例平台规则频道内已经发布及后续发布的全部规则、解读、公告等内容以及各平台在帮派、论坛、帮助中心内发布的各类规则、实施细则、产品流程说明、公告等。\n" +
                "示例网规则：示例网规则频道列明的各项规则，具体详见此处。\n" +
                "同一用户：使用同一身份认证信息或经示例排查认定多个示例账户的实际控制人为同一人的，均视为同一用户。</p>\n" +
                "<p>二、 协议范围</p>\n" +
                "<p>2.1\u00a0签约主体</p>\n" +
                "【平等主体】本协议由您与示例平台经营者共同缔结，本协议对您与示例平台经营者均具有合同效力。\n" +
                "【主体信息】示例平台经营者是指经营示例平台的各法律主体，您可随时查看示例平台各网站首页底部公示的证照信息以确定与您履约的示例主体。本协议项下，示例平台经营者可能根据示例平台的业务调整而发生变更，变更后的示例平台经营者与您共同履行本协议并向您提供服务，示例平台经营者的变更不会影响您本协议项下的权益。示例平台经营者还有可能因为提供新的示例平台服务而新增，如您使用新增的示例平台服务的，视为您同意新增的示例平台经营者与您共同履行本协议。发生争议时，您可根据您具体使用的服务及对您权益产生影响的具体行为对象确定与您履约的主体及争议相对方。\n" +
                "<p>2.2补充协议</p>\n" +
                "由于互联网高速发展，您与示例签署的本协议列明的条款并不能完整罗列并覆盖您与示例所有权利与义务，现有的约定也不能保证完全符合未来发展的需求。因此，示例平台法律声明及隐私权政策、示例平台规则均为本协议的补充协议，与本协议不可分割且具有同等法律效力。如您使用示例平台服务，视为您同意上述补充协议。\n" +
                "<p>三、 账户注册与使用</p>\n" +
                "<p>3.1\u00a0用户资格</p>\n" +
                "<p>您确认，在您开始注册程序使用示例平台服务前，您应当具备中华人民共和国法律规定的与您行为相适应的民事行为能力。若您不具备前述与您行为相适应的民事行为能力，则您及您的监护人应依照法律规定承担因此而导致的一切后果。\n" +
                "此外，您还需确保您不是任何国家、国际组织或者地域实施的贸易限制、制裁或其他法律、规则限制的对象，否则您可能无法正常注册及使用示例平台服务。</p>\n" +
                "<p>3.2\u00a0账户说明</p>\n" +
                "<p>【账户获得】当您按照注册页面提示填写信息、阅读并同意本协议且完成全部注册程序后，您可获得示例平台账户并成为示例平台用户。\n" +
                "示例平台只允许每位用户使用一个示例平台账户。如有证据证明或示例平台有理由相信您存在不当注册或不当使用多个示例平台账户的情形，示例平台可采取冻结或关闭账户、取消订单、拒绝提供服务等措施，如给示例平台及相关方造成损失的，您还应承担赔偿责任。\n" +
                "【账户使用】您有权使用您设置或确认的示例会员名、邮箱、手机号码（以下简称“账户名称”）及您设置的密码（账户名称及密码合称“账户”）登录示例平台。\n" +
                "您有权使用您的示例账户登录示例平台而无需另行设置账户，但您的示例账户于2013年3月18日前注册或者您注册示例账户时所使用的邮箱或手机号码已在示例平台注册或使用过的除外。\n" +
                "由于您的示例账户关联您的个人信息及示例平台商业信息，您的示例账户仅限您本人使用。未经示例平台同意，您直接或间接授权第三方使用您示例账户或获取您账户项下信息的行为无效。如示例平台判断您示例账户的使用可能危及您的账户安全及/或示例平台信息安全的，示例平台可拒绝提供相应服务或终止本协议。\n" +
                "【实名认证】作为示例平台经营者，为使您更好地使用示例平台的各项服务，保障您的账户安全，示例可要求您按支付宝公司要求及我国法律规定完成实名认证。</p>\n" +
                "<p>3.3\u00a0注册信息管理</p>\n" +
                "<p>3.3.1\u00a0真实合法</p>\n" +
                "<p>【信息真实】在使用示例平台服务时，您应当按示例平台页面的提示准确完整地提供您的信息（包括您的姓名及电子邮件地址、联系电话、联系地址等），以便示例或其他用户与您联系。您了解并同意，您有义务保持您提供信息的真实性及有效性。\n" +
                "【会员名的合法性】您设置的示例会员名不得违反国家法律法规及示例网规则关于会员名的管理规定，否则示例可回收您的示例会员名。示例会员名的回收不影响您以邮箱、手机号码登录示例平台并使用示例平台服务。</p>\n" +
                "<p>3.3.2\u00a0更新维护</p>\n" +
                "<p>您应当及时更新您提供的信息，在法律有明确规定要求示例作为平台服务提供者必须对部分用户（如平台卖家等）的信息进行核实的情况下，示例将依法不时地对您的信息进行检查核实，您应当配合提供最新、真实、完整、有效的信息。\n" +
                "如示例按您最后一次提供的信息与您联系未果、您未按示例的要求及时提供信息、您提供的信息存在明显不实或行政司法机关核实您提供的信息无效的，您将承担因此对您自身、他人及示例造成的全部损失与不利后果。示例可向您发出询问或要求整改的通知，并要求您进行重新认证，直至中止、终止对您提供部分或全部示例平台服务，示例对此不承担责任。</p>\n" +
                "<p>3.4\u00a0账户安全规范</p>\n" +
                "<p>【账户安全保管义务】您的账户为您自行设置并由您保管，示例任何时候均不会主动要求您提供您的账户密码。因此，建议您务必保管好您的账户，并确保您在每个上网时段结束时退出登录并以正确步骤离开示例平台。\n" +
                "账户因您主动泄露或因您遭受他人攻击、诈骗等行为导致的损失及后果，示例并不承担责任，您应通过司法、行政等救济途径向侵权行为人追偿。\n" +
                "【账户行为责任自负】除示例存在过错外，您应对您账户项下的所有行为结果（包括但不限于在线签署各类协议、发布信息、购买商品及服务及披露信息等）负责。\n" +
                "【日常维护须知】如发现任何未经授权使用您账户登录示例平台或其他可能导致您账户遭窃、遗失的情况，建议您立即通知示例，并授权示例将该信息同步给支付宝及示例平台。您理解示例对您的任何请求采取行动均需要合理时间，且示例应您请求而采取的行动可能无法避免或阻止侵害后果的形成或扩大，除示例存在法定过错外，示例不承担责任。</p>\n" +
                "<p>四、 示例平台服务及规范</p>\n" +
                "<p>【服务概况】您有权在示例平台上享受店铺管理、商品及/或服务的销售与推广、商品及/或服务的购买与评价、交易争议处理等服务。示例提供的服务内容众多，具体您可登录示例平台浏览。</p>\n" +
                "<p>4.1\u00a0店铺管理</p>\n" +
                "<p>【店铺创建】通过在示例网创建店铺，您可发布全新或二手商品及/或服务信息并与其他用户达成交易。\n" +
                "基于示例网管理需要，您理解并认可，同一用户在示例网仅能开设一家店铺，示例可关闭您在示例网同时开设的其他店铺。</p>\n" +
                "<p>4.2商品及/或服务的销售与推广</p>\n" +
                "<p>【商品及/或服务信息发布】通过示例提供的服务，您有权通过文字、图片、视频、音频等形式在示例平台上发布商品及/或服务信息、招揽和物色交易对象、达成交易。\n" +
                "【禁止销售范围】您应当确保您对您在示例平台上发布的商品及/或服务享有相应的权利，您不得在示例平台上销售以下商品及/或提供以下服务：</p>\n" +
                "<p>（一）国家禁止或限制的；</p>\n" +
                "<p>（二）侵犯他人知识产权或其它合法权益的；</p>\n" +
                "<p>（三）示例平台规则、公告、通知或各平台与您单独签署的协议中已明确说明不适合在示例平台上销售及/或提供的。\n" +
                "【交易秩序保障】您应当遵守诚实信用原则，确保您所发布的商品及/或服务信息真实、与您实际所销售的商品及/或提供的服务相符，并在交易过程中切实履行您的交易承诺。\n" +
                "您应当维护示例平台市场良性竞争秩序，不得贬低、诋毁竞争对手，不得干扰示例平台上进行的任何交易、活动，不得以任何不正当方式提升或试图提升自身的信用度，不得以任何方式干扰或试图干扰示例平台的正常运作。\n" +
                "【促销及推广】您有权自行决定商品及/或服务的促销及推广方式，示例亦为您提供了形式丰富的促销推广工具。您的促销推广行为应当符合国家相关法律法规及示例平台的要求。\n" +
                "【依法纳税】依法纳税是每一个公民、企业应尽的义务，您应对销售额/营业额超过法定免征额部分及时、足额地向税务主管机关申报纳税。</p>\n" +
                "<p>4.3商品及/或服务的购买与评价</p>\n" +
                "<p>【商品及/或服务的购买】当您在示例平台购买商品及/或服务时，请您务必仔细确认所购商品的品名、价格、数量、型号、规格、尺寸或服务的时间、内容、限制性要求等重要事项，并在下单时核实您的联系地址、电话、收货人等信息。如您填写的收货人非您本人，则该收货人的行为和意思表示产生的法律后果均由您承担。\n" +
                "您的购买行为应当基于真实的消费需求，不得存在对商品及/或服务实施恶意购买、恶意维权等扰乱示例平台正常交易秩序的行为。基于维护示例平台交易秩序及交易安全的需要，示例发现上述情形时可主动执行关闭相关交易订单等操作。\n" +
                "【一口价与拍卖】示例平台存在“一口价”和“拍卖”两种出价形式。在拍卖形式下，您理解示例平台并非《中华人民共和国拍卖法》规定的“拍卖人”，\u00a0示例平台仅为用户以竞价形式购买商品及/或服务的在线交易场所。\n" +
                "【评价】您有权在示例平台提供的评价系统中对与您达成交易的其他用户商品及/或服务进行评价。您应当理解，您在示例平台的评价信息是公开的，如您不愿意在评价信息中向公众披露您的身份信息，您有权选择通过匿名形式发表评价内容。\n" +
                "您的所有评价行为应遵守示例平台规则的相关规定，评价内容应当客观真实，不应包含任何污言秽语、色情低俗、广告信息及法律法规与本协议列明的其他禁止性信息；您不应以不正当方式帮助他人提升信用或利用评价权利对其他用户实施威胁、敲诈勒索。示例可按照示例平台规则的相关规定对您实施上述行为所产生的评价信息进行删除或屏蔽。</p>\n" +
                "<p>4.4交易争议处理</p>\n" +
                "<p>【交易争议处理途径】您在示例平台交易过程中与其他用户发生争议的，您或其他用户中任何一方均有权选择以下途径解决：</p>\n" +
                "<p>（一）与争议相对方自主协商；</p>\n" +
                "<p>（二）使用示例平台提供的争议调处服务；</p>\n" +
                "<p>（三）请求消费者协会或者其他依法成立的调解组织调解；</p>\n" +
                "<p>（四）向有关行政部门投诉；</p>\n" +
                "<p>（五）根据与争议相对方达成的仲裁协议（如有）提请仲裁机构仲裁；</p>\n" +
                "<p>（六）向人民法院提起诉讼。</p>\n" +
                "<p>【平台调处服务】如您依据示例平台规则使用示例平台的争议调处服务，则表示您认可并愿意履行示例平台的客服或大众评审员（“调处方”）作为独立的第三方根据其所了解到的争议事实并依据示例平台规则所作出的调处决定（包括调整相关订单的交易状态、判定将争议款项的全部或部分支付给交易一方或双方等）。在示例平台调处决定作出前，您可选择上述（三）、（四）、（五）、（六）途径（下称“其他争议处理途径”）解决争议以中止示例平台的争议调处服务。\n" +
                "如您对调处决定不满意，您仍有权采取其他争议处理途径解决争议，但通过其他争议处理途径未取得终局决定前，您仍应先履行调处决定。</p>\n" +
                "<p>4.5费用</p>\n" +
                "<p>示例为示例平台向您提供的服务付出了大量的成本，除示例平台明示的收费业务外，示例向您提供的服务目前是免费的。如未来示例向您收取合理费用，示例会采取合理途径并以足够合理的期限提前通过法定程序并以本协议第八条约定的方式通知您，确保您有充分选择的权利。</p>\n" +
                "<p>4.6责任限制</p>\n" +
                "<p>【不可抗力及第三方原因】示例依照法律规定履行基础保障义务，但对于下述原因导致的合同履行障碍、履行瑕疵、履行延后或履行内容变更等情形，示例并不承担相应的违约责任：</p>\n" +
                "<p>（一）因自然灾害、罢工、暴乱、战争、政府行为、司法行政命令等不可抗力因素；</p>\n" +
                "<p>（二）因电力供应故障、通讯网络故障等公共服务因素或第三人因素；</p>\n" +
                "<p>（三）在示例已尽善意管理的情况下，因常规或紧急的设备与系统维护、设备与系统故障、网络信息与数据安全等因素。</p>\n" +
                "<p>【海量信息】示例仅向您提供示例平台服务，您了解示例平台上的信息系用户自行发布，且可能存在风险和瑕疵。鉴于示例平台具备存在海量信息及信息网络环境下信息与实物相分离的特点，示例无法逐一审查商品及/或服务的信息，无法逐一审查交易所涉及的商品及/或服务的质量、安全以及合法性、真实性、准确性，对此您应谨慎判断。\n" +
                "【调处决定】您理解并同意，在争议调处服务中，示例平台的客服、大众评审员并非专业人士，仅能以普通人的认知对用户提交的凭证进行判断。因此，除存在故意或重大过失外，调处方对争议调处决定免责。</p>\n" +
                "<p>五、 用户信息的保护及授权</p>\n" +
                "<p>5.1个人信息的保护</p>\n" +
                "<p>示例非常重视用户个人信息（即能够独立或与其他信息结合后识别用户身份的信息）的保护，在您使用示例提供的服务时，您同意示例按照在示例平台上公布的隐私权政策收集、存储、使用、披露和保护您的个人信息。示例希望通过隐私权政策向您清楚地介绍示例对您个人信息的处理方式，因此示例建议您完整地阅读隐私权政策（点击此处或点击示例平台首页底部链接），以帮助您更好地保护您的隐私权。</p>\n" +
                "<p>5.2非个人信息的保证与授权</p>\n" +
                "<p>【信息的发布】您声明并保证，您对您所发布的信息拥有相应、合法的权利。否则，示例可对您发布的信息依法或依本协议进行删除或屏蔽。\n" +
                "【禁止性信息】您应当确保您所发布的信息不包含以下内容：</p>\n" +
                "<p>（一）违反国家法律法规禁止性规定的；</p>\n" +
                "<p>（二）政治宣传、封建迷信、淫秽、色情、赌博、暴力、恐怖或者教唆犯罪的；</p>\n" +
                "<p>（三）欺诈、虚假、不准确或存在误导性的；</p>\n" +
                "<p>（四）侵犯他人知识产权或涉及第三方商业秘密及其他专有权利的；</p>\n" +
                "<p>（五）侮辱、诽谤、恐吓、涉及他人隐私等侵害他人合法权益的；</p>\n" +
                "<p>（六）存在可能破坏、篡改、删除、影响示例平台任何系统正常运行或未经授权秘密获取示例平台及其他用户的数据、个人资料的病毒、木马、爬虫等恶意软件、程序代码的；</p>\n" +
                "<p>（七）其他违背社会公共利益或公共道德或依据相关示例平台协议、规则的规定不适合在示例平台上发布的。</p>\n" +
                "<p>六、 用户的违约及处罚</p>\n" +
                "<p>6.1\u00a0违约认定</p>\n" +
                "<p>发生如下情形之一的，视为您违约：</p>\n" +
                "<p>（一）使用示例平台服务时违反有关法律法规规定的；</p>\n" +
                "<p>（二）违反本协议或本协议补充协议（即本协议第2.2条）约定的。</p>\n" +
                "<p>为适应电子商务发展和满足海量用户对高效优质服务的需求，您理解并同意，示例可在示例平台规则中约定违约认定的程序和标准。如：示例可依据您的用户数据与海量用户数据的关系来认定您是否构成违约；您有义务对您的数据异常现象进行充分举证和合理解释，否则将被认定为违约。</p>\n" +
                "<p>6.2\u00a0违约处理措施</p>\n" +
                "<p>【信息处理】您在示例平台上发布的信息构成违约的，示例可根据相应规则立即对相应信息进行删除、屏蔽处理或对您的商品进行下架、监管。\n" +
                "【行为限制】您在示例平台上实施的行为，或虽未在示例平台上实施但对示例平台及其用户产生影响的行为构成违约的，示例可依据相应规则对您执行账户扣分、限制参加营销活动、中止向您提供部分或全部服务、划扣违约金等处理措施。如您的行为构成根本违约的，示例可查封您的账户，终止向您提供服务。\n" +
                "【账户处理】当您违约的同时存在欺诈、售假、盗用他人账户等特定情形或您存在危及他人交易安全或账户安全风险时，示例会依照您行为的风险程度指示有关部门管对您的支付账户采取取消收款、资金止付等强制措施。\n" +
                "【处理结果公示】示例可将对您上述违约行为处理措施信息以及其他经国家行政或司法机关生效法律文书确认的违法信息在示例平台上予以公示。</p>\n" +
                "<p>6.3赔偿责任</p>\n" +
                "<p>如您的行为使示例及/或其关联公司遭受损失（包括自身的直接经济损失、商誉损失及对外支付的赔偿金、和解款、律师费、诉讼费等间接经济损失），您应赔偿示例及/或其关联公司的上述全部损失。\n" +
                "如您的行为使示例及/或其关联公司遭受第三人主张权利，示例及/或其关联公司可在对第三人承担金钱给付等义务后就全部损失向您追偿。\n" +
                "如因您的行为使得第三人遭受损失或您怠于履行调处决定、示例及/或其关联公司出于社会公共利益保护或消费者权益保护目的，可指示有关部门管自您的账户中划扣相应款项进行支付。如您的余额或保证金不足以支付相应款项的，您同意委托示例使用自有资金代您支付上述款项，您应当返还该部分费用并赔偿因此造成示例的全部损失。\n" +
                "您同意示例指示有关部门自您的账户中划扣相应款项支付上述赔偿款项。如您账户中的款项不足以支付上述赔偿款项的，示例及/或关联公司可直接抵减您在示例及/或其关联公司其它协议项下的权益，并可继续追偿。</p>\n" +
                "<p>6.4特别约定</p>\n" +
                "<p>【商业贿赂】如您向示例及/或其关联公司的雇员或顾问等提供实物、现金、现金等价物、劳务、旅游等价值明显超出正常商务洽谈范畴的利益，则可视为您存在商业贿赂行为。发生上述情形的，示例可立即终止与您的所有合作并向您收取违约金及/或赔偿金，该等金额以示例因您的贿赂行为而遭受的经济损失和商誉损失作为计算依据。\n" +
                "【关联处理】如您因严重违约导致示例终止本协议时，出于维护平台秩序及保护消费者权益的目的，示例及/或其关联公司可对与您在其他协议项下的合作采取中止甚或终止协议的措施，并以本协议第八条约定的方式通知您。\n" +
                "如示例与您签署的其他协议及示例及/或其关联公司、支付宝公司与您签署的协议中明确约定了对您在本协议项下合作进行关联处理的情形，则示例出于维护平台秩序及保护消费者权益的目的，可在收到指令时中止甚至终止协议，并以本协议第八条约定的方式通知您。</p>\n" +
                "<p>七、 协议的变更</p>\n" +
                "<p>示例可根据国家法律法规变化及维护交易秩序、保护消费者权益需要，不时修改本协议、补充协议，变更后的协议、补充协议（下称“变更事项”）将通过法定程序并以本协议第八条约定的方式通知您。\n" +
                "如您不同意变更事项，您有权于变更事项确定的生效日前联系示例反馈意见。如反馈意见得以采纳，示例将酌情调整变更事项。\n" +
                "如您对已生效的变更事项仍不同意的，您应当于变更事项确定的生效之日起停止使用示例平台服务，变更事项对您不产生效力；如您在变更事项生效后仍继续使用示例平台服务，则视为您同意已生效的变更事项。</p>\n" +
                "<p>八、 通知</p>\n" +
                "<p>8.1有效联系方式</p>\n" +
                "<p>您在注册成为示例平台用户，并接受示例平台服务时，您应该向示例提供真实有效的联系方式（包括您的电子邮件地址、联系电话、联系地址等），对于联系方式发生变更的，您有义务及时更新有关信息，并保持可被联系的状态。\n" +
                "您在注册示例平台用户时生成的用于登陆示例平台接收站内信、系统消息和示例旺旺即时信息的会员账号（包括子账号），也作为您的有效联系方式。\n" +
                "示例将向您的上述联系方式的其中之一或其中若干向您送达各类通知，而此类通知的内容可能对您的权利义务产生重大的有利或不利影响，请您务必及时关注。\n" +
                "您有权通过您注册时填写的手机号码或者电子邮箱获取您感兴趣的商品广告信息、促销优惠等商业性信息；您如果不愿意接收此类信息，您有权通过示例提供的相应的退订功能进行退订。</p>\n" +
                "\u00a0\n" +
                "<p>8.2\u00a0通知的送达</p>\n" +
                "<p>示例通过上述联系方式向您发出通知，其中以电子的方式发出的书面通知，包括但不限于在示例平台公告，向您提供的联系电话发送手机短信，向您提供的电子邮件地址发送电子邮件，向您的账号发送旺旺信息、系统消息以及站内信信息，在发送成功后即视为送达；以纸质载体发出的书面通知，按照提供联系地址交邮后的第五个自然日即视为送达。\n" +
                "对于在示例平台上因交易活动引起的任何纠纷，您同意司法机关（包括但不限于人民法院）可以通过手机短信、电子邮件或示例旺旺等现代通讯方式或邮寄方式向您送达法律文书（包括但不限于诉讼文书）。您指定接收法律文书的手机号码、电子邮箱或示例旺旺账号等联系方式为您在示例平台注册、更新时提供的手机号码、电子邮箱联系方式以及在注册示例用户时生成示例旺旺账号，司法机关向上述联系方式发出法律文书即视为送达。您指定的邮寄地址为您的法定联系地址或您提供的有效联系地址。\n" +
                "您同意司法机关可采取以上一种或多种送达方式向您达法律文书，司法机关采取多种方式向您送达法律文书，送达时间以上述送达方式中最先送达的为准。\n" +
                "您同意上述送达方式适用于各个司法程序阶段。如进入诉讼程序的，包括但不限于一审、二审、再审、执行以及督促程序等。\n" +
                "你应当保证所提供的联系方式是准确、有效的，并进行实时更新。如果因提供的联系方式不确切，或不及时告知变更后的联系方式，使法律文书无法送达或未及时送达，由您自行承担由此可能产生的法律后果。</p>\n" +
                "<p>九、 协议的终止</p>\n" +
                "<p>9.1\u00a0终止的情形</p>\n" +
                "<p>【用户发起的终止】您有权通过以下任一方式终止本协议：</p>\n" +
                "<p>（一）在满足示例网公示的账户注销条件时您通过网站自助服务注销您的账户的；</p>\n" +
                "<p>（二）变更事项生效前您停止使用并明示不愿接受变更事项的；</p>\n" +
                "<p>（三）您明示不愿继续使用示例平台服务，且符合示例网终止条件的。</p>\n" +
                "<p>【示例发起的终止】出现以下情况时，示例可以本协议第八条的所列的方式通知您终止本协议：</p>\n" +
                "<p>（一）您违反本协议约定，示例依据违约条款终止本协议的；</p>\n" +
                "<p>（二）您盗用他人账户、发布违禁信息、骗取他人财物、售假、扰乱市场秩序、采取不正当手段谋利等行为，示例依据示例平台规则对您的账户予以查封的；</p>\n" +
                "<p>（三）除上述情形外，因您多次违反示例平台规则相关规定且情节严重，示例依据示例平台规则对您的账户予以查封的；</p>\n" +
                "<p>（四）您的账户被示例依据本协议回收的；</p>\n" +
                "<p>（五）您在支付宝或示例平台有欺诈、发布或销售假冒伪劣/侵权商品、侵犯他人合法权益或其他严重违法违约行为的；</p>\n" +
                "<p>（六）其它应当终止服务的情况。</p>\n" +
                "<p>9.2\u00a0协议终止后的处理</p>\n" +
                "<p>【用户信息披露】本协议终止后，除法律有明确规定外，示例无义务向您或您指定的第三方披露您账户中的任何信息。</p>\n" +
                "<p>【示例权利】本协议终止后，示例仍享有下列权利：</p>\n" +
                "<p>（一）继续保存您留存于示例平台的本协议第五条所列的各类信息；</p>\n" +
                "<p>（二）对于您过往的违约行为，示例仍可依据本协议向您追究违约责任。</p>\n" +
                "<p>【交易处理】本协议终止后，对于您在本协议存续期间产生的交易订单，示例可通知交易相对方并根据交易相对方的意愿决定是否关闭该等交易订单；如交易相对方要求继续履行的，则您应当就该等交易订单继续履行本协议及交易订单的约定，并承担因此产生的任何损失或增加的任何费用。</p>\n" +
                "<p>十、 法律适用、管辖与其他</p>\n" +
                "<p>【法律适用】本协议之订立、生效、解释、修订、补充、终止、执行与争议解决均适用中华人民共和国大陆地区法律；如法律无相关规定的，参照商业惯例及/或行业惯例。</p>\n" +
                "<p>【管辖】您因使用示例平台服务所产生及与示例平台服务有关的争议，由示例与您协商解决。协商不成时，任何一方均可向被告所在地人民法院提起诉讼。</p>\n" +
                "<p>【可分性】本协议任一条款被视为废止、无效或不可执行，该条应视为可分的且并不影响本协议其余条款的有效性及可执行性。</p>\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "            </div>\n" +
                "\n";
        // The value is one concatenation of string literals, which Java folds into a single
        // constant, so every call returns the same string without rebuilding it.
        return licenseHtml;
    }
}
