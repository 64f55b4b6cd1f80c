/*
 * Shows a list of university names loaded from ArtCategoryData and returns the one the user taps
 * to the caller. The caller's current choice arrives as the "position" extra, defaulting to 0, and
 * the adapter highlights it. A tap sets result code 4 with the name under "p" and its index under
 * "index", then finishes. Back finishes without setting a result.
 */
package com.syrovio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.adapter.GraduateAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.service.ArtCategoryData;

import java.util.ArrayList;
import java.util.List;

public class ChooseGraduateActivity extends BaseActivity {
    @BindView(R.id.lv_graduate)
    ListView lvGraduate;

    private List<String> graduates = new ArrayList<>();
    private GraduateAdapter adapter;
    private int selectedPosition;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_graduate);
        ButterKnife.bind(this);
        setTitleText("选择毕业院校");

        // The list starts empty, so this loads the names on every create.
        if (graduates.size() <= 0) {
            graduates = ArtCategoryData.loadUniversityNames();
        }
        // The default of 0 highlights the first entry when no position is passed.
        selectedPosition = getIntent().getIntExtra("position", 0);

        adapter = new GraduateAdapter(this, graduates);
        lvGraduate.setAdapter(adapter);
        adapter.setSelectedPosition(selectedPosition);
        lvGraduate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight is updated before finishing, and the result reads the name at the
                // same index the adapter now marks.
                selectedPosition = position;
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("p", graduates.get(selectedPosition));
                intent.putExtra("index", position);
                // The result code is 4 rather than RESULT_OK, so a caller that tests for RESULT_OK
                // will not match it.
                setResult(4, intent);
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType tag) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType tag) {

    }
}
