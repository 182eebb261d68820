package com.belrirex.app.ajkerdealseller.deal_upload.dialog_retrive_deal;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealUploadInterfaceAdm;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealInfo;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModelNew;
import com.belrirex.app.ajkerdealseller.database.model.RealmImageList;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.database.model.SizeRealmlist;
import com.belrirex.app.ajkerdealseller.deal_upload.RetriveUploadedDeal;
import com.belrirex.app.ajkerdealseller.deal_upload.ScalingUtilities;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Dialog with the actions for one locally saved deal: edit, copy, delete, or upload it ("live").
 * The deal is found by its saved id in Realm. The list position is only passed on to the edit
 * page.
 */
public class Fragment_dialog_retrive_actions extends DialogFragment {
    public static final String TAG = "Fragment_dialog_retrive_actions";

    RecyclerView mRecyclerViewColor;


    private DealUploadInterfaceAdm dealUploadInterface;
    private Retrofit retrofit;
    private DealInfo dealInfo;
    List<RealmImageList> mImageList;
    List<String> mImageListString;
    List<SizeRealmlist> mSizeRealmlists;
    private List<Sizes> sizesList;

    Realm realmDatabase;
    RecyclerView recyclerView;
    TextView textView;

    /**
     * position is the row in the saved-deal list. datbaseUniqueId is matched against
     * SaveUploadDeal.id for delete and upload.
     */
    int position, datbaseUniqueId;
    Button  retrive_deal_copy,  retrive_deal_delete, retrive_deal_edit, retrive_deal_live;

    /**
     * Sets only the position and id. Delete and live also use realmDatabase, recyclerView and
     * textView, which this factory leaves null.
     */
    public static Fragment_dialog_retrive_actions newInstance( int position, int datbaseUniqueId) {
        Fragment_dialog_retrive_actions f = new Fragment_dialog_retrive_actions();
        f.position=position;

        f.datbaseUniqueId=datbaseUniqueId;
        return f;
    }
    /**
     * Full factory. The dialog keeps these references so that after a delete or a successful
     * upload it can remove the Realm row and refresh the caller's list and text view.
     */
    public static Fragment_dialog_retrive_actions newInstance(TextView textView, RecyclerView recyclerView,  Realm realmDatabase,  int position, int dateBaseId) {
        Fragment_dialog_retrive_actions f = new Fragment_dialog_retrive_actions();
        f.position=position;
        f.datbaseUniqueId=dateBaseId;
        f.realmDatabase=realmDatabase;
        f.recyclerView=recyclerView;
        f.textView=textView;
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();// Get the layout inflater
        View v = inflater.inflate(R.layout.dialog_retrive_actions, null);

        retrive_deal_edit=(Button)v.findViewById(R.id.retrive_deal_edit);
        retrive_deal_delete=(Button)v.findViewById(R.id.retrive_deal_delete);
        retrive_deal_copy=(Button)v.findViewById(R.id.retrive_deal_copy);
        retrive_deal_live=(Button)v.findViewById(R.id.retrive_deal_live);

        mImageList = new ArrayList<>();
        mSizeRealmlists=new ArrayList<>();
        sizesList=new ArrayList<>();


        retrive_deal_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit and copy open the same page and differ only in the last argument: edit
                // passes 2, copy passes 1.
                RetriveUploadedDeal.goToEditPage(view, position, datbaseUniqueId,2);
                dismiss();
            }
        });

        retrive_deal_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RetriveUploadedDeal.goToEditPage(view, position, datbaseUniqueId,1);
                dismiss();
            }
        });

        // Asks for confirmation before deleting. Choosing "no" does nothing.
        retrive_deal_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                new AlertDialog.Builder(view.getContext())
                        .setMessage("আপনি কি ডিলটি ডিলিট করতে চান ?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int whichButton)
                            {
                                // A Realm write has to run inside a transaction.
                                // executeTransaction commits when execute returns and cancels the
                                // transaction if it throws.
                                realmDatabase.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Removes every saved deal with this id, so the delete
                                        // still works if no row or more than one row matches.
                                        realm.where(SaveUploadDeal.class).equalTo("id", datbaseUniqueId).findAll().deleteAllFromRealm();
                                    }
                                });
                                Toast.makeText(getActivity(), "ডিলটি ডিলিট করা হয়েছে", Toast.LENGTH_SHORT).show();
                                // Rebuilds the list from the database after the delete, so the
                                // removed row disappears from the screen.
                                new RetriveUploadedDeal().nextRecylerViewUpdate(realmDatabase,recyclerView,textView);
                                dismiss();
                            }})
                        .setNegativeButton("না ", null).show();
            }
        });

        retrive_deal_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("cccccc",String.valueOf(datbaseUniqueId));

                // A negative id skips the upload and leaves the dialog open.
                if(datbaseUniqueId>=0){
                    realmDatabase.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Walks all saved deals and uploads each one whose id matches. The
                            // upload itself is asynchronous, so the transaction ends before any
                            // response arrives.
                            RealmResults<SaveUploadDeal> files = realmDatabase.where(SaveUploadDeal.class).findAll();
                            for (SaveUploadDeal file : files) {
                                if(datbaseUniqueId==file.getId()){
                                    Log.i("eeeeee",String.valueOf(file));
                                    liveProject(file,view);
                                }

                            }

                        }
                    });
                    // Closes the dialog right after the request is queued. Success or failure is
                    // reported later from the Retrofit callback.
                    dismiss();
                }

            }
        });
        builder.setView(v);

        return builder.create();
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

    }


    /**
     * Sends one saved deal to the server. The text fields go in DealInfo, the sizes as a JSON
     * part, and every image in three resized forms. The service method and the part count depend
     * on how many image paths are collected.
     */
    private void liveProject(final SaveUploadDeal saveUploadDeals, final View view) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.deal_upload));
        // The progress dialog is closed in onResponse and in onFailure.
        progressDialog.show();

        // A fresh Retrofit client and service are fetched for every upload, not cached across
        // calls.
        retrofit = RetrofitClient.getInstanceImage(getActivity());
        dealUploadInterface = retrofit.create(DealUploadInterfaceAdm.class);

        // Copies the saved deal's fields into the request model in constructor order: a new deal
        // has no deal id yet. Ids are sent as strings through String.valueOf, so a numeric 0
        // becomes "0", not empty.
        dealInfo=new DealInfo(  saveUploadDeals.getDealTitle(), saveUploadDeals.getBulletDescription(), saveUploadDeals.getRegularPrice(),
                saveUploadDeals.getDealPrice(), "",
                String.valueOf(saveUploadDeals.getCategoryId()),String.valueOf(saveUploadDeals.getSubCategoryId()),
                String.valueOf(saveUploadDeals.getSubSubCategoryId()),String.valueOf(saveUploadDeals.getRealmImageList().size()),
                saveUploadDeals.getCommissionPerCoupon(), String.valueOf(saveUploadDeals.getProfileID()), String.valueOf(saveUploadDeals.getUserId()),
                saveUploadDeals.getProductCode(),saveUploadDeals.getSizes(),saveUploadDeals.getBulletDescriptionEng(),saveUploadDeals.getDealKeywords(),
                saveUploadDeals.getDealQtn(),saveUploadDeals.getIsDealRestricted(),saveUploadDeals.getCommissionPercent(),"4",
                saveUploadDeals.getDealTitleEng(),saveUploadDeals.getBrandId(),saveUploadDeals.getYoutubeEmbeddedCode());
        dealInfo.setProductColor(saveUploadDeals.getProductColor());

        // Rebuilt on each upload. Its size decides which branch below runs.
        mImageListString=new ArrayList<>();
        mImageList.addAll(saveUploadDeals.getRealmImageList());
        Log.i("test", "tt" + mImageList);

        for (int i =0; i<mImageList.size();i++){
            mImageListString.add(mImageList.get(i).getmSingleImageInRealm());
        }

        // Size rows are copied out of Realm into plain Sizes objects so that Gson can serialize
        // them.
        mSizeRealmlists.addAll(saveUploadDeals.getSizeRealmlists());

        for (int i=0;i<mSizeRealmlists.size();i++){

            sizesList.add(new Sizes(
                    mSizeRealmlists.get(i).getDealId(),
                    mSizeRealmlists.get(i).getSize(),
                    mSizeRealmlists.get(i).getChest(),
                    mSizeRealmlists.get(i).getLength(),
                    mSizeRealmlists.get(i).getShoulder(),
                    mSizeRealmlists.get(i).getColler(),
                    mSizeRealmlists.get(i).getSleeve(),
                    mSizeRealmlists.get(i).getDcLength(),
                    mSizeRealmlists.get(i).getDcWidth(),
                    mSizeRealmlists.get(i).getDcHeight(),
                    mSizeRealmlists.get(i).getMeasurementSC(),
                    mSizeRealmlists.get(i).getMeasurementDC()
            ));
        }

        // Serialized as a JSON array and sent as a text/plain part. With no sizes this is "[]".
        String json = new Gson().toJson(sizesList); //java to json
        RequestBody sizesBody = RequestBody.create(MediaType.parse("text/plain"), json);


        Log.i("test", "image: " +mImageListString);

        // Exactly one branch runs, matched to the number of paths (1 to 5). Any other count
        // matches no branch, and no request is sent.
        if (mImageListString.size()==1) {
            // Each source image is written three times, at 1024x910, 360x319 and 90x80. The
            // temporary names match the form part names: "N", "smallimageN" and "miniimageN".
            final File file1 = new File(decodeFile(mImageListString.get(0),1024, 910,"1" ));
            final File smallFile1 = new File(decodeFile(mImageListString.get(0),360, 319,"smallimage1" ));
            final File miniFileFile1 = new File(decodeFile(mImageListString.get(0),90, 80,"miniimage1" ));

            // create RequestBody instance from file
            RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadFile1 = MultipartBody.Part.createFormData("1", file1.getName(), body1);

            RequestBody smallbody1 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile1);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile1 = MultipartBody.Part.createFormData("smallimage1", smallFile1.getName(), smallbody1);

            RequestBody miniFilebody1 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile1);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFile1 = MultipartBody.Part.createFormData("miniimage1", miniFileFile1.getName(), miniFilebody1);

            // The argument order must match the service method: deal info, sizes, then full, small
            // and mini images.
            Call<DealUploadPayLoadModelNew> call3 = dealUploadInterface.uploadImage(dealInfo,sizesBody, uploadFile1,uploadsmallFile1,uploadminiFile1);
            call3.enqueue(new Callback<DealUploadPayLoadModelNew>() {
                @Override
                public void onResponse(@NonNull Call<DealUploadPayLoadModelNew> call, @NonNull Response<DealUploadPayLoadModelNew> response) {
                    progressDialog.dismiss();
                    // Only a 2xx response removes the local copy. On any other status the saved
                    // deal stays, so it can be uploaded again.
                    if (response.isSuccessful()) {
                        // Deletes the managed object the loop passed in. That requires the same
                        // Realm instance to still be open when the response arrives.
                        realmDatabase.beginTransaction();
                        saveUploadDeals.deleteFromRealm();
                        realmDatabase.commitTransaction();
                        new RetriveUploadedDeal().nextRecylerViewUpdate(realmDatabase,recyclerView,textView);
                        Log.e("TAG", "onResponse:ImageUp 1"+String.valueOf(response.body()));
                    } else {
                        Toast.makeText(view.getContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(view.getContext(),String.valueOf(t),Toast.LENGTH_SHORT).show();
                }
            });
        }
        else if (mImageListString.size()==2) {
            // For two or more images, index i in the list is always paired with part suffix i+1
            // across all three sizes.
            final File file1 = new File(decodeFile(mImageListString.get(0),1024, 910,"1" ));
            RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part uploadFile1 = MultipartBody.Part.createFormData("1", file1.getName(), body1);

            final File file2 = new File(decodeFile(mImageListString.get(1),1024, 910,"2" ));
            // create RequestBody instance from file
            RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadFile2 = MultipartBody.Part.createFormData("2", file2.getName(), body2);

            final File smallFile1 = new File(decodeFile(mImageListString.get(0),360, 319,"smallimage1" ));
            RequestBody smallbody1 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile1);
            MultipartBody.Part uploadsmallFile1 = MultipartBody.Part.createFormData("smallimage1", smallFile1.getName(), smallbody1);

            final File smallFile2 = new File(decodeFile(mImageListString.get(1),360, 319,"smallimage2" ));
            // create RequestBody instance from file
            RequestBody smallbody2 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile2 = MultipartBody.Part.createFormData("smallimage2", smallFile2.getName(), smallbody2);

            final File miniFileFile1 = new File(decodeFile(mImageListString.get(0),90, 80,"miniimage1" ));

            // create RequestBody instance from file
            RequestBody miniFilebody1 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile1);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile1 = MultipartBody.Part.createFormData("miniimage1", miniFileFile1.getName(), miniFilebody1);

            final File miniFileFile2 = new File(decodeFile(mImageListString.get(1),90, 80,"miniimage2" ));

            // create RequestBody instance from file
            RequestBody miniFilebody2 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile2 = MultipartBody.Part.createFormData("miniimage2", miniFileFile2.getName(), miniFilebody2);


            // Parts go in the order full 1..N, small 1..N, mini 1..N. Reordering them here without
            // changing the interface mixes up the images on the server.
            Call<DealUploadPayLoadModelNew> call3 = dealUploadInterface.uploadImageForTwoImage(dealInfo,sizesBody, uploadFile1, uploadFile2,uploadsmallFile1, uploadsmallFile2,uploadminiFileFile1,uploadminiFileFile2);
            call3.enqueue(new Callback<DealUploadPayLoadModelNew>() {
                @Override
                public void onResponse(@NonNull Call<DealUploadPayLoadModelNew> call, @NonNull Response<DealUploadPayLoadModelNew> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {

                        realmDatabase.beginTransaction();
                        saveUploadDeals.deleteFromRealm();
                        realmDatabase.commitTransaction();
                        new RetriveUploadedDeal().nextRecylerViewUpdate(realmDatabase,recyclerView,textView);
                        Log.e("TAG", "onResponse:ImageUp 2"+String.valueOf(response.body()));
                    } else {
                        Toast.makeText(view.getContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();

                    }
                }
                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {

                    // Network or conversion failures are only reported in a toast. The local deal
                    // is kept.
                    progressDialog.dismiss();
                    Toast.makeText(view.getContext(),String.valueOf(t),Toast.LENGTH_SHORT).show();
                }
            });


        }else if (mImageListString.size()==3) {

            final File file1 = new File(decodeFile(mImageListString.get(0),1024, 910,"1" ));

            // create RequestBody instance from file
            RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part uploadFile1 = MultipartBody.Part.createFormData("1", file1.getName(), body1);
            Log.e("test","b1"+uploadFile1);

            final File file2 = new File(decodeFile(mImageListString.get(1),1024, 910,"2" ));
            // create RequestBody instance from file
            RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadFile2 = MultipartBody.Part.createFormData("2", file2.getName(), body2);
            Log.e("test","b1"+uploadFile2);


            final File file3 = new File(decodeFile(mImageListString.get(2),1024, 910,"3" ));

            // create RequestBody instance from file
            RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadFile3 = MultipartBody.Part.createFormData("3", file3.getName(), body3);

            final File smallFile1 = new File(decodeFile(mImageListString.get(0),360, 319,"smallimage1" ));
            // create RequestBody instance from file
            RequestBody smallbody1 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile1);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile1 = MultipartBody.Part.createFormData("smallimage1", smallFile1.getName(), smallbody1);

            final File smallFile2 = new File(decodeFile(mImageListString.get(1),360, 319,"smallimage2" ));
            // create RequestBody instance from file
            RequestBody smallbody2 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile2 = MultipartBody.Part.createFormData("smallimage2", smallFile2.getName(), smallbody2);

            final File smallFile3 = new File(decodeFile(mImageListString.get(2),360, 319,"smallimage3" ));
            // create RequestBody instance from file
            RequestBody smallbody3 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile3);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile3 = MultipartBody.Part.createFormData("smallimage3", smallFile3.getName(), smallbody3);

            final File miniFileFile1 = new File(decodeFile(mImageListString.get(0),90, 80,"miniimage1" ));

            // create RequestBody instance from file
            RequestBody miniFilebody1 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile1);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile1 = MultipartBody.Part.createFormData("miniimage1", miniFileFile1.getName(), miniFilebody1);

            final File miniFileFile2 = new File(decodeFile(mImageListString.get(1),90, 80,"miniimage2" ));

            // create RequestBody instance from file
            RequestBody miniFilebody2 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile2 = MultipartBody.Part.createFormData("miniimage2", miniFileFile2.getName(), miniFilebody2);

            final File miniFileFile3 = new File(decodeFile(mImageListString.get(2),90, 80,"miniimage3" ));

            // create RequestBody instance from file
            RequestBody miniFilebody3 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile3);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile3 = MultipartBody.Part.createFormData("miniimage3", miniFileFile3.getName(), miniFilebody3);


            // Three-image request: eleven parameters in the same full, small, mini order.
            Call<DealUploadPayLoadModelNew> call3 = dealUploadInterface.uploadImageForThreeImage(dealInfo,sizesBody, uploadFile1, uploadFile2,uploadFile3,uploadsmallFile1, uploadsmallFile2,uploadsmallFile3,uploadminiFileFile1,uploadminiFileFile2,uploadminiFileFile3);
            call3.enqueue(new Callback<DealUploadPayLoadModelNew>() {
                @Override
                public void onResponse(@NonNull Call<DealUploadPayLoadModelNew> call, @NonNull Response<DealUploadPayLoadModelNew> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {

                        realmDatabase.beginTransaction();
                        saveUploadDeals.deleteFromRealm();
                        realmDatabase.commitTransaction();
                        new RetriveUploadedDeal().nextRecylerViewUpdate(realmDatabase,recyclerView,textView);
                        Log.e("TAG", "onResponse:ImageUp 3"+String.valueOf(response.body()));
                    } else {
                        Toast.makeText(view.getContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();

                    }
                }
                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {

                    progressDialog.dismiss();
                    Toast.makeText(view.getContext(),String.valueOf(t),Toast.LENGTH_SHORT).show();
                }
            });


        }else if (mImageListString.size()==4) {

            final File file1 = new File(decodeFile(mImageListString.get(0),1024, 910,"1" ));

            // create RequestBody instance from file
            RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part uploadFile1 = MultipartBody.Part.createFormData("1", file1.getName(), body1);

            final File file2 = new File(decodeFile(mImageListString.get(1),1024, 910,"2" ));
            // create RequestBody instance from file
            RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadFile2 = MultipartBody.Part.createFormData("2", file2.getName(), body2);

            final File file3 = new File(decodeFile(mImageListString.get(2),1024, 910,"3" ));

            // create RequestBody instance from file
            RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadFile3 = MultipartBody.Part.createFormData("3", file3.getName(), body3);

            final File file4 = new File(decodeFile(mImageListString.get(3),1024, 910,"4" ));

            // create RequestBody instance from file
            RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), file4);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadFile4 = MultipartBody.Part.createFormData("4", file4.getName(), body4);

            final File smallFile1 = new File(decodeFile(mImageListString.get(0),360, 319,"smallimage1" ));
            // create RequestBody instance from file
            RequestBody smallbody1 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile1);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile1 = MultipartBody.Part.createFormData("smallimage1", smallFile1.getName(), smallbody1);

            final File smallFile2 = new File(decodeFile(mImageListString.get(1),360, 319,"smallimage2" ));
            // create RequestBody instance from file
            RequestBody smallbody2 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile2 = MultipartBody.Part.createFormData("smallimage2", smallFile2.getName(), smallbody2);

            final File smallFile3 = new File(decodeFile(mImageListString.get(2),360, 319,"smallimage3" ));
            // create RequestBody instance from file
            RequestBody smallbody3 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile3);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile3 = MultipartBody.Part.createFormData("smallimage3", smallFile3.getName(), smallbody3);

            final File smallFile4 = new File(decodeFile(mImageListString.get(3),360, 319,"smallimage4" ));
            // create RequestBody instance from file
            RequestBody smallbody4 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile4);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile4 = MultipartBody.Part.createFormData("smallimage4", smallFile4.getName(), smallbody4);

            final File miniFileFile1 = new File(decodeFile(mImageListString.get(0),90, 80,"miniimage1" ));

            // create RequestBody instance from file
            RequestBody miniFilebody1 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile1);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile1 = MultipartBody.Part.createFormData("miniimage1", miniFileFile1.getName(), miniFilebody1);

            final File miniFileFile2 = new File(decodeFile(mImageListString.get(1),90, 80,"miniimage2" ));

            // create RequestBody instance from file
            RequestBody miniFilebody2 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile2 = MultipartBody.Part.createFormData("miniimage2", miniFileFile2.getName(), miniFilebody2);

            final File miniFileFile3 = new File(decodeFile(mImageListString.get(2),90, 80,"miniimage3" ));

            // create RequestBody instance from file
            RequestBody miniFilebody3 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile3);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile3 = MultipartBody.Part.createFormData("miniimage3", miniFileFile3.getName(), miniFilebody3);

            final File miniFileFile4 = new File(decodeFile(mImageListString.get(3),90, 80,"miniimage4" ));

            // create RequestBody instance from file
            RequestBody miniFilebody4 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile4);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile4 = MultipartBody.Part.createFormData("miniimage4", miniFileFile4.getName(), miniFilebody4);


            // Four-image request: fourteen parameters in the same order.
            Call<DealUploadPayLoadModelNew> call3 = dealUploadInterface.uploadImageForFourImage(dealInfo,sizesBody, uploadFile1, uploadFile2,uploadFile3,uploadFile4,uploadsmallFile1,
                    uploadsmallFile2,uploadsmallFile3,uploadsmallFile4,uploadminiFileFile1,uploadminiFileFile2,uploadminiFileFile3,uploadminiFileFile4);
            call3.enqueue(new Callback<DealUploadPayLoadModelNew>() {
                @Override
                public void onResponse(@NonNull Call<DealUploadPayLoadModelNew> call, @NonNull Response<DealUploadPayLoadModelNew> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {

                        realmDatabase.beginTransaction();
                        saveUploadDeals.deleteFromRealm();
                        realmDatabase.commitTransaction();
                        new RetriveUploadedDeal().nextRecylerViewUpdate(realmDatabase,recyclerView,textView);


                    } else {
                        Toast.makeText(view.getContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();

                    }
                }
                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {

                    progressDialog.dismiss();
                    Toast.makeText(view.getContext(),String.valueOf(t),Toast.LENGTH_SHORT).show();
                }
            });


        }else if (mImageListString.size()==5) {

            final File file1 = new File(decodeFile(mImageListString.get(0),1024, 910,"1" ));

            // create RequestBody instance from file
            RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part uploadFile1 = MultipartBody.Part.createFormData("1", file1.getName(), body1);

            final File file2 = new File(decodeFile(mImageListString.get(1),1024, 910,"2" ));
            // create RequestBody instance from file
            RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadFile2 = MultipartBody.Part.createFormData("2", file2.getName(), body2);

            final File file3 = new File(decodeFile(mImageListString.get(2),1024, 910,"3" ));

            // create RequestBody instance from file
            RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadFile3 = MultipartBody.Part.createFormData("3", file3.getName(), body3);

            final File file4 = new File(decodeFile(mImageListString.get(3),1024, 910,"4" ));

            // create RequestBody instance from file
            RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), file4);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadFile4 = MultipartBody.Part.createFormData("4", file4.getName(), body4);

            final File file5 = new File(decodeFile(mImageListString.get(4),1024, 910,"5" ));

            // create RequestBody instance from file
            RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), file5);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadFile5 = MultipartBody.Part.createFormData("5", file5.getName(), body5);

            final File smallFile1 = new File(decodeFile(mImageListString.get(0),360, 319,"smallimage1" ));
            // create RequestBody instance from file
            RequestBody smallbody1 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile1);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile1 = MultipartBody.Part.createFormData("smallimage1", smallFile1.getName(), smallbody1);

            final File smallFile2 = new File(decodeFile(mImageListString.get(1),360, 319,"smallimage2" ));
            // create RequestBody instance from file
            RequestBody smallbody2 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile2 = MultipartBody.Part.createFormData("smallimage2", smallFile2.getName(), smallbody2);

            final File smallFile3 = new File(decodeFile(mImageListString.get(2),360, 319,"smallimage3" ));
            // create RequestBody instance from file
            RequestBody smallbody3 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile3);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile3 = MultipartBody.Part.createFormData("smallimage3", smallFile3.getName(), smallbody3);

            final File smallFile4 = new File(decodeFile(mImageListString.get(3),360, 319,"smallimage4" ));
            // create RequestBody instance from file
            RequestBody smallbody4 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile4);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFile4 = MultipartBody.Part.createFormData("smallimage4", smallFile4.getName(), smallbody4);

            final File smallFile5 = new File(decodeFile(mImageListString.get(4),360, 319,"smallimage5" ));
            // create RequestBody instance from file
            RequestBody smallbody5 = RequestBody.create(MediaType.parse("multipart/form-data"), smallFile5);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadsmallFileile5 = MultipartBody.Part.createFormData("smallimage5", smallFile5.getName(), smallbody5);

            final File miniFileFile1 = new File(decodeFile(mImageListString.get(0),90, 80,"miniimage1" ));

            // create RequestBody instance from file
            RequestBody miniFilebody1 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile1);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile1 = MultipartBody.Part.createFormData("miniimage1", miniFileFile1.getName(), miniFilebody1);

            final File miniFileFile2 = new File(decodeFile(mImageListString.get(1),90, 80,"miniimage2" ));

            // create RequestBody instance from file
            RequestBody miniFilebody2 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile2);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile2 = MultipartBody.Part.createFormData("miniimage2", miniFileFile2.getName(), miniFilebody2);

            final File miniFileFile3 = new File(decodeFile(mImageListString.get(2),90, 80,"miniimage3" ));

            // create RequestBody instance from file
            RequestBody miniFilebody3 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile3);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile3 = MultipartBody.Part.createFormData("miniimage3", miniFileFile3.getName(), miniFilebody3);

            final File miniFileFile4 = new File(decodeFile(mImageListString.get(3),90, 80,"miniimage4" ));

            // create RequestBody instance from file
            RequestBody miniFilebody4 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile4);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile4 = MultipartBody.Part.createFormData("miniimage4", miniFileFile4.getName(), miniFilebody4);

            final File miniFileFile5 = new File(decodeFile(mImageListString.get(4),90, 80,"miniimage5" ));

            // create RequestBody instance from file
            RequestBody miniFilebody5 = RequestBody.create(MediaType.parse("multipart/form-data"), miniFileFile5);
            // MultipartBody.Part is used to send also the actual image file name
            MultipartBody.Part uploadminiFileFile5 = MultipartBody.Part.createFormData("miniimage5", miniFileFile5.getName(), miniFilebody5);


            // Five-image request: seventeen parameters. uploadsmallFileile5 carries "smallimage5".
            Call<DealUploadPayLoadModelNew> call3 = dealUploadInterface.uploadImageForFiveImage(dealInfo,sizesBody, uploadFile1, uploadFile2,uploadFile3,uploadFile4,uploadFile5,uploadsmallFile1,
                    uploadsmallFile2,uploadsmallFile3,uploadsmallFile4,uploadsmallFileile5,uploadminiFileFile1,uploadminiFileFile2,uploadminiFileFile3,uploadminiFileFile4,uploadminiFileFile5);
            call3.enqueue(new Callback<DealUploadPayLoadModelNew>() {
                @Override
                public void onResponse(@NonNull Call<DealUploadPayLoadModelNew> call, @NonNull Response<DealUploadPayLoadModelNew> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {

                        realmDatabase.beginTransaction();
                        saveUploadDeals.deleteFromRealm();
                        realmDatabase.commitTransaction();
                        new RetriveUploadedDeal().nextRecylerViewUpdate(realmDatabase,recyclerView,textView);

                    } else {

                        Toast.makeText(view.getContext(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();

                    }
                }
                @Override
                public void onFailure(Call<DealUploadPayLoadModelNew> call, Throwable t) {

                    progressDialog.dismiss();
                    Toast.makeText(view.getContext(),String.valueOf(t),Toast.LENGTH_SHORT).show();
                }
            });


        }

    }

    /**
     * Fits the image at path into DESIREDWIDTH x DESIREDHEIGHT and writes it as a JPEG in
     * TMMFOLDER under temName. It returns the written file's path. If anything fails before that
     * path is set, the original path is returned, so the caller always gets a path.
     */
    private String decodeFile(String path,int DESIREDWIDTH, int DESIREDHEIGHT, String temName) {
        String strMyImagePath = null;
        Bitmap scaledBitmap = null;
        Bitmap unscaledBitmap, bitmap;
        try {
            // Part 1: Decode image
            unscaledBitmap = ScalingUtilities.decodeFile(path, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT);

            // Larger than the box on either side means scale it down.
            if (!(unscaledBitmap.getWidth() <= DESIREDWIDTH && unscaledBitmap.getHeight() <= DESIREDHEIGHT)) {
                // Part 2: Scale image
                scaledBitmap = ScalingUtilities.createScaledBitmap(unscaledBitmap, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT);

                // If one scaling pass still leaves it too big, a second pass is applied to the
                // already scaled bitmap.
                if (!(scaledBitmap.getWidth() <= DESIREDWIDTH && scaledBitmap.getHeight() <= DESIREDHEIGHT)) {
                    bitmap = ScalingUtilities.createScaledBitmap(scaledBitmap, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT);
                } else {
                    DrawCanvas(scaledBitmap, DESIREDWIDTH, DESIREDHEIGHT);
                    bitmap = canvasBitmap;
                }
            } else {
                // Inside the box but smaller on at least one side: it is padded onto a white
                // canvas, so the output is always exactly the box size. Example: 800x910 for a
                // 1024x910 box gets 112 white pixels on the left and on the right.
                if ((unscaledBitmap.getWidth() < DESIREDWIDTH || unscaledBitmap.getHeight() < DESIREDHEIGHT)) {
                    DrawCanvas(unscaledBitmap, DESIREDWIDTH, DESIREDHEIGHT);
                    bitmap = canvasBitmap;
                } else {
                    // A source already exactly at the box size is written unchanged.
                    bitmap = unscaledBitmap;
                }
            }

            // Files go under the external storage root. Writing there needs storage access, and a
            // failure lands in the catch below.
            String extr = Environment.getExternalStorageDirectory().toString();
            File mFolder = new File(extr + "/TMMFOLDER");
            if (!mFolder.exists()) {
                // Only the last folder level is created. The result of mkdir is not checked.
                mFolder.mkdir();
            }
            // The name is fixed per temName, so each upload overwrites the files of the previous
            // one. Another upload that runs before the files are read will replace them.
            String s = temName + ".jpg";
            File f = new File(mFolder.getAbsolutePath(), s);

            // Set only after the write succeeds. A failed write returns the original path.
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(f);
                // JPEG at quality 75. Any alpha channel is dropped, which is why the padding
                // canvas is filled with white and not left transparent.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                fos.flush();
                fos.close();
                strMyImagePath = f.getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Frees the pixel memory once the file is written. The bitmap must not be drawn or
            // compressed after this.
            bitmap.recycle();

        } catch (Throwable e) {
        }
        // Null when decoding, scaling or writing failed before the output path was set.
        if (strMyImagePath == null) {
            return path;
        }
        return strMyImagePath;
    }

    /**
     * Scratch state for DrawCanvas. decodeFile reads canvasBitmap right after calling it, so the
     * field only ever holds the most recent padded bitmap.
     */
    private Bitmap canvasBitmap;
    private int offsetLeft, offsetTop;

    // Centers the bitmap on a white canvas of the desired size
    public Bitmap DrawCanvas(Bitmap uBitmap, int DESIREDWIDTH, int DESIREDHEIGHT) {
        // ARGB_8888 canvas of exactly the box size. It becomes the output image in place of the
        // source.
        canvasBitmap = Bitmap.createBitmap(DESIREDWIDTH, DESIREDHEIGHT, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(canvasBitmap);

        // Offsets centre the source. With a 1024x910 box and a 1000x700 source they are 12 and
        // 105. Integer division drops the odd pixel: 1024-801=223 gives 111, so the extra column
        // ends up on the right.
        offsetLeft = (DESIREDWIDTH - uBitmap.getWidth()) / 2;
        offsetTop = (DESIREDHEIGHT - uBitmap.getHeight()) / 2;

        // White fill first, so the areas the source does not cover stay white after the draw.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(uBitmap, offsetLeft, offsetTop, null);
        return canvasBitmap;
    }
}
