package com.jkpermission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions from any context that belongs to an activity and reports the
 * answer to a callback: onGranted when every permission asked for is held, else
 * onDenied(neverAskAgain), where neverAskAgain is true when the system will no longer show the
 * prompt for a denied permission ("don't ask again").
 * <p>
 * Permissions already held are reported at once without a prompt. Otherwise a headless fragment
 * is added to the activity; it calls requestPermissions with the caller's request code and gets
 * the answer in onRequestPermissionsResult, so the host activity needs no wiring. A context
 * that belongs to no FragmentActivity can't show the prompt: its callback gets onDenied(false).
 * <p>
 * WRITE_EXTERNAL_STORAGE grants nothing from Android 11 (API 30) on: apps write their own
 * folders without it and the system no longer grants it. There it counts as held.
 */
public class PermissionHelper {

    static final String FRAGMENT_TAG = "com.jkpermission.PermissionHelper";

    /**
     * The answer to a request. Callers implement either onGranted/onDenied or
     * onPermissionGranted/onPermissionDenied; the helper calls onGranted/onDenied, which pass on
     * to the other pair unless overridden.
     */
    public interface PermissionCallback {
        default void onGranted() {
            onPermissionGranted();
        }

        default void onDenied(boolean neverAskAgain) {
            onPermissionDenied(neverAskAgain);
        }

        default void onPermissionGranted() {
        }

        default void onPermissionDenied(boolean neverAskAgain) {
        }
    }

    /**
     * The same callback under the name some callers use.
     */
    public interface PermissionListener extends PermissionCallback {
    }

    public static void requestPermissions(int requestCode, Context context, PermissionCallback callback, String[] permissions) {
        if (isGranted(context, permissions)) {
            callback.onGranted();
            return;
        }
        Activity activity = findActivity(context);
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            callback.onDenied(false);
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.requestCode = requestCode;
        fragment.permissions = permissions;
        fragment.callback = callback;
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG + requestCode).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void requestPermission(int requestCode, Context context, PermissionCallback callback, String[] permissions) {
        requestPermissions(requestCode, context, callback, permissions);
    }

    public static void request(int requestCode, Context context, PermissionCallback callback, String[] permissions) {
        requestPermissions(requestCode, context, callback, permissions);
    }

    /**
     * Whether every permission is held (or needs no grant on this Android version).
     */
    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (needsNoGrant(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static boolean needsNoGrant(String permission) {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Reports the system's answer: onGranted when every result is PERMISSION_GRANTED (or the
     * permission needs no grant), else onDenied, with neverAskAgain true when the activity may
     * not show the reason for some denied permission any more.
     */
    static void dispatchResult(Activity activity, PermissionCallback callback, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted && !needsNoGrant(permissions[i])) {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length > 0 && denied.isEmpty()) {
            callback.onGranted();
            return;
        }
        boolean neverAskAgain = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                neverAskAgain = true;
            }
        }
        callback.onDenied(neverAskAgain);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Holds one request: asks the system and removes itself once the answer is reported.
     */
    public static class RequestFragment extends Fragment {
        int requestCode;
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != this.requestCode || callback == null) {
                return;
            }
            PermissionCallback answer = callback;
            callback = null;
            FragmentActivity activity = getActivity();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            dispatchResult(activity, answer, this.permissions, grantResults);
        }
    }
}
