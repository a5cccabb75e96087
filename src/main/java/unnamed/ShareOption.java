package unnamed;

/** One way to share the finished card (Facebook, Instagram, other apps), with the card's image. Also named ShareItem. */
public class ShareOption {
    /**
     * All fields are public and final; the getters return the same values.
     */
    public final String title;
    public final int icon_drawable;
    public final ShareType shareType;
    /**
     * Path of the finished card's image file that each option shares.
     */
    public final String finally_image_path;

    public ShareOption(String title, int iconDrawable, ShareType shareType, String finallyImagePath) {
        this.title = title;
        this.icon_drawable = iconDrawable;
        this.shareType = shareType;
        this.finally_image_path = finallyImagePath;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon_drawable() {
        return icon_drawable;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public String getFinally_image_path() {
        return finally_image_path;
    }
}
