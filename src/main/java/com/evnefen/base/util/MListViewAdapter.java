/*
 * Flattens a table of strings into one list for a ListView. The first row holds field titles, and
 * the cells of every later row are appended in order to valuelist. Each position shows the title
 * at position modulo the title count beside its value, so the fields of a record follow one
 * another and each record repeats the title cycle. The last field of each record except the final
 * one is inflated from a different layout.
 */
package com.evnefen.base.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnefen.R;

import java.util.ArrayList;
import java.util.List;

public class MListViewAdapter extends BaseAdapter {   
    
    private LayoutInflater inflater;   
    List <String> valuelist = new ArrayList<String>();
    
    private Context context;
    
    private String[] title;
    
    private int titleNum;
    
    private boolean[] hasChecked;
    
     /**
      * The list must hold at least the title row, and rows should have as many cells as there are
      * titles, since getView maps positions to titles by modulo; an empty title row makes titleNum
      * zero, and that modulo then throws.
      */
     public MListViewAdapter(Context context,List<String[]> list) {   
         this.context = context;  
         inflater = LayoutInflater.from(context);   //创建视图容器并设置上下文   
                 
         title = list.get(0);// get title 
         titleNum = title.length;
         // Starts at 1 to skip the title row.
         for (int i=1;i<list.size();i++){
        	 for (int j=0;j<list.get(i).length;j++){
        		 valuelist.add(list.get(i)[j]); 
        	 }
         }
     }   
     
     /**
      * Counts cells, not records: two records of three fields give 6 items.
      */
     public int getCount() {   
         return valuelist.size();   
     }   
     
     public Object getItem(int position) {   
         return null;   
     }   
     
     
     public long getItemId(int position) {   
         return 0;   
     } 

     
     public View getView(int position, View convertView, ViewGroup parent) {      
     
         // With 3 titles and 6 values, positions 2 and 5 end a record, but 5 is the last item, so
         // only position 2 gets the alternate layout.
         if ((position+1) % titleNum == 0 && (position+1)!=getCount()) {
        	 ListItemView  listItemView = null;  
        	 // Each call inflates a fresh view and replaces the passed convertView.
        	 convertView = inflater.inflate(R.layout.custom_edi_detail_buttom_listview_withbuttom, null);   
        	 /*基本控件设置*/
        	 listItemView = new ListItemView();       //创建一个ListItemView对象  
        	 listItemView.title = (TextView) convertView.findViewById(R.id.common_detail_listview_buttom_label);   
        	 listItemView.info = (TextView) convertView.findViewById(R.id.common_detail_listview_buttom_value);   
        	 convertView.setTag(listItemView);    //为view设置标签 
        	 /*高级控件设置*/
        	 listItemView.title.setText(title[position%titleNum]);
        	 // Both branches bind the same two IDs, so callers can find the label and value in
        	 // either kind of row.
        	 listItemView.info.setText(valuelist.get(position));
        		 
         }else{
        	 ListItemView  listItemView = null;  
        	 convertView = inflater.inflate(R.layout.custom_edi_detail_buttom_listview, null);   
        	 /*基本控件设置*/
        	 listItemView = new ListItemView();       //创建一个ListItemView对象           
             listItemView.title = (TextView) convertView.findViewById(R.id.common_detail_listview_buttom_label);   
             listItemView.info = (TextView) convertView.findViewById(R.id.common_detail_listview_buttom_value);   
             convertView.setTag(listItemView);    //为view设置标签 
             /*高级控件设置*/
             listItemView.title.setText(title[position%titleNum]);
             listItemView.info.setText(valuelist.get(position));
         }
        
         return convertView;   
     }   
     
    /**
     * Holder for the label and value TextViews, stored as the view's tag.
     */
    public final class ListItemView{                  
        public TextView title;
        public TextView info;
     }
}
