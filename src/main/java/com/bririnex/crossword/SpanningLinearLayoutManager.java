package com.bririnex.crossword;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The letter grid's layout: spanCount columns, so that each row of the square grid fills the width.
 */
public class SpanningLinearLayoutManager extends GridLayoutManager {
    public SpanningLinearLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
