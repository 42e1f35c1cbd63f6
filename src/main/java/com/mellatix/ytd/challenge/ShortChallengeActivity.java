/*
 * Runs the screen for the two short challenge styles, "01" and "02", with a single start/pause
 * button. onResume reads "challengeStyle" and swaps which pair of readouts is shown. Style "01"
 * shows a distance in the circle and a time in the box, and style "02" the reverse. Any other code
 * changes neither the title nor the readouts. The header's info button opens RankingActivity.
 */
package com.mellatix.ytd.challenge;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellatix.ytd.R;
import com.mellatix.ytd.utils.MyApplication;

public class ShortChallengeActivity extends Activity implements View.OnClickListener {

    private TextView mTitle;
    private TextView mCircleDistanceTv;
    private TextView mBoxTimeTv;
    private TextView mCircleTimeTv;
    private TextView mBoxDistanceTv;
    private TextView mBtnTv;
    private String challengeStyle;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * True means the button currently offers to start. The field lives only in this instance, so a
     * recreated activity begins at true again while the label shows the layout's text.
     */
    private boolean isStart = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shout_challange);
        MyApplication.addActivity(this);
        initView();
        initEvent();
    }

    private void initView() {
        ((ImageView) findViewById(R.id.top_setting)).setImageResource(R.mipmap.ranking_info_logo);
        mTitle = (TextView) findViewById(R.id.top_title);
        mCircleDistanceTv = (TextView) findViewById(R.id.circle_distance_tv);
        mBoxTimeTv = (TextView) findViewById(R.id.box_time_tv);
        mCircleTimeTv = (TextView) findViewById(R.id.circle_time_tv);
        mBoxDistanceTv = (TextView) findViewById(R.id.box_distance_tv);
        mBtnTv = (TextView) findViewById(R.id.short_challenge_tv);
    }

    private void initEvent() {
        preferences = MyApplication.preferences;
        // Preferences are set up in onCreate, so they exist when onResume reads them.
        editor = preferences.edit();
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.top_setting).setOnClickListener(this);
        findViewById(R.id.short_challenge_ll).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to "01" when absent, so an empty store shows the distance-in-circle
        // arrangement.
        challengeStyle = preferences.getString("challengeStyle", "01");
        if (challengeStyle.equals("01")) {
            mTitle.setText(getText(R.string.challenge_style01));
            // GONE rather than INVISIBLE, so the hidden pair takes no space in the layout.
            mCircleDistanceTv.setVisibility(View.VISIBLE);
            mBoxTimeTv.setVisibility(View.VISIBLE);
            mCircleTimeTv.setVisibility(View.GONE);
            mBoxDistanceTv.setVisibility(View.GONE);
        } else if (challengeStyle.equals("02")) {
            mTitle.setText(getText(R.string.challenge_style02));
            mCircleDistanceTv.setVisibility(View.GONE);
            mBoxTimeTv.setVisibility(View.GONE);
            mCircleTimeTv.setVisibility(View.VISIBLE);
            mBoxDistanceTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.top_setting:
                startActivity(new Intent(ShortChallengeActivity.this,
                        RankingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.short_challenge_ll:
                // Toggles the button between start and pause
                if (isStart) {
                    isStart = false;
                    mBtnTv.setText(getText(R.string.pause));
                } else {
                    isStart = true;
                    mBtnTv.setText(getText(R.string.start));
                }
                break;
        }
    }
}
