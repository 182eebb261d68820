/*
 * Feeds a ViewPager with one page per breaking-news entry, each inflated from item_breaking_news
 * and filled with that entry's body and footer text. The pager asks getCount for the page total
 * and calls instantiateItem to build and attach a page. It matches pages back to their views
 * through isViewFromObject and removes them in destroyItem.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.BreakingNewsModel;

import java.util.ArrayList;

public class BreakingNewsAdapter extends PagerAdapter {

    private Context context;
    /**
     * Held by reference, and getCount reads its size directly, so changes to the caller's list are
     * seen as soon as the pager asks again.
     */
    private ArrayList<BreakingNewsModel> breakingNewsModel;
    private LayoutInflater layoutInflater;
    private TextView newsTxt, newsHeading;
    private TextView nwsFooter;

    public BreakingNewsAdapter(Context context, ArrayList<BreakingNewsModel> breakingNewsModel) {
        this.context = context;
        this.breakingNewsModel = breakingNewsModel;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return breakingNewsModel.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough to match a page to its view.
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // A fresh view is inflated for every page rather than recycled, so texts set here never
        // carry over between positions.
        View view = layoutInflater.inflate(R.layout.item_breaking_news, container, false);
        newsTxt = view.findViewById(R.id.item_news_tv);
        if (breakingNewsModel!=null){
            nwsFooter = view.findViewById(R.id.item_news_tv_footer);
            newsTxt.setText(breakingNewsModel.get(position).getBody());
            nwsFooter.setText(breakingNewsModel.get(position).getFooter());

        }
        // The adapter must add the page to the container itself, as the PagerAdapter contract
        // requires; returning the view alone does not attach it.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView in instantiateItem; the object is the same view that was returned
        // there.
        container.removeView((View) object);
    }


}
