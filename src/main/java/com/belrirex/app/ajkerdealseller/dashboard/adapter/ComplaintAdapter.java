/*
 * Shows customer complaints as ViewPager pages, one inflated item_customer_complaint view per
 * complaint. Each page is filled with the customer name, reason, deal id, booking code, comment,
 * deal title, priority, date, merchant phone and an "(n/total)" counter. The pager drives it
 * through getCount, instantiateItem, isViewFromObject and destroyItem, and each page's view also
 * serves as its key. The counter's total is the list size captured in the constructor, while
 * getCount reads the live size.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.CustomerComplainModel;

import java.util.ArrayList;

public class ComplaintAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<CustomerComplainModel> customerComplainModel;
    private LayoutInflater layoutInflater;
    /**
     * These fields are reassigned on every instantiateItem call, so once several pages are built
     * they refer only to the most recently created page.
     */
    private TextView complainCusName, complainCusRegion, complainDealID, complainBookingCode, complainComment, complainDealTtl, complainPriority, complainDate,
            complaintMobile, complaintCount;
    /**
     * pos is the 1-based page number used by the counter; dataSize is fixed when the adapter is
     * constructed.
     */
    private int pos, dataSize;

    public ComplaintAdapter(Context context, ArrayList<CustomerComplainModel> customerComplainModel) {
        this.context = context;
        this.customerComplainModel = customerComplainModel;
        layoutInflater = LayoutInflater.from(context);
        dataSize = customerComplainModel.size();
    }

    @Override
    public int getCount() {
        return customerComplainModel.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.item_customer_complaint, container, false);
        complainCusName = view.findViewById(R.id.complain_cus_name);
        complainCusRegion = view.findViewById(R.id.complain_cus_region);
        complainDealID = view.findViewById(R.id.complain_deal_id);
        complainBookingCode = view.findViewById(R.id.complain_deal_code);
        complainComment = view.findViewById(R.id.complain_comment);
        complainDealTtl = view.findViewById(R.id.complain_deal_ttle);
        complainPriority = view.findViewById(R.id.complain_priority);
        complainDate = view.findViewById(R.id.complain_date);
        complaintMobile = view.findViewById(R.id.complain_cus_mobile);
        complaintCount = view.findViewById(R.id.complain_count);
        complainCusName.setText(customerComplainModel.get(position).getCustomerName() + ",");
        // toString is called on the reason, and below on the comment and deal title, so a null
        // value in any of them throws NullPointerException and the page is not built.
        complainCusRegion.setText(customerComplainModel.get(position).getCustomerReason().toString());
        complainDealID.setText("Deal ID: " + customerComplainModel.get(position).getDealID() + ",");
        complainBookingCode.setText("বুকিং কোড: " + customerComplainModel.get(position).getBookingCode());
        complainComment.setText("বিবরণ: " + customerComplainModel.get(position).getComplaintComment().toString());
        complainDealTtl.setText("ডিল টাইটেল : " + customerComplainModel.get(position).getDealTitle().toString());
        complainPriority.setText(customerComplainModel.get(position).getPriority() + "");
        complainDate.setText("তাং: " + customerComplainModel.get(position).getDate());
        complaintMobile.setText(customerComplainModel.get(position).getMerchantPhone() + "");
        // Converts the 0-based position to the 1-based number shown; position 0 of 3 items gives
        // "(1/3)".
        pos = position + 1;
        complaintCount.setText("(" + pos + "/" + dataSize + ")");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The booking code and date turn red on the last page, but only when there is more than
        // one complaint; a single complaint keeps the default colours. With 4 complaints, only
        // position 3 matches.
        if (dataSize>1){
            if (dataSize-1==position){
                complainBookingCode.setTextColor(Color.parseColor("#EF5350"));
                complainDate.setTextColor(Color.parseColor("#EF5350"));
            }
        }


        // The adapter attaches the page itself, and destroyItem removes the same view again.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
