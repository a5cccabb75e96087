// Stand-in for the app's backend: the For You endpoints (daily content feed dc/list, details
// dc/details for posts and Quran items, like / save / share, the user's saved items and their
// collections, the Ramadan counters, the seeded pictures img/*) and the Notifications tab
// (notifications, notifications/read). Content comes from foryou.json; what the app sends (likes,
// saves, shares, reads, views, "I'm fasting") is kept per user in the store.
package io.tordavex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForYouEndpoints implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        BackendStore store = server.store();
        JsonObject seed = BackendServer.readSeed("foryou").getAsJsonObject();
        store.seed("dc_items", seed.get("dc_items"));
        store.seed("ramadan", seed.get("ramadan"));
        store.seed("notifications", seed.get("notifications"));

        // The feed of a day: the requested day and the two days before it, newest first, each
        // with its cards; the Ramadan strip when the seed has Ramadan days.
        server.route("GET", "dc/list", request -> {
            int year = Integer.parseInt(request.query("year", String.valueOf(LocalDate.now().getYear())));
            int day = Integer.parseInt(request.query("day", String.valueOf(LocalDate.now().getDayOfYear())));
            LocalDate date = LocalDate.ofYearDay(year, day);
            String user = request.userId();
            JsonArray days = new JsonArray();
            for (int offset = 0; offset < 3; offset++) {
                LocalDate d = date.minusDays(offset);
                JsonArray items = new JsonArray();
                for (JsonObject item : store.list("dc_items")) {
                    if (item.get("day_offset").getAsInt() != offset) continue;
                    JsonObject card = card(store, item, user);
                    card.addProperty("year", String.valueOf(d.getYear()));
                    card.addProperty("day", String.valueOf(d.getDayOfYear()));
                    items.add(card);
                }
                if (items.size() == 0) continue;
                JsonObject group = new JsonObject();
                group.addProperty("year", String.valueOf(d.getYear()));
                group.addProperty("day", String.valueOf(d.getDayOfYear()));
                group.add("items", items);
                days.add(group);
            }
            JsonObject response = new JsonObject();
            response.add("dailyContentList", days);
            JsonArray ramadan = new JsonArray();
            for (JsonObject r : store.list("ramadan")) ramadan.add(ramadanDay(store, r, user));
            response.add("ramadanStories", ramadan);
            // The referral game runs until a few days from now; it shows the asking user's own code.
            if (seed.has("game")) {
                JsonObject game = seed.getAsJsonObject("game").deepCopy();
                game.addProperty("end_time_ts", System.currentTimeMillis() / 1000L + game.remove("days_left").getAsLong() * 24 * 3600);
                game.addProperty("referral_code", HomeEndpoints.referralCode(store, user));
                response.add("game", game);
            }
            return BackendServer.Response.json(request, response);
        });

        // One item with its content: header and blocks for posts, the surah's ayahs for Quran items.
        server.route("GET", "dc/details", request -> {
            JsonObject item = store.find("dc_items", "dc_id", request.query("dc_id", null));
            if (item == null) return BackendServer.Response.status(404, "No daily content " + request.query("dc_id", ""));
            JsonObject details = card(store, item, request.userId());
            details.addProperty("liked", has(store, "dc_likes", request.userId(), str(item, "dc_id")));
            if (item.has("header")) details.add("header", item.get("header").deepCopy());
            if (item.has("content")) details.add("content", item.get("content").deepCopy());
            if (item.has("surah")) details.add("surah", item.get("surah").deepCopy());
            return BackendServer.Response.json(request, details);
        });

        server.route("PUT", "dc/like", request -> toggle(store, "dc_likes", request.userId(), request.query("dc_id", ""), request.query("liked", "false")));
        server.route("PUT", "dc/saved", request -> toggle(store, "dc_saved", request.userId(), request.query("dc_id", ""), request.query("saved", "false")));
        // The user's saved items, the latest saved first: all of them (usc_id "0") or one collection's.
        server.route("GET", "dc/saved", request -> {
            String collection = request.query("usc_id", "0");
            JsonArray out = new JsonArray();
            for (JsonObject item : saved(store, request.userId())) {
                if (!collection.equals("0") && !collection.equals(str(item, "type_id"))) continue;
                JsonObject card = card(store, item, request.userId());
                LocalDate day = LocalDate.now().minusDays(item.get("day_offset").getAsInt());
                card.addProperty("year", String.valueOf(day.getYear()));
                card.addProperty("day", String.valueOf(day.getDayOfYear()));
                out.add(card);
            }
            return BackendServer.Response.json(request, out);
        });
        // The collections the user's saved items fall in: one a kind of item (its usc_id is the
        // type id), with the picture of its latest saved item and the count.
        server.route("GET", "dc/savedCollections", request -> {
            Map<String, JsonObject> collections = new LinkedHashMap<>();
            for (JsonObject item : saved(store, request.userId())) {
                JsonObject collection = collections.get(str(item, "type_id"));
                if (collection == null) {
                    collection = new JsonObject();
                    collection.addProperty("usc_id", str(item, "type_id"));
                    collection.addProperty("title", str(item, "title"));
                    collection.addProperty("content_img_url", str(item, "content_img_url"));
                    collection.addProperty("icon_url", str(item, "icon_url"));
                    collection.addProperty("no_of_items", "0");
                    collections.put(str(item, "type_id"), collection);
                }
                collection.addProperty("no_of_items", String.valueOf(collection.get("no_of_items").getAsInt() + 1));
            }
            JsonArray out = new JsonArray();
            collections.values().forEach(out::add);
            return BackendServer.Response.json(request, out);
        });
        server.route("PUT", "DC/share", request -> {
            JsonObject share = new JsonObject();
            share.addProperty("user_id", request.userId());
            share.addProperty("dc_id", request.query("dc_id", ""));
            share.addProperty("type_id", request.query("type_id", ""));
            store.list("dc_shares").add(share);
            return BackendServer.Response.json(true);
        });

        server.route("GET", "Ramadan", request -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : store.list("ramadan")) out.add(ramadanDay(store, r, request.userId()));
            return BackendServer.Response.json(out);
        });
        server.route("PUT", "Ramadan/view", request -> {
            JsonObject view = new JsonObject();
            view.addProperty("user_id", request.userId());
            view.addProperty("ramadan_id", request.query("ramadanId", ""));
            store.list("ramadan_views").add(view);
            return BackendServer.Response.json(true);
        });
        server.route("PUT", "Ramadan/engage", request -> toggle(store, "ramadan_engaged", request.userId(), request.query("ramadanId", ""), "true"));

        // The seeded pictures (card pictures, icons): a placeholder image each, as the feature pad's.
        server.route("GET", "img/{file}", request -> new BackendServer.Response(200, FeaturePadEndpoints.placeholderImage()));

        // The user's own and the global notifications in two groups; "time" is in epoch seconds,
        // counted back from now.
        server.route("GET", "notifications", request -> {
            JsonArray today = new JsonArray();
            JsonArray earlier = new JsonArray();
            long now = System.currentTimeMillis() / 1000L;
            for (JsonObject n : store.list("notifications")) {
                if (!isFor(n, request.userId())) continue;
                JsonObject out = n.deepCopy();
                long minutesAgo = n.get("minutes_ago").getAsLong();
                out.remove("minutes_ago");
                out.addProperty("time", String.valueOf(now - minutesAgo * 60));
                out.addProperty("is_read", has(store, "notification_reads", request.userId(), str(n, "id")));
                (minutesAgo < 24 * 60 ? today : earlier).add(out);
            }
            JsonObject response = new JsonObject();
            response.add("today", today);
            response.add("earlier", earlier);
            return BackendServer.Response.json(request, response);
        });
        server.route("PUT", "notifications/read", request -> toggle(store, "notification_reads", request.userId(), request.query("notificationId", ""), request.query("isRead", "true")));
    }

    /** The feed card of an item: its public fields, the user's bookmark and the like count. */
    private static JsonObject card(BackendStore store, JsonObject item, String user) {
        JsonObject card = new JsonObject();
        for (String f : new String[]{"dc_id", "type_id", "title", "sub_title", "description", "icon_url", "content_img_url", "link"}) {
            if (item.has(f)) card.add(f, item.get(f).deepCopy());
        }
        String dcId = str(item, "dc_id");
        card.addProperty("saved", has(store, "dc_saved", user, dcId));
        card.addProperty("all_likes", String.valueOf(item.get("likes").getAsInt() + count(store, "dc_likes", dcId)));
        return card;
    }

    /** The items the user saved, the latest saved first. */
    private static List<JsonObject> saved(BackendStore store, String user) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject mark : store.list("dc_saved")) {
            JsonObject item = store.find("dc_items", "dc_id", str(mark, "id"));
            if (user.equals(str(mark, "user_id")) && item != null) items.add(item);
        }
        Collections.reverse(items);
        return items;
    }

    /** Whether a notification is the user's: addressed to them, or to no one (global). */
    static boolean isFor(JsonObject notification, String user) {
        return !notification.has("user_id") || user.equals(str(notification, "user_id"));
    }

    private static JsonObject ramadanDay(BackendStore store, JsonObject r, String user) {
        JsonObject out = r.deepCopy();
        String id = str(r, "ramadan_id");
        int views = 0;
        for (JsonObject v : store.list("ramadan_views")) if (id.equals(str(v, "ramadan_id"))) views++;
        out.addProperty("total_views", r.get("total_views").getAsInt() + views);
        out.addProperty("user_engaged", has(store, "ramadan_engaged", user, id));
        return out;
    }

    /** Adds (value "true") or removes the user's mark on an id; answers true. */
    private static BackendServer.Response toggle(BackendStore store, String collection, String user, String id, String value) {
        store.list(collection).removeIf(o -> user.equals(str(o, "user_id")) && id.equals(str(o, "id")));
        if (Boolean.parseBoolean(value)) {
            JsonObject mark = new JsonObject();
            mark.addProperty("user_id", user);
            mark.addProperty("id", id);
            store.list(collection).add(mark);
        }
        return BackendServer.Response.json(true);
    }

    static boolean has(BackendStore store, String collection, String user, String id) {
        for (JsonObject o : store.list(collection)) {
            if (String.valueOf(user).equals(str(o, "user_id")) && String.valueOf(id).equals(str(o, "id"))) return true;
        }
        return false;
    }

    private static int count(BackendStore store, String collection, String id) {
        int n = 0;
        for (JsonObject o : store.list(collection)) if (String.valueOf(id).equals(str(o, "id"))) n++;
        return n;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
