/*
 * Declares six multipart POST calls to one deal update path. They differ only in how many image
 * file parts they carry: zero, two, four, six, eight or ten. Every call sends the same 21 named
 * text fields, then its image parts, then AccountsTitle last, as a multipart/form-data body whose
 * parts follow the parameter order. The caller wraps each text value in a RequestBody and each
 * image in a MultipartBody.Part, picks the method that has enough image slots, and reads the reply
 * into a DealUploadPayLoadModel.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The methods have no bodies and hold no state; Retrofit builds a proxy from the annotations. By
 * parameter count, uploadImage carries two image parts, ForTwoImage four, ForThreeImage six,
 * ForFourImage eight and ForFiveImage ten, so each step adds two slots.
 */
public interface DealEditApiInterface {
    @Multipart
    @POST("/DealEntry/MerchantDealUpdate_New_version_1Point6")
    Call<DealUploadPayLoadModel> uploadImage(@Part("DealTitle") RequestBody dealTitle,
                                             @Part("BulletDescription") RequestBody bulletDescription,
                                             @Part("RegularPrice") RequestBody regularPrice,
                                             @Part("DealPrice") RequestBody dealPrice,
                                             @Part("DealDiscount") RequestBody dealDiscount,
                                             @Part("CategoryId") RequestBody categoryId,
                                             @Part("SubCategoryId") RequestBody subCategoryId,
                                             @Part("SubSubCategoryId") RequestBody subsubcategoryId,
                                             @Part("ImageCount") RequestBody imageCount,
                                             @Part("CommissionPerCoupon") RequestBody commissionPerCoupon,
                                             @Part("UpdatedBy") RequestBody updatedBy,
                                             @Part("Sizes") RequestBody sizes,
                                             @Part("ProductColor") RequestBody productColor,
                                             @Part("ProductCode") RequestBody productCode,
                                             @Part("BulletDescriptionEng") RequestBody bulletDescriptionEng,
                                             @Part("DealKeywords") RequestBody dealKeywords,
                                             @Part("DealQtn") RequestBody dealQtcn,
                                             @Part("IsDealRestricted") RequestBody isDealRestricted,
                                             @Part("CommissionPercent") RequestBody commissionPercent,
                                             @Part("FolderName") RequestBody folderName,
                                             @Part("DealId") RequestBody dealId,
                                             @Part MultipartBody.Part image1,
                                             @Part MultipartBody.Part image2,
                                             @Part("AccountsTitle") RequestBody accoutTitle);

    @Multipart
    @POST("/DealEntry/MerchantDealUpdate_New_version_1Point6")
    Call<DealUploadPayLoadModel> uploadImageForTwoImage(@Part("DealTitle") RequestBody dealTitle,
                                                        @Part("BulletDescription") RequestBody bulletDescription,
                                                        @Part("RegularPrice") RequestBody regularPrice,
                                                        @Part("DealPrice") RequestBody dealPrice,
                                                        @Part("DealDiscount") RequestBody dealDiscount,
                                                        @Part("CategoryId") RequestBody categoryId,
                                                        @Part("SubCategoryId") RequestBody subCategoryId,
                                                        @Part("SubSubCategoryId") RequestBody subsubcategoryId,
                                                        @Part("ImageCount") RequestBody imageCount,
                                                        @Part("CommissionPerCoupon") RequestBody commissionPerCoupon,
                                                        @Part("UpdatedBy") RequestBody updatedBy,
                                                        @Part("Sizes") RequestBody sizes,
                                                        @Part("ProductColor") RequestBody productColor,
                                                        @Part("ProductCode") RequestBody productCode,
                                                        @Part("BulletDescriptionEng") RequestBody bulletDescriptionEng,
                                                        @Part("DealKeywords") RequestBody dealKeywords,
                                                        @Part("DealQtn") RequestBody dealQtcn,
                                                        @Part("IsDealRestricted") RequestBody isDealRestricted,
                                                        @Part("CommissionPercent") RequestBody commissionPercent,
                                                        @Part("FolderName") RequestBody folderName,
                                                        @Part("DealId") RequestBody dealId,
                                                        @Part MultipartBody.Part image1,
                                                        @Part MultipartBody.Part image2,
                                                        @Part MultipartBody.Part image3,
                                                        @Part MultipartBody.Part image4,
                                                        @Part("AccountsTitle") RequestBody accoutTitle);


    /**
     * The written body holds the 21 text fields, then image1 to image6, then AccountsTitle.
     * Retrofit parses each method's annotations the first time that method is invoked, unless the
     * Retrofit was built with eager validation. A wrong annotation here therefore throws only when
     * this upload is first attempted.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealUpdate_New_version_1Point6")
    Call<DealUploadPayLoadModel> uploadImageForThreeImage(@Part("DealTitle") RequestBody dealTitle,
                                                          @Part("BulletDescription") RequestBody bulletDescription,
                                                          @Part("RegularPrice") RequestBody regularPrice,
                                                          @Part("DealPrice") RequestBody dealPrice,
                                                          @Part("DealDiscount") RequestBody dealDiscount,
                                                          @Part("CategoryId") RequestBody categoryId,
                                                          @Part("SubCategoryId") RequestBody subCategoryId,
                                                          @Part("SubSubCategoryId") RequestBody subsubcategoryId,
                                                          @Part("ImageCount") RequestBody imageCount,
                                                          @Part("CommissionPerCoupon") RequestBody commissionPerCoupon,
                                                          @Part("UpdatedBy") RequestBody updatedBy,
                                                          @Part("Sizes") RequestBody sizes,
                                                          @Part("ProductColor") RequestBody productColor,
                                                          @Part("ProductCode") RequestBody productCode,
                                                          @Part("BulletDescriptionEng") RequestBody bulletDescriptionEng,
                                                          @Part("DealKeywords") RequestBody dealKeywords,
                                                          @Part("DealQtn") RequestBody dealQtcn,
                                                          @Part("IsDealRestricted") RequestBody isDealRestricted,
                                                          @Part("CommissionPercent") RequestBody commissionPercent,
                                                          @Part("FolderName") RequestBody folderName,
                                                          @Part("DealId") RequestBody dealId,
                                                          @Part MultipartBody.Part image1,
                                                          @Part MultipartBody.Part image2,
                                                          @Part MultipartBody.Part image3,
                                                          @Part MultipartBody.Part image4,
                                                          @Part MultipartBody.Part image5,
                                                          @Part MultipartBody.Part image6,
                                                          @Part("AccountsTitle") RequestBody accoutTitle);


    @Multipart
    @POST("/DealEntry/MerchantDealUpdate_New_version_1Point6")
    Call<DealUploadPayLoadModel> uploadImageForFourImage(@Part("DealTitle") RequestBody dealTitle,
                                                         @Part("BulletDescription") RequestBody bulletDescription,
                                                         @Part("RegularPrice") RequestBody regularPrice,
                                                         @Part("DealPrice") RequestBody dealPrice,
                                                         @Part("DealDiscount") RequestBody dealDiscount,
                                                         @Part("CategoryId") RequestBody categoryId,
                                                         @Part("SubCategoryId") RequestBody subCategoryId,
                                                         @Part("SubSubCategoryId") RequestBody subsubcategoryId,
                                                         @Part("ImageCount") RequestBody imageCount,
                                                         @Part("CommissionPerCoupon") RequestBody commissionPerCoupon,
                                                         @Part("UpdatedBy") RequestBody updatedBy,
                                                         @Part("Sizes") RequestBody sizes,
                                                         @Part("ProductColor") RequestBody productColor,
                                                         @Part("ProductCode") RequestBody productCode,
                                                         @Part("BulletDescriptionEng") RequestBody bulletDescriptionEng,
                                                         @Part("DealKeywords") RequestBody dealKeywords,
                                                         @Part("DealQtn") RequestBody dealQtcn,
                                                         @Part("IsDealRestricted") RequestBody isDealRestricted,
                                                         @Part("CommissionPercent") RequestBody commissionPercent,
                                                         @Part("FolderName") RequestBody folderName,
                                                         @Part("DealId") RequestBody dealId,
                                                         @Part MultipartBody.Part image1,
                                                         @Part MultipartBody.Part image2,
                                                         @Part MultipartBody.Part image3,
                                                         @Part MultipartBody.Part image4,
                                                         @Part MultipartBody.Part image5,
                                                         @Part MultipartBody.Part image6,
                                                         @Part MultipartBody.Part image7,
                                                         @Part MultipartBody.Part image8,
                                                         @Part("AccountsTitle") RequestBody accoutTitle);


    /**
     * Ten image slots, image1 through image10. The method only returns a Call and sends nothing by
     * itself. execute() blocks the calling thread, while enqueue() runs on OkHttp's dispatcher,
     * and on Android Retrofit delivers the callback on the main thread.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealUpdate_New_version_1Point6")
    Call<DealUploadPayLoadModel> uploadImageForFiveImage(@Part("DealTitle") RequestBody dealTitle,
                                                         @Part("BulletDescription") RequestBody bulletDescription,
                                                         @Part("RegularPrice") RequestBody regularPrice,
                                                         @Part("DealPrice") RequestBody dealPrice,
                                                         @Part("DealDiscount") RequestBody dealDiscount,
                                                         @Part("CategoryId") RequestBody categoryId,
                                                         @Part("SubCategoryId") RequestBody subCategoryId,
                                                         @Part("SubSubCategoryId") RequestBody subsubcategoryId,
                                                         @Part("ImageCount") RequestBody imageCount,
                                                         @Part("CommissionPerCoupon") RequestBody commissionPerCoupon,
                                                         @Part("UpdatedBy") RequestBody updatedBy,
                                                         @Part("Sizes") RequestBody sizes,
                                                         @Part("ProductColor") RequestBody productColor,
                                                         @Part("ProductCode") RequestBody productCode,
                                                         @Part("BulletDescriptionEng") RequestBody bulletDescriptionEng,
                                                         @Part("DealKeywords") RequestBody dealKeywords,
                                                         @Part("DealQtn") RequestBody dealQtcn,
                                                         @Part("IsDealRestricted") RequestBody isDealRestricted,
                                                         @Part("CommissionPercent") RequestBody commissionPercent,
                                                         @Part("FolderName") RequestBody folderName,
                                                         @Part("DealId") RequestBody dealId,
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
                                                         @Part("AccountsTitle") RequestBody accoutTitle);

    @Multipart
    @POST("/DealEntry/MerchantDealUpdate_New_version_1Point6")
    Call<DealUploadPayLoadModel> uploadImageForNoImage(@Part("DealTitle") RequestBody dealTitle,
                                                       @Part("BulletDescription") RequestBody bulletDescription,
                                                       @Part("RegularPrice") RequestBody regularPrice,
                                                       @Part("DealPrice") RequestBody dealPrice,
                                                       @Part("DealDiscount") RequestBody dealDiscount,
                                                       @Part("CategoryId") RequestBody categoryId,
                                                       @Part("SubCategoryId") RequestBody subCategoryId,
                                                       @Part("SubSubCategoryId") RequestBody subsubcategoryId,
                                                       @Part("ImageCount") RequestBody imageCount,
                                                       @Part("CommissionPerCoupon") RequestBody commissionPerCoupon,
                                                       @Part("UpdatedBy") RequestBody updatedBy,
                                                       @Part("Sizes") RequestBody sizes,
                                                       @Part("ProductColor") RequestBody productColor,
                                                       @Part("ProductCode") RequestBody productCode,
                                                       @Part("BulletDescriptionEng") RequestBody bulletDescriptionEng,
                                                       @Part("DealKeywords") RequestBody dealKeywords,
                                                       @Part("DealQtn") RequestBody dealQtcn,
                                                       @Part("IsDealRestricted") RequestBody isDealRestricted,
                                                       @Part("CommissionPercent") RequestBody commissionPercent,
                                                       @Part("FolderName") RequestBody folderName,
                                                       @Part("DealId") RequestBody dealId,
                                                       @Part("AccountsTitle") RequestBody accoutTitle);
}
