package com.belrirex.app.ajkerdealseller.deal_upload;

import android.app.ProgressDialog;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealUploadInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModel;
import com.belrirex.app.ajkerdealseller.deal_upload.Sizes.SizeSelectFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_size_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dimension.DimensionFragment;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deal upload screen. It receives callbacks from SizeSelectFragment, DimensionFragment and
 * Fragment_dialog_size_select through the interfaces it implements.
 */
public class DealUploadActivity extends AppCompatActivity implements SizeSelectFragment.OnAddSizeListener, DimensionFragment.OnDimensionListener, Fragment_dialog_size_select.OnAddOnSize {


      /**
       * Shown at the start of ImageUpload and dismissed only from the upload callbacks.
       */
      ProgressDialog progressDialog;
    /**
     * The list order fixes numbering: entry 0 becomes the parts decoded with tags "1" and
     * "smallimage1", entry 1 with "2" and "smallimage2", and so on. The list size picks which
     * interface method is called.
     */
    List<String> imageList;

    //image upload interface
    private DealUploadInterface dealUploadInterface;

    //---uploading value variable----
    private String mProductTitle;
    private String mProductMarketPrice;
    private String mProductDescription;
    private String mProductQuantity;
    /**
     * Converted with String.valueOf at upload time; 0 if never assigned.
     */
    private int mCatId;
    /**
     * Static, so the value is shared across instances and outlives this activity. An int never
     * assigned is sent as "0".
     */
    public static int mSubCatId;
    /**
     * Static like mSubCatId. Sent through String.valueOf, so an unset value goes out as "0".
     */
    public static int mSubSubCatId;
    /**
     * Sent in two parts, category and profile_id.
     */
    private int mProfileId;

    //size variables
    private String mSizes;
    /**
     * Static and preset to "0". If nothing assigns it, the colors part is sent as "0". Any value
     * set on it is shared by every instance and stays until it is overwritten.
     */
    public static String mColors="0";
    private String mProductTitleEng;
    private String mProductDescriptionEng;


    //image width and height values
    private int mBigImageWidth;
    /**
     * The big pair is passed to decodeFile for every large part. The small pair (next two fields)
     * is used for every small part. Both versions are decoded from the same source path.
     */
    private int mBigImageHeight;
    private int mSmallIamgeWidth;
    private int mSmallImaageHeight;

    /**
     * Builds the multipart form from the current field values and uploads the deal with its
     * images. Each picked image is sent twice, resized once to the big and once to the small
     * dimensions, so n images give 2n file parts; three images send six. Only lists of 1 to 5
     * images match a branch. An empty list, or six or more images, starts no request and goes
     * straight on to reset(). progressDialog and imageList must be set before this runs.
     */
    private void ImageUpload()
    {
        //show loading progress
        progressDialog.show();
        //create a retrofit for interface
        dealUploadInterface= RetrofitClient.getInstance(DealUploadActivity.this).create(DealUploadInterface.class);

        // Every text part is text/plain. Except for the quantity, the String fields are passed in
        // as they are, so they need values before upload.
        RequestBody product_title= RequestBody.create(MediaType.parse("text/plain"),mProductTitle);
        RequestBody product_description= RequestBody.create(MediaType.parse("text/plain"),mProductDescription);
        RequestBody todi_mullo= RequestBody.create(MediaType.parse("text/plain"),mProductMarketPrice);
        RequestBody ekok_mullo= RequestBody.create(MediaType.parse("text/plain"),mProductMarketPrice);
        // This part, and user_id, maximum_quantity, ajker_deal_chara, sub_category_id and tags
        // below, are fixed literals, the same on every upload and not read from any field.
        RequestBody kmuson_mullo= RequestBody.create(MediaType.parse("text/plain"),"0");
        RequestBody mCatogoryId= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mCatId));
        RequestBody SubCatogoryId= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mSubCatId));
        RequestBody sub_sub_category= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mSubSubCatId));
        // Sent as text alongside the files. For four images this is "4", and the call carries
        // eight file parts.
        RequestBody image_qty= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(imageList.size()));
        RequestBody user_id= RequestBody.create(MediaType.parse("text/plain"),"0");
        RequestBody category= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mProfileId));
        RequestBody profile_id= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mProfileId));
        RequestBody sizes= RequestBody.create(MediaType.parse("text/plain"),mSizes);
        RequestBody colors= RequestBody.create(MediaType.parse("text/plain"),mColors);
        RequestBody maximum_quantity= RequestBody.create(MediaType.parse("text/plain"),"0");
        // The keywords part is filled from the English description.
        RequestBody keywords= RequestBody.create(MediaType.parse("text/plain"),mProductDescriptionEng);
        RequestBody ajker_deal_chara= RequestBody.create(MediaType.parse("text/plain"),"-1");
        // mProductQuantity is already a String. Here String.valueOf turns a null into the text
        // "null" instead of throwing, unlike the String fields passed in directly.
        RequestBody stock_quantity= RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mProductQuantity));
        RequestBody sub_category_id= RequestBody.create(MediaType.parse("text/plain"),"1");
        RequestBody tags= RequestBody.create(MediaType.parse("text/plain"),"");
        // mProductTitleEng is dereferenced here, so it must be non-null before upload. The
        // single-image call passes product_title_eng right after tags, before the file parts. The
        // two- to five-image calls pass it last, after all file parts. Keep each argument list in
        // the order its interface method declares.
        RequestBody product_title_eng= RequestBody.create(MediaType.parse("text/plain"),mProductTitleEng.toString());

                //check image count & choose posting api and compress images using decode file
                if (imageList.size()==1)
                {
                    //image 1 large
                    File mFileBig1 = new File(decodeFile(imageList.get(0),mBigImageWidth,mBigImageHeight,"1"));
                    // The part wraps the File itself, not a copy of its bytes, so the decoded file
                    // must still exist when the request body is written.
                    RequestBody requestFileBigImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig1);
                    // Every file part uses the same field name, uploaded_file. Parts differ only
                    // in file name and in their place in the argument list. The single-image call
                    // passes big then small. The multi-image calls pass all big parts first, then
                    // all small parts.
                    MultipartBody.Part bigFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileBig1.getName(), requestFileBigImage1);

                   //image 1 small
                    File mFileSmall1 = new File(decodeFile(imageList.get(0),mSmallIamgeWidth,mSmallImaageHeight,"smallimage1"));
                    RequestBody requestFileSmallImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall1);
                    MultipartBody.Part smallFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall1.getName(), requestFileSmallImage1);


                    //send value to upload
                    Call<DealUploadPayLoadModel> call =dealUploadInterface.uploadImage(product_title,product_description, todi_mullo,ekok_mullo,kmuson_mullo,mCatogoryId,SubCatogoryId,sub_sub_category,image_qty,user_id,category,profile_id,sizes,colors,maximum_quantity,keywords,ajker_deal_chara,stock_quantity,sub_category_id,tags,product_title_eng,bigFileToUpload1,smallFileToUpload1);

                    //request to the upload
                    call.enqueue(new Callback<DealUploadPayLoadModel>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {

                            // Dismissed before the status check, because onResponse also runs for
                            // non-2xx replies and the dialog has to close on both paths.
                            progressDialog.dismiss();
                            //check response
                            if (response.isSuccessful())
                            {
                                // Shown only when the status is in the 2xx range.
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                            }




                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                            // In the one-image branch a failure only closes the dialog; no message
                            // is shown.
                            progressDialog.dismiss();
                        }
                    });
                }
                else if (imageList.size()==2)
                {
                    //image 1 large
                    File mFileBig1 = new File(decodeFile(imageList.get(0),mBigImageWidth,mBigImageHeight,"1"));
                    // Same per-image steps as the single-image branch, repeated for indexes 0 and
                    // 1. Each image and size keeps its own decodeFile tag.
                    RequestBody requestFileBigImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig1);
                    MultipartBody.Part bigFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileBig1.getName(), requestFileBigImage1);

                    //image2 large
                    File mFileBig2 = new File(decodeFile(imageList.get(1),mBigImageWidth,mBigImageHeight,"2"));
                    RequestBody requestFileBigImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig2);
                    MultipartBody.Part bigFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileBig2.getName(), requestFileBigImage2);

                    //image 1  small
                    File mFileSmall1 = new File(decodeFile(imageList.get(0),mSmallIamgeWidth,mSmallImaageHeight,"smallimage1"));
                    RequestBody requestFileSmallImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall1);
                    MultipartBody.Part smallFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall1.getName(), requestFileSmallImage1);

                    //image 2 small
                    File mFileSmall2 = new File(decodeFile(imageList.get(1),mSmallIamgeWidth,mSmallImaageHeight,"smallimage2"));
                    RequestBody requestFileSmallImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall2);
                    MultipartBody.Part smallFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall2.getName(), requestFileSmallImage2);



                    //send value to upload
                    Call<DealUploadPayLoadModel> call = dealUploadInterface.uploadImageForTwoImage(product_title, product_description, todi_mullo, ekok_mullo, kmuson_mullo, mCatogoryId, SubCatogoryId, sub_sub_category, image_qty, user_id, category, profile_id, sizes, colors, maximum_quantity, keywords, ajker_deal_chara, stock_quantity, sub_category_id, tags,bigFileToUpload1, bigFileToUpload2, smallFileToUpload1,smallFileToUpload2,product_title_eng);

                    //request to the upload
                    call.enqueue(new Callback<DealUploadPayLoadModel>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {

                            progressDialog.dismiss();
                            //check response
                            if (response.isSuccessful())
                            {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                            }



                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                            progressDialog.dismiss();
                            // Shows the throwable's string form, which includes its class name and
                            // message.
                            Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                        }
                    });
                }
                else if (imageList.size()==3)
                {
                    //image 1
                    File mFileBig1 = new File(decodeFile(imageList.get(0),mBigImageWidth,mBigImageHeight,"1"));
                    RequestBody requestFileBigImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig1);
                    MultipartBody.Part bigFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileBig1.getName(), requestFileBigImage1);

                    //image2
                    File mFileBig2 = new File(decodeFile(imageList.get(1),mBigImageWidth,mBigImageHeight,"2"));
                    RequestBody requestFileBigImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig2);
                    MultipartBody.Part bigFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileBig2.getName(), requestFileBigImage2);

                    //image3
                    File mFileBig3 = new File(decodeFile(imageList.get(2),mBigImageWidth,mBigImageHeight,"3"));
                    RequestBody requestFileBigImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig3);
                    MultipartBody.Part bigFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileBig3.getName(), requestFileBigImage3);

                    //image 1  small
                    File mFileSmall1 = new File(decodeFile(imageList.get(0),mSmallIamgeWidth,mSmallImaageHeight,"smallimage1"));
                    RequestBody requestFileSmallImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall1);
                    MultipartBody.Part smallFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall1.getName(), requestFileSmallImage1);

                    //image 2 small
                    File mFileSmall2 = new File(decodeFile(imageList.get(1),mSmallIamgeWidth,mSmallImaageHeight,"smallimage2"));
                    RequestBody requestFileSmallImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall2);
                    MultipartBody.Part smallFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall2.getName(), requestFileSmallImage2);

                    //image 3 small
                    File mFileSmall3 = new File(decodeFile(imageList.get(2),mSmallIamgeWidth,mSmallImaageHeight,"smallimage3"));
                    RequestBody requestFileSmallImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall3);
                    MultipartBody.Part smallFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall3.getName(), requestFileSmallImage3);






                    //send value to upload
                    Call<DealUploadPayLoadModel> call =dealUploadInterface.uploadImageForThreeImage(product_title,product_description, todi_mullo,ekok_mullo,kmuson_mullo,mCatogoryId,SubCatogoryId,sub_sub_category,image_qty,user_id,category,profile_id,sizes,colors,maximum_quantity,keywords,ajker_deal_chara,stock_quantity,sub_category_id,tags,bigFileToUpload1,bigFileToUpload2,bigFileToUpload3,smallFileToUpload1,smallFileToUpload2,smallFileToUpload3,product_title_eng);

                    //request to the server
                    call.enqueue(new Callback<DealUploadPayLoadModel>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {

                            progressDialog.dismiss();
                            //check response
                            if (response.isSuccessful())
                            {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                            }



                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                            progressDialog.dismiss();
                            // Only the three-image branch guards this toast. An exception thrown
                            // while showing it is printed instead of leaving the callback.
                            try
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }


                        }
                    });
                }
                else if (imageList.size()==4)
                {
                    //image 1
                    File mFileBig1 = new File(decodeFile(imageList.get(0),mBigImageWidth,mBigImageHeight,"1"));
                    RequestBody requestFileBigImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig1);
                    MultipartBody.Part bigFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileBig1.getName(), requestFileBigImage1);

                    //image2
                    File mFileBig2 = new File(decodeFile(imageList.get(1),mBigImageWidth,mBigImageHeight,"2"));
                    RequestBody requestFileBigImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig2);
                    MultipartBody.Part bigFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileBig2.getName(), requestFileBigImage2);

                    //image3
                    File mFileBig3 = new File(decodeFile(imageList.get(2),mBigImageWidth,mBigImageHeight,"3"));
                    RequestBody requestFileBigImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig3);
                    MultipartBody.Part bigFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileBig3.getName(), requestFileBigImage3);

                    //image 4
                    File mFileBig4 = new File(decodeFile(imageList.get(3),mBigImageWidth,mBigImageHeight,"4"));
                    RequestBody requestFileBigImage4 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig4);
                    MultipartBody.Part bigFileToUpload4 = MultipartBody.Part.createFormData("uploaded_file", mFileBig4.getName(), requestFileBigImage4);

                    //------- small images------
                    //image 1  small
                    File mFileSmall1 = new File(decodeFile(imageList.get(0),mSmallIamgeWidth,mSmallImaageHeight,"smallimage1"));
                    RequestBody requestFileSmallImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall1);
                    MultipartBody.Part smallFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall1.getName(), requestFileSmallImage1);

                    //image 2 small
                    File mFileSmall2 = new File(decodeFile(imageList.get(1),mSmallIamgeWidth,mSmallImaageHeight,"smallimage2"));
                    RequestBody requestFileSmallImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall2);
                    MultipartBody.Part smallFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall2.getName(), requestFileSmallImage2);

                    //image 3 small
                    File mFileSmall3 = new File(decodeFile(imageList.get(2),mSmallIamgeWidth,mSmallImaageHeight,"smallimage3"));
                    RequestBody requestFileSmallImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall3);
                    MultipartBody.Part smallFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall3.getName(), requestFileSmallImage3);

                    //image 4 small
                    File mFileSmall4 = new File( decodeFile(imageList.get(3),mSmallIamgeWidth,mSmallImaageHeight,"smallimage4"));
                    RequestBody requestFileSmallImage4 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall4);
                    MultipartBody.Part  smallFileToUpload4 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall4.getName(), requestFileSmallImage4);



                    //send value to upload
                    Call<DealUploadPayLoadModel> call =dealUploadInterface.uploadImageForFourImage(product_title,product_description, todi_mullo,ekok_mullo,kmuson_mullo,mCatogoryId,SubCatogoryId,sub_sub_category,image_qty,user_id,category,profile_id,sizes,colors,maximum_quantity,keywords,ajker_deal_chara,stock_quantity,sub_category_id,tags,bigFileToUpload1,bigFileToUpload2,bigFileToUpload3,bigFileToUpload4,smallFileToUpload1,smallFileToUpload2,smallFileToUpload3,smallFileToUpload4,product_title_eng);

                    //request to the server
                    call.enqueue(new Callback<DealUploadPayLoadModel>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {

                            progressDialog.dismiss();
                            //check response
                            if (response.isSuccessful())
                            {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                            }



                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                        }
                    });
                }
                else if (imageList.size()==5)
                {

                    //image 1
                    File mFileBig1 = new File(decodeFile(imageList.get(0),mBigImageWidth,mBigImageHeight,"1"));
                    RequestBody requestFileBigImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig1);
                    MultipartBody.Part bigFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileBig1.getName(), requestFileBigImage1);

                    //image2
                    File mFileBig2 = new File(decodeFile(imageList.get(1),mBigImageWidth,mBigImageHeight,"2"));
                    RequestBody requestFileBigImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig2);
                    MultipartBody.Part bigFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileBig2.getName(), requestFileBigImage2);

                    //image3
                    File mFileBig3 = new File(decodeFile(imageList.get(2),mBigImageWidth,mBigImageHeight,"3"));
                    RequestBody requestFileBigImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig3);
                    MultipartBody.Part bigFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileBig3.getName(), requestFileBigImage3);

                    //image 4
                    File mFileBig4 = new File(decodeFile(imageList.get(3),mBigImageWidth,mBigImageHeight,"4"));
                    RequestBody requestFileBigImage4 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig4);
                    MultipartBody.Part bigFileToUpload4 = MultipartBody.Part.createFormData("uploaded_file", mFileBig4.getName(), requestFileBigImage4);

                    //image 5
                    File mFileBig5 = new File(decodeFile(imageList.get(4),mBigImageWidth,mBigImageHeight,"5"));
                    RequestBody requestFileBigImage5 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileBig5);
                    MultipartBody.Part bigFileToUpload5 = MultipartBody.Part.createFormData("uploaded_file", mFileBig5.getName(), requestFileBigImage5);

                    //------- small images------
                    //image 1  small
                    File mFileSmall1 = new File(decodeFile(imageList.get(0),mSmallIamgeWidth,mSmallImaageHeight,"smallimage1"));
                    RequestBody requestFileSmallImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall1);
                    MultipartBody.Part smallFileToUpload1 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall1.getName(), requestFileSmallImage1);

                    //image 2 small
                    File mFileSmall2 = new File(decodeFile(imageList.get(1),mSmallIamgeWidth,mSmallImaageHeight,"smallimage2"));
                    RequestBody requestFileSmallImage2 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall2);
                    MultipartBody.Part smallFileToUpload2 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall2.getName(), requestFileSmallImage2);

                    //image 3 small
                    File mFileSmall3 = new File(decodeFile(imageList.get(2),mSmallIamgeWidth,mSmallImaageHeight,"smallimage3"));
                    RequestBody requestFileSmallImage3 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall3);
                    MultipartBody.Part smallFileToUpload3 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall3.getName(), requestFileSmallImage3);

                    //image 4 small
                    File mFileSmall4 = new File( decodeFile(imageList.get(3),mSmallIamgeWidth,mSmallImaageHeight,"smallimage4"));
                    RequestBody requestFileSmallImage4 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall4);
                    MultipartBody.Part  smallFileToUpload4 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall4.getName(), requestFileSmallImage4);

                    //image 5 small
                    File mFileSmall5 = new File(decodeFile(imageList.get(4),mSmallIamgeWidth,mSmallImaageHeight,"smallimage5"));
                    RequestBody requestFileSmallImage5 = RequestBody.create(MediaType.parse("multipart/form-data"), mFileSmall5);
                    MultipartBody.Part smallFileToUpload5 = MultipartBody.Part.createFormData("uploaded_file", mFileSmall5.getName(), requestFileSmallImage5);


                    //send value to upload
                    Call<DealUploadPayLoadModel> call =dealUploadInterface.uploadImageForFiveImage(product_title,product_description, todi_mullo,ekok_mullo,kmuson_mullo,mCatogoryId,SubCatogoryId,sub_sub_category,image_qty,user_id,category,profile_id,sizes,colors,maximum_quantity,keywords,ajker_deal_chara,stock_quantity,sub_category_id,tags,bigFileToUpload1,bigFileToUpload2,bigFileToUpload3,bigFileToUpload4,bigFileToUpload5,smallFileToUpload1,smallFileToUpload2,smallFileToUpload3,smallFileToUpload4,smallFileToUpload5,product_title_eng);

                    //request to the server
                    call.enqueue(new Callback<DealUploadPayLoadModel>() {
                        @Override
                        public void onResponse(Call<DealUploadPayLoadModel> call, Response<DealUploadPayLoadModel> response) {

                            progressDialog.dismiss();
                            //check response
                            if (response.isSuccessful())
                            {
                                Toast.makeText(getApplicationContext(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                            }



                        }

                        @Override
                        public void onFailure(Call<DealUploadPayLoadModel> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                        }
                    });
                }
                // enqueue only schedules the call, so reset() runs as soon as the request is
                // queued, before any callback. The text parts were already built from the fields
                // above, so clearing the fields here does not change the text that is sent.
                reset();
    }


}
