/*
 * Holds what an empty-state view displays: a title, a subtitle, a button label, an image id, and
 * the ClickEvent its button reports. Each field is a plain mutable field with a getter and a
 * setter, and stays null or zero until it is set.
 */
package unnamed;

/**
 * What an empty view shows: texts, image and the state its button reports.
 */
public class EmptyModel {
    private String title;
    private String subTitle;
    private String buttonText;
    /**
     * Named emptyEnum but typed ClickEvent; it is null until setEmptyEnum is called.
     */
    private ClickEvent emptyEnum;
    private int imageId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public ClickEvent getEmptyEnum() {
        return emptyEnum;
    }

    public void setEmptyEnum(ClickEvent emptyEnum) {
        this.emptyEnum = emptyEnum;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
