/*
 * Shows the introduction screen, with an underlined text that opens a web address read from a
 * string resource.
 */
package com.mellatix.ytd.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mellatix.ytd.R;

/**关于公司的界面*/
public class IntroductionActivity extends Activity implements View.OnClickListener{
    private WebView introWv;
    private TextView introWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        ((TextView) findViewById(R.id.top_title)).setText(getText(R.string.about_introduction));
        introWv = (WebView) findViewById(R.id.intro_wv);
        introWeb = (TextView) findViewById(R.id.intro_web);
        // The underline paint flag makes the plain TextView read as a link.
        introWeb.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        findViewById(R.id.top_back).setOnClickListener(this);
        // intro_web shares this activity's onClick with top_back; the switch tells them apart by
        // id.
        findViewById(R.id.intro_web).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.intro_web:
                // The string resource is parsed as a URI, and ACTION_VIEW lets the system pick an
                // app, usually a browser, to open it.
                Uri uri = Uri.parse(String.valueOf(getText(R.string.intro_web)));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.top_back:
                finish();
                break;

        }
    }
}
