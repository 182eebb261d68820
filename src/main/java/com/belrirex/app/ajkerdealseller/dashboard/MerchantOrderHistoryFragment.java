/*
 * Shows a merchant's orders for a date range as a paged list, and can export every order in that
 * range to an .xls sheet. onViewCreated reads the range and status from the arguments and loads
 * the first 20 rows; the scroll listener then calls fetchMerchantProductHistory for further pages
 * of 20, which are appended to the one list the adapter reads. The first response also sets
 * mTotalProduct, which later bounds both paging and the size of the export request. The download
 * menu item works only while the static MerchantDeliveryTrackingFragment.excelSheetStatus is 1,
 * which onCreate sets and onDestroy clears. After the user confirms and storage permission is
 * granted, all rows are fetched in one request, written with Apache POI, and the file's name and
 * path are recorded in Realm.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProfileInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.CustomseDateWiseOrderDetails;
import com.belrirex.app.ajkerdealseller.apiclient.models.MerchantOrderDetailsList;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OrderDetailsRequestBody;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.MerchantProductHistoryAdapter;
import com.belrirex.app.ajkerdealseller.dealsfeed.FExcelFile;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MerchantOrderHistoryFragment extends Fragment {
    /**
     * Argument keys read in onViewCreated; the KEY_OF_TYPE value becomes both the sheet name and
     * the value passed to DataSaveToExcelSheet.createFile.
     */
    public static final String KEY_FROM_DATE = "fromDateKey";
    public static final String KEY_TO_DATE = "toDateKey";
    public static final String KEY_DEAL_ID = "dealIDKey";
    public static final String KEY_COUPON_ID = "couponIDKey";
    public static final String KEY_IS_DONE = "isDoneKey";
    public static final String KEY_OF_TYPE = "isOrderStatusKey";

    private Context mContext;

    private LinearLayoutManager mlayoutManager;
    private MerchantProductHistoryAdapter merchantProductHistoryAdapter;
    /**
     * The same instance is handed to the adapter, appended to by paging and indexed by item
     * clicks, so it must be mutated in place and never reassigned.
     */
    private List<CustomseDateWiseOrderDetails> merchantProductHistoryModelList;

    private TextView totalProducts;
    private RecyclerView merchant_product_history_recycler;
    private ProgressBar progressBarReview, mLoadMoreProgressBar;

    /**
     * Total count reported by the first page; it stays 0 until that response arrives, and it is
     * used as the limit of the export request.
     */
    private int mTotalProduct;

    private Bundle getData;
    private String fromDate, toDate, isDone;
    private int couponID, dealID;

    private FragmentActivity mActivity;

    private MerchantProfileInterface merchantProfileInterface;
    private Retrofit mRetrofit;
    private SessionManager mSessionManager;
    private int mProfileId;

    private final String TAG = "MerchantProductHistory";

    /**
     * Grows by 20 per load-more page and is compared with mTotalProduct to stop paging; the first
     * page of 20 is not counted in it.
     */
    private int firstCall = 0;
    /**
     * Set when a load-more request starts and cleared in both of its callbacks, so fast scrolling
     * cannot queue several requests for the same offset.
     */
    private boolean isLoading = false;
    /**
     * A load starts once the last visible row is within this many rows of the end of the list.
     */
    private int visibleThreshold = 5;
    /**
     * Keeps "AD" only when the fragment has no arguments; with arguments but no KEY_OF_TYPE entry
     * it becomes an empty string.
     */
    private String orderStatusName = "AD";

    /**
     * Must match the check in onRequestPermissionsResult so the export resumes after the
     * permission prompt.
     */
    private final int REQUEST_CODE_PERMISSION_STORAGE = 1751;
    private static String[] PERMISSIONS_REQUIRED = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static MerchantOrderHistoryFragment newInstance(Bundle bundle) {
        MerchantOrderHistoryFragment fragment = new MerchantOrderHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static String getFragmentTag() {
        return MerchantOrderHistoryFragment.class.getName();
    }

    /**
     * The context and activity are cached here because the dialogs, toasts and network callbacks
     * use them later.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_merchant_order_history, container, false);
    }

    /**
     * Installs this layout's toolbar as the host activity's action bar, with the up arrow shown
     * and the title hidden; the cast requires the host to be MainActivity.
     */
    private void initView(View view) {
        if (getActivity() != null) {
            Toolbar toolbar = view.findViewById(R.id.toolbarForProfileInfo);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        totalProducts = view.findViewById(R.id.totalProducts);
        merchant_product_history_recycler = view.findViewById(R.id.merchant_product_history_recycler);
        progressBarReview = view.findViewById(R.id.progressBarReview);
        mLoadMoreProgressBar = view.findViewById(R.id.progress_bar_loadMore);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before getMerchantProductHistory, which uses the recycler view and
        // the progress bar.
        initView(view);

        merchantProductHistoryModelList = new ArrayList<>();

        mSessionManager = new SessionManager(getActivity());
        HashMap<String, Integer> idHashmap = mSessionManager.getMerchantAllKindOfIdsAndDealLimit();
        // The profile id is sent in every order request body built by this fragment.
        mProfileId = idHashmap.get("userProfileId");

        mRetrofit = RetrofitClient.getInstance(getActivity());
        merchantProfileInterface = mRetrofit.create(MerchantProfileInterface.class);

        getData = getArguments();

        if (getData != null) {

            fromDate = getData.getString(KEY_FROM_DATE);
            toDate = getData.getString(KEY_TO_DATE);
            // A missing coupon or deal id becomes 0, and a missing done flag becomes "-1".
            couponID = getData.getInt(KEY_COUPON_ID, 0);
            dealID = getData.getInt(KEY_DEAL_ID, 0);
            isDone = getData.getString(KEY_IS_DONE, "-1");
            dealID = getData.getInt(KEY_DEAL_ID, 0);
            orderStatusName = getData.getString(KEY_OF_TYPE, "");

        }

        // Creates mlayoutManager as well, which the scroll listener below relies on.
        getMerchantProductHistory();

        /*Pagination*/
        //addOnScrollListener here checks whether the RecyclerView is scrolled upward or downward
        merchant_product_history_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolling can trigger a load; upward or zero dy is ignored.
                if (dy > 0) { // check for scroll down
                    int totalItemCount = mlayoutManager.getItemCount();
                    int lastVisibleItem = mlayoutManager.findLastVisibleItemPosition();

                    if (!isLoading) {
                        // Example: with 20 items loaded and row 15 the last visible, 15 + 5 = 20
                        // reaches the count, so the next page is requested at offset 20 with limit
                        // 20.
                        if ((totalItemCount <= ((lastVisibleItem + visibleThreshold))) && (firstCall < mTotalProduct)) {

                            isLoading = true;
                            fetchMerchantProductHistory(merchantProductHistoryModelList.size(), 20, false);
                        }
                    }
                }
            }
        });

    }

    /**
     * Sets up the layout manager, wraps the adapter in a scale-in animation adapter, wires item
     * clicks, and requests the first page with offset 0 and limit 20.
     */
    private void getMerchantProductHistory() {
        mlayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        merchant_product_history_recycler.setLayoutManager(mlayoutManager);

        merchantProductHistoryAdapter = new MerchantProductHistoryAdapter(merchantProductHistoryModelList);

        ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(merchantProductHistoryAdapter);
        merchant_product_history_recycler.setAdapter(scaleInAnimationAdapter);

        merchantProductHistoryAdapter.setOnItemClickListener(new MerchantProductHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // The position is an index into the shared list; the deal id is always sent as 0,
                // so the details screen is keyed by coupon id.
                CustomseDateWiseOrderDetails modelData = merchantProductHistoryModelList.get(position);
                int couponID = modelData.getCouponId();
                int dealID = 0;
                String dealTitle = modelData.getDealTitle();
                String imageLink = modelData.getImageLink();
                goToDealDetails(couponID, dealID, dealTitle, imageLink);
            }
        });

        progressBarReview.setVisibility(View.VISIBLE);

        OrderDetailsRequestBody merchantRequestBody = new OrderDetailsRequestBody(mProfileId,
                fromDate, toDate, isDone
        );

        merchantProfileInterface.getOrderDetailsListMonthYearDescription(0, 20, merchantRequestBody).enqueue(new Callback<MerchantOrderDetailsList>() {
            @Override
            public void onResponse(Call<MerchantOrderDetailsList> call, Response<MerchantOrderDetailsList> response) {
                // The isAdded check stops getString and view updates from running after the
                // fragment has left its activity; the spinner is hidden on every exit path.
                if (!response.isSuccessful() || response.body() == null || !isAdded()) {
                    progressBarReview.setVisibility(View.GONE);
                    return;
                }

                progressBarReview.setVisibility(View.GONE);

                mTotalProduct = response.body().getTotalCount();
                // The count goes through DigitConverter.toBanglaDigit before the label text and
                // the unit suffix are joined to it.
                String totalProductCount = getString(R.string.totalproducts) + " ";
                totalProductCount += DigitConverter.toBanglaDigit(String.valueOf(mTotalProduct)) + " টি";
                totalProducts.setText(totalProductCount);

                // Clearing before adding makes this a replacement rather than an append, so a
                // repeated first load does not duplicate rows.
                merchantProductHistoryModelList.clear();
                merchantProductHistoryModelList.addAll(response.body().getCustomseDateWiseOrderDetails());
                merchantProductHistoryAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<MerchantOrderDetailsList> call, Throwable t) {
                progressBarReview.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Serves two modes: load-more appends a page to the list and shows the small bottom spinner,
     * while export shows a blocking progress dialog and writes the rows to a file without touching
     * the list.
     */
    private void fetchMerchantProductHistory(int offset, int limit, boolean saveToExcel) {

        ProgressDialog pd = new ProgressDialog(mContext);
        if (!saveToExcel) {
            mLoadMoreProgressBar.setVisibility(View.VISIBLE);
        } else {
            pd.setTitle("অনুগ্রহ পূর্বক অপেক্ষা করুন");
            pd.show();
        }

        OrderDetailsRequestBody merchantRequestBody = new OrderDetailsRequestBody(mProfileId,
                fromDate, toDate, isDone
        );

        merchantProfileInterface.getOrderDetailsListMonthYearDescription(offset, limit,
                merchantRequestBody).enqueue(new Callback<MerchantOrderDetailsList>() {
            @Override
            public void onResponse(Call<MerchantOrderDetailsList> call, Response<MerchantOrderDetailsList> response) {

                // Paging state is reset before the success check, so a failed or empty response
                // still lets the next scroll try again.
                if (!saveToExcel) {
                    mLoadMoreProgressBar.setVisibility(View.GONE);
                    isLoading = false;
                }
                if (!response.isSuccessful() || response.body() == null) {
                    pd.dismiss();
                    return;
                }

                if (!saveToExcel) {
                    int curSize = merchantProductHistoryModelList.size();
                    merchantProductHistoryModelList.addAll(response.body().getCustomseDateWiseOrderDetails());
                    // Example: with 20 rows present and 20 received, this notifies an insertion at
                    // position 20 with a count of 20, so only the new rows are animated in.
                    merchantProductHistoryAdapter.notifyItemRangeInserted(curSize, merchantProductHistoryModelList.size() - curSize);
                    // The step is a fixed 20 whatever number of rows came back.
                    firstCall += 20;

                } else {
                    pd.dismiss();
                    // Export rows go straight from the response to the file and never enter the
                    // on-screen list; a false result produces a failure toast.
                    if (!saveExcelFile(mContext, response.body().getCustomseDateWiseOrderDetails())) {
                        Toast.makeText(mContext, "ফাইলটি সেভ করা সম্ভব হয়নি", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<MerchantOrderDetailsList> call, Throwable t) {
                if (!saveToExcel) {
                    mLoadMoreProgressBar.setVisibility(View.GONE);
                    isLoading = false;
                }
                pd.dismiss();
            }
        });
    }

    /**
     * Packs the order's coupon id, title, deal id and image link into arguments for the details
     * fragment.
     */
    private void goToDealDetails(int couponId, int dealId,
                                 String dealTitle, String imageLinkId) {
        // Bundle Data To Send Fragment
        Bundle data = new Bundle();
        data.putInt("couponId", couponId);
        data.putString("dealTitle", dealTitle);
        data.putInt("deadId", dealId);
        data.putString("imageLink", imageLinkId);

        if (mActivity != null) {
            String fragTag = FragmentDetailsOfDeals.getFragmentTag();
            FragmentDetailsOfDeals detailsOfDeals = FragmentDetailsOfDeals.newInstance();
            detailsOfDeals.setArguments(data);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            // Uses add rather than replace, so this list stays underneath, and the back-stack
            // entry makes back return to it.
            transaction.add(R.id.containerHome, detailsOfDeals, fragTag);
            transaction.addToBackStack(fragTag);
            transaction.commit();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // This flag gates the download action in onOptionsItemSelected, and onDestroy resets it to
        // 0.
        MerchantDeliveryTrackingFragment.excelSheetStatus = 1;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        // On this screen the switch item is hidden and the download item is shown.
        MenuItem switchItem = menu.findItem(R.id.myswitch);
        switchItem.setVisible(false);

        MenuItem item = menu.findItem(R.id.downloadSheet);
        item.setVisible(true);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        // The confirmation dialog opens only when the download item is tapped while the shared
        // flag is 1; every other item falls through to the superclass.
        if (id == R.id.downloadSheet && MerchantDeliveryTrackingFragment.excelSheetStatus == 1) {
            // Here download merchant order history as excel sheet
            showAlert();

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation first; on yes, the export starts at once if permission is already
     * held, otherwise it starts from onRequestPermissionsResult after the user grants it.
     */
    private void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("আপনি কি তথ্য গুলো এক্সেল শিট আকারে সেভ করতে চান ?");
        builder.setCancelable(true);

        builder.setNegativeButton(
                "না",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        builder.setPositiveButton(
                "হ্যা",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (isStoragePermissionGranted()) {
                            fetchMerchantProductHistory(0, mTotalProduct, true);
                        }
                    }
                });

        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    /**
     * Builds an HSSF (.xls) workbook: row 0 holds the date range, row 1 the styled column
     * headings, and each order takes one row from index 2, so three orders fill rows 2 to 4. It
     * returns true only after the file has been written.
     */
    private boolean saveExcelFile(Context context, List<CustomseDateWiseOrderDetails> merchantProductHistoryModelList) {

        // check if available and not read only
        if (!DataSaveToExcelSheet.isExternalStorageAvailable() || DataSaveToExcelSheet.isExternalStorageReadOnly()) {
            Log.e("FileUtils", "Storage not available or read only");
            return false;
        }

        // The file is named from orderStatusName, which is also used as the sheet name below.
        File file = DataSaveToExcelSheet.createFile(orderStatusName);

        Workbook wb = new HSSFWorkbook();
        Cell couponId = null;
        Cell productName = null;
        Cell totalAmount = null;
        Cell commission = null;
        Cell merchantAmount = null;
        Cell fromToDateCell = null;

        // centered alignment, fill colour index 50, solid fill pattern
        CellStyle cellStyle = wb.createCellStyle();
        cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        cellStyle.setFillForegroundColor((short) 50);
        cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);

        Sheet sheet = null;
        sheet = wb.createSheet(orderStatusName);

        Row row0 = sheet.createRow(0);
        fromToDateCell = row0.createCell(0);
        // The from and to dates are each formatted by DataSaveToExcelSheet.toFormattedBanglaDate
        // and joined into one label in cell A1.
        fromToDateCell.setCellValue(DataSaveToExcelSheet.toFormattedBanglaDate(fromDate) + " থেকে " + DataSaveToExcelSheet.toFormattedBanglaDate(toDate));

        // Generate column headings
        Row row = sheet.createRow(1);

        couponId = row.createCell(0);
        couponId.setCellValue("কুপন কোড");
        couponId.setCellStyle(cellStyle);

        productName = row.createCell(1);
        productName.setCellValue("ডিলের নাম");
        productName.setCellStyle(cellStyle);

        totalAmount = row.createCell(2);
        totalAmount.setCellValue("বিক্রয় মূল্য");
        totalAmount.setCellStyle(cellStyle);

        commission = row.createCell(3);
        commission.setCellValue("শপমার্টের কমিশন");
        commission.setCellStyle(cellStyle);

        merchantAmount = row.createCell(4);
        merchantAmount.setCellValue("মোট টাকা");
        merchantAmount.setCellStyle(cellStyle);

        // Data rows use their own style, kept apart from the header style.
        CellStyle mCellStyle = wb.createCellStyle();
        mCellStyle.setFillForegroundColor((short) 50);
        mCellStyle.setAlignment(CellStyle.ALIGN_CENTER);

        for (int i = 0; i < merchantProductHistoryModelList.size(); i++) {
            Row mRow = sheet.createRow(i + 2);

            Cell mCouponId = mRow.createCell(0);
            // The coupon id is written as converted text, not as a numeric cell.
            mCouponId.setCellValue(DigitConverter.toBanglaDigit(merchantProductHistoryModelList.get(i).getCouponId()));
            mCouponId.setCellStyle(mCellStyle);

            Cell mDealTitle = mRow.createCell(1);
            mDealTitle.setCellValue(merchantProductHistoryModelList.get(i).getDealTitle());
            mDealTitle.setCellStyle(mCellStyle);

            Cell mTotalPrice = mRow.createCell(2);
            // Amounts are comma-separated, given the currency suffix, and then digit-converted, so
            // every money cell holds text.
            String totalPrice = DigitConverter.includeCommaSeparator(merchantProductHistoryModelList.get(i).getTotalCouponPrice()) + " টাকা";
            mTotalPrice.setCellValue(DigitConverter.toBanglaDigit(totalPrice));
            mTotalPrice.setCellStyle(mCellStyle);

            Cell adCommission = mRow.createCell(3);
            // The int cast drops any fraction before formatting, so 150.75 is written as 150.
            String mTotalBelrirexCommission = DigitConverter.includeCommaSeparator((int) merchantProductHistoryModelList.get(i).getTotalBelrirexCommission()) + " টাকা";
            adCommission.setCellValue(DigitConverter.toBanglaDigit(mTotalBelrirexCommission));
            adCommission.setCellStyle(mCellStyle);

            Cell mTaka = mRow.createCell(4);
            String mTaka_ = DigitConverter.includeCommaSeparator((int) merchantProductHistoryModelList.get(i).getTotalTaka()) + " টাকা";
            mTaka.setCellValue(DigitConverter.toBanglaDigit(mTaka_));
            mTaka.setCellStyle(mCellStyle);

        }

        // POI column widths are in 1/256 of a character, so 3300 is about 13 characters and the
        // 9000 used for the deal title column is about 35.
        sheet.setColumnWidth(0, 3300);

        sheet.setColumnWidth(1, 9000);

        sheet.setColumnWidth(2, 3300);

        sheet.setColumnWidth(3, 5250);

        sheet.setColumnWidth(4, 3300);

        FileOutputStream os = null;


        try {
            os = new FileOutputStream(file);
            wb.write(os);
            Log.e("FileUtils", "Writing file" + file);

            // The success toast is shown as soon as the workbook is written, before the Realm
            // record is stored.
            Toast.makeText(mContext, "আপনার ডিভাইসে আপনি সফলভাবে এক্সেল শীটে সেভ করেছেন", Toast.LENGTH_SHORT).show();

            // Failures while recording the file in Realm are caught here, so the method still
            // returns true once the file itself is written.
            Realm realm = null;
            try {
                // With deleteRealmIfMigrationNeeded, a schema change wipes stored records instead
                // of migrating them.
                realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
                realm.beginTransaction();
                FExcelFile excelFile = realm.createObject(FExcelFile.class);
                excelFile.setFileName(file.getName());
                excelFile.setFilePath(file.getAbsolutePath());
                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (realm != null) realm.close();
            }

            return true;
        } catch (IOException e) {
            Log.e("FileUtils", "Error writing " + file, e);
        } catch (Exception e) {
            Log.e("FileUtils", "Failed to save file", e);
        } finally {
            // The stream is closed whether or not writing succeeded, and errors from closing are
            // ignored.
            try {
                if (null != os)
                    os.close();
            } catch (Exception ex) {
            }
        }

        return false;
    }

    /**
     * Returns true below API 23 or when the permission is already held; otherwise it starts the
     * system request and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                this.requestPermissions(PERMISSIONS_REQUIRED, REQUEST_CODE_PERMISSION_STORAGE);
            } else {
                this.requestPermissions(PERMISSIONS_REQUIRED, REQUEST_CODE_PERMISSION_STORAGE);
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSION_STORAGE) {
            // On grant the export starts straight away, so the user does not have to confirm
            // again; an empty result or a denial shows a toast instead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Here store the order history product
                fetchMerchantProductHistory(0, mTotalProduct, true);
            } else {
                Toast.makeText(mContext, "ফাইলটি সেভ করতে অবশ্যই পারমিশন দিতে হবে", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag set in onCreate, which turns off the download action handled in
        // onOptionsItemSelected.
        MerchantDeliveryTrackingFragment.excelSheetStatus = 0;
    }
}
