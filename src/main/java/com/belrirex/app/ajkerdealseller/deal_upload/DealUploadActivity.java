/*
 * Collects a seller's deal (titles, bullet descriptions, price, quantity, colour, sizes, brand,
 * video code and up to five images) and then does one of three things: saves it as a Realm draft,
 * hands a new deal to DealUploadService, or sends changes to an already uploaded deal over
 * Retrofit. Launch extras choose the mode. comesFromEdit 1 or 2 reloads a stored draft, and
 * mTrackId 51 fills the form from an uploaded deal and swaps in the edit buttons. Every submit
 * first goes through dealUploadHeadingCheck, which asks the server whether the English title is
 * taken; only a 0 answer lets the draft, upload or edit path run. Images live in imageList as
 * local paths or http thumbnail URLs, and during edits positionNumList tracks freed slots that new
 * images fill. Colour, size label and category views and ids are public static fields, so one
 * value is shared by every instance.
 */
package com.belrirex.app.ajkerdealseller.deal_upload;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealEditApiInterfaceNew;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealEditApiInterfaceNewAgain;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealUploadInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealUploadInterfaceAgain;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.InterfaceTrackingLog;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealImageSizeModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealInfo2;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealInfo;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes2;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.belrirex.app.ajkerdealseller.apiclient.models.brand.BrandModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadHeading;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModelNew;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.subSubCategory;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestBodyTrackLog;
import com.belrirex.app.ajkerdealseller.database.model.RealmImageList;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.database.model.SizeRealmlist;
import com.belrirex.app.ajkerdealseller.deal_upload.Sizes.SizeSelectFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.adapter.DealUploadImageAdapter;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_Sub_Cat;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_color_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_size_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_sub_sub;
import com.belrirex.app.ajkerdealseller.deal_upload.dimension.DimensionFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.permission.PermissionsChecker;
import com.belrirex.app.ajkerdealseller.deal_upload.service.DealUploadService;
import com.belrirex.app.ajkerdealseller.image_selection.AlbumsActivity;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.belrirex.app.android.brand_selection.BrandSelectionFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Screen for creating a deal, saving it as a Realm draft, and editing either a draft or an
 * uploaded deal. It receives size, dimension and size-list results through the listener interfaces
 * it implements.
 *
 * Implements the listener interfaces of the size, dimension and size-select dialog fragments so
 * those fragments can call back into this activity.
 */
public class DealUploadActivity extends AppCompatActivity implements
        SizeSelectFragment.OnAddSizeListener, DimensionFragment.OnDimensionListener, Fragment_dialog_size_select.OnAddOnSize {
    private static final String TAG = "DealUploadActivity";
    private final String tag = "DealUploadTag";
    private ScrollView scroll;
    /**
     * Chosen colour id kept as text, where "0" means none chosen. reset() and a finishing onPause
     * put it back to "0". The draft loader skips restoring a colour stored as "0". The value is
     * written into drafts, DealInfo and the multipart colour part. Because it is public static,
     * every instance shares one value and other classes can reach it.
     */
    public static String mColors = "0";
    /**
     * Display name of the chosen colour. It is saved into drafts beside mColors, restored with it,
     * and cleared to empty whenever mColors returns to "0".
     */
    public static String colorName = "";
    /**
     * Static handles to views of the current layout, so code outside this instance can reach them.
     * onDestroy nulls them only while they still refer to this instance's own views.
     */
    public static TextView ColorText;
    /**
     * Label showing the size text. It is set from drafts and edit extras, and reset() restores its
     * default prompt.
     */
    public static TextView SizeDeal;
    /**
     * Show the chosen sub- and sub-sub-category names. Drafts store the text of these labels as
     * the category names, not a lookup by id.
     */
    public static TextView textViewSubNames, textViewSubSubNames;
    private CardView additionalInfoCard;
    /**
     * The save/upload bar is shown for new deals and drafts. The edit bar replaces it when
     * mTrackId is 51.
     */
    private LinearLayout mLinearLayout4SaveAndUpload, mLinearLayout4EditDeal, sizeChartBtn,
            dimensionChartBtn, brandSelectionButton;
    private EditText mProductMarketPriceEt,
            mProductCodeEditText, mProductDesEngEdt, mTotalProductPriceEditText,
            mDiscountpriceEt, mPercentageComissionEt,
            mTotalProductPriceComissionEtxt, mProductQuantityEditText,
            mProductServiceEditText, mProductTitleEditText,
            mproduct_youtube, mProductTitleEngEt, mProductDescriptionEtext;
    private TextView mCmissionBelriRexTv;
    private TextView mBelriRexPriceTv;
    private Button mSubmitDealUpload, mImageUploadBtn, mEdit4mUploadDeal, mSaveDealBtn;
    SwitchCompat aSwitchLimit;
    /**
     * Values of an uploaded deal read from the launch extras in edit mode. The commission
     * percentage is sent back unchanged by both edit requests.
     */
    private int mColorId4mUpload, mComissionPercentage4mUpload, mProfileId4mUpload;
    /**
     * True for a live deal. It blocks image changes in openCameraDialog and makes the edit path
     * call editLiveDeal. That request takes the title, descriptions and quantity from the launch
     * extras rather than the form.
     */
    private boolean isLive = false;
    private String mSizes4mUpload;
    private SharedPreferences pref;

    private RelativeLayout mLinerLayout;
    /**
     * Bullet descriptions from the edit extras, held as two copies. editDealUpload turns the first
     * copy into the editor's "> " form for display. The forLive copy keeps the stored "$" form and
     * is what editLiveDeal sends.
     */
    private String mBulletDescription4mUpload, mBulletDescription4mUploadforLive;
    private String mDealTitle4mUpload;
    ImageView imageDummy;
    private Bitmap mImageBitmap;
    /**
     * English counterparts of the two description copies above, with the same split between the
     * display copy and the copy sent for live deals.
     */
    private String mBulletDescriptionEng4mUpload, mBulletDescriptionEng4mUploadforLive;
    private String mDealTitleEng4mUpload;
    private ImageView imageForMoreInfo, imageForMoreInfo2;
    /*=====================DataBase==========*/
    private DatabaseReference mDatabaseReference;
    private FirebaseDatabase mFirebaseDatabase;
    /**
     * Starts at the root named after the app_name string. getDealImageSizes moves it down to the
     * image-size node and leaves it there.
     */
    private DatabaseReference mImageSizeDatabaseRef;
    private static ArrayList<SaveUploadDeal> personDetailsModelArrayList = new ArrayList<>();
    private SaveUploadDeal personDetailsAdapter;
    /*======================================*/

    /* upload deal in localy*/

    private Realm mRealmDataBase;


    /*upload deal in localy ends */
    private List<Sizes> sizesList;
    /**
     * Sizes2 copies of sizesList, rebuilt just before each edit request so Gson serializes that
     * type.
     */
    private List<Sizes2> sizesListEdit;
    /**
     * Thumbnail target size in pixels from the remote config. It stays 0 until getDealImageSizes
     * gets an answer, and every smallimage file is encoded to it.
     */
    private int mSmallImaageHeight, mSmallIamgeWidth;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    private ArrayList<String> permissionsToRequest;
    private String mFolderName4mUpload;
    /**
     * Mode value from the extras. The value 51 turns the form into the editor of an already
     * uploaded deal.
     */
    private int mTrackID4mUpload;
    private String mProductTitleEng = "", mProductDescriptionEng = "", mProductCode = "", mYoutubeEmbeddedCode = "";
    RecyclerView recyclerViewImageList;
    DealUploadImageAdapter dealUploadImageAdapter;
    /**
     * Up to five images, each either a local file path from the camera or album, or the http URL
     * of an existing thumbnail of the deal. A "http" prefix is how the edit code tells the two
     * kinds apart.
     */
    List<String> imageList;
    private Snackbar snackbar;
    /**
     * Profile id taken from the session. It stays 0 when nobody is logged in, and then draft
     * saving and upload stop with a message.
     */
    private int mProfileId;

    private final static int ALL_PERMISSIONS_RESULT = 107;
    /**
     * Big image target size from the remote config, 0 until it arrives. It is used for every big
     * image file in the edit and multipart paths.
     */
    private int mBigImageWidth, mBigImageHeight;
    private SharedPreferences mMerchantID;
    /**
     * Centring offsets computed by the last DrawCanvas call. Only that method writes them.
     */
    private int offsetLeft, offsetTop;
    /**
     * Starts at 0 on every new instance, so the even branch in onCreate always runs.
     */
    int count = 0;

    private String mCmissionBelriRex, mBelriRexPrice;
    private String mProductMarketPrice, mProductTitle, mProductDescription, mProductService, mProductQuantity;
    private int mDealId4mUpload, mCatId;
    /**
     * 1-based slot numbers of images removed while editing. dealUpdate and editLiveDeal give these
     * slots to new local images first and remove each slot they use.
     */
    private List<Integer> positionNumList;
    private DealEditApiInterfaceNew dealEditApiInterface;
    private String mDiscountprice;
    private double mDealPrice4mUpload, mRegularPrice4mUpload;

    private DealInfo dealInfo;
    private String mSizes = "";
    private String mCategoryBng4mUpload, mSubCatName, mSubSubCatName;
    private DealEditApiInterfaceNew dealHeadingEditApiInterface;
    private DealUploadInterface dealUploadInterface;
    private DealEditApiInterfaceNewAgain dealEditApiInterfaceAgain;
    /**
     * mDatabaseId is the draft to load. comesFromEdit is 0 for a new form, and 1 or 2 loads the
     * draft. Only 2 makes a later save overwrite that draft; 0 and 1 add a new one.
     */
    private int mDatabaseId, comesFromEdit = 0;
    private String mPercentageComission, mTotalProductPriceComission;
    private String adPrice1;
    private String mPrice1, mPrice2, mPrice3, adPrice2, adPrice3;
    private InterfaceTrackingLog interfaceTrackingLog;
    private LinearLayout moreImageUploadLayout;
    RelativeLayout mReactiveSize;
    /**
     * Brand of the deal, 0 until a draft, the edit extras or the brand dialog sets it. It is sent
     * in DealInfo and DealInfo2 and saved into drafts.
     */
    private int brandId = 0;
    RelativeLayout mRelativeLayoutColorSelect;
    private SessionManager mSessionManager;
    private List<SubAndSubSubModel> arraylistForAllSubAndSubSub;
    /**
     * Number of images the uploaded deal already has. onCreate turns values 1 to 5 into thumbnail
     * URLs, and editLiveDeal sends the value back unchanged as the image count.
     */
    private int mDealQuantity4mUpload, mImageCount;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request codes matched in onActivityResult: 1 for the camera capture and 178 for the album
     * picker.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_GALLERY = 178;
    /**
     * Camera target path with a "file:" prefix, set by createImageFile. It goes through
     * onSaveInstanceState and back in onCreate, so the capture result can still be read after the
     * activity is recreated.
     */
    private String mCurrentPhotoPath;
    Uri picUri;
    Bitmap myBitmap;
    ProgressDialog progressDialog;
    /**
     * Pairs of slot position and local path for the new images of an edit. dealUpdate and
     * editLiveDeal rebuild it from scratch at their start.
     */
    private List<UpdateDealImageModel> updateDealImageModelList;
    PermissionsChecker checker;
    /**
     * Kept so onDestroy can remove the listener that senseLoginData registers.
     */
    private DatabaseReference mLoginStatusRef;
    private ValueEventListener mLoginStatusListener;

    /**
     * Next draft id. addDataToDatabase loads it from the realmDatabase preferences, uses it, and
     * writes it back incremented.
     */
    private static int id;
    private final static String[] PERMISSIONS_READ_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Set to 1 after an edit request succeeds and to 0 after one fails. Being public static, the
     * value stays readable after this activity has closed.
     */
    public static int refreshCount = 0;

    /**
     * Chosen sub- and sub-sub-category ids. They go into DealInfo, DealInfo2 and drafts, and the
     * current mSubCatId selects the list for the sub-sub-category dialog.
     */
    public static int mSubCatId = 0, mSubSubCatId = 0;


    public DealUploadActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restored before anything else, so a camera capture that was running when the activity
        // was recreated can still be matched to its file in onActivityResult.
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }
        setContentView(R.layout.activity_deal_upload);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        // The reference starts at the root named by the app_name string resource, and
        // getDealImageSizes later descends from it to the image-size node.
        mImageSizeDatabaseRef = mFirebaseDatabase.getReference(getResources().getString(R.string.app_name));
        mDatabaseReference = mFirebaseDatabase.getReference("SellerLoginLogout");
        mMerchantID = getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);
        // The merchant id from the merchantIdPref preferences, 0 when absent, becomes the key
        // under which senseLoginData watches the login status.
        int value = mMerchantID.getInt("merchantId", 0);
        senseLoginData(String.valueOf(value));


        mSessionManager=new SessionManager(this);
        // mProfileId stays 0 when there is no session. The save and upload paths test for 0 and
        // stop with a message.
        if(mSessionManager.isLoggedIn())
        {
            mProfileId = mSessionManager.getMerchantAllKindOfIdsAndDealLimit().get("userProfileId");
        }



        imageDummy = (ImageView) findViewById(R.id.imageView5);
        recyclerViewImageList=(RecyclerView) findViewById(R.id.recylerImagesForUpload);
        // Horizontal strip of the chosen images. onResume attaches a new adapter over imageList
        // each time the screen comes back.
        recyclerViewImageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageList=new ArrayList<>();
        positionNumList=new ArrayList<>();
        // Starts the asynchronous fetch of image target sizes. Until it answers, all four size
        // fields are 0, and decodeFile gets 0 targets if an edit is sent that early.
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
        // With deleteRealmIfMigrationNeeded, a schema change deletes all stored drafts instead of
        // migrating them. This instance is closed in onDestroy.
        mRealmDataBase = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());

        Bundle bundle = getIntent().getExtras();
        // One progress dialog reused by every edit request. Callbacks dismiss it, and onPause and
        // onDestroy also dismiss it if it is still showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.deal_upload));
        Bundle bundle6 = getIntent().getExtras();

        // getInt returns 0 for a missing key, so a missing catID, subCatID or subSubCatID becomes
        // 0 rather than an error.
        mCatId = bundle6.getInt("catID");

        mSubCatId = bundle.getInt("subCatID");
        mSubSubCatId = bundle.getInt("subSubCatID");
        mSubCatName = bundle.getString("subCatName");
        mSubSubCatName = bundle.getString("subSubCatName");

        try
        {
            // getInt already yields 0 when comesFromEdit is absent, so the new-form case is 0.
            comesFromEdit=bundle.getInt("comesFromEdit");

        }
        catch (Exception e)
        {

        }
        mTrackID4mUpload=bundle.getInt("mTrackId");
        // The caller's full sub-category tree. Both category dialogs read from it.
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

        // The add button and the placeholder image both open the same camera/album chooser, which
        // applies the live-deal and five-image limits.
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
        // count is 0 here on every new instance, so this branch always shows the additional info
        // card. It reads the English fields before any draft or deal text is put into them, and
        // count becomes 1 afterwards.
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



        // Upload: code 2 leads to getDealUploadData once the server accepts the English title.
        mSubmitDealUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dealUploadHeadingCheck(2);
            }
        });


        // Save as draft: code 1 leads to getUploadDealForDataBase once the server accepts the
        // English title.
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
                // The sub-category dialog gets the whole tree and the category id.
                Fragment_dialog_Sub_Cat fragment_dialog_sub_cat = Fragment_dialog_Sub_Cat.newInstance(arraylistForAllSubAndSubSub,mCatId);
                fragment_dialog_sub_cat.show(getFragmentManager(),"dialog");

            }
        });
        textViewSubSubNames.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Finds the sub-sub-categories of the current static mSubCatId. If several entries
                // match, the last one wins. With no match the list stays empty, and a toast
                // appears instead of the dialog.
                List<subSubCategory> list=new ArrayList<>();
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


        // Draft mode: comesFromEdit 1 or 2 reloads the draft whose id is in dataBaseId, which is 0
        // when the extra is missing.
        if(comesFromEdit==1 ||comesFromEdit==2)
        {
            mDatabaseId = bundle.getInt("dataBaseId");
            if( (comesFromEdit==1 ||comesFromEdit==2) && mDatabaseId>=0 )
            {

                // The draft is read inside a write transaction and found by scanning every stored
                // draft for the id. If several drafts shared the id, each would be loaded in turn
                // and images would accumulate.
                mRealmDataBase.beginTransaction();
                RealmResults<SaveUploadDeal> results = mRealmDataBase.where(SaveUploadDeal.class).findAll();
                for (SaveUploadDeal saveUploadDeal : results) {
                    if (mDatabaseId == saveUploadDeal.getId()) {
                        brandId = saveUploadDeal.getBrandId();
                        mProductTitleEditText.setText(String.valueOf(saveUploadDeal.getDealTitle()));
                        mProductQuantityEditText.setText(String.valueOf(saveUploadDeal.getDealQtn()));
                        mTotalProductPriceEditText.setText(String.valueOf(saveUploadDeal.getDealPrice()));
                        mTotalProductPriceComissionEtxt.setText(String.valueOf(saveUploadDeal.getCommissionPercent()));
                        mproduct_youtube.setText(String.valueOf(saveUploadDeal.getYoutubeEmbeddedCode()));
                        // Drafts store bullets as "$", while the editor shows them as "> ". For
                        // example, a stored "cotton\n$ soft" is shown as "> cotton\n> soft". An
                        // empty stored text stays empty with no marker added.
                        String adad=String.valueOf(saveUploadDeal.getBulletDescription());
                        if(adad.length()>0){
                            adad = "> "+adad;
                        }
                        adad = adad.replace("$",">");
                        mProductDescriptionEtext.setText(adad);
                        mProductTitleEngEt.setText(String.valueOf(saveUploadDeal.getDealTitleEng()));
                        String adad2=String.valueOf(saveUploadDeal.getBulletDescriptionEng());
                        if(adad2.length()>0){
                            adad2 = "> "+adad2;
                        }
                        adad2 = adad2.replace("$",">");
                        mProductDesEngEdt.setText(adad2);

                        // A stored colour of "0" means none was chosen. Otherwise the colour
                        // label, mColors and colorName are all restored from the draft.
                        if (!String.valueOf(saveUploadDeal.getProductColor()).equals("0")) {
                            ColorText.setText(saveUploadDeal.getColorName() + " \u09b0\u0999 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c7\u099b\u09c7\u09a8");
                            mColors = saveUploadDeal.getProductColor();
                            colorName = saveUploadDeal.getColorName();
                        }
                        // A non-empty stored size text becomes mSizes and is shown on the size
                        // label. An empty one leaves both as they are.
                        if (!String.valueOf(saveUploadDeal.getSizes()).equals("")) {
                            mSizes = saveUploadDeal.getSizes();
                            SizeDeal.setText("সাইজ - " + saveUploadDeal.getSizes());
                        }

                        // sizesList is replaced by copies of the draft's stored size rows,
                        // including both measurement fields, so the size dialogs open with the
                        // saved values.
                        sizesList.clear();
                        for (int ij = 0; ij < saveUploadDeal.getSizeRealmlists().size(); ij++) {
                            sizesList.add(new Sizes(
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

                        // Copies the draft's stored image paths into imageList in order. Counts
                        // from one to five are handled; any other count adds nothing.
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

                // Committing ends the write transaction opened for the lookup. No draft field is
                // changed by the loop above.
                mRealmDataBase.commitTransaction();



            }

        }

        // Edit mode for an uploaded deal: the values come from the extras, the save/upload bar is
        // swapped for the edit bar, and editDealUpload fills the form.
        if(mTrackID4mUpload==51)
        {

            sizesList.clear();
            mLinearLayout4SaveAndUpload.setVisibility(View.GONE);
            mLinearLayout4EditDeal.setVisibility(View.VISIBLE);
            Bundle bundle7 = getIntent().getExtras();
            mDealId4mUpload = bundle7.getInt("dealId");

            mDealTitle4mUpload = bundle7.getString("dealTitle");
            mProfileId4mUpload = bundle7.getInt("profileId");

            mFolderName4mUpload = bundle7.getString("folderName");
            mComissionPercentage4mUpload = bundle7.getInt("comPercentage",0);
            mImageCount = bundle7.getInt("imageCount");
            mSizes4mUpload = bundle7.getString("dealSizes");
            mColorId4mUpload = bundle7.getInt("colorId");
            // mColors takes the numeric colour id as text. String.valueOf turns a missing
            // dealSizes extra into the four-letter text "null" in mSizes.
            mColors = String.valueOf(mColorId4mUpload);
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
            // sizesList becomes the list from the sizelist extra, so the size chart and dimension
            // dialogs open with the deal's stored rows.
            sizesList = bundle7.getParcelableArrayList("sizelist");
            brandId = bundle7.getInt("BrandId", 0);
            mYoutubeEmbeddedCode = bundle7.getString("YoutubeEmbeddedCode");

            // Fills the text fields, colour label and size label from the values just read.
            editDealUpload();
        }



        mReactiveSize.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // The size dialog starts from the current size text. Its result comes back through
                // onAddSize.
                Fragment_dialog_size_select dialog = Fragment_dialog_size_select.newInstance(mSizes);
                dialog.show(getSupportFragmentManager(),"dialog");
            }
        });


        sizeChartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size chart dialog starts from the current rows. Its result replaces them
                // through onAddSizeListener.
                SizeSelectFragment sizeSelectFragment = SizeSelectFragment.newInstance(sizesList);
                sizeSelectFragment.show(getSupportFragmentManager(),"dialog");
            }
        });
        dimensionChartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dimension dialog starts from the same rows. Its result replaces them through
                // onDimensionListener.
                DimensionFragment dimension = DimensionFragment.newInstance(sizesList);
                dimension.show(getFragmentManager(),"dialog");
            }
        });

        mEdit4mUploadDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Both branches pass 3. dealUploadHeadingCheck reads isLive itself to choose
                // between editLiveDeal and saveEditDealUpload.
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


        // Adds the remote thumbnail URLs of an uploaded deal under its folder name, smallimage1 to
        // smallimageN for N = mImageCount. Outside edit mode mImageCount is 0 and nothing is
        // added. For example, 3 gives smallimage1.jpg, smallimage2.jpg and smallimage3.jpg.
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

        // Sends a tracking log with the profile id and the DealUpload tag. The result is ignored.
        sendLogData();
        // Installed after every setText call above, so loading a draft or deal does not trigger
        // the bullet and title watchers and does not reformat the loaded text.
        textChangeListener();

        brandSelectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final BrandSelectionFragment dialog = BrandSelectionFragment.newInstance();
                dialog.show(getSupportFragmentManager(), BrandSelectionFragment.tag);

                // The listener is attached after show(). The chosen brand's id replaces brandId,
                // and the dialog closes.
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

    @Override
    protected void onResume() {
        super.onResume();
        if (imageList.size() > 0) {
            imageDummy.setVisibility(View.GONE);
            Log.d("itemView3-", "" + imageList.toString());
            dealUploadImageAdapter = new DealUploadImageAdapter(imageList);
            recyclerViewImageList.setAdapter(dealUploadImageAdapter);

            recyclerViewImageList.setVisibility(View.VISIBLE);
            // Tapping an image removes it from imageList, and thus from the upload or the next
            // save.
            dealUploadImageAdapter.setClickListenr(new DealUploadImageAdapter.ClickEventInterface() {
                @Override
                public void clickEventMethod(int position) {
                    try {
                        // Removing the last image clears the list, hides the strip and shows the
                        // placeholder. No freed slot is recorded in this case.
                        if (imageList.size() == 1) {
                            imageList.clear();
                            dealUploadImageAdapter = new DealUploadImageAdapter(imageList);
                            recyclerViewImageList.setAdapter(dealUploadImageAdapter);
                            recyclerViewImageList.setVisibility(View.GONE);
                            imageDummy.setVisibility(View.VISIBLE);

                        } else {
                            imageList.remove(position);
                            // notifyItemRangeChanged refreshes the items that moved down after the
                            // removal, so their positions passed to this listener stay current.
                            dealUploadImageAdapter.notifyItemRemoved(position);
                            dealUploadImageAdapter.notifyItemRangeChanged(position, imageList.size());
                            recyclerViewImageList.setAdapter(dealUploadImageAdapter);
                            recyclerViewImageList.setVisibility(View.VISIBLE);

                            // remember the freed image slot, without duplicates
                            if (!imageList.contains("smallimage" + (position + 1))) {
                                // For example, removing the second image adds slot 2. The HashSet
                                // pass keeps each number once, but a HashSet promises no order, so
                                // the list afterwards need not be in removal order.
                                positionNumList.add(position + 1);
                                Set<Integer> sposition = new HashSet<>();
                                sposition.addAll(positionNumList);
                                positionNumList.clear();
                                positionNumList.addAll(sposition);
                            }

                        }
                    } catch (Exception ex) {
                    }
                }
            });

        } else {
            imageDummy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera target path is saved here, so onCreate can restore it after the activity is
        // recreated.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The colour selection is cleared when the form is left (not when the camera or the
        // gallery opens over it). These fields are static, so the reset applies to every instance.
        if (isFinishing()) {
            mColors = "0";
            colorName = "";
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }



    }

    @Override
    public void onDestroy() {
        // Closes the Realm instance opened in onCreate and removes the login-status listener, so
        // it no longer calls into a destroyed activity.
        super.onDestroy();
        mRealmDataBase.close();
        if (mLoginStatusRef != null && mLoginStatusListener != null) {
            mLoginStatusRef.removeEventListener(mLoginStatusListener);
        }
        // Clears the static view handles only if they still point at this instance's views. After
        // refresh(), the new instance can set them before this one is destroyed, and its handles
        // must survive.
        if (ColorText == findViewById(R.id.colorText)) {
            ColorText = null;
            SizeDeal = null;
            textViewSubNames = null;
            textViewSubSubNames = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            try {
                // Decodes the captured photo from its "file:" URI. An IOException here skips
                // adding the image.
                mImageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(mCurrentPhotoPath));
                // Stripping "file:" turns the stored URI text back into a plain file path, which
                // is the form imageList keeps.
                String fileExt = mCurrentPhotoPath.replace("file:", "");
                File file = new File(fileExt);
                // Integer division gives whole KB. A 3,145,728-byte photo is 3,072 KB and is
                // rejected; 2,097,151 bytes give 2,047 KB and pass.
                long fileSizeInKB = file.length() / 1024;

                if (fileSizeInKB >= 2048) {
                    Toast.makeText(getApplicationContext(), "এই ছবির সাইজ ২ মেগাবাইটের বেশি। অনুগ্রহ করে ২ মেগাবাইটের মধ্যে ছবি আপলোড করুন\n\n" +
                            "ছবি কমপ্রেস করতে compressor.io অথবা tinyjpg.com ব্যবহার করতে পারেন", Toast.LENGTH_LONG).show();
                } else {
                    imageList.add(fileExt);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ///multi picker
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK) {
            //The array list has the image paths of the selected images
            ArrayList<String> images = data.getStringArrayListExtra("result");

            // inJustDecodeBounds reads only the dimensions, not the pixels. The same options
            // object is reused for each chosen path.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            for (String path : images) {
                BitmapFactory.decodeFile(path, options);
                int width = options.outWidth;
                int height = options.outHeight;
                // Both sides must be at least 600 px: 800x599 is rejected, while 600x600 passes to
                // the format check.
                if (width < 600 || height < 600) {
                    Toast.makeText(DealUploadActivity.this, "সর্বনিম্ন ৬০০X৬০০ ছবি নির্বাচন করুন", Toast.LENGTH_SHORT).show();
                } else {
                    if (path != null) {
                        // PNG is rejected by file extension only. The path is lowercased first, so
                        // ".PNG" is caught too.
                        if (path.toLowerCase().endsWith(".png")) {
                            Toast.makeText(DealUploadActivity.this, "jpg ফরমেট ছবি নির্বাচন করুন", Toast.LENGTH_SHORT).show();
                            Timber.d("png image: %s", path);
                        } else {
                            imageList.add(path);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onAddSizeListener(List<Sizes> sizeList, String diameter) {
        if (sizesList.isEmpty()) {
            for (int i = 0; i < sizeList.size(); i++) {
                sizesList.add(new Sizes(sizeList.get(i).getDealId(),
                        sizeList.get(i).getSize(),
                        sizeList.get(i).getChest(),
                        sizeList.get(i).getLength(),
                        sizeList.get(i).getShoulder(),
                        sizeList.get(i).getColler(),
                        sizeList.get(i).getSleeve(),
                        sizeList.get(i).getDcLength(),
                        sizeList.get(i).getDcWidth(),
                        sizeList.get(i).getDcHeight(),
                        diameter,
                        null));
            }
        } else {
            sizesList.clear();
            for (int i = 0; i < sizeList.size(); i++) {
                sizesList.add(new Sizes(sizeList.get(i).getDealId(),
                        sizeList.get(i).getSize(),
                        sizeList.get(i).getChest(),
                        sizeList.get(i).getLength(),
                        sizeList.get(i).getShoulder(),
                        sizeList.get(i).getColler(),
                        sizeList.get(i).getSleeve(),
                        sizeList.get(i).getDcLength(),
                        sizeList.get(i).getDcWidth(),
                        sizeList.get(i).getDcHeight(),
                        diameter,
                        null));
            }
        }

    }

    @Override
    public void onDimensionListener(List<Sizes> sizeList, String diameter) {
        if (sizesList.isEmpty()) {
            for (int i = 0; i < sizeList.size(); i++) {
                sizesList.add(new Sizes(sizeList.get(i).getDealId(),
                        sizeList.get(i).getSize(),
                        sizeList.get(i).getChest(),
                        sizeList.get(i).getLength(),
                        sizeList.get(i).getShoulder(),
                        sizeList.get(i).getColler(),
                        sizeList.get(i).getSleeve(),
                        sizeList.get(i).getDcLength(),
                        sizeList.get(i).getDcWidth(),
                        sizeList.get(i).getDcHeight(),
                        null,
                        diameter));
            }
        } else {
            sizesList.clear();
            for (int i = 0; i < sizeList.size(); i++) {
                sizesList.add(new Sizes(sizeList.get(i).getDealId(),
                        sizeList.get(i).getSize(),
                        sizeList.get(i).getChest(),
                        sizeList.get(i).getLength(),
                        sizeList.get(i).getShoulder(),
                        sizeList.get(i).getColler(),
                        sizeList.get(i).getSleeve(),
                        sizeList.get(i).getDcLength(),
                        sizeList.get(i).getDcWidth(),
                        sizeList.get(i).getDcHeight(),
                        null,
                        diameter));
            }
        }
    }

    @Override
    public void onAddSize(String sizeValue) {
        // Empty text and the text "null" are ignored, so the previous mSizes stays. The size label
        // is not updated here.
        if (!sizeValue.equals("") && !sizeValue.equals("null")) {
            mSizes = sizeValue;
        }
    }

    /**
     * First step of every submit. The English title must be non-empty and contain only ASCII
     * letters, digits, space and the few listed marks, else a message is shown. The server then
     * reports whether the title is used. 0 runs the path for comesFrom (1 draft, 2 upload, 3 edit)
     * and 1 shows a taken message. Other values or an unsuccessful response do nothing, and a
     * failure is only logged.
     */
    public void dealUploadHeadingCheck(int comesFrom){
        dealHeadingEditApiInterface = RetrofitClient.getInstance(this).create(DealEditApiInterfaceNew.class);

        mDealTitleEng4mUpload = mProductTitleEngEt.getText().toString().trim();

        // For example, "Cotton Shirt" passes, while a title with Bengali letters fails the
        // character class and is never sent to the server.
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
                                if(getIsChecked == 0){

                                    // Code 3 has two targets: live deals go to editLiveDeal, and
                                    // other uploaded deals to saveEditDealUpload.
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
                            Log.e("DealUploadActivity", "onFailure: "+t);
                        }
                    });
        }
    }

    /**
     * Validates the form in order and stops with a message at the first problem. It checks the
     * title, then the quantity, the price, the Bengali description, the English title and the
     * optional English description. It also requires at least one image and a login. On success it
     * hands the deal to the service, hides the keyboard and restarts the form empty.
     */
    private void getDealUploadData() {
        mProductTitle = mProductTitleEditText.getText().toString().trim();
        if (mProductTitle.equals("") || mProductTitle.isEmpty()) {
            Toast.makeText(DealUploadActivity.this, "পণ্যের নাম লিখুন", Toast.LENGTH_SHORT).show();
            return;
        }
        mProductQuantity = mProductQuantityEditText.getText().toString();
        // Only the exact text "0" is rejected. "00" passes this check.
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
        if(mProductDescription.length()>2) {
            // For example, "> Cotton\n> Soft" becomes "Cotton\n$ Soft". Text of two characters or
            // fewer, such as a bare ">", becomes empty and fails the next check.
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

        if (mProductTitleEng.equals("") || !mProductTitleEng.matches("^[a-zA-Z0-9_.,!@'-'\\\\n$> ]+$")) {
            Toast.makeText(getApplicationContext(), "পণ্যের নাম লিখুন (ইংরেজীতে)", Toast.LENGTH_SHORT).show();
            return;
        }



        mProductDescriptionEng=mProductDesEngEdt.getText().toString().trim();
        if(mProductDescriptionEng.length()>2) {
            mProductDescriptionEng = mProductDescriptionEng.substring(2, mProductDescriptionEng.length());
            mProductDescriptionEng = mProductDescriptionEng.replace("> ","$ ");
        }else {
            mProductDescriptionEng = "";
        }

        // The English description may be empty. If it is not, it must fit the character class,
        // where \n admits line breaks; the marker is stripped before this check.
        if (!mProductDescriptionEng.matches("^[a-zA-Z0-9_.,!@'-'\\n$> ]+$") && !mProductDescriptionEng.isEmpty()) {
            Toast.makeText(this, "পণ্যের বিবরণ লিখুন (ইংরেজীতে)", Toast.LENGTH_SHORT).show();
            return;
        }
        // At least one image, local or remote, is needed before anything is sent.
        if (imageList.isEmpty()) {
            Toast.makeText(DealUploadActivity.this, "পণ্যের ছবি নির্বাচন করুন", Toast.LENGTH_LONG).show();
            return;
        }


        if (mProfileId == 0){
            Toast.makeText(DealUploadActivity.this, "You are not logged in", Toast.LENGTH_LONG).show();
            return;
        }


        // The product code is saved into mProductCode before the field is cleared, and DealInfo
        // takes the saved value.
        mProductCode = mProductCodeEditText.getText().toString();
        mProductCodeEditText.getText().clear();
        // startService reads imageList, sizesList and the video field, so it must run before
        // refresh() finishes this instance and opens a fresh form.
        startService();
        hideKeyboard();
        refresh();

    }

    /**
     * Packs the validated values into a DealInfo and the four image target sizes into a
     * DealImageSizeModel. It starts DealUploadService with them, the size rows and the image
     * paths. The single price field is passed for both price arguments, and the colour is set on
     * the model after construction.
     */
    private void startService() {
        String product_youtube = mproduct_youtube.getText().toString();
        if (product_youtube == null) {
            product_youtube = "";
        }
        Context mContext = getApplicationContext();
        Intent intent = new Intent(mContext, DealUploadService.class);
        // The form's own extras go along, so the upload notification reopens the form as it was
        // opened.
        intent.putExtras(getIntent());

        dealInfo = new DealInfo(mProductTitle,
                mProductDescription, mProductMarketPrice, mProductMarketPrice,
                "", String.valueOf(mCatId), String.valueOf(mSubCatId), String.valueOf(mSubSubCatId),
                "", "", String.valueOf(mProfileId),
                String.valueOf(mProfileId), mProductCode, mSizes, mProductDescriptionEng,
                "", mProductQuantity, "0", "0", "4", mProductTitleEng, brandId,product_youtube);
        dealInfo.setProductColor(mColors);

        // The constructor takes height before width for both the big and the small image.
        DealImageSizeModel imageSizeModel = new DealImageSizeModel(mBigImageHeight, mBigImageWidth, mSmallImaageHeight, mSmallIamgeWidth);

        intent.putExtra("infomodel", dealInfo);
        intent.putExtra("sizemodel", imageSizeModel);
        // sizesList and imageList are built as ArrayList or read with getParcelableArrayList, so
        // these casts hold.
        intent.putParcelableArrayListExtra("sizeList", (ArrayList<? extends Parcelable>) sizesList);
        intent.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);

        // ContextCompat.startForegroundService calls startForegroundService on API 26 and later
        // and startService before that. On the newer versions the started service has to call
        // startForeground soon after starting.
        ContextCompat.startForegroundService(getApplicationContext(), intent);

    }

    /**
     * Restarts this screen by relaunching its own launch intent, so the new instance gets the same
     * extras, except that no saved draft is reopened, and fresh instance fields. The two
     * overridePendingTransition(0, 0) calls and
     * FLAG_ACTIVITY_NO_ANIMATION suppress the close and open animations, so the swap is not
     * visible.
     */
    public void refresh() {
        Intent intent = getIntent();
        intent.removeExtra("comesFromEdit");
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Hides the soft keyboard of whichever view has focus. Nothing happens if no view has focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (imm != null && focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    //upload deal data for dataBase
    private void getUploadDealForDataBase() {
        //Taking Data From Set Upload Layout
        mProductTitle = mProductTitleEditText.getText().toString().trim();
        mYoutubeEmbeddedCode = mproduct_youtube.getText().toString().trim();
        mTotalProductPriceComission = mTotalProductPriceComissionEtxt.getText().toString();
        if (!mProductTitle.equals("")) {

                mProductQuantity = mProductQuantityEditText.getText().toString();
                // As in the upload path, only empty text and the exact "0" fail the quantity
                // check.
                if (!mProductQuantity.equals("") && !mProductQuantity.equals("0")) {
                    mProductMarketPrice = mTotalProductPriceEditText.getText().toString();
                    if (!mProductMarketPrice.equals("")) {
                        mProductDescription = mProductDescriptionEtext.getText().toString().trim();

                        // The leading "> " is dropped and the remaining bullets are stored as "$
                        // ", the form the draft loader in onCreate turns back into "> ".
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
                                        // substring(2) here gives the same text as substring(2,
                                        // length) in the upload path.
                                        mProductDescriptionEng = mProductDescriptionEng.substring(2);
                                        mProductDescriptionEng = mProductDescriptionEng.replace("> ", "$ ");
                                    } else {
                                        mProductDescriptionEng = "";
                                    }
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
                                                // The code was already read into mProductCode just
                                                // above, so clearing the field does not lose it.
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
     * Creates one draft in a single transaction, with its scalar fields, one RealmImageList per
     * image path and one SizeRealmlist per size row linked from it. The id comes from the
     * realmDatabase preferences, and the stored counter moves up by one after the commit; with no
     * stored value the first draft gets id 0 and the counter becomes 1. The form is then reset,
     * and an opened draft returns to the previous screen.
     */
    private void addDataToDatabase() {
        pref = getSharedPreferences("realmDatabase", MODE_PRIVATE);
        id = (pref.getInt("id", 0));

        mRealmDataBase.beginTransaction();
        SaveUploadDeal saveUploadDeal = mRealmDataBase.createObject(SaveUploadDeal.class);
        saveUploadDeal.setId(id);
        saveUploadDeal.setDealTitle(mProductTitle);
        saveUploadDeal.setBulletDescription(mProductDescription);
        saveUploadDeal.setRegularPrice(mProductMarketPrice);
        // The single price field feeds both the regular and the deal price. Discount and
        // commission per coupon are stored as "0".
        saveUploadDeal.setDealPrice(mProductMarketPrice);
        saveUploadDeal.setDealDiscount("0");
        saveUploadDeal.setCategoryId(String.valueOf(mCatId));
        saveUploadDeal.setSubCategoryId(String.valueOf(mSubCatId));
        saveUploadDeal.setSubSubCategoryId(String.valueOf(mSubSubCatId));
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
        // Category names are copied from the labels' current text, not looked up by id.
        saveUploadDeal.setSubCategoryName(textViewSubNames.getText().toString());
        saveUploadDeal.setSubSubCategoryName(textViewSubSubNames.getText().toString());
        saveUploadDeal.setDate(new Date());
        saveUploadDeal.setBrandId(brandId);
        saveUploadDeal.setYoutubeEmbeddedCode(mYoutubeEmbeddedCode);

        // Each image path becomes its own Realm object in the draft's list, in imageList order.
        // The loader in onCreate copies them back by index.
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

        // The counter is advanced only after the commit, so an exception inside the transaction
        // leaves the stored counter unchanged.
        id++;
        saveDatabaseID(id);

        Toast.makeText(getApplicationContext(), "আপনি সফলভাবে ডিলটি সেভ করেছেন", Toast.LENGTH_SHORT).show();
        reset();

        // A draft opened for editing returns to the previous screen after saving. A new form stays
        // open and empty.
        if (comesFromEdit == 1 || comesFromEdit == 2) {
            onBackPressed();
        }
    }

    /**
     * Stores the next draft id. commit() writes the preference synchronously, so the next save
     * reads the new counter.
     */
    public void saveDatabaseID(int id) {
        pref = getSharedPreferences("realmDatabase", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("id", id);
        editor.commit();
    }

/**
 * Overwrites draft mUpdateDatabaseId with the form values in two transactions. The first empties
 * its size list; the second sets the fields and rebuilds the image and size lists. Fields it does
 * not set keep what addDataToDatabase stored: discount, commission per coupon, profile and user
 * id, keywords and the restriction flag.
 */
private void updateDataBase(final int mUpdateDatabaseId) {
    mRealmDataBase.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
            // Empties this draft's size list before it is rebuilt below, so sizes are not
            // duplicated and other drafts keep theirs.
            realm.where(SaveUploadDeal.class).equalTo("id", mUpdateDatabaseId).findFirst().getSizeRealmlists().clear();
        }
    });
    mRealmDataBase.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
            SaveUploadDeal mSaveUploadDeals = realm.where(SaveUploadDeal.class).equalTo("id", mUpdateDatabaseId).findFirst();
            mSaveUploadDeals.setDealTitle(mProductTitle);
            mSaveUploadDeals.setDealQtn(mProductQuantity);
            mSaveUploadDeals.setRegularPrice(mProductMarketPrice);
            mSaveUploadDeals.setDealPrice(mProductMarketPrice);
            mSaveUploadDeals.setCategoryId(String.valueOf(mCatId));
            mSaveUploadDeals.setSubCategoryId(String.valueOf(mSubCatId));
            mSaveUploadDeals.setSubSubCategoryId(String.valueOf(mSubSubCatId));
            mSaveUploadDeals.setImageCount(String.valueOf(imageList.size()));
            mSaveUploadDeals.setProductCode(mProductCode);
            mSaveUploadDeals.setSubCategoryName(textViewSubNames.getText().toString());
            mSaveUploadDeals.setSubSubCategoryName(textViewSubSubNames.getText().toString());
            mSaveUploadDeals.setCommissionPercent(mTotalProductPriceComission);
            mSaveUploadDeals.setBulletDescription(mProductDescription);
            mSaveUploadDeals.setSizes(mSizes);
            mSaveUploadDeals.setDate(new Date());
            mSaveUploadDeals.setProductColor(mColors);
            mSaveUploadDeals.setColorName(colorName);
            // Clearing a RealmList removes only its links. The old image objects stay stored in
            // the Realm.
            mSaveUploadDeals.getRealmImageList().clear();
            mSaveUploadDeals.setBrandId(brandId);
            mSaveUploadDeals.setYoutubeEmbeddedCode(mYoutubeEmbeddedCode);
            for (String uploadListModel : imageList) {
                // executeTransaction passes the same Realm instance as realm, so mRealmDataBase
                // creates these children inside the open transaction.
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
    // Reset and back navigation run after both transactions, as in addDataToDatabase.
    reset();
    if (comesFromEdit == 1 || comesFromEdit == 2) {
        onBackPressed();
    }
}

    /**
     * Fills the form from the edit extras. Descriptions are turned into the editor's "> " form, an
     * English title that is "null" or empty shows as an empty field, and the colour label is
     * chosen by id.
     */
    private void editDealUpload() {
        mProductTitleEditText.setText(String.valueOf(mDealTitle4mUpload));
        mProductQuantityEditText.setText(String.valueOf(mDealQuantity4mUpload));
        mTotalProductPriceEditText.setText(String.valueOf(mDealPrice4mUpload));
        mTotalProductPriceComissionEtxt.setText(String.valueOf(mComissionPercentage4mUpload));
        mproduct_youtube.setText(String.valueOf(mYoutubeEmbeddedCode));

        // For example, a stored "Cotton\n$ Soft" becomes "> Cotton\n> Soft". A missing description
        // skips the rewrite.
        if (!String.valueOf(mBulletDescription4mUpload).equals("null") && mBulletDescription4mUpload.length() > 0) {
            mBulletDescription4mUpload = "> " + mBulletDescription4mUpload;
            mBulletDescription4mUpload = mBulletDescription4mUpload.replace("$", ">");
        }

        mProductDescriptionEtext.setText(mBulletDescription4mUpload);

        if ((String.valueOf(mDealTitleEng4mUpload).equals("null")) || (String.valueOf(mDealTitleEng4mUpload).equals(""))) {
            mProductTitleEngEt.setText("");
        } else mProductTitleEngEt.setText(String.valueOf(mDealTitleEng4mUpload));

        if ((String.valueOf(mBulletDescriptionEng4mUpload).equals("null"))) {
            mProductDesEngEdt.setText("");
        } else {

            if (mBulletDescriptionEng4mUpload.length() > 0) {
                mBulletDescriptionEng4mUpload = "> " + mBulletDescriptionEng4mUpload;
                mBulletDescriptionEng4mUpload = mBulletDescriptionEng4mUpload.replace("$", ">");
            }

            mProductDesEngEdt.setText(mBulletDescriptionEng4mUpload);
        }

        // Any id other than -1 sets a label. Ids 1 and 6 to 14 have their own text, and every
        // other id gets the generic one.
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

        // A non-empty size text from the extras becomes mSizes and is shown on the size label.
        if (!String.valueOf(mSizes4mUpload).equals("")) {
            mSizes = mSizes4mUpload;
            SizeDeal.setText("সাইজ - " + mSizes4mUpload);
        }

    }

    /**
     * Validation for editing a deal that is not live, followed by dealUpdate. The checks match the
     * upload path with two differences. The English description is checked against a wider
     * character class before its marker is stripped. That marker is stripped only when the text is
     * longer than two characters.
     */
    private void saveEditDealUpload() {
        mProductTitle = mProductTitleEditText.getText().toString().trim();

        if (mProductTitle.equals("") || mProductTitle.isEmpty()) {
            Toast.makeText(this, "পণ্যের নাম লিখুন", Toast.LENGTH_SHORT).show();

            return;
        }

        mProductQuantity = mProductQuantityEditText.getText().toString();

        // Only empty text and the exact "0" fail the quantity check.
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
            // For example, "> Cotton\n> Soft" becomes "Cotton\n$ Soft", the form the server stores
            // and editDealUpload turns back.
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

        // The English title goes into mDealTitleEng4mUpload, which dealUpdate sends in DealInfo2.
        mDealTitleEng4mUpload = mProductTitleEngEt.getText().toString().trim();

        if (mDealTitleEng4mUpload.equals("")) {
            Toast.makeText(getApplicationContext(), "পণ্যের নাম লিখুন (ইংরেজীতে)", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!mDealTitleEng4mUpload.matches("^[a-zA-Z0-9_.,!@'-'\\\\n$> ]+$")) {
            Toast.makeText(getApplicationContext(), "পণ্যের নাম লিখুন (ইংরেজীতে)", Toast.LENGTH_SHORT).show();
            return;
        }

        mProductDescriptionEng = mProductDesEngEdt.getText().toString().trim();
        Timber.tag("DealUploadActivity").d("mProductDescriptionEng\n%s", mProductDescriptionEng);

        // Checked with the "> " markers still in place. The class takes ASCII word characters,
        // hyphen, parentheses, pipe, colon, tab, line breaks and the listed marks, so ">
        // Cotton-blend (soft)" passes. Empty text passes as well.
        if (mProductDescriptionEng.matches("^[\\w\\-(\\r\\n|\\r|\\t|\\n):.,!@$> ]+$") || mProductDescriptionEng.isEmpty()) {

        } else {
            Toast.makeText(this, "পণ্যের বিবরণ লিখুন (ইংরেজীতে)", Toast.LENGTH_SHORT).show();
            Log.d("DealUploadTag", "mProductDescriptionEng edit regex error");
            return;
        }

        // Text of two characters or fewer is kept unchanged, for example a lone ">" left after
        // trimming.
        if(mProductDescriptionEng.length() > 2){
            mProductDescriptionEng = mProductDescriptionEng.substring(2,mProductDescriptionEng.length());
            mProductDescriptionEng = mProductDescriptionEng.replace("> ","$ ");
        }

        dealUpdate();
    }

    /**
     * Edit path for a live deal. Only the price is read from the form and checked. Title,
     * descriptions, quantity, commission and image count come from the launch extras. The request
     * goes to the endpoint that takes no image parts, with the size rows and folder name.
     */
    private void editLiveDeal() {
        mProductMarketPrice = mTotalProductPriceEditText.getText().toString();

        if (mProductMarketPrice.equals("")) {
            Toast.makeText(this, "পণ্যের মূল্য লিখুন", Toast.LENGTH_SHORT).show();

            return;
        }


        // Newly picked (non-http) images take the freed positions first, else their own index
        updateDealImageModelList.clear();
        // New local images are matched to slots. The inner loop acts only at p = 0, so each new
        // image takes the first freed slot and removes it; when none are left, it takes its own
        // index + 1. For example, [url1, url3, local] with freed slot 2 pairs the local path with
        // 2.
        for (int i = 0; i < imageList.size(); i++) {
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
        progressDialog.show();

        String youtubeEmbeddedCode = mproduct_youtube.getText().toString();
        if (youtubeEmbeddedCode == null) {
            youtubeEmbeddedCode = "";
        }

        // The descriptions sent are the forLive copies in stored "$" form, not the editor text.
        // The title and English title are the extras' values as well.
        DealInfo2 dealInfo = new DealInfo2(mDealTitle4mUpload, mBulletDescription4mUploadforLive, String.valueOf(mProductMarketPrice), String.valueOf(mProductMarketPrice),
                String.valueOf(mDealId4mUpload), String.valueOf(mCatId), String.valueOf(mSubCatId), String.valueOf(mSubSubCatId), String.valueOf(mImageCount),
                String.valueOf(0), String.valueOf(mProfileId), String.valueOf(mProfileId), "", mSizes, mBulletDescriptionEng4mUploadforLive, "",
                String.valueOf(mDealQuantity4mUpload), "0", String.valueOf(mComissionPercentage4mUpload), "4",
                String.valueOf(mDealTitleEng4mUpload), youtubeEmbeddedCode, mSessionManager.isVerifiedMerchant(), brandId);

        Timber.tag("DealUploadActivity").d("DealInfo2 %s", dealInfo.toString());


        sizesListEdit.clear();
        // Copies each size row into Sizes2 so Gson writes that type's fields.
        for (int i = 0; i < sizesList.size(); i++) {
            sizesListEdit.add(new Sizes2(sizesList.get(i).getDealId(), sizesList.get(i).getSize(),
                    sizesList.get(i).getChest(), sizesList.get(i).getLength(), sizesList.get(i).getShoulder(), sizesList.get(i).getColler(), sizesList.get(i).getSleeve(),
                    sizesList.get(i).getDcLength(), sizesList.get(i).getDcWidth(), sizesList.get(i).getDcHeight(),
                    sizesList.get(i).getMeasurementSC(), sizesList.get(i).getMeasurementDC()));
        }

        String sizeInfo = new Gson().toJson(sizesListEdit);

        // The size rows as JSON text and the deal's folder name go as plain-text parts beside the
        // DealInfo2 model.
        RequestBody reqBodySizeList = RequestBody.create(MediaType.parse("text/plain"), sizeInfo);
        RequestBody reqBodyFolderName = RequestBody.create(MediaType.parse("text/plain"), mFolderName4mUpload);

        // getInstanceImage supplies the Retrofit client used for every edit request.
        dealEditApiInterfaceAgain = RetrofitClient.getInstanceImage(this).create(DealEditApiInterfaceNewAgain.class);
        dealEditApiInterfaceAgain.uploadImageForNoImage(dealInfo, reqBodySizeList, reqBodyFolderName).enqueue(new Callback<DealUploadPayLoadModelNew>() {
            @Override
            public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {
                progressDialog.dismiss();
                // On success refreshCount becomes 1 before leaving. On a non-success status the
                // code is shown and the screen stays open with the form intact.
                if (response.isSuccessful()) {
                    Timber.d("api_response " + response);
                    try {
                        Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                        refreshCount = 1;
                        onBackPressed();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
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

    /**
     * Reads the big and small image target sizes once from the DealImageSize node. If the node is
     * missing or the read is cancelled, all four fields stay 0.
     */
    private void getDealImageSizes(){

        // Moves the field's own reference down to the node, and the field keeps pointing there
        // afterwards.
        mImageSizeDatabaseRef = mImageSizeDatabaseRef.child("SellerAppFirebaseData").child("DealImageSize");

        mImageSizeDatabaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()){
                    DealImageSizeModel mDealImageSizeModel = dataSnapshot.getValue(DealImageSizeModel.class);
                    mBigImageHeight = mDealImageSizeModel.getBigImageHeight();
                    mBigImageWidth = mDealImageSizeModel.getBigImageWidth();
                    mSmallIamgeWidth = mDealImageSizeModel.getSmallImageWidth();
                    mSmallImaageHeight = mDealImageSizeModel.getSmallImageHeight();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Sends an edited deal that is not live, with any new images. New local images are given
     * slots, and each is encoded three times: big, small and a 90x80 mini. They are sent under the
     * part names position, "smallimage"+position and "miniimage"+position, and the endpoint is
     * chosen by the number of new images, from none to five. For example, one new image in slot 3
     * gives parts from TmmFolder/3.jpg, smallimage3.jpg and miniimage3.jpg.
     */
    private void dealUpdate() {

        // Collect the newly picked (non-remote) images with the positions they replace
        updateDealImageModelList.clear();
        for (int i = 0; i < imageList.size(); i++) {
            // Entries starting with "http" are the deal's existing thumbnails. They are left out
            // of the upload and keep their slots on the server side.
            if (imageList.get(i).startsWith("http")) {

            } else {

                // Same slot rule as in editLiveDeal. For example, with freed slots [2, 4] and two
                // new images, the first takes 2 and the second takes 4; only after the list is
                // empty do new images use index + 1.
                if (positionNumList.size() == 0) {

                    updateDealImageModelList.add(new UpdateDealImageModel((i + 1), imageList.get(i)));

                } else {
                    for (int k = 0; k < positionNumList.size(); k++) {
                        if (k == 0) {
                            updateDealImageModelList.add(new UpdateDealImageModel(positionNumList.get(k), imageList.get(i)));
                            positionNumList.remove(k);
                        }
                    }
                }


            }
        }

        progressDialog.show();


        dealEditApiInterfaceAgain = RetrofitClient.getInstanceImage(DealUploadActivity.this).create(DealEditApiInterfaceNewAgain.class);


        String youtubeLinkText = mproduct_youtube.getText().toString();

        if (youtubeLinkText == null)
            youtubeLinkText = "";

        // The image count sent is the total of remote and new entries in imageList, not only the
        // new ones.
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

        sizesListEdit.clear();
        for (int i = 0; i < sizesList.size(); i++) {
            sizesListEdit.add(new Sizes2(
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
            ));
        }

        Gson gson = new Gson();
        // Serializes the entries the loop above has just built.
        String sizesJson = gson.toJson(sizesListEdit);
        Timber.tag("DealUploadActivity").d("Sizes %s",sizesJson);

        // They are passed to every endpoint in this order.
        final RequestBody sizesBody = RequestBody.create(MediaType.parse("text/plain"), sizesJson);

        RequestBody folderNameBody = RequestBody.create(MediaType.parse("text/plain"), mFolderName4mUpload);

        if (updateDealImageModelList.size() == 1) {

            // Each file name comes from the slot, so TmmFolder/<slot>.jpg is rewritten for every
            // request that uses that slot.
            File file1 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part image_body_1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), file1.getName(), requestBody1);

            File file1Small = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1Small = RequestBody.create(MediaType.parse("multipart/form-data"), file1Small);
            MultipartBody.Part image_body_1Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(0).getPosition()), file1Small.getName(), requestBody1Small);


            // Mini image at width 90 and height 80, written as miniimage<slot>.jpg and sent under
            // a part of the same name.
            File file2 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            MultipartBody.Part image_body_2 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(0).getPosition(), file2.getName(), requestBody2);

            dealEditApiInterfaceAgain.uploadImage(
                    mDealInfo, sizesBody, folderNameBody,
                    image_body_1,image_body_1Small, image_body_2)
                    .enqueue(new Callback<DealUploadPayLoadModelNew>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                                Timber.d("api_response_1 " + response);
                                refreshCount = 1;

                                onBackPressed();


                            } else {
                                // A non-success answer shows the call's text and leaves the form
                                // and screen as they are. refreshCount is changed only by the
                                // success and failure callbacks.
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

            // Two new images: the parts are passed as all big, then all small, then all mini,
            // matching the parameter order of uploadImageForTwoImage.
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


            dealEditApiInterfaceAgain.uploadImageForTwoImage(
                    mDealInfo, sizesBody, folderNameBody,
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

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                            refreshCount = 0;
                            progressDialog.dismiss();
                        }
                    });
        }

        else if (updateDealImageModelList.size() == 3) {

            // Three new images: each one's big, small and mini parts are built together, then
            // passed to the endpoint grouped by kind.
            File file1 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part image_body_1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), file1.getName(), requestBody1);

            File file1Small = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1Small = RequestBody.create(MediaType.parse("multipart/form-data"), file1Small);
            MultipartBody.Part image_body_1Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(0).getPosition()), file1Small.getName(), requestBody1Small);

            File file1_1 = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(0).getPosition())));
            RequestBody requestBody1_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1_1);
            MultipartBody.Part image_body_1_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(0).getPosition(), file1_1.getName(), requestBody1_1);


            File file2 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            MultipartBody.Part image_body_2 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(1).getPosition()), file2.getName(), requestBody2);

            File file2Small = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2Small = RequestBody.create(MediaType.parse("multipart/form-data"), file2Small);
            MultipartBody.Part image_body_2Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(1).getPosition()), file2Small.getName(), requestBody2Small);

            File file2_1 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(1).getPosition())));
            RequestBody requestBody2_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file2_1);
            MultipartBody.Part image_body_2_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(1).getPosition(), file2_1.getName(), requestBody2_1);

            File file3 = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), mBigImageWidth, mBigImageHeight, String.valueOf(updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
            MultipartBody.Part image_body_3 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(2).getPosition()), file3.getName(), requestBody3);


            File file3Small = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), mSmallIamgeWidth, mSmallImaageHeight, String.valueOf("smallimage" + updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody3Small = RequestBody.create(MediaType.parse("multipart/form-data"), file3Small);
            MultipartBody.Part image_body_3Small = MultipartBody.Part.createFormData("smallimage" + String.valueOf(updateDealImageModelList.get(2).getPosition()), file3Small.getName(), requestBody3Small);

            File file3_1 = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), 90, 80, String.valueOf("miniimage" + updateDealImageModelList.get(2).getPosition())));
            RequestBody requestBody3_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file3_1);
            MultipartBody.Part image_body_3_1 = MultipartBody.Part.createFormData("miniimage" + updateDealImageModelList.get(2).getPosition(), file3_1.getName(), requestBody3_1);

            dealEditApiInterfaceAgain.uploadImageForThreeImage(
                    mDealInfo, sizesBody, folderNameBody,
                    image_body_1, image_body_2, image_body_3,
                    image_body_1Small, image_body_2Small, image_body_3Small,
                    image_body_1_1, image_body_2_1, image_body_3_1)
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

            // Four new images: all big files first, then the small ones, then the minis, each
            // named after its slot.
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

            dealEditApiInterfaceAgain.uploadImageForFourImage(
                    mDealInfo, sizesBody, folderNameBody,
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

                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                    refreshCount = 0;
                    progressDialog.dismiss();
                }
            });
        }

        else if (updateDealImageModelList.size() == 5) {

            // Five new images, the most imageList holds: fifteen files are written and sent, three
            // per slot.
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

            dealEditApiInterfaceAgain.uploadImageForFiveImage(
                    mDealInfo, sizesBody, folderNameBody,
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

            // No new image: only the deal info, sizes and folder name are sent. A non-success
            // answer shows just the HTTP status code.
            dealEditApiInterfaceAgain.uploadImageForNoImage(
                    mDealInfo, sizesBody, folderNameBody
            ).enqueue(new Callback<DealUploadPayLoadModelNew>() {
                @Override
                public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                            refreshCount = 1;
                            onBackPressed();
                        } catch (Exception mE) {
                            mE.printStackTrace();
                        }

                    } else {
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

    /**
     * Live deals cannot change images. Otherwise, with fewer than five images, a chooser offers
     * the camera or the album picker; at five a message is shown instead.
     */
    public void openCameraDialog() {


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
                        // The chooser closes right after the camera step starts.
                        OptionDialog.cancel();
                    }
                });
                gallary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DealUploadActivity.this, AlbumsActivity.class);
                        // The gallery may pick only the remaining slots out of five. For example,
                        // two images already chosen gives a limit of 3. The result comes back
                        // under REQUEST_GALLERY.
                        intent.putExtra("selectionLimit",5-imageList.size());
                        startActivityForResult(intent,REQUEST_GALLERY);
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

    /**
     * Without camera permission it requests camera and external write permission with request code
     * 45454 and stops there; the user has to pick the camera option again after granting. With
     * permission it opens the camera only while fewer than five images are chosen.
     */
    private void takePhotoByCamera() {

        if (ContextCompat.checkSelfPermission(DealUploadActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(DealUploadActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 45454);

        } else {
            if(imageList.size()<5) {
                callCamera();
            }else{
                Toast.makeText(DealUploadActivity.this, "আপনি ইতোমধ্যে ৫টি ছবি সিলেক্ট করেছেন", Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * Starts the camera only if an app can handle ACTION_IMAGE_CAPTURE and an output file can be
     * created. The photo is written to the content URI of that file.
     */
    private void callCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // createImageFile runs twice. This first file only proves a file can be created.
                // The second call below makes a new file, replaces mCurrentPhotoPath, and is the
                // one handed to the camera.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // The authority must match a FileProvider declared for this app, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", createImageFile());
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // REQUEST_IMAGE_CAPTURE is matched in onActivityResult.
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    /**
     * Creates an empty file named JPEG_ plus a yyyyMMdd_HHmmss timestamp in the shared Pictures
     * directory. Its path, with a "file:" prefix, is stored in mCurrentPhotoPath for
     * onActivityResult.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a unique part into the name, so two captures within the same
        // second do not share a file.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        mCurrentPhotoPath = "file:" + image.getAbsolutePath();


        return image;
    }

    /**
     * Fits the image into sWidth x sHeight, pads it to exactly that size, and writes it as JPEG at
     * quality 75 to TmmFolder/uName.jpg. If anything fails before the file is written, the
     * original path is returned instead.
     */
    private String decodeFile(String path, int sWidth, int sHeight, String uName) {
        String strMyImagePath = null;
        try {
            // Part 1: Decode image
            Bitmap unscaledBitmap = ScalingUtilities.decodeFile(path, sWidth, sHeight, ScalingUtilities.ScalingLogic.FIT);
            Bitmap scaledBitmap = unscaledBitmap;
            // A decoded bitmap larger than the target on either side is rescaled with FIT up to
            // three times and then padded. One that fits but is smaller on either side is only
            // padded, and one exactly the target size is written unchanged. For example, an
            // 800x600 bitmap for an 800x800 target takes the padding branch and gets 100 px white
            // bands top and bottom.
            if (!(unscaledBitmap.getWidth() <= sWidth && unscaledBitmap.getHeight() <= sHeight)) {
                // Part 2: Scale image
                scaledBitmap = ScalingUtilities.createScaledBitmap(unscaledBitmap, sWidth, sHeight,
                        ScalingUtilities.ScalingLogic.FIT);
                if (!(scaledBitmap.getWidth() <= sWidth && scaledBitmap.getHeight() <= sHeight)) {
                    //size  larger
                    Bitmap scaledBitmap1 = ScalingUtilities.createScaledBitmap(scaledBitmap, sWidth, sHeight, ScalingUtilities.ScalingLogic.FIT);
                    if (!(scaledBitmap1.getWidth() <= sWidth && scaledBitmap1.getHeight() <= sHeight)) {
                        //size larger
                        scaledBitmap = DrawCanvas(ScalingUtilities.createScaledBitmap(scaledBitmap1, sWidth, sHeight, ScalingUtilities.ScalingLogic.FIT), sWidth, sHeight);
                    } else
                        scaledBitmap = DrawCanvas(scaledBitmap1,sWidth,sHeight);

                } else
                    scaledBitmap = DrawCanvas(scaledBitmap,sWidth,sHeight);
            } else if (!(unscaledBitmap.getWidth() >= sWidth && unscaledBitmap.getHeight() >= sHeight)) { // size smaller
                scaledBitmap = DrawCanvas(unscaledBitmap,sWidth,sHeight);
            }

            // Output goes to TmmFolder at the external storage root, created on first use. Each
            // name is uName.jpg, so a later call with the same name overwrites the earlier file.
            String extr = Environment.getExternalStorageDirectory().toString();
            File mFolder = new File(extr + "/TmmFolder");

            if (!mFolder.exists()) {
                mFolder.mkdir();
            }
            String s = uName + ".jpg";
            File f = new File(mFolder.getAbsolutePath(), s);
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(f);
                // Written as JPEG at quality 75. On any write error strMyImagePath stays null.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                fos.flush();
                fos.close();
                strMyImagePath = f.getAbsolutePath();
            } catch (FileNotFoundException e) {

                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The bitmap is recycled once written, since only the file is used from here on.
            scaledBitmap.recycle();
        } catch (Throwable e) {
        }

        // If any step threw or the write failed, the original path comes back, and the unscaled
        // source file is what gets uploaded.
        if (strMyImagePath == null) {
            return path;
        }
        return strMyImagePath;
    }

    /**
     * Centres bitmap on a new sWidth x sHeight bitmap filled white, so the padding shows white in
     * the JPEG. Offsets use integer division; for example, a 600x450 bitmap on 800x800 is drawn at
     * (100, 175). A source larger than the target gets negative offsets and is cropped on both
     * sides.
     */
    public Bitmap DrawCanvas(Bitmap bitmap,int sWidth,int sHeight) {

        Bitmap mTransparentBitmap=Bitmap.createBitmap( sWidth, sHeight, Bitmap.Config.ARGB_8888);
        // get a canvas written to the bitmap
        Canvas  mCanvas=new Canvas(mTransparentBitmap);
        offsetLeft = (sWidth - bitmap.getWidth()) / 2;
        offsetTop = (sHeight - bitmap.getHeight()) / 2;
        mCanvas.drawColor(Color.WHITE);
        mCanvas.drawBitmap(bitmap, offsetLeft, offsetTop, null);
        return mTransparentBitmap;
    }

    //set description format
    private void textChangeListener() {
        mProductDescriptionEtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Timber.tag("DealUploadActivity").d("CharSequence %s start %d before %d", charSequence, start, before);
                String inputCharSequence = charSequence.toString();
                if (inputCharSequence.length() > 0) {
                    char currentCharAt = inputCharSequence.charAt(inputCharSequence.length() - 1);
                    // Enter at the end starts a new bullet: "> a\n" becomes "> a\n> ". The check
                    // looks at the last character of the whole text, not at the cursor position.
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
                // Deleting the space of an empty bullet leaves a trailing ">". The last two
                // characters are then removed, so "> a\n>" becomes "> a", taking the line break
                // with it.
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
            // Same three rules as the Bengali description watcher, applied to the English
            // description field.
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
                    // Enter at the end of a title removes every line break from it, keeping the
                    // title on one line: "Shirt\n" becomes "Shirt".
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
                    // Same rule for the English title, which must also stay free of line breaks to
                    // pass its character class.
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

    private void sendLogData() {
        // Both callbacks are empty, so the log call's result and any error are ignored.
        interfaceTrackingLog.sendLogData(new RequestBodyTrackLog(mProfileId, "DealUpload", "", 0)).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {

            }
        });
    }

    /**
     * The listener stays registered until onDestroy and fires on every change to this seller's loginStatus. A
     * stored value of 0 logs the user out and closes this screen; MainActivity underneath watches
     * the same value and shows its sign-in screen.
     */
    private void senseLoginData(String mSellerPhone){
        // The id passed in is the last variable segment of the watched path.
        mLoginStatusRef = mFirebaseDatabase
                .getReference("Belrirex Seller")
                .child("SellerAppFirebaseData")
                .child("SellerLoginLogout")
                .child(mSellerPhone)
                .child("loginStatus");

        mLoginStatusListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    int isLoggedIn = dataSnapshot.getValue(Integer.class);
                    // Only a stored 0 acts, and any other value leaves the session alone. An
                    // exception during logout is swallowed.
                    if (isLoggedIn == 0){
                        try {
                            //logout activity

                            mSessionManager.logOutUser(getApplicationContext());
                            finish();

                        }catch (Exception e){
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        mLoginStatusRef.addValueEventListener(mLoginStatusListener);

    }

    /**
     * Clears the form after a save or upload: text fields, colour, sizes and images. It also
     * restores the default size and colour labels. brandId, the video field and positionNumList
     * keep their values.
     */
    private void reset() {
        mProductTitleEditText.setText("");
        mProductQuantityEditText.setText("");
        mTotalProductPriceEditText.setText("");
        mTotalProductPriceComissionEtxt.setText("");
        mProductDescriptionEtext.setText("");
        mColors = "0";
        mSizes = "";
        colorName = "";
        imageDummy.setVisibility(View.VISIBLE);
        recyclerViewImageList.setVisibility(View.GONE);
        // The adapter is not notified here. The strip was hidden just above, and onResume builds a
        // new adapter over the list.
        imageList.clear();
        mProductTitleEngEt.setText("");
        mProductDesEngEdt.setText("");
        SizeDeal.setText("পণ্যের সাইজ");
        sizesList.clear();
        ColorText.setText("সার্ভিস/পণ্যের রঙ সিলেক্ট করুন");

    }

    /**
     * Multipart upload in which each form value is its own text/plain part and every image, big
     * and small, goes under the part name uploaded_file. Normally the file names tell the parts
     * apart: 1.jpg, smallimage1.jpg and so on. The endpoint is chosen by image count from one to
     * five, and with no image no request is made.
     */
    private void ImageUpload()
    {
        //show loading progress
        progressDialog.show();
        //create a retrofit for interface
        dealUploadInterface= RetrofitClient.getInstance(DealUploadActivity.this).create(DealUploadInterface.class);

        RequestBody product_title= RequestBody.create(MediaType.parse("text/plain"),mProductTitle);
        RequestBody product_description= RequestBody.create(MediaType.parse("text/plain"),mProductDescription);
        // The market price fills both price parts. The English description goes into the keywords
        // part.
        RequestBody todi_mullo= RequestBody.create(MediaType.parse("text/plain"),mProductMarketPrice);
        RequestBody ekok_mullo= RequestBody.create(MediaType.parse("text/plain"),mProductMarketPrice);
        RequestBody kmuson_mullo= RequestBody.create(MediaType.parse("text/plain"),"0");
        RequestBody mCatogoryId= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mCatId));
        RequestBody SubCatogoryId= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mSubCatId));
        RequestBody sub_sub_category= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mSubSubCatId));
        RequestBody image_qty= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(imageList.size()));
        RequestBody user_id= RequestBody.create(MediaType.parse("text/plain"),"0");
        RequestBody category= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mProfileId));
        RequestBody profile_id= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mProfileId));
        RequestBody sizes= RequestBody.create(MediaType.parse("text/plain"),mSizes);
        RequestBody colors= RequestBody.create(MediaType.parse("text/plain"),mColors);
        RequestBody maximum_quantity= RequestBody.create(MediaType.parse("text/plain"),"0");
        RequestBody keywords= RequestBody.create(MediaType.parse("text/plain"),mProductDescriptionEng);
        RequestBody ajker_deal_chara= RequestBody.create(MediaType.parse("text/plain"),"-1");
        RequestBody stock_quantity= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mProductQuantity));
        RequestBody sub_category_id= RequestBody.create(MediaType.parse("text/plain"),"1");
        RequestBody tags= RequestBody.create(MediaType.parse("text/plain"),"");
        RequestBody product_title_eng= RequestBody.create(MediaType.parse("text/plain"),mProductTitleEng.toString());

                //check image count & choose posting api and compress images using decode file
                if (imageList.size()==1)
                {
                    //image 1 large
                    File mFileBig1 = new File(decodeFile(imageList.get(0),mBigImageWidth,mBigImageHeight,"1"));
                    // One image: 1.jpg at the big size and smallimage1.jpg at the small size, both
                    // from imageList entry 0.
                    RequestBody requestFileBigImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig1);
                    MultipartBody.Part bigFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileBig1.getName(), requestFileBigImage1);

                   //image 1 small
                    File mFileSmall1 = new File(decodeFile(imageList.get(0),mSmallIamgeWidth,mSmallImaageHeight,"smallimage1"));
                    RequestBody requestFileSmallImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall1);
                    MultipartBody.Part smallFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall1.getName(), requestFileSmallImage1);


                    //send value to upload
                    Call<DealUploadPayLoadModel> call =dealUploadInterface.uploadImage(product_title,product_description, todi_mullo,ekok_mullo,kmuson_mullo,mCatogoryId,SubCatogoryId,sub_sub_category,image_qty,user_id,category,profile_id,sizes,colors,maximum_quantity,keywords,ajker_deal_chara,stock_quantity,sub_category_id,tags,product_title_eng,bigFileToUpload1,smallFileToUpload1);

                    //request to the upload
                    call.enqueue(new Callback<DealUploadPayLoadModel>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {

                            progressDialog.dismiss();
                            //check response
                            if (response.isSuccessful())
                            {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                            }




                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                            progressDialog.dismiss();
                        }
                    });
                }
                else if (imageList.size()==2)
                {
                    //image 1 large
                    File mFileBig1 = new File(decodeFile(imageList.get(0),mBigImageWidth,mBigImageHeight,"1"));
                    // Two images: big files 1.jpg and 2.jpg, then small files smallimage1.jpg and
                    // smallimage2.jpg.
                    RequestBody requestFileBigImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig1);
                    MultipartBody.Part bigFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileBig1.getName(), requestFileBigImage1);

                    //image2 large
                    File mFileBig2 = new File(decodeFile(imageList.get(1),mBigImageWidth,mBigImageHeight,"2"));
                    RequestBody requestFileBigImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig2);
                    MultipartBody.Part bigFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileBig2.getName(), requestFileBigImage2);

                    //image 1  small
                    File mFileSmall1 = new File(decodeFile(imageList.get(0),mSmallIamgeWidth,mSmallImaageHeight,"smallimage1"));
                    RequestBody requestFileSmallImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall1);
                    MultipartBody.Part smallFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall1.getName(), requestFileSmallImage1);

                    //image 2 small
                    File mFileSmall2 = new File(decodeFile(imageList.get(1),mSmallIamgeWidth,mSmallImaageHeight,"smallimage2"));
                    RequestBody requestFileSmallImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall2);
                    MultipartBody.Part smallFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall2.getName(), requestFileSmallImage2);



                    //send value to upload
                    Call<DealUploadPayLoadModel> call = dealUploadInterface.uploadImageForTwoImage(product_title, product_description, todi_mullo, ekok_mullo, kmuson_mullo, mCatogoryId, SubCatogoryId, sub_sub_category, image_qty, user_id, category, profile_id, sizes, colors, maximum_quantity, keywords, ajker_deal_chara, stock_quantity, sub_category_id, tags,bigFileToUpload1, bigFileToUpload2, smallFileToUpload1,smallFileToUpload2,product_title_eng);

                    //request to the upload
                    call.enqueue(new Callback<DealUploadPayLoadModel>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {

                            progressDialog.dismiss();
                            //check response
                            if (response.isSuccessful())
                            {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                            }



                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                        }
                    });
                }
                else if (imageList.size()==3)
                {
                    //image 1
                    File mFileBig1 = new File(decodeFile(imageList.get(0),mBigImageWidth,mBigImageHeight,"1"));
                    // Three images: entries 0 to 2 become big files 1 to 3 and small files
                    // smallimage1 to smallimage3.
                    RequestBody requestFileBigImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig1);
                    MultipartBody.Part bigFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileBig1.getName(), requestFileBigImage1);

                    //image2
                    File mFileBig2 = new File(decodeFile(imageList.get(1),mBigImageWidth,mBigImageHeight,"2"));
                    RequestBody requestFileBigImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig2);
                    MultipartBody.Part bigFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileBig2.getName(), requestFileBigImage2);

                    //image3
                    File mFileBig3 = new File(decodeFile(imageList.get(2),mBigImageWidth,mBigImageHeight,"3"));
                    RequestBody requestFileBigImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig3);
                    MultipartBody.Part bigFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileBig3.getName(), requestFileBigImage3);

                    //image 1  small
                    File mFileSmall1 = new File(decodeFile(imageList.get(0),mSmallIamgeWidth,mSmallImaageHeight,"smallimage1"));
                    RequestBody requestFileSmallImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall1);
                    MultipartBody.Part smallFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall1.getName(), requestFileSmallImage1);

                    //image 2 small
                    File mFileSmall2 = new File(decodeFile(imageList.get(1),mSmallIamgeWidth,mSmallImaageHeight,"smallimage2"));
                    RequestBody requestFileSmallImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall2);
                    MultipartBody.Part smallFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall2.getName(), requestFileSmallImage2);

                    //image 3 small
                    File mFileSmall3 = new File(decodeFile(imageList.get(2),mSmallIamgeWidth,mSmallImaageHeight,"smallimage3"));
                    RequestBody requestFileSmallImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall3);
                    MultipartBody.Part smallFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall3.getName(), requestFileSmallImage3);






                    //send value to upload
                    Call<DealUploadPayLoadModel> call =dealUploadInterface.uploadImageForThreeImage(product_title,product_description, todi_mullo,ekok_mullo,kmuson_mullo,mCatogoryId,SubCatogoryId,sub_sub_category,image_qty,user_id,category,profile_id,sizes,colors,maximum_quantity,keywords,ajker_deal_chara,stock_quantity,sub_category_id,tags,bigFileToUpload1,bigFileToUpload2,bigFileToUpload3,smallFileToUpload1,smallFileToUpload2,smallFileToUpload3,product_title_eng);

                    //request to the server
                    call.enqueue(new Callback<DealUploadPayLoadModel>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {

                            progressDialog.dismiss();
                            //check response
                            if (response.isSuccessful())
                            {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                            }



                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                            progressDialog.dismiss();
                            // This failure callback wraps its toast in a try, so an exception
                            // while showing it is only printed.
                            try
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }


                        }
                    });
                }
                else if (imageList.size()==4)
                {
                    //image 1
                    File mFileBig1 = new File(decodeFile(imageList.get(0),mBigImageWidth,mBigImageHeight,"1"));
                    // Four images: big files 1 to 4 are built first, then small files smallimage1
                    // to smallimage4.
                    RequestBody requestFileBigImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig1);
                    MultipartBody.Part bigFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileBig1.getName(), requestFileBigImage1);

                    //image2
                    File mFileBig2 = new File(decodeFile(imageList.get(1),mBigImageWidth,mBigImageHeight,"2"));
                    RequestBody requestFileBigImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig2);
                    MultipartBody.Part bigFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileBig2.getName(), requestFileBigImage2);

                    //image3
                    File mFileBig3 = new File(decodeFile(imageList.get(2),mBigImageWidth,mBigImageHeight,"3"));
                    RequestBody requestFileBigImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig3);
                    MultipartBody.Part bigFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileBig3.getName(), requestFileBigImage3);

                    //image 4
                    File mFileBig4 = new File(decodeFile(imageList.get(3),mBigImageWidth,mBigImageHeight,"4"));
                    RequestBody requestFileBigImage4 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig4);
                    MultipartBody.Part bigFileToUpload4 = MultipartBody.Part.createFormData("uploaded_file", mFileBig4.getName(), requestFileBigImage4);

                    //------- small images------
                    //image 1  small
                    File mFileSmall1 = new File(decodeFile(imageList.get(0),mSmallIamgeWidth,mSmallImaageHeight,"smallimage1"));
                    RequestBody requestFileSmallImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall1);
                    MultipartBody.Part smallFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall1.getName(), requestFileSmallImage1);

                    //image 2 small
                    File mFileSmall2 = new File(decodeFile(imageList.get(1),mSmallIamgeWidth,mSmallImaageHeight,"smallimage2"));
                    RequestBody requestFileSmallImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall2);
                    MultipartBody.Part smallFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall2.getName(), requestFileSmallImage2);

                    //image 3 small
                    File mFileSmall3 = new File(decodeFile(imageList.get(2),mSmallIamgeWidth,mSmallImaageHeight,"smallimage3"));
                    RequestBody requestFileSmallImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall3);
                    MultipartBody.Part smallFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall3.getName(), requestFileSmallImage3);

                    //image 4 small
                    File mFileSmall4 = new File( decodeFile(imageList.get(3),mSmallIamgeWidth,mSmallImaageHeight,"smallimage4"));
                    RequestBody requestFileSmallImage4 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall4);
                    MultipartBody.Part  smallFileToUpload4 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall4.getName(), requestFileSmallImage4);



                    //send value to upload
                    Call<DealUploadPayLoadModel> call =dealUploadInterface.uploadImageForFourImage(product_title,product_description, todi_mullo,ekok_mullo,kmuson_mullo,mCatogoryId,SubCatogoryId,sub_sub_category,image_qty,user_id,category,profile_id,sizes,colors,maximum_quantity,keywords,ajker_deal_chara,stock_quantity,sub_category_id,tags,bigFileToUpload1,bigFileToUpload2,bigFileToUpload3,bigFileToUpload4,smallFileToUpload1,smallFileToUpload2,smallFileToUpload3,smallFileToUpload4,product_title_eng);

                    //request to the server
                    call.enqueue(new Callback<DealUploadPayLoadModel>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {

                            progressDialog.dismiss();
                            //check response
                            if (response.isSuccessful())
                            {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                            }



                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                        }
                    });
                }
                else if (imageList.size()==5)
                {

                    //image 1
                    File mFileBig1 = new File(decodeFile(imageList.get(0),mBigImageWidth,mBigImageHeight,"1"));
                    // Five images, the most imageList holds: ten files in all, one big and one
                    // small per entry.
                    RequestBody requestFileBigImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig1);
                    MultipartBody.Part bigFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileBig1.getName(), requestFileBigImage1);

                    //image2
                    File mFileBig2 = new File(decodeFile(imageList.get(1),mBigImageWidth,mBigImageHeight,"2"));
                    RequestBody requestFileBigImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig2);
                    MultipartBody.Part bigFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileBig2.getName(), requestFileBigImage2);

                    //image3
                    File mFileBig3 = new File(decodeFile(imageList.get(2),mBigImageWidth,mBigImageHeight,"3"));
                    RequestBody requestFileBigImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig3);
                    MultipartBody.Part bigFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileBig3.getName(), requestFileBigImage3);

                    //image 4
                    File mFileBig4 = new File(decodeFile(imageList.get(3),mBigImageWidth,mBigImageHeight,"4"));
                    RequestBody requestFileBigImage4 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig4);
                    MultipartBody.Part bigFileToUpload4 = MultipartBody.Part.createFormData("uploaded_file", mFileBig4.getName(), requestFileBigImage4);

                    //image 5
                    File mFileBig5 = new File(decodeFile(imageList.get(4),mBigImageWidth,mBigImageHeight,"5"));
                    RequestBody requestFileBigImage5 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig5);
                    MultipartBody.Part bigFileToUpload5 = MultipartBody.Part.createFormData("uploaded_file", mFileBig5.getName(), requestFileBigImage5);

                    //------- small images------
                    //image 1  small
                    File mFileSmall1 = new File(decodeFile(imageList.get(0),mSmallIamgeWidth,mSmallImaageHeight,"smallimage1"));
                    RequestBody requestFileSmallImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall1);
                    MultipartBody.Part smallFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall1.getName(), requestFileSmallImage1);

                    //image 2 small
                    File mFileSmall2 = new File(decodeFile(imageList.get(1),mSmallIamgeWidth,mSmallImaageHeight,"smallimage2"));
                    RequestBody requestFileSmallImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall2);
                    MultipartBody.Part smallFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall2.getName(), requestFileSmallImage2);

                    //image 3 small
                    File mFileSmall3 = new File(decodeFile(imageList.get(2),mSmallIamgeWidth,mSmallImaageHeight,"smallimage3"));
                    RequestBody requestFileSmallImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall3);
                    MultipartBody.Part smallFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall3.getName(), requestFileSmallImage3);

                    //image 4 small
                    File mFileSmall4 = new File( decodeFile(imageList.get(3),mSmallIamgeWidth,mSmallImaageHeight,"smallimage4"));
                    RequestBody requestFileSmallImage4 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall4);
                    MultipartBody.Part  smallFileToUpload4 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall4.getName(), requestFileSmallImage4);

                    //image 5 small
                    File mFileSmall5 = new File(decodeFile(imageList.get(4),mSmallIamgeWidth,mSmallImaageHeight,"smallimage5"));
                    RequestBody requestFileSmallImage5 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall5);
                    MultipartBody.Part smallFileToUpload5 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall5.getName(), requestFileSmallImage5);


                    //send value to upload
                    Call<DealUploadPayLoadModel> call =dealUploadInterface.uploadImageForFiveImage(product_title,product_description, todi_mullo,ekok_mullo,kmuson_mullo,mCatogoryId,SubCatogoryId,sub_sub_category,image_qty,user_id,category,profile_id,sizes,colors,maximum_quantity,keywords,ajker_deal_chara,stock_quantity,sub_category_id,tags,bigFileToUpload1,bigFileToUpload2,bigFileToUpload3,bigFileToUpload4,bigFileToUpload5,smallFileToUpload1,smallFileToUpload2,smallFileToUpload3,smallFileToUpload4,smallFileToUpload5,product_title_eng);

                    //request to the server
                    call.enqueue(new Callback<DealUploadPayLoadModel>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {

                            progressDialog.dismiss();
                            //check response
                            if (response.isSuccessful())
                            {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                            }



                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                        }
                    });
                }
                // reset() runs right after the request is queued, not in a callback. The parts
                // already hold their File objects, so clearing imageList does not change what is
                // sent.
                reset();
    }

    // Big images are sent under the keys "1".."n", their thumbnails under "smallimage1".."smallimagen".
    private void imageUploadWithSize() {
        // Sends the deal as a DealInfo model with the size rows as a JSON plain-text part, plus
        // one big and one small image part per image. The endpoint is chosen by image count from
        // one to five. Results are only toasted or logged.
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

        Gson gson = new Gson();
        // Serializes the Sizes rows directly, while the edit paths convert them to Sizes2 first.
        String jsonString = gson.toJson(sizesList);
        RequestBody sizeList = RequestBody.create(
                MediaType.parse("text/plain"), jsonString);


        if (imageList.size() == 1) {
            // Image i (0-based) becomes big file i+1.jpg and small file smallimage(i+1).jpg in
            // TmmFolder.
            String fileDir0 = decodeFile(imageList.get(0), mBigImageWidth, mBigImageHeight, "1");
            File imgFile0 = new File(fileDir0);
            String smallPath0 = decodeFile(imageList.get(0), mSmallIamgeWidth, mSmallImaageHeight, "smallimage1");
            File sImgFile0 = new File(smallPath0);
            RequestBody photoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile0);
            MultipartBody.Part photo0 = MultipartBody.Part.createFormData("1", imgFile0.getName(), photoBody0);
            RequestBody SphotoBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), sImgFile0);
            MultipartBody.Part Sphoto0 = MultipartBody.Part.createFormData("smallimage1", sImgFile0.getName(), SphotoBody0);
            Call<DealUploadPayLoadModelNew> call = uploadAPIs.uploadImage(dealInfo, sizeList, photo0, Sphoto0);
            call.enqueue(new retrofit2.Callback<DealUploadPayLoadModelNew>() {

                @Override
                public void onResponse(Call<DealUploadPayLoadModelNew> call, Response<DealUploadPayLoadModelNew> response) {

                    progressDialog.dismiss();

                    // Success shows a toast and logs the response body. A non-success status is
                    // only logged with its code and message.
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
            // Two images: big parts "1" and "2", then small parts "smallimage1" and "smallimage2",
            // in the order the endpoint takes them.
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
            // Three images, with the same naming by 1-based index for both the big and the small
            // parts.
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
            // Four images: four big parts are built first, then four small ones.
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
            // Five images: ten parts in all, one big and one small per entry of imageList.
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
        // As in ImageUpload, the form is reset right after the request is queued. The File parts
        // keep the request's content.
        reset();

    }

}
