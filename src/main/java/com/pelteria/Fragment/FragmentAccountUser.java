/*
 * Shows the account menu of the dashboard. It swaps the login and sign-up entries for the
 * my-account and log-out entries depending on whether the session holds a user id. The inflated
 * view is cached in a field so a recreated view reuses it, and setUI runs both at creation and on
 * every resume to refresh visibility, title and listeners. A single click handler receives every
 * menu tap and starts the login or register activity, opens a dial or mail intent, or replaces the
 * activity's content frame with a child fragment on the back stack. Logout clears the session but
 * carries the push token over, then restarts the dashboard in a fresh task.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.LogInActivity;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.RegisterActivity;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.MarshMallowPermission;

/**
 * Fragment class implementation
 */
public class FragmentAccountUser extends Fragment implements View.OnClickListener {


    /**
     * Inflated root kept across view recreation; once it is set, onCreateView returns it again
     * instead of inflating a new one.
     */
    private View view;
    private AppCompatTextView tvHomeTitle;
    private AppCompatTextView mTvLogin;
    private AppCompatTextView mTvSignUp;
    private AppCompatTextView mTvMyAccount;
    private AppCompatTextView mTvOrder;
    private AppCompatTextView mTvCallUs;
    private AppCompatTextView mTvEmailUs;
    private AppCompatTextView mTvHelpSupport;
    private AppCompatTextView mTvLogout;
    private AppCompatTextView mTvChangePassword;
    private AppCompatTextView mTvLocation;
    private MainDashboardInterface mainDashboardInterface;
    private MarshMallowPermission mPermissions;
    private String mStrAdminPhone = "+910000000000 ";
    private String mStrAdminEmail = "info@shop.example";

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           inflate the layout of fragment
     * @param container          reference of the parent view
     * @param savedInstanceState Bundle object
     * @return view of the fragment
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call the layout is inflated without a parent and setUI wires it. Later
        // calls ask the container's parent to remove the cached view before handing it back,
        // because a view can belong to only one parent at a time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_accountuser, null);
            setUI();
        } else {
            ((ViewGroup) container.getParent()).removeView(view);
        }
        return view;
    }

    /**
     * Called when the Fragment is visible to the user. This is generally tied to Activity.onResume of the containing Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Highlights the dashboard's account tab icon while this fragment is shown; onDestroy
        // clears it.
        MainDashBoard.mImgAccountUser.setSelected(true);
        // The root must be focusable and focused to get key events; without this the back-key
        // listener below never fires.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the release of the back key pops the back stack, so one press pops one
                // entry. Returning true consumes it, and any other key falls through.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
        // Re-running setUI on each resume keeps the entries in step with the login state, e.g.
        // after coming back from the login activity the log-out entry replaces login.
        setUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainDashBoard.mImgAccountUser.setSelected(false);
    }

    /**
     * Sets UI (views) of the Fragment
     */
    private void setUI() {
        mPermissions = new MarshMallowPermission(getActivity());
        mPermissions.checkPermissionForCall();
        // The cast requires the host activity to be MainDashBoard; any other host throws
        // ClassCastException.
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        mainDashboardInterface.setTitle("Account");
        // An empty user id means nobody is signed in, so login and sign-up are shown; any other id
        // shows my account and log-out.
        if (SessionClass.getUserId(getActivity()).equalsIgnoreCase("")) {
            view.findViewById(R.id.ll_my_account).setVisibility(View.GONE);
            view.findViewById(R.id.ll_log_out).setVisibility(View.GONE);
            view.findViewById(R.id.ll_login).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_sign_up).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ll_my_account).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_log_out).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_login).setVisibility(View.GONE);
            view.findViewById(R.id.ll_sign_up).setVisibility(View.GONE);
        }

        // The title view belongs to the activity's layout, not this fragment, so it is looked up
        // on the activity and hidden there.
        tvHomeTitle = getActivity().findViewById(R.id.tv_home_title);
        tvHomeTitle.setVisibility(View.GONE);
        mTvLogin = view.findViewById(R.id.tv_login);
        mTvSignUp = view.findViewById(R.id.tv_sign_up);
        mTvMyAccount = view.findViewById(R.id.tv_user_account);
        mTvLogout = view.findViewById(R.id.tv_log_out);
        mTvCallUs = view.findViewById(R.id.tv_call_us);
        mTvEmailUs = view.findViewById(R.id.tv_email_us);
        mTvHelpSupport = view.findViewById(R.id.tv_help_support);
        // Each text view and its enclosing row share this fragment as listener, so a tap on either
        // reaches the same case in onClick.
        mTvLogin.setOnClickListener(this);
        mTvSignUp.setOnClickListener(this);
        mTvMyAccount.setOnClickListener(this);
        mTvLogout.setOnClickListener(this);
        mTvCallUs.setOnClickListener(this);
        mTvEmailUs.setOnClickListener(this);
        mTvHelpSupport.setOnClickListener(this);

        view.findViewById(R.id.ll_my_account).setOnClickListener(this);
        view.findViewById(R.id.ll_login).setOnClickListener(this);
        view.findViewById(R.id.ll_sign_up).setOnClickListener(this);
        view.findViewById(R.id.ll_log_out).setOnClickListener(this);
        view.findViewById(R.id.rl_call_us).setOnClickListener(this);
        view.findViewById(R.id.rl_email_us).setOnClickListener(this);
        view.findViewById(R.id.rl_help_support).setOnClickListener(this);


    }

    /**
     * Handles clicks on the account menu entries
     *
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
            case R.id.ll_login:
                Intent mIntent = new Intent(getActivity(), LogInActivity.class);
                mIntent.putExtra("key", "1");
                startActivity(mIntent);
                break;

            case R.id.tv_sign_up:
            case R.id.ll_sign_up:
                Intent signIntent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(signIntent);
                break;

            case R.id.tv_user_account:
            case R.id.ll_my_account:
                setChildFragment(new FragmentMyAccount());
                break;

            case R.id.rl_call_us:
            case R.id.tv_call_us:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // A failure to start it is caught and logged.
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mStrAdminPhone));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_email_us:
            case R.id.rl_email_us:
                // The send intent is wrapped in a chooser so the user picks the mail app. The
                // address goes in as a one-element array, as EXTRA_EMAIL expects.
                Intent it = new Intent(Intent.ACTION_SEND);
                it.setType("plain/text");
                it.putExtra(Intent.EXTRA_EMAIL, new String[]{mStrAdminEmail});
                it.putExtra(Intent.EXTRA_SUBJECT, "Acme Store");
                it.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(it, "Send mail..."));
                break;
            case R.id.tv_help_support:
            case R.id.rl_help_support:
                setChildFragment(new FragmentExpressDeliveryFAQ());
                break;

            case R.id.ll_log_out:
            case R.id.tv_log_out:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setMessage("Are you sure, you want to logout?");
                // Cancellable, so back or an outside tap closes the dialog without logging out.
                alertDialog.setCancelable(true);
                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // keep the push token across the logout
                        String FcmTokenId = SessionClass.getFirebasetoken(getActivity());
                        // The token is read before logout and written back after it, so it
                        // survives whatever logout clears; reading it after logout would lose it
                        // if logout removes it.
                        SessionClass.logout(getActivity());
                        SessionClass.setFirebaseTokenId(getActivity(), FcmTokenId);
                        SessionClass.clearshoppingcartid(getActivity());
                        Intent homeIntent = new Intent(getActivity(), MainDashBoard.class);
                        homeIntent.putExtra("key", "1");
                        // NEW_TASK together with CLEAR_TASK discards the current task, so the
                        // dashboard starts fresh with no signed-in screens left behind it.
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(homeIntent);
                    }
                });

                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialog.create();
                alertDialog.show();

                break;
        }
    }

    /**
     * Replaces Fragment on containing Activity
     *
     * @param fragment instance of Fragment
     */

    private void setChildFragment(Fragment fragment) {
        // Replaces whatever is in the activity's content frame and records the transaction on the
        // back stack under "tag", so the back handler's popBackStack returns to this menu.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack("tag").commit();
    }
}
