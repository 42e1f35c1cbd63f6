/*
 * Displays the description of the current challenge and offers only a back button. On each resume
 * it reads the "challengeStyle" preference, and each of the six codes picks a title, a detail
 * logo, a style name and an info text. An unknown code changes none of them. RankingActivity opens
 * this screen from its header button, so it describes the challenge that screen is ranking.
 */
package com.mellatix.ytd.challenge;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellatix.ytd.R;
import com.mellatix.ytd.utils.MyApplication;

public class ChallengeDetailActivity extends Activity implements View.OnClickListener {

    private TextView mTitle;
    private ImageView mDetailLogo;
    private TextView mDetailStyleTv;
    private TextView mDetaileInfoTv;
    private TextView mDetailRestTv;
    private String challengeStyle;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_detail);
        initView();
        initEvent();
    }

    private void initView() {
        // Views are looked up once and then refilled on each resume.
        mTitle = (TextView) findViewById(R.id.top_title);
        mDetailLogo = (ImageView) findViewById(R.id.detail_logo);
        mDetailStyleTv = (TextView) findViewById(R.id.detail_style);
        mDetaileInfoTv = (TextView) findViewById(R.id.detail_style_info);
        mDetailRestTv = (TextView) findViewById(R.id.detail_challenge_rest);

    }

    private void initEvent() {
        // Preferences are fetched here because onResume reads from them; onCreate, which calls
        // this, always finishes before the first onResume.
        preferences = MyApplication.preferences;
        editor = preferences.edit();

        findViewById(R.id.top_back).setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so an instance reused through FLAG_ACTIVITY_CLEAR_TOP follows
        // the latest choice. The key defaults to "01" when absent, so an empty store shows the
        // first style.
        challengeStyle = preferences.getString("challengeStyle", "01");
        // Titles and style names match the create screen's strings for the same code; only the
        // logos come from a separate detail set, for example detail_logo04 for "04".
        if (challengeStyle.equals("01")) {
            mTitle.setText(getText(R.string.create_second_30));
            mDetailLogo.setImageResource(R.mipmap.detail_logo01);
            mDetailStyleTv.setText(getText(R.string.create_challenge_style01));
            // Style "01" takes its info text from a detail-specific string, while "02" to "06"
            // reuse the create screen's info strings.
            mDetaileInfoTv.setText(getText(R.string.detail_challenge_style01_info));
        } else if (challengeStyle.equals("02")) {
            mTitle.setText(getText(R.string.create_distance_100));
            mDetailLogo.setImageResource(R.mipmap.detail_logo02);
            mDetailStyleTv.setText(getText(R.string.create_challenge_style02));
            mDetaileInfoTv.setText(getText(R.string.create_challenge_style02_info));
        } else if (challengeStyle.equals("03")) {
            mTitle.setText(getText(R.string.create_daily_distance));
            mDetailLogo.setImageResource(R.mipmap.detail_logo03);
            mDetailStyleTv.setText(getText(R.string.create_challenge_style03));
            mDetaileInfoTv.setText(getText(R.string.create_challenge_style03_info));
        } else if (challengeStyle.equals("04")) {
            mTitle.setText(getText(R.string.create_daily_speed));
            mDetailLogo.setImageResource(R.mipmap.detail_logo04);
            mDetailStyleTv.setText(getText(R.string.create_challenge_style04));
            mDetaileInfoTv.setText(getText(R.string.create_challenge_style04_info));
        } else if (challengeStyle.equals("05")) {
            mTitle.setText(getText(R.string.create_weekly_distance));
            mDetailLogo.setImageResource(R.mipmap.detail_logo05);
            mDetailStyleTv.setText(getText(R.string.create_challenge_style05));
            mDetaileInfoTv.setText(getText(R.string.create_challenge_style05_info));
        } else if (challengeStyle.equals("06")) {
            mTitle.setText(getText(R.string.create_weekly_speed));
            mDetailLogo.setImageResource(R.mipmap.detail_logo06);
            mDetailStyleTv.setText(getText(R.string.create_challenge_style06));
            mDetaileInfoTv.setText(getText(R.string.create_challenge_style06_info));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                // Back is the only click handled; finishing returns to whatever lies beneath,
                // normally the ranking screen.
                finish();
                break;
        }
    }
}
