/*
 * Loads the seller's profile for the session's profile id and fills the form. The profile gives
 * only ids for the business type, district and location, so their names come from fetching those
 * lists and matching the ids. A choice made in a picker arrives through the default preferences:
 * onSharedPreferenceChanged copies each key into its id or name field, and a new district clears
 * the location and reloads the location list. On save, validate checks the address, mobile,
 * district and location; saveInformation then sends every form field with the ids. A positive
 * count updates the session, the stored names and the drawer header, then leaves the screen. Each
 * network callback returns early once the fragment is detached.
 */
package com.belrirex.app.ajkerdealseller.merchantprofile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProfileInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.BusinessTypePayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CountPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DistrictsPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LocationPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantProfileInformationPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ChangeMerchantInformationRequestBody;
import com.belrirex.app.ajkerdealseller.merchantprofile.adapter.BusineTypeAdapter;
import com.belrirex.app.ajkerdealseller.merchantprofile.adapter.LocationAdapter;
import com.belrirex.app.ajkerdealseller.merchantprofile.dialog.MaterialDialogDistrictFragment;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.utilities.DistrictLocationSharedPreference;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The seller's profile (flag 0, drawer "change information") and the pickup address with the
 * payment accounts (flag 1, drawer "pickup" and the payment sheet when account details are
 * missing). The business type, district and location pickers are the merchantprofile adapters,
 * which write the choice to the default preferences; this screen follows those keys.
 */
public class ChangeMerchantsInformationFragment extends Fragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Argument key. Flag 1 gives the pickup and payment mode; any other value gives the full
     * profile screen.
     */
    private static final String ARG_FLAG = "flag";
    private static final String BUSINESS_ID = "business_id";
    private static final String BUSINESS_NAME = "business_name";
    /**
     * onSharedPreferenceChanged switches on these exact strings, and onCreate clears them. A key
     * renamed here but not where the pickers write it would stop that choice from reaching this
     * screen.
     */
    private static final String DISTRICT_ID = "district_id_merchant";
    private static final String DISTRICT_NAME = "district_name_merchant";
    private static final String AREA_ID = "area_id_merchant";
    private static final String LOCATION_NAME = "location_name_merchant";

    private int mFlag;
    private int mProfileId;
    /**
     * 0 means nothing chosen yet; validate refuses to save while the district or location id is 0.
     */
    private int mBusinessId, mDistrictId, mLocationId;
    /**
     * An empty string means the name is not resolved yet. The list callbacks fill a name only
     * while it is still empty, so a name set by a picker is not overwritten.
     */
    private String mBusinessName = "", mDistrictName = "", mLocationName = "";

    private Context mContext;
    private SessionManager mSessionManager;
    private MerchantProfileInterface mMerchantProfileInterface;
    private SharedPreferences mDefaultPreferences;
    /**
     * Kept so that a district choice arriving in onSharedPreferenceChanged can close the dialog it
     * came from.
     */
    private MaterialDialogDistrictFragment mDistrictDialog;

    private ProgressBar mProgressBar;
    private LinearLayout mProfileSection;
    private EditText mCompanyName, mContactPerson, mEmail, mCompanyURL, mMobile, mContactAddress,
            mSureCash, mBkash, mRocket, mBankAccHolderName, mAccountNumber, mBankName, mBranchName, mRoutingNumber;
    private TextView mBusinessTypeText, mDistrictText, mLocationText;
    private RecyclerView mBusinessTypeList, mLocationList;
    private Button mDistrictButton, mSaveButton;

    public ChangeMerchantsInformationFragment() {
        // Required empty public constructor
    }

    /**
     * The flag goes into the arguments so the fragment still has it after the framework recreates
     * it.
     */
    public static ChangeMerchantsInformationFragment DefaultInstance(int flag) {
        ChangeMerchantsInformationFragment fragment = new ChangeMerchantsInformationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same result as DefaultInstance; both names build the fragment the same way.
     */
    public static ChangeMerchantsInformationFragment newInstance(int flag) {
        return DefaultInstance(flag);
    }

    public static String getFragmentTag() {
        return ChangeMerchantsInformationFragment.class.getName();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Held for toasts, preferences and the network client; onAttach runs before onCreate,
        // which needs it.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mFlag stays 0, which is the profile mode.
        if (getArguments() != null) {
            mFlag = getArguments().getInt(ARG_FLAG, 0);
        }
        mSessionManager = new SessionManager(mContext);
        // Read once; used both for loading the profile and as the id in the save request.
        mProfileId = mSessionManager.getProfileId();
        mMerchantProfileInterface = RetrofitClient.getInstance(mContext).create(MerchantProfileInterface.class);
        mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // A choice left from an earlier visit must not count as made on this one
        mDefaultPreferences.edit().remove(BUSINESS_ID).remove(BUSINESS_NAME).remove(DISTRICT_ID)
                .remove(DISTRICT_NAME).remove(AREA_ID).remove(LOCATION_NAME).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_merchants_information, container, false);
        Toolbar toolbar = view.findViewById(R.id.change_information_toolbar);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        // The host must be MainActivity, because the casts above and below depend on it.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title follows the mode: flag 1 shows the pickup title, any other value the
            // profile title.
            actionBar.setTitle(mFlag == 1 ? "পিকআপ ঠিকানা ও পেমেন্ট তথ্য" : "তথ্য পরিবর্তন");
        }

        mProgressBar = view.findViewById(R.id.change_information_progress);
        mProfileSection = view.findViewById(R.id.profile_section);
        mCompanyName = view.findViewById(R.id.editTextCompanyName);
        mContactPerson = view.findViewById(R.id.editTextContactPerson);
        mEmail = view.findViewById(R.id.editTextEmail);
        mCompanyURL = view.findViewById(R.id.editTextCompanyURL);
        mMobile = view.findViewById(R.id.editTextMobile);
        mContactAddress = view.findViewById(R.id.editTextContactAddress);
        mSureCash = view.findViewById(R.id.editTextSureCash);
        mBkash = view.findViewById(R.id.editTextBkash);
        mRocket = view.findViewById(R.id.editTextRocket);
        mBankAccHolderName = view.findViewById(R.id.editTextBankAccHolderName);
        mAccountNumber = view.findViewById(R.id.editTextAccountNumber);
        mBankName = view.findViewById(R.id.editTextBankName);
        mBranchName = view.findViewById(R.id.editTextBranchName);
        mRoutingNumber = view.findViewById(R.id.editTextRoutingNumber);
        mBusinessTypeText = view.findViewById(R.id.textViewBusinessType);
        mDistrictText = view.findViewById(R.id.textViewDistrict);
        mLocationText = view.findViewById(R.id.textViewLocation);
        mBusinessTypeList = view.findViewById(R.id.recyclerViewBusinessType);
        mLocationList = view.findViewById(R.id.recyclerViewLocation);
        mDistrictButton = view.findViewById(R.id.buttonSelectDistrict);
        mSaveButton = view.findViewById(R.id.buttonSaveInformation);

        // Horizontal lists for the business type and location pickers; their adapters are set only
        // when the lists arrive.
        mBusinessTypeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mLocationList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The pickup screen asks only for the address and the payment accounts
        mProfileSection.setVisibility(mFlag == 1 ? View.GONE : View.VISIBLE);

        mDistrictButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog on each tap. The field keeps only the latest one, and that is the
                // one dismissed when a district is chosen.
                mDistrictDialog = new MaterialDialogDistrictFragment();
                mDistrictDialog.show(getActivity().getFragmentManager(), MaterialDialogDistrictFragment.class.getName());
            }
        });
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate marks every failing field at once; nothing is sent unless all checks
                // pass.
                if (validate()) {
                    saveInformation();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only after the views exist, because the handler writes to the text views;
        // onDestroyView unregisters it.
        mDefaultPreferences.registerOnSharedPreferenceChangeListener(this);
        // Runs on every view creation, for example after returning from the back stack, so the
        // form is refilled from the server each time.
        loadProfile();
    }

    @Override
    public void onDestroyView() {
        mDefaultPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    private void loadProfile() {
        mProgressBar.setVisibility(View.VISIBLE);
        mMerchantProfileInterface.getMerchantProfileInformation(mProfileId).enqueue(new Callback<MerchantProfileInformationPayloadModel>() {
            @Override
            public void onResponse(Call<MerchantProfileInformationPayloadModel> call, Response<MerchantProfileInformationPayloadModel> response) {
                // A reply can come after the fragment is detached; its views and context are then
                // left alone.
                if (!isAdded()) return;
                mProgressBar.setVisibility(View.GONE);
                MerchantProfileInformationPayloadModel profile = response.body();
                // A non-2xx status and an empty body show the same message.
                if (response.isSuccessful() && profile != null) {
                    showProfile(profile);
                } else {
                    Toast.makeText(mContext, "তথ্য পাওয়া যায়নি", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MerchantProfileInformationPayloadModel> call, Throwable t) {
                if (!isAdded()) return;
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, "ইন্টারনেট সংযোগ নেই", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showProfile(MerchantProfileInformationPayloadModel profile) {
        mCompanyName.setText(profile.getmCompanyName());
        mContactPerson.setText(profile.getmContactPerson());
        mEmail.setText(profile.getmLoginEmail());
        mCompanyURL.setText(profile.getmCompanyURL());
        mMobile.setText(profile.getmMobile());
        mContactAddress.setText(profile.getmContactAddress());
        mSureCash.setText(profile.getSureCahAccountNumber());
        mBkash.setText(profile.getmBKashAccountNumber());
        mRocket.setText(profile.getmRocketAccountNumber());
        mBankAccHolderName.setText(profile.getmBankAccHolderName());
        mAccountNumber.setText(profile.getmAccountNumber());
        mBankName.setText(profile.getmBankName());
        mBranchName.setText(profile.getmBranchName());
        mRoutingNumber.setText(profile.getmRoutingNumber());
        // a business type or district picked while the profile was loading is kept
        if (!mDefaultPreferences.contains(BUSINESS_ID)) mBusinessId = profile.getmBusinessID();
        if (!mDefaultPreferences.contains(DISTRICT_ID)) {
            mDistrictId = profile.getmDistrictId();
            mLocationId = profile.getmLocationId();
            // Locations are fetched for the profile's district only when no district was chosen
            // during loading; a chosen district has already started its own loadLocations.
            loadLocations(mDistrictId, mLocationId);
        }
        // the names of the profile's business type, district and location come from their lists
        loadBusinessTypes();
        // This request and the business type request run in parallel and can finish in either
        // order; each writes only its own name.
        showDistrictName();
    }

    /** The profile holds the district's id: its name comes from the district list. */
    private void showDistrictName() {
        // The whole district list is scanned for mDistrictId as it stands when the reply arrives,
        // so it also matches a district chosen in the meantime.
        mMerchantProfileInterface.getAllDistrictsInformation().enqueue(new Callback<List<DistrictsPayloadModel>>() {
            @Override
            public void onResponse(Call<List<DistrictsPayloadModel>> call, Response<List<DistrictsPayloadModel>> response) {
                if (!isAdded() || response.body() == null) return;
                for (DistrictsPayloadModel district : response.body()) {
                    // The isEmpty check keeps a name already set by a choice; among duplicate ids
                    // only the first match is used.
                    if (district.getmDistrictId() == mDistrictId && TextUtils.isEmpty(mDistrictName)) {
                        // Line breaks are removed and the name trimmed, both for display and for
                        // the value stored after a save.
                        mDistrictName = district.getmDistrictBng().replace("\n", "").trim();
                        mDistrictText.setText(mDistrictName);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DistrictsPayloadModel>> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(mContext, "ইন্টারনেট সংযোগ নেই", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadBusinessTypes() {
        // One fetch both names the current type and supplies the picker's adapter.
        mMerchantProfileInterface.getBusinessTypes().enqueue(new Callback<List<BusinessTypePayloadModel>>() {
            @Override
            public void onResponse(Call<List<BusinessTypePayloadModel>> call, Response<List<BusinessTypePayloadModel>> response) {
                if (!isAdded() || response.body() == null) return;
                List<BusinessTypePayloadModel> types = response.body();
                for (BusinessTypePayloadModel type : types) {
                    if (type.getmBusinessId() == mBusinessId && TextUtils.isEmpty(mBusinessName)) {
                        mBusinessName = type.getmBusinessCategoryBng().trim();
                        mBusinessTypeText.setText(mBusinessName);
                    }
                }
                // The adapter is set even when no id matched. A business id of 0, for example,
                // leaves the name empty while the list is still offered.
                mBusinessTypeList.setAdapter(new BusineTypeAdapter(types, mContext));
            }

            @Override
            public void onFailure(Call<List<BusinessTypePayloadModel>> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(mContext, "ইন্টারনেট সংযোগ নেই", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * districtId is captured for each request, so a late reply for an older district can be told
     * apart from the current one.
     */
    private void loadLocations(final int districtId, final int selectedLocationId) {
        mMerchantProfileInterface.getAllLocationInformation(districtId).enqueue(new Callback<List<LocationPayloadModel>>() {
            @Override
            public void onResponse(Call<List<LocationPayloadModel>> call, Response<List<LocationPayloadModel>> response) {
                // Drops stale replies. If the reply for district 5 arrives after district 7 was
                // chosen, mDistrictId is 7 and the reply is ignored, so old locations never
                // replace the new list.
                if (!isAdded() || response.body() == null || districtId != mDistrictId) return;
                List<LocationPayloadModel> locations = response.body();
                // Reset first, so an unmatched id or 0 shows an empty location until one is
                // chosen.
                mLocationName = "";
                for (LocationPayloadModel location : locations) {
                    // There is no break, so with duplicate area ids the last match wins.
                    if (location.getmAreaId() == selectedLocationId) {
                        mLocationName = location.getmLocationBng().trim();
                    }
                }
                mLocationText.setText(mLocationName);
                mLocationList.setAdapter(new LocationAdapter(locations, mContext));
            }

            @Override
            public void onFailure(Call<List<LocationPayloadModel>> call, Throwable t) {
                if (!isAdded() || districtId != mDistrictId) return;
                // On failure the list is emptied, so locations from the previous district can't be
                // chosen for the new one.
                mLocationList.setAdapter(null);
                Toast.makeText(mContext, "ইন্টারনেট সংযোগ নেই", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // On recent Android versions the key is null when the preferences are cleared. Changes
        // that arrive after the fragment is detached are ignored.
        if (key == null || !isAdded()) return;
        switch (key) {
            case BUSINESS_ID:
                // The current field is the default, so a key that was removed leaves the field as
                // it was.
                mBusinessId = preferences.getInt(BUSINESS_ID, mBusinessId);
                break;
            case BUSINESS_NAME:
                mBusinessName = preferences.getString(BUSINESS_NAME, mBusinessName);
                mBusinessTypeText.setText(mBusinessName);
                break;
            case DISTRICT_ID:
                // A new district: its locations are offered and the old location no longer holds
                mDistrictId = preferences.getInt(DISTRICT_ID, mDistrictId);
                // Set to 0 so saving is refused until a location in the new district is chosen.
                mLocationId = 0;
                // Clears the stored location choice so it doesn't carry over to the new district.
                preferences.edit().remove(AREA_ID).remove(LOCATION_NAME).apply();
                // A selected id of 0 matches no area, so the location text becomes empty when the
                // new list arrives.
                loadLocations(mDistrictId, 0);
                // Set to null after dismissing, so a later district change doesn't dismiss the
                // same dialog again.
                if (mDistrictDialog != null) {
                    mDistrictDialog.dismiss();
                    mDistrictDialog = null;
                }
                break;
            case DISTRICT_NAME:
                mDistrictName = preferences.getString(DISTRICT_NAME, mDistrictName);
                mDistrictText.setText(mDistrictName);
                break;
            case AREA_ID:
                mLocationId = preferences.getInt(AREA_ID, mLocationId);
                break;
            case LOCATION_NAME:
                mLocationName = preferences.getString(LOCATION_NAME, mLocationName);
                mLocationText.setText(mLocationName);
                break;
        }
    }

    /**
     * All checks run, rather than stopping at the first failure, so every problem shows at once.
     * The district and location must be non-zero ids.
     */
    private boolean validate() {
        boolean valid = true;
        // Trimmed, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(mContactAddress.getText().toString().trim())) {
            mContactAddress.setError("ঠিকানা দিন");
            valid = false;
        }
        if (TextUtils.isEmpty(mMobile.getText().toString().trim())) {
            mMobile.setError("মোবাইল নম্বর দিন");
            valid = false;
        }
        if (mDistrictId == 0 || mLocationId == 0) {
            Toast.makeText(mContext, "জেলা ও এলাকা নির্বাচন করুন", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }

    private void saveInformation() {
        // The password sent back with the changes comes from this session map.
        HashMap<String, String> session = mSessionManager.getMerchantInformation();
        final String companyName = mCompanyName.getText().toString().trim();
        final String contactPerson = mContactPerson.getText().toString().trim();
        final String email = mEmail.getText().toString().trim();
        String bankName = mBankName.getText().toString().trim();
        String branchName = mBranchName.getText().toString().trim();
        // Date of the change as month/day/year. Locale.US keeps the digits and format the same on
        // any device locale.
        String updatedOn = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());

        // The argument order must match the constructor's parameter order. Bank and branch are
        // also sent combined: bank "X" with branch "Y" gives "X, Y", and an empty branch leaves
        // just "X".
        ChangeMerchantInformationRequestBody body = new ChangeMerchantInformationRequestBody(
                email, companyName, contactPerson,
                mMobile.getText().toString().trim(),
                mContactAddress.getText().toString().trim(),
                mCompanyURL.getText().toString().trim(),
                session.get(SessionManager.USER_PASSWORD),
                mSureCash.getText().toString().trim(),
                mBkash.getText().toString().trim(),
                mRocket.getText().toString().trim(),
                mProfileId, mBusinessId, mDistrictId, mLocationId, updatedOn,
                TextUtils.isEmpty(branchName) ? bankName : bankName + ", " + branchName,
                mBankAccHolderName.getText().toString().trim(),
                mAccountNumber.getText().toString().trim(),
                bankName, branchName,
                mRoutingNumber.getText().toString().trim());

        // Disabled while the request is pending so repeated taps don't send it twice; both
        // callbacks enable it again.
        mSaveButton.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
        mMerchantProfileInterface.changeMerchantInformation(body).enqueue(new Callback<CountPayloadModel>() {
            @Override
            public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {
                if (!isAdded()) return;
                mSaveButton.setEnabled(true);
                mProgressBar.setVisibility(View.GONE);
                // Success needs a 2xx status, a body and a count above 0; a count of 0 counts as a
                // failure.
                if (response.isSuccessful() && response.body() != null && response.body().getmCount() > 0) {
                    // The session, merchantIdPref and the district and location store change only
                    // after the server accepts the update.
                    mSessionManager.updateMerchantProfile(companyName, contactPerson, email);
                    SharedPreferences merchantIdPref = mContext.getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);
                    merchantIdPref.edit().putString("merchantName", companyName).putString("merchantEmail", email).apply();
                    // Stores the names shown on screen; these stay empty if their list never
                    // loaded.
                    new DistrictLocationSharedPreference(mContext).storeDistrictLocation(mDistrictName, mLocationName, mBusinessName);
                    // the drawer header shows the new names
                    if (MainActivity.mTextViewName != null) MainActivity.mTextViewName.setText(contactPerson);
                    if (MainActivity.mTextViewCompanyName != null) MainActivity.mTextViewCompanyName.setText(companyName);
                    Toast.makeText(mContext, "তথ্য পরিবর্তন সম্পন্ন হয়েছে", Toast.LENGTH_SHORT).show();
                    // Leaves the screen only on success; on failure the form stays for another
                    // attempt.
                    getActivity().onBackPressed();
                } else {
                    Toast.makeText(mContext, "তথ্য পরিবর্তন করা যায়নি", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CountPayloadModel> call, Throwable t) {
                if (!isAdded()) return;
                mSaveButton.setEnabled(true);
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, "ইন্টারনেট সংযোগ নেই", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
