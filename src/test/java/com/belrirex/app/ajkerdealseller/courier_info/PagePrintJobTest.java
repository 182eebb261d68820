/*
 * Runs the page-print flow end to end under Robolectric, against the StandInBackend rule. It signs
 * in a seller and marks order 5002 with courier id 1, then opens the drawer's print list. For each
 * of two coupons, `send` taps the row's button and builds a CourierInfoActivity from the intent
 * that was started. The test then checks which backend call each courier path made and the PDF
 * receipt written to external storage (its text, image, fonts and barcodes), plus the view intent
 * fired for it. Every print overwrites the same file, so each barcode check must follow its own
 * print.
 */
package com.belrirex.app.ajkerdealseller.courier_info;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.backend.BackendRequest;
import com.belrirex.app.ajkerdealseller.testing.FreshFileProvider;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.PdfBarcodes;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8, page print: the drawer's page print lists the packages to send; a row's send opens
 * CourierInfoActivity, which books the delivery with the courier (the paperfly barcode path and
 * the delivery-info path of every other courier), shows the returned code and prints the receipt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class PagePrintJobTest {

    /**
     * Every request the app makes goes to this rule, which the test reads back through requests()
     * and store(); idleUntil is the wait used after each action, and `send` also waits through it.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * Native graphics mode gives real bitmaps and canvases, so the receipt's drawn content and
     * barcode image have actual pixels for the PDF and barcode checks to read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendsPackagesThroughBothCourierPathsAndPrintsTheReceipt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The seller must be stored before MainActivity launches, so that the home opens signed in
        // and the send intent carries SignedInSeller.PROFILE_ID as merchantId.
        SignedInSeller.store(app, backend);
        // The receipt is written under the external storage directory, so the storage write
        // permission is granted before any print.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FreshFileProvider.reset();
        // Registering an activity for ACTION_VIEW with the PDF type means a lookup for a PDF
        // viewer finds one, so the app starts the view intent that the test reads back after each
        // print.
        Intent viewPdf = new Intent(Intent.ACTION_VIEW).setType("application/pdf");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.pdfviewer";
        viewer.activityInfo.name = "org.example.pdfviewer.ViewerActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(viewPdf, viewer);
        // a second confirmed package, whose courier is paperfly
        JsonObject paperfly = backend.store().require("orders", "CouponId", 5002);
        paperfly.addProperty("IsDone", 16);
        // Courier id 1 and its name move this order onto the barcode path; order 5003 keeps the
        // delivery-info path.
        paperfly.addProperty("CourierId", 1);
        paperfly.addProperty("CourierName", "paperfly");

        MainActivityDriver driver = MainActivityDriver.launch();
        MainActivity activity = driver.activity;
        driver.pickDrawerItem(R.id.nav_page_print);
        RecyclerView packages = activity.findViewById(R.id.main_print_rv);
        // Two rows are expected: order 5003, which is already listed, and order 5002 after the
        // edit above.
        backend.idleUntil(() -> packages.getAdapter().getItemCount() == 2);
        settle();
        // Row numbers are shown in Bangla digits, so the first row reads "১".
        assertEquals("১", ((TextView) packages.getChildAt(0).findViewById(R.id.tv_info_print_no)).getText().toString());

        // the delivery-info path: order 5003 has no courier of its own yet
        CourierInfoActivity courierInfo = send(activity, packages, 5003);
        assertEquals("জাহিদ হাসান", text(courierInfo, R.id.cutomerNameTv));
        // The booking code is the coupon id in Bangla digits: 5003 shows as "৫০০৩".
        assertEquals("৫০০৩", text(courierInfo, R.id.productBcTv));
        courierInfo.findViewById(R.id.updateBtn).performClick();
        View shown = courierInfo.findViewById(R.id.updateLayout);
        // A successful booking swaps the update button for updateLayout; the test waits for that
        // layout rather than for a fixed amount of time.
        backend.idleUntil(() -> shown.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, courierInfo.findViewById(R.id.updateBtn).getVisibility());
        assertEquals("Delivery booked", ShadowToast.getTextOfLatestToast());
        // Exactly one POST must reach the delivery-info call; the same count is checked again
        // after the barcode path, to show that path adds no booking.
        List<BackendRequest> bookings = backend.requests("POST", "/Courier/CreateDelivaryInfo");
        assertEquals(1, bookings.size());
        assertEquals("YOUR_BRIDGE_PASSWORD", bookings.get(0).headers.get("api_key"));
        // The booked order goes in the JSON body's orderids field, as a number equal to the coupon
        // id.
        assertEquals(5003, bookings.get(0).jsonObject().get("orderids").getAsInt());
        // After the booking, the backend row's IsDone status is 111.
        assertEquals(111, backend.store().require("orders", "CouponId", 5003).get("IsDone").getAsInt());

        // the receipt: the coupon's barcode (the stamp's host is out of reach here), which reads 5003
        courierInfo.findViewById(R.id.printBtn).performClick();
        // settle() advances the main looper by 50 ms so that the print click can finish writing
        // the file before it is read.
        settle();
        // Every print writes to this same path, so each check below reads the newest receipt.
        File receipt = new File(Environment.getExternalStorageDirectory(), "Documents/HelloSeller.pdf");
        assertTrue(receipt.isFile());
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(receipt.getAbsolutePath());
        String page = new com.lowagie.text.pdf.parser.PdfTextExtractor(reader).getTextFromPage(1);
        assertTrue(page, page.contains("Sample Traders Ltd"));
        // The page's resources must hold exactly one image object: the coupon barcode.
        assertEquals(1, reader.getPageN(1).getAsDict(com.lowagie.text.pdf.PdfName.RESOURCES)
                .getAsDict(com.lowagie.text.pdf.PdfName.XOBJECT).size());
        // its text is set in the font the app ships (assets/fonts/brandon_medium.otf), embedded
        assertEquals(List.of("DejaVuSans"), embeddedFonts(reader));
        reader.close();
        // The barcode is read only after the reader is closed, and it must decode to the coupon as
        // a single string.
        assertEquals(Collections.singletonList("5003"), PdfBarcodes.read(receipt));
        // Printing also starts a view intent for the PDF type, and its data path points at the
        // receipt file.
        Intent opened = shadowOf(courierInfo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        assertTrue(opened.getData().getPath().endsWith("Documents/HelloSeller.pdf"));

        // the paperfly path: only the coupon goes to the bridge's barcode call
        courierInfo = send(activity, packages, 5002);
        courierInfo.findViewById(R.id.updateBtn).performClick();
        View shownToo = courierInfo.findViewById(R.id.updateLayout);
        backend.idleUntil(() -> shownToo.getVisibility() == View.VISIBLE);
        assertEquals("Barcode created", ShadowToast.getTextOfLatestToast());
        // The barcode call is a GET with the coupon id as the last path segment; it carries no
        // body.
        List<BackendRequest> barcodes = backend.requests("GET", "/Courier/CreateBarCodeForPaperFlyV2/5002");
        assertEquals(1, barcodes.size());
        assertEquals("YOUR_BRIDGE_PASSWORD", barcodes.get(0).headers.get("api_key"));
        assertEquals(1, backend.requests("POST", "/Courier/CreateDelivaryInfo").size());
        // its receipt carries its own coupon's barcode
        courierInfo.findViewById(R.id.printBtn).performClick();
        settle();
        // The same file has been overwritten, so it now decodes to 5002.
        assertEquals(Collections.singletonList("5002"), PdfBarcodes.read(receipt));

        // a turn of the screen lists the packages of the same seller again
        driver.controller.recreate();
        // Two requests to the seller's list path mean that the list was asked for once at launch
        // and once more after the recreate.
        backend.idleUntil(() -> backend.requests("GET", "/CourierUpdate/MerchantOrderCourierAndCollectorWise/1/0/10").size() == 2);

        // print tapped with the backend out of reach, so without order details: a receipt still,
        // without stamp and barcode
        backend.server().stop();
        // The intent carries only couponId and no merchantId, unlike the one built from a row's
        // send.
        Intent offline = new Intent(app, CourierInfoActivity.class).putExtra("couponId", 5003);
        courierInfo = Robolectric.buildActivity(CourierInfoActivity.class, offline).setup().get();
        courierInfo.findViewById(R.id.printBtn).performClick();
        settle();
        // The offline receipt has no barcode at all, but it is still handed to the PDF viewer.
        assertEquals(Collections.emptyList(), PdfBarcodes.read(receipt));
        assertEquals("application/pdf", shadowOf(courierInfo).getNextStartedActivity().getType());
    }

    /** Taps the send button of the package's row and opens the screen it starts. */
    private CourierInfoActivity send(MainActivity activity, RecyclerView packages, int couponId) {
        // Rows show the booking code in Bangla digits, so the coupon is converted before
        // comparing; for example, 5002 becomes "৫০০২".
        String code = DigitConverter.toBanglaDigit(String.valueOf(couponId));
        // Only rows that are laid out are children, so the search depends on the tall screen set
        // in @Config fitting both rows.
        for (int i = 0; i < packages.getChildCount(); i++) {
            View row = packages.getChildAt(i);
            if (code.equals(((TextView) row.findViewById(R.id.tv_info_print_booking_code)).getText().toString())) {
                row.findViewById(R.id.btn_info_print_send).performClick();
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(CourierInfoActivity.class.getName(), started.getComponent().getClassName());
                // The started intent must name the coupon and the signed-in seller; both extras
                // default to 0 when they are missing.
                assertEquals(couponId, started.getIntExtra("couponId", 0));
                assertEquals(SignedInSeller.PROFILE_ID, started.getIntExtra("merchantId", 0));
                CourierInfoActivity screen = Robolectric.buildActivity(CourierInfoActivity.class, started).setup().get();
                // The total price is the last thing filled in from the order details, so waiting
                // for it means the screen has loaded before any update or print is tapped.
                backend.idleUntil(() -> !text(screen, R.id.producttotalPriceTv).isEmpty());
                return screen;
            }
        }
        // No visible row matched the coupon's Bangla code.
        throw new AssertionError("No package " + couponId);
    }

    /** The names of the fonts embedded in the first page, subset prefixes dropped. */
    private static List<String> embeddedFonts(com.lowagie.text.pdf.PdfReader reader) {
        // Only the first page's resource font dictionary is read; the helper assumes that
        // dictionary is present.
        com.lowagie.text.pdf.PdfDictionary fonts = reader.getPageN(1).getAsDict(com.lowagie.text.pdf.PdfName.RESOURCES)
                .getAsDict(com.lowagie.text.pdf.PdfName.FONT);
        List<String> names = new java.util.ArrayList<>();
        for (com.lowagie.text.pdf.PdfName key : fonts.getKeys()) {
            com.lowagie.text.pdf.PdfDictionary font = fonts.getAsDict(key);
            com.lowagie.text.pdf.PdfDictionary descriptor = font.getAsDict(com.lowagie.text.pdf.PdfName.FONTDESCRIPTOR);
            // Only fonts whose descriptor holds a FONTFILE2 entry (an embedded TrueType program)
            // are counted; fonts that are referenced but not embedded are skipped.
            if (descriptor != null && descriptor.get(com.lowagie.text.pdf.PdfName.FONTFILE2) != null) {
                String name = com.lowagie.text.pdf.PdfName.decodeName(font.getAsName(com.lowagie.text.pdf.PdfName.BASEFONT).toString());
                // A subset name such as "ABCDEF+DejaVuSans" becomes "DejaVuSans". When there is no
                // '+', indexOf returns -1 and substring(0) keeps the whole name.
                names.add(name.substring(name.indexOf('+') + 1));
            }
        }
        return names;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void settle() {
        // idleFor moves the main looper clock forward 50 ms and runs every task due in that
        // window, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
