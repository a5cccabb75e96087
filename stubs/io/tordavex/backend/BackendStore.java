// Stand-in for the app's backend: the data the backend stand-in holds, in named collections of
// JSON objects (seeded content and what the app sent). Handlers run one at a time.
package io.tordavex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendStore {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Integer> counters = new LinkedHashMap<>();

    /** The collection of that name (created empty on first use). */
    public List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first object of the collection whose field equals value, or null. */
    public JsonObject find(String collection, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : list(collection)) {
            JsonElement v = o.get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) return o;
        }
        return null;
    }

    /** Adds the objects of a seed file's array to the collection. */
    public void seed(String collection, JsonElement array) {
        if (array == null || !array.isJsonArray()) return;
        for (JsonElement e : array.getAsJsonArray()) list(collection).add(e.getAsJsonObject());
    }

    /** The next number of a counter (1, 2, 3 ...). */
    public int next(String counter) {
        int n = counters.getOrDefault(counter, 0) + 1;
        counters.put(counter, n);
        return n;
    }
}
