package com.belrirex.app.ajkerdealseller.deal_upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.InterfaceTrackingLog;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes2;
import com.belrirex.app.ajkerdealseller.apiclient.models.brand.BrandModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.subSubCategory;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.deal_upload.Sizes.SizeSelectFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_Sub_Cat;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_color_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_size_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_sub_sub;
import com.belrirex.app.ajkerdealseller.deal_upload.dimension.DimensionFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.permission.PermissionsChecker;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.belrirex.app.android.brand_selection.BrandSelectionFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for creating a deal, saving it as a Realm draft, and editing either a draft or an
 * uploaded deal. It receives size, dimension and size-list results through the listener interfaces
 * it implements.
 */
public class DealUploadActivity extends AppCompatActivity implements SizeSelectFragment.OnAddSizeListener, DimensionFragment.OnDimensionListener, Fragment_dialog_size_select.OnAddOnSize
{
    private final String tag;

    private RelativeLayout mLinerLayout;
    RelativeLayout mRelativeLayoutColorSelect, mReactiveSize;

    private int mCatId;
    private String mCategoryBng4mUpload;
    PermissionsChecker checker;
    private SessionManager mSessionManager;
    private int mProfileId;
    private FirebaseDatabase mFirebaseDatabase;
    private DatabaseReference mDatabaseReference;
    /**
     * Static, so the value outlives this activity. "0" means no colour is chosen. A new screen
     * starts with whatever the last one left unless a draft or uploaded deal sets it again.
     */
    public static String  mColors = "0";
    private SharedPreferences mMerchantID;
    //realm database
    private static int id;
    private int mDatabaseId;
    private Realm mRealmDataBase;
    private ScrollView scroll;

    //firebase database
    private DatabaseReference mImageSizeDatabaseRef;

    private CardView additionalInfoCard;



    //other necessary data
    private int mProfileId4mUpload;
    private String mFolderName4mUpload;
    private int mComissionPercentage4mUpload;
    private int mImageCount;
    private String mSizes4mUpload;
    private int mColorId4mUpload;
    private String mBulletDescription4mUpload,mBulletDescription4mUploadforLive;
    private int mDealQuantity4mUpload;
    private double mDealPrice4mUpload, mRegularPrice4mUpload;
    private String mDealTitleEng4mUpload, mBulletDescriptionEng4mUpload,mBulletDescriptionEng4mUploadforLive;
    private int mDealId4mUpload;
    private String mDealTitle4mUpload;

    private Button mSaveDealBtn, mImageUploadBtn;
    private Button mEdit4mUploadDeal;
    /**
     * Static views hold references to this activity's layout until another instance replaces them.
     */
    public static  TextView SizeDeal, ColorText,textViewSubNames,textViewSubSubNames;


    //    TextView
    private TextView mBelriRexPriceTv, mCmissionBelriRexTv;
    private EditText mTotalProductPriceComissionEtxt, mproduct_youtube;
    private LinearLayout brandSelectionButton,dimensionChartBtn, sizeChartBtn;
    private LinearLayout mLinearLayout4SaveAndUpload, mLinearLayout4EditDeal,moreImageUploadLayout;
    private EditText mProductDescriptionEtext,
            mTotalProductPriceEditText,
            mProductTitleEditText,
            mProductQuantityEditText,
            mProductServiceEditText,
            mProductMarketPriceEt,
            mDiscountpriceEt,
            mProductTitleEngEt,
            mProductDesEngEdt,
            mProductCodeEditText,
            mPercentageComissionEt;

    private Button mSubmitDealUpload;
    private List<SubAndSubSubModel> arraylistForAllSubAndSubSub;
    /**
     * Static, so the category ids survive into later instances and can be read without an activity
     * reference.
     */
    public static int mSubCatId, mSubSubCatId;
    private String mSubCatName, mSubSubCatName,mYoutubeEmbeddedCode;
    private String mProductTitleEng, mProductDescriptionEng;


    private InterfaceTrackingLog interfaceTrackingLog;
    ProgressDialog progressDialog;
    private List<Sizes> sizesList;
    private List<Sizes2> sizesListEdit;
    private boolean isLive;


    private int comesFromEdit;
    private int mTrackID4mUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_upload);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mImageSizeDatabaseRef = mFirebaseDatabase.getReference(getResources().getString(R.string.app_name));
        mDatabaseReference = mFirebaseDatabase.getReference("SellerLoginLogout");
        // A missing merchantId is sent as "0".
        mMerchantID = getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);
        int value = mMerchantID.getInt("merchantId", 0);
        senseLoginData(String.valueOf(value));


        mSessionManager=new SessionManager(this);
        // The profile id is read only for a logged-in session. Otherwise it stays 0.
        if(mSessionManager.isLoggedIn())
        {
            mProfileId = (Integer) mSessionManager.getMerchantAllKindOfIdsAndDealLimit().get("userProfileId");
        }



        imageDummy = (ImageView) findViewById(R.id.imageView5);
        recyclerViewImageList=(RecyclerView) findViewById(R.id.recylerImagesForUpload);
        // Chosen images are shown in a single horizontal row.
        recyclerViewImageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageList=new ArrayList<>();
        positionNumList=new ArrayList<>();
        getDealImageSizes();
        ImageView mImageView = (ImageView) findViewById(R.id.backtoSubCategory);
        imageList=new ArrayList<>();
        updateDealImageModelList=new ArrayList<>();


        mLinerLayout = (RelativeLayout) findViewById(R.id.relative_dealUp);



        imageForMoreInfo2=(ImageView)findViewById(R.id.imageForMoreInfo2);
        ColorText=(TextView)findViewById(R.id.colorText);
        textViewSubNames=(TextView)findViewById(R.id.TV_subCatName);
        textViewSubSubNames=(TextView) findViewById(R.id.TV_subSubCatName);
        mSubmitDealUpload=(Button)findViewById(R.id.submitDealUpload);
        scroll=(ScrollView)findViewById(R.id.scroll);
        mTotalProductPriceComissionEtxt=(EditText)findViewById(R.id.totalProductPriceComission);
        mLinearLayout4SaveAndUpload=(LinearLayout) findViewById(R.id.layout_Save_Upload);
        mLinearLayout4EditDeal=(LinearLayout) findViewById(R.id.layout_Edit_Upload);
        mEdit4mUploadDeal=(Button)findViewById(R.id.submitEditUploadedDeal);
        mproduct_youtube =(EditText)findViewById(R.id.product_youtube);




        sizeChartBtn = (LinearLayout) findViewById(R.id.size_chart);
        dimensionChartBtn = (LinearLayout) findViewById(R.id.dimension_chart);
        brandSelectionButton = (LinearLayout) findViewById(R.id.brand_selection);

        //realm
        Realm.init(this);
        // A schema change deletes the local Realm file instead of migrating it, so saved drafts
        // are lost after such a change. Realm.init above must run before this call.
        mRealmDataBase = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());

        Bundle bundle = getIntent().getExtras();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.deal_upload));
        Bundle bundle6 = getIntent().getExtras();

        // bundle6 and bundle are the same intent extras. Ids absent from them read as 0.
        mCatId = bundle6.getInt("catID");

        mSubCatId = bundle.getInt("subCatID");
        mSubSubCatId = bundle.getInt("subSubCatID");
        mSubCatName = bundle.getString("subCatName");
        mSubSubCatName = bundle.getString("subSubCatName");

        try
        {
            // A missing comesFromEdit extra reads as 0, which loads no draft.
            comesFromEdit=bundle.getInt("comesFromEdit");

        }
        catch (Exception e)
        {

        }
        mTrackID4mUpload=bundle.getInt("mTrackId");
        arraylistForAllSubAndSubSub = bundle.getParcelableArrayList("sud_subSub");

        additionalInfoCard=(CardView) findViewById(R.id.additionalInfoCard);
        moreImageUploadLayout= (LinearLayout) findViewById(R.id.moreImageUploadLayout);



        mProductDescriptionEtext = (EditText) findViewById(R.id.ProductDescription);
        mTotalProductPriceEditText = (EditText) findViewById(R.id.totalProductPrice);
        mProductTitleEditText = (EditText) findViewById(R.id.ProductTitle);
        mProductQuantityEditText = (EditText) findViewById(R.id.ProductQuantity);
        mProductServiceEditText = (EditText) findViewById(R.id.ProductService);
        mProductMarketPriceEt = (EditText) findViewById(R.id.marketProductPrice);
        mDiscountpriceEt = (EditText) findViewById(R.id.discountPrice);

        mProductTitleEngEt = (EditText) findViewById(R.id.product_title_Eng);
        mProductDesEngEdt = (EditText) findViewById(R.id.product_des_eng);
        mProductCodeEditText = (EditText) findViewById(R.id.product_code_eng);




        mBelriRexPriceTv = (TextView) findViewById(R.id.belriRexPrice);
        mPercentageComissionEt = (EditText) findViewById(R.id.percentageComission);
        mCmissionBelriRexTv = (TextView) findViewById(R.id.comissionBelriRex);

        mSaveDealBtn = (Button) findViewById(R.id.saveDealUpload);
        mImageUploadBtn = (Button) findViewById(R.id.deal_upload_add_photo);

        mRelativeLayoutColorSelect = (RelativeLayout) findViewById(R.id.relativeColorSelect);
        mReactiveSize = (RelativeLayout) findViewById(R.id.relativeSize);
        SizeDeal = (TextView) findViewById(R.id.sizeTextDealUpload);
        interfaceTrackingLog = RetrofitClient.getInstance(this).create(InterfaceTrackingLog.class);
        sizesList=new ArrayList<>();
        sizesListEdit=new ArrayList<>();

        mImageUploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                openCameraDialog();
            }

        });


        imageDummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openCameraDialog();

            }
        });
        // On a fresh instance count is 0, so the additional info card starts visible and the
        // English title and description are read from their fields.
        if (count%2==0)  {
            additionalInfoCard.setVisibility(View.VISIBLE);
            mProductTitleEng=mProductTitleEngEt.getText().toString();
            mProductDescriptionEng=mProductDesEngEdt.getText().toString();
        }else {
            additionalInfoCard.setVisibility(View.GONE);
        }
        count++;





        mRelativeLayoutColorSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_dialog_color_select dialog = Fragment_dialog_color_select.newInstance();
                dialog.show(getFragmentManager(),"dialog");

            }
        });



        // The argument to dealUploadHeadingCheck picks the action: 2 submits the upload, 1 saves a
        // draft, and 3 edits an uploaded deal.
        mSubmitDealUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dealUploadHeadingCheck(2);
            }
        });


        mSaveDealBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dealUploadHeadingCheck(1);

            }
        });

        checker = new PermissionsChecker(this);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        textViewSubNames.setText(mSubCatName);
        textViewSubSubNames.setText(mSubSubCatName);

        textViewSubNames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_dialog_Sub_Cat fragment_dialog_sub_cat = Fragment_dialog_Sub_Cat.newInstance(arraylistForAllSubAndSubSub,mCatId);
                fragment_dialog_sub_cat.show(getFragmentManager(),"dialog");

            }
        });
        textViewSubSubNames.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                List<subSubCategory> list=new ArrayList<>();
                // If several entries share the current subcategory id, the last one's children are
                // used. With no match the list stays empty and only a toast is shown.
                for (SubAndSubSubModel subAndSubSubModel:arraylistForAllSubAndSubSub)
                {
                    if(subAndSubSubModel.getSubcategoryID() == mSubCatId)
                    {
                        list = subAndSubSubModel.getSubSubCategory();

                    }
                }
                if(!list.isEmpty()) {
                    Fragment_dialog_sub_sub fragment_dialog_sub_sub = Fragment_dialog_sub_sub.newInstance(list);
                    fragment_dialog_sub_sub.show(getFragmentManager(), "dialog");
                }else {
                    Toast.makeText(getApplicationContext(), "this subCat has no child category", Toast.LENGTH_LONG).show();

                }
            }
        });


        // Modes 1 and 2 reopen a draft saved in Realm. Its row id is read only in these modes.
        if(comesFromEdit==1 ||comesFromEdit==2)
        {
            mDatabaseId = bundle.getInt("dataBaseId");
            if( (comesFromEdit==1 ||comesFromEdit==2) && mDatabaseId>=0 )
            {

                // The draft rows are read inside a transaction that is committed once every
                // matching row has been copied into the form.
                mRealmDataBase.beginTransaction();
                RealmResults<SaveUploadDeal> results = mRealmDataBase.where(SaveUploadDeal.class).findAll();
                for (SaveUploadDeal saveUploadDeal : results) {
                    // Rows are matched by stored id. If no row matches, the form stays empty.
                    if (mDatabaseId == saveUploadDeal.getId()) {
                        brandId = saveUploadDeal.getBrandId();
                        mProductTitleEditText.setText(String.valueOf(saveUploadDeal.getDealTitle()));
                        mProductQuantityEditText.setText(String.valueOf(saveUploadDeal.getDealQtn()));
                        mTotalProductPriceEditText.setText(String.valueOf(saveUploadDeal.getDealPrice()));
                        mTotalProductPriceComissionEtxt.setText(String.valueOf(saveUploadDeal.getCommissionPercent()));
                        mproduct_youtube.setText(String.valueOf(saveUploadDeal.getYoutubeEmbeddedCode()));
                        String adad=String.valueOf(saveUploadDeal.getBulletDescription());
                        if(adad.length()>0){
                            adad = "> "+adad;
                        }
                        // Saved descriptions keep bullets separated by "$". For editing, the first
                        // bullet gets a leading "> " and each "$" becomes ">", so
                        // "cotton$washable" shows as "> cotton>washable". An empty description
                        // stays empty and gets no marker.
                        adad = adad.replace("$",">");
                        mProductDescriptionEtext.setText(adad);
                        mProductTitleEngEt.setText(String.valueOf(saveUploadDeal.getDealTitleEng()));
                        String adad2=String.valueOf(saveUploadDeal.getBulletDescriptionEng());
                        if(adad2.length()>0){
                            adad2 = "> "+adad2;
                        }
                        // English bullets are turned back for editing the same way as the Bangla
                        // ones above.
                        adad2 = adad2.replace("$",">");
                        mProductDesEngEdt.setText(adad2);

                        // A stored colour of "0" means none was picked, so the default text and
                        // static colour are left alone.
                        if (!String.valueOf(saveUploadDeal.getProductColor()).equals("0")) {
                            ColorText.setText(saveUploadDeal.getColorName() + " \u09b0\u0999 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c7\u099b\u09c7\u09a8");
                            mColors = saveUploadDeal.getProductColor();
                            colorName = saveUploadDeal.getColorName();
                        }
                        // Only a non-empty size string replaces the size label and mSizes.
                        if (!String.valueOf(saveUploadDeal.getSizes()).equals("")) {
                            mSizes = saveUploadDeal.getSizes();
                            SizeDeal.setText("সাইজ - " + saveUploadDeal.getSizes());
                        }

                        // The draft's size rows replace any sizes already in the list, one Sizes
                        // entry per stored row.
                        sizesList.clear();
                        for (int ij = 0; ij < saveUploadDeal.getSizeRealmlists().size(); ij++) {
                            Sizes viewSize = null;
                            sizesList.add(viewSize = new Sizes(
                                    saveUploadDeal.getSizeRealmlists().get(ij).getDealId()
                                    , saveUploadDeal.getSizeRealmlists().get(ij).getSize()
                                    , saveUploadDeal.getSizeRealmlists().get(ij).getChest()
                                    , saveUploadDeal.getSizeRealmlists().get(ij).getLength()
                                    , saveUploadDeal.getSizeRealmlists().get(ij).getShoulder()
                                    , saveUploadDeal.getSizeRealmlists().get(ij).getColler()
                                    , saveUploadDeal.getSizeRealmlists().get(ij).getSleeve()
                                    ,saveUploadDeal.getSizeRealmlists().get(ij).getDcLength()
                                    ,saveUploadDeal.getSizeRealmlists().get(ij).getDcWidth()
                                    ,saveUploadDeal.getSizeRealmlists().get(ij).getDcHeight()
                                    ,saveUploadDeal.getSizeRealmlists().get(ij).getMeasurementSC()
                                    ,saveUploadDeal.getSizeRealmlists().get(ij).getMeasurementDC()
                                ));
                        }

                        // Only stored lists of one to five images are copied into imageList, in
                        // order. A list of any other size, including empty, adds nothing.
                        if (saveUploadDeal.getRealmImageList().size() == 1) {
                            imageList.add(saveUploadDeal.getRealmImageList().get(0).getmSingleImageInRealm());
                        }
                        if (saveUploadDeal.getRealmImageList().size() == 2) {

                            imageList.add(saveUploadDeal.getRealmImageList().get(0).getmSingleImageInRealm());
                            imageList.add(saveUploadDeal.getRealmImageList().get(1).getmSingleImageInRealm());

                        }
                        if (saveUploadDeal.getRealmImageList().size() == 3) {
                            imageList.add(saveUploadDeal.getRealmImageList().get(0).getmSingleImageInRealm());
                            imageList.add(saveUploadDeal.getRealmImageList().get(1).getmSingleImageInRealm());
                            imageList.add(saveUploadDeal.getRealmImageList().get(2).getmSingleImageInRealm());

                        }
                        if (saveUploadDeal.getRealmImageList().size() == 4) {
                            imageList.add(saveUploadDeal.getRealmImageList().get(0).getmSingleImageInRealm());
                            imageList.add(saveUploadDeal.getRealmImageList().get(1).getmSingleImageInRealm());
                            imageList.add(saveUploadDeal.getRealmImageList().get(2).getmSingleImageInRealm());
                            imageList.add(saveUploadDeal.getRealmImageList().get(3).getmSingleImageInRealm());
                        }
                        if (saveUploadDeal.getRealmImageList().size() == 5) {
                            imageList.add(saveUploadDeal.getRealmImageList().get(0).getmSingleImageInRealm());
                            imageList.add(saveUploadDeal.getRealmImageList().get(1).getmSingleImageInRealm());
                            imageList.add(saveUploadDeal.getRealmImageList().get(2).getmSingleImageInRealm());
                            imageList.add(saveUploadDeal.getRealmImageList().get(3).getmSingleImageInRealm());
                            imageList.add(saveUploadDeal.getRealmImageList().get(4).getmSingleImageInRealm());

                        }

                    }
                }

                mRealmDataBase.commitTransaction();



            }

        }

        // Track id 51 means editing an already uploaded deal. The Save/Upload buttons are hidden
        // and the Edit button is shown instead.
        if(mTrackID4mUpload==51)
        {

            sizesList.clear();
            mLinearLayout4SaveAndUpload.setVisibility(View.GONE);
            mLinearLayout4EditDeal.setVisibility(View.VISIBLE);
            Bundle bundle7 = getIntent().getExtras();
            // These values come from the intent extras. A missing int or double extra reads as 0,
            // and a missing string reads as null.
            mDealId4mUpload = bundle7.getInt("dealId");

            mDealTitle4mUpload = bundle7.getString("dealTitle");
            mProfileId4mUpload = bundle7.getInt("profileId");

            mFolderName4mUpload = bundle7.getString("folderName");
            mComissionPercentage4mUpload = bundle7.getInt("comPercentage",0);
            mImageCount = bundle7.getInt("imageCount");
            mSizes4mUpload = bundle7.getString("dealSizes");
            mColorId4mUpload = bundle7.getInt("colorId");
            mColors = String.valueOf(mColorId4mUpload);
            // A missing dealSizes extra becomes the text "null" here, because String.valueOf turns
            // null into that word.
            mSizes = String.valueOf(mSizes4mUpload);
            mBulletDescription4mUpload = bundle7.getString("BulletDescription");
            mBulletDescription4mUploadforLive = bundle7.getString("BulletDescription");

            mCategoryBng4mUpload = bundle7.getString("mCategoryBng");
            mDealQuantity4mUpload = bundle7.getInt("QtnAfterBooking");
            mDealPrice4mUpload = bundle7.getDouble("DealPrice");
            mRegularPrice4mUpload = bundle7.getDouble("RegularPrice");


            mDealTitleEng4mUpload = bundle7.getString("AccountsTitle");
            mBulletDescriptionEng4mUpload = bundle7.getString("BulletDescriptionEng");
            mBulletDescriptionEng4mUploadforLive = bundle7.getString("BulletDescriptionEng");
            isLive=bundle7.getBoolean("isLive");
            // The bundle's list replaces the cleared sizesList object itself, so the size and
            // dimension dialogs opened later receive this list.
            sizesList = bundle7.getParcelableArrayList("sizelist");
            // BrandId defaults to 0 when absent. The brand picker below can still overwrite it.
            brandId = bundle7.getInt("BrandId", 0);
            mYoutubeEmbeddedCode = bundle7.getString("YoutubeEmbeddedCode");

            editDealUpload();
        }



        mReactiveSize.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // The dialog is given the current size string so it can start from the sizes
                // already chosen.
                Fragment_dialog_size_select dialog = Fragment_dialog_size_select.newInstance(mSizes);
                dialog.show(getSupportFragmentManager(),"dialog");
            }
        });


        sizeChartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size and dimension charts share sizesList, so rows added in one appear in
                // the other.
                SizeSelectFragment sizeSelectFragment = SizeSelectFragment.newInstance(sizesList);
                sizeSelectFragment.show(getSupportFragmentManager(),"dialog");
            }
        });
        dimensionChartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DimensionFragment dimension = DimensionFragment.newInstance(sizesList);
                dimension.show(getFragmentManager(),"dialog");
            }
        });

        mEdit4mUploadDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Live and non-live deals both take the edit path with mode 3.
                if (isLive)
                {
                    dealUploadHeadingCheck(3);
                }
                else
                {
                    dealUploadHeadingCheck(3);

                }
            }
        });


        // An uploaded deal's images are rebuilt from its folder name and count as smallimage1.jpg
        // to smallimageN.jpg. For example, a count of 2 adds smallimage1.jpg and smallimage2.jpg.
        // A count outside 1 to 5, such as the default 0 when this is not an edit of an uploaded
        // deal, adds nothing.
        if(mImageCount==1) {
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(1)+".jpg");
        }
        if(mImageCount==2) {
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(1)+".jpg");
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(2)+".jpg");
        }
        if(mImageCount==3) {
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(1)+".jpg");
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(2)+".jpg");
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(3)+".jpg");
        }
        if(mImageCount==4) {
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(1)+".jpg");
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(2)+".jpg");
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(3)+".jpg");
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(4)+".jpg");
        }
        if(mImageCount==5) {
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(1)+".jpg");
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(2)+".jpg");
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(3)+".jpg");
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(4)+".jpg");
            imageList.add("https://static.marketplace.example/images/items/"+mFolderName4mUpload+"/smallimage"+String.valueOf(5)+".jpg");
        }

        sendLogData();
        textChangeListener();

        brandSelectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final BrandSelectionFragment dialog = BrandSelectionFragment.newInstance();
                String tag = BrandSelectionFragment.tag;
                dialog.show(getSupportFragmentManager(), tag);

                // The listener is attached right after show(). Picking a brand stores its id and
                // closes the picker.
                dialog.setOnBrandSelectedListerner(new BrandSelectionFragment.OnBrandSelectedListener() {
                    @Override
                    public void onBrandSelected(BrandModel brand) {
                        brandId = brand.getBrandId();
                        dialog.dismiss();
                    }
                });
            }
        });


    }

    List<String> imageList;
    private List<UpdateDealImageModel> updateDealImageModelList;
    private                  List<Integer> positionNumList;
    RecyclerView recyclerViewImageList;

    /**
     * Static like mColors. It keeps the last chosen colour name across activity instances.
     */
    public static String colorName = "";
    private String mSizes;
    private ImageView imageForMoreInfo2;
    ImageView imageDummy;
    /**
     * Set by a loaded draft, by the BrandId extra or by the brand picker. Whichever runs last
     * wins.
     */
    private int brandId;
    /**
     * Counts how often the additional info visibility check has run. Even values show the card and
     * odd values hide it.
     */
    int count;
}
