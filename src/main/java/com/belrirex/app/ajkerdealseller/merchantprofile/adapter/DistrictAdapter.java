/*
 * Lists districts as tappable labels and lets the user pick one. The picked adapter position is
 * kept in mSelectedIds and drawn with the focused background and white text. The district's id and
 * cleaned Bangla name are saved to default SharedPreferences under district_id_merchant and
 * district_name_merchant. A tap runs toggleSelected, then notifyDataSetChanged so all rows rebind
 * and the old highlight clears, then the preference write. Nothing is read back from preferences,
 * so a new adapter starts unhighlighted.
 */
package com.belrirex.app.ajkerdealseller.merchantprofile.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DistrictsPayloadModel;

import java.util.ArrayList;
import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DataObjectHolder> {
    private final String DISTRICT_ID = "district_id_merchant";
    private final String DISTRICT_NAME = "district_name_merchant";


    private List<DistrictsPayloadModel> mDataset;
    private Context mContext;
    /**
     * Scratch values overwritten on every bind, so they describe only the row being bound at that
     * moment; the click handler recomputes from mDataset instead of reading them.
     */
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

    public DistrictAdapter(List<DistrictsPayloadModel> myDataset, Context mContext) {
        this.mDataset = myDataset;
        this.mContext = mContext;
    }

    /**
     * Replaces the pick rather than toggling it. From [], tapping 2 makes remove(0) throw on the
     * empty list, the exception is swallowed, and the result is [2]. Tapping 7 then gives [7].
     * Tapping 7 again changes nothing.
     */
    public void toggleSelected(Integer id){

        if (!mSelectedIds.contains(id)) {
            try {
                mSelectedIds.remove(0);
            } catch (Exception e){}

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





        mDistrictId = mDataset.get(position).getmDistrictId();
        // replace is literal, so this removes only the sequence carriage return, newline, dollar.
        // The next line removes every newline, including inner ones, so a name split over two
        // lines becomes one.
        mDistrictbangla = mDataset.get(position).getmDistrictBng().replace("\r\n$", "");
        mDistrictbangla = mDistrictbangla.replace("\n", "");   //remove all line breaks
        mDistrictbangla = mDistrictbangla.trim();

        // The boxed position matches the stored Integer by value, so the last-tapped row is
        // highlighted.
        if (mSelectedIds.contains(position)){

            holder.mTextViewDistrict.setBackgroundResource(R.drawable.button_border_focus_layout);
            holder.mTextViewDistrict.setTextColor(Color.WHITE);
        }else {

            holder.mTextViewDistrict.setBackgroundResource(R.drawable.button_border_layout);
            holder.mTextViewDistrict.setTextColor(Color.parseColor("#585656"));
        }
        holder.mTextViewDistrict.setText(mDistrictbangla);

        holder.mlinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Rebuilds the name with the same cleaning as the bind, because the shared scratch
                // fields may by now hold another row's values.
                Log.d("profee1",  "onClick: " + mDataset.get(position).getmDistrictBng().replace("\r\n$", "").replace("\n", "").trim() + " ," + mDataset.get(position).getmDistrictId());
                toggleSelected(new Integer(position));

                notifyDataSetChanged();

                // The saved name is cleaned exactly as the label is, so the stored text matches
                // what the user saw; id and name go in one apply.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                editor.putInt(DISTRICT_ID, mDataset.get(position).getmDistrictId());
                editor.putString(DISTRICT_NAME, mDataset.get(position).getmDistrictBng().replace("\r\n$", "").replace("\n", "").trim());
                editor.apply();



            }
        });
    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
