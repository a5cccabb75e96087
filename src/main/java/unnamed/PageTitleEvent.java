package unnamed;


/** Posted by a dynamic page once its title is known. */
public class PageTitleEvent {
    /**
     * Lets a receiver tell which page the title belongs to when several pages post titles.
     */
    private String shop_page_id;
    private String message;

    public String getShop_page_id() { return shop_page_id; }

    public void setShop_page_id(String shop_page_id) { this.shop_page_id = shop_page_id; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }
}
