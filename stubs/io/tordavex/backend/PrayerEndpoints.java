// Stand-in for the app's backend: the prayer-times endpoints. The calendar (the prayer-times API
// the app asks for a month) and the yearly times of the Balkan cities are computed from the
// coordinates and settings (PrayerTimesCalculator); the city list and the downloadable adhans come
// from the seed file prayer.json.
package io.tordavex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PrayerEndpoints implements BackendServer.Module {

    /** The Balkan cities' times: Muslim World League, standard asr, angle-based rule. */
    static final int CITY_METHOD = 3;

    @Override
    public void register(BackendServer server) {
        BackendStore store = server.store();
        JsonObject seed = BackendServer.readSeed("prayer").getAsJsonObject();
        store.seed("prayerCities", seed.get("cities"));
        store.seed("adhans", seed.get("adhans"));

        // A month of times for coordinates, as the prayer-times calendar API answers.
        server.route("GET", "calendar", request -> {
            double latitude = Double.parseDouble(request.query("latitude", "0"));
            double longitude = Double.parseDouble(request.query("longitude", "0"));
            java.time.LocalDate today = java.time.LocalDate.now();
            int month = Integer.parseInt(request.query("month", String.valueOf(today.getMonthValue())));
            int year = Integer.parseInt(request.query("year", String.valueOf(today.getYear())));
            return BackendServer.Response.json(PrayerTimesCalculator.calendar(latitude, longitude,
                    request.query("timezonestring", "UTC"), month, year,
                    Integer.parseInt(request.query("method", "3")),
                    Integer.parseInt(request.query("school", "0")),
                    Integer.parseInt(request.query("latitudeAdjustmentMethod", "3"))));
        });

        // The cities of one Balkan country, for the city picker.
        server.route("GET", "PrayerTimes/cities", request -> {
            String country = request.query("country", "");
            JsonArray cities = new JsonArray();
            for (JsonObject city : store.list("prayerCities")) {
                if (country.isEmpty() || country.equalsIgnoreCase(city.get("country_id").getAsString())) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("city_id", city.get("city_id").getAsString());
                    answer.addProperty("city_name", city.get("city_name").getAsString());
                    answer.addProperty("country_id", city.get("country_id").getAsString());
                    cities.add(answer);
                }
            }
            return BackendServer.Response.json(cities);
        });

        // A whole year of times for one Balkan city.
        server.route("GET", "PrayerTimes", request -> {
            JsonObject city = store.find("prayerCities", "city_id", request.query("cityId", ""));
            if (city == null) {
                return BackendServer.Response.status(404, "Unknown city");
            }
            int year = Integer.parseInt(request.query("year", String.valueOf(java.time.LocalDate.now().getYear())));
            List<Object> days = new ArrayList<>();
            for (int month = 1; month <= 12; month++) {
                Map<String, Object> calendar = PrayerTimesCalculator.calendar(city.get("latitude").getAsDouble(),
                        city.get("longitude").getAsDouble(), city.get("zone").getAsString(), month, year, CITY_METHOD, 0, 3);
                days.addAll((List<?>) calendar.get("data"));
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("code", "200");
            response.put("status", "OK");
            response.put("data", days);
            return BackendServer.Response.json(response);
        });

        // The adhan recordings that can be downloaded.
        server.route("GET", "PrayerTimes/adhan", request -> {
            JsonArray adhans = new JsonArray();
            for (JsonElement adhan : store.list("adhans")) {
                adhans.add(adhan);
            }
            return BackendServer.Response.json(adhans);
        });
        // An adhan's recording: a short placeholder sound.
        server.route("GET", "PrayerTimes/adhan/{file}", request -> new BackendServer.Response(200, FeaturePadEndpoints.placeholderSound()));
    }
}
