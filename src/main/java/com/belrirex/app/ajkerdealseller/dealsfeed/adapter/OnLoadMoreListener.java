/*
 * Declares one no-argument callback, onLoadMore, for implementers to handle.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed.adapter;

public interface OnLoadMoreListener {
       public void onLoadMore();

    }
