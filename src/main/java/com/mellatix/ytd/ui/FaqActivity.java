/*
 * Shows a FAQ page bundled in the app's assets in a WebView and closes on the back control.
 */
package com.mellatix.ytd.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.mellatix.ytd.R;

public class FaqActivity extends Activity implements View.OnClickListener{
    private WebView introWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ((TextView) findViewById(R.id.top_title)).setText(getText(R.string.about_faq));
        introWv = (WebView) findViewById(R.id.intro_wv);
        findViewById(R.id.top_back).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WebSettings webSettings = introWv.getSettings();
        // Together these two settings lay the page out at its own viewport width, then zoom out
        // until it fits the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // The layout background shows behind the page.
        introWv.setBackgroundColor(Color.TRANSPARENT);
        // Loading in onResume reloads the page each time the screen returns to the foreground.
        introWv.loadUrl("file:///android_asset/introduction/faq_en.html");

    }

    @Override
    public void onClick(View view) {
        // top_back is the only view with this listener, so any click here means back.
        finish();
    }
}
