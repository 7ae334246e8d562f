/*
 * Lists container gate-in/gate-out records from a first result page handed over in the Intent, and
 * fetches further pages on request. getResultInfo turns the records into row maps for a
 * SimpleAdapter, shows the total count and adds a footer button. That button starts
 * getAddResultInfo on a worker thread after a half-second delay, and the outcome reaches mHandler
 * on the main thread, which appends rows and advances pageIndex. haveAddedNum counts the records
 * loaded so far; it decides whether the footer button starts hidden and which clicked positions
 * may index resultList. Tapping a row packs its fields into parallel arrays and opens
 * EDIScodecoDetailActivity.
 */
package com.evnefen.ediapp.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.base.util.DateUtils;
import com.evnefen.ediapp.model.CustomEdiScodecoDto;
import com.evnefen.ediapp.model.EdiScodeco;
import com.evnefen.ediapp.service.ContainerService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_edi_common_listview_count)
public class EDIScodecoListViewActivity extends BaseActivity {

    @ViewInject(R.id.listwithImage)
    private ListView listView;
    /**
     * ListView 展示数据的适配
     */
    private SimpleAdapter simpleAdapter;
    /**
     * 加载更多按钮
     */
    private Button bt;
    /**
     * 一共多少条数据
     */
    @ViewInject(R.id.ctnCountLabel1)
    private TextView ctnCountLabel;
    /**
     * 获取更多数据footer
     */
    private View moreView;
    /**
     * 显示进度条
     */
    private ProgressBar progressBar;
    /**
     * 数据源
     */
    private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
    /**
     * 页面一共几条数据
     */
    private int total = 40;
    /**
     * 数据显示效果页数
     */
    private int pageIndex = 1;
    /**
     * 当前页查询结果
     */
    private Page<EdiScodeco> resultPage = null;
    /**
     * resultList starts as the list inside the first page and grows by addAll on each load, so
     * index i matches row i of item when a click is looked up.
     */
    private List<EdiScodeco> resultList = null;
    HashMap<String, String> map = new HashMap<String, String>();
    HashMap<String, String> inOrOutMap = new Content().scodecoMap;
    /**
     * handler only delays the footer button's work on the main thread; worker results go to
     * mHandler instead.
     */
    private Handler handler;
    private CustomEdiScodecoDto customEdiScodecoDto;
    /**
     * 查询条件
     */
    private String inOrOutText;
    /**
     * These query criteria are copied from the Intent once and replayed unchanged for every
     * further page.
     */
    private String ctnNoText;
    private String blNoText;
    private String vesselcodeAndVoyageText;
    private String vesselcode;
    private String voyage;
    private String ctnOperatorCode;
    /**
     * 已经加载多少条数据
     */
    private int haveAddedNum = 0;
    /**
     * 最后可见项索引
     */
    private int lastVisibleIndex;

    /**
     * 加载更多数据的 Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The Handler is bound to the main thread because it is created while the activity is
        // constructed. Message 0 carries a text to toast, and message 1 means resultPage now holds
        // the newly fetched page. Both cases first swap the footer back from progress bar to
        // button.
        public void handleMessage(Message msg) {
            progressBar.setVisibility(View.GONE);
            bt.setVisibility(View.VISIBLE);
            switch (msg.what) {
                case 0:
                    Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    // New rows use the same keys and null handling as getResultInfo: a missing
                    // vessel gives an empty right text, and a missing bill number gives an empty
                    // value.
                    if (resultPage.getResult().size() > 0) {
                        for (int i = 0; i < resultPage.getResult().size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("mainInfoLeft", resultPage.getResult().get(i).getCtnNo());
                            map.put("mainInfoRight", ((resultPage.getResult().get(i)).getVessel() == null) ? "" : (resultPage.getResult().get(i)).getVessel() + "/" + (resultPage.getResult().get(i)).getVoyage());
                            map.put("subInfo1", "【提单号】");
                            map.put("subInfo2", ((resultPage.getResult().get(i)).getBlNo() == null) ? "" : (resultPage.getResult().get(i)).getBlNo());
                            item.add(map);
                        }

                        // 数据显示页数叠加
                        pageIndex++;

                        // Appending to resultList as well keeps it aligned with item, so a later
                        // click at position p reads the record shown at p.
                        resultList.addAll(resultPage.getResult());
                        simpleAdapter.notifyDataSetChanged();//通知ListView去更新视图
                    } else {
                        // 提示没有。。。
                        Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
        // Injection must precede initListView, since it supplies listView and ctnCountLabel that
        // getResultInfo writes to.
        ViewUtils.inject(this);
        // 设置ActionBar与title
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle(getString(R.string.scodeco_title));
        // 软键盘隐藏
        keyboardHide();
        // 初始化列表
        initListView();

        // ListView Item点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer occupies the position after the last row, so this guard keeps footer
                // clicks, and rows not counted in haveAddedNum, from indexing resultList.
                if (position < haveAddedNum) {
                    // 获取position 的数据
                    EdiScodeco ediScodeco = resultList.get(position);
                    // 头部要展示的
                    String[] topLabelArray = {"集装箱号", "船名/航次"};
                    String[] topContentArray = {ediScodeco.getCtnNo(), ediScodeco.getVessel() + "/" + ediScodeco.getVoyage()};

                    // 底部要展示的
                    String[] buttomLabelArray = {"信息收到时间", "进门时间", "进出口", "提单号", "码头", "卸货港", "尺寸类型", "铅封号", "箱状态", "箱毛重", "箱主"};
                    // These are eleven values in the exact order the detail screen reads them by
                    // index. The sender code sits at index 4, which the detail screen shows as a
                    // terminal name, and both times are reformatted through DateUtils.
                    String[] buttomContentArray = {DateUtils.changeDateFormat(ediScodeco.getMsgReceiveTime()),
                            DateUtils.changeDateFormat(ediScodeco.getInGateTime()),
                            ediScodeco.getDirect(),
                            ediScodeco.getBlNo() == null ? "" : ediScodeco.getBlNo(),
                            ediScodeco.getSenderCode(),
                            ediScodeco.getDlPortCode(),
                            ediScodeco.getCtnSizeType(),
                            ediScodeco.getSealNo(),
                            ediScodeco.getCtnStatus(),
                            ediScodeco.getCtnGrossWeight(),
                            ediScodeco.getCtnOperatorCode()
                    };

                    // 跳转
                    Intent intent = new Intent();
                    intent.setClass(EDIScodecoListViewActivity.this, EDIScodecoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // A null bill number is sent as an empty string because the detail screen
                    // calls equals on it to decide whether to show its bill button.
                    bundle.putString("blNo", ediScodeco.getBlNo() != null ? ediScodeco.getBlNo() : "");
                    // The detail screen uses this id to query the bills.
                    bundle.putString("id", ediScodeco.getId());
                    bundle.putSerializable("topLabelArray", topLabelArray);
                    bundle.putSerializable("topContentArray", topContentArray);
                    bundle.putSerializable("buttomLabelArray", buttomLabelArray);
                    bundle.putSerializable("buttomContentArray", buttomContentArray);
                    bundle.putSerializable("title", "进出门详情");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    /**
     * 初始化列表及加载更多footer
     */
    public void initListView() {
        // 获取List加载更多数据footer
        LayoutInflater inflater = getLayoutInflater();
        // The view is inflated without a parent because it becomes a ListView footer; bt and
        // progressBar live inside it and trade visibility while a page loads.
        moreView = inflater.inflate(R.layout.custom_edi_listview_buttom_page, null);
        bt = (Button) moreView.findViewById(R.id.btn_more_data);
        progressBar = (ProgressBar) moreView.findViewById(R.id.btn_more_proress);
        handler = new Handler();

        // 获取结果
        getResultInfo();
    }

    /**
     * 读取查询结果与查询条件并显示列表
     */
    public void getResultInfo() {
        // The cast is unchecked, so the Intent must carry a Page of EdiScodeco under resultPage
        // for getResult below to work.
        Intent intent = getIntent();
        resultPage = (Page<EdiScodeco>) intent.getSerializableExtra("resultPage");
        resultList = resultPage.getResult();
        ctnNoText = intent.getStringExtra("ctnNo");
        blNoText = intent.getStringExtra("blNo");
        vesselcodeAndVoyageText = intent.getStringExtra("vesselcodeAndVoyage");
        vesselcode = intent.getStringExtra("vesselCode");
        voyage = intent.getStringExtra("voyage");
        inOrOutText = intent.getStringExtra("inOrOut");
        ctnOperatorCode = intent.getStringExtra("ctnOperatorCode");
        // At most one page is counted: for example, 12 records with a page size of 10 add 10,
        // while 8 records add 8.
        if (resultList.size() <= resultPage.getPageSize()) {
            haveAddedNum += resultList.size();
        } else {
            haveAddedNum += resultPage.getPageSize();
        }
        if (resultList.size() > 0) {
            // With no results, item stays empty and the list shows no rows.
            item = new ArrayList<HashMap<String, Object>>();
            // 赋值
            for (int i = 0; i < resultList.size(); i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("mainInfoLeft", resultList.get(i).getCtnNo());
                map.put("mainInfoRight", (resultList.get(i).getVessel() == null) ? "" : resultList.get(i).getVessel() + "/" + resultList.get(i).getVoyage());
                map.put("subInfo1", "【提单号】");
                map.put("subInfo2", (resultList.get(i).getBlNo() == null) ? "" : resultList.get(i).getBlNo());
                item.add(map);
            }
            // Html.fromHtml renders the page's total count in a highlight colour inside the
            // sentence.
            ctnCountLabel.setText(Html.fromHtml("共查到<font color=\"#f0a20a\">" + resultPage.getTotalCount() + "</font>条数据"));
        } else {
            ctnCountLabel.setText(this.getString(R.string.result_empty));
        }
        simpleAdapter = new SimpleAdapter(EDIScodecoListViewActivity.this, item,
                R.layout.custom_edi_listview, new String[]{"mainInfoLeft", "mainInfoRight", "subInfo1", "subInfo2"},
                new int[]{R.id.listView_mainInfo_left, R.id.listView_mainInfo_right, R.id.listView_subInfo_label, R.id.listView_subInfo_value});
        // 添加listView底部更多数据
        listView.addFooterView(moreView);
        // 设置适配器
        listView.setAdapter(simpleAdapter);


        // 数据全部加载完，隐藏更多数据按钮
        if (haveAddedNum >= resultPage.getTotalCount()) {
            // For example, a first page of 10 rows with a total count of 10 hides the button at
            // once, while a total of 25 leaves it visible.
            bt.setVisibility(View.GONE);
        }

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button while the progress bar shows keeps a second load from starting
                // until mHandler restores it.
                progressBar.setVisibility(View.VISIBLE);
                bt.setVisibility(View.GONE);

                // 当前页面加载更多的结果
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延迟半秒后开新线程加载数据
                        new Thread() {
                            @Override
                            public void run() {
                                // The service call is made on this new thread, not in the posted
                                // Runnable, which itself executes on the main thread.
                                getAddResultInfo();
                            }
                        }.start();
                    }
                }, 500);
            }
        });
    }

    /**
     * 加载下一页数据
     */
    public void getAddResultInfo() {
        // This requests page number pageIndex with 10 rows, using the stored criteria and the app
        // session id. pageIndex advances only in mHandler after a non-empty page is appended, so a
        // failed or empty load asks for the same page next time.
        Page<EdiScodeco> nextPage = null;
        try {
            customEdiScodecoDto = new ContainerService(app).getEdiScodecoByPage(
                    inOrOutText, vesselcode, voyage, ctnNoText, blNoText, ctnOperatorCode,
                    pageIndex, 10, app.getSessionId());
            nextPage = customEdiScodecoDto.getResultEDI();
        } catch (Exception ex) {
            String err = this.getString(R.string.result_error);
            nextPage = null;
        }
        // An exception, a null page and an empty result all produce message 0.
        if (nextPage == null || nextPage.getResult().size() == 0) {
            mHandler.obtainMessage(0, "没有更多数据").sendToTarget();
        } else {
            // resultPage is replaced before message 1 is sent because the handler reads the new
            // rows from it.
            this.resultPage = nextPage;
            // 累加本页加载的条数
            if (nextPage.getResult().size() <= nextPage.getPageSize()) {
                haveAddedNum += nextPage.getResult().size();
            } else {
                haveAddedNum += nextPage.getPageSize();
            }

            // 通知主线程刷新列表
            mHandler.obtainMessage(1, this.getString(R.string.result_success)).sendToTarget();
        }
    }

}
