/*
 * Retrofit declarations of the multipart POST to MerchantDealEntryWithSize, repeated for one to
 * five images so that each method has a fixed number of part parameters. Every method sends the
 * same DealInfo and Sizes parts, followed by two parts per image, so the parameter count is twice
 * the image count. Unlike the adm variant, there is no third rendition per image. Each method
 * yields a Call that the caller must execute or enqueue, and the reply is parsed into
 * DealUploadPayLoadModelNew.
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
 * New deal with its sizes: DealInfo as a JSON part, the sizes list as JSON text, then for each
 * image a big part named "1".."5" and a small one named "smallimage1".."smallimage5".
 */
public interface DealUploadInterfaceAgain {

    @Multipart
    @POST("/DealEntry/MerchantDealEntryWithSize")
    Call<DealUploadPayLoadModelNew> uploadImage(@Part("DealInfo") DealInfo dealInfo,
                                                @Part("Sizes") RequestBody sizes,
                                                @Part MultipartBody.Part image1,
                                                @Part MultipartBody.Part image2);

    /**
     * Two images, four parts, for example 1, smallimage1, 2 and smallimage2. Because the server
     * matches parts by name, swapping two slots does not swap the images.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntryWithSize")
    Call<DealUploadPayLoadModelNew> uploadImageForTwoImage(@Part("DealInfo") DealInfo dealInfo,
                                                           @Part("Sizes") RequestBody sizes,
                                                           @Part MultipartBody.Part image1,
                                                           @Part MultipartBody.Part image2,
                                                           @Part MultipartBody.Part image3,
                                                           @Part MultipartBody.Part image4);

    /**
     * Three images: 3 × 2 = 6 parts, each image contributing a big and a small part.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntryWithSize")
    Call<DealUploadPayLoadModelNew> uploadImageForThreeImage(@Part("DealInfo") DealInfo dealInfo,
                                                             @Part("Sizes") RequestBody sizes,
                                                             @Part MultipartBody.Part image1,
                                                             @Part MultipartBody.Part image2,
                                                             @Part MultipartBody.Part image3,
                                                             @Part MultipartBody.Part image4,
                                                             @Part MultipartBody.Part image5,
                                                             @Part MultipartBody.Part image6);

    /**
     * Four images: eight parts, ending with the part named smallimage4.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntryWithSize")
    Call<DealUploadPayLoadModelNew> uploadImageForFourImage(@Part("DealInfo") DealInfo dealInfo,
                                                            @Part("Sizes") RequestBody sizes,
                                                            @Part MultipartBody.Part image1,
                                                            @Part MultipartBody.Part image2,
                                                            @Part MultipartBody.Part image3,
                                                            @Part MultipartBody.Part image4,
                                                            @Part MultipartBody.Part image5,
                                                            @Part MultipartBody.Part image6,
                                                            @Part MultipartBody.Part image7,
                                                            @Part MultipartBody.Part image8);

    /**
     * Five images: ten parts, ending with smallimage5, the most these methods carry. Retrofit
     * drops null parts, so any slot passed as null is not sent.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntryWithSize")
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
                                                            @Part MultipartBody.Part image10);
}
