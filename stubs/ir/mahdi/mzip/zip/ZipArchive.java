// Stand-in for the mzip ZipArchive helper (not served here): hands the work on to zip4j.
package ir.mahdi.mzip.zip;

import android.util.Log;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.File;

/** Zips a file or a folder (the folder stays the archive's root) and unzips an archive. */
public class ZipArchive {
    private static final String TAG = "ZipArchive";

    public static void zip(String targetPath, String destinationFilePath, String password) {
        try {
            ZipParameters parameters = new ZipParameters();
            ZipFile zipFile = new ZipFile(destinationFilePath);
            if (password.length() > 0) {
                parameters.setEncryptFiles(true);
                parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
                zipFile.setPassword(password.toCharArray());
            }
            File target = new File(targetPath);
            if (target.isDirectory()) {
                zipFile.addFolder(target, parameters);
            } else {
                zipFile.addFile(target, parameters);
            }
        } catch (ZipException e) {
            Log.e(TAG, "zip: " + e.getMessage());
        }
    }

    public static void unzip(String targetZipFilePath, String destinationFolderPath, String password) {
        try {
            ZipFile zipFile = new ZipFile(targetZipFilePath);
            if (zipFile.isEncrypted()) {
                zipFile.setPassword(password.toCharArray());
            }
            zipFile.extractAll(destinationFolderPath);
        } catch (ZipException e) {
            Log.e(TAG, "unzip: " + e.getMessage());
        }
    }
}
