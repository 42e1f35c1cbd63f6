package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the ShareSDK entry point, which no registry serves: it hands out a Platform by
 * name that logs what it would share.
 */
public class ShareSDK {
    /**
     * Empty, unlike ShareSDK's, which initializes it.
     */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
