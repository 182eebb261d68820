/*
 * Retrofit interface that creates a deal with one multipart POST to /DealEntry/MerchantDealEntry.
 * Its five methods send the same twenty text parts plus AccountsTitle and differ only in how many
 * file parts follow: two, four, six, eight or ten. Each method therefore fits one image count,
 * from one to five, with every image sent as two renditions. Text values are RequestBody objects
 * that Retrofit sends as they are, without the converter, so numbers must already be text, e.g. a
 * price of 500 goes as "500". Retrofit writes the parts in parameter order. Each call sends
 * nothing until the caller executes or enqueues it, and the reply is read into
 * DealUploadPayLoadModel.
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
 * New deal as text parts, then its images: every file part is named uploaded_file, the big
 * renditions first, then the small ones. The English title (AccountsTitle) comes before the
 * images in uploadImage and after them in the other methods.
 */
public interface DealUploadInterface {

    /**
     * The one-image form: image1 holds the big rendition and image2 the small one. This is the
     * only method where AccountsTitle comes before the files, so a server that reads parts in
     * order sees the English title before any upload. Each MultipartBody.Part must carry its own
     * name, since Retrofit requires a named part when the annotation gives none. With twenty-one
     * text parts and two files, the body holds twenty-three parts in all.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntry")
    Call<DealUploadPayLoadModel> uploadImage(@Part("DealTitle") RequestBody dealTitle,
                                             @Part("BulletDescription") RequestBody bulletDescription,
                                             @Part("DealPrice") RequestBody dealPrice,
                                             @Part("RegularPrice") RequestBody regularPrice,
                                             @Part("DealDiscount") RequestBody dealDiscount,
                                             @Part("CategoryId") RequestBody categoryId,
                                             @Part("SubCategoryId") RequestBody subCategoryId,
                                             @Part("SubSubCategoryId") RequestBody subSubCategoryId,
                                             @Part("ImageCount") RequestBody imageCount,
                                             @Part("CommissionPerCoupon") RequestBody commissionPerCoupon,
                                             @Part("ProfileID") RequestBody profileID,
                                             @Part("UserId") RequestBody userId,
                                             @Part("Sizes") RequestBody sizes,
                                             @Part("ProductColor") RequestBody productColor,
                                             @Part("ProductCode") RequestBody productCode,
                                             @Part("BulletDescriptionEng") RequestBody bulletDescriptionEng,
                                             @Part("DealKeywords") RequestBody dealKeywords,
                                             @Part("DealQtn") RequestBody dealQtn,
                                             @Part("IsDealRestricted") RequestBody isDealRestricted,
                                             @Part("FolderName") RequestBody folderName,
                                             @Part("AccountsTitle") RequestBody accountsTitle,
                                             @Part MultipartBody.Part image1,
                                             @Part MultipartBody.Part image2);

    /**
     * Two images, four file parts: image1 and image2 are the big renditions, image3 and image4 the
     * small ones. From this method on, AccountsTitle is the last parameter, so it reaches the
     * server after all the files. Retrofit maps arguments by position, not by name, so swapping
     * two RequestBody arguments at a call site still compiles but sends each value under the
     * other's part name. Callers must keep the exact order of each method they use.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntry")
    Call<DealUploadPayLoadModel> uploadImageForTwoImage(@Part("DealTitle") RequestBody dealTitle,
                                                        @Part("BulletDescription") RequestBody bulletDescription,
                                                        @Part("DealPrice") RequestBody dealPrice,
                                                        @Part("RegularPrice") RequestBody regularPrice,
                                                        @Part("DealDiscount") RequestBody dealDiscount,
                                                        @Part("CategoryId") RequestBody categoryId,
                                                        @Part("SubCategoryId") RequestBody subCategoryId,
                                                        @Part("SubSubCategoryId") RequestBody subSubCategoryId,
                                                        @Part("ImageCount") RequestBody imageCount,
                                                        @Part("CommissionPerCoupon") RequestBody commissionPerCoupon,
                                                        @Part("ProfileID") RequestBody profileID,
                                                        @Part("UserId") RequestBody userId,
                                                        @Part("Sizes") RequestBody sizes,
                                                        @Part("ProductColor") RequestBody productColor,
                                                        @Part("ProductCode") RequestBody productCode,
                                                        @Part("BulletDescriptionEng") RequestBody bulletDescriptionEng,
                                                        @Part("DealKeywords") RequestBody dealKeywords,
                                                        @Part("DealQtn") RequestBody dealQtn,
                                                        @Part("IsDealRestricted") RequestBody isDealRestricted,
                                                        @Part("FolderName") RequestBody folderName,
                                                        @Part MultipartBody.Part image1,
                                                        @Part MultipartBody.Part image2,
                                                        @Part MultipartBody.Part image3,
                                                        @Part MultipartBody.Part image4,
                                                        @Part("AccountsTitle") RequestBody accountsTitle);

    /**
     * Three images, six file parts. With n images, picture k goes in image k as its big rendition
     * and in image k+n as its small one, so here the second picture fills image2 and image5. The
     * text parts match the other forms exactly, so a new field reaches the server from every image
     * count only if it is added to all five methods.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntry")
    Call<DealUploadPayLoadModel> uploadImageForThreeImage(@Part("DealTitle") RequestBody dealTitle,
                                                          @Part("BulletDescription") RequestBody bulletDescription,
                                                          @Part("DealPrice") RequestBody dealPrice,
                                                          @Part("RegularPrice") RequestBody regularPrice,
                                                          @Part("DealDiscount") RequestBody dealDiscount,
                                                          @Part("CategoryId") RequestBody categoryId,
                                                          @Part("SubCategoryId") RequestBody subCategoryId,
                                                          @Part("SubSubCategoryId") RequestBody subSubCategoryId,
                                                          @Part("ImageCount") RequestBody imageCount,
                                                          @Part("CommissionPerCoupon") RequestBody commissionPerCoupon,
                                                          @Part("ProfileID") RequestBody profileID,
                                                          @Part("UserId") RequestBody userId,
                                                          @Part("Sizes") RequestBody sizes,
                                                          @Part("ProductColor") RequestBody productColor,
                                                          @Part("ProductCode") RequestBody productCode,
                                                          @Part("BulletDescriptionEng") RequestBody bulletDescriptionEng,
                                                          @Part("DealKeywords") RequestBody dealKeywords,
                                                          @Part("DealQtn") RequestBody dealQtn,
                                                          @Part("IsDealRestricted") RequestBody isDealRestricted,
                                                          @Part("FolderName") RequestBody folderName,
                                                          @Part MultipartBody.Part image1,
                                                          @Part MultipartBody.Part image2,
                                                          @Part MultipartBody.Part image3,
                                                          @Part MultipartBody.Part image4,
                                                          @Part MultipartBody.Part image5,
                                                          @Part MultipartBody.Part image6,
                                                          @Part("AccountsTitle") RequestBody accountsTitle);

    /**
     * Four images, eight file parts. Following the k and k+n rule, the fourth picture fills image4
     * and image8, and the first fills image1 and image5. Picking a method for a different count
     * than the number of pictures would pair big and small renditions of different pictures,
     * because the split point moves with n.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntry")
    Call<DealUploadPayLoadModel> uploadImageForFourImage(@Part("DealTitle") RequestBody dealTitle,
                                                         @Part("BulletDescription") RequestBody bulletDescription,
                                                         @Part("DealPrice") RequestBody dealPrice,
                                                         @Part("RegularPrice") RequestBody regularPrice,
                                                         @Part("DealDiscount") RequestBody dealDiscount,
                                                         @Part("CategoryId") RequestBody categoryId,
                                                         @Part("SubCategoryId") RequestBody subCategoryId,
                                                         @Part("SubSubCategoryId") RequestBody subSubCategoryId,
                                                         @Part("ImageCount") RequestBody imageCount,
                                                         @Part("CommissionPerCoupon") RequestBody commissionPerCoupon,
                                                         @Part("ProfileID") RequestBody profileID,
                                                         @Part("UserId") RequestBody userId,
                                                         @Part("Sizes") RequestBody sizes,
                                                         @Part("ProductColor") RequestBody productColor,
                                                         @Part("ProductCode") RequestBody productCode,
                                                         @Part("BulletDescriptionEng") RequestBody bulletDescriptionEng,
                                                         @Part("DealKeywords") RequestBody dealKeywords,
                                                         @Part("DealQtn") RequestBody dealQtn,
                                                         @Part("IsDealRestricted") RequestBody isDealRestricted,
                                                         @Part("FolderName") RequestBody folderName,
                                                         @Part MultipartBody.Part image1,
                                                         @Part MultipartBody.Part image2,
                                                         @Part MultipartBody.Part image3,
                                                         @Part MultipartBody.Part image4,
                                                         @Part MultipartBody.Part image5,
                                                         @Part MultipartBody.Part image6,
                                                         @Part MultipartBody.Part image7,
                                                         @Part MultipartBody.Part image8,
                                                         @Part("AccountsTitle") RequestBody accountsTitle);

    /**
     * Five images, ten file parts: the largest form, so one call can carry at most five pictures,
     * and more would need a new method here. The fifth picture fills image5 and image10. With
     * twenty-one text parts, the body holds thirty-one parts in all, and AccountsTitle comes last.
     */
    @Multipart
    @POST("/DealEntry/MerchantDealEntry")
    Call<DealUploadPayLoadModel> uploadImageForFiveImage(@Part("DealTitle") RequestBody dealTitle,
                                                         @Part("BulletDescription") RequestBody bulletDescription,
                                                         @Part("DealPrice") RequestBody dealPrice,
                                                         @Part("RegularPrice") RequestBody regularPrice,
                                                         @Part("DealDiscount") RequestBody dealDiscount,
                                                         @Part("CategoryId") RequestBody categoryId,
                                                         @Part("SubCategoryId") RequestBody subCategoryId,
                                                         @Part("SubSubCategoryId") RequestBody subSubCategoryId,
                                                         @Part("ImageCount") RequestBody imageCount,
                                                         @Part("CommissionPerCoupon") RequestBody commissionPerCoupon,
                                                         @Part("ProfileID") RequestBody profileID,
                                                         @Part("UserId") RequestBody userId,
                                                         @Part("Sizes") RequestBody sizes,
                                                         @Part("ProductColor") RequestBody productColor,
                                                         @Part("ProductCode") RequestBody productCode,
                                                         @Part("BulletDescriptionEng") RequestBody bulletDescriptionEng,
                                                         @Part("DealKeywords") RequestBody dealKeywords,
                                                         @Part("DealQtn") RequestBody dealQtn,
                                                         @Part("IsDealRestricted") RequestBody isDealRestricted,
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
                                                         @Part("AccountsTitle") RequestBody accountsTitle);
}
