/*
 * Part of the backend stand-in (see BackendServer): assignments (My Work lists, details, lifecycle
 * actions, time log, negotiations, custom fields, labels, parts, deliverables, signatures, questions,
 * messages), the find-work feed, company profiles, and asset download.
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
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.evdedor.stub.backend.BackendServer.Auth.PUBLIC;
import static com.evdedor.stub.backend.BackendServer.Auth.USER;
import static com.evdedor.stub.backend.Store.bool;
import static com.evdedor.stub.backend.Store.lng;
import static com.evdedor.stub.backend.Store.num;
import static com.evdedor.stub.backend.Store.o;
import static com.evdedor.stub.backend.Store.objects;
import static com.evdedor.stub.backend.Store.str;
import static com.evdedor.stub.backend.Store.sub;

final class WorkRoutes {

    private static final String A = "/worker/v2/assignments/(\\d+)";

    private WorkRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- lists ----

        s.route("GET", "/worker/v2/assignments", USER, c -> {
            String status = c.q("status") == null ? "available" : c.q("status");
            String keyword = c.q("keyword");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : st.assignments()) {
                if (inList(st, a, c.user, status) && matchesKeyword(a, keyword)) {
                    list.add(st.view(a, c.user));
                }
            }
            list.sort(sortOrder(c.q("sort")));
            return Replies.v2page(c, list);
        });

        s.route("GET", "/worker/v2/feed", USER, c -> {
            boolean filterOutApplied = "true".equals(c.q("filterOutApplied"));
            List<JsonObject> list = new ArrayList<>();
            // Without coordinates the radius counts from the worker's profile address.
            JsonObject home = c.q("latitude") == null ? sub(sub(c.user, "profile"), "address") : null;
            Double lat = home != null && home.has("latitude") ? Double.valueOf(home.get("latitude").getAsDouble()) : dbl(c.q("latitude"));
            Double lon = home != null && home.has("longitude") ? Double.valueOf(home.get("longitude").getAsDouble()) : dbl(c.q("longitude"));
            Double radius = dbl(c.q("radius"));
            for (JsonObject a : st.assignments()) {
                if (!"sent".equals(str(a, "status")) || !bool(a, "_feed") || Store.isResource(a, c.user)
                        || (filterOutApplied && st.pendingApplication(a, c.user) != null)
                        || declinedBy(a, c.user) || !matchesKeyword(a, c.q("keyword"))) {
                    continue;
                }
                if (c.q("virtual") != null && Boolean.parseBoolean(c.q("virtual")) != bool(a, "locationOffsite")) {
                    continue;
                }
                Double d = distance(a, lat, lon);
                if (radius != null && !bool(a, "locationOffsite") && (d == null || d > radius)) {
                    continue;
                }
                if (!matchesFilter(a, c.q("filter"))) {
                    continue;
                }
                Long start = lng(sub(a, "schedule"), "start");
                Long from = lng(o("v", c.q("startDate")), "v");
                Long to = lng(o("v", c.q("endDate")), "v");
                if (start != null && ((from != null && start < from) || (to != null && to > 0 && start > to))) {
                    continue;
                }
                JsonObject v = st.view(a, c.user);
                if (d != null) {
                    v.addProperty("_distance", d);
                }
                list.add(v);
            }
            String sort = c.q("sort") == null ? "" : c.q("sort");
            if (sort.equals("location")) {
                list.sort(Comparator.comparingDouble(v -> v.has("_distance") ? v.get("_distance").getAsDouble() : Double.MAX_VALUE));
            } else if (sort.equals("-spendLimit")) {
                list.sort(Comparator.comparing((JsonObject v) -> num(v.getAsJsonObject("pricing"), "maxSpendLimit")).reversed());
            } else {
                list.sort(sortOrder(sort.isEmpty() ? "scheduleFromDate" : sort));
            }
            return Replies.v2page(c, list);
        });

        // ---- details ----

        s.route("GET", A, USER, c -> Replies.v2list(st.view(visible(st, c), c.user)));

        s.route("GET", "/worker/v2/assignments/bundle/(\\d+)", USER, c -> {
            JsonObject parent = visible(st, c);
            JsonObject v = st.view(parent, c.user);
            JsonArray kids = new JsonArray();
            for (JsonObject a : st.assignments()) {
                if (lng(a, "workBundleId") != null && lng(a, "workBundleId") == c.pl(1) && lng(a, "id") != c.pl(1)) {
                    kids.add(st.view(a, c.user));
                }
            }
            v.add("assignments", kids);
            v.addProperty("assignmentCount", kids.size());
            return Replies.v2list(v);
        });

        s.route("GET", A + "/eligibility", USER, c -> {
            JsonObject a = visible(st, c);
            JsonArray out = new JsonArray();
            for (JsonObject r : objects(st.arr(a, "_requirements"))) {
                boolean met = bool(r, "isMet");
                out.add(o("requirementMet", met, "isMet", met, "name", str(r, "name"), "typeName", str(r, "typeName"), "url", str(r, "url")));
            }
            return Replies.v2(out);
        });

        // ---- apply / accept / decline ----

        s.route("POST", A + "/application", USER, c -> {
            JsonObject a = visible(st, c);
            JsonObject b = c.json();
            if (!"sent".equals(str(a, "status")) || st.pendingApplication(a, c.user) != null) {
                return fail("Assignment not available for application.");
            }
            if (!requirementsMet(st, a)) {
                return fail("You are required to meet all of the eligibility requirements of this assignment.");
            }
            Long expires = lng(b, "expirationDate");
            if (expires != null && expires < Store.now()) {
                return fail("Expiration date cannot be in the past.");
            }
            JsonObject schedule = sub(b, "schedule");
            if (schedule != null && lng(schedule, "start") == null && lng(schedule, "startWindowBegin") == null) {
                return fail("You must enter a valid schedule negotiation.");
            }
            if (hasConflict(st, a, c.user, schedule)) {
                return fail("You cannot apply to this assignment because you have work scheduling conflicts.");
            }
            JsonObject n = negotiation(st, c.user, "application", b);
            n.add("expiresOn", BackendServer.orNull(b.get("expirationDate")));
            st.arr(a, "negotiations").asList().add(0, n);
            return Replies.ok();
        });

        s.route("POST", A + "/application/cancel", USER, c -> {
            JsonObject a = visible(st, c);
            JsonObject n = st.pendingApplication(a, c.user);
            if (n == null) {
                return fail("Assignment not available for application.");
            }
            n.addProperty("approvalStatus", "REMOVED");
            st.arr(a, "negotiations").remove(n);
            return Replies.ok();
        });

        s.route("POST", A + "/accept", USER, c -> {
            JsonObject a = visible(st, c);
            if (!"sent".equals(str(a, "status")) || !(Store.isInvited(a, c.user) || bool(a, "isAssignToFirstResource"))) {
                return fail("Assignment not available for application.");
            }
            if (!requirementsMet(st, a)) {
                return fail("You are required to meet all of the eligibility requirements of this assignment.");
            }
            if (hasConflict(st, a, c.user, null)) {
                return fail("You cannot accept this assignment because you have work scheduling conflicts.");
            }
            JsonObject tiered = sub(a, "tieredPricing");
            if (tiered != null) {
                tiered.addProperty("tieredPricingAccepted", bool(c.json(), "tieredPricingAccepted"));
            }
            a.addProperty("status", "active");
            a.addProperty("_resource", str(c.user, "userNumber"));
            st.obj(a, "milestones").addProperty("acceptedDate", Store.now());
            st.obj(a, "milestones").addProperty("activeDate", Store.now());
            return Replies.v2list(st.view(a, c.user));
        });

        s.route("POST", A + "/decline", USER, c -> {
            JsonObject a = visible(st, c);
            if (Store.isResource(a, c.user)) {
                return fail("You cannot decline your own assignment.");
            }
            if (!"sent".equals(str(a, "status"))) {
                return fail("This assignment is closed.");
            }
            st.arr(a, "_declinedBy").add(str(c.user, "userNumber"));
            st.arr(a, "_invited").remove(new JsonPrimitive(str(c.user, "userNumber")));
            a.addProperty("status", "declined");
            return Replies.ok();
        });

        s.route("POST", A + "/confirm", USER, c -> {
            JsonObject a = resourceOf(st, c);
            if (!"active".equals(str(a, "status"))) {
                return fail("Invalid action. The assignment may not require confirmation or the user is not the active resource.");
            }
            a.addProperty("confirmedDate", Store.now());
            return Replies.ok();
        });

        s.route("POST", A + "/abandon", USER, c -> {
            JsonObject a = resourceOf(st, c);
            String msg = str(c.json(), "message");
            if (msg == null || msg.isBlank()) {
                return fail("You must add a message in order to abandon the assignment.");
            }
            if (msg.length() > 1000) {
                return fail("The message is too long.");
            }
            a.remove("_resource");
            a.addProperty("status", "sent");
            st.arr(a, "_invited").remove(new JsonPrimitive(str(c.user, "userNumber")));
            st.arr(a, "_declinedBy").add(str(c.user, "userNumber"));
            addMessage(st, a, c.user, msg, "public");
            return Replies.ok();
        });

        // ---- time log ----

        s.route("POST", A + "/checkin", USER, c -> {
            JsonObject a = resourceOf(st, c);
            String status = str(a, "status");
            if (!"active".equals(status) && !"inprogress".equals(status)) {
                return fail("This assignment is closed.");
            }
            JsonArray entries = st.arr(st.obj(a, "timeTracking"), "trackingEntries");
            for (JsonObject p : objects(entries)) {
                if (p.has("checkIn") && !p.get("checkIn").isJsonNull() && (!p.has("checkOut") || p.get("checkOut").isJsonNull())) {
                    return fail("This assignment is already checked in.");
                }
            }
            JsonObject b = c.json();
            long ts = timestamp(b, "Check-in");
            JsonObject in = o("timestamp", ts, "createdBy", lng(c.user, "id"), "distance", distanceTo(a, b));
            entries.add(o("id", st.nextId(), "checkIn", in, "checkOut", null));
            a.addProperty("status", "inprogress");
            return Replies.ok();
        });

        s.route("POST", A + "/checkin/(\\d+)", USER, c -> {
            JsonObject pair = pair(st, resourceOf(st, c), c.pl(2));
            long ts = timestamp(c.json(), "Check-in");
            JsonObject out = sub(pair, "checkOut");
            if (out != null && lng(out, "timestamp") != null && ts >= lng(out, "timestamp")) {
                return fail("Check-in time must be before check-out time.");
            }
            st.obj(pair, "checkIn").addProperty("timestamp", ts);
            return Replies.ok();
        });

        s.route("POST", A + "/checkin/(\\d+)/remove", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonObject pair = pair(st, a, c.pl(2));
            st.arr(st.obj(a, "timeTracking"), "trackingEntries").remove(pair);
            return Replies.ok();
        });

        s.route("POST", A + "/checkout", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonObject b = c.json();
            JsonObject open = null;
            for (JsonObject p : objects(st.arr(st.obj(a, "timeTracking"), "trackingEntries"))) {
                if (p.has("checkIn") && p.get("checkIn").isJsonObject() && (!p.has("checkOut") || p.get("checkOut").isJsonNull())) {
                    open = p;
                }
            }
            if (open == null) {
                return fail("Check-out time must be after check-in time. Please update your check-in time to reflect the time of your activity.");
            }
            if (bool(st.obj(a, "timeTracking"), "checkOutNoteRequired") && (str(b, "noteText") == null || str(b, "noteText").isBlank())) {
                return fail("You must enter a check out note for this assignment");
            }
            long ts = timestamp(b, "Check-out");
            if (ts < lng(open.getAsJsonObject("checkIn"), "timestamp")) {
                return fail("Check-out time must be after check-in time. Please update your check-in time to reflect the time of your activity.");
            }
            open.add("checkOut", o("timestamp", ts, "createdBy", lng(c.user, "id"), "distance", distanceTo(a, b)));
            if (str(b, "noteText") != null && !str(b, "noteText").isBlank()) {
                addMessage(st, a, c.user, str(b, "noteText"), "public");
            }
            return Replies.ok();
        });

        s.route("POST", A + "/checkout/(\\d+)", USER, c -> {
            JsonObject pair = pair(st, resourceOf(st, c), c.pl(2));
            long ts = timestamp(c.json(), "Check-out");
            JsonObject in = sub(pair, "checkIn");
            if (in != null && lng(in, "timestamp") != null && ts <= lng(in, "timestamp")) {
                return fail("Check-out time must be after check-in time. Please update your check-in time to reflect the time of your activity.");
            }
            if (!pair.has("checkOut") || !pair.get("checkOut").isJsonObject()) {
                pair.add("checkOut", o("timestamp", ts, "createdBy", lng(c.user, "id"), "distance", null));
            } else {
                pair.getAsJsonObject("checkOut").addProperty("timestamp", ts);
            }
            return Replies.ok();
        });

        s.route("POST", A + "/complete", USER, c -> {
            JsonObject a = resourceOf(st, c);
            String status = str(a, "status");
            if (!"active".equals(status) && !"inprogress".equals(status)) {
                return Replies.v2baseErr(400, "assignment.complete.notInProgress",
                        "This assignment is not in-progress and cannot be marked complete.", null);
            }
            JsonObject b = c.json();
            if (str(b, "resolution") == null || str(b, "resolution").isBlank()) {
                return Replies.v2baseErr(400, "assignment.complete.resolutionRequired", "Resolution is a required field.", "resolution");
            }
            JsonObject pay = st.obj(a, "payment");
            long minutes = lng(b, "overrideMinutesWorked") != null ? lng(b, "overrideMinutesWorked") : minutesLogged(st, a);
            pay.addProperty("minutesWorked", minutes);
            pay.add("unitsCompleted", BackendServer.orNull(b.get("units")));
            BigDecimal expenses = num(b, "additionalExpenses");
            pay.addProperty("additionalExpenses", expenses);
            BigDecimal total = b.has("overridePrice") && !b.get("overridePrice").isJsonNull()
                    ? num(b, "overridePrice") : price(a, minutes, num(b, "units"));
            total = total.add(expenses).add(num(pay, "bonus"));
            pay.addProperty("total", total.setScale(2, RoundingMode.HALF_UP));
            a.addProperty("resolution", str(b, "resolution"));
            a.addProperty("status", "complete");
            st.obj(a, "milestones").addProperty("completedDate", Store.now());
            return Replies.ok();
        });

        // ---- negotiations ----

        s.route("POST", A + "/reschedule", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonObject b = c.json();
            if (lng(b, "start") == null && lng(b, "startWindowBegin") == null) {
                return fail("You must enter a valid schedule negotiation.");
            }
            Long start = lng(b, "start") != null ? lng(b, "start") : lng(b, "startWindowBegin");
            if (start < Store.now()) {
                return fail("Please make sure you have specified a valid arrival time. The arrival date and time should not occur in the past.");
            }
            JsonObject sched = o("start", lng(b, "start"), "startWindowBegin", lng(b, "startWindowBegin"), "startWindowEnd", lng(b, "startWindowEnd"));
            JsonObject n = negotiation(st, c.user, "schedule", o("schedule", sched, "message", str(b, "note")));
            st.arr(a, "negotiations").add(n);
            return Replies.ok();
        });

        s.route("POST", A + "/negotiation/(\\d+)/accept", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonObject n = negotiationById(st, a, c.pl(2));
            n.addProperty("approvalStatus", "APPROVED");
            n.addProperty("approvedOn", Store.now());
            n.addProperty("approvedBy", str(c.user, "firstName") + " " + str(c.user, "lastName"));
            if ("schedule".equals(str(n, "type")) && n.has("schedule")) {
                a.add("schedule", n.get("schedule").deepCopy());
            }
            st.arr(a, "negotiations").remove(n); // answered: no longer an open request
            return Replies.ok();
        });

        s.route("POST", A + "/negotiation/(\\d+)/decline", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonObject n = negotiationById(st, a, c.pl(2));
            String note = str(c.json(), "note");
            if (note == null || note.isBlank()) {
                return fail("Note is a required field.");
            }
            n.addProperty("approvalStatus", "DECLINED");
            addMessage(st, a, c.user, note, "public");
            st.arr(a, "negotiations").remove(n); // answered: no longer an open request
            return Replies.ok();
        });

        for (String kind : new String[] {"bonus", "budgetIncrease", "expenseReimbursement"}) {
            s.route("POST", A + "/pricing/" + kind, USER, c -> {
                JsonObject a = resourceOf(st, c);
                JsonObject pricing = c.json();
                JsonObject n = negotiation(st, c.user, kind, o("pricing", pricing, "message", str(pricing, "note")));
                st.arr(a, "negotiations").add(n);
                return Replies.ok();
            });
        }

        // ---- custom fields, labels, parts ----

        s.route("POST", A + "/customfields", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonObject b = c.json();
            for (JsonObject set : objects(st.arr(b, "customFields"))) {
                for (JsonObject mine : objects(st.arr(a, "customFields"))) {
                    if (!String.valueOf(lng(set, "id")).equals(String.valueOf(lng(mine, "id")))) {
                        continue;
                    }
                    for (JsonObject f : objects(st.arr(set, "fields"))) {
                        for (JsonObject field : objects(st.arr(mine, "fields"))) {
                            if (String.valueOf(lng(f, "id")).equals(String.valueOf(lng(field, "id")))) {
                                if (!bool(field, "workerEditable")) {
                                    return fail("Current user is not authorized");
                                }
                                field.add("value", BackendServer.orNull(f.get("value")));
                            }
                        }
                    }
                }
            }
            return Replies.ok();
        });

        s.route("GET", A + "/labels", USER, c -> {
            visible(st, c);
            JsonArray out = new JsonArray();
            for (JsonObject l : objects(st.arr(st.db, "labels"))) {
                if (bool(l, "workerCanUpdate")) {
                    out.add(l);
                }
            }
            return Replies.v2(out);
        });

        s.route("POST", A + "/labels/(\\d+)", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonObject label = null;
            for (JsonObject l : objects(st.arr(st.db, "labels"))) {
                if (lng(l, "id") == c.pl(2) && bool(l, "workerCanUpdate")) {
                    label = l.deepCopy();
                }
            }
            if (label == null) {
                return fail("Current user is not authorized");
            }
            JsonObject b = c.json();
            label.addProperty("note", str(b, "message"));
            st.arr(a, "labels").add(label);
            if (b.has("schedule") && b.get("schedule").isJsonObject()) {
                a.add("schedule", b.get("schedule").deepCopy());
            }
            if (str(b, "message") != null) {
                addMessage(st, a, c.user, str(b, "message"), "public");
            }
            return Replies.ok();
        });

        s.route("POST", A + "/part", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonObject b = c.json();
            if (str(b, "name") == null || str(b, "name").isBlank()) {
                return fail("Name is a required field.");
            }
            JsonObject ship = o("uuid", BackendServer.newId(), "name", str(b, "name"), "number", str(b, "number"),
                    "count", b.has("count") ? b.get("count") : null, "trackingNumber", str(b, "trackingNumber"),
                    "priority", str(b, "priority"), "deliverTo", str(b, "deliverTo"), "shippingProvider", "OTHER",
                    "requiresReturn", bool(b, "isReturn"), "returnShipment", bool(b, "isReturn"),
                    "shippingAddress", a.has("location") ? a.get("location").deepCopy() : null);
            st.arr(a, "shipments").add(ship);
            return Replies.v2list(ship);
        });

        s.route("POST", A + "/part/([^/]+)/remove", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonArray ships = st.arr(a, "shipments");
            for (JsonObject p : objects(ships)) {
                if (c.p(2).equals(str(p, "uuid"))) {
                    ships.remove(p);
                    return Replies.ok();
                }
            }
            return Replies.v2err(404, "Part not found");
        });

        s.route("GET", A + "/parts/suggest", USER, c -> {
            visible(st, c);
            String term = c.q("term") == null ? "" : c.q("term").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonObject p : objects(st.arr(st.db, "partsCatalog"))) {
                if ((str(p, "name") + " " + str(p, "number")).toLowerCase(Locale.ROOT).contains(term)) {
                    out.add(p);
                }
            }
            return Replies.v2(out);
        });

        s.route("POST", A + "/parts/parts_used", USER, c -> {
            resourceOf(st, c).addProperty("noPartsUsed", !bool(c.json(), "stockPartsUsed"));
            return Replies.ok();
        });

        s.route("POST", A + "/parts/emergency_parts_used", USER, c -> {
            resourceOf(st, c).addProperty("noEmergencyPartsUsed", !bool(c.json(), "emergencyPartsUsed"));
            return Replies.ok();
        });

        // ---- attachments and deliverables ----

        s.route("POST", A + "/deliverables", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonObject b = c.json();
            String name = str(b, "name");
            if (name == null || name.matches(".*[,%:<>\"].*")) {
                return fail("File names cannot contain: , % : < > \"");
            }
            String uuid = st.putAsset(name, Store.mimeOf(name), str(b, "data"));
            JsonObject asset = o("id", st.nextId(), "name", name, "uri", s.host() + "/asset/" + uuid, "uuid", uuid,
                    "mimeType", Store.mimeOf(name), "description", str(b, "description"));
            st.arr(a, "attachments").add(asset);
            return Replies.v2list(asset);
        });

        s.route("POST", A + "/deliverables/([^/]+)/removeUuid", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonArray list = st.arr(a, "attachments");
            for (JsonObject x : objects(list)) {
                if (c.p(2).equals(str(x, "uuid"))) {
                    list.remove(x);
                    st.obj(st.db, "_assets").remove(c.p(2));
                    return Replies.ok();
                }
            }
            return Replies.v2err(404, "Attachment not found");
        });

        s.route("POST", A + "/deliverables/(\\d+)/remove", USER, c -> {
            JsonObject a = resourceOf(st, c);
            for (JsonObject req : objects(st.arr(st.obj(a, "deliverablesConfiguration"), "deliverableRequirements"))) {
                JsonArray ds = st.arr(req, "deliverables");
                for (JsonObject d : objects(ds)) {
                    if (lng(d, "id") == c.pl(2)) {
                        ds.remove(d);
                        return Replies.ok();
                    }
                }
            }
            return Replies.v2err(404, "Deliverable not found");
        });

        s.route("POST", A + "/deliverables/(\\d+)", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonObject req = requirement(st, a, c.pl(2));
            JsonObject b = c.json();
            JsonObject d = deliverable(st, s, c.user, str(b, "name"), str(b, "description"), str(b, "data"), st.arr(req, "deliverables").size());
            st.arr(req, "deliverables").add(d);
            return Replies.v2list(d);
        });

        s.route("POST", A + "/deliverables/(\\d+)/(\\d+)", USER, c -> {
            JsonObject a = resourceOf(st, c);
            JsonObject req = requirement(st, a, c.pl(2));
            JsonArray ds = st.arr(req, "deliverables");
            for (int i = 0; i < ds.size(); i++) {
                JsonObject old = ds.get(i).getAsJsonObject();
                if (lng(old, "id") == c.pl(3)) {
                    JsonObject b = c.json();
                    JsonObject d = deliverable(st, s, c.user, str(b, "name"), str(b, "description"), str(b, "data"),
                            lng(old, "position") == null ? i : lng(old, "position").intValue());
                    ds.set(i, d);
                    return Replies.v2list(d);
                }
            }
            return Replies.v2err(404, "Deliverable not found");
        });

        // Web form (JSESSIONID cookie + CSRF "_tk"): a signature drawn on the phone.
        s.route("POST", "/mobile/assignments/signature/(\\d+)", PUBLIC, c -> {
            JsonObject session = AuthRoutes.webSession(st, c);
            Map<String, String> f = c.form();
            if (session == null || !str(session, "csrf").equals(f.get("_tk"))) {
                return Replies.v2err(403, "Access is denied");
            }
            JsonObject u = st.userByNumber(str(session, "userNumber"));
            JsonObject a = st.assignment(c.pl(1));
            if (a == null || !Store.isResource(a, u)) {
                return Replies.v2err(403, "Access is denied");
            }
            String dataUrl = f.getOrDefault("dataUrl", "");
            String data = dataUrl.contains(",") ? dataUrl.substring(dataUrl.indexOf(',') + 1) : dataUrl;
            Long reqId = lng(o("v", c.q("reqId")), "v");
            JsonObject req = reqId != null ? requirement(st, a, reqId) : firstSignOff(st, a);
            int pos = Replies.intOr(c.q("pos"), st.arr(req, "deliverables").size());
            JsonObject d = deliverable(st, s, u, "signature.png", f.get("workResolution"), data, pos);
            d.addProperty("signerName", f.get("signerName"));
            st.arr(req, "deliverables").add(d);
            a.addProperty("resolution", f.get("workResolution"));
            return Replies.ok();
        });

        // An asset link: the web session is checked and the reply redirects to the file itself.
        s.route("GET", "/asset/([^/]+)", PUBLIC, c -> {
            if (AuthRoutes.webSession(st, c) == null && c.user == null) {
                return Replies.v2err(403, "Access is denied");
            }
            if (!st.obj(st.db, "_assets").has(c.p(1))) {
                return Replies.v2err(404, "Not found");
            }
            return Replies.bytes(302, null, null).header("Location", s.host() + "/download/" + c.p(1));
        });

        s.route("GET", "/download/([^/]+)", PUBLIC, c -> {
            JsonObject assets = st.obj(st.db, "_assets");
            if (!assets.has(c.p(1))) {
                return Replies.v2err(404, "Not found");
            }
            JsonObject asset = assets.getAsJsonObject(c.p(1));
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(str(asset, "data"));
            } catch (IllegalArgumentException e) {
                bytes = str(asset, "data").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
            return Replies.bytes(200, bytes, str(asset, "mimeType"))
                    .header("Content-Disposition", "attachment; filename=\"" + str(asset, "name") + "\"");
        });

        // ---- questions and messages ----

        s.route("GET", A + "/questions", USER, c -> {
            JsonObject a = visible(st, c);
            List<JsonObject> qs = objects(st.arr(a, "_questions"));
            qs.sort(Comparator.comparing((JsonObject q) -> lng(q, "createdDate")).reversed());
            return Replies.v2page(c, qs);
        });

        s.route("POST", A + "/questions", USER, c -> {
            JsonObject a = visible(st, c);
            String text = str(c.json(), "text");
            if (text == null || text.isBlank()) {
                return fail("Question is a required field.");
            }
            st.arr(a, "_questions").add(o("id", st.nextId(), "createdDate", Store.now(), "createdByNumber",
                    str(c.user, "userNumber"), "text", text, "responses", new JsonArray()));
            return Replies.ok();
        });

        s.route("POST", A + "/messages", USER, c -> {
            JsonObject a = visible(st, c);
            JsonObject b = c.json();
            String text = str(b, "text") != null ? str(b, "text") : str(b, "message");
            if (text == null || text.isBlank()) {
                return fail("Message is a required field.");
            }
            addMessage(st, a, c.user, text, str(b, "visibility") == null ? "public" : str(b, "visibility"));
            return Replies.ok();
        });

        // ---- companies ----

        s.route("GET", "/v2/employer/settings/profile/([^/]+)", USER, c -> {
            JsonObject co = company(st, c);
            JsonObject v = co.deepCopy();
            v.addProperty("followedByUser", Store.contains(st.arr(co, "_followers"), str(c.user, "userNumber")));
            return Replies.v2list(v);
        });

        s.route("POST", "/v2/employer/settings/profile/([^/]+)/follower", USER, c -> {
            JsonArray f = st.arr(company(st, c), "_followers");
            if (!Store.contains(f, str(c.user, "userNumber"))) {
                f.add(str(c.user, "userNumber"));
            }
            return Replies.ok();
        });

        s.route("DELETE", "/v2/employer/settings/profile/([^/]+)/follower", USER, c -> {
            st.arr(company(st, c), "_followers").remove(new JsonPrimitive(str(c.user, "userNumber")));
            return Replies.ok();
        });
    }

    // ---- helpers ----

    private static BackendServer.Reply fail(String message) {
        return Replies.v2err(400, message, message);
    }

    private static JsonObject company(Store st, BackendServer.Ctx c) {
        JsonObject co = st.company(c.p(1));
        if (co == null) {
            throw new BackendServer.Fail(Replies.v2err(404, "Company not found"));
        }
        return co;
    }

    /** The assignment of the path, when this user may see it; 404/403 otherwise. */
    private static JsonObject visible(Store st, BackendServer.Ctx c) {
        JsonObject a = st.assignment(c.pl(1));
        if (a == null) {
            throw new BackendServer.Fail(Replies.v2err(404, "The assignment number you provided is not valid.",
                    "The assignment number you provided is not valid."));
        }
        if (!st.visible(a, c.user) && !declinedBy(a, c.user)) {
            throw new BackendServer.Fail(Replies.v2err(403, "Not authorized to view this assignment."));
        }
        return a;
    }

    /** The assignment of the path, when this user is its resource; 403 otherwise. */
    private static JsonObject resourceOf(Store st, BackendServer.Ctx c) {
        JsonObject a = visible(st, c);
        if (!Store.isResource(a, c.user)) {
            throw new BackendServer.Fail(Replies.v2err(403, "Only resources can negotiate work."));
        }
        return a;
    }

    private static boolean declinedBy(JsonObject a, JsonObject u) {
        return a.has("_declinedBy") && Store.contains(a.getAsJsonArray("_declinedBy"), str(u, "userNumber"));
    }

    /** Which My Work list (local status) an assignment falls in for this user. */
    private static boolean inList(Store st, JsonObject a, JsonObject u, String local) {
        String status = str(a, "status");
        switch (local) {
            case "available":
                return "sent".equals(status) && Store.isInvited(a, u) && st.pendingApplication(a, u) == null;
            case "applied":
                return "sent".equals(status) && st.pendingApplication(a, u) != null;
            case "declined":
                return "declined".equals(status) && declinedBy(a, u);
            default:
                return local.equals(status) && Store.isResource(a, u);
        }
    }

    private static boolean matchesKeyword(JsonObject a, String keyword) {
        if (keyword == null || keyword.isBlank()) {
            return true;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        String hay = (str(a, "title") + " " + str(a, "description") + " " + str(a, "workNumber") + " "
                + (a.has("company") && a.get("company").isJsonObject() ? str(a.getAsJsonObject("company"), "name") : ""))
                .toLowerCase(Locale.ROOT);
        return hay.contains(k);
    }

    /** The feed's "filter": companyId=N or pricingType=A|B. */
    private static boolean matchesFilter(JsonObject a, String filter) {
        if (filter == null || !filter.contains("=")) {
            return true;
        }
        String key = filter.substring(0, filter.indexOf('='));
        String value = filter.substring(filter.indexOf('=') + 1);
        if (key.equals("companyId")) {
            JsonObject co = sub(a, "company");
            return co != null && value.equals(String.valueOf(lng(co, "id")));
        }
        if (key.equals("pricingType")) {
            JsonObject p = sub(a, "pricing");
            String type = norm(pricingType(p));
            for (String v : value.split("\\|")) {
                String f = norm(v).replaceAll("ly$", "");
                if (!f.isEmpty() && (type.equals(f) || type.equals("per" + f) || type.startsWith(f) || f.startsWith(type))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private static String norm(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
    }

    /** Orders by the "sort" param (a leading "-" is descending); by start date unless it names another date. */
    private static Comparator<JsonObject> sortOrder(String sort) {
        String sKey = sort == null ? "" : sort.toLowerCase(Locale.ROOT);
        Comparator<JsonObject> cmp = Comparator.comparingLong(a -> {
            Long v;
            if (sKey.contains("paid")) {
                v = lng(sub(a, "payment"), "paidDate");
            } else if (sKey.contains("due")) {
                v = lng(sub(a, "payment"), "dueDate");
            } else if (sKey.contains("complete")) {
                v = lng(sub(a, "milestones"), "completedDate");
            } else if (sKey.contains("post") || sKey.contains("sent") || sKey.contains("creat") || sKey.contains("modif")) {
                v = lng(sub(a, "milestones"), "sentDate");
            } else {
                v = lng(sub(a, "schedule"), "start");
            }
            return v == null ? Long.MAX_VALUE : v;
        });
        return sKey.startsWith("-") ? cmp.reversed() : cmp;
    }

    private static boolean requirementsMet(Store st, JsonObject a) {
        for (JsonObject r : objects(st.arr(a, "_requirements"))) {
            if (!bool(r, "isMet")) {
                return false;
            }
        }
        return true;
    }

    /** True when the user already works an assignment starting at the same time. */
    private static boolean hasConflict(Store st, JsonObject a, JsonObject u, JsonObject proposed) {
        Long start = proposed != null && lng(proposed, "start") != null ? lng(proposed, "start") : lng(sub(a, "schedule"), "start");
        if (start == null) {
            return false;
        }
        for (JsonObject other : st.assignments()) {
            if (other != a && Store.isResource(other, u) && ("active".equals(str(other, "status")) || "inprogress".equals(str(other, "status")))
                    && start.equals(lng(sub(other, "schedule"), "start"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject negotiation(Store st, JsonObject u, String type, JsonObject b) {
        String name = str(u, "firstName") + " " + str(u, "lastName");
        JsonObject msg = null;
        String text = str(b, "message");
        if (text != null) {
            msg = o("createdDate", Store.now(), "text", text, "createdBy", name, "createdByNumber", str(u, "userNumber"),
                    "isQuestion", false, "visibility", "public", "message", text);
        }
        return o("id", st.nextId(), "_by", str(u, "userNumber"), "requestedBy", name, "requestedOn", Store.now(),
                "approvedBy", null, "approvedOn", null, "expiresOn", null,
                "schedule", b.has("schedule") && b.get("schedule").isJsonObject() ? b.get("schedule").deepCopy() : null,
                "pricing", b.has("pricing") && b.get("pricing").isJsonObject() ? b.get("pricing").deepCopy() : null,
                "tieredPricingAccepted", bool(b, "tieredPricingAccepted"), "approvalStatus", "PENDING", "type", type,
                "initiatedByResource", true, "message", msg);
    }

    private static JsonObject negotiationById(Store st, JsonObject a, long id) {
        for (JsonObject n : objects(st.arr(a, "negotiations"))) {
            if (lng(n, "id") == id) {
                if (!"PENDING".equals(str(n, "approvalStatus"))) {
                    throw new BackendServer.Fail(fail("This assignment is closed."));
                }
                return n;
            }
        }
        throw new BackendServer.Fail(Replies.v2err(404, "Negotiation not found"));
    }

    private static void addMessage(Store st, JsonObject a, JsonObject u, String text, String visibility) {
        st.arr(a, "messages").add(o("createdDate", Store.now(), "text", text, "createdBy", str(u, "firstName") + " " + str(u, "lastName"),
                "createdByNumber", str(u, "userNumber"), "isQuestion", false, "visibility", visibility, "message", text));
    }

    /** The body's timestamp, or now; a time in the future fails. */
    private static long timestamp(JsonObject b, String what) {
        long ts = lng(b, "timestamp") != null ? lng(b, "timestamp") : Store.now();
        if (ts > Store.now() + 60000L) {
            throw new BackendServer.Fail(fail(what + " time cannot be in the future."));
        }
        return ts;
    }

    private static JsonObject pair(Store st, JsonObject a, long id) {
        for (JsonObject p : objects(st.arr(st.obj(a, "timeTracking"), "trackingEntries"))) {
            if (lng(p, "id") == id) {
                return p;
            }
        }
        throw new BackendServer.Fail(Replies.v2err(404, "Time log entry not found"));
    }

    private static long minutesLogged(Store st, JsonObject a) {
        long ms = 0;
        for (JsonObject p : objects(st.arr(st.obj(a, "timeTracking"), "trackingEntries"))) {
            Long in = lng(sub(p, "checkIn"), "timestamp");
            Long out = lng(sub(p, "checkOut"), "timestamp");
            if (in != null && out != null && out > in) {
                ms += out - in;
            }
        }
        return ms / 60000L;
    }

    /** What the work earns under its pricing, capped by the budget. */
    static BigDecimal price(JsonObject a, long minutes, BigDecimal units) {
        JsonObject p = sub(a, "pricing");
        if (p == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal hours = BigDecimal.valueOf(minutes).divide(BigDecimal.valueOf(60), 4, RoundingMode.HALF_UP);
        String type = pricingType(p);
        BigDecimal total;
        switch (type) {
            case "PER_HOUR":
                total = num(p, "perHour").multiply(hours.min(num(p, "maxHours").signum() > 0 ? num(p, "maxHours") : hours));
                break;
            case "PER_UNIT":
                total = num(p, "perUnit").multiply(units.min(num(p, "maxUnits").signum() > 0 ? num(p, "maxUnits") : units));
                break;
            case "BLENDED_PER_HOUR":
                BigDecimal first = hours.min(num(p, "initialHours"));
                BigDecimal extra = hours.subtract(first).max(BigDecimal.ZERO).min(num(p, "maxAdditionalHours"));
                total = num(p, "blendedPerHour").multiply(first).add(num(p, "perAdditionalHour").multiply(extra));
                break;
            default:
                total = num(p, "flatPrice");
        }
        BigDecimal limit = num(p, "maxSpendLimit");
        return limit.signum() > 0 ? total.min(limit) : total;
    }

    /** The pricing type, derived from the rates that are set (the app's own rule). */
    static String pricingType(JsonObject p) {
        if (p == null) {
            return "UNKNOWN";
        }
        if (bool(p, "internal")) {
            return "INTERNAL";
        }
        for (String[] t : new String[][] {{"flatPrice", "FLAT_PRICE"}, {"blendedPerHour", "BLENDED_PER_HOUR"}, {"perHour", "PER_HOUR"}, {"perUnit", "PER_UNIT"}}) {
            if (p.has(t[0]) && !p.get(t[0]).isJsonNull()) {
                return t[1];
            }
        }
        return "UNKNOWN";
    }

    private static JsonObject requirement(Store st, JsonObject a, long reqId) {
        for (JsonObject r : objects(st.arr(st.obj(a, "deliverablesConfiguration"), "deliverableRequirements"))) {
            if (lng(r, "id") == reqId) {
                return r;
            }
        }
        throw new BackendServer.Fail(Replies.v2err(404, "Deliverable requirement not found"));
    }

    private static JsonObject firstSignOff(Store st, JsonObject a) {
        List<JsonObject> reqs = objects(st.arr(st.obj(a, "deliverablesConfiguration"), "deliverableRequirements"));
        for (JsonObject r : reqs) {
            if ("sign_off".equalsIgnoreCase(str(r, "type"))) {
                return r;
            }
        }
        if (reqs.isEmpty()) {
            throw new BackendServer.Fail(Replies.v2err(404, "Deliverable requirement not found"));
        }
        return reqs.get(0);
    }

    private static JsonObject deliverable(Store st, BackendServer s, JsonObject u, String name, String description, String data, int position) {
        if (name == null || name.matches(".*[,%:<>\"].*")) {
            throw new BackendServer.Fail(fail("File names cannot contain: , % : < > \""));
        }
        String uuid = st.putAsset(name, Store.mimeOf(name), data);
        return o("id", st.nextId(), "uuid", uuid, "name", name, "relativeUrl", "/asset/" + uuid, "description", description,
                "mimeType", Store.mimeOf(name), "uploadDate", Store.now(), "rejectedBy", null, "rejectedReason", null,
                "rejectedDate", null, "uploadedBy", str(u, "firstName") + " " + str(u, "lastName"), "position", position,
                "uri", s.host() + "/asset/" + uuid);
    }

    private static Double dbl(String s) {
        try {
            return s == null ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Miles from (lat, lon) to the assignment's location, or null when either is unknown. */
    private static Double distance(JsonObject a, Double lat, Double lon) {
        JsonObject loc = sub(a, "location");
        JsonObject co = loc == null ? null : sub(loc, "coordinates");
        if (lat == null || lon == null || co == null || !co.has("latitude") || co.get("latitude").isJsonNull()) {
            return null;
        }
        double la1 = Math.toRadians(lat);
        double la2 = Math.toRadians(co.get("latitude").getAsDouble());
        double dLa = la2 - la1;
        double dLo = Math.toRadians(co.get("longitude").getAsDouble() - lon);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static JsonElement distanceTo(JsonObject a, JsonObject body) {
        Double d = distance(a, body.has("latitude") && !body.get("latitude").isJsonNull() ? body.get("latitude").getAsDouble() : null,
                body.has("longitude") && !body.get("longitude").isJsonNull() ? body.get("longitude").getAsDouble() : null);
        return d == null ? JsonNull.INSTANCE : new JsonPrimitive(d);
    }
}
