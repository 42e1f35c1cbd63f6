/*
 * Serves as a menu screen: each row opens one information screen, the back control closes it, and
 * the share row builds a full-screen dialog of social platforms. All clicks go through the single
 * onClick switch, and initEvent wires every row to it. The share dialog first sets up ShareSDK.
 * Each platform button then fetches its platform, drops any stored account and shares the app name
 * and a text, and for some platforms the link in url.
 */
package com.mellatix.ytd.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.mellatix.ytd.R;

public class AboutActivity extends Activity implements View.OnClickListener{
    /**
     * Attached as the title URL to the Facebook and WeChat shares; the Twitter and QQ buttons send
     * only a title and text.
     */
    private  String url = "https://play.google.com/store/apps/details?id=com.mellatix.ytd";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.top_title)).setText(getText(R.string.about_title));
        // Listeners must be set after setContentView, because findViewById only finds views in the
        // inflated layout.
        initEvent();
    }

    private void initEvent() {
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.about_account).setOnClickListener(this);
        findViewById(R.id.about_introduction).setOnClickListener(this);
        findViewById(R.id.about_manual).setOnClickListener(this);
        findViewById(R.id.about_video).setOnClickListener(this);
        findViewById(R.id.about_faq).setOnClickListener(this);
        findViewById(R.id.about_service).setOnClickListener(this);
        findViewById(R.id.about_terms).setOnClickListener(this);
        findViewById(R.id.about_version).setOnClickListener(this);
        findViewById(R.id.about_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every row starts its screen with FLAG_ACTIVITY_CLEAR_TOP: if that screen is already in
        // the task, the activities above it are closed rather than another copy being stacked on
        // top. An id with no case matches nothing and does nothing.
        switch (view.getId()) {
            case R.id.about_account:
                startActivity(new Intent(this,AccountActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.about_share:
                showShare();
                break;
            case R.id.about_introduction:
                startActivity(new Intent(this,IntroductionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.about_manual:
                startActivity(new Intent(this,UserManualActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.about_video:
                startActivity(new Intent(this,VideosActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.about_faq:
                startActivity(new Intent(this,FaqActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.about_service:
                startActivity(new Intent(this,ServiceActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.about_terms:
                startActivity(new Intent(this,TermsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.about_version:
                startActivity(new Intent(this,VersionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.top_back:
                finish();
                break;
        }
    }

    private void showShare() {
        // ShareSDK is set up here, before any button's getPlatform call needs it, so every tap on
        // the share row repeats this set-up.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.my_app_name));
        // Declared final so the anonymous listeners below can dismiss it.
        final Dialog dialog = new Dialog(this, R.style.dialog_warn);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.sports_share_dialog,null);
        // The dialog content gets the display's full width and height in pixels, so it covers the
        // whole screen, for example 1080 by 1920 on a display of that size.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        dialog.setContentView(view, layoutParams);
        // findViewById on the dialog works only because setContentView above has already put the
        // share layout into it.
        dialog.findViewById(R.id.share_facebook).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform  platform = ShareSDK.getPlatform(AboutActivity.this, Facebook.NAME);
                Facebook.ShareParams sp = new Facebook.ShareParams();
                // A platform that reports itself valid has its account removed first, so each
                // share starts without the earlier session.
                if (platform.isValid()) {
                    platform.removeAccount();

                }
                sp.setTitle(getString(R.string.my_app_name));
                sp.setTitleUrl(url);
                sp.setText(getString(R.string.share_text));
                sp.setSite(getString(R.string.my_app_name));
                // The dialog closes right after share is called; the outcome is neither awaited
                // nor checked here.
                platform.share(sp);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.share_twitter).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform  platform = ShareSDK.getPlatform(AboutActivity.this, Twitter.NAME);
                Twitter.ShareParams sp = new Twitter.ShareParams();
                if (platform.isValid()) {
                    platform.removeAccount();

                }
                // Twitter receives only the title and text, with no link.
                sp.setTitle(getString(R.string.my_app_name));
                sp.setText(getString(R.string.share_text));
                platform.share(sp);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.share_qq).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform  platform = ShareSDK.getPlatform(AboutActivity.this, QQ.NAME);
                Twitter.ShareParams sp = new Twitter.ShareParams();
                if (platform.isValid()) {
                    platform.removeAccount();

                }
                sp.setTitle(getString(R.string.my_app_name));
                sp.setText(getString(R.string.share_text));
                platform.share(sp);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.share_wechat).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform  platform = ShareSDK.getPlatform(AboutActivity.this, Wechat.NAME);
                Wechat.ShareParams sp = new Wechat.ShareParams();
                if (platform.isValid()) {
                    platform.removeAccount();

                }
                sp.setTitle(getString(R.string.my_app_name));
                sp.setTitleUrl(url);
                sp.setText(getString(R.string.share_text));
                sp.setSite(getString(R.string.my_app_name));
                platform.share(sp);
            }
        });

        // Outside touches are ignored, so the dialog closes through the Facebook, Twitter or QQ
        // buttons, which dismiss it, or through the Back key, which a Dialog still honours by
        // default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
