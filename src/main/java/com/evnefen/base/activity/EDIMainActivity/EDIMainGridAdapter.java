/*
 * Supplies the home screen grid with seventeen menu cells. Each cell pairs the label in texts with
 * the icon in images at the same position. getView inflates edi_main_grid_item only when no
 * recycled view is passed in, then fills its image and text.
 */
package com.evnefen.base.activity.EDIMainActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnefen.R;

/**
 * 首页九宫格的菜单项。The order must match MainActivity's click switch (position 0 to 16); each label
 * is the title of the screen the item opens.
 */
public class EDIMainGridAdapter extends BaseAdapter {
    private final Context context;
    private final String[] texts;
    /**
     * Runs parallel to texts: entry i is the icon for label i, so both arrays must keep the same
     * seventeen positions. Positions 12 and 13 use mapicon, all others use icon.
     */
    private final int[] images = {
            R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
            R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
            R.drawable.icon, R.drawable.icon, R.drawable.mapicon, R.drawable.mapicon, R.drawable.icon,
            R.drawable.icon, R.drawable.icon };

    public EDIMainGridAdapter(Context context) {
        this.context = context;
        // Built in the constructor because several labels come from string resources, which need
        // the Context.
        this.texts = new String[] {
                "进出门查询",
                "装卸船查询",
                "单箱历史查询",
                context.getString(R.string.voyagePorts_title),
                "船舶动态计划查询",
                "船舶历史信息",
                context.getString(R.string.CusMovTitle),
                context.getString(R.string.cusPassTitle),
                context.getString(R.string.title_activity_edicust_cmd),
                context.getString(R.string.title_activity_editrace_e),
                context.getString(R.string.title_activity_editrace_i),
                context.getString(R.string.CiqinfoTitle),
                context.getString(R.string.title_activity_gps_trace),
                "箱源查询",
                "船舶资料查询",
                "集卡停牌查询",
                context.getString(R.string.title_activity_video_hksearch) };
    }

    @Override
    public int getCount() {
        // The count comes from texts alone, so images must be at least as long or getView throws
        // ArrayIndexOutOfBoundsException.
        return texts.length;
    }

    @Override
    public Object getItem(int position) {
        return texts[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids run from 0 to 16.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. A fresh view is inflated with attachToRoot false
        // because the grid adds the view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.edi_main_grid_item, parent, false);
        }
        ImageView image = BaseViewHolder.get(convertView, R.id.grid_item_image);
        TextView text = BaseViewHolder.get(convertView, R.id.grid_item_text);
        // Both image and text are set on every call, since a recycled view still shows the icon
        // and label of its previous position.
        image.setImageResource(images[position]);
        text.setText(texts[position]);
        return convertView;
    }
}
