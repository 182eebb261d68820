/*
 * Shows a list of Sizes as editable height, width and length rows under a single header row, and
 * writes each edit back into that row's Sizes object. List row i sits at adapter position i + 1,
 * so getItemCount and onBindViewHolder both account for the header. Edits and delete taps are
 * passed on through DimensionListInterface, which must be registered with setOnItemClickListener
 * before the user touches a row. The owner swaps lists with setSizesList and then reattaches the
 * adapter to rebind.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.dimension;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.mikhaellopez.hfrecyclerview.HFRecyclerView;

import java.util.List;

public class DimensionAdapter extends HFRecyclerView<Sizes> {

    public static String TAG="DimensionAdapter";
    /**
     * Rows are read from and written to this list; edits change its Sizes objects in place, so the
     * owner that passed the list sees them directly.
     */
    private List<Sizes> dimensionlist;
    private Context mContext;

    /**
     * Called with no null check, so it must be set before any row is edited or deleted.
     */
    private DimensionListInterface mDimensionListInterface;


    public DimensionAdapter(List<Sizes> dimensionlist , Context mContext) {
        super(dimensionlist, true, false);
        this.dimensionlist=dimensionlist;
        this.mContext=mContext;
    }

    @Override
    protected RecyclerView.ViewHolder getItemView(LayoutInflater layoutInflater, ViewGroup parent) {
        return new DimensionViewHolder(layoutInflater.inflate(R.layout.dimension_body_layout,parent,false));
    }

    @Override
    protected RecyclerView.ViewHolder getHeaderView(LayoutInflater layoutInflater, ViewGroup parent) {
        return new DimensionHeaderViewHolder(layoutInflater.inflate(R.layout.dimension_header,parent,false));
    }

    @Override
    protected RecyclerView.ViewHolder getFooterView(LayoutInflater layoutInflater, ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Keeps this holder out of the recycled pool, so EditTexts that already carry this row's
        // watchers and captured index are not handed to another row.
        holder.setIsRecyclable(false);
        if (holder instanceof DimensionViewHolder){
            // adapter position 0 is the header row
            final int positions = position - 1;
            DimensionViewHolder dimensionHolder = (DimensionViewHolder) holder;
            // The text is set before the watchers below are added, so filling in the stored values
            // does not fire onTextChanged and write them back.
            dimensionHolder.Height_Et.setText(String.valueOf(dimensionlist.get(positions).getDcHeight()));
            dimensionHolder.Width_Et.setText(String.valueOf(dimensionlist.get(positions).getDcWidth()));
            dimensionHolder.Length_Et.setText(String.valueOf(dimensionlist.get(positions).getDcLength()));

            dimensionHolder.mDeleteRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the list index, not the adapter position; the owner removes that
                    // entry and reattaches the adapter so every row rebinds with its new index.
                    mDimensionListInterface.setdelete(positions);
                }
            });



            dimensionHolder.Height_Et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // Empty input is skipped, so clearing a box leaves the last parsed value in
                    // the model rather than resetting it to zero.
                    if (sequence!=null&&sequence.length()!=0){
                        try {
                            // Float.parseFloat accepts partial input such as "1." (giving 1.0),
                            // while a lone "." or "-" throws, so only the toast is shown and the
                            // stored value stays as it was.
                            dimensionlist.get(positions).setDcHeight(Float.parseFloat(sequence.toString()));
                            mDimensionListInterface.setDimensions(positions,dimensionlist);
                        }catch (NumberFormatException ex){
                            Toast.makeText(mContext, "অনুগ্রহ করে সংখ্যা ইনপুট দিন", Toast.LENGTH_SHORT).show();
                        }

                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            dimensionHolder.Width_Et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    if (sequence!=null&&sequence.length()!=0){
                        try {
                            // Same rules as height: empty input is ignored and unparseable input
                            // only shows the toast.
                            dimensionlist.get(positions).setDcWidth(Float.parseFloat(sequence.toString()));
                            mDimensionListInterface.setDimensions(positions,dimensionlist);
                        }catch (NumberFormatException ex){
                            Toast.makeText(mContext, "অনুগ্রহ করে সংখ্যা ইনপুট দিন", Toast.LENGTH_SHORT).show();
                        }

                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            dimensionHolder.Length_Et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    if (sequence!=null&&sequence.length()!=0){
                        try {
                            dimensionlist.get(positions).setDcLength(Float.parseFloat(sequence.toString()));
                            mDimensionListInterface.setDimensions(positions,dimensionlist);
                        }catch (NumberFormatException ex){
                            Toast.makeText(mContext, "অনুগ্রহ করে সংখ্যা ইনপুট দিন", Toast.LENGTH_SHORT).show();
                        }

                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One extra position for the header: 3 sizes give 4 positions, 0 for the header and 1 to 3
        // for list rows 0 to 2.
        return dimensionlist.size()+1;
    }


    /**
     * Holds one row's three dimension inputs and its delete control, looked up once when the row
     * view is inflated.
     */
    private class DimensionViewHolder extends RecyclerView.ViewHolder {
        private EditText Height_Et,Width_Et,Length_Et;
        private TextView mDeleteRow;

        public DimensionViewHolder(View itemView) {
            super(itemView);
            Height_Et=itemView.findViewById(R.id.height_et);
            Width_Et=itemView.findViewById(R.id.width_et);
            Length_Et=itemView.findViewById(R.id.length_et);
            mDeleteRow=itemView.findViewById(R.id.dimension_delete_row);
        }
    }

    /**
     * The header binds no data, so its holder only wraps the inflated view.
     */
    private class DimensionHeaderViewHolder extends RecyclerView.ViewHolder {
        public DimensionHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
    public void setOnItemClickListener(DimensionListInterface dimensionListInterface){
        mDimensionListInterface =dimensionListInterface;
    }

    /**
     * setDimensions fires after each parsed edit; setdelete receives the list index of the row to
     * remove.
     */
    public interface DimensionListInterface{
        public void setDimensions(int position, List<Sizes> dimensions);
        public void setdelete(int position);
    }


    /**
     * Only replaces the reference and notifies nothing, so the caller must reattach the adapter to
     * redraw.
     */
    public void setSizesList(List<Sizes> sizesList){
        this.dimensionlist=sizesList;
    }

}
