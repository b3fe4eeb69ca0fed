/*
 * Calls the test server over HTTP as a second client of the same user, to seed expenses, guests,
 * receipts and submitted reports. The constructor signs in once and keeps the access token. Every
 * later request goes through execute, which adds the bearer header, fails the test on any
 * unsuccessful status and unwraps a payload field when there is one. expense returns an internal
 * number that guest, receipt and submittedReport then take.
 */
package com.zenrarel.qdf.expensereports.activities;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.StubServer;

/** A user's other session on the stand-in server (another device), to put data there as the app's user would. */
final class ServerUser {
    private static final MediaType JSON = MediaType.get("application/json");
    private final OkHttpClient http = new OkHttpClient();
    private final String base;
    private final String token;

    ServerUser(StubServer server, String login, String password) {
        base = server.baseUrl();
        // token is still unassigned during this call, so the sign-in request goes out without an
        // Authorization header.
        token = call("POST", "mobile/foundations/mobileAuthentication", Map.of("versionToCompare", "1.0.0",
                "askForAuthParams", Map.of("login", login, "password", password))).getAsJsonObject("authResponse").get("accessToken").getAsString();
    }

    JsonObject call(String method, String path, Object body) {
        // The reply must be an object; documents uses send directly because its payload is an
        // array.
        return send(method, path, body).getAsJsonObject();
    }

    /** The receipts held for an expense, as the app searches them. */
    List<JsonObject> documents(JsonObject expense) {
        return send("POST", "api/foundations/documentsReferencing/search", Map.of("dataIdentifier", expense.get("documentIdentifier").getAsString()))
                .getAsJsonArray().asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    private JsonElement send(String method, String path, Object body) {
        // The body is serialized with Gson; null means no body at all, which a GET requires.
        return execute(new Request.Builder().url(base + path).method(method, body == null ? null : RequestBody.create(new Gson().toJson(body), JSON)));
    }

    private JsonElement execute(Request.Builder request) {
        if (token != null) request.header("Authorization", "Bearer " + token);
        // The method and path are taken up front so a failure message can name the request.
        String method = request.build().method(), path = request.build().url().encodedPath();
        try (Response response = http.newCall(request.build()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(method + " " + path + ": " + response.code() + " " + text);
            JsonElement json = JsonParser.parseString(text);
            // The top level must be a JSON object: a bare array would make getAsJsonObject throw,
            // so lists have to come inside payload. {"payload":X} gives X; any other object is
            // returned whole.
            return json.getAsJsonObject().has("payload") ? json.getAsJsonObject().get("payload") : json;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates an expense of a nature with an amount (in the default currency), a date (yyyyMMdd) and a comment. */
    int expense(String nature, double amount, String date, String comments) {
        // Creating is done in two calls. The POST sends only the nature and gives back the number,
        // and the PUT then sets the amount, the comment and the same date as start and end.
        int number = call("POST", "mobile/expense/expense", Map.of("expenditureNatureCode", nature)).getAsJsonObject("internalNumber").get("longValue").getAsInt();
        call("PUT", "mobile/expense/expense", Map.of("internalNumber", Map.of("longValue", number), "amount", Map.of("decimalValue", amount),
                "startDate", date, "endDate", date, "comments", comments));
        return number;
    }

    /** Adds an external guest to an expense. */
    void guest(int expense, String company, String firstName, String name) {
        // Guests go through guestsToAdd on an expense update and are always added as external.
        call("PUT", "mobile/expense/expense", Map.of("internalNumber", Map.of("longValue", expense),
                "guestsToAdd", List.of(Map.of("isInternal", false, "company", company, "firstName", firstName, "name", name))));
    }

    /** Attaches a receipt file to an expense, as the app uploads it. */
    void receipt(int expense, String fileName, byte[] bytes) {
        // A receipt is filed under the expense's documentIdentifier, which is fetched first. The
        // extension is the text after the last dot, uppercased, so ticket.pdf gives PDF; a name
        // with no dot gives the whole name uppercased, because lastIndexOf returns -1.
        String identifier = call("GET", "mobile/expense/expense/" + expense, null).get("documentIdentifier").getAsString();
        String info = new Gson().toJson(Map.of("identifier", identifier, "documentData", "JUSTIFICATIF", "fileName", fileName,
                "fileExtension", fileName.substring(fileName.lastIndexOf('.') + 1).toUpperCase(java.util.Locale.ROOT), "mnemo", "QFNNDF"));
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("GedInfosAsJson", info)
                .addFormDataPart("file", fileName, RequestBody.create(bytes, MediaType.get("application/octet-stream"))).build();
        // The upload reply goes through the same status check as other calls, so a rejected file
        // fails the test.
        execute(new Request.Builder().url(base + "api/foundations/documentsReferencing").post(body));
    }

    /** Creates an expense report holding the expenses and submits it. */
    int submittedReport(String title, int... expenses) {
        // The report's typology and period are fixed, and only the title varies.
        int report = call("POST", "mobile/expense/report", Map.of("title", title, "typology", "MIS", "startDate", "20240301", "endDate", "20240331")).getAsJsonObject("internalNumber").get("longValue").getAsInt();
        // Each expense number n becomes {"expenseInternalNumber": n}. Expenses are then prepared
        // into the report, and the report is submitted, in that order.
        List<Map<String, Integer>> toSubmit = java.util.Arrays.stream(expenses).mapToObj(n -> Map.of("expenseInternalNumber", n)).toList();
        call("POST", "mobile/expense/report/prepareSubmit", Map.of("initialExpensesStatus", "ECS", "expensesToSubmit", toSubmit,
                "expenseReportToSubmitInternalNumber", report));
        call("PUT", "mobile/expense/report/submit", Map.of("internalNumber", Map.of("longValue", report)));
        return report;
    }
}
