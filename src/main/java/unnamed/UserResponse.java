package unnamed;

import io.tordavex.ummahcore.ushop.userprofile.UserModel;

/**
 * The answer of the user endpoints (the same class as UserDetailsResponse and ApiResponse): a message and the user.
 */
public class UserResponse {
    /**
     * data may be null; getTempUserId checks it before reading the id.
     */
    public String message;
    public UserModel data;

    public UserResponse() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserModel getData() {
        return data;
    }

    public void setData(UserModel data) {
        this.data = data;
    }
}
