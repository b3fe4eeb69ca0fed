/*
 * Opens the About screen after signing in and checks three parts of it. These are the app name,
 * version and server URL fields, the libraries list shown first, and the services page, which must
 * list a service stored locally before the screen opens.
 */
package com.zenrarel.qdf.expensereports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.fragment.Burger;
import com.zenrarel.qualiacmodule.model.QlcService;

import org.junit.Test;

import io.realm.Realm;

public class AboutActivityTest extends AppTest {

    /**
     * Reads a TextView's text, failing through view when the id is not on the screen.
     */
    private static String text(AboutActivity about, int id) {
        return AppTest.<TextView>view(about, id).getText().toString();
    }

    @Test
    public void aboutShowsTheAppVersionServerLibrariesAndStoredServices() {
        MainActivity main = signIn("TSTMOB", "tstmob");
        // The service is stored in the default Realm before the screen opens, so the services page
        // has a known entry.
        QlcService service = new Gson().fromJson("{\"method\":\"GET\",\"path\":\"mobile/expense/categories\","
                + "\"minVersion\":\"1.0\",\"maxVersion\":\"2.3\",\"root\":\"mobile/\"}", QlcService.class);
        // The identifier is computed from the parsed fields before the service is stored.
        service.setIdentifier(QlcService.buildIdentifier(service));
        Realm.getDefaultInstance().executeTransaction(realm -> realm.insertOrUpdate(service));

        Burger.tap(main, R.id.footer_about);
        AboutActivity about = next(main, AboutActivity.class);

        assertEquals("Expense reports", text(about, R.id.about_app_name));
        assertEquals("Version 2024.1.1", text(about, R.id.about_version));
        assertEquals(server.baseUrl(), text(about, R.id.about_server_url));
        String libraries = Screen.text(about);
        // The two tab labels come one after the other, and each library name is a line of its own.
        assertTrue(libraries, libraries.contains("Libraries\nServices\n") && libraries.contains("\nRetrofit\n")
                && libraries.contains("\nRealm\n"));
        // The list holds twelve libraries, counted from the adapter rather than from the rows on
        // screen.
        assertEquals(12, AppTest.<RecyclerView>view(about, R.id.about_recycler).getAdapter().getItemCount());

        TabLayout tabs = view(about, R.id.about_tab_layout);
        tabs.getTabAt(1).select();
        waitFor("services page", () -> Screen.text(about).contains("expense/categories (GET)"));
        String services = Screen.text(about);
        // The root appears on its own line above the path without it, followed by the method, and
        // the max version appears too. For example, root mobile/ and path
        // mobile/expense/categories give "mobile/", then "expense/categories (GET)".
        assertTrue(services, services.contains("mobile/\nexpense/categories (GET)\n") && services.contains("2.3"));
    }
}
