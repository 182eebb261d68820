package com.belrirex.app.ajkerdealseller.deal_upload;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.belrirex.app.ajkerdealseller.deal_upload.Sizes.SizeSelectFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.adapter.DealUploadImageAdapter;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.Fragment_dialog_size_select;
import com.belrirex.app.ajkerdealseller.deal_upload.dimension.DimensionFragment;
import com.belrirex.app.ajkerdealseller.signinsignup.SignInFragment;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class DealUploadActivity extends AppCompatActivity implements
        SizeSelectFragment.OnAddSizeListener,
        DimensionFragment.OnDimensionListener,
        Fragment_dialog_size_select.OnAddOnSize {

    /**
     * These hold the left and top offsets from the most recent DrawCanvas call.
     */
    private int canvasWidth, canvasHeight;
    private static int id;
    /**
     * Holds paths of the chosen images. Whether it is empty decides between the placeholder and
     * the RecyclerView.
     */
    List<String> imageList;

    private Realm mRealmDataBase;
    ProgressDialog progressDialog;
    private String mCurrentPhotoPath;

    private SessionManager mSessionManager;
    private FirebaseDatabase mFirebaseDatabase;

    /**
     * Holds 1-based image slot numbers freed by removing images.
     */
    private List<Integer> positionNumList;

    private Bitmap mImageBitmap;

    /**
     * Fits the image into sWidth x sHeight, pads it to exactly that size, and writes it as JPEG at
     * quality 75 to TmmFolder/uName.jpg. If anything throws before the target file is named, the
     * original path is returned instead. Once it is named, that path is returned even if the write
     * then fails.
     */
    private String decodeFile(String path, int sWidth, int sHeight, String uName) {
        String strMyImagePath = null;
        try {
            // Part 1: Decode image
            Bitmap unscaledBitmap = ScalingUtilities.decodeFile(path, sWidth, sHeight, ScalingUtilities.ScalingLogic.FIT);
            Bitmap scaledBitmap = unscaledBitmap;
            // Scaling runs only when a side exceeds the box. FIT is applied at most three times in
            // total, and the last result is padded regardless of its size.
            if (!(unscaledBitmap.getWidth() <= sWidth && unscaledBitmap.getHeight() <= sHeight)) {
                // Part 2: Scale image
                scaledBitmap = ScalingUtilities.createScaledBitmap(unscaledBitmap, sWidth, sHeight,
                        ScalingUtilities.ScalingLogic.FIT);
                if (!(scaledBitmap.getWidth() <= sWidth && scaledBitmap.getHeight() <= sHeight)) {
                    //size  larger
                    Bitmap scaledBitmap1 = ScalingUtilities.createScaledBitmap(scaledBitmap, sWidth, sHeight, ScalingUtilities.ScalingLogic.FIT);
                    if (!(scaledBitmap1.getWidth() <= sWidth && scaledBitmap1.getHeight() <= sHeight)) {
                        //size larger
                        scaledBitmap = DrawCanvas(ScalingUtilities.createScaledBitmap(scaledBitmap1, sWidth, sHeight, ScalingUtilities.ScalingLogic.FIT), sWidth, sHeight);
                    } else
                        scaledBitmap = DrawCanvas(scaledBitmap1,sWidth,sHeight);

                } else
                    scaledBitmap = DrawCanvas(scaledBitmap,sWidth,sHeight);
            } else if (!(unscaledBitmap.getWidth() >= sWidth && unscaledBitmap.getHeight() >= sHeight)) { // size smaller
                scaledBitmap = DrawCanvas(unscaledBitmap,sWidth,sHeight);
            }

            String extr = Environment.getExternalStorageDirectory().toString();
            File mFolder = new File(extr + "/TmmFolder");

            if (!mFolder.exists()) {
                // mkdir creates only the last folder, so the external storage root has to exist
                // already.
                mFolder.mkdir();
            }
            String s = uName + ".jpg";
            File f = new File(mFolder.getAbsolutePath(), s);
            strMyImagePath = f.getAbsolutePath();
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(f);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {

                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            scaledBitmap.recycle();
        } catch (Throwable e) {
        }

        if (strMyImagePath == null) {
            return path;
        }
        return strMyImagePath;
    }




    private void reset() {
        mProductTitleEditText.setText("");
        mProductQuantityEditText.setText("");
        mTotalProductPriceEditText.setText("");
        mTotalProductPriceComissionEtxt.setText("");
        mProductDescriptionEtext.setText("");
        mColors = "0";
        mSizes = "";
        colorName = "";
        imageDummy.setVisibility(View.VISIBLE);
        recyclerViewImageList.setVisibility(View.GONE);
        imageList.clear();
        mProductTitleEngEt.setText("");
        mProductDesEngEdt.setText("");
        SizeDeal.setText("পণ্যের সাইজ");
        sizesList.clear();
        ColorText.setText("সার্ভিস/পণ্যের রঙ সিলেক্ট করুন");

    }


    ImageView imageDummy;
    RecyclerView recyclerViewImageList;
    DealUploadImageAdapter dealUploadImageAdapter;


    @Override
    protected void onResume() {
        super.onResume();
        // The adapter and click listener are rebuilt on every resume from the current imageList.
        if (imageList.size() > 0) {
            imageDummy.setVisibility(View.GONE);
            Log.d("itemView3-", "" + imageList.toString());
            dealUploadImageAdapter = new DealUploadImageAdapter(imageList);
            recyclerViewImageList.setAdapter(dealUploadImageAdapter);

            recyclerViewImageList.setVisibility(View.VISIBLE);
            dealUploadImageAdapter.setClickListenr(new DealUploadImageAdapter.ClickEventInterface() {
                @Override
                public void clickEventMethod(int position) {
                    try {
                        // Removing the last image rebuilds an empty adapter and brings back the
                        // placeholder.
                        if (imageList.size() == 1) {
                            imageList.clear();
                            dealUploadImageAdapter = new DealUploadImageAdapter(imageList);
                            recyclerViewImageList.setAdapter(dealUploadImageAdapter);
                            recyclerViewImageList.setVisibility(View.GONE);
                            imageDummy.setVisibility(View.VISIBLE);

                        } else {
                            imageList.remove(position);
                            dealUploadImageAdapter.notifyItemRemoved(position);
                            // Rows after the removed one move up by one and are rebound.
                            dealUploadImageAdapter.notifyItemRangeChanged(position, imageList.size());
                            recyclerViewImageList.setAdapter(dealUploadImageAdapter);
                            recyclerViewImageList.setVisibility(View.VISIBLE);

                            // remember the freed image slot, without duplicates
                            if (!imageList.contains("smallimage" + (position + 1))) {
                                // The slot number is 1-based: removing row 0 records slot 1.
                                positionNumList.add(position + 1);
                                // A HashSet keeps no order, so after removing duplicates the slot
                                // numbers are in arbitrary order.
                                Set<Integer> sposition = new HashSet<>();
                                sposition.addAll(positionNumList);
                                positionNumList.clear();
                                positionNumList.addAll(sposition);
                            }

                        }
                    } catch (Exception ex) {
                    }
                }
            });

        } else {
            imageDummy.setVisibility(View.VISIBLE);
        }
    }

    private void callCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // createImageFile runs a second time here, so the camera writes into this
                    // second file and mCurrentPhotoPath, overwritten by that call, points to it;
                    // the file made above is not used again.
                    Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", createImageFile());
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random characters before ".jpg", so two captures in the same second
        // still get distinct files.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // The "file:" prefix lets Uri.parse yield a file URI for getBitmap. onActivityResult
        // strips it again to get a plain path.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();


        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // The full bitmap is decoded before the size check, so it is decoded even for
                // files that are rejected.
                mImageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(mCurrentPhotoPath));
                String fileExt = mCurrentPhotoPath.replace("file:", "");
                File file = new File(fileExt);
                // Integer division rounds down. 2,097,151 bytes is 2047 KB and is accepted, while
                // 2,097,152 bytes is 2048 KB and is rejected.
                long fileSizeInKB = file.length() / 1024;

                if (fileSizeInKB >= 2048) {
                    Toast.makeText(getApplicationContext(), "এই ছবির সাইজ ২ মেগাবাইটের বেশি। অনুগ্রহ করে ২ মেগাবাইটের মধ্যে ছবি আপলোড করুন\n\n" +
                            "ছবি কমপ্রেস করতে compressor.io অথবা tinyjpg.com ব্যবহার করতে পারেন", Toast.LENGTH_LONG).show();
                } else {
                    imageList.add(fileExt);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ///multi picker
        if (requestCode == 178 && resultCode == RESULT_OK) {
            //The array list has the image paths of the selected images
            ArrayList<String> images = data.getStringArrayListExtra("result");

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only bounds are decoded, so no pixel memory is allocated. If decoding fails,
            // outWidth and outHeight are -1 and the image counts as too small.
            options.inJustDecodeBounds = true;
            for (String path : images) {
                BitmapFactory.decodeFile(path, options);
                int width = options.outWidth;
                int height = options.outHeight;
                // Both sides must be at least 600 px. For example, 1200x599 is rejected.
                if (width < 600 || height < 600) {
                    Toast.makeText(DealUploadActivity.this, "সর্বনিম্ন ৬০০X৬০০ ছবি নির্বাচন করুন", Toast.LENGTH_SHORT).show();
                } else {
                    if (path != null) {
                        // Only the extension is checked, case-insensitively. Any other extension
                        // is accepted as it stands.
                        if (path.toLowerCase().endsWith(".png")) {
                            Toast.makeText(DealUploadActivity.this, "jpg ফরমেট ছবি নির্বাচন করুন", Toast.LENGTH_SHORT).show();
                            Timber.d("png image: %s", path);
                        } else {
                            imageList.add(path);
                        }
                    }

                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mRealmDataBase must be open by this point, since close is called on it unconditionally.
        mRealmDataBase.close();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The colour selection is cleared on every pause. These fields are static, so the reset
        // applies to every instance.
        mColors = "0";
        colorName = "";
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }



    }


    /**
     * The listener stays registered and fires on every change to this seller's loginStatus. A
     * stored value of 0 logs the user out and replaces containerHome with the sign-in fragment.
     */
    private void senseLoginData(String mSellerPhone){
        DatabaseReference firebaseRef = mFirebaseDatabase
                .getReference("Belrirex Seller")
                .child("SellerAppFirebaseData")
                .child("SellerLoginLogout")
                .child(mSellerPhone)
                .child("loginStatus");

        firebaseRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // The value is unboxed, so loginStatus has to hold an integer.
                    int isLoggedIn = dataSnapshot.getValue(Integer.class);
                    if (isLoggedIn == 0){
                        try {
                            //logout activity

                            mSessionManager.logOutUser(getApplicationContext());
                            String fragmentSignInTag = SignInFragment.getFragmentTag();
                            SignInFragment fragmentSignIn = SignInFragment.newInstance();
                            FragmentManager mFragSignIn = getSupportFragmentManager();
                            FragmentTransaction mFragSignInTransaction = mFragSignIn.beginTransaction();
                            mFragSignInTransaction.replace(R.id.containerHome, fragmentSignIn, fragmentSignInTag);
                            mFragSignInTransaction.commit();

                        }catch (Exception e){
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Pads the bitmap onto a white sWidth x sHeight canvas, centred. Integer halves put any odd
     * pixel on the right or bottom: 801 wide in a 1000 box gives 99 on the left and 100 on the
     * right. A bitmap larger than the box gets a negative offset and is cropped on both sides.
     */
    public Bitmap DrawCanvas(Bitmap bitmap,int sWidth,int sHeight) {

        Bitmap mTransparentBitmap=Bitmap.createBitmap( sWidth, sHeight, Bitmap.Config.ARGB_8888);
        // get a canvas written to the bitmap
        Canvas  mCanvas=new Canvas(mTransparentBitmap);
        canvasWidth = (sWidth - bitmap.getWidth()) / 2;
        canvasHeight = (sHeight - bitmap.getHeight()) / 2;
        mCanvas.drawColor(Color.WHITE);
        mCanvas.drawBitmap(bitmap, canvasWidth, canvasHeight, null);
        return mTransparentBitmap;
    }

    private List<Sizes> sizesList;

    @Override
    public void onAddSizeListener(List<Sizes> sizeListener, String sizeNumber) {
        if (sizesList.isEmpty()) {
            for (int i = 0; i < sizeListener.size(); i++) {
                sizesList.add(new Sizes(sizeListener.get(i).getDealId(),
                        sizeListener.get(i).getSize(),
                        sizeListener.get(i).getChest(),
                        sizeListener.get(i).getLength(),
                        sizeListener.get(i).getShoulder(),
                        sizeListener.get(i).getColler(),
                        sizeListener.get(i).getSleeve(),
                        sizeListener.get(i).getDcLength(),
                        sizeListener.get(i).getDcWidth(),
                        sizeListener.get(i).getDcHeight(),
                        sizeNumber,
                        null));
            }
        } else {
            sizesList.clear();
            for (int i = 0; i < sizeListener.size(); i++) {
                sizesList.add(new Sizes(sizeListener.get(i).getDealId(),
                        sizeListener.get(i).getSize(),
                        sizeListener.get(i).getChest(),
                        sizeListener.get(i).getLength(),
                        sizeListener.get(i).getShoulder(),
                        sizeListener.get(i).getColler(),
                        sizeListener.get(i).getSleeve(),
                        sizeListener.get(i).getDcLength(),
                        sizeListener.get(i).getDcWidth(),
                        sizeListener.get(i).getDcHeight(),
                        sizeNumber,
                        null));
            }
        }

    }

    @Override
    public void onDimensionListener(List<Sizes> sizeListener, String sizeNumber) {
        if (sizesList.isEmpty()) {
            for (int i = 0; i < sizeListener.size(); i++) {
                sizesList.add(new Sizes(sizeListener.get(i).getDealId(),
                        sizeListener.get(i).getSize(),
                        sizeListener.get(i).getChest(),
                        sizeListener.get(i).getLength(),
                        sizeListener.get(i).getShoulder(),
                        sizeListener.get(i).getColler(),
                        sizeListener.get(i).getSleeve(),
                        sizeListener.get(i).getDcLength(),
                        sizeListener.get(i).getDcWidth(),
                        sizeListener.get(i).getDcHeight(),
                        null,
                        sizeNumber));
            }
        } else {
            sizesList.clear();
            for (int i = 0; i < sizeListener.size(); i++) {
                sizesList.add(new Sizes(sizeListener.get(i).getDealId(),
                        sizeListener.get(i).getSize(),
                        sizeListener.get(i).getChest(),
                        sizeListener.get(i).getLength(),
                        sizeListener.get(i).getShoulder(),
                        sizeListener.get(i).getColler(),
                        sizeListener.get(i).getSleeve(),
                        sizeListener.get(i).getDcLength(),
                        sizeListener.get(i).getDcWidth(),
                        sizeListener.get(i).getDcHeight(),
                        null,
                        sizeNumber));
            }
        }
    }

    public static TextView ColorText;

    @Override
    public void onAddSize(String sizeValue) {
        // An empty string or the literal text "null" leaves the previous mSizes unchanged.
        if (!sizeValue.equals("") && !sizeValue.equals("null")) {
            mSizes = sizeValue;
        }
    }

    private String mSizes;

    /**
     * Being static, this value is shared by every instance of the activity. reset and onPause put
     * it back to "0".
     */
    public static String mColors = "0";


    public static TextView SizeDeal;
    private EditText mProductTitleEditText, mProductQuantityEditText, mTotalProductPriceEditText;
    private EditText mProductDescriptionEtext, mTotalProductPriceComissionEtxt;
    private EditText mProductDesEngEdt, mProductTitleEngEt;


    public static String colorName = "";

}
