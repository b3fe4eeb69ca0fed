package com.zenrarel.qualiacmodule.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UrlUtils {

    private UrlUtils() {}

    /**
     * Get a map of the parameters name with its associated values of an URL parameter list.
     * @param rawListParam List of URL parameters.
     * @return Map with the parameters name as key and its associated values as value.
     * @throws UnsupportedEncodingException Raised when a character encoding is not supported.
     */
    public static Map<String, List<String>> splitQuery(String rawListParam) throws UnsupportedEncodingException {
        String charset = "UTF-8";
        final Map<String, List<String>> query_pairs = new LinkedHashMap<>();
        final String[] pairs = rawListParam.split("&"); //$NON-NLS-1$
        for (String pair : pairs) {
            final int idx = pair.indexOf("="); //$NON-NLS-1$
            // A pair with no "=" or starting with "=" keeps its raw text, not decoded, as the key;
            // "=x" gives the key "=x".
            final String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), charset) : pair;
            if (!query_pairs.containsKey(key)) {
                // LinkedHashMap keeps keys in first-seen order, and each list keeps its values in
                // order, so repeated keys like "a=1&a=2" give [1, 2].
                query_pairs.put(key, new LinkedList<>());
            }
            // "a" and "a=" both store a null value, so the key is still present but
            // getUrlQueryParam returns null for it.
            final String value = idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), charset) : null; //$NON-NLS-1$
            query_pairs.get(key).add(value);
        }
        return query_pairs;
    }

    /**
     * Open rawUrl in default web browser.
     *
     * @param context Context.
     * @param rawUrl  url.
     */
    public static void openHttpUrl(Context context, String rawUrl) {
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(rawUrl));
        context.startActivity(viewIntent);
    }

    /**
     * Get the URL scheme of the application with app package @appPackage.
     *
     * @param appPackage App package.
     * @return The URL scheme of app package @appPackage.
     */
    public static String getUrlSchemeFromAppPackage(String appPackage) {
        // Replacements run in order: "com.zenrarel.app.debug" becomes "qlcappdebug", then "qlcapp".
        // Any "debug" inside the name is removed too.
        return appPackage
                .replace("com.zenrarel.", "qlc")
                .replace(".", "")
                .replace("debug", "")
                .toLowerCase();
    }

    /**
     * Get the url params.
     *
     * @param urlWithParams URL with params.
     * @return The url params (all string after "?").
     */
    public static String getParamsOfUrl(String urlWithParams) {
        // With no "?", indexOf returns -1, so the whole string is returned.
        return urlWithParams.substring(urlWithParams.indexOf("?") + 1);
    }

    /**
     * Get the parameter value from an URL parameter list.
     *
     * @param rawListParam List of URL parameters.
     * @param URLParam     Parameter name, the associated value is returned if it exists.
     * @return value of the parameter or null if not found.
     */
    public static String getUrlQueryParam(String rawListParam, String URLParam) {
        String param = null;
        try {
            Map<String, List<String>> query = splitQuery(rawListParam);
            List<String> values = query.get(URLParam);
            // Only the first value of a repeated parameter is returned.
            if (values != null && values.size() > 0) {
                param = values.get(0);
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Format URL for retrofit.
     * Remove the query params (all string after "?") if there are and add "/" at the end of the URL if there isn't.
     *
     * @param url to format.
     * @return url formatted.
     */
    public static String formatUrlForRetrofit(String url) {
        if (url.contains("?")) {
            // Any fragment after "?" is dropped along with the query.
            url = url.substring(0, url.indexOf("?"));
        }
        if (!url.endsWith("/")) {
            // Retrofit requires a base URL that ends with "/".
            url += "/";
        }
        return url;
    }
}
