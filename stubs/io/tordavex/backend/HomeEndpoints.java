// Stand-in for the app's backend: the home area's endpoints (notification preferences, the referral
// game). Preferences are kept per user in "notificationPreferences", applied referral codes in
// "referrals"; the defaults and the running game come from home.json.
package io.tordavex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HomeEndpoints implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        BackendStore store = server.store();
        JsonObject seed = BackendServer.readSeed("home").getAsJsonObject();
        JsonObject defaults = seed.getAsJsonObject("notificationPreferences");
        JsonObject game = seed.getAsJsonObject("referralGame");

        server.route("GET", "Notifications/preferences", request ->
                BackendServer.Response.json(preferences(store, defaults, request.userId())));

        // One preference changed: field = its name, value = true/false.
        server.route("PUT", "Notifications/preferences/field", request -> {
            String field = request.query("field", "");
            String value = request.query("value", "");
            if (!defaults.has(field) || !(value.equals("true") || value.equals("false"))) {
                return BackendServer.Response.status(400, "unknown preference " + field);
            }
            preferences(store, defaults, request.userId()).addProperty(field, Boolean.parseBoolean(value));
            return BackendServer.Response.json(true);
        });

        // The running referral game, with how many friends joined with the asking user's code.
        server.route("GET", "user/getReferralGameDetails", request -> {
            JsonObject answer = game.deepCopy();
            String code = referralCode(store, request.userId());
            int count = 0;
            for (JsonObject r : store.list("referrals")) {
                if (code != null && code.equalsIgnoreCase(UserEndpoints.str(r, "referral_code"))) count++;
            }
            answer.addProperty("referrals_count", count);
            return BackendServer.Response.json(answer);
        });

        // A new user names the friend who invited them: once per game, not their own code.
        server.route("PUT", "user/referralCode", request -> {
            String code = request.query("referralCode", "").trim();
            String gameId = request.query("gameId", "");
            String userId = request.userId();
            if (!UserEndpoints.str(game, "id").equals(gameId)) return BackendServer.Response.status(404, "no such game");
            if (!knownCode(store, seed, code) || code.equalsIgnoreCase(referralCode(store, userId))) {
                return BackendServer.Response.status(400, "invalid referral code");
            }
            for (JsonObject r : store.list("referrals")) {
                if (userId.equals(UserEndpoints.str(r, "user_id")) && gameId.equals(UserEndpoints.str(r, "game_id"))) {
                    return BackendServer.Response.status(409, "referral code already applied");
                }
            }
            JsonObject referral = new JsonObject();
            referral.addProperty("user_id", userId);
            referral.addProperty("referral_code", code);
            referral.addProperty("game_id", gameId);
            store.list("referrals").add(referral);
            return new BackendServer.Response(200, "");
        });
    }

    private static JsonObject preferences(BackendStore store, JsonObject defaults, String userId) {
        JsonObject mine = store.find("notificationPreferences", "user_id", userId);
        if (mine == null) {
            mine = defaults.deepCopy();
            mine.addProperty("user_id", userId);
            store.list("notificationPreferences").add(mine);
        }
        return mine;
    }

    static String referralCode(BackendStore store, String userId) {
        JsonObject user = store.find("users", "user_id", userId);
        return user == null ? null : UserEndpoints.str(user, "referral_code");
    }

    private static boolean knownCode(BackendStore store, JsonObject seed, String code) {
        if (code.isEmpty()) return false;
        for (JsonElement c : seed.getAsJsonArray("referralCodes")) {
            if (c.getAsString().equalsIgnoreCase(code)) return true;
        }
        for (JsonObject u : store.list("users")) {
            if (code.equalsIgnoreCase(UserEndpoints.str(u, "referral_code"))) return true;
        }
        return false;
    }
}
