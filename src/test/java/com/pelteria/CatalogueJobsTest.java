/*
 * Robolectric tests that drive the shop's dashboard through its catalogue screens: category tiles
 * and drawer, paged product lists with sort and filter dialogs, product detail with options, share
 * and reviews, brands, and social icons. Each test starts from a fresh MainDashBoard, either as a
 * guest or after ShopHost.logIn, and reaches each screen by clicking the real views. It then reads
 * what is on screen through the helpers at the bottom. rows is the main sync point: it waits until
 * a FragmentFruitsDetail with its paginated scroll view is showing before collecting product
 * titles, so calling it right after a click also waits for the list. Expected titles, prices and
 * counts are those the backend set up by ShopHost returns.
 */
package com.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.Data.ExpListData;
import com.pelteria.Fragment.BrandFragment;
import com.pelteria.Fragment.FragmentFruitsDetail;
import com.pelteria.Fragment.FragmentOurCategories;
import com.pelteria.Fragment.ProductDetailFragment;
import com.pelteria.Fragment.SubCategoryFragment;
import com.pelteria.Session.SessionClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** J7 categories, J8 product lists, J9 product detail, J10 reviews, J28 brands, J32 social links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CatalogueJobsTest {

    /**
     * Runs before every test so each one starts from the same ShopHost state.
     */
    @Before
    public void setUp() throws Exception {
        ShopHost.setUp();
    }

    @Test
    public void browseCategories() throws Exception {
        // AppStart.launch is cast to MainDashBoard, so this test expects the launcher to land on
        // the dashboard.
        MainDashBoard a = (MainDashBoard) AppStart.launch();
        ListView drawer = a.findViewById(R.id.lv_left_drawer);
        ShopHost.idleUntil(() -> drawer.getAdapter() != null && screen(a).contains("All Categories"), 10000);
        // The drawer holds three entries, and position 2 is Grocery, matching the third home tile.
        assertEquals(3, drawer.getAdapter().getCount());
        assertEquals("Grocery", ((ExpListData) drawer.getAdapter().getItem(2)).getTitle());
        ViewGroup tiles = a.findViewById(R.id.linear_layout_horizontal_scroll);
        // Tiles read in layout order, joined by newlines: index 0 is Fruits, 1 Vegetables, 2
        // Grocery, followed by the All Categories entry.
        assertTrue(screen(a).contains("Fruits\nVegetables\nGrocery\nAll Categories"));

        // Tile 0 (Fruits) opens its subcategory list rather than a product list.
        tiles.getChildAt(0).performClick();
        ShopHost.idle(200);
        assertTrue(shown(a) instanceof SubCategoryFragment);
        assertTrue(screen(a).contains("Fresh Fruits\nDried Fruits"));
        ListView subs = a.findViewById(R.id.lv_sub_cat);
        // performItemClick takes (view, position, id); position 1 is Dried Fruits, whose three
        // products and title are checked next.
        subs.performItemClick(subs.getChildAt(1), 1, 1);
        assertEquals(Arrays.asList("Almonds", "Cashews", "Raisins"), rows(a));
        assertEquals("Dried Fruits", title(a));

        // Two back presses undo the product list and then the subcategory list, returning to home.
        a.onBackPressed();
        a.onBackPressed();
        // Home refills its tiles on resume; a tap before the reply finds no entry (FragmentHome.setUI)
        ShopHost.idle(2000);
        ShopHost.idleUntil(() -> screen(a).contains("All Categories"), 10000);
        ((ViewGroup) a.findViewById(R.id.linear_layout_horizontal_scroll)).getChildAt(2).performClick();
        // Tile 2 is Grocery, which has no subcategories and goes straight to its products.
        assertEquals(Arrays.asList("Basmati Rice 25 kg", "Dry Fruit Gift Box", "Olive Oil"), rows(a));

        a.findViewById(R.id.tv_our_category).performClick();
        ShopHost.idleUntil(() -> shown(a) instanceof FragmentOurCategories && screen(a).contains("Grocery"), 10000);
        assertEquals("All Categories", title(a));
        ListView all = a.findViewById(R.id.lv_our_cat);
        // Position 1 in the full category list is Vegetables, giving its four products in server
        // order.
        all.performItemClick(all.getChildAt(1), 1, 1);
        assertEquals(Arrays.asList("Spinach", "Lettuce", "Carrot", "Potato"), rows(a));

        // The drawer kept from launch is still attached, and its position 1 opens the Vegetables
        // subcategories.
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        ShopHost.idle(200);
        assertTrue(shown(a) instanceof SubCategoryFragment);
        assertTrue(screen(a).contains("Leafy Greens\nRoots"));
    }

    @Test
    public void productListPagesAndBlocks() {
        MainDashBoard a = dashboard();
        a.findViewById(R.id.latest_product).performClick();
        // The first page holds six rows.
        assertEquals(Arrays.asList("Olive Oil", "Dry Fruit Gift Box", "Basmati Rice 25 kg", "Potato", "Carrot", "Lettuce"), rows(a));
        assertEquals("Latest Product", title(a));
        // guests: no price, quote button, the login hint
        View row = list(a).getChildAt(3);
        assertEquals(View.GONE, row.findViewById(R.id.tv_product_price).getVisibility());
        assertEquals("ADD TO QUOTE", ((TextView) row.findViewById(R.id.img_product_add_cart)).getText().toString());
        assertEquals("Login to see Price", ((TextView) row.findViewById(R.id.tv_seeprice)).getText().toString());

        scrollToEnd(a, 12);
        // Scrolling to the bottom shows a toast and appends the next page, growing the list from 6
        // to 12 rows.
        assertEquals("Load more items...", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Spinach", "Raisins", "Cashews", "Almonds", "Papaya", "Grapes"), rows(a).subList(6, 12));
        // The last page holds only four rows, so the list stops at 16 with Apple at index 15.
        scrollToEnd(a, 16);
        assertEquals(Arrays.asList("Orange", "Mango", "Banana", "Apple"), rows(a).subList(12, 16));
        // a row of the last page opens its own product
        list(a).getChildAt(15).performClick();
        ShopHost.idleUntil(() -> screen(a).contains("Fresh Shimla apples"), 10000);
        assertTrue(shown(a) instanceof ProductDetailFragment);

        a.findViewById(R.id.most_viewed).performClick();
        // Most Viewed reuses the same list fragment, so the wait is on the row count of its first
        // page.
        ShopHost.idleUntil(() -> rows(a).size() == 6, 10000);
        assertEquals("Most Viewed", title(a));
        // the entry the code hides still opens the discount block
        a.findViewById(R.id.tv_discount).performClick();
        ShopHost.idleUntil(() -> shown(a) instanceof FragmentFruitsDetail && rows(a).size() == 5, 10000);
        // Compared as a set because only membership, not order, is fixed for the discount block.
        assertEquals(set("Apple", "Mango", "Almonds", "Carrot", "Olive Oil"), new HashSet<>(rows(a)));
    }

    @Test
    public void sortAndGuestRules() {
        MainDashBoard a = dashboard();
        a.findViewById(R.id.latest_product).performClick();
        // Sort is applied to the six rows of the first page only.
        assertEquals(6, rows(a).size());
        a.findViewById(R.id.tvfilterby).performClick();
        // Guests get an alert instead of the filter dialog; ShopHost.okAlert returns its message.
        assertEquals("Kindly login to see filters", ShopHost.okAlert());
        a.findViewById(R.id.tvsortby).performClick();
        ListView sort = dialogList(R.id.listsortby);
        // For guests the second sort option's checkbox is disabled, so only option 0 is offered.
        assertFalse(sort.getChildAt(1).findViewById(R.id.cb_sortname).isEnabled());
        pick(sort, 0);
        done();
        // Option 0 gives plain alphabetical order of the same six titles.
        assertEquals(Arrays.asList("Basmati Rice 25 kg", "Carrot", "Dry Fruit Gift Box", "Lettuce", "Olive Oil", "Potato"), rows(a));

        MainDashBoard u = loggedIn();
        u.findViewById(R.id.latest_product).performClick();
        assertEquals(6, rows(u).size());
        // Once logged in, the price that was GONE for guests is shown; row 3 is Potato.
        assertEquals("₹35.00", ((TextView) list(u).getChildAt(3).findViewById(R.id.tv_product_price)).getText().toString());
        u.findViewById(R.id.tvsortby).performClick();
        pick(dialogList(R.id.listsortby), 1);
        done();
        assertEquals(Arrays.asList("Potato", "Lettuce", "Carrot", "Dry Fruit Gift Box", "Basmati Rice 25 kg", "Olive Oil"), rows(u));
        u.findViewById(R.id.tvsortby).performClick();
        ListView sort2 = dialogList(R.id.listsortby);
        pick(sort2, 2);
        done();
        // Option 2 gives the exact reverse of option 1's order.
        assertEquals(Arrays.asList("Olive Oil", "Basmati Rice 25 kg", "Dry Fruit Gift Box", "Carrot", "Lettuce", "Potato"), rows(u));
    }

    @Test
    public void filterSendsPriceRange() {
        MainDashBoard a = loggedIn();
        a.findViewById(R.id.tv_our_category).performClick();
        ShopHost.idleUntil(() -> shown(a) instanceof FragmentOurCategories && screen(a).contains("Grocery"), 10000);
        ListView all = a.findViewById(R.id.lv_our_cat);
        // Position 0 of All Categories opens a product list whose first page has six rows and
        // whose second page adds three more, giving 9.
        all.performItemClick(all.getChildAt(0), 0, 0);
        assertEquals(6, rows(a).size());
        scrollToEnd(a, 9);
        a.findViewById(R.id.tvfilterby).performClick();
        // Price row 0 reduces the nine products to five; the wait is on size because the reply
        // arrives asynchronously.
        pick(dialogList(R.id.listprice), 0);
        done();
        ShopHost.idleUntil(() -> rows(a).size() == 5, 10000);
        assertEquals(set("Apple", "Banana", "Orange", "Grapes", "Papaya"), new HashSet<>(rows(a)));

        a.findViewById(R.id.most_viewed).performClick();
        ShopHost.idleUntil(() -> rows(a).size() == 6, 10000);
        a.findViewById(R.id.tvfilterby).performClick();
        // Filtering from Most Viewed narrows that list to two rows.
        pick(dialogList(R.id.listprice), 1);
        done();
        ShopHost.idleUntil(() -> rows(a).size() == 2, 10000);
        assertEquals(set("Mango", "Raisins"), new HashSet<>(rows(a)));
        // The title stays Most Viewed, so filtering does not switch the screen to a category list.
        assertEquals("Most Viewed", title(a));
    }

    @Test
    public void productDetail() {
        MainDashBoard a = loggedIn();
        a.findViewById(R.id.latest_product).performClick();
        assertEquals(6, rows(a).size());
        // Two page loads (6 to 12 to 16) are needed before index 15 (Apple) exists.
        scrollToEnd(a, 12);
        scrollToEnd(a, 16);
        list(a).getChildAt(15).performClick();
        // Forces the detail fragment's views into place so btnshare can be clicked before its data
        // arrives.
        a.getSupportFragmentManager().executePendingTransactions();
        a.findViewById(R.id.btnshare).performClick(); // before the detail arrives there is no link to share
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // The wait covers both the description and the related strip (Orange) inside mainlayout,
        // since they can arrive separately.
        ShopHost.idleUntil(() -> screen(a).contains("Fresh Shimla apples") && ShopHost.visibleTexts(a.findViewById(R.id.mainlayout)).contains("Orange"), 10000);
        String s = screen(a);
        // The message s is passed to assertTrue so a failure prints the whole screen text.
        assertTrue(s, s.contains("Apple") && s.contains("₹99.00") && s.contains("₹120.00") && s.contains("18% Off") && s.contains("Ships in 24 hours"));
        assertEquals("Fresh Shimla apples, hand picked.", ((TextView) a.findViewById(R.id.tv_product_descrition)).getText().toString());
        assertEquals("Item Details", title(a));
        // The up-sell RecyclerView may bind after the detail, so it gets its own wait.
        RecyclerView upsell = a.findViewById(R.id.lst_up_sell_product);
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(upsell).contains("Mango"), 5000);
        assertTrue(ShopHost.visibleTexts(upsell).contains("Grapes"));

        a.findViewById(R.id.btnshare).performClick();
        // Share starts a chooser whose EXTRA_INTENT carries the actual ACTION_SEND; the text's
        // link ends with the product's slug.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/product/fr-apl"));

        a.onBackPressed();
        // Going back shows six rows again, so the list is rebuilt from its first page instead of
        // keeping all 16.
        ShopHost.idleUntil(() -> rows(a).size() == 6, 10000);
        // Row 1 of the first page is Dry Fruit Gift Box.
        list(a).getChildAt(1).performClick();
        ShopHost.idleUntil(() -> screen(a).contains("Cashews") && screen(a).contains("Mango"), 10000);
        s = ShopHost.visibleTexts(a.findViewById(R.id.expandlistview));
        assertTrue(s, s.contains("Almonds") && s.contains("Cashews") && s.contains("Raisins"));
        // The gift box shows no delivery option line, unlike Apple.
        assertFalse(a.findViewById(R.id.tv_product_delivery_optn).isShown());
        s = ShopHost.visibleTexts(a.findViewById(R.id.mainlayout));
        assertTrue(s, s.contains("Apple") && s.contains("Mango"));
    }

    @Test
    public void productOptionsSetThePrice() {
        MainDashBoard a = loggedIn();
        a.findViewById(R.id.latest_product).performClick();
        assertEquals(6, rows(a).size());
        scrollToEnd(a, 12);
        list(a).getChildAt(10).performClick();
        // After 12 rows, index 10 is Papaya; the trailing newline keeps the match to the name text
        // alone.
        ShopHost.idleUntil(() -> shown(a) instanceof ProductDetailFragment && screen(a).contains("Papaya\n"), 10000);
        assertEquals("OUT OF STOCK", ((TextView) a.findViewById(R.id.btn_add)).getText().toString());
        assertEquals(0, ((RatingBar) a.findViewById(R.id.rtbdetails_add_rating)).getRating(), 0); // not rated yet
        Spinner options = a.findViewById(R.id.spn_product_quantity);
        assertEquals(2, options.getCount());
        // The option spinner holds two entries; selecting index 1 changes the unit price used by
        // the subtotal.
        options.setSelection(1);
        ShopHost.idle(100);
        a.findViewById(R.id.tv_pd_plus).performClick();
        a.findViewById(R.id.tv_pd_plus).performClick();
        String sub = ((TextView) a.findViewById(R.id.tv_pd_subtot)).getText().toString();
        // The rupee sign is stripped so the subtotal can be compared numerically, with zero
        // tolerance.
        assertEquals(sub, 180, Double.parseDouble(sub.replace("₹", "")), 0); // 3 x the "Whole" option's 60
    }

    @Test
    public void writeReviewAndViewMore() {
        MainDashBoard a = loggedIn();
        // The nanosecond tag makes this run's review titles unique, so matches cannot come from
        // reviews written earlier.
        String tag = "" + System.nanoTime();
        openGiftBox(a);
        a.findViewById(R.id.btnreviews).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txt_short_description)).setText("");
        // An empty title is rejected with a field error, and nothing is submitted.
        d.findViewById(R.id.txtsubmitrating).performClick();
        assertEquals("Please enter review title.", ((EditText) d.findViewById(R.id.txt_short_description)).getError().toString());
        ((EditText) d.findViewById(R.id.txt_short_description)).setText("Title " + tag);
        ((EditText) d.findViewById(R.id.txt_detail_Description)).setText("Lovely box");
        d.findViewById(R.id.txtsubmitrating).performClick();
        // With a title but no stars, an alert appears and the dialog stays open.
        assertEquals("Please give rating.", ShopHost.okAlert());
        assertTrue(d.isShowing());
        // Adds nickname and three stars to the same dialog, so this first review is titled with
        // the tag and reads Lovely box.
        submitReview(d, "Nick1", 3);
        writeReview(a, "Title " + tag + " 2", "Review 2", "Nick2", 4);
        writeReview(a, "Title " + tag + " 3", "Review 3", "Nick3", 5);
        a.onBackPressed();
        ShopHost.idleUntil(() -> rows(a).size() == 6, 10000);
        list(a).getChildAt(1).performClick();
        ShopHost.idleUntil(() -> screen(a).contains("Title " + tag + " 3"), 10000);
        String s = ShopHost.visibleTexts(a.findViewById(R.id.lst_rating_review));
        assertTrue(s, s.contains("Review 3") && s.contains("Nick3") && s.contains("Title " + tag + " 2"));
        // The detail page lists the newer reviews but not the first one, so it shows only part of
        // them.
        assertFalse(s.contains("Lovely box"));

        View more = a.findViewById(R.id.txtviewmore);
        assertTrue(more.isShown());
        more.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // View more starts the rating list with productID 115, the gift box.
        assertEquals("115", next.getStringExtra("productID"));
        // Robolectric only records the started intent, so the rating list activity is built by
        // hand from it.
        Activity list = Robolectric.buildActivity(ActivityRatinglist.class, next).setup().get();
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(list.findViewById(R.id.mlistrating)).contains("Lovely box"), 10000);
        s = ShopHost.visibleTexts(list.findViewById(R.id.mlistrating));
        // The full list shows all three reviews; the newline keeps Title tag from also matching
        // Title tag 2 or 3.
        assertTrue(s, s.contains("Title " + tag + "\n") && s.contains("Nick1") && s.contains("Review 2"));

        // a related product reloads the screen with its own related items and reviews; the first review is written there
        openRelatedApple(a);
        // Waits until the review section is hidden on Apple's page before writing to it.
        ShopHost.idleUntil(() -> !a.findViewById(R.id.layoutratingreview).isShown(), 10000);
        writeReview(a, "Apple " + tag, "Crisp", "Nick4", 4);
        openGiftBox(a);
        // Leaving and coming back to Apple reloads its reviews from the server.
        openRelatedApple(a);
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(a.findViewById(R.id.lst_rating_review)).contains("Apple " + tag), 10000);
        s = ShopHost.visibleTexts(a.findViewById(R.id.lst_rating_review));
        // Reviews are per product: Apple's list must not carry the gift box's Review 3.
        assertFalse(s, s.contains("Review 3"));
    }

    @Test
    public void brandsOpenTheirProducts() {
        MainDashBoard a = dashboard();
        a.findViewById(R.id.tv_brands).performClick();
        ShopHost.idleUntil(() -> shown(a) instanceof BrandFragment && screen(a).contains("Pantry Gold"), 10000);
        assertTrue(screen(a).contains("Farm Fresh\nNutty Co\nPantry Gold"));
        RecyclerView grid = a.findViewById(R.id.recycler_grid_brands);
        // Child 1 of the brand grid is Nutty Co, which lists four products.
        grid.getChildAt(1).performClick();
        ShopHost.idleUntil(() -> rows(a).size() == 4, 10000);
        assertEquals(set("Almonds", "Cashews", "Raisins", "Dry Fruit Gift Box"), new HashSet<>(rows(a)));
    }

    @Test
    public void socialLinksOpenTheBrowser() {
        MainDashBoard a = dashboard();
        // icons and hosts are paired by index, so both arrays must keep the same length and order.
        int[] icons = {R.id.img_facebook, R.id.img_gplus, R.id.img_utube, R.id.img_insta, R.id.img_you_tube};
        String[] hosts = {"www.facebook.com", "www.linkedin.com", "twitter.com", "instagram.com", "www.youtube.com"};
        for (int i = 0; i < icons.length; i++) {
            a.findViewById(icons[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each loop pass sees only the
            // one its click started.
            Intent in = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, in.getAction());
            assertTrue(in.hasCategory(Intent.CATEGORY_BROWSABLE));
            assertEquals(hosts[i], in.getData().getHost());
        }
    }

    // ---------------------------------------------------------------- helpers

    private static MainDashBoard dashboard() {
        // setup() takes the activity through create, start and resume, then waits for the home
        // tiles.
        MainDashBoard a = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        ShopHost.idleUntil(() -> screen(a).contains("All Categories"), 10000);
        return a;
    }

    private static MainDashBoard loggedIn() {
        // ShopHost.logIn is given an intent with key set to 1 plus credentials, and returns the
        // intent used to start the logged-in dashboard.
        Intent next = ShopHost.logIn(new Intent().putExtra("key", "1"), "demo@shop.test", "secret1");
        MainDashBoard a = Robolectric.buildActivity(MainDashBoard.class, next).setup().get();
        ShopHost.idleUntil(() -> screen(a).contains("All Categories"), 10000);
        return a;
    }

    private static void openGiftBox(MainDashBoard a) {
        a.findViewById(R.id.latest_product).performClick();
        // Opens Latest Product and waits for its first page before tapping row 1, the gift box.
        ShopHost.idleUntil(() -> rows(a).size() == 6, 10000);
        list(a).getChildAt(1).performClick();
        // Cashews comes from the gift box's detail, so seeing it means the detail has loaded.
        ShopHost.idleUntil(() -> screen(a).contains("Cashews"), 10000);
    }

    /** From the Gift Box's detail, taps its related Apple and waits for Apple's own related items. */
    private static void openRelatedApple(MainDashBoard a) {
        ViewGroup related = a.findViewById(R.id.mainlayout);
        // The gift box's related strip lists Apple first, so the wait checks the start of the
        // joined text.
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(related).startsWith("Apple\n"), 10000);
        related.getChildAt(0).findViewById(R.id.imgproduct).performClick();
        // Apple's own related items start with Orange and do not include Mango, which tells the
        // reload apart from the gift box strip.
        ShopHost.idleUntil(() -> ShopHost.visibleTexts(related).startsWith("Orange\n") && !ShopHost.visibleTexts(related).contains("Mango"), 10000);
        assertEquals("Apple", ((TextView) a.findViewById(R.id.tv_product_name)).getText().toString());
    }

    private static void writeReview(MainDashBoard a, String title, String detail, String nick, int stars) {
        // Each call opens a new dialog, and getLatestDialog picks it up.
        a.findViewById(R.id.btnreviews).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txt_short_description)).setText(title);
        ((EditText) d.findViewById(R.id.txt_detail_Description)).setText(detail);
        submitReview(d, nick, stars);
    }

    private static void submitReview(Dialog d, String nick, int stars) {
        ((EditText) d.findViewById(R.id.txtnickname)).setText(nick);
        ((RatingBar) d.findViewById(R.id.rtb_add_rating)).setRating(stars);
        d.findViewById(R.id.txtsubmitrating).performClick();
        // A valid submit closes the dialog and shows the thank-you alert; both are checked here
        // for every review.
        assertFalse(d.isShowing());
        assertEquals("Thank you, your review has been submitted.", ShopHost.okAlert());
    }

    private static ListView dialogList(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView l = d.findViewById(id);
        // Waits until the list has child views, since getChildAt on an unfilled list returns null
        // and pick would fail.
        ShopHost.idleUntil(() -> l.getChildCount() > 0, 5000);
        return l;
    }

    private static void pick(ListView l, int row) {
        // Clicks the row's checkbox, not the row, because the choice is wired to cb_sortname.
        l.getChildAt(row).findViewById(R.id.cb_sortname).performClick();
        ShopHost.idle(100);
    }

    private static void done() {
        // The sort and filter dialogs both close through txt_done; it acts on whichever dialog is
        // latest.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_done).performClick();
        ShopHost.idle(100);
    }

    private static void scrollToEnd(MainDashBoard a, int rowsAfter) {
        ScrollView sv = a.findViewById(R.id.scroll_pagination);
        // Idles first so the content height read next includes the rows just added.
        ShopHost.idle(100);
        // Scrolls so the content's bottom meets the viewport's bottom: for content 2000 px tall in
        // a 640 px view, y is 1360.
        sv.scrollTo(0, sv.getChildAt(0).getBottom() - sv.getHeight());
        // Waits until the next page has been appended and the row count reaches rowsAfter.
        ShopHost.idleUntil(() -> rows(a).size() == rowsAfter, 10000);
    }

    private static Fragment shown(MainDashBoard a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String screen(MainDashBoard a) {
        // The tests rely on the result joining visible texts with newlines in layout order, as the
        // contains checks with \n show.
        return ShopHost.visibleTexts(a.findViewById(R.id.content_frame));
    }

    private static String title(MainDashBoard a) {
        return ((TextView) a.findViewById(R.id.txt_title)).getText().toString();
    }

    private static ViewGroup list(MainDashBoard a) {
        return a.findViewById(R.id.linear_layout_vertical_scroll);
    }

    /** Titles of the product rows on the shown list, once the list has loaded. */
    private static List<String> rows(MainDashBoard a) {
        // Blocks until the product list fragment is showing and its scroll view is on screen; if
        // the wait runs out, whatever rows are present are read.
        ShopHost.idleUntil(() -> shown(a) instanceof FragmentFruitsDetail && a.findViewById(R.id.scroll_pagination) != null
                && a.findViewById(R.id.scroll_pagination).isShown(), 10000);
        List<String> out = new ArrayList<>();
        ViewGroup l = list(a);
        for (int i = 0; i < l.getChildCount(); i++) {
            // Each row is read by its tv_product_title, so every child of the vertical list must
            // have that view.
            out.add(((TextView) l.getChildAt(i).findViewById(R.id.tv_product_title)).getText().toString());
        }
        return out;
    }

    private static HashSet<String> set(String... s) {
        // Used for checks where the order of rows is not fixed.
        return new HashSet<>(Arrays.asList(s));
    }
}
