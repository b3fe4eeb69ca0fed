/*
 * Covers the parsing of notification links and the reporting of unknown actions. hasIntentAction
 * turns a VIEW intent's query into a map of value lists, but only when an "action" parameter is
 * present; without one, for an intent without data, and for null, it returns null. getParamValue
 * returns the first value of a repeated parameter with percent escapes decoded, and null for an
 * absent parameter. onErrorUnknownAction shows a technical-error dialog that names the action.
 */
package com.zenrarel.qualiacmodule.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.activity.Hosts;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

public class NotificationActivityUtilsTest extends AppTest {

    @Test
    public void aLinkIsANotificationActionOnlyWithAnActionParameterWhoseFirstValuesAreRead() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("qlcqdfexpensereports://open?action=showReport&report=1042&report=7&note=a%20b"));
        Map<String, List<String>> params = NotificationActivityUtils.hasIntentAction(link);
        assertEquals("showReport", NotificationActivityUtils.getParamValue(params, "action"));
        // "report" appears twice in the link; the first value, 1042, is returned rather than 7.
        assertEquals("1042", NotificationActivityUtils.getParamValue(params, "report"));
        // The %20 escape is decoded to a space.
        assertEquals("a b", NotificationActivityUtils.getParamValue(params, "note"));
        assertNull(NotificationActivityUtils.getParamValue(params, "expense"));
        // The action can also be read straight from the intent's data URI, without the parameter
        // map.
        assertEquals("showReport", NotificationActivityUtils.getIntentDataUriAction(NotificationActivityUtils.getIntentDataUri(link)));

        assertNull(NotificationActivityUtils.hasIntentAction(new Intent(Intent.ACTION_VIEW, Uri.parse("qlcqdfexpensereports://open?report=1042"))));
        assertNull(NotificationActivityUtils.hasIntentAction(new Intent()));
        assertNull(NotificationActivityUtils.hasIntentAction(null));
    }

    @Test
    public void anUnknownActionIsReportedAsATechnicalError() {
        Hosts.FragmentHost screen = start(Hosts.intent(context, Hosts.FragmentHost.class));
        NotificationActivityUtils.onErrorUnknownAction(screen, "archive");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The technical-error text is the dialog title, and the message names the unknown action.
        assertEquals(screen.getString(R.string.technical_error), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Unknown action: archive", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
