package unnamed;


/** Why a product was rejected (shopProduct/product/history): the reason and a link to the rules. */
public class RejectionModel {
    private int id;
    private String description;
    private String response_url;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    /**
     * There is no setter, so only deserialisation fills response_url, and objects built in code
     * keep it null.
     */
    public String getResponse_url() { return response_url; }
}
