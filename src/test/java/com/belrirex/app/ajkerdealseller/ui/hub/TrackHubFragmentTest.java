package com.belrirex.app.ajkerdealseller.ui.hub;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.services.LocationUpdatesService;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackHubFragmentTest {

    private static final String HUB_TITLE = "\u09a8\u09bf\u0995\u099f\u09b8\u09cd\u09a5 \u09b9\u09be\u09ac";
    private static final String COLLECTOR_TITLE = "\u0995\u09be\u09b2\u09c7\u0995\u09cd\u099f\u09b0 \u099f\u09cd\u09b0\u09cd\u09af\u09be\u0995";
    private static final String SEARCHING = "\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8 \u0996\u09cb\u0981\u099c\u09be \u09b9\u099a\u09cd\u099b\u09c7";
    private static final String FOUND = "\u0986\u09aa\u09a8\u09be\u09b0 \u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8";

    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * GPS on and location allowed: the drawer's nearby-hub item shows the screen under its title,
     * waiting, until the location service's first fix arrives; the track-collector item then shows
     * the same fix under its own title.
     */
    @Test
    public void nearbyHubAndCollectorShowTheFetchedLocation() {
        Application app = RuntimeEnvironment.getApplication();
        SignedInSeller.store(app, backend);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the system creates the bound service and hands MainActivity its binder
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocationUpdatesService.class), service.onBind(null));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_nearby_hub, 0);
        shadowOf(activity.getMainLooper()).idle();

        assertEquals(HUB_TITLE, activity.getSupportActionBar().getTitle());
        assertEquals(SEARCHING, text(activity, R.id.track_hub_status));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.780573);
        fix.setLongitude(90.419289);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(activity.getMainLooper()).idle();

        assertEquals(FOUND, text(activity, R.id.track_hub_status));
        assertEquals("Latitude: 23.780573", text(activity, R.id.track_hub_latitude));
        assertEquals("Longitude: 90.419289", text(activity, R.id.track_hub_longitude));
        // one fix is enough: the service is let go
        assertTrue(shadowOf(app).getUnboundServiceConnections().size() > 0);

        activity.onBackPressed();
        drawer.getMenu().performIdentifierAction(R.id.nav_track_collector, 0);
        shadowOf(activity.getMainLooper()).idle();

        assertEquals(COLLECTOR_TITLE, activity.getSupportActionBar().getTitle());
        assertEquals("Latitude: 23.780573", text(activity, R.id.track_hub_latitude));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
