/*
 * Shows the challenge home screen: a header with back and message buttons, a view-all link and six
 * challenge style tiles. Picking a tile writes its two-digit code ("01" to "06") under the key
 * "challengeStyle" in the preferences held by MyApplication, then opens ChallengeCreateActivity,
 * which reads that key in its own onResume. No Intent here carries extras, so the preference is
 * how the chosen style reaches the later challenge screens. Each of those screens reads it again
 * on resume, so this write must be committed before they start.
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
import com.mellatix.ytd.friends.MessageActivity;
import com.mellatix.ytd.utils.MyApplication;

public class ChallengeActivity extends Activity implements View.OnClickListener {

    /**
     * Preferences object taken from MyApplication in initView; every challenge screen reads the
     * same MyApplication.preferences, so values written through the editor below are what they
     * see.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Last picked style code, held only long enough to hand it to the editor; other screens read
     * the stored preference, not this field.
     */
    private String challengeStyle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        MyApplication.addActivity(this);
        // initView creates the editor that onClick writes with, so it runs before initEvent
        // attaches the listeners that can trigger onClick.
        initView();
        initEvent();
    }

    private void initView() {
        preferences = MyApplication.preferences;
        editor = preferences.edit();

        ((TextView) findViewById(R.id.top_title)).setText(getText(R.string.challenge_title));
        ((ImageView) findViewById(R.id.top_setting)).setImageResource(R.mipmap.message_no);

    }

    private void initEvent() {
        // All nine clickable views route to the single onClick below, which tells them apart by
        // view id.
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.top_setting).setOnClickListener(this);
        findViewById(R.id.challenge_view_all).setOnClickListener(this);
        findViewById(R.id.challenge_style01).setOnClickListener(this);
        findViewById(R.id.challenge_style02).setOnClickListener(this);
        findViewById(R.id.challenge_style03).setOnClickListener(this);
        findViewById(R.id.challenge_style04).setOnClickListener(this);
        findViewById(R.id.challenge_style05).setOnClickListener(this);
        findViewById(R.id.challenge_style06).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.top_setting:
                // FLAG_ACTIVITY_CLEAR_TOP makes an instance of the target already in the task come
                // forward, closing the activities above it, instead of stacking a second copy.
                startActivity(new Intent(this, MessageActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.challenge_view_all:
                startActivity(new Intent(this, ChallengeAllViewActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.challenge_style01:
                // Each style case stores its code, commits, then starts the create screen.
                // commit() writes synchronously, so by the time ChallengeCreateActivity.onResume
                // reads "challengeStyle" the new code is already stored. For example, tapping the
                // third tile stores "03", and the create screen shows the daily-distance setup.
                challengeStyle = "01";
                editor.putString("challengeStyle", challengeStyle);
                editor.commit();
                startActivity(new Intent(this, ChallengeCreateActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.challenge_style02:
                challengeStyle = "02";
                editor.putString("challengeStyle", challengeStyle);
                editor.commit();
                startActivity(new Intent(this, ChallengeCreateActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.challenge_style03:
                challengeStyle = "03";
                editor.putString("challengeStyle", challengeStyle);
                editor.commit();
                startActivity(new Intent(this, ChallengeCreateActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.challenge_style04:
                challengeStyle = "04";
                editor.putString("challengeStyle", challengeStyle);
                editor.commit();
                startActivity(new Intent(this, ChallengeCreateActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.challenge_style05:
                challengeStyle = "05";
                editor.putString("challengeStyle", challengeStyle);
                editor.commit();
                startActivity(new Intent(this, ChallengeCreateActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.challenge_style06:
                challengeStyle = "06";
                editor.putString("challengeStyle", challengeStyle);
                editor.commit();
                startActivity(new Intent(this, ChallengeCreateActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
    }
}
