/*
 * Test helpers built on Robolectric. start builds a screen through its full creation, tap clicks a
 * view and reports which screen that click launched, text reads a label, and store writes a string
 * preference straight into the shared store.
 */
package com.mellatix.ytd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mellatix.ytd.utils.MyApplication;

import org.robolectric.Robolectric;

/** Starts screens and taps through them as the app joins them. */
public class Screens {

    public static <T extends Activity> T start(Class<T> screen) {
        // setup runs create, start, post-create, resume and visible, so the returned screen is
        // fully shown.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps the view and returns the screen that the tap started, or null. */
    public static String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void store(String key, String value) {
        MyApplication.preferences.edit().putString(key, value).commit();
    }
}
