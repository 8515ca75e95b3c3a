package com.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ContentJobsTest {

    private MainDashBoard home;

    @Before
    public void setUp() {
        ShopHost.setUp();
        home = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        ListView drawer = home.findViewById(R.id.lv_left_drawer);
        ShopHost.idleUntil(() -> drawer.getAdapter() != null, 10000);
    }

    /** J21: add to quote from the list and the detail, My Quote rows, +/-, remove, create quote. */
    @Test
    public void quoteFromListAndDetailIsRequested() {
        click(R.id.latest_product);
        ShopHost.idleUntil(() -> current() instanceof FragmentFruitsDetail && home.findViewById(R.id.scroll_pagination).isShown(), 10000);
        ViewGroup rows = home.findViewById(R.id.linear_layout_vertical_scroll);
        rows.getChildAt(0).findViewById(R.id.img_product_add_cart).performClick();
        assertEquals("Product added successfully in quote list.", okDialog());
        String quoteId = SessionClass.getquote_id(home);
        assertFalse(quoteId.isEmpty());

        rows.getChildAt(3).performClick();
        ShopHost.idleUntil(() -> current() instanceof ProductDetailFragment
                && "ADD TO QUOTE".equals(((TextView) home.findViewById(R.id.btn_add)).getText().toString()), 10000);
        home.findViewById(R.id.btn_add).performClick();
        assertEquals("Product added successfully in quote list.", okDialog());
        assertEquals(quoteId, SessionClass.getquote_id(home));

        click(R.id.img_accountuser);
        ListView list = waitFor(R.id.quotelist);
        ShopHost.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2, 10000);
        assertEquals("[Olive Oil, Potato]", titles(list, R.id.tv_product_title));
        list.getChildAt(0).findViewById(R.id.tv_plus).performClick();
        list.getChildAt(0).findViewById(R.id.tv_plus).performClick();
        list.getChildAt(0).findViewById(R.id.tv_minus).performClick();
        ShopHost.idle(100);
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_product_quantity)).getText().toString());

        list.getChildAt(1).findViewById(R.id.iv_remove_quote_item).performClick();
        assertEquals("Do you want to remove item ", dialogText());
        press(DialogInterface.BUTTON_POSITIVE);
        ShopHost.idleUntil(() -> list.getAdapter().getCount() == 1, 10000);

        home.findViewById(R.id.txt_createquote).performClick();
        Intent form = shadowOf(home).getNextStartedActivity();
        ActivityCreateQuote create = Robolectric.buildActivity(ActivityCreateQuote.class, form).setup().get();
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
            if (s < errors.length) assertEquals(errors[s], "" + ((EditText) create.findViewById(fields[erring[s]])).getError());
        }
        assertEquals("Your quote request has been submitted.", okDialog());
        assertTrue(create.isFinishing());
        assertEquals("", SessionClass.getquote_id(home));

        // the server has closed that quote: My Quote is empty and Start shopping goes back to the shop
        click(R.id.img_accountuser);
        ShopHost.idleUntil(() -> home.findViewById(R.id.btn_start_shopping) != null && home.findViewById(R.id.btn_start_shopping).isShown(), 10000);
        click(R.id.btn_start_shopping);
        assertTrue(current() instanceof FragmentHome);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** J22: the search page loads with the query and user id; its product, quote and cart links act natively. */
    @Test
    public void searchPageLinksActThroughTheServer() throws Exception {
        click(R.id.img_maindash_search);
        TextView query = waitFor(R.id.edt_query);
        query.setText("apple");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WebView web = home.findViewById(R.id.web_search);
        assertEquals("https://shop.example/catalogsearch/result/?q=apple&user_id=&mobile=1", shadowOf(web).getLastLoadedUrl());

        WebViewClient page = shadowOf(web).getWebViewClient();
        page.onPageStarted(web, "https://shop.example/apple.html?action=product_detail&product_id=101", null);
        ShopHost.idleUntil(() -> current() instanceof ProductDetailFragment
                && ShopHost.visibleTexts(home.findViewById(R.id.content_frame)).contains("Apple"), 10000);

        home.onBackPressed();
        ShopHost.idle(200);
        WebView web2 = home.findViewById(R.id.web_search);
        shadowOf(web2).getWebViewClient().onPageStarted(web2, "https://shop.example/quote/addmobilequote?product_id=102", null);
        assertEquals("Product added successfully in quote list.", okDialog());
        assertTrue(post("getmobilequote", "quote_id=" + SessionClass.getquote_id(home)).contains("\"name\":\"Banana\""));

        shadowOf(web2).getWebViewClient().onPageStarted(web2, "https://shop.example/checkout/cart/addtocart?product_id=104&sku_id=FR-ORG", null);
        assertEquals("Item added to cart successfully.", okDialog());
        assertTrue(post("checkout/mycart", "cart_id=" + SessionClass.getUrerCartId(home)).contains("\"product_name\":\"Orange\""));
    }

    // ---------------------------------------------------------------- helpers

    /** A form POST to the shop server, as the app sends them; the reply text. */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ShopHost.PORT + "/webservices/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        ShopHost.idle(100);
    }

    /** The texts of view id in each shown row of list. */
    private static String titles(ViewGroup list, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out.toString();
    }

    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private <T extends View> T waitFor(int id) {
        ShopHost.idleUntil(() -> home.findViewById(id) != null, 5000);
        return home.findViewById(id);
    }

    private static AlertDialog shownDialog() {
        ShopHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String dialogText() {
        return ((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(int which) {
        shownDialog().getButton(which).performClick();
        ShopHost.idle(100);
    }

    /** The shown alert's message, closed with its positive button. */
    private static String okDialog() {
        String text = dialogText();
        press(DialogInterface.BUTTON_POSITIVE);
        return text;
    }
}
