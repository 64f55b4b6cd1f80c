/*
 * Shows a fixed two-column grid of six categories with no network loading; the request and error
 * hooks are empty. Tapping a category opens ArtActivity with that category's id as "classId". A
 * footer text view opens the same activity with empty class ids and "reCommend" set to "1".
 */
package com.syrovio.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.activity.ArtActivity;
import com.syrovio.activity.R;
import com.syrovio.adapter.SectionAdapter;
import com.syrovio.bean.ClassifyItem;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private List<ClassifyItem> items;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_classify, container, false);
        ButterKnife.bind(this, contentView);
        // Adds item spacing of 4 dp, converted to pixels for the decoration.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ResourceUtils.dp2px(4.0F)));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Inflated against the list's parent for layout params but not attached; it is added to
        // the adapter as a footer below.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = headView.findViewById(R.id.tv);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Empty class and subclass ids together with "reCommend" "1" open ArtActivity
                // without a category filter.
                bundle.putString("classId", "");
                bundle.putString("subclassId", "");
                bundle.putString("reCommend", "1");
                ClassifyFragment.this.navigateTo(ArtActivity.class, bundle, false);
            }
        });
        // Must run before the adapter is built, since the adapter is given the items list.
        loadItems();
        SectionAdapter sectionAdapter = new SectionAdapter(items);
        sectionAdapter.addFooterView(headView);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 5 index the fixed items directly, because the footer sits after
                // them.
                ClassifyItem item = items.get(position);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", item.getId());
                    ClassifyFragment.this.navigateTo(ArtActivity.class, bundle, false);
                }

            }
        });
        mRecyclerView.setAdapter(sectionAdapter);
        return contentView;
    }

    /**
     * Each item pairs the id string later sent as "classId" with its image; list order is grid
     * order.
     */
    private void loadItems() {
        items = new ArrayList<>();
        items.add(new ClassifyItem("2", R.drawable.img_gh));
        items.add(new ClassifyItem("1", R.drawable.img_yh));
        items.add(new ClassifyItem("5", R.drawable.img_ss));
        items.add(new ClassifyItem("4", R.drawable.img_bh));
        items.add(new ClassifyItem("8", R.drawable.img_sc));
        items.add(new ClassifyItem("9", R.drawable.img_sf));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse baseResponse, NetUtils.RequestType requestType) {
        // No request is built, since this screen loads nothing from the network.
        return null;
    }

}
