/*
 * Drives a delete-confirmation bottom sheet that already sits in the activity layout, together
 * with a shared dimming frame. The constructor and every show call run initView, which looks the
 * views up again, resets the sheet to hidden with the frame gone, and rewires the buttons. Showing
 * then reveals the frame, picks the single or multiple message and expands the sheet. Confirming
 * dismisses and then reports onDeleteClick. Cancelling reports onCloseDialog and then dismisses. A
 * tap on the frame dismisses without reporting anything.
 */
package com.talvotia.zip.ziparchive.dilaog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.inter.BottomDialogListener;

public class DeleteDialog {
    AppCompatActivity activity;
    TextView okButton, cancelButton, msgText;
    BottomSheetBehavior bottomSheetBehavior;
    LinearLayout layout;
    FrameLayout backgroundFrame;

    BottomDialogListener listener;

    public DeleteDialog(AppCompatActivity activity, BottomDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
        initView();
    }

    public void showBottomDeleteView(boolean isMultiple) {

        initView();

        backgroundFrame.setVisibility(View.VISIBLE);

        if (isMultiple)
            msgText.setText(activity.getString(R.string.delete_multiple_msg));
        else
            msgText.setText(activity.getString(R.string.delete_single_msg));

        // Handler(Looper.myLooper()) needs a looper on the calling thread, so this must run on the
        // UI thread. The expand is queued rather than run inline, so it is requested after
        // initView has just set the sheet hidden.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
        }, 0);

        // The empty listener makes the sheet clickable, so taps on it are consumed there instead
        // of passing to views beneath it.
        layout.setOnClickListener(v -> {

        });
    }

    private void initView() {
        backgroundFrame = activity.findViewById(R.id.bottomBackLayout);
        layout = activity.findViewById(R.id.deleteLayout);

        msgText = layout.findViewById(R.id.msgText);

        okButton = layout.findViewById(R.id.okButton);
        cancelButton = layout.findViewById(R.id.cancelButton);

        backgroundFrame.setVisibility(View.GONE);

        bottomSheetBehavior = BottomSheetBehavior.from(layout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setDraggable(false);
        // Hides the frame whenever the sheet reaches the hidden state, however it got there.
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
            dismissDialog();
            if (listener != null)
                listener.onDeleteClick();
        });

        cancelButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onCloseDialog();
            dismissDialog();
        });
    }

    public void dismissDialog() {
        backgroundFrame.setVisibility(View.GONE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * True only when the sheet is fully expanded, so it reads false while the sheet is still
     * settling after a show.
     */
    public boolean isShowing() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }
}
