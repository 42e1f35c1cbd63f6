/*
 * Shows the setup screen for the challenge style picked on the home screen and lets the user start
 * it now or tomorrow. onResume reads "challengeStyle" from the shared preferences, defaulting to
 * "01". It fills the title, logo, style name and description for that style and hides the
 * start-tomorrow button for "01" and "02". A start choice is stored as "startStyle" ("now" or
 * "tomorrow") and committed. Then InviteFriendsActivity is opened and this screen finishes itself.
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

public class ChallengeCreateActivity extends Activity implements View.OnClickListener {

    private TextView mTitle;
    private ImageView mChallengeLogo;
    private TextView mChallengeStyleTv;
    private TextView mChallengeStyleInfoTv;
    private String challengeStyle;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Holds "now" or "tomorrow" only until it is written to preferences in onClick.
     */
    private String startStyle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_create);
        MyApplication.addActivity(this);
        initView();
        initEvent();
    }

    private void initView() {
        // Same preferences instance the other challenge screens read, so the "startStyle" written
        // here reaches InviteFriendsActivity.
        preferences = MyApplication.preferences;
        editor = preferences.edit();

        // Views are looked up once here and refilled on every onResume rather than in onCreate.
        mTitle = (TextView) findViewById(R.id.top_title);
        mChallengeLogo = (ImageView) findViewById(R.id.create_challenge_style_iv);
        mChallengeStyleTv = (TextView) findViewById(R.id.create_challenge_style);
        mChallengeStyleInfoTv = (TextView) findViewById(R.id.create_challenge_style_info);
    }

    private void initEvent() {
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.create_start_now).setOnClickListener(this);
        findViewById(R.id.create_start_tomorrow).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Filling the views in onResume means an instance brought back by FLAG_ACTIVITY_CLEAR_TOP
        // after a new style was picked shows the new style, not the one it was created with.
        super.onResume();
        // Falls back to "01" when nothing has been stored yet. A code outside "01" to "06" matches
        // no branch and leaves the views as the layout or the previous resume left them.
        challengeStyle = preferences.getString("challengeStyle", "01");
        if (challengeStyle.equals("01")) {
            mTitle.setText(getText(R.string.create_second_30));
            mChallengeLogo.setImageResource(R.mipmap.create_challenge_style01);
            mChallengeStyleTv.setText(getText(R.string.create_challenge_style01));
            mChallengeStyleInfoTv.setText(getText(R.string.create_challenge_style01_info));
            // INVISIBLE keeps the button's space in the layout, so the start-now button does not
            // shift. Styles "01" and "02" offer only an immediate start; "03" to "06" make the
            // start-tomorrow button visible again, which matters when a reused instance switches
            // styles.
            findViewById(R.id.create_start_tomorrow).setVisibility(View.INVISIBLE);
        } else if (challengeStyle.equals("02")) {
            mTitle.setText(getText(R.string.create_distance_100));
            mChallengeLogo.setImageResource(R.mipmap.create_challenge_style02);
            mChallengeStyleTv.setText(getText(R.string.create_challenge_style02));
            mChallengeStyleInfoTv.setText(getText(R.string.create_challenge_style02_info));
            findViewById(R.id.create_start_tomorrow).setVisibility(View.INVISIBLE);
        } else if (challengeStyle.equals("03")) {
            mTitle.setText(getText(R.string.create_daily_distance));
            mChallengeLogo.setImageResource(R.mipmap.create_challenge_style03);
            mChallengeStyleTv.setText(getText(R.string.create_challenge_style03));
            mChallengeStyleInfoTv.setText(getText(R.string.create_challenge_style03_info));
            findViewById(R.id.create_start_tomorrow).setVisibility(View.VISIBLE);
        } else if (challengeStyle.equals("04")) {
            mTitle.setText(getText(R.string.create_daily_speed));
            mChallengeLogo.setImageResource(R.mipmap.create_challenge_style04);
            mChallengeStyleTv.setText(getText(R.string.create_challenge_style04));
            mChallengeStyleInfoTv.setText(getText(R.string.create_challenge_style04_info));
            findViewById(R.id.create_start_tomorrow).setVisibility(View.VISIBLE);
        } else if (challengeStyle.equals("05")) {
            mTitle.setText(getText(R.string.create_weekly_distance));
            mChallengeLogo.setImageResource(R.mipmap.create_challenge_style05);
            mChallengeStyleTv.setText(getText(R.string.create_challenge_style05));
            mChallengeStyleInfoTv.setText(getText(R.string.create_challenge_style05_info));
            findViewById(R.id.create_start_tomorrow).setVisibility(View.VISIBLE);
        } else if (challengeStyle.equals("06")) {
            mTitle.setText(getText(R.string.create_weekly_speed));
            mChallengeLogo.setImageResource(R.mipmap.create_challenge_style06);
            mChallengeStyleTv.setText(getText(R.string.create_challenge_style06));
            mChallengeStyleInfoTv.setText(getText(R.string.create_challenge_style06_info));
            findViewById(R.id.create_start_tomorrow).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_start_now:
                startStyle = "now";
                // commit() writes synchronously before the next screen starts, so
                // InviteFriendsActivity.onResume reads this value and not a stale one.
                editor.putString("startStyle", startStyle);
                editor.commit();
                startActivity(new Intent(this, InviteFriendsActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Finishing takes this screen off the back stack, so backing out of the invite
                // screen does not return to the setup screen.
                finish();
                break;
            case R.id.create_start_tomorrow:
                startStyle = "tomorrow";
                editor.putString("startStyle", startStyle);
                editor.commit();
                startActivity(new Intent(this, InviteFriendsActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            case R.id.top_back:
                finish();
                break;
        }
    }
}
