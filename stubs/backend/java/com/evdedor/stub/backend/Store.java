/*
 * Part of the backend stand-in (see BackendServer): the in-memory state, kept as the Gson tree read from
 * the seed file, with lookups and small JSON helpers. Keys starting with "_" are bookkeeping (tokens,
 * sessions, passwords, blobs) and are stripped from every reply.
 */
package com.evdedor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class Store {

    final JsonObject db;

    Store(JsonObject seed) {
        this.db = seed;
        if (!db.has("_seq")) {
            db.addProperty("_seq", 900000L);
        }
        // Assignments list only what differs from "assignmentDefaults"; pricingDetails repeats pricing.
        JsonObject defaults = db.has("assignmentDefaults") ? db.getAsJsonObject("assignmentDefaults") : new JsonObject();
        for (JsonObject a : assignments()) {
            for (var d : defaults.entrySet()) {
                if (!a.has(d.getKey())) {
                    a.add(d.getKey(), d.getValue().deepCopy());
                }
            }
            if (!a.has("pricingDetails") && a.has("pricing")) {
                a.add("pricingDetails", a.get("pricing").deepCopy());
            }
            if (!a.has("assignmentId")) {
                a.add("assignmentId", a.get("id"));
            }
            if (!a.has("clientCompany") && a.has("company")) {
                a.add("clientCompany", a.get("company").deepCopy());
            }
        }
        if (db.has("timeBase")) {
            shiftTimes(db, now() - db.get("timeBase").getAsLong());
        }
    }

    /**
     * The seed's epoch-millis dates are written against its "timeBase"; they move by the time since then,
     * so scheduled work stays ahead and past work stays behind whenever the server starts.
     */
    private static void shiftTimes(JsonElement e, long delta) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                shiftTimes(x, delta);
            }
        } else if (e.isJsonObject()) {
            for (var en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                String k = en.getKey();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && !k.equals("timeBase")
                        && (k.endsWith("Date") || k.endsWith("On") || k.startsWith("start") || k.startsWith("appointment")
                        || k.startsWith("confirmWindow") || k.equals("timestamp") || k.equals("requestTime"))
                        && v.getAsLong() > 1_000_000_000_000L) {
                    en.setValue(new JsonPrimitive(v.getAsLong() + delta));
                } else {
                    shiftTimes(v, delta);
                }
            }
        }
    }

    long nextId() {
        long id = db.get("_seq").getAsLong() + 1;
        db.addProperty("_seq", id);
        return id;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    // ---- JSON helpers ----

    JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** The nested object under key, or null. */
    static JsonObject sub(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static Long lng(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : null;
    }

    static BigDecimal num(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return BigDecimal.ZERO;
        }
        try {
            return o.get(key).getAsBigDecimal();
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement e) {
                o.add(k, e);
            } else if (v instanceof Number n) {
                o.addProperty(k, n);
            } else if (v instanceof Boolean b) {
                o.addProperty(k, b);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static boolean contains(JsonArray a, String value) {
        return a != null && a.contains(new JsonPrimitive(value));
    }

    /** Copies every non-null key of src into dst (a partial update). */
    static void merge(JsonObject dst, JsonObject src) {
        for (var e : src.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().startsWith("_")) {
                dst.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    // ---- users ----

    List<JsonObject> users() {
        return objects(arr(db, "users"));
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users()) {
            if (email != null && email.equalsIgnoreCase(str(u, "email"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByNumber(String number) {
        for (JsonObject u : users()) {
            if (number != null && number.equals(str(u, "userNumber"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject profile(JsonObject user) {
        JsonObject p = obj(user, "profile");
        p.addProperty("userNumber", str(user, "userNumber"));
        p.addProperty("email", str(user, "email"));
        p.addProperty("firstName", str(user, "firstName"));
        p.addProperty("lastName", str(user, "lastName"));
        p.addProperty("pendingVerification", bool(user, "pendingVerification"));
        return p;
    }

    /** The CSRFTokenPerson the app reads from mobile/config, signin and create-account. */
    JsonObject person(JsonObject u, String csrf) {
        JsonObject p = new JsonObject();
        JsonObject profile = obj(u, "profile");
        p.addProperty("phoneNumber", str(profile, "phoneNumber"));
        p.addProperty("userId", str(u, "id"));
        p.addProperty("firstName", str(u, "firstName"));
        p.addProperty("lastName", str(u, "lastName"));
        p.addProperty("userNumber", str(u, "userNumber"));
        p.add("phoneNumbers", arr(profile, "phoneNumbers").deepCopy());
        p.addProperty("email", str(u, "email"));
        p.addProperty("userUuid", str(u, "uuid"));
        p.addProperty("onboardingComplete", bool(u, "onboardingComplete"));
        p.addProperty("deliveryMethodRequired", bool(u, "deliveryMethodRequired"));
        p.addProperty("CSRFToken", csrf);
        p.addProperty("pendingVerification", bool(u, "pendingVerification"));
        p.addProperty("mobileOnboardingComplete", bool(u, "mobileOnboardingComplete"));
        p.addProperty("recruitingCampaignComplete", bool(u, "recruitingCampaignComplete"));
        p.addProperty("recruitingCampaignId", str(u, "recruitingCampaignId"));
        p.addProperty("campaignRequirementsFeature", bool(u, "campaignRequirementsFeature"));
        p.addProperty("campaignPaymentCardFeature", bool(u, "campaignPaymentCardFeature"));
        return p;
    }

    // ---- assignments ----

    List<JsonObject> assignments() {
        return objects(arr(db, "assignments"));
    }

    JsonObject assignment(long id) {
        for (JsonObject a : assignments()) {
            if (lng(a, "id") != null && lng(a, "id") == id) {
                return a;
            }
        }
        return null;
    }

    JsonObject assignmentByUuid(String uuid) {
        for (JsonObject a : assignments()) {
            if (uuid != null && uuid.equals(str(a, "uuid"))) {
                return a;
            }
        }
        return null;
    }

    /** The worker the assignment is assigned to (its resource), or null. */
    static boolean isResource(JsonObject a, JsonObject u) {
        return str(u, "userNumber").equals(str(a, "_resource"));
    }

    static boolean isInvited(JsonObject a, JsonObject u) {
        return a.has("_invited") && contains(a.getAsJsonArray("_invited"), str(u, "userNumber"));
    }

    /** The user's pending application (negotiation) on a sent assignment, or null. */
    JsonObject pendingApplication(JsonObject a, JsonObject u) {
        for (JsonObject n : objects(arr(a, "negotiations"))) {
            if ("PENDING".equals(str(n, "approvalStatus")) && str(u, "userNumber").equals(str(n, "_by"))
                    && "application".equals(str(n, "type"))
                    && (lng(n, "expiresOn") == null || lng(n, "expiresOn") > now())) {
                return n;
            }
        }
        return null;
    }

    boolean visible(JsonObject a, JsonObject u) {
        if (a.has("_declinedBy") && contains(a.getAsJsonArray("_declinedBy"), str(u, "userNumber"))) {
            return isResource(a, u);
        }
        JsonObject parent = lng(a, "workBundleId") == null ? null : assignment(lng(a, "workBundleId"));
        return isResource(a, u) || isInvited(a, u) || bool(a, "_feed") || (parent != null && parent != a && visible(parent, u));
    }

    /** The assignment as this user sees it (invited flag set per user). */
    JsonObject view(JsonObject a, JsonObject u) {
        JsonObject v = a.deepCopy();
        v.addProperty("invited", isInvited(a, u));
        v.addProperty("assignmentId", lng(a, "id"));
        if (bool(a, "isFastFundable") || bool(a, "isFastFundsEligible") || bool(a, "isFastFunded")) {
            v.addProperty("fastFundsFee", fastFundsFee(a));
        }
        if (v.has("assignments") && v.get("assignments").isJsonArray()) {
            JsonArray kids = new JsonArray();
            for (JsonObject k : objects(v.getAsJsonArray("assignments"))) {
                k.addProperty("invited", isInvited(k, u));
                kids.add(k);
            }
            v.add("assignments", kids);
        }
        return v;
    }

    /** The fast-funds fee: the payment (or, before it is due, the budget) times the fee fraction, in cents. */
    static BigDecimal fastFundsFee(JsonObject a) {
        JsonObject payment = sub(a, "payment");
        BigDecimal base = payment != null && payment.has("total") ? num(payment, "total") : num(sub(a, "pricing"), "maxSpendLimit");
        return base.multiply(num(a, "fastFundsFeePercentage")).setScale(2, RoundingMode.HALF_UP);
    }

    JsonObject company(String number) {
        for (JsonObject c : objects(arr(db, "companies"))) {
            if (number != null && (number.equals(str(c, "number")) || number.equals(str(c, "id")))) {
                return c;
            }
        }
        return null;
    }

    JsonObject group(String idOrIdentifier) {
        for (JsonObject g : objects(arr(db, "groups"))) {
            if (idOrIdentifier != null && (idOrIdentifier.equals(str(g, "id")) || idOrIdentifier.equals(str(g, "groupIdentifier"))
                    || idOrIdentifier.equals(str(g, "uuid")))) {
                return g;
            }
        }
        return null;
    }

    /** Stores an uploaded blob and returns its uuid (served by /asset/{uuid} and /download/{uuid}). */
    String putAsset(String name, String mimeType, String base64) {
        String uuid = BackendServer.newId();
        obj(db, "_assets").add(uuid, o("name", name, "mimeType", mimeType, "data", base64 == null ? "" : base64));
        return uuid;
    }

    static String mimeOf(String name) {
        String n = name == null ? "" : name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (n.endsWith(".txt")) {
            return "text/plain";
        }
        return "application/octet-stream";
    }
}
