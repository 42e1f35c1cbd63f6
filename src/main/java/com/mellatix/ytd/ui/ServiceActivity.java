/*
 * Shows a fixed title and body from string resources in the shared text layout, and the top back
 * button closes the screen.
 */
package com.mellatix.ytd.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mellatix.ytd.R;

/** Service and support. */
public class ServiceActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.top_title)).setText(getText(R.string.about_service));
        ((TextView) findViewById(R.id.text_body)).setText(getText(R.string.service_body));
        findViewById(R.id.top_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered here, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }
}
