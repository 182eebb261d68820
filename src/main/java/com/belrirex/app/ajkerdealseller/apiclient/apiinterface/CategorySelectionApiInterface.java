/*
 * Declares two GET calls: one returns the flat category list, the other returns the sub and
 * sub-sub entries for one category id.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.CategoryModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CategorySelectionApiInterface {
    /**
     * With no leading slash, this path is appended to the base URL's own path, while the second
     * call starts from the host root.
     */
    @GET("DealEntry/Categories")
    Call<List<CategoryModel>> getCategories();

    /**
     * The int is written into the path as text. For example, 12 gives
     * /DealEntry/SubCatSubSubCat/12.
     */
    @GET("/DealEntry/SubCatSubSubCat/{categoryId}")
    Call<List<SubAndSubSubModel>> getSubAndSubSub(@Path("categoryId") int categoryId);
}
