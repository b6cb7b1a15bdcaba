/*
 * Stores and reads app settings in one private SharedPreferences file named by
 * SHARED_PREFERENCE_NAME, each setting being a put/get pair keyed by a constant from StaticValue.
 * Writes go through an editor finished with apply, so the disk write happens in the background
 * while later reads already see the new value. Callers reach the shared object through
 * getInstance, which builds it once from the application context; the public constructor still
 * works but creates a separate wrapper over the same named preference file.
 */
package com.talvotia.zip.ziparchive.util;

import android.content.Context;
import android.content.SharedPreferences;

import static com.talvotia.zip.ziparchive.util.StaticValue.*;

/**
 *<p>
 * singleton class used through out the app that manages the storing and retrieving the preference related information
 *</p>.
 *
 */

public class PreferenceUtil {

    private static PreferenceUtil instance=null;

    Context context;
    SharedPreferences sharedPreferences;

    /**
     * The null check is repeated inside the class lock so that only the first caller to find no
     * instance builds one, while later calls skip the lock entirely. The application context is
     * stored so the instance does not hold on to whichever activity first asked for it.
     */
    public static PreferenceUtil getInstance(final Context context){
        if(instance==null){
            synchronized ((PreferenceUtil.class)){
                if(null==instance){
                    instance=new PreferenceUtil(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public PreferenceUtil(Context context) {
        this.context = context;
        sharedPreferences= context.getSharedPreferences(SHARED_PREFERENCE_NAME,Context.MODE_PRIVATE);
    }

    public void putRate(boolean isRate){
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_RATE,isRate);
        editor.apply();
    }
    public boolean getRate(){
        return sharedPreferences.getBoolean(PREFERENCE_RATE,false);
    }

    public void putPolicyAccept(boolean isAccept){
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_AGREE_POLICY,isAccept);
        editor.apply();
    }
    public boolean getPolicyAccept(){
        return sharedPreferences.getBoolean(PREFERENCE_AGREE_POLICY,false);
    }

    public void putShowHiddenFolder(boolean isShow){
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_SHOW_HIDDEN,isShow);
        editor.apply();
    }
    public boolean getShowHiddenFolder(){
        return sharedPreferences.getBoolean(PREFERENCE_SHOW_HIDDEN,false);
    }

    public void putSortOrder(String sortOrder){
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(PREFERENCE_SORT_ORDER,sortOrder);
        editor.apply();
    }
    public String getSortOrder(){
        // Returns name ascending when nothing has been saved yet; stored values are meant to be
        // the SORT_ strings from StaticValue.
        return sharedPreferences.getString(PREFERENCE_SORT_ORDER,SORT_NAME_ASC);
    }

    public String getZipSortOrder() {
        // Unlike the general list, the zip list defaults to date descending, so newest archives
        // come first until the user picks another order.
        return sharedPreferences.getString(PREFERENCE_ZIP_SORT_ORDER, SORT_DATE_DSC);
    }

    public void putZipSortOrder(String sort) {
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(PREFERENCE_ZIP_SORT_ORDER, sort);
        editor.apply();
    }

    public void putDeleteAfterCompression(boolean isTrue){
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_DELETE_COMPRESS,isTrue);
        editor.apply();
    }
    public boolean getDeleteAfterCompression(){
        return sharedPreferences.getBoolean(PREFERENCE_DELETE_COMPRESS,false);
    }

    public void putZipOpenWithOption(boolean isForCompression) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_ZIP_WITH_OPTION, isForCompression);
        editor.apply();
    }

    public boolean getZipOpenWithOption() {
        // The only boolean setting here that reads as true when it has never been stored.
        return sharedPreferences.getBoolean(PREFERENCE_ZIP_WITH_OPTION, true);
    }

    public void putFileOpenWithOption(boolean isForCompression) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_FILE_WITH_OPTION, isForCompression);
        editor.apply();
    }

    public boolean getFileOpenWithOption() {
        return sharedPreferences.getBoolean(PREFERENCE_FILE_WITH_OPTION, false);
    }

    public void putReportBugID(int id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PREFERENCE_REPORT_BUG_ID, id);
        editor.apply();
    }

    public int getReportBugID() {
        // Falls back to 1 when no id has been saved.
        return sharedPreferences.getInt(PREFERENCE_REPORT_BUG_ID, 1);
    }
}
