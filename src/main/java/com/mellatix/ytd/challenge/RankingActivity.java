/*
 * Shows the ranking screen for the current challenge, titled on each resume from the
 * "challengeStyle" preference. The try-again row appears only for the short styles "01" and "02".
 * Like the back button, it just finishes this screen. The header's info button opens
 * ChallengeDetailActivity, which reads the same preference and so describes the same challenge.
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
import com.mellatix.ytd.view.CircleImageView;

public class RankingActivity extends Activity implements View.OnClickListener {

    private TextView mTitle;
    private TextView mUnderWayTv;
    private TextView mUserNameTv;
    private TextView mRankTv;
    private CircleImageView userLogo;
    private ImageView mRankIv;
    private String challengeStyle;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        MyApplication.addActivity(this);
        initView();
        initEvent();
    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.top_title);
        mUnderWayTv = (TextView) findViewById(R.id.under_way_tv);
        mUserNameTv = (TextView) findViewById(R.id.user_name);
        mRankTv = (TextView) findViewById(R.id.user_rank_tv);
        userLogo = (CircleImageView) findViewById(R.id.user_logo);
        ((ImageView) findViewById(R.id.top_setting)).setImageResource(R.mipmap.challenge_info_logo);

    }

    private void initEvent() {
        // Preferences are set up in onCreate, so they exist when onResume reads them.
        preferences = MyApplication.preferences;
        editor = preferences.edit();

        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.top_setting).setOnClickListener(this);
        findViewById(R.id.try_again_ll).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to "01" when absent. An unknown code leaves both the title and the try-again
        // row as they were.
        challengeStyle = preferences.getString("challengeStyle", "01");
        if (challengeStyle.equals("01")) {
            mTitle.setText(getText(R.string.create_second_30));
            // VISIBLE for the two short styles. For "03" to "06", GONE removes the row and its
            // space from the layout. For example, "04" gets the daily-speed title and no try-again
            // row.
            findViewById(R.id.try_again_ll).setVisibility(View.VISIBLE);
        } else if (challengeStyle.equals("02")) {
            mTitle.setText(getText(R.string.create_distance_100));
            findViewById(R.id.try_again_ll).setVisibility(View.VISIBLE);
        } else if (challengeStyle.equals("03")) {
            mTitle.setText(getText(R.string.create_daily_distance));
            findViewById(R.id.try_again_ll).setVisibility(View.GONE);
        } else if (challengeStyle.equals("04")) {
            mTitle.setText(getText(R.string.create_daily_speed));
            findViewById(R.id.try_again_ll).setVisibility(View.GONE);
        } else if (challengeStyle.equals("05")) {
            mTitle.setText(getText(R.string.create_weekly_distance));
            findViewById(R.id.try_again_ll).setVisibility(View.GONE);
        } else if (challengeStyle.equals("06")) {
            mTitle.setText(getText(R.string.create_weekly_speed));
            findViewById(R.id.try_again_ll).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.top_setting:
                // With FLAG_ACTIVITY_CLEAR_TOP, a detail screen already in the task is brought
                // forward instead of a second copy being stacked.
                startActivity(new Intent(RankingActivity.this,
                        ChallengeDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.try_again_ll:
                // Try again only closes this screen. When ranking was reached from the invite
                // screen, that screen has already finished, so it is not what reappears.
                finish();
                break;
        }
    }
}
