/*
 * Retrofit interface for one multipart POST to /DealEntry/MerchantDealUpdateWithSize. All six
 * methods share the first three parts and differ only in how many file parts follow: 0, 3, 6, 9,
 * 12 or 15, three for each image being replaced. DealInfo2 passes through Retrofit's converter,
 * while Sizes, FolderName and every file part are sent as the caller built them. Retrofit writes
 * the parts in parameter order, and each call sends nothing until the caller executes or enqueues
 * it; the reply is read into DealUploadPayLoadModelNew.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.DealInfo2;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModelNew;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Edit of an existing deal on the adm host: DealInfo2 as a JSON part, the sizes list as JSON text,
 * the deal's image folder, then three renditions of each newly picked image, named by the image
 * slot they replace ("N", "smallimageN", "miniimageN").
 */
public interface DealEditApiInterfaceNewAgain {

    /**
     * Sends no file parts, so it fits an edit that replaces no image; the server gets only the
     * deal, its sizes and the folder.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealUpdateWithSize")
    Call<DealUploadPayLoadModelNew> uploadImageForNoImage(@Part("DealInfo") DealInfo2 dealInfo,
                                                          @Part("Sizes") RequestBody sizes,
                                                          @Part("FolderName") RequestBody folderName);

    /**
     * The one-image form: three file parts, the three renditions of a single picked image. Each
     * MultipartBody.Part must carry its own name, since Retrofit requires a named part when the
     * annotation gives none.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealUpdateWithSize")
    Call<DealUploadPayLoadModelNew> uploadImage(@Part("DealInfo") DealInfo2 dealInfo,
                                                @Part("Sizes") RequestBody sizes,
                                                @Part("FolderName") RequestBody folderName,
                                                @Part MultipartBody.Part image1,
                                                @Part MultipartBody.Part image2,
                                                @Part MultipartBody.Part image3);

    /**
     * Two images, six parts. E.g. replacing slots 2 and 4 gives parts named "2", "smallimage2",
     * "miniimage2", then "4", "smallimage4", "miniimage4", if the caller passes them in that
     * order.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealUpdateWithSize")
    Call<DealUploadPayLoadModelNew> uploadImageForTwoImage(@Part("DealInfo") DealInfo2 dealInfo,
                                                           @Part("Sizes") RequestBody sizes,
                                                           @Part("FolderName") RequestBody folderName,
                                                           @Part MultipartBody.Part image1,
                                                           @Part MultipartBody.Part image2,
                                                           @Part MultipartBody.Part image3,
                                                           @Part MultipartBody.Part image4,
                                                           @Part MultipartBody.Part image5,
                                                           @Part MultipartBody.Part image6);

    /**
     * Three images, nine parts; Retrofit maps arguments by position, so swapping two of them sends
     * each file under the other's place in the body.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealUpdateWithSize")
    Call<DealUploadPayLoadModelNew> uploadImageForThreeImage(@Part("DealInfo") DealInfo2 dealInfo,
                                                             @Part("Sizes") RequestBody sizes,
                                                             @Part("FolderName") RequestBody folderName,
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
     * Four images, twelve parts; as in every form, all three renditions of one slot are expected
     * before the next slot begins.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealUpdateWithSize")
    Call<DealUploadPayLoadModelNew> uploadImageForFourImage(@Part("DealInfo") DealInfo2 dealInfo,
                                                            @Part("Sizes") RequestBody sizes,
                                                            @Part("FolderName") RequestBody folderName,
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
     * Five images, fifteen parts: the largest form, so one call can replace at most five images;
     * more would need a new method here.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealUpdateWithSize")
    Call<DealUploadPayLoadModelNew> uploadImageForFiveImage(@Part("DealInfo") DealInfo2 dealInfo,
                                                            @Part("Sizes") RequestBody sizes,
                                                            @Part("FolderName") RequestBody folderName,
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
