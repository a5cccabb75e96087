/*
 * Carries the fields of one share log, filled through its setters before the model is sent with
 * the share call. There are only setters, so other code reads the public fields directly. Any
 * field left unset keeps its default: 0 for the ids and brightness, null for the strings.
 */
package unnamed;

/**
 * The share log of a halal card (PUT halalCard/share): what was shared and how it looked. Also
 * named ShareLogRequest.
 */
public class HalalCardShareModel {
    public int item_id;
    public int item_source_type;
    public String text;
    public String title;
    public String icon_url;
    public String image_url;
    public float brightness;
    public String font_family;
    public String text_size;
    public String text_aligned;
    public String filter_name;
    public String share_type;

    public void setItem_id(int item_id) { this.item_id = item_id; }
    public void setItem_source_type(int item_source_type) { this.item_source_type = item_source_type; }
    public void setText(String text) { this.text = text; }
    public void setTitle(String title) { this.title = title; }
    public void setIcon_url(String icon_url) { this.icon_url = icon_url; }
    public void setImage_url(String image_url) { this.image_url = image_url; }
    public void setBrightness(float brightness) { this.brightness = brightness; }
    public void setFont_family(String font_family) { this.font_family = font_family; }
    public void setText_size(String text_size) { this.text_size = text_size; }
    public void setText_aligned(String text_aligned) { this.text_aligned = text_aligned; }
    public void setFilter_name(String filter_name) { this.filter_name = filter_name; }
    public void setShare_type(String share_type) { this.share_type = share_type; }
}
