/*
 * Holds the header row of the comments list: the product owner's name, the title, and the price
 * next to its currency symbol, each read and written through a getter and setter.
 */
package unnamed;


/** The first row of the comments list: the product's title, owner and price. */
public class CommentTitleModel {
    private String userName;
    private String title;
    private String currencySymbol;
    /**
     * price is kept as text, so it is shown as given, with no number formatting here.
     */
    private String price;

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getCurrencySymbol() { return currencySymbol; }

    public void setCurrencySymbol(String currencySymbol) { this.currencySymbol = currencySymbol; }

    public String getPrice() { return price; }

    public void setPrice(String price) { this.price = price; }
}
