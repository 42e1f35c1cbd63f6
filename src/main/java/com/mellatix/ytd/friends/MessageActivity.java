/*
 * Fills the shared text layout with the messages title and body strings; the top back button
 * finishes the screen, which returns to the challenge screen that opened it.
 */
package com.mellatix.ytd.friends;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mellatix.ytd.R;

/** Messages screen, opened from the challenge screen's message icon. */
public class MessageActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.top_title)).setText(getText(R.string.message_title));
        ((TextView) findViewById(R.id.text_body)).setText(getText(R.string.message_body));
        findViewById(R.id.top_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view wired to this handler, so other ids are ignored.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }
}
