/*
 * Binds a list of maps to trace rows, reading each map's status, content, location and remark
 * strings into text views held in a ListItemView tag, so a recycled row view skips the repeated
 * lookups. The last position gets the green bar and arrow with white text, and every other
 * position gets the blue ones with black text.
 */
package com.evnefen.ediapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnefen.R;

import java.util.List;
import java.util.Map;

/**
 * 箱动态跟踪列表适配器
 */
public class EDICtnTraceAdapter extends BaseAdapter {
	private LayoutInflater inflater;//用于加载布局
	private Context context;
	/**
	 * Holds the caller's list itself and reads it on every getCount and getView call, so changes
	 * to it show once the adapter is notified.
	 */
	private List<Map<String, Object>> listItems;//页面数据
	
	/**
	 * 有参构造函数
	 * @param context
	 * @param listItems
	 */
	public EDICtnTraceAdapter(Context context, List<Map<String, Object>> listItems) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);	//创建视图容器并设置上下文
		this.listItems = listItems;
	}
	/**
	 * The count equals the list size, and getView uses it to find the last row.
	 */
	public int getCount() {
		return listItems.size();
	}
	public Object getItem(int position) {
		return null;
	}
	public long getItemId(int position) {
		return 0;
	}
	/**
	 * listItem的View视图
	 * @param convertView listItem的View对象
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		//自定义视图
		ListItemView listItemView = null;
		// New views are inflated and their child views looked up once; recycled views bring their
		// holder back in the tag.
		if (convertView == null) {
			listItemView = new ListItemView();
			//获取listItem布局文件的视图
			convertView = inflater.inflate(R.layout.activity_edi_ctn_trace_listview_item, null);
			//获取控件对象
			listItemView.status = (TextView)convertView.findViewById(R.id.edi_ctn_trace_bar_text);
			listItemView.content = (TextView)convertView.findViewById(R.id.edi_ctn_trace_detail_value1);
			listItemView.location = (TextView)convertView.findViewById(R.id.edi_ctn_trace_detail_value2);
			listItemView.remark = (TextView)convertView.findViewById(R.id.edi_ctn_trace_detail_value3);
			listItemView.arrow = (ImageView)convertView.findViewById(R.id.edi_ctn_trace_bar_arrow);
			//设置控件集到convertView
			convertView.setTag(listItemView);
		}else {
			listItemView = (ListItemView)convertView.getTag();
		}
		//设置文字和图片，最后一项显示为绿色
		listItemView.status.setText((String)listItems.get(position).get("status"));
		listItemView.content.setText((String)listItems.get(position).get("content"));
		listItemView.location.setText((String)listItems.get(position).get("location"));
		listItemView.remark.setText((String)listItems.get(position).get("remark"));
		// Both branches set the arrow, background and text color because a recycled view may still
		// carry the other style; e.g. with 5 rows only position 4 is green.
		if(position==getCount()-1){
			//箭头图标
			listItemView.arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.edi_ctn_trace_green_bar_arrow));
			//绿色
			listItemView.status.setBackground(context.getResources().getDrawable(R.drawable.edi_ctn_trace_green_bar));
			listItemView.status.setTextColor(context.getResources().getColor(R.color.white));
		}else{
			//箭头图标
			listItemView.arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.edi_ctn_trace_blue_bar_arrow));
			//蓝色
			listItemView.status.setBackground(context.getResources().getDrawable(R.drawable.edi_ctn_trace_blue_bar));
			listItemView.status.setTextColor(context.getResources().getColor(R.color.text_black));
		}
		return convertView;
	}
	public final class ListItemView {
		/**状态，状态内容，处所，备注**/
		public TextView status;
		public TextView content;
		public TextView location;
		public TextView remark;
		/**状态条上的箭头标志**/
		public ImageView arrow;
	}
}
