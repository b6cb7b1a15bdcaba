/*
 * Fills and shows a bottom sheet that describes one MediaModel: a preview or type icon, the file
 * name, its modified time, and its path and size, with a play time added for audio and video.
 * initView runs from the constructor and again on every show. It re-finds the sheet's views,
 * records the screen width for getWidth, hides the sheet and the shared dimming frame, and wires
 * the frame and back icon to dismissDialog. showBottomInfoView then stores the model, reveals the
 * frame, fills the views and queues the expand. Glide loads the thumbnails, a MediaStore query
 * supplies the album id, and a short-lived MediaPlayer measures the duration.
 */
package com.talvotia.zip.ziparchive.dilaog;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.model.MediaModel;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class InfoDialog {
    AppCompatActivity activity;
    TextView  modifiedText, nameText, locationText;
    BottomSheetBehavior bottomSheetBehavior;
    LinearLayout layout;
    ImageView backIcon;
    ImageView icon1, imageView;
    MediaModel mediaModel;
    FrameLayout backgroundFrame;
    /**
     * Screen size in pixels, refreshed by each initView. Only width feeds getWidth.
     */
    int width, height;

    public InfoDialog(AppCompatActivity activity) {
        this.activity = activity;
        initView();
    }

    public void showBottomInfoView(MediaModel mediaModel) {

        initView();
        this.mediaModel = mediaModel;

        backgroundFrame.setVisibility(View.VISIBLE);

        // The first test that holds decides the visuals, so a directory is matched before any file
        // type. Thumbnail branches show imageView and hide icon1, icon branches do the reverse,
        // and rar and zip share one icon.
        if (mediaModel.getFile().isDirectory()) {
            icon1.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            icon1.setImageResource(R.drawable.folder_icon);
        } else if (mediaModel.isImage()) {
            icon1.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Thumbnails are requested at 20 percent of the screen width on both sides, for
            // example 216 by 216 on a 1080-pixel-wide screen, with the file icon as placeholder
            // while loading.
            Glide.with(activity)
                    .load(mediaModel.getPath())
                    .centerCrop()
                    .override(getWidth(20), getWidth(20))
                    .placeholder(R.drawable.file_icon)
                    .into(imageView);
        } else if (mediaModel.isVideo()) {
            icon1.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(mediaModel.getPath())
                    .centerCrop()
                    .override(getWidth(20), getWidth(20))
                    .placeholder(R.drawable.file_icon)
                    .into(imageView);
        } else if (mediaModel.isAudio()) {
            icon1.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Audio has no image of its own, so the album art content URI gets the album id found
            // for this path appended as its last segment. A path with no MediaStore row asks for
            // id 0.
            Glide.with(activity)
                    .load(ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), getAlbumId(mediaModel.getPath())))
                    .centerCrop()
                    .override(getWidth(20), getWidth(20))
                    .placeholder(R.drawable.file_icon)
                    .into(imageView);
        } else if (mediaModel.isApk()) {
            icon1.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            icon1.setImageResource(R.drawable.apk_icon);
        } else if (mediaModel.isDoc()) {
            icon1.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            icon1.setImageResource(R.drawable.doc_icon);
        } else if (mediaModel.isExcel()) {
            icon1.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            icon1.setImageResource(R.drawable.xls_icon);
        } else if (mediaModel.isPdf()) {
            icon1.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            icon1.setImageResource(R.drawable.pdf_icon);
        } else if (mediaModel.isPpt()) {
            icon1.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            icon1.setImageResource(R.drawable.ppt_icon);
        } else if (mediaModel.isRar()) {
            icon1.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            icon1.setImageResource(R.drawable.zip_icon);
        } else if (mediaModel.isZip()) {
            icon1.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            icon1.setImageResource(R.drawable.zip_icon);
        } else if (mediaModel.isTxt()) {
            icon1.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            icon1.setImageResource(R.drawable.txt_icon);
        } else {
            icon1.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            icon1.setImageResource(R.drawable.file_icon);
        }

        nameText.setText(mediaModel.getFile().getName());

        final String dateFormate = "dd MMMM yyyy, hh:mm:ss aa";
        // new Date(long) takes milliseconds since the epoch, so getDateModified must be in
        // milliseconds. In the pattern, hh is a 12-hour clock and aa the AM or PM marker.
        String convertedModifiedDate = DateFormat.format(dateFormate, new Date(mediaModel.getDateModified())).toString();

        modifiedText.setText("Modified on " + convertedModifiedDate);

        StringBuilder infoBuilder = new StringBuilder();
        // The path goes on the first line. The size text goes on the second, followed for audio or
        // video by two spaces and the duration.
        infoBuilder.append(mediaModel.getPath()).append("\n").append(mediaModel.getSizes());

        if (mediaModel.isAudio() || mediaModel.isVideo()) {
            infoBuilder.append("  " + getDuration(activity, mediaModel.getFile()));
        }

        locationText.setText(infoBuilder.toString());

        // Queued on the calling thread's looper, which must exist, so the expand is requested
        // after initView has just set the sheet hidden.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
        }, 0);

        layout.setOnClickListener(v -> {

        });
    }

    /**
     * Converts a percentage of the screen width to whole pixels, truncating toward zero. With
     * width 1079, getWidth(20) is 21580 / 100 = 215.8, returned as 215.
     */
    public int getWidth(float value) {
        return (int) ((value * width) / 100);
    }

    /**
     * Finds the ALBUM_ID of the external audio row whose DATA column equals the path exactly. The
     * first row of the result is used; with no row the id is 0.
     */
    public Long getAlbumId(String path) {

        final String[] projection = new String[]{MediaStore.Audio.AudioColumns._ID, MediaStore.Audio.AudioColumns.ALBUM_ID, MediaStore.Audio.AudioColumns.DATA};
        final String where = MediaStore.Audio.AudioColumns.DATA + " = ?";
        final String[] args = new String[]{path};
        final Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, where, args, null);
        long albumId = 0;
        if (cursor.moveToFirst()) {
            albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID));
        }
        // Closed whether or not a row was found, so the query's resources are freed before
        // returning.
        cursor.close();
        return albumId;
    }


    public static String getDuration(Context context, File file) {
        // Above Lollipop the file goes through FileProvider with authority packageName +
        // ".provider", whose paths must cover the file. Older versions use a file URI.
        MediaPlayer mp = MediaPlayer.create(context, Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file) : Uri.fromFile(file));
        // Stays 0 when MediaPlayer.create returns null, as it does when the source cannot be
        // prepared, so an unplayable file reports 00:00.
        long duration = 0;
        if (mp != null) {
            duration = mp.getDuration();
            // Released as soon as the length is read, because the player exists only to measure.
            mp.release();
        }

        // Each unit drops what the larger unit already took. 3725000 ms gives 1 hour, 62 - 60 = 2
        // minutes and 3725 - 3720 = 5 seconds, so 01:02:05.
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minute = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration));
        long second = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));

        // The hour field appears only when non-zero, so 125000 ms gives 02:05.
        if (hours == 0)
            return String.format("%02d:%02d", minute, second);
        else
            return String.format("%02d:%02d:%02d", hours, minute, second);
    }

    private void initView() {
        backgroundFrame = activity.findViewById(R.id.bottomBackLayout);
        layout = activity.findViewById(R.id.infoLayout);
        nameText = layout.findViewById(R.id.nameText);
        modifiedText = layout.findViewById(R.id.modifiedText);
        locationText = layout.findViewById(R.id.locationText);
        imageView = layout.findViewById(R.id.imageView);
        icon1 = layout.findViewById(R.id.icon1);
        backIcon = layout.findViewById(R.id.backIcon);


        // Reads the default display's metrics on every initView, so getWidth follows the current
        // screen width.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics size = new DisplayMetrics();
        display.getMetrics(size);
        width = size.widthPixels;
        height = size.heightPixels;

        backgroundFrame.setVisibility(View.GONE);

        bottomSheetBehavior = BottomSheetBehavior.from(layout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setDraggable(false);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    backgroundFrame.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        backgroundFrame.setOnClickListener(v -> {
            dismissDialog();
        });

        // The back icon closes the sheet the same way a tap on the frame does.
        backIcon.setOnClickListener(v -> {
            dismissDialog();
        });
    }

    public void dismissDialog() {
        backgroundFrame.setVisibility(View.GONE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * True only in the fully expanded state, not while the sheet is settling.
     */
    public boolean isShowing() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }
}
