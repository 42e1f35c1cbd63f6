package cn.sharesdk.framework;

import android.util.Log;

/**
 * Stand-in for a ShareSDK platform: no account is ever signed in, and share() logs the platform's
 * name, the title and the text under the tag "ShareSDK" and sends nothing anywhere.
 */
public class Platform {
    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public boolean isValid() {
        return false;
    }

    public void removeAccount() {
    }

    public void share(ShareParams params) {
        Log.i("ShareSDK", name + ": " + params.title + " - " + params.text);
    }

    public static class ShareParams {
        private String title;
        private String text;

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Ignores the URL, unlike ShareSDK, which keeps it in the share parameters.
         */
        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSite(String site) {
        }
    }
}
