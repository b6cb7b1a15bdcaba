/*
 * Turns a list of storage entries into RecyclerView rows. getItemViewType sorts each position into
 * an ad, list or grid type, onCreateViewHolder inflates one layout for every type, and
 * onBindViewHolder fills in a name and then an item count, a type icon or a thumbnail. Directories
 * get a child count read from disk at bind time. Files get an icon picked from the MIME type that
 * Utility returns for the file name, and images and videos are loaded through Glide. Taps and long
 * presses on a row are passed on with the row's adapter position to listeners held in static
 * fields, so every instance of the adapter shares them.
 */
package com.talvotia.zip.ziparchive.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.databinding.ItemStorageListBinding;
import com.talvotia.zip.ziparchive.model.InternalStorageFilesModel;
import com.talvotia.zip.ziparchive.util.Utility;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists storage entries for RecyclerView. A null entry in the list marks an ad slot, and only
 * list and grid rows (TYPE_ITEM, TYPE_ITEM_GRID) get their views filled in.
 */
public class ZipStorageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_ITEM_GRID = 1;
    public static final int TYPE_AD = 2;

    /**
     * Static, so a listener set through any instance replaces the one used by the rows of every
     * ZipStorageAdapter; while it is null, taps are ignored.
     */
    private static ClickListener listener;
    private static LongClickListener longClickListener;
    Context context;
    /**
     * Decides only whether non-null rows report TYPE_ITEM_GRID or TYPE_ITEM; both types are
     * inflated from the same layout and bound the same way.
     */
    boolean isGrid = false;
    Utility utility;

    /**
     * The constructor replaces this with the caller's list by reference, so changes the caller
     * makes show up here once the adapter is notified; null entries are allowed and become ad
     * rows.
     */
    ArrayList<InternalStorageFilesModel> internalStorageList = new ArrayList<>();

    /**
     * The context must be an Activity because it is cast to one for Utility, so any other Context
     * throws ClassCastException here; it is also used later for resources and for Glide.
     */
    public ZipStorageAdapter(Context context, ArrayList<InternalStorageFilesModel> internalStorageList, boolean isGrid) {
        this.context = context;
        this.internalStorageList = internalStorageList;
        this.isGrid = isGrid;
        utility = new Utility((Activity) context);
    }

    public interface ClickListener {
        void onItemClick(int position, View v);
    }

    public interface LongClickListener {
        void onItemLongClick(int position, View v);
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        listener = clickListener;
    }

    public void setOnLongClickListener(LongClickListener longClickListener) {
        ZipStorageAdapter.longClickListener = longClickListener;
    }

    /**
     * Holds the row binding, and the whole row is the target for both click and long-click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ItemStorageListBinding storageListBinding;

        public ViewHolder(ItemStorageListBinding storageListBinding) {
            super(storageListBinding.getRoot());

            this.storageListBinding = storageListBinding;
            // Flushes pending data-binding work at once so the views are current before the first
            // bind.
            storageListBinding.executePendingBindings();

            // Set click listeners on the root view of the item
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Handle a single click on an item
            if (listener != null) {
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while a row is being
                // removed or the data changed without a layout pass, and that value is passed on
                // unchecked, so listeners should check it before indexing the list.
                listener.onItemClick(getAdapterPosition(), view);
            }
        }


        @Override
        public boolean onLongClick(View view) {

            if (longClickListener != null) {
                longClickListener.onItemLongClick(getAdapterPosition(), view);
            }

            // Returning true marks the long press as consumed, so Android does not also deliver a
            // click for it, even when no listener is set.
            return true;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Null is the only ad marker, and isGrid has no effect on ad rows.
        if (internalStorageList.get(position) == null) {
            return TYPE_AD;
        } else {
            if (isGrid) {
                return TYPE_ITEM_GRID;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same item_storage_list layout is used whatever the viewType, so ad rows also get a
        // ViewHolder of this class and are simply left unbound.
        ItemStorageListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_storage_list, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The outer catch covers getItemViewType, which throws for a position past the end of the
        // list.
        try {
            int viewType = getItemViewType(position);
            // List and grid rows are filled in alike. Ad rows are not bound by this method.
            if (viewType == TYPE_ITEM || viewType == TYPE_ITEM_GRID) {
                // Exceptions while binding this row are printed and dropped, so the row stays
                // partly filled or keeps what its recycled view held instead of crashing the list.
                try {

                    ItemStorageListBinding storageListBinding = ((ViewHolder) holder).storageListBinding;
                    InternalStorageFilesModel internalStorageFilesModel = internalStorageList.get(position);
                    storageListBinding.txtFolderName.setText(internalStorageFilesModel.getFileName());
                    storageListBinding.txtFolderName.setSingleLine(true);
                    storageListBinding.txtFolderName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    storageListBinding.txtFolderName.setSelected(true);

                    // The path is used only to build the File, and new File throws
                    // NullPointerException on a null path, which the catch below swallows.
                    String path = internalStorageFilesModel.getFilePath();
                    File f = new File(path);
                    // Rows are recycled, so the thumbnail and the bottom item-count strip are
                    // hidden first, and only the branches that need them turn them back on.
                    storageListBinding.ivImage.setVisibility(View.GONE);
                    storageListBinding.loutBottomData.setVisibility(View.GONE);

                    if (internalStorageFilesModel.isDir()) {

                        // The directory is listed on the UI thread on every bind; for example, a
                        // folder with 3 files and 2 subfolders shows 5 followed by the items_text
                        // string.
                        int no_of_files = getFilesList(f.getPath());
                        String value = no_of_files + context.getResources().getString(R.string.items_text);
                        storageListBinding.txtFolderItem.setText(value);
                        storageListBinding.loutBottomData.setVisibility(View.VISIBLE);
                        storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.folder_icon));
                        storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                        storageListBinding.cardView.setVisibility(View.GONE);
                    } else {

                        // The type is worked out from the file name alone, not from the file's
                        // contents.
                        String type = utility.getMimeType(internalStorageFilesModel.getFileName());

                        if (type != null) {
                            // Sets a default and hides all three image views, and each prefix
                            // branch below then shows either ivImage or ivFolder. Prefixes are
                            // tested in order and the first match wins, so application/ogg is
                            // taken by the audio branch before any other application test runs.
                            storageListBinding.ivImage.setImageResource(R.drawable.file_icon);
                            storageListBinding.ivImage.setVisibility(View.GONE);
                            storageListBinding.ivFolder.setVisibility(View.GONE);
                            storageListBinding.cardView.setVisibility(View.GONE);

                            if (type.startsWith("image")) {
                                // Images are loaded from a file Uri with file_icon as placeholder,
                                // and DiskCacheStrategy.ALL makes Glide keep both the original and
                                // the resized data in its disk cache.
                                Uri imageUri = Uri.fromFile(f);
                                Glide.with(context)
                                        .load(imageUri)
                                        .placeholder(R.drawable.file_icon)
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(storageListBinding.ivImage);

                                storageListBinding.ivImage.setVisibility(View.VISIBLE);
                                storageListBinding.ivFolder.setVisibility(View.GONE);
                                storageListBinding.cardView.setVisibility(View.GONE);


                            } else if (type.startsWith("video")) {
                                // Videos are loaded by path string, from which Glide draws a still
                                // frame; unlike the image branch this sets an error drawable, so a
                                // file Glide cannot decode shows file_icon.
                                Glide.with(context)
                                        .load(f.getPath())
                                        .placeholder(R.drawable.file_icon)
                                        .error(R.drawable.file_icon)
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(storageListBinding.ivImage);

                                storageListBinding.ivImage.setVisibility(View.VISIBLE);
                                storageListBinding.ivFolder.setVisibility(View.GONE);
                                storageListBinding.cardView.setVisibility(View.GONE);
                            } else if (type.startsWith("audio") || type.startsWith("application/ogg")) {
                                storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                                storageListBinding.cardView.setVisibility(View.GONE);
                                storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.file_icon));

                            } else if (type.startsWith("application/zip")) {
                                storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                                storageListBinding.cardView.setVisibility(View.GONE);
                                storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.zip_icon));

                            } else if (type.startsWith("application/rar")) {
                                storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                                storageListBinding.cardView.setVisibility(View.GONE);
                                storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.zip_icon));

                            } else if (type.startsWith("application/vnd.android.package-archive")) {
                                // The only icon branch that hides ivImage again; the others rely
                                // on it having been hidden above.
                                storageListBinding.ivImage.setVisibility(View.GONE);
                                storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                                storageListBinding.cardView.setVisibility(View.GONE);
                                storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.apk_icon));

                            } else if (type.startsWith("application/pdf")) {
                                storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                                storageListBinding.cardView.setVisibility(View.GONE);
                                storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.pdf_icon));

                            } else if (type.startsWith("application/msword") || type.startsWith("application/vnd.ms-word")) {
                                storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                                storageListBinding.cardView.setVisibility(View.GONE);
                                storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.doc_icon));

                            } else if (type.startsWith("application/vnd.ms-excel") || type.startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml")) {
                                storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                                storageListBinding.cardView.setVisibility(View.GONE);
                                storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.xls_icon));

                            } else if (type.startsWith("application/vnd.ms-powerpoint") || type.startsWith("application/vnd.openxmlformats-officedocument.presentationml")) {
                                storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                                storageListBinding.cardView.setVisibility(View.GONE);
                                storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ppt_icon));

                            } else if (type.startsWith("text")) {
                                storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                                storageListBinding.cardView.setVisibility(View.GONE);
                                storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.txt_icon));

                            } else {
                                storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.file_icon));
                                storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                                storageListBinding.cardView.setVisibility(View.GONE);
                            }

                        } else {
                            // A null MIME type shows the same generic icon as an unrecognised one.
                            storageListBinding.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.file_icon));
                            storageListBinding.ivFolder.setVisibility(View.VISIBLE);
                            storageListBinding.cardView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts only direct entries, files and folders alike and hidden ones included, without
     * recursing. listFiles returns null when the path is not a directory or cannot be read, and
     * that counts as 0.
     */
    private int getFilesList(String path) {
        int no_of_files = 0;
        File[] files = new File(path).listFiles();
        if (files != null) {
            no_of_files = files.length;
        }
        return no_of_files;
    }

    @Override
    public int getItemCount() {
        // Ad slots (null entries) count as rows too, so adapter positions line up with list
        // indexes.
        return internalStorageList.size();
    }
}
