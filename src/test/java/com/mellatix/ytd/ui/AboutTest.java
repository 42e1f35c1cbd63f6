/*
 * Tests the About screen and the screens it leads to: the target of each row, sharing through a
 * dialog, the introduction link, the FAQ asset page, the version text, the account's password row
 * and the three outcomes of the feedback form.
 */
package com.mellatix.ytd.ui;

import static com.mellatix.ytd.Screens.start;
import static com.mellatix.ytd.Screens.store;
import static com.mellatix.ytd.Screens.tap;
import static com.mellatix.ytd.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.mellatix.ytd.R;
import com.mellatix.ytd.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void eachRowOpensItsScreen() {
        AboutActivity about = start(AboutActivity.class);
        // rows and screens are parallel arrays, so row i must start screens[i], and a new row
        // needs an entry in both.
        int[] rows = {R.id.about_account, R.id.about_introduction, R.id.about_manual, R.id.about_video,
                R.id.about_faq, R.id.about_service, R.id.about_terms, R.id.about_version};
        Class<?>[] screens = {AccountActivity.class, IntroductionActivity.class, UserManualActivity.class,
                VideosActivity.class, FaqActivity.class, ServiceActivity.class, TermsActivity.class,
                VersionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), tap(about, rows[i]));
        }
    }

    @Test
    public void shareHandsAppNameAndTextToEachPlatform() {
        AboutActivity about = start(AboutActivity.class);
        String[] platforms = {"Facebook", "Twitter", "QQ", "Wechat"};
        int[] buttons = {R.id.share_facebook, R.id.share_twitter, R.id.share_qq, R.id.share_wechat};
        for (int i = 0; i < buttons.length; i++) {
            // The log is cleared before each share, so entry 0 for the share tag is this tap's
            // message: the platform name, then the app name, a dash and the share text.
            ShadowLog.clear();
            tap(about, R.id.about_share);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(buttons[i]).performClick();
            assertEquals(platforms[i] + ": YTD - Take up a challenge with me on YTD.",
                    ShadowLog.getLogsForTag("ShareSDK").get(0).msg);
            // Only after the first button is the dialog checked to be dismissed.
            if (i == 0) {
                assertFalse(dialog.isShowing());
            }
        }
    }

    @Test
    public void introductionLinkOpensTheWebAddress() {
        IntroductionActivity intro = start(IntroductionActivity.class);
        intro.findViewById(R.id.intro_web).performClick();
        // The link opens the page as an ACTION_VIEW intent that carries the address as its data.
        Intent view = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/", view.getDataString());
    }

    @Test
    public void faqLoadsItsAssetPage() throws Exception {
        FaqActivity faq = start(FaqActivity.class);
        // The page is loaded from the packaged assets, and the open call below checks that the
        // file really exists.
        assertEquals("file:///android_asset/introduction/faq_en.html",
                shadowOf((android.webkit.WebView) faq.findViewById(R.id.intro_wv)).getLastLoadedUrl());
        assertNotNull(faq.getAssets().open("introduction/faq_en.html"));
    }

    @Test
    public void versionShowsTheVersionName() {
        // The expected text is the versionName that the build sets.
        assertEquals("1.0", text(start(VersionActivity.class), R.id.text_body));
    }

    @Test
    public void accountPasswordRowOpensTheDevicePasswordChange() {
        assertEquals(ChangePasswordActivity.class.getName(), tap(start(AccountActivity.class), R.id.account_pwd));
        // Tapping the password row also stores changeStyle as car.
        assertEquals("car", MyApplication.preferences.getString("changeStyle", null));
    }

    @Test
    public void feedbackNeedsBothFieldsThenMailsThem() {
        FeedBackActivity feedback = start(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.feed_back_describe)).setText("It works");
        // With only the description filled, sending shows the empty-field toast and the screen
        // stays open.
        tap(feedback, R.id.top_setting);
        assertEquals("Can not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feed_back_subject)).setText("Hello");
        // checkActivities(true) makes starting an activity that nothing handles fail, so the form
        // shows its no-email toast and stays open.
        shadowOf(feedback.getApplication()).checkActivities(true);
        feedback.findViewById(R.id.top_setting).performClick();
        assertEquals("No email app", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // With the check off, the mail intent starts, carrying the subject and text as extras, and
        // the screen finishes.
        shadowOf(feedback.getApplication()).checkActivities(false);
        feedback.findViewById(R.id.top_setting).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It works", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}
