/*
 * Stand-in for lolodev.permissionswrapper's PermissionWrapper (the library is not served). It
 * reports onGrant at once when every permission is held; otherwise it asks the host for the missing
 * ones through a headless support Fragment added to the calling FragmentActivity, and when the
 * host answers it removes the Fragment and reports onGrant if all were granted, else onDenied with
 * the first one refused. No rationale or settings dialog is shown.
 */
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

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
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callBack != null) {
                callBack.onGrant();
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callBack = callBack;
        fragment.asked = missing.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(fragment.asked, REQUEST_CODE);
    }

    /**
     * Hears the host's answer to one request, reports it and removes itself.
     */
    public static class RequestFragment extends Fragment {

        private OnRequestPermissionsCallBack callBack;
        private String[] asked = new String[0];

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitNow();
            if (callBack == null) {
                return;
            }
            // an answer with no results is a cancelled request
            for (int i = 0; i < asked.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    callBack.onDenied(asked[i]);
                    return;
                }
            }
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
