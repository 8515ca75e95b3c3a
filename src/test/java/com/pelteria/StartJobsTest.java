/*
 * Checks the app's start and home screen under Robolectric against the shop server: the launch
 * from the splash into a filled MainDashBoard, the no-network and failed-request cases, and the
 * home screen across repeated pause and resume. ShopHost.setUp runs before each test. Home content
 * arrives on real threads, so assertions wait with ShopHost.idleUntil. Slide timers are counted
 * from the names of live threads.
 */
package com.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.network.api.PlaceOrder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J1: the start, splash to a dashboard filled from the shop server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShopHost.setUp();
    }

    @Test
    public void splashOpensDashboardFilledFromServer() throws Exception {
        // a guest cart with one line (2 apples), its id stored where the app keeps it; the badge counts lines
        String cart = ApiClient.getClient(app).create(PlaceOrder.class)
                .addToCart(new JSONObject().put("productid", "101").put("qty", "2"), "0").execute()
                .body().getAddCartItems().getShoppingcartid();
        // The cart id is stored where the dashboard reads it, so the badge starts from this server
        // cart.
        SessionClass.setCustomerShopppingCartID(app, cart);

        Activity dash = AppStart.launch();
        assertTrue(dash instanceof MainDashBoard);
        ListView drawer = dash.findViewById(R.id.lv_left_drawer);
        LinearLayout tiles = dash.findViewById(R.id.linear_layout_horizontal_scroll);
        ViewPager pager = dash.findViewById(R.id.pager);
        TextView badge = dash.findViewById(R.id.txtcartcount);
        // All four conditions are waited for together: three drawer categories, four tiles, a
        // badge of 1 and a loaded first slide image. Each arrives from its own request.
        ShopHost.idleUntil(() -> drawer.getCount() == 3 && tiles.getChildCount() == 4
                && badge.getText().toString().equals("1") && loaded(pager, 0), 15000);

        // The tiles are the three categories followed by an All Categories tile, hence four
        // children.
        assertEquals("Fruits\nVegetables\nGrocery\nAll Categories\n", ShopHost.visibleTexts(tiles));
        assertEquals(3, pager.getAdapter().getCount());
        StringBuilder rows = new StringBuilder();
        // Only the laid-out drawer rows are read; all three fit, so this covers the whole list.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            rows.append(((TextView) drawer.getChildAt(i).findViewById(R.id.tv_drawer_cat_name)).getText()).append('\n');
        }
        assertEquals("Fruits\nVegetables\nGrocery\n", rows.toString());
    }

    @Test
    public void offlineHomeSaysNoInternetAndLoadsNothing() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A null active network makes the app see no connection, so home should show the alert and
        // load nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // A fixed wait is used because the checks below are about nothing appearing.
        ShopHost.idle(1500);
        TextView alert = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.no_internet_connection), alert.getText().toString());
        assertEquals(0, ((LinearLayout) dash.findViewById(R.id.linear_layout_horizontal_scroll)).getChildCount());
        assertEquals(null, ((ViewPager) dash.findViewById(R.id.pager)).getAdapter());
    }

    /** A category strip request that fails to connect stops the strip's shimmer and says so. */
    @Test
    public void homeSaysSoWhenTheCategoryStripFails() throws Exception {
        // Status 0 makes the gateway drop only the category strip's connection after a second,
        // while other requests pass through.
        ShopHost.gateway("getTopLevelCategories", 0);
        Activity dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        assertEquals(app.getString(R.string.no_server_connection), ShopHost.okShownAlert());
        // The strip's shimmer must be gone, not merely hidden, once the failure is reported.
        assertEquals(View.GONE, dash.findViewById(R.id.shrimmer).getVisibility());
    }

    /** Home resumed again and again keeps its block spacing and one slide timer; closed, it stops the timer. */
    @Test
    public void homeResumedKeepsSpacingAndOneSlideTimer() {
        // The baseline is taken before building, since Timer threads from earlier tests may still
        // be alive.
        int timers = timers();
        ActivityController<MainDashBoard> c = Robolectric.buildActivity(MainDashBoard.class).setup();
        ViewPager pager = c.get().findViewById(R.id.pager);
        RecyclerView blocks = c.get().findViewById(R.id.recycler_grid);
        ShopHost.idleUntil(() -> pager.getAdapter() != null && blocks.getChildCount() > 1, 15000);
        // The gap between the first two blocks is recorded so resumes can be checked for added
        // spacing.
        int gap = blocks.getChildAt(1).getTop() - blocks.getChildAt(0).getBottom();
        for (int i = 0; i < 2; i++) {
            PagerAdapter slides = pager.getAdapter();
            c.pause().resume();
            // A new adapter instance means the slides were reloaded for that resume.
            ShopHost.idleUntil(() -> pager.getAdapter() != slides, 15000);
        }
        ShopHost.idle(200);
        assertEquals(gap, blocks.getChildAt(1).getTop() - blocks.getChildAt(0).getBottom());
        // Exactly one timer more than the baseline after two resumes means each resume replaced
        // the timer instead of adding one.
        assertEquals(timers + 1, timers());
        c.pause().stop().destroy();
        // Once the activity is destroyed, the count must drop back to the baseline.
        ShopHost.idleUntil(() -> timers() == timers, 5000);
    }

    /** The live java.util.Timer threads. */
    private static int timers() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-" plus a number when no name is given.
            n += t.getName().startsWith("Timer-") ? 1 : 0;
        }
        return n;
    }

    private static boolean loaded(ViewPager pager, int page) {
        // False until the adapter is set and the page's view exists, so callers can poll it
        // safely.
        if (pager.getAdapter() == null || pager.getChildCount() <= page) {
            return false;
        }
        View slide = pager.getChildAt(page);
        return ShopHost.loaded(slide.findViewById(R.id.img_slider));
    }
}
