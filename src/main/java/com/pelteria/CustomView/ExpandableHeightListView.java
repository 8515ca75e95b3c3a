/*
 * The list's height can switch between the parent's own height constraint and the full height of
 * its rows. setExpanded stores the flag and asks for a new layout. onMeasure reads the flag on the
 * next pass and picks which height spec to hand to ListView.
 */
package com.pelteria.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that, when expanded, measures all its rows, so it can sit inside a ScrollView.
 */
public class ExpandableHeightListView extends ListView {

    private boolean expanded = false;

    public ExpandableHeightListView(Context context) {
        super(context);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Without this, the new flag would take effect only when some other change next triggered
        // a measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The top two bits of a MeasureSpec hold the mode, so the size must fit in the low 30
            // bits; shifting MAX_VALUE right by 2 gives the largest size that fits. With AT_MOST,
            // the list reports the height of all its rows.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
