/*
 * Retrofit declarations of one multipart POST to the adm deal-entry endpoint, in five versions
 * that differ only in how many image parts they carry. A caller picks the method that matches its
 * image count, builds each MultipartBody.Part with its own form name, and gets back a Call that
 * sends nothing until it is executed or enqueued. DealInfo goes through the configured Retrofit
 * converter as the part named DealInfo, while Sizes is sent as the RequestBody given. The leading
 * slash in the path makes Retrofit resolve it from the root of the base URL's host, so any path
 * segments in the base URL are dropped.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.DealInfo;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModelNew;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * New deal with its sizes on the adm host: DealInfo as a JSON part, the sizes list as JSON text,
 * then three renditions of each image, named "N", "smallimageN" and "miniimageN" (with or without
 * ".jpg"). The server tells the images apart by these names, not by position.
 */
public interface DealUploadInterfaceAdm {

    @Multipart
    @POST("/DealEntry/MerchantDealEntryAdm")
    Call<DealUploadPayLoadModelNew> uploadImage(@Part("DealInfo") DealInfo dealInfo,
                                                @Part("Sizes") RequestBody sizes,
                                                @Part MultipartBody.Part image1,
                                                @Part MultipartBody.Part image2,
                                                @Part MultipartBody.Part image3);

    /**
     * Two images, six parts: with the naming above, a caller would pass parts named 1,
     * smallimage1, miniimage1, 2, smallimage2 and miniimage2. The slot a part fills does not
     * decide which image it belongs to.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntryAdm")
    Call<DealUploadPayLoadModelNew> uploadImageForTwoImage(@Part("DealInfo") DealInfo dealInfo,
                                                           @Part("Sizes") RequestBody sizes,
                                                           @Part MultipartBody.Part image1,
                                                           @Part MultipartBody.Part image2,
                                                           @Part MultipartBody.Part image3,
                                                           @Part MultipartBody.Part image4,
                                                           @Part MultipartBody.Part image5,
                                                           @Part MultipartBody.Part image6);

    /**
     * Three images: nine parts, three per image, so the parameter count is the image count times
     * three (3 × 3 = 9).
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntryAdm")
    Call<DealUploadPayLoadModelNew> uploadImageForThreeImage(@Part("DealInfo") DealInfo dealInfo,
                                                             @Part("Sizes") RequestBody sizes,
                                                             @Part MultipartBody.Part image1,
                                                             @Part MultipartBody.Part image2,
                                                             @Part MultipartBody.Part image3,
                                                             @Part MultipartBody.Part image4,
                                                             @Part MultipartBody.Part image5,
                                                             @Part MultipartBody.Part image6,
                                                             @Part MultipartBody.Part image7,
                                                             @Part MultipartBody.Part image8,
                                                             @Part MultipartBody.Part image9);

    /**
     * Four images, twelve parts. This uses the same endpoint and the same DealInfo and Sizes
     * parts, with more renditions appended.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntryAdm")
    Call<DealUploadPayLoadModelNew> uploadImageForFourImage(@Part("DealInfo") DealInfo dealInfo,
                                                            @Part("Sizes") RequestBody sizes,
                                                            @Part MultipartBody.Part image1,
                                                            @Part MultipartBody.Part image2,
                                                            @Part MultipartBody.Part image3,
                                                            @Part MultipartBody.Part image4,
                                                            @Part MultipartBody.Part image5,
                                                            @Part MultipartBody.Part image6,
                                                            @Part MultipartBody.Part image7,
                                                            @Part MultipartBody.Part image8,
                                                            @Part MultipartBody.Part image9,
                                                            @Part MultipartBody.Part image10,
                                                            @Part MultipartBody.Part image11,
                                                            @Part MultipartBody.Part image12);

    /**
     * Five images, fifteen parts, the largest set these declarations allow. A deal with more
     * images has no matching method here.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntryAdm")
    Call<DealUploadPayLoadModelNew> uploadImageForFiveImage(@Part("DealInfo") DealInfo dealInfo,
                                                            @Part("Sizes") RequestBody sizes,
                                                            @Part MultipartBody.Part image1,
                                                            @Part MultipartBody.Part image2,
                                                            @Part MultipartBody.Part image3,
                                                            @Part MultipartBody.Part image4,
                                                            @Part MultipartBody.Part image5,
                                                            @Part MultipartBody.Part image6,
                                                            @Part MultipartBody.Part image7,
                                                            @Part MultipartBody.Part image8,
                                                            @Part MultipartBody.Part image9,
                                                            @Part MultipartBody.Part image10,
                                                            @Part MultipartBody.Part image11,
                                                            @Part MultipartBody.Part image12,
                                                            @Part MultipartBody.Part image13,
                                                            @Part MultipartBody.Part image14,
                                                            @Part MultipartBody.Part image15);
}
