/*
 * Base activity that asks for camera and microphone access, plus phone-state access alongside
 * them, and reports the outcome to subclasses through onPermissionRequestResult.
 * requestPermissions() collects the permissions not yet granted. It then uses SharedPreferences
 * markers, written in onRequestPermissionsResult, to choose between the system permission dialog
 * and the app's settings screen. The dialog path reports back through onRequestPermissionsResult.
 * The settings path reports through onActivityResult, which rechecks what is still missing.
 * Subclasses supply the preferences store, and it must be the same store across calls for the
 * asked-before markers to work.
 */
package com.elravia.telemed.components.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class FemiBasePermissionsActivity extends FemiBaseUiActivity {

    /**
     * These request codes tell the dialog result apart from the settings screen result, so
     * subclasses must not reuse them for other requests.
     */
    public static final int REQUEST_PERMISSIONS = 101;
    public static final int REQUEST_PERMISSION_SETTINGS = 102;

    /**
     * Denying any of these fails the flow. READ_PHONE_STATE below is added only when at least one
     * of these is missing, and denying it is ignored.
     */
    private final List<String> mandatoryPermission = Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    private final List<String> nonMandatoryPermission = Collections.singletonList(Manifest.permission.READ_PHONE_STATE);

    public abstract void onPermissionRequestResult(boolean allGranted);

    public abstract boolean isPermissionsRequired();

    public abstract SharedPreferences getSharedPreferences();

    public void requestPermissions() {
        if (!isPermissionsRequired()) {
            return;
        }
        // When every mandatory permission is already granted, the array is empty and the overload
        // below returns at once, so no result callback fires.
        String[] permissions = getMissingPermissions();
        boolean needToRequestPermissions = isPermissionDisabled(permissions);
        requestPermissions(permissions, needToRequestPermissions);
    }

    public String[] getMissingPermissions() {
        List<String> permissions = new ArrayList<>();

        for (String permission : mandatoryPermission) {
            // isAllowed is true for a permission that is not granted, so this loop collects the
            // missing mandatory ones.
            if (isAllowed(permission)) {
                permissions.add(permission);
            }
        }

        // Example: CAMERA granted, RECORD_AUDIO and READ_PHONE_STATE missing gives [RECORD_AUDIO,
        // READ_PHONE_STATE]. With both mandatory permissions granted the result is empty, even if
        // phone state is missing.
        if (!permissions.isEmpty()) {
            for (String permission : nonMandatoryPermission) {
                if (isAllowed(permission)) {
                    permissions.add(permission);
                }
            }
        }

        return permissions.toArray(new String[0]);
    }

    public void requestPermissions(String[] permissions, final boolean needToRequestPermissions) {
        if (permissions.length == 0) {
            return;
        }
        // A true flag means a mandatory permission looks permanently denied, so the app's settings
        // screen opens instead of the dialog.
        if (!needToRequestPermissions) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        } else {
            goToSettings();
        }
    }

    /**
     * Only mandatory entries count, and the last mandatory entry in the array decides the result.
     * The result is true when that entry was asked before and the system reports no rationale to
     * show for it.
     */
    protected boolean isPermissionDisabled(String[] permissions) {
        boolean needToRequestPermissions = false;

        for (String permission : permissions) {

            // Example: for [CAMERA, RECORD_AUDIO], CAMERA asked before with no rationale gives
            // true, but if RECORD_AUDIO still has a rationale it overwrites that with false.
            if (!nonMandatoryPermission.contains(permission)) {
                //Optional permissions don't need to be considered for permanently denied
                needToRequestPermissions = getSharedPreferences().contains(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        return needToRequestPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            SharedPreferences sharedPreferences = getSharedPreferences();
            for (String permission : permissions) {
                if (!sharedPreferences.contains(permission)) {
                    //Cache in preferences the first time we ask for permission
                    //so we can detect if we already asked permission
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(permission, false);
                    editor.apply();
                }
            }

            boolean allGranted = false;

            // An empty grantResults array, which the platform delivers when the request is
            // cancelled, counts as not granted.
            if (grantResults.length > 0) {
                allGranted = true;

                // Example: [RECORD_AUDIO, READ_PHONE_STATE] with results [GRANTED, DENIED] stays
                // true, because only a mandatory denial breaks the loop.
                for (int i = 0; i < grantResults.length; i++) {
                    //if there is a problem with mandatory permission we return
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !nonMandatoryPermission.contains(permissions[i])) {
                        allGranted = false;
                        break;
                    }
                }
            }

            onPermissionRequestResult(allGranted);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PERMISSION_SETTINGS:
                // The settings screen returns no grant data, so state is rechecked. The result is
                // true exactly when no mandatory permission is missing, since only then is
                // getMissingPermissions empty.
                onPermissionRequestResult(getMissingPermissions().length == 0);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean isAllowed(String permission) {
        // Returns true when the permission is not granted.
        return ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public void goToSettings() {
        // Opens this app's system details page. REQUEST_PERMISSION_SETTINGS routes the return to
        // onActivityResult.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTINGS);
    }
}
