/*
 * Shows a full-screen dialog where the seller edits height, width and length per size and picks a
 * unit from a spinner. onCreateView copies each incoming Sizes that already has a non-zero
 * dimension into checkDimensionList. If none do, it adds one blank row, then binds the list to a
 * DimensionAdapter. Adapter edits change those copies in place, and adding or deleting a row
 * changes the list and reattaches the adapter. Submit hands the list and the chosen unit to the
 * host activity.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.dimension;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;

import java.util.ArrayList;
import java.util.List;

public class DimensionFragment extends DialogFragment implements View.OnClickListener{
    private static final String TAG = "DimensionFragment";

    private Spinner diameter;
    private Button close_btn, submit_btn,add_row,copy_btn,paste_btn;

    private OnDimensionListener callback;

    /**
     * dimensionList is the caller's input and is only read; checkDimensionList holds the copies
     * shown and sent back on submit.
     */
    private List<Sizes> dimensionList,checkDimensionList;
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    private RecyclerView mSizeRecyler;
    private DimensionAdapter dimensionAdapter;
    private String mDiameter=" ";


    public static DimensionFragment newInstance() {
        DimensionFragment fragment = new DimensionFragment();
        return fragment;
    }

    /**
     * onCreateView iterates dimensionList, so this overload is the one that supplies it. The list
     * is kept in a field, not in the arguments bundle: without it (the other factory, or a
     * recreation) the dialog opens with one blank row.
     */
    public static DimensionFragment newInstance(List<Sizes> sizes) {
        DimensionFragment fragment = new DimensionFragment();
        fragment.dimensionList =sizes;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(getString(R.string.app_name));
        View rootView = inflater.inflate(R.layout.fragment_size_select2, container);

        //widget
        submit_btn = (Button) rootView.findViewById(R.id.btn_submit);
        close_btn = (Button) rootView.findViewById(R.id.btn_close);
        diameter=rootView.findViewById(R.id.spinner_diameter);
        add_row=rootView.findViewById(R.id.add_row);

        clipboardManager=(ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        //        onclick
        add_row.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        close_btn.setOnClickListener(this);

        mSizeRecyler = (RecyclerView)rootView.findViewById(R.id.size_recyler);
        // Rebuilt from dimensionList each time the view is created.
        checkDimensionList = new ArrayList<>();
        if (dimensionList == null) {
            dimensionList = new ArrayList<>();
        }
        // keep only the sizes that already carry a dimension
        for (int i = 0; i< dimensionList.size(); i++){
            // A size is kept if any of its three dimensions is non-zero. For example, height 0,
            // width 5, length 0 is kept, while all three 0 is dropped. New Sizes objects are
            // built, so dialog edits do not touch the caller's objects.
            if (dimensionList.get(i).getDcHeight()!=0|| dimensionList.get(i).getDcWidth()!=0|| dimensionList.get(i).getDcLength()!=0){
                checkDimensionList.add(new Sizes( dimensionList.get(i).getDealId(), dimensionList.get(i).getSize(), dimensionList.get(i).getChest(), dimensionList.get(i).getLength(), dimensionList.get(i).getShoulder(), dimensionList.get(i).getColler(), dimensionList.get(i).getSleeve(), dimensionList.get(i).getDcLength(), dimensionList.get(i).getDcWidth(), dimensionList.get(i).getDcHeight(), null ,null));
            }
        }

        // Guarantees at least one row to edit when no size had dimensions yet.
        if (checkDimensionList.isEmpty()){
            checkDimensionList.add(new Sizes(0,"",0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,null,null));
        }
        // The adapter gets this same list instance, so its edits land directly in
        // checkDimensionList.
        dimensionAdapter=new DimensionAdapter(checkDimensionList, getActivity());
        mSizeRecyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSizeRecyler.setAdapter(dimensionAdapter);

        dimensionAdapter.setOnItemClickListener(new DimensionAdapter.DimensionListInterface() {
            @Override
            public void setDimensions(int position, List<Sizes> dimensions) {

                // dimensions is the list the adapter holds, which is checkDimensionList itself, so
                // the edited values are already in place when this runs.
                if (!dimensions.isEmpty()){
                    for (int i=0;i<dimensions.size();i++){
                        if (!dimensions.contains(checkDimensionList.get(i))){
                            checkDimensionList.addAll(dimensions);
                        }
                    }
                }

            }

            @Override
            public void setdelete(int position) {
                // position is a list index. Reattaching the adapter rebinds every row, so the
                // indices match the shortened list; deleting index 1 of 3 leaves two rows with
                // indices 0 and 1.
                checkDimensionList.remove(position);
                dimensionAdapter.setSizesList(checkDimensionList);
                mSizeRecyler.setAdapter(dimensionAdapter);
            }
        });
        return rootView;
    }




    /**
     * Reattaching instead of notifying rebinds all rows, so each holder gets a fresh index and
     * fresh watchers.
     */
    private void setDimension(){
        dimensionAdapter.setSizesList(checkDimensionList);
        mSizeRecyler.setAdapter(dimensionAdapter);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before any content is added to the window, which is why it is
        // called here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_row:
                // New rows are blank; unlike the default row made in onCreateView, their size is
                // null rather than empty.
                checkDimensionList.add(new Sizes(0,null,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f, null, null));
                setDimension();
                break;

            case R.id.btn_submit:
                mDiameter =diameter.getSelectedItem().toString();
                // An empty unit keeps the dialog open with a toast. Otherwise the host activity is
                // cast to OnDimensionListener, so it must implement it. Every row is sent,
                // including rows left at zero.
                if (mDiameter!=null&&mDiameter.length()!=0){
                    ((OnDimensionListener)getActivity()).onDimensionListener(checkDimensionList,mDiameter);
                    dismiss();
                }else {
                    Toast.makeText(getActivity(), "অনুগ্রহ ক্রে আপনার পরিমাপের একক নির্বাচন করুন ।", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public interface OnDimensionListener {
        public void onDimensionListener(List<Sizes> sizes,String diameter);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after super.onStart, once the dialog window exists, so the dialog fills the
            // screen; the default window background is replaced with a transparent one.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
