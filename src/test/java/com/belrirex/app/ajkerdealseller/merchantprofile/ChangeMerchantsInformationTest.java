/*
 * Tests the drawer's profile screen and pickup-address screen, both shown by
 * ChangeMerchantsInformationFragment. Fields are filled from the seller held by StandInBackend,
 * and a district is picked from a dialog, which reloads the area list. Saving writes the changes
 * back and returns to the home screen. The pickup entry hides the profile section but still shows
 * contact and payment fields. text reads any TextView by id, and pick lays out a picker list and
 * clicks the row showing a given label.
 */
package com.belrirex.app.ajkerdealseller.merchantprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dashboard.MainContentNewFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: the seller's profile and pickup address, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMerchantsInformationTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    private MainActivityDriver app;

    /**
     * Each test starts with a signed-in seller and a freshly launched MainActivity.
     */
    @Before
    public void start() {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        app = MainActivityDriver.launch();
    }

    private String text(int id) {
        // EditText extends TextView, so the same cast reads both the editable fields and the
        // labels.
        return ((TextView) app.activity.findViewById(id)).getText().toString();
    }

    /** Taps the row of a picker list that shows the text. */
    private static void pick(RecyclerView list, String text) {
        // Forces measure and layout at 2000 by 400 px so the RecyclerView creates child rows. Only
        // rows that fit in that height are searched, and a label further down ends in "no row".
        // The click goes to the row's linealayoutid child, not the row view itself.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 400);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.districttexView)).getText().toString())) {
                row.findViewById(R.id.linealayoutid).performClick();
                MainActivityDriver.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void profileShowsTheSellersDataAndSavesTheChanges() {
        app.pickDrawerItem(R.id.nav_change_information);
        assertTrue(app.currentScreen() instanceof ChangeMerchantsInformationFragment);
        // District and business type arrive after backend loads, so both labels must be non-empty
        // before the field checks run.
        backend.idleUntil(() -> text(R.id.textViewDistrict).length() > 0 && text(R.id.textViewBusinessType).length() > 0);

        assertEquals("রহিম ফ্যাশন হাউস", text(R.id.editTextCompanyName));
        assertEquals("রহিম উদ্দিন", text(R.id.editTextContactPerson));
        assertEquals("ঢাকা", text(R.id.textViewDistrict));
        assertEquals("ধানমন্ডি", text(R.id.textViewLocation));
        assertEquals("ফ্যাশন", text(R.id.textViewBusinessType));

        // another district from the district dialog, then one of its areas
        app.activity.findViewById(R.id.buttonSelectDistrict).performClick();
        MainActivityDriver.settle();
        Dialog districtDialog = ShadowDialog.getLatestDialog();
        RecyclerView districts = districtDialog.findViewById(R.id.districtSelection);
        backend.idleUntil(() -> districts.getAdapter() != null);
        pick(districts, "চট্টগ্রাম");
        assertEquals("চট্টগ্রাম", text(R.id.textViewDistrict));
        RecyclerView locations = app.activity.findViewById(R.id.recyclerViewLocation);
        // Waits for a filled area adapter and an empty area label, which together show that
        // choosing a district cleared the earlier area and loaded the new district's areas.
        backend.idleUntil(() -> locations.getAdapter() != null && locations.getAdapter().getItemCount() > 0
                && text(R.id.textViewLocation).isEmpty());
        pick(locations, "আগ্রাবাদ");
        assertEquals("আগ্রাবাদ", text(R.id.textViewLocation));
        // to Dhaka and back again, then the same area: it counts as picked
        for (String district : new String[] {"ঢাকা", "চট্টগ্রাম"}) {
            // The current adapter is captured before each district pick, and the wait compares by
            // reference until a new adapter replaces it. This shows the areas were reloaded for
            // every district change, including the return to the second district.
            RecyclerView.Adapter<?> shown = locations.getAdapter();
            app.activity.findViewById(R.id.buttonSelectDistrict).performClick();
            MainActivityDriver.settle();
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.districtSelection);
            backend.idleUntil(() -> list.getAdapter() != null);
            pick(list, district);
            backend.idleUntil(() -> locations.getAdapter() != shown);
        }
        pick(locations, "আগ্রাবাদ");
        assertEquals("আগ্রাবাদ", text(R.id.textViewLocation));

        ((EditText) app.activity.findViewById(R.id.editTextContactPerson)).setText("রহিম হোসেন");
        ((EditText) app.activity.findViewById(R.id.editTextContactAddress)).setText("দোকান ৩, জিইসি মোড়, চট্টগ্রাম");
        app.activity.findViewById(R.id.buttonSaveInformation).performClick();
        // The home screen appearing after the save is the signal that the backend answered.
        backend.idleUntil(() -> app.currentScreen() instanceof MainContentNewFragment);

        // The stored seller, looked up by SignedInSeller.PROFILE_ID, must hold the edited contact
        // fields and the DistrictId of the picked district.
        JsonObject seller = backend.store().seller(SignedInSeller.PROFILE_ID);
        assertEquals("রহিম হোসেন", seller.get("ContactPerson").getAsString());
        assertEquals("দোকান ৩, জিইসি মোড়, চট্টগ্রাম", seller.get("ContactAddress").getAsString());
        assertEquals(15, seller.get("DistrictId").getAsInt());
        // the drawer header follows
        assertEquals("রহিম হোসেন", MainActivity.mTextViewName.getText().toString());
    }

    @Test
    public void pickupAddressAsksOnlyForAddressAndPayment() {
        app.pickDrawerItem(R.id.nav_pickup);
        assertTrue(app.currentScreen() instanceof ChangeMerchantsInformationFragment);
        // Waits for the address field, since its value comes from the backend.
        backend.idleUntil(() -> text(R.id.editTextContactAddress).length() > 0);

        // The profile section is hidden and the action bar shows the pickup title, while the
        // mobile and bank fields are still filled from the seller record.
        assertEquals(View.GONE, app.activity.findViewById(R.id.profile_section).getVisibility());
        assertEquals("পিকআপ ঠিকানা ও পেমেন্ট তথ্য", app.activity.getSupportActionBar().getTitle().toString());
        assertEquals("01711000001", text(R.id.editTextMobile));
        assertEquals("Dutch-Bangla Bank", text(R.id.editTextBankName));
    }
}
