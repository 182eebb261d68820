/*
 * Shows one row per deal with its title, its id in Bangla digits, a thumbnail and an editable
 * priority number. The button on each row reads the typed priority, hides the keyboard and, when
 * the field is not empty, sends the deal id and that text to the server through
 * DealsfeedInterface. A toast appears only on a successful response. Tapping elsewhere on a row
 * passes the adapter position to the listener given to setOnItemClickListener, which is held in a
 * static field shared by every adapter instance.
 */
package com.belrirex.app.ajkerdealseller.dealserialization.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.InitialDealPriorityListPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.UpdatePriorityRequestBody;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealSerializationAdapter extends RecyclerView.Adapter<DealSerializationAdapter.DataObjectHolder>
{
    private Context mContext;
    private List<InitialDealPriorityListPayloadModel> mDataset;
    /**
     * The thumbnail URL is IMAGE_LINK, then the model's folder name, then IMAGE_EXTENSION. For
     * example, folder "abc" gives the base followed by "abc/smallimage1.jpg".
     */
    private final String IMAGE_LINK="https://static.belrirex.com/images/deals/";
    private final String IMAGE_EXTENSION="/smallimage1.jpg";


    /**
     * Static, so the listener set most recently on any instance receives the row clicks of all
     * instances.
     */
    private static DealSerialization mDealSerialization;
    private DealsfeedInterface mDealsFeedInterface;

    /**
     * Holds the text most recently read by a row button, shared by all rows.
     */
    String value="";
    public static List<UpdatePriorityRequestBody> mPriorityList = new ArrayList<>();

    public DealSerializationAdapter(){}
    public DealSerializationAdapter(List<InitialDealPriorityListPayloadModel> dataSet, Context context){
        mDataset = dataSet;
        mContext = context;
        // The Retrofit service is built once per adapter from the given context and is reused for
        // every update.
        mDealsFeedInterface = RetrofitClient.getInstance(mContext).create(DealsfeedInterface.class);
    }



    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_layout_dealserialization_adapter, parent, false);

        return new DataObjectHolder(view);
    }



    @Override

    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {

        // Builds the title as the deal title, then " ( ", the id converted by
        // DigitConverter.toBanglaDigit, then " )". For example, id 25 appears in Bangla digits
        // inside the parentheses.
        holder.mTextViewTitle.setText(mDataset.get(position).getmDealTitle()+ " ( "+DigitConverter.toBanglaDigit(String.valueOf(mDataset.get(position).getmDealId()))+" )" );

        Glide.with(mContext)
                .load(IMAGE_LINK +mDataset.get(position).getmFolderName()+ IMAGE_EXTENSION)

                .thumbnail(0.1f)
                .into(holder.mImageView);

        // The field is prefilled with the stored priority; edits reach the server only when the
        // row button is pressed.
        holder.mEditTextDealSerialize.setText(String.valueOf(mDataset.get(position).getmMerchantDealPriority()));


        holder.mButtondealseries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read at click time rather than at bind time, so it holds whatever the user has
                // typed since binding.
                value = holder.mEditTextDealSerialize.getText().toString();

                InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);



                // An empty field sends nothing; any other text is sent unchanged as a string.
                if (!TextUtils.isEmpty(value)) {

                    // Uses the position captured when the row was bound to pick the deal id from
                    // mDataset.
                    mDealsFeedInterface.updatePriorityList(new UpdatePriorityRequestBody(String.valueOf(mDataset.get(position).getmDealId()), value)).enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {
                            // Only a successful HTTP response shows a toast, and the Integer body
                            // is not read; a failure shows nothing.
                            if(response.isSuccessful()) {
                                Toast.makeText(mContext, " নতুন ক্রম সেট হয়েছে", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {

                        }
                    });

                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // Needs the two-argument constructor, because the no-argument one leaves mDataset null.
        return mDataset.size();
    }

    public void setOnItemClickListener(DealSerializationAdapter.DealSerialization dealSerialization)
    {

        mDealSerialization = dealSerialization;

    }

    public interface DealSerialization
    {
        void onItemClick(int position, View v);

    }

    /**
     * Binds the four row views by id from the inflated layout and makes the whole row clickable.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private TextView mTextViewTitle;
        private EditText mEditTextDealSerialize;
        private Button mButtondealseries;
        private ImageView mImageView;

        public DataObjectHolder(View itemView)
        {
            super(itemView);

            mTextViewTitle = itemView.findViewById(R.id.textViewTitleDealSeries);
            mEditTextDealSerialize = itemView.findViewById(R.id.editTextdealseries);
            mImageView = itemView.findViewById(R.id.imageViewDealSeries);
            mButtondealseries = itemView.findViewById(R.id.buttondealseries);

            itemView.setOnClickListener(this);


        }


        @Override
        public void onClick(View v) {

            if (mDealSerialization != null)
            {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
                // removed or the adapter is changing.
                mDealSerialization.onItemClick(getAdapterPosition(),v);
            }

        }

    }

}
