package com.talvotia.zip.ziparchive.model;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 *<p>
 * Model of one file or folder in the lists: its file, its selection state, and its kind read from
 * the MIME type of its extension
 *</p>.
 *
 */

public class MediaModel {

    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    private final File file;
    private final String mimeType;
    private boolean isSelected = false;

    public MediaModel(File file) {
        this.file = file;
        String name = file.getName();
        int dotIndex = name.lastIndexOf('.');
        String type = dotIndex >= 0 ? MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(dotIndex + 1).toLowerCase(Locale.ROOT)) : null;
        mimeType = type == null ? "" : type;
    }

    public File getFile() {
        return file;
    }

    public String getPath() {
        return file.getPath();
    }

    /**
     * A file's length in readable units, e.g. "1.5 KB" for 1536 bytes; a folder's count of direct
     * entries, e.g. "3 items".
     */
    public String getSizes() {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            return (files == null ? 0 : files.length) + " items";
        }
        double size = file.length();
        int unit = 0;
        while (size >= 1024 && unit < SIZE_UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("#.##").format(size) + " " + SIZE_UNITS[unit];
    }

    /** Milliseconds since the epoch. */
    public long getDateModified() {
        return file.lastModified();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isImage() {
        return mimeType.startsWith("image");
    }

    public boolean isVideo() {
        return mimeType.startsWith("video");
    }

    public boolean isAudio() {
        return mimeType.startsWith("audio") || mimeType.equals("application/ogg");
    }

    public boolean isApk() {
        return mimeType.equals("application/vnd.android.package-archive");
    }

    public boolean isDoc() {
        return mimeType.equals("application/msword") || mimeType.contains("wordprocessingml");
    }

    public boolean isExcel() {
        return mimeType.equals("application/vnd.ms-excel") || mimeType.contains("spreadsheetml");
    }

    public boolean isPdf() {
        return mimeType.equals("application/pdf");
    }

    public boolean isPpt() {
        return mimeType.equals("application/vnd.ms-powerpoint") || mimeType.contains("presentationml");
    }

    public boolean isRar() {
        return mimeType.contains("rar");
    }

    public boolean isZip() {
        return mimeType.contains("zip");
    }

    public boolean isTxt() {
        return mimeType.startsWith("text");
    }

    /** Two models of the same file are equal, so a search result removes its row from a list. */
    @Override
    public boolean equals(Object o) {
        return o instanceof MediaModel && file.equals(((MediaModel) o).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
