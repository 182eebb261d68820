/*
 * Drives one path under Robolectric from the deal list to the zoom gallery. With a seller stored
 * as signed in, it launches the main screen, opens deal management from the drawer and taps the
 * row for deal 102. It then checks the details screen's text and its three-page image pager with
 * one dot per page. Tapping the second image records an intent, which is fed into ZoomActivity by
 * hand so its pager and thumbnail strip can be checked and driven. The main looper is idled after
 * each tap so posted fragment work and clicks have run before the next lookup.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: a deal's details from its row in deal management, its image pager, and the full-screen
 * zoom gallery that a tap on the image opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DealDetailsZoomTest {

    /**
     * JUnit rule that answers the app's requests during the test; the test waits on it through
     * idleUntil.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    @Test
    public void rowOpensDetailsAndImageOpensZoomGallery() {
        // Runs before the launch, so the main screen starts with the seller already stored.
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        MainActivityDriver main = MainActivityDriver.launch();
        MainActivity activity = main.activity;
        main.pickDrawerItem(R.id.nav_deal_management);
        DealManagementFragment dealManagement = (DealManagementFragment)
                activity.getSupportFragmentManager().findFragmentByTag(DealManagementFragment.getFragmentTag());
        RecyclerView list = dealManagement.getView().findViewById(R.id.deal_management_Recyclerview);
        // The adapter is polled, not read once, because the list fills only after the backend
        // answers; six is the seller's full seeded deal count.
        backend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // An exact measure and layout of 1080 by 20000 px is tall enough that the RecyclerView
        // binds all six rows as children, so getChildAt in the loop can reach each of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);

        // The row is matched on its shown id text, which uses Bengali digits. It stays null if
        // nothing matches, and the assert below then fails.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView id = list.getChildAt(i).findViewById(R.id.deal_id);
            if (id.getText().toString().equals("১০২")) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        row.performClick();
        // Lets the fragment transaction posted by the click run, so the details fragment can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();

        DealDetailsFragment details = (DealDetailsFragment)
                activity.getSupportFragmentManager().findFragmentByTag(DealDetailsFragment.getFragmentTag());
        assertNotNull(details);
        View screen = details.getView();
        assertEquals("সিল্ক পাঞ্জাবি", text(screen, R.id.deal_details_deal_title));
        assertEquals("১০২", text(screen, R.id.deal_details_deal_ID));
        // Only the currency prefix and the leading bullet are checked, not the full formatted
        // text.
        assertTrue(text(screen, R.id.deal_details_deal_price).startsWith("৳ "));
        assertTrue(text(screen, R.id.deal_details_deal_details).startsWith("•"));
        ViewPager pager = screen.findViewById(R.id.deal_details_image_slider_container);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.deal_details_image_slider_dot_layout)).getChildCount());

        // Moves to the second page and idles so that page is current; the zoom intent below must
        // carry this same index.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // the second page's fragment, under the tag FragmentPagerAdapter gives it
        View image = details.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":1")
                .getView().findViewById(R.id.image_slider_image_view);
        image.performClick();
        // Robolectric records started activities on the shadow instead of launching them, so the
        // intent is read back from there.
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(1, zoom.getIntExtra("fragment_position", -1));
        String[] big = zoom.getStringArrayExtra("bigImageUrl");
        assertEquals(3, big.length);
        // One big-image URL per pager page, and index 1 is the deal's second image.
        assertTrue(big[1].endsWith("/d102/2.jpg"));

        // The recorded intent is started by hand; setup takes the activity through create, start
        // and resume.
        ZoomActivity gallery = Robolectric.buildActivity(ZoomActivity.class, zoom).setup().get();
        ViewPager zoomPager = gallery.findViewById(R.id.zoomActivity_image_slider_container);
        assertEquals(3, zoomPager.getAdapter().getCount());
        // The gallery opens on the page that was tapped, not on the first one.
        assertEquals(1, zoomPager.getCurrentItem());
        RecyclerView strip = gallery.findViewById(R.id.zoomActivity_image_slider_recyclerView);
        // Same exact-layout step as for the deal list, so all three thumbnails exist as children.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 200);
        assertEquals(3, strip.getAdapter().getItemCount());
        // Tapping the third thumbnail and idling must move the big pager to index 2, which ties
        // the strip to the pager.
        strip.getChildAt(2).findViewById(R.id.row_zoom_imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, zoomPager.getCurrentItem());
    }

    /**
     * Fails with a ClassCastException if the view is not a TextView, or with a
     * NullPointerException if it is absent.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
