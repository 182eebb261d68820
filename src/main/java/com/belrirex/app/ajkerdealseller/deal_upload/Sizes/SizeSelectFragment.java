/*
 * Shows a full-screen dialog where a seller edits a table of sizes with chest, length, shoulder,
 * collar and sleeve measurements, then hands the rows and a chosen measurement unit to the hosting
 * activity. Incoming sizes are copied into a working list, which the SizeAdapterDealUpload adapter
 * shares and edits in place as the user types. Adding or deleting a row changes that same list and
 * then re-sets the adapter so every row is bound again. On submit the working list and the
 * spinner's unit go to the activity, which must implement OnAddSizeListener.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.Sizes;

import android.app.Dialog;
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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.belrirex.app.ajkerdealseller.deal_upload.Sizes.adapter.SizeAdapterDealUpload;

import java.util.ArrayList;
import java.util.List;

public class SizeSelectFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = SizeSelectFragment.class.getSimpleName();
    private OnAddSizeListener callback;
    private RecyclerView mSizeRecyler;
    private SizeAdapterDealUpload sizeAdapter;
    private Button submit_btn;
    private Button close_btn;
    private List<String> sizes;
    private Spinner diameter;
    /**
     * checkSizeFordeal is the working list of rows and is the very list object the adapter reads
     * and writes, so changes from either side are seen by both.
     */
    private List<Sizes> sizeList,checkSizeFordeal;
    private String mDiameter=" ";
    private Button add_row, copy_btn, paste_btn;
    private ClipData clipData;
    private ClipboardManager clipboardManager;

    /**
     * Implemented by the hosting activity; submit casts getActivity() to this type, so an activity
     * lacking it fails with a ClassCastException on submit.
     */
    public interface OnAddSizeListener {
        void onAddSizeListener(List<Sizes> sizeList, String diameter);
    }

    public static SizeSelectFragment newInstance() {
        return new SizeSelectFragment();
    }
    /**
     * Keeps the caller's list in a field rather than in the arguments Bundle; onCreateView copies
     * its rows that have a size.
     */
    public static SizeSelectFragment newInstance(List<Sizes> sizeList) {
        SizeSelectFragment fragment=new SizeSelectFragment();
        fragment.sizeList = sizeList;
        return fragment;
    }
    /**
     * Stores both strings in the arguments Bundle under ARG and ARG1; the list field stays null,
     * so the dialog opens with one placeholder row.
     */
    public static SizeSelectFragment newInstance(String colorCode, String mColor) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG", colorCode);
        bundle.putString("ARG1", mColor);

        SizeSelectFragment fragment = new SizeSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getDialog().setTitle(getString(R.string.app_name));
         View view = inflater.inflate(R.layout.fragment_size_select2, container);

        submit_btn = (Button) view.findViewById(R.id.btn_submit);
        close_btn = (Button) view.findViewById(R.id.btn_close);
        diameter = (Spinner) view.findViewById(R.id.spinner_diameter);
        add_row = (Button) view.findViewById(R.id.add_row);

        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        add_row.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        close_btn.setOnClickListener(this);


        this.mSizeRecyler = (RecyclerView) view.findViewById(R.id.size_recyler);
        checkSizeFordeal=new ArrayList<>();

        if (sizeList != null && !sizeList.isEmpty()) {
            for (int i = 0; i < sizeList.size(); i++) {
                // Rows with a null or empty size are dropped; kept rows are copied into new Sizes
                // objects with the last two constructor arguments null, so edits in the dialog
                // change the copies and not the caller's objects.
                if (sizeList.get(i).getSize() == null || sizeList.get(i).getSize().isEmpty()) {
                    continue;
                } else {
                    checkSizeFordeal.add(new Sizes(sizeList.get(i).getDealId(),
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
                            null));
                }
            }
        }

        // Guarantees at least one row: with a null list, an empty list or only blank sizes, the
        // table shows a single row of size "s" with every measurement 0.
        if (checkSizeFordeal.isEmpty()) {
            checkSizeFordeal.add(new Sizes(0, "s", 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null));
        }

        sizeAdapter = new SizeAdapterDealUpload(checkSizeFordeal, getActivity());

        mSizeRecyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSizeRecyler.setAdapter(sizeAdapter);

        // The adapter's watchers call setSizes after each field edit; setdelete receives a list
        // index already shifted past the header row.
        sizeAdapter.setOnItemClickListener(new SizeAdapterDealUpload.SizesListInterface() {
            @Override
            public void setSizes(int position, List<Sizes> sizes) {
                if (!sizes.isEmpty()) {
                    for (int i=0; i<sizes.size(); i++){
                        if (!sizes.contains(checkSizeFordeal.get(i)) && !sizes.get(i).getSize().equals("s")
                                && sizes.get(i).getChest() != 0 && sizes.get(i).getLength() != 0 && sizes.get(i).getShoulder() != 0
                                && sizes.get(i).getColler() !=0 && sizes.get(i).getSleeve() != 0
                        ) {
                            checkSizeFordeal.addAll(sizes);
                        }
                    }
                }
            }

            @Override
            public void setdelete(int pos) {
                // Removes from the shared list, then re-sets the adapter so all rows rebind and
                // each delete control captures its new index; otherwise rows below would keep
                // their old indexes.
                checkSizeFordeal.remove(pos);
                sizeAdapter.setSizesList(checkSizeFordeal);
                mSizeRecyler.setAdapter(sizeAdapter);
            }
        });

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, which is why the title bar
        // is removed here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Re-setting the adapter, rather than a notify call, makes the RecyclerView drop and rebind
     * every row.
     */
    private void setSizes()  {
        sizeAdapter.setSizesList(checkSizeFordeal);
        mSizeRecyler.setAdapter(sizeAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;

            case R.id.btn_submit:
                // The unit is the spinner's selected item text; if it is empty a Bengali toast
                // asks for a unit and the dialog stays open, otherwise the working list itself,
                // placeholder rows included, is handed over.
                mDiameter=diameter.getSelectedItem().toString();
                if (mDiameter == null || mDiameter.length()==0) {
                    Toast.makeText(getActivity(), "অনুগ্রহ ক্রে আপনার পরিমাপের একক নির্বাচন করুন ।",
                            Toast.LENGTH_SHORT).show();
                } else {
                    ((OnAddSizeListener) getActivity()).onAddSizeListener(checkSizeFordeal, mDiameter);
                    dismiss();
                }
                break;

            case R.id.add_row:
                // Appends the same placeholder used for the empty case, then rebinds so the new
                // row appears with its index set.
                checkSizeFordeal.add(new Sizes(0, "s", 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null));
                setSizes();
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        //safety check
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog; otherwise the window is
        // stretched to fill the screen with a transparent background.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
