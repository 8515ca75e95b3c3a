package com.pelteria.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/*----------------------------Marsh mallow permission(run time permission)---------------*/
public class MarshMallowPermission {


    /*---------------------------permission constant value to get permission------------------*/
    public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
    /**
     * Codes 1 to 6 differ so the activity's onRequestPermissionsResult can tell requests apart;
     * code 2 is also used by checkPermissionForGallery, so gallery and storage requests report
     * under the same code.
     */
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 4;
    public static final int CONTACT_PERMISSION_REQUEST_CODE = 5;
    public static final int CALL_PERMISSION_REQUEST_CODE = 6;
    //    activity object
    Activity activity;

    /*-------------------------Constructor to initialize the class------------------------*/
    public MarshMallowPermission(final Activity activity) {
        // The activity serves both as the context for permission checks and as the receiver of
        // request results.
        this.activity = activity;
    }

    /*--------------------recording permission for mic----------------------*/
    public boolean checkPermissionForRecord() {
        // True only when RECORD_AUDIO is currently granted; denied gives false.
        final int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /*--------------------method to check marsh mallow permission for external storage-----------------------*/
    public boolean checkPermissionForExternalStorage() {
        // Only WRITE_EXTERNAL_STORAGE is checked; a grant of read access alone still gives false.
        final int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /*--------------------method for camera permission------------------------*/
    public boolean checkPermissionForCamera() {
        // True only when CAMERA is currently granted.
        final int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /*------------------method for read external storage permission------------------*/
    public boolean checkPermissionForReadExternalStorage() {
        // Checks READ_EXTERNAL_STORAGE only; checkPermissionForGallery is the method here that
        // asks for it.
        final int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /*---------------method for location permission----------------------*/
    public boolean checkPermissionForLocation() {
        // Only fine location is checked, so a grant of coarse location alone gives false.
        final int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /*--------------------------permission for recording request----------------------*/
    public void requestPermissionForRecord() {
        // The rationale check is true after an earlier denial. Then only a toast is shown and no
        // request is made, so repeated calls keep showing the toast and the permission can only be
        // granted from app settings.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            //Show Information about why you need the permission
            Toast.makeText(activity, "Microphone permission needed for recording. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            // Returns before the user answers; the result arrives later in the activity's
            // onRequestPermissionsResult with code 1.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_PERMISSION_REQUEST_CODE);
        }
    }

    /*----------------------method to ask external storage permission------------------------*/
    public void requestPermissionForExternalStorage() {
        // Same rationale rule: after an earlier denial only the toast appears; otherwise the
        // request goes out with code 2.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(activity, "External Storage permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    /*------------------method to ask location permission------------------------*/
    public void requestPermissionForLocation() {
        // After an earlier denial only the toast appears; otherwise fine location is requested
        // with code 4.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Toast.makeText(activity, "Location permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }

    }

    /*-------------------------method to ask camera permisison-----------------*/
    public void requestPermissionForCamera() {
        // After an earlier denial only the toast appears; otherwise the camera is requested with
        // code 3.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            Toast.makeText(activity, "Camera permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }

    }

    /*-----------------method to check camera and storage permissions for gallery--------------------------*/
    public void checkPermissionForGallery() {
        // Collects only the permissions not yet granted; e.g. camera granted but both storage
        // permissions missing gives a two-entry array of read and write storage.
        final ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Copies the list into an array entry by entry, keeping the order camera, read storage,
        // write storage.
        final String[] permission = new String[permissions.size()];
        for (int i = 0; i < permissions.size(); i++) {
            permission[i] = permissions.get(i);
        }

        // When all three are already granted the array is empty and no request is made.
        if (permission.length > 0) {
            ActivityCompat.requestPermissions(activity, permission, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    /*-----------------------method to check location permision-------------------------------*/
    public void checkPermissionForLocationAccess() {
        // Asks for fine and coarse location together, leaving out whichever is already granted.
        final ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        final String[] permission;
        // No request when both are already granted; otherwise the result comes back with code 4.
        if (permissions.size() > 0) {
            permission = permissions.toArray(new String[permissions.size()]);
            ActivityCompat.requestPermissions(activity, permission, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    /*-----------------------method to get device contact permission--------------------------*/
    public void checkPermissionForGettingDeviceContacts() {
        // Read and write contacts are checked separately, so only the missing ones are requested,
        // with code 5.
        final ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_CONTACTS);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_CONTACTS);
        }
        final String[] permission;
        if (permissions.size() > 0) {
            permission = permissions.toArray(new String[permissions.size()]);
            ActivityCompat.requestPermissions(activity, permission, CONTACT_PERMISSION_REQUEST_CODE);
        }
    }

    /*-----------------------method to check call permission-------------------------------------*/
    public void checkPermissionForCall() {
        // Only CALL_PHONE is checked; if missing it is requested with code 6, otherwise nothing
        // happens.
        final ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }
        final String[] permission;
        if (permissions.size() > 0) {
            permission = permissions.toArray(new String[permissions.size()]);
            ActivityCompat.requestPermissions(activity, permission, CALL_PERMISSION_REQUEST_CODE);
        }
    }


}
