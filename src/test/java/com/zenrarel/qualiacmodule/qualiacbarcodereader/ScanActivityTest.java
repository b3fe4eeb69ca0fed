/*
 * Feeds the scan screen a generated image through the camera shadow, which takes the image's path
 * from a system property, and checks how the screen reacts. cameraSees writes the PNG and sets
 * that property. The permission is granted before each test, and the property is cleared after
 * each test because system properties are process-wide. The tests cover three cases. A server QR
 * code scanned from the sign-in entry point fills in the server URL, and a field scan returns its
 * field id and position. A page without a barcode leaves the screen scanning.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.GraphicOverlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.camera.ShadowFrameCamera;

public class ScanActivityTest extends AppTest {

    @Before
    public void grantCamera() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void clearCameraImage() {
        System.clearProperty(ShadowFrameCamera.IMAGE_PROPERTY);
    }

    /** Shows the camera a PNG: the QR code of a text, or a blank page when text is null. */
    private static void cameraSees(String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // BitMatrix(300) is a 300×300 matrix with no bits set, so a null text yields an all-white
        // image. The encoded code is also 300×300, one cell per pixel, so the loops copy it
        // directly, drawing set bits black.
        BitMatrix matrix = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
        }
        // The temporary file is deleted when the JVM exits.
        File png = File.createTempFile("camera", ".png");
        png.deleteOnExit();
        ImageIO.write(image, "png", png);
        System.setProperty(ShadowFrameCamera.IMAGE_PROPERTY, png.getPath());
    }

    @Test
    public void scanningTheServerQrCodeFillsTheSignInEntryPoint() throws Exception {
        cameraSees(server.baseUrl());
        Activity init = launch();
        waitFor("scan button", () -> shown(init, R.id.login_entry_point_scan_server_url_button));
        click(init, R.id.login_entry_point_scan_server_url_button);
        ScanActivity scan = next(init, ScanActivity.class);

        waitFor("barcode read", scan::isFinishing);
        assertEquals(0, shadowOf(scan).getResultCode());
        assertEquals(server.baseUrl(), shadowOf(scan).getResultIntent().getStringExtra(ScanActivity.BarcodeObject));
        // The finished scan's result is delivered by hand to the entry screen, using the scan's
        // own intent, code and data.
        shadowOf(init).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        assertEquals(server.baseUrl(), AppTest.<TextView>view(init, R.id.login_entry_point_edit_server_url).getText().toString());
        // Once the URL is filled in, the entry screen must go on to the on-premise login form.
        waitFor("login form", () -> shown(init, R.id.social_login_on_premise_edit_user));
    }

    @Test
    public void aFieldScanReturnsTheFieldWithTheValue() throws Exception {
        cameraSees("VH-2041");
        // The field label, field id and position 3 go into the intent. The id and position must
        // come back unchanged in the result, alongside the decoded text.
        ScanActivity scan = start(ScanActivity.Companion.getIntent(context, "Vehicle", "vehicle", 3));

        waitFor("barcode read", scan::isFinishing);
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("VH-2041", result.getStringExtra(ScanActivity.BarcodeObject));
        assertEquals("vehicle", result.getStringExtra(ScanActivity.FieldId));
        assertEquals(3, result.getIntExtra(ScanActivity.FieldPosition, -1));
    }

    @Test
    public void aPageWithoutBarcodeKeepsScanning() throws Exception {
        cameraSees(null);
        ScanActivity scan = start(ScanActivity.Companion.getIntent(context, "Vehicle"));
        GraphicOverlay overlay = view(scan, R.id.scan_camera_preview_graphic_overlay);
        // Reads the overlay's private graphics list by reflection; a non-empty list shows that at
        // least one frame was looked at.
        Field graphics = GraphicOverlay.class.getDeclaredField("graphics");
        graphics.setAccessible(true);

        waitFor("a frame looked at", () -> {
            try {
                return !((List<?>) graphics.get(overlay)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // After a frame was looked at, idle() lets any pending reaction run; the screen must still
        // be open and must have set no result.
        idle();
        assertFalse(scan.isFinishing());
        assertNull(shadowOf(scan).getResultIntent());
    }
}
