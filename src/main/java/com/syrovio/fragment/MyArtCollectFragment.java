/*
 * Shows the user's collected artworks in a pull-to-refresh list, where each item can be opened,
 * removed from the collection, or moved into the shopping cart. Pulling the list calls
 * refreshArtList through loadingListener, and every reply comes back through buildRequest, which
 * branches on the request type and updates artList, the empty-state layout and the adapter.
 * Tapping an item's action view stores the item in selectedArt and shows a popup whose buttons
 * send the remove or add-to-cart request. A successful add-to-cart reply then sends a remove
 * request for selectedArt as well. Each remove request stores its id in pendingRemovalId so the
 * reply finds the item by id rather than by position.
 */
package com.syrovio.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.R;
import com.syrovio.adapter.ArtCollectionAdapter;
import com.syrovio.entity.FavoritesArtworkEntityV1_1;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.ArtCollectStatusResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.CartNoResponse;
import com.syrovio.api.model.FavoritesArtworksResponse;
import com.syrovio.utils.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MyArtCollectFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_empty_img)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmpty;

    private PopupWindow mPopupWindow;
    /**
     * Handed to the adapter in setupViews; replies only clear, refill or shrink it in place, then
     * call notifyDataSetChanged.
     */
    private List<FavoritesArtworkEntityV1_1> artList = new ArrayList<>();
    private ArtCollectionAdapter mAdapter;
    Unbinder unbinder;

    /**
     * Set when an item's popup opens. The popup buttons and the add-to-cart reply act on this
     * item; the remove reply matches pendingRemovalId instead.
     */
    private FavoritesArtworkEntityV1_1 selectedArt;

    /**
     * The id of the item sent in the last remove request; its reply removes the matching item.
     */
    private String pendingRemovalId;

    /**
     * A pull-to-refresh reloads the whole list; onLoadMore stays empty because setupRecyclerView
     * turns loading more off.
     */
    private XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            refreshArtList();
        }

        @Override
        public void onLoadMore() {
        }
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates fragment_my_topic and binds the @BindView fields to it; the returned Unbinder
        // is released in onDestroyView.
        contentView = inflater.inflate(R.layout.fragment_my_topic, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    /**
     * Left empty; the first load comes from the refresh calls in setupViews.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Order matters: the adapter wraps artList before setItemListeners attaches the item callbacks
     * and loadingListener, and refresh comes last so that it reaches refreshArtList through that
     * listener.
     */
    private void setupViews() {
        setupRecyclerView(recyclerview);
        initPopupWindow();
        mAdapter = new ArtCollectionAdapter(getActivity(), artList);
        recyclerview.setAdapter(mAdapter);
        setItemListeners();
        recyclerview.refresh();
    }

    private void initPopupWindow() {
        // Inflated with a null parent; the popup is then sized by the WRAP_CONTENT values given
        // below.
        View view = getLayoutInflater().inflate(R.layout.pop_collect_dialog, null);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle_collect);
        TextView tvAddCart = (TextView) view.findViewById(R.id.tv_add_cart);
        mPopupWindow = new PopupWindow(
                view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true
        );
        mPopupWindow.setAnimationStyle(R.style.popup_anim_style);
        //设置背景透明
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置焦点
        mPopupWindow.setFocusable(true);
        //设置触摸外面时消失
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses even when no item has been selected; in that case cancelCollect sends
                // nothing.
                cancelCollect(selectedArt);
                mPopupWindow.dismiss();
            }
        });

        tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the remove button, this one leaves the popup open when no item has been
                // selected.
                if (selectedArt != null) {
                    addToCart(selectedArt.getProdid());
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    private void cancelCollect(FavoritesArtworkEntityV1_1 entity){
        if (entity!=null){
            // Recorded before the request goes out, so the CollectionArtEditRequestV1_1 reply can
            // remove this exact item even if the list was reloaded in between.
            pendingRemovalId = entity.getProdid();
            cancelCollectRequest(entity.getProdid());
        }
    }

    private void setItemListeners() {
        mAdapter.setListener(new ArtCollectionAdapter.OnFavoriteActionListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ArtInfoActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes artList directly, so it has to match the adapter's order;
                // the artwork id is passed under the key artId.
                bundle.putString("artId", artList.get(position).getProdid());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onFocusClick(int position, View targetView) {
                // Remembered for both popup buttons and for the add-to-cart reply.
                selectedArt = artList.get(position);
                // The popup drops below targetView, shifted left by 70dp converted to pixels.
                int offset = ScreenUtils.dp2px(getActivity(), 70.0F);
                mPopupWindow.showAsDropDown(targetView, -offset, 0);
            }
        });

        recyclerview.setLoadingListener(loadingListener);
    }

    private void refreshArtList() {
        sendRequest(ApiRequests.sendCollectionArtworkList(UserPrefs.getToken(), "140x140"));
    }

    private void cancelCollectRequest(String artworkId) {
        sendRequest(ApiRequests.sendCollectionArtEdit(UserPrefs.getToken(),artworkId));
    }

    private void addToCart(String artworkId) {
        sendRequest(ApiRequests.sendShopcartAddCart(UserPrefs.getToken(), artworkId, ""));
    }

    /**
     * Handles each reply by its request type and always returns null; a JSONException while
     * parsing is only printed, and the rest of that branch is skipped.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        switch (type) {
            case ShopcartAddCartRequestV1_1:
                try {
                    CartNoResponse carts = new CartNoResponse(response.toString());
                    // On success the cart count is saved, and the item is also taken out of the
                    // collection through cancelCollect with the current selectedArt, which sends a
                    // second request.
                    if (carts.getCode().equals("200")) {
                        UserPrefs.setCartNo(carts.getCartNo());
                        hideLoading();
                        showToast(carts.getMessage());

                        cancelCollect(selectedArt);
                    } else {
                        hideLoading();
                        showToast(carts.getMessage());
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
            case CollectionArtworkCollListRequestV1_1:
                try {
                    FavoritesArtworksResponse artRefresh = new FavoritesArtworksResponse(response.toString());
                    if ("200".equals(artRefresh.getCode())) {
                        // Cleared before refilling, so a 200 reply with null or empty collections
                        // leaves an empty list and shows the empty layout.
                        artList.clear();
                        if (artRefresh.getCollections() != null && artRefresh.getCollections().size() > 0) {
                            artList.addAll(artRefresh.getCollections());
                        }
                        recyclerview.refreshComplete();

                        if (artList.size() > 0) {
                            rlEmpty.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        } else {
                            rlEmpty.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                    // Runs for any reply that parses, whether 200 or not, so the no-network view
                    // is hidden once the server answers.
                    setNoNetworkVisible(false);
                    hideLoading();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                break;
            case CollectionArtEditRequestV1_1:
                try {
                    ArtCollectStatusResponse response1 = new ArtCollectStatusResponse(response.toString());
                    if ("200".equals(response1.getCode())) {
                        // Removes the item whose id was sent in the remove request, wherever it
                        // now sits in the list.
                        for (int i = 0; i < artList.size(); i++) {
                            // Only the first match is removed; if no item has the pending id, the
                            // list is unchanged but the views are still refreshed.
                            if (pendingRemovalId != null && pendingRemovalId.equals(artList.get(i).getProdid())) {
                                artList.remove(i);
                                break;
                            }
                        }

                        if (artList.size() > 0) {
                            rlEmpty.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        } else {
                            rlEmpty.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                    hideLoading();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {
        // Every failed request, including a remove or add-to-cart, switches to the no-network
        // view.
        setNoNetworkVisible(true);
    }

    @Override
    protected void onRetryNetwork() {
        // Retrying reloads the list through refresh and loadingListener, not the request that
        // failed.
        showLoading();
        recyclerview.refresh();
    }

    private void setupRecyclerView(XRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Paging is off, which matches the empty onLoadMore.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.refresh();
    }

    @Override
    public void onDestroyView() {
        // Releases the bindings made in createView before the fragment's view is torn down.
        unbinder.unbind();
        super.onDestroyView();
    }
}
