/*
 * Realm-persisted profile row for one user, filled from the data part of server replies and stored
 * with insertOrUpdate. The helper code treats a row as a signed-in user only when user_id is
 * non-null; the last five fields have no getter.
 */
package io.tordavex.userprofile.model;

import io.realm.RealmObject;

public class UserModel extends RealmObject {

    private String user_id;
    private String first_name;
    private String last_name;
    private String email;
    private String image_url;
    private String provider;
    private String updated_on;
    private String created_on;
    private String gender;
    private String username;
    private String provider_user_id;

    public String getUser_id() {
        return user_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getProvider() {
        return provider;
    }

}
