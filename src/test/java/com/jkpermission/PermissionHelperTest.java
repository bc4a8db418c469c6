/*
 * Robolectric tests of PermissionHelper on a FragmentActivity. The shared callback appends each
 * answer to answers, so a single assertion checks which callbacks ran and in what order. prompt
 * makes a request, runs the main looper so the request reaches the activity, and returns the last
 * request the shadow activity recorded. The tests then feed a result back through
 * onRequestPermissionsResult, or grant the permission up front so that no prompt is shown.
 */
package com.jkpermission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private FragmentActivity activity;
    private final StringBuilder answers = new StringBuilder();

    private final PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onGranted() {
            answers.append("granted;");
        }

        @Override
        public void onDenied(boolean neverAskAgain) {
            answers.append("denied:").append(neverAskAgain).append(";");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private ShadowActivity.PermissionsRequest prompt(int requestCode, String permission) {
        // Each permission request is handed to the main looper, which is why prompt idles it
        // before reading the shadow's last request.
        PermissionHelper.requestPermissions(requestCode, activity, callback, new String[]{permission});
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void grantedInThePromptReachesOnGranted() {
        ShadowActivity.PermissionsRequest request = prompt(2, Manifest.permission.CAMERA);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Nothing is answered while the prompt is still open.
        assertEquals("", answers.toString());

        // The result is given with the request's own code and permissions, so it is matched to
        // this request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The result is delivered through the main looper, hence the idle before the check.
        assertEquals("granted;", answers.toString());
    }

    @Test
    public void deniedWithoutRationaleIsReportedAsNeverAskAgain() {
        ShadowActivity.PermissionsRequest request = prompt(2, Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // Denied while no rationale is due is reported as neverAskAgain true.
        assertEquals("denied:true;", answers.toString());
    }

    @Test
    public void heldPermissionAndStorageOnNewAndroidAnswerWithoutPrompt() {
        // With CAMERA already granted, request must answer at once through onGranted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionHelper.request(2, activity, callback, new String[]{Manifest.permission.CAMERA});
        // WRITE_EXTERNAL_STORAGE grants nothing from API 30 on, so it counts as held (SDK 35 here).
        PermissionHelper.requestPermission(0, activity, new PermissionHelper.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                answers.append("storage;");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        // Both answers come synchronously and in call order.
        assertEquals("granted;storage;", answers.toString());
        // A null last request shows that neither call opened a prompt.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }
}
