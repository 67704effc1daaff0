/*
 * Part of the backend stand-in (see BackendServer): the response envelopes the app parses, v2 APIResponse
 * {meta, pagination, results} and v3 V3APIResponse {meta, result{pagination, payload, errors}}, and their
 * error forms. Keys starting with "_" are the stand-in's own bookkeeping and never leave it.
 */
package com.evdedor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class Replies {

    private static final String JSON = "application/json; charset=utf-8";
    private static int seq;

    private Replies() {
    }

    static synchronized String requestId() {
        return "stub-req-" + (++seq);
    }

    static JsonObject meta(int status, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", String.valueOf(status));
        meta.addProperty("statusCode", String.valueOf(status));
        meta.addProperty("requestId", requestId());
        meta.addProperty("message", message);
        meta.add("tfaTempLockTtl", JsonNull.INSTANCE);
        return meta;
    }

    static BackendServer.Reply json(int status, JsonElement body) {
        return new BackendServer.Reply(status, BackendServer.GSON.toJson(strip(body)).getBytes(StandardCharsets.UTF_8), JSON);
    }

    // ---- v2 ----

    static BackendServer.Reply v2(JsonElement results) {
        return v2(200, "OK", results, null);
    }

    static BackendServer.Reply v2(int status, String message, JsonElement results, JsonObject pagination) {
        JsonObject o = new JsonObject();
        o.add("meta", meta(status, message));
        if (pagination != null) {
            o.add("pagination", pagination);
        }
        o.add("results", results == null ? new JsonArray() : results);
        return json(status, o);
    }

    static BackendServer.Reply v2list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return v2(a);
    }

    /** A v2 list page: page is 1-based; the app stops when page >= totalPageCount. */
    static BackendServer.Reply v2page(BackendServer.Ctx c, List<? extends JsonElement> all) {
        int page = intOr(c.q("page"), 1);
        int size = intOr(c.q("pageSize"), 10);
        if (size <= 0) {
            size = 10;
        }
        int total = all.size();
        int pages = Math.max(1, (total + size - 1) / size);
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(total, page * size); i++) {
            results.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.addProperty("page", page);
        p.addProperty("pageSize", size);
        p.addProperty("totalPageCount", pages);
        p.addProperty("totalRecordCount", total);
        JsonObject links = new JsonObject();
        String base = c.srv.host() + c.path + "?page=";
        links.addProperty("next", page < pages ? base + (page + 1) : null);
        links.addProperty("prev", page > 1 ? base + (page - 1) : null);
        links.addProperty("first", base + 1);
        links.addProperty("last", base + pages);
        p.add("links", links);
        return v2(200, "OK", results, p);
    }

    static BackendServer.Reply ok() {
        return v2(new JsonArray());
    }

    static BackendServer.Reply v3ok() {
        return v3list(new JsonArray());
    }

    /** v2 error whose results are plain strings (ErrorResponse, tax update, apply/accept); by default the message. */
    static BackendServer.Reply v2err(int status, String message, String... results) {
        JsonArray a = new JsonArray();
        for (String r : results.length == 0 ? new String[] {message} : results) {
            a.add(r);
        }
        return v2(status, message, a, null);
    }

    /** v2 error whose results are APIBaseError objects (create-account, accounts, profile, complete). */
    static BackendServer.Reply v2baseErr(int status, String code, String message, String field) {
        JsonArray a = new JsonArray();
        a.add(baseError(code, message, field));
        return v2(status, message, a, null);
    }

    static JsonObject baseError(String code, String message, String field) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        e.add("resource", JsonNull.INSTANCE);
        e.addProperty("field", field);
        e.add("tfaLockTtlSeconds", JsonNull.INSTANCE);
        return e;
    }

    // ---- v3 ----

    static BackendServer.Reply v3(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return v3(200, a, null, null);
    }

    static BackendServer.Reply v3list(JsonArray payload) {
        return v3(200, payload, null, null);
    }

    static BackendServer.Reply v3(int status, JsonArray payload, JsonObject pagination, JsonArray errors) {
        JsonObject o = new JsonObject();
        o.add("meta", meta(status, status < 300 ? "OK" : errors != null && errors.size() > 0
                ? errors.get(0).getAsJsonObject().get("message").getAsString() : "Error"));
        JsonObject result = new JsonObject();
        if (pagination != null) {
            result.add("pagination", pagination);
        }
        result.add("payload", payload == null ? new JsonArray() : payload);
        result.add("errors", errors == null ? new JsonArray() : errors);
        o.add("result", result);
        return json(status, o);
    }

    /** v3 pagination: offset = first record, page = page size, results = total. */
    static JsonObject v3pagination(int offset, int pageSize, int total) {
        JsonObject p = new JsonObject();
        p.addProperty("offset", offset);
        p.addProperty("page", pageSize);
        p.addProperty("results", total);
        return p;
    }

    /** A v3 list page: startPage is 0-based. */
    static BackendServer.Reply v3page(List<JsonObject> list, int startPage, int perPage) {
        JsonArray page = new JsonArray();
        if (perPage > 0) {
            for (int i = startPage * perPage; i < Math.min(list.size(), (startPage + 1) * perPage); i++) {
                page.add(list.get(i));
            }
        }
        return v3(200, page, v3pagination(startPage * perPage, perPage, list.size()), null);
    }

    static BackendServer.Reply v3err(int status, String code, String message) {
        JsonArray errors = new JsonArray();
        errors.add(baseError(code, message, null));
        return v3(status, new JsonArray(), null, errors);
    }

    // ---- generic ----

    static BackendServer.Reply unauthorized(String path) {
        return error(path, 401, "Unauthorized");
    }

    /** An error in the envelope that fits the path (v3 for /v3/..., v2 otherwise). */
    static BackendServer.Reply error(String path, int status, String message) {
        if (path.startsWith("/v3/") || path.contains("/v3/")) {
            return v3err(status, String.valueOf(status), message);
        }
        return v2err(status, message, message);
    }

    static BackendServer.Reply bytes(int status, byte[] body, String contentType) {
        return new BackendServer.Reply(status, body, contentType);
    }

    static int intOr(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** A deep copy without the "_" bookkeeping keys. */
    static JsonElement strip(JsonElement e) {
        if (e == null) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) {
                    out.add(en.getKey(), strip(en.getValue()));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(strip(x));
            }
            return out;
        }
        return e;
    }
}
