/*
 * Each vendor method builds an intent for that vendor's permission page and hands it to start.
 * start checks that some activity resolves the intent, otherwise swaps in the app-details settings
 * intent, and then launches it. MineFragment picks the vendor method by phone brand.
 */
package com.dalteren.pdftrf.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dalteren.pdftrf.BaseApplication;

/**
 * Opens the permission settings of this app: the vendor's own page on Xiaomi, Meizu and Huawei
 * phones, the system's app-details page elsewhere or when the vendor's page is missing.
 */
public class AuthorityManagement {

    public static void gotoMiuiPermission(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        start(activity, intent);
    }

    public static void gotoMeizuPermission(Activity activity) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", activity.getPackageName());
        start(activity, intent);
    }

    public static void gotoHuaweiPermission(Activity activity) {
        Intent intent = new Intent();
        // An explicit component resolves only where that package and activity exist on the device.
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"));
        start(activity, intent);
    }

    /**
     * 应用详情页
     */
    public static Intent getAppDetailSettingIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI from this app's name, the form the app-details settings action
        // expects.
        intent.setData(Uri.fromParts("package", BaseApplication.getInstance().getPackageName(), null));
        return intent;
    }

    private static void start(Activity activity, Intent intent) {
        // resolveActivity returns null when nothing can handle the intent; starting such an intent
        // would throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = getAppDetailSettingIntent();
        }
        activity.startActivity(intent);
    }
}
