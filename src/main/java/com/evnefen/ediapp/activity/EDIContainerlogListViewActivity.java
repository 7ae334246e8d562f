/*
 * Lists container history records passed in as a List under the "resultPage" extra, with a label
 * showing how many were found. Each row shows the container number, the vessel name and voyage,
 * and a summary of which flagged steps are set to "1". Tapping a row packs that record into label
 * and content arrays and opens EDIContainerlogDetailActivity. initListView inflates a footer view
 * and creates a Handler before getResultInfo binds the rows.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.EdiContainerlog2Wqo;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 集装箱清单查询界面
 * 
 */
@ContentView(R.layout.activity_edi_common_listview_count)
public class EDIContainerlogListViewActivity extends BaseActivity {

	/**
	 * Shows the colored record count, or the empty-result text.
	 */
	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel;
	// labelList列表
	@ViewInject(R.id.listwithImage)
	private ListView listView;
	private SimpleAdapter simpleAdapter;// SimpleAdapter适配器
	/**
	 * One row map per record, in the same order as resultList.
	 */
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();

	// Button转菊花
	private Button bt;// 定义底部布局中的button按钮
	/**
	 * Inflated from the paging footer layout in initListView. The button and progress bar are
	 * looked up inside it.
	 */
	private View moreView;// 底部布局
	private ProgressBar progressBar;// 菊花布局

	// 初始化要绑定到列表的数据集合;并定义全局变量
	private List<EdiContainerlog2Wqo> resultList = null;
	private Handler handler;
	// 总记录数、页面索引、最后一个可视化列表项变量
	private int total = 40, pageIndex = 1, lastVisibleIndex;

	// 返回结果解析
	private Page<EdiContainerlog2Wqo> resultPage = null;

	/**
	 * These maps start empty; onCreate replaces the first two with the maps from a new Content
	 * instance.
	 */
	HashMap<String, String> orderCodeMap = new HashMap<String, String>();
	HashMap<String, String> map = new HashMap<String, String>();
	HashMap<String, String> cusMovPort = new  Content().cusMovPort;
	
	String ctnNoText = "";
	private int haveAddedNum = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("单箱历史查询");
		keyboardHide();
		Content content = new Content();
		orderCodeMap = content.ciqInfoOrderCode;
		map = content.map;
		// Must run before the click listener can fire, because the listener reads resultList,
		// which getResultInfo fills.
		initListView();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// position indexes resultList directly, because getResultInfo adds exactly one row
				// per record in list order.
				EdiContainerlog2Wqo ctnInfo = resultList.get(position);
				String[] topLabelArray = { "集装箱号", "船名/航次"};
				// The second entry joins vessel name and voyage with "/", for example "ABC/123".
				String[] topContentArray = { ctnInfo.getCtnno(),ctnInfo.getVesselename()+"/"+ctnInfo.getVoyage() };
				String[] buttomLabelArray = { "提单号", "航向","码头/堆场","卸船信息","出门信息","出门信息","装船信息","海关放行","海关查验","国检指令" };
				// The order is fixed: bill of lading number, direction, cpcode, then the seven
				// flags Xc, Cm, Jm, Zc, Fx, Cy and Cq, taken from indexes 0 to 9 in that order.
				String[] buttomContentArray = {
						ctnInfo.getBlNo()!=null?ctnInfo.getBlNo().replace("<br>","\n"):"",
						ctnInfo.getDirect(),
						ctnInfo.getCpcode(),
						ctnInfo.getXc(),
						ctnInfo.getCm(),
						ctnInfo.getJm(),
						ctnInfo.getZc(),
						ctnInfo.getFx(),
						ctnInfo.getCy(),
						ctnInfo.getCq()
				};
				Intent intent = new Intent();
				intent.setClass(EDIContainerlogListViewActivity.this,EDIContainerlogDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("topLabelArray", topLabelArray);
				bundle.putSerializable("topContentArray", topContentArray);
				bundle.putSerializable("buttomLabelArray", buttomLabelArray);
				bundle.putSerializable("buttomContentArray", buttomContentArray);
				// The vessel code is sent as its own extra, because it is not part of the display
				// arrays.
				bundle.putString("vesselCode", ctnInfo.getVesselcode());
				// Put as a Serializable, so the receiver reads it with getSerializableExtra.
				bundle.putSerializable("title", "单箱历史信息详情");
				intent.putExtras(bundle);
				EDIContainerlogListViewActivity.this.startActivityForResult(intent, 0);
			}
		});
	}

	public void initListView() {
		moreView = getLayoutInflater().inflate(R.layout.custom_edi_listview_buttom_page, null);// 底部布局
		bt = (Button) moreView.findViewById(R.id.btn_more_data);
		progressBar = (ProgressBar) moreView.findViewById(R.id.btn_more_proress);
		handler = new Handler();
		getResultInfo();// 初始化界面列表数据
	}

	/**
	 * 初始化列表,绑定数据
	 */
	public void getResultInfo() {
		Intent intent = getIntent();
		// Unchecked cast. The extra must be present and hold EdiContainerlog2Wqo records, because
		// size() is called on it next.
		resultList = (List<EdiContainerlog2Wqo>) intent.getSerializableExtra("resultPage");
		ctnNoText = intent.getStringExtra("ctnNoText");
		if (resultList.size() > 0) {
			int num = resultList.size();
			item = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < num; i++) {
				// This local map shadows the map field for the length of the loop.
				HashMap<String, Object> map = new HashMap<String, Object>();
				EdiContainerlog2Wqo ctnInfo = resultList.get(i);
				map.put("mainInfoLeft",	ctnInfo.getCtnno());
				map.put("mainInfoRight",ctnInfo.getVesselename()+"/"+ctnInfo.getVoyage());
				// Concatenating a Spanned onto a String keeps only its characters. For example, Xc
				// and Fx both set to "1" give "卸船信息√海关放行√".
				String value = "";
				if("1".equals(ctnInfo.getXc())){
					value += Html.fromHtml("卸船信息<font color=\"#f0a20a\">√</font>");
				}
				if("1".equals(ctnInfo.getCm())){
					value += Html.fromHtml("出门信息<font color=\"#f0a20a\">√</font>");
				}
				if("1".equals(ctnInfo.getJm())){
					value += Html.fromHtml("进门信息<font color=\"#f0a20a\">√</font>");
				}
				if("1".equals(ctnInfo.getZc())){
					value += Html.fromHtml("装船信息<font color=\"#f0a20a\">√</font>");
				}
				if("1".equals(ctnInfo.getFx())){
					value += Html.fromHtml("海关放行<font color=\"#f0a20a\">√</font>");
				}
				if("1".equals(ctnInfo.getCy())){
					value += Html.fromHtml("海关查验<font color=\"#f0a20a\">√</font>");
				}
				if("1".equals(ctnInfo.getCq())){
					value += Html.fromHtml("国检指令<font color=\"#f0a20a\">√</font>");
				}
				map.put("subInfo1", value);
				item.add(map);
			}
			// Here the Spanned itself goes to setText, so the count keeps its font color. For
			// example, 3 records show the count 3 between the two phrases.
			ctnCountLabel.setText(Html.fromHtml("共查到<font color=\"#f0a20a\">"+ resultList.size() + "</font>条数据"));
		} else {
			// When the list is empty item stays empty, and it is passed to the adapter as is.
			ctnCountLabel.setText(getString(R.string.result_empty));
		}
		// Binds four keys to four view ids. Rows built above carry only the first three keys.
		simpleAdapter = new SimpleAdapter(this, item,R.layout.custom_edi_listview,new String[] { "mainInfoLeft","mainInfoRight", "subInfo1", "subInfo2" },new int[] { R.id.listView_mainInfo_left,R.id.listView_mainInfo_right, R.id.listView_subInfo_label,R.id.listView_subInfo_value });
		listView.setAdapter(simpleAdapter);// 为ListView绑定适配器
	}
}
