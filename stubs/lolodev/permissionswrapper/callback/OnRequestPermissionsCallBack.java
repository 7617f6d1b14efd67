/*
 * Stand-in for lolodev.permissionswrapper's callback (the library is not served): the result of a
 * permission check.
 */
package lolodev.permissionswrapper.callback;

public interface OnRequestPermissionsCallBack {

    void onGrant();

    void onDenied(String permission);
}
