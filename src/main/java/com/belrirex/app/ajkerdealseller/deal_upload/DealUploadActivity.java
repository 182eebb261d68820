package com.belrirex.app.ajkerdealseller.deal_upload;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealEditApiInterfaceNew;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealEditApiInterfaceNewAgain;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealUploadInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.InterfaceTrackingLog;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealInfo;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes2;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.deal_upload.Sizes.SizeSelectFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.adapter.DealUploadImageAdapter;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_size_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dimension.DimensionFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.permission.PermissionsChecker;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interfaces of the size, dimension and size-select dialog fragments so
 * those fragments can call back into this activity.
 */
public class DealUploadActivity extends AppCompatActivity implements
        SizeSelectFragment.OnAddSizeListener, DimensionFragment.OnDimensionListener, Fragment_dialog_size_select.OnAddOnSize {
    private static final String TAG = "DealUploadActivity";
    private final String tag = "DealUploadTag";
    private ScrollView scroll;
    /**
     * These fields are static, so one value is shared by every instance of this activity and
     * outlives any single instance. mColors starts as the string "0", not as an empty string.
     */
    public static String mColors = "0";
    public static String colorName = "";
    public static TextView ColorText;
    public static TextView SizeDeal;
    public static TextView textViewSubNames, textViewSubSubNames;
    private CardView additionalInfoCard;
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
    private int mColorId4mUpload, mComissionPercentage4mUpload, mProfileId4mUpload;
    private boolean isLive = false;
    private String mSizes4mUpload;
    private SharedPreferences pref;

    private RelativeLayout mLinerLayout;
    private String mBulletDescription4mUpload, mBulletDescription4mUploadforLive;
    private String mDealTitle4mUpload;
    ImageView imageDummy;
    private Bitmap mImageBitmap;
    private String mBulletDescriptionEng4mUpload, mBulletDescriptionEng4mUploadforLive;
    private String mDealTitleEng4mUpload;
    private ImageView imageForMoreInfo, imageForMoreInfo2;
    /*=====================DataBase==========*/
    private DatabaseReference mDatabaseReference;
    private FirebaseDatabase mFirebaseDatabase;
    private DatabaseReference mImageSizeDatabaseRef;
    /**
     * Static, so this list is shared across instances and keeps its contents when the activity is
     * recreated, for as long as the process lives.
     */
    private static ArrayList<SaveUploadDeal> personDetailsModelArrayList = new ArrayList<>();
    private SaveUploadDeal personDetailsAdapter;
    /*======================================*/

    /* upload deal in localy*/

    private Realm mRealmDataBase;


    /*upload deal in localy ends */
    private List<Sizes> sizesList;
    private List<Sizes2> sizesListEdit;
    private int mSmallImaageHeight, mSmallIamgeWidth;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    private ArrayList<String> permissionsToRequest;
    private String mFolderName4mUpload;
    private int mTrackID4mUpload;
    /**
     * These start as empty strings rather than null, so they can be read before the user has
     * entered anything.
     */
    private String mProductTitleEng = "", mProductDescriptionEng = "", mProductCode = "", mYoutubeEmbeddedCode = "";
    RecyclerView recyclerViewImageList;
    DealUploadImageAdapter dealUploadImageAdapter;
    List<String> imageList;
    private Snackbar snackbar;
    private int mProfileId;

    /**
     * Request codes tell apart which request a result belongs to, so 107 here and 1888, 1 and 178
     * below must stay distinct from each other.
     */
    private final static int ALL_PERMISSIONS_RESULT = 107;
    private int mBigImageWidth, mBigImageHeight;
    private SharedPreferences mMerchantID;
    private int canvasWidth, canvasHeight;
    int count = 0;

    private String mCmissionBelriRex, mBelriRexPrice;
    private String mProductMarketPrice, mProductTitle, mProductDescription, mProductService, mProductQuantity;
    private int mDealId4mUpload, mCatId;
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
     * comesFromEdit starts at 0 explicitly; mDatabaseId has no initializer and reads as 0 until it
     * is set.
     */
    private int mDatabaseId, comesFromEdit = 0;
    private String mPercentageComission, mTotalProductPriceComission;
    private String adPrice1;
    private String mPrice1, mPrice2, mPrice3, adPrice2, adPrice3;
    private InterfaceTrackingLog interfaceTrackingLog;
    private LinearLayout moreImageUploadLayout;
    RelativeLayout mReactiveSize;
    /**
     * A brandId of 0 is the starting value before any brand is chosen.
     */
    private int brandId = 0;
    RelativeLayout mRelativeLayoutColorSelect;
    private SessionManager mSessionManager;
    private List<SubAndSubSubModel> arraylistForAllSubAndSubSub;
    private int mDealQuantity4mUpload, mImageCount;
    private static final int CAMERA_REQUEST = 1888;
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_GALLERY = 178;
    private String mCurrentPhotoPath;
    Uri picUri;
    Bitmap myBitmap;
    ProgressDialog progressDialog;
    private List<UpdateDealImageModel> updateDealImageModelList;
    PermissionsChecker checker;

    private static int id;
    private final static String[] PERMISSIONS_READ_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Static counter and category ids start at 0 and keep their values across activity instances
     * until something resets them.
     */
    public static int refreshCount = 0;

    public static int mSubCatId = 0, mSubSubCatId = 0;


    /**
     * The Android framework creates activities by reflection, so this public no-argument
     * constructor must stay. Setup belongs in the lifecycle callbacks, not here.
     */
    public DealUploadActivity() {
    }

}
