/*
 * Feeds the search-category spinner by inflating custom_spinner_layout for each string and setting
 * its text; through BaseAdapter's default, the dropdown rows use the same view.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrirex.app.ajkerdealseller.R;

import java.util.List;

public class AdapterSpinner extends BaseAdapter {
    Context context;
    List<String> bookingList;
    LayoutInflater inflter;

    public AdapterSpinner(Context applicationContext, List<String> bookingListVal) {
        this.context = applicationContext;
        this.bookingList = bookingListVal;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return bookingList.size();
    }

    @Override
    public Object getItem(int i) {
        // SearchByCodeFragment handles selection by position, so no item object is needed here.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call instead of reusing the passed view.
        view = inflter.inflate(R.layout.custom_spinner_layout, null);
        TextView bookingType = (TextView) view.findViewById(R.id.textViewBooking);
        bookingType.setText(bookingList.get(i));
        return view;
    }
}
