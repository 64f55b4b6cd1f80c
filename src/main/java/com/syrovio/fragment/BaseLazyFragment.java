/*
 * Defers a one-time load until the fragment both has a view and has been told through
 * setUserVisibleHint that it is visible, in either order. When onLazyLoad fires, both flags are
 * cleared, so it fires again only after a new onCreateView and a new visible hint.
 */
package com.syrovio.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment基类
 */

public abstract class BaseLazyFragment extends BaseFragment {
    /**
     * Fragment的View加载完毕的标记
     */
    private boolean isViewCreated;

    /**
     * Fragment对用户可见的标记
     */
    private boolean isVisibleToUser;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = createView(inflater, container);
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        isViewCreated = true;
        loadIfReady();
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            loadIfReady();
        } else {
            this.isVisibleToUser = false;
        }
    }

    private void loadIfReady() {
        Log.e("TAG", "lazy------");
        // Either order works: a true hint that arrives before the view exists is kept, and
        // onCreateView then fires the load. Resetting both flags stops a second hint from
        // reloading the same view.
        if (isViewCreated && isVisibleToUser) {
            isViewCreated = false;
            isVisibleToUser = false;
            onLazyLoad();
        }
    }

    /**
     * View已创建且对用户可见时调用的加载方法
     */
    protected abstract void onLazyLoad();
}
