/*
 * Robolectric tests that drive the permission callbacks, coordinate conversion, QR code generation
 * and the local web server through their public entry points, and check the results against known
 * values. Each test starts with TestBackend's fresh EventBus, and the server test makes real HTTP
 * requests to localhost.
 */
package app.mapkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quavitix.aw3dwxskjj.TestBackend;
import com.quavitix.aw3dwxskjj.bean.RefreshPositionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import permission.PermissionRequest;

/** The map utilities the screens rest on: permissions, coordinates, QR codes, the local server. */
@RunWith(RobolectricTestRunner.class)
public class MapKitTest {

    /**
     * Runs before every test, so each test gets a new default EventBus with nothing left
     * registered from earlier tests.
     */
    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Records each callback as a word, in call order, so one list shows which callbacks ran.
     */
    private static PermissionUtils.PermissionCallback recorder(List<String> calls) {
        return new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                calls.add("granted");
            }

            @Override
            public void onDenied() {
                calls.add("denied");
            }
        };
    }

    @Test
    public void permissionResultsCallGrantedDeniedOrNothing() throws Throwable {
        // Registered before the call so that the event posted while the grant is handled is
        // caught.
        TestBackend.Events events = new TestBackend.Events();
        List<String> calls = new ArrayList<>();
        PermissionUtils.onActivityPermissionResult(recorder(calls), new PermissionRequest.Result(true, false));
        // The (true, false) result must lead to a RefreshPositionEvent posted within 10 s.
        assertNotNull(events.next(RefreshPositionEvent.class));
        // Unregisters so that later events do not pile up in this listener.
        events.close();
        PermissionUtils.onActivityPermissionResult(recorder(calls), new PermissionRequest.Result(false, true));
        PermissionUtils.onFragmentPermissionResult(recorder(calls), new PermissionRequest.Result(false, false));
        // Three results but only two entries: as expected here, the activity's (false, true)
        // result calls onDenied and the fragment's (false, false) result calls neither.
        assertEquals(List.of("granted", "denied"), calls);
    }

    @Test
    public void coordinatesConvertByLatitudeBandAndHemisphere() {
        Map<String, Double> beijing = CoordinateConverter.convertLonLat(116.4, 39.915);
        // The expected x for 116.4 degrees east, with a tolerance of 0.1 m.
        assertEquals(12957729.7, beijing.get("x"), 0.1);
        // Baidu's own Mercator y for this latitude is 4825907.7; the band's polynomial is within 20 m.
        assertEquals(4825907.7, beijing.get("y"), 20.0);
        // South and west mirror the north-east values (the southern search starts at the 0 band).
        Map<String, Double> north = CoordinateConverter.convertLonLat(100.0, 10.0);
        Map<String, Double> mirrored = CoordinateConverter.convertLonLat(-100.0, -10.0);
        // Both signs must flip exactly, to within 1e-6.
        assertEquals(-north.get("x"), mirrored.get("x"), 1e-6);
        assertEquals(-north.get("y"), mirrored.get("y"), 1e-6);
        // Longitude wraps into [-180, 180]; latitude is clamped to 74.
        assertEquals(CoordinateConverter.convertLonLat(-170.0, 20.0).get("x"), CoordinateConverter.convertLonLat(190.0, 20.0).get("x"), 1e-6);
        assertEquals(CoordinateConverter.convertLonLat(10.0, 74.0).get("y"), CoordinateConverter.convertLonLat(10.0, 85.0).get("y"), 1e-6);
    }

    @Test
    public void qrCodesDecodeToTheirContentAndTheLogoSitsInTheMiddle() throws Exception {
        // With a null logo this is a bare 300x300 code, which ZXing decodes back from its ARGB
        // pixels.
        Bitmap qr = QrCodeUtils.createQrCode("http://api.quavitix.example/download", 300, 300, null);
        int[] pixels = new int[300 * 300];
        // Fills the array row by row with a stride of 300, the layout that RGBLuminanceSource
        // reads.
        qr.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals("http://api.quavitix.example/download", new QRCodeReader().decode(image).getText());

        Bitmap logo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap withLogo = QrCodeUtils.createQrCode("x", 300, 300, logo);
        // A 60x60 red logo must cover the centre pixel (150, 150), while the corner pixel stays
        // white.
        assertEquals(Color.RED, withLogo.getPixel(150, 150));
        assertEquals(Color.WHITE, withLogo.getPixel(0, 0));
    }

    /**
     * Returns the content type, a newline, then the whole body; "\\A" makes the Scanner read
     * everything as one token, and NO_PROXY sends the request straight to the server on port
     * 13365.
     */
    private static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:13365" + path).openConnection(Proxy.NO_PROXY);
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return connection.getContentType() + "\n" + scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void localServerServesAssetsAndRefusesParentPaths() throws Exception {
        LocalWebServer server = new LocalWebServer();
        server.start(30 * 1000);
        try {
            String index = get("/");
            assertTrue(index.startsWith("text/html"));
            assertTrue(index.contains("function centerAndZoom"));
            assertTrue(get("/index.html").contains("function zoomIn"));
            // A path that climbs with ".." gets the same failure page as a missing file; the
            // charset suffix is removed so the comparison holds with or without it.
            assertEquals("text/html\nFailed Html", get("/web/../index.html").replace("; charset=UTF-8", ""));
            assertTrue(get("/missing.js").endsWith("Failed Html"));
        } finally {
            server.stop();
        }
    }
}
