/*
 * Shows a title-less dialog for one order category read from its arguments Bundle, with three
 * buttons that each carry an order count. Each button either opens a filtered order list or shows
 * a short message, and then closes the dialog. onCreateView looks up the views and then calls
 * defaultDate, which reads dates, category and counts from the Bundle and sets the title, button
 * colours, labels and empty-count messages. The click listeners read the fields set by defaultDate
 * and write filter keys into that same Bundle. They then pass it as the arguments of a new
 * DealsfeedFragment, which replaces the home container and goes on the back stack.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dealsfeed.DealsfeedFragment;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A dialog with three buttons for one order category: merchant delivery inside Dhaka, merchant
 * delivery outside Dhaka, and BelriRex delivery. A button with a positive count opens
 * DealsfeedFragment filtered to that group; a zero count shows a message instead.
 */
public class ModuleChooserDialog extends DialogFragment {

    /**
     * mTextViewTitle shows the category title chosen in defaultDate.
     */
    private TextView mTextViewTitle, mTextviewtitleajkerdeal,mTextViewTitleMerchant;


    private Button mButtonByMerchantInDhaka;
    private Button mButtonByMerchantOutDhaka;
    private Button mButtonBelriRex;
    /**
     * Each listener forwards one of these under the key status: both merchant buttons send
     * mStatusModelOne and the BelriRex button sends mStatusModelTwo. They come from statusM1 and
     * statusM2 in the arguments.
     */
    private String mStatusModelOne,mStatusModelTwo;

    /**
     * mCurrentDate and mFromDate are MM/dd/yyyy strings, forwarded as endDate and startDate. The
     * message field starts with a placeholder that every category branch of defaultDate replaces.
     */
    private String mCurrentDate,mFromDate, mNoProductModelOneMerchantInDhaka = "মডেল এক এ আপাতত তথ্য নেই";
    /**
     * The arguments Bundle itself. It is read in defaultDate and then reused as the next
     * fragment's arguments, so keys put into it by the listeners stay in it.
     */
    private Bundle mBundleFromHome;


    /**
     * mCategory selects the title, colours and messages. The three counts decide whether a button
     * opens the list and are shown in the button labels.
     */
    private int mCategory,mModelTotalDataMerchantInDhaka,
            mModelTwoTotalDataMerchantOutDhaka,mTotalOrderByBelriRex;
    /**
     * Messages shown in a Toast when the matching count is zero. mTitle is forwarded as
     * statusTitle.
     */
    private String mNoProductModelOneMerchantOutSideDhaka = "মডেল এক এ আপাতত তথ্য নেই", mNoProductModelOneAjkeDealInDhaka = "মডেল এক এ আপাতত তথ্য নেই", mTitle;

    /**
     * Returns a dialog without arguments, so the caller must call setArguments before showing it,
     * because defaultDate reads the Bundle without a null check.
     */
    public static ModuleChooserDialog newInstance() {

        return new ModuleChooserDialog();
    }

    /**
     * The fully qualified class name, used as the fragment tag.
     */
    public static String getFragmentTag() {
        return ModuleChooserDialog.class.getName();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_module_chooser_dialog, container, false);

        // Window.requestFeature only takes effect before the window content is set, so it is
        // called here while the view is being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); //will hide the title

        // Keeps the same Bundle object; the listeners below add filter keys to it before handing
        // it on.
        mBundleFromHome=getArguments();


        mButtonByMerchantInDhaka = rootView.findViewById(R.id.buttonModelOne);
        mButtonByMerchantOutDhaka = rootView.findViewById(R.id.buttonModelTwo);
        mButtonBelriRex =rootView.findViewById(R.id.ajkerdealbuttonInDhaka);

        mTextViewTitle = rootView.findViewById(R.id.textViewCategory);
        mTextviewtitleajkerdeal=rootView.findViewById(R.id.textviewtitleajkerdeal);
        mTextViewTitleMerchant=rootView.findViewById(R.id.textviewtitlemerchant);


        // Must run after the lookups above, because it colours and labels the buttons and sets the
        // title view.
        defaultDate();


        mButtonByMerchantInDhaka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a positive count opens the list. Zero, which is also the default when
                // InsideDhakabyMerchant is absent, shows the category's message instead.
                if (mModelTotalDataMerchantInDhaka>0)
                {
                    // The next fragment receives the filter: status, date range, title, the
                    // fromSFragmet flag, and the DeliveryDistrict and BusinessModel values that
                    // tell this button apart from the other two.
                    mBundleFromHome.putString("status", mStatusModelOne);
                    mBundleFromHome.putString("endDate", mCurrentDate);
                    mBundleFromHome.putString("startDate", mFromDate);
                    mBundleFromHome.putString("statusTitle", mTitle);
                    mBundleFromHome.putBoolean("fromSFragmet",true);
                    mBundleFromHome.putInt("DeliveryDistrict", 14);
                    mBundleFromHome.putInt("BusinessModel", 1);

                    // Replaces the current content of containerHome and records the step on the
                    // back stack under the same tag, so Back returns to the previous content.
                    final String dealsFeedTag = DealsfeedFragment.getFragmentTag();
                    DealsfeedFragment dealsfeedFragment = new DealsfeedFragment();
                    dealsfeedFragment.setArguments(mBundleFromHome);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.containerHome, dealsfeedFragment, dealsFeedTag);
                    transaction.addToBackStack(dealsFeedTag);
                    transaction.commit();

                }

                else {

                    Toast.makeText(getActivity(),mNoProductModelOneMerchantInDhaka,Toast.LENGTH_SHORT).show();

                }


                // The dialog closes in both branches, after the transaction is committed or the
                // message is shown.
                dismiss();


            }
        });
        mButtonByMerchantOutDhaka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the inside-Dhaka button, but gated on the outside-Dhaka count.
                if (mModelTwoTotalDataMerchantOutDhaka>0)
                {
                    mBundleFromHome.putString("status", mStatusModelOne);
                    mBundleFromHome.putString("endDate", mCurrentDate);
                    mBundleFromHome.putString("startDate", mFromDate);
                    mBundleFromHome.putString("statusTitle", mTitle);
                    mBundleFromHome.putBoolean("fromSFragmet",true);
                    // Differs from the inside-Dhaka button only in DeliveryDistrict, which is 0
                    // instead of 14; the status and BusinessModel 1 are the same.
                    mBundleFromHome.putInt("DeliveryDistrict", 0);
                    mBundleFromHome.putInt("BusinessModel", 1);

                    final String dealsFeedTag = DealsfeedFragment.getFragmentTag();
                    DealsfeedFragment dealsfeedFragment = new DealsfeedFragment();
                    dealsfeedFragment.setArguments(mBundleFromHome);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.containerHome, dealsfeedFragment, dealsFeedTag);
                    transaction.addToBackStack(dealsFeedTag);
                    transaction.commit();

                }

                else {

                    Toast.makeText(getActivity(),mNoProductModelOneMerchantOutSideDhaka,Toast.LENGTH_SHORT).show();

                }

                dismiss();

            }
        });

        mButtonBelriRex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gated on the summed BelriRex count computed in defaultDate.
                if (mTotalOrderByBelriRex>0)
                {
                    // Unlike the merchant buttons, this sends mStatusModelTwo, BusinessModel 2 and
                    // DeliveryDistrict -1.
                    mBundleFromHome.putString("status", mStatusModelTwo);
                    mBundleFromHome.putString("endDate", mCurrentDate);
                    mBundleFromHome.putString("startDate", mFromDate);
                    mBundleFromHome.putString("statusTitle", mTitle);
                    mBundleFromHome.putBoolean("fromSFragmet",true);
                    mBundleFromHome.putInt("DeliveryDistrict", -1);
                    mBundleFromHome.putInt("BusinessModel", 2);

                    final String dealsFeedTag = DealsfeedFragment.getFragmentTag();
                    DealsfeedFragment dealsfeedFragment = new DealsfeedFragment();
                    dealsfeedFragment.setArguments(mBundleFromHome);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.containerHome, dealsfeedFragment, dealsFeedTag);
                    transaction.addToBackStack(dealsFeedTag);
                    transaction.commit();

                }

                else {

                    Toast.makeText(getActivity(),mNoProductModelOneAjkeDealInDhaka,Toast.LENGTH_SHORT).show();

                }

                // Closes the dialog whichever branch ran.
                dismiss();

            }
        });

        return rootView;
    }

    /**
     * Fills every field the listeners read and styles the views. It reads mBundleFromHome, so the
     * arguments must be set before onCreateView runs.
     */
    private void defaultDate(){


        Calendar calendar = Calendar.getInstance();
        // The default end date is today in MM/dd/yyyy form. The default start date is built from
        // the month and year strings below as MM/01/yyyy, the first day of the current month.
        SimpleDateFormat mdformat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SimpleDateFormat dformat = new SimpleDateFormat("yyyy", Locale.US);
        String year = dformat.format(calendar.getTime());
        SimpleDateFormat mformat = new SimpleDateFormat("MM", Locale.US);
        String month = mformat.format(calendar.getTime());
        SimpleDateFormat dayformat = new SimpleDateFormat("dd");
        dayformat.format(calendar.getTime());

        //get start and end date from the bundle
        mCurrentDate = mBundleFromHome.getString("endDate", mdformat.format(calendar.getTime()));
        // A startDate or endDate already in the Bundle takes precedence over these defaults, so a
        // range chosen earlier is kept.
        mFromDate = mBundleFromHome.getString("startDate", month+"/01/"+year);
        // A missing category counts as 1.
        mCategory =mBundleFromHome.getInt("category",1);
        mModelTotalDataMerchantInDhaka=mBundleFromHome.getInt("InsideDhakabyMerchant",0);
        mModelTwoTotalDataMerchantOutDhaka=mBundleFromHome.getInt("OutSideDhakabyMerchant",0);
        // The BelriRex button counts both areas together. For example, 3 inside and 2 outside
        // shows and gates on 5.
        mTotalOrderByBelriRex=mBundleFromHome.getInt("InsideDhakabyBelrirex",0)
                +mBundleFromHome.getInt("OutSideDhakabyBelrirex",0);

        // Each branch sets the title, reads statusM1 and statusM2, gives all three buttons one
        // background colour and sets the three empty-count messages.
        if (mCategory ==1){

            mTitle="নতুন অর্ডার";
            // Category 1 reads the statuses with getInt and the other categories use getString, so
            // the caller must store them with the matching type. A missing int key gives 0, which
            // becomes the string "0".
            mStatusModelOne = String.valueOf( mBundleFromHome.getInt("statusM1"));
            mStatusModelTwo = String.valueOf( mBundleFromHome.getInt("statusM2"));
            // Color.parseColor accepts #RRGGBB; the eight-digit values in later branches are in
            // #AARRGGBB form and include an alpha byte.
            mButtonByMerchantInDhaka.setBackgroundColor(Color.parseColor("#06BCD3"));
            mButtonByMerchantOutDhaka.setBackgroundColor(Color.parseColor("#06BCD3"));
            mButtonBelriRex.setBackgroundColor(Color.parseColor("#06BCD3"));

            mNoProductModelOneMerchantInDhaka = "ঢাকার ভেতর আপনার মাধ্যমে আপাতত নতুন অর্ডার নেই";
            mNoProductModelOneMerchantOutSideDhaka = "ঢাকার বাইরে আপনার মাধ্যমে আপাতত তথ্য নেই";
            mNoProductModelOneAjkeDealInDhaka="আজকেরডিল এর মাধ্যমে আপাতত নতুন অর্ডার নেই";

        }
        else if (mCategory ==2){

            mTitle="প্রক্রিয়াধীন (কুরিয়ারের আগে) ";
            mStatusModelOne = String.valueOf( mBundleFromHome.getString("statusM1"));
            mStatusModelTwo = String.valueOf( mBundleFromHome.getString("statusM2"));
            mButtonByMerchantInDhaka.setBackgroundColor(Color.parseColor("#d8c38dfc"));
            mButtonByMerchantOutDhaka.setBackgroundColor(Color.parseColor("#d8c38dfc"));
            mButtonBelriRex.setBackgroundColor(Color.parseColor("#d8c38dfc"));
            mNoProductModelOneMerchantInDhaka = "ঢাকার ভেতর আপনার মাধ্যমে আপাতত প্রক্রিয়াধীন অর্ডার নেই";
            mNoProductModelOneMerchantOutSideDhaka = "ঢাকার বাইরে আপনার মাধ্যমে আপাতত প্রক্রিয়াধীন অর্ডার নেই";
            mNoProductModelOneAjkeDealInDhaka="আজকেরডিল এর মাধ্যমে আপাতত প্রক্রিয়াধীন অর্ডার নেই";

        }
        else if (mCategory ==3){

            mTitle="প্রক্রিয়াধীন (কুরিয়ারে আছে)";
            mStatusModelOne = String.valueOf( mBundleFromHome.getString("statusM1"));
            mStatusModelTwo = String.valueOf( mBundleFromHome.getString("statusM2"));
            mButtonByMerchantInDhaka.setBackgroundColor(Color.parseColor("#b866c468"));
            mButtonByMerchantOutDhaka.setBackgroundColor(Color.parseColor("#b866c468"));
            mButtonBelriRex.setBackgroundColor(Color.parseColor("#b866c468"));
            mNoProductModelOneMerchantInDhaka = "ঢাকার ভেতর আপনার মাধ্যমে আপাতত কুরিয়ারে অর্ডার নেই";
            mNoProductModelOneMerchantOutSideDhaka = "ঢাকার বাইরে আপনার মাধ্যমে আপাতত কুরিয়ারে অর্ডার নেই";
            mNoProductModelOneAjkeDealInDhaka="আজকেরডিল এর মাধ্যমে আপাতত কুরিয়ারে অর্ডার নেই";

        }
        else if (mCategory ==4){

            mTitle="কুরিয়ারের আগে বাতিল";
            mStatusModelOne = String.valueOf( mBundleFromHome.getString("statusM1"));
            mStatusModelTwo = String.valueOf( mBundleFromHome.getString("statusM2"));
            mButtonByMerchantInDhaka.setBackgroundColor(Color.parseColor("#F28CA9"));
            mButtonByMerchantOutDhaka.setBackgroundColor(Color.parseColor("#F28CA9"));
            mButtonBelriRex.setBackgroundColor(Color.parseColor("#F28CA9"));
            mNoProductModelOneMerchantInDhaka = "ঢাকার ভেতর আপনার মাধ্যমে আপাতত কুরিয়ারের আগে বাতিল অর্ডার নেই";
            mNoProductModelOneMerchantOutSideDhaka = "ঢাকার বাইরে আপনার মাধ্যমে আপাতত কুরিয়ারের আগে বাতিল অর্ডার নেই";
            mNoProductModelOneAjkeDealInDhaka="আজকেরডিল এর মাধ্যমে আপাতত কুরিয়ারের আগে বাতিল অর্ডার নেই";


        }
        else {

            // Any category other than 1 to 4, including 0 or a negative value, lands in this
            // branch.
            mTitle="রিটার্ণ পণ্য";
            mStatusModelOne = String.valueOf( mBundleFromHome.getString("statusM1"));
            mStatusModelTwo = String.valueOf( mBundleFromHome.getString("statusM2"));
            mButtonByMerchantInDhaka.setBackgroundColor(Color.parseColor("#c6fb5969"));
            mButtonByMerchantOutDhaka.setBackgroundColor(Color.parseColor("#c6fb5969"));
            mButtonBelriRex.setBackgroundColor(Color.parseColor("#c6fb5969"));
            mNoProductModelOneMerchantInDhaka = "ঢাকার ভেতর আপনার মাধ্যমে আপাতত রিটার্ন অর্ডার নেই";
            mNoProductModelOneMerchantOutSideDhaka = "ঢাকার বাইরে আপনার মাধ্যমে আপাতত রিটার্ন অর্ডার নেই";
            mNoProductModelOneAjkeDealInDhaka="আজকেরডিল এর মাধ্যমে আপাতত রিটার্ন অর্ডার নেই";


        }

        mTextViewTitle.setText(mTitle);
        // Each label shows its count after DigitConverter.toBanglaDigit. These are the same fields
        // the listeners test, so the number shown matches the one the click checks.
        mButtonByMerchantInDhaka.setText("ঢাকার ভেতর ( "+DigitConverter.toBanglaDigit(String.valueOf(mModelTotalDataMerchantInDhaka))+" )" );
        mButtonByMerchantOutDhaka.setText("ঢাকার বাইরে ( "+DigitConverter.toBanglaDigit(String.valueOf(mModelTwoTotalDataMerchantOutDhaka))+" )" );
        // The BelriRex label shows the combined inside and outside count.
        mButtonBelriRex.setText("আজকেরডিল ডেলিভারি ( "+DigitConverter.toBanglaDigit(String.valueOf(mTotalOrderByBelriRex))+" )" );
    }
}
