/*
 * Shows four stored on/off settings as switches, for showing hidden folders, deleting after
 * compression and the two open-with options, plus rows that open the about screen, a share sheet,
 * a more-apps link and the privacy policy. onCreate first loads each stored value into its switch
 * and then attaches listeners. Each setting can be changed two ways. Tapping its row flips the
 * stored value and sets the switch from it, while toggling the switch writes isChecked directly.
 */
package com.talvotia.zip.ziparchive.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.databinding.ActivitySettingsBinding;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;
import com.talvotia.zip.ziparchive.util.Utility;

public class SettingsActivity extends BaseActivity {

    Utility utility;
    ActivitySettingsBinding settingsBinding;
    PreferenceUtil preferenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        settingsBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        utility = new Utility(this);
        utility.changeStatusBarColor(false);
        preferenceUtil = new PreferenceUtil(this);
        // These calls run before any listener is attached, so loading the stored values writes
        // nothing back to preferences.
        settingsBinding.showHiddenSwitch.setChecked(preferenceUtil.getShowHiddenFolder());
        settingsBinding.deleteSwitch.setChecked(preferenceUtil.getDeleteAfterCompression());
        settingsBinding.zipOpenSwitch.setChecked(preferenceUtil.getZipOpenWithOption());
        settingsBinding.fileOpenSwitch.setChecked(preferenceUtil.getFileOpenWithOption());

        // Row tap: reads, negates and stores the value, then reads it again to set the switch. For
        // example, stored false becomes true and the switch turns on. That change fires the switch
        // listener, which stores true again.
        settingsBinding.hiddenLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               preferenceUtil.putShowHiddenFolder(!preferenceUtil.getShowHiddenFolder());
               settingsBinding.showHiddenSwitch.setChecked(preferenceUtil.getShowHiddenFolder());
           }
        });

        // A direct toggle writes isChecked straight to preferences. The other three settings
        // follow the same row-and-switch pattern.
        settingsBinding.showHiddenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferenceUtil.putShowHiddenFolder(isChecked);
            }
        });

        settingsBinding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferenceUtil.putDeleteAfterCompression(!preferenceUtil.getDeleteAfterCompression());
                settingsBinding.deleteSwitch.setChecked(preferenceUtil.getDeleteAfterCompression());
            }
        });

        settingsBinding.deleteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferenceUtil.putDeleteAfterCompression(isChecked);
            }
        });

        settingsBinding.zipOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferenceUtil.putZipOpenWithOption(!preferenceUtil.getZipOpenWithOption());
                settingsBinding.zipOpenSwitch.setChecked(preferenceUtil.getZipOpenWithOption());
            }
        });

        settingsBinding.zipOpenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferenceUtil.putZipOpenWithOption(isChecked);
            }
        });

        settingsBinding.fileOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferenceUtil.putFileOpenWithOption(!preferenceUtil.getFileOpenWithOption());
                settingsBinding.fileOpenSwitch.setChecked(preferenceUtil.getFileOpenWithOption());
            }
        });

        settingsBinding.fileOpenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferenceUtil.putFileOpenWithOption(isChecked);
            }
        });

        settingsBinding.aboutUsMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SettingsActivity.this, AboutusActivity.class);
                startActivity(intent);
            }
        });

        settingsBinding.shareAppMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAppClick();
            }
        });

        settingsBinding.moreAppMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreClick();
            }
        });

        settingsBinding.privacyMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the policy link in any app that handles ACTION_VIEW. When none exists,
                // startActivity throws ActivityNotFoundException and a long toast shows instead.
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link)));
                try {
                    startActivity(privacyIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SettingsActivity.this, getString(R.string.app_not_found_toast), Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    /**
     * Sends a plain-text share through a chooser, with the app name as subject and this package's
     * store listing URL in the body. Any exception from building or starting the chooser is caught
     * here, so the screen stays open.
     */
    public void ShareAppClick() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"
                    + "https://play.google.com/store/apps/details?id=" + "com.talvotia.zip.ziparchive" + "\n\n");
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Handles the more-apps link the same way as the privacy link: a toast shows when no app can
     * view it.
     */
    public void moreClick() {
        Uri moreAppsUri = Uri.parse(getString(R.string.more_app_link));
        Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, moreAppsUri);
        try {
            startActivity(moreAppsIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.app_not_found_toast), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
