/*
 * Drives the shop's content screens through a MainDashBoard activity that setUp builds fresh for
 * each test, backed by the ShopHost test server. Each test taps drawer or dashboard entries with
 * the click helper, waits for the screen to settle with ShopHost.idleUntil, and reads the shown
 * texts back from views or list rows. Some results are also checked on the server side by posting
 * to its endpoints with ShopHost.post. ShopHost.gateway makes chosen endpoints fail, so the
 * screens' error paths can be tested.
 */
package com.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.Fragment.BlogdetailsFragment;
import com.pelteria.Fragment.FragmentFruitsDetail;
import com.pelteria.Fragment.FragmentGetQuote;
import com.pelteria.Fragment.FragmentHome;
import com.pelteria.Fragment.ProductDetailFragment;
import com.pelteria.Session.SessionClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/**
 * The fixed screen size of 360 by 640 dp makes the number of rows a ListView lays out predictable.
 * The discount test relies on this, because its products adapter holds three items but only two
 * rows are on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ContentJobsTest {

    /**
     * The dashboard that all helpers search for views and fragments; setUp replaces it for each
     * test.
     */
    private MainDashBoard home;

    @Before
    public void setUp() {
        // ShopHost is set up before the activity is built, so the activity's first requests
        // already reach the test server.
        ShopHost.setUp();
        home = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        ListView drawer = home.findViewById(R.id.lv_left_drawer);
        // Tests open screens from the drawer, so each one starts only after the drawer list has an
        // adapter.
        ShopHost.idleUntil(() -> drawer.getAdapter() != null, 10000);
    }

    /** J21: add to quote from the list and the detail, My Quote rows, +/-, remove, create quote. */
    @Test
    public void quoteFromListAndDetailIsRequested() {
        click(R.id.latest_product);
        // The latest-products tap replaces the content with FragmentFruitsDetail; rows are read
        // only once its paginated scroll view is shown.
        ShopHost.idleUntil(() -> current() instanceof FragmentFruitsDetail && home.findViewById(R.id.scroll_pagination).isShown(), 10000);
        ViewGroup rows = home.findViewById(R.id.linear_layout_vertical_scroll);
        rows.getChildAt(0).findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Product added successfully in quote list.", ShopHost.okShownAlert());
        // The first add creates the quote and stores its id in the session; the add from the
        // detail screen must reuse that id, which is checked after the second add.
        String quoteId = SessionClass.getquote_id(home);
        assertFalse(quoteId.isEmpty());

        // The fourth row opens ProductDetailFragment, and its button must read ADD TO QUOTE before
        // it is tapped.
        rows.getChildAt(3).performClick();
        ShopHost.idleUntil(() -> current() instanceof ProductDetailFragment
                && "ADD TO QUOTE".equals(((TextView) home.findViewById(R.id.btn_add)).getText().toString()), 10000);
        home.findViewById(R.id.btn_add).performClick();
        assertEquals("Product added successfully in quote list.", ShopHost.okShownAlert());
        assertEquals(quoteId, SessionClass.getquote_id(home));

        click(R.id.img_accountuser);
        ListView list = waitFor(R.id.quotelist);
        // The two products added above are the only rows in My Quote.
        ShopHost.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2, 10000);
        assertEquals("[Olive Oil, Potato]", titles(list, R.id.tv_product_title));
        list.getChildAt(0).findViewById(R.id.tv_plus).performClick();
        list.getChildAt(0).findViewById(R.id.tv_plus).performClick();
        list.getChildAt(0).findViewById(R.id.tv_minus).performClick();
        ShopHost.idle(100);
        // Each row starts at quantity 1 from its add, so plus, plus, minus gives 1 + 1 + 1 − 1 =
        // 2.
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_product_quantity)).getText().toString());

        list.getChildAt(1).findViewById(R.id.iv_remove_quote_item).performClick();
        // The remove asks for confirmation; okShownAlert answers it, after which the adapter drops
        // to the one remaining row.
        assertEquals("Do you want to remove item ", ShopHost.okShownAlert());
        ShopHost.idleUntil(() -> list.getAdapter().getCount() == 1, 10000);

        home.findViewById(R.id.txt_createquote).performClick();
        // Robolectric records started activities without launching them, so the create-quote
        // screen is built by hand from the intent the tap produced.
        Intent form = shadowOf(home).getNextStartedActivity();
        ActivityCreateQuote create = Robolectric.buildActivity(ActivityCreateQuote.class, form).setup().get();
        // Each step fills the five fields with a little more valid input than the step before;
        // step s is expected to raise errors[s] on field erring[s]. For example, step 3 has phone
        // 98765, so edt_phone_no (erring[3] = 1) must show "Please enter min 10 digit".
        String[][] steps = {{"", "", "", "", ""}, {"Ra", "", "", "", ""}, {"Ravi Kumar", "", "", "", ""},
                {"Ravi Kumar", "98765", "", "", ""}, {"Ravi Kumar", "9876543210", "", "", ""},
                {"Ravi Kumar", "9876543210", "ravi@quote", "", ""}, {"Ravi Kumar", "9876543210", "ravi@quote.test", "", ""},
                {"Ravi Kumar", "9876543210", "ravi@quote.test", "Kumr", ""},
                {"Ravi Kumar", "9876543210", "ravi@quote.test", "Kumar Foods", ""},
                {"Ravi Kumar", "9876543210", "ravi@quote.test", "Kumar Foods", "Monthly supply"}};
        String[] errors = {"Please enter Name.", "Please enter min 3 and max 32 char.", "Please enter PhoneNo",
                "Please enter min 10 digit", "Please enter Email", "Please Enter Valid Email", "Please enter Company name",
                "Please enter min 5 and max 64 char.", "Please enter Message"};
        int[] fields = {R.id.edt_name, R.id.edt_phone_no, R.id.edt_email, R.id.edt_companyname, R.id.edt_message};
        int[] erring = {0, 0, 1, 1, 2, 2, 3, 3, 4};
        for (int s = 0; s < steps.length; s++) {
            for (int f = 0; f < 5; f++) ((EditText) create.findViewById(fields[f])).setText(steps[s][f]);
            create.findViewById(R.id.btn_submit).performClick();
            // The last step is fully valid and has no error entry, so it submits the quote
            // instead.
            if (s < errors.length) assertEquals(errors[s], "" + ((EditText) create.findViewById(fields[erring[s]])).getError());
        }
        assertEquals("Your quote request has been submitted.", ShopHost.okShownAlert());
        assertTrue(create.isFinishing());
        // A submitted quote clears the stored quote id, so the next add would start a new quote.
        assertEquals("", SessionClass.getquote_id(home));

        // the server has closed that quote: My Quote is empty and Start shopping goes back to the shop
        click(R.id.img_accountuser);
        ShopHost.idleUntil(() -> home.findViewById(R.id.btn_start_shopping) != null && home.findViewById(R.id.btn_start_shopping).isShown(), 10000);
        click(R.id.btn_start_shopping);
        assertTrue(current() instanceof FragmentHome);
        // Start shopping swaps the fragment inside the dashboard rather than starting an activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** J21: an add to the quote from My Quote that is answered after the user has left the screen still counts. */
    @Test
    public void quoteAddAnsweredAfterLeavingMyQuote() throws Exception {
        // The quote is created on the server directly, and the regex keeps only the digits of
        // quote_id. If the reply has no such field, replaceAll leaves the whole reply unchanged.
        String quoteId = ShopHost.post("addmobilequote", "data", "{\"quote_id\":\"\",\"product_id\":\"113\",\"qty\":\"1\"}")
                .replaceAll(".*\"quote_id\":\"(\\d+)\".*", "$1");
        SessionClass.setquote_id(home, quoteId);
        click(R.id.img_accountuser);
        ListView list = waitFor(R.id.quotelist);
        ShopHost.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 1, 10000);
        // The add is tapped and the user leaves My Quote at once, before the reply arrives. The
        // server must still count it, raising the quantity from 1 to 2.
        list.getChildAt(0).findViewById(R.id.img_product_add_cart).performClick();
        home.onBackPressed();
        ShopHost.idle(1000);
        assertTrue(ShopHost.post("getmobilequote", "quote_id", quoteId).contains("\"qty\":\"2\""));
    }

    /** J22: the search page loads with the query and user id; its product, quote and cart links act natively. */
    @Test
    public void searchPageLinksActThroughTheServer() throws Exception {
        click(R.id.img_maindash_search);
        TextView query = waitFor(R.id.edt_query);
        query.setText("apple");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WebView web = home.findViewById(R.id.web_search);
        // The search page URL carries the query, the session's user id and mobile=1.
        assertEquals("https://shop.example/catalogsearch/result/?q=apple&user_id=&mobile=1", shadowOf(web).getLastLoadedUrl());

        // The page's WebViewClient is called directly with crafted URLs. Their paths and query
        // parameters decide whether the app opens a product, adds to the quote or adds to the
        // cart.
        WebViewClient page = shadowOf(web).getWebViewClient();
        page.onPageStarted(web, "https://shop.example/apple.html?action=product_detail&product_id=101", null);
        ShopHost.idleUntil(() -> current() instanceof ProductDetailFragment
                && ShopHost.visibleTexts(home.findViewById(R.id.content_frame)).contains("Apple"), 10000);

        home.onBackPressed();
        ShopHost.idle(200);
        // The web view is looked up again after going back rather than reusing the earlier
        // reference.
        WebView web2 = home.findViewById(R.id.web_search);
        shadowOf(web2).getWebViewClient().onPageStarted(web2, "https://shop.example/quote/addmobilequote?product_id=102", null);
        assertEquals("Product added successfully in quote list.", ShopHost.okShownAlert());
        // The added product's name must appear in the quote the server holds under the session's
        // quote id.
        assertTrue(ShopHost.post("getmobilequote", "quote_id", SessionClass.getquote_id(home)).contains("\"name\":\"Banana\""));

        shadowOf(web2).getWebViewClient().onPageStarted(web2, "https://shop.example/checkout/cart/addtocart?product_id=104&sku_id=FR-ORG", null);
        assertEquals("Item added to cart successfully.", ShopHost.okShownAlert());
        // The cart add is checked against the server's cart for the session's cart id.
        assertTrue(ShopHost.post("checkout/mycart", "cart_id", SessionClass.getUrerCartId(home)).contains("\"product_name\":\"Orange\""));
    }

    /** J23: drawer and Home blog entries list the server's blogs; a tapped blog shows its title, image and text. */
    @Test
    public void blogsListAndDetail() {
        click(R.id.tv_blogs);
        ListView blogs = waitFor(R.id.blogslist);
        ShopHost.idleUntil(() -> blogs.getAdapter() != null && blogs.getChildCount() > 0, 10000);
        // Each blog row shows its title, date and summary on consecutive lines.
        assertTrue(ShopHost.visibleTexts(blogs).startsWith("Choosing ripe mangoes\n2024-04-02\nFive signs a mango is ready."));
        blogs.performItemClick(blogs.getChildAt(0), 0, 0);
        ShopHost.idleUntil(() -> current() instanceof BlogdetailsFragment
                && ((TextView) home.findViewById(R.id.detailstext)).getText().length() > 0, 10000);
        assertEquals("Choosing ripe mangoes", ((TextView) home.findViewById(R.id.blogname)).getText().toString());
        assertEquals("Smell the stem end, press gently and look for an even blush.", ((TextView) home.findViewById(R.id.detailstext)).getText().toString());
        // ShopHost.loaded is polled until the blog image has been loaded.
        ShopHost.idleUntil(() -> ShopHost.loaded(home.findViewById(R.id.blogimage)), 10000);

        click(R.id.tv_home_dashboard);
        RecyclerView tiles = waitFor(R.id.recycler_grid);
        tiles.scrollToPosition(2);
        ShopHost.idleUntil(() -> tiles.findViewHolderForAdapterPosition(2) != null, 5000);
        // The third home tile leads back to the blog list. The new list must reach the same count
        // as the first one, whose adapter is still held.
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShopHost.idle(100);
        ListView again = waitFor(R.id.blogslist);
        ShopHost.idleUntil(() -> again.getAdapter() != null && again.getAdapter().getCount() == blogs.getAdapter().getCount(), 10000);
    }

    /** J24: data privacy (page 10) and shipping policy (page 8) show the server's title and HTML body. */
    @Test
    public void cmsPagesShowTitleAndBody() throws Exception {
        click(R.id.tv_promotions);
        ShopHost.idleUntil(() -> ((TextView) home.findViewById(R.id.txt_privacy_details)).getText().length() > 0, 10000);
        // Expected texts come from the server through cms(), so a change to the seeded pages does
        // not break the test. The body is compared after the same Html.fromHtml conversion the
        // screen shows.
        assertEquals(cms("10", "title"), ((TextView) home.findViewById(R.id.txt_privacy_title)).getText().toString());
        assertEquals(Html.fromHtml(cms("10", "html")).toString(), ((TextView) home.findViewById(R.id.txt_privacy_details)).getText().toString());
        click(R.id.tv_bundle);
        ShopHost.idleUntil(() -> ((TextView) home.findViewById(R.id.txt_shipping_details)).getText().length() > 0, 10000);
        assertEquals(cms("8", "title"), ((TextView) home.findViewById(R.id.txt_shipping_title)).getText().toString());
        assertEquals(Html.fromHtml(cms("8", "html")).toString(), ((TextView) home.findViewById(R.id.txt_shipping_details)).getText().toString());

        // a gateway error instead of the page leaves it empty
        ShopHost.gateway("getCmsPageData", 502);
        // With getCmsPageData failing, the privacy screen is opened again and the test waits for
        // the latest dialog to close.
        click(R.id.tv_promotions);
        ShopHost.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertEquals("", ((TextView) home.findViewById(R.id.txt_privacy_details)).getText().toString());
    }

    /** J25: the store's address from the server; the form's messages; a valid request is stored and confirmed. */
    @Test
    public void contactUsShowsStoreAndSavesRequest() throws Exception {
        click(R.id.tv_express_delivery);
        // txt_phone can be null until the contact fragment's view exists, hence the null check
        // before reading its text.
        ShopHost.idleUntil(() -> home.findViewById(R.id.txt_phone) != null
                && ((TextView) home.findViewById(R.id.txt_phone)).getText().length() > 0, 10000);
        assertEquals("12 Market Road, Pune 411001, India", ((TextView) home.findViewById(R.id.txt_address1)).getText().toString());
        assertEquals("+91 20 5550 1234", ((TextView) home.findViewById(R.id.txt_phone)).getText().toString());

        int[] fields = {R.id.edt_contact_company_name, R.id.edt_contact_user_name, R.id.edt_contact_email,
                R.id.edt_contact_phone_no, R.id.edt_contact_city, R.id.edt_contact_message};
        String[] valid = {"Kumar Foods", "Ravi Kumar", "ravi@contact.test", "9876543210", "Pune", "Please call me."};
        String[][] bad = {{"", "Please enter your company name."}, {"Abcd", "Please enter min 5 and max 64 char."},
                {"", "Please enter your full name."}, {"Ra", "Please enter min 3 and max 32 char."},
                {"", "Please enter your email address."}, {"ravi@", "Please enter valid email address."},
                {"", "Please enter your phone number."}, {"98765", "Please enter min 10 digit"},
                {"", "Please enter your city."}, {"", "Please enter your message."}};
        // Each entry of bad targets one field: fields before it get valid text, the field itself
        // gets the bad value, and later fields are emptied. For example, b = 5 maps to f = 2, so
        // company and name are valid, the email is "ravi@", and the expected error is "Please
        // enter valid email address.".
        for (int b = 0; b < bad.length; b++) {
            int f = b < 2 ? 0 : b < 4 ? 1 : b < 6 ? 2 : b < 8 ? 3 : b < 9 ? 4 : 5;
            for (int i = 0; i < fields.length; i++) ((EditText) home.findViewById(fields[i])).setText(i < f ? valid[i] : i == f ? bad[b][0] : "");
            click(R.id.btn_contact_us_submit);
            assertEquals(bad[b][1], "" + ((EditText) home.findViewById(fields[f])).getError());
        }
        for (int i = 0; i < fields.length; i++) ((EditText) home.findViewById(fields[i])).setText(valid[i]);
        click(R.id.btn_contact_us_submit);
        assertEquals("Contact Request Submitted Successfully.", ShopHost.okShownAlert());
        // A successful request clears the form, checked here on the message field.
        assertEquals("", ((EditText) home.findViewById(R.id.edt_contact_message)).getText().toString());

        // the phone is turned while the store address and a request are on their way; they fail on the screen left
        ShopHost.gateway("getstoreinfo|savecontact", 0);
        home.findViewById(R.id.tv_express_delivery).performClick();
        // This part performs the click without the idling helper, so pending fragment transactions
        // are run by hand before the form's fields are looked up.
        home.getSupportFragmentManager().executePendingTransactions();
        for (int i = 0; i < fields.length; i++) ((EditText) home.findViewById(fields[i])).setText(valid[i]);
        home.findViewById(R.id.btn_contact_us_submit).performClick();
        // The activity is recreated while both requests are outstanding. No assertion follows: the
        // test passes as long as nothing throws while their replies are processed during the idle
        // period.
        home.recreate();
        ShopHost.idle(2500);
    }

    /** J26: the drawer's discounts list the server's discounts; a tapped one lists its products. */
    @Test
    public void discountsListTheirProducts() {
        click(R.id.tv_all_discounts);
        ListView discounts = waitFor(R.id.lv_get_discount);
        ShopHost.idleUntil(() -> discounts.getAdapter() != null && discounts.getChildCount() == 2, 10000);
        assertEquals("[Summer Fruit Sale, Healthy Pantry]", titles(discounts, R.id.tv_discount_title));
        assertEquals("[2 products, 3 products]", titles(discounts, R.id.tv_discount_products));
        // The second discount is tapped, so the product screen is titled Healthy Pantry.
        discounts.performItemClick(discounts.getChildAt(1), 1, 1);
        ListView products = waitFor(R.id.lv_discount_product);
        ShopHost.idleUntil(() -> products.getAdapter() != null && products.getChildCount() > 0, 10000);
        // The adapter holds three products, while only the two rows shown on screen appear in
        // titles().
        assertEquals(3, products.getAdapter().getCount());
        assertEquals("[Almonds, Carrot]", titles(products, R.id.tv_product_title));
        assertEquals("Healthy Pantry", ((TextView) home.findViewById(R.id.txt_title)).getText().toString());
    }

    /** J27: the drawer's promotions list the server's promotions. */
    @Test
    public void promotionsListed() {
        click(R.id.tv_promotion_list);
        ListView promotions = waitFor(R.id.lv_get_promotions);
        ShopHost.idleUntil(() -> promotions.getAdapter() != null && promotions.getChildCount() == 2, 10000);
        assertEquals("[Weekend Basket, Free Delivery]", titles(promotions, R.id.tv_promotion_name));
        // Only the first promotion's description is checked.
        assertEquals("Extra 10% off with code SAVE10.", ((TextView) promotions.getChildAt(0).findViewById(R.id.tv_promotion_desc)).getText().toString());
    }

    /** J29: the drawer's bundle products list the server's bundles; + and - set a row's quantity and subtotal; it goes into the cart. */
    @Test
    public void bundleProductAddedToCart() throws Exception {
        click(R.id.tv_bundle_products);
        ViewGroup rows = waitFor(R.id.linear_layout_discount_product);
        // The four bundle products are added as child views of a layout rather than as ListView
        // rows.
        ShopHost.idleUntil(() -> rows.getChildCount() == 4, 10000);
        assertEquals("[Apple, Banana, Orange, Spinach]", titles(rows, R.id.tv_product_title));
        View apple = rows.getChildAt(0), banana = rows.getChildAt(1);
        // title, sku, [percent, struck price,] price, subtotal, quantity, button
        assertEquals("Apple\nFR-APL\n18% Off\nRs. 120.00\nRs. 99.00\nRs. 99.00\n1\nADD TO CART\n", ShopHost.visibleTexts(apple));
        // The original price is drawn struck through, using the strike-through paint flag.
        assertTrue((((TextView) apple.findViewById(R.id.tv_product_spl_price)).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Banana\nFR-BAN\nRs. 40.00\nRs. 40.00\n1\nADD TO CART\n", ShopHost.visibleTexts(banana));
        banana.findViewById(R.id.tv_plus).performClick();
        banana.findViewById(R.id.tv_plus).performClick();
        assertEquals("3", ((TextView) banana.findViewById(R.id.tv_product_quantity)).getText().toString());
        // The subtotal is the unit price times the quantity. Banana at 40 with quantity 3 gives
        // 120; one minus brings it to 2 × 40 = 80.
        assertEquals(120, rupees(banana.findViewById(R.id.tv_product_subtotal)), 0.001);
        banana.findViewById(R.id.tv_minus).performClick();
        assertEquals(80, rupees(banana.findViewById(R.id.tv_product_subtotal)), 0.001);
        banana.findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Item added to cart successfully.", ShopHost.okShownAlert());
        String cart = ShopHost.post("checkout/mycart", "cart_id", SessionClass.getUrerCartId(home));
        // The cart must hold Banana at the quantity set on the row, 2; the cart text is the
        // failure message.
        assertTrue(cart, cart.contains("\"product_name\":\"Banana\"") && cart.contains("\"quantity\":2"));
    }

    /** The CMS text of the seeded page, as the server holds it. */
    private static String cms(String page, String key) {
        try {
            // Reads the page from the server, mapping the key "title" to the JSON field Title and
            // any other key to the field data. Any failure becomes an AssertionError, so callers
            // need no checked exceptions.
            String reply = ShopHost.post("product/getCmsPageData", "page_id", page);
            org.json.JSONObject j = new org.json.JSONObject(reply);
            return key.equals("title") ? j.getString("Title") : j.getString("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The amount a "₹120.0" text shows. */
    private static double rupees(TextView t) {
        // Fails with the text itself as the message when it lacks the rupee sign, then parses
        // everything after the first character.
        assertTrue(t.getText().toString(), t.getText().toString().startsWith("₹"));
        return Double.parseDouble(t.getText().toString().substring(1));
    }

    /**
     * Taps the view and then gives the app 100 ms of idle time to react.
     */
    private void click(int id) {
        home.findViewById(id).performClick();
        ShopHost.idle(100);
    }

    /** The texts of view id in each shown row of list. */
    private static String titles(ViewGroup list, int id) {
        // Rows are read in child order, so the result lists only the rows currently laid out,
        // formatted like a Java list, for example "[Olive Oil, Potato]".
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out.toString();
    }

    /**
     * Returns the fragment currently in the dashboard's content frame, or null if there is none.
     */
    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Waits up to 5 s for the id to appear and then returns what findViewById finds, cast to the
     * caller's view type.
     */
    private <T extends View> T waitFor(int id) {
        ShopHost.idleUntil(() -> home.findViewById(id) != null, 5000);
        return home.findViewById(id);
    }
}
