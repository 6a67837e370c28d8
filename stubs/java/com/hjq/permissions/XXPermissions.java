// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): checks and requests permissions through the platform.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Permissions already held go straight to onGranted(.., true). The others are asked for with the
 * system prompt when the context is a ComponentActivity (its result comes back through the
 * activity's onRequestPermissionsResult). MANAGE_EXTERNAL_STORAGE has no prompt: when not held it
 * is reported denied with never = true, so the caller opens the settings page.
 */
public final class XXPermissions {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        List<String> askable = new ArrayList<>(missing);
        // XXPermissions itself opens the all-files settings page for this permission and reports
        // once the user returns; this stub never prompts for it and reports it denied with never
        // set.
        askable.remove(Permission.MANAGE_EXTERNAL_STORAGE);
        if (askable.isEmpty() || !(context instanceof ComponentActivity)) {
            report(callback, null);
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> l = ((ComponentActivity) context).getActivityResultRegistry().register(
                "xxpermissions#" + SEQ.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        if (launcher[0] != null) {
                            launcher[0].unregister();
                        }
                        report(callback, result);
                    }
                });
        launcher[0] = l;
        l.launch(askable.toArray(new String[0]));
    }

    private void report(OnPermissionCallback callback, Map<String, Boolean> result) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            if (isGranted(p) || (result != null && Boolean.TRUE.equals(result.get(p)))) {
                granted.add(p);
                continue;
            }
            denied.add(p);
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
                never = true;
            } else if (result != null && context instanceof Activity
                    && !((Activity) context).shouldShowRequestPermissionRationale(p)) {
                never = true;
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private boolean isGranted(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30) {
            // All-files access is an app-op switched in the settings page.
            AppOpsManager ops = context.getSystemService(AppOpsManager.class);
            int mode = ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    context.getApplicationInfo().uid, context.getPackageName());
            if (mode != AppOpsManager.MODE_DEFAULT) {
                return mode == AppOpsManager.MODE_ALLOWED;
            }
        }
        // Below API 30 this asks the platform about MANAGE_EXTERNAL_STORAGE as an ordinary
        // permission, which those versions do not define, so it reads as denied; XXPermissions
        // maps it to the read and write storage permissions there.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the app's page in the system settings (the all-files page for MANAGE_EXTERNAL_STORAGE). */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        if (Build.VERSION.SDK_INT >= 30 && permissions != null
                && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
            action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        }
        Intent intent = new Intent(action, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
