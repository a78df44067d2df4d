// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo (see AppUpdateManager).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private final String packageName;
    private final long installedVersionCode;
    private final long availableVersionCode;

    AppUpdateInfo(String packageName, long installedVersionCode, long availableVersionCode) {
        this.packageName = packageName;
        this.installedVersionCode = installedVersionCode;
        this.availableVersionCode = availableVersionCode;
    }

    public String packageName() {
        return packageName;
    }

    public int updateAvailability() {
        return availableVersionCode > installedVersionCode ? UPDATE_AVAILABLE : UPDATE_NOT_AVAILABLE;
    }

    /**
     * Ignores updateType, unlike Play Core, which checks whether that update type's flow is
     * offered.
     */
    public boolean isUpdateTypeAllowed(int updateType) {
        return updateAvailability() == UPDATE_AVAILABLE;
    }
}
