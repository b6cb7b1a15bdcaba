/*
 * Builds the exit bottom sheet, fills its frame with the shared manager's stored rate ad when one
 * has loaded, and wires the exit control.
 */
package com.talvotia.zip.ziparchive.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvotia.zip.ziparchive.R;

/**
 * Exit sheet of the home screen: shows the loaded native rate ad, and its exit control closes the
 * app.
 */
public class ExitDialogNative extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_navigation_exit, container, false);
        AdmobAdManager adManager = AdmobAdManager.getInstance(requireActivity());
        FrameLayout adFrame = view.findViewById(R.id.frameView);
        // With no stored rate ad, the frame keeps whatever the layout gives it.
        if (adManager.mNativeRateAd != null) {
            adManager.populateUnifiedHomeNativeAdView(requireActivity(), adFrame,
                    adManager.mNativeRateAd, true, true);
        }
        view.findViewById(R.id.tv_exit).setOnClickListener(v -> {
            dismiss();
            // The sheet is dismissed first; finishAffinity then finishes this activity and the
            // ones below it in the same task.
            requireActivity().finishAffinity();
        });
        return view;
    }
}
