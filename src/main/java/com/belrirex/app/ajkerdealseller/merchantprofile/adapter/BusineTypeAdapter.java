/*
 * Lists business types as tappable labels and lets the user pick one. The picked adapter position
 * is kept in mSelectedIds and drawn with the focused background and white text. The type's id and
 * Bangla name are written to default SharedPreferences under business_id and business_name. A tap
 * runs toggleSelected, then notifyDataSetChanged so every row rebinds and the old highlight
 * clears, then the preference write. Nothing is read back from preferences, so a new adapter
 * starts with no row highlighted.
 */
package com.belrirex.app.ajkerdealseller.merchantprofile.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.BusinessTypePayloadModel;

import java.util.ArrayList;
import java.util.List;

public class BusineTypeAdapter extends RecyclerView.Adapter<BusineTypeAdapter.DataObjectHolder> {
    private final String BUSINESS_ID = "business_id";
    private final String BUSINESS_NAME = "business_name";


    private List<BusinessTypePayloadModel> mDataset;
    private Context mContext;
    private String mDistrictbangla;
    private int mDistrictId;
    /**
     * Holds at most one position, because toggleSelected drops the previous entry before adding.
     */
    private ArrayList<Integer> mSelectedIds = new ArrayList<>();

    public class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private TextView mTextViewDistrict;
        private LinearLayout mlinearLayout;


        public DataObjectHolder(View itemView) {
            super(itemView);
            mTextViewDistrict = (TextView) itemView.findViewById(R.id.districttexView);
            mlinearLayout = (LinearLayout) itemView.findViewById(R.id.linealayoutid);


            itemView.setOnClickListener(this);
        }

        /**
         * Does nothing; picks are handled by the listener that onBindViewHolder sets on
         * mlinearLayout.
         */
        @Override
        public void onClick(View v) {


        }
    }

    public BusineTypeAdapter(List<BusinessTypePayloadModel> myDataset, Context mContext) {
        this.mDataset = myDataset;
        this.mContext = mContext;
    }

    /**
     * Replaces the pick rather than toggling it. Starting from [], a tap on 3 makes remove(0)
     * throw IndexOutOfBoundsException, which is swallowed, leaving [3]. A tap on 5 then removes 3,
     * leaving [5]. Tapping 5 again changes nothing, so a pick cannot be cleared here.
     */
    public void toggleSelected(Integer id) {

        if (!mSelectedIds.contains(id)) {
            try {
                mSelectedIds.remove(0);
            } catch (Exception e) {
            }

            mSelectedIds.add(id);
        }
    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_layout_disricts, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        // The int position is boxed, and Integer equality compares values, so it matches the
        // Integer that toggleSelected stored.
        if (mSelectedIds.contains(position)){

            holder.mTextViewDistrict.setBackgroundResource(R.drawable.button_border_focus_layout);
            holder.mTextViewDistrict.setTextColor(Color.WHITE);
        }else {

            holder.mTextViewDistrict.setBackgroundResource(R.drawable.button_border_layout);
            holder.mTextViewDistrict.setTextColor(Color.parseColor("#585656"));
        }
        // String.replace is literal, not a regex, so only the exact sequence carriage return,
        // newline, dollar is removed; trim then strips surrounding whitespace such as a trailing
        // line break.
        String mBusineTypeGet = mDataset.get(position).getmBusinessCategoryBng().replace("\r\n$", "").trim();
        holder.mTextViewDistrict.setText(mBusineTypeGet);

        holder.mlinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is final and captured at bind time; notifyDataSetChanged rebinds
                // all rows, so each listener is replaced with one for its current position.
                toggleSelected(new Integer(position));

                notifyDataSetChanged();

                // Both values go into one editor and one apply, so the stored id and name change
                // together and match the same row.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                editor.putInt(BUSINESS_ID, mDataset.get(position).getmBusinessId());
                editor.putString(BUSINESS_NAME, mDataset.get(position).getmBusinessCategoryBng().replace("\r\n$", "").trim());
                editor.apply();


            }
        });
    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
