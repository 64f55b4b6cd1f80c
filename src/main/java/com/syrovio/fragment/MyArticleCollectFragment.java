/*
 * Shows the user's collected articles in a pull-to-refresh, paged XRecyclerView, and offers a
 * popup on each row that removes the article from the collection. createView inflates and binds
 * the layout and builds the popup. onActivityCreated then sets up the list and triggers a refresh.
 * Refresh and load-more set page and loadingMore and call loadCollectList, whose success handler
 * merges rows into the articles list that the adapter also displays. The row's modify click stores
 * articleId and position, and cancelCollect reads both when the popup's cancel action fires.
 */
package com.syrovio.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrovio.activity.R;
import com.syrovio.adapter.MyArticleCollectAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.ArticleCollectResponse;
import com.syrovio.bean.MyArticleCollectResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的文章收藏
 */
public class MyArticleCollectFragment extends BaseFragment {
    /**
     * Kept from createView so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    private MyArticleCollectAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Set by the most recent modify click and read later by cancelCollect. The click must happen
     * before the popup's cancel action.
     */
    private String articleId;
    /**
     * Adapter index of the row whose popup is open. cancelCollect removes the article at this
     * index on success.
     */
    private int position;
    /**
     * The same list instance is handed to the adapter. It is only cleared, appended to or trimmed,
     * never replaced, so each change appears once notifyDataSetChanged runs.
     */
    private List<MyArticleCollectResponse.DataBeanX.DataBean> articles = new ArrayList<>();
    /**
     * Page index sent to the server. Refresh resets it to 0 and each load-more adds one, giving 0,
     * 1, 2 and so on.
     */
    private int page;
    /**
     * Chooses in the shared callback whether rows replace or extend the list, and which completion
     * call closes the indicator.
     */
    private boolean loadingMore;

    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_empty_img)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_my_topic, container, false);
        // Binding fills recyclerview and the empty-view fields, which onActivityCreated needs
        // before it sets up the list.
        unbinder = ButterKnife.bind(this, contentView);
        initPopup();
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after createView, so the bound views and the popup already exist when the list and
        // its listeners are set up.
        initRecycler();
    }

    private void initRecycler() {
        setupRecycler(recyclerview);
        adapter = new MyArticleCollectAdapter(getActivity(), articles);
        recyclerview.setAdapter(adapter);
        adapter.setOnModifyListener(new MyArticleCollectAdapter.OnModifyClickListener() {
            @Override
            public void onModifyClick(String id, int pos, View view) {
                articleId = id;
                position = pos;
                // Converts 50 dp to pixels for the current screen density, then shifts the popup
                // that far left of the tapped view.
                int xLength = ScreenUtils.dp2px(getActivity(), 50.0F);
                popupWindow.showAsDropDown(view, -xLength, 0);
            }
        });
        // Starting with refresh sends the first load through the listener's onRefresh, so it uses
        // page 0 and replaces the list exactly as a pull would.
        recyclerview.refresh();
    }

    private void initPopup() {
        View viewContent = getLayoutInflater().inflate(R.layout.pop_collect_article_dialog, null);
        TextView tvCancle = (TextView) viewContent.findViewById(R.id.tv_cancle_collect);
        // The final true makes the popup focusable. Together with the background and
        // outside-touchable settings below, a tap outside can dismiss it.
        popupWindow = new PopupWindow(viewContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request reads articleId and position at this moment. Dismissing the popup
                // afterwards does not stop the request.
                cancelCollect();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void loadData() {

    }


    /**
     * Sends the stored articleId as tid. On success it drops the row at the stored position and
     * redraws the list. On failure it only shows a toast, and the list is left unchanged.
     */
    public void cancelCollect() {
        BaseParams params = new BaseParams();
        params.put("tid", articleId);
        ApiClient.get(this, "Community/Collect", params, true, ArticleCollectResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                onCancelSuccess((ArticleCollectResponse) object);
            }
            public void onCancelSuccess(ArticleCollectResponse response) {
                // Removal is by index, so position must still point at the same article as when
                // the popup opened.
                articles.remove(position);
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onError(com.lzy.okgo.model.Response response) {
               ResourceUtils.showToast("取消收藏失败");

            }
        });

    }

    private void setupRecycler(XRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // A refresh starts again from page 0, and the success handler clears the old rows
                // first.
                loadingMore = false;
                page = 0;
                loadCollectList();
            }

            @Override
            public void onLoadMore() {
                // The page moves forward before the request. If the load fails, onError steps it
                // back.
                loadingMore = true;
                page++;
                loadCollectList();

            }
        });
    }
    /**
     * Requests the current page as a string, for example "2". The success path then sets the
     * load-more switch, merges rows, toggles the empty view and closes whichever indicator started
     * the request.
     */
    public void loadCollectList() {
        BaseParams params = new BaseParams();
        params.put("page", page+"");
        ApiClient.get(this, "Community/CollectList", params, false, MyArticleCollectResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                onLoadSuccess((MyArticleCollectResponse) object);
            }

            public void onLoadSuccess(MyArticleCollectResponse response) {
                MyArticleCollectResponse.DataBeanX data = response.getData();
                hideLoading();
                // An end flag of "0" turns load-more off. Any other value, including null, leaves
                // it on.
                if ("0".equals(data.getEnd())) {
                    recyclerview.setLoadingMoreEnabled(false);
                } else {
                    recyclerview.setLoadingMoreEnabled(true);
                }
                // Only a refresh drops the old rows. A load-more keeps them and appends the new
                // ones.
                if (!loadingMore) {
                    articles.clear();
                }
                if (data.getData() != null && data.getData().size() > 0) {
                    articles.addAll(data.getData());
                }
                // The empty check runs after the merge, so a load-more that returns nothing still
                // leaves a non-empty list on screen.
                if (articles.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageResource(R.drawable.icon_empty_press);
                    tvEmpty.setText("还没有收藏过文章");
                } else
                    rlEmpty.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                if (loadingMore) {
                    recyclerview.loadMoreComplete();
                } else {
                    recyclerview.refreshComplete();
                }
                setNoNetworkVisible(false);
            }
            @Override
            public void onError(com.lzy.okgo.model.Response response) {
                hideLoading();
                // A failed load-more rolls page back, so the next attempt asks for the same page.
                // For example, page 3 fails and drops back to 2, then the next load-more asks for
                // 3 again. A failed refresh shows the no-network view instead.
                if (loadingMore) {
                    page--;
                    recyclerview.loadMoreComplete();
                } else {
                    setNoNetworkVisible(true);
                }
            }
        });
    }

    @Override
    protected void onRetryNetwork() {
        // Retrying goes through refresh, so it restarts from page 0 and replaces the list.
        showLoading();
        recyclerview.refresh();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields before the view hierarchy is destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }
}
