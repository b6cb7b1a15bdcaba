// Stand-in for the RotationRatingBar widget library (not served here): a small working star bar
// with the listener that the rate dialog sets. A tap on star N rates N.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvotia.zip.ziparchive.R;

public class RotationRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(RotationRatingBar ratingBar, float rating, boolean fromUser);
    }

    private OnRatingChangeListener listener;
    private float rating;

    /**
     * The attributes reach only LinearLayout, so the bar always has five stars starting at 0,
     * whereas the library reads its star count and rating from them.
     */
    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 1; i <= NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            final int value = i;
            star.setOnClickListener(v -> setRating(value, true));
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setRating(0, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }


    private void setRating(float value, boolean fromUser) {
        rating = value;
        for (int i = 0; i < NUM_STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < value ? R.drawable.ic_fill_star : R.drawable.ic_unfill_star);
        }
        if (listener != null) {
            listener.onRatingChange(this, value, fromUser);
        }
    }
}
