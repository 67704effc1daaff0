/*
 * Part of the backend stand-in (see BackendServer): funds, withdrawals, fast funds, receivables, payment
 * accounts (bank, PayPal, Hyperwallet) with auto-withdraw, countries, CIP, and tax information.
 */
package com.evdedor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.evdedor.stub.backend.BackendServer.Auth.USER;
import static com.evdedor.stub.backend.Store.bool;
import static com.evdedor.stub.backend.Store.lng;
import static com.evdedor.stub.backend.Store.num;
import static com.evdedor.stub.backend.Store.o;
import static com.evdedor.stub.backend.Store.objects;
import static com.evdedor.stub.backend.Store.str;
import static com.evdedor.stub.backend.Store.sub;

final class MoneyRoutes {

    private static final long DAY = 86400000L;

    private MoneyRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- funds ----

        s.route("GET", "/worker/v2/funds", USER, c -> Replies.v2list(funds(st, c.user)));

        s.route("POST", "/worker/v2/funds/withdraw", USER, c -> {
            JsonObject b = c.json();
            BigDecimal amount = num(b, "amount");
            Long accountId = firstLong(b, "account", "accountId", "paymentAccountId", "id");
            JsonObject account = accountId == null ? null : account(st, c.user, accountId);
            if (amount.signum() <= 0) {
                return Replies.v2err(400, "Amount must be greater than zero.");
            }
            if (account == null || !bool(account, "verified")) {
                String m = "Sorry, you can&#39;t transfer funds to an unverified bank account.";
                return Replies.v2err(400, m, m);
            }
            JsonObject f = st.obj(c.user, "funds");
            BigDecimal available = num(f, "availableToWithdraw");
            if (amount.compareTo(available) > 0) {
                String m = "Sorry, you don&#39;t have that much money available right now. Try again and request less money.";
                return Replies.v2err(400, m, m);
            }
            f.addProperty("availableToWithdraw", available.subtract(amount));
            st.arr(c.user, "pendingWithdrawals").add(withdrawal(st, account, amount));
            return Replies.ok();
        });

        s.route("POST", "/worker/v2/funds/fastFund/(\\d+)", USER, c -> {
            JsonObject a = st.assignment(c.pl(1));
            return fastFund(st, c.user, a);
        });

        s.route("POST", "/v3/funds/fastfunds", USER, c -> fastFund(st, c.user, st.assignmentByUuid(str(c.json(), "assignmentUuid"))));

        s.route("POST", "/v3/funds/get-auto-fastfunds", USER, c -> Replies.v3(o("autoFastFundsStatus", bool(c.user, "autoFastFunds"))));

        s.route("POST", "/v3/receivable/list", USER, c -> {
            JsonObject b = c.json();
            List<String> labels = new ArrayList<>();
            for (JsonElement e : st.arr(b, "statusLabels")) {
                labels.add(e.getAsString());
            }
            List<JsonObject> pays = new ArrayList<>();
            for (JsonObject a : st.assignments()) {
                if (!Store.isResource(a, c.user)) {
                    continue;
                }
                String label = "paymentPending".equals(str(a, "status")) ? "Invoiced" : "paid".equals(str(a, "status")) ? "Paid" : null;
                if (label != null && (labels.isEmpty() || labels.contains(label))) {
                    pays.add(pay(a, label));
                }
            }
            pays.sort((x, y) -> Long.compare(lng(y, "createdOn"), lng(x, "createdOn")));
            int limit = b.has("limit") && !b.get("limit").isJsonNull() && b.get("limit").getAsInt() > 0 ? b.get("limit").getAsInt() : 10;
            // The app sends the page index (0-based) in "offset".
            int pageIndex = b.has("offset") && !b.get("offset").isJsonNull() ? b.get("offset").getAsInt() : 0;
            return Replies.v3page(pays, pageIndex, limit);
        });

        s.route("POST", "/v3/register-transaction/view-withdraws", USER, c -> Replies.v3list(st.arr(c.user, "pendingWithdrawals")));

        // ---- accounts ----

        s.route("POST", "/v3/accounts/list", USER, c -> Replies.v3list(st.arr(c.user, "accounts")));

        s.route("POST", "/worker/v2/accounts", USER, c -> {
            JsonObject b = c.json();
            String type = str(b, "type");
            if (type == null) {
                return Replies.v2baseErr(400, "account.type.required", "Account type is required.", "type");
            }
            JsonObject acc = b.deepCopy();
            acc.addProperty("id", st.nextId());
            if (acc.has("autoWithdrawConfig") && acc.get("autoWithdrawConfig").isJsonObject()) {
                acc.add("autoWithdrawMinimumBalance", acc.getAsJsonObject("autoWithdrawConfig").get("triggerWithdrawBalance"));
            }
            if ("ACH".equals(type)) {
                boolean canada = "CAN".equals(str(b, "country")) || "CA".equals(str(b, "country"));
                // A Canadian routing number is 0, the institution number (3) and the transit number (5).
                String routing = canada ? "0" + str(b, "financialInstNumber") + str(b, "transitBranchNumber") : str(b, "routingNumber");
                JsonObject bank = routing == null ? null : routingBank(st, routing, canada ? "CAN" : "USA");
                if (!canada && bank == null) {
                    return Replies.v2baseErr(400, "account.routingNumber", "The given Routing Number did not match any US banks in our list.", "routingNumber");
                }
                if (canada && bank == null) {
                    return Replies.v2baseErr(400, "account.transitBranchNumber",
                            "The given Branch Number and Financial Institution Number did not match any Canadian banks in our list.", "transitBranchNumber");
                }
                if (str(b, "accountNumber") == null || str(b, "accountNumber").length() < 4) {
                    return Replies.v2baseErr(400, "account.accountNumber", "Account number is not valid.", "accountNumber");
                }
                acc.addProperty("routingNumber", routing);
                if (str(b, "bankName") == null || str(b, "bankName").isBlank()) {
                    acc.addProperty("bankName", str(bank, "bankName"));
                }
                acc.addProperty("verified", false);
                acc.addProperty("achVerificationType", "MD");
                acc.addProperty("achVerificationStatus", "Initiated");
                JsonArray deposits = st.db.has("achVerifyAmounts") ? st.db.getAsJsonArray("achVerifyAmounts").deepCopy() : null;
                acc.add("_deposits", deposits);
                acc.addProperty("_attempts", 0);
            } else if ("PPA".equals(type)) {
                String email = str(b, "accountNumber") != null ? str(b, "accountNumber") : str(b, "name");
                if (email == null || !email.contains("@")) {
                    return Replies.v2baseErr(400, "account.paypal.email", "PayPal email is not valid.", "accountNumber");
                }
                acc.addProperty("verified", true);
            } else {
                acc.addProperty("verified", true);
            }
            if (acc.has("accountNumber") && !acc.get("accountNumber").isJsonNull() && !"PPA".equals(type)) {
                String n = str(acc, "accountNumber");
                acc.addProperty("accountNumber", "****" + n.substring(Math.max(0, n.length() - 4)));
            }
            st.arr(c.user, "accounts").add(acc);
            return Replies.v2list(acc);
        });

        s.route("POST", "/worker/v2/accounts/(\\d+)/deactivate", USER, c -> {
            JsonObject acc = account(st, c.user, c.pl(1));
            if (acc == null) {
                return Replies.v2baseErr(404, "account.notFound", "Account not found.", null);
            }
            st.arr(c.user, "accounts").remove(acc);
            acc.addProperty("active", false);
            return Replies.v2list(acc);
        });

        s.route("POST", "/worker/v2/accounts/(\\d+)/verify", USER, c -> {
            JsonObject acc = account(st, c.user, c.pl(1));
            if (acc == null) {
                return Replies.v2err(404, "Account cannot be verified.");
            }
            int attempts = acc.has("_attempts") ? acc.get("_attempts").getAsInt() : 0;
            if (attempts >= 3) {
                return Replies.v2err(400, "Account confirmation attempts exceeded.");
            }
            JsonObject b = c.json();
            JsonArray dep = acc.has("_deposits") && acc.get("_deposits").isJsonArray() ? acc.getAsJsonArray("_deposits") : new JsonArray();
            boolean ok = dep.size() == 2 && same(dep.get(0).getAsString(), str(b, "amount1")) && same(dep.get(1).getAsString(), str(b, "amount2"));
            if (!ok) {
                acc.addProperty("_attempts", attempts + 1);
                return Replies.v2err(400, "Account cannot be verified.");
            }
            acc.addProperty("verified", true);
            acc.addProperty("achVerificationStatus", "Verified");
            return Replies.ok();
        });

        s.route("GET", "/worker/v2/accounts/routing-numbers/([^/]+)", USER, c -> {
            String country = c.p(1);
            String q = c.q("search") == null ? "" : c.q("search").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonObject r : objects(st.arr(st.db, "routingNumbers"))) {
                String number = str(r, "routingNumber");
                // Canadian numbers are looked up by their transit part (after 0 + institution).
                boolean transit = "CAN".equalsIgnoreCase(country) && number.length() > 4 && number.substring(4).startsWith(q);
                if (country.equalsIgnoreCase(str(r, "country"))
                        && (number.startsWith(q) || transit || str(r, "bankName").toLowerCase(Locale.ROOT).contains(q))) {
                    out.add(r);
                }
            }
            return Replies.v2(out);
        });

        s.route("POST", "/worker/v2/accounts/autowithdraw", USER, c -> {
            JsonObject b = c.json();
            Long id = firstLong(b, "account");
            JsonObject acc = id == null ? null : account(st, c.user, id);
            if (acc == null || !bool(acc, "verified")) {
                return Replies.v2(400, "Account cannot be verified.", new JsonObject(), null);
            }
            for (JsonObject a : objects(st.arr(c.user, "accounts"))) {
                a.addProperty("autoWithdraw", a == acc);
            }
            acc.add("autoWithdrawMinimumBalance", BackendServer.orNull(b.get("amount")));
            return Replies.v2(200, "OK", new JsonObject(), null);
        });

        s.route("POST", "/worker/v2/accounts/autowithdraw/disable", USER, c -> {
            for (JsonObject a : objects(st.arr(c.user, "accounts"))) {
                a.addProperty("autoWithdraw", false);
                a.remove("autoWithdrawConfig");
            }
            return Replies.v2(200, "OK", new JsonObject(), null);
        });

        // Without a type, the limits of every account type; with one, the limits of that type.
        s.route("POST", "/v3/bank-account-auto-withdrawal-configuration/get-withdrawal-trigger-balance", USER, c -> {
            String type = str(c.json(), "bankAccountType");
            JsonArray out = new JsonArray();
            for (JsonObject t : objects(st.arr(st.db, "withdrawalTriggerBalances"))) {
                if (type == null || str(t, "bankAccountType").equals(triggerType(type))) {
                    out.add(t);
                }
            }
            return Replies.v3list(out);
        });

        s.route("POST", "/v3/bank-account-auto-withdrawal-configuration/update", USER, c -> {
            JsonObject b = c.json();
            Long id = firstLong(b, "bankAccountId");
            JsonObject acc = id == null ? null : account(st, c.user, id);
            if (acc == null) {
                return Replies.v3err(400, "account.notFound", "Account not found.");
            }
            BigDecimal trigger = num(b, "triggerWithdrawBalance");
            String type = triggerType(str(b, "bankAccountType") != null ? str(b, "bankAccountType") : str(acc, "type"));
            for (JsonObject t : objects(st.arr(st.db, "withdrawalTriggerBalances"))) {
                if (str(t, "bankAccountType").equals(type) && (trigger.compareTo(num(t, "minWithdrawalTriggerBalance")) < 0
                        || trigger.compareTo(num(t, "maxWithdrawalTriggerBalance")) > 0)) {
                    return Replies.v3err(400, "autowithdraw.trigger.range", "The trigger balance is out of range.");
                }
            }
            for (JsonObject a : objects(st.arr(c.user, "accounts"))) {
                a.addProperty("autoWithdraw", a == acc);
            }
            acc.add("autoWithdrawConfig", o("triggerWithdrawBalance", trigger, "recurrenceType", str(b, "recurrenceType"), "weekday", str(b, "weekday")));
            acc.addProperty("autoWithdrawMinimumBalance", trigger);
            return Replies.v3(o("bankAccountId", id, "bankAccountType", str(b, "bankAccountType") != null ? str(b, "bankAccountType") : str(acc, "type"),
                    "recurrenceType", str(b, "recurrenceType"), "triggerWithdrawBalance", trigger.intValue(), "weekday", str(b, "weekday")));
        });

        // ---- Hyperwallet ----

        s.route("POST", "/worker/v2/accounts/hyperwallet/transfer_method", USER, c -> {
            JsonObject b = c.json();
            JsonObject hw = sub(c.user, "hyperwalletUser");
            if (str(b, "token") == null || hw == null) {
                return Replies.v2baseErr(400, "hyperwallet.transferMethod", "The transfer method could not be added.", "token");
            }
            String status = "VERIFIED".equals(str(hw, "status")) ? "VERIFIED" : "REQUIRED";
            JsonObject acc = o("type", "HW", "id", st.nextId(), "name", "Hyperwallet", "country", str(hw, "country"), "bankName", "Hyperwallet",
                    "verified", true, "hyperwalletVerificationStatus", status, "_token", str(b, "token"));
            if (b.has("autoWithdrawConfig") && b.get("autoWithdrawConfig").isJsonObject()) {
                acc.add("autoWithdrawConfig", b.get("autoWithdrawConfig").deepCopy());
                acc.add("autoWithdrawMinimumBalance", acc.getAsJsonObject("autoWithdrawConfig").get("triggerWithdrawBalance"));
                acc.addProperty("autoWithdraw", true);
            }
            st.arr(c.user, "accounts").add(acc);
            return Replies.v2list(acc);
        });

        s.route("POST", "/v3/hyperwallet/get", USER, c -> {
            JsonArray out = new JsonArray();
            if (c.user.has("hyperwalletUser") && c.user.get("hyperwalletUser").isJsonObject()) {
                out.add(c.user.get("hyperwalletUser"));
            }
            return Replies.v3list(out);
        });

        s.route("POST", "/v3/hyperwallet/get-token", USER, c -> Replies.v3(o("value", BackendServer.newId())));

        s.route("POST", "/v3/hyperwallet/create", USER, c -> {
            Long dob = lng(c.json(), "dateOfBirth");
            if (dob == null || dob > Store.now() - 18L * 365 * DAY) {
                return Replies.v3err(400, "hyperwallet.dateOfBirth", "You must be at least 18 years old.");
            }
            JsonObject p = st.obj(c.user, "profile");
            JsonObject addr = st.obj(p, "address");
            JsonObject hw = o("clientUserId", str(c.user, "userNumber"), "firstName", str(c.user, "firstName"), "lastName", str(c.user, "lastName"),
                    "email", str(c.user, "email"), "country", str(addr, "country"), "city", str(addr, "city"), "postalCode", str(addr, "postalCode"),
                    "stateProvince", str(addr, "state"), "addressLine1", str(addr, "addressLine1"), "dateOfBirth", dob, "language", "en",
                    "createdOn", Store.now(), "token", "usr-" + BackendServer.newId(), "programToken", "prg-stub", "profileType", "INDIVIDUAL",
                    "widgetUrl", s.host() + "/hyperwallet/widget", "payeeVerificationUrl", s.host() + "/hyperwallet/verify", "status", "PRE_ACTIVATED");
            c.user.add("hyperwalletUser", hw);
            return Replies.v3(hw);
        });

        s.route("POST", "/v3/hyperwallet/submit-verification", USER, c -> {
            JsonObject hw = sub(c.user, "hyperwalletUser");
            if (hw == null) {
                return Replies.v3err(400, "hyperwallet.user.missing", "No Hyperwallet user.");
            }
            hw.addProperty("status", "VERIFIED");
            for (JsonObject a : objects(st.arr(c.user, "accounts"))) {
                if ("HW".equals(str(a, "type"))) {
                    a.addProperty("hyperwalletVerificationStatus", "UNDER_REVIEW");
                }
            }
            return Replies.v3ok();
        });

        s.route("POST", "/v3/company/is-cip-approved", USER, c -> Replies.v3(new JsonPrimitive(bool(c.user, "cipApproved"))));

        s.route("POST", "/v3/country/list", USER, c -> Replies.v3list(st.arr(st.db, "countries")));

        // ---- tax ----

        s.route("GET", "/v2/tax/info", USER, c -> {
            JsonArray out = new JsonArray();
            if (c.user.has("taxInfo") && c.user.get("taxInfo").isJsonObject()) {
                out.add(c.user.get("taxInfo"));
            }
            return Replies.v2(out);
        });

        s.route("POST", "/v2/tax/update", USER, c -> {
            JsonObject b = c.json();
            JsonObject tax = sub(c.user, "taxInfo");
            if (tax == null) {
                return Replies.v2err(400, "Tax information is required.");
            }
            Store.merge(tax, b);
            if (str(b, "deliveryMethod") != null) {
                c.user.addProperty("deliveryMethodRequired", false);
            }
            return Replies.ok();
        });

        s.route("POST", "/v3/tax/save", USER, c -> {
            JsonObject b = c.json();
            String error = validateTax(b);
            if (error != null) {
                return Replies.v3err(400, "tax.validation", error);
            }
            JsonObject tax = st.obj(c.user, "taxInfo");
            Store.merge(tax, b);
            if (str(b, "signature") != null && !str(b, "signature").isBlank()) {
                tax.addProperty("signatureDate", Store.now());
                tax.addProperty("active", true);
                tax.addProperty("activeDate", Store.now());
                tax.addProperty("effectiveDate", Store.now());
                tax.addProperty("taxVerificationStatusCode", "PENDING");
            } else if (!tax.has("taxVerificationStatusCode")) {
                tax.addProperty("taxVerificationStatusCode", "NONE");
            }
            c.user.add("taxInfo", tax);
            return Replies.v3(tax);
        });

        s.route("POST", "/v2/tax/w9_preview", USER, c -> {
            JsonObject b = c.json();
            String error = validateTax(b);
            if (error != null) {
                return Replies.v2err(400, error, error);
            }
            return Replies.bytes(200, w9(b), "application/pdf");
        });

        s.route("POST", "/v3/tax-info/status", USER, c -> {
            JsonObject tax = sub(c.user, "taxInfo");
            String status = tax == null ? "NOT_FOUND" : str(tax, "taxVerificationStatusCode");
            if (status != null && List.of("APPROVED", "VALIDATED", "SIGNED_FORM_W8").contains(status.toUpperCase(Locale.ROOT))) {
                status = "VERIFIED"; // the tax info's verified codes (TaxInfo.Status.VERIFIED)
            }
            if (status == null || !List.of("NOT_FOUND", "NONE", "PENDING", "VERIFIED", "REJECTED").contains(status.toUpperCase(Locale.ROOT))) {
                status = "NONE";
            }
            return Replies.v3(o("status", status.toUpperCase(Locale.ROOT)));
        });
    }

    // ---- money movements ----

    static JsonObject funds(Store st, JsonObject u) {
        JsonObject f = st.obj(u, "funds");
        BigDecimal receivables = BigDecimal.ZERO;
        BigDecimal pastDue = BigDecimal.ZERO;
        BigDecimal fastFundable = BigDecimal.ZERO;
        for (JsonObject a : st.assignments()) {
            if (Store.isResource(a, u) && "paymentPending".equals(str(a, "status"))) {
                BigDecimal total = num(st.obj(a, "payment"), "total");
                receivables = receivables.add(total);
                Long due = lng(st.obj(a, "payment"), "dueDate");
                if (due != null && due < Store.now()) {
                    pastDue = pastDue.add(total);
                }
                if (bool(a, "isFastFundable") && !bool(a, "isFastFunded")) {
                    fastFundable = fastFundable.add(total);
                }
            }
        }
        BigDecimal available = num(f, "availableToWithdraw");
        boolean verified = false;
        for (JsonObject acc : objects(st.arr(u, "accounts"))) {
            verified |= bool(acc, "verified");
        }
        return o("currentReceivables", receivables, "totalEarnings", num(f, "totalEarnings"), "pastDueReceivables", pastDue,
                "availableToWithdraw", available, "canWithdrawFunds", verified && available.signum() > 0,
                "totalFastFundableAmount", fastFundable);
    }

    private static void credit(Store st, JsonObject u, BigDecimal amount) {
        JsonObject f = st.obj(u, "funds");
        f.addProperty("availableToWithdraw", num(f, "availableToWithdraw").add(amount));
        f.addProperty("totalEarnings", num(f, "totalEarnings").add(amount));
    }

    /** Pays an invoiced assignment now, less the fast-funds fee. */
    private static BackendServer.Reply fastFund(Store st, JsonObject u, JsonObject a) {
        if (a == null || !Store.isResource(a, u)) {
            return Replies.v2err(404, "The assignment number you provided is not valid.");
        }
        if (!"paymentPending".equals(str(a, "status")) || !bool(a, "isFastFundable") || bool(a, "isFastFunded")) {
            return Replies.v2err(400, "This assignment is not eligible for fast funds.");
        }
        BigDecimal total = num(st.obj(a, "payment"), "total");
        BigDecimal fee = Store.fastFundsFee(a);
        credit(st, u, total.subtract(fee));
        a.addProperty("isFastFunded", true);
        a.addProperty("fastFundedDate", Store.now());
        a.addProperty("fastFundsFeeCost", fee);
        a.addProperty("status", "paid");
        st.obj(a, "payment").addProperty("paidDate", Store.now());
        return Replies.ok();
    }

    private static JsonObject pay(JsonObject a, String label) {
        JsonObject co = sub(a, "company");
        JsonObject payment = sub(a, "payment");
        Long created = lng(sub(a, "milestones"), "completedDate");
        return o("uuid", str(a, "uuid"), "parentPayableType", "WORK", "amount", num(payment, "total"), "title", str(a, "title"),
                "parentNumber", str(a, "workNumber"), "payerCompanyName", str(co, "name"), "dueDate", lng(payment, "dueDate"),
                "effectiveDate", lng(payment, "paidDate"), "payerCompanyUuid", str(co, "uuid"), "payableType", "INVOICE",
                "status", label, "createdOn", created == null ? 0L : created);
    }

    private static JsonObject withdrawal(Store st, JsonObject account, BigDecimal amount) {
        String type;
        switch (String.valueOf(str(account, "type"))) {
            case "PPA": type = "removefpp"; break;
            case "GCC": type = "removefgcc"; break;
            case "HW": type = "removefhw"; break;
            default: type = "removefund";
        }
        String number = str(account, "accountNumber") == null ? "" : str(account, "accountNumber");
        return o("bankAccountName", str(account, "name") != null ? str(account, "name") : str(account, "bankName"), "transactionType", type,
                "amount", amount, "bankAccountTransactionStatus", "PENDING",
                "bankAccountNumber", number.length() > 4 ? number.substring(number.length() - 4) : number,
                "id", st.nextId(), "transactionDate", Store.now(), "_accountId", lng(account, "id"));
    }

    private static JsonObject account(Store st, JsonObject u, long id) {
        for (JsonObject a : objects(st.arr(u, "accounts"))) {
            if (lng(a, "id") != null && lng(a, "id") == id) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject routingBank(Store st, String number, String country) {
        for (JsonObject r : objects(st.arr(st.db, "routingNumbers"))) {
            if (number != null && number.equals(str(r, "routingNumber")) && country.equalsIgnoreCase(str(r, "country"))) {
                return r;
            }
        }
        return null;
    }

    /** The auto-withdraw type name of an account type (PPA, HW, GCC are named PAYPAL, HYPERWALLET, WISELY there). */
    private static String triggerType(String accountType) {
        switch (accountType) {
            case "PPA": return "PAYPAL";
            case "HW": return "HYPERWALLET";
            case "GCC": return "WISELY";
            default: return accountType;
        }
    }

    private static Long firstLong(JsonObject b, String... keys) {
        for (String k : keys) {
            if (b.has(k) && !b.get(k).isJsonNull() && b.get(k).isJsonPrimitive()) {
                try {
                    return b.get(k).getAsLong();
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static boolean same(String a, String b) {
        try {
            return b != null && new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The server-side checks of a tax form, with the messages the app maps to its own texts. */
    private static String validateTax(JsonObject b) {
        String country = str(b, "country") == null ? "" : str(b, "country").toLowerCase(Locale.ROOT);
        String number = str(b, "taxNumber") == null ? "" : str(b, "taxNumber").replaceAll("[^0-9]", "");
        boolean business = bool(b, "business") || (str(b, "taxEntityTypeCode") != null && !"INDIVIDUAL".equals(str(b, "taxEntityTypeCode"))
                && !"NONE".equals(str(b, "taxEntityTypeCode")));
        if (str(b, "firstName") != null && str(b, "firstName").length() > 100) {
            return "First name exceeded max length 100.";
        }
        if (str(b, "lastName") != null && str(b, "lastName").length() > 100) {
            return "Last name exceeded max length 100.";
        }
        if (str(b, "middleName") != null && str(b, "middleName").length() > 50) {
            return "Middle name exceeded max length 50.";
        }
        if (str(b, "taxNumber") == null) {
            return null;
        }
        if (country.startsWith("usa") || country.equals("us")) {
            if (number.length() != 9) {
                return business ? "Tax Number is not a valid EIN number." : "Tax Number is not a valid EIN, SSN or ITIN number.";
            }
        } else if ((country.startsWith("can") || country.equals("ca")) && !business) {
            if (number.length() != 9 || !luhn(number)) {
                return "Tax Number is not a valid Canadian SIN.";
            }
        }
        return null;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** A one-page PDF showing the form's name, address and masked tax number. */
    private static byte[] w9(JsonObject t) {
        String number = str(t, "taxNumber") == null ? "" : str(t, "taxNumber");
        String[] lines = {
                "Form W-9 (preview)",
                "Name: " + nz(str(t, "firstName")) + " " + nz(str(t, "lastName")) + " " + nz(str(t, "companyName")),
                "Address: " + nz(str(t, "address")) + ", " + nz(str(t, "city")) + " " + nz(str(t, "state")) + " " + nz(str(t, "postalCode")),
                "Tax number: ***-**-" + (number.length() > 4 ? number.substring(number.length() - 4) : number)};
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 720 Td 16 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
