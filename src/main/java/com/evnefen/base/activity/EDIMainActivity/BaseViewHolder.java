/*
 * Caches child-view lookups for one parent view in a SparseArray kept as that view's tag, so
 * repeated get calls for the same id skip findViewById.
 */
package com.evnefen.base.activity.EDIMainActivity;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder {
    public static <T extends View> T get(View view, int id) {
        // Any tag other than a SparseArray set here fails this cast.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
