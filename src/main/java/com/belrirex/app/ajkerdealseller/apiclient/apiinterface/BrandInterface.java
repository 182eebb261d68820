/*
 * Declares one POST that sends a BrandRequest as the body and reads back a wrapped list of brands.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.brand.BrandModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.brand.BrandRequest;
import com.belrirex.app.ajkerdealseller.apiclient.models.brand.ResponseGenericModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BrandInterface {
    /**
     * Retrofit passes the full generic return type to the converter, so the list inside
     * ResponseGenericModel is parsed into BrandModel items rather than untyped maps.
     */
    @POST("/AppApi/Brand/LoadBrandBySearchString")
    Call<ResponseGenericModel<List<BrandModel>>> getBrandListWithSearch(@Body BrandRequest brandRequestBody);
}
