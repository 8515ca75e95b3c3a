/*
 * Sets the dashboard title through the host activity's interface. It then wires three text rows to
 * the profile, order list and change-password screens. Each tap builds a fresh fragment and swaps
 * it into content_frame, adding the transaction to the back stack so that Back returns to this
 * hub.
 */
package com.pelteria.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;

/**
 * The signed-in user's account hub: profile, orders and password.
 */
public class FragmentMyAccount extends Fragment implements View.OnClickListener {

    private View view;
    private AppCompatTextView mTvProfile;
    private AppCompatTextView mTvOrder;
    private AppCompatTextView mTvChangePassword;
    private MainDashboardInterface mainDashboardInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_account, null);
        setUI();
        return view;
    }

    private void setUI() {
        // The cast requires the host activity to be a MainDashBoard; any other host throws a
        // ClassCastException.
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        mainDashboardInterface.setTitle("My Account");
        mTvProfile = view.findViewById(R.id.tv_my_profile);
        mTvOrder = view.findViewById(R.id.tv_my_orders);
        mTvChangePassword = view.findViewById(R.id.tv_change_password);
        mTvProfile.setOnClickListener(this);
        mTvOrder.setOnClickListener(this);
        mTvChangePassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view id other than the three handled ones falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.tv_my_profile:
                setChildFragment(new UserProfileFragment());
                break;

            case R.id.tv_my_orders:
                setChildFragment(new BuyerOrderListFragment());
                break;

            case R.id.tv_change_password:
                setChildFragment(new ChangePasswordFragment());
                break;
        }
    }

    /**
     * Every tap commits a new transaction, so tapping the same row twice stacks two entries, and
     * Back has to be pressed twice to return.
     */
    private void setChildFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack("tag").commit();
    }
}
