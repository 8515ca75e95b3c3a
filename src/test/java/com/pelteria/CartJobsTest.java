package com.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelteria.Session.SessionClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    @Before
    public void setUp() throws Exception {
        ShopHost.setUp();
        for (String f : new String[]{"mSharedPreferences", "mQuotidSharedPreferences", "mShoppingcartidSharedPreferance"}) {
            Field field = SessionClass.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** J11: a guest's bundle add creates the cart, the cart's Checkout asks to log in, and a list add extends that cart. */
    @Test
    public void addToCartFromBundleAndList() throws Exception {
        MainDashBoard guest = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        guest.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new com.pelteria.Fragment.BundleProductFragment()).commit();
        ShopHost.idleUntil(() -> row(guest, "Banana") != null, 20000);
        row(guest, "Banana").findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Item added to cart successfully.", okDialog());
        String cart = SessionClass.getUrerCartId(guest);
        assertTrue(!cart.isEmpty());
        guest.findViewById(R.id.my_cart).performClick();
        ShopHost.idleUntil(() -> shown(guest, R.id.txt_checkout) && shows(guest, "FR-BAN"), 20000);
        guest.findViewById(R.id.txt_checkout).performClick();
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("3", login.getStringExtra("key"));

        MainDashBoard dash = logIn(register(), login);
        ShopHost.idleUntil(() -> text(dash, R.id.txtcartcount).equals("1"), 20000);
        dash.findViewById(R.id.latest_product).performClick();
        ShopHost.idleUntil(() -> row(dash, "Potato") != null, 20000);
        row(dash, "Potato").findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Item added to cart successfully.", okDialog());
        ShopHost.idleUntil(() -> text(dash, R.id.txtcartcount).equals("2"), 20000);
        assertEquals(cart, SessionClass.getUrerCartId(dash));
    }

    /** J11: the detail screen (single and grouped rows) and the wishlist add to the user's cart. */
    @Test
    public void addToCartFromDetailAndWishlist() throws Exception {
        String[] user = register();
        post("product/addToWishlist", "customer_id", user[0], "product_id", "104", "qty", "3");
        MainDashBoard dash = logIn(user, null);
        detail(dash, "113");
        dash.findViewById(R.id.btn_add).performClick();
        assertEquals("Item added to cart successfully.", okDialog());
        ShopHost.idleUntil(() -> text(dash, R.id.txtcartcount).equals("1"), 20000);
        String cart = SessionClass.getUrerCartId(dash);

        detail(dash, "115");
        ShopHost.idleUntil(() -> shows(dash, "Cashews"), 20000);
        row(dash, "Cashews").findViewById(R.id.cb_grit).performClick();
        ShopHost.idle(200);
        row(dash, "Cashews").findViewById(R.id.tv_plus).performClick();
        ShopHost.idle(200);
        dash.findViewById(R.id.btn_add).performClick();
        assertEquals("Item added to cart successfully.", okDialog());
        ShopHost.idleUntil(() -> text(dash, R.id.txtcartcount).equals("2"), 20000);

        dash.findViewById(R.id.img_alert).performClick();
        ShopHost.idleUntil(() -> shows(dash, "Orange"), 20000);
        row(dash, "Orange").findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Item added to cart successfully.", okDialog());
        ShopHost.idleUntil(() -> text(dash, R.id.txtcartcount).equals("3"), 20000);
        assertEquals(cart, SessionClass.getUrerCartId(dash));
        String mine = post("checkout/mycart", "cart_id", cart);
        assertTrue(mine, mine.contains("\"product_name\":\"Potato\"") && mine.matches(".*Cashews.*\"quantity\":2.*")
                && mine.contains("\"product_name\":\"Orange\""));
        assertTrue(mine, mine.matches(".*Orange.*\"quantity\":3.*"));
    }

    // ---------------------------------------------------------------- helpers

    static String post(String path, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ShopHost.PORT + "/webservices/" + path).openConnection();
        c.setDoOutput(true);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        try (OutputStream o = c.getOutputStream()) {
            o.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A fresh account on the server: {id, email}. */
    static String[] register() throws Exception {
        String email = "cart" + System.nanoTime() + "@shop.test";
        String r = post("customer/register", "email_id", email, "password", "secret1", "first_name", "Cara", "last_name", "Byer", "user_type", "1");
        return new String[]{r.replaceAll(".*\"entity_id\":\"(\\d+)\".*", "$1"), email};
    }

    /** Logs in through LogInActivity (started with the given intent, or none) and returns the dashboard it opens. */
    static MainDashBoard logIn(String[] user, Intent start) {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class, start).setup().get();
        ((TextView) login.findViewById(R.id.edt_login_email)).setText(user[1]);
        ((TextView) login.findViewById(R.id.edt_login_password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Logged in successfully.", okDialog());
        return Robolectric.buildActivity(MainDashBoard.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Opens a product's detail screen as a list row does and waits for it. */
    static void detail(MainDashBoard dash, String id) {
        android.os.Bundle b = new android.os.Bundle();
        b.putString("key", id);
        androidx.fragment.app.Fragment f = new com.pelteria.Fragment.ProductDetailFragment();
        f.setArguments(b);
        dash.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, f).addToBackStack("tag").commit();
        ShopHost.idleUntil(() -> f.getView() != null && ((TextView) f.getView().findViewById(R.id.btn_add)).getText().toString().equals("ADD TO CART"), 20000);
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id) != null && a.findViewById(id).isShown();
    }

    static boolean shows(Activity a, String text) {
        return ShopHost.visibleTexts(a.findViewById(R.id.content_frame)).contains(text);
    }

    /** Waits for an alert, returns its message and presses its positive button. */
    static String okDialog() {
        long t0 = System.currentTimeMillis();
        ShopHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && message(ShadowDialog.getLatestDialog()) != null, 20000);
        Dialog d = ShadowDialog.getLatestDialog();
        String m = message(d);
        Button ok = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        ShopHost.idle(50);
        System.out.println("DBG dialog " + m + " after " + (System.currentTimeMillis() - t0));
        return m;
    }

    static String message(Dialog d) {
        TextView t = d.findViewById(android.R.id.message);
        return t == null || !t.isShown() ? null : t.getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row (under content_frame) that shows name and has an add-to-cart view. */
    static View row(Activity a, String name) {
        for (View v : all(a.findViewById(R.id.content_frame)))
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(name)) {
                View r = v;
                while (r.getId() != R.id.content_frame && r.findViewById(R.id.img_product_add_cart) == null) r = (View) r.getParent();
                if (r.getId() != R.id.content_frame) return r;
            }
        return null;
    }

    static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        return out;
    }
}
