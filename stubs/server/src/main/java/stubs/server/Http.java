// Stands in for the expense-reports back end: request, reply and error types of the stand-in server.
package stubs.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
    private Http() {
    }

    /** One request; path is relative to the base path, base is the base URL as the client reached it. */
    static final class Req {
        final String method, path, base;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;

        Req(String method, String path, String rawQuery, Headers headers, byte[] body, String base) {
            this.method = method;
            this.path = path;
            this.query = decode(rawQuery);
            this.headers = headers;
            this.body = body;
            this.base = base;
        }

        String q(String name) {
            return query.get(name);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            String text = text().trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "AUTH-005", "A JSON object is expected: " + e.getMessage());
            }
        }

        Map<String, String> form() {
            return decode(text());
        }

        Map<String, Part> parts() {
            String s = new String(body, StandardCharsets.ISO_8859_1);
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(header("Content-Type")));
            String boundary = b.find() ? b.group(1) : s.startsWith("--") && s.indexOf("\r\n") > 2 ? s.substring(2, s.indexOf("\r\n")) : null;
            if (boundary == null) throw new Fail(400, null, "A multipart body is expected");
            Map<String, Part> parts = new LinkedHashMap<>();
            String delimiter = "--" + boundary;
            int pos = s.indexOf(delimiter);
            while (pos >= 0 && !s.startsWith("--", pos + delimiter.length())) {
                int head = s.indexOf("\r\n\r\n", pos);
                int next = head < 0 ? -1 : s.indexOf("\r\n" + delimiter, head + 4);
                if (next < 0) break;
                String headers = s.substring(pos + delimiter.length(), head);
                parts.put(attribute(headers, ";\\s*name=\"([^\"]*)\""), new Part(attribute(headers, ";\\s*filename=\"([^\"]*)\""),
                        Arrays.copyOfRange(body, head + 4, next)));
                pos = next + 2;
            }
            return parts;
        }

        private static String attribute(String headers, String regex) {
            Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(headers);
            return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
        }

        private static Map<String, String> decode(String encoded) {
            Map<String, String> map = new LinkedHashMap<>();
            if (encoded == null || encoded.isEmpty()) return map;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    record Part(String fileName, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String type, String text) {
            return new Reply(status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** A refused call: HTTP status, optional error-cause header code and a message in the JSON body. */
    static final class Fail extends RuntimeException {
        final int status;
        final String cause;

        Fail(int status, String cause, String message) {
            super(message);
            this.status = status;
            this.cause = cause;
        }

        Reply reply() {
            JsonObject body = new JsonObject();
            body.addProperty("status", 1);
            body.addProperty("dpc", false);
            body.addProperty("errorCause", getMessage());
            Reply reply = Reply.json(status, body);
            return cause == null ? reply : reply.header(Backend.ERROR_CAUSE_HEADER, cause);
        }
    }
}
