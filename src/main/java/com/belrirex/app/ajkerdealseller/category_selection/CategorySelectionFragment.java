/*
 * Shows the top-level product categories in a three-column staggered grid and opens a subcategory
 * screen for the one tapped. onCreateView sets up the toolbar on the host MainActivity, builds the
 * API interface and starts the load. getCategorySelection fetches the list and wires the adapter
 * click to push a FragmentSubAndSubSub. netWorkCheck shows a retry Snackbar whenever the load does
 * not succeed, and its action starts the load again. The fragment must be hosted by MainActivity,
 * since it casts its activity to that class.
 */
package com.belrirex.app.ajkerdealseller.category_selection;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.CategorySelectionApiInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.CategoryModel;
import com.belrirex.app.ajkerdealseller.category_selection.adapter.CategorySelectionAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategorySelectionFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private ProgressBar progressBar;
    private CategorySelectionApiInterface mCategorySelectionApiInterface;
    /**
     * Replaced by the response list on a successful load; the empty list set in onCreateView only
     * covers the time before that.
     */
    private List<CategoryModel> categoryModelList;
    private CategorySelectionAdapter mCategorySelectionAdapter;
    private ImageView mImageViewForLeftDrawer;
    private Snackbar mSnackBar;

    public CategorySelectionFragment() {
        // Required empty public constructor
    }

    public static CategorySelectionFragment newInstance() {
        CategorySelectionFragment fragment = new CategorySelectionFragment();
        return fragment;
    }

    public static String getFragmentTag(){
        return CategorySelectionFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category_selection, container, false);
        // Makes this fragment's toolbar the activity's action bar, with its navigation arrow
        // calling the activity's onBackPressed.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.category_selection_toolbar);
        ((MainActivity)getActivity()).setSupportActionBar(toolbar);
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).onBackPressed();

            }

        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.endlessCategoryRecycler);
        progressBar = (ProgressBar)view.findViewById(R.id.progressBarEndless);
        categoryModelList = new ArrayList<>();
        // Retrofit interface built from the shared RetrofitClient instance; getCategorySelection
        // needs it, so it is created before that call.
        mCategorySelectionApiInterface = RetrofitClient.getInstance(getActivity())
                .create(CategorySelectionApiInterface.class);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        getCategorySelection();
        return view;
    }

    private void getCategorySelection(){
        // Shown at the start of every load, including retries from the Snackbar, and hidden in
        // onResponse on both branches.
        progressBar.setVisibility(View.VISIBLE);
        mCategorySelectionApiInterface.getCategories().enqueue(new Callback<List<CategoryModel>>() {
            @Override
            public void onResponse(Call<List<CategoryModel>> call, final Response<List<CategoryModel>> response) {
                Log.d("respon", ""+response.body());
                // A non-2xx response hides the progress bar and offers the retry prompt.
                // Only transport errors reach onFailure.
                if (response.isSuccessful()){
                    progressBar.setVisibility(View.GONE);
                    categoryModelList = response.body();
                    mCategorySelectionAdapter = new CategorySelectionAdapter(categoryModelList);
                    mRecyclerView.setAdapter(new ScaleInAnimationAdapter(mCategorySelectionAdapter));
                    mCategorySelectionAdapter.recyclerClickEvent(new CategorySelectionAdapter.RecyclerClick() {
                        @Override
                        public void onRecSingleClick(int position, View view) {


                            // Uses the captured response's list, which is the same list the
                            // adapter shows, so position maps directly to the tapped category's id
                            // and name.
                            FragmentSubAndSubSub subAndSubSub = FragmentSubAndSubSub.
                                    newInstance(response.body().get(position).getCategoryId(),
                                            response.body().get(position).getCategory());
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            // add rather than replace keeps this fragment under the new one, and
                            // addToBackStack lets back remove the subcategory screen and show this
                            // grid again without rebuilding its view.
                            fragmentTransaction.add(R.id.containerHome, subAndSubSub);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();

                        }
                    });
                } else {
                    progressBar.setVisibility(View.GONE);
                    netWorkCheck();
                }
            }

            @Override
            public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
                netWorkCheck();
            }
        });


    }

    private void callAllFunction(View view){
        getCategorySelection();

    }
    private void netWorkCheck(){
        // The callback can arrive after the view is gone; without a view there is nothing to
        // anchor the Snackbar to, so nothing is shown.
        if (getView()!=null) {
            // LENGTH_INDEFINITE keeps the prompt up until Retry is tapped or it is dismissed, and
            // Retry runs getCategorySelection again through callAllFunction.
            mSnackBar = Snackbar
                    .make(getView(), "Connect to your network ", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callAllFunction(view);
                        }
                    });

            mSnackBar.setActionTextColor(Color.RED);

            View sbView = mSnackBar.getView();
            // snackbar_text is the message TextView inside the Material Snackbar layout; its text
            // is turned white here.
            TextView textView =  sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);

            mSnackBar.show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Hides the myswitch item while this screen is shown. The item must already be in the
        // menu, because findItem returns null otherwise and setVisible would throw.
        menu.findItem(R.id.myswitch).setVisible(false);
    }
}
