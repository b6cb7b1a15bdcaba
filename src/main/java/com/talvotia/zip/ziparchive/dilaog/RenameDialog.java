/*
 * Runs a bottom sheet with one text field, used both to rename an entry and to name a new folder
 * inside currentPath. showRenameView stores the folder, mode and old name, pre-fills the field,
 * queues the expand and then raises the keyboard. The OK handler trims and validates the typed
 * name and tests for a clash through isExist; only then does it dismiss and pass the name to
 * onRenameClick. Cancel reports onCloseDialog before dismissing, while a tap on the dimming frame
 * dismisses silently. Dismissal hides the keyboard at once but hides the sheet and frame 200 ms
 * later.
 */
package com.talvotia.zip.ziparchive.dilaog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.inter.BottomDialogListener;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RenameDialog {
    AppCompatActivity activity;
    TextView okButton, cancelButton, titleText;
    BottomSheetBehavior bottomSheetBehavior;
    LinearLayout layout;
    EditText nameEdit;
    FrameLayout backgroundFrame;

    BottomDialogListener dialogListener;

    /**
     * The folder the new name is resolved against. Each showRenameView sets it, and isExist reads
     * it.
     */
    String currentPath;
    /**
     * The old name including its extension. It is set only in rename mode, so isExist reads it
     * only when isNewFolder is false.
     */
    String fileName;
    boolean isNewFolder;

    public RenameDialog(AppCompatActivity activity, BottomDialogListener dialogListener) {
        this.activity = activity;
        this.dialogListener = dialogListener;
        initView();
    }

    public void showRenameView(String currentPath, boolean isNewFolder, String fileName, String title) {
        initView();

        nameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        this.currentPath = currentPath;

        backgroundFrame.setVisibility(View.VISIBLE);

        titleText.setText(title);

        nameEdit.requestFocus();

        this.isNewFolder = isNewFolder;

        // Rename mode pre-fills the part before the first dot, so "my.song.mp3" shows "my", while
        // isExist later re-adds only ".mp3" from the last dot. A name starting with a dot
        // pre-fills an empty field.
        if (!isNewFolder) {
            this.fileName = fileName;
            String splitName = fileName.split("\\.")[0];
            nameEdit.setText(splitName);
            nameEdit.setSelection(nameEdit.getText().length());
            okButton.setText(activity.getString(R.string.rename_btn));
        } else {
            nameEdit.setText("");
            okButton.setText(activity.getString(R.string.create_btn));
        }

        new Handler(Looper.myLooper()).postDelayed(() -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
        }, 0);

        layout.setOnClickListener(v -> {

        });

        // Posted 300 ms after the zero-delay expand on the same looper, so the keyboard request
        // comes after the expand has been asked for.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }, 300);
    }

    private void initView() {
        backgroundFrame = activity.findViewById(R.id.bottomBackLayout);
        layout = activity.findViewById(R.id.renameLayout);
        okButton = layout.findViewById(R.id.okButton);
        cancelButton = layout.findViewById(R.id.cancelButton);
        nameEdit = layout.findViewById(R.id.nameEdit);
        titleText = layout.findViewById(R.id.titleText);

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

        okButton.setOnClickListener(v -> {
            // On a one-character string find() needs an ASCII letter or digit. The whole name must
            // match it all, so it may hold no dot after its first character.
            Pattern pattern = Pattern.compile("[A-Za-z0-9][^.]*");

            // Trimmed first, so surrounding spaces are neither checked nor passed on, and an
            // all-blank entry counts as empty.
            String fileName = nameEdit.getText().toString().trim();

            if (TextUtils.isEmpty(fileName)) {
                Toast.makeText(activity, activity.getString(R.string.empty_edit_box_toast), Toast.LENGTH_SHORT).show();
                return;
            }

            // Both substrings are in range after the empty check, since the name has at least one
            // character. For a one-character name, first and last are the same character.
            String firstWord = fileName.substring(0, 1);
            String lastWord = fileName.substring(fileName.length() - 1);

            // Only the first failing check shows a toast. "_ab" fails the start check, "ab_" the
            // end check and "a.b" the whole-name match, while "my file-2" passes all three.
            Matcher startMatcher = pattern.matcher(firstWord);
            Matcher endMatcher = pattern.matcher(lastWord);
            Matcher nameMatcher = pattern.matcher(fileName);

            // check first character is not a special character.
            if (!startMatcher.find()) {
                Toast.makeText(activity, activity.getString(R.string.first_enter_special_edit_name_toast), Toast.LENGTH_SHORT).show();
            } else if (!endMatcher.find()) {
                // check last character is not a special character.
                Toast.makeText(activity, activity.getString(R.string.last_enter_special_edit_name_toast), Toast.LENGTH_SHORT).show();
            } else if (!nameMatcher.matches()) {
                // file name must not contain special characters.
                Toast.makeText(activity, activity.getString(R.string.special_character_not_edit_name_toast), Toast.LENGTH_SHORT).show();
            } else if (isExist(fileName)) {
                // a file with this name already exists.
                Toast.makeText(activity, activity.getString(R.string.same_edit_name_toast), Toast.LENGTH_SHORT).show();
            } else {
                // Dismisses before reporting, so the listener runs while the sheet is still shown
                // during dismissDialog's 200 ms delay. The name passed on is the typed one,
                // without the old extension.
                dismissDialog();
                if (dialogListener != null)
                    dialogListener.onRenameClick(fileName);
            }
        });

        cancelButton.setOnClickListener(v -> {
            if (dialogListener != null)
                dialogListener.onCloseDialog();
            dismissDialog();
        });
    }

    public void dismissDialog() {
        // Both keyboard hides run at once. The overload taking an Activity needs nameEdit attached
        // to a window for its token.
        hideKeyboard(activity);
        hideKeyboard();
        // The sheet and frame stay visible for 200 ms after the keyboard is asked to hide, and
        // isShowing keeps returning true during that time.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            public void run() {
                backgroundFrame.setVisibility(View.GONE);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }, 200);
    }

    public boolean isShowing() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    /**
     * Mirrors the final name. New folders, directories and files without a dot check the typed
     * name as is. Otherwise the old name's part from its last dot is appended, e.g. old
     * "song.mp3" and typed "tune" checks "tune.mp3".
     */
    public boolean isExist(String fileName) {
        File newPath = new File(currentPath, fileName);
        if (isNewFolder)
            return newPath.exists();
        else {
            File oldFile = new File(currentPath, this.fileName);

            if (oldFile.isDirectory())
                return newPath.exists();
            else {
                int dotIndex = this.fileName.lastIndexOf('.');
                // file without an extension
                if (dotIndex < 0)
                    return newPath.exists();
                // The substring keeps the dot and takes only the last extension, so an old
                // "archive.tar.gz" gives ".gz".
                String oldExt = this.fileName.substring(dotIndex);
                File newFile = new File(currentPath, fileName + oldExt);

                return newFile.exists();
            }
        }
    }

    private void hideKeyboard() {
        // Sets the soft input mode of the whole activity window, so it stays in force after this
        // dialog closes.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
    }
}
