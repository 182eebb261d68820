package com.belrirex.app.ajkerdealseller.deal_upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealUploadInterfaceAgain;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealImageSizeModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealInfo;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModelNew;
import com.belrirex.app.ajkerdealseller.deal_upload.Sizes.SizeSelectFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_size_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dimension.DimensionFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.service.DealUploadService;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Collects a seller's deal fields and images and sends them either through DealUploadService
 * (startService) or directly over Retrofit (imageUploadWithSize). It also receives callbacks from
 * the size and dimension fragments through the listener interfaces it implements.
 */
public class DealUploadActivity extends AppCompatActivity implements SizeSelectFragment.OnAddSizeListener, DimensionFragment.OnDimensionListener, Fragment_dialog_size_select.OnAddOnSize {
    private String mProductTitle;
    private String mProductDescription;
    private String mProductMarketPrice;
    private String mProductQuantity;
    private String mProductCode;
    private String mSizes;
    private String mProductTitleEng;
    private String mProductDescriptionEng;
    private EditText mproduct_youtube;
    List<String> imageList;
    private List<Sizes> sizesList;
    private DealInfo dealInfo;

    /**
     * Builds a DealInfo from the current form fields and hands it, with the image size model, the
     * size list and the image paths, to DealUploadService as intent extras. The extra keys
     * "infomodel", "sizemodel", "sizeList" and "imageList" are what the service has to read back,
     * so renaming one here alone leaves the service without that value.
     */
    private void startService() {
        String product_youtube = mproduct_youtube.getText().toString();
        if (product_youtube == null) {
            product_youtube = "";
        }
        Context mContext = getApplicationContext();
        Intent intent = new Intent(mContext, DealUploadService.class);

        // mProductMarketPrice fills two argument slots and mProfileId fills two more. The argument
        // after the first "0" is "0" here but "" in imageUploadWithSize, so the two paths do not
        // build identical DealInfo objects.
        dealInfo = new DealInfo(mProductTitle,
                mProductDescription, mProductMarketPrice, mProductMarketPrice,
                "", String.valueOf(mCatId), String.valueOf(mSubCatId), String.valueOf(mSubSubCatId),
                "", "", String.valueOf(mProfileId),
                String.valueOf(mProfileId), mProductCode, mSizes, mProductDescriptionEng,
                "", mProductQuantity, "0", "0", "4", mProductTitleEng, brandId,product_youtube);

        // The constructor takes big height before big width, but small width before small height.
        // decodeFile always takes width then height, so check the order whenever either call
        // changes.
        DealImageSizeModel imageSizeModel = new DealImageSizeModel(mBigImageHeight, mBigImageWidth, mSmallIamgeWidth, mSmallImaageHeight);

        intent.putExtra("infomodel", dealInfo);
        intent.putExtra("sizemodel", imageSizeModel);
        // Both casts need the lists to be ArrayList instances at runtime; any other List
        // implementation throws ClassCastException here. Sizes must be Parcelable for the size
        // list to be written into the intent.
        intent.putParcelableArrayListExtra("sizeList", (ArrayList<? extends Parcelable>) sizesList);
        intent.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);

        // On Android 8.0 and later a service started this way must call startForeground() soon
        // after it starts, or the system stops it with an error.
        ContextCompat.startForegroundService(getApplicationContext(), intent);

    }

    /**
     * Restarts this screen by relaunching its own launch intent, so the new instance gets the same
     * extras but fresh instance fields. The two overridePendingTransition(0, 0) calls and
     * FLAG_ACTIVITY_NO_ANIMATION suppress the close and open animations, so the swap is not
     * visible.
     */
    public void refresh() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() is null when no view has focus. The check below skips the call in that
        // case instead of throwing.
        View focusedView = getCurrentFocus();
        if (imm != null && focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * These ids are written into DealInfo as strings through String.valueOf. An unset id therefore
     * goes out as "0", not as an empty value.
     */
    private int mProfileId;
    /**
     * mSubCatId and mSubSubCatId are static, so one value is shared by every instance and outlasts
     * refresh(), unlike the other ids, which start again at 0 in each new instance.
     */
    public static int mSubCatId;
    public static int mSubSubCatId;
    private int mCatId;
    private int brandId;

    /**
     * Target pixel sizes for the full image and the thumbnail. They are passed to decodeFile for
     * every image and also sent to the service in DealImageSizeModel.
     */
    private int mBigImageHeight;
    private int mBigImageWidth;
    private int mSmallImaageHeight;
    private int mSmallIamgeWidth;
    /**
     * Dismissed in onResponse of every upload branch, so it has to be assigned before
     * imageUploadWithSize() runs, or the callback throws a NullPointerException.
     */
    ProgressDialog progressDialog;

    // Big images are sent under the keys "1".."n", their thumbnails under "smallimage1".."smallimagen".
    private void imageUploadWithSize() {
        // Only lists of 1 to 5 images send a request. An empty list or one with six or more images
        // sends nothing and goes straight to reset(). Each count has its own interface method
        // because every method takes a fixed number of parts.
        String product_youtube = mproduct_youtube.getText().toString();
        if (product_youtube == null) {
            product_youtube = "";
        }
        DealUploadInterfaceAgain uploadAPIs = RetrofitClient.getInstance(this).create(DealUploadInterfaceAgain.class);
        dealInfo = new DealInfo(mProductTitle,
                mProductDescription, mProductMarketPrice, mProductMarketPrice,
                "", String.valueOf(mCatId), String.valueOf(mSubCatId), String.valueOf(mSubSubCatId),
                "", "", String.valueOf(mProfileId),
                String.valueOf(mProfileId), mProductCode, mSizes, mProductDescriptionEng,
                "", mProductQuantity, "0", "", "4", mProductTitleEng, brandId ,product_youtube);

        // The size list goes as a JSON string in a text/plain part. If sizesList is null, Gson
        // serialises it as the text "null" rather than failing.
        Gson gson = new Gson();
        String jsonString = gson.toJson(sizesList);
        RequestBody sizeList = RequestBody.create(
                MediaType.parse("text/plain"), jsonString);


        // Every source image is decoded twice: once at the big size, named after its field
        // "1".."n", and once at the thumbnail size, named "smallimage1".."smallimagen". For
        // example, three images produce six parts: "1", "2", "3", "smallimage1", "smallimage2" and
        // "smallimage3".
        if (imageList.size() == 1) {
            String fileDir0 = decodeFile(imageList.get(0), mBigImageWidth, mBigImageHeight, "1");
            File imgFile0 = new File(fileDir0);
            String smallPath0 = decodeFile(imageList.get(0), mSmallIamgeWidth, mSmallImaageHeight, "smallimage1");
            File sImgFile0 = new File(smallPath0);
            // Each file is wrapped as its own multipart part. The part name ("1", "smallimage1",
            // ...) is the form field the server receives, and imgFile0.getName() is the file name
            // sent with it.
            RequestBody photoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile0);
            MultipartBody.Part photo0 = MultipartBody.Part.createFormData("1", imgFile0.getName(), photoBody0);
            RequestBody SphotoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile0);
            MultipartBody.Part Sphoto0 = MultipartBody.Part.createFormData("smallimage1", sImgFile0.getName(), SphotoBody0);
            Call<DealUploadPayLoadModelNew> call = uploadAPIs.uploadImage(dealInfo, sizeList, photo0, Sphoto0);
            // enqueue returns at once, and Retrofit on Android runs this callback on the main
            // thread. That is why the toast and the dialog dismissal inside it can touch the UI
            // directly.
            call.enqueue(new retrofit2.Callback<DealUploadPayLoadModelNew>() {

                @Override
                public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {

                    progressDialog.dismiss();

                    if (response.isSuccessful()) {

                        Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                        Timber.d("deal_upload " + response);
                        Timber.d("deal_upload " + response.body());
                        Timber.d("deal_upload " + response.body().toString());
                        Log.e("deal_upload ", "test " + response.body().toString());
                    } else {
                        Log.d("DealUploadActivity", "onResponse: withImage1 " + response.code() + " " + response.message());
                    }

                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                    Log.d("DealUploadActivity", "onResponse: withImage1 " + t.hashCode() + " " + t.getMessage());
                }
            });
        } else if (imageList.size() == 2) {
            String fileDir0 = decodeFile(imageList.get(0), mBigImageWidth, mBigImageHeight, "1");
            File imgFile0 = new File(fileDir0);
            RequestBody photoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile0);
            MultipartBody.Part photo0 = MultipartBody.Part.createFormData("1", imgFile0.getName(), photoBody0);


            String fileDir1 = decodeFile(imageList.get(1), mBigImageWidth, mBigImageHeight, "2");
            File imgFile1 = new File(fileDir1);
            RequestBody photoBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile1);
            MultipartBody.Part photo1 = MultipartBody.Part.createFormData("2", imgFile1.getName(), photoBody1);


            String smallPath0 = decodeFile(imageList.get(0), mSmallIamgeWidth, mSmallImaageHeight, "smallimage1");
            File sImgFile0 = new File(smallPath0);
            RequestBody SphotoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile0);
            MultipartBody.Part Sphoto0 = MultipartBody.Part.createFormData("smallimage1", sImgFile0.getName(), SphotoBody0);


            String smallPath1 = decodeFile(imageList.get(1), mSmallIamgeWidth, mSmallImaageHeight, "smallimage2");
            File sImgFile1 = new File(smallPath1);
            RequestBody SphotoBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile1);
            MultipartBody.Part Sphoto1 = MultipartBody.Part.createFormData("smallimage2", sImgFile1.getName(), SphotoBody1);


            // Arguments follow the method's parameter order: all big images first, then all
            // thumbnails, each group in list order. The same layout holds in the three-, four- and
            // five-image calls.
            Call<DealUploadPayLoadModelNew> call = uploadAPIs.uploadImageForTwoImage(dealInfo, sizeList, photo0, photo1, Sphoto0, Sphoto1);
            call.enqueue(new retrofit2.Callback<DealUploadPayLoadModelNew>() {

                @Override
                public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {

                    progressDialog.dismiss();

                    if (response.isSuccessful()) {
                        Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("DealUploadActivity", "onResponse: withImage2 " + response.code() + " " + response.message());
                    }

                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                    Log.d("DealUploadActivity", "onResponse: withImage2 " + t.hashCode() + " " + t.getMessage());
                }
            });


        } else if (imageList.size() == 3) {
            String fileDir0 = decodeFile(imageList.get(0), mBigImageWidth, mBigImageHeight, "1");
            File imgFile0 = new File(fileDir0);
            RequestBody photoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile0);
            MultipartBody.Part photo0 = MultipartBody.Part.createFormData("1", imgFile0.getName(), photoBody0);

            String fileDir1 = decodeFile(imageList.get(1), mBigImageWidth, mBigImageHeight, "2");
            File imgFile1 = new File(fileDir1);
            RequestBody photoBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile1);
            MultipartBody.Part photo1 = MultipartBody.Part.createFormData("2", imgFile1.getName(), photoBody1);

            String fileDir2 = decodeFile(imageList.get(2), mBigImageWidth, mBigImageHeight, "3");
            File imgFile2 = new File(fileDir2);
            RequestBody photoBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile2);
            MultipartBody.Part photo2 = MultipartBody.Part.createFormData("3", imgFile2.getName(), photoBody2);


            String smallPath0 = decodeFile(imageList.get(0), mSmallIamgeWidth, mSmallImaageHeight, "smallimage1");
            File sImgFile0 = new File(smallPath0);
            RequestBody SphotoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile0);
            MultipartBody.Part Sphoto0 = MultipartBody.Part.createFormData("smallimage1", sImgFile0.getName(), SphotoBody0);

            String smallPath1 = decodeFile(imageList.get(1), mSmallIamgeWidth, mSmallImaageHeight, "smallimage2");
            File sImgFile1 = new File(smallPath1);
            RequestBody SphotoBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile1);
            MultipartBody.Part Sphoto1 = MultipartBody.Part.createFormData("smallimage2", sImgFile1.getName(), SphotoBody1);

            String smallPath2 = decodeFile(imageList.get(2), mSmallIamgeWidth, mSmallImaageHeight, "smallimage3");
            File sImgFile2 = new File(smallPath2);
            RequestBody SphotoBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile2);
            MultipartBody.Part Sphoto2 = MultipartBody.Part.createFormData("smallimage3", sImgFile2.getName(), SphotoBody2);

            Call<DealUploadPayLoadModelNew> call = uploadAPIs.uploadImageForThreeImage(dealInfo, sizeList, photo0, photo1, photo2, Sphoto0, Sphoto1, Sphoto2);
            call.enqueue(new retrofit2.Callback<DealUploadPayLoadModelNew>() {

                @Override
                public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {

                    progressDialog.dismiss();

                    if (response.isSuccessful()) {
                        Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("DealUploadActivity", "onResponse: withImage3 " + response.code() + " " + response.message());
                    }

                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                    Log.d("DealUploadActivity", "onResponse: withImage3 " + t.hashCode() + " " + t.getMessage());
                }
            });

        } else if (imageList.size() == 4) {
            String fileDir0 = decodeFile(imageList.get(0), mBigImageWidth, mBigImageHeight, "1");
            File imgFile0 = new File(fileDir0);
            RequestBody photoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile0);
            MultipartBody.Part photo0 = MultipartBody.Part.createFormData("1", imgFile0.getName(), photoBody0);

            String fileDir1 = decodeFile(imageList.get(1), mBigImageWidth, mBigImageHeight, "2");
            File imgFile1 = new File(fileDir1);
            RequestBody photoBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile1);
            MultipartBody.Part photo1 = MultipartBody.Part.createFormData("2", imgFile1.getName(), photoBody1);

            String fileDir2 = decodeFile(imageList.get(2), mBigImageWidth, mBigImageHeight, "3");
            File imgFile2 = new File(fileDir2);
            RequestBody photoBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile2);
            MultipartBody.Part photo2 = MultipartBody.Part.createFormData("3", imgFile2.getName(), photoBody2);

            String fileDir3 = decodeFile(imageList.get(3), mBigImageWidth, mBigImageHeight, "4");
            File imgFile3 = new File(fileDir3);
            RequestBody photoBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile3);
            MultipartBody.Part photo3 = MultipartBody.Part.createFormData("4", imgFile3.getName(), photoBody3);


            String smallPath0 = decodeFile(imageList.get(0), mSmallIamgeWidth, mSmallImaageHeight, "smallimage1");
            File sImgFile0 = new File(smallPath0);
            RequestBody SphotoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile0);
            MultipartBody.Part Sphoto0 = MultipartBody.Part.createFormData("smallimage1", sImgFile0.getName(), SphotoBody0);

            String smallPath1 = decodeFile(imageList.get(1), mSmallIamgeWidth, mSmallImaageHeight, "smallimage2");
            File sImgFile1 = new File(smallPath1);
            RequestBody SphotoBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile1);
            MultipartBody.Part Sphoto1 = MultipartBody.Part.createFormData("smallimage2", sImgFile1.getName(), SphotoBody1);

            String smallPath2 = decodeFile(imageList.get(2), mSmallIamgeWidth, mSmallImaageHeight, "smallimage3");
            File sImgFile2 = new File(smallPath2);
            RequestBody SphotoBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile2);
            MultipartBody.Part Sphoto2 = MultipartBody.Part.createFormData("smallimage3", sImgFile2.getName(), SphotoBody2);

            String smallPath3 = decodeFile(imageList.get(3), mSmallIamgeWidth, mSmallImaageHeight, "smallimage4");
            File sImgFile3 = new File(smallPath3);
            RequestBody SphotoBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile3);
            MultipartBody.Part Sphoto3 = MultipartBody.Part.createFormData("smallimage4", sImgFile3.getName(), SphotoBody3);

            Call<DealUploadPayLoadModelNew> call = uploadAPIs.uploadImageForFourImage(dealInfo, sizeList, photo0, photo1, photo2, photo3, Sphoto0, Sphoto1, Sphoto2, Sphoto3);
            call.enqueue(new retrofit2.Callback<DealUploadPayLoadModelNew>() {

                @Override
                public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {

                    progressDialog.dismiss();

                    if (response.isSuccessful()) {
                        Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("DealUploadActivity", "onResponse: withImage4 " + response.code() + " " + response.message());
                    }

                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                    Log.d("DealUploadActivity", "onResponse: withImage4 " + t.hashCode() + " " + t.getMessage());
                }
            });

        } else if (imageList.size() == 5) {
            String fileDir0 = decodeFile(imageList.get(0), mBigImageWidth, mBigImageHeight, "1");
            File imgFile0 = new File(fileDir0);
            RequestBody photoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile0);
            MultipartBody.Part photo0 = MultipartBody.Part.createFormData("1", imgFile0.getName(), photoBody0);

            String fileDir1 = decodeFile(imageList.get(1), mBigImageWidth, mBigImageHeight, "2");
            File imgFile1 = new File(fileDir1);
            RequestBody photoBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile1);
            MultipartBody.Part photo1 = MultipartBody.Part.createFormData("2", imgFile1.getName(), photoBody1);

            String fileDir2 = decodeFile(imageList.get(2), mBigImageWidth, mBigImageHeight, "3");
            File imgFile2 = new File(fileDir2);
            RequestBody photoBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile2);
            MultipartBody.Part photo2 = MultipartBody.Part.createFormData("3", imgFile2.getName(), photoBody2);

            String fileDir3 = decodeFile(imageList.get(3), mBigImageWidth, mBigImageHeight, "4");
            File imgFile3 = new File(fileDir3);
            RequestBody photoBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile3);
            MultipartBody.Part photo3 = MultipartBody.Part.createFormData("4", imgFile3.getName(), photoBody3);

            String fileDir4 = decodeFile(imageList.get(4), mBigImageWidth, mBigImageHeight, "5");
            File imgFile4 = new File(fileDir4);
            RequestBody photoBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile4);
            MultipartBody.Part photo4 = MultipartBody.Part.createFormData("5", imgFile4.getName(), photoBody4);


            String smallPath0 = decodeFile(imageList.get(0), mSmallIamgeWidth, mSmallImaageHeight, "smallimage1");
            File sImgFile0 = new File(smallPath0);
            RequestBody SphotoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile0);
            MultipartBody.Part Sphoto0 = MultipartBody.Part.createFormData("smallimage1", sImgFile0.getName(), SphotoBody0);

            String smallPath1 = decodeFile(imageList.get(1), mSmallIamgeWidth, mSmallImaageHeight, "smallimage2");
            File sImgFile1 = new File(smallPath1);
            RequestBody SphotoBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile1);
            MultipartBody.Part Sphoto1 = MultipartBody.Part.createFormData("smallimage2", sImgFile1.getName(), SphotoBody1);

            String smallPath2 = decodeFile(imageList.get(2), mSmallIamgeWidth, mSmallImaageHeight, "smallimage3");
            File sImgFile2 = new File(smallPath2);
            RequestBody SphotoBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile2);
            MultipartBody.Part Sphoto2 = MultipartBody.Part.createFormData("smallimage3", sImgFile2.getName(), SphotoBody2);

            String smallPath3 = decodeFile(imageList.get(3), mSmallIamgeWidth, mSmallImaageHeight, "smallimage4");
            File sImgFile3 = new File(smallPath3);
            RequestBody SphotoBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile3);
            MultipartBody.Part Sphoto3 = MultipartBody.Part.createFormData("smallimage4", sImgFile3.getName(), SphotoBody3);

            String smallPath4 = decodeFile(imageList.get(4), mSmallIamgeWidth, mSmallImaageHeight, "smallimage5");
            File sImgFile4 = new File(smallPath4);
            RequestBody SphotoBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile4);
            MultipartBody.Part Sphoto4 = MultipartBody.Part.createFormData("smallimage5", sImgFile4.getName(), SphotoBody4);

            Call<DealUploadPayLoadModelNew> call = uploadAPIs.uploadImageForFiveImage(dealInfo, sizeList, photo0, photo1, photo2, photo3, photo4, Sphoto0, Sphoto1, Sphoto2, Sphoto3, Sphoto4);
            call.enqueue(new retrofit2.Callback<DealUploadPayLoadModelNew>() {
                @Override
                public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {

                        Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                    } else {
                        Log.d("DealUploadActivity", "onResponse: withImage5 " + response.code() + " " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                    Log.d("DealUploadActivity", "onResponse: withImage5 " + t.hashCode() + " " + t.getMessage());
                }
            });

        }
        // Runs right after the request is queued, before any response or failure arrives, and also
        // when no branch above matched.
        reset();

    }


}
