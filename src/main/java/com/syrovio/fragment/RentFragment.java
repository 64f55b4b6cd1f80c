/*
 * Shows a rental landing screen and turns taps on its cards into navigation. One card opens the
 * custom-request form, one opens the full classification list, and eight scene tiles open that
 * list preset to one entry of the scene category list. It sends no network requests of its own:
 * loadData and onRequestError are empty, buildRequest returns null, and a network retry only shows
 * the loading view.
 */
package com.syrovio.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.syrovio.activity.FillCustomReqActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.RentClassifyActivity;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.entity.ClassifyEntity;
import com.syrovio.service.ArtCategoryData;

public class RentFragment extends BaseFragment {

  private Unbinder unbinder;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container) {
    contentView = inflater.inflate(R.layout.fragment_rent, container, false);
    // Binding here is what wires the ids listed on onViewClicked to their click listeners; the
    // returned Unbinder is kept in a field.
    unbinder = ButterKnife.bind(this, contentView);
    initViews();
    return contentView;
  }

  @Override
  protected void loadData() {

  }

  public void initViews() {
  }

  @Override
  protected void onRetryNetwork() {
    showLoading();
  }

  @Override
  protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
    return null;
  }

  @Override
  protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

  }

  @OnClick({R.id.cv_enterprise_custom, R.id.cv_rent_classify, R.id.rl_rent_bank, R.id.rl_rent_cafe,
      R.id.rl_rent_club, R.id.rl_rent_dining, R.id.rl_rent_goverment, R.id.rl_rent_hotel, R.id
      .rl_rent_house, R.id.rl_rent_office})
  public void onViewClicked(View view) {
    // Each scene tile maps to a fixed position in the list returned by buildSceneCategories(). For
    // example, the bank tile maps to index 0, the hotel tile to 1 and the cafe tile to 7. That
    // list must therefore keep at least eight entries in this order, each castable to
    // ClassifyEntity. The category list is fetched again on every click.
    switch (view.getId()) {
      case R.id.cv_enterprise_custom:
        FillCustomReqActivity.start(getActivity());
        break;
      case R.id.cv_rent_classify:
        RentClassifyActivity.start(getActivity());
        break;
      case R.id.rl_rent_bank:
        RentClassifyActivity.startWithEntity(getActivity(), (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(0));
        break;
      case R.id.rl_rent_cafe:
        RentClassifyActivity.startWithEntity(getActivity(), (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(7));
        break;
      case R.id.rl_rent_club:
        RentClassifyActivity.startWithEntity(getActivity(), (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(6));
        break;
      case R.id.rl_rent_dining:
        RentClassifyActivity.startWithEntity(getActivity(), (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(4));
        break;
      case R.id.rl_rent_goverment:
        RentClassifyActivity.startWithEntity(getActivity(), (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(3));
        break;
      case R.id.rl_rent_hotel:
        RentClassifyActivity.startWithEntity(getActivity(), (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(1));
        break;
      case R.id.rl_rent_house:
        RentClassifyActivity.startWithEntity(getActivity(), (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(5));
        break;
      case R.id.rl_rent_office:
        RentClassifyActivity.startWithEntity(getActivity(), (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(2));
        break;
      default:
        break;
    }
  }

}
