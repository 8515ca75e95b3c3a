/*
 * Looks up the device's current street address and offers it to the registration screen. setUI
 * asks GPSTracker for coordinates; if it has them, a background thread asks Geocoder for one
 * address. The UI thread then builds user_address from its first line and locality and shows it in
 * an alert and in the text view. onClick forwards user_address as the "key" extra to
 * RegisterActivity, or, on Back when the "map" extra is "main", opens the dashboard instead.
 */
package com.pelteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.pelteria.CustomView.CustomTextView;

import java.io.IOException;
import java.util.List;

public class SelectLocationActivity extends Activity implements View.OnClickListener {
    private Button mBtnSelectManually, mBtnUseCurrLoctn;
    private CustomTextView mTvAddresss;
    private GPSTracker gps;
    private Geocoder geocoder;
    /**
     * Written by the lookup thread and read on the UI thread; it stays null if the lookup throws
     * or never runs.
     */
    private List<Address> addresses;
    /**
     * Static, so a value set during an earlier visit survives and is what gets forwarded if the
     * current lookup has not finished; it is null before the first successful lookup in the
     * process.
     */
    public static String user_address;
    private ImageView mIvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location_update);
        setUI();
    }

    private void setUI() {
        mBtnSelectManually = findViewById(R.id.btn_select_location_manually);
        mBtnUseCurrLoctn = findViewById(R.id.btn_use_current_location);
        mTvAddresss = findViewById(R.id.tv_user_location_address);
        mIvBack = findViewById(R.id.iv_back_location);

        mIvBack.setOnClickListener(this);
        gps = new GPSTracker(this);
        geocoder = new Geocoder(this);

        mBtnSelectManually.setOnClickListener(this);
        mBtnUseCurrLoctn.setOnClickListener(this);

        // check if GPS enabled
        if (gps.canGetLocation()) {

            // Coordinates are read once here, and the address is not refreshed if the device moves
            // later.
            final double latitude = gps.getLatitude();
            final double longitude = gps.getLongitude();

            // The geocoder may ask the network, so the lookup runs off the UI thread and its
            // result is shown back on it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Asks for at most one result, so only index 0 is ever read below.
                        addresses = geocoder.getFromLocation(latitude,longitude, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String addressLine="",locality="",adminArea="",countryName="",postcode="",featureName="";
                            // Stops if the screen is already closing, so no dialog is attached to
                            // a closing window.
                            if(isFinishing()) {
                                return;
                            }
                            if(addresses != null && !addresses.isEmpty()) {

                                addressLine = addresses.get(0).getAddressLine(0);
                                locality = addresses.get(0).getLocality();
                                adminArea = addresses.get(0).getAdminArea();
                                countryName = addresses.get(0).getCountryName();
                                postcode = addresses.get(0).getPostalCode();
                                featureName = addresses.get(0).getFeatureName();

                                // Example: address line "1 Main Rd" and locality "Springfield"
                                // give "1 Main Rd,Springfield"; a null locality appears as the
                                // text null.
                                user_address = addressLine + ","+ locality;

                                showAlert("user location-->"+user_address, -1);
                                mTvAddresss.setText(user_address);

                            }
                        }
                    });
                }
            }).start();
        } else {
            // can't get location: ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }
    }

    /**
     * Modal message that only the Ok button closes.
     */
    private void showAlert(String msg, final int flg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SelectLocationActivity.this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Forwards whatever user_address holds right now, which may still be null or an
            // earlier value if the lookup has not finished.
            case R.id.btn_use_current_location:
                Intent in = new Intent(SelectLocationActivity.this, RegisterActivity.class);
                in.putExtra("key", user_address);
                startActivity(in);
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                break;
            case R.id.iv_back_location:
                // The caller must supply a "map" extra: "main", in any letter case, returns to the
                // dashboard with key "1", and any other value goes to the register screen with the
                // address.
                if(getIntent().getStringExtra("map").equalsIgnoreCase("main")){
                    Intent intent1 = new Intent(SelectLocationActivity.this, MainDashBoard.class);
                    intent1.putExtra("key", "1");
                    startActivity(intent1);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                }
                else{
                    Intent intent2 = new Intent(SelectLocationActivity.this, RegisterActivity.class);
                    intent2.putExtra("key", user_address);
                    startActivity(intent2);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                }

                break;
        }
    }
}
