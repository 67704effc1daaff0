/*
 * Part of the backend stand-in (see BackendServer): OAuth sign-in with two-factor auth, the web sign-in
 * (JSESSIONID cookie and CSRF token), sign-out, mobile config, account creation and email confirmation,
 * password reset, push registration, persona, the support-user access setting and feature toggles.
 */
package com.evdedor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Map;

import static com.evdedor.stub.backend.BackendServer.Auth.PUBLIC;
import static com.evdedor.stub.backend.BackendServer.Auth.USER;
import static com.evdedor.stub.backend.Store.bool;
import static com.evdedor.stub.backend.Store.o;
import static com.evdedor.stub.backend.Store.str;

final class AuthRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int MAX_FAILED_LOGINS = 10;
    private static final int MAX_FAILED_TFA_CODES = 3;
    private static final int MAX_FAILED_RECOVERY_CODES = 3;
    /** Temporary locks in a row before the next one is permanent. */
    private static final int MAX_TFA_TEMP_LOCKS = 1;
    private static final long TFA_LOCK_SECONDS = 300;
    private static final String PERM_LOCKED = "user account is not active: TFA_PERM_LOCKED";

    private AuthRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("POST", "/v3/oauth/token", PUBLIC, c -> {
            Map<String, String> f = c.form();
            JsonObject u = st.userByEmail(f.get("username"));
            BackendServer.Reply denied = checkLogin(st, u, f.get("password"), f.get("tfaToken"), f.get("tfaRecoveryCode"), f.get("trustedDeviceId"), true);
            if (denied != null) {
                return denied;
            }
            String token = issueToken(st, u);
            String trusted = u.has("_newTrustedDevice") ? u.remove("_newTrustedDevice").getAsString() : null;
            return Replies.v3(o("accessToken", token, "tokenType", "bearer", "trustedDeviceId", trusted));
        });

        s.route("POST", "/worker/v2/signin", PUBLIC, c -> {
            Map<String, String> f = c.form();
            JsonObject u = st.userByEmail(f.get("userEmail"));
            BackendServer.Reply denied = checkLogin(st, u, f.get("password"), f.get("tfaToken"), f.get("tfaRecoveryCode"), f.get("trustedDeviceId"), false);
            if (denied != null) {
                return denied;
            }
            String session = BackendServer.newId().replace("-", "").toUpperCase();
            String csrf = BackendServer.newId();
            st.obj(st.db, "_sessions").add(session, o("userNumber", str(u, "userNumber"), "csrf", csrf));
            JsonArray results = new JsonArray();
            results.add(st.person(u, csrf));
            results.add(o("CSRFToken", csrf));
            return Replies.v2(results).header("Set-Cookie", "JSESSIONID=" + session + "; Path=/; HttpOnly");
        });

        s.route("GET", "/worker/v2/signout", PUBLIC, c -> {
            if (c.user != null) {
                st.obj(st.db, "_tokens").remove(c.token);
                st.obj(st.db, "_sessions").entrySet().removeIf(e ->
                        str(c.user, "userNumber").equals(str(e.getValue().getAsJsonObject(), "userNumber")));
            }
            return Replies.v2(200, "OK", new JsonObject(), null);
        });

        s.route("GET", "/worker/v2/mobile/config", USER, c -> Replies.v2list(st.person(c.user, null)));

        s.route("POST", "/worker/v2/create-account", PUBLIC, c -> {
            JsonObject b = c.json();
            String email = str(b, "email");
            if (email == null || !email.contains("@")) {
                return Replies.v2baseErr(400, "user.validation.email", "Email is not valid.", "email");
            }
            if (st.userByEmail(email) != null) {
                return Replies.v2baseErr(400, "user.validation.emailExists", "An account with this email already exists.", "email");
            }
            if (!bool(b, "termsAgree")) {
                return Replies.v2baseErr(400, "user.validation.termsAgree", "You must agree to the terms of use.", "termsAgree");
            }
            String pw = str(b, "password");
            if (pw == null || pw.length() < 8) {
                return Replies.v2baseErr(400, "user.validation.password",
                        "Your password entered is not allowed because it is too simple", "password");
            }
            long id = st.nextId();
            JsonObject u = o("id", String.valueOf(id), "userNumber", String.valueOf(id), "uuid", BackendServer.newId(),
                    "email", email, "_password", pw, "firstName", str(b, "firstName"), "lastName", str(b, "lastName"),
                    "locale", str(b, "locale"), "emailConfirmed", false, "onboardingComplete", false,
                    "mobileOnboardingComplete", false, "deliveryMethodRequired", false, "pendingVerification", false,
                    "personaMode", "WORKER", "tfa", o("state", "DISABLED"),
                    "funds", o("availableToWithdraw", 0, "totalEarnings", 0));
            u.add("profile", o("phoneNumbers", new JsonArray()));
            st.arr(st.db, "users").add(u);
            sendConfirmation(st, u);
            return Replies.v2list(st.person(u, null));
        });

        s.route("GET", "/v2/resend_confirmation_email/([^/]+)", PUBLIC, c -> {
            JsonObject u = st.userByNumber(c.p(1));
            if (u == null) {
                return Replies.v2err(404, "User not found");
            }
            sendConfirmation(st, u);
            return Replies.ok();
        });

        s.route("GET", "/v2/confirm_account/([^/]+)", PUBLIC, c -> {
            String token = c.p(1);
            for (JsonObject u : st.users()) {
                if (token.equals(str(u, "_confirmToken"))) {
                    u.addProperty("emailConfirmed", true);
                    u.remove("_confirmToken");
                    return Replies.ok();
                }
            }
            return Replies.v2err(400, "Invalid confirmation link");
        });

        // The forgot-password web page: a submitted address gets a reset link by e-mail (the answer does not
        // tell whether the address has an account).
        s.route("GET", "/user/forgot", PUBLIC, c -> forgotPage(null));

        s.route("POST", "/user/forgot", PUBLIC, c -> {
            String email = c.form().get("email");
            if (email == null || email.isBlank()) {
                return forgotPage("Enter your email address.");
            }
            JsonObject u = st.userByEmail(email.trim());
            if (u != null && !bool(u, "deleted")) {
                String token = BackendServer.newId();
                u.addProperty("_resetToken", token);
                st.arr(st.db, "_outbox").add(o("to", str(u, "email"), "subject", "Reset your password",
                        "code", token, "link", s.host() + "/login/reset-user-password/" + token));
            }
            return html("<p>Check your email for a link to reset your password.</p>");
        });

        s.route("POST", "/v3/user-password/view-update-request", PUBLIC, c -> {
            JsonObject u = userByResetToken(st, str(c.json(), "encryptedId"));
            if (u == null) {
                return Replies.v3err(400, "mysettings.password.token.invalid", "The reset link is not valid.");
            }
            return Replies.v3(o("email", str(u, "email"), "firstName", str(u, "firstName"), "lastName", str(u, "lastName")));
        });

        s.route("POST", "/v3/user-password/update", PUBLIC, c -> {
            JsonObject b = c.json();
            JsonObject u = userByResetToken(st, str(b, "encryptedId"));
            if (u == null) {
                return Replies.v3err(400, "mysettings.password.token.invalid", "The reset link is not valid.");
            }
            String pw = str(b, "password");
            if (pw == null) {
                pw = "";
            }
            if (pw.equals(str(u, "_password"))) {
                return Replies.v3err(400, "mysettings.password.reused", "The password was used before.");
            }
            if (pw.length() < 8 || !pw.matches(".*[A-Za-z].*") || !pw.matches(".*[0-9].*")) {
                return Replies.v3err(400, "mysettings.password.missingCharacters", "The password lacks required characters.");
            }
            String lower = pw.toLowerCase();
            if (lower.contains("password") || lower.contains("12345678") || lower.contains(str(u, "email").split("@")[0].toLowerCase())) {
                return Replies.v3err(400, "mysettings.password.predictable", "The password is too predictable.");
            }
            u.addProperty("_password", pw);
            u.remove("_resetToken");
            u.addProperty("_failedLogins", 0);
            u.remove("locked");
            JsonObject tfa = st.obj(u, "tfa");
            for (String k : new String[] {"_permLocked", "_tempLocks", "_failedCodes", "_failedRecoveryCodes", "_lockedUntil"}) {
                tfa.remove(k);
            }
            return Replies.v3ok();
        });

        s.route("POST", "/mobile/register_device", PUBLIC, c -> {
            Map<String, String> f = c.form();
            JsonObject session = webSession(st, c);
            if (session == null || !str(session, "csrf").equals(f.get("_tk"))) {
                return Replies.json(403, o("successful", false));
            }
            st.obj(st.db, "_devices").add(f.get("regid"), o("userNumber", str(session, "userNumber"), "type", f.get("type")));
            return Replies.json(200, o("successful", true));
        });

        s.route("GET", "/worker/v2/persona/get", USER, c -> Replies.v2list(o("personaMode", str(c.user, "personaMode"))));

        s.route("GET", "/worker/v2/persona/modes", USER, c -> {
            JsonArray modes = c.user.has("personaModes") ? c.user.getAsJsonArray("personaModes").deepCopy() : new JsonArray();
            if (modes.size() == 0) {
                modes.add(str(c.user, "personaMode"));
            }
            return Replies.v2(modes);
        });

        s.route("POST", "/worker/v2/persona/set", USER, c -> {
            String mode = str(c.json(), "personaMode");
            if (mode == null) {
                return Replies.v2err(400, "personaMode is required");
            }
            c.user.addProperty("personaMode", mode);
            return Replies.v2list(o("personaMode", mode));
        });

        // ---- two-factor auth ----

        s.route("POST", "/v3/security/get-user-tfa", USER, c -> Replies.v3(o("state", str(st.obj(c.user, "tfa"), "state"))));

        s.route("POST", "/v3/security/get-company-tfa", USER, c -> Replies.v3(o("enabled", bool(c.user, "companyTfaRequired"))));

        s.route("POST", "/v3/security/configure-user-tfa", PUBLIC, c -> {
            JsonObject u = tfaUser(st, c);
            if (u == null) {
                return Replies.v3err(401, "AUTH_ACCESS_DENIED", "Invalid user name or password.");
            }
            JsonObject tfa = st.obj(u, "tfa");
            String seed = Totp.newSeed();
            JsonArray codes = new JsonArray();
            for (int i = 0; i < 8; i++) {
                codes.add(String.format("%08d", RANDOM.nextInt(100000000)));
            }
            tfa.addProperty("_seed", seed);
            tfa.add("_recoveryCodes", codes.deepCopy());
            tfa.addProperty("state", "CONFIGURED");
            return Replies.v3(o("tfaSeed", seed, "recoveryCodes", codes));
        });

        s.route("POST", "/v3/security/confirm-user-tfa", PUBLIC, c -> {
            JsonObject u = tfaUser(st, c);
            if (u == null) {
                return Replies.v3err(401, "AUTH_ACCESS_DENIED", "Invalid user name or password.");
            }
            JsonObject tfa = st.obj(u, "tfa");
            if (str(tfa, "_seed") == null || !Totp.verify(str(tfa, "_seed"), str(c.json(), "token"))) {
                return Replies.v3err(400, "AUTH_TFA_NOT_VALIDATED", "The verification code is not valid.");
            }
            tfa.addProperty("state", "CONFIRMED");
            String device = BackendServer.newId();
            st.arr(tfa, "_trustedDevices").add(device);
            return Replies.v3(o("trustedDeviceId", device));
        });

        s.route("POST", "/v3/security/disable-user-tfa", USER, c -> {
            if (bool(c.user, "companyTfaRequired")) {
                return Replies.v3err(400, "AUTH_TFA_REQUIRED", "Your company requires two-factor authentication.");
            }
            c.user.add("tfa", o("state", "DISABLED"));
            return Replies.v3ok();
        });

        // ---- support-user access ----

        s.route("POST", "/v3/security/get-support-user-access", USER, c -> Replies.v3(o("supportUserEnabled", bool(c.user, "supportUserEnabled"))));

        s.route("POST", "/v3/security/set-support-user-access", USER, c -> {
            c.user.addProperty("supportUserEnabled", bool(c.json(), "enableAccess"));
            return Replies.v3ok();
        });

        // ---- feature toggles ----

        s.route("POST", "/v3/featuretoggle/get", USER, c -> {
            JsonObject toggles = st.obj(st.db, "featureToggles");
            JsonArray payload = new JsonArray();
            JsonObject b = c.json();
            JsonArray names = b.has("featureNames") && b.get("featureNames").isJsonArray() ? b.getAsJsonArray("featureNames") : new JsonArray();
            for (JsonElement n : names) {
                String name = n.getAsString();
                payload.add(o("name", name, "enabled", toggles.has(name) && toggles.get(name).getAsBoolean()));
            }
            return Replies.v3list(payload);
        });
    }

    /**
     * Checks password, account state and two-factor auth. On success returns null; a code or recovery
     * code that passes leaves a new trusted device id in the user's "_newTrustedDevice".
     */
    private static BackendServer.Reply checkLogin(Store st, JsonObject u, String password, String tfaToken, String recovery,
                                                  String trustedDeviceId, boolean v3) {
        if (u == null || bool(u, "deleted")) {
            return loginError(v3, 400, "AUTH_ACCESS_DENIED", "Invalid user name or password.");
        }
        if (bool(u, "locked")) {
            return loginError(v3, 400, "AUTH_ACCOUNT_LOCKED", "user account is not active: LOCKED");
        }
        if (password == null || !password.equals(str(u, "_password"))) {
            long failed = (u.has("_failedLogins") ? u.get("_failedLogins").getAsLong() : 0) + 1;
            u.addProperty("_failedLogins", failed);
            if (failed >= MAX_FAILED_LOGINS) {
                u.addProperty("locked", true);
                return loginError(v3, 400, "AUTH_ACCOUNT_LOCKED", "user account is not active: LOCKED");
            }
            return loginError(v3, 400, "AUTH_ACCESS_DENIED", "Invalid user name or password.");
        }
        u.addProperty("_failedLogins", 0);
        if (!bool(u, "emailConfirmed")) {
            return loginError(v3, 400, "AUTH_EMAIL_NOT_CONFIRMED", "Your email address has not been confirmed.");
        }
        JsonObject tfa = st.obj(u, "tfa");
        String state = str(tfa, "state");
        boolean hasCode = tfaToken != null && !tfaToken.isEmpty();
        if (("CONFIRMED".equals(state) || "EMAIL".equals(state)) && bool(tfa, "_permLocked")) {
            // Until a password reset: the code screen is told TFA_PERM_LOCK, the others the account's state.
            return hasCode ? loginError(v3, 400, "TFA_PERM_LOCK", "Two-factor sign-in is locked.")
                    : tfaLockedError(v3, PERM_LOCKED, null);
        }
        long lockedUntil = tfa.has("_lockedUntil") ? tfa.get("_lockedUntil").getAsLong() : 0;
        if (("CONFIRMED".equals(state) || "EMAIL".equals(state)) && lockedUntil > Store.now()) {
            return tfaLocked(v3, (lockedUntil - Store.now()) / 1000L);
        }
        if ("CONFIRMED".equals(state)) {
            if (hasCode) {
                if (!Totp.verify(str(tfa, "_seed"), tfaToken)) {
                    return wrongTfaCode(v3, tfa, "The verification code is not valid.");
                }
                trustNewDevice(st, u, tfa);
            } else if (recovery != null && !recovery.isEmpty()) {
                JsonArray codes = st.arr(tfa, "_recoveryCodes");
                if (!Store.contains(codes, recovery)) {
                    return wrongRecoveryCode(v3, tfa);
                }
                codes.remove(new JsonPrimitive(recovery));
                trustNewDevice(st, u, tfa);
            } else if (trustedDeviceId == null || !Store.contains(st.arr(tfa, "_trustedDevices"), trustedDeviceId)) {
                return loginError(v3, 400, "AUTH_TFA_NOT_VALIDATED", "Two-factor authentication is required.");
            }
        } else if ("EMAIL".equals(state)) {
            // The e-mailed code comes back as the sign-in code (tfaToken).
            if (hasCode && tfaToken.equals(str(tfa, "_emailCode"))) {
                tfa.remove("_emailCode");
                trustNewDevice(st, u, tfa);
            } else if (hasCode) {
                return wrongTfaCode(v3, tfa, "The verification code is not valid.");
            } else if (trustedDeviceId == null || !Store.contains(st.arr(tfa, "_trustedDevices"), trustedDeviceId)) {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                tfa.addProperty("_emailCode", code);
                st.arr(st.db, "_outbox").add(o("to", str(u, "email"), "subject", "Your sign-in code", "code", code));
                return loginError(v3, 400, "AUTH_TFA_EMAIL_REQUIRED", "A code was sent to your email.");
            }
        } else if (bool(u, "companyTfaRequired")) {
            return loginError(v3, 400, "AUTH_TFA_NOT_CONFIGURED", "Your company requires two-factor authentication.");
        }
        return null;
    }

    /**
     * A wrong code counts; too many in a row lock two-factor sign-in for a while, and once the
     * temporary locks in a row are used up, for good (until a password reset).
     */
    private static BackendServer.Reply wrongTfaCode(boolean v3, JsonObject tfa, String message) {
        long failed = (tfa.has("_failedCodes") ? tfa.get("_failedCodes").getAsLong() : 0) + 1;
        tfa.addProperty("_failedCodes", failed);
        if (failed < MAX_FAILED_TFA_CODES) {
            return loginError(v3, 400, "AUTH_TFA_NOT_VALIDATED", message);
        }
        tfa.addProperty("_failedCodes", 0);
        long locks = tfa.has("_tempLocks") ? tfa.get("_tempLocks").getAsLong() : 0;
        if (locks >= MAX_TFA_TEMP_LOCKS) {
            tfa.addProperty("_permLocked", true);
            return loginError(v3, 400, "TFA_PERM_LOCK", "Two-factor sign-in is locked.");
        }
        tfa.addProperty("_tempLocks", locks + 1);
        tfa.addProperty("_lockedUntil", Store.now() + TFA_LOCK_SECONDS * 1000L);
        return tfaLocked(v3, TFA_LOCK_SECONDS);
    }

    /** A wrong recovery code counts; too many in a row lock two-factor sign-in until a password reset. */
    private static BackendServer.Reply wrongRecoveryCode(boolean v3, JsonObject tfa) {
        long failed = (tfa.has("_failedRecoveryCodes") ? tfa.get("_failedRecoveryCodes").getAsLong() : 0) + 1;
        tfa.addProperty("_failedRecoveryCodes", failed);
        if (failed < MAX_FAILED_RECOVERY_CODES) {
            return loginError(v3, 400, "AUTH_TFA_NOT_VALIDATED", "The recovery code is not valid.");
        }
        tfa.addProperty("_permLocked", true);
        return tfaLockedError(v3, PERM_LOCKED, null);
    }

    private static BackendServer.Reply tfaLocked(boolean v3, long ttlSeconds) {
        return tfaLockedError(v3, "user account is not active: TFA_TEMP_LOCK", ttlSeconds);
    }

    private static BackendServer.Reply tfaLockedError(boolean v3, String message, Long ttlSeconds) {
        if (!v3) {
            return loginError(false, 400, "AUTH_ACCOUNT_LOCKED", message);
        }
        JsonObject e = Replies.baseError("AUTH_ACCOUNT_LOCKED", message, null);
        e.addProperty("tfaLockTtlSeconds", ttlSeconds);
        JsonArray errors = new JsonArray();
        errors.add(e);
        return Replies.v3(400, new JsonArray(), null, errors);
    }

    private static void trustNewDevice(Store st, JsonObject u, JsonObject tfa) {
        String device = BackendServer.newId();
        tfa.remove("_failedCodes");
        tfa.remove("_failedRecoveryCodes");
        tfa.remove("_tempLocks");
        st.arr(tfa, "_trustedDevices").add(device);
        u.addProperty("_newTrustedDevice", device);
    }

    private static BackendServer.Reply loginError(boolean v3, int status, String code, String message) {
        return v3 ? Replies.v3err(status, code, message) : Replies.v2baseErr(status, code, message, null);
    }

    private static BackendServer.Reply forgotPage(String error) {
        return html((error == null ? "" : "<p>" + error + "</p>")
                + "<form method=\"post\" action=\"/user/forgot\"><input type=\"email\" name=\"email\">"
                + "<button type=\"submit\">Reset password</button></form>");
    }

    private static BackendServer.Reply html(String body) {
        String page = "<!DOCTYPE html><html><head><title>Forgot password</title></head><body>" + body + "</body></html>";
        return Replies.bytes(200, page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    static String issueToken(Store st, JsonObject u) {
        String token = BackendServer.newId();
        long ttl = st.db.has("tokenTtlSeconds") ? st.db.get("tokenTtlSeconds").getAsLong() : 3600L;
        st.obj(st.db, "_tokens").add(token, o("userNumber", str(u, "userNumber"), "expires", Store.now() + ttl * 1000L));
        return token;
    }

    private static void sendConfirmation(Store st, JsonObject u) {
        String token = BackendServer.newId();
        u.addProperty("_confirmToken", token);
        st.arr(st.db, "_outbox").add(o("to", str(u, "email"), "subject", "Confirm your account", "code", token));
    }

    private static JsonObject userByResetToken(Store st, String token) {
        for (JsonObject u : st.users()) {
            if (token != null && token.equals(str(u, "_resetToken"))) {
                return u;
            }
        }
        return null;
    }

    /** TFA setup can come before sign-in completes: the user is the signed-in one, or the body's credentials. */
    private static JsonObject tfaUser(Store st, BackendServer.Ctx c) {
        if (c.user != null) {
            return c.user;
        }
        JsonObject b = c.json();
        JsonObject u = st.userByEmail(str(b, "username"));
        return u != null && str(b, "password") != null && str(b, "password").equals(str(u, "_password")) ? u : null;
    }

    /** The web session named by the request's Cookie header, or null. */
    static JsonObject webSession(Store st, BackendServer.Ctx c) {
        String id = BackendServer.jsessionId(c.header("Cookie"));
        JsonObject sessions = st.obj(st.db, "_sessions");
        return id != null && sessions.has(id) ? sessions.getAsJsonObject(id) : null;
    }
}
