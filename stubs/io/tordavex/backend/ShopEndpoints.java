// Stand-in for the app's backend: the shop endpoints of ShopApi (products, photos, comments,
// categories, shop pages, search, the shop profile, username check and profile save, saved
// items, offers, promotions). It stores what the app sends in BackendStore collections
// ("products", "comments", "offers", "promotions", per-user likes/saves/searches) and answers from
// them; content starts from shop.json. The viewer is the request's userId (header or query).
package io.tordavex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopEndpoints implements BackendServer.Module {

    static final int PAGE_SIZE = 10;
    static final int COMMENTS_PAGE_SIZE = 10;
    static final int PREVIEW_COMMENTS = 3;
    static final int STATUS_SOLD = 4;
    static final int STATUS_REMOVED = 5;
    static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9._]{3,20}");

    private BackendStore store;
    private JsonObject seed;

    @Override
    public void register(BackendServer server) {
        store = server.store();
        seed = BackendServer.readSeed("shop").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("sellers")) store.list("users").add(e.getAsJsonObject().deepCopy());
        store.seed("products", seed.get("products"));
        store.seed("comments", seed.get("comments"));
        store.seed("categories", seed.get("categories"));
        store.seed("pages", seed.get("pages"));
        for (int i = 0; i < store.list("products").size(); i++) store.next("product");
        for (int i = 0; i < store.list("comments").size(); i++) store.next("comment");

        // ---- products
        server.route("GET", "shopproduct/product/details", r -> {
            JsonObject product = product(r.query("productId", ""));
            if (product == null || num(product, "statusId") == STATUS_REMOVED) return BackendServer.Response.status(404, "No product");
            String viewer = r.userId();
            rememberViewed(viewer, num(product, "id"));
            JsonObject answer = new JsonObject();
            answer.add("details", forViewer(product, viewer));
            answer.add("sellerWithProducts", seller(product));
            answer.addProperty("owner", viewer != null && viewer.equals(str(product, "userId")));
            JsonArray preview = new JsonArray();
            List<JsonObject> top = topComments(num(product, "id"));
            for (int i = 0; i < Math.min(PREVIEW_COMMENTS, top.size()); i++) preview.add(withChildren(top.get(i)));
            answer.add("comments", preview);
            return BackendServer.Response.json(answer);
        });
        server.route("GET", "shopproduct/product", r -> {
            JsonObject product = product(r.query("productId", ""));
            return product == null ? BackendServer.Response.status(404, "No product") : BackendServer.Response.json(product);
        });
        server.route("POST", "shopproduct/product", r -> {
            JsonObject product = r.json().getAsJsonObject();
            if (r.userId() == null) return BackendServer.Response.status(401, "Sign in");
            product.addProperty("id", store.next("product"));
            product.addProperty("userId", r.userId());
            product.addProperty("statusId", 0);
            product.addProperty("currencySymbol", symbol(num(product, "currencyId")));
            store.list("products").add(product);
            return BackendServer.Response.json(product);
        });
        server.route("PUT", "shopproduct/product", r -> {
            JsonObject changes = r.json().getAsJsonObject();
            JsonObject product = product(String.valueOf(num(changes, "id")));
            if (product == null) return BackendServer.Response.status(404, "No product");
            if (!str(product, "userId").equals(r.userId())) return BackendServer.Response.status(403, "Not your product");
            for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("userId") && !e.getKey().equals("imageList")
                        && !e.getKey().equals("statusId")) product.add(e.getKey(), e.getValue());
            }
            product.addProperty("currencySymbol", symbol(num(product, "currencyId")));
            return BackendServer.Response.json(product);
        });
        // Photos: new files are parts named by their slot, kept photos are slot -> url, removed urls.
        server.route("PUT", "shopProduct/product/images", r -> {
            Map<String, List<String[]>> parts = multipart(r);
            JsonObject product = product(first(parts, "productId"));
            if (product == null) return BackendServer.Response.status(404, "No product");
            if (!str(product, "userId").equals(r.userId())) return BackendServer.Response.status(403, "Not your product");
            Map<Integer, String> slots = new java.util.TreeMap<>();
            for (Map.Entry<String, List<String[]>> e : parts.entrySet()) {
                if (!e.getKey().matches("\\d+")) continue;
                for (String[] part : e.getValue()) {
                    String url = part[0] != null
                            ? saveFile(r, "photos/" + num(product, "id") + "-" + store.next("photo") + ".jpg", part[1])
                            : part[1];
                    slots.put(Integer.parseInt(e.getKey()), url);
                }
            }
            JsonArray images = new JsonArray();
            for (Map.Entry<Integer, String> slot : slots.entrySet()) {
                JsonObject image = new JsonObject();
                image.addProperty("container_id", images.size());
                image.addProperty("url", slot.getValue());
                image.addProperty("thumb_url", slot.getValue());
                images.add(image);
            }
            product.add("imageList", images);
            return BackendServer.Response.json(null);
        });
        server.route("PUT", "shopProduct/product/like/{id}", r -> toggle(r, "likes", "like"));
        server.route("PUT", "shopProduct/product/save/{id}", r -> toggle(r, "saves", "save"));
        server.route("PUT", "shopProduct/product/status", r -> {
            JsonObject product = product(r.query("id", ""));
            if (product == null) return BackendServer.Response.status(404, "No product");
            if (!str(product, "userId").equals(r.userId())) return BackendServer.Response.status(403, "Not your product");
            String status = r.query("status", "");
            if (status.equals("sold")) product.addProperty("statusId", STATUS_SOLD);
            else if (status.equals("removed")) product.addProperty("statusId", STATUS_REMOVED);
            else return BackendServer.Response.status(400, "Unknown status");
            return BackendServer.Response.json(null);
        });
        server.route("GET", "shopProduct/product/history/{id}", r -> {
            JsonObject product = product(r.query("productId", ""));
            JsonObject reason = new JsonObject();
            reason.addProperty("id", Integer.parseInt(r.pathParams.get("id")));
            reason.addProperty("description", product == null || str(product, "rejectionReason").isEmpty()
                    ? "The photos do not show the item." : str(product, "rejectionReason"));
            reason.addProperty("response_url", seed.get("rejectionUrl").getAsString());
            return BackendServer.Response.json(reason);
        });

        // ---- comments
        server.route("GET", "shopProduct/product/comments", r -> {
            List<JsonObject> top = topComments(Integer.parseInt(r.query("productId", "0")));
            int page = Integer.parseInt(r.query("pageNumber", "0"));
            JsonArray answer = new JsonArray();
            for (int i = page * COMMENTS_PAGE_SIZE; i < Math.min(top.size(), (page + 1) * COMMENTS_PAGE_SIZE); i++) {
                answer.add(withChildren(top.get(i)));
            }
            return BackendServer.Response.json(answer);
        });
        server.route("POST", "shopProduct/product/comment", r -> {
            JsonObject comment = r.json().getAsJsonObject();
            JsonObject user = user(r.userId());
            if (user == null) return BackendServer.Response.status(401, "Sign in");
            comment.addProperty("id", store.next("comment"));
            comment.addProperty("user_id", r.userId());
            comment.addProperty("username", str(user, "username"));
            comment.addProperty("image_url", str(user, "image_url"));
            comment.addProperty("created_at", LocalDate.now().toString());
            store.list("comments").add(comment);
            return BackendServer.Response.json(withChildren(comment));
        });
        server.route("DELETE", "shopProduct/product/comment", r -> {
            JsonObject comment = store.find("comments", "id", r.query("id", ""));
            JsonObject product = product(r.query("productId", ""));
            if (comment == null || product == null) return BackendServer.Response.status(404, "No comment");
            String viewer = r.userId();
            if (!str(comment, "user_id").equals(viewer) && !str(product, "userId").equals(viewer)) {
                return BackendServer.Response.status(403, "Not your comment");
            }
            int id = num(comment, "id");
            store.list("comments").removeIf(c -> num(c, "id") == id || num(c, "reply_parent_id") == id);
            return BackendServer.Response.json(null);
        });

        // ---- categories, pages, search
        // Uploaded product photos and avatars.
        server.route("GET", "shop/photos/{name}", r -> file("photos/" + r.pathParams.get("name")));
        server.route("GET", "shop/avatars/{name}", r -> file("avatars/" + r.pathParams.get("name")));
        server.route("GET", "shop/categories", r -> {
            boolean all = Boolean.parseBoolean(r.query("addAllSubCategoriesItem", "false"));
            JsonArray answer = new JsonArray();
            for (JsonObject c : store.list("categories")) {
                JsonObject copy = c.deepCopy();
                if (all && copy.getAsJsonArray("items").size() > 0) {
                    JsonObject everything = new JsonObject();
                    everything.addProperty("id", 0);
                    everything.addProperty("name", "All");
                    copy.getAsJsonArray("items").add(everything);
                }
                answer.add(copy);
            }
            return BackendServer.Response.json(answer);
        });
        server.route("GET", "shop/page/{pageId}", r -> {
            JsonObject page = store.find("pages", "id", r.pathParams.get("pageId"));
            if (page == null) return BackendServer.Response.status(404, "No page");
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject p : store.list("products")) {
                if (num(p, "statusId") != 0) continue;
                if (page.has("categoryId") && num(p, "categoryId") != num(page, "categoryId")) continue;
                products.add(p);
            }
            return BackendServer.Response.json(shopPage(str(page, "id"), str(page, "title"), products,
                    Integer.parseInt(r.query("pageNumber", "1"))));
        });
        server.route("PUT", "shop/profile/page", r -> {
            JsonObject request = r.json().getAsJsonObject();
            String shopUser = str(request, "userId");
            boolean own = shopUser.equals(r.userId());
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject p : store.list("products")) {
                if (!str(p, "userId").equals(shopUser) || num(p, "statusId") == STATUS_REMOVED) continue;
                if (!own && num(p, "statusId") != 0) continue;
                products.add(p);
            }
            return BackendServer.Response.json(shopPage(str(request, "pageId"), null, products, Math.max(1, num(request, "pageNumber"))));
        });
        server.route("PUT", "shop/search/page", r -> {
            JsonObject request = r.json().getAsJsonObject();
            String text = str(request, "search").toLowerCase(Locale.ROOT);
            if (!text.isEmpty()) {
                JsonArray searches = perUser("searches", r.userId());
                searches.remove(new com.google.gson.JsonPrimitive(text));
                searches.add(text);
            }
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject p : store.list("products")) {
                if (num(p, "statusId") != 0) continue;
                if ((str(p, "title") + " " + str(p, "description")).toLowerCase(Locale.ROOT).contains(text)) products.add(p);
            }
            return BackendServer.Response.json(shopPage(str(request, "pageId"), null, products, Math.max(1, num(request, "pageNumber"))));
        });
        server.route("GET", "shop/search/page/history", r -> {
            List<JsonObject> viewed = new ArrayList<>();
            for (JsonElement id : perUser("viewed", r.userId())) {
                JsonObject p = product(id.getAsString());
                if (p != null && num(p, "statusId") == 0) viewed.add(0, p);
            }
            JsonObject page = shopPage(null, null, viewed, 1);
            JsonArray history = new JsonArray();
            JsonArray searches = perUser("searches", r.userId());
            for (int i = searches.size() - 1; i >= 0; i--) history.add(searches.get(i));
            page.add("searchHistory", history);
            return BackendServer.Response.json(page);
        });
        server.route("PUT", "shop/search/clear", r -> {
            if (Boolean.parseBoolean(r.query("searches", "false"))) clear(perUser("searches", r.userId()));
            if (Boolean.parseBoolean(r.query("products", "false"))) clear(perUser("viewed", r.userId()));
            return BackendServer.Response.json(null);
        });

        // ---- shop profile and the user's own profile
        server.route("GET", "shop/profile/details", r -> {
            String id = r.query("profileId", "");
            JsonObject user = user(id);
            if (user == null) user = store.find("users", "username", id);
            if (user == null) return BackendServer.Response.status(404, "No user");
            JsonObject answer = new JsonObject();
            answer.addProperty("user_id", str(user, "user_id"));
            answer.addProperty("image_url", str(user, "image_url"));
            answer.addProperty("username", str(user, "username"));
            answer.addProperty("display_name", displayName(user));
            answer.addProperty("avg_reviews", user.has("avg_reviews") ? user.get("avg_reviews").getAsDouble() : 0);
            answer.addProperty("reviews_no", num(user, "reviews_no"));
            int items = 0;
            for (JsonObject p : store.list("products")) {
                if (str(p, "userId").equals(str(user, "user_id")) && num(p, "statusId") == 0) items++;
            }
            answer.addProperty("items_no", items);
            answer.addProperty("location_full_address", str(user, "location_full_address"));
            answer.addProperty("bio", str(user, "bio"));
            return BackendServer.Response.json(answer);
        });
        server.route("GET", "User/details", r -> {
            JsonObject user = user(r.query("userId", r.userId()));
            if (user == null) return BackendServer.Response.status(404, "No user");
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "ok");
            answer.add("data", user);
            return BackendServer.Response.json(answer);
        });
        // 200: the name is free (or already the caller's); 409: taken; 400: not 3-20 letters, digits, . or _.
        server.route("PUT", "User/username/{username}", r -> {
            String name = r.pathParams.get("username");
            if (!USERNAME.matcher(name).matches()) return BackendServer.Response.status(400, "Invalid username");
            JsonObject owner = null;
            for (JsonObject u : store.list("users")) if (name.equalsIgnoreCase(str(u, "username"))) owner = u;
            if (owner != null && !str(owner, "user_id").equals(r.userId())) return BackendServer.Response.status(409, "Username taken");
            if (Boolean.parseBoolean(r.query("save", "false"))) {
                JsonObject me = user(r.userId());
                if (me != null) me.addProperty("username", name);
            }
            return BackendServer.Response.json(null);
        });
        server.route("PUT", "User/profile", r -> {
            Map<String, List<String[]>> parts = multipart(r);
            JsonObject user = user(first(parts, "user_id"));
            if (user == null) user = user(r.userId());
            if (user == null) return BackendServer.Response.status(404, "No user");
            String username = first(parts, "username");
            if (username != null) {
                if (!USERNAME.matcher(username).matches()) return BackendServer.Response.status(400, "Invalid username");
                for (JsonObject u : store.list("users")) {
                    if (u != user && username.equalsIgnoreCase(str(u, "username"))) return BackendServer.Response.status(409, "Username taken");
                }
            }
            for (String key : new String[]{"username", "email", "store_name", "first_name", "last_name", "bio",
                    "location_full_address", "location_state", "location_country_name", "location_country_code",
                    "location_city", "location_zip"}) {
                String value = first(parts, key);
                if (value != null) user.addProperty(key, value);
            }
            for (String key : new String[]{"location_latitude", "location_longitude"}) {
                String value = first(parts, key);
                if (value != null && !value.isEmpty()) user.addProperty(key, Double.parseDouble(value));
            }
            String currency = first(parts, "currency_id");
            if (currency != null && currency.matches("\\d+")) user.addProperty("currency_id", Integer.parseInt(currency));
            List<String[]> image = parts.get("");
            if (image != null && image.get(0)[0] != null) {
                user.addProperty("image_url", saveFile(r, "avatars/" + str(user, "user_id") + "-" + store.next("avatar") + ".jpg", image.get(0)[1]));
            }
            return BackendServer.Response.json(user);
        });

        // ---- saved items: the saved shop products form one collection
        server.route("GET", "savedItems/collections", r -> {
            JsonArray answer = new JsonArray();
            List<JsonObject> saved = savedProducts(r.userId());
            if (!saved.isEmpty()) {
                JsonObject collection = new JsonObject();
                collection.addProperty("id", 1);
                collection.addProperty("title", "Shop");
                collection.addProperty("no_of_items", saved.size());
                collection.addProperty("saved_type_id", 1);
                collection.addProperty("image_url", firstImage(saved.get(0)));
                answer.add(collection);
            }
            return BackendServer.Response.json(answer);
        });
        server.route("GET", "savedItems", r -> {
            List<JsonObject> saved = savedProducts(r.userId());
            int page = Math.max(1, Integer.parseInt(r.query("pageNumber", "1")));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(saved.size(), page * PAGE_SIZE); i++) {
                JsonObject p = saved.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(num(p, "id")));
                item.addProperty("item_id", String.valueOf(num(p, "id")));
                item.addProperty("type_id", 1);
                item.addProperty("title", str(p, "title"));
                item.addProperty("description", str(p, "description"));
                item.addProperty("image_url", firstImage(p));
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("pageNumber", page);
            answer.addProperty("hasMore", page * PAGE_SIZE < saved.size());
            answer.add("items", items);
            return BackendServer.Response.json(answer);
        });

        // ---- offers: one thread per product and buyer
        server.route("PUT", "Offers/getList", r -> {
            JsonObject request = r.json().getAsJsonObject();
            JsonObject product = product(str(request, "productId"));
            if (product == null) return BackendServer.Response.status(404, "No product");
            String viewer = r.userId();
            JsonObject offer = request.has("offerId") && !request.get("offerId").isJsonNull()
                    ? store.find("offers", "offerId", str(request, "offerId")) : null;
            if (offer == null && !viewer.equals(str(product, "userId"))) {
                for (JsonObject o : store.list("offers")) {
                    if (num(o, "productId") == num(product, "id") && viewer.equals(str(o, "buyerId"))) offer = o;
                }
            }
            boolean adds = !str(request, "text").isEmpty() || (request.has("price") && !request.get("price").isJsonNull());
            if (offer == null && adds) {
                offer = new JsonObject();
                offer.addProperty("offerId", "offer-" + store.next("offer"));
                offer.addProperty("productId", num(product, "id"));
                offer.addProperty("buyerId", viewer);
                offer.add("messages", new JsonArray());
                store.list("offers").add(offer);
            }
            if (offer == null) return BackendServer.Response.status(404, "No offer");
            if (adds) {
                JsonObject sender = user(viewer);
                JsonObject message = new JsonObject();
                message.addProperty("id", store.next("offerMessage"));
                message.addProperty("product_id", num(product, "id"));
                message.addProperty("product_title", str(product, "title"));
                message.addProperty("product_currency_symbol", str(product, "currencySymbol"));
                message.addProperty("buyer_id", viewer);
                message.addProperty("buyer_username", sender == null ? viewer : str(sender, "username"));
                message.addProperty("text", str(request, "text"));
                message.add("price", request.has("price") ? request.get("price") : JsonNull.INSTANCE);
                offer.getAsJsonArray("messages").add(message);
                product.addProperty("offer_id", str(offer, "offerId"));
            }
            return BackendServer.Response.json(offer);
        });

        // ---- promotions
        server.route("POST", "Promotion", r -> {
            JsonObject request = r.json().getAsJsonObject();
            JsonObject product = product(String.valueOf(num(request, "productId")));
            if (product == null) return BackendServer.Response.status(404, "No product");
            if (!str(product, "userId").equals(r.userId())) return BackendServer.Response.status(403, "Not your product");
            int days = Math.max(1, num(request, "days"));
            JsonObject promotion = new JsonObject();
            promotion.addProperty("id", store.next("promotion"));
            promotion.addProperty("productId", num(product, "id"));
            promotion.addProperty("userId", r.userId());
            promotion.addProperty("title", str(product, "title"));
            promotion.addProperty("imageUrl", firstImage(product));
            promotion.addProperty("days", days);
            promotion.addProperty("views", 0);
            promotion.addProperty("clicks", 0);
            promotion.addProperty("active", true);
            promotion.addProperty("startDate", LocalDate.now().toString());
            promotion.addProperty("endDate", LocalDate.now().plusDays(days).toString());
            store.list("promotions").add(promotion);
            product.addProperty("is_promoted", true);
            product.addProperty("promotion_id", num(promotion, "id"));
            return BackendServer.Response.json(true);
        });
        server.route("GET", "Promotion", r -> {
            String active = r.query("activePromotions", null);
            JsonArray answer = new JsonArray();
            for (JsonObject p : store.list("promotions")) {
                if (!str(p, "userId").equals(r.userId())) continue;
                if (active != null && Boolean.parseBoolean(active) != p.get("active").getAsBoolean()) continue;
                answer.add(p);
            }
            return BackendServer.Response.json(answer);
        });
        server.route("GET", "Promotion/{id}", r -> {
            JsonObject promotion = store.find("promotions", "id", r.pathParams.get("id"));
            return promotion == null ? BackendServer.Response.status(404, "No promotion") : BackendServer.Response.json(promotion);
        });
        server.route("PUT", "Promotion/cancel/{id}", r -> {
            JsonObject promotion = store.find("promotions", "id", r.pathParams.get("id"));
            if (promotion == null) return BackendServer.Response.status(404, "No promotion");
            if (!str(promotion, "userId").equals(r.userId())) return BackendServer.Response.status(403, "Not your promotion");
            promotion.addProperty("active", false);
            JsonObject product = product(String.valueOf(num(promotion, "productId")));
            if (product != null) product.addProperty("is_promoted", false);
            return BackendServer.Response.json(true);
        });
    }

    // ---- helpers

    private JsonObject product(String id) {
        return id == null ? null : store.find("products", "id", id);
    }

    private JsonObject user(String id) {
        return id == null ? null : store.find("users", "user_id", id);
    }

    /** The product as the viewer sees it: liked, saved, hearts and comments counted. */
    private JsonObject forViewer(JsonObject product, String viewer) {
        JsonObject copy = product.deepCopy();
        String id = String.valueOf(num(product, "id"));
        copy.addProperty("liked", contains(perUser("likes", viewer), id));
        copy.addProperty("saved", contains(perUser("saves", viewer), id));
        int hearts = 0;
        for (JsonObject u : store.list("users")) if (contains(perUser("likes", str(u, "user_id")), id)) hearts++;
        copy.addProperty("noOfHearts", hearts);
        int comments = 0;
        for (JsonObject c : store.list("comments")) if (num(c, "product_id") == num(product, "id")) comments++;
        copy.addProperty("noOfComments", comments);
        String offerId = null;
        for (JsonObject o : store.list("offers")) {
            if (num(o, "productId") == num(product, "id") && str(o, "buyerId").equals(viewer)) offerId = str(o, "offerId");
        }
        copy.addProperty("offer_id", offerId);
        copy.addProperty("shareUrl", "http://127.0.0.1/appdl/shop-product-details?productId=" + id);
        return copy;
    }

    private JsonObject seller(JsonObject product) {
        JsonObject user = user(str(product, "userId"));
        JsonObject seller = new JsonObject();
        seller.addProperty("userId", str(product, "userId"));
        seller.addProperty("username", user == null ? "" : str(user, "username"));
        seller.addProperty("imageUrl", user == null ? "" : str(user, "image_url"));
        seller.addProperty("display_name", user == null ? "" : displayName(user));
        JsonArray others = new JsonArray();
        for (JsonObject p : store.list("products")) {
            if (p != product && str(p, "userId").equals(str(product, "userId")) && num(p, "statusId") == 0) {
                others.add(productImage(p));
            }
        }
        seller.add("products", others);
        return seller;
    }

    private JsonObject productImage(JsonObject p) {
        JsonObject image = new JsonObject();
        image.addProperty("id", String.valueOf(num(p, "id")));
        image.addProperty("title", str(p, "title"));
        image.addProperty("imageUrl", firstImage(p));
        image.addProperty("price", p.has("price") ? p.get("price").getAsDouble() : 0);
        image.addProperty("currencySymbol", str(p, "currencySymbol"));
        return image;
    }

    private JsonObject shopPage(String id, String title, List<JsonObject> products, int pageNumber) {
        JsonObject page = new JsonObject();
        page.addProperty("id", id);
        page.addProperty("title", title);
        page.addProperty("pageNumber", pageNumber);
        JsonArray list = new JsonArray();
        for (int i = (pageNumber - 1) * PAGE_SIZE; i < Math.min(products.size(), pageNumber * PAGE_SIZE); i++) {
            list.add(productImage(products.get(i)));
        }
        page.add("products", list);
        page.addProperty("hasMore", pageNumber * PAGE_SIZE < products.size());
        return page;
    }

    /** Top-level comments of a product, newest first. */
    private List<JsonObject> topComments(int productId) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : store.list("comments")) {
            if (num(c, "product_id") == productId && num(c, "reply_parent_id") <= 0) top.add(c);
        }
        top.sort(Comparator.comparingInt((JsonObject c) -> num(c, "id")).reversed());
        return top;
    }

    /** A comment with its replies (oldest first). */
    private JsonObject withChildren(JsonObject comment) {
        JsonObject copy = comment.deepCopy();
        JsonArray children = new JsonArray();
        for (JsonObject c : store.list("comments")) {
            if (num(comment, "reply_parent_id") <= 0 && num(c, "reply_parent_id") == num(comment, "id")) children.add(c);
        }
        copy.add("children", children);
        return copy;
    }

    private BackendServer.Response toggle(BackendServer.Request r, String collection, String param) {
        JsonObject product = product(r.pathParams.get("id"));
        if (product == null) return BackendServer.Response.status(404, "No product");
        JsonArray ids = perUser(collection, r.userId());
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(String.valueOf(num(product, "id")));
        ids.remove(id);
        if (Boolean.parseBoolean(r.query(param, "false"))) ids.add(id);
        return BackendServer.Response.json(null);
    }

    private List<JsonObject> savedProducts(String viewer) {
        List<JsonObject> saved = new ArrayList<>();
        for (JsonElement id : perUser("saves", viewer)) {
            JsonObject p = product(id.getAsString());
            if (p != null && num(p, "statusId") != STATUS_REMOVED) saved.add(p);
        }
        return saved;
    }

    private void rememberViewed(String viewer, int productId) {
        JsonArray viewed = perUser("viewed", viewer);
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(String.valueOf(productId));
        viewed.remove(id);
        viewed.add(id);
    }

    /** A per-user list kept in the collection (one entry per user). */
    private JsonArray perUser(String collection, String userId) {
        String key = userId == null ? "" : userId;
        JsonObject entry = store.find(collection, "userId", key);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("userId", key);
            entry.add("ids", new JsonArray());
            store.list(collection).add(entry);
        }
        return entry.getAsJsonArray("ids");
    }

    private static void clear(JsonArray array) {
        while (array.size() > 0) array.remove(0);
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static String firstImage(JsonObject product) {
        JsonArray images = product.has("imageList") && product.get("imageList").isJsonArray() ? product.getAsJsonArray("imageList") : null;
        return images == null || images.size() == 0 ? "" : str(images.get(0).getAsJsonObject(), "url");
    }

    private static String displayName(JsonObject user) {
        String store = str(user, "store_name");
        return !store.isEmpty() ? store : (str(user, "first_name") + " " + str(user, "last_name")).trim();
    }

    private static String symbol(int currencyId) {
        switch (currencyId) {
            case 2: return "$";
            case 3: return "£";
            case 4: return "₺";
            default: return "€";
        }
    }

    /** Multipart fields by name: {file name or null, text}. */
    private static Map<String, List<String[]>> multipart(BackendServer.Request r) {
        Map<String, List<String[]>> parts = new LinkedHashMap<>();
        String type = null;
        for (Map.Entry<String, String> h : r.headers.entrySet()) if (h.getKey().equalsIgnoreCase("Content-Type")) type = h.getValue();
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).trim();
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
        for (String block : new String(r.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = block.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = name.matcher(block.substring(0, split));
            if (!m.find()) continue;
            String value = block.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            // A file keeps its bytes (a char a byte); a field is UTF-8 text.
            if (m.group(2) == null) value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            parts.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(new String[]{m.group(2), value});
        }
        return parts;
    }

    /** Keeps an uploaded file (its bytes a char each) and answers the address it is served at. */
    private String saveFile(BackendServer.Request r, String path, String data) {
        JsonObject file = new JsonObject();
        file.addProperty("path", path);
        file.addProperty("data", Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.ISO_8859_1)));
        store.list("files").add(file);
        return "http://" + r.header("Host", "127.0.0.1:" + BackendServer.DEFAULT_PORT) + "/shop/" + path;
    }

    private BackendServer.Response file(String path) {
        JsonObject file = store.find("files", "path", path);
        return file == null ? BackendServer.Response.status(404, "No file")
                : new BackendServer.Response(200, Base64.getDecoder().decode(str(file, "data")));
    }

    private static String first(Map<String, List<String[]>> parts, String name) {
        List<String[]> values = parts.get(name);
        return values == null ? null : values.get(0)[1];
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static int num(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }
}
