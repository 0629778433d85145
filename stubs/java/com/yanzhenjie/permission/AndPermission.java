/*
 * Stand-in for the permission helper com.yanzhenjie.permission, which is not served in a version
 * with the calls this app makes. Written from the app's callers: it asks the platform for the
 * permissions and hands the platform's answer to a PermissionListener.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AndPermission {

    /**
     * Request codes sent and not yet answered.
     */
    private static final Set<Integer> pending = new HashSet<>();

    public static Request with(Activity activity) {
        return new Request(activity, null);
    }

    public static Request with(Fragment fragment) {
        return new Request(null, fragment);
    }

    /**
     * Matches the platform's answer to a pending request, then splits it: all granted reaches
     * onSucceed, otherwise onFailed gets the denied ones (none where the request was cancelled,
     * which the platform answers with empty arrays). Answers to requests sent elsewhere (such
     * as a fragment's, which its activity also sees) are left alone.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        if (!pending.remove(requestCode)) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty() && !granted.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    /**
     * True when a denied permission may no longer be asked for ("never ask again"): the platform
     * then gives no rationale for it.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    public static class Request {
        private final Activity activity;
        private final Fragment fragment;
        private int requestCode;
        private String[] permissions;

        Request(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Asks the platform; its answer comes back to the caller's onRequestPermissionsResult.
         */
        public void send() {
            pending.add(requestCode);
            if (fragment != null) {
                fragment.requestPermissions(permissions, requestCode);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }
    }

    /**
     * Explains the refusal; its button opens this app's page in the system settings.
     */
    public static class SettingDialog {
        private final Activity activity;
        private final int requestCode;
        private String title;
        private String message;
        private String positiveButton;

        SettingDialog(Activity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }

        public SettingDialog setTitle(String title) {
            this.title = title;
            return this;
        }

        public SettingDialog setMessage(String message) {
            this.message = message;
            return this;
        }

        public SettingDialog setPositiveButton(String positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        public void show() {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(TextUtils.isEmpty(positiveButton) ? "去设置" : positiveButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivityForResult(intent, requestCode);
                        }
                    })
                    .show();
        }
    }
}
