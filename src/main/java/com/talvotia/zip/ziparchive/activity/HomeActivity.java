/*
 * Runs the home screen: it shows internal-storage usage, routes four buttons to other screens, and
 * drives ad loading and the exit flow. Three buttons go through setNewIntent and the result
 * launcher, so each return from those screens starts another interstitial load; settings is
 * started directly and does not. Storage figures come from StorageStatsManager on Android O and
 * later, and from StatFs on older releases or after an exception. Back presses go through onExit,
 * which chooses the native exit dialog, the rate dialog or a normal back press from the manager's
 * mNativeRateAd and the saved rate flag.
 */
package com.talvotia.zip.ziparchive.activity;

import android.app.Dialog;
import android.app.usage.StorageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.ad.AdEventListener;
import com.talvotia.zip.ziparchive.ad.AdmobAdManager;
import com.talvotia.zip.ziparchive.ad.ExitDialogNative;
import com.talvotia.zip.ziparchive.databinding.ActivityHomeBinding;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;
import com.talvotia.zip.ziparchive.util.StaticValue;
import com.talvotia.zip.ziparchive.util.Utility;
import com.willy.ratingbar.RotationRatingBar;

import java.util.UUID;

public class HomeActivity extends BaseActivity {

    ActivityHomeBinding homeBinding;
    Intent intent;
    Utility utility;
    /**
     * Latest star value picked in the rate dialog; reset to 0 each time the dialog opens so an
     * earlier choice is not reused.
     */
    float rating_count = 0;
    PreferenceUtil preferenceUtil;

    /**
     * Registered in onCreate; setNewIntent launches through it, so it must exist before any of
     * those buttons is tapped.
     */
    ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeBinding= DataBindingUtil.setContentView(this,R.layout.activity_home);


        utility=new Utility(this);
        utility.changeStatusBarColor(true);

        // Global flags in StaticValue: reaching the home screen clears the splash flag and turns
        // the open-ad flag on.
        StaticValue.isSplashScreen = false;
        StaticValue.SHOW_OPEN_ADS = true;

        AdmobAdManager.getInstance(this).loadInterstitialAd(this,getString(R.string.ads_interstitial_id),1, isAdShown -> {
        });

        loadNativeAd();

        // No listener is passed here; onExit later checks the manager's mNativeRateAd to decide
        // which exit dialog to show.
        AdmobAdManager.getInstance(this).LoadNativeRateAd(this,getString(R.string.ads_native_id),null);

        preferenceUtil=new PreferenceUtil(this);
        StaticValue.StoragePath = Environment.getExternalStorageDirectory().getPath();

        setInternalData();

        homeBinding.zipFilesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNewIntent(AllZipFilesActivity.class);
            }
        });

        homeBinding.extractFilesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNewIntent(ExtractFilesActivity.class);
            }
        });

        homeBinding.internalStorageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNewIntent(InternalStorageActivity.class);
            }
        });

        homeBinding.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Started directly rather than through launcher, so returning from settings does
                // not reload the interstitial.
                intent=new Intent(HomeActivity.this, SettingsActivity.class);
                startActivity(intent);
            }
        });

        // Reload the interstitial whenever a launched screen returns
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            AdmobAdManager.getInstance(this).loadInterstitialAd(this,getString(R.string.ads_interstitial_id),3, isAdShown -> {
            });
        });

    }

    /**
     * The intent field is overwritten on each call; the launched screen's return runs the result
     * callback registered in onCreate.
     */
    public void setNewIntent(Class<?> activity) {
        intent = new Intent(this, activity);
        launcher.launch(intent);
    }


    /**
     * Fills the storage card. On O and later it walks every storage volume but acts only on the
     * primary one; a null UUID string maps to StorageManager.UUID_DEFAULT, and an exception, such
     * as a malformed UUID string, switches to the StatFs path.
     */
    private void setInternalData() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StorageStatsManager storageStatsManager = (StorageStatsManager) getSystemService(STORAGE_STATS_SERVICE);
            StorageManager storageManager = (StorageManager) getSystemService(STORAGE_SERVICE);
            if (storageManager == null || storageStatsManager == null) {
                return;
            }
            for (StorageVolume storageVolume : storageManager.getStorageVolumes()) {
                String uuidStr = storageVolume.getUuid();
                if (storageVolume.isPrimary()) {
                    try {
                        UUID uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                        // Used space is total minus free; for example 64 GB total and 16 GB free
                        // give 48 GB used.
                        long usedSpace = storageStatsManager.getTotalBytes(uuid) - storageStatsManager.getFreeBytes(uuid);
                        long totalSpace = storageStatsManager.getTotalBytes(uuid);

                        homeBinding.internalProgress.setMax(100);
                        // Integer percentage: 100 * 48 GB / 64 GB = 75, so the bar shows 75 and
                        // the label "75%". Multiplying before dividing keeps the fraction from
                        // truncating to 0.
                        int per = (int) ((100 * usedSpace) / totalSpace);
                        homeBinding.internalProgress.setProgress(per);
                        homeBinding.internalPercentage.setText(per + "%");

                        String used_fmt = Formatter.formatShortFileSize(this, usedSpace);
                        // Free space is derived as total minus used instead of a second
                        // getFreeBytes call.
                        String avail_fmt = Formatter.formatShortFileSize(this, (totalSpace - usedSpace));
                        String total_fmt = Formatter.formatShortFileSize(this, totalSpace);

                        homeBinding.freeSpaceText.setText(avail_fmt + " Free");
                        homeBinding.totalInternalText.setText(used_fmt + " / " + total_fmt);

                    } catch (Exception e) {
                        Log.e("error", "setInternalData: " + e.getMessage());
                        setInternalDataFromStatFs();
                    }
                }
            }

        } else {
            setInternalDataFromStatFs();
        }
    }

    /**
     * Measures the data partition with StatFs: block counts times block size give byte totals, and
     * used space is total minus the blocks available to apps.
     */
    private void setInternalDataFromStatFs() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());

        long blockSize = statFs.getBlockSize();
        long blockAvailable = statFs.getAvailableBlocks();
        long blockTotal = statFs.getBlockCount();
        long availableSpace = blockAvailable * blockSize;
        long totalSpace = blockTotal * blockSize;
        long usedSpace = totalSpace - availableSpace;

        homeBinding.internalProgress.setMax(100);
        // Same integer formula as the StorageStatsManager path, so both paths fill the card in the
        // same format.
        int per = (int) ((100 * usedSpace) / totalSpace);
        homeBinding.internalProgress.setProgress(per);
        homeBinding.internalPercentage.setText(per + "%");

        String used_fmt = Formatter.formatShortFileSize(this, usedSpace);
        String avail_fmt = Formatter.formatShortFileSize(this, availableSpace);
        String total_fmt = Formatter.formatShortFileSize(this, totalSpace);

        homeBinding.freeSpaceText.setText(avail_fmt + " Free");
        homeBinding.totalInternalText.setText(used_fmt + " / " + total_fmt);
    }


    /**
     * On load, the returned Object is cast to NativeAd and drawn into frameView; closing hides the
     * frame, and load errors are ignored, leaving frameView as laid out.
     */
    private void loadNativeAd() {
        AdmobAdManager.getInstance(this).LoadNativeAd(HomeActivity.this, getResources().getString(R.string.ads_native_id), new AdEventListener() {
            @Override
            public void onAdLoaded(final Object object) {
                AdmobAdManager.getInstance(HomeActivity.this).populateUnifiedHomeNativeAdView(HomeActivity.this,homeBinding.frameView,(NativeAd) object,true,true);
            }

            @Override
            public void onAdClosed() {
                homeBinding.frameView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadError(String error) {

            }
        });
    }

    /**
     * All back handling is routed to onExit, which decides whether the screen actually closes.
     */
    @Override
    public void onBackPressed() {
        onExit();
    }

    /**
     * While a native rate ad is held, the exit dialog is shown even if the user never rated; the
     * rate prompt appears only while the saved rate flag is false.
     */
    public void onExit()
    {

        if(AdmobAdManager.getInstance(HomeActivity.this).mNativeRateAd!=null)
        {
            ExitDialogNative exitDialogNative = new ExitDialogNative();
            exitDialogNative.show(getSupportFragmentManager(), exitDialogNative.getTag());
        }
        else
        {
            if(!preferenceUtil.getRate())
            {
               showRateUsDialog();
            }
            else
            {
                // Calls the default back handling directly, since calling this class's
                // onBackPressed would re-enter onExit.
                super.onBackPressed();
            }
        }
    }

    /**
     * Builds a new dialog on every call, so its listeners bind only to this dialog's views.
     */
    public void showRateUsDialog() {
        rating_count = 0;
        Dialog rateDialog = new Dialog(this, R.style.dialogTheme);
        rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rateDialog.setContentView(R.layout.dialog_rate_us);
        rateDialog.setCancelable(true);
        rateDialog.setCanceledOnTouchOutside(true);

        TextView rateText = rateDialog.findViewById(R.id.btn_rate);
        TextView cancelText = rateDialog.findViewById(R.id.btn_cancel);
        ImageView laterImage = rateDialog.findViewById(R.id.btn_later);
        RotationRatingBar ratingBar = rateDialog.findViewById(R.id.rotationratingbar_main);

        // Every rating change, whether from the user or not, is copied to rating_count, which the
        // rate button reads.
        ratingBar.setOnRatingChangeListener((ratingBar1, rating, fromUser) -> rating_count = rating);

        // Cancel closes both the dialog and the home screen without saving the rate flag.
        cancelText.setOnClickListener(v -> {
            rateDialog.dismiss();
            finish();
        });
        // Later only dismisses; the flag stays false, so the prompt returns on the next back
        // press.
        laterImage.setOnClickListener(v -> {
            rateDialog.dismiss();
        });
        rateText.setOnClickListener(v -> {
            // A rating of 4 or more, such as 4.0, saves the flag, opens the store link plus this
            // package name, and closes every activity in the task through finishAffinity.
            if (rating_count >= 4) {
                preferenceUtil.putRate(true);
                String url = getString(R.string.play_store_link) + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                rateDialog.dismiss();
                finishAffinity();
            } else if(rating_count<=3&&rating_count>0) {
                preferenceUtil.putRate(true);
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse(getString(R.string.mailto) + Uri.encode(getResources().getString(R.string.feedback_email))));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                try {
                    startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email_via)));
                    rateDialog.dismiss();
                    finish();
                } catch (ActivityNotFoundException ignored) {
                    Toast.makeText(HomeActivity.this, getString(R.string.no_email_installed), Toast.LENGTH_SHORT).show();
                    rateDialog.dismiss();
                }
            }
            else
            {
                // A rating of 0 means no star was picked, so the dialog stays open and shows the
                // validation toast.
                Toast.makeText(HomeActivity.this, getString(R.string.rating_validation), Toast.LENGTH_SHORT).show();
            }
        });
        rateDialog.show();

    }
}
