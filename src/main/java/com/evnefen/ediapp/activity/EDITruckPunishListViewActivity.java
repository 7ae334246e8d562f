/*
 * Shows the suspension records passed in the intent under "resultPage" as a list with a count
 * header, and opens a detail screen for a tapped row. onCreate fills portmap from Content, then
 * getResultInfo builds one row map per record and binds them through a SimpleAdapter. The click
 * listener reads the record at the tapped position from resultList, which works because rows are
 * built one per record in the same order. Location codes are turned into display names through
 * portmap in both the rows and the detail screen.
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
import com.evnefen.base.util.DateUtils;
import com.evnefen.ediapp.model.OnesiteTkPunishWqo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_edi_common_listview_count)
public class EDITruckPunishListViewActivity extends BaseActivity{

	//创建Handler对象
	private Handler handler;

	//列表控件
	@ViewInject(R.id.listwithImage)
	private ListView listView;

	//listView自定义布局文件对象
	private View moreView;

	//定义SimpleAdapter对象
	private SimpleAdapter simpleAdapter;

	//完整条目信息结果集合
	private List<HashMap<String,Object>> item = new ArrayList<HashMap<String,Object>>();

	//ListView条目结果集合
	private List<OnesiteTkPunishWqo> resultList = null;

	//Button控件列表项文本
	private Button bt;

	//进度条
	private ProgressBar progressBar;

	//ListVIew当前屏幕显示长度
	private int lastVisibleIndex;

	//listView最大数据量
	private int total = 40;

	//listView当前页码
	private int pageIndex = 1;

	/************************************************************************************************************************************/


	//查询条件
	private String truckLicenseText;
	private String companyCodeText;
	private String ctnNoText;
	private String startTimeText;
	private String endTimeText;

	//控件
	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel;

	/**
	 * Replaced in onCreate by the map from Content; a lookup returns null for any code it lacks.
	 */
	HashMap<String,String> portmap = new HashMap<String,String>();

	//定义日期转化类
	DateUtils dateUtils= new DateUtils();

	/************************************************************************************************************************************/


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//将当前Activity推入到Activity栈
		ExitApplication.getInstance().addActivity(this);

		ViewUtils.inject(this);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.title_activity_editruck_punish));

		keyboardHide();

		// Must be set before initListView, since row building looks up each punishment location
		// here.
		portmap = new Content().map;

		//初始化数据
		initListView();

		//listView元素单击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

				// position indexes resultList directly because item holds one row per record,
				// added in list order.
				OnesiteTkPunishWqo punish = resultList.get(position);

				// Each label pairs with the content at the same index in its companion array, so
				// both arrays must keep the same length and order.
				String topLabelArray[] = {"集卡车牌号","港区作业号"};
				String topContentArray[] = {punish.getTruckLicense(),punish.getTruckNo()};
				String buttomLabelArray[] = {"开始时间","结束时间","处罚地点","处罚原因"};
				// Dates go through DateUtils.changeDateFormat and the location through portmap,
				// the same lookup the list rows use.
				String buttomContentArray[] = {DateUtils.changeDateFormat(punish.getStartDate()),DateUtils.changeDateFormat(punish.getEndDate()),portmap.get(punish.getPunishLocation()),punish.getPunishReason()};

				Intent intent = new Intent();
				intent.setClass(EDITruckPunishListViewActivity.this,CommonDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("topLabelArray", topLabelArray);
				bundle.putSerializable("topContentArray", topContentArray);
				bundle.putSerializable("buttomLabelArray", buttomLabelArray);
				bundle.putSerializable("buttomContentArray", buttomContentArray);
				// The detail screen receives its title through the same bundle as the arrays.
				bundle.putSerializable("title", "集卡停牌查询");
				intent.putExtras(bundle);
				startActivityForResult(intent,0);


			}
		});


	}

	/*********************************************************************************************************************************************/


	//数据初始化以及数据长量绑定
	public void initListView(){

		// Requires the "resultPage" extra; without it resultList is null and the size check
		// throws.
		getResultInfo();
	}

	//获取信息集合元素内容
	public void getResultInfo(){

		//获取传递的intent
		Intent intent = getIntent();
		//获取当前作业编号列表项反馈信息
		resultList = (List<OnesiteTkPunishWqo>) intent.getSerializableExtra("resultPage");
		//获取查询条件内容
		truckLicenseText = intent.getStringExtra("truckLicense");

		//如果查询结果不为空，则生成列表项
		if (resultList.size()>0) {

			// A fresh list replaces the field's initial one, so each call rebuilds the rows rather
			// than appending to them.
			item = new ArrayList<HashMap<String,Object>>();

			for (int i = 0; i < resultList.size(); i++) {

				HashMap<String, Object> map = new HashMap<String, Object>();

				// Left text joins plate and truck number with a slash, e.g. AB123 and T7 give
				// AB123/T7.
				map.put("mainInfoLeft", resultList.get(i).getTruckLicense()+"/"+resultList.get(i).getTruckNo());

				// The location code is shown by its display name from portmap; an unmapped code
				// yields null.
				map.put("mainInfoRight", portmap.get(resultList.get(i).getPunishLocation()));
				map.put("subInfo1", "【处罚原因】");
				map.put("subInfo2", resultList.get(i).getPunishReason());
				item.add(map);
			}
			// Html.fromHtml renders the count in the highlight colour, e.g. three records show
			// 共查到3条数据 with the 3 coloured.
			ctnCountLabel.setText(Html.fromHtml("共查到<font color=\"#f0a20a\">"+resultList.size()+"</font>条数据"));
		}else{

			// On an empty list item stays empty, so the adapter below shows no rows.
			ctnCountLabel.setText(getString(R.string.result_empty));

		}

		// Keys and view IDs pair by position: mainInfoLeft to the left main text, mainInfoRight to
		// the right, subInfo1 to the label and subInfo2 to the value.
		simpleAdapter = new SimpleAdapter(this,item,R.layout.custom_edi_listview,new String[]{"mainInfoLeft","mainInfoRight","subInfo1","subInfo2"},new int[]{R.id.listView_mainInfo_left,R.id.listView_mainInfo_right,R.id.listView_subInfo_label,R.id.listView_subInfo_value});

		listView.setAdapter(simpleAdapter);


	}






}
