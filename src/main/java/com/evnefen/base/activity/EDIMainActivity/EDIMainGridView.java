/*
 * A GridView that reports its full content height instead of scrolling itself, so it can sit
 * inside a ScrollView and show every item.
 */
package com.evnefen.base.activity.EDIMainActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class EDIMainGridView extends GridView {

    public EDIMainGridView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public EDIMainGridView(Context context){
        super(context);
    }

    public EDIMainGridView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
    }

    /**
     * 重写该方法,达到使GridView适应ScrollView的效果
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 lets the grid grow as tall as its items need; the
        // shift keeps the size within the 30 bits a MeasureSpec holds, as the top two bits carry
        // the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
