/*
 * Creates the shared SharedPreferences once, when the app process starts, and exposes it
 * statically, so screens and tests read and write the same store.
 */
package com.mellatix.ytd.utils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the one preferences object that every screen reads and writes, and the activities that
 * register themselves with addActivity.
 */
public class MyApplication extends Application {
    public static SharedPreferences preferences;
    private static List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The field is set only here, so code that reads preferences before the Application is
        // created gets null.
        preferences = MyPreference.getMyPref(this);
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }
}
