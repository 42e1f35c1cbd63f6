package cn.sharesdk.onekeyshare;

/** Stand-in for ShareSDK's one-key share panel, which the app sets up but never shows. */
public class OnekeyShare {
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }
}
