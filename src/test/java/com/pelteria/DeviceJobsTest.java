/*
 * Tests the app's location and push-notification features by setting device services through
 * Robolectric shadows. A shadow Geocoder records the coordinates it was asked about and the thread
 * that asked, then returns addresses set by each test. The location tests open
 * SelectLocationActivity through the dashboard popup with openSelectLocation. They check the shown
 * address, the dialog, and the intents that are started. The push test starts the splash screen,
 * then passes RemoteMessages to PushNotificationService and checks the notification it posts.
 */
package com.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.pelteria.PushNotification.PushNotificationService;
import com.pelteria.Session.SessionClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** J30 location and J31 push notification: the device's parts are set by the host through Robolectric's shadows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceJobsTest.HostGeocoder.class)
public class DeviceJobsTest {
    /**
     * The application whose shadow grants permissions, records started activities and provides
     * system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's geocoder: answers the address the host set for the position it was asked about. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * Static, so the value is shared across tests; setUp resets it to empty before each test.
         */
        static List<Address> addresses = Collections.emptyList();
        static double[] asked;
        static boolean askedOnMain;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The recorded coordinates and thread flag are not reset between tests; each test that
            // reads them sets a fresh lookup first.
            asked = new double[]{latitude, longitude};
            // True only when the lookup runs on the main looper. The popup test asserts false,
            // requiring the lookup to run off the main thread.
            askedOnMain = Looper.myLooper() == Looper.getMainLooper();
            return addresses;
        }
    }

    @Before
    public void setUp() {
        ShopHost.setUp();
        HostGeocoder.addresses = Collections.emptyList();
        // Location permissions are granted up front, so no test goes through a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void homeAddressPopupShowsDeviceLocationAndHandsItOn() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last known GPS fix is 18.52, 73.85; its longitude is what the geocoder must be asked
        // about.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "12 Market Road");
        address.setLocality("Pune");
        HostGeocoder.addresses = Collections.singletonList(address);

        Activity location = openSelectLocation();
        ShopHost.idleUntil(() -> text(location, R.id.tv_user_location_address).contains("Pune"), 10000);
        assertFalse(HostGeocoder.askedOnMain);
        assertEquals(73.85, HostGeocoder.asked[1], 1e-9);
        // The address line and locality are joined by a comma with no space.
        assertEquals("12 Market Road,Pune", text(location, R.id.tv_user_location_address));
        assertEquals("user location-->12 Market Road,Pune", dialogMessage());

        location.findViewById(R.id.btn_use_current_location).performClick();
        Intent register = shadowOf(location).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // Using the current location passes the joined address to RegisterActivity in the extra
        // named "key".
        assertEquals("12 Market Road,Pune", register.getStringExtra("key"));

        location.findViewById(R.id.iv_back_location).performClick();
        assertEquals(MainDashBoard.class.getName(), shadowOf(location).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationOffAsksToOpenSettings() {
        // Both providers are off, so the screen shows its no-location text and offers the settings
        // dialog.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity location = openSelectLocation();
        assertEquals("Location not set", text(location, R.id.tv_user_location_address));
        assertEquals("GPS is not enabled. Do you want to go to settings menu?", dialogMessage());
    }

    @Test
    public void pushMessageAtSplashStartedAppPostsNotificationOpeningDashboard() throws Exception {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ShopHost.idle(1000);
        // Starting the splash screen must initialise Firebase, while no token is stored yet.
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        assertEquals("", SessionClass.getFirebasetoken(app));

        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Bundle dataOnly = new Bundle();
        dataOnly.putString("message", "no notification part");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        // A message with only data keys must post no notification.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        Bundle data = new Bundle();
        // Keys with the gcm.n. prefix make up a RemoteMessage's notification part; the title sent
        // here must appear as the notification's text.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Fresh mangoes today");
        service.onMessageReceived(new RemoteMessage(data));
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Fresh mangoes today", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent must start MainDashBoard, which is recorded on the
        // application's shadow.
        posted.contentIntent.send();
        assertEquals(MainDashBoard.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the dashboard: tap the Home header, then the popup's edit link; returns the screen it starts. */
    private Activity openSelectLocation() {
        // A new dashboard is built for each call. The popup is taken from the application's
        // shadow, and the started intent is used to build SelectLocationActivity, because
        // Robolectric does not launch it.
        Activity dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        dash.findViewById(R.id.tv_home_title).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.img_edit_address).performClick();
        Intent next = shadowOf(dash).getNextStartedActivity();
        return Robolectric.buildActivity(SelectLocationActivity.class, next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Reads the message view of the most recently shown dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
