/*
 * Shows a list of files and folders as rows and hands clicks back to the caller through a
 * MainItemClick callback. Each bind fills in the name, with any case-insensitive matches of the
 * current search text coloured, then a size and relative-time line. It also picks a folder icon, a
 * Glide thumbnail for images, videos and audio album art, or a fixed icon by file kind. The public
 * isSelection flag, turned on by a long press, switches rows between selection look and normal
 * look. It also decides whether a tap opens the item or its more menu, using the open-with choices
 * read from PreferenceUtil.
 */
package com.talvotia.zip.ziparchive.adapters;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.databinding.ItemMainBinding;
import com.talvotia.zip.ziparchive.inter.MainItemClick;
import com.talvotia.zip.ziparchive.model.MediaModel;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;
import com.talvotia.zip.ziparchive.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class MainAdapter extends RecyclerView.Adapter {

    /**
     * The activity serves as context for colours, Glide requests, the content resolver and the
     * screen metrics.
     */
    Activity activity;
    /**
     * Adapter positions index straight into this list, so the caller must call a notify method
     * after changing it.
     */
    ArrayList<MediaModel> mediaList;
    /**
     * Screen size in pixels, read once in the constructor, so a later rotation does not update it.
     */
    int width,height;
    Utility utility;
    MainItemClick mainItemClick;
    /**
     * Set to true by the first long press; every bind and every tap reads it to choose selection
     * or normal behaviour.
     */
    public boolean isSelection=false;
    PreferenceUtil preferenceUtil;
    /**
     * Starts empty so no highlighting is done until searchingData supplies text.
     */
    private String searchText = "";


    public MainAdapter(Activity activity, ArrayList<MediaModel> mediaList, MainItemClick mainItemClick) {
        this.activity=activity;
        this.mediaList=mediaList;
        this.mainItemClick=mainItemClick;
        preferenceUtil=new PreferenceUtil(activity);

        // Metrics come from the default display, so width is the full screen width that getWidth
        // scales.
        Display display = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        width = outMetrics.widthPixels;
        height = outMetrics.heightPixels;

        utility=new Utility(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemMainBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_main, parent, false);
        return new ListViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The model and position are captured here and used by the click listeners below, so a
        // listener acts on the item bound at this time.
        final MediaModel mediaModel=mediaList.get(position);

        ListViewHolder listViewHolder =(ListViewHolder)holder;

        // The three calls together let a long name scroll as a marquee; it only scrolls while the
        // view is selected.
        listViewHolder.mainBinding.fileName.setSingleLine(true);
        listViewHolder.mainBinding.fileName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        listViewHolder.mainBinding.fileName.setSelected(true);

        String filename = mediaModel.getFile().getName();
        if (filename != null && searchText != null) {
            if (!searchText.isEmpty() && searchText.length() > 0) {
                // Case-insensitive search: match on the upper-cased name, highlight the original
                String upperName = filename.toUpperCase();
                // Both strings are upper-cased so the index found applies to the original name,
                // which keeps its own case in the span.
                int indexOfKeyWord = upperName.indexOf(searchText.toUpperCase());

                Spannable spanText = new SpannableStringBuilder(filename);
                // The next search starts one character after the last match, so overlapping
                // matches are all coloured: "aaa" searched with "aa" gets spans at 0 and 1.
                while (indexOfKeyWord >= 0) {
                    spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.app_color)), indexOfKeyWord, indexOfKeyWord + searchText.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    indexOfKeyWord = indexOfKeyWord + 1;
                    indexOfKeyWord = upperName.indexOf((searchText.toUpperCase()), indexOfKeyWord);
                }

                listViewHolder.mainBinding.fileName.setText(spanText);
            } else listViewHolder.mainBinding.fileName.setText(filename);
        } else if (filename != null) listViewHolder.mainBinding.fileName.setText(filename);


        // A null size is shown as "0 items" rather than left blank.
        String size;
        if (mediaModel.getSizes()==null){
            size = "0 items";
        }
        else {
            size=mediaModel.getSizes();
        }
        PrettyTime p = new PrettyTime(Locale.getDefault());
        // getDateModified is read as milliseconds for Date, and PrettyTime turns it into a
        // relative phrase in the device locale.
        String time = p.format(new Date(mediaModel.getDateModified()));

        listViewHolder.mainBinding.fileSize.setText(size+", "+time);

        // Reset on every bind because a recycled holder may still show the play badge from a video
        // or audio row.
        listViewHolder.mainBinding.playImage.setVisibility(View.GONE);
        if (mediaModel.getFile().isDirectory()) {
            listViewHolder.mainBinding.folderImage.setVisibility(View.VISIBLE);
            listViewHolder.mainBinding.fileImage.setVisibility(View.GONE);
        }
        else {
            listViewHolder.mainBinding.folderImage.setVisibility(View.GONE);
            listViewHolder.mainBinding.fileImage.setVisibility(View.VISIBLE);
            // A thumbnail still loading for the holder's last item must not land on this one.
            Glide.with(activity).clear(listViewHolder.mainBinding.fileImage);

            if (mediaModel.isImage()){
                // getWidth(20) gives a square of a fifth of the screen width, e.g. 216 by 216
                // pixels on a 1080-pixel-wide screen.
                Glide.with(activity).load(mediaModel.getPath()).centerCrop().override(getWidth(20),getWidth(20)).placeholder(R.drawable.file_icon).into(listViewHolder.mainBinding.fileImage);
            }
            else if (mediaModel.isVideo()){
                Glide.with(activity).load(mediaModel.getPath()).centerCrop().override(getWidth(20),getWidth(20)).placeholder(R.drawable.file_icon).into(listViewHolder.mainBinding.fileImage);
                listViewHolder.mainBinding.playImage.setVisibility(View.VISIBLE);
                listViewHolder.mainBinding.playImage.setImageResource(R.drawable.play_img);
            }
            else if (mediaModel.isAudio()){
                listViewHolder.mainBinding.playImage.setVisibility(View.VISIBLE);
                listViewHolder.mainBinding.playImage.setImageResource(R.drawable.auido_img);

                String path = mediaModel.getPath();

                // Album art is loaded through the media provider's albumart URI with the album id
                // appended. When the file has no MediaStore row the id is 0, and the placeholder
                // stays.
                final Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
                long albumId = getAlbumId(path);

                Uri albumUri = ContentUris.withAppendedId(sArtworkUri, albumId);
                Glide.with(activity).load(albumUri).centerCrop().override(getWidth(20),getWidth(20)).placeholder(R.drawable.file_icon).into(listViewHolder.mainBinding.fileImage);
            }
            else if (mediaModel.isApk()){
                listViewHolder.mainBinding.fileImage.setImageResource(R.drawable.apk_icon);
            }
            else if (mediaModel.isDoc()){
                listViewHolder.mainBinding.fileImage.setImageResource(R.drawable.doc_icon);
            }
            else if (mediaModel.isExcel()){
                listViewHolder.mainBinding.fileImage.setImageResource(R.drawable.xls_icon);
            }
            else if (mediaModel.isPdf()){
                listViewHolder.mainBinding.fileImage.setImageResource(R.drawable.pdf_icon);
            }
            else if (mediaModel.isPpt()){
                listViewHolder.mainBinding.fileImage.setImageResource(R.drawable.ppt_icon);
            }
            else if (mediaModel.isRar()){
                listViewHolder.mainBinding.fileImage.setImageResource(R.drawable.zip_icon);
            }
            else if (mediaModel.isZip()){
                listViewHolder.mainBinding.fileImage.setImageResource(R.drawable.zip_icon);
            }
            else if (mediaModel.isTxt()){
                listViewHolder.mainBinding.fileImage.setImageResource(R.drawable.txt_icon);
            }
            else {
                listViewHolder.mainBinding.fileImage.setImageResource(R.drawable.file_icon);
            }
        }

        // Both branches set every selection-related view, so a recycled row never keeps the state
        // of another item.
        if (isSelection){
            listViewHolder.mainBinding.moreImage.setVisibility(View.GONE);
            if (mediaModel.isSelected()){
                listViewHolder.mainBinding.selectedImage.setVisibility(View.VISIBLE);
                listViewHolder.mainBinding.layout.setBackgroundColor(ContextCompat.getColor(activity,R.color.selected_color));
            }
            else {
                listViewHolder.mainBinding.selectedImage.setVisibility(View.GONE);
                listViewHolder.mainBinding.layout.setBackground(null);
            }
        }
        else {
            listViewHolder.mainBinding.selectedImage.setVisibility(View.GONE);
            listViewHolder.mainBinding.moreImage.setVisibility(View.VISIBLE);
            listViewHolder.mainBinding.layout.setBackground(null);
        }

        listViewHolder.mainBinding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more-icon is passed as the anchor so a more menu opened by a plain tap is
                // placed as if the icon was pressed.
                ImageView anchor = ((ListViewHolder) holder).mainBinding.moreImage;
                if (mediaModel.getFile().isDirectory()){
                    checkPreference(preferenceUtil.getFileOpenWithOption(),position,anchor);
                }else {
                    // Any MIME type containing "zip" uses the zip open-with preference;
                    // directories and all other files use the general one.
                    String type = utility.getMimeType(mediaModel.getPath());

                    if (type.contains("zip")){
                        checkPreference(preferenceUtil.getZipOpenWithOption(),position,anchor);
                    }else {
                        checkPreference(preferenceUtil.getFileOpenWithOption(),position,anchor);
                    }
                }
            }
        });

        listViewHolder.mainBinding.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only the first long press starts selection mode and notifies the caller; later
                // long presses change nothing here.
                if (!isSelection){
                    isSelection=true;
                    if (mainItemClick!=null){
                        mainItemClick.onItemLongClick(position);
                    }
                }
                // Returning false leaves the long press unconsumed, so the row's click listener
                // may still run on release.
                return false;
            }
        });

        listViewHolder.mainBinding.moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListViewHolder)holder).mainBinding.moreImage.setEnabled(false);

                if (mainItemClick!=null){
                    mainItemClick.onItemMoreClick(position,v);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((ListViewHolder)holder).mainBinding.moreImage.setEnabled(true);
                    }
                },500);
            }
        });
    }

    /**
     * Returns per percent of the screen width in pixels, truncated: per 20 on a 1080-pixel screen
     * gives 216.
     */
    public int getWidth(float per) {
        return (int)(per*width/100);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Generated binding for item_main; onBindViewHolder reaches every row view through it.
         */
        ItemMainBinding mainBinding;
        public ListViewHolder(ItemMainBinding mainBinding) {
            super(mainBinding.getRoot());
            this.mainBinding=mainBinding;
            mainBinding.executePendingBindings();
        }
    }

    /**
     * Looks up the MediaStore audio row whose DATA column equals the given path, and returns
     * ALBUM_ID from the first row, or 0 when the media store has no row for it.
     */
    public Long getAlbumId(String aPath) {
        // The path is passed as a bound argument for the DATA column, so it needs no quoting or
        // escaping.
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATA};
        String selection = MediaStore.Audio.Media.DATA + " = ?";
        String[] selectionArgs = {aPath};
        Cursor c = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        long albumId = 0;
        if (c.moveToFirst()) {
            albumId = c.getLong(c.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
        }
        c.close();
        return albumId;
    }

    /**
     * Rebinds every row so old highlights are cleared and the new text is coloured.
     */
    public void searchingData(String mText) {
        searchText=mText;
        notifyDataSetChanged();
    }

    /**
     * isMore is the stored open-with choice. In selection mode a tap always goes to onItemClick so
     * it can toggle the item. Otherwise true opens the more menu at the given view and false opens
     * the item.
     */
    public void checkPreference(boolean isMore, int position, View view) {
        if (isSelection){
            if (mainItemClick!=null)
                mainItemClick.onItemClick(position);
        }
        else {
            if (isMore){
                if (mainItemClick!=null)
                    mainItemClick.onItemMoreClick(position,view);
            }else {
                if (mainItemClick!=null)
                    mainItemClick.onItemClick(position);
            }
        }
    }
    @Override
    public int getItemCount() {
        return mediaList.size();
    }
}
