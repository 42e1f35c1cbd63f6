/*
 * Shows the account screen and leads to the password change screen. Before starting
 * ChangePasswordActivity it stores "car" under "changeStyle" in the shared preferences that both
 * screens use. That screen reads the key in onResume to choose its device path. The login flag is
 * reread on every resume.
 */
package com.mellatix.ytd.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.mellatix.ytd.R;
import com.mellatix.ytd.utils.MyApplication;
import com.mellatix.ytd.view.CircleImageView;

public class AccountActivity extends Activity implements View.OnClickListener{
    private TextView mName,mEmail;
    private CircleImageView mUserLogo;
    private String changeStyle;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private boolean isLogin;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        initView();
        initEvent();
    }

    private void initView() {
        // The editor comes from the application-wide preferences, so values written here are seen
        // by every screen that reads MyApplication.preferences.
        preferences = MyApplication.preferences;
        editor = preferences.edit();
        mName = (TextView) findViewById(R.id.account_name);
        mEmail = (TextView) findViewById(R.id.account_email);
        mUserLogo = (CircleImageView) findViewById(R.id.account_logo);
    }

    private void initEvent() {
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.account_portrait).setOnClickListener(this);
        findViewById(R.id.account_pwd).setOnClickListener(this);
        findViewById(R.id.account_logout).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate, so a login change made on another screen counts
        // when this one returns; a missing key reads as false.
        isLogin = preferences.getBoolean("is_login",false);
        if(isLogin){

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.account_portrait:
                break;
            case R.id.account_pwd:
                changeStyle = "car";
                // The key is written and committed before startActivity, so ChangePasswordActivity
                // reads "car" instead of falling back to "user".
                editor.putString("changeStyle",changeStyle);
                editor.commit();
                startActivity(new Intent(this,ChangePasswordActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.account_logout:
            	break;
        }
    }
}
