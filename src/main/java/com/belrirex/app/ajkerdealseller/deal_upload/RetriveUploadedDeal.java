/*
 * Shows the deal drafts saved in Realm, newest first, with their count, and lets a tapped row open
 * an actions dialog or, through goToEditPage, reopen the deal in DealUploadActivity. onCreateView
 * opens the Realm and builds the API client, onResume then reloads the list, and onDestroy closes
 * the Realm, so that order of calls must hold. The static list and static API interface link the
 * instance refresh with the static goToEditPage, which reads whichever row the last refresh put at
 * the given position.
 */
package com.belrirex.app.ajkerdealseller.deal_upload;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.CategorySelectionApiInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.deal_upload.adapter.RetriveUploadedDealAdapter;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_retrive_deal.Fragment_dialog_retrive_actions;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetriveUploadedDeal extends Fragment {
    private RecyclerView recyclerView;
    private Realm realmDatabase;
    private int savedDealCount;
    private ImageView backToHome;
    /**
     * Static so that goToEditPage can read rows without an instance; it holds the Realm objects
     * from the most recent refresh.
     */
    private static List<SaveUploadDeal> retriveData;
    private TextView mTotalSaveDeal;

    public RetriveUploadedDeal() {
        // Required empty public constructor
    }


    public static RetriveUploadedDeal newInstance() {

        return new RetriveUploadedDeal();
    }

    public static String getFragmentTag() {
        return RetriveUploadedDeal.class.getName();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that deals changed elsewhere show up; this depends on
        // onCreateView having already set the Realm and views.
        nextRecylerViewUpdate(realmDatabase, recyclerView, mTotalSaveDeal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_retrive_uploaded_deal, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.realm_recylerView);
        backToHome = view.findViewById(R.id.backtohomepage);
        mTotalSaveDeal = view.findViewById(R.id.total_save_deal);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // Set the action bar back button to look like an up button
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // A fresh list for each view; goToEditPage called before this runs finds the list null.
        retriveData = new ArrayList<>();
        mCategorySelectionApiInterface = RetrofitClient.getInstance(getActivity()).create(CategorySelectionApiInterface.class);
        // Realm must be initialised before getInstance. With deleteRealmIfMigrationNeeded, a
        // schema change wipes the saved drafts instead of migrating them.
        Realm.init(getActivity());
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        // Keeps an instance that is still open when the view is recreated, and opens a new one
        // only when there is none or it was closed.
        if (realmDatabase == null || realmDatabase.isClosed()) {
            realmDatabase = Realm.getInstance(realmConfig);
        }
        backToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the getInstance in onCreateView.
        realmDatabase.close();
    }

    private static CategorySelectionApiInterface mCategorySelectionApiInterface;

    /**
     * Looks up the row by its list position, fetches the sub-categories for its category, and
     * starts DealUploadActivity; track arrives there as comesFromEdit. The category id must be a
     * numeric string or parseInt throws.
     */
    public static void goToEditPage(View view, int position, int databaseID, int track) {
        // The row values are read now, before the request, so the callback uses them even if a
        // refresh changes the list meanwhile.
        final String categoryId = retriveData.get(position).getCategoryId();
        final String subCategoryId = retriveData.get(position).getSubCategoryId();
        final String subSubCategoryId = retriveData.get(position).getSubSubCategoryId();
        final String subCategoryName = retriveData.get(position).getSubCategoryName();
        final String subSubCategoryName = retriveData.get(position).getSubSubCategoryName();
        mCategorySelectionApiInterface.getSubAndSubSub(Integer.parseInt(categoryId)).enqueue(new Callback<List<SubAndSubSubModel>>() {
            @Override
            public void onResponse(Call<List<SubAndSubSubModel>> call, Response<List<SubAndSubSubModel>> response) {
                List<SubAndSubSubModel> subSubCatNonEmpty = new ArrayList<>();
                List<SubAndSubSubModel> subSubCatEmpty = new ArrayList<>();

                if (response.isSuccessful()) {
                    // Categories with the most sub-sub-categories first
                    Collections.sort(response.body(), new Comparator<SubAndSubSubModel>() {
                        @Override
                        public int compare(SubAndSubSubModel o1, SubAndSubSubModel o2) {
                            // Compares o2 against o1 to reverse the order: sub-sub-category sizes
                            // 0, 5 and 2 become 5, 2 and 0. The sort changes response.body() in
                            // place, so the bundle carries the sorted list.
                            return Integer.valueOf(o2.getSubSubCategory().size()).compareTo(o1.getSubSubCategory().size());
                        }
                    });
                    for (SubAndSubSubModel subAndSubSubModel : response.body()) {
                        if (!subAndSubSubModel.getSubSubCategory().isEmpty()) {
                            subSubCatNonEmpty.add(subAndSubSubModel);
                        }
                        //All other empty CatID Saved Here
                        else {
                            subSubCatEmpty.add(subAndSubSubModel);
                        }
                    }
                    Bundle my_subsub = new Bundle();
                    // Sending ArrayList to another activity
                    my_subsub.putParcelableArrayList("sud_subSub", (ArrayList<? extends Parcelable>) response.body());
                    // DealUploadActivity has to read these exact keys; the ids are parsed again,
                    // so each must be a numeric string.
                    my_subsub.putInt("dataBaseId", databaseID);
                    my_subsub.putInt("catID", Integer.parseInt(categoryId));
                    my_subsub.putInt("subCatID", Integer.parseInt(subCategoryId));
                    my_subsub.putInt("subSubCatID", Integer.parseInt(subSubCategoryId));
                    my_subsub.putString("subCatName", subCategoryName);
                    my_subsub.putString("subSubCatName", subSubCategoryName);
                    my_subsub.putInt("comesFromEdit", track);
                    // Starts the activity from the view's context, which lets this static method
                    // run without a fragment instance.
                    view.getContext().startActivity(new Intent(view.getContext(), DealUploadActivity.class).putExtras(my_subsub));
                }
            }

            @Override
            public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Runs the query inside a write transaction, copies the results into the static list, shows
     * the count, and sets up a new layout manager and adapter each time.
     */
    public void nextRecylerViewUpdate(final Realm realmDatabase, final RecyclerView recyclerView, final TextView textView) {

        realmDatabase.beginTransaction();
        // The field name "date" is a string and must match the SaveUploadDeal field; the
        // descending sort puts the newest deal at position 0.
        RealmResults<SaveUploadDeal> results = realmDatabase.where(SaveUploadDeal.class).findAll().sort("date", Sort.DESCENDING);
        retriveData.clear();
        savedDealCount = results.size();

        // Copying in query order keeps adapter positions equal to retriveData indexes, which
        // goToEditPage relies on.
        for (SaveUploadDeal data : results) {
            retriveData.add(data);
        }
        // The count is passed through DigitConverter.toBanglaDigit before it is shown.
        textView.setText(DigitConverter.toBanglaDigit(String.valueOf(savedDealCount)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final RetriveUploadedDealAdapter retriveUploadedDealAdapter = new RetriveUploadedDealAdapter(retriveData);
        retriveUploadedDealAdapter.setOnItemClickListener(new RetriveUploadedDealAdapter.clickListenCourierList() {
            @Override
            public void onClick(int position, View view, List<SaveUploadDeal> saveUploadDeal) {
                // Uses the platform FragmentManager, so the row's context must be an Activity.
                FragmentManager fm = ((Activity) view.getContext()).getFragmentManager();
                // The dialog receives the count view, the list, the Realm, the position and the
                // stored id, so after an action it can update the list and the count itself.
                Fragment_dialog_retrive_actions.newInstance(textView, recyclerView, realmDatabase, position, saveUploadDeal.get(position).getId()).show(fm, "dialog");
            }
        });
        recyclerView.setAdapter(retriveUploadedDealAdapter);
        realmDatabase.commitTransaction();

    }
}
