package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrovio.fragment.ArtManagerFragment;

/**
 * 作品管理: hosts ArtManagerFragment, whose tabs list the user's artworks by state. is_removed
 * comes from the member centre; screens that open this without it pass none.
 */
public class ArtManageActivity extends BaseActivity {

    public static void start(Context context, String isRemoved) {
        Intent intent = new Intent(context, ArtManageActivity.class);
        intent.putExtra("is_removed", isRemoved);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_manage);
        setTitleText("作品管理");
        findViewById(R.id.back).setOnClickListener(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_art_manage, ArtManagerFragment.newInstance(getIntent().getStringExtra("is_removed")))
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
