/*
 * Shows the vessel-history rows handed over by the query screen and opens a detail screen for a
 * tapped row. onCreate injects the views and sets the title. It then calls initListView, which
 * inflates the footer view and calls getResultInfo. getResultInfo reads the "resultPage" extra
 * into resultList, builds one map per row, binds them through a SimpleAdapter and puts the row
 * count in the label. The item click listener reads resultList at the tapped position and packs
 * paired label and value arrays into the extras for CommonDetailActivity.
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
import com.evnefen.ediapp.model.OnesiteCbosVslhstrinfo;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 船舶历史数据信息查询列表界面
 */
@ContentView(R.layout.activity_edi_common_listview_count)
public class EDIVslhstrinfoListActivity extends BaseActivity {
    @ViewInject(R.id.listwithImage)
    private ListView listView;
    //共查到*条数据
    @ViewInject(R.id.ctnCountLabel1)
    private TextView ctnCountLabel;

    private Button moreButton;
    private Handler handler;
    private SimpleAdapter simpleAdapter;
    private ProgressBar progressBar;
    /**
     * Starts as an empty list, so the adapter still has a list to bind when no rows arrive.
     */
    private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
    private View moreView;//加载更多视图
    private int lastVisibleIndex;//当前索引

    private List<OnesiteCbosVslhstrinfo> addedlist = null;//追加列表
    /**
     * Filled from the intent in getResultInfo, and the click listener indexes it by list position,
     * so its order must match item's.
     */
    private List<OnesiteCbosVslhstrinfo> resultList = null;
    private Long totalpage = 0L;//总页数
    private Page<OnesiteCbosVslhstrinfo> resultPage;
    private int pageIndex = 1;//页索引
    private int pageSize = 20;//页大小
    private int total = 0; //总数
    private int haveAddedNum = 0;//已经追加条数
    private String passcodeText;
    private String ctnNoText;
    private String billNoText;
    // 初始化基础名码
    private HashMap<String, String> portMap = new Content().map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //充载Activity
        ExitApplication.getInstance().addActivity(this);
        ViewUtils.inject(this);

        ActionBar bar = getActionBar();
        //隐藏logo
        bar.setDisplayUseLogoEnabled(false);
        //隐藏图标 隐藏返回按钮&logo
        bar.setDisplayShowHomeEnabled(false);
        //设置标题
        bar.setTitle("船舶历史信息");
        //软键盘隐藏
        keyboardHide();

        // Must run before the listener can fire, since it fills the resultList that the listener
        // reads.
        initListView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are built one per resultList entry in the same order, so the adapter
                // position is the resultList index.
                OnesiteCbosVslhstrinfo cbosVslhstrinfo = EDIVslhstrinfoListActivity.this.resultList.get(position);
                String[] topLabelArray = { "中文船名", "英文船名"};
                String[] topContentArray = {
                    cbosVslhstrinfo.getVesselNamec(),
                    cbosVslhstrinfo.getVesselNamee()
                };
                // Each label sits at the same index as its value in buttomContentArray, so adding
                // a field means adding to both arrays at the same position.
                String[] buttomLabelArray = { "进/出航次", "船代", "作业单位", "实际泊位", "实际靠泊", "实际离泊", "实际离港", "进出货名"};
                String[] buttomContentArray = {
                    cbosVslhstrinfo.getImportVoyage() + "/" + cbosVslhstrinfo.getExportVoyage(),
                    cbosVslhstrinfo.getImportAgentName(),
                    cbosVslhstrinfo.getOperatorcompanyShortname(),
                    cbosVslhstrinfo.getShortBerthName(),
                    DateUtils.changeDateFormat(cbosVslhstrinfo.getDependActualtime()),
                    DateUtils.changeDateFormat(cbosVslhstrinfo.getLeaveActualtime()),
                    DateUtils.changeDateFormat(cbosVslhstrinfo.getLeavelportActualtime()),
                    cbosVslhstrinfo.getImportMaincargoName() + "/" + cbosVslhstrinfo.getExportMaincargoName()
                };
                Intent intent = new Intent();
                intent.setClass(EDIVslhstrinfoListActivity.this, CommonDetailActivity.class);
                //使用bundle传递数据
                Bundle bundle = new Bundle();
                bundle.putSerializable("topLabelArray", topLabelArray);
                bundle.putSerializable("topContentArray", topContentArray);
                bundle.putSerializable("buttomLabelArray", buttomLabelArray);
                bundle.putSerializable("buttomContentArray", buttomContentArray);
                bundle.putSerializable("title", "船舶历史信息");
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        });
    }

    //初始数据设置
    public void initListView() {
        //定义加载更多视图
        moreView = getLayoutInflater().inflate(R.layout.custom_edi_listview_buttom_page, null);
        moreButton = (Button) moreView.findViewById(R.id.btn_more_data);
        progressBar = (ProgressBar) moreView.findViewById(R.id.btn_more_proress);

        handler = new Handler();
        getResultInfo();
    }

    public void getResultInfo() {
        //接受arraylist
        Intent intent = getIntent();// 获取已有的intent对象
        Bundle bundle = intent.getExtras();
        //得到列表数据
        this.resultList = (List<OnesiteCbosVslhstrinfo>) bundle.getSerializable("resultPage");
        if (this.resultList.size() > 0) {
            // item is replaced here rather than cleared, and the adapter is created after this
            // block with whichever list item then holds.
            item = new ArrayList<HashMap<String, Object>>();
            for (int i = 0; i < this.resultList.size(); i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                // 添加位置
                map.put("mainInfoLeft", this.resultList.get(i).getVesselNamec());
                map.put("mainInfoRight", this.resultList.get(i).getVesselNamee());
                map.put("subInfo1", "【作业单位/实际泊位】");
                // The operator short name and the berth are joined with a slash; for example,
                // operator A at berth 3 shows as A/3.
                map.put("subInfo2", this.resultList.get(i).getOperatorcompanyShortname() + "/" + this.resultList.get(i).getShortBerthName());
                item.add(map);
            }
            //显示总共条数
            ctnCountLabel.setText(Html.fromHtml("共查到<font color=\"#f0a20a\">" + this.resultList.size() + "</font>条数据"));
        } else {
            //显示总共条数
            ctnCountLabel.setText(this.getString(R.string.result_empty));
        }
        // 绑定到适配器
        simpleAdapter = new SimpleAdapter(this,
                item, R.layout.custom_edi_listview, new String[]{
                "mainInfoLeft", "mainInfoRight", "subInfo1", "subInfo2"
        }, new int[]{
                R.id.listView_mainInfo_left, R.id.listView_mainInfo_right,
                R.id.listView_subInfo_label, R.id.listView_subInfo_value
        });
        // The adapter maps each key to the view id at the same index, so the Chinese name fills
        // the left field and the English name fills the right.
        listView.setAdapter(simpleAdapter);
    }
}
