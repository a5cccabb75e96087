// Stand-in for the Facebook SDK's Graph request (facebook-core): the "me" request answers with the
// profile a test or the start command has set with setMeForTest, on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    private static JSONObject me = new JSONObject();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static void setMeForTest(JSONObject profile) {
        me = profile;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * Ignored here, so the whole set profile is returned; the Graph API honours requested fields.
     */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject answer = accessToken == null ? null : me;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer, new GraphResponse(answer)));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
