/*
 * Callback for permission results, with matching permission and grant arrays.
 */
package app.core;

public interface PermissionResultListener2 {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
