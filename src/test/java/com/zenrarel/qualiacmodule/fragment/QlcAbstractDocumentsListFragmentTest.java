/*
 * Exercises the documents-list fragment against the test server through Receipts, a subclass bound
 * to one expense identifier and one document entity. The test uploads a PDF through the REST API
 * with the signed-in account's token and shows Receipts in a fragment host. It then taps the
 * listed description, which downloads the file and opens it through a chooser, and compares the
 * downloaded bytes. Next it deletes the receipt from the row's overflow menu, which hides it
 * locally. Finally it deletes the receipt on the server and checks that both the local store and a
 * server search are empty.
 */
package com.zenrarel.qualiacmodule.fragment;

import static com.zenrarel.qualiacmodule.activity.BurgerActivityTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.Screen;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity;
import com.zenrarel.qualiacmodule.activity.Hosts;
import com.zenrarel.qualiacmodule.model.QlcDocument;
import com.zenrarel.qualiacmodule.model.QlcDocumentManager;
import com.zenrarel.qualiacmodule.pojo.foundations.DocumentReferencingPojo;
import com.zenrarel.qualiacmodule.utils.QlcDocumentActivityUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.Backend;

public class QlcAbstractDocumentsListFragmentTest extends AppTest {
    /**
     * The expense identifier and document entity shared by the fragment, the upload and the server
     * search.
     */
    static final String EXPENSE = "EXP-42", RECEIPT = "JUSTIFICATIF";

    /** A caller's receipts list for one expense: searched on the server; removed receipts deleted there on demand. */
    public static class Receipts extends QlcAbstractDocumentsListFragment {
        @Override
        public void onRefreshDocuments(QlcDocumentActivityUtils.OnGetDocumentsRequestListener listener) {
            // Searches the server for RECEIPT documents referencing EXPENSE and hands the results
            // to listener through downloadQlcDocuments. The remaining arguments are passed as they
            // stand.
            QlcDocumentActivityUtils.downloadQlcDocuments(getQlcFoundationsService(), (BaseAbstractActivity) requireActivity(), listener,
                    DocumentReferencingPojo.getSearchBody(RECEIPT, EXPENSE, "Z", null, null), true, false, true, getFileProvider(), null);
        }

        void deleteRemovedOnServer() {
            // Local documents in STATE_TO_DELETE are the ones removed in the list. Each one's
            // server delete is started with a bare subscribe, and the test then waits for the
            // local records to disappear.
            for (QlcDocument removed : getRealm().where(QlcDocument.class).equalTo(QlcDocument.FIELD_STATE_IDENTIFIER, QlcDocument.STATE_TO_DELETE).findAll()) {
                QlcDocumentActivityUtils.getFoundationsDocumentReferencingDeleteObservable(getQlcFoundationsService(), getRealm(), removed, EXPENSE).subscribe();
            }
        }

        @Override
        public String getDocumentDataIdentifier() {
            return EXPENSE;
        }

        @Override
        public boolean isEditable() {
            return true;
        }

        @Override
        public void onDocumentPicked(QlcDocument pickedDocument) {
        }

        @Override
        public String getDocumentEntity() {
            return RECEIPT;
        }

        @Override
        public String getMaintenanceDocumentType() {
            return null;
        }

        @Override
        public String getFileProvider() {
            // This authority is also passed to downloadQlcDocuments on every refresh.
            return "com.zenrarel.qdf.expensereports.fileprovider";
        }
    }

    /**
     * Posts to the test server as the signed-in user. peekAuthToken returns the cached token of
     * the first zenrarel.com account, and it is sent with the backend's auth scheme. A non-success
     * response fails the test. Otherwise the body is returned as a string, and try-with-resources
     * closes the response.
     */
    private String call(String path, RequestBody body) throws IOException {
        AccountManager accounts = AccountManager.get(context);
        String token = accounts.peekAuthToken(accounts.getAccountsByType("zenrarel.com")[0], "ZENRAREL_JWT_TOKEN");
        Request request = new Request.Builder().url(server.baseUrl() + path).header(Backend.AUTH_HEADER, Backend.AUTH_SCHEME + token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.toString(), response.isSuccessful());
            return response.body().string();
        }
    }

    /**
     * Counts the server's RECEIPT documents for EXPENSE as the size of the search response's
     * payload array.
     */
    private int serverCount() throws IOException {
        JsonObject search = new JsonObject();
        search.addProperty("dataIdentifier", EXPENSE);
        search.addProperty("documentSelectedData", RECEIPT);
        String found = call("api/foundations/documentsReferencing/search", RequestBody.create(search.toString(), MediaType.get("application/json")));
        return JsonParser.parseString(found).getAsJsonObject().getAsJsonArray("payload").size();
    }

    @Test
    public void theServersReceiptsAreListedOpenedAfterDownloadAndDeleted() throws IOException {
        signIn("TSTMOB", "tstmob");
        // A few ASCII bytes with a PDF header, compared byte for byte with the downloaded file
        // later.
        byte[] pdf = "%PDF-1.4 taxi".getBytes(StandardCharsets.US_ASCII);
        JsonObject info = new JsonObject();
        info.addProperty("identifier", EXPENSE);
        info.addProperty("documentData", RECEIPT);
        info.addProperty("fileName", "taxi");
        info.addProperty("fileExtension", "pdf");
        info.addProperty("fileDescription", "Taxi to the airport");
        // A multipart upload: GedInfosAsJson carries the metadata as JSON, and the file part
        // carries the bytes.
        call("api/foundations/documentsReferencing", new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("GedInfosAsJson", info.toString())
                .addFormDataPart("file", "taxi.pdf", RequestBody.create(pdf, MediaType.get("application/pdf"))).build());

        Hosts.FragmentHost host = start(Hosts.intent(context, Hosts.FragmentHost.class));
        Receipts receipts = host.show(new Receipts());
        waitFor("the receipt listed", () -> Screen.text(host).contains("Taxi to the airport"));

        // Tapping the row must download the file and then start a chooser for it.
        row(host.getWindow().getDecorView(), "Taxi to the airport").performClick();
        waitFor("the downloaded receipt opened", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host).getNextStartedActivity().getAction());
        // The local file of the displayed document must hold exactly the uploaded bytes.
        QlcDocument document = QlcDocumentManager.getDisplayQlcDocuments(receipts.getRealm(), EXPENSE).first();
        assertArrayEquals(pdf, Files.readAllBytes(new File(document.getLocalFileName()).toPath()));

        click(host, R.id.file_item_more);
        ShadowWindowManagerImpl windows = Shadow.extract(host.getWindowManager());
        // The overflow menu opens in a window of its own, taken as the last view the window
        // manager holds. The Delete row's parent is the menu's ListView.
        ListView menu = (ListView) row(windows.getViews().get(windows.getViews().size() - 1), host.getString(R.string.delete)).getParent();
        // Position 0 is expected to be Delete, which the assertion below confirms by its effect.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        idle();
        // The list now shows the no-document text and no longer the receipt. The local record
        // still exists, which is what deleteRemovedOnServer finds.
        assertTrue(Screen.text(host), Screen.text(host).contains(host.getString(R.string.no_document)) && !Screen.text(host).contains("Taxi"));
        receipts.deleteRemovedOnServer();
        // Once no QlcDocument remains locally, the server search must also come back empty.
        waitFor("the receipt deleted", () -> receipts.getRealm().where(QlcDocument.class).count() == 0);
        assertEquals(0, serverCount());
    }
}
