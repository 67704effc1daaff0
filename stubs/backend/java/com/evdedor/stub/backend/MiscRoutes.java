/*
 * Part of the backend stand-in (see BackendServer): profile and onboarding suggestions, user
 * notifications, talent pools (labor clouds / groups), recruiting campaigns, background checks, account
 * deletion, and the Splunk HTTP event collector.
 */
package com.evdedor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.evdedor.stub.backend.BackendServer.Auth.PUBLIC;
import static com.evdedor.stub.backend.BackendServer.Auth.USER;
import static com.evdedor.stub.backend.Store.bool;
import static com.evdedor.stub.backend.Store.lng;
import static com.evdedor.stub.backend.Store.num;
import static com.evdedor.stub.backend.Store.o;
import static com.evdedor.stub.backend.Store.objects;
import static com.evdedor.stub.backend.Store.str;

final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- profile ----

        s.route("GET", "/worker/v2/profile/([^/]+)", USER, c -> Replies.v2list(st.profile(ownUser(st, c))));

        s.route("POST", "/worker/v2/profile/([^/]+)", USER, c -> {
            JsonObject u = ownUser(st, c);
            JsonObject b = c.json();
            if (str(b, "firstName") != null && str(b, "firstName").length() > 100) {
                return Replies.v2baseErr(400, "profile.firstName", "First name exceeded max length 100.", "firstName");
            }
            if (str(b, "lastName") != null && str(b, "lastName").length() > 100) {
                return Replies.v2baseErr(400, "profile.lastName", "Last name exceeded max length 100.", "lastName");
            }
            for (JsonObject ph : b.has("phoneNumbers") ? objects(st.arr(b, "phoneNumbers")) : List.<JsonObject>of()) {
                String digits = String.valueOf(str(ph, "phone") != null ? str(ph, "phone") : str(ph, "number")).replaceAll("[^0-9]", "");
                if (digits.length() < 7 || digits.length() > 15) {
                    return Replies.v2baseErr(400, "profile.phone", "Invalid phone number", "phoneNumbers");
                }
            }
            b.remove("email");
            b.remove("userNumber");
            JsonObject p = st.obj(u, "profile");
            Store.merge(p, b);
            if (str(b, "firstName") != null) {
                u.addProperty("firstName", str(b, "firstName"));
            }
            if (str(b, "lastName") != null) {
                u.addProperty("lastName", str(b, "lastName"));
            }
            if (bool(b, "flowComplete")) {
                u.addProperty("onboardingComplete", true);
                u.addProperty("mobileOnboardingComplete", true);
            }
            // After mobile onboarding, the web onboarding lacks only a phone and an industry.
            if (bool(u, "mobileOnboardingComplete") && st.arr(p, "phoneNumbers").size() > 0 && st.arr(p, "industries").size() > 0) {
                u.addProperty("onboardingComplete", true);
            }
            return Replies.v2list(st.profile(u));
        });

        s.route("POST", "/worker/v2/profile/([^/]+)/avatar", USER, c -> {
            JsonObject u = ownUser(st, c);
            JsonObject b = c.json();
            String name = str(b, "filename") == null ? "avatar.jpg" : str(b, "filename");
            String mime = Store.mimeOf(name);
            if (str(b, "image") == null || str(b, "image").isEmpty()) {
                return Replies.v2baseErr(400, "profile.avatar", "Could not read image", "image");
            }
            if (!mime.startsWith("image/")) {
                return Replies.v2baseErr(400, "profile.avatar", "Wrong image format", "image");
            }
            String uuid = st.putAsset(name, mime, str(b, "image"));
            st.obj(u, "profile").addProperty("avatarUri", s.host() + "/download/" + uuid);
            return Replies.v2list(st.profile(u));
        });

        s.route("GET", "/v2/suggest/jobTitle", PUBLIC, c -> Replies.v2(matching(st, "jobTitles", c.q("q"))));

        s.route("GET", "/v2/suggest/skill", PUBLIC, c -> Replies.v2(matching(st, "skills", c.q("q"))));

        s.route("POST", "/v2/recommend/skill", USER, c -> {
            JsonObject b = c.json();
            List<String> skip = new ArrayList<>();
            for (String k : new String[] {"removedSkills", "selectedSkills", "definedSkills"}) {
                for (JsonElement e : st.arr(b, k)) {
                    skip.add(e.getAsString().toLowerCase(Locale.ROOT));
                }
            }
            String title = str(b, "jobTitle") == null ? "" : str(b, "jobTitle").toLowerCase(Locale.ROOT);
            int offset = Replies.intOr(str(b, "offset"), 0);
            int limit = Replies.intOr(str(b, "limit"), 10);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject sk : objects(st.arr(st.db, "skills"))) {
                String name = str(sk, "name");
                if (skip.contains(name.toLowerCase(Locale.ROOT))) {
                    continue;
                }
                double score = title.isEmpty() ? 0.5 : relatedness(title, name.toLowerCase(Locale.ROOT));
                all.add(o("id", lng(sk, "id"), "name", name, "score", score, "type", str(sk, "type")));
            }
            all.sort((x, y) -> Double.compare(y.get("score").getAsDouble(), x.get("score").getAsDouble()));
            JsonArray out = new JsonArray();
            for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
                out.add(all.get(i));
            }
            return Replies.v2(out);
        });

        s.route("POST", "/v3/industry/list", PUBLIC, c -> Replies.v3list(st.arr(st.db, "industries")));

        // ---- notifications ----

        s.route("POST", "/v3/user/notification/count", USER, c -> {
            JsonObject b = c.json();
            boolean archived = bool(b, "archived");
            boolean viewed = bool(b, "viewed");
            int n = 0;
            for (JsonObject x : objects(st.arr(c.user, "notifications"))) {
                boolean isViewed = x.has("viewedAt") && !x.get("viewedAt").isJsonNull();
                if (bool(x, "archived") == archived && isViewed == viewed) {
                    n++;
                }
            }
            return Replies.v3(new JsonPrimitive(n));
        });

        s.route("POST", "/v3/user/notification/list", USER, c -> {
            JsonObject pg = st.obj(c.json(), "pagination");
            int startPage = Replies.intOr(str(pg, "startPage"), 0);
            int perPage = Replies.intOr(str(pg, "perPage"), 10);
            boolean asc = pg.has("sort") && pg.get("sort").isJsonObject() && "ASC".equals(str(pg.getAsJsonObject("sort"), "sortDirection"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : objects(st.arr(c.user, "notifications"))) {
                if (!bool(x, "archived")) {
                    list.add(x);
                }
            }
            list.sort((x, y) -> asc ? str(x, "createdOn").compareTo(str(y, "createdOn")) : str(y, "createdOn").compareTo(str(x, "createdOn")));
            return Replies.v3page(list, startPage, perPage);
        });

        s.route("POST", "/v3/user/notification/read_all", USER, c -> {
            String now = Instant.now().toString();
            for (JsonObject x : objects(st.arr(c.user, "notifications"))) {
                if (!x.has("viewedAt") || x.get("viewedAt").isJsonNull()) {
                    x.addProperty("viewedAt", now);
                }
            }
            return Replies.v3ok();
        });

        s.route("POST", "/v3/user/notification/archive", USER, c -> {
            String uuid = str(c.json(), "uuid");
            for (JsonObject x : objects(st.arr(c.user, "notifications"))) {
                if (uuid != null && uuid.equals(str(x, "uuid"))) {
                    archive(x);
                    return Replies.v3ok();
                }
            }
            return Replies.v3err(404, "notification.notFound", "Notification not found.");
        });

        s.route("POST", "/v3/user/notification/archive_all", USER, c -> {
            for (JsonObject x : objects(st.arr(c.user, "notifications"))) {
                archive(x);
            }
            return Replies.v3ok();
        });

        // ---- talent pools ----

        s.route("POST", "/v3/labor-cloud/pending-invited", USER, c -> {
            JsonObject pg = st.obj(c.json(), "pagination");
            int startPage = Replies.intOr(str(pg, "startPage"), 0);
            int perPage = Replies.intOr(str(pg, "perPage"), 10);
            List<JsonObject> list = new ArrayList<>();
            String me = str(c.user, "userNumber");
            for (JsonObject g : objects(st.arr(st.db, "groups"))) {
                String status = Store.contains(st.arr(g, "_invited"), me) ? "invited" : Store.contains(st.arr(g, "_pending"), me) ? "pending" : null;
                if (status != null) {
                    list.add(o("id", lng(g, "id"), "groupIdentifier", str(g, "groupIdentifier"), "uuid", str(g, "uuid"), "name", str(g, "name"),
                            "status", status, "company", g.get("company"), "totalRequirements", st.arr(g, "requirements").size(),
                            "completedRequirements", metCount(st, g), "requiresApproval", bool(g, "requiresApproval")));
                }
            }
            return Replies.v3page(list, startPage, perPage);
        });

        s.route("POST", "/v3/labor-cloud", USER, c -> {
            JsonObject g = group(st, str(c.json(), "groupIdentifier"));
            JsonArray reqs = new JsonArray();
            for (JsonObject r : objects(st.arr(g, "requirements"))) {
                reqs.add(o("name", str(r, "name"), "typeName", str(r, "typeName"), "url", str(r, "url"), "mandatory", bool(r, "mandatory"),
                        "status", bool(r, "isMet") ? "COMPLETED" : "NOT_COMPLETED"));
            }
            JsonObject membership = o("isMember", isMember(st, g, c.user), "isEligible", metCount(st, g) == st.arr(g, "requirements").size(),
                    "requirements", reqs, "approvalStatus", approval(st, g, c.user));
            return Replies.v3(groupView(g, membership));
        });

        s.route("GET", "/worker/v2/groups/([^/]+)", USER, c -> {
            JsonObject g = group(st, c.p(1));
            String me = str(c.user, "userNumber");
            JsonArray reqs = new JsonArray();
            for (JsonObject r : objects(st.arr(g, "requirements"))) {
                reqs.add(o("requirementMet", bool(r, "isMet"), "isMet", bool(r, "isMet"), "name", str(r, "name"), "typeName", str(r, "typeName"),
                        "url", str(r, "url")));
            }
            boolean eligible = metCount(st, g) == st.arr(g, "requirements").size();
            JsonObject invitation = null;
            if (Store.contains(st.arr(g, "_invited"), me)) {
                Long sent = lng(g, "_invitedOn") == null ? Store.now() : lng(g, "_invitedOn");
                invitation = o("requestDate", Instant.ofEpochMilli(sent).toString().substring(0, 10), "requestTime", sent,
                        "requesterFullName", str(g, "ownerFullName"), "groupId", lng(g, "id"), "groupName", str(g, "name"),
                        "companyName", str(g, "companyEffectiveName"), "groupDescription", str(g, "description"),
                        "completedRequirements", metCount(st, g), "totalRequirements", st.arr(g, "requirements").size(),
                        "isEligible", eligible, "requiresApproval", bool(g, "requiresApproval"));
            }
            JsonObject membership = o("invitation", invitation, "requirements", reqs, "isMember", isMember(st, g, c.user),
                    "isEligible", eligible, "approvalStatus", approval(st, g, c.user));
            return Replies.v2list(groupView(g, membership));
        });

        s.route("POST", "/worker/v2/groups/([^/]+)/apply", USER, c -> {
            JsonObject g = group(st, c.p(1));
            String me = str(c.user, "userNumber");
            if (isMember(st, g, c.user) || Store.contains(st.arr(g, "_pending"), me)) {
                return Replies.v2err(400, "You have already applied to this talent pool.");
            }
            join(st, g, c.user);
            return Replies.ok();
        });

        s.route("POST", "/worker/v2/groups/([^/]+)/decline", USER, c -> {
            JsonObject g = group(st, c.p(1));
            String me = str(c.user, "userNumber");
            if (!Store.contains(st.arr(g, "_invited"), me)) {
                return Replies.v2err(400, "There is no invitation to decline.");
            }
            st.arr(g, "_invited").remove(new JsonPrimitive(me));
            st.arr(g, "_declined").add(me);
            return Replies.ok();
        });

        // ---- recruiting campaigns ----

        s.route("POST", "/v3/recruiting-campaign/worker-get", USER, c -> Replies.v3(campaignView(st, campaign(st, c), c.user)));

        s.route("POST", "/v3/recruiting-campaign/worker-complete", USER, c -> {
            JsonObject rc = campaign(st, c);
            if (bool(rc, "requireTaxInfo") && Store.sub(c.user, "taxInfo") == null) {
                return Replies.v3err(400, "recruitingCampaign.taxInfo.required", "Tax information is required.");
            }
            if (bool(rc, "requireBankInfo") && st.arr(c.user, "accounts").size() == 0) {
                return Replies.v3err(400, "recruitingCampaign.bankInfo.required", "A payment account is required.");
            }
            c.user.addProperty("recruitingCampaignComplete", true);
            JsonObject lc = st.obj(rc, "laborCloud");
            JsonObject g = st.group(str(lc, "uuid"));
            if (g != null && !isMember(st, g, c.user)) {
                st.arr(g, "_members").add(str(c.user, "userNumber"));
                st.arr(g, "_invited").remove(new JsonPrimitive(str(c.user, "userNumber")));
            }
            return Replies.v3(campaignView(st, rc, c.user));
        });

        // ---- background checks ----

        s.route("GET", "/worker/v2/screening/background/list", USER, c -> {
            List<JsonObject> list = objects(st.arr(c.user, "screenings"));
            list.sort((x, y) -> Long.compare(lng(y, "requestedDate"), lng(x, "requestedDate"))); // newest first
            return Replies.v2list(list.toArray(new JsonObject[0]));
        });

        s.route("POST", "/worker/v2/screening/requestScreening", USER, c -> {
            JsonObject b = c.json();
            for (String k : new String[] {"screeningType", "firstName", "lastName"}) {
                if (str(b, k) == null || str(b, k).isBlank()) {
                    return Replies.v2baseErr(400, "screening." + k, k + " is a required field.", k);
                }
            }
            for (JsonObject sc : objects(st.arr(c.user, "screenings"))) {
                if ("REQUESTED".equals(str(sc, "status")) || "REVIEW".equals(str(sc, "status"))) {
                    return Replies.v2baseErr(400, "screening.pending", "A background check is already in progress.", null);
                }
            }
            long id = st.nextId();
            st.arr(c.user, "screenings").add(o("vendorRequestCode", "BG-" + id, "id", String.valueOf(id), "requestedDate", Store.now(),
                    "responseDate", null, "status", "REQUESTED", "_request", b));
            return Replies.ok();
        });

        s.route("POST", "/worker/v2/screening/hidesScreeningStatus", USER, c -> {
            c.user.addProperty("hideBackgroundCheck", bool(c.json(), "hideBackgroundCheck"));
            return Replies.ok();
        });

        // ---- delete account ----

        s.route("POST", "/v3/user/delete/requirement-list", USER, c -> {
            return Replies.v3list(deleteRequirements(st, c.user));
        });

        s.route("POST", "/v3/user/delete/confirm", USER, c -> {
            for (JsonObject r : objects(deleteRequirements(st, c.user))) {
                if ("FAIL".equals(str(r, "status")) && "ERROR".equals(str(r, "severity"))) {
                    return Replies.v3err(400, "delete.error.requirements", str(r, "description"));
                }
            }
            c.user.addProperty("deleted", true);
            String me = str(c.user, "userNumber");
            st.obj(st.db, "_tokens").entrySet().removeIf(e -> me.equals(str(e.getValue().getAsJsonObject(), "userNumber")));
            return Replies.v3ok();
        });

        // ---- Splunk HTTP event collector ----

        s.route("POST", "/services/collector", PUBLIC, c -> {
            String auth = c.header("Authorization");
            // Only the "Splunk " prefix is checked here, so any token after it is accepted.
            // Splunk's collector rejects an unknown or disabled token with 403, "Invalid token"
            // and code 4.
            if (auth == null || !auth.startsWith("Splunk ")) {
                return Replies.json(401, o("text", "Token is required", "code", 2));
            }
            JsonElement event;
            try {
                // The whole body must parse as one JSON value. Gson's parseString throws when
                // content follows the first value, so a batch of several event objects sent
                // together gets 400 with code 6 here. Splunk's collector accepts such a batch.
                event = JsonParser.parseString(c.body);
            } catch (RuntimeException e) {
                return Replies.json(400, o("text", "Invalid data format", "code", 6));
            }
            if (!event.isJsonObject() || !event.getAsJsonObject().has("event")) {
                return Replies.json(400, o("text", "Event field is required", "code", 12));
            }
            // The event is neither stored nor forwarded; the stub only returns the success reply,
            // whereas Splunk indexes each accepted event.
            return Replies.json(200, o("text", "Success", "code", 0));
        });
    }

    // ---- helpers ----

    /** The path's user number must be the signed-in user's own. */
    private static JsonObject ownUser(Store st, BackendServer.Ctx c) {
        if (!c.p(1).equals(str(c.user, "userNumber"))) {
            throw new BackendServer.Fail(Replies.v2err(403, "Access is denied"));
        }
        return c.user;
    }

    private static JsonArray matching(Store st, String key, String q) {
        String query = q == null ? "" : q.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject x : objects(st.arr(st.db, key))) {
            if (str(x, "name").toLowerCase(Locale.ROOT).contains(query) && out.size() < 20) {
                out.add(x);
            }
        }
        return out;
    }

    private static double relatedness(String title, String skill) {
        for (String w : title.split("\\W+")) {
            if (w.length() > 2 && skill.contains(w)) {
                return 0.9;
            }
        }
        return 0.3;
    }

    private static void archive(JsonObject x) {
        x.addProperty("archived", true);
        x.addProperty("status", "ARCHIVED");
        x.addProperty("modifiedOn", Instant.now().toString());
        if (!x.has("viewedAt") || x.get("viewedAt").isJsonNull()) {
            x.addProperty("viewedAt", Instant.now().toString());
        }
    }

    private static JsonObject group(Store st, String id) {
        JsonObject g = st.group(id);
        if (g == null) {
            throw new BackendServer.Fail(Replies.error(id == null ? "/v3/" : "/worker/v2/", 404, "Talent pool not found"));
        }
        return g;
    }

    private static int metCount(Store st, JsonObject g) {
        int n = 0;
        for (JsonObject r : objects(st.arr(g, "requirements"))) {
            if (bool(r, "isMet")) {
                n++;
            }
        }
        return n;
    }

    private static boolean isMember(Store st, JsonObject g, JsonObject u) {
        return Store.contains(st.arr(g, "_members"), str(u, "userNumber"));
    }

    private static String approval(Store st, JsonObject g, JsonObject u) {
        String me = str(u, "userNumber");
        if (isMember(st, g, u)) {
            return "APPROVED";
        }
        if (Store.contains(st.arr(g, "_pending"), me)) {
            return "PENDING";
        }
        return Store.contains(st.arr(g, "_declined"), me) ? "DECLINED" : "NONE";
    }

    /** Joins a pool: straight in, or pending when the pool approves its members. */
    private static void join(Store st, JsonObject g, JsonObject u) {
        String me = str(u, "userNumber");
        st.arr(g, "_invited").remove(new JsonPrimitive(me));
        st.arr(g, "_declined").remove(new JsonPrimitive(me));
        if (bool(g, "requiresApproval")) {
            st.arr(g, "_pending").add(me);
        } else {
            st.arr(g, "_members").add(me);
            g.addProperty("memberCount", (lng(g, "memberCount") == null ? 0 : lng(g, "memberCount")) + 1);
        }
    }

    private static JsonObject groupView(JsonObject g, JsonObject membership) {
        return o("name", str(g, "name"), "description", str(g, "description"), "memberCount", lng(g, "memberCount"),
                "createdOn", str(g, "createdOn"), "industryName", str(g, "industryName"), "ownerFullName", str(g, "ownerFullName"),
                "companyEffectiveName", str(g, "companyEffectiveName"), "avatarLarge", str(g, "avatarLarge"),
                "membership", membership, "requiresApproval", bool(g, "requiresApproval"));
    }

    private static JsonObject campaign(Store st, BackendServer.Ctx c) {
        String id = str(c.json(), "campaignId");
        for (JsonObject rc : objects(st.arr(st.db, "recruitingCampaigns"))) {
            if (id != null && id.equals(str(rc, "campaignId"))) {
                return rc;
            }
        }
        throw new BackendServer.Fail(Replies.v3err(404, "recruitingCampaign.notFound", "Recruiting campaign not found."));
    }

    private static JsonObject campaignView(Store st, JsonObject rc, JsonObject u) {
        JsonObject v = rc.deepCopy();
        v.addProperty("recruitingCampaignComplete", str(rc, "campaignId").equals(str(u, "recruitingCampaignId")) && bool(u, "recruitingCampaignComplete"));
        return v;
    }

    /** What stands between the user and deleting the account, computed from funds, work and tax. */
    private static JsonArray deleteRequirements(Store st, JsonObject u) {
        JsonArray out = new JsonArray();
        BigDecimal balance = num(st.obj(u, "funds"), "availableToWithdraw");
        out.add(o("code", "WORKER_NON_ZERO_ACCOUNT_BALANCE", "description", "Withdraw your available funds.",
                "status", balance.signum() > 0 ? "FAIL" : "PASS", "subCode", null, "severity", "ERROR"));
        boolean unfinished = false;
        boolean paid = false;
        for (JsonObject a : st.assignments()) {
            if (Store.isResource(a, u)) {
                String status = str(a, "status");
                unfinished |= List.of("active", "inprogress", "hold", "complete", "paymentPending").contains(status);
                paid |= "paid".equals(status);
            }
        }
        out.add(o("code", "WORKER_UNFINISHED_ASSIGNMENTS", "description", "Finish or cancel your open assignments.",
                "status", unfinished ? "FAIL" : "PASS", "subCode", null, "severity", "ERROR"));
        boolean taxSigned = str(Store.sub(u, "taxInfo"), "signature") != null;
        out.add(o("code", "TAX_DOCUMENT_SIGN", "description", "Your tax documents will still be delivered.",
                "status", taxSigned ? "FAIL" : "PASS", "subCode", null, "severity", "WARNING"));
        out.add(o("code", "WORKER_PAID", "description", "You were paid this year; tax forms will be issued.",
                "status", paid ? "FAIL" : "PASS", "subCode", null, "severity", "WARNING"));
        return out;
    }
}
