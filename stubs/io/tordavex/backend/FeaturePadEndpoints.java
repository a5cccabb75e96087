// Stand-in for the app's backend: the feature pad endpoints (background, pinned apps, Kaaba live,
// nearby mosques and halal places, Fortress of the Muslim, halal cards, the Islamic calendar) and
// a placeholder image for the seeded photos (media/*.jpg).
// Content comes from featurepad.json; what the app sends (pins, favourites, share logs) is stored.
package io.tordavex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class FeaturePadEndpoints implements BackendServer.Module {

    /** Places farther than this from the request's position are not answered. */
    static final double RADIUS_METERS = 20000;

    @Override
    public void register(BackendServer server) {
        BackendStore store = server.store();
        JsonObject seed = BackendServer.readSeed("featurepad").getAsJsonObject();
        store.seed("places", seed.get("places"));
        store.seed("halalcard_groups", seed.get("halalcard_groups"));
        store.seed("calendar_events", seed.get("calendar_events"));
        JsonObject fortress = seed.getAsJsonObject("fortress");

        server.route("GET", "featurePad/image", request -> BackendServer.Response.json(seed.get("background")));

        // The user's pins; a user without saved pins gets the default ones.
        server.route("GET", "FeaturePad/preference", request -> {
            JsonObject saved = store.find("featurepad_preferences", "user_id", request.userId());
            if (saved != null) return BackendServer.Response.json(saved);
            return BackendServer.Response.json(seed.get("default_preference"));
        });
        server.route("PUT", "FeaturePad/preference", request -> {
            JsonObject body = request.json().getAsJsonObject();
            body.addProperty("user_id", request.userId());
            store.list("featurepad_preferences").removeIf(p -> request.userId().equals(str(p, "user_id")));
            store.list("featurepad_preferences").add(body);
            return BackendServer.Response.json(body);
        });

        server.route("GET", "FeaturePad/kaaba", request -> BackendServer.Response.json(seed.get("kaaba")));

        // Places of the asked type near the position, nearest first, each with its distance.
        server.route("GET", "featurePad/nearByPlaces", request -> {
            double lat = Double.parseDouble(request.query("latitude", "0"));
            double lng = Double.parseDouble(request.query("longitude", "0"));
            String type = request.query("type", "mosque");
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject p : store.list("places")) {
                if (!type.equals(str(p, "type"))) continue;
                JsonObject loc = p.getAsJsonObject("geometry").getAsJsonObject("location");
                double d = distanceMeters(lat, lng, loc.get("lat").getAsDouble(), loc.get("lng").getAsDouble());
                if (d > RADIUS_METERS) continue;
                JsonObject copy = p.deepCopy();
                copy.addProperty("near_distance", Math.round(d));
                near.add(copy);
            }
            near.sort(Comparator.comparingDouble(p -> p.get("near_distance").getAsDouble()));
            JsonArray results = new JsonArray();
            near.forEach(results::add);
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            return BackendServer.Response.json(answer);
        });

        // The whole Fortress, with this user's favourites marked.
        server.route("GET", "fortressOfTheMuslim", request -> {
            JsonObject answer = fortress.deepCopy();
            // each dua's recitation is served here, at the address the app reached
            String host = request.header("Host", "127.0.0.1:" + BackendServer.DEFAULT_PORT);
            for (JsonElement i : answer.getAsJsonArray("item_list")) {
                JsonObject item = i.getAsJsonObject();
                item.addProperty("mp3_url", "http://" + host + "/media/dua/" + str(item, "id") + ".mp3");
            }
            for (JsonElement g : answer.getAsJsonArray("group_list")) {
                JsonObject group = g.getAsJsonObject();
                group.addProperty("is_favorite", store.find("fortress_favorites", "key",
                        request.userId() + ":" + str(group, "id")) != null);
            }
            return BackendServer.Response.json(answer);
        });
        server.route("PUT", "api/FortressOfTheMuslim/group/favorite", request -> {
            String key = request.userId() + ":" + request.query("groupId", "");
            store.list("fortress_favorites").removeIf(f -> key.equals(str(f, "key")));
            if (Boolean.parseBoolean(request.query("isFavorite", "false"))) {
                JsonObject f = new JsonObject();
                f.addProperty("key", key);
                store.list("fortress_favorites").add(f);
            }
            return BackendServer.Response.json(true);
        });

        // The recitation of a dua: a placeholder sound (a quarter second of near-silence).
        server.route("GET", "media/dua/{file}", request -> new BackendServer.Response(200, placeholderSound()));

        // The seeded photos: a placeholder image each.
        server.route("GET", "media/{file}", request -> new BackendServer.Response(200, placeholderImage()));

        // The groups, with the seeded photo addresses at the address the app reached.
        server.route("GET", "halalCard", request -> BackendServer.Response.json(request, store.list("halalcard_groups")));
        server.route("PUT", "halalCard/share", request -> {
            JsonObject log = request.json().getAsJsonObject();
            log.addProperty("user_id", request.userId());
            store.list("halalcard_shares").add(log);
            return BackendServer.Response.json(true);
        });

        // The Islamic calendar's events of a year.
        server.route("GET", "Calendar/events", request -> {
            String year = request.query("year", "");
            JsonArray out = new JsonArray();
            for (JsonObject e : store.list("calendar_events")) {
                if (year.equals(str(e, "year"))) out.add(e);
            }
            return BackendServer.Response.json(out);
        });
    }

    /**
     * A tiny 8 kHz 8-bit mono WAV. Every byte is below 0x80 (the samples sit just under the
     * midpoint), so it passes unchanged through the server's text body.
     */
    static String placeholderSound() {
        int samples = 1856; // 0x740: with the header sizes, every length byte stays below 0x80
        StringBuilder b = new StringBuilder();
        b.append("RIFF");
        le32(b, 36 + samples);
        b.append("WAVEfmt ");
        le32(b, 16);
        le16(b, 1);
        le16(b, 1);
        le32(b, 8000);
        le32(b, 8000);
        le16(b, 1);
        le16(b, 8);
        b.append("data");
        le32(b, samples);
        for (int i = 0; i < samples; i++) b.append((char) 0x7f);
        return b.toString();
    }

    /**
     * A plain 64 x 64 24-bit BMP of one muted green. Every byte is below 0x80, so it passes
     * unchanged through the server's text body.
     */
    static String placeholderImage() {
        int side = 64, size = side * side * 3;
        StringBuilder b = new StringBuilder();
        b.append("BM");
        le32(b, 54 + size);
        le32(b, 0);
        le32(b, 54);
        le32(b, 40);
        le32(b, side);
        le32(b, side);
        le16(b, 1);
        le16(b, 24);
        le32(b, 0);
        le32(b, size);
        le32(b, 2835);
        le32(b, 2835);
        le32(b, 0);
        le32(b, 0);
        for (int i = 0; i < side * side; i++) b.append((char) 0x5a).append((char) 0x6b).append((char) 0x2e); // blue, green, red
        return b.toString();
    }

    private static void le16(StringBuilder b, int v) {
        b.append((char) (v & 0xff)).append((char) ((v >> 8) & 0xff));
    }

    private static void le32(StringBuilder b, int v) {
        le16(b, v & 0xffff);
        le16(b, (v >> 16) & 0xffff);
    }

    /** Great-circle distance in metres (haversine, mean Earth radius). */
    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
