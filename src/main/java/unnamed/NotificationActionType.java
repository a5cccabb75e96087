package unnamed;

/**
 * What a push notification opens when tapped. The server sends the code as {@code action_type};
 * the push service (as ActionType) and MainActivity's tap routing read the same constants.
 */
public enum NotificationActionType {
    default_noaction(0),
    shop_product_details(1),
    shop_user_profile(2),
    shop_search_page(3),
    shop_dynamic_page(4),
    shop_add_sell_product_page(5),
    shop_promote_item_page(6),
    foryou_home_page(7),
    notification_main_page(8),
    Product_Offer(9),
    Product_Comment(10),
    Product_Review(11),
    Profile_MainView(12),
    Profile_SavedItems(13),
    Profile_Promotions(14),
    Profile_Settings(15),
    Profile_Edit(16),
    PrayerTimes_Details(17),
    PrayerTimes_Settings(18),
    DailyContent_Details(19),
    FeaturePad_Qibla(20),
    FeaturePad_Halalcard(21);

    /**
     * The code carried in action_type. Match on this value, not the ordinal, and never reuse a
     * number.
     */
    public final int value;

    NotificationActionType(int value) {
        this.value = value;
    }
}
