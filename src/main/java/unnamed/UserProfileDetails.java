/*
 * A plain holder for the header of a user's shop profile: identity, picture, rating figures,
 * address and bio.
 */
package unnamed;


/** A user's shop profile header (shop/profile/details). */
public class UserProfileDetails {
    private String user_id;
    private String image_url;
    private String username;
    private String display_name;
    /**
     * The rating average, review count and item count have getters but no setters, so nothing in
     * this class fills them. They read 0 until something writes the fields directly, such as a
     * reflection-based JSON mapper.
     */
    private double avg_reviews;
    private int reviews_no;
    private int items_no;
    private String location_full_address;
    private String bio;

    public String getUser_id() { return user_id; }

    public void setUser_id(String user_id) { this.user_id = user_id; }

    public String getImage_url() { return image_url; }

    public void setImage_url(String image_url) { this.image_url = image_url; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getDisplay_name() { return display_name; }

    public void setDisplay_name(String display_name) { this.display_name = display_name; }

    public double getAvg_reviews() { return avg_reviews; }

    public int getReviews_no() { return reviews_no; }

    public int getItems_no() { return items_no; }

    public String getLocation_full_address() { return location_full_address; }

    public void setLocation_full_address(String location_full_address) { this.location_full_address = location_full_address; }

    public String getBio() { return bio; }

    public void setBio(String bio) { this.bio = bio; }
}
