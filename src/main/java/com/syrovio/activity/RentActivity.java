/*
 * Shows the rental entry screen and forwards taps to other screens. It sends no network requests,
 * so both network callbacks are empty and buildRequest returns null. ButterKnife binds the listed
 * view ids to onViewClicked, which closes the screen, opens the custom or general rental screen,
 * or opens RentClassifyActivity preset to one scene category.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.syrovio.entity.ClassifyEntity;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.service.ArtCategoryData;

public class RentActivity extends BaseActivity {


    /**
     * Holds the binding returned by ButterKnife.bind in onCreate.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * ButterKnife attaches this handler to every listed id when onCreate calls bind, so each id
     * must be present in activity_rent.
     */
    @OnClick({R.id.iv_back, R.id.cv_enterprise_custom, R.id.cv_rent_classify, R.id.rl_rent_office,
            R.id.rl_rent_goverment, R.id.rl_rent_hotel, R.id.rl_rent_bank,R.id.rl_rent_dining, R.id.rl_rent_house,
            R.id.rl_rent_club,R.id.rl_rent_cafe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //企业定制租赁
            case R.id.cv_enterprise_custom:
                FillCustomReqActivity.start(this);
                break;
            //普通租赁
            case R.id.cv_rent_classify:
                RentClassifyActivity.start(this);
                break;
            // Each scene row maps to a fixed index into ArtCategoryData.buildSceneCategories():
            // bank 0, hotel 1, office 2, government 3, dining 4, house 5, club 6, cafe 7.
            // Reordering that list changes which category each row opens, and it needs at least
            // eight entries. The method is called again on every tap, and the chosen element is
            // cast to ClassifyEntity.
            case R.id.rl_rent_bank:
                RentClassifyActivity.startWithEntity(this, (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(0));
                break;
            case R.id.rl_rent_hotel:
                RentClassifyActivity.startWithEntity(this, (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(1));
                break;
            case R.id.rl_rent_office:
                RentClassifyActivity.startWithEntity(this, (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(2));
                break;
            case R.id.rl_rent_goverment:
                RentClassifyActivity.startWithEntity(this, (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(3));
                break;
            case R.id.rl_rent_dining:
                RentClassifyActivity.startWithEntity(this, (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(4));
                break;
            case R.id.rl_rent_house:
                RentClassifyActivity.startWithEntity(this, (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(5));
                break;
            case R.id.rl_rent_club:
                RentClassifyActivity.startWithEntity(this, (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(6));
                break;
            case R.id.rl_rent_cafe:
                RentClassifyActivity.startWithEntity(this, (ClassifyEntity) ArtCategoryData.buildSceneCategories().get(7));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType request) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType request) {

    }
}
