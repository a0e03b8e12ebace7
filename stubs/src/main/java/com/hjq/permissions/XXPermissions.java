/* Stand-in for the XXPermissions library (com.hjq.permissions), not served by the registry: with(activity).permission(p)
 * .request(callback) checks each permission with ContextCompat.checkSelfPermission, asks for the missing ones through the
 * activity's result registry (which calls ActivityCompat.requestPermissions and gets the answer back from
 * onRequestPermissionsResult), then reports onGranted / onDenied. startPermissionActivity opens the app's settings page. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XXPermissions {
    private static int requestCount;

    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a ComponentActivity is accepted here, since each request goes through its activity
     * result registry; the XXPermissions library's with also takes a Context or a Fragment.
     */
    public static XXPermissions with(ComponentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Request request = new Request(callback);
        request.launcher = activity.getActivityResultRegistry().register("XXPermissions#" + (++requestCount),
                new ActivityResultContracts.RequestMultiplePermissions(), request);
        request.launcher.launch(missing.toArray(new String[0]));
    }

    private class Request implements ActivityResultCallback<Map<String, Boolean>> {
        final OnPermissionCallback callback;
        ActivityResultLauncher<String[]> launcher;

        Request(OnPermissionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            launcher.unregister();
            report(result, callback);
        }
    }

    private void report(Map<String, Boolean> result, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            Boolean answer = result.get(p);
            if (answer == null ? ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED : answer) {
                granted.add(p);
            } else {
                denied.add(p);
                // After a refusal the system only stops offering a rationale once the user chose "don't ask again".
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    /**
     * This stub ignores the permissions list and always opens the app's details page; the library
     * uses the list to choose which settings page to open, and that page can differ for special
     * permissions.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
