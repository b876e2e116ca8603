// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: only what this app calls.
package cn.sharesdk.framework;

/** A sign-in platform that is not reachable here: never authorised, and every request fails. */
public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public boolean isAuthValid() {
        return false;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    /** Reports an error: no user is ever returned. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, 0, new IllegalStateException(name + " sign-in is not available"));
        }
    }

    /** Reports an error: the platform's app is not reachable, so nothing is shared. */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, 9, new IllegalStateException(name + " sharing is not available"));
        }
    }

    /** What a share carries; the stand-in only holds it. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String imageUrl;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
