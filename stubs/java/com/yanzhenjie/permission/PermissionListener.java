/*
 * Stand-in for the permission helper com.yanzhenjie.permission, which is not served in a version
 * with the calls this app makes. Written from the app's callers.
 */
package com.yanzhenjie.permission;

import java.util.List;

/**
 * Receives the outcome of a request that AndPermission sent.
 */
public interface PermissionListener {

    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
