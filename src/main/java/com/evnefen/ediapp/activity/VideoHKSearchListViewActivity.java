/*
 * Shows a paged list of records of vehicles passing crossings, received from the previous screen,
 * and lets the user load more rows and open a record's details. getResultInfo turns the passed
 * Page into row maps backing a SimpleAdapter and sets up the footer button. The button's click
 * runs getAddResultInfo on a worker thread, which stores the fetched page in resultPage, updates
 * haveAddedNum and then posts a message to mHandler. mHandler, on the thread that built the
 * activity, appends rows from resultPage, advances pageIndex and refreshes the adapter. A row
 * click opens the detail screen only when its position lies before haveAddedNum, so a click on the
 * footer does nothing.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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
import com.evnefen.ediapp.model.OnesiteHkVideo;
import com.evnefen.ediapp.service.OneSiteService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 过车记录查询列表类
 */
@ContentView(R.layout.activity_edi_common_listview_count)
public class VideoHKSearchListViewActivity extends BaseActivity{

  @ViewInject( R.id.ctnCountLabel1)
  private TextView ctnCountLabel;
  @ViewInject( R.id.listwithImage)
  private ListView listView;

  /**完成对象，数据**/
  private List<HashMap<String, Object>> item = null;
  /**
   * Records indexed by list position in onItemClick, so they must stay in the same order as the
   * rows in item.
   */
  private List<OnesiteHkVideo> resultList = null;
  private SimpleAdapter simpleAdapter;
  /**自定义布局with加载按钮**/
  private View moreView;
  private Button bt;
  private ProgressBar progressBar;
  private Handler handler;
  private int lastVisibleIndex;
  private int total = 40;
  /**对应的接口参数**/
  private int pageIndex = 1;
  /**
   * Search filters taken from the starting intent and resent unchanged with every further page
   * request.
   */
  private String truckNoText;
  private String crossingNameText;
  private String startTimeText;
  private String endTimeText;
  /**已加载的条数，用于判别情况**/
  private int haveAddedNum = 0;
  /**
   * Latest page: first the one from the intent, then each non-empty page fetched by
   * getAddResultInfo, which mHandler reads to build new rows.
   */
  private Page<OnesiteHkVideo> resultPage = null;

  HashMap<String,String> map = new HashMap<String,String>();
  /**
   * Receives results posted by getAddResultInfo: what 0 carries a message string in obj, and what
   * 1 means resultPage already holds the new rows.
   */
  private Handler mHandler = new Handler() {
    public void handleMessage(Message msg) {
      // The footer is reset for either outcome so that another load can be requested.
      progressBar.setVisibility(View.GONE);// 不显示进度条
      bt.setVisibility(View.VISIBLE);//显示按钮
      switch (msg.what) {
        case 0://执行失败
          Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
          break;
        case 1://执行成功
          if(resultPage.getResult().size()>0){//查询结果大于0
            for(int i=0;i<resultPage.getResult().size();i++){
              HashMap<String, Object> map = new HashMap<String, Object>();
              //添加数据
              map.put("mainInfoLeft", resultPage.getResult().get(i).getPlateNo());
              map.put("mainInfoRight", resultPage.getResult().get(i).getCrossingName());
              map.put("subInfo1", "【过车时间】");
              map.put("subInfo2", resultPage.getResult().get(i).getSpassTime());
              item.add(map);
            }
            // pageIndex advances only after rows were appended, so a failed or empty load asks for
            // the same page number again next time.
            pageIndex++;
            resultList.addAll(resultPage.getResult());
            // item is the adapter's own backing list, so adding to it and notifying the adapter is
            // enough to show the new rows.
            simpleAdapter.notifyDataSetChanged();//通知适配器
          }else{//查询结果没有数据
            Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT);
          }
          break;
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //注册activity到容器中，统一管理
    ExitApplication.getInstance().addActivity(this);
    //注解方式控件注入
    ViewUtils.inject(this);
    //设置ActionBar样式
    ActionBar bar = getActionBar();
    bar.setDisplayUseLogoEnabled(false);
    bar.setDisplayShowHomeEnabled(false);//不显示应用图标
    //设置bar标题
    bar.setTitle(getString(R.string.title_activity_video_hksearch));
    //软键盘隐藏
    keyboardHide();
    //初始化ListView
    initListView();
    //列表项点击事件
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        //加载按钮的position=总数目，详情界面对应数据position<总数目
        if(position < haveAddedNum){
          OnesiteHkVideo videoHK = resultList.get(position);
          //卡口、车牌号码
          String[] topLabelArray={"卡口","车牌号码"};
          String[] topContentArray={videoHK.getCrossingName(),videoHK.getPlateNo()};
          //详情显示数据属性
          String[] buttomLabelArray ={"车道","方向","车牌类型","过车时间","车速","车长","车牌颜色","车身颜色","车辆类型","车辆标志","取证照片"};
          // Each value sits at the same index as its label in buttomLabelArray.
          String[] buttomContentArray ={videoHK.getLaneName(),videoHK.getDirectionIndex(),videoHK.getPlateTypeName(),videoHK.getSpassTime(),
              videoHK.getVehicleSpeed(),videoHK.getVehicleLen(),videoHK.getPlateColorName(),videoHK.getVehicleColorName(),videoHK.getVehicleTypeName(),
              videoHK.getVehicleLogoName(),videoHK.getImagePath()};
          //详情列表界面
          Intent intent=new Intent();
          intent.setClass(VideoHKSearchListViewActivity.this, VideoHKSearchDetailActivity.class);
          Bundle bundle=new Bundle();
          bundle.putString("picture", videoHK.getImagePath());
          bundle.putString("passId", videoHK.getPassId());
          bundle.putSerializable("topLabelArray", topLabelArray);
          bundle.putSerializable("topContentArray", topContentArray);
          bundle.putSerializable("buttomLabelArray", buttomLabelArray);
          bundle.putSerializable("buttomContentArray", buttomContentArray);
          bundle.putSerializable("title", "行政车道出门监管");
          intent.putExtras(bundle);
          startActivityForResult(intent, 0);
        }
      }
    });
  }

  /**
   * 定义listView，添加加载按钮
   */
  public void initListView(){
    //加载更多视图
    moreView = getLayoutInflater().inflate(R.layout.custom_edi_listview_buttom_page, null);
    //更多按钮
    bt=(Button)moreView.findViewById(R.id.btn_more_data);
    //进度条
    progressBar=(ProgressBar)moreView.findViewById(R.id.btn_more_proress);
    //处理类
    handler=new Handler();
    //获取参数，参数解析
    getResultInfo();
  }

  //获取之前activity传递过来的信息
  public void getResultInfo(){
    Intent intent = getIntent();
    // The caller must put a Page under resultPage, because it is dereferenced at once; its rows
    // become the first rows shown.
    resultPage = (Page<OnesiteHkVideo>)intent.getSerializableExtra("resultPage");
    resultList = resultPage.getResult();
    truckNoText = intent.getStringExtra("truckNo");
    crossingNameText = intent.getStringExtra("crossingName");
    startTimeText = intent.getStringExtra("startTime");
    endTimeText = intent.getStringExtra("endTime");
    //本次加载条数
    if(resultList.size() <= resultPage.getPageSize()){
      haveAddedNum += resultList.size();
    }else{
      haveAddedNum += resultPage.getPageSize();
    }
    if(resultList.size()>0){//有数据
      item = new ArrayList<HashMap<String, Object>>();
      for(int i=0;i<resultList.size();i++){
        HashMap<String, Object> map = new HashMap<String, Object>();
        //添加数据
        map.put("mainInfoLeft", resultList.get(i).getPlateNo());
        map.put("mainInfoRight", resultList.get(i).getCrossingName());
        map.put("subInfo1", "【过车时间】");
        map.put("subInfo2", resultList.get(i).getSpassTime());
        item.add(map);
      }
      // The label shows the server's total count, not the number of rows loaded so far.
      ctnCountLabel.setText(Html.fromHtml("共查到<font color=\"#f0a20a\">"+resultPage.getTotalCount()+"</font>条数据"));
    }else{//无数据
      item = new ArrayList<HashMap<String, Object>>();
      ctnCountLabel.setText(getString(R.string.result_empty));
    }
    simpleAdapter = new SimpleAdapter(this, item, R.layout.custom_edi_listview,
        new String[] {"mainInfoLeft", "mainInfoRight","subInfo1","subInfo2"},
        new int[] {R.id.listView_mainInfo_left,R.id.listView_mainInfo_right,R.id.listView_subInfo_label,R.id.listView_subInfo_value});
    //添加加载按钮
    listView.addFooterView(moreView);
    //设置适配器
    listView.setAdapter(simpleAdapter);
    //判断是否加载全部
    if(haveAddedNum >= resultPage.getTotalCount()){
      bt.setVisibility(View.GONE);
    }
    bt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        progressBar.setVisibility(View.VISIBLE);//显示进度条
        bt.setVisibility(View.GONE);//隐藏按钮
        // Waits 500 ms on the UI thread, then runs the request on a new thread so the service call
        // does not block the UI thread.
        handler.postDelayed(new Runnable() {//延时加载
          public void run() {
            new Thread(){//子线程加载
              public void run() {
                getAddResultInfo();
              };
            }.start();
          }
        }, 500);
      }
    });
  }

  /**
   * 分页，获取更多列表信息
   */
  public void getAddResultInfo(){
    Page<OnesiteHkVideo> pageResult = null;
    int what = 0;
    String message;
    try {
      //查询接口方法，每次查询10条信息
      pageResult = new OneSiteService(app).getOnesiteHKVideoByPage(crossingNameText, "", "","", "", startTimeText, endTimeText, truckNoText, pageIndex, 10);
    } catch (Exception e) {
      getString(R.string.result_error);
      pageResult = null;
    }
    // An exception and an empty page both take the failure path below.
    if(pageResult != null && pageResult.getResult().size() != 0){//执行加载成功
      what = 1;
      // Written on this worker thread before the message is sent, so mHandler finds the new page
      // when it handles what 1.
      resultPage = pageResult;
      //本次加载条数
      if(resultPage.getResult().size() <= resultPage.getPageSize()){
        haveAddedNum += resultPage.getResult().size();
      }else{
        haveAddedNum += resultPage.getPageSize();
      }
      message = getString(R.string.result_success);
    }else{
      what = 0;
      message = "没有更多数据";
    }
    // Sends what 1 with the success text, or what 0 with the text that mHandler shows as a toast.
    mHandler.obtainMessage(what, message).sendToTarget();//产生一个消息的副本,通知message
  }
}
