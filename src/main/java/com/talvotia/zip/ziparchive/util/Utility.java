/*
 * Groups helpers that depend on one Activity: switching the status bar between the app color and
 * white with matching icon contrast, guessing a MIME type from a file extension, and building a
 * Uri for a file. The activity passed to the constructor supplies the window, colors and package
 * name.
 */
package com.talvotia.zip.ziparchive.util;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.talvotia.zip.ziparchive.R;

import java.io.File;

/**
 *<p>
 * Utility class that includes methods that is commonly used
 *</p>.
 *
 */

public class Utility {

    Activity activity;

    public String UNKNOWN_MIME_TYPE = "unknown/unknown";

    public Utility(Activity context) {
        this.activity = context;
    }

    /**
     * Passing true sets the app color and clears the light-status-bar flag so icons draw light;
     * false sets white and replaces all visibility flags with the light flag alone so icons draw
     * dark. Nothing happens below Lollipop.
     */
    public void changeStatusBarColor(boolean change) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            if (change) {
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.app_color));
                View view = window.getDecorView();
                int flags = view.getSystemUiVisibility();
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(flags);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                int color = ContextCompat.getColor(activity, R.color.white);
                window.setStatusBarColor(color);
            }
        }
    }

    /**
     * Lowercases the text after the last dot before the lookup, so "Report.PDF" becomes "pdf"; a
     * null url, no dot, or an unmatched extension all give UNKNOWN_MIME_TYPE.
     */
    public String getMimeType(String url) {

        if (url != null) {
            int lastIndexOf = url.lastIndexOf('.');
            if (lastIndexOf != -1) {
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(url.substring(lastIndexOf + 1).toLowerCase());
                return mimeType == null ? UNKNOWN_MIME_TYPE : mimeType;
            }
        }
        return UNKNOWN_MIME_TYPE;
    }
    public String getMimeTypeFromFilePath(String filePath) {
        // Unlike getMimeType, the extension is not lowercased and an unknown extension yields
        // null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFilenameExtension(filePath));
    }

    public String getFilenameExtension(String filePath) {
        // With no dot, lastIndexOf returns -1 so the whole path comes back; "a/b.tar.gz" gives
        // "gz".
        return filePath.substring(filePath.lastIndexOf(".") + 1);
    }

    public Uri getUri(File file) {
        // Above Lollipop a content Uri comes from FileProvider under the authority package name
        // plus ".provider", which must match a provider the app declares; otherwise a plain file
        // Uri is returned.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file) : Uri.fromFile(file);
    }
}
