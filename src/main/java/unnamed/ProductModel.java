/*
 * Holds one shop product: its text, price and currency, stock and condition, category and
 * sub-category, photos, location, and the viewer's and others' interaction counts. Most fields
 * have a getter and a setter. offer_id, promotion_id, shareUrl, historyId, statusId, the review
 * and comment counts, is_promoted and the photo list have getters only. Being Serializable, it can
 * be passed whole in an Intent extra, provided the photo list's elements serialize too.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/** A shop product as the server sends and receives it (sell form, details page). */
public class ProductModel implements Serializable {
    private int id;
    private String userId;
    private String title;
    private String description;
    /**
     * A primitive, so it reads 0.0 when not set. PriceFormatter accepts it through autoboxing, and
     * 12.5 with 2 decimals shows as "12.5".
     */
    private double price;
    private String currencySymbol;
    /**
     * currencyId and currencySymbol are set independently; nothing in this class keeps them in
     * step.
     */
    private int currencyId;
    private int quantity;
    /**
     * Condition, category and sub-category each keep an id and a display name side by side.
     * Setting one does not change the other, so changing a selection means setting both.
     */
    private int conditionId;
    private String conditionName;
    private int categoryId;
    private String categoryName;
    private int subCategoryId;
    private String subCategoryName;
    /**
     * Getter only. The getter returns this same list, so callers can change its contents but
     * cannot replace it through this class.
     */
    private List<SellItemPhotoModel> imageList;
    /**
     * Primitives, so an unset location reads as 0.0, 0.0, and these fields alone cannot tell it
     * apart from a point at those coordinates.
     */
    private double latitude;
    private double longitude;
    private String locationFullAddress;
    private String locationState;
    private String locationCountryName;
    private String locationCity;
    private String locationZip;
    private String countryCode;
    private int locationType;
    /**
     * offer_id is a String while id is an int, matching OfferResponse, whose offerId is also a
     * String.
     */
    private String offer_id;
    private int promotion_id;
    private String shareUrl;
    private int historyId;
    /**
     * saved, liked and noOfHearts change only through these setters. productLike and productSave
     * in ProductDetailsPresenter return nothing and do not touch this object.
     */
    private boolean saved;
    private boolean liked;
    private int noOfHearts;
    private int statusId;
    private int noOfReviews;
    /**
     * Average review score, which reads 0.0 when never set.
     */
    private double avg_Reviews;
    private int noOfComments;
    /**
     * A Boolean object, so it is null when never set. Unboxing the value of is_promoted() into a
     * boolean then throws NullPointerException.
     */
    private Boolean is_promoted;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public double getPrice() { return price; }

    public void setPrice(double price) { this.price = price; }

    public String getCurrencySymbol() { return currencySymbol; }

    public void setCurrencySymbol(String currencySymbol) { this.currencySymbol = currencySymbol; }

    public int getCurrencyId() { return currencyId; }

    public void setCurrencyId(int currencyId) { this.currencyId = currencyId; }

    public int getQuantity() { return quantity; }

    public void setQuantity(int quantity) { this.quantity = quantity; }

    public int getConditionId() { return conditionId; }

    public void setConditionId(int conditionId) { this.conditionId = conditionId; }

    public String getConditionName() { return conditionName; }

    public void setConditionName(String conditionName) { this.conditionName = conditionName; }

    public int getCategoryId() { return categoryId; }

    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }

    public String getCategoryName() { return categoryName; }

    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }

    public int getSubCategoryId() { return subCategoryId; }

    public void setSubCategoryId(int subCategoryId) { this.subCategoryId = subCategoryId; }

    public String getSubCategoryName() { return subCategoryName; }

    public void setSubCategoryName(String subCategoryName) { this.subCategoryName = subCategoryName; }

    public List<SellItemPhotoModel> getImageList() { return imageList; }

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public String getLocationFullAddress() { return locationFullAddress; }

    public void setLocationFullAddress(String locationFullAddress) { this.locationFullAddress = locationFullAddress; }

    public String getLocationState() { return locationState; }

    public void setLocationState(String locationState) { this.locationState = locationState; }

    public String getLocationCountryName() { return locationCountryName; }

    public void setLocationCountryName(String locationCountryName) { this.locationCountryName = locationCountryName; }

    public String getLocationCity() { return locationCity; }

    public void setLocationCity(String locationCity) { this.locationCity = locationCity; }

    public String getLocationZip() { return locationZip; }

    public void setLocationZip(String locationZip) { this.locationZip = locationZip; }

    public String getCountryCode() { return countryCode; }

    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

    public int getLocationType() { return locationType; }

    public void setLocationType(int locationType) { this.locationType = locationType; }

    public String getOffer_id() { return offer_id; }

    public int getPromotion_id() { return promotion_id; }

    public String getShareUrl() { return shareUrl; }

    public int getHistoryId() { return historyId; }

    public boolean getSaved() { return saved; }

    public void setSaved(boolean saved) { this.saved = saved; }

    public boolean getLiked() { return liked; }

    public void setLiked(boolean liked) { this.liked = liked; }

    public int getNoOfHearts() { return noOfHearts; }

    public void setNoOfHearts(int noOfHearts) { this.noOfHearts = noOfHearts; }

    public int getStatusId() { return statusId; }

    public int getNoOfReviews() { return noOfReviews; }

    public double getAvg_Reviews() { return avg_Reviews; }

    public int getNoOfComments() { return noOfComments; }

    public Boolean is_promoted() { return is_promoted; }
}
