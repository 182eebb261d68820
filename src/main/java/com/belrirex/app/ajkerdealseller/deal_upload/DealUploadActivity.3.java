package com.belrirex.app.ajkerdealseller.deal_upload;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealEditApiInterfaceNew;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadHeading;
import com.belrirex.app.ajkerdealseller.database.model.RealmImageList;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.database.model.SizeRealmlist;
import com.belrirex.app.ajkerdealseller.deal_upload.Sizes.SizeSelectFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_size_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dimension.DimensionFragment;

import io.realm.Realm;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Screen where a seller enters a deal's titles, descriptions, quantity, price, images and sizes,
 * and saves it as a local Realm draft or sends it on. It also receives the callbacks from the size
 * and dimension fragments.
 */
public class DealUploadActivity extends AppCompatActivity implements SizeSelectFragment.OnAddSizeListener, DimensionFragment.OnDimensionListener, Fragment_dialog_size_select.OnAddOnSize {

    private final String tag;
    private String mProductTitleEng;
    private String mProductDescriptionEng;
    private String mProductTitle, mDealTitleEng4mUpload;
    private String mProductDescription;
    private String mProductCode, mYoutubeEmbeddedCode;
    private String mProductQuantity;
    private String mProductMarketPrice;
    private String mTotalProductPriceComission;
    private String mSizes;
    private int mProfileId, mDatabaseId, brandId, comesFromEdit;
    //"0" means no color selected yet
    public static String mColors = "0", colorName = "";
    //For live update status purpose- save upload deal
    private boolean isLive;

    List<String> imageList;
    private EditText mProductTitleEditText, mProductDescriptionEtext, mProductQuantityEditText,
            mTotalProductPriceEditText, mproduct_youtube, mProductDesEngEdt, mProductTitleEngEt, mProductCodeEditText;
    private Realm mRealmDataBase;

    private List<Sizes> sizesList;

    private DealEditApiInterfaceNew dealHeadingEditApiInterface;


    /**
     * Checks the English title locally, then asks the server whether another deal already uses it.
     * comesFrom picks what runs next: 3 edits (live or saved), 2 calls getDealUploadData, and 1
     * saves a local draft. Other values do nothing.
     */
    public void dealUploadHeadingCheck(int comesFrom){
        dealHeadingEditApiInterface = RetrofitClient.getInstance(this).create(DealEditApiInterfaceNew.class);

        mDealTitleEng4mUpload = mProductTitleEngEt.getText().toString().trim();

        // The title must be non-empty and made only of letters, digits and the few symbols in this
        // class. The pattern here is escaped differently from the ones in
        // getUploadDealForDataBase.
        if(mDealTitleEng4mUpload.equals("") || !mDealTitleEng4mUpload.matches("^[a-zA-Z0-9_.,!@'-'\\\\n$> ]+$")){
            Toast.makeText(getApplicationContext(), "পণ্যের নাম লিখুন (ইংরেজীতে)",
                    Toast.LENGTH_SHORT).show();
        }else{

            DealUploadHeading mDealUploadHeading = new DealUploadHeading(mDealTitleEng4mUpload);
            dealHeadingEditApiInterface.dealUploadHeading(mDealUploadHeading)
                    .enqueue(new Callback<DealUploadHeading>() {
                        @Override
                        public void onResponse(Call<DealUploadHeading> call, Response<DealUploadHeading> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                int getIsChecked = response.body().getIsChecked();
                                // 0 means the title is free and 1 means it is taken. Any other
                                // value, an unsuccessful response or an empty body shows nothing
                                // to the user.
                                if(getIsChecked == 0){

                                    if(comesFrom == 3){
                                        if (isLive) {
                                            editLiveDeal();
                                        } else {
                                            saveEditDealUpload();
                                        }
                                    }else if(comesFrom == 2){
                                        getDealUploadData();
                                    }else if(comesFrom == 1) {
                                        getUploadDealForDataBase();
                                    }
                                }else if(getIsChecked == 1){
                                    Toast.makeText(getApplicationContext(), "এই ইংরেজি টাইটেল অন্য কোন ডিলে ব্যবহৃত হয়েছে। অনুগ্রহ করে টাইটেল পরিবর্তন করে আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DealUploadHeading> call, Throwable t) {
                            // A network failure is only logged, so the user gets no message and no
                            // save happens.
                            Log.e("DealUploadActivity", "onFailure: "+t);
                        }
                    });
        }
    }

    //set description format
    private void textChangeListener() {
        // Keeps each description line prefixed with "> ". Every setText inside these watchers
        // fires them again, so each branch must leave text that no longer meets its own condition,
        // or the calls would loop.
        mProductDescriptionEtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Timber.tag("DealUploadActivity").d("CharSequence %s start %d before %d", charSequence, start, before);
                String inputCharSequence = charSequence.toString();
                if (inputCharSequence.length() > 0) {
                    char currentCharAt = inputCharSequence.charAt(inputCharSequence.length() - 1);
                    // When Enter is pressed, "> " is appended so the new line starts as a bullet.
                    // The text then ends in a space, not a newline, so the nested call stops.
                    if (currentCharAt == '\n') {
                        mProductDescriptionEtext.setText(mProductDescriptionEtext.getText().toString() + "> ");
                        mProductDescriptionEtext.setSelection(mProductDescriptionEtext.getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable charsequences) {
                String s = charsequences.toString();
                // When the user deletes the space of an empty bullet, the stray '>' and the
                // newline before it are dropped. For example, "> a\n>" becomes "> a".
                if (s.length() > 1 && s.charAt(s.length() - 1) == '>') {
                    s = s.substring(0, s.length() - 2);
                    mProductDescriptionEtext.setText(s);
                    mProductDescriptionEtext.setSelection((s.length()));
                } else if (s.length() == 1 && s.charAt(s.length() - 1) != '>') {
                    s = "> " + s;
                    mProductDescriptionEtext.setText(s);
                    mProductDescriptionEtext.setSelection(mProductDescriptionEtext.getText().length());
                } else if (s.length() > 0 && s.charAt(0) != '>') {
                    s = "> " + s;
                    s = s.replaceAll("\n", "\n> ");
                    mProductDescriptionEtext.setText(s);
                    mProductDescriptionEtext.setSelection(mProductDescriptionEtext.getText().length());
                }
            }
        });

        //mProductDesEngEdt addTextChangedListener
        mProductDesEngEdt.addTextChangedListener(new TextWatcher() {
            // Same bullet rules as the Bangla description above.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String inputCharSequence = charSequence.toString();
                if (inputCharSequence.length() > 0) {
                    char currentCharAt = inputCharSequence.charAt(inputCharSequence.length() - 1);
                    if (currentCharAt == '\n') {
                        mProductDesEngEdt.setText(mProductDesEngEdt.getText().toString() + "> ");
                        mProductDesEngEdt.setSelection(mProductDesEngEdt.getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable mProductDesEngEdtEngmUpload) {
                String s = mProductDesEngEdtEngmUpload.toString();
                if (s.length() > 1 && s.charAt(s.length() - 1) == '>') {
                    s = s.substring(0, s.length() - 2);
                    mProductDesEngEdt.setText(s);
                    mProductDesEngEdt.setSelection((s.length()));
                } else if (s.length() == 1 && s.charAt(s.length() - 1) != '>') {
                    s = "> " + s;
                    mProductDesEngEdt.setText(s);
                    mProductDesEngEdt.setSelection(mProductDesEngEdt.getText().length());
                } else if (s.length() > 0 && s.charAt(0) != '>') {
                    s = "> " + s;
                    s = s.replaceAll("\n", "\n> ");
                    mProductDesEngEdt.setText(s);
                    mProductDesEngEdt.setSelection(mProductDesEngEdt.getText().length());
                }
            }
        });

        //mProductTitleEditText addtextchangerListener
        mProductTitleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String mString = charSequence.toString();
                if (mString.length() > 0) {
                    char currentCharAt = mString.charAt(mString.length() - 1);
                    // Titles are single-line. Any newline removes every line break and puts the
                    // cursor at the end.
                    if (currentCharAt == '\n') {
                        String modString = mString.replace("\n", "");
                        mProductTitleEditText.setText(modString);
                        mProductTitleEditText.setSelection(mProductTitleEditText.getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //mProductTitleEngEt addTextChangedListener
        mProductTitleEngEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String mString = charSequence.toString();
                if (mString.length() > 0) {
                    char currentCharAt = mString.charAt(mString.length() - 1);
                    if (currentCharAt == '\n') {
                        String modString = mString.replace("\n", "");
                        mProductTitleEngEt.setText(modString);
                        mProductTitleEngEt.setSelection(mProductTitleEngEt.getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    //upload deal data for dataBase
    private void getUploadDealForDataBase() {
        //Taking Data From Set Upload Layout
        mProductTitle = mProductTitleEditText.getText().toString().trim();
        mYoutubeEmbeddedCode = mproduct_youtube.getText().toString().trim();
        // The checks run in this order, and the first one that fails shows its toast and stops the
        // save.
        if (!mProductTitle.equals("")) {

                mProductQuantity = mProductQuantityEditText.getText().toString();
                // This is a plain string compare, so only an empty field and exactly "0" are
                // rejected.
                if (!mProductQuantity.equals("") && !mProductQuantity.equals("0")) {
                    mProductMarketPrice = mTotalProductPriceEditText.getText().toString();
                    if (!mProductMarketPrice.equals("")) {
                        mProductDescription = mProductDescriptionEtext.getText().toString().trim();

                        // The first two characters are the leading "> " the watcher adds. The
                        // remaining "> " markers are stored as "$ ". For example, "> red\n>
                        // cotton" is stored as "red\n$ cotton". Two characters or fewer count as
                        // no description.
                        if (mProductDescription.length() > 2) {
                            mProductDescription = mProductDescription.substring(2, mProductDescription.length());
                            mProductDescription = mProductDescription.replace("> ", "$ ");
                        } else {
                            mProductDescription = "";
                        }
                        if (!mProductDescription.equals("")) {

                                mProductTitleEng = mProductTitleEngEt.getText().toString().trim();

                                if (mProductTitleEng.equals("") || !mProductTitleEng.matches("^[a-zA-Z0-9_.,!@'-'\n$> ]+$")) {
                                    Toast.makeText(getApplicationContext(), "পণ্যের নাম লিখুন (ইংরেজীতে)",
                                            Toast.LENGTH_SHORT).show();

                                    Log.d("DealUploadTag", "mProductTitleEng regex error");
                                } else {
                                    mProductDescriptionEng = mProductDesEngEdt.getText().toString().trim();
                                    if (mProductDescriptionEng.length() > 2) {
                                        mProductDescriptionEng = mProductDescriptionEng.substring(2);
                                        mProductDescriptionEng = mProductDescriptionEng.replace("> ", "$ ");
                                    } else {
                                        mProductDescriptionEng = "";
                                    }
                                    // The English description is optional. It is checked only when
                                    // something is left after removing the prefix.
                                    if (!mProductDescriptionEng.matches("^[a-zA-Z0-9_.,!@'-'\n$> ]+$") && !mProductDescriptionEng.isEmpty()) {
                                        Toast.makeText(DealUploadActivity.this, "পণ্যের বিবরণ লিখুন (ইংরেজীতে)",
                                                Toast.LENGTH_SHORT).show();

                                    } else {
                                        if (imageList.isEmpty())
                                        {
                                            Toast.makeText(getApplicationContext(), "পণ্যের ছবি নির্বাচন করুন",
                                                    Toast.LENGTH_LONG).show();
                                        } else {
                                            if (mProfileId != 0) {
                                                //get Product Code
                                                mProductCode = mProductCodeEditText.getText().toString();
                                                mProductCodeEditText.getText().clear();
                                                imageUpload4rDataBase();

                                            } else {
                                                Toast.makeText(getApplicationContext(), "You are not logged in", Toast.LENGTH_LONG).show();
                                            }

                                        }
                                    }
                                }

                        } else {
                            Toast.makeText(getApplicationContext(), "পণ্যের বিবরণ লিখুন",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "পণ্যের মূল্য লিখুন",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "পণ্যের সঠিক পরিমাণ লিখুন",
                            Toast.LENGTH_SHORT).show();
                }
        } else {
            Toast.makeText(getApplicationContext(), "পণ্যের নাম লিখুন",
                    Toast.LENGTH_SHORT).show();
        }
    }

    //Asks for confirmation, then saves the deal as a draft
    private void imageUpload4rDataBase() {
        new AlertDialog.Builder(DealUploadActivity.this)

                // Set Dialog Title
                .setTitle(" নিশ্চিত করুন ")

                // Set Dialog Message
                .setMessage(" আপনি কি ডিলটি ড্রাফট হিসবে সেভ করতে চান  ?")

                // Set Icon
                .setIcon(android.R.drawable.ic_dialog_alert)

                // Set Positive Button
                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (comesFromEdit != 2) {
                            addDataToDatabase();
                        }
                        if (comesFromEdit == 2) {
                            updateDataBase(mDatabaseId);
                        }
                    }
                })
                // Set Negative Button
                .setNegativeButton("না ", null).show();
    }

/**
 * A SaveUploadDeal with this id must exist, because findFirst returns null otherwise and the first
 * setter would throw.
 */
private void updateDataBase(final int mUpdateDatabaseId) {
    mRealmDataBase.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
            // This removes every stored size row in the Realm, not just this draft's. The draft's
            // size list is therefore empty before it is rebuilt below, so sizes are not
            // duplicated.
            realm.where(SizeRealmlist.class).findAll().deleteAllFromRealm();
        }
    });
    mRealmDataBase.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
            SaveUploadDeal mSaveUploadDeals = realm.where(SaveUploadDeal.class).equalTo("id", mUpdateDatabaseId).findFirst();
            mSaveUploadDeals.setDealTitle(mProductTitle);
            mSaveUploadDeals.setDealQtn(mProductQuantity);
            mSaveUploadDeals.setDealPrice(mProductMarketPrice);
            mSaveUploadDeals.setCommissionPercent(mTotalProductPriceComission);
            mSaveUploadDeals.setBulletDescription(mProductDescription);
            mSaveUploadDeals.setSizes(mSizes);
            mSaveUploadDeals.setDate(new Date());
            mSaveUploadDeals.setProductColor(mColors);
            mSaveUploadDeals.setColorName(colorName);
            // The image links are replaced with the current imageList, so images removed on screen
            // drop out of the draft.
            mSaveUploadDeals.getRealmImageList().clear();
            mSaveUploadDeals.setBrandId(brandId);
            mSaveUploadDeals.setYoutubeEmbeddedCode(mYoutubeEmbeddedCode);
            for (String uploadListModel : imageList) {
                RealmImageList mImageUrlList = mRealmDataBase.createObject(RealmImageList.class);
                mImageUrlList.setmSingleImageInRealm(uploadListModel);
                mSaveUploadDeals.getRealmImageList().add(mImageUrlList);
            }

            //Save sizeRealmList to realm database
            for(Sizes mRealmSize : sizesList){
                SizeRealmlist mSizeRealmlist = mRealmDataBase.createObject(SizeRealmlist.class);
                mSizeRealmlist.setDealId(mRealmSize.getDealId());
                mSizeRealmlist.setSize(mRealmSize.getSize());
                mSizeRealmlist.setChest(mRealmSize.getChest());
                mSizeRealmlist.setLength(mRealmSize.getLength());
                mSizeRealmlist.setShoulder(mRealmSize.getShoulder());
                mSizeRealmlist.setColler(mRealmSize.getColler());
                mSizeRealmlist.setSleeve(mRealmSize.getSleeve());
                mSizeRealmlist.setDcLength(mRealmSize.getDcLength());
                mSizeRealmlist.setDcWidth(mRealmSize.getDcWidth());
                mSizeRealmlist.setDcHeight(mRealmSize.getDcHeight());
                mSizeRealmlist.setMeasurementSC(mRealmSize.getMeasurementSC());
                mSizeRealmlist.setMeasurementDC(mRealmSize.getMeasurementDC());
                mSaveUploadDeals.getSizeRealmlists().add(mSizeRealmlist);
            }

            mSaveUploadDeals.setDealTitleEng(mProductTitleEng);
            mSaveUploadDeals.setBulletDescriptionEng(mProductDescriptionEng);
        }
    });
    // Fields are reset only after both transactions have committed. Leaving the screen happens
    // only for the edit modes 1 and 2.
    reset();
    if (comesFromEdit == 1 || comesFromEdit == 2) {
        onBackPressed();
    }
}
}
