/*
 * Loads one order's details from the main API by coupon and merchant id, shows them on screen, and
 * keeps the barcode text and stamp location for later steps. The print button checks the storage
 * permission, writes a PDF receipt to external storage and opens it in a PDF viewer. The update
 * button gets its listener only after a successful details response. It then sends either a
 * barcode request or a delivery-info request through the bridge client, and on success hides
 * itself and shows a returned QR image. The printed images depend on fields that only that
 * response fills, so print output differs before and after it arrives.
 */
package com.belrirex.app.ajkerdealseller.courier_info;

import android.Manifest;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.BridgeRetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.SendCourierApiInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CreateBarCodeForPaperFlyModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CreateDelivaryInfoModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantIndividualOrderDetailsModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.CreateDelivaryInfoRequestBody;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CourierInfoActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * These views are filled once from the order-details response; createPdf does not read them
     * back, since the receipt holds only fixed title text and the two images.
     */
    private TextView dateTv,timeTv,cutomerNameTv,customerAddTv,customerNumberTv,courierNameTv,courierNumberTv,productNameTv,
            productBcTv,productQtnTv,productPriceTv,productDcTv,producttotalPriceTv;
    private ImageView barcodeImage,paidImage;

    /**
     * Built from RetrofitClient and used only for the order-details call; the two update calls go
     * through bRetrofit instead.
     */
    private Retrofit retrofit;
    private SendCourierApiInterface sendCourierApiInterface;

    /**
     * Reassigned by both createBarCodeForPaperFly and upDateCourierInfo, each time from bRetrofit,
     * so it holds the interface of the latest update call.
     */
    private SendCourierApiInterface sendCourierApiInterfacePaperfly;

    private Retrofit bRetrofit;

    private Button printbtn;

    /**
     * couponId is set in onCreate and read later by createBarCodeForPaperFly; the request body in
     * getCourierInfoData takes that method's merchantId parameter, not this field.
     */
    int merchantId,couponId;

    /**
     * Set in createPdf from the bundled font; if loading throws an IOException it keeps whatever
     * value it had before.
     */
    private BaseFont urName;

    /**
     * Written both by StringToBitMap and by createPdf, which stores StringToBitMap's return value
     * here.
     */
    Bitmap bitmap;
    private ImageView QrcodeImage;

    private static OutputStream btoutputstream;
    private static BluetoothSocket btsocket;
    private ProgressBar updateProgress;
    private LinearLayout updateLayout;
    private Button updateBtn;

    private static final String TAG = "PdfCreator";

    /**
     * Passed with each storage request and matched in onRequestPermissionsResult to tell this
     * request's result from others.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 111;

    /**
     * paidStampUrl is an image location read by Image.getInstance(String). barCode2 is the coupon
     * barcode as base64 text. Both are set only by the order-details response, so a print before
     * that response arrived (or when it failed) has neither stamp nor barcode.
     */
    private String paidStampUrl,barCode2;
    /**
     * Assigned in createPdf and read by previewPdf, so previewPdf only works after createPdf has
     * set it.
     */
    private File pdfFile;

    
    /**
     * Holds the body built by the latest non-barcode update click and is passed on to
     * upDateCourierInfo.
     */
    private CreateDelivaryInfoRequestBody createDelivaryInfoRequestBody;
    byte FONT_TYPE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier_info);


        // The toolbar must become the support action bar first, otherwise getSupportActionBar
        // below would have nothing to return.
        toolbar = (Toolbar) findViewById(R.id.toolbarForCourierInfo);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setDisplayShowTitleEnabled(false);

        updateProgress = (ProgressBar)findViewById(R.id.updateProgress);
        updateLayout = (LinearLayout)findViewById(R.id.updateLayout);


        dateTv = (TextView)findViewById(R.id.dateTv);
        timeTv = (TextView)findViewById(R.id.timeTv);
        cutomerNameTv = (TextView)findViewById(R.id.cutomerNameTv);
        customerAddTv = (TextView)findViewById(R.id.customerAddTv);
        customerNumberTv = (TextView)findViewById(R.id.customerNumberTv);

        courierNameTv = (TextView)findViewById(R.id.courierNameTv);
        courierNumberTv = (TextView)findViewById(R.id.courierNumberTv);

        productNameTv = (TextView)findViewById(R.id.productNameTv);
        productBcTv = (TextView)findViewById(R.id.productBcTv);
        productQtnTv = (TextView)findViewById(R.id.productQtnTv);
        productPriceTv = (TextView)findViewById(R.id.productPriceTv);
        productDcTv = (TextView)findViewById(R.id.productDcTv);
        producttotalPriceTv = (TextView)findViewById(R.id.producttotalPriceTv);

        printbtn = (Button)findViewById(R.id.printBtn);
        updateBtn = (Button)findViewById(R.id.updateBtn);

        barcodeImage = (ImageView)findViewById(R.id.barcodeImage);
        QrcodeImage = (ImageView)findViewById(R.id.QrcodeImage);

        paidImage = (ImageView)findViewById(R.id.paidImage);


        retrofit = RetrofitClient.getInstance(getApplicationContext());
        bRetrofit = BridgeRetrofitClient.getInstance(getApplicationContext());

        // A missing extra gives 0; the id is kept in the field because the barcode request reads
        // it later, long after onCreate.
        couponId = getIntent().getIntExtra("couponId",0);

        // enqueue returns at once, so the screen is shown empty and the print button is live
        // before any data arrives.
        getCourierInfoData(couponId,getIntent().getIntExtra("merchantId",0));


        printbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure while writing the PDF is only printed to the log; the user gets no
                // message and no preview opens.
                try {
                    createPdfWrapper();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * With the permission already granted this goes straight to createPdf. On API 23 and up it
     * asks the user first, and the grant comes back through onRequestPermissionsResult, which
     * calls this method again. Below API 23 without the permission it returns and does nothing.
     */
    private void createPdfWrapper() throws FileNotFoundException,
            DocumentException {

        int hasWriteExternalStoragePermission = ActivityCompat
                .checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                // When the platform reports no rationale is needed, a dialog is shown first and
                // its OK button makes the request. Otherwise the request is made directly below.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    showMessageOKCancel("You need to allow access to Storage",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                REQUEST_CODE_ASK_PERMISSIONS);
                                    }
                                }
                            });
                    // Returning here keeps the direct request below from also firing while the
                    // dialog is open.
                    return;
                }
                requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_PERMISSIONS);
            }
            // Nothing is printed on this pass; printing resumes only through the permission
            // callback.
            return;
        }

        else {
            createPdf();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // On a grant the wrapper runs again, so the permission check now passes and
                // createPdf runs.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    try {
                        createPdfWrapper();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (DocumentException e) {
                        e.printStackTrace();
                    }
                }
                else {

                    Toast.makeText(this, "WRITE_EXTERNAL Permission Denied",
                            Toast.LENGTH_SHORT).show();

                    // On denial, after the toast, this opens a store listing through ACTION_VIEW
                    // on a fixed web address.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.pdfviewer")));
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Cancel has a null listener, so it only dismisses the dialog and no permission request is
     * made.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(CourierInfoActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }



    private void createPdf() throws FileNotFoundException, DocumentException {

        // permitAll lets the file writes below, and Image.getInstance fetching the stamp over the
        // network, run on the main thread without StrictMode stopping them. The policy stays set
        // for this thread after the method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Document document = new Document();
        // mkdir creates only the last folder level, and its result is not checked; if the folder
        // still is not there, the FileOutputStream below throws FileNotFoundException.
        File docsFolder = new File(Environment.getExternalStorageDirectory() + "/Documents");
        if (!docsFolder.exists()) {
            docsFolder.mkdir();
            Log.i(TAG, "Created a new directory for PDF");
        }
        // The name is fixed, so each print overwrites the previous receipt.
        pdfFile = new File(docsFolder.getAbsolutePath(), "HelloSeller.pdf");
        OutputStream output = new FileOutputStream(pdfFile);
        // The writer must be attached before open, or the content added later would not be written
        // to the stream.
        PdfWriter.getInstance(document, output);
        document.open();
        // new Document() already uses A4, so the page is A4 either way.
        document.setPageSize(PageSize.A4);

        document.addCreationDate();

        BaseColor mColorAccent = new BaseColor(0, 153, 204, 255);


        try {
            urName= BaseFont.createFont ("assets/fonts/brandon_medium.otf", "UTF-8", BaseFont.EMBEDDED);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LineSeparator lineSeparator = new LineSeparator();
        lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));

        // The 36-point title and the 27-point subtitle below are both centred and use urName.
        Font mOrderDetailsTitleFont = new Font(urName, 36.0f, Font.NORMAL, BaseColor.BLACK);
        Chunk mOrderDetailsTitleChunk = new Chunk("Sample Traders Ltd", mOrderDetailsTitleFont);
        Paragraph mOrderDetailsTitleParagraph = new Paragraph(mOrderDetailsTitleChunk);
        mOrderDetailsTitleParagraph.setAlignment(Element.ALIGN_CENTER);
        document.add(mOrderDetailsTitleParagraph);


        Font mCustomerInfoTitleFont = new Font(urName, 27.0f, Font.NORMAL, BaseColor.BLACK);
        Chunk mCustomerInfoTitleChunk = new Chunk("Invoice / Money Receipt", mCustomerInfoTitleFont);
        Paragraph mCustomerInfoTitleParagraph = new Paragraph(mCustomerInfoTitleChunk);
        mCustomerInfoTitleParagraph.setAlignment(Element.ALIGN_CENTER);
        document.add(mCustomerInfoTitleParagraph);

        Image imgSoc = null;
        try {
            imgSoc = Image.getInstance(paidStampUrl);
            // scaleToFit keeps the aspect ratio inside a 300 by 150 point box: a 600 by 200 image
            // becomes 300 by 100.
            imgSoc.scaleToFit(300f,150f);

        } catch (IOException | NullPointerException e) {
            Log.e("setImage",e.toString());
        }
        Log.e("setImageCheck",String.valueOf(paidStampUrl));
        // Without the stamp (its host unreachable, or no stamp location yet, which Image.getInstance
        // rejects with a NullPointerException) the receipt is printed without it.
        if (imgSoc != null) {
            document.add(imgSoc);
        }

        Log.e("setImageCheck",String.valueOf(barCode2));
        // Taking the return value leaves bitmap null when the decode fails, so an earlier print's
        // barcode is not reused. This call must come before compress.
        bitmap = StringToBitMap(barCode2);



        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // iText's Image needs encoded image bytes, not an Android Bitmap, so the bitmap is
        // re-encoded. PNG is lossless, so Android ignores the quality value of 100. Without a bitmap
        // the stream stays empty, Image.getInstance rejects it with an IOException and the receipt
        // is printed without the barcode.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        byte[] byteArray = stream.toByteArray();

        // imgSoc is reset so that, if the barcode cannot be built, the stamp image is not added a
        // second time below.
        imgSoc = null;
        try {
            imgSoc = Image.getInstance(byteArray);
            // This box is square, so a 400 by 100 barcode becomes 300 by 75 points.
            imgSoc.scaleToFit(300f, 300f);
        } catch (BadElementException e) {
            Log.e("setImage",e.toString());
        } catch (IOException e) {
            Log.e("setImage",e.toString());
        }

        if (imgSoc != null) {
            document.add(imgSoc);
        }



        // Closing finishes the PDF and closes the writer's stream. It must come before previewPdf,
        // or the viewer would read an incomplete file.
        document.close();

        previewPdf();

    }

    /**
     * Drops everything up to and including the first comma, so a data URI such as
     * "data:image/png;base64,payload" leaves just the payload. When there is no comma, indexOf
     * gives -1, plus 1 is 0, and the whole string is decoded. Besides returning the bitmap, this
     * also assigns the field.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            // The full encoded text is written to the error log on each call.
            Log.e("setImageBit",String.valueOf(encodedString));

            byte[] encodeByte = Base64.decode(encodedString.substring(encodedString.indexOf(",")  + 1).getBytes(),Base64.NO_WRAP);
            // decodeByteArray returns null for bytes that are not an image, so the field becomes
            // null. If Base64.decode throws (or the text is null), the catch returns null, which
            // createPdf stores in the field.
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            Log.e("setImageBit","acheck "+String.valueOf(encodeByte.length));

            return bitmap;
        } catch (Exception e) {
            // Any exception, including a null string at substring, ends here with null and no log
            // entry.
            e.getMessage();
            return null;
        }
    }

    /**
     * Checks whether any installed activity handles the PDF type before launching. Without a
     * viewer, startActivity would have no target, so a toast is shown instead.
     */
    private void previewPdf() {

        PackageManager packageManager = getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setType("application/pdf");
        List list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // pdfFile must lie under a path configured for this FileProvider authority, or
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(
                    this,
                    getString(R.string.file_provider_authority),
                    pdfFile
            );
            intent.setDataAndType(uri, "application/pdf");
            // The read grant lets the viewer open the content URI without holding the storage
            // permission itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

        } else {
            Toast.makeText(this, "Download a PDF Viewer to see the generated PDF", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Retrofit on Android delivers these callbacks on the main thread, which is why onResponse
     * updates views directly.
     */
    private void getCourierInfoData(final int couponId, int merchantId) {


        sendCourierApiInterface = retrofit.create(SendCourierApiInterface.class);

        sendCourierApiInterface.getMerchantIndividualOrderDetailsModel(couponId,merchantId).enqueue(new Callback<MerchantIndividualOrderDetailsModel>() {
            @Override
            public void onResponse(Call<MerchantIndividualOrderDetailsModel> call, final Response<MerchantIndividualOrderDetailsModel> response) {

                // A non-success code or an empty body leaves every view blank, and the update
                // button never gets a listener. A network failure goes to onFailure, which does
                // nothing.
                if (response.isSuccessful() && response.body() != null ){

                    try {

                        // The barcode text is stored before the Glide call, so a failing load into
                        // barcodeImage does not stop printing from using it.
                        barCode2 = response.body().getCouponBarCode();


                        Glide.with(getApplicationContext()).load(response.body().getCouponBarCode())
                                .into(barcodeImage);  

                    }catch (Exception e){
                        e.printStackTrace();
                    }



                    dateTv.setText(response.body().getRecentDateTime());
                    timeTv.setText(response.body().getRecentTime());

                    cutomerNameTv.setText(response.body().getCName());
                    customerAddTv.setText(response.body().getCustomerBillingAddress());
                    customerNumberTv.setText(response.body().getCustomerMobile());

                    courierNameTv.setText(response.body().getCourierName());
                    courierNumberTv.setText(response.body().getCourierNumber());

                    productNameTv.setText(response.body().getDealTitle());
                    // The coupon id shown here is the one passed to this method, not a value from
                    // the response.
                    productBcTv.setText(DigitConverter.toBanglaDigit(String.valueOf(couponId)));

                    productPriceTv.setText(DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(response.body().getCouponPrice())));
                    productQtnTv.setText(DigitConverter.toBanglaDigit(String.valueOf(response.body().getCouponQtn())));
                    productDcTv.setText(DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(response.body().getDeliveryCharge())));
                    producttotalPriceTv.setText(DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(response.body().getPaymentAmount())));

                    // This fixed location is what createPdf later loads as the stamp; the same
                    // image is shown in paidImage below.
                    paidStampUrl = "https://images.example/img/paid.png";


                    try {

                        com.bumptech.glide.request.RequestOptions requestOptions = new  com.bumptech.glide.request.RequestOptions()
                                .centerCrop();

                        Glide.with(getApplicationContext()).load("https://images.example/img/paid.png")
                                .apply(requestOptions)
                                .into(paidImage);

                    }catch (Exception e){
                        e.printStackTrace();
                    }




                    // The listener keeps this response and reads its body at click time. Each
                    // successful response replaces the previous listener.
                    updateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("checkooo", "okk gg");

                            updateProgress.setVisibility(View.VISIBLE);
                            // The match is exact and case-sensitive; every other courier name
                            // takes the delivery-info path.
                            if (response.body().getCourierName().equals("paperfly")) {
                                createBarCodeForPaperFly();
                            } else {
                                Log.e("checkooo", "okk");
                                // The arguments are passed by position, so their order must follow
                                // the CreateDelivaryInfoRequestBody constructor. The billing
                                // address appears twice, and merchantId is this method's
                                // parameter.
                                createDelivaryInfoRequestBody = new CreateDelivaryInfoRequestBody(1,
                                        response.body().getCourierName(),
                                        response.body().getCourierId(),
                                        response.body().getCouponId(),
                                        response.body().getCustomerBillingAddress(),
                                        response.body().getCName(),
                                        response.body().getCustomerMobile(),
                                        response.body().getCashToCollect(),
                                        response.body().getPaymentAmount(),
                                        response.body().getThanaId(),
                                        response.body().getDeliveryDist(),
                                        response.body().getThanaName(),
                                        response.body().getDistrictName(),
                                        "","",
                                        response.body().getCustomerId(),
                                        response.body().getCompanyName(),
                                        response.body().getMerchantMobile(),
                                        String.valueOf(merchantId),
                                        response.body().getCustomerBillingAddress());

                                upDateCourierInfo(createDelivaryInfoRequestBody);
                            }



                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<MerchantIndividualOrderDetailsModel> call, Throwable t) {

            }
        });


    }

    /**
     * Posts the couponId field through the bridge client with a JSON content type and a fixed
     * credential string. The result is handled like upDateCourierInfo's, except that onFailure
     * here does nothing, so the progress bar stays visible after a network error.
     */
    private void createBarCodeForPaperFly() {
        Log.e("checkooo", "paperfly");

        sendCourierApiInterfacePaperfly = bRetrofit.create(SendCourierApiInterface.class);
        sendCourierApiInterfacePaperfly.getCreateBarCodeForPaperFlyModel("application/json",
                "YOUR_BRIDGE_PASSWORD",couponId).enqueue(new Callback<CreateBarCodeForPaperFlyModel>() {
            @Override
            public void onResponse(Call<CreateBarCodeForPaperFlyModel> call, Response<CreateBarCodeForPaperFlyModel> response) {

                if (response.isSuccessful() && response.body() != null ){
                    Log.e("checkooo", response.body().toString());

                    // On success the update button is hidden, so the request cannot be sent twice
                    // from this screen, and the layout holding the QR image is shown.
                    updateProgress.setVisibility(View.GONE);
                    updateBtn.setVisibility(View.GONE);
                    updateLayout.setVisibility(View.VISIBLE);


                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    try {
                        // The returned base64 string is handed to Glide as the load source for the
                        // QR view; a thrown exception is only printed.
                        Glide.with(getApplicationContext()).load(response.body().getBase64string())
                                .into(QrcodeImage);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else {
                    Log.e("checkooo", response.message());
                    // On an error code only the progress bar is hidden, so the button stays for
                    // another try.
                    updateProgress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<CreateBarCodeForPaperFlyModel> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the given body through the bridge client with the same headers as the barcode request.
     * On success the button is hidden and the returned QR image is shown. On an error code or a
     * network failure it only hides the progress bar, leaving the button for a retry.
     */
    private void upDateCourierInfo(CreateDelivaryInfoRequestBody createDelivaryInfoRequestBody) {


        Log.e("checkooo", createDelivaryInfoRequestBody.toString());
        // Rebuilt from bRetrofit on each call, like the barcode path, and stored in the same
        // shared field.
        sendCourierApiInterfacePaperfly = bRetrofit.create(SendCourierApiInterface.class);

        Log.e("checkooo", "1");
        sendCourierApiInterfacePaperfly.getCreateDelivaryInfoModel("application/json",
                "YOUR_BRIDGE_PASSWORD",createDelivaryInfoRequestBody).enqueue(new Callback<CreateDelivaryInfoModel>() {
            @Override
            public void onResponse(Call<CreateDelivaryInfoModel> call, Response<CreateDelivaryInfoModel> response) {

                Log.e("checkooo", "2");

                if (response.isSuccessful() && response.body() != null ){
                    Log.e("checkooo", response.body().toString());

                    updateProgress.setVisibility(View.GONE);
                    updateBtn.setVisibility(View.GONE);
                    updateLayout.setVisibility(View.VISIBLE);

                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    try {
                        Glide.with(getApplicationContext()).load(response.body().getBase64STring())
                                .into(QrcodeImage);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else {
                    Log.e("checkooo", response.message());
                    updateProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CreateDelivaryInfoModel> call, Throwable t) {
                // Unlike the barcode request, a network failure here is logged and the progress
                // bar is cleared.
                Log.e("checkooo", t.toString());
                updateProgress.setVisibility(View.GONE);
            }
        });
    }
}
