// Stands in for the backend's database: in-memory tables of JSON rows, the accounts' passwords and
// session tokens, and a small plain seed (one account per role, two salons, a service catalogue).
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {

    /** Seeded accounts: email, password, first name, last name, user type. README lists them. */
    static final String[][] ACCOUNTS = {
            {"client@daltavik.test", "client123", "Cleo", "Client", "0"},
            {"freelancer@daltavik.test", "freelancer123", "Fay", "Freelancer", "2"},
            {"salon@daltavik.test", "salon123", "Sam", "Owner", "7"},
            {"artist@daltavik.test", "artist123", "Ari", "Artist", "6"},
    };

    static final long ACCESS_SECONDS = 3600;

    /** A 1x1 grey PNG, served for seeded pictures. */
    static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    private final Map<String, Map<Long, ObjectNode>> tables = new HashMap<>();
    final Map<Long, String> passwords = new HashMap<>();
    final Map<String, long[]> accessTokens = new HashMap<>();
    final Map<String, Long> refreshTokens = new HashMap<>();
    final Map<Long, byte[]> imageBytes = new HashMap<>();
    private long nextId = 100;

    Store() {
        seed();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static ObjectNode obj(Object... pairs) {
        ObjectNode node = BackendServer.JSON.createObjectNode();
        for (int i = 0; i < pairs.length; i += 2) {
            node.set((String) pairs[i], node(pairs[i + 1]));
        }
        return node;
    }

    static JsonNode node(Object value) {
        if (value instanceof JsonNode) {
            return (JsonNode) value;
        }
        if (value instanceof Collection) {
            ArrayNode array = BackendServer.JSON.createArrayNode();
            for (Object item : (Collection<?>) value) {
                array.add(node(item));
            }
            return array;
        }
        return BackendServer.JSON.valueToTree(value);
    }

    Map<Long, ObjectNode> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    long newId() {
        return nextId++;
    }

    ObjectNode add(String table, ObjectNode row) {
        if (row.path("id").asLong() == 0) {
            row.put("id", newId());
        }
        table(table).put(row.get("id").asLong(), row);
        return row;
    }

    ObjectNode get(String table, long id) {
        ObjectNode row = table(table).get(id);
        if (row == null) {
            throw new BackendServer.Fail(404, table + " " + id + " not found");
        }
        return row;
    }

    ObjectNode find(String table, long id) {
        return table(table).get(id);
    }

    List<ObjectNode> rows(String table, Predicate<ObjectNode> filter) {
        List<ObjectNode> result = new ArrayList<>();
        for (ObjectNode row : table(table).values()) {
            if (filter.test(row)) {
                result.add(row);
            }
        }
        return result;
    }

    List<ObjectNode> where(String table, String field, long value) {
        return rows(table, r -> r.path(field).asLong() == value);
    }

    ObjectNode remove(String table, long id) {
        ObjectNode row = table(table).remove(id);
        if (row == null) {
            throw new BackendServer.Fail(404, table + " " + id + " not found");
        }
        return row;
    }

    ObjectNode userByEmail(String email) {
        for (ObjectNode user : table("users").values()) {
            if (user.path("username").asText().equalsIgnoreCase(email == null ? "" : email.trim())) {
                return user;
            }
        }
        return null;
    }

    /** Issues a fresh access/refresh pair for the user as the cookies CookieUtils reads. */
    void issueTokens(BackendServer.Call call, long userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        long expires = now() + ACCESS_SECONDS;
        accessTokens.put(access, new long[]{userId, expires});
        refreshTokens.put(refresh, userId);
        call.setCookie("access_token", access);
        call.setCookie("refresh_token", refresh);
        call.setCookie("expiration_time", expires);
    }

    ObjectNode newUser(String email, String password, String first, String last, int type) {
        boolean pro = type != 0;
        ObjectNode user = add("users", obj("username", email, "firstName", first, "lastName", last,
                "phone", "", "rawUserType", type, "userTypeCode", type, "activated", true,
                "professional", pro, "business", type == 2 || type == 7, "master", type == 2 || type == 6,
                "salonAdmin", type == 7, "isPublic", pro, "isBookable", pro, "genderID", 0,
                "legalUnsigned", 0, "discountTotal", 0, "invitationStatus", 1));
        user.put("url", first.toLowerCase() + "-" + user.get("id").asLong());
        user.set("address", obj("id", 0, "address", "", "city", "", "state", "", "zip", ""));
        passwords.put(user.get("id").asLong(), password);
        return user;
    }

    ObjectNode newSalon(ObjectNode owner, String name, String phone, int type, String street, String zip) {
        ObjectNode salon = add("salons", obj("name", name, "phone", phone, "businessType", type,
                "ownerId", owner.get("id"), "isPublic", true, "isBookable", true));
        salon.put("url", name.toLowerCase().replaceAll("[^a-z0-9]+", "-") + "-" + salon.get("id").asLong());
        owner.put("salonID", salon.get("id").asLong());
        ObjectNode place = Places.byZip(zip);
        add("addresses", obj("salonId", salon.get("id"), "street", street, "suite", "",
                "city", place == null ? "" : place.get("city").asText(),
                "state", place == null ? "" : place.get("state").asText(), "zip", zip,
                "onLocation", false, "timezone", Api.ZONE.getId(), "index", 0));
        return salon;
    }

    long image() {
        long id = newId();
        imageBytes.put(id, PIXEL);
        return id;
    }

    /** A plain placeholder logo: a square of one colour, as a PNG. */
    static byte[] solid(int rgb) {
        java.awt.image.BufferedImage square = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                square.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(square, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private void seed() {
        String[][] categories = {{"1", "Hair"}, {"2", "Nails"}, {"3", "Makeup"}};
        // id, category, name, duration and processing in minutes (stored in seconds, the unit the app sends and formats), price
        String[][] services = {
                {"11", "1", "Haircut", "45", "0", "40"}, {"12", "1", "Color", "90", "30", "120"},
                {"13", "1", "Blowout", "30", "0", "35"}, {"21", "2", "Manicure", "30", "0", "25"},
                {"22", "2", "Pedicure", "45", "0", "35"}, {"31", "3", "Event makeup", "60", "0", "70"},
        };
        int num = 0;
        for (String[] c : categories) {
            // every seeded category takes gallery photos (the gallery's upload form offers only those)
            add("categories", obj("id", Long.parseLong(c[0]), "categoryID", Long.parseLong(c[0]), "categoryName", c[1],
                    "i18nKey", c[1], "num", ++num, "image", true));
        }
        for (String[] s : services) {
            add("services", obj("id", Long.parseLong(s[0]), "parentId", Integer.parseInt(s[1]), "i18nKey", s[2],
                    "num", ++num, "durationValue", Integer.parseInt(s[3]) * 60, "processingValue", Integer.parseInt(s[4]) * 60,
                    "defaultPrice", Integer.parseInt(s[5]), "allowZeroPrice", false, "image", false));
        }
        String[] brands = {"Aveda", "Redken", "OPI"};
        for (int i = 0; i < brands.length; i++) {
            add("brands", obj("id", i + 1, "name", brands[i]));
        }
        add("flags", obj("id", 1, "flag", "showEducation", "version", "2", "value", true));
        add("flags", obj("id", 2, "flag", "enableWhatFilters", "version", "2", "value", true));
        add("flags", obj("id", 3, "flag", "enableInformer", "version", "2", "value", false));
        add("legal", obj("id", 1, "legalId", 1, "type", "ua", "title", "User agreement", "version", "1",
                "date", 1577836800, "content", "Terms of use of the booking service."));
        add("legal", obj("id", 2, "legalId", 2, "type", "pa", "title", "Vendor agreement", "version", "1",
                "date", 1577836800, "content", "Terms for professionals who offer services."));
        add("legal", obj("id", 3, "legalId", 3, "type", "pp", "title", "Privacy policy", "version", "1",
                "date", 1577836800, "content", "How account data is kept and used."));

        List<ObjectNode> users = new ArrayList<>();
        for (String[] a : ACCOUNTS) {
            users.add(newUser(a[0], a[1], a[2], a[3], Integer.parseInt(a[4])));
        }
        ObjectNode freelancer = users.get(1);
        ObjectNode owner = users.get(2);
        ObjectNode artist = users.get(3);
        ObjectNode studio = newSalon(freelancer, "Fern Studio", "2125550101", 2, "12 Main St", "10001");
        ObjectNode salon = newSalon(owner, "Maple Salon", "2125550102", 7, "48 Oak Ave", "10003");
        artist.put("salonID", salon.get("id").asLong());
        for (ObjectNode user : users) {
            for (String[] l : new String[][]{{"1"}, {"2"}, {"3"}}) {
                add("signatures", obj("userId", user.get("id"), "legalId", Long.parseLong(l[0])));
            }
        }
        long[][] offer = {{11, 40}, {12, 120}, {21, 25}};
        for (ObjectNode s : new ObjectNode[]{studio, salon}) {
            for (long[] o : offer) {
                ObjectNode service = find("services", o[0]);
                add("salonServices", obj("salonId", s.get("id"), "serviceId", o[0], "price", o[1],
                        "durationValue", service.get("durationValue"), "processingValue", service.get("processingValue")));
            }
        }
        for (ObjectNode pro : new ObjectNode[]{freelancer, owner, artist}) {
            for (long[] o : offer) {
                add("artistServices", obj("userId", pro.get("id"), "serviceId", o[0], "price", o[1]));
            }
        }
        add("gallery", obj("salonId", studio.get("id"), "userId", freelancer.get("id"), "serviceId", 11,
                "imageId", image(), "priceLevel", 2, "brandId", 1));
        add("gallery", obj("salonId", salon.get("id"), "userId", artist.get("id"), "serviceId", 12,
                "imageId", image(), "priceLevel", 3, "brandId", 2));
        add("salonBrands", obj("salonId", studio.get("id"), "brandId", 1));
        add("salonBrands", obj("salonId", salon.get("id"), "brandId", 2));
        // Cleo's account has the phone her sign-up gave (the client sign-up asks for one); the salons she books copy it.
        users.get(0).put("phone", "2125550199");
        add("clients", obj("salonId", studio.get("id"), "firstName", "Cleo", "lastName", "Client",
                "phone", "2125550199", "email", "client@daltavik.test", "comment", "", "activeUser", true,
                "userId", users.get(0).get("id")));

        add("productBrands", obj("id", 1, "name", "Aveda"));
        add("productCategories", obj("id", 1, "num", 1, "name", "Shampoo"));
        add("productCategories", obj("id", 2, "num", 2, "name", "Conditioner"));
        add("brandCategories", obj("id", 1, "name", "Hair care", "productCount", "2", "brands", java.util.List.of(find("productBrands", 1))));
        add("productLines", obj("id", 1, "brandId", 1, "name", "Daily", "color", "#2E7D32", "num", 1));
        add("products", obj("id", 1, "imageId", image(), "name", "Daily shampoo", "salesPrice", 2400, "artistEstimatedProfit", 480,
                "num", 1, "description", "Gentle shampoo.", "shortDescription", "Shampoo", "volumeMl", 250,
                "category", find("brandCategories", 1), "productCategory", find("productCategories", 1),
                "productLine", find("productLines", 1), "brand", find("productBrands", 1)));
        add("products", obj("id", 2, "imageId", image(), "name", "Daily conditioner", "salesPrice", 2600, "artistEstimatedProfit", 520,
                "num", 2, "description", "Light conditioner.", "shortDescription", "Conditioner", "volumeMl", 250,
                "category", find("brandCategories", 1), "productCategory", find("productCategories", 2),
                "productLine", find("productLines", 1), "brand", find("productBrands", 1)));

        add("courses", obj("ownerId", freelancer.get("id"), "title", "Color basics", "description",
                "A hands-on class on hair color.", "courseType", "Workshop", "courseTypeKey", "workshop",
                "activity", "Hair", "activityKey", "hair", "classSize", 10, "ticketPrice", 5000,
                "ticketsAvailable", 10, "ticketsSold", 0, "instructors", "Fay Freelancer",
                "classesStartTimestamp", now() + 7 * 86400,
                "schedule", List.of(obj("fromTimestamp", now() + 7 * 86400, "toTimestamp", now() + 7 * 86400 + 7200,
                        "localDate", java.time.LocalDate.ofEpochDay((now() + 7 * 86400) / 86400).toString())),
                "address", Places.educationAddress(Places.byZip("10001")), "images", List.of(image()), "color", List.of("#1E88E5")));
        // each brand's logo is a plain placeholder of its own colour (ids taken last, so the seeded ids above stay)
        int[] logos = {0x2E7D32, 0xC62828, 0x1565C0};
        for (ObjectNode brand : table("brands").values()) {
            long logo = newId();
            imageBytes.put(logo, solid(logos[(int) (brand.get("id").asLong() - 1) % logos.length]));
            brand.put("imageId", logo);
        }
    }
}
