// Stands in for the expense-reports back end: users, tokens, devices, expenses, reports and documents held in memory.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * State and services of the stand-in back end. Users, expenditure natures and lists of values come from the data
 * files beside this class; everything else is made by the calls. The public members configure it and act as the
 * back office (refusal, refund) for tests.
 */
public final class Backend {
    /** Header carrying the access token of authenticated calls, as AUTH_SCHEME + token. */
    public static final String AUTH_HEADER = "Authorization";
    public static final String AUTH_SCHEME = "Bearer ";
    public static final String ERROR_CAUSE_HEADER = "com.zenrarel.errorcause";

    /** Access-token lifetime, sent to the app in milliseconds. */
    public volatile long accessTokenLifetimeMs = 3_600_000L;
    /** Refresh-token lifetime, sent to the app in hours; 0 makes new refresh tokens expire at once. */
    public volatile int refreshTokenLifetimeHours = 12;
    /** How long the key of a lost-password mail stays valid. */
    public volatile long resetKeyLifetimeMs = 86_400_000L;
    /** Interface version compared with the app's versionToCompare: another major version is incompatible. */
    public volatile String serverVersion = "1.0.0";

    private static final Set<String> OPEN = Set.of("ECS", "ASO", "VEN", "REF");
    private static final List<String> EDITABLE = List.of("amount", "comments", "endCity", "endDate", "quantity", "startCity", "startDate",
            "taxAmount1", "taxAmount2", "title", "tva1Value", "tva2Value", "typology", "vehicleIdentifier", "zone");
    private static final List<String> REPORT_FIELDS = List.of("title", "startDate", "endDate", "typology", "costCenter", "additionalText");

    private final SecureRandom random = new SecureRandom();
    private final JsonArray natures = (JsonArray) resource("natures.json");
    private final JsonObject lists = (JsonObject) resource("lists.json");
    private final List<User> users = new ArrayList<>();
    private final Map<String, Grant> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private JsonArray providers = new JsonArray();
    private int numbers = 1000;

    static final class User {
        String login, password, firstName, name, userCode, email;
        long resourceUser;
        transient String resetKey, resetLink;
        transient long resetKeyExpiry;
        transient Set<String> usedPasswords = new HashSet<>();
        transient Map<Integer, JsonObject> expenses = new LinkedHashMap<>(), reports = new LinkedHashMap<>();
        transient List<Doc> documents = new ArrayList<>();
        /** The report of the last prepareSubmit: where an added expense that names no report goes. */
        transient JsonElement submitting;
    }

    record Grant(User user, long expiry) {
    }

    record Code(User user, String flow, String state, String challenge, long expiry) {
    }

    static final class Doc {
        String identifier, data, type, file, extension, summary, token, created;
        int subnumber, line;
        byte[] bytes;
    }

    Backend() {
        for (JsonElement user : (JsonArray) resource("users.json")) users.add(new Gson().fromJson(user, User.class));
        idProviders("ONPREMISE", "ONPREMISE");
    }

    /** Sets what security/IDProviders lists, e.g. idProviders("PASSEPORT", "PASSEPORT", "ONPREMISE"). */
    public synchronized void idProviders(String defaultCode, String... codes) {
        providers = new JsonArray();
        for (String code : codes) {
            JsonObject provider = new JsonObject();
            provider.addProperty("code", code);
            provider.addProperty("isDefault", code.equals(defaultCode));
            providers.add(provider);
        }
    }

    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((token, grant) -> new Grant(grant.user(), 0));
    }

    public synchronized void expireRefreshTokens() {
        refreshTokens.replaceAll((token, grant) -> new Grant(grant.user(), 0));
    }

    /** The link of the last lost-password mail of a user (scheme://lostpassword?KEY=..&PARAM=login), or null. */
    public synchronized String lostPasswordLink(String login) {
        User user = user(login);
        return user == null ? null : user.resetLink;
    }

    /** Back office: refuses a submitted report, whose expenses come back as refused. */
    public synchronized void refuseReport(int number, String reason) {
        decide(number, "REF", reason);
    }

    /** Back office: refunds a submitted report. */
    public synchronized void refundReport(int number) {
        decide(number, "RMB", null);
    }

    /** Back office: enters an expense of a nature for a user, as POST mobile/expense/expense does; returns its number. */
    public synchronized int addExpense(String login, String natureCode) {
        return number(createExpense(user(login), natureCode).get("internalNumber"));
    }

    /** Back office: opens an expense report with a title and a typology code for a user; returns its number. */
    public synchronized int addReport(String login, String title, String typology) {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("typology", typology);
        return number(createReport(user(login), body).get("internalNumber"));
    }

    public synchronized List<JsonObject> devices() {
        return devices.values().stream().map(JsonObject::deepCopy).toList();
    }

    public synchronized List<JsonObject> expenses(String login) {
        return user(login).expenses.values().stream().map(JsonObject::deepCopy).toList();
    }

    public synchronized List<JsonObject> reports(String login) {
        User user = user(login);
        return user.reports.values().stream().map(report -> reportOut(user, report).deepCopy()).toList();
    }

    synchronized Http.Reply handle(Http.Req q) {
        String route = q.method + " " + q.path;
        switch (route) {
            case "POST mobile/foundations/mobileAuthentication": return mobileAuthentication(q.json());
            case "POST security/authentication": return authentication(q.json());
            case "GET security/IDProviders": return Http.Reply.json(200, providers);
            case "GET security/passeportConnect": return passportConnect(q);
            case "GET security/authenticationSSOMobile": return signInPage("ONPREMISESSO", "", q.q("CC"), q.q("mobileAppName"), null, null, 200);
            case "GET security/signInPage":
                return signInPage(q.q("flow"), q.q("state"), q.q("challenge"), q.q("app"), q.q("redirect_uri"), null, 200);
            case "POST security/signInPage": return signIn(q.form());
            case "GET security/validOauthCodePasseport": return exchange(q.q("code"), q.q("state"), q.q("codeVerifier"), "PASSEPORT"::equals);
            case "GET security/oauth2":
                return exchange(q.q("code"), q.q("state"), q.q("code_verifier"), flow -> !flow.equals("PASSEPORT") && !flow.equals("ONPREMISESSO"));
            case "POST security/validCCForMobileApp": return ssoToken(q.text());
            case "POST security/lostPassword": return lostPassword(q.form());
            case "POST security/changePassword": return changePassword(q.form());
            default: break;
        }
        if (!q.path.startsWith("mobile/") && !q.path.startsWith("api/")) throw notFound(q);
        User u = authenticate(q);
        switch (route) {
            case "POST mobile/foundations/initApp": return Http.Reply.json(200, initResponse(q.json(), device(u, object(q.json(), "initMobileDeviceByUserParams"), null)));
            case "POST mobile/foundations/manageMobileDeviceByUser": device(u, q.json(), null); return ok(new JsonObject());
            case "GET mobile/expense/homeScreen": return ok(homeScreen(u));
            case "GET mobile/expense/listOfValues/dependingOnTheScreen": return ok(listsOfValues(number(q.q("screenNumber"))));
            case "GET mobile/expense/expenditureNaturesByCategory": return ok(natures);
            case "POST mobile/expense/expense": return ok(createExpense(u, string(q.json(), "expenditureNatureCode")));
            case "PUT mobile/expense/expense": return ok(updateExpense(u, q.json()));
            case "DELETE mobile/expense/expense": return deleteExpenses(u, q.json());
            case "PUT mobile/expense/expense/status": return changeStatus(u, q.json());
            case "POST mobile/expense/document": return ok(ocr(u, q.parts()));
            case "POST mobile/expense/report": return ok(createReport(u, q.json()));
            case "PUT mobile/expense/report": return updateReport(u, q.json());
            case "PUT mobile/expense/report/submit": return submit(u, q.json());
            case "PUT mobile/expense/report/submit/addExpense": return addExpense(u, q.json());
            case "PUT mobile/expense/report/submit/removeExpense": return removeExpense(u, q.json());
            case "POST mobile/expense/report/prepareInProgressExpensesSubmit": return prepareInProgress(u, q.json());
            case "POST mobile/expense/report/prepareSubmit": return ok(prepareSubmit(u, q.json()));
            case "POST api/foundations/documentsReferencing": return uploadDocument(u, q.parts());
            case "DELETE api/foundations/documentsReferencing": return deleteDocuments(u, q.json());
            case "POST api/foundations/documentsReferencing/search": return searchDocuments(u, q.json());
            case "GET api/foundations/documentsReferencing/query": return download(u, q.q("documentAccessToken"));
            case "GET mobile/foundations/users": return ok(references(users.stream().map(user -> new String[] {user.userCode, user.firstName + " " + user.name}).toList(), "name"));
            case "GET mobile/foundations/parameterCurrencies":
                return ok(references(lists.getAsJsonArray("Currency").asList().stream().map(c -> new String[] {string(c.getAsJsonObject(), "code"), string(c.getAsJsonObject(), "title")})
                        .filter(c -> q.q("entity") == null || q.q("entity").isEmpty() || q.q("entity").equals(lists.get("entity").getAsString())).toList(), "description"));
            default: break;
        }
        Matcher m = Pattern.compile("GET mobile/expense/(expense|report|reportWithExpenses)/(\\d{1,9})").matcher(route);
        if (!m.matches()) throw notFound(q);
        int n = Integer.parseInt(m.group(2));
        return ok(m.group(1).equals("expense") ? expense(u, n) : reportOut(u, report(u, n)));
    }

    // Sign-in, tokens and devices

    private User authenticate(Http.Req q) {
        String value = Objects.toString(q.header(AUTH_HEADER), "").trim();
        Grant grant = accessTokens.get(value.startsWith(AUTH_SCHEME) ? value.substring(AUTH_SCHEME.length()).trim() : value);
        if (grant == null) throw new Http.Fail(401, "AUTH-003", "Missing or unknown access token");
        if (grant.expiry() < now()) throw new Http.Fail(401, "AUTH-002", "Expired access token");
        return grant.user();
    }

    private User user(String login) {
        for (User user : users) if (user.login.equalsIgnoreCase(login) || user.userCode.equalsIgnoreCase(login)) return user;
        return null;
    }

    private User checkPassword(String login, String password) {
        User user = user(login);
        if (user == null || !user.password.equals(password)) throw new Http.Fail(401, "AUTH-001", "Bad user or password");
        return user;
    }

    private JsonObject tokens(User user) {
        String access = secret(), refresh = secret();
        accessTokens.put(access, new Grant(user, now() + accessTokenLifetimeMs));
        refreshTokens.put(refresh, new Grant(user, now() + refreshTokenLifetimeHours * 3_600_000L));
        return authResponse(user, access, refresh, refreshTokenLifetimeHours);
    }

    private JsonObject authResponse(User user, String access, String refresh, int refreshHours) {
        JsonObject infos = new JsonObject();
        infos.addProperty("resourceUser", user.resourceUser);
        infos.addProperty("name", user.name);
        infos.addProperty("firstName", user.firstName);
        infos.addProperty("userCode", user.userCode);
        JsonObject response = new JsonObject();
        response.addProperty("accessToken", access);
        response.addProperty("refreshToken", refresh);
        response.addProperty("lifeTime", accessTokenLifetimeMs);
        response.addProperty("refreshTokenLifeTime", refreshHours);
        response.add("userInfos", infos);
        response.addProperty("canUseDashInHeader", "true");
        return response;
    }

    private Http.Reply mobileAuthentication(JsonObject body) {
        JsonObject auth = object(body, "askForAuthParams");
        if (auth == null) throw new Http.Fail(400, "AUTH-005", "askForAuthParams is missing");
        User user = checkPassword(string(auth, "login", "user", "userCode", "username"), string(auth, "password"));
        JsonObject response = initResponse(body, device(user, object(body, "initMobileDeviceByUserParams"), string(auth, "uniqueid", "uniqueId", "deviceId")));
        response.add("authResponse", tokens(user));
        return Http.Reply.json(200, response);
    }

    /** Refresh (a known refresh token among the body's values) or, failing that, login and password. */
    private Http.Reply authentication(JsonObject body) {
        String refresh = null;
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (entry.getValue().isJsonPrimitive() && refreshTokens.containsKey(entry.getValue().getAsString())) refresh = entry.getValue().getAsString();
        }
        if (refresh == null) {
            if (string(body, "password") != null) return Http.Reply.json(200, tokens(checkPassword(string(body, "login", "user", "userCode", "username"), string(body, "password"))));
            throw new Http.Fail(401, "AUTH-004", "Unknown refresh token");
        }
        Grant grant = refreshTokens.get(refresh);
        if (grant.expiry() < now()) {
            refreshTokens.remove(refresh);
            throw new Http.Fail(401, "AUTH-006", "Expired refresh token");
        }
        String access = secret();
        accessTokens.put(access, new Grant(grant.user(), now() + accessTokenLifetimeMs));
        return Http.Reply.json(200, authResponse(grant.user(), access, refresh, (int) Math.ceil((grant.expiry() - now()) / 3_600_000.0)));
    }

    private JsonObject initResponse(JsonObject body, JsonObject device) {
        JsonObject service = new JsonObject();
        service.addProperty("dpc", false);
        service.addProperty("status", 0);
        service.add("payload", device.deepCopy());
        String client = string(body, "versionToCompare");
        JsonObject version = new JsonObject();
        version.addProperty("clientVersion", client);
        version.addProperty("serverVersion", serverVersion);
        int server = major(serverVersion), app = client == null ? server : major(client);
        version.addProperty("compareResult", server == app ? 0 : server > app ? -1 : -2);
        JsonObject response = new JsonObject();
        response.add("svcResponse", service);
        response.add("versionResponse", version);
        response.add("versionsByService", new JsonArray());
        return response;
    }

    private JsonObject device(User user, JsonObject params, String deviceId) {
        JsonObject p = params == null ? new JsonObject() : params;
        JsonObject device = devices.computeIfAbsent(user.login + "|" + string(p, "mobileModel"), key -> new JsonObject());
        if (deviceId != null || !device.has("piNimid")) device.addProperty("piNimid", deviceId != null ? deviceId : secret().substring(0, 16));
        device.addProperty("piUser", user.userCode);
        device.addProperty("piNommob", string(p, "mobileModel"));
        device.addProperty("piTypsys", string(p, "operatingSystem"));
        device.addProperty("piVersys", string(p, "operatingSystemVersion"));
        device.addProperty("piIsnid", string(p, "identificationNumberForNotification"));
        device.addProperty("piCnx", Objects.requireNonNullElse(string(p, "connect"), "A"));
        device.addProperty("moduleName", "foundations");
        device.addProperty("procedureName", "manageMobileDeviceByUser");
        device.addProperty("procedureType", "P");
        return device;
    }

    private Http.Reply passportConnect(Http.Req q) {
        String state = secret();
        JsonObject response = new JsonObject();
        response.addProperty("signInUrl", q.base + "security/signInPage?flow=PASSEPORT&state=" + enc(state) + "&challenge=" + enc(q.q("codeChallenge"))
                + "&app=" + enc(q.q("mobileAppName")));
        response.addProperty("state", state);
        return Http.Reply.json(200, response);
    }

    private Http.Reply signInPage(String flow, String state, String challenge, String app, String redirect, String error, int status) {
        StringBuilder page = new StringBuilder("<html><body><h1>Sign in</h1>").append(error == null ? "" : "<p>" + html(error) + "</p>")
                .append("<form method=\"post\" action=\"signInPage\">");
        String[][] hidden = {{"flow", flow}, {"state", state}, {"challenge", challenge}, {"app", app}, {"redirect_uri", redirect}};
        for (String[] field : hidden) page.append("<input type=\"hidden\" name=\"").append(field[0]).append("\" value=\"").append(html(field[1])).append("\">");
        return Http.Reply.text(status, "text/html", page.append("<input name=\"login\"><input name=\"password\" type=\"password\">")
                .append("<button type=\"submit\">Sign in</button></form></body></html>").toString());
    }

    /** The sign-in page's form: on success redirects to the app with a one-time code bound to the state and PKCE challenge. */
    private Http.Reply signIn(Map<String, String> form) {
        String flow = Objects.requireNonNullElse(form.get("flow"), "PASSEPORT"), app = form.get("app"), redirect = form.get("redirect_uri");
        User user = user(form.get("login"));
        if (user == null || !user.password.equals(form.get("password"))) {
            return signInPage(flow, form.get("state"), form.get("challenge"), app, redirect, "Bad user or password", 401);
        }
        String code = secret();
        codes.put(code, new Code(user, flow, form.get("state"), form.get("challenge"), now() + 300_000));
        String target = redirect != null && !redirect.isEmpty() ? redirect : (app == null || app.isEmpty() ? "app" : app) + "://oauth2redirect";
        target += (target.contains("?") ? "&" : "?") + (flow.equals("ONPREMISESSO") ? "codeAuth=" + enc(code) : "code=" + enc(code) + "&state=" + enc(form.get("state")));
        return new Http.Reply(302, null, new byte[0]).header("Location", target);
    }

    private Http.Reply exchange(String code, String state, String verifier, Predicate<String> flow) {
        Code grant = code == null ? null : codes.remove(code);
        if (grant == null || grant.expiry() < now() || !flow.test(grant.flow())) throw new Http.Fail(401, "AUTH-005", "Unknown or expired authorization code");
        if (grant.state() != null && !grant.state().isEmpty() && !grant.state().equals(state)) throw new Http.Fail(401, "AUTH-005", "The state does not match");
        String challenge = grant.challenge();
        if (challenge != null && !challenge.isEmpty() && !challenge.equals(verifier) && !challenge.equals(challengeOf(verifier))) {
            throw new Http.Fail(401, "AUTH-005", "The code verifier does not match");
        }
        return Http.Reply.json(200, tokens(grant.user()));
    }

    private Http.Reply ssoToken(String text) {
        String body = text.trim().replaceAll("^\"|\"$", "");
        int colon = body.lastIndexOf(':');
        if (colon < 0) throw new Http.Fail(400, "AUTH-005", "verifier:codeAuth expected");
        return exchange(body.substring(colon + 1), null, body.substring(0, colon), "ONPREMISESSO"::equals);
    }

    private Http.Reply lostPassword(Map<String, String> form) {
        User user = user(form.get("userCode"));
        String email = form.get("email"), origin = form.get("origin");
        if (user == null || email == null || !user.email.equalsIgnoreCase(email.trim())) throw new Http.Fail(400, null, "Unknown user or e-mail address");
        user.resetKey = secret();
        user.resetKeyExpiry = now() + resetKeyLifetimeMs;
        user.resetLink = (origin == null || origin.isEmpty() ? "" : origin + "://") + "lostpassword?KEY=" + enc(user.resetKey) + "&PARAM=" + enc(user.login);
        System.out.println("stub-server: mail to " + user.email + ": " + user.resetLink);
        return Http.Reply.text(200, "text/plain", "A message was sent to " + user.email);
    }

    private Http.Reply changePassword(Map<String, String> form) {
        User user = user(form.get("login"));
        String key = form.get("keyWhenLostPassword"), password = form.get("newPassword");
        if (user == null) throw new Http.Fail(401, "AUTH-001", "Bad user or password");
        if (key != null && !key.isEmpty()) {
            if (!key.equals(user.resetKey)) throw new Http.Fail(400, "AGL321", "Invalid control key");
            if (user.resetKeyExpiry < now()) throw new Http.Fail(400, "AGL322", "Expired control key");
        } else if (!user.password.equals(form.get("oldPassword"))) {
            throw new Http.Fail(401, "AUTH-001", "Bad user or password");
        }
        if (password == null || password.isEmpty() || !password.equals(form.get("confirmNewPassword"))) throw new Http.Fail(400, "AGL055", "Invalid password confirmation");
        if (password.equals(user.password) || user.usedPasswords.contains(password)) throw new Http.Fail(400, "GTPWD050", "Password already used");
        user.usedPasswords.add(user.password);
        user.password = password;
        user.resetKey = null;
        return new Http.Reply(200, null, new byte[0]);
    }

    // Expenses and reports

    private JsonObject homeScreen(User u) {
        JsonObject payload = new JsonObject(), info = new JsonObject();
        info.add("defaultCurrency", lists.get("defaultCurrency"));
        payload.add("additionalInformation", info);
        payload.add("entity", lists.get("entity"));
        JsonArray inProgress = new JsonArray(), refused = new JsonArray(), submitted = new JsonArray(), refunded = new JsonArray();
        for (JsonObject expense : u.expenses.values()) {
            if ("REF".equals(string(expense, "status"))) refused.add(expense);
            else if (OPEN.contains(string(expense, "status"))) inProgress.add(expense);
        }
        for (JsonObject report : u.reports.values()) {
            if ("SOU".equals(string(report, "status"))) submitted.add(reportOut(u, report));
            if ("RMB".equals(string(report, "status"))) refunded.add(reportOut(u, report));
        }
        payload.add("ECS", inProgress);
        payload.add("REF", refused);
        payload.add("SOU", submitted);
        payload.add("RMB", refunded);
        return payload;
    }

    private JsonObject listsOfValues(int screen) {
        JsonArray names = lists.getAsJsonObject("screens").getAsJsonArray(String.valueOf(screen));
        if (names == null) throw new Http.Fail(400, null, "Unknown screen number " + screen);
        JsonObject values = new JsonObject();
        for (JsonElement name : names) {
            JsonArray list = lists.getAsJsonArray(name.getAsString());
            if (name.getAsString().equals("Manager")) {
                list = new JsonArray();
                for (User user : users) {
                    JsonObject manager = new JsonObject();
                    manager.addProperty("manager", user.userCode);
                    manager.addProperty("firstName", user.firstName);
                    manager.addProperty("name", user.name);
                    list.add(manager);
                }
            }
            values.add("listOfValues" + name.getAsString(), list);
        }
        return values;
    }

    private static JsonArray references(List<String[]> entries, String label) {
        JsonArray array = new JsonArray();
        for (String[] entry : entries) {
            JsonObject item = new JsonObject();
            item.addProperty("reference", entry[0]);
            item.addProperty(label, entry[1]);
            if (label.equals("name")) item.addProperty("status", "A");
            array.add(item);
        }
        return array;
    }

    private JsonObject nature(String code) {
        for (JsonElement category : natures) {
            for (JsonElement nature : category.getAsJsonObject().getAsJsonArray("children")) {
                if (nature.getAsJsonObject().get("expenseNature").getAsString().equals(code)) return nature.getAsJsonObject();
            }
        }
        throw new Http.Fail(400, null, "Unknown expenditure nature " + code);
    }

    private String listTitle(String list, String code) {
        if (code == null || code.isEmpty()) return null;
        for (JsonElement entry : lists.getAsJsonArray(list)) {
            if (code.equals(string(entry.getAsJsonObject(), "code"))) return string(entry.getAsJsonObject(), "title");
        }
        throw new Http.Fail(400, null, "Unknown " + list + " " + code);
    }

    private void currency(JsonObject expense, String code) {
        listTitle("Currency", code);
        for (JsonElement entry : lists.getAsJsonArray("Currency")) {
            if (code.equals(string(entry.getAsJsonObject(), "code"))) expense.add("currencySymbol", entry.getAsJsonObject().get("symbol"));
        }
        expense.addProperty("expenditureCurrency", code);
    }

    private JsonObject createExpense(User u, String natureCode) {
        JsonObject nature = nature(natureCode), expense = new JsonObject();
        int n = ++numbers;
        expense.add("internalNumber", longNumber(n));
        expense.addProperty("origin", "SAS");
        expense.addProperty("status", "ECS");
        expense.addProperty("expenditureNatureCode", natureCode);
        expense.add("expenditureNatureDescription", nature.get("description"));
        expense.add("title", nature.get("description"));
        for (String key : List.of("color", "pictureName", "screenNumber", "type", "unit")) {
            if (nature.has(key)) expense.add(key, nature.get(key).deepCopy());
        }
        expense.addProperty("startDate", today());
        expense.addProperty("endDate", today());
        expense.add("entity", lists.get("entity"));
        expense.addProperty("documentIdentifier", "EXPENSE" + n);
        expense.add("guests", new JsonArray());
        currency(expense, lists.get("defaultCurrency").getAsString());
        u.expenses.put(n, expense);
        return expense;
    }

    private JsonObject expense(User u, int n) {
        JsonObject expense = u.expenses.get(n);
        if (expense == null) throw new Http.Fail(400, null, "Expense " + n + " does not exist");
        return expense;
    }

    private JsonObject openExpense(User u, JsonElement number) {
        JsonObject expense = expense(u, number(number));
        if (!OPEN.contains(string(expense, "status"))) throw new Http.Fail(400, null, "Expense " + number(number) + " is already submitted");
        return expense;
    }

    private JsonObject updateExpense(User u, JsonObject body) {
        JsonObject expense = openExpense(u, body.get("internalNumber")).deepCopy();
        for (String key : EDITABLE) if (body.has(key)) expense.add(key, body.get(key));
        if (body.has("startDate") && !body.has("endDate")) expense.add("endDate", body.get("startDate"));
        String currency = string(body, "expenditureCurrency");
        if (currency != null && !currency.isEmpty()) currency(expense, currency);
        checkPeriod(expense);
        JsonArray guests = expense.getAsJsonArray("guests");
        for (JsonElement removed : array(body, "guestsToRemove")) guests.asList().removeIf(guest -> number(guest.getAsJsonObject().get("internalNumber")) == number(removed));
        for (JsonElement added : array(body, "guestsToAdd")) {
            JsonObject guest = added.getAsJsonObject().deepCopy();
            if (guest.has("isInternal") && guest.get("isInternal").getAsBoolean()) {
                User colleague = user(string(guest, "manager"));
                if (colleague == null) throw new Http.Fail(400, null, "Unknown guest " + string(guest, "manager"));
                guest.addProperty("firstName", colleague.firstName);
                guest.addProperty("name", colleague.name);
            }
            guest.add("internalNumber", longNumber(++numbers));
            guests.add(guest);
        }
        JsonObject nature = nature(string(expense, "expenditureNatureCode"));
        if (nature.has("rate") && expense.has("quantity") && !body.has("amount")) {
            expense.add("amount", decimalNumber(decimal(expense.get("quantity")) * nature.get("rate").getAsDouble()));
        }
        u.expenses.put(number(expense.get("internalNumber")), expense);
        return expense;
    }

    private Http.Reply deleteExpenses(User u, JsonObject body) {
        boolean entered = "ECS".equals(string(body, "origin"));
        List<Integer> deleted = new ArrayList<>();
        for (JsonElement item : array(body, "internalNumbers")) {
            JsonObject expense = u.expenses.get(number(item));
            if (expense != null && entered == "SAS".equals(string(expense, "origin"))) deleted.add(number(openExpense(u, item).get("internalNumber")));
        }
        for (int n : deleted) {
            String identifier = string(u.expenses.remove(n), "documentIdentifier");
            u.documents.removeIf(document -> document.identifier.equals(identifier));
        }
        return ok(new JsonObject());
    }

    private Http.Reply changeStatus(User u, JsonObject body) {
        String from = string(body, "from"), to = string(body, "to");
        if (to == null || !OPEN.contains(to) || to.equals("REF")) throw new Http.Fail(400, null, "Unknown target status " + to);
        for (JsonElement item : array(body, "expensesWithStatusChange")) {
            JsonObject expense = openExpense(u, item.getAsJsonObject().get("expenseInternalNumber"));
            if (!string(expense, "status").equals(from)) continue;
            expense.addProperty("status", to);
            if (to.equals("ECS") && "SAS".equals(string(expense, "origin"))) expense.remove("expenseReportInternalNumber");
        }
        return ok(new JsonObject());
    }

    /** Reads the receipt: a "total" amount and a dd/MM/yyyy date found in its text fill the new expense. */
    private JsonObject ocr(User u, Map<String, Http.Part> parts) {
        Http.Part info = parts.get("uploadInfosAsJson"), file = parts.get("file");
        if (info == null || file == null) throw new Http.Fail(400, null, "The parts uploadInfosAsJson and file are required");
        JsonObject upload = object(info.text());
        JsonObject expense = createExpense(u, string(upload, "expenditureNatureCode"));
        String text = new String(file.data(), ISO_8859_1);
        Matcher total = Pattern.compile("(?i)total\\D{0,20}?(\\d+(?:[.,]\\d{1,2})?)").matcher(text);
        if (total.find()) expense.add("amount", decimalNumber(Double.parseDouble(total.group(1).replace(',', '.'))));
        Matcher date = Pattern.compile("\\b(\\d{2})/(\\d{2})/(\\d{4})\\b").matcher(text);
        if (date.find()) {
            expense.addProperty("startDate", date.group(3) + date.group(2) + date.group(1));
            expense.addProperty("endDate", date.group(3) + date.group(2) + date.group(1));
        }
        if (!upload.has("uploadInGed") || upload.get("uploadInGed").getAsBoolean()) {
            store(u, string(expense, "documentIdentifier"), Objects.requireNonNullElse(string(upload, "documentData"), "JUSTIFICATIF"), null,
                    Objects.requireNonNullElse(string(upload, "fileName"), file.fileName()), string(upload, "fileExtension"), null, file.data());
        }
        return expense;
    }

    private JsonObject report(User u, int n) {
        JsonObject report = u.reports.get(n);
        if (report == null) throw new Http.Fail(400, null, "Expense report " + n + " does not exist");
        return report;
    }

    private JsonObject openReport(User u, JsonElement number) {
        JsonObject report = report(u, number(number));
        if (!Set.of("ECS", "REF").contains(string(report, "status"))) throw new Http.Fail(400, null, "Expense report " + number(number) + " is already submitted");
        return report;
    }

    private List<JsonObject> children(User u, int report) {
        return u.expenses.values().stream().filter(e -> e.has("expenseReportInternalNumber") && number(e.get("expenseReportInternalNumber")) == report).toList();
    }

    private JsonObject reportOut(User u, JsonObject report) {
        JsonObject out = report.deepCopy();
        JsonArray children = new JsonArray(), documents = new JsonArray();
        Map<String, Double> totals = new TreeMap<>();
        for (JsonObject expense : children(u, number(report.get("internalNumber")))) {
            children.add(expense);
            if (expense.has("amount")) totals.merge(Objects.toString(string(expense, "expenditureCurrency"), ""), decimal(expense.get("amount")), Double::sum);
            JsonObject document = new JsonObject();
            document.add("documentIdentifier", expense.get("documentIdentifier"));
            document.addProperty("internalNumber", number(expense.get("internalNumber")));
            documents.add(document);
        }
        StringBuilder summary = new StringBuilder(children.size() + (children.size() == 1 ? " expense" : " expenses"));
        totals.forEach((currency, sum) -> summary.append(String.format(Locale.ROOT, ", %.2f %s", sum, currency)));
        out.addProperty("summary", summary.toString());
        out.add("children", children);
        out.add("documentIdentifiers", documents);
        return out;
    }

    private void header(JsonObject report, JsonObject body) {
        for (String key : REPORT_FIELDS) if (body.has(key) && !body.get(key).isJsonNull()) report.add(key, body.get(key));
        if (string(report, "title") == null || string(report, "title").isBlank()) throw new Http.Fail(400, null, "The expense report needs a title");
        checkPeriod(report);
        report.addProperty("typologyName", listTitle("Typology", string(report, "typology")));
        listTitle("CostCenter", string(report, "costCenter"));
    }

    private static void checkPeriod(JsonObject object) {
        String start = string(object, "startDate"), end = string(object, "endDate");
        if (start != null && end != null && !start.isEmpty() && !end.isEmpty() && end.compareTo(start) < 0) {
            throw new Http.Fail(400, null, "The end date is before the start date");
        }
    }

    private JsonObject createReport(User u, JsonObject body) {
        int n = ++numbers;
        JsonObject report = new JsonObject();
        report.add("internalNumber", longNumber(n));
        report.addProperty("origin", "SAS");
        report.addProperty("status", "ECS");
        report.addProperty("reference", "NDF-" + n);
        report.addProperty("checked", false);
        report.addProperty("startDate", today());
        report.addProperty("endDate", today());
        header(report, body);
        u.reports.put(n, report);
        return reportOut(u, report);
    }

    private Http.Reply updateReport(User u, JsonObject body) {
        JsonObject report = openReport(u, body.get("internalNumber")).deepCopy();
        header(report, body);
        u.reports.put(number(report.get("internalNumber")), report);
        return ok(new JsonObject());
    }

    private List<JsonObject> expensesToSubmit(User u, JsonObject body) {
        List<JsonObject> expenses = new ArrayList<>();
        for (JsonElement item : array(body, "expensesToSubmit")) expenses.add(openExpense(u, item.getAsJsonObject().get("expenseInternalNumber")));
        if (expenses.isEmpty()) throw new Http.Fail(400, null, "No expense to submit");
        return expenses;
    }

    private static void link(JsonObject expense, int report) {
        expense.addProperty("status", "VEN");
        expense.add("expenseReportInternalNumber", longNumber(report));
    }

    /** Expenses already in a report come back with that report; entered ones with every report in progress to choose from. */
    private Http.Reply prepareInProgress(User u, JsonObject body) {
        List<JsonObject> expenses = expensesToSubmit(u, body);
        JsonArray reports = new JsonArray();
        if (expenses.stream().noneMatch(expense -> "SAS".equals(string(expense, "origin")))) {
            JsonObject report = reportOut(u, report(u, number(expenses.get(0).get("expenseReportInternalNumber"))));
            report.addProperty("checked", true);
            reports.add(report);
        } else {
            for (JsonObject expense : expenses) if ("ECS".equals(string(expense, "status"))) expense.addProperty("status", "ASO");
            for (JsonObject report : u.reports.values()) if ("ECS".equals(string(report, "status"))) reports.add(reportOut(u, report));
        }
        JsonObject response = cgd(reports);
        if (reports.isEmpty()) {
            response.addProperty("status", 1);
            response.addProperty("errorCause", "No expense report in progress: create a new one");
        }
        return Http.Reply.json(200, response);
    }

    private JsonObject prepareSubmit(User u, JsonObject body) {
        List<JsonObject> expenses = expensesToSubmit(u, body);
        JsonObject report = openReport(u, body.get("expenseReportToSubmitInternalNumber"));
        int n = number(report.get("internalNumber"));
        u.submitting = report.get("internalNumber");
        for (JsonObject expense : expenses) link(expense, n);
        JsonObject out = reportOut(u, report);
        JsonArray suggested = new JsonArray();
        for (JsonObject expense : u.expenses.values()) {
            boolean free = "SAS".equals(string(expense, "origin")) && !expense.has("expenseReportInternalNumber");
            boolean refusedHere = "REF".equals(string(expense, "status")) && children(u, n).contains(expense);
            if (!expenses.contains(expense) && (free && OPEN.contains(string(expense, "status")) || refusedHere)) suggested.add(expense);
        }
        out.add("suggested", suggested);
        return out;
    }

    private Http.Reply addExpense(User u, JsonObject body) {
        JsonObject expense = openExpense(u, body.get("expenseInternalNumber"));
        JsonElement report = body.has("expenseReportInternalNumber") ? body.get("expenseReportInternalNumber") : u.submitting;
        if (report == null) throw new Http.Fail(400, null, "No expense report to add the expense to");
        link(expense, number(openReport(u, report).get("internalNumber")));
        return ok(new JsonObject());
    }

    private Http.Reply removeExpense(User u, JsonObject body) {
        JsonObject expense = openExpense(u, body.get("expenseInternalNumber"));
        if ("SAS".equals(string(expense, "origin"))) {
            expense.addProperty("status", "ECS");
            expense.remove("expenseReportInternalNumber");
        } else {
            expense.addProperty("status", "REF");
        }
        return ok(new JsonObject());
    }

    private Http.Reply submit(User u, JsonObject body) {
        JsonObject report = openReport(u, body.get("internalNumber"));
        List<JsonObject> ready = children(u, number(report.get("internalNumber"))).stream().filter(e -> "VEN".equals(string(e, "status"))).toList();
        if (ready.isEmpty()) throw new Http.Fail(400, null, "The expense report holds no expense to submit");
        for (JsonObject expense : ready) {
            expense.addProperty("status", "SOU");
            expense.addProperty("origin", "EXP");
        }
        report.addProperty("status", "SOU");
        report.addProperty("origin", "EXP");
        return ok(new JsonObject());
    }

    private void decide(int number, String status, String reason) {
        for (User u : users) {
            JsonObject report = u.reports.get(number);
            if (report == null || !"SOU".equals(string(report, "status"))) continue;
            report.addProperty("status", status);
            for (JsonObject expense : children(u, number)) {
                if (!"SOU".equals(string(expense, "status"))) continue;
                expense.addProperty("status", status);
                if (reason != null) {
                    expense.addProperty("refusalCode", "REF");
                    expense.addProperty("refusalReason", reason);
                }
            }
            return;
        }
        throw new IllegalArgumentException("No submitted expense report " + number);
    }

    // Documents

    private Doc store(User u, String identifier, String data, String type, String file, String extension, String summary, byte[] bytes) {
        Doc document = new Doc();
        document.identifier = identifier;
        document.data = data;
        document.type = type;
        document.file = file;
        document.extension = extension;
        document.summary = summary;
        document.bytes = bytes;
        document.token = secret();
        document.created = today();
        document.line = ++numbers;
        document.subnumber = 1 + u.documents.stream().filter(d -> d.identifier.equals(identifier)).mapToInt(d -> d.subnumber).max().orElse(0);
        u.documents.add(document);
        return document;
    }

    private static JsonObject documentJson(User u, Doc document) {
        JsonObject in = new JsonObject(), out = new JsonObject();
        in.addProperty("fileName", document.file);
        in.addProperty("fileExtension", document.extension);
        in.addProperty("identifier", document.identifier);
        in.addProperty("documentData", document.data);
        in.addProperty("documentType", document.type);
        in.add("subnumber", longNumber(document.subnumber));
        in.addProperty("fileDescription", document.summary);
        out.addProperty("creationDate", document.created);
        out.addProperty("creationUser", u.userCode);
        out.addProperty("entityName", "DocumentReferencing");
        out.addProperty("dataIdentifier", document.identifier);
        out.addProperty("documentSelectedData", document.data);
        out.addProperty("documentType", document.type);
        out.addProperty("file", document.file);
        out.addProperty("fileSummary", document.summary);
        out.addProperty("extension", document.extension);
        out.addProperty("documentAccessToken", document.token);
        out.add("subnumber", longNumber(document.subnumber));
        out.add("lineNumber", longNumber(document.line));
        out.add("maintenanceDocumentNumber", longNumber(document.line));
        out.addProperty("withFiles", false);
        out.add("documentInParam", in);
        return out;
    }

    private Http.Reply uploadDocument(User u, Map<String, Http.Part> parts) {
        Http.Part info = parts.get("GedInfosAsJson"), file = parts.get("file");
        if (info == null || file == null) throw new Http.Fail(400, null, "The parts GedInfosAsJson and file are required");
        JsonObject upload = object(info.text());
        String identifier = string(upload, "identifier");
        if (identifier == null || identifier.isEmpty()) throw new Http.Fail(400, null, "The document needs an identifier");
        Doc document = store(u, identifier, string(upload, "documentData"), string(upload, "documentType"),
                Objects.requireNonNullElse(string(upload, "fileName"), file.fileName()), string(upload, "fileExtension"), string(upload, "fileDescription"), file.data());
        return ok(documentJson(u, document));
    }

    private Http.Reply searchDocuments(User u, JsonObject body) {
        String identifier = string(body, "dataIdentifier"), data = string(body, "documentSelectedData");
        JsonArray found = new JsonArray();
        for (Doc document : u.documents) {
            if (document.identifier.equals(identifier) && (data == null || data.equals(document.data))) found.add(documentJson(u, document));
        }
        return ok(found);
    }

    private Http.Reply download(User u, String token) {
        for (Doc document : u.documents) {
            if (!document.token.equals(token)) continue;
            String type = URLConnection.guessContentTypeFromName("file." + Objects.toString(document.extension, "").toLowerCase(Locale.ROOT));
            return new Http.Reply(200, Objects.requireNonNullElse(type, "application/octet-stream"), document.bytes)
                    .header("Content-Disposition", "attachment; filename=\"" + document.file + "\"");
        }
        throw new Http.Fail(400, "FILE-001", "No document for this access token");
    }

    private Http.Reply deleteDocuments(User u, JsonObject body) {
        String identifier = string(body, "dataIdentifier"), data = string(body, "documentSelectedData");
        JsonObject sub = object(body, "subnumber");
        Integer subnumber = sub != null && sub.has("longValue") ? number(sub) : null;
        u.documents.removeIf(d -> d.identifier.equals(identifier) && (data == null || data.equals(d.data)) && (subnumber == null || subnumber == d.subnumber));
        return ok(new JsonObject());
    }

    // Helpers

    private static JsonElement resource(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(in, name), UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject cgd(JsonElement payload) {
        JsonObject response = new JsonObject();
        response.addProperty("status", 0);
        response.addProperty("dpc", false);
        response.add("payload", payload);
        return response;
    }

    private static Http.Reply ok(JsonElement payload) {
        return Http.Reply.json(200, cgd(payload));
    }

    private static int number(JsonElement element) {
        try {
            return (element.isJsonObject() ? element.getAsJsonObject().get("longValue") : element).getAsInt();
        } catch (RuntimeException e) {
            throw new Http.Fail(400, null, "A number is expected instead of " + element);
        }
    }

    private static int number(String text) {
        return number(text == null ? null : new JsonPrimitive(text));
    }

    private static double decimal(JsonElement element) {
        try {
            return (element.isJsonObject() ? element.getAsJsonObject().get("decimalValue") : element).getAsDouble();
        } catch (RuntimeException e) {
            throw new Http.Fail(400, null, "A decimal number is expected instead of " + element);
        }
    }

    private static JsonObject longNumber(int value) {
        JsonObject number = new JsonObject();
        number.addProperty("longValue", value);
        return number;
    }

    private static JsonObject decimalNumber(double value) {
        JsonObject number = new JsonObject();
        number.addProperty("decimalValue", Math.round(value * 100) / 100.0);
        return number;
    }

    private static String string(JsonObject object, String... keys) {
        for (String key : keys) {
            JsonElement value = object.get(key);
            if (value != null && value.isJsonPrimitive()) return value.getAsString();
        }
        return null;
    }

    private static JsonObject object(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    private static JsonObject object(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Http.Fail(400, "AUTH-005", "A JSON object is expected: " + e.getMessage());
        }
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static int major(String version) {
        try {
            return Integer.parseInt(version.split("\\.")[0].trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String challengeOf(String verifier) {
        if (verifier == null) return null;
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(US_ASCII)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String secret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String today() {
        return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static String enc(String text) {
        return URLEncoder.encode(Objects.toString(text, ""), UTF_8);
    }

    private static String html(String text) {
        return Objects.toString(text, "").replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static Http.Fail notFound(Http.Req q) {
        return new Http.Fail(404, null, "No such service: " + q.method + " " + q.path);
    }
}
