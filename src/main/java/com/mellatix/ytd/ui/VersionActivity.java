/*
 * Shows the installed version name of this app under the version title, reading it from the
 * package manager when the screen is created; the back button finishes the screen.
 */
package com.mellatix.ytd.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mellatix.ytd.R;

/** Shows the app's versionName as the package manager reports it. */
public class VersionActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.top_title)).setText(getText(R.string.about_version));
        // If the lookup throws, the body keeps whatever text the layout gives it, and the back
        // button below is still wired.
        try {
            ((TextView) findViewById(R.id.text_body)).setText(
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        findViewById(R.id.top_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view that calls this handler.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }
}
