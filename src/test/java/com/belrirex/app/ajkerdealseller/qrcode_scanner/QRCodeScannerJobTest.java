package com.belrirex.app.ajkerdealseller.qrcode_scanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dealmanagement.DealDetailsFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: the scanner screen runs the device's back camera; a preview frame holding a deal's QR
 * code (its product link) asks where to open it, and "app" opens that deal's details; a code
 * with no deal id opens none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QRCodeScannerJobTest.DeviceCamera.class)
public class QRCodeScannerJobTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    /** The device's camera: Robolectric's, remembering the one the app opened. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        static Camera opened;

        @Implementation
        protected static Camera open(int cameraId) {
            opened = ShadowCamera.open(cameraId);
            return opened;
        }
    }

    @Test
    public void scannedDealCodeOpensTheDealsDetails() throws Exception {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        MainActivityDriver main = MainActivityDriver.launch();
        MainActivity activity = main.activity;
        main.pickDrawerItem(R.id.nav_qrcode_scanner);
        QRCodeScannerFragment scanner = (QRCodeScannerFragment)
                activity.getSupportFragmentManager().findFragmentByTag(QRCodeScannerFragment.getFragmentTag());

        // the preview's surface comes up: the camera opens and previews
        CameraSourcePreview preview = scanner.getView().findViewById(R.id.qrcode_scanner_preview);
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        ShadowSurfaceViewHolder.created(surface);
        Camera camera = DeviceCamera.opened;
        assertNotNull(camera);
        assertTrue(shadowOf(camera).isPreviewing());

        // a frame without a code: nothing happens
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(scanner.getChildFragmentManager().findFragmentByTag(OpenWithBottomSheet.getFragmentTag()));

        // a code that holds no deal id, opened in the app: it asks for deal 0, which is no deal, and opens nothing
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, "Belrirex seller hotline 16000"));
        shadowOf(Looper.getMainLooper()).idle();
        OpenWithBottomSheet hotline = (OpenWithBottomSheet)
                scanner.getChildFragmentManager().findFragmentByTag(OpenWithBottomSheet.getFragmentTag());
        hotline.getView().findViewById(R.id.bottom_sheet_open_app_layout).performClick();
        backend.idleUntil(() -> backend.requests("POST", "/DealManagement/LoadDeals").size() == 1);
        long answered = System.currentTimeMillis() + 500;
        backend.idleUntil(() -> System.currentTimeMillis() > answered);
        assertEquals("0", backend.requests("POST", "/DealManagement/LoadDeals").get(0).jsonObject().get("DealId").getAsString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DealDetailsFragment.getFragmentTag()));
        assertFalse(shadowOf(DeviceCamera.opened).isPreviewing());
        // the refresh button scans again
        scanner.getView().findViewById(R.id.qrcode_scanner_refresh_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        camera = DeviceCamera.opened;
        assertTrue(shadowOf(camera).isPreviewing());

        // a bare deal id, opened on the web: no app opens "104", so it is shown as a toast, and refresh scans again
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, "104"));
        shadowOf(Looper.getMainLooper()).idle();
        ((OpenWithBottomSheet) scanner.getChildFragmentManager().findFragmentByTag(OpenWithBottomSheet.getFragmentTag()))
                .getView().findViewById(R.id.bottom_sheet_open_web_layout).performClick();
        assertEquals("104", ShadowToast.getTextOfLatestToast());
        scanner.getView().findViewById(R.id.qrcode_scanner_refresh_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        camera = DeviceCamera.opened;

        // the deal's code
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, "http://shop.example/product/104/title"));
        shadowOf(Looper.getMainLooper()).idle();
        OpenWithBottomSheet sheet = (OpenWithBottomSheet)
                scanner.getChildFragmentManager().findFragmentByTag(OpenWithBottomSheet.getFragmentTag());
        assertNotNull(sheet);
        assertFalse(shadowOf(camera).isPreviewing());

        // closing the sheet without a choice scans again
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        camera = DeviceCamera.opened;
        assertTrue(shadowOf(camera).isPreviewing());
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, "http://shop.example/product/104/title"));
        shadowOf(Looper.getMainLooper()).idle();
        sheet = (OpenWithBottomSheet) scanner.getChildFragmentManager().findFragmentByTag(OpenWithBottomSheet.getFragmentTag());
        assertNotNull(sheet);

        sheet.getView().findViewById(R.id.bottom_sheet_open_app_layout).performClick();
        backend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(DealDetailsFragment.getFragmentTag()) != null);
        JsonObject request = backend.requests("POST", "/DealManagement/LoadDeals").get(1).jsonObject();
        assertEquals("104", request.get("DealId").getAsString());
        assertEquals(SignedInSeller.PROFILE_ID, request.get("ProfileId").getAsInt());

        DealDetailsFragment details = (DealDetailsFragment)
                activity.getSupportFragmentManager().findFragmentByTag(DealDetailsFragment.getFragmentTag());
        assertEquals("ফরমাল শার্ট", ((TextView) details.getView().findViewById(R.id.deal_details_deal_title)).getText().toString());
        // the camera stays off under the details
        assertFalse(shadowOf(DeviceCamera.opened).isPreviewing());
    }

    @Test
    public void cameraGrantedWhenAskedAgainAfterADenialStartsThePreview() throws Exception {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        DeviceCamera.opened = null;
        MainActivityDriver main = MainActivityDriver.launch();
        MainActivity activity = main.activity;
        // the location asked for at launch is answered first: its system dialog covers the app
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        main.pickDrawerItem(R.id.nav_qrcode_scanner);
        QRCodeScannerFragment scanner = (QRCodeScannerFragment)
                activity.getSupportFragmentManager().findFragmentByTag(QRCodeScannerFragment.getFragmentTag());

        // the camera is asked for and denied once (not "never ask again"): it is asked for again
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(asked, again);

        // granted this time: once the preview's surface comes up, the camera opens and previews
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        CameraSourcePreview preview = scanner.getView().findViewById(R.id.qrcode_scanner_preview);
        ShadowSurfaceViewHolder.created((SurfaceView) preview.getChildAt(0));
        assertNotNull(DeviceCamera.opened);
        assertTrue(shadowOf(DeviceCamera.opened).isPreviewing());
    }

    /** The system's answer (result for each permission) to the activity's latest permission request. */
    private static void answerPermissions(Activity activity, int result) {
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[permissions.length];
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** An NV21 preview frame: white, with the QR code of text (if any) in the middle. */
    private static byte[] frame(int width, int height, String text) throws Exception {
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, 0, width * height, (byte) 0xFF);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        if (text != null) {
            int side = Math.min(width, height) - 80;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (code.get(x, y)) {
                        nv21[(top + y) * width + left + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    /** The surface a SurfaceView gets from the device once it is on screen. */
    private static final class ShadowSurfaceViewHolder {
        static void created(SurfaceView view) {
            org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
        }
    }
}
