/*
 * Lets the user pick a sort key (name, size or date) and a direction in a bottom sheet, and stores
 * the choice as one of six StaticValue constants. The fromZip flag, fixed at construction, decides
 * whether the general or the zip sort order in PreferenceUtil is read when showing and written on
 * OK. Showing re-runs initView, reads the stored order, checks the matching key and direction
 * buttons and queues the expand. OK writes the order, calls onSortClick and dismisses. Cancel and
 * a tap on the dimming frame only dismiss.
 */
package com.talvotia.zip.ziparchive.dilaog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.inter.BottomDialogListener;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;
import com.talvotia.zip.ziparchive.util.StaticValue;

public class SortingDialog {
    AppCompatActivity activity;
    TextView okButton, cancelButton;
    RadioButton nameButton, sizeButton, dateButton, ascendingButton, descendingButton;
    BottomSheetBehavior bottomSheetBehavior;
    LinearLayout layout;
    FrameLayout backgroundFrame;
    /**
     * Chooses which stored order, general or zip, this dialog both reads and writes.
     */
    boolean fromZip = false;
    BottomDialogListener dialogListener;
    String sortOrder;
    PreferenceUtil preferenceUtil;

    public SortingDialog(AppCompatActivity activity, BottomDialogListener dialogListener, boolean fromZip) {
        this.activity = activity;
        this.dialogListener = dialogListener;
        this.fromZip = fromZip;
        preferenceUtil = new PreferenceUtil(activity);

        initView();
    }

    public void showBottomSortView() {

        initView();

        backgroundFrame.setVisibility(View.VISIBLE);

        if (fromZip)
            sortOrder = preferenceUtil.getZipSortOrder();
        else
            sortOrder = preferenceUtil.getSortOrder();

        // sortOrder must be non-null for equals. Each of the three chains checks at most one pair
        // of buttons. A stored value that matches none of the six constants checks no buttons, so
        // they keep whatever state the same view instances had before.
        if (sortOrder.equals(StaticValue.SORT_NAME_ASC)) {
            nameButton.setChecked(true);
            ascendingButton.setChecked(true);
        } else if (sortOrder.equals(StaticValue.SORT_NAME_DSC)) {
            nameButton.setChecked(true);
            descendingButton.setChecked(true);
        }

        if (sortOrder.equals(StaticValue.SORT_SIZE_ASC)) {
            sizeButton.setChecked(true);
            ascendingButton.setChecked(true);
        } else if (sortOrder.equals(StaticValue.SORT_SIZE_DSC)) {
            sizeButton.setChecked(true);
            descendingButton.setChecked(true);
        }

        if (sortOrder.equals(StaticValue.SORT_DATE_ASC)) {
            dateButton.setChecked(true);
            ascendingButton.setChecked(true);
        } else if (sortOrder.equals(StaticValue.SORT_DATE_DSC)) {
            dateButton.setChecked(true);
            descendingButton.setChecked(true);
        }

        // Queued on the calling thread's looper, which must exist, so the expand comes after
        // initView has set the sheet hidden.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
        }, 0);

        // Makes the sheet clickable, so taps on it are consumed there rather than passing to views
        // beneath it.
        layout.setOnClickListener(v -> {

        });
    }

    private void initView() {
        backgroundFrame = activity.findViewById(R.id.bottomBackLayout);
        layout = activity.findViewById(R.id.sortingLayout);

        okButton = layout.findViewById(R.id.okButton);
        cancelButton = layout.findViewById(R.id.cancelButton);
        nameButton = layout.findViewById(R.id.nameButton);
        sizeButton = layout.findViewById(R.id.sizeButton);
        dateButton = layout.findViewById(R.id.dateButton);
        ascendingButton = layout.findViewById(R.id.ascendingButton);
        descendingButton = layout.findViewById(R.id.descendingButton);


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

            // The chain tests name before size before date, and ascending before descending within
            // each key. If two key buttons were checked together, name would win. If no key or no
            // direction is checked, nothing is written.
            if (fromZip) {
                // for name

                if (nameButton.isChecked() && ascendingButton.isChecked())
                    preferenceUtil.putZipSortOrder(StaticValue.SORT_NAME_ASC);
                else if (nameButton.isChecked() && descendingButton.isChecked())
                    preferenceUtil.putZipSortOrder(StaticValue.SORT_NAME_DSC);

                // for size

                else if (sizeButton.isChecked() && ascendingButton.isChecked())
                    preferenceUtil.putZipSortOrder(StaticValue.SORT_SIZE_ASC);
                else if (sizeButton.isChecked() && descendingButton.isChecked())
                    preferenceUtil.putZipSortOrder(StaticValue.SORT_SIZE_DSC);

                // for date

                else if (dateButton.isChecked() && ascendingButton.isChecked())
                    preferenceUtil.putZipSortOrder(StaticValue.SORT_DATE_ASC);
                else if (dateButton.isChecked() && descendingButton.isChecked())
                    preferenceUtil.putZipSortOrder(StaticValue.SORT_DATE_DSC);

            } else {
                // for name

                if (nameButton.isChecked() && ascendingButton.isChecked())
                    preferenceUtil.putSortOrder(StaticValue.SORT_NAME_ASC);
                else if (nameButton.isChecked() && descendingButton.isChecked())
                    preferenceUtil.putSortOrder(StaticValue.SORT_NAME_DSC);

                // for size

                else if (sizeButton.isChecked() && ascendingButton.isChecked())
                    preferenceUtil.putSortOrder(StaticValue.SORT_SIZE_ASC);
                else if (sizeButton.isChecked() && descendingButton.isChecked())
                    preferenceUtil.putSortOrder(StaticValue.SORT_SIZE_DSC);

                // for date

                else if (dateButton.isChecked() && ascendingButton.isChecked())
                    preferenceUtil.putSortOrder(StaticValue.SORT_DATE_ASC);
                else if (dateButton.isChecked() && descendingButton.isChecked())
                    preferenceUtil.putSortOrder(StaticValue.SORT_DATE_DSC);
            }

            // Fires even when nothing was written above, and before the sheet starts hiding.
            if (dialogListener != null)
                dialogListener.onSortClick();
            dismissDialog();
        });

        // Cancel leaves the stored order untouched and tells the listener nothing.
        cancelButton.setOnClickListener(v -> {
            dismissDialog();
        });
    }

    public void dismissDialog() {
        backgroundFrame.setVisibility(View.GONE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * True only once the sheet is fully expanded, not while it is settling.
     */
    public boolean isShowing() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }
}
