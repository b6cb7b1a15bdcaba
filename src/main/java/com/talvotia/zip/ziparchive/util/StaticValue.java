/*
 * Holds app-wide values in public static fields: mutable flags and strings shared between classes
 * while the app runs, plus fixed preference keys and sort codes. The PREFERENCE_ keys and
 * SHARED_PREFERENCE_NAME are what PreferenceUtil reads and writes under, and the SORT_ strings are
 * the values it saves as sort order.
 */
package com.talvotia.zip.ziparchive.util;

/**
 *<p>
 * class storing all the static variables that needs to be accessed all over the app
 *</p>.
 *
 */

public  class StaticValue {

    /**
     * These non-final fields are not persisted; they reset to false or their initializer each time
     * the process starts.
     */
    public static boolean SHOW_OPEN_ADS;
    public static boolean isFirstClickAd;

        public static String DatabaseName="MyDatabase";
    public static boolean isSplashScreen=false;

    public static String StoragePath="";
    /**
     * PreferenceUtil looks settings up by these exact strings, so renaming a key leaves values
     * saved under the old name unreachable.
     */
    public static final String PREFERENCE_RATE="appRate";
    public static final String PREFERENCE_AGREE_POLICY="agreePolicy";
    public static final String PREFERENCE_SHOW_HIDDEN="isShowHidden";
    public static final String PREFERENCE_SORT_ORDER="sort";
    public static final String PREFERENCE_ZIP_SORT_ORDER="sortZip";
    public static final String PREFERENCE_DELETE_COMPRESS="deleteCompress";
    public static final String PREFERENCE_REPORT_BUG_ID="reportBugId";
    public static final String PREFERENCE_ZIP_WITH_OPTION = "openZipOption";
    public static final String PREFERENCE_FILE_WITH_OPTION = "openFileOption";
    public static final String SHARED_PREFERENCE_NAME="ZipArchiver";

    /**
     * These strings are what gets saved as sort order, so changing one leaves earlier saved values
     * equal to none of the constants.
     */
    public static final String SORT_NAME_ASC="nameAscending";
    public static final String SORT_NAME_DSC="nameDescending";
    public static final String SORT_DATE_ASC="dateAscending";
    public static final String SORT_DATE_DSC="dateDescending";
    public static final String SORT_SIZE_ASC="sizeAscending";
    public static final String SORT_SIZE_DSC="sizeDescending";

}
