/*
 * Takes a single snapshot of the location in the constructor. The getters only return the stored
 * values and never refresh them, so a newer fix needs a new instance. showSettingsAlert is
 * independent of the snapshot: it builds its dialog on the stored context, so that context must be
 * able to show a dialog.
 */
package com.pelteria;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Reads the device's last known location from the network or GPS provider once, when built.
 * canGetLocation is true when either provider is enabled; latitude and longitude stay 0 when
 * neither provider has a location yet.
 */
public class GPSTracker {

    private final Context mContext;
    private boolean canGetLocation = false;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    private void getLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // With both providers disabled, the method returns early: canGetLocation stays false and
        // both coordinates stay 0.0.
        if (!isGPSEnabled && !isNetworkEnabled) {
            return;
        }
        // The flag is set before any lookup, so it reads true even when neither provider has a
        // cached fix. Only the SecurityException path turns it back to false.
        canGetLocation = true;
        try {
            Location location = null;
            if (isNetworkEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // GPS is tried only when the network provider is disabled or had no cached location,
            // so a network fix wins whenever one exists.
            if (location == null && isGPSEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            // Without a cached fix, the fields keep their 0.0 defaults, so a caller can see (0, 0)
            // while canGetLocation is true.
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (SecurityException e) {
            // The location permission has not been granted.
            canGetLocation = false;
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Asks the user to turn location on; Settings opens the system location settings.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog; nothing else changes.
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
}
