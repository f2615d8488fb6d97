package com.oblenor.android.lorrevo.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * This class is customize some attribute on grid view
 */
public class CustomGridView extends GridView {
    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // getNumColumns() is only usable from API 11; older versions estimate it from the first child's width
    private int getNumColumnsCompat() {
        int numColumns = 0;
        if (Build.VERSION.SDK_INT >= 11) {
            numColumns = getNumColumnsCompat11();
        } else {
            if (getChildCount() > 0) {
                int columnWidth = getChildAt(0).getMeasuredWidth();
                if (columnWidth > 0) {
                    // Example: a 720 px wide grid with 240 px children gives 3 columns, and the
                    // division truncates any remainder.
                    numColumns = getWidth() / columnWidth;
                }
            }
            if (numColumns <= 0) {
                numColumns = -1; // No columns of any width are currently displayed. Try again later for a value.
            }
        }
        return numColumns;
    }

    private int getNumColumnsCompat11() {
        return getNumColumns();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height given to super is always in EXACTLY mode, built from the incoming height spec
        // value.
        int measure = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY);
        int col = getNumColumnsCompat();
        int maxHeigh = 0;
        int i = 0;
        //Auto inflate height of gridview row
        for (i = 0; i < getChildCount(); i++) {
            // With a positive column count this holds only while i + 1 < col, so col 3 gives i = 0
            // and 1. With -1 it never holds.
            if ((i + 1) / col == 0) {
                maxHeigh = 0;
                // Finds the largest height among the first col children.
                for (int j = col; j > 0; j--) {
                    try {
                        if (getChildAt(j - 1).getHeight() > maxHeigh) {
                            maxHeigh = getChildAt(j - 1).getHeight();
                        }
                    } catch (Exception e) {
                        //Child j-1 may not exist, fall back to the height of child 0
                        maxHeigh = getChildAt(0).getHeight();
                    }
                }
                for (int j = col; j > 0; j--) {
                    try {
                        if (getChildAt(j - 1).getHeight() < maxHeigh) {
                            getChildAt(j - 1).setMinimumHeight(maxHeigh);
                        }
                    } catch (Exception e) {
                        //Child j-1 may not exist, fall back to child 0
                        getChildAt(0).setMinimumHeight(maxHeigh);
                    }
                }
            }

        }
        // Super must still run so the grid records its measured size.
        super.onMeasure(widthMeasureSpec, measure);
    }
}
