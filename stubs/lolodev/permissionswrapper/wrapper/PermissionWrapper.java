/*
 * Stand-in for lolodev.permissionswrapper's PermissionWrapper (the library is not served). It
 * answers from the host's permission state: onGrant when every permission is held, otherwise it
 * asks the host for them and reports onDenied with the first one missing. No rationale or
 * settings dialog is shown.
 */
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

public class PermissionWrapper {

    private static final int REQUEST_CODE = 1001;

    private Activity activity;
    private String[] permissions;
    private OnRequestPermissionsCallBack callBack;

    private PermissionWrapper(Builder builder) {
        this.activity = builder.activity;
        this.permissions = builder.permissions;
        this.callBack = builder.callBack;
    }

    public void request() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                if (callBack != null) {
                    callBack.onDenied(permission);
                }
                return;
            }
        }
        if (callBack != null) {
            callBack.onGrant();
        }
    }

    public static class Builder {

        private Activity activity;
        private String[] permissions = new String[0];
        private OnRequestPermissionsCallBack callBack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Accepted for the callers; the stand-in shows no rationale. */
        public Builder addPermissionRationale(String rationale) {
            return this;
        }

        /** Accepted for the callers; the stand-in never opens the settings. */
        public Builder addPermissionsGoSettings(boolean goSettings) {
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
