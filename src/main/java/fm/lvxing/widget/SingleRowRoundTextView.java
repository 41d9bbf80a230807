/*
 * Draws a single-line TextView inside a rounded outline stroked in the text colour, but only when
 * the layout or style gave it no background. The constructor builds the GradientDrawable and
 * widens the side padding. onSizeChanged then sets the corner radius to half the height, so the
 * ends become semicircles.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line label in a pill outlined in its text colour (unless the layout gives it a
 * background of its own).
 */
public class SingleRowRoundTextView extends TextView {
    private GradientDrawable pill;

    public SingleRowRoundTextView(Context context) {
        this(context, null);
    }

    public SingleRowRoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SingleRowRoundTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine(true);
        if (getBackground() == null) {
            pill = new GradientDrawable();
            // The stroke is one density unit wide and at least 1 px, so density 0.75 gives 0,
            // which is raised to 1. The colour is read once here, so a later setTextColor leaves
            // the outline as it was.
            pill.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), getCurrentTextColor());
            setBackgroundDrawable(pill);
            // h is half the text size, so 14 px text gives at least 7 px on each side; a larger
            // padding from the layout is kept.
            int h = (int) (getTextSize() / 2);
            setPadding(Math.max(getPaddingLeft(), h), getPaddingTop(), Math.max(getPaddingRight(), h), getPaddingBottom());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pill != null) {
            // pill is null when the layout supplied a background, so that background keeps its
            // shape. A height of 40 gives a radius of 20.
            pill.setCornerRadius(h / 2f);
        }
    }
}
