/*
 * Loads the subcategories of one category and splits them into two lists: those that have
 * sub-subcategories, shown in a vertical list, and those that have none, shown in a three-column
 * grid that opens DealUploadActivity on tap. newInstance stores the category id and name, onCreate
 * restores them from the arguments, and onCreateView builds the views and starts the load.
 * getSubAndSubSub's callback then sorts, splits and binds the data. When the server returns an
 * empty list, the upload screen opens straight away with subcategory and sub-subcategory ids of 0.
 */
package com.belrirex.app.ajkerdealseller.category_selection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.CategorySelectionApiInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.belrirex.app.ajkerdealseller.category_selection.adapter.CategorySelectionAdapter;
import com.belrirex.app.ajkerdealseller.category_selection.adapter.SubCategorySelectionAdapter;
import com.belrirex.app.ajkerdealseller.category_selection.adapter.WithOutSubSubAdapter;
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSubAndSubSub extends Fragment {
    private CategorySelectionApiInterface mCategorySelectionApiInterface;
    private RecyclerView mRecyclerView, mRecyclerViewWithOutChild;
    private ProgressBar progressBar;
    private ImageView backToSub;
    /**
     * Reset to an empty list in onCreateView; the load callback builds and binds its own lists
     * from the response instead.
     */
    private List<SubAndSubSubModel> subAndSubSub;
    private CategorySelectionAdapter mCategorySelectionAdapter;
    /**
     * Category id sent with the subcategory request and copied into every Bundle passed to
     * DealUploadActivity.
     */
    private int catId;
    TextView textViewCategoryName;
    String categoryName;
    private ImageView mImageViewForLeftDrawer;

    public FragmentSubAndSubSub() {
        // Required empty public constructor
    }

    /**
     * catId and categoryName are kept in the arguments Bundle as well as in plain fields, so an
     * instance the framework rebuilds through the empty constructor reads them back in onCreate.
     */
    public static FragmentSubAndSubSub newInstance(int catId, String categoryName) {
        FragmentSubAndSubSub fragment = new FragmentSubAndSubSub();
        fragment.catId = catId;
        fragment.categoryName = categoryName;
        Bundle args = new Bundle();
        args.putInt("catId", catId);
        args.putString("categoryName", categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    public static String getFragmentTag() {
        return FragmentSubAndSubSub.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sub_cat_and_subsub, container, false);
        backToSub = view.findViewById(R.id.backtoSubCategory);
        // Routes to the activity's onBackPressed, the same path as the system back button.
        backToSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();

            }
        });
        subAndSubSub = new ArrayList<>();
        mCategorySelectionApiInterface = RetrofitClient.getInstance(getActivity())
                .create(CategorySelectionApiInterface.class);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.subAndsubSubCatRecylerView);
        mRecyclerViewWithOutChild = (RecyclerView) view.findViewById(R.id.subAndsubSubCatRecylerViewWithoutChild);

        textViewCategoryName = (TextView) view.findViewById(R.id.categoryName);
        // categoryName is already set here, since onCreate, which reads it from the arguments,
        // runs before onCreateView.
        textViewCategoryName.setText(categoryName);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBarSubEndless);
        getSubAndSubSub();
        return view;
    }

    private void getSubAndSubSub() {
        mCategorySelectionApiInterface.getSubAndSubSub(catId).enqueue(new Callback<List<SubAndSubSubModel>>() {
            @Override
            public void onResponse(Call<List<SubAndSubSubModel>> call, final Response<List<SubAndSubSubModel>> response) {
                List<SubAndSubSubModel> subAndSubSubHaveChild = new ArrayList<>();
                final List<SubAndSubSubModel> subAndSubSubWithoutChild = new ArrayList<>();
                // The bar is hidden before the success check, so it disappears on every response,
                // including error codes and null bodies, which bind nothing.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {

                    // For an empty list, the upload screen opens at once with subcategory and
                    // sub-subcategory ids of 0 and the category name in both name slots, one of
                    // them with a fixed prefix. The code then still runs the sort and split on the
                    // empty list, so both recyclers get empty adapters.
                    if (response.body().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("sud_subSub", (ArrayList<? extends Parcelable>) response.body());
                        bundle.putInt("catID", catId);
                        bundle.putInt("subCatID", 0);
                        bundle.putInt("subSubCatID", 0);
                        bundle.putString("subCatName", categoryName);
                        bundle.putString("subSubCatName", "সকল " + categoryName);
                        if (getActivity() != null)
                            getActivity().startActivity(new Intent(getActivity(), DealUploadActivity.class)
                                    .putExtras(bundle));
                    }
                    // Subcategories with the most sub-subcategories come first
                    Collections.sort(response.body(), new Comparator<SubAndSubSubModel>() {
                        @Override
                        public int compare(SubAndSubSubModel subAndSubSubModel, SubAndSubSubModel t1) {
                            // The arguments are reversed against natural order: for counts 2 and
                            // 5, compare returns 5 compared to 2, a positive value, so the item
                            // with 2 goes after the one with 5. Collections.sort is stable, so
                            // items with equal counts, such as every childless one, keep the
                            // server's order. size() here and isEmpty() below need each item's
                            // list to be non-null.
                            Integer s1 = t1.getSubSubCategory().size();
                            Integer s2 = subAndSubSubModel.getSubSubCategory().size();
                            return s1.compareTo(s2);
                        }
                    });
                    // Splits the sorted list in one pass. Because the list is sorted, every item
                    // with children comes before every childless one, and each half keeps the
                    // sorted order.
                    for (SubAndSubSubModel item : response.body()) {
                        if (!item.getSubSubCategory().isEmpty()) {
                            subAndSubSubHaveChild.add(item);
                        } else {
                            subAndSubSubWithoutChild.add(item);
                        }

                    }
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    SubCategorySelectionAdapter subCategorySelectionAdapter = new
                            SubCategorySelectionAdapter(response.body(), subAndSubSubHaveChild, catId);
                    mRecyclerView.setAdapter(subCategorySelectionAdapter);
                    // The view ends up with the animated wrapper, which delegates to
                    // subCategorySelectionAdapter.
                    mRecyclerView.setAdapter(new ScaleInAnimationAdapter(subCategorySelectionAdapter));

                    WithOutSubSubAdapter withOutSubSubAdapter =
                            new WithOutSubSubAdapter(subAndSubSubWithoutChild);
                    // Childless subcategories go in a separate three-column grid.
                    mRecyclerViewWithOutChild.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    mRecyclerViewWithOutChild.setAdapter(withOutSubSubAdapter);
                    mRecyclerViewWithOutChild.setAdapter(new ScaleInAnimationAdapter(withOutSubSubAdapter));

                    // The listener is set on the inner adapter, whose list is
                    // subAndSubSubWithoutChild, so position indexes that list directly.
                    withOutSubSubAdapter.recyclerClickEvent(new CategorySelectionAdapter.RecyclerClick() {
                        @Override
                        public void onRecSingleClick(int position, View view) {

                            Bundle bundle = new Bundle();
                            // The Bundle carries the whole sorted response list plus the tapped
                            // item's subcategory id and name. The sub-subcategory id is 0 and its
                            // name a fixed placeholder, since the item has no sub-subcategories.
                            // The list's elements must be Parcelable for putParcelableArrayList.
                            bundle.putParcelableArrayList("sud_subSub", (ArrayList<? extends Parcelable>) response.body());
                            bundle.putInt("catID", catId);
                            bundle.putInt("subCatID", subAndSubSubWithoutChild.get(position).getSubcategoryID());
                            bundle.putInt("subSubCatID", 0);
                            bundle.putString("subCatName", subAndSubSubWithoutChild.get(position).getSubcategory());
                            bundle.putString("subSubCatName", "No Sub Sub");
                            getActivity().startActivity(new Intent(getActivity(), DealUploadActivity.class)
                                    .putExtras(bundle));
                        }
                    });
                }

            }

            // A failed call hides the progress bar and shows a short message.
            @Override
            public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "Could not load subcategories", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 and getString null if a key is missing, so a request for catId 0
            // would then be made.
            catId = getArguments().getInt("catId");
            categoryName = getArguments().getString("categoryName");
        }
        // Needed for onCreateOptionsMenu to run, where the myswitch item is hidden; if findItem
        // returned null, setVisible would throw.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        menu.findItem(R.id.myswitch).setVisible(false);
    }

}
