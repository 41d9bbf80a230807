package fm.lvxing.widget;

import android.text.style.ForegroundColorSpan;

/**
 * The colour span of the detail page title.
 */
public class AlphaForegroundColorSpan extends ForegroundColorSpan {

    public AlphaForegroundColorSpan(int color) {
        super(color);
    }
}
