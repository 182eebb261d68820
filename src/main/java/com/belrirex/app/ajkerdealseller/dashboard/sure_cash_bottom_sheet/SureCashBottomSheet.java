/*
 * Shows a bottom sheet where the user picks one of two transfer targets. The choice is marked with
 * a check icon and a highlighted background, and it is reported to a listener when the transfer
 * button is pressed. onCreateView binds the views and then calls clickEvent to attach the
 * handlers, so clickEvent depends on those fields being set first. The chosen option lives in a
 * static int that the two option handlers write and the transfer handler reads.
 */
package com.belrirex.app.ajkerdealseller.dashboard.sure_cash_bottom_sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrirex.app.ajkerdealseller.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SureCashBottomSheet extends BottomSheetDialogFragment {

    private TextView sure_cash_heading_title;
    private ImageView sure_cash_left_arrow, ic_checkbox_circle_fill_1, ic_checkbox_circle_fill_2;
    private LinearLayout sure_cash_bank_ly, sure_cash_wallet_ly2;
    private Button mtransfer_bt;
    private SureCashItemClickListener mListener;
    /**
     * Being static, the value is shared by all instances and stays set after a sheet closes. The
     * two option taps write 0 and 1, and -1 means nothing has been chosen yet in this process.
     */
    private static int m_sure_cash_Flag = -1; //0 for bank, 1 for wallet


    public SureCashBottomSheet() {
        // Required empty public constructor
    }

    public static SureCashBottomSheet newInstance() {
        return new SureCashBottomSheet();
    }

    /**
     * Returns the fully qualified class name, so each instance uses the same tag.
     */
    public static String getFragmentTag(){

        return SureCashBottomSheet.class.getName();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_sure_cash_bottom_sheet, container, false);
        sure_cash_heading_title = view.findViewById(R.id.sure_cash_heading_title);
        sure_cash_left_arrow = view.findViewById(R.id.sure_cash_left_arrow);
        sure_cash_bank_ly = view.findViewById(R.id.sure_cash_bank_ly);
        sure_cash_wallet_ly2 = view.findViewById(R.id.sure_cash_wallet_ly2);
        ic_checkbox_circle_fill_1 = view.findViewById(R.id.ic_checkbox_circle_fill_1);
        ic_checkbox_circle_fill_2 = view.findViewById(R.id.ic_checkbox_circle_fill_2);
        mtransfer_bt = view.findViewById(R.id.transfer_bt);

        sure_cash_heading_title.setText(R.string.sure_cash_heading);

        // Handlers are attached only after every view lookup above, because they read those
        // fields.
        clickEvent();

        return view;

    }

    public void clickEvent(){

        sure_cash_bank_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selecting this option shows its check icon, hides the other, swaps the two
                // backgrounds so this one gets the highlighted drawable, and then records 0. The
                // wallet handler mirrors these steps and records 1.
                ic_checkbox_circle_fill_1.setVisibility(View.VISIBLE);
                ic_checkbox_circle_fill_2.setVisibility(View.GONE);

                sure_cash_bank_ly.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.sure_cash_bank_sure_bg2));
                sure_cash_wallet_ly2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.sure_cash_bank_sure_bg));
                m_sure_cash_Flag = 0;


            }
        });

        sure_cash_wallet_ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ic_checkbox_circle_fill_2.setVisibility(View.VISIBLE);
                ic_checkbox_circle_fill_1.setVisibility(View.GONE);
                sure_cash_wallet_ly2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.sure_cash_bank_sure_bg2));
                sure_cash_bank_ly.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.sure_cash_bank_sure_bg));
                m_sure_cash_Flag = 1;
            }
        });

        mtransfer_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pressing transfer before any choice does nothing. The listener is called without
                // a null check, so it must be set through setOnSureCashItemClickListener before
                // the user can press the button.
                if (m_sure_cash_Flag!=-1){
                    mListener.onItemClick(m_sure_cash_Flag);
                }

            }
        });

    }

    /**
     * Receives 0 or 1, as written by the option handlers.
     */
    public interface SureCashItemClickListener{
        void onItemClick(int m_sure_cash_Flag);
    }

    public void setOnSureCashItemClickListener(SureCashItemClickListener mListener){
        this.mListener = mListener;
    }


}
