/*
 * Checks that the nearby-hub and track-collector screens, opened from the drawer, show a GPS fix
 * that reaches the app through its location service. start() grants location permissions, enables
 * GPS and hands the app's bind of LocationUpdatesService a real service instance, all before
 * launch. Each test then feeds a fix through the shadow LocationManager and lets pending work run
 * with settle(). One test sends the fix before opening a screen, and the other sends it while the
 * screen is showing.
 */
package com.belrirex.app.ajkerdealseller.ui.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.services.LocationUpdatesService;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: track hub and track collector show the location MainActivity fetched at its start. */
@RunWith(RobolectricTestRunner.class)
public class TrackHubFragmentTest {

    /**
     * Gives the tests the backend the signed-in seller is stored against.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    private MainActivityDriver app;
    private LocationManager locationManager;

    @Before
    public void start() {
        Application context = RuntimeEnvironment.getApplication();
        SignedInSeller.store(context, backend);
        // a device with location allowed and GPS on, whose system binds the app's location service
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled so the simulated GPS fix comes from an enabled provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationUpdatesService service = Robolectric.setupService(LocationUpdatesService.class);
        // Robolectric does not start services on bindService. Mapping the component to this
        // service's binder gives the app a working connection when it binds
        // LocationUpdatesService.
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, LocationUpdatesService.class), service.onBind(null));
        app = MainActivityDriver.launch();
    }

    /**
     * The coordinates carry six decimals, the same digits the screens' Latitude and Longitude
     * texts are checked against.
     */
    private static Location dhanmondi() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.746466);
        location.setLongitude(90.376015);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void hubAndCollectorShowTheFetchedLocation() {
        // The fix arrives before any screen is open, so the hub must show a location that was
        // fetched earlier.
        shadowOf(locationManager).simulateLocation(dhanmondi());
        MainActivityDriver.settle();

        app.pickDrawerItem(R.id.nav_nearby_hub);
        assertTrue(app.currentScreen() instanceof TrackHubFragment);
        // The action bar title shows which drawer screen is showing, and it is the only check of
        // that kind for the collector screen.
        assertEquals("নিকটস্থ হাব", app.activity.getSupportActionBar().getTitle().toString());
        assertTrue(app.screenTexts().contains("Latitude: 23.746466"));
        assertTrue(app.screenTexts().contains("Longitude: 90.376015"));

        // Going back to home before picking the next item lets the drawer open the collector
        // screen from home.
        app.pressBack();
        app.pickDrawerItem(R.id.nav_track_collector);
        assertEquals("কালেক্টর ট্র্যাক", app.activity.getSupportActionBar().getTitle().toString());
        // The collector shows the same fix without a new one being sent.
        assertTrue(app.screenTexts().contains("Latitude: 23.746466"));
    }

    /**
     * Opened before any fix: the screen says it is looking for the location, then shows the fix
     * when it comes; one fix is enough, the location service is let go.
     */
    @Test
    public void screenOpenedBeforeAFixShowsItWhenItComes() {
        app.pickDrawerItem(R.id.nav_nearby_hub);
        // No fix has been sent yet at this point.
        assertTrue(app.screenTexts().contains("আপনার অবস্থান খোঁজা হচ্ছে"));

        shadowOf(locationManager).simulateLocation(dhanmondi());
        MainActivityDriver.settle();
        assertTrue(app.screenTexts().contains("আপনার বর্তমান অবস্থান"));
        assertTrue(app.screenTexts().contains("Latitude: 23.746466"));
        // A non-empty list of unbound connections means the app let go of the location service
        // after this one fix.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().isEmpty());
    }
}
