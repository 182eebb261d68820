package com.belrirex.app.ajkerdealseller.deal_upload;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealEditApiInterfaceNewAgain;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealInfo2;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes2;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModelNew;
import com.belrirex.app.ajkerdealseller.database.model.RealmImageList;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.database.model.SizeRealmlist;
import com.belrirex.app.ajkerdealseller.deal_upload.Sizes.SizeSelectFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_size_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dimension.DimensionFragment;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.google.gson.Gson;

import io.realm.Realm;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Saves a new deal to the local database, fills the edit form from stored values,
 * validates edited input, and submits an edited live deal to the server.
 */
public class DealUploadActivity extends AppCompatActivity implements SizeSelectFragment.OnAddSizeListener,
        DimensionFragment.OnDimensionListener, Fragment_dialog_size_select.OnAddOnSize {

    private final String tag;
    ProgressDialog progressDialog;
    List<String> imageList;
    private List<Integer> positionNumList;

    private Realm mRealmDataBase;
    private SessionManager mSessionManager;

    private SharedPreferences pref;
    /**
     * This field is static, so it is shared by every instance, and it is reloaded from preferences
     * at the start of each save.
     */
    private static int id;

    private EditText mProductDescriptionEtext;
    private EditText mProductTitleEditText;
    private EditText mTotalProductPriceEditText;
    private EditText mTotalProductPriceComissionEtxt;
    private EditText mProductQuantityEditText;
    private EditText mproduct_youtube;
    private EditText mProductDesEngEdt;
    private EditText mProductTitleEngEt;
    private int mProfileId;
    private String mYoutubeEmbeddedCode;
    private String mProductTitleEng;
    private String mProductDescriptionEng;
    private String mProductTitle;
    private String mProductDescription;
    private String mProductQuantity;
    private String mProductMarketPrice;
    private String mTotalProductPriceComission;
    private String mProductCode;
    private String mSizes;

    private DealEditApiInterfaceNewAgain dealEditApiInterfaceAgain;
    /*Data from Deal Edit*/

    private String mDealTitle4mUpload;
    private String mBulletDescription4mUpload;

    private String mBulletDescription4mUploadforLive;
    private double mDealPrice4mUpload;
    private int mDealId4mUpload;
    private int mCatId;
    public static int mSubCatId;
    public static int mSubSubCatId;
    private int mImageCount;
    private int mComissionPercentage4mUpload;
    private int mDealQuantity4mUpload;

    private String mDealTitleEng4mUpload;
    private int mColorId4mUpload;
    private String mSizes4mUpload;
    private String mFolderName4mUpload;

    private String mBulletDescriptionEng4mUpload;
    private String mBulletDescriptionEng4mUploadforLive;

    private List<Sizes> sizesList;
    private List<Sizes2> sizesListEdit;
    private int brandId;

    public static String colorName = "";

    public static String mColors = "0";
    private int comesFromEdit;

    public static int refreshCount;

    public static TextView ColorText, SizeDeal;
    public static TextView textViewSubNames;
    public static TextView textViewSubSubNames;
    private List<UpdateDealImageModel> updateDealImageModelList;

    /**
     * The local record id is read from the "realmDatabase" preferences, defaulting to 0. Every
     * createObject call must happen between beginTransaction and commitTransaction.
     */
    private void addDataToDatabase() {
        pref = getSharedPreferences("realmDatabase", MODE_PRIVATE);
        id = (pref.getInt("id", 0));

        mRealmDataBase.beginTransaction();
        SaveUploadDeal saveUploadDeal = mRealmDataBase.createObject(SaveUploadDeal.class);
        saveUploadDeal.setId(id);
        saveUploadDeal.setDealTitle(mProductTitle);
        saveUploadDeal.setBulletDescription(mProductDescription);
        // The regular price and the deal price both take the entered market price. The discount is
        // always "0".
        saveUploadDeal.setRegularPrice(mProductMarketPrice);
        saveUploadDeal.setDealPrice(mProductMarketPrice);
        saveUploadDeal.setDealDiscount("0");
        saveUploadDeal.setCategoryId(String.valueOf(mCatId));
        saveUploadDeal.setSubCategoryId(String.valueOf(mSubCatId));
        saveUploadDeal.setSubSubCategoryId(String.valueOf(mSubSubCatId));
        // The image count is taken from imageList, so it always matches the images added below.
        saveUploadDeal.setImageCount(String.valueOf(imageList.size()));
        saveUploadDeal.setCommissionPerCoupon("0");
        saveUploadDeal.setProfileID(String.valueOf(mProfileId));
        saveUploadDeal.setUserId(String.valueOf(mProfileId));
        saveUploadDeal.setSizes(mSizes);
        saveUploadDeal.setProductColor(mColors);
        saveUploadDeal.setProductCode(mProductCode);
        saveUploadDeal.setDealTitleEng(mProductTitleEng);
        saveUploadDeal.setBulletDescriptionEng(mProductDescriptionEng);
        saveUploadDeal.setDealKeywords(String.valueOf(-1));
        saveUploadDeal.setDealQtn(mProductQuantity);
        saveUploadDeal.setIsDealRestricted("1");
        saveUploadDeal.setCommissionPercent(mTotalProductPriceComission);
        saveUploadDeal.setColorName(colorName);
        saveUploadDeal.setSubCategoryName(textViewSubNames.getText().toString());
        saveUploadDeal.setSubSubCategoryName(textViewSubSubNames.getText().toString());
        saveUploadDeal.setDate(new Date());
        saveUploadDeal.setBrandId(brandId);
        saveUploadDeal.setYoutubeEmbeddedCode(mYoutubeEmbeddedCode);

        for (String ImageList : imageList) {
            RealmImageList mOBjRealmImageList = mRealmDataBase.createObject(RealmImageList.class);
            mOBjRealmImageList.setmSingleImageInRealm(ImageList);
            saveUploadDeal.getRealmImageList().add(mOBjRealmImageList);
        }

        for (Sizes sizes : sizesList) {
            SizeRealmlist sizeRealmlist = mRealmDataBase.createObject(SizeRealmlist.class);
            sizeRealmlist.setDealId(sizes.getDealId());
            sizeRealmlist.setSize(sizes.getSize());
            sizeRealmlist.setChest(sizes.getChest());
            sizeRealmlist.setLength(sizes.getLength());
            sizeRealmlist.setShoulder(sizes.getShoulder());
            sizeRealmlist.setColler(sizes.getColler());
            sizeRealmlist.setSleeve(sizes.getSleeve());

            sizeRealmlist.setDcLength(sizes.getDcLength());
            sizeRealmlist.setDcWidth(sizes.getDcWidth());
            sizeRealmlist.setDcHeight(sizes.getDcHeight());

            sizeRealmlist.setMeasurementSC(sizes.getMeasurementSC());
            sizeRealmlist.setMeasurementDC(sizes.getMeasurementDC());

            saveUploadDeal.getSizeRealmlists().add(sizeRealmlist);
        }

        mRealmDataBase.commitTransaction();

        // The id is advanced and persisted only after the commit returns, so the next saved deal
        // gets the next id.
        id++;
        saveDatabaseID(id);

        Toast.makeText(getApplicationContext(), "আপনি সফলভাবে ডিলটি সেভ করেছেন", 0).show();
        reset();

        // Both edit entry points return to the previous screen after saving. Otherwise the cleared
        // form stays open for another deal.
        if (comesFromEdit == 1 || comesFromEdit == 2) {
            onBackPressed();
        }
    }

    public void saveDatabaseID(int id) {
        pref = getSharedPreferences("realmDatabase", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("id", id);
        // commit() writes synchronously, so the new id is stored before the form is reset.
        editor.commit();
    }

    private void editDealUpload() {
        mProductTitleEditText.setText(String.valueOf(mDealTitle4mUpload));
        mProductQuantityEditText.setText(String.valueOf(mDealQuantity4mUpload));
        mTotalProductPriceEditText.setText(String.valueOf(mDealPrice4mUpload));
        mTotalProductPriceComissionEtxt.setText(String.valueOf(mComissionPercentage4mUpload));
        mproduct_youtube.setText(String.valueOf(mYoutubeEmbeddedCode));

        if (mBulletDescription4mUpload.length() > 0) {
            // This reverses the encoding done on save. The stored "a$ b" becomes "> a> b" for
            // editing, and saving strips the first two characters and turns "> " back into "$ ",
            // giving "a$ b" again.
            mBulletDescription4mUpload = "> " + mBulletDescription4mUpload;
            mBulletDescription4mUpload = mBulletDescription4mUpload.replace("$", ">");
        }

        mProductDescriptionEtext.setText(mBulletDescription4mUpload);

        // String.valueOf(null) yields "null", so this check treats a null English title like an
        // empty one.
        if ((String.valueOf(mDealTitleEng4mUpload).equals("null")) || (String.valueOf(mDealTitleEng4mUpload).equals(""))) {
            mProductTitleEngEt.setText("");
        } else mProductTitleEngEt.setText(String.valueOf(mDealTitleEng4mUpload));

        // A null English description shows as empty. An empty one takes the else branch and also
        // shows as empty, because the marker is added only when there is text.
        if ((String.valueOf(mBulletDescriptionEng4mUpload).equals("null"))) {
            mProductDesEngEdt.setText("");
        } else {

            if (mBulletDescriptionEng4mUpload.length() > 0) {
                mBulletDescriptionEng4mUpload = "> " + mBulletDescriptionEng4mUpload;
                mBulletDescriptionEng4mUpload = mBulletDescriptionEng4mUpload.replace("$", ">");
            }

            mProductDesEngEdt.setText(mBulletDescriptionEng4mUpload);
        }

        // A colour id of -1 leaves ColorText as it is. Ids without a case get the generic label.
        if (!String.valueOf(mColorId4mUpload).equals("-1")) {
            switch (mColorId4mUpload) {
                case 1:
                    ColorText.setText(" মোটাসোটা কাঠ রঙ নির্বাচন করেছেন");
                    break;

                case 6:
                    ColorText.setText(" হলুদ রঙ নির্বাচন করেছেন");
                    break;

                case 7:
                    ColorText.setText(" নীল রঙ নির্বাচন করেছেন");
                    break;

                case 8:
                    ColorText.setText(" সাদা রঙ নির্বাচন করেছেন");
                    break;

                case 9:
                    ColorText.setText(" কালো রঙ নির্বাচন করেছেন");
                    break;

                case 10:
                    ColorText.setText(" কমলা রঙ নির্বাচন করেছেন");
                    break;

                case 11:
                    ColorText.setText(" সবুজ রঙ নির্বাচন করেছেন");
                    break;

                case 12:
                    ColorText.setText(" লাল রঙ নির্বাচন করেছেন");
                    break;

                case 13:
                    ColorText.setText(" জিন ব্রাউন রঙ নির্বাচন করেছেন");
                    break;

                case 14:
                    ColorText.setText(" নেভী ব্লু রঙ নির্বাচন করেছেন");
                    break;

                default:
                    ColorText.setText(" রঙ নির্বাচন করেছেন ");
                    break;
            }
        }

        // Only an empty size string keeps the current mSizes and size label.
        if (!String.valueOf(mSizes4mUpload).equals("")) {
            mSizes = mSizes4mUpload;
            SizeDeal.setText("সাইজ - " + mSizes4mUpload);
        }

    }

    private void saveEditDealUpload() {
        mProductTitle = mProductTitleEditText.getText().toString().trim();

        if (mProductTitle.equals("") || mProductTitle.isEmpty()) {
            Toast.makeText(this, "পণ্যের নাম লিখুন", Toast.LENGTH_SHORT).show();

            return;
        }

        mProductQuantity = mProductQuantityEditText.getText().toString();

        // Only empty text or exactly "0" is rejected here.
        if (mProductQuantity.equals("") || mProductQuantity.equals("0")) {
            Toast.makeText(this, "পণ্যের সঠিক পরিমাণ লিখুন", Toast.LENGTH_SHORT).show();

            return;
        }

        mProductMarketPrice = mTotalProductPriceEditText.getText().toString();

        if (mProductMarketPrice.equals("")) {

            Toast.makeText(this, "পণ্যের মূল্য লিখুন", Toast.LENGTH_SHORT).show();

            return;
        }

        mProductDescription = mProductDescriptionEtext.getText().toString().trim();

        // Strip the leading "> " bullet marker and store bullets as "$ "
        if(mProductDescription.length() > 2){
            mProductDescription = mProductDescription.substring(2);
            mProductDescription = mProductDescription.replace("> ","$ ");
            Timber.tag("DealUploadActivity").d("mProductDescription %s",mProductDescription);
        }else {
            mProductDescription="";
        }

        if (mProductDescription.equals("") || mProductDescription.isEmpty()) {
            Toast.makeText(this, "পণ্যের বিবরণ লিখুন", Toast.LENGTH_SHORT).show();

            return;
        }

        mDealTitleEng4mUpload = mProductTitleEngEt.getText().toString().trim();

        if (mDealTitleEng4mUpload.equals("")) {
            Toast.makeText(getApplicationContext(), "পণ্যের নাম লিখুন (ইংরেজীতে)", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only ASCII letters, digits and the listed symbols are allowed, so a title typed in
        // Bangla script fails here even though it is not empty.
        if (!mDealTitleEng4mUpload.matches("^[a-zA-Z0-9_.,!@'-'\\\\n$> ]+$")) {
            Toast.makeText(getApplicationContext(), "পণ্যের নাম লিখুন (ইংরেজীতে)", Toast.LENGTH_SHORT).show();
            return;
        }

        mProductDescriptionEng = mProductDesEngEdt.getText().toString().trim();
        Timber.tag("DealUploadActivity").d("mProductDescriptionEng\n%s", mProductDescriptionEng);

        // The English description is optional: empty text passes. Otherwise it is checked before
        // the "> " marker is stripped, so the pattern must allow '>' and '$'.
        if (mProductDescriptionEng.matches("^[\\w\\-(\\r\\n|\\r|\\t|\\n):.,!@$> ]+$") || mProductDescriptionEng.isEmpty()) {

        } else {
            Toast.makeText(this, "পণ্যের বিবরণ লিখুন (ইংরেজীতে)", Toast.LENGTH_SHORT).show();
            Log.d("DealUploadTag", "mProductDescriptionEng edit regex error");
            return;
        }

        if(mProductDescriptionEng.length() > 2){
            // The English description is stripped the same way as the Bangla one, but text of two
            // characters or fewer is kept as typed rather than cleared.
            mProductDescriptionEng = mProductDescriptionEng.substring(2,mProductDescriptionEng.length());
            mProductDescriptionEng = mProductDescriptionEng.replace("> ","$ ");
        }

        // dealUpdate runs only after every check above has passed. Each failed check shows a toast
        // and returns.
        dealUpdate();
    }

    private void editLiveDeal() {
        mProductMarketPrice = mTotalProductPriceEditText.getText().toString();

        if (mProductMarketPrice.equals("")) {
            Toast.makeText(this, "পণ্যের মূল্য লিখুন", Toast.LENGTH_SHORT).show();

            return;
        }


        // Newly picked (non-http) images take the freed positions first, else their own index
        for (int i = 0; i < imageList.size(); i++) {
            // Only entries not starting with "http" count as newly picked images. Images already
            // on the server are skipped.
            if (!imageList.get(i).startsWith("http")) {
                if (positionNumList.size() != 0) {
                    for (int p = 0; p < positionNumList.size(); p++) {
                        if (p == 0) {
                            updateDealImageModelList.add(new UpdateDealImageModel(positionNumList.get(p), imageList.get(i)));
                            positionNumList.remove(p);
                        }
                    }
                } else {
                    updateDealImageModelList.add(new UpdateDealImageModel(i + 1, imageList.get(i)));
                }
            }
        }
        // The dialog is dismissed in both onResponse and onFailure, so every path of the request
        // closes it.
        progressDialog.show();

        String youtubeEmbeddedCode = mproduct_youtube.getText().toString();
        if (youtubeEmbeddedCode == null) {
            youtubeEmbeddedCode = "";
        }

        // Only the price and the YouTube code come from the form here. The title, descriptions,
        // quantity and commission are the values loaded for the deal. The regular price and the
        // deal price are both set to the entered price.
        DealInfo2 dealInfo = new DealInfo2(mDealTitle4mUpload, mBulletDescription4mUploadforLive, String.valueOf(mProductMarketPrice), String.valueOf(mProductMarketPrice),
                String.valueOf(mDealId4mUpload), String.valueOf(mCatId), String.valueOf(mSubCatId), String.valueOf(mSubSubCatId), String.valueOf(mImageCount),
                String.valueOf(0), String.valueOf(mProfileId), String.valueOf(mProfileId), "", mSizes, mBulletDescriptionEng4mUploadforLive, "",
                String.valueOf(mDealQuantity4mUpload), "0", String.valueOf(mComissionPercentage4mUpload), "4",
                String.valueOf(mDealTitleEng4mUpload), youtubeEmbeddedCode, mSessionManager.isVerifiedMerchant(), brandId);

        Timber.tag("DealUploadActivity").d("DealInfo2 %s", dealInfo.toString());


        // Each Sizes entry is copied field by field into Sizes2 for serialization.
        for (int i = 0; i < sizesList.size(); i++) {
            sizesListEdit.add(new Sizes2(sizesList.get(i).getDealId(), sizesList.get(i).getSize(),
                    sizesList.get(i).getChest(), sizesList.get(i).getLength(), sizesList.get(i).getShoulder(), sizesList.get(i).getColler(), sizesList.get(i).getSleeve(),
                    sizesList.get(i).getDcLength(), sizesList.get(i).getDcWidth(), sizesList.get(i).getDcHeight(),
                    sizesList.get(i).getMeasurementSC(), sizesList.get(i).getMeasurementDC()));
        }

        // The sizes are sent as a JSON array in a text/plain part rather than as a JSON body.
        String sizeInfo = new Gson().toJson(sizesListEdit);

        RequestBody reqBodySizeList = RequestBody.create(MediaType.parse("text/plain"), sizeInfo);
        RequestBody reqBodyFolderName = RequestBody.create(MediaType.parse("text/plain"), mFolderName4mUpload);

        dealEditApiInterfaceAgain = RetrofitClient.getInstanceImage(this).create(DealEditApiInterfaceNewAgain.class);
        dealEditApiInterfaceAgain.uploadImageForNoImage(dealInfo, reqBodySizeList, reqBodyFolderName).enqueue(new Callback<DealUploadPayLoadModelNew>() {
            @Override
            public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Timber.d("api_response " + response);
                    try {
                        Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                        // refreshCount is set to 1 only after a successful edit and to 0 after a
                        // network failure. A non-2xx response leaves it unchanged.
                        refreshCount = 1;
                        onBackPressed();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a non-2xx response only the HTTP status code is shown, and the screen
                    // stays open so the seller can retry.
                    Toast.makeText(getApplicationContext(), String.valueOf(response.code()), Toast.LENGTH_LONG).show();
                    Log.d("DealUploadActivity", "onResponse:Deal Edit " + response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                Log.d("DealUploadActivity", "onResponse:Deal Edit " + t.hashCode() + " " + t.getMessage());
                refreshCount = 0;
                progressDialog.dismiss();
            }
        });

    }
}
