/*
 * Scans QR codes with the back camera and opens the scanned deal either in the app or in a
 * browser. onViewCreated wires a CameraSource to a BarcodeScanningProcessor. Its success callback
 * stops the preview, stores the code, its deal id and the session's profile id, and shows the
 * OpenWithBottomSheet. The isRefresh flag, shared by the scan, choice and dismiss callbacks,
 * decides whether closing the sheet restarts the preview. The preview starts once camera
 * permission is granted, either at once or from onRequestPermissionsResult. Choosing the app
 * fetches the deal over Retrofit and adds DealDetailsFragment to containerHome.
 */
package com.belrirex.app.ajkerdealseller.qrcode_scanner;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealManagementInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealManagementModelNew;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealManagementRequestBody;
import com.belrirex.app.ajkerdealseller.dealmanagement.DealDetailsFragment;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QRCodeScannerFragment extends Fragment {

    private final String TAG = "QRCodeScannerFragment";

    private CameraSourcePreview mCameraSourcePreview;
    private GraphicOverlay mGraphicOverlay;
    private BarcodeScanningProcessor mBarcodeScanningProcessor;
    private ImageView mRefreshBtn;

    /**
     * Both are captured in onAttach and used later by callbacks and dialogs that run after
     * attachment.
     */
    private Context mContext;
    private FragmentActivity mActivity;
    private Retrofit mRetrofit;
    private OpenWithBottomSheet openWithDialog;
    /**
     * True from a scan until a choice is made in the sheet; read when the sheet closes.
     */
    private boolean isRefresh;

    /**
     * Matched in onRequestPermissionsResult to pick out this fragment's camera request.
     */
    private final int REQUEST_CODE_PERMISSION_CAMERA = 11618;
    /**
     * Only CAMERA is asked for, so grantResults[0] in onRequestPermissionsResult is the camera
     * result.
     */
    private static String[] PERMISSIONS_REQUIRED = {
            Manifest.permission.CAMERA
    };

    /**
     * Created in onViewCreated and released in onDestroy; it stays null if the view was never
     * created, hence the null check there.
     */
    private CameraSource cameraSource = null;
    /**
     * url, dealID and merchantID keep the last scan's values, because the sheet reports only a
     * flag and the choice callback reads these fields.
     */
    private String url;
    private int dealID;
    private int merchantID;
    private DealManagementInterface dealManagementInterface;

    public static QRCodeScannerFragment newInstance() {
        return new QRCodeScannerFragment();
    }

    public static String getFragmentTag() {
        return QRCodeScannerFragment.class.getName();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera while the fragment is not in the foreground.
        mCameraSourcePreview.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (cameraSource != null) {
            cameraSource.release();
        }


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qrcode_scanner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        // Frames from the back camera go to the processor set below, and drawings go to
        // mGraphicOverlay, so initView must run first.
        cameraSource = new CameraSource(mActivity, mGraphicOverlay);
        cameraSource.setFacing(CameraSource.CAMERA_FACING_BACK);

        mBarcodeScanningProcessor = new BarcodeScanningProcessor();
        cameraSource.setMachineLearningFrameProcessor(mBarcodeScanningProcessor);

        // One sheet instance is reused for every scan.
        openWithDialog = OpenWithBottomSheet.newInstance();

        // A scanned code stops the preview and asks whether to open the deal in the app or on
        // the web. Dismissing the sheet without a choice starts scanning again.
        mBarcodeScanningProcessor.setOnScanResultListener(new OnScanResultListener() {
            @Override
            public void onScanSuccess(String code) {
                // Stopping the preview first means no further frames are scanned while the sheet
                // is up.
                mCameraSourcePreview.stop();
                url = code;
                dealID = getDealIdFromCode(code);
                // The merchant id is read from the session's profile id at scan time.
                merchantID = new SessionManager(mContext).getProfileId();
                isRefresh = true;
                // The child fragment manager ties the sheet to this fragment's lifecycle.
                openWithDialog.show(getChildFragmentManager(), OpenWithBottomSheet.getFragmentTag());
            }

            @Override
            public void onScanFail(Exception exception) {
                // A failed frame is only logged; the preview keeps running and the next frame is
                // scanned.
                exception.printStackTrace();
            }
        });

        openWithDialog.setOnOpenWithListener(new OpenWithBottomSheet.OnOpenWithListener() {
            @Override
            public void onOpenWith(int openWithFlag) {
                // A choice was made, so closing the sheet does not restart the preview.
                isRefresh = false;
                openWithDialog.dismiss();
                if (openWithFlag == OpenWithFlag.FLAG_APP) {
                    loadDealDetailsFragment(dealID, merchantID);
                } else if (openWithFlag == OpenWithFlag.FLAG_WEB) {
                    try {
                        // The scanned text is opened as it stands; if no app handles it,
                        // ActivityNotFoundException is caught and the text is shown in a toast.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mContext, url, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // When permission is missing, isCameraPermission asks for it and returns false; the
        // preview then starts from onRequestPermissionsResult on a grant.
        if (isCameraPermission()) {
            startCameraPreview();
        }

        mRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping before starting restarts the preview whether or not it was running, so
                // scanning resumes after a scan.
                mCameraSourcePreview.stop();
                try {
                    mCameraSourcePreview.start(cameraSource, mGraphicOverlay);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

        openWithDialog.setOnDialogDismissListener(new OpenWithBottomSheet.OnDialogDismissListener() {
            @Override
            public void onDialogDismiss(DialogInterface dialog) {
                if (isRefresh) {
                    try {
                        mCameraSourcePreview.start(cameraSource, mGraphicOverlay);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Finds the preview, overlay and refresh button, which onViewCreated needs before building the
     * camera source.
     */
    private void initView(View view) {

        mCameraSourcePreview = view.findViewById(R.id.qrcode_scanner_preview);
        mGraphicOverlay = view.findViewById(R.id.qrcode_scanner_barcode_overlay);
        mRefreshBtn = view.findViewById(R.id.qrcode_scanner_refresh_btn);

    }

    /**
     * A camera IOException is only logged, and the preview stays blank.
     */
    private void startCameraPreview() {
        try {
            mCameraSourcePreview.start(cameraSource, mGraphicOverlay);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A deal's code holds its product link, ".../product/{dealId}/title", or the bare deal id.
     * Anything else gives 0, which matches no deal.
     */
    private int getDealIdFromCode(String code) {
        // find takes the first match anywhere in the code: a code ending in /product/12345/shoe
        // gives 12345. At most nine digits keep parseInt below Integer.MAX_VALUE. A bare " 678 "
        // is trimmed to 678, while a bare number of ten or more digits gives 0.
        Matcher matcher = Pattern.compile("/product/(\\d{1,9})").matcher(code);
        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));
        }
        if (code.trim().matches("\\d{1,9}")) {
            return Integer.parseInt(code.trim());
        }
        return 0;
    }

    /**
     * Does nothing when no activity was captured in onAttach. Otherwise it asks the
     * deal-management endpoint with the merchant id and, as a string, the deal id, and opens the
     * first deal returned.
     */
    private void loadDealDetailsFragment(int id, int merchantID){
        if (mActivity != null){

            mRetrofit = RetrofitClient.getInstance(mActivity);
            dealManagementInterface = mRetrofit.create(DealManagementInterface.class);

            DealManagementRequestBody requestBody = new DealManagementRequestBody(
                    merchantID, "","",String.valueOf(id),
                    "","","DESC",0,1
            );

            dealManagementInterface.dealManagementCall(requestBody).enqueue(new Callback<List<DealManagementModelNew>>() {
                @Override
                public void onResponse(@NonNull Call<List<DealManagementModelNew>> call,
                                       @NonNull Response<List<DealManagementModelNew>> response) {
                    // An unsuccessful response or an empty list adds no fragment; only the first
                    // deal in the list is used.
                    if (response.isSuccessful() && !response.body().isEmpty()){
                        DealManagementModelNew dealManagementModelNew = response.body().get(0);

                        String dealDetailsTag = DealDetailsFragment.getFragmentTag();
                        DealDetailsFragment dealDetailsFragment = DealDetailsFragment.newInstance(dealManagementModelNew);

                        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
                        // add, not replace, keeps the scanner under the details; the back stack
                        // entry lets Back remove the details and return here.
                        transaction.add(R.id.containerHome,dealDetailsFragment,dealDetailsTag);
                        transaction.addToBackStack(dealDetailsTag);
                        transaction.commit();
                    }
                }

                @Override
                public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                }
            });

        }
    }

    /**
     * Returns true below API 23, where permissions are granted at install, or when CAMERA is
     * already granted. Otherwise it requests the permission on both branches and returns false.
     */
    private boolean isCameraPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                        Manifest.permission.CAMERA)) {

                    requestPermissions(PERMISSIONS_REQUIRED,REQUEST_CODE_PERMISSION_CAMERA);

                } else {

                    // Camera permission is not granted. Request permission here.
                    requestPermissions(PERMISSIONS_REQUIRED, REQUEST_CODE_PERMISSION_CAMERA);

                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant starts the preview. A denial while a rationale may still be shown asks again. A
        // denial with no rationale, as after "don't ask again", leads to the Settings dialog. An
        // empty grantResults, from an interrupted request, counts as a denial.
        if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                startCameraPreview();

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {

                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION_CAMERA);

            } else {
                showDialog("Please go to Settings to enable Camera permission. (Settings-apps-permissions)");
            }
        }
    }

    /**
     * The dialog cannot be cancelled by Back or an outside tap, so the user must pick Settings or
     * Deny. Settings opens this app's details page through a package: URI, as a new task kept out
     * of history and recents.
     */
    private void showDialog(String message) {

        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setTitle("Permission Required!");
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Deny", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog.show();

    }

}
