/*
 * Shows the about screen: it binds the layout, fills in the version label, sets the status bar
 * through Utility, and opens ReportBugActivity when the report row is tapped.
 */
package com.talvotia.zip.ziparchive.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.databinding.ActivityAboutusBinding;
import com.talvotia.zip.ziparchive.util.Utility;

public class AboutusActivity extends BaseActivity {

    Utility utility;
    ActivityAboutusBinding aboutusBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aboutusBinding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus);
        // The label is the localized prefix followed by the fixed text " 1.0".
        aboutusBinding.appVersion.setText(getString(R.string.version_name_text) + " 1.0");
        utility = new Utility(this);
        utility.changeStatusBarColor(false);
        aboutusBinding.reportLayout.setOnClickListener(view -> startActivity(new Intent(this, ReportBugActivity.class)));
    }
}
