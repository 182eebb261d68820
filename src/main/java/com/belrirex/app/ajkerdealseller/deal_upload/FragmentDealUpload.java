/*
 * Runs a seller's deal form: the seller enters title, quantity, price, description, optional
 * English text, size and color, and fills up to five photo slots. The form then does one of three
 * things: it sends a new deal as one Retrofit multipart request, saves it as a Realm draft after a
 * confirmation, or, for an already published deal, sends an update that carries only the newly
 * picked photos. The arguments bundle sets the mode: comesFromEdit 1 or 2 loads a saved draft, and
 * a track id of 51 loads a published deal. Each photo goes from the chooser through
 * onActivityResult, which checks size and extension, into imageList by slot, and at send time
 * through decodeFile, which writes a downscaled JPEG copy. Each send path first runs its own
 * validation method, which copies the form into snapshot strings that the sender reads, while
 * color and size live in public static fields whose sentinels "0" and "not selected" are restored
 * by reset and onDestroyView.
 */
package com.belrirex.app.ajkerdealseller.deal_upload;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealEditApiInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealUploadInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.InterfaceTrackingLog;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.subSubCategory;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestBodyTrackLog;
import com.belrirex.app.ajkerdealseller.database.model.RealmImageList;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_Sub_Cat;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_color_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_size_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_sub_sub;
import com.belrirex.app.ajkerdealseller.deal_upload.permission.PermissionsActivity;
import com.belrirex.app.ajkerdealseller.deal_upload.permission.PermissionsChecker;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * A simple {@link Fragment} subclass.
 */
public class FragmentDealUpload extends Fragment {
    /**
     * Form inputs read by the three validation paths: upload, draft save and edit save. reset
     * clears most of them after a send or a save, and the draft and published-deal loaders write
     * into them when the form opens in an editing mode.
     */
    private EditText mProductTitleEditText,
            mProductQuantityEditText,
            mTotalProductPriceEditText,
            mTotalProductPriceComissionEtxt,
            mProductDescriptionEtext,
            mDiscountpriceEt,
            mProductMarketPriceEt;
    /**
     * Snapshot of the form taken at validation time. The upload, draft and edit senders read these
     * strings, not the views, so a validation method must fill them before any sender runs. The
     * English title and description start as empty strings, so a send where the extra-info card
     * was never opened still has non-null text for its request bodies.
     */
    private String mProductTitle, mProductDescription,
            mProductQuantity,
            mProductMarketPrice,
            mProductTitleEng = "",
            mProductDescriptionEng = "";
    private RelativeLayout mLinerLayout, adInfoLayout;
    private String mSubCatName, mSubSubCatName;
    /**
     * Draft id counter shared by every instance because it is static. addDataToDatabase reloads it
     * from shared preferences before each use, so the stored preference value is the real source
     * and this field only holds it during one save.
     */
    private static int id;
    /**
     * Category id from the arguments; it is sent unchanged by the upload, the draft save and the
     * edit, and is passed to the subcategory picker.
     */
    private int mCatId;

    RelativeLayout mRelativeLayoutColorSelect;
    /**
     * All subcategories with their child lists, taken from the arguments. The sub-sub picker
     * searches it for the entry whose id equals mSubCatId, and the subcategory picker receives the
     * whole list.
     */
    private List<SubAndSubSubModel> arraylistForAllSubAndSubSub;
    private SharedPreferences pref;
    /**
     * Image paths in slot order: index 0 holds slot 1 and index 4 holds slot 5. onActivityResult
     * fills slot n only when n-1 entries already exist, so the list never has gaps. Entries can be
     * local file paths from the chooser, paths restored from a draft, or remote addresses for an
     * already published deal.
     */
    private List<String> imageList;
    private SessionManager mSessionManager;
    /**
     * Stays 0 unless the session reports a login. Upload and draft save refuse to run while it is
     * 0, and it is also sent as both the profile and the user field.
     */
    private int mProfileId;
    /**
     * Public static, so every instance and any other class share one value. The sub-sub picker and
     * all the senders read whatever value these hold when they run, which may differ from the ids
     * first read from the arguments.
     */
    public static int mSubCatId, mSubSubCatId;
    /**
     * One entry per accepted pick, holding the slot number and the local path, in the order the
     * picks were made. Only dealUpdate reads it, so it records which slots of a published deal the
     * seller replaced. Picking the same slot twice adds two entries.
     */
    private List<UpdateDealImageModel> updateDealImageModelList;
    /**
     * Request code passed with the runtime permission request and matched in
     * onRequestPermissionsResult to recognise its answer.
     */
    private static final int ALL_PERMISSIONS_RESULT = 107;
    private ImageView moreDealUploadImageview, lessDealUploadImage;
    private LinearLayout moreImageUploadLayout;
    Uri picUri;
    RelativeLayout mReactiveSize;
    /**
     * Permissions found missing at the last showImagePopup call; onRequestPermissionsResult checks
     * exactly these entries again when the answer comes back.
     */
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    private DealUploadInterface dealUploadInterface;
    private InterfaceTrackingLog interfaceTrackingLog;
    private DealEditApiInterface dealEditApiInterface;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pic_uri", picUri);
    }

    Bitmap myBitmap;
    private Snackbar snackbar;
    /**
     * Public static views shared by every instance. onCreateView sets their text from the
     * arguments, and addDataToDatabase reads the shown category names back from them when it
     * stores a draft.
     */
    public static TextView textViewSubNames, textViewSubSubNames;
    /**
     * Public static labels for the chosen size and color. The draft loader and editDealUpload
     * write the current choice into them, and reset puts back their prompt text.
     */
    public static TextView SizeDeal, ColorText;
    /**
     * Storage read permission that showImagePopup requires before it opens any chooser; without it
     * the permission screen opens instead.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE};
    PermissionsChecker checker;
    ImageView dealUplaodFirstImage;
    ImageView dealUplaodSecondImage;
    ImageView dealUplaodThirdImage;
    ImageView dealUplaodFourthImage;
    ImageView dealUplaodFifthImage;
    /**
     * Realm instance opened in onCreateView and closed in onDestroy. Draft loading, adding and
     * updating all go through this one instance.
     */
    private Realm mRealmDataBase;
    private static ArrayList<SaveUploadDeal> personDetailsModelArrayList = new ArrayList<>();
    private SaveUploadDeal personDetailsAdapter;
    /**
     * 0 for a new deal; 1 or 2 load a saved draft into the form. Only 2 makes a draft save update
     * that same draft in place, while 0 and 1 write a new draft. It is set only through
     * newInstance(int).
     */
    private int comesFromEdit = 0;
    /**
     * Id of the draft being edited, read from the arguments only when comesFromEdit is 1 or 2;
     * updateDataBase uses it to find the record to change.
     */
    private int mDatabaseId;
    private Button mSubmitDealUpload, mSaveDealBtn, mEdit4mUploadDeal;
    private EditText mProductTitleEngEt, mProductDesEngEdt;
    private TextView mBelriRexPriceTv, mCmissionBelriRexTv;

    private EditText mPercentageComissionEt, mProductServiceEditText, mProductCodeEditText;
    private String mPrice1, mPrice2, mPrice3, adPrice1, adPrice2, adPrice3, mBelriRexPrice, mCmissionBelriRex, mPercentageComission, mDiscountprice, mProductService, mProductCode;
    /**
     * Last local path accepted for each slot; a later valid pick for the same slot overwrites it.
     */
    String imagePathForFirstImage, imagePathForSecondImage, imagePathForThirdImage,
            imagePathForFourthImage, imagePathForFiftheImage;
    /**
     * Button rows: the save-and-upload row serves new deals and drafts, and in published-deal mode
     * the edit row replaces it.
     */
    private LinearLayout mLinearLayout4SaveAndUpload, mLinearLayout4EditDeal;
    private ScrollView scroll;

    /**
     * Values of an already published deal, read from the arguments only when the track id is 51.
     * editDealUpload copies them into the form, and dealUpdate sends several back unchanged, such
     * as the deal id, the folder name and the original image count.
     */
    private int mTrackID4mUpload, mImageCount, mDealPrice4mUpload, mRegularPrice4mUpload, mDealQuantity4mUpload, mProfileId4mUpload, mComissionPercentage4mUpload,
            mDealId4mUpload, mColorId4mUpload;
    private String mDealTitle4mUpload, mBulletDescription4mUpload, mFolderName4mUpload, mCategoryBng4mUpload, mSizes4mUpload, mDealTitleEng4mUpload, mBulletDescriptionEng4mUpload, mTotalProductPriceComission;
    /**
     * Public static selection state with sentinels: "0" means no color and "not selected" means no
     * size. Draft loading and editDealUpload compare against these exact strings. reset and
     * onDestroyView restore them, because a static value would otherwise carry into the next form.
     */
    public static String mColors = "0", mSizes = "not selected", colorName = "";


    public FragmentDealUpload() {
        // Required empty public constructor
    }

    /**
     * Creates a form for a new deal with comesFromEdit left at 0. The caller must still set the
     * arguments bundle, since onCreateView reads it without a null check.
     */
    public static FragmentDealUpload newInstance() {
        return new FragmentDealUpload();
    }




    /**
     * Creates a form in draft-editing mode. Pass 1 or 2 to load the draft whose id is in the
     * arguments under dataBaseId; 2 also makes a draft save write back into that same draft.
     */
    public static FragmentDealUpload newInstance(int comesFromEdit) {
        FragmentDealUpload uploadFragment = new FragmentDealUpload();
        uploadFragment.comesFromEdit = comesFromEdit;
        return uploadFragment;
    }

    SwitchCompat aSwitchLimit;
    private CardView additionalInfoCard;
    private ImageView imageForMoreInfo, imageForMoreInfo2;
    /**
     * Tap counter for the extra-info header. Its parity decides the action: even counts open the
     * card and odd counts close it, so the first tap opens it.
     */
    int count = 0;

    /**
     * Builds the form and picks its mode from the arguments. comesFromEdit 1 or 2 loads a Realm
     * draft, and a track id of 51 loads a published deal and swaps in the edit button. Both checks
     * are independent: when both apply, the draft loads first and the published-deal values are
     * then written over it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deal_upload, container, false);
        ImageView backToSubCategory = view.findViewById(R.id.backtoSubCategory);
        // Both lists are created fresh each time the view is created, so a recreated view starts
        // with no chosen images and no record of replaced slots.
        imageList = new ArrayList<>();
        updateDealImageModelList = new ArrayList<>();
        mLinerLayout = view.findViewById(R.id.relative_dealUp);
        imageForMoreInfo2 = view.findViewById(R.id.imageForMoreInfo2);
        ColorText = view.findViewById(R.id.colorText);
        textViewSubNames = view.findViewById(R.id.TV_subCatName);
        textViewSubSubNames = view.findViewById(R.id.TV_subSubCatName);
        mSubmitDealUpload = view.findViewById(R.id.submitDealUpload);
        scroll = view.findViewById(R.id.scroll);
        mTotalProductPriceComissionEtxt = view.findViewById(R.id.totalProductPriceComission);

        mLinearLayout4SaveAndUpload = view.findViewById(R.id.layout_Save_Upload);
        mLinearLayout4EditDeal = view.findViewById(R.id.layout_Edit_Upload);
        mEdit4mUploadDeal = view.findViewById(R.id.submitEditUploadedDeal);

        // Realm must be initialised before getInstance. deleteRealmIfMigrationNeeded makes Realm
        // delete the stored file when the schema no longer matches, so a model change discards
        // saved drafts instead of migrating them.
        Realm.init(getActivity());
        mRealmDataBase = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());

        // Required: every later read uses this bundle directly, so a form shown without arguments
        // fails here.
        Bundle myBundle = getArguments();

        // getInt returns 0 for a missing key, so absent ids become 0 and are sent as "0".
        mCatId = myBundle.getInt("catID");
        mSubCatId = myBundle.getInt("subCatID");
        mSubSubCatId = myBundle.getInt("subSubCatID");
        mSubCatName = myBundle.getString("subCatName");
        mSubSubCatName = myBundle.getString("subSubCatName");
        // The track id selects published-deal mode when it equals 51; any other value, including a
        // missing one read as 0, leaves the form in new or draft mode.
        mTrackID4mUpload = myBundle.getInt("mTrackId");
        Log.e("TractId", String.valueOf(mTrackID4mUpload));
        // The sub and sub-sub pickers both depend on this list.
        arraylistForAllSubAndSubSub = myBundle.getParcelableArrayList("sud_subSub");

        additionalInfoCard = view.findViewById(R.id.additionalInfoCard);
        adInfoLayout = view.findViewById(R.id.adInfoLayout);

        //for userinfo
        mSessionManager = new SessionManager(getActivity());
        //check login
        if (mSessionManager.isLoggedIn()) {
            // The profile id comes from the session's id map; when the session reports no login,
            // mProfileId keeps its default 0 and the later checks block upload and draft save.
            mProfileId = mSessionManager.getMerchantAllKindOfIdsAndDealLimit().get("userProfileId");
        }
        imageForMoreInfo = view.findViewById(R.id.imageForMoreInfo);
        lessDealUploadImage = view.findViewById(R.id.lessDealUploadImage);
        moreImageUploadLayout = view.findViewById(R.id.moreImageUploadLayout);
        moreDealUploadImageview = view.findViewById(R.id.moreDealUploadImage);
        mProductDescriptionEtext = view.findViewById(R.id.ProductDescription);
        mTotalProductPriceEditText = view.findViewById(R.id.totalProductPrice);
        mProductTitleEditText = view.findViewById(R.id.ProductTitle);
        mProductQuantityEditText = view.findViewById(R.id.ProductQuantity);
        mProductServiceEditText = view.findViewById(R.id.ProductService);
        mProductMarketPriceEt = view.findViewById(R.id.marketProductPrice);
        mDiscountpriceEt = view.findViewById(R.id.discountPrice);
        mProductTitleEngEt = view.findViewById(R.id.product_title_Eng);
        mProductDesEngEdt = view.findViewById(R.id.product_des_eng);
        mBelriRexPriceTv = view.findViewById(R.id.belriRexPrice);
        mPercentageComissionEt = view.findViewById(R.id.percentageComission);
        mCmissionBelriRexTv = view.findViewById(R.id.comissionBelriRex);
        mSaveDealBtn = view.findViewById(R.id.saveDealUpload);

        mRelativeLayoutColorSelect = view.findViewById(R.id.relativeColorSelect);
        mReactiveSize = view.findViewById(R.id.relativeSize);
        SizeDeal = view.findViewById(R.id.sizeTextDealUpload);


        // Tracking client; sendLogData at the end of this method is its only user.
        interfaceTrackingLog = RetrofitClient.getInstance(getActivity()).create(InterfaceTrackingLog.class);

        // Toggles the extra-info card by tap parity: count 0 opens it, count 1 closes it, count 2
        // opens it again. The arrow icon on both images switches to match, and the counter
        // advances after the branch.
        adInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("", "onClick: checkValue1st " + String.valueOf(count));
                if (count % 2 == 0) {
                    Log.e("", "onClick: checkValue " + String.valueOf(count));
                    imageForMoreInfo.setImageDrawable(getResources().getDrawable(R.drawable.updeal));
                    imageForMoreInfo2.setImageDrawable(getResources().getDrawable(R.drawable.updeal));
                    additionalInfoCard.setVisibility(View.VISIBLE);
                    // Captures the English fields at the moment the card opens. The validation
                    // methods read the fields again before sending, so this is only an early
                    // snapshot.
                    mProductTitleEng = mProductTitleEngEt.getText().toString();
                    mProductDescriptionEng = mProductDesEngEdt.getText().toString();
                    // Scrolls to the bottom 400 ms later, so the scroll runs after the card has
                    // become visible and the content has grown.
                    scroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scroll.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }, 400);
                } else {
                    imageForMoreInfo.setImageDrawable(getResources().getDrawable(R.drawable.downdeal));
                    imageForMoreInfo2.setImageDrawable(getResources().getDrawable(R.drawable.downdeal));
                    additionalInfoCard.setVisibility(View.GONE);
                }

                count++;


                // The color picker's listener is attached here, on every header tap, so the color
                // row responds only after the header has been tapped at least once. Each tap
                // attaches a new listener that replaces the previous one.
                mRelativeLayoutColorSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shown through the activity's platform fragment manager, while the size
                        // picker further down uses the support manager.
                        Fragment_dialog_color_select.newInstance().show(getActivity().getFragmentManager(), "dialog");

                    }
                });
            }
        });


        // Upload path: getDealUploadData validates first and sends only if every check passes.
        mSubmitDealUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDealUploadData();
            }
        });

        // Draft path: getUploadDealForDataBase validates first, then asks for confirmation before
        // writing to Realm.
        mSaveDealBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUploadDealForDataBase();
            }
        });


        dealUplaodFirstImage = view.findViewById(R.id.dealUploadFirstImage);
        dealUplaodSecondImage = view.findViewById(R.id.dealUploadSecondImage);
        dealUplaodThirdImage = view.findViewById(R.id.dealUploadThirdImage);
        dealUplaodFourthImage = view.findViewById(R.id.dealUploadFourthImage);
        dealUplaodFifthImage = view.findViewById(R.id.dealUploadFifthImage);

        // Checker used by showImagePopup to test the storage permission before opening a chooser.
        checker = new PermissionsChecker(getActivity());
        // Each slot passes its number, 1 to 5, as the request code, and onActivityResult uses that
        // code to send the result back to the same slot.
        dealUplaodFirstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePopup(v, 1);
            }
        });
        dealUplaodSecondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePopup(v, 2);
            }
        });
        dealUplaodThirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePopup(v, 3);
            }
        });
        dealUplaodFourthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePopup(v, 4);
            }
        });
        dealUplaodFifthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePopup(v, 5);
            }
        });
        // Shows the row with the extra image slots and swaps the expand icon for the collapse
        // icon; the handler below reverses this. Images already chosen stay in imageList while the
        // row is hidden, so hiding it does not remove them from the upload.
        moreDealUploadImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreDealUploadImageview.setVisibility(View.GONE);
                moreImageUploadLayout.setVisibility(View.VISIBLE);
                lessDealUploadImage.setVisibility(View.VISIBLE);
            }
        });
        lessDealUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreImageUploadLayout.setVisibility(View.GONE);
                lessDealUploadImage.setVisibility(View.GONE);
                moreDealUploadImageview.setVisibility(View.VISIBLE);
            }
        });


        // The back arrow hands off to the activity's own back handling.
        backToSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The labels start with the names from the arguments; the pickers they open are shown from
        // the handlers below.
        textViewSubNames.setText(mSubCatName);
        textViewSubSubNames.setText(mSubSubCatName);


        // Opens the subcategory picker with the full list and the category id.
        textViewSubNames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_dialog_Sub_Cat.newInstance(arraylistForAllSubAndSubSub, mCatId).show(getActivity().getFragmentManager(), "dialog");
            }
        });

        // Finds the children of the subcategory currently in mSubCatId. If several entries share
        // that id, the last one wins. With no match the list stays empty, so a toast is shown
        // instead of an empty picker.
        textViewSubSubNames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<subSubCategory> subSubCategoryList;
                subSubCategoryList = new ArrayList<>();


                for (SubAndSubSubModel subAndSubSubModel : arraylistForAllSubAndSubSub) {
                    if (subAndSubSubModel.getSubcategoryID() == mSubCatId) {
                        subSubCategoryList = subAndSubSubModel.getSubSubCategory();
                    }
                }

                if (!subSubCategoryList.isEmpty()) {
                    Fragment_dialog_sub_sub.newInstance(subSubCategoryList).show(getActivity().getFragmentManager(), "dialog");
                } else {
                    Toast.makeText(getActivity(), "this subCat has no child category", Toast.LENGTH_LONG).show();
                }

            }
        });

        Log.e("sizeAndColor ", mColors + " " + mSizes);


        // Draft-editing mode: fill the form from the saved draft whose id matches mDatabaseId.
        if (comesFromEdit == 1 || comesFromEdit == 2) {
            mDatabaseId = myBundle.getInt("dataBaseId");
            if (comesFromEdit == 1 || comesFromEdit == 2) {


                // A negative id skips loading and leaves the form empty, but the mode still
                // affects how a later draft save behaves.
                if (mDatabaseId >= 0) {
                    // The whole scan runs inside a transaction that is committed after the loop.
                    // Nothing is written, but begin and commit must stay paired, because Realm
                    // refuses to begin another transaction on an instance already in one.
                    mRealmDataBase.beginTransaction();
                    // Every draft is fetched and compared in the loop; only the one whose id
                    // matches fills the form.
                    RealmResults<SaveUploadDeal> personDetails = mRealmDataBase.where(SaveUploadDeal.class).findAll();

                    for (SaveUploadDeal getSaveDeal : personDetails) {

                        if (mDatabaseId == getSaveDeal.getId()) {
                            Log.e("test", String.valueOf(getSaveDeal.getDealTitle()));

                            mProductTitleEditText.setText(String.valueOf(getSaveDeal.getDealTitle()));
                            mProductQuantityEditText.setText(String.valueOf(getSaveDeal.getDealQtn()));
                            mTotalProductPriceEditText.setText(String.valueOf(getSaveDeal.getDealPrice()));
                            mTotalProductPriceComissionEtxt.setText(String.valueOf(getSaveDeal.getCommissionPercent()));
                            mProductDescriptionEtext.setText(String.valueOf(getSaveDeal.getBulletDescription()));
                            mProductTitleEngEt.setText(String.valueOf(getSaveDeal.getDealTitleEng()));
                            mProductDesEngEdt.setText(String.valueOf(getSaveDeal.getBulletDescriptionEng()));

                            // "0" is the no-color sentinel, so only a saved color changes the
                            // label and sets the static mColors and colorName that the next save
                            // or upload sends.
                            if (!String.valueOf(getSaveDeal.getProductColor()).equals("0")) {
                                ColorText.setText(getSaveDeal.getColorName() + " রঙ নির্বাচন করেছেন");
                                mColors = getSaveDeal.getProductColor();
                                colorName = getSaveDeal.getColorName();
                            }
                            // "not selected" is the no-size sentinel; any other saved size updates
                            // both the static mSizes and the size label.
                            if (!String.valueOf(getSaveDeal.getSizes()).equals("not selected")) {
                                mSizes = getSaveDeal.getSizes();
                                SizeDeal.setText("সাইজ - " + getSaveDeal.getSizes());
                            }

                            // Images are restored by count: a draft with n paths, 1 to 5, shows
                            // them in the first n slots in order and appends the same paths to
                            // imageList, so the slot rules and the senders see them as already
                            // chosen. These paths are not added to updateDealImageModelList.
                            if (getSaveDeal.getRealmImageList().size() == 1) {
                                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.progress_animation);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(0).getmSingleImageInRealm()))
                                        .apply(requestOptions).into(dealUplaodFirstImage);
                                imageList.add(getSaveDeal.getRealmImageList().get(0).getmSingleImageInRealm());
                            }
                            if (getSaveDeal.getRealmImageList().size() == 2) {
                                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.progress_animation);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(0).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodFirstImage);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(1).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodSecondImage);
                                imageList.add(getSaveDeal.getRealmImageList().get(0).getmSingleImageInRealm());
                                imageList.add(getSaveDeal.getRealmImageList().get(1).getmSingleImageInRealm());


                            }

                            if (getSaveDeal.getRealmImageList().size() == 3) {
                                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.progress_animation);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(0).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodFirstImage);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(1).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodSecondImage);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(2).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodThirdImage);
                                imageList.add(getSaveDeal.getRealmImageList().get(0).getmSingleImageInRealm());
                                imageList.add(getSaveDeal.getRealmImageList().get(1).getmSingleImageInRealm());
                                imageList.add(getSaveDeal.getRealmImageList().get(2).getmSingleImageInRealm());
                            }

                            if (getSaveDeal.getRealmImageList().size() == 4) {
                                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.progress_animation);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(0).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodFirstImage);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(1).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodSecondImage);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(2).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodThirdImage);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(3).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodFourthImage);
                                imageList.add(getSaveDeal.getRealmImageList().get(0).getmSingleImageInRealm());
                                imageList.add(getSaveDeal.getRealmImageList().get(1).getmSingleImageInRealm());
                                imageList.add(getSaveDeal.getRealmImageList().get(2).getmSingleImageInRealm());
                                imageList.add(getSaveDeal.getRealmImageList().get(3).getmSingleImageInRealm());
                            }

                            if (getSaveDeal.getRealmImageList().size() == 5) {
                                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.progress_animation);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(0).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodFirstImage);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(1).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodSecondImage);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(2).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodThirdImage);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(3).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodFourthImage);
                                Glide.with(getActivity()).load(new File(getSaveDeal.getRealmImageList().get(4).getmSingleImageInRealm())).apply(requestOptions).into(dealUplaodFifthImage);
                                imageList.add(getSaveDeal.getRealmImageList().get(0).getmSingleImageInRealm());
                                imageList.add(getSaveDeal.getRealmImageList().get(1).getmSingleImageInRealm());
                                imageList.add(getSaveDeal.getRealmImageList().get(2).getmSingleImageInRealm());
                                imageList.add(getSaveDeal.getRealmImageList().get(3).getmSingleImageInRealm());
                                imageList.add(getSaveDeal.getRealmImageList().get(4).getmSingleImageInRealm());
                            }

                        }

                    }

                    mRealmDataBase.commitTransaction();
                }

                Log.e("test", String.valueOf(mDatabaseId));
            }


        }
        // Published-deal mode: hide the save-and-upload row, show the edit button, and load the
        // deal's values from the arguments.
        if (mTrackID4mUpload == 51) {
            mLinearLayout4SaveAndUpload.setVisibility(View.GONE);
            mLinearLayout4EditDeal.setVisibility(View.VISIBLE);

            mDealId4mUpload = myBundle.getInt("dealId");
            mDealTitle4mUpload = myBundle.getString("dealTitle");
            Log.e("TractId", String.valueOf(mDealTitle4mUpload));
            mProfileId4mUpload = myBundle.getInt("profileId");
            mFolderName4mUpload = myBundle.getString("folderName");
            mComissionPercentage4mUpload = myBundle.getInt("comPercentage");
            mImageCount = myBundle.getInt("imageCount");
            mSizes4mUpload = myBundle.getString("dealSizes");

            // The color id becomes the static mColors string; id 7, for example, becomes "7", so
            // dealUpdate sends the current color unless the seller picks another.
            mColorId4mUpload = myBundle.getInt("colorId");
            mColors = String.valueOf(mColorId4mUpload);
            // String.valueOf turns a missing size argument into the text "null" instead of null.
            mSizes = String.valueOf(mSizes4mUpload);

            mBulletDescription4mUpload = myBundle.getString("BulletDescription");
            mCategoryBng4mUpload = myBundle.getString("mCategoryBng");
            mDealQuantity4mUpload = myBundle.getInt("QtnAfterBooking");
            mDealPrice4mUpload = myBundle.getInt("DealPrice");
            mRegularPrice4mUpload = myBundle.getInt("RegularPrice");
            mDealTitleEng4mUpload = myBundle.getString("AccountsTitle");
            mBulletDescriptionEng4mUpload = myBundle.getString("BulletDescriptionEng");

            // Fills imageList with the remote small-image address for each existing slot, numbered
            // from 1; an image count of 3 adds entries ending smallimage1.jpg to smallimage3.jpg
            // under the deal's folder. With those slots counted as taken, a new pick for slot 2
            // replaces index 1 instead of being refused.
            if (mImageCount == 1) {
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(1) + ".jpg");

            }
            if (mImageCount == 2) {
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(1) + ".jpg");
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(2) + ".jpg");

            }
            if (mImageCount == 3) {
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(1) + ".jpg");
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(2) + ".jpg");
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(3) + ".jpg");


            }

            if (mImageCount == 4) {
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(1) + ".jpg");
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(2) + ".jpg");
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(3) + ".jpg");
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(4) + ".jpg");

            }

            if (mImageCount == 5) {
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(1) + ".jpg");
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(2) + ".jpg");
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(3) + ".jpg");
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(4) + ".jpg");
                imageList.add("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(5) + ".jpg");

            }

            // Must run after the bundle values above are read, since it copies them into the form.
            editDealUpload();

        }
        // Opens the size picker with the current mSizes, which holds "not selected" until a size
        // is chosen or loaded.
        mReactiveSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment_dialog_size_select.newInstance(mSizes).show(getActivity().getSupportFragmentManager(), "dialog");
            }
        });
        // Edit button: saveEditDealUpload validates and then sends the changes for the published
        // deal.
        mEdit4mUploadDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveEditDealUpload();
            }
        });

        // Reports that this screen was opened, once each time the view is created.
        sendLogData();

        return view;
    }

    /**
     * Loads the remote small image for a 1-based slot of the published deal's folder into the
     * given view. Both Glide caches are skipped, so each call downloads the current file instead
     * of showing a cached copy of an image that may have been replaced.
     */
    public void setImageInImageView(int position, ImageView mImageView) {
        RequestOptions options = new RequestOptions().
                placeholder(R.drawable.progress_animation)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(getActivity())
                .load("https://static.dealshop.example/images/deals/" + mFolderName4mUpload + "/" + "smallimage" + String.valueOf(position) + ".jpg")
                .apply(options)
                .into(mImageView);


    }

    /**
     * Stores the next draft id under key id in the realmDatabase preferences. commit writes
     * synchronously, so the value is saved before the next draft save reads it.
     */
    public void saveDatabaseID(int databaseID) {
        pref = getActivity().getSharedPreferences("realmDatabase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();    //Here we have done the shared preference. this will save the id and
        editor.putInt("id", databaseID);                       //next time will be incremented from this
        editor.commit();
    }


    /**
     * Opens the image chooser for one slot. Without storage read permission it only starts the
     * permission screen and returns, so the seller must tap the slot again afterwards. Otherwise
     * it asks for any missing runtime permissions and starts the chooser right away, with
     * requestcode carrying the slot number.
     */
    public void showImagePopup(View v, final int requestcode) {
        if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
            startPermissionsActivity(PERMISSIONS_READ_STORAGE);
        } else {
            permissions.add(Manifest.permission.CAMERA);
            // findUnAskedPermissions keeps only the entries not yet granted, so an empty result
            // means no runtime request is made.
            permissionsToRequest = findUnAskedPermissions(permissions);
            // Runtime requests exist only from API 23; the chooser below starts without waiting
            // for the answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (permissionsToRequest.size() > 0)
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
            }

            final Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);


            // Determine Uri of camera image to  save.
            final Uri outputFileUri = getCaptureImageOutputUri();
            List<Intent> cameraIntents = new ArrayList<>();
            final PackageManager packageManager = getActivity().getPackageManager();
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
            for (ResolveInfo res : listCam) {
                final Intent intent1 = new Intent(captureIntent);
                intent1.setComponent(new ComponentName(res.activityInfo.packageName,
                        res.activityInfo.name));
                intent1.setPackage(res.activityInfo.packageName);
                if (outputFileUri != null) {
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                }
                cameraIntents.add(intent1);
            }
            // The chooser wraps the pick intent, and the request code carries the slot number
            // through to onActivityResult.
            Intent chooserIntent = Intent.createChooser(intent, getString(R.string.string_choose_image));
            startActivityForResult(chooserIntent, requestcode);

        }


    }


    /**
     * Get URI to image received from capture by camera.
     *
     * @return Uri for storing the image
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        // The external cache dir is null when shared storage is unavailable, and the method then
        // returns null. Otherwise every call points to the same profile.png file, so a new capture
        // overwrites the last one.
        File getImage = getActivity().getExternalCacheDir();
        if (getImage != null) {
            outputFileUri = Uri.fromFile(new File(getImage.getPath(), "profile.png"));
        }
        return outputFileUri;
    }

    /**
     * Rotate an image if required.
     *
     * @param img           The image bitmap
     * @param selectedImage Image URI
     * @return The resulted Bitmap after manipulation
     */
    private static Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {

        ExifInterface ei = new ExifInterface(selectedImage.getPath());
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            default:
                return img;
        }
    }

    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }

    /**
     * Scales so that the width becomes maxSize and the height keeps the aspect ratio: a 2000x1000
     * image with maxSize 500 has a ratio of 2.0 and becomes 500x250.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 0) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Treats a null result, or one whose action is IMAGE_CAPTURE, as a camera result and returns
     * the fixed capture URI; any other result returns its own data URI.
     */
    public Uri getPickImageResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }


    /**
     * Filters wanted down to the permissions that hasPermission reports as missing, keeping their
     * order.
     */
    private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<String>();
        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * Below API 23 there are no runtime grants, so every permission counts as held. canMakeSmores
     * and the M check both test for API 23 or later.
     */
    private boolean hasPermission(String permission) {
        if (canMakeSmores()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    /**
     * Message dialog whose OK runs okListener and whose Cancel only closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Handles only ALL_PERMISSIONS_RESULT. It checks each permission from the last request again
     * instead of reading grantResults. If any is still missing and the system says a rationale is
     * due for the first one, it explains and offers to ask again. When the seller chose never to
     * be asked again, no rationale is due and nothing is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case ALL_PERMISSIONS_RESULT:
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                if (permissionsRejected.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                            }
                                        }
                                    });
                        }

                    }
                }

                break;
        }

    }

    /**
     * Hands the storage request to PermissionsActivity, started through the host activity with
     * request code 0.
     */
    private void startPermissionsActivity(String[] permission) {
        PermissionsActivity.startActivityForResult(getActivity(), 0, permission);
    }


    /**
     * Routes a picked image to its slot by request code 1 to 5. Each block turns the content URI
     * into a file path through the MediaStore DATA column and accepts only files under 6800 KB
     * whose path ends in jpg. It fills the slot only when every earlier slot is filled. A result
     * other than RESULT_OK, such as a cancelled pick, is ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // A null intent shows a lasting message and returns; only one request code can match
            // per call, so the return skips no other slot.
            if (data == null) {
                Snackbar.make(getView(), R.string.string_unable_to_pick_image, Snackbar.LENGTH_INDEFINITE).show();
                return;
            }
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Resolves the picked URI to a file path, so the size can be read and decodeFile can
            // later open the file by path; a null cursor means the provider could not be queried.
            Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                // Only the first row is read, since a pick returns a single image.
                cursor.moveToFirst();
                imagePathForFirstImage = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                // Integer division rounds down, so the limit below admits files under 6963200
                // bytes: 6963199 bytes gives 6799 KB and passes, while 6963200 bytes gives 6800 KB
                // and fails.
                long fileSizeInKB = new File(imagePathForFirstImage).length() / 1024;

                // Only the last three characters are compared, and the comparison is
                // case-sensitive: photo.jpg passes, while photo.JPG and photo.jpeg do not.
                String getFileFormat = imagePathForFirstImage.substring(imagePathForFirstImage.length() - 3);

                if (fileSizeInKB < 6800 && getFileFormat.equals("jpg")) {
                    // Slot 1 needs no earlier slot: with an empty list the path is appended,
                    // otherwise index 0 is replaced and the other slots keep their images.
                    if (imageList.size() == 0) {
                        imageList.add(0, imagePathForFirstImage);

                    } else {
                        imageList.set(0, imagePathForFirstImage);
                    }

                    // Also recorded for dealUpdate with slot number 1, in addition to the
                    // imageList entry.
                    updateDealImageModelList.add(new UpdateDealImageModel(1, imagePathForFirstImage));
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.progress_animation);
                    Glide.with(getActivity()).load(new File(imagePathForFirstImage)).apply(requestOptions).into(dealUplaodFirstImage);
                    // The preview loads from the local file, and the snackbar tells the seller
                    // that the slot can be picked again.
                    Snackbar.make(getView(), R.string.string_reselect, Snackbar.LENGTH_LONG).show();
                } else {
                    // Snackbar for displaying snackbar!!
                    snackbar = Snackbar
                            .make(getView(), "ইমেজের সাইজ অথবা ফরম্যাট ঠিক নেই ।", Snackbar.LENGTH_INDEFINITE);
                    // The indefinite snackbar stays until Close is tapped; because snackbar is a
                    // field, the action dismisses the one just shown.
                    snackbar.setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                        }
                    });

// Changing message text color
                    snackbar.setActionTextColor(Color.WHITE);
                    snackbar.show();
                }

            } else {
                Snackbar.make(getView(), R.string.string_unable_to_load_image, Snackbar.LENGTH_LONG).show();
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (data == null) {
                Snackbar.make(getView(), R.string.string_unable_to_pick_image, Snackbar.LENGTH_INDEFINITE).show();
                return;
            }
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                imagePathForSecondImage = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                long fileSizeInKB = new File(imagePathForSecondImage).length() / 1024;

                String getFileFormat = imagePathForSecondImage.substring(imagePathForSecondImage.length() - 3);


                if (fileSizeInKB < 6800 && getFileFormat.equals("jpg")) {

                    // Slot 2 requires slot 1. With exactly one image the path is appended at index
                    // 1; with more it replaces index 1. With none, a toast asks for the first
                    // image and nothing is stored.
                    if (imageList.size() >= 1) {

                        if (imageList.size() == 1) {
                            imageList.add(1, imagePathForSecondImage);
                        } else {
                            imageList.set(1, imagePathForSecondImage);
                        }

                        updateDealImageModelList.add(new UpdateDealImageModel(2, imagePathForSecondImage));
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.progress_animation);
                        Glide.with(getActivity()).load(new File(imagePathForSecondImage)).apply(requestOptions).into(dealUplaodSecondImage);
                        Snackbar.make(getView(), R.string.string_reselect, Snackbar.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "প্রথম ছবি নির্বাচন করুন", Toast.LENGTH_LONG).show();
                    }


                } else {
                    // Snackbar for displaying snackbar!!
                    snackbar = Snackbar
                            .make(getView(), "ইমেজের সাইজ অথবা ফরম্যাট ঠিক নেই ।", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                        }
                    });

// Changing message text color
                    snackbar.setActionTextColor(Color.WHITE);
                    snackbar.show();
                }

            } else {
                Snackbar.make(getView(), R.string.string_unable_to_load_image, Snackbar.LENGTH_LONG).show();
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            if (data == null) {
                Snackbar.make(getView(), R.string.string_unable_to_pick_image, Snackbar.LENGTH_INDEFINITE).show();
                return;
            }
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                imagePathForThirdImage = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                long fileSizeInKB = new File(imagePathForThirdImage).length() / 1024;

                String getFileFormat = imagePathForThirdImage.substring(imagePathForThirdImage.length() - 3);


                if (fileSizeInKB < 6800 && getFileFormat.equals("jpg")) {


                    // Slot 3 needs two earlier images: with size 2 it appends, with size 4 it
                    // replaces index 2, and with size 1 it refuses with a toast.
                    if (imageList.size() >= 2) {
                        if (imageList.size() == 2) {
                            imageList.add(2, imagePathForThirdImage);
                            Log.e("imageListCheck", "onActivityResult: " + imageList);

                        } else {
                            imageList.set(2, imagePathForThirdImage);
                            Log.e("imageListCheckSet", "onActivityResult: " + imageList);

                        }

                        updateDealImageModelList.add(new UpdateDealImageModel(3, imagePathForThirdImage));
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.progress_animation);
                        Glide.with(getActivity()).load(new File(imagePathForThirdImage)).apply(requestOptions).into(dealUplaodThirdImage);
                        Snackbar.make(getView(), R.string.string_reselect, Snackbar.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "প্রথম ও দ্বিতীয় ছবি  নির্বাচন করুন ", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Snackbar for displaying snackbar!!
                    snackbar = Snackbar
                            .make(getView(), "ইমেজের সাইজ অথবা ফরম্যাট ঠিক নেই ।", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                        }
                    });

// Changing message text color
                    snackbar.setActionTextColor(Color.WHITE);
                    snackbar.show();
                }
            } else {
                Snackbar.make(getView(), R.string.string_unable_to_load_image, Snackbar.LENGTH_LONG).show();
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            if (data == null) {
                Snackbar.make(getView(), R.string.string_unable_to_pick_image, Snackbar.LENGTH_INDEFINITE).show();
                return;
            }
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                imagePathForFourthImage = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                long fileSizeInKB = new File(imagePathForFourthImage).length() / 1024;

                String getFileFormat = imagePathForFourthImage.substring(imagePathForFourthImage.length() - 3);


                if (fileSizeInKB < 6800 && getFileFormat.equals("jpg")) {


                    // Slot 4 follows the same rule and needs three earlier images before it will
                    // append or replace index 3.
                    if (imageList.size() >= 3) {
                        if (imageList.size() == 3) {
                            imageList.add(3, imagePathForFourthImage);
                        } else {
                            imageList.set(3, imagePathForFourthImage);
                        }

                        updateDealImageModelList.add(new UpdateDealImageModel(4, imagePathForFourthImage));
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.progress_animation);
                        Glide.with(getActivity()).load(new File(imagePathForFourthImage)).apply(requestOptions).into(dealUplaodFourthImage);
                        Snackbar.make(getView(), R.string.string_reselect, Snackbar.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "প্রথম,দ্বিতীয় ও তৃতীয় ছবি নির্বাচন করুন", Toast.LENGTH_LONG).show();
                    }


                } else {
                    // Snackbar for displaying snackbar!!
                    snackbar = Snackbar
                            .make(getView(), "ইমেজের সাইজ অথবা ফরম্যাট ঠিক নেই ।", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                        }
                    });

// Changing message text color
                    snackbar.setActionTextColor(Color.WHITE);
                    snackbar.show();
                }
            } else {
                Snackbar.make(getView(), R.string.string_unable_to_load_image, Snackbar.LENGTH_LONG).show();
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            if (data == null) {
                Snackbar.make(getView(), R.string.string_unable_to_pick_image, Snackbar.LENGTH_INDEFINITE).show();
                return;
            }
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                imagePathForFiftheImage = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                long fileSizeInKB = new File(imagePathForFiftheImage).length() / 1024;

                String getFileFormat = imagePathForFiftheImage.substring(imagePathForFiftheImage.length() - 3);


                if (fileSizeInKB < 6800 && getFileFormat.equals("jpg")) {


                    // Slot 5 needs four earlier images. With four it appends, which fills the list
                    // at five; with five it replaces the last entry.
                    if (imageList.size() >= 4) {
                        if (imageList.size() == 4) {
                            imageList.add(4, imagePathForFiftheImage);
                        } else {
                            imageList.set(4, imagePathForFiftheImage);
                        }

                        // The entry carries position 5, which dealUpdate later uses as the part
                        // name for this image.
                        updateDealImageModelList.add(new UpdateDealImageModel(5, imagePathForFiftheImage));
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.progress_animation);
                        Glide.with(getActivity()).load(new File(imagePathForFiftheImage)).apply(requestOptions).into(dealUplaodFifthImage);
                        Snackbar.make(getView(), R.string.string_reselect, Snackbar.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "প্রথম,দ্বিতীয়,তৃতীয় ও চতুর্থ ছবি নির্বাচন করুন", Toast.LENGTH_LONG).show();
                    }


                } else {
                    // Snackbar for displaying snackbar!!
                    snackbar = Snackbar
                            .make(getView(), "ইমেজের সাইজ অথবা ফরম্যাট ঠিক নেই ।", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                        }
                    });

// Changing message text color
                    snackbar.setActionTextColor(Color.WHITE);
                    snackbar.show();
                }
            } else {
                Snackbar.make(getView(), R.string.string_unable_to_load_image, Snackbar.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Validates the form in a fixed order: title, quantity, price, description, images, login. It
     * stops at the first failure with that check's own message. Each passing check copies its
     * field into the snapshot string that ImageUpload sends, so ImageUpload must run only after
     * this chain.
     */
    private void getDealUploadData() {
        mProductTitle = mProductTitleEditText.getText().toString();
        if (!mProductTitle.equals("")) {
            mProductQuantity = mProductQuantityEditText.getText().toString();
            // Quantity must be non-empty and not exactly "0"; the check works on the text, so any
            // other text passes here.
            if (!mProductQuantity.equals("") && !mProductQuantity.equals("0")) {


                mProductMarketPrice = mTotalProductPriceEditText.getText().toString();
                if (!mProductMarketPrice.equals("")) {

                    mProductDescription = mProductDescriptionEtext.getText().toString();
                    if (!mProductDescription.equals("")) {


                        if (!imageList.isEmpty()) {
                            if (mProfileId != 0) {
                                // The English fields are read now, so they are current even if the
                                // extra-info card was never opened.
                                mProductTitleEng = mProductTitleEngEt.getText().toString();
                                mProductDescriptionEng = mProductDesEngEdt.getText().toString();
                                ImageUpload();


                            } else {
                                Toast.makeText(getActivity(), "You are not logged in", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "পণ্যের ছবি নির্বাচন করুন", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "পণ্যের বিবরণ লিখুন", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(getActivity(), "পণ্যের মূল্য লিখুন", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getActivity(), "পণ্যের সঠিক পরিমাণ লিখুন", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "পণ্যের নাম লিখুন", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the deal as one multipart request. The text fields are built once, and then the image
     * count, 1 to 5, picks the matching interface method. Every image goes out twice: a large copy
     * bounded to 1024x910 and a small copy bounded to 360x319, both produced by decodeFile. A
     * progress dialog stays up until a callback dismisses it.
     */
    private void ImageUpload() {


        Log.e("myCheck555", "ImageUpload: " + imageList);

        // Dismissed in both callbacks of whichever call is made below.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.deal_upload));

        dialog.show();

        dealUploadInterface = RetrofitClient.getInstance(getActivity()).create(DealUploadInterface.class);
        RequestBody getDealTitleRequestBody = RequestBody.create(MediaType.parse("text/plain"), mProductTitle);
        RequestBody getBulletDescriptionRequestBody = RequestBody.create(MediaType.parse("text/plain"), mProductDescription);
        // The single price field is sent as both the deal price and the regular price, with a
        // discount of 0.
        RequestBody getDealPriceRequestBody = RequestBody.create(MediaType.parse("text/plain"), mProductMarketPrice);
        RequestBody getRegularPriceRequestBody = RequestBody.create(MediaType.parse("text/plain"), mProductMarketPrice);
        RequestBody getDealDiscountRequestBody = RequestBody.create(MediaType.parse("text/plain"), "0");

        RequestBody getCategoryIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mCatId));
        RequestBody getSubCategoryIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mSubCatId));
        RequestBody getSubSubCategoryRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mSubSubCatId));
        // The image count comes from imageList; three chosen images, for example, send "3" and use
        // uploadImageForThreeImage.
        RequestBody getdealImageCountRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(imageList.size()));
        RequestBody getPriceDiffRequestBody = RequestBody.create(MediaType.parse("text/plain"), "0");
        // The profile id fills both the profile field and the user field.
        RequestBody getProfileRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mProfileId));
        RequestBody getUserIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mProfileId));
        // Size and color come from the static fields, so a choice from the pickers or from a
        // loaded draft is sent; with no choice, the sentinels "not selected" and "0" go out.
        RequestBody getSizeRequestBody = RequestBody.create(MediaType.parse("text/plain"), mSizes);
        RequestBody getColorRequestBody = RequestBody.create(MediaType.parse("text/plain"), mColors);
        RequestBody getProductCodeRequestBody = RequestBody.create(MediaType.parse("text/plain"), "0");

        RequestBody getBulletDescriptionEngRequestBody = RequestBody.create(MediaType.parse("text/plain"), mProductDescriptionEng);
        // Product code "0", keyword "-1" and the flag sent as "1" are fixed; the draft writer
        // stores the same three values.
        RequestBody getDealKeywordRequestBody = RequestBody.create(MediaType.parse("text/plain"), "-1");
        RequestBody getQtnAfterBookingRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mProductQuantity));
        RequestBody getIdealRequestBody = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody getTimeStampRequestBody = RequestBody.create(MediaType.parse("text/plain"), "");
        // mProductTitleEng is never null here: it starts empty and is only ever set from a field's
        // text.
        RequestBody getDealTitleEngRequestBody = RequestBody.create(MediaType.parse("text/plain"), mProductTitleEng.toString());


        Log.e("", "ImageUpload: sasasasa " + imageList.toString());

        if (imageList.size() == 1) {

            // decodeFile returns a temporary JPEG path named from its last argument, here
            // 1tmp.jpg, or the original path when the image already fits; the small copy uses the
            // tag smallimage1.
            final File imageFile = new File(decodeFile(imageList.get(0), 1024, 910, "1"));
            final File imageFileSmall = new File(decodeFile(imageList.get(0), 360, 319, "smallimage1"));


            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            // Every image part shares the form name uploaded_file, so they reach the server in
            // argument order: large images first, then small ones.
            MultipartBody.Part image1 = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBody);
            RequestBody requestBodySmall = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall);
            MultipartBody.Part image1smallImage = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBodySmall);


            dealUploadInterface.uploadImage(getDealTitleRequestBody, getBulletDescriptionRequestBody, getDealPriceRequestBody, getRegularPriceRequestBody,

                    getDealDiscountRequestBody, getCategoryIdRequestBody, getSubCategoryIdRequestBody, getSubSubCategoryRequestBody,
                    getdealImageCountRequestBody, getPriceDiffRequestBody,

                    getProfileRequestBody, getUserIdRequestBody, getSizeRequestBody, getColorRequestBody,
                    getProductCodeRequestBody, getBulletDescriptionEngRequestBody, getDealKeywordRequestBody, getQtnAfterBookingRequestBody,
                    getIdealRequestBody, getTimeStampRequestBody, getDealTitleEngRequestBody, image1, image1smallImage).enqueue(new Callback<DealUploadPayLoadModel>() {
                // A reply outside the 2xx range shows the call's description, not the server's
                // body.
                @Override
                public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {
                    dialog.dismiss();
                    if (response.isSuccessful()) {

                        Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                    dialog.dismiss();
                    // A network or conversion failure shows the throwable's text after the dialog
                    // is dismissed.
                    Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                }
            });


        } else if (imageList.size() == 2) {

            // Two images: large copies tagged 1 and 2 and small copies tagged smallimage1 and
            // smallimage2.
            final File imageFile = new File(decodeFile(imageList.get(0), 1024, 910, "1"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part image1 = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBody);

            final File imageFile2 = new File(decodeFile(imageList.get(1), 1024, 910, "2"));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile2);
            MultipartBody.Part image2 = MultipartBody.Part.createFormData("uploaded_file", imageFile2.getName(), requestBody2);


            final File imageFileSmall = new File(decodeFile(imageList.get(0), 360, 319, "smallimage1"));
            RequestBody requestBodySmall = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall);
            MultipartBody.Part image1smallImage = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBodySmall);

            final File imageFileSmall2 = new File(decodeFile(imageList.get(1), 360, 319, "smallimage2"));
            RequestBody requestBodySmall2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall2);
            MultipartBody.Part image2smallImage = MultipartBody.Part.createFormData("uploaded_file", imageFile2.getName(), requestBodySmall2);


            // Unlike the one-image call, this and the following methods take the English title
            // after the image parts, matching their parameter order.
            dealUploadInterface.uploadImageForTwoImage(getDealTitleRequestBody, getBulletDescriptionRequestBody, getDealPriceRequestBody, getRegularPriceRequestBody,

                    getDealDiscountRequestBody, getCategoryIdRequestBody, getSubCategoryIdRequestBody, getSubSubCategoryRequestBody,
                    getdealImageCountRequestBody, getPriceDiffRequestBody,

                    getProfileRequestBody, getUserIdRequestBody, getSizeRequestBody, getColorRequestBody,
                    getProductCodeRequestBody, getBulletDescriptionEngRequestBody, getDealKeywordRequestBody, getQtnAfterBookingRequestBody,
                    getIdealRequestBody, getTimeStampRequestBody,

                    image1, image2, image1smallImage, image2smallImage, getDealTitleEngRequestBody).enqueue(new Callback<DealUploadPayLoadModel>() {
                @Override
                public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {
                    dialog.dismiss();
                    if (response.isSuccessful()) {

                        Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                }
            });

        } else if (imageList.size() == 3) {

            // Three images: tags 1 to 3 and smallimage1 to smallimage3, giving six image parts,
            // large before small.
            final File imageFile = new File(decodeFile(imageList.get(0), 1024, 910, "1"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part image1 = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBody);

            final File imageFile2 = new File(decodeFile(imageList.get(1), 1024, 910, "2"));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile2);
            MultipartBody.Part image2 = MultipartBody.Part.createFormData("uploaded_file", imageFile2.getName(), requestBody2);

            final File imageFile3 = new File(decodeFile(imageList.get(2), 1024, 910, "3"));
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile3);
            MultipartBody.Part image3 = MultipartBody.Part.createFormData("uploaded_file", imageFile3.getName(), requestBody3);


            final File imageFileSmall = new File(decodeFile(imageList.get(0), 360, 319, "smallimage1"));
            RequestBody requestBodySmall = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall);
            MultipartBody.Part smallimage1 = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBodySmall);

            final File imageFileSmall2 = new File(decodeFile(imageList.get(1), 360, 319, "smallimage2"));
            RequestBody requestBodySmall2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall2);
            MultipartBody.Part smallimage2 = MultipartBody.Part.createFormData("uploaded_file", imageFile2.getName(), requestBodySmall2);


            final File imageFileSmall3 = new File(decodeFile(imageList.get(2), 360, 319, "smallimage3"));
            RequestBody requestBodySmall3 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall3);
            MultipartBody.Part smallimage3 = MultipartBody.Part.createFormData("uploaded_file", imageFile3.getName(), requestBodySmall3);

            dealUploadInterface.uploadImageForThreeImage(getDealTitleRequestBody, getBulletDescriptionRequestBody, getDealPriceRequestBody, getRegularPriceRequestBody,

                    getDealDiscountRequestBody, getCategoryIdRequestBody, getSubCategoryIdRequestBody, getSubSubCategoryRequestBody,
                    getdealImageCountRequestBody, getPriceDiffRequestBody,

                    getProfileRequestBody, getUserIdRequestBody, getSizeRequestBody, getColorRequestBody,
                    getProductCodeRequestBody, getBulletDescriptionEngRequestBody, getDealKeywordRequestBody, getQtnAfterBookingRequestBody,
                    getIdealRequestBody, getTimeStampRequestBody,

                    image1, image2, image3, smallimage1, smallimage2, smallimage3, getDealTitleEngRequestBody).enqueue(new Callback<DealUploadPayLoadModel>() {
                @Override
                public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {
                    dialog.dismiss();
                    if (response.isSuccessful()) {

                        Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "onResponse:ImageUp3 " + String.valueOf(response.body()));

                    } else {

                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                    dialog.dismiss();

                    // The toast is guarded here, so an exception while showing it is only printed.
                    try {

                        Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } else if (imageList.size() == 4) {
            // Four images: tags 1 to 4 and smallimage1 to smallimage4, giving eight image parts.
            final File imageFile = new File(decodeFile(imageList.get(0), 1024, 910, "1"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part image1 = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBody);

            final File imageFile2 = new File(decodeFile(imageList.get(1), 1024, 910, "2"));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile2);
            MultipartBody.Part image2 = MultipartBody.Part.createFormData("uploaded_file", imageFile2.getName(), requestBody2);


            final File imageFile3 = new File(decodeFile(imageList.get(2), 1024, 910, "3"));
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile3);
            MultipartBody.Part image3 = MultipartBody.Part.createFormData("uploaded_file", imageFile3.getName(), requestBody3);


            final File imageFile4 = new File(decodeFile(imageList.get(3), 1024, 910, "4"));
            RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile4);
            MultipartBody.Part image4 = MultipartBody.Part.createFormData("uploaded_file", imageFile4.getName(), requestBody4);


            final File imageFileSmall = new File(decodeFile(imageList.get(0), 360, 319, "smallimage1"));
            RequestBody requestBodySmall = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall);
            MultipartBody.Part smallimage1 = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBodySmall);

            final File imageFileSmall2 = new File(decodeFile(imageList.get(1), 360, 319, "smallimage2"));
            RequestBody requestBodySmall2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall2);
            MultipartBody.Part smallimage2 = MultipartBody.Part.createFormData("uploaded_file", imageFile2.getName(), requestBodySmall2);


            final File imageFileSmall3 = new File(decodeFile(imageList.get(2), 360, 319, "smallimage3"));
            RequestBody requestBodySmall3 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall3);
            MultipartBody.Part smallimage3 = MultipartBody.Part.createFormData("uploaded_file", imageFile3.getName(), requestBodySmall3);


            final File imageFileSmall4 = new File(decodeFile(imageList.get(3), 360, 319, "smallimage4"));
            RequestBody requestBodySmall4 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall4);
            MultipartBody.Part smallimage4 = MultipartBody.Part.createFormData("uploaded_file", imageFile4.getName(), requestBodySmall4);


            dealUploadInterface.uploadImageForFourImage(getDealTitleRequestBody, getBulletDescriptionRequestBody, getDealPriceRequestBody, getRegularPriceRequestBody,

                    getDealDiscountRequestBody, getCategoryIdRequestBody, getSubCategoryIdRequestBody, getSubSubCategoryRequestBody,
                    getdealImageCountRequestBody, getPriceDiffRequestBody,

                    getProfileRequestBody, getUserIdRequestBody, getSizeRequestBody, getColorRequestBody,
                    getProductCodeRequestBody, getBulletDescriptionEngRequestBody, getDealKeywordRequestBody, getQtnAfterBookingRequestBody,
                    getIdealRequestBody, getTimeStampRequestBody,

                    image1, image2, image3, image4, smallimage1, smallimage2, smallimage3, smallimage4, getDealTitleEngRequestBody).enqueue(new Callback<DealUploadPayLoadModel>() {
                @Override
                public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {
                    dialog.dismiss();
                    if (response.isSuccessful()) {

                        Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                    } else {
                        Log.e("", "onFailure: 4 " + call.toString());
                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();

                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                    Log.e("", "onFailure: 4 " + t);
                    dialog.dismiss();
                    Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                }
            });

        } else if (imageList.size() == 5) {
            // Five images: tags 1 to 5 and smallimage1 to smallimage5, giving ten image parts, all
            // decoded before the call is queued.
            final File imageFile = new File(decodeFile(imageList.get(0), 1024, 910, "1"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part image1 = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBody);

            final File imageFile2 = new File(decodeFile(imageList.get(1), 1024, 910, "2"));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile2);
            MultipartBody.Part image2 = MultipartBody.Part.createFormData("uploaded_file", imageFile2.getName(), requestBody2);


            final File imageFile3 = new File(decodeFile(imageList.get(2), 1024, 910, "3"));
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile3);
            MultipartBody.Part image3 = MultipartBody.Part.createFormData("uploaded_file", imageFile3.getName(), requestBody3);


            final File imageFile4 = new File(decodeFile(imageList.get(3), 1024, 910, "4"));
            RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile4);
            MultipartBody.Part image4 = MultipartBody.Part.createFormData("uploaded_file", imageFile4.getName(), requestBody4);


            final File imageFile5 = new File(decodeFile(imageList.get(4), 1024, 910, "5"));
            RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile5);
            MultipartBody.Part image5 = MultipartBody.Part.createFormData("uploaded_file", imageFile5.getName(), requestBody5);


            final File imageFileSmall = new File(decodeFile(imageList.get(0), 360, 319, "smallimage1"));
            RequestBody requestBodySmall = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall);
            MultipartBody.Part smallimage1 = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBodySmall);

            final File imageFileSmall2 = new File(decodeFile(imageList.get(1), 360, 319, "smallimage2"));
            RequestBody requestBodySmall2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall2);
            MultipartBody.Part smallimage2 = MultipartBody.Part.createFormData("uploaded_file", imageFile2.getName(), requestBodySmall2);


            final File imageFileSmall3 = new File(decodeFile(imageList.get(2), 360, 319, "smallimage3"));
            RequestBody requestBodySmall3 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall3);
            MultipartBody.Part smallimage3 = MultipartBody.Part.createFormData("uploaded_file", imageFile3.getName(), requestBodySmall3);


            final File imageFileSmall4 = new File(decodeFile(imageList.get(3), 360, 319, "smallimage4"));
            RequestBody requestBodySmall4 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall4);
            MultipartBody.Part smallimage4 = MultipartBody.Part.createFormData("uploaded_file", imageFile4.getName(), requestBodySmall4);


            final File imageFileSmall5 = new File(decodeFile(imageList.get(4), 360, 319, "smallimage5"));
            RequestBody requestBodySmall5 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFileSmall5);
            MultipartBody.Part smallimage5 = MultipartBody.Part.createFormData("uploaded_file", imageFile5.getName(), requestBodySmall5);


            dealUploadInterface.uploadImageForFiveImage(getDealTitleRequestBody, getBulletDescriptionRequestBody, getDealPriceRequestBody, getRegularPriceRequestBody,

                    getDealDiscountRequestBody, getCategoryIdRequestBody, getSubCategoryIdRequestBody, getSubSubCategoryRequestBody,
                    getdealImageCountRequestBody, getPriceDiffRequestBody,

                    getProfileRequestBody, getUserIdRequestBody, getSizeRequestBody, getColorRequestBody,
                    getProductCodeRequestBody, getBulletDescriptionEngRequestBody, getDealKeywordRequestBody, getQtnAfterBookingRequestBody,
                    getIdealRequestBody, getTimeStampRequestBody,

                    image1, image2, image3, image4, image5,

                    smallimage1, smallimage2, smallimage3, smallimage4, smallimage5, getDealTitleEngRequestBody).enqueue(new Callback<DealUploadPayLoadModel>() {
                @Override
                public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {
                    dialog.dismiss();
                    if (response.isSuccessful()) {

                        Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                        Log.e("", "onResponse:ImageUp " + String.valueOf(response.body()));

                    } else {
                        Log.e("", "onFailure: 5 " + call.toString());
                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {

                    Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                    Log.e("", "onFailure: 5 " + t);
                    dialog.dismiss();

                }
            });

        }
        // reset runs as soon as the request is queued, before any reply, so the form and imageList
        // are cleared whatever the outcome. The request bodies already hold their values, so
        // clearing the form does not change what is sent.
        reset();
    }


    /**
     * Runs the same validation chain as getDealUploadData, including the image and login checks,
     * and also snapshots the commission field. It then hands off to a confirmation dialog instead
     * of sending.
     */
    private void getUploadDealForDataBase() {
        mProductTitle = mProductTitleEditText.getText().toString();
        if (!mProductTitle.equals("")) {
            mProductQuantity = mProductQuantityEditText.getText().toString();
            if (!mProductQuantity.equals("") && !mProductQuantity.equals("0")) {


                mProductMarketPrice = mTotalProductPriceEditText.getText().toString();
                if (!mProductMarketPrice.equals("")) {

                    mProductDescription = mProductDescriptionEtext.getText().toString();
                    if (!mProductDescription.equals("")) {


                        if (!imageList.isEmpty()) {
                            if (mProfileId != 0) {
                                mProductTitleEng = mProductTitleEngEt.getText().toString();
                                mProductDescriptionEng = mProductDesEngEdt.getText().toString();
                                // The commission is kept only for drafts; the upload request does
                                // not send it.
                                mTotalProductPriceComission = mTotalProductPriceComissionEtxt.getText().toString();
                                imageUpload4rDataBase();

                            } else {
                                Toast.makeText(getActivity(), "You are not logged in", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "পণ্যের ছবি নির্বাচন করুন", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "পণ্যের বিবরণ লিখুন", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(getActivity(), "পণ্যের মূল্য লিখুন", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getActivity(), "পণ্যের সঠিক পরিমাণ লিখুন", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "পণ্যের নাম লিখুন", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the seller to confirm saving as a draft. On yes, mode 2 updates the draft being edited
     * and any other mode writes a new one; on no, nothing happens.
     */
    private void imageUpload4rDataBase() {
        new android.app.AlertDialog.Builder(getActivity())
                .setTitle(" নিশ্চিত করুন ")
                .setMessage(" আপনি কি ডিলটি ড্রাফট হিসবে সেভ করতে চান  ?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        if (comesFromEdit != 2) {
                            addDataToDatabase();
                        }
                        if (comesFromEdit == 2) {
                            updateDataBase(mDatabaseId);
                        }

                    }
                })
                .setNegativeButton("না ", null)
                .show();
    }

    /**
     * Writes a new draft with the next id from shared preferences and links one image record for
     * each path, in imageList order. It commits, then stores the id plus one for the next draft.
     * On a fresh install, for example, the first draft gets id 0 and the stored counter becomes 1.
     */
    private void addDataToDatabase() {

        pref = getActivity().getSharedPreferences("realmDatabase", Context.MODE_PRIVATE);

        // Read fresh on every save, so the static id matches the last value saved to preferences.
        id = pref.getInt("id", 0);//0 is the default value.
        // Save data to realm.
        mRealmDataBase.beginTransaction();
        // createObject needs the transaction opened just above, and the image records below are
        // created in the same transaction.
        SaveUploadDeal saveUploadDeal = mRealmDataBase.createObject(SaveUploadDeal.class);
        saveUploadDeal.setId(id);
        saveUploadDeal.setDealTitle(mProductTitle);
        saveUploadDeal.setBulletDescription(mProductDescription);
        // The regular price and the deal price both take the single price field, as in the upload
        // request.
        saveUploadDeal.setRegularPrice(mProductMarketPrice);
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
        saveUploadDeal.setProductCode("0");
        saveUploadDeal.setDealTitleEng(mProductTitleEng);
        saveUploadDeal.setBulletDescriptionEng(mProductDescriptionEng);
        saveUploadDeal.setDealKeywords(String.valueOf(-1));
        saveUploadDeal.setDealQtn(mProductQuantity);
        saveUploadDeal.setIsDealRestricted("1");
        saveUploadDeal.setCommissionPercent(mTotalProductPriceComission);
        saveUploadDeal.setColorName(colorName);
        // The category names are stored as they are currently shown in the labels.
        saveUploadDeal.setSubCategoryName(textViewSubNames.getText().toString());
        saveUploadDeal.setSubSubCategoryName(textViewSubSubNames.getText().toString());
        // Save time, also refreshed by updateDataBase.
        saveUploadDeal.setDate(new Date());


        // Each path becomes its own RealmImageList linked in order, so reloading the draft
        // restores the same slot order.
        for (String imageString : imageList) {
            Log.e("imageCheck", "addDataToDatabase: " + imageString);

            RealmImageList realmImageList = mRealmDataBase.createObject(RealmImageList.class);

            realmImageList.setmSingleImageInRealm(imageString);
            Log.e("imageCheck", "realmImage: " + realmImageList);
            saveUploadDeal.getRealmImageList().add(realmImageList);
            Log.e("imageCheckLog", "realmImage: " + saveUploadDeal.getRealmImageList());


        }

        for (RealmImageList realmImageList : saveUploadDeal.getRealmImageList()) {
            Log.e("realmToGive", String.valueOf(realmImageList.getmSingleImageInRealm()));
        }
        Log.e("sizeAndColor1Save", String.valueOf(saveUploadDeal));
        mRealmDataBase.commitTransaction();

        // The counter advances only after the commit has succeeded.
        id++;

        saveDatabaseID(id);
        Toast.makeText(getActivity(), "আপনি সফলভাবে ডিলটি সেভ করেছেন", Toast.LENGTH_SHORT).show();
        reset();

        // In draft mode the screen closes after saving; in mode 0 the cleared form stays open for
        // another deal.
        if (comesFromEdit == 1 || comesFromEdit == 2) {
            getFragmentManager().popBackStackImmediate();
        }


    }

    /**
     * Updates the draft with the given id in one transaction. It overwrites the editable fields,
     * refreshes the date, and replaces the image list with fresh records for the current
     * imageList. Category ids and names keep their saved values.
     */
    private void updateDataBase(final int id) {

        mRealmDataBase.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Precondition: a draft with this id exists; findFirst returns null when none
                // matches.
                SaveUploadDeal saveUploadDeal = realm.where(SaveUploadDeal.class).equalTo("id", id).findFirst();
                Log.e("Title", "title" + saveUploadDeal);
                saveUploadDeal.setDealTitle(mProductTitle);
                saveUploadDeal.setDealQtn(mProductQuantity);
                saveUploadDeal.setDealPrice(mProductMarketPrice);
                saveUploadDeal.setCommissionPercent(mTotalProductPriceComission);
                saveUploadDeal.setBulletDescription(mProductDescription);
                saveUploadDeal.setSizes(mSizes);
                saveUploadDeal.setDate(new Date());
                saveUploadDeal.setProductColor(mColors);
                saveUploadDeal.setColorName(colorName);

                // Clearing the list unlinks the old image records from the draft; new ones are
                // then added in imageList order.
                saveUploadDeal.getRealmImageList().clear();


                for (String imageString : imageList) {
                    Log.e("imageCheck", "addDataToDatabase: " + imageString);

                    RealmImageList realmImageList = mRealmDataBase.createObject(RealmImageList.class);

                    realmImageList.setmSingleImageInRealm(imageString);
                    Log.e("imageCheck", "realmImage: " + realmImageList);
                    saveUploadDeal.getRealmImageList().add(realmImageList);


                }
                saveUploadDeal.setDealTitleEng(mProductTitleEng);
                saveUploadDeal.setBulletDescriptionEng(mProductDescriptionEng);


                Log.e("sizeAndColor1Edit", "id " + saveUploadDeal);

            }

        });
        // Runs after the transaction has finished, because executeTransaction is synchronous.
        reset();


        // The only caller runs this method when comesFromEdit is 2, so this check always passes
        // and the screen closes.
        if (comesFromEdit == 1 || comesFromEdit == 2) {

            getFragmentManager().popBackStackImmediate();
        }


    }

    /**
     * Copies the published deal's values from the bundle fields into the form and labels, showing
     * numbers as text. String.valueOf turns a missing English title or description into "null",
     * which these checks catch, so the field shows empty instead.
     */
    private void editDealUpload() {
        mProductTitleEditText.setText(String.valueOf(mDealTitle4mUpload));
        mProductQuantityEditText.setText(String.valueOf(mDealQuantity4mUpload));
        mTotalProductPriceEditText.setText(String.valueOf(mDealPrice4mUpload));
        mTotalProductPriceComissionEtxt.setText(String.valueOf(mComissionPercentage4mUpload));
        mProductDescriptionEtext.setText(String.valueOf(mBulletDescription4mUpload));
        if (String.valueOf(mDealTitleEng4mUpload).equals("null")) {
            mProductTitleEngEt.setText(String.valueOf(""));
        } else {
            mProductTitleEngEt.setText(String.valueOf(mDealTitleEng4mUpload));
        }

        if (String.valueOf(mBulletDescriptionEng4mUpload).equals("null")) {
            mProductDesEngEdt.setText("");

        } else {
            mProductDesEngEdt.setText(String.valueOf(mBulletDescriptionEng4mUpload));
        }

        // An id of -1 leaves the color label at its prompt. Known ids get their own label, and any
        // other id, including 0 when the argument is missing, gets the generic label. mColors was
        // already set from the id in onCreateView.
        if (!String.valueOf(mColorId4mUpload).equals("-1")) {
            Log.e("Color", String.valueOf(mColorId4mUpload));
            switch (mColorId4mUpload) {
                case 1:
                    ColorText.setText(" মোটাসোটা কাঠ  রঙ নির্বাচন করেছেন");
                    break;
                case 6:
                    ColorText.setText(" হলুদ  রঙ নির্বাচন করেছেন");
                    break;
                case 7:
                    ColorText.setText(" নীল  রঙ নির্বাচন করেছেন");
                    break;
                case 8:
                    ColorText.setText(" সাদা  রঙ নির্বাচন করেছেন");
                    break;
                case 9:
                    ColorText.setText(" কালো  রঙ নির্বাচন করেছেন");
                    break;
                case 10:
                    ColorText.setText(" কমলা  রঙ নির্বাচন করেছেন");
                    break;
                case 11:
                    ColorText.setText(" সবুজ  রঙ নির্বাচন করেছেন");
                    break;
                case 12:
                    ColorText.setText(" লাল  রঙ নির্বাচন করেছেন");
                    break;
                case 13:
                    ColorText.setText(" জিন ব্রাউন  রঙ নির্বাচন করেছেন");
                    break;
                case 14:
                    ColorText.setText(" নেভী ব্লু  রঙ নির্বাচন করেছেন");
                    break;

                default:
                    ColorText.setText("রঙ নির্বাচন করেছেন ");
                    break;

            }
        }

        // A real size updates both the static mSizes that dealUpdate sends and the label.
        if (!String.valueOf(mSizes4mUpload).equals("not selected")) {
            mSizes = mSizes4mUpload;
            SizeDeal.setText("সাইজ - " + mSizes4mUpload);
        }

    }

    /**
     * Validates title, quantity, price and description like the other paths but skips the image
     * and login checks. The English title goes into mDealTitleEng4mUpload, the field that
     * dealUpdate sends, while the English description goes into mProductDescriptionEng.
     */
    private void saveEditDealUpload() {
        mProductTitle = mProductTitleEditText.getText().toString();
        if (!mProductTitle.equals("")) {
            mProductQuantity = mProductQuantityEditText.getText().toString();
            if (!mProductQuantity.equals("") && !mProductQuantity.equals("0")) {


                mProductMarketPrice = mTotalProductPriceEditText.getText().toString();
                if (!mProductMarketPrice.equals("")) {

                    mProductDescription = mProductDescriptionEtext.getText().toString();
                    if (!mProductDescription.equals("")) {


                        mDealTitleEng4mUpload = mProductTitleEngEt.getText().toString();
                        mProductDescriptionEng = mProductDesEngEdt.getText().toString();
                        dealUpdate();


                    } else {
                        Toast.makeText(getActivity(), "পণ্যের বিবরণ লিখুন", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(getActivity(), "পণ্যের মূল্য লিখুন", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getActivity(), "পণ্যের সঠিক পরিমাণ লিখুন", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "পণ্যের নাম লিখুন", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the edited values together with only the newly picked local images of an existing
     * published deal. Each image part is named with its slot number; a new pick for slot 3, for
     * example, becomes a part named "3". decodeFile bounds each image to 800x800.
     */
    private void dealUpdate() {



        Log.e("checkITS", "dealUpdate: ddddddddddd"+updateDealImageModelList );

        // Drops any entry whose path starts with http, so only local files reach decodeFile; the
        // iterator's remove is what allows deleting while looping.
        for (Iterator<UpdateDealImageModel> iterator = updateDealImageModelList.listIterator(); iterator.hasNext(); ) {
            UpdateDealImageModel value = iterator.next();

            if (value.getImagePath().startsWith("http")) {
                iterator.remove();
            }

        }

        Log.e("checkITS", "dealUpdate: ddddddddddd"+updateDealImageModelList );

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.deal_upload));

        dialog.show();

        dealEditApiInterface = RetrofitClient.getInstance(getActivity()).create(DealEditApiInterface.class);
        RequestBody getDealTitleRequestBody = RequestBody.create(MediaType.parse("text/plain"), mProductTitle);
        RequestBody getBulletDescriptionRequestBody = RequestBody.create(MediaType.parse("text/plain"), mProductDescription);
        RequestBody getDealPriceRequestBody = RequestBody.create(MediaType.parse("text/plain"), mProductMarketPrice);
        RequestBody getRegularPriceRequestBody = RequestBody.create(MediaType.parse("text/plain"), mProductMarketPrice);
        RequestBody getDealDiscountRequestBody = RequestBody.create(MediaType.parse("text/plain"), "0");

        RequestBody getCategoryIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mCatId));
        RequestBody getSubCategoryIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mSubCatId));
        RequestBody getSubSubCategoryRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mSubSubCatId));
        // Sends the image count from the arguments, not the number of new images; a three-image
        // deal with one slot replaced still sends 3.
        RequestBody getdealImageCountRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mImageCount));
        RequestBody getPriceDiffRequestBody = RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody getProfileRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mProfileId));
        RequestBody getSizeRequestBody = RequestBody.create(MediaType.parse("text/plain"), mSizes);
        RequestBody getColorRequestBody = RequestBody.create(MediaType.parse("text/plain"), mColors);
        RequestBody getProductCodeRequestBody = RequestBody.create(MediaType.parse("text/plain"), "0");

        RequestBody getBulletDescriptionEngRequestBody = RequestBody.create(MediaType.parse("text/plain"), mProductDescriptionEng);
        RequestBody getDealKeywordRequestBody = RequestBody.create(MediaType.parse("text/plain"), "-1");
        RequestBody getQtnAfterBookingRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mProductQuantity));
        RequestBody getIdealRequestBody = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody getTimeStampRequestBody = RequestBody.create(MediaType.parse("text/plain"), "");
        // The folder name and deal id identify the existing deal and come straight from the
        // arguments.
        RequestBody getFolderNameRequestBody = RequestBody.create(MediaType.parse("text/plain"), mFolderName4mUpload);
        RequestBody getDealIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mDealId4mUpload));
        Log.e("", "dealUpdate:title " + mDealTitleEng4mUpload);
        // Uses mDealTitleEng4mUpload, which saveEditDealUpload refreshes from the field just
        // before this call.
        RequestBody getDealTitleEngRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mDealTitleEng4mUpload));

        // Each count of newly picked images, one to five, has its own call with that many image
        // parts and the unused slots null; no new image sends the text fields alone.
        Call<DealUploadPayLoadModel> updateCall = null;
        if (updateDealImageModelList.size() == 1) {

            // Temporary files here are tagged first to fifth, so they never take the 1tmp.jpg or
            // smallimage1tmp.jpg names used by ImageUpload.
            final File imageFile = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 800, 800, "first"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part image1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), imageFile.getName(), requestBody);
            updateCall = dealEditApiInterface.uploadImage(getDealTitleRequestBody, getBulletDescriptionRequestBody, getDealPriceRequestBody, getRegularPriceRequestBody, getDealDiscountRequestBody, getCategoryIdRequestBody, getSubCategoryIdRequestBody, getSubSubCategoryRequestBody, getdealImageCountRequestBody, getPriceDiffRequestBody,
                    getProfileRequestBody, getSizeRequestBody, getColorRequestBody,
                    getProductCodeRequestBody, getBulletDescriptionEngRequestBody, getDealKeywordRequestBody, getQtnAfterBookingRequestBody, getIdealRequestBody, getTimeStampRequestBody, getFolderNameRequestBody, getDealIdRequestBody, image1, null, getDealTitleEngRequestBody);


        } else if (updateDealImageModelList.size() == 2) {

            final File imageFile = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 800, 800, "first"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part image1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), imageFile.getName(), requestBody);

            final File imageFile2 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), 800, 800, "second"));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile2);
            MultipartBody.Part image2 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(1).getPosition()), imageFile2.getName(), requestBody2);
            updateCall = dealEditApiInterface.uploadImageForTwoImage(getDealTitleRequestBody, getBulletDescriptionRequestBody, getDealPriceRequestBody, getRegularPriceRequestBody, getDealDiscountRequestBody, getCategoryIdRequestBody, getSubCategoryIdRequestBody, getSubSubCategoryRequestBody, getdealImageCountRequestBody, getPriceDiffRequestBody,
                    getProfileRequestBody, getSizeRequestBody, getColorRequestBody,
                    getProductCodeRequestBody, getBulletDescriptionEngRequestBody, getDealKeywordRequestBody, getQtnAfterBookingRequestBody, getIdealRequestBody, getTimeStampRequestBody, getFolderNameRequestBody, getDealIdRequestBody, image1, image2, null, null, getDealTitleEngRequestBody);

        } else if (updateDealImageModelList.size() == 3) {

            final File imageFile = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 800, 800, "first"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part image1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), imageFile.getName(), requestBody);

            final File imageFile2 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), 800, 800, "second"));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile2);
            MultipartBody.Part image2 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(1).getPosition()), imageFile2.getName(), requestBody2);


            final File imageFile3 = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), 800, 800, "third"));
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile3);
            MultipartBody.Part image3 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(2).getPosition()), imageFile3.getName(), requestBody3);
            updateCall = dealEditApiInterface.uploadImageForThreeImage(getDealTitleRequestBody, getBulletDescriptionRequestBody, getDealPriceRequestBody, getRegularPriceRequestBody, getDealDiscountRequestBody, getCategoryIdRequestBody, getSubCategoryIdRequestBody, getSubSubCategoryRequestBody, getdealImageCountRequestBody, getPriceDiffRequestBody,
                    getProfileRequestBody, getSizeRequestBody, getColorRequestBody,
                    getProductCodeRequestBody, getBulletDescriptionEngRequestBody, getDealKeywordRequestBody, getQtnAfterBookingRequestBody, getIdealRequestBody, getTimeStampRequestBody, getFolderNameRequestBody, getDealIdRequestBody, image1, image2, image3, null, null, null, getDealTitleEngRequestBody);

        } else if (updateDealImageModelList.size() == 4) {
            final File imageFile = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 800, 800, "first"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part image1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), imageFile.getName(), requestBody);

            final File imageFile2 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), 800, 800, "second"));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile2);
            MultipartBody.Part image2 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(1).getPosition()), imageFile2.getName(), requestBody2);


            final File imageFile3 = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), 800, 800, "third"));
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile3);
            MultipartBody.Part image3 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(2).getPosition()), imageFile3.getName(), requestBody3);


            final File imageFile4 = new File(decodeFile(updateDealImageModelList.get(3).getImagePath(), 800, 800, "fourth"));
            RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile4);
            MultipartBody.Part image4 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(3).getPosition()), imageFile4.getName(), requestBody4);
            updateCall = dealEditApiInterface.uploadImageForFourImage(getDealTitleRequestBody, getBulletDescriptionRequestBody, getDealPriceRequestBody, getRegularPriceRequestBody, getDealDiscountRequestBody, getCategoryIdRequestBody, getSubCategoryIdRequestBody, getSubSubCategoryRequestBody, getdealImageCountRequestBody, getPriceDiffRequestBody,
                    getProfileRequestBody, getSizeRequestBody, getColorRequestBody,
                    getProductCodeRequestBody, getBulletDescriptionEngRequestBody, getDealKeywordRequestBody, getQtnAfterBookingRequestBody, getIdealRequestBody, getTimeStampRequestBody, getFolderNameRequestBody, getDealIdRequestBody, image1, image2, image3, image4, null, null, null, null, getDealTitleEngRequestBody);

        } else if (updateDealImageModelList.size() == 5) {
            final File imageFile = new File(decodeFile(updateDealImageModelList.get(0).getImagePath(), 800, 800, "first"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part image1 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(0).getPosition()), imageFile.getName(), requestBody);

            final File imageFile2 = new File(decodeFile(updateDealImageModelList.get(1).getImagePath(), 800, 800, "second"));
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile2);
            MultipartBody.Part image2 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(1).getPosition()), imageFile2.getName(), requestBody2);


            final File imageFile3 = new File(decodeFile(updateDealImageModelList.get(2).getImagePath(), 800, 800, "third"));
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile3);
            MultipartBody.Part image3 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(2).getPosition()), imageFile3.getName(), requestBody3);


            final File imageFile4 = new File(decodeFile(updateDealImageModelList.get(3).getImagePath(), 800, 800, "fourth"));
            RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile4);
            MultipartBody.Part image4 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(3).getPosition()), imageFile4.getName(), requestBody4);


            final File imageFile5 = new File(decodeFile(updateDealImageModelList.get(4).getImagePath(), 800, 800, "fifth"));
            RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile5);
            MultipartBody.Part image5 = MultipartBody.Part.createFormData(String.valueOf(updateDealImageModelList.get(4).getPosition()), imageFile5.getName(), requestBody5);
            updateCall = dealEditApiInterface.uploadImageForFiveImage(getDealTitleRequestBody, getBulletDescriptionRequestBody, getDealPriceRequestBody, getRegularPriceRequestBody, getDealDiscountRequestBody, getCategoryIdRequestBody, getSubCategoryIdRequestBody, getSubSubCategoryRequestBody, getdealImageCountRequestBody, getPriceDiffRequestBody,
                    getProfileRequestBody, getSizeRequestBody, getColorRequestBody,
                    getProductCodeRequestBody, getBulletDescriptionEngRequestBody, getDealKeywordRequestBody, getQtnAfterBookingRequestBody, getIdealRequestBody, getTimeStampRequestBody, getFolderNameRequestBody, getDealIdRequestBody, image1, image2, image3, image4, image5, null, null, null, null, null, getDealTitleEngRequestBody);

        } else if (updateDealImageModelList.isEmpty()) {
            updateCall = dealEditApiInterface.uploadImageForNoImage(getDealTitleRequestBody, getBulletDescriptionRequestBody, getDealPriceRequestBody, getRegularPriceRequestBody, getDealDiscountRequestBody, getCategoryIdRequestBody, getSubCategoryIdRequestBody, getSubSubCategoryRequestBody, getdealImageCountRequestBody, getPriceDiffRequestBody,
                    getProfileRequestBody, getSizeRequestBody, getColorRequestBody,
                    getProductCodeRequestBody, getBulletDescriptionEngRequestBody, getDealKeywordRequestBody, getQtnAfterBookingRequestBody, getIdealRequestBody, getTimeStampRequestBody, getFolderNameRequestBody, getDealIdRequestBody, getDealTitleEngRequestBody);
        }
        // One callback serves whichever call was chosen above.
        updateCall.enqueue(new Callback<DealUploadPayLoadModel>() {
            @Override
            public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {
                dialog.dismiss();


                if (response.isSuccessful()) {
                    // The snackbar and the back-stack pop are guarded, so an exception from either
                    // is printed instead of thrown.
                    try {

                        Log.e("ssoo", "onResponse: " + String.valueOf(response.body()));
                        Snackbar.make(getView(), R.string.string_upload_success, Snackbar.LENGTH_LONG).show();
                        Log.e("TAG", "onResponse:ImageUp " + String.valueOf(response.body()));

                        getFragmentManager().popBackStackImmediate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Shows the HTTP status code of the failed reply, followed by the call's
                    // description.
                    Snackbar.make(getView(), String.valueOf(response.code()), Snackbar.LENGTH_LONG).show();
                    Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {


                Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                dialog.dismiss();

            }
        });


    }

    /**
     * Clears the form after an upload or a draft save: the text fields, the static color and size
     * back to their sentinels, all five previews back to the add icon, and imageList.
     * updateDealImageModelList and the category values are kept.
     */
    private void reset() {
        mProductTitleEditText.setText("");
        mProductQuantityEditText.setText("");
        mTotalProductPriceEditText.setText("");
        mTotalProductPriceComissionEtxt.setText("");
        mProductDescriptionEtext.setText("");
        // Restoring "0" and "not selected" matters because draft loading and sending treat exactly
        // these strings as no choice.
        mColors = "0";
        mSizes = "not selected";
        colorName = "";

        dealUplaodFirstImage.setImageDrawable(getResources().getDrawable(R.drawable.add_image_icon));
        dealUplaodSecondImage.setImageDrawable(getResources().getDrawable(R.drawable.add_image_icon));
        dealUplaodThirdImage.setImageDrawable(getResources().getDrawable(R.drawable.add_image_icon));
        dealUplaodFourthImage.setImageDrawable(getResources().getDrawable(R.drawable.add_image_icon));
        dealUplaodFifthImage.setImageDrawable(getResources().getDrawable(R.drawable.add_image_icon));
        imageList.clear();
        mProductTitleEngEt.setText("");
        mProductDesEngEdt.setText("");
        SizeDeal.setText("পণ্যের সাইজ");
        ColorText.setText("সার্ভিস/পণ্যের রঙ সিলেক্ট করুন");


    }

    /**
     * Closes the Realm opened in onCreateView; the draft methods use that instance and must not
     * run after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealmDataBase.close();
    }

    /**
     * The color and size fields are static, so they are reset when the view goes away; otherwise
     * the next form would start with this one's choice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mColors = "0";
        mSizes = "not selected";
        colorName = "";

    }

    /**
     * Sends a tracking call with the profile id and the screen label DealUpload; the reply is only
     * logged, and a failure is ignored.
     */
    private void sendLogData() {
        interfaceTrackingLog.sendLogData(new RequestBodyTrackLog(mProfileId, "DealUpload", "", 0)).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                Log.e("", "onResponse:LogCheck " + String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {

            }
        });

    }

    /**
     * Returns a path to an image within the given bounds. If the decoded bitmap already fits, the
     * original path comes back and no file is written. Otherwise the scaled bitmap is saved as a
     * JPEG at quality 75 in TMMFOLDER under external storage, named by the tag plus tmp.jpg; the
     * tag smallimage2, for example, gives smallimage2tmp.jpg. Names are reused, so each call
     * overwrites the earlier file with the same tag.
     */
    private String decodeFile(String path, int DESIREDWIDTH, int DESIREDHEIGHT, String Image_Number) {
        String strMyImagePath = null;
        Bitmap scaledBitmap = null;

        try {
            // Part 1: Decode image
            Bitmap unscaledBitmap = ScalingUtilities.decodeFile(path, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT);

            // Scaling happens only when either side exceeds its bound: a decoded 2000x1500 bitmap
            // against 1024x910 is scaled, while an 800x600 one returns the original path.
            if (!(unscaledBitmap.getWidth() <= DESIREDWIDTH && unscaledBitmap.getHeight() <= DESIREDHEIGHT)) {
                // Part 2: Scale image
                scaledBitmap = ScalingUtilities.createScaledBitmap(unscaledBitmap, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT);
            } else {
                // The bitmap is freed before returning, since only the path is needed.
                unscaledBitmap.recycle();
                return path;
            }

            // Store to tmp file

            String extr = Environment.getExternalStorageDirectory().toString();
            File mFolder = new File(extr + "/TMMFOLDER");
            if (!mFolder.exists()) {
                mFolder.mkdir();
            }

            // The file name depends only on the tag, so calls with different tags in one send
            // never share a file.
            String s = Image_Number + "tmp.jpg";

            File f = new File(mFolder.getAbsolutePath(), s);

            // The returned path is set only after the file is written.
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(f);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                fos.flush();
                fos.close();
                strMyImagePath = f.getAbsolutePath();
            } catch (FileNotFoundException e) {

                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached after both a successful write and a caught write failure, since write errors
            // are handled inside, so the scaled bitmap is freed either way.
            scaledBitmap.recycle();
        } catch (Throwable e) {
        }

        // Any Throwable, including running out of memory while decoding, or a failed write lands
        // here with no new path, so the original file is used.
        if (strMyImagePath == null) {
            return path;
        }
        return strMyImagePath;
    }


}
