/*
 * Binds each Sizes object to an editable row of size, chest, length, shoulder, collar and sleeve
 * fields, under one header row supplied through the HFRecyclerView base. Position 0 is the header,
 * so adapter position p shows list index p - 1 and getItemCount adds one to the list size. Text
 * watchers write each edit straight back into the list they read from and then report it through
 * SizesListInterface; the delete control only reports the index, leaving removal and rebinding to
 * the listener. The list is shared with its owner, and setSizesList swaps it without notifying the
 * RecyclerView.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.Sizes.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class SizeAdapterDealUpload extends HFRecyclerView<Sizes> {

    private static final String TAG = SizeAdapterDealUpload.class.getSimpleName();
    /**
     * sizesList is the owner's list, not a copy; every edit is written into its Sizes objects.
     */
    private List<Sizes> sizesList,mSizeListadd;
    private Context mContext;
    private SizesListInterface mSizesListInterface;

    public SizeAdapterDealUpload(List<Sizes> sizesList, Context mContext) {
        // Header enabled and footer disabled in the base class, which is why getFooterView can
        // return null and getItemCount adds exactly one.
        super(sizesList, true, false);
        this.sizesList = sizesList;
        this.mContext = mContext;
    }

    @Override
    protected RecyclerView.ViewHolder getFooterView(LayoutInflater inflater, ViewGroup parent) {
        // Not asked for, since the footer is disabled in the constructor.
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder getItemView(LayoutInflater inflater, ViewGroup parent) {
        // Each data row is inflated from layout_size_footer, which holds the six inputs and the
        // delete control that SizeViewHolder looks up.
        return new SizeViewHolder(inflater.inflate(R.layout.layout_size_footer, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder getHeaderView(LayoutInflater inflater, ViewGroup parent) {
        return new HeaderViewHolder(inflater.inflate(R.layout.layout_size_header, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are not recycled, so the watchers and click listener added below stay with this
        // row instead of being carried onto a view reused for another position.
        holder.setIsRecyclable(false);
        mSizeListadd=new ArrayList<>();
        if (holder instanceof SizeViewHolder) {
            // Shifts past the header: adapter position 1 maps to list index 0, position 3 to index
            // 2.
            final int hasHeaderPosition=position-1;
            SizeViewHolder ItemHolder = (SizeViewHolder) holder;
            // Fields are filled before any watcher is added, so showing the stored values does not
            // fire the watchers or call the listener. Floats show in Java's default form, so a
            // zero measurement reads "0.0".
            ItemHolder.Size_Et.setText(sizesList.get(hasHeaderPosition).getSize());
            ItemHolder.Chest_Et.setText(String.valueOf(sizesList.get(hasHeaderPosition).getChest()));
            ItemHolder.Length_Et.setText(String.valueOf(sizesList.get(hasHeaderPosition).getLength()));
            ItemHolder.Shoulder_Et.setText(String.valueOf(sizesList.get(hasHeaderPosition).getShoulder()));
            ItemHolder.Coller_ET.setText(String.valueOf(sizesList.get(hasHeaderPosition).getColler()));
            ItemHolder.Selvee_Et.setText(String.valueOf(sizesList.get(hasHeaderPosition).getSleeve()));

            ItemHolder.mDeleteRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the list index captured at bind time; the listener must rebind after
                    // removing so later rows pick up their shifted indexes.
                    mSizesListInterface.setdelete(hasHeaderPosition);
                }
            });


            ItemHolder.Size_Et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Clearing the field stores an empty size in the model. The size is stored
                    // lower-cased: "XL" becomes "xl".
                    if (charSequence != null) {
                        try {
                            sizesList.get(hasHeaderPosition).setSize(charSequence.toString().toLowerCase());
                            // The listener is called on every keystroke with the whole list, not
                            // only the changed row.
                            mSizesListInterface.setSizes(hasHeaderPosition,sizesList);
                        } catch (NumberFormatException ex) {
                            Toast.makeText(mContext, "অনুগ্রহ করে সাইজ দিন (S,M,L,XL) ",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            ItemHolder.Chest_Et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Empty text stores 0, the value a blank measurement is shown from.
                    if (charSequence != null) {
                        try {
                            // Example: typing "12.5" stores 12.5f; a text of "." or "-" makes
                            // parseFloat throw, so a toast asks for a number, the row keeps its
                            // previous chest value and the listener is not called.
                            sizesList.get(hasHeaderPosition).setChest(charSequence.length() != 0 ? Float.parseFloat(charSequence.toString()) : 0f);
                            mSizesListInterface.setSizes(hasHeaderPosition,sizesList);
                        } catch (NumberFormatException ex) {
                            Toast.makeText(mContext, "অনুগ্রহ করে সংখ্যা ইনপুট দিন", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            ItemHolder.Length_Et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Same rule as chest: empty text stores 0, unparseable text shows a toast and
                    // leaves both the stored length and the listener untouched.
                    if (charSequence != null) {
                        try {
                            sizesList.get(hasHeaderPosition).setLength(charSequence.length() != 0 ? Float.parseFloat(charSequence.toString()) : 0f);
                            mSizesListInterface.setSizes(hasHeaderPosition,sizesList);
                        } catch (NumberFormatException ex) {
                            Toast.makeText(mContext, "অনুগ্রহ করে সংখ্যা ইনপুট দিন", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            ItemHolder.Shoulder_Et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Writes the shoulder measurement with the same empty-to-0 and parse-failure
                    // handling as chest and length.
                    if (charSequence != null) {
                        try {
                            sizesList.get(hasHeaderPosition).setShoulder(charSequence.length() != 0 ? Float.parseFloat(charSequence.toString()) : 0f);
                            mSizesListInterface.setSizes(hasHeaderPosition,sizesList);
                        } catch (NumberFormatException ex) {
                            Toast.makeText(mContext, "অনুগ্রহ করে সংখ্যা ইনপুট দিন", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            ItemHolder.Coller_ET.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Collar follows the same empty-to-0 and parse-failure handling as the other
                    // measurements.
                    if (charSequence != null) {
                        try {
                            sizesList.get(hasHeaderPosition).setColler(charSequence.length() != 0 ? Float.parseFloat(charSequence.toString()) : 0f);
                            mSizesListInterface.setSizes(hasHeaderPosition,sizesList);
                        } catch (NumberFormatException ex) {
                            Toast.makeText(mContext, "অনুগ্রহ করে সংখ্যা ইনপুট দিন", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            ItemHolder.Selvee_Et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Sleeve follows the same empty-to-0 and parse-failure handling as the other
                    // measurements.
                    if (charSequence != null) {
                        try {
                            sizesList.get(hasHeaderPosition).setSleeve(charSequence.length() != 0 ? Float.parseFloat(charSequence.toString()) : 0f);
                            mSizesListInterface.setSizes(hasHeaderPosition,sizesList);
                        } catch (NumberFormatException ex) {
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
        // One extra item for the header: three sizes give four adapter positions, 0 for the header
        // and 1 to 3 for rows.
        return sizesList.size() + 1;
    }

    /**
     * Must be set before any row is edited or deleted, because the watchers and delete listener
     * call it without a null check.
     */
    public void setOnItemClickListener( SizesListInterface sizesListInterface){
        this.mSizesListInterface=sizesListInterface;
    }
    /**
     * setSizes fires after every accepted field edit with the edited row's list index and the
     * whole list; setdelete receives the list index of the row to remove.
     */
    public interface SizesListInterface {
        void setSizes(int position, List<Sizes> sizesList);
        void setdelete(int position);
    }

    /**
     * Replaces the list reference only; no notify call is made, so the caller must re-set the
     * adapter or otherwise refresh the RecyclerView.
     */
    public void setSizesList(List<Sizes> sizesList) {
        this.sizesList = sizesList;
    }

    /**
     * Holds the six inputs of one row and its delete control, looked up once when the row view is
     * created.
     */
    private class SizeViewHolder extends RecyclerView.ViewHolder {
        private EditText Size_Et, Chest_Et, Length_Et,
                Shoulder_Et, Coller_ET, Selvee_Et;
        private TextView mDeleteRow;

        public SizeViewHolder(View itemView) {
            super(itemView);
            mDeleteRow = (TextView) itemView.findViewById(R.id.delete_row);
            Size_Et = (EditText) itemView.findViewById(R.id.size_et);
            Chest_Et = (EditText) itemView.findViewById(R.id.chest_et);
            Length_Et = (EditText) itemView.findViewById(R.id.length_et);
            Shoulder_Et = (EditText) itemView.findViewById(R.id.shoulder_et);
            Coller_ET = (EditText) itemView.findViewById(R.id.coller_et);
            Selvee_Et = (EditText) itemView.findViewById(R.id.selvee_et);
        }
    }

    /**
     * The header row has no bound data; its holder only wraps the inflated header layout.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
