package com.talvotia.zip.ziparchive.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.databinding.ActivityPermissionBinding;

/**
 * Launcher screen. With storage access it opens the home screen at once; without, it asks for
 * access and goes on once it is granted.
 */
public class PermissionActivity extends BaseActivity {

    ActivityPermissionBinding permissionBinding;

    ActivityResultLauncher<Intent> settingsLauncher;
    ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both answers come back here: the all-files settings page (API 30+) or the runtime
        // permission dialog (below).
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAccessResult());
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onAccessResult());

        if (hasStorageAccess()) {
            openHome();
            return;
        }

        permissionBinding = DataBindingUtil.setContentView(this, R.layout.activity_permission);
        permissionBinding.permissionButton.setOnClickListener(v -> requestStorageAccess());
    }

    /**
     * From API 30 the app needs all-files access; below, read and write external storage.
     */
    private boolean hasStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            settingsLauncher.launch(intent);
        } else {
            permissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * Checks again on return, since the settings page gives no answer of its own.
     */
    private void onAccessResult() {
        if (hasStorageAccess()) {
            openHome();
        } else {
            Toast.makeText(this, getString(R.string.permission_deny_msg), Toast.LENGTH_SHORT).show();
        }
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
