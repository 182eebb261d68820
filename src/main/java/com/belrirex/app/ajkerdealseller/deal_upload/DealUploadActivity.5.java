package com.belrirex.app.ajkerdealseller.deal_upload;

import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealEditApiInterfaceNewAgain;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealImageSizeModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealInfo2;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes2;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModelNew;
import com.belrirex.app.ajkerdealseller.deal_upload.Sizes.SizeSelectFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_size_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dimension.DimensionFragment;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Activity that handles uploading and updating a deal.
 */
public class DealUploadActivity extends AppCompatActivity implements
         SizeSelectFragment.OnAddSizeListener, DimensionFragment.OnDimensionListener,
        Fragment_dialog_size_select.OnAddOnSize{

    /**
     * Static, so it outlives this activity. It is set to 1 after a successful upload and to 0
     * after a transport failure. A non-successful HTTP response leaves it unchanged.
     */
    public static int refreshCount;

    /**
     * Holds remote URLs (prefix "http") and local file paths in grid order.
     */
    List<String> imageList;
    /**
     * Target positions for replacement images. dealUpdate consumes them front-first and removes
     * each one it uses.
     */
    private List<Integer> positionNumList;
    /**
     * Filled by dealUpdate. Its size selects which upload endpoint is called.
     */
    private List<UpdateDealImageModel> updateDealImageModelList;

    /**
     * The four image dimensions are written only by the Firebase callback in getDealImageSizes.
     */
    private int mCatId, brandId, mSmallIamgeWidth, mSmallImaageHeight,
            mBigImageHeight, mBigImageWidth;

    private List<Sizes> sizesList;
    private List<Sizes2> sizesListEdit;
    private DealEditApiInterfaceNewAgain dealEditApiInterfaceAgain;

    private DatabaseReference mImageSizeDatabaseRef;

    /**
     * Loads the big and small image dimensions used when encoding uploads. The values arrive
     * asynchronously, so an upload started before this callback runs uses the previous values.
     */
    private void getDealImageSizes(){

        // The field is replaced by its own child, so the path is resolved relative to whatever
        // reference the field held when this is called.
        mImageSizeDatabaseRef = mImageSizeDatabaseRef.child("SellerAppFirebaseData").child("DealImageSize");

        // Reads the node once. Later changes in the database are not delivered to this listener.
        mImageSizeDatabaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // If the node is absent, the four dimensions keep the values they already hold.
                if (dataSnapshot.exists()){
                    DealImageSizeModel mDealImageSizeModel = dataSnapshot.getValue(DealImageSizeModel.class);
                    mBigImageHeight = mDealImageSizeModel.getBigImageHeight();
                    mBigImageWidth = mDealImageSizeModel.getBigImageWidth();
                    mSmallIamgeWidth = mDealImageSizeModel.getSmallImageWidth();
                    mSmallImaageHeight = mDealImageSizeModel.getSmallImageHeight();
                }
            }

            // On cancellation the dimensions are left unchanged.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Sends the deal info, the sizes JSON and every locally picked image to the endpoint that
     * matches how many new images there are. Only entries from updateDealImageModelList are
     * uploaded. Remote URLs in imageList are counted but not sent.
     */
    private void dealUpdate() {

        // Collect the newly picked (non-remote) images with the positions they replace
        for (int i = 0; i < imageList.size(); i++) {
            // Entries starting with "http" are skipped, so only local file paths go into
            // updateDealImageModelList.
            if (imageList.get(i).startsWith("http")) {

            } else {

                // Once positionNumList is empty, a local image is placed at its own 1-based grid
                // index. Example: a local path at index 2 becomes position 3.
                if (positionNumList.size() == 0) {

                    updateDealImageModelList.add(new UpdateDealImageModel((i + 1), imageList.get(i)));

                } else {
                    // Only the k == 0 pass does anything. It takes the head of positionNumList and
                    // removes it, so each local image uses up exactly one queued position in
                    // order. Example: positions [3, 5] and images ["http…", "/a", "/b"] give (3,
                    // "/a") and (5, "/b").
                    for (int k = 0; k < positionNumList.size(); k++) {
                        if (k == 0) {
                            updateDealImageModelList.add(new UpdateDealImageModel(positionNumList.get(k), imageList.get(i)));
                            positionNumList.remove(k);
                        }
                    }
                }


            }
        }

        // The dialog is dismissed only inside the request callbacks. Any path that does not
        // enqueue a request leaves it showing.
        progressDialog.show();


        // A fresh service is created from RetrofitClient on each call to this method.
        dealEditApiInterfaceAgain = RetrofitClient.getInstanceImage(DealUploadActivity.this).create(DealEditApiInterfaceNewAgain.class);


        String youtubeLinkText = mproduct_youtube.getText().toString();

        if (youtubeLinkText == null)
            youtubeLinkText = "";

        // Counts every grid entry, remote URLs and local paths alike, not only the images uploaded
        // here.
        int imageGridViewAdapterCount = imageList.size();

        //***Info API

        DealInfo2 mDealInfo = new DealInfo2(
                mProductTitle,
                mProductDescription,
                String.valueOf(mProductMarketPrice),
                String.valueOf(mProductMarketPrice),
                String.valueOf(mDealId4mUpload),
                String.valueOf(mCatId),
                String.valueOf(mSubCatId),
                String.valueOf(mSubSubCatId),
                String.valueOf(imageGridViewAdapterCount),
                String.valueOf(0),
                String.valueOf(mProfileId),
                String.valueOf(mProfileId),
                "",
                mSizes,
                mProductDescriptionEng,
                "",
                mProductQuantity,
                "0",
                String.valueOf(mComissionPercentage4mUpload),
                "4",
                String.valueOf(mDealTitleEng4mUpload),
                youtubeLinkText,
                mSessionManager.isVerifiedMerchant(),
                brandId
        );

        for (int i = 0; i < sizesList.size(); i++) {
            // This local shadows the mSizes field. The field has already been passed to DealInfo2
            // above, so this loop does not change it.
            Sizes2 mSizes;
            mSizes = new Sizes2(
                    sizesList.get(i).getDealId(),
                    sizesList.get(i).getSize(),
                    sizesList.get(i).getChest(),
                    sizesList.get(i).getLength(),
                    sizesList.get(i).getShoulder(),
                    sizesList.get(i).getColler(),
                    sizesList.get(i).getSleeve(),
                    sizesList.get(i).getDcLength(),
                    sizesList.get(i).getDcWidth(),
                    sizesList.get(i).getDcHeight(),
                    sizesList.get(i).getMeasurementSC(),
                    sizesList.get(i).getMeasurementDC()
            );
            // Appended after any entries already present. This method never clears the list.
            sizesListEdit.add(mSizes);
        }

        Gson gson = new Gson();
        // Serializes every entry currently in sizesListEdit. The loop above only appends to it.
        String sizesJson = gson.toJson(sizesListEdit);
        Timber.tag("DealUploadActivity").d("Sizes %s",sizesJson);

        // Despite the names, info carries the sizes JSON and sizes carries mFolderName4mUpload.
        // They are passed to every endpoint in this order.
        final RequestBody info = RequestBody.create(MediaType.parse("text/plain"), sizesJson);

        RequestBody sizes = RequestBody.create(MediaType.parse("text/plain"), mFolderName4mUpload);

        // Each entry becomes three parts: a big rendition named by its position, a small one named
        // "smallimage" plus the position, and a 90x80 one named "miniimage" plus the position.
        // Example: position 3 gives parts "3", "smallimage3" and "miniimage3". Only sizes 0 to 5
        // have a branch. With six or more entries no request is sent and the progress dialog stays
        // shown.
        if (updateDealImageModelList.size() == 1) {

            // Big and small renditions use the dimensions stored by getDealImageSizes. The mini
            // rendition is always 90x80. The fourth argument matches the part name, so each
            // rendition gets its own name.
            File file1 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part image_body_1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), file1.getName(), requestBody1);

            File file1Small = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1Small = RequestBody.create(MediaType.parse("multipart/form-data"), file1Small);
            MultipartBody.Part image_body_1Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(0).getPosition()), file1Small.getName(), requestBody1Small);


            // The mini rendition is fixed at 90 wide and 80 high for every image, whatever
            // Firebase returns.
            File file2 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            MultipartBody.Part image_body_2 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(0).getPosition(), file2.getName(), requestBody2);

            // Argument order for one image: big, small, then mini.
            dealEditApiInterfaceAgain.uploadImage(
                    mDealInfo, info, sizes,
                    image_body_1,image_body_1Small, image_body_2)
                    .enqueue(new Callback<DealUploadPayLoadModelNew>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {
                            progressDialog.dismiss();
                            // The dialog is already dismissed before the result is checked, so
                            // both outcomes leave it closed.
                            if (response.isSuccessful()) {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                                Timber.d("api_response_1 " + response);
                                refreshCount = 1;

                                // On success the screen closes through the normal back path after
                                // refreshCount is set.
                                onBackPressed();


                            } else {
                                // This shows the Call's string form, not the server's status or
                                // body.
                                String error = String.valueOf(call.toString());
                                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();

                            }
                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                            Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                            refreshCount = 0;
                            progressDialog.dismiss();
                        }
                    });
        } else if (updateDealImageModelList.size() == 2) {

            File file1 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part image_body_1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), file1.getName(), requestBody1);


            File file2 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            MultipartBody.Part image_body_2 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(1).getPosition()), file2.getName(), requestBody2);


            File file1Small = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1Small = RequestBody.create(MediaType.parse("multipart/form-data"), file1Small);
            MultipartBody.Part image_body_1Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(0).getPosition()), file1Small.getName(), requestBody1Small);

            File file2Small = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2Small = RequestBody.create(MediaType.parse("multipart/form-data"), file2Small);
            MultipartBody.Part image_body_2Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(1).getPosition()), file2Small.getName(), requestBody2Small);


            File file3 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
            MultipartBody.Part image_body_3 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(0).getPosition(), file3.getName(), requestBody3);

            File file4 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), file4);
            MultipartBody.Part image_body_4 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(1).getPosition(), file4.getName(), requestBody4);


            // Argument order for two images: both big renditions, then both small, then both mini,
            // each in list order.
            dealEditApiInterfaceAgain.uploadImageForTwoImage(
                    mDealInfo, info, sizes,
                    image_body_1, image_body_2,
                    image_body_1Small, image_body_2Small,
                    image_body_3, image_body_4)
                    .enqueue(new Callback<DealUploadPayLoadModelNew>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                                refreshCount = 1;
                                onBackPressed();
                            } else {
                                String error = String.valueOf(call.toString());
                                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                            }
                        }

                        // This branch resets refreshCount and closes the dialog but shows no
                        // message.
                        @Override
                        public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                            refreshCount = 0;
                            progressDialog.dismiss();
                        }
                    });
        }

        else if (updateDealImageModelList.size() == 3) {

            File file1 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part image_body_1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), file1.getName(), requestBody1);

            File file1Small = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1Small = RequestBody.create(MediaType.parse("multipart/form-data"), file1Small);
            MultipartBody.Part image_body_1Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(0).getPosition()), file1Small.getName(), requestBody1Small);

            File file2 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            MultipartBody.Part image_body_2 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(0).getPosition(), file2.getName(), requestBody2);


            File file3 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
            MultipartBody.Part image_body_3 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(1).getPosition()), file3.getName(), requestBody3);

            File file2Small = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2Small = RequestBody.create(MediaType.parse("multipart/form-data"), file2Small);
            MultipartBody.Part image_body_2Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(1).getPosition()), file2Small.getName(), requestBody2Small);

            File file3_1 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody3_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file3_1);
            MultipartBody.Part image_body_3_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(1).getPosition(), file3_1.getName(), requestBody3_1);

            File file4 = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), file4);
            MultipartBody.Part image_body_4 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(2).getPosition()), file4.getName(), requestBody4);


            File file3Small = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody3Small = RequestBody.create(MediaType.parse("multipart/form-data"), file3Small);
            MultipartBody.Part image_body_3Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(2).getPosition()), file3Small.getName(), requestBody3Small);

            File file4_1 = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody4_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file4_1);
            MultipartBody.Part image_body_4_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(2).getPosition(), file4_1.getName(), requestBody4_1);

            // The variable names here do not match their roles. image_body_1, image_body_3 and
            // image_body_4 are the big renditions of entries 0, 1 and 2. image_body_1Small to
            // image_body_3Small are the small ones. image_body_2, image_body_3_1 and
            // image_body_4_1 are the 90x80 ones.
            dealEditApiInterfaceAgain.uploadImageForThreeImage(
                    mDealInfo, info, sizes,
                    image_body_1, image_body_3, image_body_4,
                    image_body_1Small, image_body_2Small, image_body_3Small,
                    image_body_2, image_body_3_1, image_body_4_1)
                    .enqueue(new Callback<DealUploadPayLoadModelNew>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                                refreshCount = 1;
                                onBackPressed();
                            } else {
                                String error = String.valueOf(call.toString());
                                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                            Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                            refreshCount = 0;
                            progressDialog.dismiss();
                        }
                    });
        }

        else if (updateDealImageModelList.size() == 4) {

            File file1 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part image_body_1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), file1.getName(), requestBody1);

            File file2 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            MultipartBody.Part image_body_2 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(1).getPosition()), file2.getName(), requestBody2);

            File file3 = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
            MultipartBody.Part image_body_3 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(2).getPosition()), file3.getName(), requestBody3);

            File file4 = new File(decodeFile(updateDealImageModelList.get(3).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(3).getPosition())));
            RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), file4);
            MultipartBody.Part image_body_4 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(3).getPosition()), file4.getName(), requestBody4);

            File file1Small = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1Small = RequestBody.create(MediaType.parse("multipart/form-data"), file1Small);
            MultipartBody.Part image_body_1Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(0).getPosition()), file1Small.getName(), requestBody1Small);

            File file2Small = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2Small = RequestBody.create(MediaType.parse("multipart/form-data"), file2Small);
            MultipartBody.Part image_body_2Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(1).getPosition()), file2Small.getName(), requestBody2Small);

            File file3Small = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody3Small = RequestBody.create(MediaType.parse("multipart/form-data"), file3Small);
            MultipartBody.Part image_body_3Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(2).getPosition()), file3Small.getName(), requestBody3Small);

            File file4Small = new File(decodeFile(updateDealImageModelList.get(3).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(3).getPosition())));
            RequestBody requestBody4Small = RequestBody.create(MediaType.parse("multipart/form-data"), file4Small);
            MultipartBody.Part image_body_4Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(3).getPosition()), file4Small.getName(), requestBody4Small);

            File file1_1 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1_1);
            MultipartBody.Part image_body_1_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(0).getPosition(), file1_1.getName(), requestBody1_1);

            File file2_1 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file2_1);
            MultipartBody.Part image_body_2_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(1).getPosition(), file2_1.getName(), requestBody2_1);

            File file3_1 = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody3_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file3_1);
            MultipartBody.Part image_body_3_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(2).getPosition(), file3_1.getName(), requestBody3_1);

            File file4_1 = new File(decodeFile(updateDealImageModelList.get(3).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(3).getPosition())));
            RequestBody requestBody4_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file4_1);
            MultipartBody.Part image_body_4_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(3).getPosition(), file4_1.getName(), requestBody4_1);

            // Same grouping as the two-image call: four big, four small, four mini, in list order.
            dealEditApiInterfaceAgain.uploadImageForFourImage(
                    mDealInfo, info, sizes,
                    image_body_1, image_body_2, image_body_3, image_body_4,
                    image_body_1Small, image_body_2Small, image_body_3Small, image_body_4Small,
                    image_body_1_1, image_body_2_1, image_body_3_1, image_body_4_1
            ).enqueue(new Callback<DealUploadPayLoadModelNew>() {
                @Override
                public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                        refreshCount = 1;
                        onBackPressed();
                    } else {
                        String error = String.valueOf(call.toString());
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                    }
                }

                // As in the two-image branch, a transport failure here shows no message.
                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                    refreshCount = 0;
                    progressDialog.dismiss();
                }
            });
        }

        else if (updateDealImageModelList.size() == 5) {

            File file1 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part image_body_1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), file1.getName(), requestBody1);

            File file2 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            MultipartBody.Part image_body_2 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(1).getPosition()), file2.getName(), requestBody2);

            File file3 = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
            MultipartBody.Part image_body_3 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(2).getPosition()), file3.getName(), requestBody3);

            File file4 = new File(decodeFile(updateDealImageModelList.get(3).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(3).getPosition())));
            RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), file4);
            MultipartBody.Part image_body_4 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(3).getPosition()), file4.getName(), requestBody4);

            File file5 = new File(decodeFile(updateDealImageModelList.get(4).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(4).getPosition())));
            RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), file5);
            MultipartBody.Part image_body_5 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(4).getPosition()), file5.getName(), requestBody5);

            File file1Small = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1Small = RequestBody.create(MediaType.parse("multipart/form-data"), file1Small);
            MultipartBody.Part image_body_1Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(0).getPosition()), file1Small.getName(), requestBody1Small);

            File file2Small = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2Small = RequestBody.create(MediaType.parse("multipart/form-data"), file2Small);
            MultipartBody.Part image_body_2Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(1).getPosition()), file2Small.getName(), requestBody2Small);

            File file3Small = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody3Small = RequestBody.create(MediaType.parse("multipart/form-data"), file3Small);
            MultipartBody.Part image_body_3Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(2).getPosition()), file3Small.getName(), requestBody3Small);

            File file4Small = new File(decodeFile(updateDealImageModelList.get(3).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(3).getPosition())));
            RequestBody requestBody4Small = RequestBody.create(MediaType.parse("multipart/form-data"), file4Small);
            MultipartBody.Part image_body_4Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(3).getPosition()), file4Small.getName(), requestBody4Small);

            File file5Small = new File(decodeFile(updateDealImageModelList.get(4).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(4).getPosition())));
            RequestBody requestBody5Small = RequestBody.create(MediaType.parse("multipart/form-data"), file5Small);
            MultipartBody.Part image_body_5Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(4).getPosition()), file5Small.getName(), requestBody5Small);

            File file1_1 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1_1);
            MultipartBody.Part image_body_1_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(0).getPosition(), file1_1.getName(), requestBody1_1);

            File file2_1 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file2_1);
            MultipartBody.Part image_body_2_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(1).getPosition(), file2_1.getName(), requestBody2_1);

            File file3_1 = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody3_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file3_1);
            MultipartBody.Part image_body_3_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(2).getPosition(), file3_1.getName(), requestBody3_1);

            File file4_1 = new File(decodeFile(updateDealImageModelList.get(3).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(3).getPosition())));
            RequestBody requestBody4_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file4_1);
            MultipartBody.Part image_body_4_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(3).getPosition(), file4_1.getName(), requestBody4_1);

            File file5_1 = new File(decodeFile(updateDealImageModelList.get(4).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(4).getPosition())));
            RequestBody requestBody5_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file5_1);
            MultipartBody.Part image_body_5_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(4).getPosition(), file5_1.getName(), requestBody5_1);

            // Same grouping for five images: big, small, then mini, each in list order.
            dealEditApiInterfaceAgain.uploadImageForFiveImage(
                    mDealInfo, info, sizes,
                    image_body_1, image_body_2, image_body_3, image_body_4, image_body_5,
                    image_body_1Small, image_body_2Small, image_body_3Small, image_body_4Small, image_body_5Small,
                    image_body_1_1, image_body_2_1, image_body_3_1, image_body_4_1, image_body_5_1
            ).enqueue(new Callback<DealUploadPayLoadModelNew>() {
                @Override
                public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                        refreshCount = 1;
                        onBackPressed();
                    } else {
                        String error = String.valueOf(call.toString());
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                    refreshCount = 0;
                    progressDialog.dismiss();
                }
            });
        }

        else if (updateDealImageModelList.isEmpty()) {

            dealEditApiInterfaceAgain.uploadImageForNoImage(
                    mDealInfo, info, sizes
            ).enqueue(new Callback<DealUploadPayLoadModelNew>() {
                @Override
                public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // Exceptions from the toast or from closing the screen are printed and
                        // swallowed. refreshCount may already be 1 when one is thrown.
                        try {
                            Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                            refreshCount = 1;
                            onBackPressed();
                        } catch (Exception mE) {
                            mE.printStackTrace();
                        }

                    } else {
                        // Unlike the image branches, this shows the HTTP status code.
                        String error = String.valueOf(response.code());
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                    refreshCount = 0;
                    progressDialog.dismiss();
                }
            });
        }
    }

    private final String tag;
    /**
     * Static, so the values are shared by all instances and stay after this activity is gone.
     */
    public static int mSubCatId = 0, mSubSubCatId = 0;
    private int mDealId4mUpload, mComissionPercentage4mUpload, mProfileId;
    ProgressDialog progressDialog;
    private String mProductTitle, mProductMarketPrice;
    private String mProductDescription;
    private String mSizes;
    private String mProductDescriptionEng, mProductQuantity, mDealTitleEng4mUpload;
    private String mFolderName4mUpload;
    private SessionManager mSessionManager;
    private EditText mproduct_youtube;
}
