/*
 * Drives the wishlist, my-orders and track-order screens of MainDashBoard under Robolectric
 * against the local shop server. Most tests first register a fresh customer and sign in through
 * the real login screen, so the session in SessionClass belongs to that user alone. Setup that is
 * not under test, such as seeding a wishlist or placing an order, goes straight to the server with
 * ShopHost.post or through the app's own Retrofit interfaces. Replies arrive on real threads, so
 * every check waits with ShopHost.idleUntil or waitFor, which pump the main looper until a view or
 * text appears and fail the test on timeout.
 */
package com.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelteria.Fragment.FragmentAccountUser;
import com.pelteria.Fragment.FragmentMyAccount;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.network.api.Common;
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

/** J15 wishlist, J16 my orders, J17 track order: through the screens against the shop server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {

    /**
     * ShopHost.setUp clears SessionClass's static preferences and restores the direct proxy
     * selector, so no test inherits another's signed-in user or gateway.
     */
    @Before
    public void setUp() {
        ShopHost.setUp();
    }

    @Test
    public void wishlistAddFromDetailListMoveToCartAndRemove() {
        // The account is signed in before the dashboard is built, so the screens open with this
        // user's session.
        signIn(register());
        MainDashBoard dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        ShopHost.idle(500);
        dash.findViewById(R.id.latest_product).performClick();
        // clickRowOf waits until "Potato" is shown under the content frame, then clicks its
        // nearest clickable ancestor, which opens the product's detail.
        clickRowOf(dash, "Potato");
        View wish = dash.findViewById(R.id.btn_addo);
        // The wishlist button shows only once the detail has loaded from the server, so clicking
        // earlier would hit a hidden view.
        ShopHost.idleUntil(wish::isShown, 10000);
        wish.performClick();
        // okShownAlert takes the last still-showing alert, returns its message and dismisses it
        // with the positive button.
        assertEquals("Item added to Wishlist", ShopHost.okShownAlert());

        dash.findViewById(R.id.img_alert).performClick();
        ListView list = waitFor(dash, R.id.wishlist);
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(list).contains("Potato"), 10000);
        // The quantity is raised before adding to the cart, yet the badge must read 1 because it
        // counts cart lines, not units.
        list.getChildAt(0).findViewById(R.id.tv_plus).performClick();
        list.getChildAt(0).findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Item added to cart successfully.", ShopHost.okShownAlert());
        TextView badge = dash.findViewById(R.id.txtcartcount);
        ShopHost.idleUntil(() -> "1".contentEquals(badge.getText()), 10000);

        list.getChildAt(0).findViewById(R.id.iv_remove_cart_item).performClick();
        assertEquals("Item removed from wishlist.", ShopHost.okShownAlert());
        // Reopening the wishlist reloads it, so the empty view proves the removal reached the
        // server.
        dash.findViewById(R.id.tv_wishlist).performClick();
        ShopHost.idle(300);
        View empty = waitFor(dash, R.id.rl_no_data);
        ShopHost.idleUntil(empty::isShown, 10000);
    }

    /** A row view the list hands on to another item, as it does on scrolling, shows that item's own button and price. */
    @Test
    public void wishlistRowReusedForAnotherItemShowsItsOwnState() throws Exception {
        signIn(register());
        // Items are seeded straight on the server in this order, and the list is expected to keep
        // it: position 0 out of stock, 1 in stock, 2 quote only.
        for (String p : new String[]{"106", "101", "114"}) // Papaya (out of stock), Apple, Basmati Rice (quote)
            ShopHost.post("product/addToWishlist", "customer_id", SessionClass.getUserId(RuntimeEnvironment.getApplication()), "product_id", p, "qty", "1");
        MainDashBoard dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        dash.findViewById(R.id.img_alert).performClick();
        ListView list = waitFor(dash, R.id.wishlist);
        // At least two rows must be laid out, since rows 0 and 1 are handed on as convertViews
        // below.
        ShopHost.idleUntil(() -> list.getChildCount() >= 2 && ShopHost.visibleTexts(list).contains("OUT OF STOCK"), 20000);
        // Row 0 currently shows the out-of-stock item; passing it as the convertView for position
        // 2 mimics recycling, and the quote item's button must come back with its own text and be
        // enabled again.
        View quote = list.getAdapter().getView(2, list.getChildAt(0), list);
        assertEquals("Add To Quote", ((TextView) quote.findViewById(R.id.img_product_add_cart)).getText().toString());
        assertTrue(quote.findViewById(R.id.img_product_add_cart).isEnabled());
        // Row 1 shows the in-stock item with its price, so reusing it for position 0 checks that
        // the out-of-stock state hides the price.
        View out = list.getAdapter().getView(0, list.getChildAt(1), list);
        assertEquals("OUT OF STOCK", ((TextView) out.findViewById(R.id.img_product_add_cart)).getText().toString());
        assertFalse(out.findViewById(R.id.tv_price).isShown());
    }

    @Test
    public void myOrdersListDetailAndCancel() throws Exception {
        signIn(register());
        // The controller is kept so the activity can be recreated later, as on rotation.
        ActivityController<MainDashBoard> rotated = Robolectric.buildActivity(MainDashBoard.class).setup();
        MainDashBoard dash = rotated.get();
        String no = placeOrder(dash);
        // My Orders is reached the way a user does: the account fragment, then the user account
        // entry, then my orders.
        dash.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new FragmentAccountUser()).addToBackStack("tag").commit();
        waitFor(dash, R.id.tv_user_account).performClick();
        waitFor(dash, R.id.tv_my_orders).performClick();
        ListView list = waitFor(dash, R.id.lv_order_list);
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(list).contains("Order No: " + no), 10000);
        // visibleTexts ends each text with a newline, so the newline makes the status match the
        // end of a line.
        assertTrue(ShopHost.visibleTexts(list).contains("pending\n"));
        assertTrue(ShopHost.visibleTexts(list).contains("\u20b9120.00"));

        list.getChildAt(0).findViewById(R.id.lyt_order_detail).performClick();
        View content = dash.findViewById(R.id.content_frame);
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(content).contains("Potato"), 10000);
        assertEquals(no, ((TextView) dash.findViewById(R.id.tv_details_order_no)).getText().toString());
        assertEquals("\u20b9120.00", ((TextView) dash.findViewById(R.id.tv_incl_grandtotal)).getText().toString());
        assertTrue(ShopHost.visibleTexts(content).contains("Cash On Delivery"));

        // Recreating while the order detail is shown checks that back still returns to a working
        // order list on the new activity.
        dash = rotated.recreate().get();
        dash.onBackPressed();
        ListView back = waitFor(dash, R.id.lv_order_list);
        ShopHost.idleUntil(() -> back.getChildCount() > 0 && back.isShown(), 10000);
        assertEquals("My Orders", ((TextView) dash.findViewById(R.id.txt_title)).getText().toString());
        // The same cancel is tried twice: the first succeeds, and the second must get the server's
        // refusal while the row stays canceled.
        for (String reply : new String[]{"Order #" + no + " has been cancelled.", "This order can no longer be cancelled."}) {
            back.getChildAt(0).findViewById(R.id.btn_cancel).performClick();
            // The row's button opens a confirmation dialog, whose own btn_cancel confirms the
            // cancel.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
            assertEquals(reply, ShopHost.okShownAlert());
            ShopHost.idleUntil(() -> ShopHost.visibleTexts(back).contains("canceled\n"), 10000);
        }
    }

    /** A new user's orders show the empty view, and so does the list when the server can't be reached; no shimmer stays. */
    @Test
    public void myOrdersOfANewUserShowTheEmptyView() throws Exception {
        signIn(register());
        MainDashBoard dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        dash.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new FragmentMyAccount()).addToBackStack("tag").commit();
        // The first pass checks a new user with no orders, and the second checks the case where
        // the server cannot be reached through ShopHost.gateway. Both must end on the empty view.
        for (boolean serverDown : new boolean[]{false, true}) {
            if (serverDown) {
                // Going back to the account screen lets the second click load the list again, now
                // through the gateway.
                dash.onBackPressed();
                ShopHost.gateway(null, 0);
            }
            waitFor(dash, R.id.tv_my_orders).performClick();
            View empty = waitFor(dash, R.id.tv_empty_view);
            ShopHost.idleUntil(empty::isShown, 10000);
            // The list's loading shimmer must be hidden once the empty view shows.
            assertFalse(dash.findViewById(R.id.shrimmer_buyer_order_list).isShown());
        }
    }

    @Test
    public void wishlistRemoveAnsweredAfterLeavingIsKept() throws Exception {
        signIn(register());
        String uid = SessionClass.getUserId(RuntimeEnvironment.getApplication());
        ShopHost.post("product/addToWishlist", "customer_id", uid, "product_id", "104", "qty", "1");
        MainDashBoard dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        dash.findViewById(R.id.img_alert).performClick();
        ListView list = waitFor(dash, R.id.wishlist);
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(list).contains("Orange"), 10000);
        list.getChildAt(0).findViewById(R.id.iv_remove_cart_item).performClick();
        // The user leaves right after tapping remove, and the pause gives the request time to
        // finish.
        dash.onBackPressed();
        ShopHost.idle(1000);
        // The server itself is asked, so this passes only if the removal went through after the
        // screen was gone.
        assertFalse(ShopHost.post("product/showWishlist", "customer_id", uid).contains("Orange"));
    }

    @Test
    public void wishlistAfterRotationAddsToTheNewScreensCart() throws Exception {
        signIn(register());
        ShopHost.post("product/addToWishlist", "customer_id", SessionClass.getUserId(RuntimeEnvironment.getApplication()), "product_id", "104", "qty", "1");
        ActivityController<MainDashBoard> rotated = Robolectric.buildActivity(MainDashBoard.class).setup();
        rotated.get().findViewById(R.id.img_alert).performClick();
        ListView before = waitFor(rotated.get(), R.id.wishlist);
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(before).contains("Orange"), 10000);
        // Opening the item's detail from the wishlist puts the wishlist on the back stack, so
        // after recreation back returns to it.
        before.performItemClick(before.getChildAt(0), 0, 0);
        TextView name = waitFor(rotated.get(), R.id.tv_product_name);
        ShopHost.idleUntil(() -> name.length() > 0, 10000);
        ShopHost.idle(1000);
        // After recreation, only dash, the new activity, is used; its badge must reflect the add,
        // not the destroyed screen's.
        MainDashBoard dash = rotated.recreate().get();
        dash.onBackPressed();
        ListView list = waitFor(dash, R.id.wishlist);
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(list).contains("Orange"), 10000);
        list.getChildAt(0).findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Item added to cart successfully.", ShopHost.okShownAlert());
        TextView badge = dash.findViewById(R.id.txtcartcount);
        ShopHost.idleUntil(() -> "1".contentEquals(badge.getText()), 10000);
    }

    @Test
    public void trackOrderByNumberAndEmail() throws Exception {
        // The email is kept because tracking needs the order's own email.
        String email = register();
        signIn(email);
        MainDashBoard dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        String no = placeOrder(dash);
        dash.findViewById(R.id.trackorder).performClick();
        EditText id = waitFor(dash, R.id.edtorderid);
        EditText mail = dash.findViewById(R.id.edtemailid);
        id.setText(no);
        // A real order number paired with another email must be refused by the server with an
        // alert.
        mail.setText("demo@shop.test");
        dash.findViewById(R.id.btn_login).performClick();
        assertEquals("No order found for this order id and email.", ShopHost.okShownAlert());

        mail.setText(email);
        dash.findViewById(R.id.btn_login).performClick();
        View content = dash.findViewById(R.id.content_frame);
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(content).contains("Potato"), 10000);
        assertEquals(no, ((TextView) dash.findViewById(R.id.tv_details_order_no)).getText().toString());
        // A just-placed order is tracked with status pending, matching the my-orders list.
        assertEquals("pending", ((TextView) dash.findViewById(R.id.tv_orderstatus)).getText().toString());
    }

    @Test
    public void trackOrderFormChecksFieldsBeforeAsking() {
        // No sign-in is needed, since the form validates before any server call.
        MainDashBoard dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        dash.findViewById(R.id.trackorder).performClick();
        EditText id = waitFor(dash, R.id.edtorderid);
        EditText mail = dash.findViewById(R.id.edtemailid);
        View submit = dash.findViewById(R.id.btn_login);
        submit.performClick();
        // Concatenating with "" turns a missing error into the text "null", so the assertion fails
        // with a readable message instead of a NullPointerException.
        assertEquals("Please enter your order Id.", "" + id.getError());
        id.setText("100000001");
        submit.performClick();
        assertEquals("Please enter your email address.", "" + mail.getError());
        mail.setText("demo@shop");
        submit.performClick();
        assertEquals("Please enter valid email address.", "" + mail.getError());
        // Idling lets anything the last click queued run; any dialog shown then would count
        // against the form.
        ShopHost.idle(500);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    private static int users;

    /** Registers a fresh customer through RegisterActivity; returns the email. */
    private static String register() {
        // The nanoTime and counter keep each email unique, because ShopHost starts the server at
        // most once per JVM, so accounts from earlier tests remain.
        String email = "orders" + System.nanoTime() + "-" + (users++) + "@shop.test";
        ShopHost.register("Ravi", "Kumar", email, "secret1");
        assertEquals("You have been registered successfully.", ShopHost.okShownAlert());
        return email;
    }

    private static void signIn(String email) {
        ShopHost.logIn(new Intent().putExtra("key", "1"), email, "secret1");
    }

    /** Places an order of 2 x Potato as the signed-in user through the app's own API interfaces; returns its number. */
    private static String placeOrder(Context ctx) throws Exception {
        // The steps run in order: add to a new cart (empty cart id) to get its id, add an address,
        // read that address id, then place the order with the cart and address.
        String uid = SessionClass.getUserId(ctx);
        PlaceOrder api = ApiClient.getClient(ctx).create(PlaceOrder.class);
        JSONObject item = new JSONObject().put("productid", "113").put("itemid", "").put("qty", "2").put("shoppingcartid", "")
                .put("customerid", uid).put("sku", "VG-POT").put("options", new JSONObject());
        String cart = api.addToCart(item, "1").execute().body().getAddCartItems().getShoppingcartid();
        ApiClient.getClient(ctx).create(Common.class).addAddress(uid, "Ravi", "Kumar", "5 Lake Road", "Pune", "IN", "Maharashtra",
                "411001", "9876543210", "1", "1").execute();
        // A freshly registered user has only the address just added, so the first entry is that
        // address.
        String address = api.getAddressList(uid).execute().body().getUserAddedAddress().get(0).getAddressId();
        JSONObject order = new JSONObject().put("billing_id", address).put("shipping_id", address).put("scheduled_date", "2030-01-05")
                .put("delivery_note", "").put("payment", new JSONObject().put("method", "cashondelivery")).put("customer_id", uid);
        // An error code of 0 is the success case this test requires before reading the order back.
        assertEquals(0, (int) api.placeOrder(cart, order, "", "").execute().body().getErrorcode());
        // The user was registered for this test and has only this order, so the first order listed
        // is it.
        return api.getUserOrder(uid).execute().body().getUserOrder().get(0).getOrderNo();
    }

    private static <T extends View> T waitFor(Activity a, int id) {
        // findViewById returns null until the fragment holding the view is attached, so the looper
        // is pumped until it appears.
        ShopHost.idleUntil(() -> a.findViewById(id) != null, 10000);
        return a.findViewById(id);
    }

    /** Clicks the clickable row around the shown text. */
    private static void clickRowOf(Activity a, String text) {
        View root = a.findViewById(R.id.content_frame);
        ShopHost.idleUntil(() -> find(root, text) != null, 10000);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShopHost.idle(200);
    }

    /**
     * Depth-first in child order; a hidden view and all its children are skipped, so matching text
     * on a hidden screen is never returned.
     */
    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
