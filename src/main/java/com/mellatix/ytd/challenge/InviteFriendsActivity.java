/*
 * Lets the user choose whom to invite, then moves on to the screen that runs the challenge. Two
 * tabs, friends and contacts, set their selected state against each other. A tap on the invite row
 * picks the next activity from the "challengeStyle" preference cached in onResume. This screen
 * then finishes itself, so backing out of the next screen does not return here.
 */
package com.mellatix.ytd.challenge;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.mellatix.ytd.R;
import com.mellatix.ytd.utils.MyApplication;

public class InviteFriendsActivity extends Activity implements View.OnClickListener {

    private EditText mSearchEt;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private String challengeStyle;
    private String startStyle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        // ADJUST_PAN shifts the window so the focused search field stays in view when the keyboard
        // opens, rather than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        MyApplication.addActivity(this);
        initView();
        initEvent();
    }

    private void initView() {
        ((TextView) findViewById(R.id.top_title)).setText(getText(R.string.invite_friends_title));
        mSearchEt = (EditText) findViewById(R.id.invite_friends_et);

    }

    private void initEvent() {
        // Preferences are fetched during onCreate, before onResume reads them.
        preferences = MyApplication.preferences;
        editor = preferences.edit();
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.invite_friends_search).setOnClickListener(this);
        findViewById(R.id.invite_friends_friends).setOnClickListener(this);
        findViewById(R.id.invite_friends_contact).setOnClickListener(this);
        findViewById(R.id.invite_friends_ll).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both values are re-read on every resume. onClick calls equals on challengeStyle, which
        // is safe from null because onResume always runs before the screen takes clicks and
        // getString returns the default when the key is absent.
        challengeStyle = preferences.getString("challengeStyle", "01");
        startStyle = preferences.getString("startStyle", "now");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.invite_friends_friends:
                // After either tab is tapped, exactly one of the two is selected.
                findViewById(R.id.invite_friends_friends).setSelected(true);
                findViewById(R.id.invite_friends_contact).setSelected(false);
                break;
            case R.id.invite_friends_contact:
                findViewById(R.id.invite_friends_friends).setSelected(false);
                findViewById(R.id.invite_friends_contact).setSelected(true);
                break;
            case R.id.invite_friends_ll:
                // Short challenges (styles 01 and 02) open the live screen, the others the ranking
                if (challengeStyle.equals("01") || challengeStyle.equals("02")) {
                    // Example: style "02" goes to ShortChallengeActivity, style "05" goes to
                    // RankingActivity, and an unknown code falls to RankingActivity too.
                    startActivity(new Intent(InviteFriendsActivity.this,
                            ShortChallengeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    startActivity(new Intent(InviteFriendsActivity.this,
                            RankingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                finish();
                break;
        }
    }
}
