/*
 * Tracks per Android permission name whether it has been asked for yet, using preferences keyed by
 * the permission string, with a missing key read as true. saveFirstTimeAskingPermission maps a
 * RationaleMode to its permissions and turns each stored flag to false.
 * shouldShowRequestPermissionRationale combines those flags with the activity's own rationale
 * check.
 */
package com.daltavik.core.ui.permissions;

import android.Manifest;
import android.app.Activity;

import com.daltavik.core.utils.VersionUtils;

import app.data.PreferencesStorage;

import io.reactivex.Observable;

public class PermissionsRationaleResolver {

    public Activity mActivity;
    public PreferencesStorage mSharedPreferencesManager;

    public PermissionsRationaleResolver(Activity activity, PreferencesStorage sharedPreferencesManager) {
        mActivity = activity;
        mSharedPreferencesManager = sharedPreferencesManager;
    }

    public void saveFirstTimeAskingPermission(RationaleMode mode) {

        // EDUCATION_CLASS has no case, so permissions stays null and nothing is saved for it.
        String[] permissions = null;
        switch (mode) {
            case LOCATION:
                permissions = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION};
                break;
            case CONTACTS:
                permissions = new String[] {Manifest.permission.READ_CONTACTS};
                break;
            case GALLERY_CLIENT:
            case GALLERY_PRO:
                permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
            case CAMERA:
                permissions = new String[] {Manifest.permission.CAMERA};
                break;
            case CALL:
                permissions = new String[] {Manifest.permission.CALL_PHONE};
                break;
        }

        if (permissions != null) {
            for (String permission : permissions) {
                // A missing entry means the permission has not been asked for yet
                if (mSharedPreferencesManager.preferences.getBoolean(permission, true)) {
                    // Writes only while the flag still reads true, so calling again for the same
                    // mode changes nothing; apply() saves without waiting for the disk write.
                    mSharedPreferencesManager.preferences.edit().putBoolean(permission, false).apply();
                }
            }
        }
    }

    public Observable<Boolean> shouldShowRequestPermissionRationale(String... permissions) {
        // Below Marshmallow the result is always false.
        boolean shouldShowRequestPermissionRationale = false;

        if (VersionUtils.isMarshmallowAndHigher()) {
            shouldShowRequestPermissionRationale = true;

            for (String permission : permissions) {
                // Stays true only if each permission either has the system rationale flag or has
                // never been marked as asked; one failing permission makes it false, and an empty
                // argument list leaves it true.
                shouldShowRequestPermissionRationale &=
                        mActivity.shouldShowRequestPermissionRationale(permission) ||
                                mSharedPreferencesManager.preferences.getBoolean(permission, true);
            }
        }

        // The value is computed when this method runs, not when the Observable is subscribed.
        return Observable.just(shouldShowRequestPermissionRationale);
    }
}
