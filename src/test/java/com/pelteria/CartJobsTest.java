/*
 * Drives the cart jobs under Robolectric against the shop server: adding from a bundle, a list,
 * the detail screen and the wishlist; the cart screen's rows, totals, quantity edits, coupons,
 * delete and move to wishlist; the address list and form; and checkout through to a placed order.
 * Static helpers make accounts and carts directly on the server, log in through LogInActivity, and
 * find rows and texts under content_frame by what they show. Server answers arrive asynchronously,
 * so nearly every step waits with ShopHost.idleUntil for a shown result. okDialog reads and
 * dismisses each alert so the next one can be found. The cart's four amounts are compared as the
 * one string built by totals().
 */
package com.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelteria.Data.SpinnerDataClass;
import com.pelteria.Session.SessionClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    @Before
    public void setUp() throws Exception {
        ShopHost.setUp();
    }

    /** J11: a guest's bundle add creates the cart, the cart's Checkout asks to log in, and a list add extends that cart. */
    @Test
    public void addToCartFromBundleAndList() throws Exception {
        MainDashBoard guest = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // Puts the bundle list straight into content_frame instead of going through the drawer.
        guest.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new com.pelteria.Fragment.BundleProductFragment()).commit();
        // The Banana row appears only once the server has answered.
        ShopHost.idleUntil(() -> row(guest, "Banana") != null, 20000);
        row(guest, "Banana").findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Item added to cart successfully.", okDialog());
        // The guest's first add leaves a cart id in the session.
        String cart = SessionClass.getUrerCartId(guest);
        assertTrue(!cart.isEmpty());
        guest.findViewById(R.id.my_cart).performClick();
        // Waits for the cart screen's Checkout and for the SKU of the added item.
        ShopHost.idleUntil(() -> shown(guest, R.id.txt_checkout) && shows(guest, "FR-BAN"), 20000);
        guest.findViewById(R.id.txt_checkout).performClick();
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        // A guest's Checkout sends them to log in, with "3" as the key extra.
        assertEquals("3", login.getStringExtra("key"));

        MainDashBoard dash = logIn(register(), login);
        // A count of 1 after logging in means the guest's Banana carried over into the user's
        // session.
        ShopHost.idleUntil(() -> text(dash, R.id.txtcartcount).equals("1"), 20000);
        dash.findViewById(R.id.latest_product).performClick();
        ShopHost.idleUntil(() -> row(dash, "Potato") != null, 20000);
        row(dash, "Potato").findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Item added to cart successfully.", okDialog());
        // The list add raises the count to 2 and keeps the same cart id.
        ShopHost.idleUntil(() -> text(dash, R.id.txtcartcount).equals("2"), 20000);
        assertEquals(cart, SessionClass.getUrerCartId(dash));
    }

    /** J11: the detail screen (single and grouped rows) and the wishlist add to the user's cart. */
    @Test
    public void addToCartFromDetailAndWishlist() throws Exception {
        String[] user = register();
        // Puts product 104 on the user's wishlist on the server with quantity 3; the wishlist add
        // below carries that quantity into the cart.
        ShopHost.post("product/addToWishlist", "customer_id", user[0], "product_id", "104", "qty", "3");
        MainDashBoard dash = logIn(user, null);
        // Product 113, which the cart then lists as Potato.
        detail(dash, "113");
        dash.findViewById(R.id.btn_add).performClick();
        assertEquals("Item added to cart successfully.", okDialog());
        ShopHost.idleUntil(() -> text(dash, R.id.txtcartcount).equals("1"), 20000);
        String cart = SessionClass.getUrerCartId(dash);

        detail(dash, "115");
        ShopHost.idleUntil(() -> shows(dash, "Cashews"), 20000);
        // Product 115 shows grouped rows. Ticking Cashews and pressing + once gives it quantity 2,
        // which the server answer checks below.
        row(dash, "Cashews").findViewById(R.id.cb_grit).performClick();
        ShopHost.idle(200);
        row(dash, "Cashews").findViewById(R.id.tv_plus).performClick();
        ShopHost.idle(200);
        dash.findViewById(R.id.btn_add).performClick();
        assertEquals("Item added to cart successfully.", okDialog());
        ShopHost.idleUntil(() -> text(dash, R.id.txtcartcount).equals("2"), 20000);

        // This opens the list where Orange, the wishlist item, is shown.
        dash.findViewById(R.id.img_alert).performClick();
        ShopHost.idleUntil(() -> shows(dash, "Orange"), 20000);
        row(dash, "Orange").findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Item added to cart successfully.", okDialog());
        ShopHost.idleUntil(() -> text(dash, R.id.txtcartcount).equals("3"), 20000);
        assertEquals(cart, SessionClass.getUrerCartId(dash));
        String mine = ShopHost.post("checkout/mycart", "cart_id", cart);
        // Reads the cart from the server by its id, not from the screen.
        assertTrue(mine, mine.contains("\"product_name\":\"Potato\"") && mine.matches(".*Cashews.*\"quantity\":2.*")
                && mine.contains("\"product_name\":\"Orange\""));
        // Orange went in with the wishlist's quantity of 3.
        assertTrue(mine, mine.matches(".*Orange.*\"quantity\":3.*"));
    }

    /** J12: the server's rows, totals and cross-sell; + / - edit on the server; coupons; checkout; delete; move to wishlist. */
    @Test
    public void cart() throws Exception {
        String[] user = register();
        // Apple (101) ×2 and Orange (104) ×1, left on the server before login.
        serverCart(user, "101", "2", "104", "1");
        MainDashBoard dash = logIn(user, null);
        dash.findViewById(R.id.my_cart).performClick();
        ShopHost.idleUntil(() -> shown(dash, R.id.txt_checkout) && shows(dash, "Orange"), 20000);
        // The subtotal of 278 plus shipping of 50 gives 328. Banana is not in the cart, yet it is
        // shown, as cross-sell.
        assertEquals("\u20b9278.00 \u20b950.00 -\u20b90.00 \u20b9328.00", totals(dash));
        assertTrue(shows(dash, "Banana"));
        row(dash, "Apple").findViewById(R.id.tv_plus).performClick();
        // One more Apple adds 99 (377 − 278), so an Apple costs 99 and the Orange 80 (278 − 2×99).
        ShopHost.idleUntil(() -> totals(dash).equals("\u20b9377.00 \u20b950.00 -\u20b90.00 \u20b9427.00"), 20000);
        assertEquals("3", text(row(dash, "Apple"), R.id.tv_product_quantity));
        row(dash, "Apple").findViewById(R.id.tv_minus).performClick();
        ShopHost.idleUntil(() -> totals(dash).startsWith("\u20b9278.00 "), 20000);
        // The server holds the quantity back at 2 after the minus.
        assertTrue(ShopHost.post("checkout/mycart", "customer_id", user[0]).matches(".*Apple.*\"quantity\":2.*"));

        ((TextView) dash.findViewById(R.id.edt_coupon)).setText("NOPE");
        dash.findViewById(R.id.btn_coupon).performClick();
        assertEquals("Invalid coupon code", okDialog());
        ((TextView) dash.findViewById(R.id.edt_coupon)).setText("save10");
        dash.findViewById(R.id.btn_coupon).performClick();
        // The lowercase code is accepted and reported in upper case.
        assertEquals("Coupon code \"SAVE10\" was applied.", okDialog());
        // Ten percent of 278 is 27.80, and 278 + 50 − 27.80 = 300.20.
        ShopHost.idleUntil(() -> totals(dash).equals("\u20b9278.00 \u20b950.00 -\u20b927.80 \u20b9300.20"), 20000);

        dash.findViewById(R.id.txt_checkout).performClick();
        Intent checkout = shadowOf(dash).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), checkout.getComponent().getClassName());
        // The test stays on the cart after the Checkout intent; the checkout screen is not built
        // here.
        assertEquals("My Cart", checkout.getStringExtra("from_screen"));

        row(dash, "Orange").findViewById(R.id.iv_remove_cart_item).performClick();
        assertEquals("Item deleted successfully.", okDialog());
        // Removing the Orange (80) leaves 198, the two Apples.
        ShopHost.idleUntil(() -> !shows(dash, "Orange") && totals(dash).startsWith("\u20b9198.00 "), 20000);
        ConnectivityManager cm = dash.getSystemService(ConnectivityManager.class);
        // Kept so the connection can be restored after the offline click.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        row(dash, "Apple").findViewById(R.id.img_product_add_cart).performClick();
        // Offline, moving to the wishlist shows no dialog; the newest dialog is the coupon alert,
        // which is already dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(cm).setActiveNetworkInfo(online);
        row(dash, "Apple").findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Item moved to wishlist.", okDialog());
        // Moving the last item to the wishlist empties the cart, which shows the no-data view.
        ShopHost.idleUntil(() -> shown(dash, R.id.rl_no_data), 20000);
        assertTrue(ShopHost.post("product/showWishlist", "customer_id", user[0]).contains("\"name\":\"Apple\""));
    }

    /** The rules under the cart: - stops at 1, a typed quantity is checked by the server, shipping is free above 1000, blank coupon. */
    @Test
    public void cartQuantityRules() throws Exception {
        String[] user = register();
        // One Banana, which costs 40, so 40 + 50 shipping = 90.
        serverCart(user, "102", "1");
        MainDashBoard dash = logIn(user, null);
        dash.findViewById(R.id.my_cart).performClick();
        ShopHost.idleUntil(() -> shown(dash, R.id.txt_checkout) && shows(dash, "Banana"), 20000);
        assertEquals("\u20b940.00 \u20b950.00 -\u20b90.00 \u20b990.00", totals(dash));
        int dialogs = ShadowDialog.getShownDialogs().size();
        row(dash, "Banana").findViewById(R.id.tv_minus).performClick();
        ShopHost.idle(500);
        // At quantity 1, minus neither opens a dialog nor changes the subtotal.
        assertTrue(ShadowDialog.getShownDialogs().size() == dialogs && totals(dash).startsWith("\u20b940.00 "));
        dash.findViewById(R.id.btn_coupon).performClick();
        assertEquals("Please enter coupon code first.", okDialog());

        row(dash, "Banana").findViewById(R.id.img_edit).performClick();
        ((TextView) row(dash, "Banana").findViewById(R.id.tv_product_quantity)).setText("81");
        row(dash, "Banana").findViewById(R.id.img_save).performClick();
        // A typed quantity of 81 is refused by the server; closing the edit puts back the 1.
        assertEquals("Cart data can't updated.", okDialog());
        row(dash, "Banana").findViewById(R.id.img_close).performClick();
        assertEquals("1", text(row(dash, "Banana"), R.id.tv_product_quantity));
        row(dash, "Banana").findViewById(R.id.img_edit).performClick();
        ((TextView) row(dash, "Banana").findViewById(R.id.tv_product_quantity)).setText("25");
        row(dash, "Banana").findViewById(R.id.img_save).performClick();
        // 25 × 40 = 1000, and at that subtotal shipping drops to 0.
        ShopHost.idleUntil(() -> totals(dash).equals("\u20b91000.00 \u20b90.00 -\u20b90.00 \u20b91000.00"), 20000);
        assertEquals("25", text(row(dash, "Banana"), R.id.tv_product_quantity));

        row(dash, "Banana").findViewById(R.id.img_edit).performClick();
        ((TextView) row(dash, "Banana").findViewById(R.id.tv_product_quantity)).setText("80");
        row(dash, "Banana").findViewById(R.id.img_save).performClick();
        // 80 × 40 = 3200 is accepted. Plus would make it 81, which is refused the same way as the
        // typed 81, and minus to 79 gives 3160.
        ShopHost.idleUntil(() -> totals(dash).startsWith("\u20b93200.00 "), 20000);
        row(dash, "Banana").findViewById(R.id.tv_plus).performClick();
        assertEquals("Cart data can't updated.", okDialog());
        row(dash, "Banana").findViewById(R.id.tv_minus).performClick();
        ShopHost.idleUntil(() -> totals(dash).startsWith("\u20b93160.00 "), 20000);
    }

    /** J13: from checkout, an address is added (countries from the server), edited and deleted; the server's list follows. */
    @Test
    public void addresses() throws Exception {
        String[] user = register();
        logIn(user, null);
        // The address list is built directly, as the cart's Checkout would open it.
        ActivityController<CheckOutActivity> list = Robolectric.buildActivity(CheckOutActivity.class,
                new Intent().putExtra("key", "1").putExtra("from_screen", "My Cart")).setup();
        ShopHost.idleUntil(() -> shown(list.get(), R.id.tv_no_address_found), 20000);
        list.get().findViewById(R.id.btn_add_address).performClick();
        // form() picks up the address form the Add button started.
        AddEditAddressActivity add = form(list.get());
        fill(add, "Alia", "Khan", "1 Main Road", "Pune", "Maharashtra", "411001", "9876543210");
        ((Spinner) add.findViewById(R.id.spn_country)).setSelection(1);
        add.findViewById(R.id.btn_add_address).performClick();
        assertEquals("Address added successfully.", okDialog());
        // The form closes after a successful save.
        assertTrue(add.isFinishing());
        // Pausing and resuming makes the list load again, so the new address shows.
        list.pause().resume();
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(list.get().getWindow().getDecorView())
                .contains("Alia Khan, 1 Main Road, Pune, Maharashtra 411001, India, 9876543210"), 20000);

        ListView rows = list.get().findViewById(R.id.lv_address_listing);
        // Tapping the first row opens the same form for editing; it fills in once the server's
        // data arrives.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        AddEditAddressActivity edit = form(list.get());
        ShopHost.idleUntil(() -> text(edit, R.id.edt_checkout_city).equals("Pune"), 20000);
        assertEquals("India", ((SpinnerDataClass) ((Spinner) edit.findViewById(R.id.spn_country)).getSelectedItem()).getName());
        ((TextView) edit.findViewById(R.id.edt_checkout_city)).setText("Mumbai");
        edit.findViewById(R.id.btn_add_address).performClick();
        assertEquals("Address updated successfully.", okDialog());
        list.pause().resume();
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(list.get().getWindow().getDecorView()).contains("1 Main Road, Mumbai, Maharashtra"), 20000);

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        AddEditAddressActivity delete = form(list.get());
        ShopHost.idleUntil(() -> text(delete, R.id.edt_checkout_city).equals("Mumbai"), 20000);
        delete.findViewById(R.id.btn_delete_address).performClick();
        assertEquals("Address deleted successfully.", okDialog());
        list.pause().resume();
        ShopHost.idleUntil(() -> shown(list.get(), R.id.tv_no_address_found), 20000);
        // The server itself confirms the list is empty.
        assertTrue(ShopHost.post("checkout/getmultipleaddresses", "customer_id", user[0]).contains("No address found."));
    }

    /** Opened from the cart while offline, the address list has no address, so it offers no Checkout. */
    @Test
    public void addressListOfflineOffersNoCheckout() {
        // Takes the whole application offline before the list screen starts.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        CheckOutActivity list = Robolectric.buildActivity(CheckOutActivity.class, new Intent().putExtra("from_screen", "My Cart")).setup().get();
        assertFalse(shown(list, R.id.btn_chk_out));
    }

    /** The address form's messages for its empty and short fields, in the form's order. */
    @Test
    public void addressFormMessages() throws Exception {
        logIn(register(), null);
        // Opens the form without a list; flg is "2".
        AddEditAddressActivity add = Robolectric.buildActivity(AddEditAddressActivity.class, new Intent().putExtra("flg", "2")).setup().get();
        // Four entries mean the countries have loaded, so the country check can run.
        ShopHost.idleUntil(() -> ((Spinner) add.findViewById(R.id.spn_country)).getCount() == 4, 20000);
        // Each step is a full set of the seven FORM values. The third step leaves the last name
        // empty and still expects the street message, so the last name is not checked.
        String[][] steps = {{"", "", "", "", "", "", ""}, {"Al", "", "", "", "", "", ""}, {"Alia", "", "", "", "", "", ""},
                {"Alia", "", "Main Road", "", "", "", ""}, {"Alia", "", "Main Road", "Pune", "", "", ""}};
        String[] expected = {"Please enter first name.", "Please enter min 3 and max 32 char.", "Please enter street name.", "Please enter city name."};
        for (int i = 0; i < expected.length; i++) {
            fill(add, steps[i]);
            add.findViewById(R.id.btn_add_address).performClick();
            // errors() joins every shown field error, so this holds only when exactly one field
            // shows one, the next in the form's order.
            assertEquals(expected[i], errors(add));
        }
        fill(add, steps[4]);
        add.findViewById(R.id.btn_add_address).performClick();
        // With all checked text fields up to the city filled in, an unset country is reported in
        // an alert.
        assertEquals("Please select country.", okDialog());
        ((Spinner) add.findViewById(R.id.spn_country)).setSelection(2);
        String[][] rest = {{"Alia", "", "Main Road", "Pune", "", "", ""}, {"Alia", "", "Main Road", "Pune", "CA", "", ""},
                {"Alia", "", "Main Road", "Pune", "CA", "94000", ""}, {"Alia", "", "Main Road", "Pune", "CA", "94000", "12345"}};
        // "12345" has 5 digits, below the 10-digit minimum.
        String[] more = {"Please enter state.", "Please enter pincode.", "Please enter mobile no.", "Please enter min 10 digit"};
        for (int i = 0; i < more.length; i++) {
            fill(add, rest[i]);
            add.findViewById(R.id.btn_add_address).performClick();
            assertEquals(more[i], errors(add));
        }
    }

    /** J14: cart Checkout, the address list, the server's rows and totals, the steps' messages, the order placed; the next add starts a new cart. */
    @Test
    public void checkoutAndPlaceOrder() throws Exception {
        String[] user = register();
        // Mango (103) ×2 at 199 each gives 398.
        serverCart(user, "103", "2");
        // Adds a billing and shipping address on the server, so the list shows one row.
        ShopHost.post("checkout/addaddress", "customer_id", user[0], "first_name", "Alia", "last_name", "Khan", "street", "1 Main Road", "city", "Pune",
                "country", "IN", "state", "Maharashtra", "postcode", "411001", "mobile_no", "9876543210", "billing", "1", "shipping", "1");
        MainDashBoard dash = logIn(user, null);
        // Kept so the cart after the order can be compared with it.
        String cart = SessionClass.getUrerCartId(dash);
        dash.findViewById(R.id.my_cart).performClick();
        ShopHost.idleUntil(() -> shown(dash, R.id.txt_checkout) && shows(dash, "Mango"), 20000);
        dash.findViewById(R.id.txt_checkout).performClick();
        CheckOutActivity list = Robolectric.buildActivity(CheckOutActivity.class, shadowOf(dash).getNextStartedActivity()).setup().get();
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(list.getWindow().getDecorView()).contains("Alia Khan, 1 Main Road, Pune"), 20000);
        list.findViewById(R.id.btn_chk_out).performClick();
        CheckOutDetailActivity co = Robolectric.buildActivity(CheckOutDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ShopHost.idleUntil(() -> text(co, R.id.tv_grandtotal).length() > 0, 20000);
        // Expands the order section so that its row text is shown.
        co.findViewById(R.id.mainlinearlayoutorder).performClick();
        assertTrue(ShopHost.visibleTexts(co.getWindow().getDecorView()).contains("Mango\nFR-MNG\n\u20b9199.00\n2\n\u20b9398.00"));
        // 398 + 50 shipping − 0 discount gives the 448 grand total.
        assertEquals("\u20b9398.00 \u20b950.00 - \u20b90.00 \u20b9448.00", text(co, R.id.tv_subtotal) + " " + text(co, R.id.tcshippingamount)
                + " " + text(co, R.id.tv_discount) + " " + text(co, R.id.tv_grandtotal));

        // The three refusals come in order: shipping address, then schedule date, then payment
        // method.
        co.findViewById(R.id.btn_shipping_place_order).performClick();
        assertEquals("Please select preferred shipping address.", okDialog());
        co.findViewById(R.id.mainlinearlayoutshipping).performClick();
        co.findViewById(R.id.rdo_ship_to_billing_this_address).performClick();
        co.findViewById(R.id.btn_shipping_place_order).performClick();
        assertEquals("Please select schedule date.", okDialog());
        co.findViewById(R.id.txtscheduledate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopHost.idle(100);
        assertTrue(text(co, R.id.txtscheduledate).matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
        co.findViewById(R.id.btn_shipping_place_order).performClick();
        assertEquals("PLease select payment method.", okDialog());
        co.findViewById(R.id.mainlinearlayoutpayment).performClick();
        co.findViewById(R.id.rdbtnmethod).performClick();
        // Makes requests whose URL matches "saveorder" answer 502, so the screen shows its
        // connection message and the order stays unplaced.
        ShopHost.gateway("saveorder", 502);
        co.findViewById(R.id.btn_shipping_place_order).performClick();
        assertEquals("Could not connect to the server. Please try again later.", okDialog());
        ShopHost.gateway("^$", 0); // matches no URL: every request passes again
        co.findViewById(R.id.btn_shipping_place_order).performClick();
        assertEquals("Order placed successfully.", okDialog());
        Intent home = shadowOf(co).getNextStartedActivity();
        assertEquals(MainDashBoard.class.getName(), home.getComponent().getClassName());
        String orders = ShopHost.post("customer/userorders", "user_id", user[0]);
        assertTrue(orders, orders.contains("\"order_total\":\"\u20b9448.00\""));
        // Pulls the order id out of the order list answer to fetch that order's details.
        String order = ShopHost.post("customer/userorderdetails", "order_id", orders.replaceAll(".*\"order_id\":\"(\\d+)\".*", "$1"));
        // The details show the product, the quantity and the payment method that was chosen.
        assertTrue(order, order.contains("\"product_name\":\"Mango\"") && order.contains("\"qty\":2") && order.contains("Check / Money order"));

        MainDashBoard next = Robolectric.buildActivity(MainDashBoard.class, home).setup().get();
        detail(next, "113");
        next.findViewById(R.id.btn_add).performClick();
        assertEquals("Item added to cart successfully.", okDialog());
        ShopHost.idleUntil(() -> text(next, R.id.txtcartcount).equals("1"), 20000);
        // The next add after an order opens a new cart, with an id different from the old one.
        assertTrue(!SessionClass.getUrerCartId(next).equals(cart));
    }

    /** Checkout details never load for a user without an address: the payment step asks for a method instead of failing. */
    @Test
    public void checkoutWithoutAddressAsksForPaymentMethod() throws Exception {
        String[] user = register();
        serverCart(user, "103", "1");
        logIn(user, null);
        CheckOutDetailActivity co = Robolectric.buildActivity(CheckOutDetailActivity.class).setup().get();
        // Waits until the loading dialog has closed.
        ShopHost.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
        co.findViewById(R.id.mainlinearlayoutpayment).performClick();
        co.findViewById(R.id.btn_shipping_pay_info).performClick();
        assertEquals("PLease select payment method.", okDialog());
    }

    // ---------------------------------------------------------------- helpers

    /** A fresh account on the server: {id, email}. */
    static String[] register() throws Exception {
        // nanoTime keeps each test's email unique on the shared server.
        String email = "cart" + System.nanoTime() + "@shop.test";
        String r = ShopHost.post("customer/register", "email_id", email, "password", "secret1", "first_name", "Cara", "last_name", "Byer", "user_type", "1");
        // Returns {id, email}; the id is taken from the answer's entity_id.
        return new String[]{r.replaceAll(".*\"entity_id\":\"(\\d+)\".*", "$1"), email};
    }

    /** Logs in through LogInActivity (started with the given intent, or none) and returns the dashboard it opens. */
    static MainDashBoard logIn(String[] user, Intent start) {
        // A null start intent is allowed here; every account uses the password "secret1" set in
        // register().
        return Robolectric.buildActivity(MainDashBoard.class, ShopHost.logIn(start, user[1], "secret1")).setup().get();
    }

    /** Opens a product's detail screen as a list row does and waits for it. */
    static void detail(MainDashBoard dash, String id) {
        // The product id goes under "key", the argument a list row would pass to the detail
        // fragment.
        android.os.Bundle b = new android.os.Bundle();
        b.putString("key", id);
        androidx.fragment.app.Fragment f = new com.pelteria.Fragment.ProductDetailFragment();
        f.setArguments(b);
        dash.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, f).addToBackStack("tag").commit();
        // Ready once the name is filled in and the button reads ADD TO CART.
        ShopHost.idleUntil(() -> f.getView() != null && ((TextView) f.getView().findViewById(R.id.tv_product_name)).length() > 0
                && ((TextView) f.getView().findViewById(R.id.btn_add)).getText().toString().equals("ADD TO CART"), 20000);
    }

    static boolean shown(Activity a, int id) {
        // Checks for null first; isShown also needs every ancestor to be visible.
        return a.findViewById(id) != null && a.findViewById(id).isShown();
    }

    static boolean shows(Activity a, String text) {
        // Searches only under content_frame, so drawer and toolbar texts do not count.
        return ShopHost.visibleTexts(a.findViewById(R.id.content_frame)).contains(text);
    }

    /** Waits for a shown alert, returns its message and presses its positive button. */
    static String okDialog() {
        ShopHost.idleUntil(() -> alert() != null, 20000);
        Dialog d = alert();
        String m = message(d);
        // Either alert class can be showing, and both have getButton, so the cast follows the
        // actual class.
        Button ok = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        // Lets the dismissal settle before the next step looks for dialogs.
        ShopHost.idle(50);
        return m;
    }

    static Dialog alert() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Newest first, and only showing dialogs whose message view is shown. Dialogs without one,
        // such as the date picker, are skipped.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing() && message(all.get(i)) != null) return all.get(i);
        return null;
    }

    static String message(Dialog d) {
        TextView t = d.findViewById(android.R.id.message);
        return t == null || !t.isShown() ? null : t.getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The cart screen's subtotal, shipping, discount and total (including tax). */
    static String totals(Activity a) {
        // Four amounts separated by single spaces, e.g. "₹278.00 ₹50.00 -₹0.00 ₹328.00".
        return text(a, R.id.txt_amc_sub_total) + " " + text(a, R.id.txt_amc_shpping_amt) + " " + text(a, R.id.txt_amc_discount) + " " + text(a, R.id.txt_incltax);
    }

    /**
     * The seven address fields in the order fill() takes values and errors() reads them.
     */
    static final int[] FORM = {R.id.edt_checkout_name, R.id.edt_checkout_lname, R.id.edt_checkout_street, R.id.edt_checkout_city,
            R.id.edt_state, R.id.edt_checkout_pin, R.id.edt_checkout_mobile};

    static void fill(Activity a, String... values) {
        // Needs at least seven values, one per FORM field, in that order.
        for (int i = 0; i < FORM.length; i++) ((TextView) a.findViewById(FORM[i])).setText(values[i]);
    }

    /** The errors the form's fields show. */
    static String errors(Activity a) {
        StringBuilder b = new StringBuilder();
        // Appends every field that has an error, in FORM order, with no separator.
        for (int id : FORM) if (((TextView) a.findViewById(id)).getError() != null) b.append(((TextView) a.findViewById(id)).getError());
        return b.toString();
    }

    /** The address form the checkout list opened, once its countries have loaded. */
    static AddEditAddressActivity form(Activity from) {
        // Takes the next started intent, which must be the address form.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(AddEditAddressActivity.class.getName(), i.getComponent().getClassName());
        AddEditAddressActivity a = Robolectric.buildActivity(AddEditAddressActivity.class, i).setup().get();
        // The form is usable only once its four countries have loaded.
        ShopHost.idleUntil(() -> ((Spinner) a.findViewById(R.id.spn_country)).getCount() == 4, 20000);
        return a;
    }

    /** A cart the user left on the server earlier: product id, quantity pairs. */
    static void serverCart(String[] user, String... lines) throws Exception {
        // Takes the arguments in pairs of product id and quantity, one server add per pair, with
        // no cart id sent; an odd count runs past the end.
        for (int i = 0; i < lines.length; i += 2)
            ShopHost.post("checkout/addtocart", "productdetails", "{\"productid\":\"" + lines[i] + "\",\"qty\":\"" + lines[i + 1] + "\",\"customerid\":\"" + user[0] + "\"}");
    }

    /** The row (under content_frame) that shows name and has an add-to-cart view. */
    static View row(Activity a, String name) {
        // Walks every view under content_frame for a shown text equal to the name.
        for (View v : all(a.findViewById(R.id.content_frame)))
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(name)) {
                View r = v;
                while (r.getId() != R.id.content_frame && r.findViewById(R.id.img_product_add_cart) == null) r = (View) r.getParent();
                // Reaching content_frame means the text sat in no such row, so the search moves on
                // to the next match.
                if (r.getId() != R.id.content_frame) return r;
            }
        return null;
    }

    /**
     * Preorder list of the root and every descendant.
     */
    static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        return out;
    }
}
