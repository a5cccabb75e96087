// Stand-in for the app's backend: the user endpoints (temporary ids, sign-in, push tokens, usage
// logs, the main configuration). Users are kept in the collection "users"; a signed-in user gets
// a referral code.
package io.tordavex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class UserEndpoints implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        BackendStore store = server.store();
        JsonObject seed = BackendServer.readSeed("seed").getAsJsonObject();

        // A temporary user for an install that has none.
        server.route("POST", "user/generateUserId", request -> {
            JsonObject user = new JsonObject();
            user.addProperty("user_id", "tmp-" + store.next("tempUser"));
            user.addProperty("firebase_token", request.query("firebaseToken", ""));
            user.addProperty("temporary", true);
            store.list("users").add(user);
            return BackendServer.Response.json(answer(user));
        });

        // Sign-in or profile update: the provider account becomes (or finds) the user.
        server.route("PUT", "user", request -> {
            Map<String, String> q = request.query;
            JsonObject user = null;
            String providerUserId = q.get("providerUserId");
            if (providerUserId != null && !providerUserId.isEmpty()) {
                for (JsonObject u : store.list("users")) {
                    if (providerUserId.equals(str(u, "provider_user_id")) && String.valueOf(q.get("provider")).equals(str(u, "provider"))) {
                        user = u;
                    }
                }
            }
            if (user == null) user = store.find("users", "user_id", q.get("userId"));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("user_id", "user-" + store.next("user"));
                store.list("users").add(user);
            }
            // The first sign-in of a user (new, or until now temporary) is asked for a referral code.
            user.addProperty("check_for_referral_code_view", !user.has("temporary") || user.get("temporary").getAsBoolean());
            user.addProperty("temporary", false);
            put(user, "firebase_id", q.get("firebaseId"));
            put(user, "email", q.get("email"));
            put(user, "provider", q.get("provider"));
            put(user, "provider_user_id", providerUserId);
            put(user, "first_name", q.get("firstName"));
            put(user, "last_name", q.get("lastName"));
            put(user, "gender", q.get("gender"));
            put(user, "image_url", q.get("imageUrl"));
            if (!user.has("username") || user.get("username").isJsonNull()) {
                String first = q.get("firstName") == null ? "user" : q.get("firstName").toLowerCase();
                user.addProperty("username", first + store.next("username"));
            }
            if (!user.has("currency_id")) user.addProperty("currency_id", 1);
            if (!user.has("referral_code")) user.addProperty("referral_code", "TORD-" + store.next("referralCode"));
            user.add("abilities", seed.get("abilities").deepCopy());
            return BackendServer.Response.json(answer(user));
        });

        server.route("PUT", "user/firebaseToken", request -> {
            JsonObject token = new JsonObject();
            for (Map.Entry<String, String> e : request.query.entrySet()) token.addProperty(e.getKey(), e.getValue());
            store.list("firebaseTokens").removeIf(t -> str(t, "deviceId") != null && str(t, "deviceId").equals(request.query.get("deviceId")));
            store.list("firebaseTokens").add(token);
            return BackendServer.Response.json(answer(store.find("users", "user_id", request.userId())));
        });

        server.route("PUT", "user/log", request -> {
            JsonObject log = new JsonObject();
            log.addProperty("userId", request.query("userId", ""));
            log.addProperty("logTypeId", Integer.parseInt(request.query("logTypeId", "0")));
            log.addProperty("logValue", request.query("logValue", ""));
            log.addProperty("deviceId", request.query("deviceId", ""));
            store.list("logs").add(log);
            return BackendServer.Response.json(true);
        });

        // The main configuration: the app sends its settings and device, the server answers with
        // flags. New notifications are those of the collection "notifications" the user has not
        // read (PUT notifications/read keeps the reads in "notification_reads").
        BackendServer.Handler configuration = request -> {
            JsonElement body = request.json();
            JsonObject sent = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            if (!sent.has("userId")) sent.addProperty("userId", request.userId());
            store.list("configurations").add(sent);
            JsonObject data = seed.get("mainConfiguration").getAsJsonObject().deepCopy();
            boolean unread = false;
            for (JsonObject n : store.list("notifications")) {
                boolean mine = ForYouEndpoints.isFor(n, request.userId());
                boolean read = ForYouEndpoints.has(store, "notification_reads", request.userId(), str(n, "id"));
                if (mine && !read) unread = true;
            }
            data.addProperty("has_new_notifications", unread);
            data.add("abilities", seed.get("abilities").deepCopy());
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "ok");
            answer.add("data", data);
            return BackendServer.Response.json(answer);
        };
        server.route("PUT", "user/Configuration", configuration);
        server.route("GET", "user/MainConfiguration", configuration);
    }

    static JsonObject answer(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", user == null ? "unknown user" : "ok");
        answer.add("data", user);
        return answer;
    }

    static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static void put(JsonObject o, String field, String value) {
        if (value != null) o.addProperty(field, value);
    }
}
