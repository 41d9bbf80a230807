// Stand-in for a small view-animation helper library (com.anim.view): shifts a view vertically by
// the given number of pixels (negative is up) from where its layout puts it.
package com.anim.view;

import android.view.View;

public class ViewShift {
    private ViewShift() {
    }

    public static void translateY(View view, int distance) {
        view.setTranslationY(distance);
    }
}
