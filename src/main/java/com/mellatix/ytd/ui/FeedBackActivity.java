/*
 * Collects a subject and a description and hands them to an email app, addressed to the feedback
 * address held in resources. The top_setting control acts as the send button. The screen closes
 * only after an email app has started.
 */
package com.mellatix.ytd.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mellatix.ytd.R;

/**意见反馈的活动类*/
public class FeedBackActivity extends Activity implements View.OnClickListener{
    private TextView mTitleTV,mEmailAddress_tv;
    private EditText mDescribe_et ,mSubject_et;
    private String mEmailAddress,mSubject,mDescribe;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initView();
        mTitleTV.setText(R.string.feedback_title);
    }

    private void initView() {
        mTitleTV = (TextView) findViewById(R.id.top_title);
        mEmailAddress_tv = (TextView)findViewById(R.id.feed_back_emaiaddress);
        mSubject_et = (EditText)findViewById(R.id.feed_back_subject);
        mDescribe_et = (EditText)findViewById(R.id.feed_back_describe);
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.top_setting).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.top_setting:
                sendEmail();
                break;

        }
    }

    private void sendEmail() {
        // The address comes from a string resource, so it is changed there rather than here.
        mEmailAddress = getResources().getString(R.string.feed_back_email);
        // Subject and body are read afresh on every attempt, so a cleared field counts as empty.
        mSubject = mSubject_et.getText().toString();
        mDescribe = mDescribe_et.getText().toString();
        // TextUtils.isEmpty treats null and zero-length text as empty; text made only of spaces is
        // not trimmed and passes.
        if(TextUtils.isEmpty(mEmailAddress)||TextUtils.isEmpty(mSubject)||TextUtils.isEmpty(mDescribe)){
            Toast.makeText(this,"Can not be empty",Toast.LENGTH_SHORT).show();
        }else {
            // ACTION_SENDTO with a mailto: URI limits the choice to email apps. With none
            // installed, the screen stays open and says so.
            Intent data = new Intent( Intent.ACTION_SENDTO);
            // Only the address goes in the mailto URI; subject and body travel as extras, so they
            // need no URI escaping.
            data.setData(Uri.parse("mailto:" + mEmailAddress));
            data.putExtra(Intent.EXTRA_SUBJECT, mSubject);
            data.putExtra(Intent.EXTRA_TEXT, mDescribe);
            try {
                startActivity(data);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this,"No email app",Toast.LENGTH_SHORT).show();
                // Returning here skips finish, so the typed text stays on screen.
                return;
            }
            // Reached only when an email app accepted the intent; the feedback screen then closes
            // behind it.
            finish();
        }
    }
}
