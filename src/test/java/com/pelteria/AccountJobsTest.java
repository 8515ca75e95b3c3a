/*
 * Drives the account screens under Robolectric against the shop server that ShopHost sets up: the
 * home chooser, registration, login, forgot password, logout, the account screen, the My account
 * hub, the profile and change password. Each test checks what the screens show, what SessionClass
 * holds, and what the server returns when asked directly. Robolectric only records the activities
 * a screen starts, so the tests read those intents with next() and build the following screen from
 * the captured intent. Each test makes its accounts with a fresh nanoTime email so they stay apart
 * on the shared server. The helpers logIn, openAccount and openHub walk the screens in the order
 * the app needs, and wait with ShopHost.idle or idleUntil because server answers arrive
 * asynchronously.
 */
package com.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelteria.Fragment.ChangePasswordFragment;
import com.pelteria.Fragment.FragmentAccountUser;
import com.pelteria.Fragment.FragmentExpressDeliveryFAQ;
import com.pelteria.Fragment.FragmentMyAccount;
import com.pelteria.Fragment.UserProfileFragment;
import com.pelteria.Session.SessionClass;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J2-J6, J18-J20: the account jobs, run through the screens against the shop server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The Robolectric application, which SessionClass reads and which next() uses to reach the
     * queue of started activities.
     */
    private Application app;

    @Before
    public void setUp() {
        ShopHost.setUp();
        app = RuntimeEnvironment.getApplication();
        // Empties the queue of started activities so that next() returns only the intents the test
        // itself causes, and returns null once none are left.
        while (next() != null) {
        }
    }

    @Test
    public void chooserOpensLoginAndRegister() {
        // Each click queues one intent; the two asserts read them in click order.
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.btn_home_login).performClick();
        assertEquals(LogInActivity.class.getName(), next().getComponent().getClassName());
        a.findViewById(R.id.btn_home_register).performClick();
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void registerCreatesAccountThatLogsIn() {
        String email = email();
        // The returned activity is still on the filled registration form, so it can be submitted a
        // second time below.
        Activity reg = ShopHost.register("Mira", "Sen", email, "pass123");
        assertEquals("You have been registered successfully.", ShopHost.okAlert());
        Intent login = next();
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        // The login screen reached from registration gets "5" as its key extra. The account screen
        // passes "1", change password "2" and the cart's Checkout "3".
        assertEquals("5", login.getStringExtra("key"));

        // Submits the same email again, which the server refuses.
        reg.findViewById(R.id.btn_register).performClick();
        assertEquals("Already registered user.", ShopHost.okAlert());

        // Logging in with the typed password proves that registration stored it.
        logIn(email, "pass123");
        assertEquals("Mira", SessionClass.getUserFname(app));
    }

    /** The company typed and the address SelectLocationActivity hands on reach the server with the registration. */
    @Test
    public void registerSendsCompanyAndHandedOnAddress() throws Exception {
        String email = email();
        // The "key" extra pre-fills the address field, the way the address would arrive from
        // SelectLocationActivity.
        Activity reg = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("key", "12 Market Road,Pune")).setup().get();
        assertEquals("12 Market Road,Pune", text(reg, R.id.edt_reg_address));
        // Each pair is a field id name, resolved by field(), and the text to type.
        for (String[] f : new String[][]{{"edt_companyname", "Sen Traders"}, {"edt_reg_fname", "Mira"}, {"edt_reg_lname", "Sen"},
                {"edt_reg_email", email}, {"edt_reg_pass", "pass123"}, {"edt_reg_Confirmpass", "pass123"}})
            field(reg, f[0]).setText(f[1]);
        ((Spinner) reg.findViewById(R.id.spn_customertype)).setSelection(2);
        reg.findViewById(R.id.btn_register).performClick();
        assertEquals("You have been registered successfully.", ShopHost.okAlert());
        logIn(email, "pass123");
        // Reads the profile straight from the server with the session's user id, so the check
        // covers what was stored, not what the screen shows.
        String profile = ShopHost.post("customer/getuserprofile", "user_id", SessionClass.getUserId(app));
        // The profile is passed as the assert message so that a failure prints the whole server
        // answer.
        assertTrue(profile, profile.contains("\"company\":\"Sen Traders\"") && profile.contains("\"street\":\"12 Market Road,Pune\""));
    }

    @Test
    public void registerChecksTheForm() {
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View submit = reg.findViewById(R.id.btn_register);
        // Each step is the field to set, its text, the field that should carry the error (null
        // when the check shows an alert), and the message. The steps build on each other: each one
        // fixes the previous failure, so the form fails at the next rule. Their order is therefore
        // the order in which the form checks.
        String[][] steps = {
                {"edt_reg_fname", "", "edt_reg_fname", "Please enter your first name."},
                {"edt_reg_fname", "Mira", "edt_reg_lname", "Please enter your last name."},
                {"edt_reg_lname", "Sen", "edt_reg_email", "Please enter your email address."},
                {"edt_reg_email", "mira@", "edt_reg_email", "Please enter valid email address."},
                {"edt_reg_email", email(), null, "Please select user type."},
                {"edt_reg_pass", "", "edt_reg_pass", "Please enter your password."},
                {"edt_reg_pass", "12345", "edt_reg_pass", "Please enter at least 6 characters."},
                {"edt_reg_pass", "123456", "edt_reg_Confirmpass", "Please enter your confirmed password."},
                {"edt_reg_Confirmpass", "654321", "edt_reg_Confirmpass", "Password Not matched."},
        };
        for (String[] s : steps) {
            field(reg, s[0]).setText(s[1]);
            // The user-type check shows an alert instead of a field error. Selecting spinner item
            // 1 afterwards passes it, so the later steps reach the password rules.
            if (s[2] == null) {
                submit.performClick();
                assertEquals(s[3], ShopHost.okAlert());
                ((Spinner) reg.findViewById(R.id.spn_customertype)).setSelection(1);
                continue;
            }
            submit.performClick();
            // String.valueOf turns a missing error into "null", so the assert fails with a
            // readable value instead of throwing.
            assertEquals(s[3], String.valueOf(field(reg, s[2]).getError()));
        }
        // After the "Password Not matched." refusal, the confirm field has been emptied.
        assertEquals("", field(reg, "edt_reg_Confirmpass").getText().toString());
        // No failed submit started any screen.
        assertNull(next());
    }

    @Test
    public void logInSavesTheSessionAndTheDrawerShowsTheUser() throws Exception {
        String email = email();
        // The account is made with type "2" directly on the server, and a cart is given to it
        // before login. The asserts below then show that login copies both the type and the cart
        // id into the session.
        String id = account("Ravi", "Iyer", email, "2");
        String cart = cart(id);

        FragmentActivity dash = logIn(email, "pass123");
        assertEquals(id, SessionClass.getUserId(app));
        assertEquals("Ravi", SessionClass.getUserFname(app));
        assertEquals("Iyer", SessionClass.getUserLname(app));
        assertEquals("2", SessionClass.getUserType(app));
        // Type "2" is stored together with its name, "Wholesaler".
        assertEquals("Wholesaler", SessionClass.getUSER_TYPEName(app));
        assertEquals(cart, SessionClass.getUrerCartId(app));
        assertEquals("Ravi Iyer", text(dash, R.id.tv_log_in_user));
        // The wish-list entry is visible only for a logged-in user; after logout at the end of the
        // logout test it is GONE.
        assertEquals(View.VISIBLE, dash.findViewById(R.id.layout_wish_list).getVisibility());
    }

    @Test
    public void logInRefusesBadInput() {
        Activity a = Robolectric.buildActivity(LogInActivity.class).setup().get();
        EditText mail = field(a, "edt_login_email");
        EditText pass = field(a, "edt_login_password");
        View submit = a.findViewById(R.id.btn_login);
        submit.performClick();
        assertEquals("Please enter your email address.", String.valueOf(mail.getError()));
        mail.setText("demo@shop");
        submit.performClick();
        assertEquals("Please enter valid email address.", String.valueOf(mail.getError()));
        mail.setText("demo@shop.test");
        submit.performClick();
        assertEquals("Please enter password.", String.valueOf(pass.getError()));
        pass.setText("wrong1");
        submit.performClick();
        // A known email with the wrong password is refused by the server.
        assertEquals("Invalid email or password.", ShopHost.okAlert());
        // An unregistered email gets the same message as a wrong password.
        mail.setText(email());
        submit.performClick();
        assertEquals("Invalid email or password.", ShopHost.waitAlert());
        // With nobody logged in, SessionClass reports an empty id rather than null.
        assertEquals("", SessionClass.getUserId(app));
        assertNull(next());
    }

    @Test
    public void forgotPasswordAnswersAKnownEmail() {
        Activity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        login.findViewById(R.id.tv_forgot_passs).performClick();
        // The forgot-password screen is built from the intent the login screen's link started.
        Activity a = Robolectric.buildActivity(ActivityForgotPassword.class, next()).setup().get();
        field(a, "edt_email").setText("demo@shop.test");
        a.findViewById(R.id.btn_forgot_pass_submit).performClick();
        assertEquals("If there is an account associated with demo@shop.test you will receive an email with a link"
                + " to reset your password.", ShopHost.okAlert());
        // The screen closes itself after a successful request.
        assertTrue(a.isFinishing());
    }

    @Test
    public void forgotPasswordRefusals() {
        Activity a = Robolectric.buildActivity(ActivityForgotPassword.class).setup().get();
        EditText mail = field(a, "edt_email");
        View submit = a.findViewById(R.id.btn_forgot_pass_submit);
        submit.performClick();
        assertEquals("Please enter your email address.", String.valueOf(mail.getError()));
        mail.setText("nobody");
        submit.performClick();
        assertEquals("Please enter valid email address.", String.valueOf(mail.getError()));
        mail.setText(email());
        submit.performClick();
        assertEquals("This email is not registered with our system.", ShopHost.okAlert());
        // For an unknown email the screen stays open.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void logOutFromTheDrawerAndTheAccountScreen() throws Exception {
        String email = email();
        cart(account("Nina", "Roy", email, "1"));
        // A push token set before login. The later asserts show that both logout paths keep it
        // while they clear the user.
        SessionClass.setFirebaseTokenId(app, "push-token");
        FragmentActivity dash = logIn(email, "pass123");
        dash.findViewById(R.id.tv_log_out).performClick();
        ShopHost.pressAlert(DialogInterface.BUTTON_POSITIVE);
        Intent login = next();
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK means the dashboard cannot be reached again with Back.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SessionClass.getUserId(app));
        assertEquals("push-token", SessionClass.getFirebasetoken(app));

        // Logs in again through the intent that logout produced.
        dash = logIn(login, email, "pass123");
        // The cart made on the server at the start of this test comes back into the session at
        // login.
        assertTrue(!SessionClass.getshoppingcartid(app).isEmpty());
        Fragment account = openAccount(dash);
        account.getView().findViewById(R.id.tv_log_out).performClick();
        ShopHost.pressAlert(DialogInterface.BUTTON_POSITIVE);
        Intent home = next();
        // Logout from the account screen returns to the dashboard, not the login screen, and also
        // clears the cart id.
        assertEquals(MainDashBoard.class.getName(), home.getComponent().getClassName());
        assertEquals("", SessionClass.getUserId(app));
        assertEquals("", SessionClass.getshoppingcartid(app));
        assertEquals("push-token", SessionClass.getFirebasetoken(app));
        dash = Robolectric.buildActivity(MainDashBoard.class, home).setup().get();
        assertEquals(View.GONE, dash.findViewById(R.id.layout_wish_list).getVisibility());
    }

    @Test
    public void accountScreenForGuestAndUser() {
        FragmentActivity dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        Fragment account = openAccount(dash);
        assertTrue(account instanceof FragmentAccountUser);
        View v = account.getView();
        // visibleTexts gives the shown texts in order, one per line; a guest sees Login and Sign
        // up but no Logout.
        assertEquals("Login\nSign up\nCall us\nEmail us\nHelp and support\n", ShopHost.visibleTexts(v));
        v.findViewById(R.id.tv_login).performClick();
        Intent login = next();
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("key"));
        v.findViewById(R.id.tv_sign_up).performClick();
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());
        v.findViewById(R.id.tv_call_us).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Call us opens the dialer with a number starting with +91.
        assertTrue(dial.getData().toString().startsWith("tel:+91"));
        v.findViewById(R.id.tv_email_us).performClick();
        // Email us starts a chooser, so the mail intent itself sits in the chooser's EXTRA_INTENT.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        v.findViewById(R.id.tv_help_support).performClick();
        // The help row swaps a fragment; idling lets that transaction commit before content()
        // reads it.
        ShopHost.idle(200);
        assertTrue(content(dash) instanceof FragmentExpressDeliveryFAQ);

        // An account the server already holds.
        dash = logIn("demo@shop.test", "secret1");
        v = openAccount(dash).getView();
        // Once logged in, Login and Sign up give way to My account, and Logout appears.
        assertEquals("My account\nCall us\nEmail us\nHelp and support\nLogout\n", ShopHost.visibleTexts(v));
        v.findViewById(R.id.tv_user_account).performClick();
        ShopHost.idle(200);
        assertTrue(content(dash) instanceof FragmentMyAccount);
        assertEquals("My Profile\nMy Orders\nChange Password\n", ShopHost.visibleTexts(content(dash).getView()));
    }

    @Test
    public void profileLoadsSavesAndShowsTheChange() throws Exception {
        String email = email();
        account("Lena", "Das", email, "1");
        FragmentActivity dash = logIn(email, "pass123");
        View v = openHub(dash, R.id.tv_my_profile);
        assertTrue(content(dash) instanceof UserProfileFragment);
        assertEquals("Lena", field(v, "edt_user_first_name").getText().toString());
        assertEquals(email, field(v, "edt_user_email").getText().toString());
        Spinner country = v.findViewById(R.id.spn_country);
        // The country spinner holds 4 entries.
        assertEquals(4, country.getCount());
        // The account was made with user_type "1", which the screen shows at spinner position 2.
        assertEquals(2, ((Spinner) v.findViewById(R.id.spn_customertype)).getSelectedItemPosition());

        field(v, "edt_user_first_name").setText("Leena");
        field(v, "edt_mobile_no").setText("9876543210");
        field(v, "edt_user_city").setText("Pune");
        field(v, "edt_user_state").setText("Maharashtra");
        country.setSelection(1);
        field(v, "edt_user_street").setText("1 Hill Road");
        field(v, "edt_user_pincode").setText("411001");
        v.findViewById(R.id.btn_user_submit).performClick();
        assertEquals("Profile updated successfully.", ShopHost.waitAlert());
        // Waits until the saved first name reaches the session, which happens after the server's
        // answer, and only then dismisses the alert.
        ShopHost.idleUntil(() -> SessionClass.getUserFname(app).equals("Leena"), 10000);
        ShopHost.pressAlert(DialogInterface.BUTTON_POSITIVE);
        ShopHost.idle(200);
        // The server itself now holds the new city.
        assertEquals("Pune", new JSONObject(ShopHost.post("customer/getuserprofile", "user_id", SessionClass.getUserId(app)))
                .getJSONObject("data").getString("city"));

        // Reopening the profile loads it again, so the fields show the saved values.
        v = openHub(dash, R.id.tv_my_profile);
        assertEquals("Leena", field(v, "edt_user_first_name").getText().toString());
        assertEquals("Pune", field(v, "edt_user_city").getText().toString());
        assertEquals(1, ((Spinner) v.findViewById(R.id.spn_country)).getSelectedItemPosition());
    }

    @Test
    public void profileChecksTheForm() throws Exception {
        String email = email();
        account("Omar", "Ali", email, "1");
        View v = openHub(logIn(email, "pass123"), R.id.tv_my_profile);
        View submit = v.findViewById(R.id.btn_user_submit);
        // The steps build on each other in the form's check order. "Om" has 2 characters, below
        // the 3-character minimum, and "12345" has 5 digits, below 10. The last step leaves the
        // country unset, which shows an alert.
        String[][] steps = {
                {"edt_user_first_name", "Om", "edt_user_first_name", "Please enter min 3 and max 32 char."},
                {"edt_user_first_name", "Omar", "edt_mobile_no", "Please enter mobile number."},
                {"edt_mobile_no", "12345", "edt_mobile_no", "Please enter min 10 digit."},
                {"edt_mobile_no", "1234567890", "edt_user_city", "Please enter city."},
                {"edt_user_city", "Goa", "edt_user_state", "Please enter state."},
                {"edt_user_state", "Goa", null, "Please select country."},
        };
        for (String[] s : steps) {
            field(v, s[0]).setText(s[1]);
            submit.performClick();
            if (s[2] == null) {
                assertEquals(s[3], ShopHost.waitAlert());
            } else {
                assertEquals(s[3], String.valueOf(field(v, s[2]).getError()));
            }
        }
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() throws Exception {
        String email = email();
        account("Tara", "Bose", email, "1");
        FragmentActivity dash = logIn(email, "pass123");
        View v = openHub(dash, R.id.tv_change_password);
        assertTrue(content(dash) instanceof ChangePasswordFragment);
        View submit = v.findViewById(R.id.btn_change_pass);
        field(v, "edt_old_pass").setText("pass123");
        field(v, "edt_new_pass").setText("newpass1");
        field(v, "edt_confirm_pass").setText("newpass1");
        submit.performClick();
        assertEquals("Password Changed successfully.", ShopHost.okAlert());
        Intent login = next();
        // The login screen reached after a password change gets "2" as its key extra.
        assertEquals("2", login.getStringExtra("key"));

        Activity a = Robolectric.buildActivity(LogInActivity.class, login).setup().get();
        field(a, "edt_login_email").setText(email);
        field(a, "edt_login_password").setText("pass123");
        a.findViewById(R.id.btn_login).performClick();
        // The old password no longer logs in.
        assertEquals("Invalid email or password.", ShopHost.okAlert());
        // The new one does; logIn asserts that the dashboard opens.
        logIn(login, email, "newpass1");
    }

    @Test
    public void changePasswordRefusals() throws Exception {
        String email = email();
        account("Ivo", "Kerr", email, "1");
        View v = openHub(logIn(email, "pass123"), R.id.tv_change_password);
        View submit = v.findViewById(R.id.btn_change_pass);
        submit.performClick();
        assertEquals("Please enter old password.", String.valueOf(field(v, "edt_old_pass").getError()));
        field(v, "edt_old_pass").setText("wrong12");
        submit.performClick();
        assertEquals("Please enter new password.", String.valueOf(field(v, "edt_new_pass").getError()));
        field(v, "edt_new_pass").setText("newpass1");
        submit.performClick();
        assertEquals("Please enter confirm password.", String.valueOf(field(v, "edt_confirm_pass").getError()));
        field(v, "edt_confirm_pass").setText("newpass2");
        submit.performClick();
        assertEquals("New and Confirm password does not match.", String.valueOf(field(v, "edt_confirm_pass").getError()));
        field(v, "edt_confirm_pass").setText("newpass1");
        submit.performClick();
        // Only after every local check passes does the server compare the old password.
        assertEquals("Incorrect old password.", ShopHost.okAlert());
        field(v, "edt_old_pass").setText("pass123");
        field(v, "edt_new_pass").setText("abc");
        field(v, "edt_confirm_pass").setText("abc");
        submit.performClick();
        // With the right old password, a three-character new password is still refused.
        assertEquals("Password can't change.", ShopHost.waitAlert());
        // The server still logs in with the old password (errorcode 0), so the refused change left
        // it in place.
        assertEquals(0, new JSONObject(ShopHost.post("customer/login", "email_id", email, "password", "pass123")).getInt("errorcode"));
    }

    // ---------------------------------------------------------------- helpers

    private FragmentActivity logIn(String email, String pass) {
        // Starts from a plain intent for the login screen.
        return logIn(new Intent(app, LogInActivity.class), email, pass);
    }

    /** Logs in on the login screen and returns the dashboard it hands on to. */
    private FragmentActivity logIn(Intent intent, String email, String pass) {
        // ShopHost.logIn returns the intent the login screen started; it must name MainDashBoard
        // before the dashboard is built from it.
        Intent dash = ShopHost.logIn(intent, email, pass);
        assertEquals(MainDashBoard.class.getName(), dash.getComponent().getClassName());
        return Robolectric.buildActivity(MainDashBoard.class, dash).setup().get();
    }

    private Fragment openAccount(FragmentActivity dash) {
        // The drawer's account entry swaps the fragment in content_frame; idling lets the swap
        // commit.
        dash.findViewById(R.id.tv_account).performClick();
        ShopHost.idle(200);
        return content(dash);
    }

    /** Drawer account entry, My account, then the hub row; returns the screen's view once the server answered. */
    private View openHub(FragmentActivity dash, int row) {
        openAccount(dash).getView().findViewById(R.id.tv_user_account).performClick();
        ShopHost.idle(200);
        content(dash).getView().findViewById(row).performClick();
        ShopHost.idle(200);
        // A one-slot array, because the lambda cannot assign a local variable.
        Dialog[] busy = {null};
        // Waits until the newest dialog is gone or hidden, which ends the busy state while the
        // server answer loads.
        ShopHost.idleUntil(() -> (busy[0] = ShadowDialog.getLatestDialog()) == null || !busy[0].isShowing(), 10000);
        return content(dash).getView();
    }

    private static Fragment content(FragmentActivity dash) {
        return dash.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private Intent next() {
        // Takes the next queued started intent off the queue, so each intent is read once; returns
        // null when the queue is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    private static EditText field(Activity a, String id) {
        // Looks through the whole window, not just the content view.
        return field(a.getWindow().getDecorView(), id);
    }

    private static EditText field(View v, String id) {
        // Resolves the id from its name at runtime, so the tests can list fields as strings.
        return v.findViewById(v.getResources().getIdentifier(id, "id", v.getContext().getPackageName()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String email() {
        // nanoTime makes each email unique, so repeated runs do not hit "Already registered user."
        // on the shared server.
        return "acct" + System.nanoTime() + "@shop.test";
    }

    /** A fresh account made on the server (password pass123); returns its id. */
    private static String account(String first, String last, String email, String type) throws Exception {
        // Registers through the server API, not the screen, and returns the entity_id from the
        // answer's data.
        return new JSONObject(ShopHost.post("customer/register", "first_name", first, "last_name", last, "email_id", email, "password", "pass123",
                "user_type", type)).getJSONObject("data").getString("entity_id");
    }

    /** Gives the customer an open cart on the server; returns its id. */
    private static String cart(String customer) throws Exception {
        // Adds product 101 once with an empty cart id, which has the server open a cart for this
        // customer; returns that cart's id.
        return new JSONObject(ShopHost.post("checkout/addtocart", "productdetails", new JSONObject().put("productid", "101").put("qty", "1")
                .put("customerid", customer).put("shoppingcartid", "").toString())).getJSONObject("data").getString("shoppingcartid");
    }
}
