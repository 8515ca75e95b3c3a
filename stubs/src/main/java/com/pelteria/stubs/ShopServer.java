// Stands in for the shop's web service (WS_HOST = http://HOST:PORT/webservices/) that the app calls through
// Retrofit and AQuery: an in-memory shop seeded from shop-data.json, plus placeholder PNG images under /media/.
package com.pelteria.stubs;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ShopServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    private final JsonObject seed;
    private final String cur;
    private final Map<String, JsonObject> products = new LinkedHashMap<>(), customers = new LinkedHashMap<>(),
            carts = new HashMap<>(), addresses = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), quotes = new HashMap<>();
    private final Map<String, Map<String, Integer>> wishlists = new HashMap<>();
    private final Map<String, List<JsonObject>> reviews = new HashMap<>();
    final List<JsonObject> contacts = new ArrayList<>(), quoteRequests = new ArrayList<>(), mails = new ArrayList<>();
    private int seq = 1000;

    /** One request: its form/query fields and the Host it was sent to. */
    static class Req {
        final Map<String, String> f = new HashMap<>();
        String host;

        String s(String k) { String v = f.get(k); return v == null ? "" : v; }

        JsonObject json(String k) {
            try { return JsonParser.parseString(s(k)).getAsJsonObject(); } catch (RuntimeException e) { return new JsonObject(); }
        }
    }

    private ShopServer(HttpServer http) throws IOException {
        this.http = http;
        try (Reader r = new InputStreamReader(ShopServer.class.getResourceAsStream("/shop-data.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        cur = seed.get("currency").getAsString();
        for (JsonElement e : seed.getAsJsonArray("products")) products.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("customers")) customers.put(str(e, "id"), e.getAsJsonObject().deepCopy());
        routes();
        http.createContext("/", this::handle);
        http.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Shop server at http://127.0.0.1:" + s.port() + "/webservices/");
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/media/")) {
            body = png(path.substring(7));
            type = "image/png";
        } else {
            Req r = new Req();
            r.host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:" + port());
            form(ex.getRequestURI().getRawQuery(), r.f);
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), r.f);
            String key = path.replaceFirst("^/webservices/", "").replaceAll("/+$", "");
            Function<Req, JsonObject> h = path.startsWith("/webservices/") ? routes.get(key) : null;
            JsonObject reply;
            if (h == null) reply = err(404, "Unknown service " + path);
            else synchronized (this) {
                try { reply = h.apply(r); } catch (RuntimeException e) { reply = err(1, "Request not understood: " + e); }
            }
            body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** A 48x48 PNG in one solid colour picked from the name. */
    static byte[] png(String name) {
        int c = name.hashCode() * 0x9E3779B1, w = 48;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++) {
                int o = y * (1 + 3 * w) + 1 + 3 * x;
                raw[o] = (byte) (64 + ((c >> 16) & 127));
                raw[o + 1] = (byte) (64 + ((c >> 8) & 127));
                raw[o + 2] = (byte) (64 + (c & 127));
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length, v = (int) crc.getValue();
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonObject ok(String msg, Object... kv) {
        JsonObject j = o(kv);
        j.addProperty("errorcode", 0);
        j.addProperty("msg", msg);
        return j;
    }

    static JsonObject err(int code, String msg) { return o("errorcode", code, "msg", msg); }

    static String str(JsonElement e, String k) {
        JsonElement v = e.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static <T> JsonArray arr(Iterable<T> items, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static int num(String s) {
        try { return (int) Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    String money(double v) { return cur + String.format(Locale.US, "%.2f", v); }

    /** A price as the bundle screen reads it, "Rs. 1,250.50" (BundleProductFragment.calculateSubTotal). */
    static String rupees(double v) { return String.format(Locale.US, "Rs. %,.2f", v); }

    String img(Req r, String name) { return "http://" + r.host + "/media/" + name + ".png"; }

    String id() { return String.valueOf(++seq); }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()); }

    // ---------------------------------------------------------------- catalogue views

    double price(JsonObject p) { return p.has("special") ? p.get("special").getAsDouble() : p.get("price").getAsDouble(); }

    boolean inStock(JsonObject p) { return p.get("stock").getAsInt() > 0; }

    String percentOff(JsonObject p) {
        return p.has("special") ? "" + Math.round(100 - 100 * p.get("special").getAsDouble() / p.get("price").getAsDouble()) : null;
    }

    String brandName(JsonObject p) {
        for (JsonElement b : seed.getAsJsonArray("brands")) if (str(b, "id").equals(str(p, "brand"))) return str(b, "name");
        return "false";
    }

    String rating(JsonObject p) {
        List<JsonObject> rs = reviews.getOrDefault(str(p, "id"), List.of());
        if (rs.isEmpty()) return str(p, "rating");
        double sum = 0;
        for (JsonObject r : rs) sum += num(str(r, "rating"));
        return String.valueOf(Math.round(sum / rs.size()));
    }

    /** Product row of a list (LatestProduct keys). */
    JsonObject row(JsonObject p, Req r) {
        String off = percentOff(p);
        return o("productid", str(p, "id"), "name", str(p, "name"), "image", img(r, "product" + str(p, "id")),
                "instock", inStock(p) ? "1" : "0", "options", "no", "price", money(p.get("price").getAsDouble()),
                "specialprice", off == null ? null : money(price(p)), "percentoff", off, "specialpriceflag", off == null ? null : "Yes",
                "custom_price_flag", p.has("quote") ? 0 : 1, "isParent", p.has("grouped") ? 1 : 0, "sku", str(p, "sku"),
                "rating", rating(p), "brand", brandName(p), "quantity", str(p, "stock"), "weight", str(p, "weight"), "shipping_label", "false");
    }

    /** Product row of the search reply (SearchProduct keys). */
    JsonObject searchRow(JsonObject p, Req r) {
        JsonObject j = row(p, r);
        j.add("productname", j.remove("name"));
        j.add("thumbnail", j.remove("image"));
        j.add("associated_products", new JsonArray());
        j.remove("rating");
        return j;
    }

    JsonObject detail(JsonObject p, Req r) {
        String off = percentOff(p);
        return o("productid", str(p, "id"), "productname", str(p, "name"), "sku", str(p, "sku"),
                "isParent", p.has("grouped") ? 1 : 0, "average_rating", rating(p).isEmpty() ? null : rating(p),
                "shippinglabel", p.has("label") ? str(p, "label") : "false",
                "percentoff", off, "instock", inStock(p), "custom_price_flag", p.has("quote") ? 0 : 1,
                "link", "http://" + r.host + "/product/" + str(p, "sku").toLowerCase(Locale.ROOT),
                "price", money(p.get("price").getAsDouble()), "specialprice", off == null ? null : money(price(p)),
                "description", str(p, "description"), "short_description", str(p, "short"),
                "baseimage", img(r, "product" + str(p, "id")),
                "associated_products", arr(refs(p, "grouped"), a -> o("productid", str(a, "id"), "name", str(a, "name"),
                        "sku", str(a, "sku"), "price", money(price(a)), "image", img(r, "product" + str(a, "id")),
                        "rating", rating(a), "grit", str(a, "grit"), "custom_price_flag", a.has("quote") ? 0 : 1)),
                "upsell_products", arr(refs(p, "upsell"), u -> o("productid", str(u, "id"), "productname", str(u, "name"),
                        "baseimage", img(r, "product" + str(u, "id")), "sku", str(u, "sku"),
                        "custom_price_flag", u.has("quote") ? 0 : 1, "price", money(price(u)))));
    }

    List<JsonObject> refs(JsonObject p, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (p.has(k)) for (JsonElement e : p.getAsJsonArray(k)) l.add(products.get(e.getAsString()));
        return l;
    }

    boolean inCategory(JsonObject p, String cat) {
        if (str(p, "cat").equals(cat)) return true;
        for (JsonObject c : list(seed.getAsJsonArray("categories")))
            if (str(c, "id").equals(cat)) for (JsonObject ch : list(c.getAsJsonArray("children"))) if (str(ch, "id").equals(str(p, "cat"))) return true;
        return false;
    }

    /** Price band filter, then one page (page_num absent = everything) with total_count. */
    JsonObject page(List<JsonObject> ps, Req r) {
        double min = r.s("min_price").isEmpty() ? 0 : num(r.s("min_price"));
        String max = r.s("max_price");
        ps.removeIf(p -> price(p) < min || !(max.isEmpty() || max.equalsIgnoreCase("above") || price(p) <= num(max)));
        int size = seed.get("pageSize").getAsInt(), pageNo = Math.max(1, num(r.s("page_num")));
        List<JsonObject> shown = r.s("page_num").isEmpty() ? ps : ps.subList(Math.min(ps.size(), (pageNo - 1) * size), Math.min(ps.size(), pageNo * size));
        if (shown.isEmpty()) return o("errorcode", 1, "msg", "No product found.", "total_count", ps.size(), "data", new JsonArray());
        return ok("Success", "total_count", ps.size(), "data", arr(shown, p -> row(p, r)));
    }

    List<JsonObject> catalogue() { return new ArrayList<>(products.values()); }

    JsonArray categoryTree(boolean named, Req r) {
        return arr(list(seed.getAsJsonArray("categories")), c -> {
            JsonArray ch = arr(list(c.getAsJsonArray("children")), x -> o("category_id", str(x, "id"), "category_name", str(x, "name")));
            return named ? o("category_id", str(c, "id"), "category_name", str(c, "name"), "children", ch)
                    : o("id", str(c, "id"), "name", str(c, "name"), "image", "category" + str(c, "id") + ".png", "children", ch);
        });
    }

    // ---------------------------------------------------------------- accounts, carts, orders

    JsonObject customer(String id) { return customers.get(id); }

    JsonObject byEmail(String email) {
        for (JsonObject c : customers.values()) if (str(c, "email").equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    String groupName(JsonObject c) { return str(c, "group").equals("2") ? "Wholesaler" : "End Customer"; }

    String countryName(String code) {
        for (JsonObject c : list(seed.getAsJsonArray("countries"))) if (str(c, "code").equalsIgnoreCase(code)) return str(c, "name");
        return code;
    }

    /** The open cart of that id, or null (unknown, or closed by an order). */
    JsonObject openCart(String id) {
        JsonObject c = carts.get(id);
        return c != null && c.get("open").getAsBoolean() ? c : null;
    }

    JsonObject customerCart(String customerId) {
        if (customerId.isEmpty()) return null;
        for (JsonObject c : carts.values()) if (c.get("open").getAsBoolean() && str(c, "customer").equals(customerId)) return c;
        return null;
    }

    /** The open cart of that id, else the customer's, else a new one; null when that id's cart was ordered. */
    JsonObject cartFor(String cartId, String customerId) {
        JsonObject c = openCart(cartId);
        if (c == null && carts.containsKey(cartId)) return null;
        if (c == null) c = customerCart(customerId);
        if (c == null) {
            c = o("id", id(), "customer", customerId, "open", true, "items", new JsonArray());
            carts.put(str(c, "id"), c);
        }
        if (str(c, "customer").isEmpty() && customer(customerId) != null) c.addProperty("customer", customerId);
        return c;
    }

    /** Adds qty of a product to the cart; returns an error text or null. */
    String addLine(JsonObject cart, String productId, int qty) {
        JsonObject p = products.get(productId);
        if (p == null) return "Product not found.";
        if (qty <= 0) return "Please enter a valid quantity.";
        if (p.has("grouped")) return "Please choose the items of " + str(p, "name") + ".";
        for (JsonObject l : list(cart.getAsJsonArray("items")))
            if (str(l, "product_id").equals(productId)) {
                if (l.get("qty").getAsInt() + qty > p.get("stock").getAsInt()) return str(p, "name") + " is out of stock.";
                l.addProperty("qty", l.get("qty").getAsInt() + qty);
                return null;
            }
        if (qty > p.get("stock").getAsInt()) return str(p, "name") + " is out of stock.";
        cart.getAsJsonArray("items").add(o("item_id", id(), "product_id", productId, "qty", qty));
        return null;
    }

    JsonObject line(JsonObject cart, String itemId) {
        for (JsonObject l : list(cart.getAsJsonArray("items"))) if (str(l, "item_id").equals(itemId)) return l;
        return null;
    }

    /** subtotal, discount, shipping, grand total of a cart. */
    double[] totals(JsonObject cart) {
        double sub = 0, disc = 0;
        for (JsonObject l : list(cart.getAsJsonArray("items"))) sub += price(products.get(str(l, "product_id"))) * l.get("qty").getAsInt();
        for (JsonObject c : list(seed.getAsJsonArray("coupons")))
            if (str(c, "code").equalsIgnoreCase(str(cart, "coupon")))
                disc = Math.min(sub, c.has("percent") ? sub * c.get("percent").getAsDouble() / 100 : c.get("amount").getAsDouble());
        JsonObject sh = seed.getAsJsonObject("shipping");
        double ship = sub == 0 || sub - disc >= sh.get("freeAbove").getAsDouble() ? 0 : sh.get("amount").getAsDouble();
        return new double[]{sub, disc, ship, sub - disc + ship};
    }

    int count(JsonObject cart) {
        return cart == null ? 0 : cart.getAsJsonArray("items").size();
    }

    String addressLine(JsonObject a) {
        return str(a, "first_name") + " " + str(a, "last_name") + ", " + str(a, "street") + ", " + str(a, "city") + ", "
                + str(a, "state") + " " + str(a, "postcode") + ", " + countryName(str(a, "country")) + ", " + str(a, "mobile_no");
    }

    String addressHtml(JsonObject a) { return addressLine(a).replace(", ", "<br/>"); }

    JsonObject addressFields(Req r, JsonObject a) {
        for (String k : new String[]{"first_name", "last_name", "street", "city", "country", "state", "postcode", "mobile_no", "billing", "shipping"})
            a.addProperty(k, r.s(k).trim());
        return a;
    }

    String missingAddressField(JsonObject a) {
        for (String k : new String[]{"first_name", "last_name", "street", "city", "country", "postcode", "mobile_no"})
            if (str(a, k).isEmpty()) return "Please enter " + k.replace('_', ' ') + ".";
        return null;
    }

    void defaults(JsonObject a) {
        for (String k : new String[]{"billing", "shipping"})
            if (str(a, k).equals("1"))
                for (JsonObject other : addresses.values())
                    if (other != a && str(other, "customer").equals(str(a, "customer"))) other.addProperty(k, "0");
    }

    JsonObject order(String id) { return orders.get(id); }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // ---- accounts
        routes.put("customer/register", r -> {
            String email = r.s("email_id").trim();
            if (byEmail(email) != null) return err(1, "Already registered user.");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || r.s("password").length() < 6 || r.s("first_name").trim().isEmpty())
                return err(2, "Please enter a valid name, email and a password of at least 6 characters.");
            String id = id();
            customers.put(id, o("id", id, "email", email, "password", r.s("password"), "firstname", r.s("first_name").trim(),
                    "middlename", r.s("middle_name").trim(), "lastname", r.s("last_name").trim(),
                    "group", r.s("user_type").equals("2") ? "2" : "1", "company", r.s("company"), "street", r.s("street")));
            return ok("You have been registered successfully.", "data", o("entity_id", id));
        });
        routes.put("customer/login", r -> {
            JsonObject c = byEmail(r.s("email_id"));
            if (c == null) return err(2, "Invalid email or password.");
            if (!str(c, "password").equals(r.s("password"))) return err(3, "Invalid email or password.");
            JsonObject cart = customerCart(str(c, "id"));
            return ok("Success", "data", o("entity_id", str(c, "id"), "firstname", str(c, "firstname"), "lastname", str(c, "lastname"),
                    "group_id", str(c, "group"), "cust_group", groupName(c), "shoppingcartid", cart == null ? null : str(cart, "id")));
        });
        routes.put("customer/forgotpassword", r -> {
            JsonObject c = byEmail(r.s("email_id"));
            if (c == null) return err(2, "This email is not registered with our system.");
            mails.add(o("to", str(c, "email"), "subject", "Reset your password"));
            return ok("A password reset link has been sent to " + str(c, "email") + ".");
        });
        routes.put("customer/getuserprofile", r -> {
            JsonObject c = customer(r.s("user_id"));
            if (c == null) return err(1, "Customer not found.");
            return ok("Success", "data", o("entity_id", str(c, "id"), "firstname", str(c, "firstname"), "middlename", str(c, "middlename"),
                    "lastname", str(c, "lastname"), "email", str(c, "email"), "telephone", str(c, "telephone"), "city", str(c, "city"),
                    "state", str(c, "state"), "country", c.has("country") ? countryName(str(c, "country")) : "false",
                    "street", str(c, "street"), "pincode", str(c, "pincode"), "group_id", str(c, "group"),
                    "cust_group", groupName(c), "company", str(c, "company")));
        });
        routes.put("customer/edituserprofile", r -> {
            JsonObject c = customer(r.s("user_id"));
            if (c == null) return err(1, "Customer not found.");
            JsonObject other = byEmail(r.s("email_id"));
            if (other != null && other != c) return err(2, "This email is already used by another account.");
            if (r.s("first_name").trim().isEmpty() || !r.s("email_id").contains("@")) return err(1, "Please enter your name and email.");
            String[][] map = {{"first_name", "firstname"}, {"middle_name", "middlename"}, {"last_name", "lastname"}, {"email_id", "email"},
                    {"telephone", "telephone"}, {"country", "country"}, {"city", "city"}, {"state", "state"}, {"street", "street"},
                    {"pincode", "pincode"}, {"company", "company"}};
            for (String[] m : map) c.addProperty(m[1], r.s(m[0]).trim());
            if (r.s("user_type").matches("[12]")) c.addProperty("group", r.s("user_type"));
            return ok("Profile updated successfully.");
        });
        routes.put("customer/changepassword", r -> {
            JsonObject c = customer(r.s("user_id"));
            if (c == null) return err(1, "Customer not found.");
            if (!str(c, "password").equals(r.s("old_password"))) return err(2, "Incorrect old password.");
            if (r.s("new_password").length() < 6) return err(1, "The new password must have at least 6 characters.");
            c.addProperty("password", r.s("new_password"));
            return ok("Password changed successfully.");
        });

        // ---- home, categories, content
        routes.put("product/getHomesliderimages", r -> ok("Success", "data",
                arr(list(seed.getAsJsonArray("slider")), s -> o("image", img(r, str(s, "image")), "title", str(s, "title")))));
        routes.put("product/getTopLevelCategories", r -> ok("Success", "data", categoryTree(false, r)));
        routes.put("product/getcategories", r -> ok("Success", "data", categoryTree(false, r)));
        routes.put("product/getallcategories", r -> ok("Success", "data", categoryTree(true, r)));
        routes.put("product/getHighLevelCategories", r -> ok("Success", "data",
                arr(list(seed.getAsJsonArray("categories")), c -> o("id", str(c, "id"), "name", str(c, "name")))));
        routes.put("product/getCmsPageData", r -> {
            JsonObject page = seed.getAsJsonObject("cms").getAsJsonObject(r.s("page_id"));
            if (page == null) return o("errorcode", 1, "msg", "Page not found.", "Title", "", "data", "");
            return ok("Success", "Title", str(page, "title"), "data", str(page, "html"));
        });
        routes.put("product/getstoreinfo", r -> ok("Success", "data", seed.getAsJsonObject("store")));
        routes.put("product/savecontact", r -> {
            if (r.s("name").trim().isEmpty() || !r.s("email").contains("@") || r.s("comment").trim().isEmpty())
                return err(1, "Please enter your name, email and message.");
            JsonObject c = o("id", id(), "date", today());
            for (String k : new String[]{"company", "name", "email", "telephone", "city", "comment"}) c.addProperty(k, r.s(k));
            contacts.add(c);
            return ok("Contact request submitted successfully.");
        });
        routes.put("product/getblogdetails", r -> {
            for (JsonObject b : list(seed.getAsJsonArray("blogs")))
                if (str(b, "id").equals(r.s("id")))
                    return ok("Success", "data", arr(List.of(b), x -> o("id", str(x, "id"), "name", str(x, "name"), "date", str(x, "date"),
                            "posted_by", str(x, "posted_by"), "content", str(x, "content"), "image", img(r, "blog" + str(x, "id")))));
            return err(1, "Blog not found.");
        });
        routes.put("product/getalldiscounts", r -> ok("Success", "data", arr(list(seed.getAsJsonArray("discounts")),
                d -> o("discount_id", str(d, "id"), "discount_title", str(d, "title"),
                        "total_products", "" + d.getAsJsonArray("products").size(), "discount_image", img(r, "discount" + str(d, "id"))))));
        routes.put("product/getpromotions", r -> ok("Success", "data", arr(list(seed.getAsJsonArray("promotions")),
                p -> o("promotion_id", str(p, "id"), "promotion_name", str(p, "name"), "description", str(p, "description"),
                        "promotion_image", img(r, "promotion" + str(p, "id"))))));
        routes.put("product/getallbrands", r -> ok("Success", "data", arr(list(seed.getAsJsonArray("brands")),
                b -> o("brand_id", str(b, "id"), "name", str(b, "name"), "base_image", img(r, "brand" + str(b, "id"))))));
        routes.put("product/getbundleproducts", r -> ok("Success", "data", arr(refs(seed, "bundles"), p -> {
            JsonObject j = searchRow(p, r);
            j.addProperty("price", rupees(p.get("price").getAsDouble()));
            if (percentOff(p) == null) { j.remove("specialprice"); } else { j.addProperty("specialprice", rupees(price(p))); }
            j.addProperty("shipping_label", false);
            return j;
        })));

        // ---- product lists, detail, reviews
        routes.put("product/getallproducts", r -> {
            List<JsonObject> ps = catalogue();
            if (!r.s("brand_id").isEmpty()) ps.removeIf(p -> !str(p, "brand").equals(r.s("brand_id")));
            else ps.removeIf(p -> !inCategory(p, r.s("category_id")));
            return page(ps, r);
        });
        routes.put("product/getHomepageBlocks", r -> {
            String block = r.s("id");
            if (block.equals("3")) return ok("Success", "data", arr(list(seed.getAsJsonArray("blogs")), b -> o("id", str(b, "id"),
                    "name", str(b, "name"), "date", str(b, "date"), "posted_by", str(b, "posted_by"),
                    "short_content", str(b, "short_content"), "image", img(r, "blog" + str(b, "id")))));
            List<JsonObject> ps = catalogue();
            if (block.equals("1")) ps.sort((a, b) -> b.get("views").getAsInt() - a.get("views").getAsInt());
            else if (block.equals("2")) Collections.reverse(ps);
            else if (block.equals("4")) {
                ps.removeIf(p -> !p.has("special"));
                // a discount's id in category_id lists that discount's products
                for (JsonObject d : list(seed.getAsJsonArray("discounts"))) if (str(d, "id").equals(r.s("category_id"))) return page(refs(d, "products"), r);
            }
            else return err(1, "No product found.");
            if (!r.s("category_id").isEmpty()) ps.removeIf(p -> !inCategory(p, r.s("category_id")));
            return page(ps, r);
        });
        routes.put("product/productsearch", r -> {
            String q = r.s("product_name").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> ps = catalogue();
            ps.removeIf(p -> q.isEmpty() || !(str(p, "name") + " " + str(p, "sku")).toLowerCase(Locale.ROOT).contains(q));
            JsonObject j = page(ps, r);
            if (j.get("errorcode").getAsInt() == 0) j.add("data", arr(list(j.getAsJsonArray("data")), x -> searchRow(products.get(str(x, "productid")), r)));
            return j;
        });
        routes.put("product/productdetails", r -> {
            JsonObject p = products.get(r.s("product_id"));
            if (p == null) return err(1, "Product not found.");
            p.addProperty("views", p.get("views").getAsInt() + 1);
            return ok("Success", "data", o("product", detail(p, r), "customoptions", p.get("options")));
        });
        routes.put("product/getRelatedProducts", r -> {
            JsonObject p = products.get(r.s("product_id"));
            List<JsonObject> rel = p == null ? List.of() : refs(p, "related");
            return rel.isEmpty() ? o("errorcode", 1, "msg", "No related products.", "data", new JsonArray()) : ok("Success", "data", arr(rel, x -> row(x, r)));
        });
        routes.put("product/listProductReview", r -> {
            List<JsonObject> rs = new ArrayList<>(reviews.getOrDefault(r.s("product_id"), List.of()));
            Collections.reverse(rs);
            return rs.isEmpty() ? err(1, "No reviews yet.") : ok("Success", "data", arr(rs, x -> x));
        });
        routes.put("product/saveProductReview", r -> {
            if (!products.containsKey(r.s("product_id"))) return err(1, "Product not found.");
            int stars = num(r.s("stars"));
            if (stars < 1 || stars > 5 || r.s("title").trim().isEmpty() || r.s("detail").trim().isEmpty() || r.s("nickname").trim().isEmpty())
                return err(1, "Please give a rating, a nickname, a summary and a review.");
            reviews.computeIfAbsent(r.s("product_id"), k -> new ArrayList<>()).add(o("title", r.s("title").trim(), "detail", r.s("detail").trim(),
                    "rating", "" + stars, "name", r.s("nickname").trim(), "date", today().substring(0, 10), "customer_id", r.s("customer_id")));
            return ok("Thank you, your review has been submitted.");
        });

        // ---- cart
        routes.put("checkout/addtocart", r -> {
            JsonObject d = r.json("productdetails");
            if (!d.has("qty")) return err(1, "Please enter a valid quantity.");
            JsonObject cart = cartFor(str(d, "shoppingcartid"), str(d, "customerid"));
            if (cart == null) return err(1, "This cart has already been ordered.");
            String e = addLine(cart, str(d, "productid"), num(str(d, "qty")));
            return e != null ? err(1, e) : ok("Item added to cart successfully.", "data", o("shoppingcartid", str(cart, "id")));
        });
        routes.put("checkout/addtocartgroup", r -> {
            JsonObject d = r.json("productdetails");
            List<JsonObject> lines = list(d.getAsJsonArray("products"));
            lines.removeIf(l -> num(str(l, "qty")) == 0);
            if (lines.isEmpty()) return err(1, "Please select at least one item.");
            JsonObject cart = cartFor(str(d, "shoppingcartid"), str(d, "customerid"));
            if (cart == null) return err(1, "This cart has already been ordered.");
            JsonArray before = cart.getAsJsonArray("items").deepCopy();
            for (JsonObject l : lines) {
                String e = addLine(cart, str(l, "productid"), num(str(l, "qty")));
                if (e != null) { cart.add("items", before); return err(1, e); }
            }
            return ok("Items added to cart successfully.", "data", o("shoppingcartid", str(cart, "id")));
        });
        routes.put("Checkout/cartItemCount", r -> ok("Success", "data", "" + count(openCart(r.s("cart_id")))));
        routes.put("checkout/mycart", r -> {
            JsonObject cart = openCart(r.s("cart_id"));
            if (cart == null) cart = customerCart(r.s("customer_id"));
            if (cart == null || cart.getAsJsonArray("items").size() == 0) return o("errorcode", 1, "msg", "Error");
            double[] t = totals(cart);
            Set<String> inCart = new HashSet<>(), cross = new LinkedHashSet<>();
            List<JsonObject> items = list(cart.getAsJsonArray("items"));
            for (JsonObject l : items) inCart.add(str(l, "product_id"));
            for (JsonObject l : items) for (JsonObject x : refs(products.get(str(l, "product_id")), "crosssell")) if (!inCart.contains(str(x, "id"))) cross.add(str(x, "id"));
            return ok("Success", "shoppingcartid", str(cart, "id"), "subtotal", money(t[0]), "shippingamount", money(t[2]),
                    "discount_amount", money(t[1]), "tax_amount", money(0), "including_tax_amount", money(t[3]),
                    "excluding_tax_amount", money(t[3]), "tax_label", "", "coupon_code", str(cart, "coupon"),
                    "crosssell_products", arr(cross, x -> o("product_id", x, "product_name", str(products.get(x), "name"), "image", img(r, "product" + x))),
                    "data", o("items", arr(items, l -> {
                        JsonObject p = products.get(str(l, "product_id"));
                        return o("item_id", str(l, "item_id"), "product_id", str(p, "id"), "product_name", str(p, "name"), "sku", str(p, "sku"),
                                "image", img(r, "product" + str(p, "id")), "subtotal", money(price(p) * l.get("qty").getAsInt()),
                                "price", money(price(p)), "quantity", l.get("qty").getAsInt(), "weight", str(p, "weight"),
                                "brand", brandName(p), "shipping_label", "false");
                    })));
        });
        routes.put("checkout/editcartitem", r -> {
            JsonObject d = r.json("productdetails"), cart = openCart(str(d, "shoppingcartid"));
            JsonObject l = cart == null ? null : line(cart, str(d, "itemid"));
            if (l == null) return err(1, "Cart item not found.");
            int qty = num(str(d, "qty"));
            if (qty <= 0) return err(1, "Please enter a valid quantity.");
            if (qty > products.get(str(l, "product_id")).get("stock").getAsInt()) return err(1, "Requested quantity is not available.");
            l.addProperty("qty", qty);
            return ok("Cart updated.", "data", o("shoppingcartid", str(cart, "id")));
        });
        routes.put("checkout/removecartitem", r -> {
            JsonObject cart = openCart(r.s("cart_id")), l = cart == null ? null : line(cart, r.s("item_id"));
            if (l == null || !str(l, "product_id").equals(r.s("product_id"))) return err(1, "Cart item not found.");
            cart.getAsJsonArray("items").remove(l);
            return ok("Item deleted successfully.");
        });
        routes.put("checkout/addcoupon", r -> {
            JsonObject cart = openCart(r.s("cart_id"));
            if (cart == null || cart.getAsJsonArray("items").size() == 0) return err(1, "Your cart is empty.");
            for (JsonObject c : list(seed.getAsJsonArray("coupons")))
                if (str(c, "code").equalsIgnoreCase(r.s("couponcode").trim())) {
                    cart.addProperty("coupon", str(c, "code"));
                    return ok("Coupon code \"" + str(c, "code") + "\" was applied.", "data", "" + count(cart));
                }
            return err(1, "Coupon code \"" + r.s("couponcode") + "\" is not valid.");
        });

        // ---- wishlist
        routes.put("product/addToWishlist", r -> {
            if (customer(r.s("customer_id")) == null) return err(1, "Please log in to use the wishlist.");
            if (!products.containsKey(r.s("product_id")) || num(r.s("qty")) <= 0) return err(1, "Item not added to Wishlist.");
            wishlists.computeIfAbsent(r.s("customer_id"), k -> new LinkedHashMap<>()).put(r.s("product_id"), num(r.s("qty")));
            return ok("Item added to Wishlist");
        });
        routes.put("product/addtowishlistgroup", r -> {
            JsonObject d = r.json("productdetails");
            List<JsonObject> lines = list(d.getAsJsonArray("products"));
            lines.removeIf(l -> num(str(l, "qty")) <= 0 || !products.containsKey(str(l, "productid")));
            if (customer(str(d, "customerid")) == null || lines.isEmpty()) return err(1, "Item not added to Wishlist.");
            for (JsonObject l : lines) wishlists.computeIfAbsent(str(d, "customerid"), k -> new LinkedHashMap<>()).put(str(l, "productid"), num(str(l, "qty")));
            return ok("Item added to Wishlist");
        });
        routes.put("product/addtowishlist", r -> {
            JsonObject cart = openCart(r.s("cart_id")), l = cart == null ? null : line(cart, r.s("item_id"));
            if (customer(r.s("customer_id")) == null) return err(1, "Please log in to use the wishlist.");
            if (l == null || !str(l, "product_id").equals(r.s("product_id"))) return err(1, "Cart item not found.");
            wishlists.computeIfAbsent(r.s("customer_id"), k -> new LinkedHashMap<>()).put(r.s("product_id"), l.get("qty").getAsInt());
            cart.getAsJsonArray("items").remove(l);
            return ok("Item moved to wishlist.", "data", "" + count(cart));
        });
        routes.put("product/showWishlist", r -> {
            Map<String, Integer> w = wishlists.getOrDefault(r.s("customer_id"), Map.of());
            if (w.isEmpty()) return err(1, "Your wishlist is empty.");
            return ok("Success", "data", arr(w.keySet(), id -> {
                JsonObject p = products.get(id), j = row(p, r);
                j.addProperty("quantity", w.get(id));
                return j;
            }));
        });
        routes.put("product/removeWishlistProduct", r -> {
            Map<String, Integer> w = wishlists.getOrDefault(r.s("customer_id"), new HashMap<>());
            if (w.remove(r.s("product_id")) == null) return err(1, "Item is not in your wishlist.");
            return ok("Item removed from wishlist.");
        });

        // ---- quotes
        routes.put("addmobilequote", r -> {
            JsonObject d = r.json("data");
            JsonObject p = products.get(str(d, "product_id"));
            int qty = num(str(d, "qty"));
            if (p == null || qty <= 0) return err(1, "Please choose a product and a quantity.");
            JsonObject q = quotes.get(str(d, "quote_id"));
            if (q == null || q.get("submitted").getAsBoolean()) {
                q = o("id", id(), "submitted", false, "items", new JsonArray());
                quotes.put(str(q, "id"), q);
            }
            JsonObject line = null;
            for (JsonObject l : list(q.getAsJsonArray("items"))) if (str(l, "product_id").equals(str(p, "id"))) line = l;
            if (line != null) line.addProperty("qty", line.get("qty").getAsInt() + qty);
            else q.getAsJsonArray("items").add(o("item_id", id(), "product_id", str(p, "id"), "qty", qty));
            return ok("Product added successfully in quote list.", "data", o("quote_id", str(q, "id")));
        });
        routes.put("getmobilequote", r -> {
            JsonObject q = quotes.get(r.s("quote_id"));
            if (q == null || q.get("submitted").getAsBoolean() || q.getAsJsonArray("items").size() == 0) return err(1, "Your quote list is empty.");
            return ok("Success", "data", arr(list(q.getAsJsonArray("items")), l -> {
                JsonObject p = products.get(str(l, "product_id"));
                return o("item_id", str(l, "item_id"), "productid", str(p, "id"), "name", str(p, "name"), "qty", str(l, "qty"),
                        "image", img(r, "product" + str(p, "id")), "rating", rating(p));
            }));
        });
        routes.put("deletemobilequote", r -> {
            for (JsonObject q : quotes.values()) {
                JsonObject l = line(q, r.s("item_id"));
                if (l != null && !q.get("submitted").getAsBoolean()) {
                    q.getAsJsonArray("items").remove(l);
                    return ok("Item removed from quote.");
                }
            }
            return err(1, "Quote item not found.");
        });
        routes.put("addquote", r -> {
            JsonObject d = r.json("data"), q = quotes.get(str(d, "quote_id"));
            if (q == null || q.get("submitted").getAsBoolean() || q.getAsJsonArray("items").size() == 0) return err(1, "Your quote list is empty.");
            if (str(d, "name").trim().isEmpty() || !str(d, "email").contains("@")) return err(1, "Please enter your name and email.");
            JsonObject qitems = d.has("qitems") && d.get("qitems").isJsonObject() ? d.getAsJsonObject("qitems") : new JsonObject();
            for (JsonObject l : list(q.getAsJsonArray("items")))
                if (qitems.has(str(l, "product_id"))) l.addProperty("qty", num(qitems.get(str(l, "product_id")).getAsString()));
            q.addProperty("submitted", true);
            JsonObject req = o("quote_id", str(q, "id"), "items", q.getAsJsonArray("items"), "date", today());
            for (String k : new String[]{"name", "phone", "email", "company", "msg"}) req.addProperty(k, str(d, k));
            quoteRequests.add(req);
            return ok("Your quote request has been submitted.");
        });

        // ---- addresses
        routes.put("checkout/getcountry", r -> ok("Success", "data",
                arr(list(seed.getAsJsonArray("countries")), c -> o("name", str(c, "name"), "code", str(c, "code")))));
        routes.put("checkout/getstates", r -> {
            for (JsonObject c : list(seed.getAsJsonArray("countries")))
                if (str(c, "code").equalsIgnoreCase(r.s("country_id")))
                    return ok("Success", "data", arr(c.getAsJsonArray("states"), s -> o("code", s.getAsString(), "name", s.getAsString())));
            return err(1, "No states found.");
        });
        routes.put("checkout/getmultipleaddresses", r -> {
            List<JsonObject> mine = new ArrayList<>(addresses.values());
            mine.removeIf(a -> !str(a, "customer").equals(r.s("customer_id")));
            return mine.isEmpty() ? err(1, "No address found.")
                    : ok("Success", "data", arr(mine, a -> o("address_id", str(a, "id"), "address", addressLine(a))));
        });
        routes.put("checkout/getaddressdetails", r -> {
            JsonObject a = addresses.get(r.s("address_id"));
            if (a == null) return err(1, "Address not found.");
            JsonObject j = a.deepCopy();
            j.add("address_id", j.remove("id"));
            j.remove("customer");
            return ok("Success", "data", arr(List.of(j), x -> x));
        });
        routes.put("checkout/addaddress", r -> {
            if (customer(r.s("customer_id")) == null) return err(1, "Please log in to add an address.");
            JsonObject a = addressFields(r, o("id", id(), "customer", r.s("customer_id")));
            String e = missingAddressField(a);
            if (e != null) return err(1, e);
            addresses.put(str(a, "id"), a);
            defaults(a);
            return ok("Address added successfully.", "data", o("address_id", str(a, "id")));
        });
        routes.put("checkout/editaddress", r -> {
            JsonObject a = addresses.get(r.s("address_id"));
            if (a == null || !str(a, "customer").equals(r.s("customer_id"))) return err(1, "Can't update address.");
            JsonObject b = addressFields(r, a.deepCopy());
            String e = missingAddressField(b);
            if (e != null) return err(1, e);
            addresses.put(str(a, "id"), b);
            defaults(b);
            return ok("Address updated successfully.");
        });
        routes.put("checkout/removeaddress", r ->
                addresses.remove(r.s("address_id")) == null ? err(1, "Address not found.") : ok("Address deleted successfully."));

        // ---- checkout and orders
        routes.put("checkout/onestepcheckout", r -> {
            JsonObject cart = openCart(r.s("cart_id"));
            if (cart == null || cart.getAsJsonArray("items").size() == 0) return err(1, "Your cart is empty.");
            double[] t = totals(cart);
            return ok("Success", "data", o("paymentmethods", seed.getAsJsonArray("paymentmethods"),
                    "orderitems", arr(list(cart.getAsJsonArray("items")), l -> {
                        JsonObject p = products.get(str(l, "product_id"));
                        return o("name", str(p, "name"), "sku", str(p, "sku"), "price", money(price(p)), "qty", l.get("qty").getAsInt(),
                                "rowtotal", money(price(p) * l.get("qty").getAsInt()));
                    }), "subtotal", money(t[0]), "discount", money(t[1]), "shippingamount", money(t[2]), "grandtotal", money(t[3])));
        });
        routes.put("checkout/saveorder", r -> {
            JsonObject d = r.json("checkoutdetails"), cart = openCart(r.s("cart_id"));
            JsonObject c = customer(str(d, "customer_id"));
            if (cart == null || cart.getAsJsonArray("items").size() == 0) return err(2, "Your cart is empty.");
            if (c == null) return err(2, "Please log in to place an order.");
            JsonObject bill = addresses.get(str(d, "billing_id")), ship = addresses.get(str(d, "shipping_id"));
            if (bill == null || ship == null || !str(bill, "customer").equals(str(c, "id")) || !str(ship, "customer").equals(str(c, "id")))
                return err(1, "Your selected address is not in proper format.");
            String method = d.has("payment") && d.get("payment").isJsonObject() ? str(d.getAsJsonObject("payment"), "method") : "";
            String title = null;
            for (JsonObject m : list(seed.getAsJsonArray("paymentmethods"))) if (str(m, "code").equals(method)) title = str(m, "title");
            if (title == null) return err(2, "Please select a payment method.");
            List<JsonObject> items = list(cart.getAsJsonArray("items"));
            for (JsonObject l : items) {
                JsonObject p = products.get(str(l, "product_id"));
                if (l.get("qty").getAsInt() > p.get("stock").getAsInt()) return err(2, str(p, "name") + " is out of stock.");
            }
            double[] t = totals(cart);
            String id = String.valueOf(orders.size() + 1), no = String.valueOf(100000001 + orders.size());
            JsonArray lines = new JsonArray();
            for (JsonObject l : items) {
                JsonObject p = products.get(str(l, "product_id"));
                int q = l.get("qty").getAsInt();
                p.addProperty("stock", p.get("stock").getAsInt() - q);
                lines.add(o("product_id", str(p, "id"), "product_name", str(p, "name"), "sku", str(p, "sku"), "qty", q,
                        "price_exc_tax", money(price(p)), "price_inc_tax", money(price(p)), "subtotal_exc_tax", money(price(p) * q),
                        "subtotal_inc_tax", money(price(p) * q), "tax_percent", "0", "tax_amount", money(0), "shipped", "0"));
            }
            orders.put(id, o("id", id, "no", no, "customer", str(c, "id"), "email", str(c, "email"), "status", "pending", "date", today(),
                    "scheduled_date", str(d, "scheduled_date"), "delivery_note", str(d, "delivery_note"), "payment", title,
                    "billing", bill.deepCopy(), "shipping", ship.deepCopy(), "items", lines, "subtotal", t[0], "discount", t[1],
                    "shippingamount", t[2], "grandtotal", t[3]));
            cart.addProperty("open", false);
            return ok("Order placed successfully.", "data", o("order_id", id, "order_no", no));
        });
        routes.put("customer/userorders", r -> {
            List<JsonObject> mine = new ArrayList<>(orders.values());
            mine.removeIf(x -> !str(x, "customer").equals(r.s("user_id")));
            Collections.reverse(mine);
            return mine.isEmpty() ? err(1, "You have placed no orders.") : ok("Success", "data", arr(mine, x -> {
                JsonObject s = x.getAsJsonObject("shipping");
                return o("order_id", str(x, "id"), "order_no", str(x, "no"), "date", str(x, "date"), "scheduled_date", str(x, "scheduled_date"),
                        "order_total", money(x.get("grandtotal").getAsDouble()), "ship_to", str(s, "first_name") + " " + str(s, "last_name"),
                        "order_status", str(x, "status"), "shipping_address", o("street", str(s, "street"), "region", str(s, "state"),
                                "city", str(s, "city"), "postcode", str(s, "postcode"), "telephone", str(s, "mobile_no")));
            }));
        });
        routes.put("checkout/cancelorder", r -> {
            JsonObject x = order(r.s("order_id"));
            if (x == null) return err(1, "Order not found.");
            if (!str(x, "status").equals("pending")) return err(1, "This order can no longer be cancelled.");
            x.addProperty("status", "canceled");
            for (JsonObject l : list(x.getAsJsonArray("items"))) {
                JsonObject p = products.get(str(l, "product_id"));
                p.addProperty("stock", p.get("stock").getAsInt() + l.get("qty").getAsInt());
            }
            return ok("Order #" + str(x, "no") + " has been cancelled.");
        });
        routes.put("customer/userorderdetails", r -> {
            JsonObject x = order(r.s("order_id"));
            if (x == null || !(r.s("order_no").isEmpty() || r.s("order_no").equals(str(x, "no")))) return err(1, "Order not found.");
            return ok("Success", "data", o("realorderid", str(x, "no"), "orderdate", str(x, "date"), "status", str(x, "status"),
                    "scheduled_date", str(x, "scheduled_date"), "delivery_note", str(x, "delivery_note"),
                    "shipping_address", addressHtml(x.getAsJsonObject("shipping")), "billing_address", addressHtml(x.getAsJsonObject("billing")),
                    "zip_code", str(x.getAsJsonObject("shipping"), "postcode"), "payment_method", str(x, "payment"),
                    "items_ordered", x.getAsJsonArray("items"), "subtotal_exc_tax", money(x.get("subtotal").getAsDouble()),
                    "subtotal_inc_tax", money(x.get("subtotal").getAsDouble()), "tot_tax", money(0),
                    "tot_exc_tax", money(x.get("grandtotal").getAsDouble()), "discount_total", money(x.get("discount").getAsDouble()),
                    "shipping_amount", money(x.get("shippingamount").getAsDouble()), "grand_total", money(x.get("grandtotal").getAsDouble()),
                    "upcrest_invoice_no", "", "upcrest_invoice_no_all_invoices", new JsonArray()));
        });
        routes.put("product/trackorder", r -> {
            for (JsonObject x : orders.values())
                if (str(x, "no").equals(r.s("order_id").trim()) && str(x, "email").equalsIgnoreCase(r.s("email").trim()))
                    return ok("Success", "data", o("id", str(x, "id"), "order_no", str(x, "no"), "status", str(x, "status"),
                            "items", arr(list(x.getAsJsonArray("items")), l -> o("sku", str(l, "sku")))));
            return err(1, "No order found for this order id and email.");
        });
    }
}
