/*
 * Shows a static FAQ screen made of collapsible question rows. onCreateView inflates the layout,
 * stores each header, answer, divider and arrow view in a field, and attaches click listeners.
 * Each listener reads its answer view's current visibility and flips the paired views between GONE
 * and VISIBLE, so the view hierarchy itself is the only state kept. Rows 1 to 7 swap an up or down
 * arrow. Row 8 opens a nested block of seven merchant questions, whose listeners getMerchantQues
 * attaches only once that block is opened and which use down or right arrows. The options menu
 * hides one item, and the back arrow hands control to the host activity.
 */
package com.belrirex.app.ajkerdealseller.signinsignup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrirex.app.ajkerdealseller.R;

/**
 * Every view field below is assigned in onCreateView and read later by the click listeners, so the
 * fields hold usable views only after the view has been created; a re-created view reassigns them
 * all.
 */
public class AccountFaqFragment extends Fragment {

    /**
     * The fragment framework needs a public no-argument constructor to re-create the fragment from
     * saved state, and newInstance uses it as well.
     */
    public AccountFaqFragment(){
        super();
    }

    /**
     * Arrow icons beside each row: down1 to down8 belong to the eight top-level rows, and down10
     * to down16 belong to merchant questions 1 to 7.
     */
    private ImageView backToSub,down1,down2,down3,down4,down5,down6,down7,down8,
            down10,down11,down12,down13,down14,down15,down16,down17;
    /**
     * divider1 to divider7 and merchantDivider are shown and hidden together with their row, and
     * merchantAnswerBox1 to merchantAnswerBox7 are plain Views toggled with each merchant answer.
     */
    private View divider1,divider2,divider3,divider4,divider5,divider6,divider7,
            merchantDivider,merchantAnswerBox1,merchantAnswerBox2,merchantAnswerBox3,
            merchantAnswerBox4,merchantAnswerBox5,merchantAnswerBox6,merchantAnswerBox7;
    /**
     * belrirex1 to belrirex8 are the tappable headers, and belrirex11 to belrirex71 are the
     * answers whose visibility decides each toggle; belrirex8 has no answer view of its own and
     * opens merchantques instead.
     */
    private TextView belrirex1,belrirex11,belrirex2,belrirex21,belrirex3,
            belrirex31,belrirex4,belrirex41,belrirex5,belrirex51,belrirex6,
            belrirex61,belrirex7,belrirex71,belrirex8;

    private LinearLayout merchantques;
    /**
     * merchantQuestionN is looked up from R.id.aN and merchantAnswerN from R.id.aN1, for N from 1
     * to 7.
     */
    private TextView merchantQuestion1,merchantAnswer1,merchantQuestion2,
            merchantAnswer2,merchantQuestion3, merchantAnswer3, merchantQuestion4,
            merchantAnswer4,merchantQuestion5,merchantAnswer5,merchantQuestion6,
            merchantAnswer6,merchantQuestion7,merchantAnswer7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not invoke onCreateOptionsMenu for this fragment,
        // and the myswitch item would stay visible on this screen.
        setHasOptionsMenu(true);
    }
    /**
     * Builds the fragment with no arguments Bundle, so callers pass nothing and the screen depends
     * only on its layout.
     */
    public static AccountFaqFragment newInstance() {
        AccountFaqFragment fragment = new AccountFaqFragment();
        return fragment;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides an item that the host's menu already holds. findItem returns null when no item has
        // this id, so the menu must contain myswitch by the time this runs.
        menu.findItem(R.id.myswitch).setVisible(false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle state) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_account_faq, container, false);
        backToSub = (ImageView) view.findViewById(R.id.backtoSubCategory);

        // The back arrow delegates to the host activity's back handling rather than removing the
        // fragment here.
        backToSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Each lookup casts without a check, so every id must exist in fragment_account_faq with
        // the matching view type, or the cast or a later call fails.
        down1 = (ImageView) view.findViewById(R.id.down1);
        down2 = (ImageView) view.findViewById(R.id.down2);
        down3 = (ImageView) view.findViewById(R.id.down3);
        down4 = (ImageView) view.findViewById(R.id.down4);
        down5 = (ImageView) view.findViewById(R.id.down5);
        down6 = (ImageView) view.findViewById(R.id.down6);
        down7 = (ImageView) view.findViewById(R.id.down7);
        down8 = (ImageView) view.findViewById(R.id.down8);
        down10 = (ImageView) view.findViewById(R.id.down10);
        down11 = (ImageView) view.findViewById(R.id.down11);
        down12 = (ImageView) view.findViewById(R.id.down12);
        down13 = (ImageView) view.findViewById(R.id.down13);
        down14 = (ImageView) view.findViewById(R.id.down14);
        down15 = (ImageView) view.findViewById(R.id.down15);
        down16 = (ImageView) view.findViewById(R.id.down16);
        belrirex1=(TextView) view.findViewById(R.id.belrirex1);
        // merchantques is the container for the seven merchant questions and is toggled as one
        // block by belrirex8.
        merchantques=(LinearLayout)view.findViewById(R.id.merchantques);

        belrirex2=(TextView) view.findViewById(R.id.belrirex2);
        belrirex3=(TextView) view.findViewById(R.id.belrirex3);
        belrirex4=(TextView) view.findViewById(R.id.belrirex4);
        belrirex5=(TextView) view.findViewById(R.id.belrirex5);
        belrirex6=(TextView) view.findViewById(R.id.belrirex6);
        belrirex7=(TextView) view.findViewById(R.id.belrirex7);

        belrirex8=(TextView) view.findViewById(R.id.belrirex8);

        // including line
        divider1 = view.findViewById(R.id.v1);
        divider2 = view.findViewById(R.id.v2);
        divider3 = view.findViewById(R.id.v3);
        divider4 = view.findViewById(R.id.v4);
        divider5 = view.findViewById(R.id.v5);
        divider6 = view.findViewById(R.id.v6);
        divider7 = view.findViewById(R.id.v7);
        merchantDivider = view.findViewById(R.id.v8);
        // The vaaN views are the boxes that go with merchant answer N; getMerchantQues toggles
        // each one together with its answer.
        merchantAnswerBox1 = view.findViewById(R.id.vaa1);
        merchantAnswerBox2 = view.findViewById(R.id.vaa2);
        merchantAnswerBox3 = view.findViewById(R.id.vaa3);
        merchantAnswerBox4 = view.findViewById(R.id.vaa4);
        merchantAnswerBox5 = view.findViewById(R.id.vaa5);
        merchantAnswerBox6 = view.findViewById(R.id.vaa6);
        merchantAnswerBox7 = view.findViewById(R.id.vaa7);
        // Answer views for rows 1 to 7; each header's listener reads whether its answer is GONE to
        // decide whether to open or close.
        belrirex11=(TextView) view.findViewById(R.id.belrirex11);
        belrirex21=(TextView) view.findViewById(R.id.belrirex21);
        belrirex31=(TextView) view.findViewById(R.id.belrirex31);
        belrirex41=(TextView) view.findViewById(R.id.belrirex41);
        belrirex51=(TextView) view.findViewById(R.id.belrirex51);
        belrirex61=(TextView) view.findViewById(R.id.belrirex61);
        belrirex71=(TextView) view.findViewById(R.id.belrirex71);

        merchantQuestion1=(TextView) view.findViewById(R.id.a1);
        merchantQuestion2=(TextView) view.findViewById(R.id.a2);
        merchantQuestion3=(TextView) view.findViewById(R.id.a3);
        merchantQuestion4=(TextView) view.findViewById(R.id.a4);
        merchantQuestion5=(TextView) view.findViewById(R.id.a5);
        merchantQuestion6=(TextView) view.findViewById(R.id.a6);
        merchantQuestion7=(TextView) view.findViewById(R.id.a7);

        // Answers are looked up from 7 down to 1. The order has no effect, since each lookup only
        // stores a field.
        merchantAnswer7=(TextView) view.findViewById(R.id.a71);
        merchantAnswer6=(TextView) view.findViewById(R.id.a61);
        merchantAnswer5=(TextView) view.findViewById(R.id.a51);
        merchantAnswer4=(TextView) view.findViewById(R.id.a41);
        merchantAnswer3=(TextView) view.findViewById(R.id.a31);
        merchantAnswer2=(TextView) view.findViewById(R.id.a21);
        merchantAnswer1=(TextView) view.findViewById(R.id.a11);
/*        VISIBLE & SETVISIBLE CONTROL FOR 8 FAQ MERCHANT*/

        belrirex8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A hidden question block is shown with the merchant divider, a shown one hidden.
                if(merchantques.getVisibility() == View.GONE){
                    // Only GONE counts as closed: a block in any other state takes the else
                    // branch, so if the layout started it VISIBLE or INVISIBLE, the first tap
                    // would set it GONE.
                    merchantDivider.setVisibility(View.VISIBLE);
                    merchantques.setVisibility(View.VISIBLE);
                    // Rows 1 to 8 show the up arrow when open and the down arrow when closed,
                    // while the merchant questions use down and right instead.
                    down8.setImageDrawable(getResources().getDrawable(R.drawable.up));
                    // The merchant question listeners are attached each time the block opens.
                    // setOnClickListener replaces any earlier listener, so repeated opens still
                    // leave one listener per question; until the first open, this class has set no
                    // listener on those questions.
                    getMerchantQues();
                }else{
                    // The merchant answer views are not reset here, so each keeps the visibility
                    // it had and shows that same state when the block is opened again.
                    merchantDivider.setVisibility(View.GONE);
                    merchantques.setVisibility(View.GONE);
                    down8.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }
            }
        });

/*        VISIBLE & SETVISIBLE 5,6,7 FAQ FOR ALL */

        belrirex5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as every other row: the answer and divider for row 5 show when the
                // answer is hidden and hide when it is shown.
                if(belrirex51.getVisibility() == View.GONE){
                    divider5.setVisibility(View.VISIBLE);
                    belrirex51.setVisibility(View.VISIBLE);
                    down5.setImageDrawable(getResources().getDrawable(R.drawable.up));
                }else{
                    divider5.setVisibility(View.GONE);
                    belrirex51.setVisibility(View.GONE);
                    down5.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }
            }
        });
        // Worked example for row 6: with belrirex61 GONE, a tap makes it and divider6 VISIBLE and
        // sets down6 to up; a second tap sets both to GONE and down6 back to down.
        belrirex6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(belrirex61.getVisibility() == View.GONE){
                    divider6.setVisibility(View.VISIBLE);
                    belrirex61.setVisibility(View.VISIBLE);
                    down6.setImageDrawable(getResources().getDrawable(R.drawable.up));
                }else{
                    divider6.setVisibility(View.GONE);
                    belrirex61.setVisibility(View.GONE);
                    down6.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }
            }
        });
        belrirex7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(belrirex71.getVisibility() == View.GONE){
                    divider7.setVisibility(View.VISIBLE);
                    belrirex71.setVisibility(View.VISIBLE);
                    down7.setImageDrawable(getResources().getDrawable(R.drawable.up));
                }else{
                    divider7.setVisibility(View.GONE);
                    belrirex71.setVisibility(View.GONE);
                    down7.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }
            }
        });

/*        VISIBLE & SETVISIBLE 1,2,3,4,FAQ FOR ALL */

        belrirex1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows 1 to 4 follow the same pattern. The header view toggles its paired answer
                // view (belrirex11, 21, 31, 41), a divider and an arrow.
                if(belrirex11.getVisibility() == View.GONE){
                    divider1.setVisibility(View.VISIBLE);
                    belrirex11.setVisibility(View.VISIBLE);
                    down1.setImageDrawable(getResources().getDrawable(R.drawable.up));
                }else{
                    divider1.setVisibility(View.GONE);
                    belrirex11.setVisibility(View.GONE);
                    down1.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }
            }
        });
        belrirex2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(belrirex21.getVisibility() == View.GONE){
                    divider2.setVisibility(View.VISIBLE);
                    belrirex21.setVisibility(View.VISIBLE);
                    down2.setImageDrawable(getResources().getDrawable(R.drawable.up));
                }else{
                    divider2.setVisibility(View.GONE);
                    belrirex21.setVisibility(View.GONE);
                    down2.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }
            }
        });
        belrirex3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(belrirex31.getVisibility() == View.GONE){
                    divider3.setVisibility(View.VISIBLE);
                    belrirex31.setVisibility(View.VISIBLE);
                    down3.setImageDrawable(getResources().getDrawable(R.drawable.up));
                }else{
                    divider3.setVisibility(View.GONE);
                    belrirex31.setVisibility(View.GONE);
                    down3.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }
            }
        });
        belrirex4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(belrirex41.getVisibility() == View.GONE){
                    divider4.setVisibility(View.VISIBLE);
                    belrirex41.setVisibility(View.VISIBLE);
                    down4.setImageDrawable(getResources().getDrawable(R.drawable.up));
                }else{
                    divider4.setVisibility(View.GONE);
                    belrirex41.setVisibility(View.GONE);
                    down4.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }
            }
        });
        // Every row listener is attached before the view is returned, so the rows respond as soon
        // as the view is shown; only the merchant questions wait until belrirex8 opens their
        // block.
        return  view;
    }
    /**
     * Called from the belrirex8 listener each time the merchant block becomes visible. Question N
     * toggles answer N and answer box N together and uses arrow down(N+9); for example, question 3
     * drives down12. If the answer is GONE, both views become VISIBLE and the arrow shows down;
     * otherwise both become GONE and the arrow shows right.
     */
    public void getMerchantQues(){
        merchantQuestion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the top rows, any state other than GONE is treated as open, so the first
                // tap on an answer that starts out shown closes it.
                if(merchantAnswer1.getVisibility() == View.GONE){
                    merchantAnswer1.setVisibility(View.VISIBLE);
                    merchantAnswerBox1.setVisibility(View.VISIBLE);
                    down10.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }else{
                    merchantAnswer1.setVisibility(View.GONE);
                    merchantAnswerBox1.setVisibility(View.GONE);
                    down10.setImageDrawable(getResources().getDrawable(R.drawable.right));
                }
            }
        });
        merchantQuestion2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(merchantAnswer2.getVisibility() == View.GONE){
                    merchantAnswer2.setVisibility(View.VISIBLE);
                    merchantAnswerBox2.setVisibility(View.VISIBLE);
                    down11.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }else{
                    merchantAnswer2.setVisibility(View.GONE);
                    merchantAnswerBox2.setVisibility(View.GONE);
                    down11.setImageDrawable(getResources().getDrawable(R.drawable.right));
                }
            }
        });
        merchantQuestion3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(merchantAnswer3.getVisibility() == View.GONE){
                    merchantAnswer3.setVisibility(View.VISIBLE);
                    merchantAnswerBox3.setVisibility(View.VISIBLE);
                    down12.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }else{
                    merchantAnswer3.setVisibility(View.GONE);
                    merchantAnswerBox3.setVisibility(View.GONE);
                    down12.setImageDrawable(getResources().getDrawable(R.drawable.right));
                }
            }
        });
        merchantQuestion4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(merchantAnswer4.getVisibility() == View.GONE){
                    merchantAnswer4.setVisibility(View.VISIBLE);
                    merchantAnswerBox4.setVisibility(View.VISIBLE);
                    down13.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }else{
                    merchantAnswer4.setVisibility(View.GONE);
                    merchantAnswerBox4.setVisibility(View.GONE);
                    down13.setImageDrawable(getResources().getDrawable(R.drawable.right));
                }
            }
        });
        merchantQuestion5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(merchantAnswer5.getVisibility() == View.GONE){
                    merchantAnswer5.setVisibility(View.VISIBLE);
                    merchantAnswerBox5.setVisibility(View.VISIBLE);
                    down14.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }else{
                    merchantAnswer5.setVisibility(View.GONE);
                    merchantAnswerBox5.setVisibility(View.GONE);
                    down14.setImageDrawable(getResources().getDrawable(R.drawable.right));
                }
            }
        });
        merchantQuestion6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(merchantAnswer6.getVisibility() == View.GONE){
                    merchantAnswer6.setVisibility(View.VISIBLE);
                    merchantAnswerBox6.setVisibility(View.VISIBLE);
                    down15.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }else{
                    merchantAnswer6.setVisibility(View.GONE);
                    merchantAnswerBox6.setVisibility(View.GONE);
                    down15.setImageDrawable(getResources().getDrawable(R.drawable.right));
                }
            }
        });
        // The last question pairs with down16, the highest-numbered arrow looked up in
        // onCreateView.
        merchantQuestion7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(merchantAnswer7.getVisibility() == View.GONE){
                    merchantAnswer7.setVisibility(View.VISIBLE);
                    merchantAnswerBox7.setVisibility(View.VISIBLE);
                    down16.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }else{
                    merchantAnswer7.setVisibility(View.GONE);
                    merchantAnswerBox7.setVisibility(View.GONE);
                    down16.setImageDrawable(getResources().getDrawable(R.drawable.right));
                }
            }
        });
    }

    /**
     * Returns the fully qualified class name,
     * com.belrirex.app.ajkerdealseller.signinsignup.AccountFaqFragment, which is identical for
     * every instance and so can serve as a fixed tag when adding or finding this fragment.
     */
    public static String getFragmentTag(){
        return AccountFaqFragment.class.getName();
    }
}
