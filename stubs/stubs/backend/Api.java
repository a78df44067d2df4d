// Stands in for the app's REST backend logic: the route table of the endpoints the app calls
// (DaltavikApi, SecuredDaltavikApi, the token renew call, GooglePlacesApi) over the in-memory Store.
package stubs.backend;

import static com.daltavik.core.entities.recommendations.OrderStatus.PENDING;
import static com.daltavik.core.entities.recommendations.OrderStatus.UNPAID;
import static stubs.backend.Store.node;
import static stubs.backend.Store.now;
import static stubs.backend.Store.obj;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Fail;

/**
 * Serves an in-memory imitation of the app's backend. The constructor registers routes into a
 * list. handle() resolves the caller from the access_token cookie, takes the first route whose
 * method and path segments match, fills the Call's path variables and runs that route's handler.
 * Handlers read and change rows of the shared Store (db) and build replies through view helpers
 * such as profile, appointment and paymentOrder, which nest data from several tables. handle is
 * synchronized, so requests touch the store one at a time. Failures leave as Fail carrying an HTTP
 * status.
 */
public final class Api {

    /**
     * A route's action; it returns the reply value (a JSON node, a list, a map, a string or raw
     * image bytes) or throws Fail.
     */
    interface Handler {
        Object run(Call c) throws Exception;
    }

    /**
     * One registered endpoint: the HTTP method plus its path split into segments, where a segment
     * written in braces is a path variable.
     */
    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            // Strips leading slashes and any query part before splitting, so "/api/v1/x?y=1" and
            // "api/v1/x" both give [api, v1, x]. handle splits the request path with no such
            // trimming and tests startsWith("api/secure"), so c.path arrives without a leading
            // slash.
            this.segments = path.replaceAll("^/+", "").replaceAll("\\?.*$", "").split("/");
            this.handler = handler;
        }
    }

    /** The salons' zone, in the offset form the app's DateTimeUtils reads (a region id such as America/New_York reads as GMT there). */
    static final ZoneId ZONE = ZoneId.of("GMT-05:00");
    /** Appointment status codes as the app's lists read them: 0 booked, 1 canceled, 2 no-show. */
    static final int BOOKED = 0, CANCELED = 1;
    /**
     * One node shared by the routes that have nothing to return, so no handler may add fields to
     * it.
     */
    static final ObjectNode EMPTY = obj();

    /**
     * All backend state lives here; every route reads and writes it, and handle's lock serializes
     * that access.
     */
    final Store db = new Store();
    /**
     * Checked in registration order and the first match wins. A literal route registered before a
     * variable route of the same shape therefore takes precedence over it.
     */
    private final List<Route> routes = new ArrayList<>();

    /**
     * Registers the route groups. Order matters only where two routes could match one path,
     * because handle takes the first match.
     */
    Api() {
        authRoutes();
        catalogueRoutes();
        profileRoutes();
        bookingRoutes();
        paymentRoutes();
        clientRoutes();
        galleryRoutes();
        recommendationRoutes();
        educationRoutes();
        placesRoutes();
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    synchronized Object handle(Call c) throws Exception {
        // An access token maps to {userId, expiry in epoch seconds}. An unknown, missing or
        // expired token leaves c.user null, so the call runs as anonymous instead of being refused
        // here. A token is still valid in its expiry second.
        long[] token = db.accessTokens.get(c.cookie("access_token"));
        if (token != null && token[1] >= now()) {
            c.user = db.find("users", token[0]);
        }
        // Split without trimming: "api/v1/x" gives three segments, and that count must equal a
        // route's count exactly.
        String[] segments = c.path.split("/");
        for (Route route : routes) {
            if (route.method.equals(c.method) && matches(route.segments, segments, c)) {
                // The sign-in check runs only after a route matched, so an unknown secure path
                // gives 404, not 401. The rule depends on the path prefix, not on the route.
                if (c.user == null && c.path.startsWith("api/secure")) {
                    throw new Fail(401, "Unauthorized");
                }
                return route.handler.run(c);
            }
        }
        throw new Fail(404, "No endpoint " + c.method + " " + c.path);
    }

    /** Turns a feature flag on or off, as the service's operators do; the app reads flags when it starts. */
    public synchronized void setFlag(String flag, boolean value) {
        // Updates every flag row of that name. An unknown flag changes nothing and does not fail.
        for (ObjectNode row : db.rows("flags", r -> r.get("flag").asText().equals(flag))) {
            row.put("value", value);
        }
    }

    private static boolean matches(String[] route, String[] path, Call c) {
        // Variables are cleared before each attempt, because a route that failed partway may have
        // captured some. After a match, only that route's variables remain.
        c.vars.clear();
        if (route.length != path.length) {
            return false;
        }
        for (int i = 0; i < route.length; i++) {
            if (route[i].startsWith("{")) {
                // A braced segment stores the URL-decoded path piece under the name between the
                // braces: route {salon-id} against "12" gives salon-id=12. Literal segments must
                // match exactly, case included.
                c.vars.put(route[i].substring(1, route[i].length() - 1),
                        java.net.URLDecoder.decode(path[i], StandardCharsets.UTF_8));
            } else if (!route[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    // ----------------------------------------------------------------------------------- helpers

    static ObjectNode response(Object value) {
        // Wraps a value as {"response": value}, the envelope many of the older endpoints reply
        // with.
        return obj("response", value);
    }

    /** Paged lists reply under "data"; the app's readers of the missing reply classes take either key. */
    static ObjectNode data(Object value) {
        return obj("data", value, "response", value);
    }

    static <T> List<T> page(List<T> items, Call c) {
        // The offset is clamped into [0, size]. When limit is absent, count is used instead, and a
        // limit of 0 or less returns everything from the offset. Example with 25 items: offset 20,
        // limit 10 gives items 20–24; offset 30 clamps to 25 and gives an empty list.
        int offset = (int) Math.min(Math.max(c.l("offset"), 0), items.size());
        long limit = c.p("limit") != null ? c.l("limit") : c.l("count");
        int end = limit > 0 ? (int) Math.min(items.size(), offset + limit) : items.size();
        // Returns a new list, so later changes to the page leave the source list alone.
        return new ArrayList<>(items.subList(offset, end));
    }

    /** The class lists count their offset in pages of limit classes: the app sends its page number as the offset. */
    static <T> List<T> pages(List<T> items, Call c) {
        long limit = c.l("limit");
        // Example: offset 2 with limit 10 starts at item 20. The start is clamped to the size, so
        // a page past the end is empty, and a limit of 0 or less returns the whole list whatever
        // the offset.
        int from = limit > 0 ? (int) Math.min(Math.max(c.l("offset"), 0) * limit, items.size()) : 0;
        int end = limit > 0 ? (int) Math.min(items.size(), from + limit) : items.size();
        return new ArrayList<>(items.subList(from, end));
    }

    /**
     * Returns the trimmed value. A missing or blank parameter gives 400 naming it, e.g. "firstName
     * is required".
     */
    static String required(Call c, String name) {
        String value = c.p(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(400, name + " is required");
        }
        return value.trim();
    }

    /**
     * Takes every run of digits, whatever the separators, so "[3, 17]", "3,17" and "3;17" all give
     * [3, 17]. Null or text without digits gives an empty, modifiable list. A minus sign is not
     * read, so "-5" becomes 5.
     */
    static List<Long> ids(String text) {
        List<Long> result = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(text == null ? "" : text);
        while (m.find()) {
            result.add(Long.parseLong(m.group()));
        }
        return result;
    }

    static JsonNode parse(String text) {
        try {
            // Empty or null text parses as JSON null. Iterating it yields nothing and path() on it
            // gives missing nodes, so an absent body reads as empty. Unparsable text gives 400.
            return BackendServer.JSON.readTree(text == null || text.isEmpty() ? "null" : text);
        } catch (Exception e) {
            throw new Fail(400, "Malformed JSON");
        }
    }

    /**
     * Writes only the parameters present in the request, as strings; absent ones keep the row's
     * value, so updates are partial.
     */
    static void copy(Call c, ObjectNode row, String... names) {
        for (String name : names) {
            if (c.p(name) != null) {
                row.put(name, c.p(name));
            }
        }
    }

    static String day(long epochSeconds) {
        // The ISO day of an instant in the salon zone. The offset is fixed, so days always begin
        // at 05:00 UTC; epoch 0 gives "1969-12-31", because it is 19:00 of the previous day at
        // GMT-5.
        return Instant.ofEpochSecond(epochSeconds).atZone(ZONE).toLocalDate().toString();
    }

    /** Reads a day the app sends as yyyyMMdd, epoch seconds or days from today. */
    static LocalDate date(long value) {
        // Numbers within this range are read as yyyyMMdd before anything else, so an epoch-seconds
        // value that falls in it is taken as a date string.
        if (value >= 19000101 && value <= 29991231) {
            return LocalDate.parse(String.valueOf(value), DateTimeFormatter.BASIC_ISO_DATE);
        }
        // Above 100000 the value is an instant. Above 100000000000 it is taken as milliseconds and
        // divided by 1000. Everything else, including 0 and negatives, is a day offset from today
        // in the salon zone: 0 today, 1 tomorrow, -1 yesterday.
        if (value > 100000) {
            long seconds = value > 100000000000L ? value / 1000 : value;
            // A UTC midnight names a calendar day (the book calendar's days); other instants are read in the salon's zone.
            return Instant.ofEpochSecond(seconds).atZone(seconds % 86400 == 0 ? ZoneId.of("UTC") : ZONE).toLocalDate();
        }
        return LocalDate.now(ZONE).plusDays(value);
    }

    private ObjectNode me(Call c) {
        // The caller's user row found by handle, or null on anonymous calls. handle refuses
        // anonymous calls only on api/secure paths.
        return c.user;
    }

    private long salonOf(Call c) {
        // path() gives 0 when salonID is absent, so a user without a salon and one with salon 0
        // both get 403.
        long salon = me(c).path("salonID").asLong();
        if (salon == 0) {
            throw new Fail(403, "No business on this account");
        }
        return salon;
    }

    // ------------------------------------------------------------------------------------- views

    ObjectNode image(Call c, long id) {
        // Image id 0 means no image and gives a null url. Otherwise the url is baseUrl + "images/"
        // + id, which the images/{id} route serves.
        return obj("id", id, "url", id == 0 ? null : c.baseUrl + "images/" + id);
    }

    ObjectNode pure(long serviceId) {
        ObjectNode service = db.find("services", serviceId);
        // An unknown service id gives a minimal {id} node instead of failing, so rows pointing at
        // removed services still render.
        if (service == null) {
            return obj("id", serviceId);
        }
        // The parent category is set on a copy, so the stored service row is not changed.
        ObjectNode view = service.deepCopy();
        ObjectNode parent = db.find("categories", service.path("parentId").asLong());
        if (parent != null) {
            view.set("parent", parent.deepCopy());
        }
        return view;
    }

    List<ObjectNode> addresses(long salonId) {
        List<ObjectNode> result = new ArrayList<>();
        for (ObjectNode a : db.where("addresses", "salonId", salonId)) {
            // Each address row is rebuilt through Places.address and numbered by its position in
            // the salon's list: index 0 for the first, 1 for the next.
            ObjectNode view = Places.address(a.get("id").asLong(), a.path("street").asText(), a.path("suite").asText(),
                    a.path("city").asText(), a.path("state").asText(), a.path("zip").asText(),
                    a.path("onLocation").asBoolean(), a.path("timezone").asText());
            view.put("index", result.size());
            result.add(view);
        }
        return result;
    }

    ObjectNode salonInfo(Call c, long salonId, boolean withUsers) {
        ObjectNode salon = db.get("salons", salonId);
        // Copies the salon and adds its addresses. With withUsers, each member is embedded through
        // profile with withSalon false, and profile in turn asks for the salon without users, so
        // the two helpers never recurse into each other.
        ObjectNode view = salon.deepCopy();
        view.set("address", node(addresses(salonId)));
        if (withUsers) {
            view.set("user", node(db.where("users", "salonID", salonId).stream()
                    .map(u -> profile(c, u, false)).collect(Collectors.toList())));
        }
        return view;
    }

    /** One user as UserProfile / SalonArtist read it. */
    ObjectNode profile(Call c, ObjectNode user, boolean withSalon) {
        ObjectNode view = user.deepCopy();
        long id = user.get("id").asLong();
        view.set("image", image(c, user.path("imageId").asLong()));
        // imageUrl repeats the image node's url at the top level; it is null when the user has no
        // image.
        view.set("imageUrl", view.get("image").get("url"));
        int gender = user.path("genderID").asInt();
        // Gender codes 1, 2 and 3 map to female, male and other. Any other value, including 0 when
        // unset, gives an empty key.
        view.set("gender", obj("id", gender, "code", gender, "i18nKey", gender == 1 ? "female" : gender == 2 ? "male" : gender == 3 ? "other" : ""));
        List<ObjectNode> refs = new ArrayList<>();
        List<ObjectNode> services = new ArrayList<>();
        // Each artist service appears twice, in the same order: as a reference with price and ids
        // under userServices, and as the plain catalogue service under services.
        for (ObjectNode s : db.where("artistServices", "userId", id)) {
            refs.add(obj("id", s.get("id"), "price", s.get("price"), "serviceId", s.get("serviceId"), "userId", id,
                    "service", pure(s.get("serviceId").asLong())));
            services.add(pure(s.get("serviceId").asLong()));
        }
        view.set("userServices", node(refs));
        view.set("services", node(services));
        view.set("schedule", node(scheduleView(user)));
        view.put("uploadedImagesCount", db.where("gallery", "userId", id).size());
        long salonId = user.path("salonID").asLong();
        if (withSalon && salonId != 0) {
            // The salon comes as a one-element list, built without its users.
            view.set("salon", node(List.of(salonInfo(c, salonId, false))));
        }
        return view;
    }

    /** The older artist shape (SalonArtistsResponse, SalonArtistResponse). */
    ObjectNode artist(Call c, ObjectNode user) {
        long salonId = user.path("salonID").asLong();
        ObjectNode salon = db.find("salons", salonId);
        List<ObjectNode> services = db.where("artistServices", "userId", user.get("id").asLong()).stream()
                .map(this::legacyService).collect(Collectors.toList());
        ObjectNode image = image(c, user.path("imageId").asLong());
        // salonName is empty when the salon row is gone. shareUrl puts the user's url slug after
        // "pro/", so the user row must have a url.
        return obj("artistID", user.get("id"), "artistFirstName", user.get("firstName"),
                "artistLastName", user.get("lastName"), "artistEmail", user.get("username"),
                "artistPhone", user.get("phone"), "artistImageURL", image.get("url"), "image", image,
                "salonID", salonId, "salonName", salon == null ? "" : salon.get("name").asText(),
                "invitationStatus", user.get("invitationStatus"), "userTypeCode", user.get("rawUserType"),
                "instagramUsername", user.path("instagramUsername").asText(""),
                "shareUrl", c.baseUrl + "pro/" + user.get("url").asText(), "artistServices", services,
                "uploadedImagesCount", db.where("gallery", "userId", user.get("id").asLong()).size());
    }

    /** Service in the catalogue shape (Service), from a salon or artist service row. */
    ObjectNode legacyService(ObjectNode row) {
        ObjectNode service = pure(row.get("serviceId").asLong());
        ObjectNode parent = db.find("categories", service.path("parentId").asLong());
        // Duration and processing come from the salon or artist row when it has them, else from
        // the catalogue service. Salon service rows carry both; artist service rows carry only a
        // price, so they take the catalogue values.
        long duration = row.has("durationValue") ? row.get("durationValue").asLong() : service.path("durationValue").asLong();
        long processing = row.has("processingValue") ? row.get("processingValue").asLong() : service.path("processingValue").asLong();
        // Default price, price-from and price-to are all the row's price; a row without a price
        // reads as 0.
        return obj("serviceID", service.get("id"), "serviceName", service.path("i18nKey").asText(),
                "durationID", duration, "processingID", processing, "defaultPrice", row.path("price").asInt(),
                "salonServiceID", row.get("id"), "serviceParentID", service.path("parentId").asLong(),
                "serviceParentTitle", parent == null ? "" : parent.get("categoryName").asText(),
                "servicePriceFrom", row.path("price").asInt(), "servicePriceTo", row.path("price").asInt(),
                "allowZeroPrice", false, "image", false, "popular", 0);
    }

    ObjectNode salonService(Call c, ObjectNode row) {
        // Gives the row id under both id and salonServiceId, with the full catalogue service
        // embedded.
        return obj("id", row.get("id"), "salonServiceId", row.get("id"), "serviceId", row.get("serviceId"),
                "price", row.get("price"), "servicePriceFrom", row.get("price"), "servicePriceTo", row.get("price"),
                "durationValue", row.get("durationValue"), "processingValue", row.get("processingValue"),
                "service", pure(row.get("serviceId").asLong()), "salonId", row.get("salonId"));
    }

    List<ObjectNode> categoriesOf(List<ObjectNode> salonServices) {
        List<ObjectNode> result = new ArrayList<>();
        // Groups the salon's services under their catalogue category, in the category table's
        // order. A category with none of the salon's services is left out. pure() runs for every
        // service in every category, so cost grows as categories × services.
        for (ObjectNode category : db.table("categories").values()) {
            List<ObjectNode> services = salonServices.stream()
                    .filter(s -> pure(s.get("serviceId").asLong()).path("parentId").asLong() == category.get("id").asLong())
                    .map(this::legacyService).collect(Collectors.toList());
            if (!services.isEmpty()) {
                result.add(obj("serviceID", category.get("id"), "serviceName", category.get("categoryName"), "services", services));
            }
        }
        return result;
    }

    ObjectNode galleryData(Call c, ObjectNode row) {
        ObjectNode artist = db.find("users", row.path("userId").asLong());
        // Uses the salon's own price row for the item's service when there is one. Otherwise it
        // uses a row with only serviceId and salonId, so the salonService view carries no id or
        // price.
        List<ObjectNode> offered = db.rows("salonServices", s -> s.path("salonId").asLong() == row.path("salonId").asLong()
                && s.path("serviceId").asLong() == row.path("serviceId").asLong());
        return obj("id", row.get("id"), "service", pure(row.path("serviceId").asLong()), "priceLevel", row.get("priceLevel"),
                "image", image(c, row.path("imageId").asLong()), "imageBefore", image(c, row.path("imageBeforeId").asLong()),
                "salonService", salonService(c, offered.isEmpty() ? obj("serviceId", row.get("serviceId"), "salonId", row.get("salonId"))
                        : offered.get(0)).set("salon", salonInfo(c, row.path("salonId").asLong(), false)),
                "user", artist == null ? null : profile(c, artist, true),
                "salon", salonInfo(c, row.path("salonId").asLong(), false), "brandId", row.path("brandId").asLong());
    }

    ObjectNode galleryItem(Call c, ObjectNode row) {
        ObjectNode artist = db.find("users", row.path("userId").asLong());
        // The item's salon must exist, because its fields are read without a null check; a missing
        // artist only blanks the artist name and makes artist null.
        ObjectNode salon = db.get("salons", row.path("salonId").asLong());
        ObjectNode service = pure(row.path("serviceId").asLong());
        return obj("galleryItemID", row.get("id"), "imageID", row.path("imageId").asLong(),
                "galleryItemImageURL", image(c, row.path("imageId").asLong()).get("url"),
                "galleryItemImageAspectRatio", 1.0, "galleryItemBeforeID", row.path("imageBeforeId").asLong(),
                "imageBeforeId", row.path("imageBeforeId").asLong(),
                "galleryItemImageBeforeURL", image(c, row.path("imageBeforeId").asLong()).get("url"),
                "galleryItemServiceID", service.get("id"), "galleryItemServiceName", service.path("i18nKey").asText(),
                "galleryItemServicePriceLevel", String.valueOf(row.path("priceLevel").asInt()),
                "galleryItemArtistID", row.path("userId").asLong(),
                "galleryItemArtistName", artist == null ? "" : artist.get("firstName").asText() + " " + artist.get("lastName").asText(),
                "galleryItemSalonID", salon.get("id"), "galleryItemSalonName", salon.get("name"),
                "salonType", salon.get("businessType"), "addresses", addresses(salon.get("id").asLong()),
                "artist", artist == null ? null : profile(c, artist, true));
    }

    ObjectNode clientView(ObjectNode row) {
        // formattedPhone is the phone text unchanged, and fullName joins the names with a space,
        // so a missing last name leaves a trailing space.
        ObjectNode view = row.deepCopy();
        view.put("formattedPhone", row.path("phone").asText());
        view.put("fullName", row.path("firstName").asText() + " " + row.path("lastName").asText());
        return view;
    }

    ObjectNode appointment(Call c, ObjectNode row) {
        ObjectNode artist = db.find("users", row.path("masterUserId").asLong());
        ObjectNode client = db.find("clients", row.path("salonClientId").asLong());
        ObjectNode view = row.deepCopy();
        long start = row.path("startTimestamp").asLong();
        view.put("startTime", start);
        view.put("localDate", day(start));
        view.put("confirmed", row.path("confirmed").asBoolean());
        long processing = row.path("processingSeconds").asLong();
        // Processing sits at the end of the appointment: start 36000, duration 3600 and processing
        // 900 give procInterval 38700 to 39600.
        long processingStart = start + row.path("durationSeconds").asLong() - processing;
        view.set("procInterval", obj("start", processingStart, "end", processingStart + processing));
        view.set("masterUser", artist == null ? null : profile(c, artist, false));
        view.set("client", client == null ? null : clientView(client));
        view.set("service", pure(row.path("serviceId").asLong()));
        view.set("salon", salonInfo(c, row.path("salonId").asLong(), false));
        view.set("image", row.path("imageId").asLong() == 0 ? null : image(c, row.path("imageId").asLong()));
        ObjectNode address = null;
        // Takes the first address, then replaces it only on an id match with addressId. With no
        // match the salon's first address remains; a salon without addresses gives null.
        for (ObjectNode a : addresses(row.path("salonId").asLong())) {
            if (address == null || a.get("id").asLong() == row.path("addressId").asLong()) {
                address = a;
            }
        }
        view.set("address", address);
        return view;
    }

    // --------------------------------------------------------------------------------------- auth

    private void authRoutes() {
        // Client sign-up creates user type 0. Pro sign-up takes the type from userTypeCode, and
        // signUp then also creates a salon for it.
        on("POST", "api/v1/auth/clientSignUp/en", c -> signUp(c, 0));
        on("POST", "api/v1/auth/proSignUp/en", c -> signUp(c, (int) c.l("userTypeCode")));
        on("POST", "api/v1/auth/login/en", c -> {
            ObjectNode user = db.userByEmail(c.p("username"));
            // An unknown email and a wrong password give the same 400.
            if (user == null || !db.passwords.get(user.get("id").asLong()).equals(c.p("password"))) {
                throw new Fail(400, "Wrong email or password");
            }
            return signedIn(c, user);
        });
        on("POST", "api/v1/auth/fbLogIn/en", c -> {
            // The app sends its Facebook access token; Facebook names the user it belongs to.
            String facebookId = com.facebook.GraphRequest.userIdOf(required(c, "facebookID"));
            if (facebookId == null) {
                throw new Fail(401, "Invalid Facebook access token");
            }
            // Scans every user for a matching facebookID and signs in the first one found. No
            // match gives 404, so this route never creates an account.
            for (ObjectNode user : db.table("users").values()) {
                if (facebookId.equals(user.path("facebookID").asText())) {
                    return signedIn(c, user);
                }
            }
            throw new Fail(404, "No account for this Facebook user");
        });
        on("POST", "api/v1/auth/forgotPassword/en", c -> {
            // Only records an outbox row; an unknown email gives 404.
            if (db.userByEmail(c.p("username")) == null) {
                throw new Fail(404, "No account with this email");
            }
            db.add("outbox", obj("to", c.p("username"), "subject", "Password reset"));
            return EMPTY;
        });
        on("POST", "api/v1/auth/renew/expose/en", c -> {
            // remove makes each refresh token single-use. A second renew with the same cookie gets
            // 401, and a token whose user is gone is used up and refused.
            Long userId = db.refreshTokens.remove(c.cookie("refresh_token"));
            if (userId == null || db.find("users", userId) == null) {
                throw new Fail(401, "Refresh token is not valid");
            }
            // issueTokens hands the new pair to the Call; the body stays empty.
            db.issueTokens(c, userId);
            return EMPTY;
        });
        on("GET", "api/secure/v1/auth/current_user/en", c -> profile(c, me(c), true));
        on("GET", "api/secure/v1/profile/user-profile-data/{userId}", c -> profile(c, db.get("users", c.var("userId")), true));
        on("POST", "api/secure/v1/profile/changeEmail/en", c -> {
            // The password is checked first. The email-taken test compares node references (other
            // != me(c)), so keeping one's own address passes only while userByEmail and the caller
            // lookup give the same stored row.
            if (!db.passwords.get(c.userId()).equals(c.p("password"))) {
                throw new Fail(400, "Wrong password");
            }
            String email = required(c, "newEmail");
            ObjectNode other = db.userByEmail(email);
            if (other != null && other != me(c)) {
                throw new Fail(400, "Email is already taken");
            }
            me(c).put("username", email);
            return profile(c, me(c), true);
        });
        on("POST", "api/secure/v1/profile/changePassword/en", c -> {
            if (!db.passwords.get(c.userId()).equals(c.p("oldPassword"))) {
                throw new Fail(400, "Wrong password");
            }
            // The new password is stored trimmed, because required() trims; only a blank password
            // is refused.
            db.passwords.put(c.userId(), required(c, "newPassword"));
            return EMPTY;
        });
        on("GET", "api/secure/v1/auth/create-one-time-token", c -> obj("token", UUID.randomUUID().toString()));
        // Returns the first legal document whose type equals the type parameter. Without that
        // parameter nothing matches and the reply is 404.
        on("GET", "api/v1/auth/documents/en", c -> {
            for (ObjectNode doc : db.table("legal").values()) {
                if (doc.get("type").asText().equals(c.p("type"))) {
                    return response(doc);
                }
            }
            throw new Fail(404, "No document of type " + c.p("type"));
        });
        // Lists every legal document the caller has no signature for, leaving out type "pa" unless
        // the caller is a professional.
        on("GET", "api/secure/v1/legal/unsigned/android", c -> response(db.rows("legal", doc ->
                (me(c).get("professional").asBoolean() || !doc.get("type").asText().equals("pa"))
                        && db.rows("signatures", s -> s.get("userId").asLong() == c.userId()
                        && s.get("legalId").asLong() == doc.get("legalId").asLong()).isEmpty())));
        on("POST", "api/secure/v1/legal/sign/{legal_id}", c -> {
            // The document must exist before a signature row is added. Signing twice adds a second
            // row, and the unsigned list treats it the same as one.
            db.get("legal", c.var("legal_id"));
            db.add("signatures", obj("userId", c.userId(), "legalId", c.var("legal_id")));
            return EMPTY;
        });
    }

    private ObjectNode signUp(Call c, int type) {
        String email = required(c, "username");
        // The duplicate check runs before any row is written, so a refused sign-up leaves nothing
        // behind.
        if (db.userByEmail(email) != null) {
            throw new Fail(400, "An account with this email already exists");
        }
        ObjectNode user = db.newUser(email, required(c, "password"), required(c, "firstName"),
                required(c, "lastName"), type);
        copy(c, user, "phone", "facebookID", "referralCode");
        // a code a shared link left on the device (hiddenReferralCode) is the referral code when none was typed
        if (user.path("referralCode").asText().isEmpty() && c.p("hiddenReferralCode") != null) {
            user.put("referralCode", c.p("hiddenReferralCode"));
        }
        // Any non-zero type also gets a salon, named salonName when given or else the user's full
        // name. A missing phone, street or ZIP becomes an empty string.
        if (type != 0) {
            String zip = c.p("zip") == null ? "" : c.p("zip");
            String name = c.p("salonName") == null || c.p("salonName").isEmpty()
                    ? user.get("firstName").asText() + " " + user.get("lastName").asText() : c.p("salonName");
            db.newSalon(user, name, c.p("salonPhone") == null ? "" : c.p("salonPhone"), type,
                    c.p("streetAddress") == null ? "" : c.p("streetAddress"), zip);
        }
        return signedIn(c, user);
    }

    /**
     * Shared by login, Facebook login and both sign-ups: issues tokens for the user, then replies
     * {response: profile with salon}.
     */
    private ObjectNode signedIn(Call c, ObjectNode user) {
        db.issueTokens(c, user.get("id").asLong());
        return response(profile(c, user, true));
    }

    // ---------------------------------------------------------------------------------- catalogue

    private void catalogueRoutes() {
        // The flag rows themselves, in table order, with no envelope.
        on("GET", "api/v1/feature-flags", c -> new ArrayList<>(db.table("flags").values()));
        on("GET", "api/v1/auth/genders/en", c -> response(List.of(obj("genderID", 1, "genderName", "female"),
                obj("genderID", 2, "genderName", "male"), obj("genderID", 3, "genderName", "other"))));
        on("GET", "api/v1/services/serviceTree/en", c -> {
            List<ObjectNode> tree = new ArrayList<>();
            for (ObjectNode category : db.table("categories").values()) {
                // Each category lists its services at the catalogue's default price. These pass
                // through legacyService with salonServiceID 0, as no salon row exists.
                List<ObjectNode> services = db.where("services", "parentId", category.get("id").asLong()).stream()
                        .map(s -> legacyService(obj("id", 0, "serviceId", s.get("id"), "price", s.get("defaultPrice"))))
                        .collect(Collectors.toList());
                tree.add(obj("categoryID", category.get("id"), "categoryName", category.get("categoryName"),
                        "image", false, "services", services));
            }
            return response(tree);
        });
        on("GET", "api/v1/get-pure-services-list", c -> {
            // The catalogue tree in one list: the categories as roots (parent 0), then the services.
            List<ObjectNode> tree = new ArrayList<>();
            db.table("categories").values().forEach(k -> tree.add(k.deepCopy().put("parentId", 0)));
            db.table("services").values().forEach(s -> tree.add(pure(s.get("id").asLong())));
            return tree;
        });
        on("GET", "api/v1/items/durationAndProcessing/en", c -> {
            List<ObjectNode> durations = new ArrayList<>();
            List<ObjectNode> processings = new ArrayList<>();
            // Durations run from 15 to 180 minutes in 15-minute steps (12 entries), and processing
            // from 0 to 60 (5 entries). Ids and values are seconds, so 15 min is 900.
            for (int m = 15; m <= 180; m += 15) {
                durations.add(obj("durationID", m * 60, "durationName", m + " min", "value", m * 60));
            }
            for (int m = 0; m <= 60; m += 15) {
                processings.add(obj("processingID", m * 60, "processingName", m + " min", "value", m * 60));
            }
            return response(obj("duration", durations, "processing", processings));
        });
        on("GET", "api/v1/items/brands/en", c -> response(db.table("brands").values().stream()
                .map(b -> pureBrand(c, b)).collect(Collectors.toList())));
        on("POST", "api/secure/v1/brands/addBrands/en", c -> {
            long salon = salonOf(c);
            // Links each listed brand once per salon, skipping brands already linked, and replies
            // with the salon's full brand list.
            for (long brand : ids(c.p("brandList"))) {
                db.get("brands", brand);
                if (db.rows("salonBrands", r -> r.get("salonId").asLong() == salon && r.get("brandId").asLong() == brand).isEmpty()) {
                    db.add("salonBrands", obj("salonId", salon, "brandId", brand));
                }
            }
            return response(salonBrands(c, salon));
        });
        on("POST", "api/secure/v1/brands/removeBrands/en", c -> {
            long salon = salonOf(c);
            List<Long> remove = ids(c.p("brandList"));
            // Removes the salon's links to each listed brand id; ids that are not linked are
            // ignored.
            for (ObjectNode r : db.where("salonBrands", "salonId", salon)) {
                if (remove.contains(r.get("brandId").asLong())) {
                    db.remove("salonBrands", r.get("id").asLong());
                }
            }
            return response(salonBrands(c, salon));
        });
        on("GET", "api/v1/services/zipCodeData/en", c -> {
            ObjectNode place = Places.byZip(c.p("zip"));
            if (place == null) {
                throw new Fail(404, "Unknown ZIP code");
            }
            // The ZIP lookup reply carries the same address node under response and address. Its
            // timezone is ZONE's id for any ZIP.
            ObjectNode address = Places.address(0, "", "", place.get("city").asText(), place.get("state").asText(),
                    place.get("zip").asText(), false, ZONE.getId());
            return obj("response", address, "address", address);
        });
        // Each match from Places.search becomes an address node with id 0 and an empty street.
        on("GET", "api/v1/hints/city-or-zip/{filter}", c -> obj("addresses", Places.search(c.vars.get("filter")).stream()
                .map(p -> Places.address(0, "", "", p.get("city").asText(), p.get("state").asText(),
                        p.get("zip").asText(), false, ZONE.getId())).collect(Collectors.toList())));
        on("GET", "api/v1/items/salons-and-artists", c -> {
            // A case-insensitive substring search over salon names and professional users' full
            // names. An absent or empty name matches all, with salons listed before artists.
            String needle = c.p("name") == null ? "" : c.p("name").toLowerCase(Locale.ROOT);
            List<ObjectNode> names = new ArrayList<>();
            for (ObjectNode s : db.table("salons").values()) {
                if (s.get("name").asText().toLowerCase(Locale.ROOT).contains(needle)) {
                    names.add(obj("id", s.get("id"), "name", s.get("name"), "type", "salon", "url", s.get("url")));
                }
            }
            for (ObjectNode u : db.rows("users", u -> u.get("professional").asBoolean())) {
                String name = u.get("firstName").asText() + " " + u.get("lastName").asText();
                if (name.toLowerCase(Locale.ROOT).contains(needle)) {
                    names.add(obj("id", u.get("id"), "name", name, "type", "artist", "url", u.get("url")));
                }
            }
            return names;
        });
        on("POST", "api/v1/contact-us", c -> {
            // Email and message are required; phone is stored as sent, null included.
            db.add("feedback", obj("email", required(c, "email"), "phone", c.p("phone"), "message", required(c, "message")));
            return EMPTY;
        });
        on("POST", "api/secure/v1/contact-us/missing-service", c -> {
            // Records the request with the caller and the service id, then replies with the whole
            // category table.
            db.add("feedback", obj("userId", c.userId(), "serviceID", c.l("serviceID"), "message", required(c, "message")));
            return response(new ArrayList<>(db.table("categories").values()));
        });
        on("GET", "images/{id}", c -> {
            // the app asks for a size variant by a suffix ("-medium.jpg"); every size is the stored picture
            byte[] bytes = db.imageBytes.get(Long.parseLong(c.vars.get("id").replaceAll("-\\w+\\.jpg$", "")));
            if (bytes == null) {
                throw new Fail(404, "No image");
            }
            return bytes;
        });
    }

    ObjectNode pureBrand(Call c, ObjectNode brand) {
        // brandName and plainBrandName carry the same name, and the image is reduced to its url.
        return obj("brandID", brand.get("id"), "brandName", brand.get("name"), "plainBrandName", brand.get("name"),
                "brandImageURL", image(c, brand.path("imageId").asLong()).get("url"));
    }

    List<ObjectNode> salonBrands(Call c, long salonId) {
        // The salon's brand links in link order, each resolved to the brand through db.get.
        return db.where("salonBrands", "salonId", salonId).stream()
                .map(r -> pureBrand(c, db.get("brands", r.get("brandId").asLong()))).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------------- profile and salons

    private void profileRoutes() {
        on("POST", "api/secure/v1/profile/updateUserInfo/en", c -> {
            ObjectNode user = me(c);
            // A partial update: only the sent fields change. The image steps run in order:
            // removeImage=1 resets it to 0, an uploaded file replaces it, and a positive imageId
            // parameter overrides both.
            copy(c, user, "firstName", "lastName", "phone");
            if (c.p("genderID") != null) {
                user.put("genderID", c.l("genderID"));
            }
            if ("1".equals(c.p("removeImage"))) {
                user.put("imageId", 0);
            }
            for (String[] part : c.parts) {
                // A part whose third field is "file" is an upload, and its second field holds the
                // bytes (see storeImage). With several file parts, the last one wins.
                if (part[2].equals("file")) {
                    user.put("imageId", storeImage(part[1]));
                }
            }
            if (c.l("imageId") > 0) {
                user.put("imageId", c.l("imageId"));
            }
            return response(profile(c, user, true));
        });
        on("POST", "api/secure/v1/auth/list-your-business", c -> {
            ObjectNode user = me(c);
            // A user who already has a salon gets 400. Type 7 makes the caller a salon admin; any
            // other type makes a master. Both become professional and business.
            if (user.path("salonID").asLong() != 0) {
                throw new Fail(400, "This account already has a business");
            }
            int type = (int) c.l("userTypeId");
            user.put("rawUserType", type).put("userTypeCode", type).put("professional", true).put("business", true)
                    .put("master", type != 7).put("salonAdmin", type == 7);
            db.newSalon(user, required(c, "salonName"), c.p("salonPhone"), type,
                    c.p("address") == null ? "" : c.p("address"), c.p("zip") == null ? "" : c.p("zip"));
            return profile(c, user, true);
        });
        on("GET", "api/secure/v1/profile/proProfile/en", c -> {
            long salonId = me(c).path("salonID").asLong();
            ObjectNode salon = db.find("salons", salonId);
            // A caller without a salon gets a blank profile with salonID 0 instead of an error.
            // publicAvailable is 1 or 0.
            if (salon == null) {
                return response(obj("profName", "", "profPhone", "", "salonID", 0, "profAddress", List.of()));
            }
            return response(obj("profName", salon.get("name"), "profPhone", salon.get("phone"), "salonID", salonId,
                    "publicAvailable", salon.get("isPublic").asBoolean() ? 1 : 0, "profAddress", addresses(salonId)));
        });
        on("POST", "api/secure/v1/profile/updateProfile/en", c -> {
            ObjectNode salon = db.get("salons", salonOf(c));
            // A salonName that is sent but blank fails through required(); phone is copied only
            // when sent.
            if (c.p("salonName") != null) {
                salon.put("name", required(c, "salonName"));
            }
            copy(c, salon, "phone");
            return EMPTY;
        });
        on("POST", "api/secure/v1/profile/updateProAddresses/en", c -> {
            long salonId = salonOf(c);
            JsonNode data = parse(c.p("addressData"));
            // addressData is read as {remove, edit, new}. Steps run remove, then edit, then new.
            // Edited rows are found by addressID, and new rows get the caller's salon and ZONE's
            // id as timezone.
            for (JsonNode id : data.path("remove")) {
                db.remove("addresses", id.asLong());
            }
            for (String key : new String[]{"edit", "new"}) {
                for (JsonNode a : data.path(key)) {
                    ObjectNode row = key.equals("edit") ? db.get("addresses", a.path("addressID").asLong())
                            : db.add("addresses", obj("salonId", salonId, "timezone", ZONE.getId()));
                    // street takes streetAddress, else street, else empty. Every listed field is
                    // overwritten, so a field left out of an entry becomes empty or false.
                    row.put("street", a.path("streetAddress").asText(a.path("street").asText()));
                    row.put("zip", a.path("zip").asText());
                    row.put("city", a.path("city").asText());
                    row.put("state", a.path("state").asText());
                    row.put("suite", a.path("suite").asText());
                    row.put("onLocation", a.path("onLocation").asBoolean());
                }
            }
            return response(addresses(salonId));
        });
        on("GET", "api/secure/v1/profile/completion", c -> completion(c));
        // amount and discountTotal carry the same value, 0 when the user has none.
        on("GET", "api/secure/v2/get-current-user-discount", c -> obj("amount", me(c).path("discountTotal").asLong(),
                "discountTotal", me(c).path("discountTotal").asLong()));
        // A fixed game spanning the current calendar month in the salon zone, from the 1st of this
        // month to the 1st of the next.
        on("GET", "api/secure/v2/referral-game/get-current-game", c -> obj("id", "game-1",
                "fromDate", LocalDate.now(ZONE).withDayOfMonth(1).toString(),
                "toDate", LocalDate.now(ZONE).withDayOfMonth(1).plusMonths(1).toString(),
                "quests", List.of(obj("name", "invite", "invitee", obj("target", "booking", "amount", 1000, "expire_period", 30),
                        "inviter", obj("target", "booking", "amount", 1000)))));
        // The client referral link ends with the caller's own code from referral().
        on("POST", "api/secure/v2/get-client-referral-url", c -> c.baseUrl + "invitation-accept/" + referral(c));
        // a professional's client invite: their promo page link carrying the invite code (as the promo deep link reads it)
        on("POST", "api/secure/v2/generate-referral-code", c -> c.baseUrl + "promo/" + me(c).path("url").asText() + "/invite/" + referral(c));

        // salon team
        on("GET", "api/secure/v1/profile/salonArtists/en", c -> response(db.where("users", "salonID", salonOf(c)).stream()
                .map(u -> artist(c, u)).collect(Collectors.toList())));
        on("POST", "api/secure/v1/artists/addEditArtist/en", c -> {
            long salonId = salonOf(c);
            ObjectNode user;
            // userID > 0 edits an artist, who must belong to the caller's salon. Otherwise a new
            // user of type 6 is made with a random password, invitationStatus 0 and the caller's
            // salon. An empty email skips the duplicate check.
            if (c.l("userID") > 0) {
                user = db.get("users", c.l("userID"));
                if (user.path("salonID").asLong() != salonId) {
                    throw new Fail(403, "Not an artist of this salon");
                }
            } else {
                String email = c.p("username");
                if (email != null && !email.isEmpty() && db.userByEmail(email) != null) {
                    throw new Fail(400, "An account with this email already exists");
                }
                user = db.newUser(email == null ? "" : email, UUID.randomUUID().toString(), required(c, "firstName"),
                        c.p("lastName") == null ? "" : c.p("lastName"), 6);
                user.put("salonID", salonId).put("invitationStatus", 0);
            }
            // The sent fields apply to new and existing artists alike, so they overwrite what
            // newUser set.
            copy(c, user, "firstName", "lastName", "phone", "username");
            for (String[] part : c.parts) {
                if (part[2].equals("file")) {
                    user.put("imageId", storeImage(part[1]));
                }
            }
            if (c.l("imageId") > 0) {
                user.put("imageId", c.l("imageId"));
            }
            return response(artist(c, user));
        });
        on("POST", "api/secure/v1/artists/removeArtist/en", c -> {
            ObjectNode user = db.get("users", c.l("userID"));
            // Removing an artist sets their salonID to 0 and keeps the user. An artist of another
            // salon, or the caller, gives 403.
            if (user.path("salonID").asLong() != salonOf(c) || user == me(c)) {
                throw new Fail(403, "Not an artist of this salon");
            }
            user.put("salonID", 0);
            return EMPTY;
        });
        on("POST", "api/secure/v1/artists/sendInvitation/en", c -> {
            ObjectNode user = db.get("users", c.l("userID"));
            // Only queues an invitation email in the outbox; invitationStatus stays as it was.
            db.add("outbox", obj("to", user.get("username"), "subject", "Invitation"));
            return EMPTY;
        });
        on("POST", "api/secure/v1/artists/setArtistSchedule/en", c -> {
            ObjectNode user = db.get("users", c.l("userID"));
            // Starts from the current week (stored or default), and each timetable entry replaces
            // the day it names. Times arrive in seconds and are stored in minutes: start 32400
            // gives fromTime 540 (9:00).
            Map<Integer, ObjectNode> days = new LinkedHashMap<>();
            for (JsonNode d : schedule(user)) {
                days.put(d.get("day").asInt(), (ObjectNode) d);
            }
            for (JsonNode entry : parse(c.p("timetable"))) {
                int dayIndex = entry.path("dayIndex").asInt();
                days.put(dayIndex, obj("day", dayIndex, "dayOff", entry.path("isDayOff").asBoolean(),
                        "fromTime", entry.path("start").asLong() / 60, "toTime", entry.path("end").asLong() / 60,
                        "addressId", entry.path("addressID").asLong()));
            }
            // From here the user has a stored schedule, which completion() counts as done and
            // matchesSearch starts to filter on.
            user.set("schedule", node(new ArrayList<>(days.values())));
            return EMPTY;
        });
        on("GET", "api/secure/v1/salon-by-artist/{artistId}", c -> {
            // Replies with the artist's salon and its members; an artist without a salon asks for
            // salon 0.
            long salonId = db.get("users", c.var("artistId")).path("salonID").asLong();
            return salonInfo(c, salonId, true);
        });
        on("POST", "api/secure/v1/profile/blockTime/en", c -> {
            // Adds one block row per date in dates for userID (which need not be the caller). Each
            // date is read through date() and stored as an ISO day, with from and to in seconds of
            // the day.
            for (long date : ids(c.p("dates"))) {
                db.add("blocks", obj("userId", c.l("userID"), "date", date(date).toString(), "from", c.l("from"), "to", c.l("to")));
            }
            return EMPTY;
        });
        on("POST", "api/secure/v1/profile/unblockTime/en", c -> {
            for (long date : ids(c.p("dates"))) {
                // Removes whole blocks of that user and day that overlap [from, to). A block
                // 3600–7200 is removed by an unblock of 7000–9000, though most of that range lies
                // outside it.
                for (ObjectNode b : db.rows("blocks", b -> b.get("userId").asLong() == c.l("userID")
                        && b.get("date").asText().equals(date(date).toString()) && b.get("from").asLong() < c.l("to")
                        && b.get("to").asLong() > c.l("from"))) {
                    db.remove("blocks", b.get("id").asLong());
                }
            }
            return EMPTY;
        });

        // services
        on("POST", "api/secure/v2/profile/artist-service", c -> {
            // The service must exist. artistId falls back to the caller when it is 0 or below, and
            // the same service can be added twice, giving two rows.
            db.get("services", c.l("serviceId"));
            long artistId = c.l("artistId") > 0 ? c.l("artistId") : c.userId();
            return db.add("artistServices", obj("userId", artistId, "serviceId", c.l("serviceId"), "price", c.l("price"))).deepCopy();
        });
        on("PUT", "api/secure/v2/profile/artist-service/{artistServiceId}", c ->
                db.get("artistServices", c.var("artistServiceId")).put("price", c.l("price")).deepCopy());
        on("DELETE", "api/secure/v2/profile/artist-service/{artistServiceId}", c -> {
            db.remove("artistServices", c.var("artistServiceId"));
            return EMPTY;
        });
        on("POST", "api/secure/v2/profile/salon-service", c -> {
            db.get("services", c.l("serviceId"));
            // Adds a price row for the caller's salon; duration and processing are taken from the
            // duration and processing parameters.
            return salonService(c, db.add("salonServices", obj("salonId", salonOf(c), "serviceId", c.l("serviceId"),
                    "price", c.l("price"), "durationValue", c.l("duration"), "processingValue", c.l("processing"))));
        });
        on("PUT", "api/secure/v2/profile/salon-service/{salonServiceId}", c -> salonService(c,
                db.get("salonServices", c.var("salonServiceId")).put("price", c.l("price"))
                        .put("durationValue", c.l("duration")).put("processingValue", c.l("processing"))));
        on("DELETE", "api/secure/v2/profile/salon-service/{salonServiceId}", c -> {
            db.remove("salonServices", c.var("salonServiceId"));
            return EMPTY;
        });
        on("GET", "api/v1/get-artists-services", c -> {
            List<Long> artists = ids(c.p("artists"));
            // The artists parameter goes through ids(), so any runs of digits in it count.
            return db.rows("artistServices", s -> artists.contains(s.get("userId").asLong()));
        });

        // public salon pages
        on("GET", "api/v1/salons/salonDetail/en", c -> {
            ObjectNode salon = db.get("salons", c.l("salonID"));
            long id = salon.get("id").asLong();
            // Services come grouped by category through categoriesOf. salonImageUrl and rating are
            // fixed values.
            return obj("salonID", id, "salonName", salon.get("name"), "salonUrl", salon.get("url"),
                    "salonType", salon.get("businessType"), "salonImageUrl", "", "rating", 5,
                    "addresses", addresses(id), "salon_services", categoriesOf(db.where("salonServices", "salonId", id)));
        });
        on("GET", "api/v1/salon/salon-services/{salon-id}", c -> db.where("salonServices", "salonId", c.var("salon-id"))
                .stream().map(s -> salonService(c, s)).collect(Collectors.toList()));
        // The salon's brands, paged, each a copy of the brand row with an image node added.
        on("GET", "api/v1/salon/{salon-id}/brands", c -> page(db.where("salonBrands", "salonId", c.var("salon-id")).stream()
                .map(r -> db.get("brands", r.get("brandId").asLong()).deepCopy().set("image", image(c, db.get("brands", r.get("brandId").asLong()).path("imageId").asLong()))).collect(Collectors.toList()), c));
        on("GET", "api/v1/salon/{salon-id}/artists", c -> page(db.where("users", "salonID", c.var("salon-id")).stream()
                .filter(u -> !"1".equals(c.p("publicOnly")) || u.get("isPublic").asBoolean())
                .map(u -> profile(c, u, true)).collect(Collectors.toList()), c));
        // db.get looks the salon up before its addresses are listed.
        on("GET", "api/v1/salon/{salon-id}/location", c -> addresses(db.get("salons", c.var("salon-id")).get("id").asLong()));
        on("GET", "api/v2/public/salon/{url}", c -> {
            // Public pages find salons and users by url slug with a linear scan; the first match
            // wins.
            for (ObjectNode salon : db.table("salons").values()) {
                if (salon.get("url").asText().equals(c.vars.get("url"))) {
                    return salonInfo(c, salon.get("id").asLong(), true);
                }
            }
            throw new Fail(404, "No salon at this address");
        });
        on("GET", "api/v2/public/artist/{url}", c -> {
            for (ObjectNode user : db.table("users").values()) {
                if (user.get("url").asText().equals(c.vars.get("url"))) {
                    return profile(c, user, true);
                }
            }
            throw new Fail(404, "No artist at this address");
        });

        // favourites
        on("GET", "api/secure/v1/favorites/artists", c -> page(db.rows("likes", l -> l.get("userId").asLong() == c.userId()
                && l.get("kind").asText().equals("artist")).stream()
                .map(l -> profile(c, db.get("users", l.get("targetId").asLong()), true)).collect(Collectors.toList()), c));
        // Likes of gallery items that no longer exist are dropped before paging, so offsets count
        // only existing items.
        on("GET", "api/secure/v1/favorites/gallery-items", c -> page(db.rows("likes", l -> l.get("userId").asLong() == c.userId()
                && l.get("kind").asText().equals("item") && db.find("gallery", l.get("targetId").asLong()) != null).stream()
                .map(l -> galleryData(c, db.get("gallery", l.get("targetId").asLong()))).collect(Collectors.toList()), c));
        // Registers like and dislike routes for artists (userID in users) and for gallery items
        // (galleryItemID in gallery).
        like("likeArtist", "dislikeArtist", "artist", "userID", "users");
        like("likeGalleryItem", "dislikeGalleryItem", "item", "galleryItemID", "gallery");
    }

    private void like(String likePath, String dislikePath, String kind, String field, String table) {
        on("POST", "api/secure/v1/favorites/" + likePath + "/en", c -> {
            // A like requires the target to exist and adds at most one row per user, kind and
            // target.
            db.get(table, c.l(field));
            if (likes(c, kind, c.l(field)).isEmpty()) {
                db.add("likes", obj("userId", c.userId(), "kind", kind, "targetId", c.l(field)));
            }
            return EMPTY;
        });
        on("POST", "api/secure/v1/favorites/" + dislikePath + "/en", c -> {
            // Disliking removes every matching like; with none there is nothing to do and no
            // error.
            for (ObjectNode l : likes(c, kind, c.l(field))) {
                db.remove("likes", l.get("id").asLong());
            }
            return EMPTY;
        });
    }

    private List<ObjectNode> likes(Call c, String kind, long target) {
        return db.rows("likes", l -> l.get("userId").asLong() == c.userId() && l.get("kind").asText().equals(kind)
                && l.get("targetId").asLong() == target);
    }

    private String referral(Call c) {
        ObjectNode user = me(c);
        // The code is made once and stored on the user: id × 7919 written in base 36 and
        // upper-cased, so user 1 gets "63Z". Later calls return the stored code.
        if (!user.has("referralCodeOwn")) {
            user.put("referralCodeOwn", Long.toString(user.get("id").asLong() * 7919, 36).toUpperCase(Locale.ROOT));
        }
        return user.get("referralCodeOwn").asText();
    }

    private ObjectNode completion(Call c) {
        ObjectNode user = me(c);
        long salonId = user.path("salonID").asLong();
        // One check per entry of tabs below, in the same order: image, services (artist's or
        // salon's), more than one salon member, gallery, brands, an address, and a stored
        // schedule.
        boolean[] done = {
                user.path("imageId").asLong() != 0,
                !db.where("artistServices", "userId", c.userId()).isEmpty() || !db.where("salonServices", "salonId", salonId).isEmpty(),
                db.where("users", "salonID", salonId).size() > 1,
                !db.where("gallery", "salonId", salonId).isEmpty(),
                !db.where("salonBrands", "salonId", salonId).isEmpty(),
                !addresses(salonId).isEmpty(),
                user.has("schedule"),
        };
        String[] tabs = {"image", "services", "artists", "gallery", "brands", "profile", "wh"};
        ObjectNode map = obj();
        int complete = 0;
        for (int i = 0; i < tabs.length; i++) {
            // A done tab has status 2, an open one 0. completedPercent uses integer division, so 5
            // of 7 gives 71.
            map.set(tabs[i], obj("status", done[i] ? 2 : 0, "errors", List.of()));
            complete += done[i] ? 1 : 0;
        }
        // subscription always reports status 3 and does not count toward complete.
        map.set("subscription", obj("status", 3, "errors", List.of()));
        ObjectNode salon = db.find("salons", salonId);
        // clientImportRequest is true while the salon has no clients.
        return obj("tabs", map, "complete", complete == tabs.length ? 1 : 0, "completedPercent", complete * 100 / tabs.length,
                "isUserPublic", user.path("isPublic").asBoolean(), "isSalonPublic", salon != null && salon.get("isPublic").asBoolean(),
                "clientImportRequest", db.where("clients", "salonId", salonId).isEmpty());
    }

    long storeImage(String latin1Bytes) {
        long id = db.newId();
        // The bytes arrive as a Latin-1 string with one char per byte, so getBytes(ISO_8859_1)
        // gives back the same bytes. The image id is a new store id.
        db.imageBytes.put(id, latin1Bytes.getBytes(StandardCharsets.ISO_8859_1));
        return id;
    }

    // ------------------------------------------------------------------- schedule and booking

    /** Weekly hours: the stored ones, else 9:00-18:00 with day 0 off. */
    static List<JsonNode> schedule(ObjectNode user) {
        List<JsonNode> days = new ArrayList<>();
        if (user.has("schedule")) {
            // The stored day nodes are returned as they are, not copied.
            user.get("schedule").forEach(days::add);
            return days;
        }
        for (int d = 0; d < 7; d++) {
            // Days are numbered 0–6 and day 0 is off. Times are minutes of the day: 540 is 9:00
            // and 1080 is 18:00. timeline maps weekdays with getValue() % 7, so Sunday (7) is 0.
            days.add(obj("day", d, "dayOff", d == 0, "fromTime", 540, "toTime", 1080));
        }
        return days;
    }

    /** The user's week with each day's address as Schedule reads it: the day's own, else the salon's first. */
    List<JsonNode> scheduleView(ObjectNode user) {
        List<ObjectNode> places = addresses(user.path("salonID").asLong());
        List<JsonNode> days = new ArrayList<>();
        for (JsonNode d : schedule(user)) {
            // Each day is copied, so the address added for the reply is not stored in the user's
            // schedule.
            ObjectNode day = d.deepCopy();
            JsonNode address = places.isEmpty() ? null : places.get(0);
            // A later match overrides. With no match, or with addressId 0, the salon's first
            // address stays.
            for (ObjectNode a : places) {
                if (a.path("id").asLong() == d.path("addressId").asLong()) {
                    address = a;
                }
            }
            if (address != null) {
                day.set("address", address);
            }
            days.add(day);
        }
        return days;
    }

    /** Seconds-of-day slots of one artist on one day: 1 free, 0 taken, blocked or outside hours. */
    Map<String, Integer> timeline(ObjectNode artist, LocalDate date, long needSeconds, long ignoreAppointment) {
        Map<String, Integer> slots = new LinkedHashMap<>();
        JsonNode hours = null;
        for (JsonNode d : schedule(artist)) {
            // Takes the schedule day equal to the weekday % 7 (Monday 1 … Saturday 6, Sunday 0);
            // when several entries match, the last wins.
            if (d.get("day").asInt() == date.getDayOfWeek().getValue() % 7) {
                hours = d;
            }
        }
        // No entry for the weekday, or a day off, gives an empty map.
        if (hours == null || hours.get("dayOff").asBoolean()) {
            return slots;
        }
        // dayStart is midnight in ZONE. Slot keys stay seconds of the day, while isFree receives
        // absolute times dayStart + s.
        long dayStart = date.atStartOfDay(ZONE).toEpochSecond();
        long from = hours.get("fromTime").asLong() * 60;
        long to = hours.get("toTime").asLong() * 60;
        // Slots start every 900 s from opening until before closing. Each needs max(needSeconds,
        // 900) and must end by closing. With hours 540–1080 and need 3600, slot 61200 ends at
        // 64800, exactly closing, and can be free; slot 62100 runs past closing and is 0.
        for (long s = from; s < to; s += 900) {
            long end = s + Math.max(needSeconds, 900);
            boolean free = end <= to && isFree(artist.get("id").asLong(), dayStart + s, dayStart + end, ignoreAppointment);
            for (ObjectNode b : db.where("blocks", "userId", artist.get("id").asLong())) {
                // A block on that ISO day that overlaps [s, end) marks the slot taken, whatever
                // the appointments say.
                if (b.get("date").asText().equals(date.toString()) && b.get("from").asLong() < end && b.get("to").asLong() > s) {
                    free = false;
                }
            }
            slots.put(String.valueOf(s), free ? 1 : 0);
        }
        return slots;
    }

    boolean isFree(long artistId, long start, long end, long ignoreAppointment) {
        // A half-open overlap test: an appointment 3600–7200 conflicts with a request 7000–8000
        // but not with 7200–8000. Canceled appointments and ignoreAppointment (0 for none) are not
        // counted.
        for (ObjectNode a : db.where("appointments", "masterUserId", artistId)) {
            long aStart = a.get("startTimestamp").asLong();
            if (a.get("id").asLong() != ignoreAppointment && a.path("status").asInt() != CANCELED
                    && aStart < end && aStart + a.path("durationSeconds").asLong() > start) {
                return false;
            }
        }
        return true;
    }

    private ObjectNode timelineData(ObjectNode artist, LocalDate date, long need) {
        long salonId = artist.path("salonID").asLong();
        List<ObjectNode> places = addresses(salonId);
        // The booking timelines key their slots by start timestamp (seconds), not by second of the day.
        long dayStart = date.atStartOfDay(ZONE).toEpochSecond();
        Map<String, Integer> slots = new LinkedHashMap<>();
        timeline(artist, date, need, 0).forEach((s, free) -> slots.put(String.valueOf(dayStart + Long.parseLong(s)), free));
        // addressId is the salon's first address, or 0. dayOff is true only when there are no
        // slots at all; a fully booked day still has slots, all 0.
        return obj("addressId", places.isEmpty() ? 0 : places.get(0).get("id").asLong(), "timeline", slots,
                "timezone", ZONE.getId(), "dayOff", slots.isEmpty());
    }

    private List<ObjectNode> appointmentsOf(Call c, java.util.function.Predicate<ObjectNode> filter) {
        // The filter sees stored rows. They are sorted by start time before each one is turned
        // into a full appointment view.
        List<ObjectNode> rows = db.rows("appointments", filter);
        rows.sort((a, b) -> Long.compare(a.get("startTimestamp").asLong(), b.get("startTimestamp").asLong()));
        return rows.stream().map(a -> appointment(c, a)).collect(Collectors.toList());
    }

    private boolean mineAsClient(Call c, ObjectNode a) {
        // The appointment's salon client must be linked to the caller's user id. Clients a
        // professional entered have no userId and read as 0.
        ObjectNode client = db.find("clients", a.path("salonClientId").asLong());
        return client != null && client.path("userId").asLong() == c.userId();
    }

    private boolean mineAsPro(Call c, ObjectNode a) {
        // The caller is the appointment's artist, or a salon admin of its salon; a plain master
        // sees only their own appointments.
        long salonId = me(c).path("salonID").asLong();
        return a.path("masterUserId").asLong() == c.userId()
                || (me(c).path("salonAdmin").asBoolean() && a.path("salonId").asLong() == salonId);
    }

    /** Upcoming: booked ahead; history: the rest; pending: past, not canceled and not yet paid. */
    private boolean inTab(ObjectNode a, String tab) {
        boolean past = a.get("startTimestamp").asLong() < now();
        if (tab.equals("pending")) {
            return past && a.path("status").asInt() != CANCELED && !a.path("paymentStatus").asText().equals("paid");
        }
        // Any tab other than pending and upcoming acts as history, since the comparison is true
        // exactly when the row is not upcoming. A canceled future appointment therefore counts as
        // history.
        return tab.equals("upcoming") == (!past && a.path("status").asInt() == BOOKED);
    }

    private void bookingRoutes() {
        // The client timeline fits slots to the requested duration; the pro timeline checks plain
        // 900-second slots.
        on("GET", "api/secure/v2/book/timeline/cli/{artistId}/{ymdDate}/{duration}", c ->
                timelineData(db.get("users", c.var("artistId")), date(c.var("ymdDate")), c.var("duration")));
        on("GET", "api/secure/v2/book/timeline/pro/{artistId}/{ymdDate}", c ->
                timelineData(db.get("users", c.var("artistId")), date(c.var("ymdDate")), 900));
        on("GET", "api/v1/book/available-time-markers", c -> {
            // With no artistList, every member of salonID is checked; ids() returns a modifiable
            // list, so the members can be appended to it.
            List<Long> artists = ids(c.p("artistList"));
            if (artists.isEmpty()) {
                db.where("users", "salonID", c.l("salonID")).forEach(u -> artists.add(u.get("id").asLong()));
            }
            ObjectNode service = db.find("services", c.l("serviceID"));
            // Each day runs from fromDate to toDate inclusive, capped at 92 entries. A day is
            // available when any chosen artist has a slot free for the service's duration, or 900
            // s when the service is unknown.
            long need = service == null ? 900 : service.get("durationValue").asLong();
            List<ObjectNode> days = new ArrayList<>();
            for (LocalDate d = date(c.l("fromDate")); !d.isAfter(date(c.l("toDate"))) && days.size() < 92; d = d.plusDays(1)) {
                boolean available = false;
                for (long artist : artists) {
                    available |= timeline(db.get("users", artist), d, need, 0).containsValue(1);
                }
                // Days are keyed by midnight in ZONE, in epoch seconds.
                days.add(obj("date", d.atStartOfDay(ZONE).toEpochSecond(), "available", available));
            }
            return response(days);
        });
        on("GET", "api/secure/v1/book/calendarMarkers/en", c -> {
            List<ObjectNode> days = new ArrayList<>();
            for (LocalDate d = date(c.l("fromDate")); !d.isAfter(date(c.l("toDate"))) && days.size() < 92; d = d.plusDays(1)) {
                String key = d.toString();
                // For each day, book marks an appointment the caller may see as a professional
                // that is not canceled. block marks a block of the caller's own, and available
                // marks a free 15-minute slot in the caller's hours.
                boolean book = !db.rows("appointments", a -> mineAsPro(c, a) && a.path("status").asInt() != CANCELED
                        && day(a.get("startTimestamp").asLong()).equals(key)).isEmpty();
                boolean block = !db.rows("blocks", b -> b.get("userId").asLong() == c.userId() && b.get("date").asText().equals(key)).isEmpty();
                days.add(obj("date", d.atStartOfDay(ZONE).toEpochSecond(), "book", book, "block", block,
                        "available", timeline(me(c), d, 900, 0).containsValue(1)));
            }
            return response(days);
        });
        on("GET", "api/secure/v1/book/getBookData/en", c -> {
            // A positive userID shows another artist's book; otherwise the caller's own.
            ObjectNode artist = c.l("userID") > 0 ? db.get("users", c.l("userID")) : me(c);
            LocalDate d = date(c.l("date"));
            List<ObjectNode> appointments = appointmentsOf(c, a -> a.get("masterUserId").asLong() == artist.get("id").asLong()
                    && a.path("status").asInt() != CANCELED && day(a.get("startTimestamp").asLong()).equals(d.toString()));
            // The book calendar counts in the salon's wall time: its day starts at UTC midnight of the
            // date, and times are that day start plus seconds of the day.
            long dayStart = d.atStartOfDay(ZoneId.of("UTC")).toEpochSecond();
            for (ObjectNode a : appointments) {
                // ZONE midnight lies 18000 s after UTC midnight, so an appointment at 09:00 salon
                // time moves from UTC midnight + 18000 + 32400 to dayStart + 32400. The views are
                // copies, so stored rows keep their times.
                a.put("startTimestamp", dayStart + a.get("startTimestamp").asLong() - d.atStartOfDay(ZONE).toEpochSecond());
                // client here is the clientView copy inside the view, so the added clientId and
                // name keys exist only in this reply.
                ObjectNode client = (ObjectNode) a.get("client");
                a.put("appointmentId", a.get("id").asLong()).put("serviceName", a.path("service").path("i18nKey").asText())
                        .put("imageUrl", a.path("image").path("url").asText(null));
                if (client != null) {
                    client.put("clientId", client.get("id").asLong()).put("clientFirstName", client.path("firstName").asText())
                            .put("clientLastName", client.path("lastName").asText());
                }
            }
            List<ObjectNode> places = new ArrayList<>();
            // Each address of the artist's salon carries the same timeline and appointment list.
            // An artist whose salon has no address gives an empty addresses list.
            for (ObjectNode a : addresses(artist.path("salonID").asLong())) {
                a.set("timeline", node(timeline(artist, d, 900, 0)));
                a.set("appointments", node(appointments));
                // horizon is now plus ZONE's offset (−18000 s), which puts the current wall-clock
                // time on the same UTC-based scale as the shifted starts.
                a.set("content", obj("horizon", now() + ZONE.getRules().getOffset(Instant.now()).getTotalSeconds()));
                places.add(a);
            }
            List<ObjectNode> blocks = db.rows("blocks", b -> b.get("userId").asLong() == artist.get("id").asLong()
                    && b.get("date").asText().equals(d.toString())).stream()
                    .map(b -> obj("from", b.get("from").asLong(), "to", b.get("to").asLong())).collect(Collectors.toList());
            return response(obj("date", dayStart, "addresses", places, "appointments", appointments,
                    "blocks", blocks));
        });
        // A client's appointments on one ZONE day, leaving out canceled ones; the date variable
        // goes through date().
        on("GET", "api/secure/v1/daily-apts/salon-client/{clientId}/date/{date}", c -> appointmentsOf(c, a ->
                a.path("salonClientId").asLong() == c.var("clientId") && a.path("status").asInt() != CANCELED && day(a.get("startTimestamp").asLong()).equals(date(c.var("date")).toString())));
        // All appointments of the salonClient parameter that the caller may see as a professional.
        on("GET", "api/secure/v1/appointments", c -> response(appointmentsOf(c, a ->
                a.path("salonClientId").asLong() == c.l("salonClient") && mineAsPro(c, a))));
        // The client's pending tab lists payment orders waiting for approval, not appointments.
        on("GET", "api/secure/v1/appointment-tabs/client/pending", c -> data(page(orders(c, o ->
                o.path("clientUserId").asLong() == c.userId() && o.get("status").asText().equals("pending")), c)));
        on("GET", "api/secure/v1/appointment-tabs/client/{tab}", c -> data(page(appointmentsOf(c, a ->
                mineAsClient(c, a) && inTab(a, c.vars.get("tab"))), c)));
        on("GET", "api/secure/v1/appointment-tabs/pro/{tab}", c -> {
            String search = c.p("combinedSearch") == null ? "" : c.p("combinedSearch").toLowerCase(Locale.ROOT);
            // combinedSearch is looked for in the whole client view serialized as JSON, so it
            // matches field names as well as values.
            return data(page(appointmentsOf(c, a -> mineAsPro(c, a) && inTab(a, c.vars.get("tab"))
                    && (c.l("salonClientId") == 0 || a.path("salonClientId").asLong() == c.l("salonClientId"))
                    && (search.isEmpty() || clientView(db.get("clients", a.path("salonClientId").asLong())).toString()
                    .toLowerCase(Locale.ROOT).contains(search))), c));
        });
        // The cli and pro routes give the same full view.
        on("GET", "api/secure/v2/book/appointment/cli/{apptId}", c -> appointment(c, db.get("appointments", c.var("apptId"))));
        on("GET", "api/secure/v2/book/appointment/pro/{apptId}", c -> appointment(c, db.get("appointments", c.var("apptId"))));
        on("GET", "api/secure/v1/appointment/{appointmentId}/related", c -> related(c, false));
        on("GET", "api/secure/v1/appointment/{appointmentId}/related/payable", c -> related(c, true));
        on("GET", "api/secure/v1/appointments/getAppointmentsCount/en", c -> {
            // count and upcoming are the same number, the caller's upcoming appointments as a
            // professional; unseen counts the rows queued for the caller.
            int upcoming = db.rows("appointments", a -> mineAsPro(c, a) && inTab(a, "upcoming")).size();
            return response(obj("count", upcoming, "upcoming", upcoming,
                    "unseen", db.where("unseen", "userId", c.userId()).size()));
        });
        on("GET", "api/secure/v1/appointments/get-paid/count", c -> {
            // Past, not canceled and not paid, the same rule as the pending tab, counted over the
            // caller's pro appointments.
            int unpaid = db.rows("appointments", a -> mineAsPro(c, a) && a.path("status").asInt() != CANCELED
                    && a.get("startTimestamp").asLong() < now() && !a.path("paymentStatus").asText().equals("paid")).size();
            return response(obj("count", unpaid));
        });
        on("POST", "api/secure/v1/book/changeAppointmentStatus/en", c -> {
            int status = (int) c.l("statusCode");
            // Ids are checked and updated one at a time, so when a later id gets 403 the earlier
            // ones keep their new status.
            for (long id : ids(c.p("appointmentList"))) {
                ObjectNode a = db.get("appointments", id);
                if (!mineAsPro(c, a) && !mineAsClient(c, a)) {
                    throw new Fail(403, "Not your appointment");
                }
                a.put("status", status);
            }
            return EMPTY;
        });
        // Each unseen row comes with its full appointment view. The row id is the one DELETE
        // unseen/{id} takes.
        on("GET", "api/secure/v1/appointments/unseen", c -> db.where("unseen", "userId", c.userId()).stream()
                .map(u -> obj("id", u.get("id"), "appointment", appointment(c, db.get("appointments", u.get("appointmentId").asLong()))))
                .collect(Collectors.toList()));
        on("DELETE", "api/secure/v1/appointments/unseen/{id}", c -> {
            db.remove("unseen", c.var("id"));
            return EMPTY;
        });
        on("DELETE", "api/secure/v1/appointments/unseen", c -> {
            // Clears all of the caller's unseen rows.
            db.where("unseen", "userId", c.userId()).forEach(u -> db.remove("unseen", u.get("id").asLong()));
            return EMPTY;
        });
        on("POST", "api/secure/v1/relay", this::relay);
    }

    private List<ObjectNode> related(Call c, boolean payable) {
        ObjectNode first = db.get("appointments", c.var("appointmentId"));
        // Same client, same salon and same ZONE day as the given appointment. The plain list shows
        // everything not canceled, plus the given one even when canceled. The payable list shows
        // only those neither canceled nor paid.
        String visit = day(first.get("startTimestamp").asLong());
        return appointmentsOf(c, a -> a.path("salonClientId").asLong() == first.path("salonClientId").asLong()
                && a.path("salonId").asLong() == first.path("salonId").asLong()
                && (a.path("status").asInt() != CANCELED || !payable && a.get("id").asLong() == first.get("id").asLong())
                && day(a.get("startTimestamp").asLong()).equals(visit)
                && (!payable || !a.path("paymentStatus").asText().equals("paid")));
    }

    /**
     * The batch endpoint RelayUtils builds: parallel method[], resource[], requestId[], data[]
     * parts. With U6-transactional set, one failing request leaves every appointment unchanged.
     */
    private Object relay(Call c) throws Exception {
        List<String> methods = c.all("method[]");
        List<String> resources = c.all("resource[]");
        List<String> requestIds = c.all("requestId[]");
        List<String> bodies = c.all("data[]");
        Map<String, ObjectNode> results = new LinkedHashMap<>();
        // Each request is checked first and queues its write in writes; nothing is stored until
        // every request has run. planned lets later requests see the slots booked by earlier ones
        // in the same batch.
        List<Runnable> writes = new ArrayList<>();
        List<long[]> planned = new ArrayList<>();
        boolean failed = false;
        for (int i = 0; i < methods.size(); i++) {
            // Results are keyed by requestId, or by index when fewer ids were sent; a repeated id
            // replaces the earlier result.
            String requestId = i < requestIds.size() ? requestIds.get(i) : String.valueOf(i);
            try {
                ObjectNode payload = relayOne(c, methods.get(i), resources.get(i), i < bodies.size() ? bodies.get(i) : "",
                        writes, planned);
                results.put(requestId, obj("statusCode", 200, "payload", payload));
            } catch (Fail f) {
                failed = true;
                results.put(requestId, obj("statusCode", f.status,
                        "payload", obj("exception", "ValidationException", "message", f.getMessage())));
            }
        }
        // Without the transactional flag, the writes of the successful requests still run, and
        // each failed one reports its status in the results.
        if (failed && c.transactional) {
            throw new RelayFailure(results);
        }
        writes.forEach(Runnable::run);
        for (ObjectNode result : results.values()) {
            JsonNode payload = result.get("payload");
            // After the writes, a payload whose id names a stored appointment is replaced by its
            // full view, so bookings and cancellations reply in the read shape.
            if (payload.has("id") && db.find("appointments", payload.get("id").asLong()) != null) {
                result.set("payload", appointment(c, db.get("appointments", payload.get("id").asLong())));
            }
        }
        return results;
    }

    /** Carries the per-request results of a refused batch out as the error body. */
    static final class RelayFailure extends Fail {
        final Map<String, ObjectNode> results;

        RelayFailure(Map<String, ObjectNode> results) {
            super(400, "Batch refused");
            this.results = results;
        }
    }

    private ObjectNode relayOne(Call c, String method, String resource, String body, List<Runnable> writes,
            List<long[]> planned) {
        boolean pro = resource.contains("/appointment/pro");
        // The appointment id is the first run of digits after /appointment/cli or
        // /appointment/pro. A resource without one books a new appointment.
        List<Long> path = ids(resource.replaceAll(".*/appointment/(cli|pro)", ""));
        ObjectNode existing = path.isEmpty() ? null : db.get("appointments", path.get(0));
        // An existing appointment must be the caller's as artist, salon admin or client.
        if (existing != null && !mineAsPro(c, existing) && !mineAsClient(c, existing)) {
            throw new Fail(403, "Not your appointment");
        }
        if (method.equals("DELETE")) {
            // DELETE cancels when the batch commits: the status becomes CANCELED and the row
            // stays.
            writes.add(() -> existing.put("status", CANCELED));
            return obj("id", existing.get("id"));
        }
        JsonNode data = parse(body);
        ObjectNode artist = db.find("users", data.path("artistId").asLong());
        // The artist must exist and belong to a salon, and the booking's salon is the artist's.
        if (artist == null || artist.path("salonID").asLong() == 0) {
            throw new Fail(400, "Choose an artist");
        }
        ObjectNode service = db.find("services", data.path("serviceId").asLong());
        if (service == null) {
            throw new Fail(400, "Choose a service");
        }
        long salonId = artist.get("salonID").asLong();
        // A pro booking may only use artists of the caller's own salon.
        if (pro && salonId != me(c).path("salonID").asLong()) {
            throw new Fail(403, "Not an artist of this salon");
        }
        long start = data.path("startTimestamp").asLong();
        List<ObjectNode> offered = db.rows("salonServices", s -> s.path("salonId").asLong() == salonId
                && s.path("serviceId").asLong() == service.get("id").asLong());
        ObjectNode priced = offered.isEmpty() ? null : offered.get(0);
        // Length and processing come from the salon's price row for the service when there is one,
        // else from the catalogue; a pro request sends its own processing time.
        long seconds = priced == null ? service.get("durationValue").asLong() : priced.get("durationValue").asLong();
        long processing = pro ? data.path("processingTime").asLong()
                : priced == null ? service.get("processingValue").asLong() : priced.get("processingValue").asLong();
        // The booked span is the service length alone; processing falls inside it (see
        // procInterval in appointment()).
        long duration = seconds;
        // A start up to 300 s in the past is still accepted.
        if (start < now() - 300) {
            throw new Fail(400, "The time has already passed");
        }
        // When editing, the appointment's own current slot does not count as a conflict.
        long ignore = existing == null ? 0 : existing.get("id").asLong();
        if (!isFree(artist.get("id").asLong(), start, start + duration, ignore)) {
            throw new Fail(409, "This time is already booked");
        }
        // Checks the slots already planned in this batch, which isFree cannot see because nothing
        // is written yet.
        for (long[] p : planned) {
            if (p[0] == artist.get("id").asLong() && p[1] < start + duration && p[2] > start) {
                throw new Fail(409, "Two appointments of this booking overlap");
            }
        }
        planned.add(new long[]{artist.get("id").asLong(), start, start + duration});
        // On the client side this is the caller's own client record in that salon, made on the
        // first booking. On the pro side it is the chosen or newly entered salon client.
        long clientId = pro ? proClient(c, salonId, data.path("client")) : selfClient(c, salonId);
        // A new row takes its id now, so the payload can carry it; the row enters the store only
        // when its write runs.
        ObjectNode row = existing != null ? existing : obj("id", db.newId());
        long price = priced == null ? service.path("defaultPrice").asLong() : priced.get("price").asLong();
        writes.add(() -> {
            row.put("masterUserId", artist.get("id").asLong()).put("salonId", salonId)
                    .put("addressId", data.path("addressId").asLong()).put("serviceId", service.get("id").asLong())
                    .put("startTimestamp", start).put("durationSeconds", duration)
                    .put("processingSeconds", processing).put("price", price)
                    .put("salonClientId", clientId).put("imageId", data.path("image").asLong());
            if (existing == null) {
                // A new appointment gets aptNo equal to its id, status BOOKED and unpaid. A client
                // booking is confirmed at once; a pro booking is not, but is marked as
                // confirmation issued.
                row.put("aptNo", row.get("id").asLong()).put("status", BOOKED).put("confirmed", !pro).put("paymentStatus", "unpaid")
                        .putNull("paymentType").put("confirmationIssued", pro).put("createdAt", now());
                db.add("appointments", row);
                if (!pro) {
                    // A client booking also queues an unseen notice for the artist.
                    db.add("unseen", obj("userId", artist.get("id").asLong(), "appointmentId", row.get("id").asLong()));
                    // the salon's first client appointment: the professional's main screen then asks for a subscription
                    ObjectNode salon = db.get("salons", salonId);
                    // asText(default) keeps an existing value, so only the salon's first client
                    // booking sets it, stored as text.
                    salon.put("firstClientAptTimestamp", salon.path("firstClientAptTimestamp").asText(String.valueOf(start)));
                }
            }
        });
        return row;
    }

    private long selfClient(Call c, long salonId) {
        // Reuses the caller's client row in that salon. Otherwise it creates one from the user's
        // name, phone and email, marked activeUser.
        for (ObjectNode client : db.where("clients", "salonId", salonId)) {
            if (client.path("userId").asLong() == c.userId()) {
                return client.get("id").asLong();
            }
        }
        ObjectNode user = me(c);
        return db.add("clients", obj("salonId", salonId, "userId", c.userId(), "firstName", user.get("firstName"),
                "lastName", user.get("lastName"), "phone", user.path("phone").asText(), "email", user.get("username"),
                "comment", "", "activeUser", true)).get("id").asLong();
    }

    private long proClient(Call c, long salonId, JsonNode client) {
        // A non-zero clientId picks an existing client, who must be in this salon. Without an id,
        // a first name is required and a new inactive client without userId is added.
        long id = client.path("clientId").asLong();
        if (id != 0) {
            if (db.get("clients", id).path("salonId").asLong() != salonId) {
                throw new Fail(400, "Not a client of this salon");
            }
            return id;
        }
        if (client.path("firstName").asText().isEmpty()) {
            throw new Fail(400, "Choose a client");
        }
        return db.add("clients", obj("salonId", salonId, "firstName", client.path("firstName").asText(),
                "lastName", client.path("lastName").asText(), "phone", client.path("phone").asText(),
                "comment", client.path("clientComment").asText(), "email", "", "activeUser", false)).get("id").asLong();
    }

    // ----------------------------------------------------------------------------- payments

    private List<ObjectNode> orders(Call c, java.util.function.Predicate<ObjectNode> filter) {
        return db.rows("paymentOrders", filter).stream().map(o -> paymentOrder(c, o)).collect(Collectors.toList());
    }

    ObjectNode paymentOrder(Call c, ObjectNode row) {
        ObjectNode view = row.deepCopy();
        List<ObjectNode> services = new ArrayList<>();
        for (JsonNode line : row.path("aptPriceList")) {
            ObjectNode a = db.find("appointments", line.path("appointmentId").asLong());
            // Lines carry cents, and priceEntered is the same amount in dollars: 2550 gives 25.5.
            long cents = line.path("priceCent").asLong();
            services.add(obj("appointment", a == null ? null : appointment(c, a), "priceEnteredCent", cents,
                    "priceEntered", cents / 100.0));
        }
        view.set("services", node(services));
        // charge is the charge row once the order was paid by card, else null.
        view.set("charge", row.has("chargeId") ? db.get("charges", row.get("chargeId").asLong()) : null);
        view.set("salon", salonInfo(c, row.path("salonId").asLong(), false));
        ObjectNode client = db.find("clients", row.path("salonClientId").asLong());
        view.set("salonClient", client == null ? null : clientView(client));
        ObjectNode address = null;
        // The same choice as appointment(): the address matching addressId, else the salon's
        // first.
        for (ObjectNode a : addresses(row.path("salonId").asLong())) {
            if (address == null || a.get("id").asLong() == row.path("addressId").asLong()) {
                address = a;
            }
        }
        view.set("address", address);
        // Adds a dollar field for each stored cent field: totalCent 10875 gives total 108.75, and
        // a missing cent field gives 0.0.
        for (String cents : new String[]{"serviceTotalEntered", "taxValue", "serviceAndTax", "tip", "total"}) {
            view.put(cents, view.path(cents + "Cent").asLong() / 100.0);
        }
        return view;
    }

    private ObjectNode customer(Call c, String kind) {
        List<ObjectNode> cards = db.rows("cards", s -> s.get("userId").asLong() == c.userId() && s.get("kind").asText().equals(kind));
        // defaultSourceId is the user's stored default for this kind, else the first card's id,
        // else empty.
        String defaultId = me(c).path(kind + "DefaultSource").asText(cards.isEmpty() ? "" : cards.get(0).get("id").asText());
        return obj("id", "cus_" + c.userId(), "defaultSourceId", defaultId, "sources", cards);
    }

    /** The user's card; paying with a card that isn't on file is declined (402), managing one is not found (404). */
    private ObjectNode card(Call c, String kind, String id) {
        for (ObjectNode card : db.rows("cards", s -> s.get("userId").asLong() == c.userId() && s.get("kind").asText().equals(kind))) {
            if (card.get("id").asText().equals(id)) {
                return card;
            }
        }
        boolean managing = c.path.contains("/source/");
        throw new Fail(managing ? 404 : 402, managing ? "No such card" : "The card was declined");
    }

    /** A card in Stripe's shape ("object": "card"), with the names the app's Card reader uses as well. */
    static ObjectNode stripeCard(String id, String token, long userId, String kind) {
        // the card Stripe issued the token for; a token it never issued stands for a card ending in its last four characters
        Map<String, String> card = com.stripe.android.Stripe.issued(token);
        // For a token Stripe never issued, last4 is the token's last four characters, or the whole
        // token when shorter. Expiry defaults to December of the year three years ahead in ZONE.
        String last4 = card.getOrDefault("last4", token.substring(Math.max(0, token.length() - 4)));
        int month = Integer.parseInt(card.getOrDefault("exp_month", "12"));
        int year = Integer.parseInt(card.getOrDefault("exp_year", String.valueOf(LocalDate.now(ZONE).getYear() + 3)));
        // Each field appears under Stripe's name and the app's name (lastNumbers, expiryMonth,
        // expiryYear).
        return obj("id", id, "object", "card", "userId", userId, "kind", kind, "token", token, "brand", card.getOrDefault("brand", "Card"),
                "last4", last4, "lastNumbers", last4, "exp_month", month, "expiryMonth", month, "exp_year", year, "expiryYear", year,
                "customer", "cus_" + userId);
    }

    /** Customer cards; the subscription customer is only read and added to by the app. */
    private void cardRoutes(String base, String kind, boolean manage) {
        on("GET", base, c -> customer(c, kind));
        on("POST", base + "/source", c -> {
            String token = required(c, "token");
            // The row key is a new store id, while routes find the card by its string id, "card_"
            // + token.
            db.table("cards").put(db.newId(), stripeCard("card_" + token, token, c.userId(), kind));
            return EMPTY;
        });
        // The subscription kind stops here: it gets no delete or set-default route.
        if (!manage) {
            return;
        }
        on("DELETE", base + "/source/{sourceId}", c -> {
            ObjectNode card = card(c, kind, c.vars.get("sourceId"));
            // Removes the card by value through the table's values view.
            db.table("cards").values().remove(card);
            return customer(c, kind);
        });
        on("PUT", base + "/source/{sourceId}/default", c -> {
            // The default is stored on the user as the kind plus "DefaultSource", e.g.
            // paymentDefaultSource.
            me(c).put(kind + "DefaultSource", card(c, kind, c.vars.get("sourceId")).get("id").asText());
            return customer(c, kind);
        });
    }

    /** The payout account in Stripe's shape, built from the form fields the app sent. */
    private ObjectNode accountView(ObjectNode row) {
        // as the payments provider does: the full SSN and an identity document stay due until given
        List<String> due = new ArrayList<>();
        // Each requirement stays due while its field is missing: no external account, no
        // personalIdNumber, no legalDocImageId. With all three present the list is empty.
        if (row.get("externalAccounts").size() == 0) {
            due.add("external_account");
        }
        if (!row.has("personalIdNumber")) {
            due.add("id_number");
        }
        if (!row.has("legalDocImageId")) {
            due.add("verification.document");
        }
        ObjectNode person = obj("first_name", row.path("firstName").asText(), "last_name", row.path("lastName").asText(),
                "dob", obj("day", row.path("dobDay").asInt(), "month", row.path("dobMonth").asInt(), "year", row.path("dobYear").asInt()),
                "address", obj("line1", row.path("address").asText(), "city", row.path("city").asText(),
                        "state", row.path("state").asText(), "postal_code", row.path("postalCode").asText(), "country", "US"),
                "ssn_last_4_provided", row.has("ssnLast4"), "id_number_provided", row.has("personalIdNumber"),
                "verification", obj("status", row.has("legalDocImageId") ? "verified" : "unverified",
                        "document", obj("front", row.has("legalDocImageId") ? "file_" + row.get("legalDocImageId").asLong() : null)),
                "requirements", obj("currently_due", due, "eventually_due", List.of()));
        // The account id is "acct_" + row id, and fields appear in both snake_case and camelCase.
        return obj("id", "acct_" + row.get("id").asLong(), "object", "account", "business_type", row.path("type").asText(),
                "businessType", row.path("type").asText(), "external_accounts", obj("data", row.get("externalAccounts")),
                "externalAccounts", row.get("externalAccounts"), "persons", obj("data", List.of(person)),
                "business_profile", obj("url", row.path("businessUrl").asText(), "name", row.path("businessName").asText()),
                "company", obj("name", row.path("businessName").asText(), "tax_id_provided", row.has("businessTaxId")));
    }

    private ObjectNode account(Call c) {
        // The caller's first payout account; without one, 404.
        List<ObjectNode> accounts = db.where("accounts", "userId", c.userId());
        if (accounts.isEmpty()) {
            throw new Fail(404, "No payout account");
        }
        return accounts.get(0);
    }

    private void paymentRoutes() {
        // Payment cards can be listed, added, removed and set as default; subscription cards can
        // only be listed and added.
        cardRoutes("api/secure/v1/payment/customer", "payment", true);
        cardRoutes("api/secure/v1/subscription/customer", "subscription", false);
        on("PUT", "api/secure/v1/payment/card/{type}", c -> {
            // type "external" edits a card among the payout account's external accounts,
            // "subscription" edits subscription cards, and any other type edits payment cards.
            String kind = c.vars.get("type").equals("subscription") ? "subscription" : "payment";
            List<ObjectNode> cards = c.vars.get("type").equals("external")
                    ? externalCards(account(c)) : db.rows("cards", s -> s.get("userId").asLong() == c.userId() && s.get("kind").asText().equals(kind));
            for (ObjectNode card : cards) {
                if (card.get("id").asText().equals(c.p("cardId"))) {
                    // The month must be 1–12, and the month must not be earlier than the current
                    // one in ZONE.
                    if (c.l("expMonth") < 1 || c.l("expMonth") > 12
                            || java.time.YearMonth.of((int) c.l("expYear"), (int) c.l("expMonth")).isBefore(java.time.YearMonth.now(ZONE))) {
                        throw new Fail(400, "Your card's expiration date is invalid.");
                    }
                    card.put("exp_month", c.l("expMonth")).put("expiryMonth", c.l("expMonth"))
                            .put("exp_year", c.l("expYear")).put("expiryYear", c.l("expYear"));
                    return EMPTY;
                }
            }
            throw new Fail(404, "No such card");
        });
        on("GET", "api/secure/v2/payment/payment-data-completion", c -> {
            // one entry per account kind, as the app's mapper reads them: the payout (pro) account and the two card customers
            List<ObjectNode> accounts = db.where("accounts", "userId", c.userId());
            // The pro account reads as verified whenever it exists; paymentSourcesAdded is false
            // for it.
            ObjectNode pro = obj("accountExists", !accounts.isEmpty(), "accountType", "pro-account",
                    "verificationStatus", accounts.isEmpty() ? "" : "verified",
                    "externalAccountsAdded", !accounts.isEmpty() && accounts.get(0).path("externalAccounts").size() > 0,
                    "paymentSourcesAdded", false);
            List<ObjectNode> data = new ArrayList<>(List.of(pro));
            for (String[] kind : new String[][]{{"client-account", "payment"}, {"subscription", "subscription"}}) {
                boolean cards = !db.rows("cards", s -> s.get("userId").asLong() == c.userId() && s.get("kind").asText().equals(kind[1])).isEmpty();
                data.add(obj("accountExists", cards, "accountType", kind[0], "verificationStatus", "",
                        "externalAccountsAdded", false, "paymentSourcesAdded", cards));
            }
            return obj("data", data);
        });
        on("POST", "api/secure/v1/payment/account", c -> {
            // A second payout account gets 400.
            if (!db.where("accounts", "userId", c.userId()).isEmpty()) {
                throw new Fail(400, "A payout account already exists");
            }
            ObjectNode row = obj("userId", c.userId(), "externalAccounts", List.of());
            // Every request parameter becomes a field of the account row, using its first value;
            // externalAccounts starts as an empty array.
            c.params.forEach((k, v) -> row.put(k, v.get(0)));
            return accountView(db.add("accounts", row));
        });
        on("PUT", "api/secure/v1/payment/account", c -> {
            ObjectNode row = account(c);
            // PUT overwrites the fields sent and keeps the rest.
            c.params.forEach((k, v) -> row.put(k, v.get(0)));
            return accountView(row);
        });
        // Before a payout account exists the app reads an empty account (no persons, no external accounts).
        on("GET", "api/secure/v1/payment/account", c -> db.where("accounts", "userId", c.userId()).isEmpty() ? EMPTY : accountView(account(c)));
        on("POST", "api/secure/v1/payment/account/legal-doc", c -> {
            ObjectNode row = account(c);
            // The last file part becomes legalDocImageId, which clears the document requirement in
            // accountView; a request without a file changes nothing.
            for (String[] part : c.parts) {
                if (part[2].equals("file")) {
                    row.put("legalDocImageId", storeImage(part[1]));
                }
            }
            return EMPTY;
        });
        on("POST", "api/secure/v1/payment/account/external", c -> {
            ObjectNode row = account(c);
            String token = required(c, "token");
            // A token starting with "btok" makes a bank account entry, and any other token a card;
            // last4 is found as in stripeCard.
            ObjectNode external = token.startsWith("btok") ? obj("id", "ba_" + token, "object", "bank_account", "token", token,
                    "last4", com.stripe.android.Stripe.issued(token).getOrDefault("last4", token.substring(Math.max(0, token.length() - 4))), "bank_name", "Bank", "currency", "usd")
                    : stripeCard("card_" + token, token, c.userId(), "external");
            // The first external account added becomes the default for its currency.
            external.put("default_for_currency", row.get("externalAccounts").size() == 0);
            ((ArrayNode) row.get("externalAccounts")).add(external);
            return EMPTY;
        });
        Handler removeExternal = c -> {
            ObjectNode row = account(c);
            ArrayNode list = (ArrayNode) row.get("externalAccounts");
            // Removes the first external account with that id and replies with the updated account
            // view.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("id").asText().equals(c.vars.get("extAccountId"))) {
                    list.remove(i);
                    return accountView(row);
                }
            }
            throw new Fail(404, "No such external account");
        };
        on("DELETE", "api/secure/v1/payment/account/external/{extAccountId}", removeExternal);
        on("PUT", "api/secure/v1/payment/account/external/{extAccountId}/default", c -> {
            ObjectNode row = account(c);
            boolean found = false;
            // The matching accounts become default and all others lose it. When none matches,
            // every flag has already been cleared before the 404.
            for (JsonNode ext : row.get("externalAccounts")) {
                boolean match = ext.get("id").asText().equals(c.vars.get("extAccountId"));
                ((ObjectNode) ext).put("default_for_currency", match);
                found |= match;
            }
            if (!found) {
                throw new Fail(404, "No such external account");
            }
            return accountView(row);
        });
        on("GET", "api/secure/v1/payment/tax-rate/{addressId}", c -> {
            ObjectNode address = db.get("addresses", c.var("addressId"));
            // The payment order screen takes the rate as a fraction (it shows it times 100).
            return obj("taxRate", taxPercent(address.path("state").asText()) / 100, "addressId", c.var("addressId"));
        });
        on("POST", "api/secure/v1/payment/payment-order", c -> {
            long salonId = salonOf(c);
            // The caller's salon bills one of its clients. Each listed appointment is checked
            // (same salon, not yet paid) before any is changed.
            ObjectNode client = db.get("clients", c.l("salonClientId"));
            JsonNode lines = parse(c.p("aptPriceList"));
            for (JsonNode line : lines) {
                ObjectNode a = db.get("appointments", line.path("appointmentId").asLong());
                if (a.path("salonId").asLong() != salonId || a.path("paymentStatus").asText().equals("paid")) {
                    throw new Fail(400, "Appointment " + a.get("id").asLong() + " can't be charged");
                }
            }
            // A cash order is paid at once; any other type becomes a stripe order pending the
            // client's approval.
            boolean cash = "cash".equals(c.p("paymentType"));
            ObjectNode order = obj("salonId", salonId, "salonClientId", client.get("id"), "clientUserId", client.path("userId").asLong(),
                    "addressId", c.l("addressId"), "date", c.p("date"), "aptPriceList", lines, "paymentType", cash ? "cash" : "stripe",
                    "status", cash ? "paid" : "pending", "tipCent", 0, "createdAt", now());
            for (String n : new String[]{"serviceTotalEnteredCent", "taxValueCent", "serviceAndTaxCent"}) {
                order.put(n, c.l(n));
            }
            order.put("taxPercent", c.p("taxPercent")).put("taxPercentDefault", c.p("taxPercentDefault"));
            // totalCent starts as serviceAndTaxCent, and accepting the order adds the tip.
            order.put("totalCent", c.l("serviceAndTaxCent"));
            db.add("paymentOrders", order);
            if (cash) {
                markPaid(order, "cash");
            } else {
                // The client's appointments await the client's approval of this order.
                for (JsonNode line : lines) {
                    db.get("appointments", line.path("appointmentId").asLong()).put("paymentStatus", "pending")
                            .put("paymentOrderId", order.get("id").asLong());
                }
            }
            return EMPTY;
        });
        on("GET", "api/secure/v1/payment/payment-order/{paymentOrderId}", c -> paymentOrder(c, myOrder(c, c.var("paymentOrderId"))));
        on("GET", "api/secure/v1/payment/payment-order/by-appointment/{appointmentId}", c -> {
            // Scans all orders for one listing the appointment. The first found is returned, and
            // the caller must be its client or of its salon.
            for (ObjectNode o : db.table("paymentOrders").values()) {
                for (JsonNode line : o.path("aptPriceList")) {
                    if (line.path("appointmentId").asLong() == c.var("appointmentId")) {
                        return paymentOrder(c, myOrder(c, o.get("id").asLong()));
                    }
                }
            }
            throw new Fail(404, "No payment order for this appointment");
        });
        on("GET", "api/secure/v2/get-discount/solution/{paymentOrderId}", c -> {
            ObjectNode order = myOrder(c, c.var("paymentOrderId"));
            // The reserved discount is the smaller of the caller's discountTotal and the order
            // total, both in cents.
            long reserved = Math.min(me(c).path("discountTotal").asLong(), order.path("totalCent").asLong());
            return obj("reason", reserved > 0 ? "referral" : "", "reservedAmount", reserved);
        });
        on("PUT", "api/secure/v1/payment/payment-order/{paymentOrderId}/accept", c -> {
            ObjectNode order = myOrder(c, c.var("paymentOrderId"));
            // Only pending orders can be accepted. The card must be one of the caller's payment
            // cards or it is declined (402), and total = serviceAndTaxCent + tip, recorded as one
            // succeeded charge.
            if (!order.get("status").asText().equals("pending")) {
                throw new Fail(400, "This payment request is closed");
            }
            ObjectNode card = card(c, "payment", c.json == null ? "" : c.json.path("paymentSourceId").asText());
            long tip = c.json.path("tipValueCent").asLong();
            order.put("tipCent", tip).put("totalCent", order.path("serviceAndTaxCent").asLong() + tip);
            ObjectNode charge = db.add("charges", obj("userId", c.userId(), "salonId", order.get("salonId"),
                    "amount", order.get("totalCent").asLong(), "cardBrand", card.get("brand"), "cardLast4", card.get("lastNumbers"),
                    "created", now(), "salonName", db.get("salons", order.get("salonId").asLong()).get("name"), "status", "succeeded"));
            order.put("chargeId", charge.get("id").asLong());
            markPaid(order, "stripe");
            return paymentOrder(c, order);
        });
        on("PUT", "api/secure/v1/payment/payment-order/{paymentOrderId}/decline", c -> {
            ObjectNode order = myOrder(c, c.var("paymentOrderId")).put("status", "declined");
            for (JsonNode line : order.path("aptPriceList")) {
                // Each appointment of the order goes back to unpaid and loses its link to the
                // order.
                db.get("appointments", line.path("appointmentId").asLong()).put("paymentStatus", "unpaid").remove("paymentOrderId");
            }
            return EMPTY;
        });
        on("PUT", "api/secure/v1/payment/payment-order/{paymentOrderId}/cash-payment", c -> {
            markPaid(myOrder(c, c.var("paymentOrderId")), "cash");
            return EMPTY;
        });
        on("GET", "api/secure/v1/payment/charge/client", c -> data(page(db.where("charges", "userId", c.userId()), c)));
        // The salon's charges, shown as card transactions with amount, date and card details.
        on("GET", "api/secure/v1/payment/get-paid-transactions", c -> data(page(db.where("charges", "salonId", salonOf(c)).stream()
                .map(ch -> obj("amount", ch.get("amount").asLong(), "amountOrigin", "charge",
                        "date", ch.get("created"), "status", ch.path("status").asText(), "paymentSource",
                        obj("object", "card", "brand", ch.get("cardBrand"), "last4", ch.get("cardLast4"))))
                .collect(Collectors.toList()), c)));
    }

    private List<ObjectNode> externalCards(ObjectNode account) {
        List<ObjectNode> cards = new ArrayList<>();
        // The elements are the stored nodes, so changes made through this list change the
        // account's array.
        account.get("externalAccounts").forEach(e -> cards.add((ObjectNode) e));
        return cards;
    }

    private ObjectNode myOrder(Call c, long id) {
        ObjectNode order = db.get("paymentOrders", id);
        // Allowed for the order's client user, or for anyone whose salonID equals the order's
        // salon.
        if (order.path("clientUserId").asLong() != c.userId() && order.path("salonId").asLong() != me(c).path("salonID").asLong()) {
            throw new Fail(403, "Not your payment order");
        }
        return order;
    }

    private void markPaid(ObjectNode order, String type) {
        order.put("status", "paid").put("paymentType", type);
        for (JsonNode line : order.path("aptPriceList")) {
            // Each appointment takes the paid status and type. Its price becomes the line's cents
            // / 100 in whole units by integer division: 2550 gives 25.
            db.get("appointments", line.path("appointmentId").asLong()).put("paymentStatus", "paid")
                    .put("paymentType", type).put("price", line.path("priceCent").asLong() / 100);
        }
    }

    static double taxPercent(String state) {
        // Percent by state code; any other code, empty included, gives 6.0.
        switch (state) {
            case "NY": return 8.875;
            case "IL": return 10.25;
            case "CA": return 9.5;
            default: return 6.0;
        }
    }

    // ------------------------------------------------------------------------------- clients

    private void clientRoutes() {
        on("GET", "api/secure/v1/profile/salon-clients", c -> {
            String search = c.p("combinedSearch") == null ? "" : c.p("combinedSearch").toLowerCase(Locale.ROOT);
            // The search text must occur in "first last phone email", case-insensitively.
            // clientPhone compares digits only, so "12-34" and "1234" match.
            String phone = c.p("clientPhone") == null ? null : c.p("clientPhone").replaceAll("\\D", "");
            return data(page(db.where("clients", "salonId", salonOf(c)).stream()
                    .filter(r -> (r.path("firstName").asText() + " " + r.path("lastName").asText() + " " + r.path("phone").asText()
                            + " " + r.path("email").asText()).toLowerCase(Locale.ROOT).contains(search))
                    .filter(r -> phone == null || r.path("phone").asText().replaceAll("\\D", "").equals(phone))
                    .map(this::clientView).collect(Collectors.toList()), c));
        });
        // A new client starts inactive in the caller's salon; saveClient checks and stores it.
        on("POST", "api/secure/v1/client", c -> clientView(saveClient(c, obj("salonId", salonOf(c), "activeUser", false))));
        on("PUT", "api/secure/v1/client/{salonClientId}", c -> {
            ObjectNode row = db.get("clients", c.var("salonClientId"));
            // Only clients of the caller's salon can be edited.
            if (row.get("salonId").asLong() != salonOf(c)) {
                throw new Fail(403, "Not a client of this salon");
            }
            return clientView(saveClient(c, row));
        });
        on("POST", "api/secure/v1/clients/removeClient/en", c -> {
            // Only clients of the caller's salon can be removed.
            if (db.get("clients", c.l("clientID")).get("salonId").asLong() != salonOf(c)) {
                throw new Fail(403, "Not a client of this salon");
            }
            db.remove("clients", c.l("clientID"));
            return EMPTY;
        });
        on("POST", "api/secure/v1/clients/addClients/en", c -> {
            long salonId = salonOf(c);
            List<ObjectNode> added = new ArrayList<>();
            for (JsonNode entry : parse(c.p("clientData"))) {
                String phone = entry.path("clientPhone").asText();
                // Entries without a phone, or whose phone digits match a client of the salon
                // (including one added earlier in this batch), are skipped without an error.
                if (phone.isEmpty() || !samePhone(salonId, phone, 0).isEmpty()) {
                    continue;
                }
                ObjectNode row = db.add("clients", obj("salonId", salonId, "firstName", entry.path("clientFirstName").asText(),
                        "lastName", entry.path("clientLastName").asText(), "phone", phone, "email", "", "comment", "",
                        "activeUser", false));
                ObjectNode view = clientView(row);
                // Each added client is returned under the row's names and the older clientX names.
                view.put("clientPhone", phone).put("clientFirstName", row.get("firstName").asText())
                        .put("clientLastName", row.get("lastName").asText()).put("clientID", row.get("id").asLong());
                added.add(view);
            }
            return response(added);
        });
    }

    private List<ObjectNode> samePhone(long salonId, String phone, long except) {
        String digits = phone.replaceAll("\\D", "");
        // Other clients of the salon whose phone has the same digits. except is the client's own
        // id when editing; a new row has no id and passes 0.
        return db.rows("clients", r -> r.get("salonId").asLong() == salonId && r.get("id").asLong() != except
                && r.path("phone").asText().replaceAll("\\D", "").equals(digits));
    }

    private ObjectNode saveClient(Call c, ObjectNode row) {
        // Phone and first name are required, and the phone must be unique by digits within the
        // salon.
        String phone = required(c, "phone");
        required(c, "firstName");
        if (!samePhone(row.get("salonId").asLong(), phone, row.path("id").asLong()).isEmpty()) {
            throw new Fail(400, "A client with this phone number already exists");
        }
        copy(c, row, "firstName", "lastName", "phone", "email", "comment");
        // A row without an id is new and is added; an existing row is changed in place.
        return row.has("id") ? row : db.add("clients", row);
    }

    // ------------------------------------------------------------------------------- gallery

    /** The home search: what (serviceList, categoryID), where (cityZip), who (salonArtist), when (date, from-to seconds of day). */
    private boolean matchesSearch(Call c, ObjectNode g) {
        ObjectNode service = db.find("services", g.path("serviceId").asLong());
        // serviceList limits results to the listed service ids; categoryID to services under that
        // category.
        if (c.p("serviceList") != null && !ids(c.p("serviceList")).contains(g.path("serviceId").asLong())) {
            return false;
        }
        if (c.l("categoryID") != 0 && (service == null || service.path("parentId").asLong() != c.l("categoryID"))) {
            return false;
        }
        ObjectNode salon = db.find("salons", g.path("salonId").asLong());
        ObjectNode artist = db.find("users", g.path("userId").asLong());
        if (c.p("cityZip") != null && !c.p("cityZip").isEmpty()) {
            String where = c.p("cityZip").toLowerCase(Locale.ROOT);
            boolean near = false;
            for (ObjectNode a : db.where("addresses", "salonId", g.path("salonId").asLong())) {
                String zip = a.path("zip").asText();
                String city = a.path("city").asText().toLowerCase(Locale.ROOT);
                // An address counts as near when the search text contains its ZIP or its city,
                // compared case-insensitively.
                near |= !zip.isEmpty() && where.contains(zip) || !city.isEmpty() && where.contains(city);
            }
            if (!near) {
                return false;
            }
        }
        if (c.p("salonArtist") != null && !c.p("salonArtist").isEmpty()) {
            String who = c.p("salonArtist").toLowerCase(Locale.ROOT);
            String artistName = artist == null ? "" : (artist.path("firstName").asText() + " " + artist.path("lastName").asText()).toLowerCase(Locale.ROOT);
            String salonName = salon == null ? "" : salon.path("name").asText().toLowerCase(Locale.ROOT);
            if (!artistName.contains(who) && !salonName.contains(who)) {
                return false;
            }
        }
        // when: artists whose stored working hours leave that day or time window out are not shown
        if (c.l("date") != 0 && artist != null && artist.has("schedule")) {
            // date is epoch seconds read as a ZONE day, and from/to are seconds of the day that
            // default to the whole day. With hours 540–1080 minutes and from 64800, closing time
            // is not after from, so the artist is left out.
            LocalDate day = Instant.ofEpochSecond(c.l("date")).atZone(ZONE).toLocalDate();
            long from = c.p("from") == null ? 0 : c.l("from");
            long to = c.p("to") == null ? 86400 : c.l("to");
            boolean works = false;
            for (JsonNode d : schedule(artist)) {
                if (d.get("day").asInt() == day.getDayOfWeek().getValue() % 7 && !d.get("dayOff").asBoolean()) {
                    works = d.get("fromTime").asLong() * 60 < to && d.get("toTime").asLong() * 60 > from;
                }
            }
            // This is the last check, so its result is the answer; artists without a stored
            // schedule are never filtered by time.
            return works;
        }
        return true;
    }

    private void galleryRoutes() {
        on("GET", "api/v1/main/galleryFilter/en", c -> {
            // serviceID and salonID filter only when non-zero; count is the number of matches
            // before paging.
            List<ObjectNode> rows = db.rows("gallery", g -> (c.l("serviceID") == 0 || g.path("serviceId").asLong() == c.l("serviceID"))
                    && (c.l("salonID") == 0 || g.path("salonId").asLong() == c.l("salonID")) && matchesSearch(c, g));
            List<ObjectNode> items = page(rows, c).stream().map(g -> galleryItem(c, g)).collect(Collectors.toList());
            return response(obj("count", rows.size(), "type", "1", "items", items));
        });
        on("GET", "api/v1/gallery/galleryItems/en", c -> response(List.of(galleryItem(c, db.get("gallery", c.l("galleryItemID"))))));
        // artistId and serviceId filter only when non-zero.
        on("GET", "api/v1/salon/{salon-id}/gallery", c -> page(db.rows("gallery", g -> g.path("salonId").asLong() == c.var("salon-id")
                && (c.l("artistId") == 0 || g.path("userId").asLong() == c.l("artistId"))
                && (c.l("serviceId") == 0 || g.path("serviceId").asLong() == c.l("serviceId"))).stream()
                .map(g -> galleryData(c, g)).collect(Collectors.toList()), c));
        // Here artistId filters whenever the parameter is present.
        on("GET", "api/secure/v1/salon/gallery", c -> page(db.rows("gallery", g -> g.path("salonId").asLong() == salonOf(c)
                && (c.p("artistId") == null || g.path("userId").asLong() == c.l("artistId"))).stream()
                .map(g -> galleryData(c, g)).collect(Collectors.toList()), c));
        on("GET", "api/secure/v2/get-uploaded-gallery-items-count", c -> {
            // Counts the items of the caller's salon and those credited to the caller.
            int count = db.where("gallery", "salonId", me(c).path("salonID").asLong()).size();
            return obj("salon_gallery_items", count, "uploaded_gallery_items", db.where("gallery", "userId", c.userId()).size());
        });
        Handler upload = c -> {
            for (String[] part : c.parts) {
                if (part[2].equals("file")) {
                    long id = storeImage(part[1]);
                    // The first file part is stored, and its id is returned under imageId, imageID
                    // and id.
                    return obj("imageId", id, "imageID", id, "id", id, "url", image(c, id).get("url"));
                }
            }
            throw new Fail(400, "No image in the request");
        };
        on("POST", "api/secure/v1/image/upload", upload);
        on("POST", "api/secure/v1/image/upload/{image_type}/{mode}", upload);
        on("POST", "api/secure/v1/gallery/addNewItem/en", c -> {
            long salonId = salonOf(c);
            db.get("services", c.l("serviceID"));
            // The image comes from an uploaded file part or an earlier upload's imageId, and must
            // exist in imageBytes either way.
            long imageId = c.l("imageId");
            for (String[] part : c.parts) {
                if (part[2].equals("file")) {
                    imageId = storeImage(part[1]);
                }
            }
            if (!db.imageBytes.containsKey(imageId)) {
                throw new Fail(400, "Upload the photo first");
            }
            // The item is credited to userID when that is positive, else to the caller, with price
            // level 2.
            ObjectNode row = db.add("gallery", obj("salonId", salonId, "userId", c.l("userID") > 0 ? c.l("userID") : c.userId(),
                    "serviceId", c.l("serviceID"), "brandId", c.l("brandID"), "imageId", imageId,
                    "imageBeforeId", c.l("imageBeforeId"), "priceLevel", 2));
            return response(galleryData(c, row));
        });
        on("POST", "api/secure/v1/gallery/editItem/en", c -> {
            ObjectNode row = db.get("gallery", c.l("galleryItemID"));
            if (row.path("salonId").asLong() != salonOf(c)) {
                throw new Fail(403, "Not an item of this salon");
            }
            // Editing overwrites the artist, service and brand from the request.
            row.put("userId", c.l("userID")).put("serviceId", c.l("serviceID")).put("brandId", c.l("brandID"));
            return response(galleryData(c, row));
        });
        on("POST", "api/secure/v1/gallery/deleteItem/en", c -> {
            // Only items of the caller's salon can be deleted.
            if (db.get("gallery", c.l("galleryItemID")).path("salonId").asLong() != salonOf(c)) {
                throw new Fail(403, "Not an item of this salon");
            }
            db.remove("gallery", c.l("galleryItemID"));
            return EMPTY;
        });
    }

    // ----------------------------------------------------------------------- recommendations

    ObjectNode product(Call c, long id, long count) {
        // A copy of the product with image nodes for it and for its brand, and the given quantity.
        // The stored brand field must be a JSON object.
        ObjectNode product = db.get("products", id).deepCopy();
        product.set("image", image(c, product.path("imageId").asLong()));
        ((ObjectNode) product.get("brand")).set("image", image(c, product.path("brand").path("imageId").asLong()));
        product.put("quantity", count);
        return product;
    }

    List<ObjectNode> shippingProducts(Call c, JsonNode products) {
        List<ObjectNode> result = new ArrayList<>();
        for (JsonNode p : products) {
            // Accepts productId/count or id/quantity. A missing quantity means 1, 0 drops the
            // line, a negative count gives 400, and no lines left gives 400.
            long id = p.has("productId") ? p.get("productId").asLong() : p.path("id").asLong();
            long count = p.has("count") ? p.get("count").asLong() : p.path("quantity").asLong(1);
            if (count < 0) {
                throw new Fail(400, "Quantity must not be negative");
            }
            if (count > 0) {
                result.add(product(c, id, count));
            }
        }
        if (result.isEmpty()) {
            throw new Fail(400, "Choose at least one product");
        }
        return result;
    }

    static long subtotal(List<ObjectNode> products) {
        return products.stream().mapToLong(p -> p.get("salesPrice").asLong() * p.get("quantity").asLong()).sum();
    }

    ObjectNode recommendationView(Call c, ObjectNode r) {
        ObjectNode artist = db.get("users", r.get("artistId").asLong());
        ObjectNode client = db.find("clients", r.path("salonClientId").asLong());
        // Valid for 30 days: validTillTimestamp = createdAt + 2592000. brands always lists
        // productBrands row 1, and itemsCount is the number of product ids.
        return obj("id", r.get("id"), "hash", r.get("hash"), "artist", profile(c, artist, false),
                "salon", salonInfo(c, artist.path("salonID").asLong(), false), "salonClient", client == null ? null : clientView(client),
                "createdAt", day(r.get("createdAt").asLong()), "validTillTimestamp", r.get("createdAt").asLong() + 30 * 86400,
                "validDays", 30, "brands", List.of(db.get("productBrands", 1)), "itemsCount", r.get("productIds").size());
    }

    ObjectNode recommendationDetails(Call c, ObjectNode r) {
        ObjectNode artist = db.get("users", r.get("artistId").asLong());
        ObjectNode salon = db.find("salons", artist.path("salonID").asLong());
        List<ObjectNode> products = new ArrayList<>();
        // Each product comes with quantity 1; isValid compares the 30-day end with now.
        r.get("productIds").forEach(id -> products.add(product(c, id.asLong(), 1)));
        return obj("recommendationDate", day(r.get("createdAt").asLong()), "recommendedBy", artist.get("firstName"),
                "recommendedByArtistName", artist.get("firstName").asText() + " " + artist.get("lastName").asText(),
                "recommendedBySalonName", salon == null ? "" : salon.get("name").asText(), "freeShippingCents", 5000,
                "isValid", r.get("createdAt").asLong() + 30 * 86400 > now(), "productSet", products);
    }

    ObjectNode recommendationByHash(String hash) {
        // A linear scan by hash; no match gives 404.
        for (ObjectNode r : db.table("recommendations").values()) {
            if (r.get("hash").asText().equals(hash)) {
                return r;
            }
        }
        throw new Fail(404, "No recommendation " + hash);
    }

    ObjectNode orderView(ObjectNode o, boolean full) {
        if (full) {
            // full returns a copy of the stored order. The short form's artistCompensation is 20%
            // of the subtotal by integer math: 4999 gives 999.
            return o.deepCopy();
        }
        ObjectNode client = db.find("users", o.path("clientUserId").asLong());
        return obj("hash", o.get("hash"), "pro", o.get("pro"), "createdAt", day(o.get("createdAt").asLong()),
                "total", o.get("total"), "itemsCount", o.get("productSet").size(), "status", o.get("status"),
                "artistCompensation", o.get("subtotal").asLong() * 20 / 100,
                "clientName", client == null ? "" : client.get("firstName").asText() + " " + client.get("lastName").asText(),
                "brands", List.of(db.get("productBrands", 1)), "productSet", o.get("productSet"));
    }

    private ObjectNode createOrder(Call c, boolean pro) {
        JsonNode body = c.json == null ? obj() : c.json;
        ObjectNode address = db.get("shipping", body.path("shippingAddressId").asLong());
        // The shipping address must be the caller's.
        if (address.get("userId").asLong() != c.userId()) {
            throw new Fail(403, "Not your address");
        }
        String recommendation = body.path("recommendationHash").asText("");
        // A client-flow order with a recommendationHash is credited to the recommending artist. In
        // the pro flow, or without a hash, the artist is the caller.
        ObjectNode rec = pro || recommendation.isEmpty() ? null : recommendationByHash(recommendation);
        List<ObjectNode> products = shippingProducts(c, body.path("products"));
        long subtotal = subtotal(products);
        // Shipping is free from 5000 up and 500 below. Tax rounds to the nearest unit: subtotal
        // 4000 in NY gives 355 (8.875%), and with 500 shipping the total is 4855.
        long shipping = subtotal >= 5000 ? 0 : 500;
        long tax = Math.round(subtotal * taxPercent(address.path("state").asText()) / 100);
        ObjectNode order = db.add("orders", obj("hash", UUID.randomUUID().toString().replace("-", ""),
                "clientUserId", c.userId(), "artistUserId", rec == null ? c.userId() : rec.get("artistId").asLong(),
                "salonId", me(c).path("salonID").asLong(), "recommendationHash", recommendation,
                "shippingAddressId", address.get("id"), "subtotal", subtotal, "tax", tax, "shippingCost", shipping,
                "total", subtotal + tax + shipping, "charge", 0, "status", UNPAID, "freeShippingCents", 5000, "pro", pro,
                "productSet", products, "createdAt", now()));
        // orderId repeats the store id.
        order.put("orderId", order.get("id").asLong());
        // The credited artist must exist; their first name and salon fill the recommendedBy
        // fields.
        ObjectNode artist = db.get("users", order.get("artistUserId").asLong());
        ObjectNode salon = db.find("salons", artist.path("salonID").asLong());
        order.put("recommendedBy", artist.get("firstName").asText())
                .put("recommendedByArtistName", artist.get("firstName").asText() + " " + artist.get("lastName").asText())
                .put("recommendedBySalonName", salon == null ? "" : salon.get("name").asText());
        return order.deepCopy();
    }

    private ObjectNode myShopOrder(Call c, ObjectNode o) {
        // Only the order's client passes.
        if (o.get("clientUserId").asLong() != c.userId()) {
            throw new Fail(403, "Not your order");
        }
        return o;
    }

    private void recommendationRoutes() {
        // The same dictionary serves the pro and client flows.
        Handler dict = c -> obj("brands", db.table("productBrands").values(), "categories", db.table("brandCategories").values(),
                "productCategories", db.table("productCategories").values(), "productLines", db.table("productLines").values());
        on("GET", "api/v2/r14/artist/pro-flow/dict", dict);
        on("GET", "api/secure/v2/r14/artist/client-flow/dict", dict);
        // Each filter applies only when non-zero, and every product comes back with quantity 1.
        Handler products = c -> db.rows("products", p -> (c.l("category") == 0 || p.path("category").path("id").asLong() == c.l("category"))
                && (c.l("productCategory") == 0 || p.path("productCategory").path("id").asLong() == c.l("productCategory"))
                && (c.l("brand") == 0 || p.path("brand").path("id").asLong() == c.l("brand"))).stream()
                .map(p -> product(c, p.get("id").asLong(), 1)).collect(Collectors.toList());
        on("GET", "api/v2/r14/artist/pro-flow/products", products);
        on("GET", "api/secure/v2/r14/artist/client-flow/products", products);
        on("GET", "api/v2/r14/shared/get-params", c -> obj("artistCompensationPercent", 20, "freeShippingCents", 5000));
        on("POST", "api/secure/v2/r14/artist/client-flow/recommendation", c -> {
            // The client must be in the caller's salon, and each product id must exist; an empty
            // set gives 400. The hash is a random UUID without dashes.
            ObjectNode client = db.get("clients", c.json.path("salonClientId").asLong());
            if (client.get("salonId").asLong() != salonOf(c)) {
                throw new Fail(403, "Not a client of this salon");
            }
            List<Long> ids = new ArrayList<>();
            c.json.path("productIdSet").forEach(id -> ids.add(db.get("products", id.asLong()).get("id").asLong()));
            if (ids.isEmpty()) {
                throw new Fail(400, "Choose at least one product");
            }
            db.add("recommendations", obj("hash", UUID.randomUUID().toString().replace("-", ""), "artistId", c.userId(),
                    "salonClientId", client.get("id"), "productIds", ids, "createdAt", now()));
            return EMPTY;
        });
        on("GET", "api/secure/v2/r14/artist/client-flow/artist-recommendations", c -> db.where("recommendations", "artistId", c.userId())
                .stream().map(r -> recommendationView(c, r)).collect(Collectors.toList()));
        // A client sees the recommendations whose salon client is linked to their user id.
        on("GET", "api/secure/v2/r14/client/client-flow/client-recommendations", c -> db.rows("recommendations", r -> {
            ObjectNode client = db.find("clients", r.path("salonClientId").asLong());
            return client != null && client.path("userId").asLong() == c.userId();
        }).stream().map(r -> recommendationView(c, r)).collect(Collectors.toList()));
        on("GET", "api/v2/r14/client/recommendation/{hash}", c -> recommendationDetails(c, recommendationByHash(c.vars.get("hash"))));
        on("GET", "api/v2/r14/client/pro-flow/recommendation/{hash}", c -> recommendationDetails(c, recommendationByHash(c.vars.get("hash"))));
        // hasArtistRecommendations is always false in the pro flow; hasArtistOrders is true when
        // the caller placed a pro order.
        on("GET", "api/secure/v2/r14/artist/pro-flow/flow-flags", c -> obj("hasArtistRecommendations", false,
                "hasArtistOrders", !db.rows("orders", o -> o.get("clientUserId").asLong() == c.userId() && o.get("pro").asBoolean()).isEmpty()));
        on("GET", "api/secure/v2/r14/artist/client-flow/flow-flags", c -> obj(
                "hasArtistRecommendations", !db.where("recommendations", "artistId", c.userId()).isEmpty(),
                "hasArtistOrders", !db.rows("orders", o -> o.get("artistUserId").asLong() == c.userId() && !o.get("pro").asBoolean()).isEmpty()));
        on("GET", "api/secure/v2/r14/client/user/delivery-address", c -> db.where("shipping", "userId", c.userId()));
        on("POST", "api/secure/v2/r14/client/user/delivery-address", c -> {
            String zip = c.json.path("zip").asText();
            // A new address needs a street and a ZIP known to Places; city and state are stored as
            // sent.
            if (c.json.path("streetAddress").asText().isEmpty() || Places.byZip(zip) == null) {
                throw new Fail(400, "Enter a street and a known ZIP code");
            }
            return shipping(c.userId(), c.json.path("streetAddress").asText(), c.json.path("suite").asText(),
                    c.json.path("city").asText(), c.json.path("state").asText(), zip);
        });
        on("DELETE", "api/secure/v2/r14/client/user/delivery-address/{addressId}", c -> {
            if (db.get("shipping", c.var("addressId")).get("userId").asLong() != c.userId()) {
                throw new Fail(403, "Not your address");
            }
            db.remove("shipping", c.var("addressId"));
            return EMPTY;
        });
        on("POST", "api/secure/v2/r14/client/pro-flow/copy-salon-address", c -> {
            // Adds one shipping address for each salon address, repeats included, then returns all
            // of the caller's addresses.
            for (ObjectNode a : addresses(salonOf(c))) {
                shipping(c.userId(), a.get("street").asText(), a.get("suite").asText(),
                        a.get("city").asText(), a.get("state").asText(), a.get("zip").asText());
            }
            return db.where("shipping", "userId", c.userId());
        });
        on("POST", "api/secure/v2/r14/client/calculate-shipping-and-tax", c -> {
            ObjectNode address = db.get("shipping", c.json.path("shippingAddressId").asLong());
            List<ObjectNode> items = shippingProducts(c, c.json.path("products"));
            long subtotal = subtotal(items);
            // The same tax and shipping rules as createOrder, computed without storing anything.
            return obj("taxes", Math.round(subtotal * taxPercent(address.path("state").asText()) / 100),
                    "shippingCost", subtotal >= 5000 ? 0 : 500, "products", items);
        });
        on("POST", "api/secure/v2/r14/client/client-flow/create-order", c -> createOrder(c, false));
        on("POST", "api/secure/v2/r14/client/pro-flow/create-order", c -> createOrder(c, true));
        on("GET", "api/secure/v2/r14/client/order/{hash}", c -> {
            // Found by hash; only the order's client may read it.
            for (ObjectNode o : db.table("orders").values()) {
                if (o.get("hash").asText().equals(c.vars.get("hash"))) {
                    return myShopOrder(c, o).deepCopy();
                }
            }
            throw new Fail(404, "No such order");
        });
        on("PUT", "api/secure/v2/r14/client/pay-for-order/{orderId}", c -> {
            ObjectNode order = myShopOrder(c, db.get("orders", c.var("orderId")));
            // Only UNPAID orders can be paid, with one of the caller's payment cards. The order
            // becomes PENDING with charge = total, and a charge with salon 0 is recorded.
            if (order.get("status").asInt() != UNPAID) {
                throw new Fail(400, "This order is closed");
            }
            ObjectNode card = card(c, "payment", c.json == null ? "" : c.json.path("paymentSource").asText());
            order.put("status", PENDING).put("charge", order.get("total").asLong());
            db.add("charges", obj("userId", c.userId(), "salonId", 0, "amount", order.get("total").asLong(),
                    "cardBrand", card.get("brand"), "cardLast4", card.get("lastNumbers"), "created", now(),
                    "salonName", "Product order", "status", "succeeded"));
            return order.deepCopy();
        });
        on("DELETE", "api/secure/v2/r14/client/order/{orderId}", c -> {
            ObjectNode order = myShopOrder(c, db.get("orders", c.var("orderId")));
            // Only UNPAID orders can be canceled; the reply is a copy of the updated order.
            if (order.get("status").asInt() != UNPAID) {
                throw new Fail(400, "This order is closed");
            }
            return order.put("status", com.daltavik.core.entities.recommendations.OrderStatus.CANCELED).deepCopy();
        });
        on("GET", "api/secure/v2/r14/client/client-flow/client-orders", c -> db.rows("orders", o ->
                o.get("clientUserId").asLong() == c.userId() && !o.get("pro").asBoolean()).stream()
                .map(o -> orderView(o, false)).collect(Collectors.toList()));
        on("GET", "api/secure/v2/r14/artist/shared-flow/artist-orders", c -> db.rows("orders", o ->
                o.get("artistUserId").asLong() == c.userId()).stream().map(o -> orderView(o, false)).collect(Collectors.toList()));
    }

    private ObjectNode shipping(long userId, String street, String suite, String city, String state, String zip) {
        // Places.address receives a new store id, and the row is then stored with the user's id.
        ObjectNode row = Places.address(db.newId(), street, suite, city, state, zip, false, ZONE.getId());
        row.put("userId", userId);
        return db.add("shipping", row);
    }

    // ------------------------------------------------------------------------------ education

    ObjectNode course(Call c, ObjectNode row) {
        ObjectNode view = row.deepCopy();
        int sold = row.path("ticketsSold").asInt();
        // remainingTickets = ticketsAvailable − ticketsSold. purchased is true for a signed-in
        // caller holding a paid ticket order for this course, and image ids become image nodes.
        view.put("remainingTickets", row.path("ticketsAvailable").asInt() - sold);
        view.put("purchased", c.user != null && !db.rows("ticketOrders", t -> t.get("customerId").asLong() == c.userId()
                && t.get("courseId").asLong() == row.get("id").asLong() && t.get("status").asText().equals("paid")).isEmpty());
        List<ObjectNode> images = new ArrayList<>();
        row.path("images").forEach(id -> images.add(image(c, id.asLong())));
        view.set("images", node(images));
        return view;
    }

    private ObjectNode saveCourse(Call c, ObjectNode row) {
        JsonNode body = c.json == null ? obj() : c.json;
        // A course needs a title and at least one ticket. Every listed text field is overwritten,
        // so one left out becomes empty.
        if (body.path("title").asText().isEmpty() || body.path("ticketsAvailable").asInt() <= 0) {
            throw new Fail(400, "A class needs a title and tickets");
        }
        for (String field : new String[]{"title", "description", "courseType", "activity", "instructors", "classNotes",
                "addressNotes", "ticketPriceCurrency"}) {
            row.put(field, body.path(field).asText());
        }
        // The lower-cased type and activity keys are the values the course list filters compare
        // with.
        row.put("courseTypeKey", body.path("courseType").asText().toLowerCase(Locale.ROOT));
        row.put("activityKey", body.path("activity").asText().toLowerCase(Locale.ROOT));
        row.put("classSize", body.path("classSize").asInt()).put("ticketPrice", body.path("ticketPrice").asLong())
                .put("ticketsAvailable", body.path("ticketsAvailable").asInt());
        row.set("images", body.path("images").deepCopy());
        List<ObjectNode> schedule = new ArrayList<>();
        long first = Long.MAX_VALUE;
        for (JsonNode s : body.path("schedule")) {
            long from = s.path("fromTimestamp").asLong();
            first = Math.min(first, from);
            schedule.add(obj("fromTimestamp", from, "toTimestamp", s.path("toTimestamp").asLong(), "localDate", s.path("date").asText()));
        }
        row.set("schedule", node(schedule));
        // classesStartTimestamp is the earliest fromTimestamp, or 0 without a schedule.
        row.put("classesStartTimestamp", first == Long.MAX_VALUE ? 0 : first);
        row.set("address", body.path("address").deepCopy());
        return row;
    }

    private ObjectNode myCourse(Call c) {
        // Only the course's owner passes.
        ObjectNode row = db.get("courses", c.var("courseId"));
        if (row.get("ownerId").asLong() != c.userId()) {
            throw new Fail(403, "Not your class");
        }
        return row;
    }

    private void educationRoutes() {
        Handler list = c -> {
            List<String> types = c.all("types[]");
            List<String> activities = c.all("activities[]");
            String text = c.p("searchText") == null ? "" : c.p("searchText").toLowerCase(Locale.ROOT);
            // types[] and activities[] filter only when sent, and searchText must occur in the
            // title or description. Paging goes through pages(), so the offset counts pages.
            return pages(db.rows("courses", r -> (types.isEmpty() || types.contains(r.path("courseTypeKey").asText()))
                    && (activities.isEmpty() || activities.contains(r.path("activityKey").asText()))
                    && (r.path("title").asText() + " " + r.path("description").asText()).toLowerCase(Locale.ROOT).contains(text)).stream()
                    .map(r -> course(c, r)).collect(Collectors.toList()), c);
        };
        on("GET", "api/v2/learn/list-courses", list);
        on("GET", "api/secure/v2/learn/list-courses", list);
        on("GET", "api/v2/learn/course/{id}", c -> course(c, db.get("courses", c.var("id"))));
        on("GET", "api/v2/education-enums", c -> obj(
                "activities", List.of(obj("key", "hair", "value", "Hair"), obj("key", "nails", "value", "Nails"),
                        obj("key", "makeup", "value", "Makeup")),
                "types", List.of(obj("key", "workshop", "value", "Workshop"), obj("key", "seminar", "value", "Seminar"))));
        // course() runs twice per course here: once to test purchased and once for the reply.
        on("GET", "api/secure/v2/learn/list-courses-subscribed-for", c -> db.rows("courses", r ->
                course(c, r).get("purchased").asBoolean()).stream().map(r -> course(c, r)).collect(Collectors.toList()));
        on("POST", "api/secure/v2/learn/request-ticket-order", c -> {
            ObjectNode row = db.get("courses", c.json.path("courseId").asLong());
            long count = c.json.path("ticketCount").asLong();
            int left = row.path("ticketsAvailable").asInt() - row.path("ticketsSold").asInt();
            // The count must be between 1 and the tickets left; the message keys tell sold out
            // from not enough tickets.
            if (count <= 0 || count > left) {
                throw new Fail(400, left == 0 ? "ticket-order.sold_out" : "ticket-order.not_enough_tickets");
            }
            long before = row.path("ticketPrice").asLong() * count;
            // Tax follows the course address's state, and taxPercent is stored as a fraction: 2
            // tickets at 5000 in CA give 10000 before tax, tax 950 and final 10950.
            long tax = Math.round(before * taxPercent(row.path("address").path("state").asText()) / 100);
            ObjectNode order = db.add("ticketOrders", obj("courseId", row.get("id"), "customerId", c.userId(),
                    "ticketCount", count, "amountBeforeTax", before, "taxPercent", taxPercent(row.path("address").path("state").asText()) / 100,
                    "taxValue", tax, "amountFinal", before + tax, "status", "pending", "createdTimestamp", now()));
            ObjectNode view = order.deepCopy();
            // The order id is shown as "to_" + store id.
            view.put("id", "to_" + order.get("id").asLong());
            view.set("course", course(c, row));
            return view;
        });
        on("POST", "api/secure/v2/learn/submit-ticket-order/{ticketId}", c -> {
            // The store id is the ticket id's digits, so "to_17" gives 17.
            ObjectNode order = db.get("ticketOrders", Long.parseLong(c.vars.get("ticketId").replaceAll("\\D", "")));
            ObjectNode row = db.get("courses", order.get("courseId").asLong());
            if (order.get("customerId").asLong() != c.userId() || !order.get("status").asText().equals("pending")) {
                throw new Fail(400, "This ticket order is closed");
            }
            // Tickets are counted again at submit, because other orders may have been paid in
            // between.
            int left = row.path("ticketsAvailable").asInt() - row.path("ticketsSold").asInt();
            if (order.get("ticketCount").asInt() > left) {
                throw new Fail(400, left == 0 ? "ticket-order.sold_out" : "ticket-order.not_enough_tickets");
            }
            // customers pay with their payment cards, professionals with the subscription cards the app lists for them
            String source = c.json == null ? "" : c.json.path("paymentSourceId").asText();
            // The source counts as a subscription card when one with that id exists, else as a
            // payment card. Either way it must be the caller's, or card() fails with 402.
            card(c, db.rows("cards", s -> s.get("id").asText().equals(source) && s.get("kind").asText().equals("subscription"))
                    .isEmpty() ? "payment" : "subscription", source);
            order.put("status", "paid");
            // Sold tickets grow only on payment; a pending order reserves none.
            row.put("ticketsSold", row.path("ticketsSold").asInt() + order.get("ticketCount").asInt());
            ObjectNode view = order.deepCopy();
            view.put("id", "to_" + order.get("id").asLong());
            view.set("course", course(c, row));
            return view;
        });
        on("GET", "api/secure/v2/teach/list-courses", c -> db.where("courses", "ownerId", c.userId()).stream()
                .map(r -> course(c, r)).collect(Collectors.toList()));
        on("GET", "api/secure/v2/teach/course/{courseId}", c -> course(c, myCourse(c)));
        on("POST", "api/secure/v2/teach/course", c -> {
            // A new course starts with no tickets sold and a fixed colour.
            db.add("courses", saveCourse(c, obj("ownerId", c.userId(), "ticketsSold", 0, "color", List.of("#1E88E5"))));
            return EMPTY;
        });
        on("PUT", "api/secure/v2/teach/course/{courseId}", c -> {
            saveCourse(c, myCourse(c));
            return EMPTY;
        });
        on("DELETE", "api/secure/v2/teach/course/{courseId}", c -> {
            // A course with sold tickets can't be removed; success replies with the string
            // "removed".
            if (myCourse(c).path("ticketsSold").asInt() > 0) {
                throw new Fail(400, "A class with sold tickets can't be removed");
            }
            db.remove("courses", c.var("courseId"));
            return "removed";
        });
    }

    // -------------------------------------------------------------------------------- places

    private void placesRoutes() {
        // Places answers the Google Places-style place and time-zone paths. A missing location is
        // passed to the time-zone lookup as empty text.
        on("GET", "maps/api/place/autocomplete/json", c -> Places.autocomplete(c.p("input")));
        on("GET", "maps/api/place/details/json", c -> Places.details(c.p("placeid")));
        on("GET", "maps/api/timezone/json", c -> Places.timeZone(c.p("location") == null ? "" : c.p("location")));
    }
}
