package unnamed;

/**
 * The action a tapped push notification carries: its type code and its value (a product id, a
 * user id, a page id or a link, depending on the type).
 */
public class PushNotificationData {

    private int action_type;
    /**
     * This may be null; actions that need it check value() first.
     */
    private String action_value;

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public String getAction_value() {
        return action_value;
    }

    public void setAction_value(String action_value) {
        this.action_value = action_value;
    }
}
