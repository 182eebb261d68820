package com.belrirex.app.ajkerdealseller.deal_upload;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.InterfaceTrackingLog;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestBodyTrackLog;
import com.belrirex.app.ajkerdealseller.deal_upload.Sizes.SizeSelectFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_size_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dimension.DimensionFragment;
import com.belrirex.app.ajkerdealseller.image_selection.AlbumsActivity;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealUploadActivity extends AppCompatActivity implements SizeSelectFragment.OnAddSizeListener,
        DimensionFragment.OnDimensionListener, Fragment_dialog_size_select.OnAddOnSize {


    private String mProductTitle;
    private String mProductCode;
    private String mProductDescription;


    private String mProductQuantity;

    private static int id;

    List<String> imageList;


    private EditText mTotalProductPriceEditText;


    private String mProductMarketPrice;


    private EditText mProductDescriptionEtext;


    private boolean isLive;

    private int mProfileId;
    private EditText mProductTitleEditText,mProductTitleEngEt,mProductDesEngEdt ;

    private String  mProductTitleEng, mProductDescriptionEng;

    private EditText mProductCodeEditText;
    private EditText mProductQuantityEditText;


    private InterfaceTrackingLog interfaceTrackingLog;

    /**
     * Fire-and-forget tracking call. Both the response and any failure are ignored.
     */
    private void sendLogData() {
        interfaceTrackingLog.sendLogData(new RequestBodyTrackLog(mProfileId, "DealUpload", "", 0)).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {

            }
        });
    }


    public void openCameraDialog() {


        // A live deal cannot change its images here. Only a toast is shown.
        if (isLive) {
            Toast.makeText(getApplicationContext(), R.string.edit_permission, Toast.LENGTH_SHORT).show();
        } else {
            if(imageList.size()<5) {
                View view = getLayoutInflater().inflate(R.layout.dialog_layout_image_options, null);
                AlertDialog OptionDialog = new AlertDialog.Builder(this).create();
                LinearLayout camera, gallary;
                camera = view.findViewById(R.id.l_take_photo);
                gallary = view.findViewById(R.id.l_fromGallery);
                camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhotoByCamera();
                        OptionDialog.cancel();
                    }
                });
                gallary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DealUploadActivity.this, AlbumsActivity.class);
                        // The gallery may pick only the remaining slots out of five. For example,
                        // two images already chosen gives a limit of 3. The result comes back
                        // under request code 178.
                        intent.putExtra("selectionLimit",5-imageList.size());
                        startActivityForResult(intent,178);
                        OptionDialog.cancel();
                    }
                });
                OptionDialog.setView(view);
                OptionDialog.show();
            }else{
                Toast.makeText(DealUploadActivity.this, "আপনি ইতোমধ্যে ৫টি ছবি সিলেক্ট করেছেন", Toast.LENGTH_SHORT).show();

            }
        }


    }


    private void takePhotoByCamera() {

        if (ContextCompat.checkSelfPermission(DealUploadActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // The camera and storage permissions are requested together under code 45454. This
            // branch never calls callCamera.
            ActivityCompat.requestPermissions(DealUploadActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 45454);

        } else {
            // The five-image cap is checked again here, since images may have been added after the
            // dialog opened.
            if(imageList.size()<5) {
                callCamera();
            }else{
                Toast.makeText(DealUploadActivity.this, "আপনি ইতোমধ্যে ৫টি ছবি সিলেক্ট করেছেন", Toast.LENGTH_SHORT).show();

            }
        }

    }



    /**
     * Each step validates one field in order and stops at the first failure with a toast. Upload,
     * keyboard hiding and refresh run only when every check passes.
     */
    private void getDealUploadData() {
        mProductTitle = mProductTitleEditText.getText().toString().trim();
        if (mProductTitle.equals("") || mProductTitle.isEmpty()) {
            Toast.makeText(DealUploadActivity.this, "পণ্যের নাম লিখুন", Toast.LENGTH_SHORT).show();
            return;
        }
        mProductQuantity = mProductQuantityEditText.getText().toString();
        // Only an empty field or exactly "0" is rejected. The text is not parsed as a number here.
        if (mProductQuantity.equals("") || mProductQuantity.equals("0")) {
            Toast.makeText(this, "পণ্যের সঠিক পরিমাণ লিখুন", Toast.LENGTH_SHORT).show();
            return;
        }
        mProductMarketPrice = mTotalProductPriceEditText.getText().toString();
        if (mProductMarketPrice.equals("")) {
            Toast.makeText(this, "পণ্যের মূল্য লিখুন", Toast.LENGTH_SHORT).show();
            return;
        }



        // drop the two-character leading marker of the description text
        mProductDescription = mProductDescriptionEtext.getText().toString().trim();
        // Descriptions of two characters or fewer become empty, so the check below rejects them.
        // Example: "> a\n> b" becomes "a\n$ b", because every later "> " is rewritten as "$ ".
        if(mProductDescription.length()>2) {
            mProductDescription = mProductDescription.substring(2, mProductDescription.length());
            mProductDescription = mProductDescription.replace("> ","$ ");
        }else {
            mProductDescription = "";
        }

        if (mProductDescription.equals("") || mProductDescription.isEmpty()) {
            Toast.makeText(this, "পণ্যের বিবরণ লিখুন ", Toast.LENGTH_SHORT).show();
            return;
        }
        mProductTitleEng=mProductTitleEngEt.getText().toString().trim();

        // The English title must be non-empty and use only ASCII letters, digits, space and the
        // listed punctuation. Any Bengali character fails the match.
        if (mProductTitleEng.equals("") || !mProductTitleEng.matches("^[a-zA-Z0-9_.,!@'-'\\\\n$> ]+$")) {
            Toast.makeText(getApplicationContext(), "পণ্যের নাম লিখুন (ইংরেজীতে)", Toast.LENGTH_SHORT).show();
            return;
        }



        mProductDescriptionEng=mProductDesEngEdt.getText().toString().trim();
        // The English description goes through the same prefix removal and "> " rewrite as the
        // local one. Unlike that one, it may end up empty: the check below rejects it only if it
        // is non-empty and fails the pattern.
        if(mProductDescriptionEng.length()>2) {
            mProductDescriptionEng = mProductDescriptionEng.substring(2, mProductDescriptionEng.length());
            mProductDescriptionEng = mProductDescriptionEng.replace("> ","$ ");
        }else {
            mProductDescriptionEng = "";
        }

        if (!mProductDescriptionEng.matches("^[a-zA-Z0-9_.,!@'-'\\n$> ]+$") && !mProductDescriptionEng.isEmpty()) {
            Toast.makeText(this, "পণ্যের বিবরণ লিখুন (ইংরেজীতে)", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageList.isEmpty()) {
            Toast.makeText(DealUploadActivity.this, "পণ্যের ছবি নির্বাচন করুন", Toast.LENGTH_LONG).show();
            return;
        }


        // A profile id of 0 counts as not logged in, even after every field has passed.
        if (mProfileId == 0){
            Toast.makeText(DealUploadActivity.this, "You are not logged in", Toast.LENGTH_LONG).show();
            return;
        }


        // The code is read before the field is cleared. Clearing first would leave mProductCode
        // empty.
        mProductCode = mProductCodeEditText.getText().toString();
        mProductCodeEditText.getText().clear();
        startService();
        hideKeyboard();
        refresh();

    }


}
