/*
 * Lists locations as tappable labels and lets the user pick one. The picked adapter position is
 * kept in mSelectedIds and highlighted with the focused background and white text. The row's area
 * id and Bangla location name are written to default SharedPreferences under area_id_merchant and
 * location_name_merchant. A tap runs toggleSelected, then notifyDataSetChanged to rebind all rows
 * and clear the old highlight, then the preference write. No selection is restored from
 * preferences when the adapter is created.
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
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LocationPayloadModel;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.DataObjectHolder> {
    /**
     * The key strings are what readers of the picked area must query; the id stored here comes
     * from getmAreaId.
     */
    private static final String AREA_ID = "area_id_merchant";
    private static final String LOCATION_NAME = "location_name_merchant";

    private List<LocationPayloadModel> mDataset;
    private Context mContext;
    private int mLocationId;
    /**
     * Holds at most one position, because toggleSelected drops the previous entry before adding.
     */
    private ArrayList<Integer> mSelectedIds = new ArrayList<>();
    private String mLocationName;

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

    public LocationAdapter(List<LocationPayloadModel> myDataset, Context mContext) {
        this.mDataset = myDataset;
        this.mContext = mContext;
    }

    /**
     * Keeps a single pick. From [], tapping 0 makes remove(0) throw on the empty list, the
     * exception is swallowed, and the result is [0]. Tapping 4 removes 0 and gives [4]. Tapping 4
     * again leaves [4], so a pick cannot be cleared.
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

        // The int position is boxed and compared by value with the stored Integer.
        if (mSelectedIds.contains(position)) {

            holder.mTextViewDistrict.setBackgroundResource(R.drawable.button_border_focus_layout);
            holder.mTextViewDistrict.setTextColor(Color.WHITE);
        } else {

            holder.mTextViewDistrict.setBackgroundResource(R.drawable.button_border_layout);
            holder.mTextViewDistrict.setTextColor(Color.parseColor("#585656"));
        }
        // The literal replace removes only the sequence carriage return, newline, dollar, and trim
        // strips outer whitespace; unlike the district names, inner line breaks are kept.
        holder.mTextViewDistrict.setText(mDataset.get(position).getmLocationBng().replace("\r\n$", "").trim());

        holder.mlinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("profee2", "onClick: " + mLocationName + " ," + mLocationId);
                // Selection is updated and all rows rebound before the preferences are written, so
                // the highlight moves even if the write is slow.
                toggleSelected(new Integer(position));
                notifyDataSetChanged();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                // Id and name go into one editor and one apply, so they change together, and the
                // name is cleaned the same way as the label.
                editor.putInt(AREA_ID, mDataset.get(position).getmAreaId());
                editor.putString(LOCATION_NAME, mDataset.get(position).getmLocationBng().replace("\r\n$", "").trim());
                editor.apply();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
