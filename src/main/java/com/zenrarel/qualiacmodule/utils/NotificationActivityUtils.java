/*
 * Helps an activity opened from a notification link: it reads the intent's data URI, parses its
 * query parameters, extracts the "action" value, and reports an unrecognized action in an error
 * dialog. hasIntentAction returns the whole parameter map only when it contains an action, so a
 * non-null result tells the caller there is something to dispatch. getParamValue then reads single
 * values from that map. The fromNotification constants name a query parameter and its two string
 * values.
 */
package com.zenrarel.qualiacmodule.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenrarel.qualiacmodule.R;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class NotificationActivityUtils {

    public static final String DEBUG_TAG = "CGDLOG_NotificationActivityUtils";
    public static final String KEY_URL_PARAM_FROM_NOTIFICATION = "fromNotification";
    public static final String KEY_URL_PARAM_FROM_NOTIFICATION_VALUE_TRUE = "true";
    public static final String KEY_URL_PARAM_FROM_NOTIFICATION_VALUE_FALSE = "false";


    private NotificationActivityUtils() {
    }

    /**
     * Returns null when the intent is null, its data string is null, or the query has no "action"
     * key. Otherwise it returns the full map from UrlUtils.splitQuery, so callers can read the
     * action's companion parameters from it.
     */
    public static Map<String, List<String>> hasIntentAction(Intent intent)
            throws UnsupportedEncodingException {
        if (null != intent) {
            String dataString = intent.getDataString();
            if (null != dataString) {
                String paramsOfUrl = UrlUtils.getParamsOfUrl(dataString);
                Timber.d("%s url %s, param %s", DEBUG_TAG, dataString, paramsOfUrl);
                Map<String, List<String>> paramsMappedByQueryParamKey = UrlUtils
                        .splitQuery(paramsOfUrl);
                return paramsMappedByQueryParamKey.containsKey("action")
                        ? paramsMappedByQueryParamKey : null;
            }
        }
        return null;
    }

    public static Uri getIntentDataUri(Intent intent) {
        return intent.getData();
    }

    /**
     * Reads the action straight from the Uri without building the map. Uri.getQueryParameter
     * returns null when the parameter is absent.
     */
    public static String getIntentDataUriAction(Uri intentDataUri) {
        return intentDataUri.getQueryParameter("action");
    }

    /**
     * Only the first value stored under a key is returned, and a key that is not present gives
     * null.
     */
    public static String getParamValue(Map<String, List<String>> params, String key) {
        return params.containsKey(key) ? params.get(key).get(0) : null;
    }

    /**
     * Shows a dialog titled with the technical_error string, whose message is the unknown_action
     * string filled with the action name. The button listener does nothing beyond the dialog's own
     * dismissal.
     */
    public static void onErrorUnknownAction(Context context,
                                            String action) {
        MaterialAlertDialogBuilder errorDialogBuilder = ErrorDialog.INSTANCE.getErrorDialogBuilder(
                context,
                context.getString(R.string.technical_error),
                StringUtils.INSTANCE.getStringWithValue(
                        context.getString(R.string.unknown_action), new String[]{action}),
                (dialog, which) -> {
                });
        errorDialogBuilder.create();
        errorDialogBuilder.show();
    }
}
