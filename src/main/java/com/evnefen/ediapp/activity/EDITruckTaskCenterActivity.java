/*
 * Loads the truck missions for the app's channel id on a worker thread, turns each mission into a
 * row map and shows them in the list through a SimpleAdapter. Tapping a row fetches that
 * dispatch's detail record on another worker thread. Results reach the UI thread only through
 * mHandler (for the list) and detailHandler (for the detail). The shared fields flag and
 * resultData carry each outcome: flag becomes msg.what and resultData becomes msg.obj.
 * detailHandler turns the record into label/value arrays and opens CommonJkDetailActivity, and the
 * back key shuts down every activity registered with ExitApplication.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.base.util.MStringUtils;
import com.evnefen.ediapp.model.AppmissionWqo;
import com.evnefen.ediapp.model.EdiPushList;
import com.evnefen.ediapp.model.NoWaterDdReadyWqo;
import com.evnefen.ediapp.service.TruckService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_edi_common_listview)
public class EDITruckTaskCenterActivity extends BaseActivity {
    @ViewInject(R.id.commonlistview)
    private ListView listView;

    /**
     * Two separate blocking dialogs: progressDialog covers the list load and is dismissed by
     * mHandler, while detailProgressDialog covers one row's detail load and is dismissed by
     * detailHandler.
     */
    private ProgressDialog progressDialog = null;
    private ProgressDialog detailProgressDialog = null;

    private List<EdiPushList> resultList = null;
    private NoWaterDdReadyWqo result = null;
    /**
     * Row maps backing simpleAdapter, built in the same order as listAll so list position i
     * matches listAll.get(i).
     */
    private List<HashMap<String, Object>> item = null;
    private SimpleAdapter simpleAdapter;
    private String taskID = "";

    /**
     * Message payload handed to the handlers: a String for toasts, or a NoWaterDdReadyWqo on a
     * successful detail load.
     */
    private Object resultData = "";
    /**
     * Becomes msg.what: 1 means success and 0 means empty or failed; both worker paths write it
     * before sending.
     */
    private int flag = 0;
    private int index = 0;
    /**
     * Mission rows from the service; the item click handler indexes this list by the clicked
     * position.
     */
    private List<AppmissionWqo> listAll = null;
    private AppmissionWqo appmissionWqo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ContentView layout and the @ViewInject fields; it must run before
        // initListView and setOnItemClickListener, because listView is null until then.
        ViewUtils.inject(this);
        // Registers this activity so that ExitApplication.exit, called from onKeyDown, can finish
        // it.
        ExitApplication.getInstance().addActivity(this);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle(getString(R.string.title_activity_truck_task_center));
        keyboardHide();

        // 初始化ListView
        initListView();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //加载中对话框
                detailProgressDialog = ProgressDialog.show(EDITruckTaskCenterActivity.this, "",
                        getString(R.string.loadings), true);
                // appmissionWqo is kept in a field because detailHandler later puts this same row into
                // the detail bundle.
                appmissionWqo = listAll.get(position);
                final String dispatchId = appmissionWqo.getDispatchid();
                final String containerId = appmissionWqo.getContaierid();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reset first so that an empty list or an exception leaves what 0 and
                            // detailHandler shows a toast instead of casting.
                            flag = 0;
                            TruckService service = new TruckService(app);
                            List<NoWaterDdReadyWqo> noWaterDdReadyList = service
                                    .searchDispatchInfo(dispatchId, containerId);
                            if (noWaterDdReadyList != null && noWaterDdReadyList.size() > 0) {
                                flag = 1;
                                // Only the first dispatch record is used; an empty list is
                                // reported as an empty result.
                                resultData = noWaterDdReadyList.get(0);
                            } else {
                                resultData = getString(R.string.result_empty);
                            }
                        } catch (Exception e) {
                            resultData = getString(R.string.outofservice);
                        }
                        // what 1 carries the NoWaterDdReadyWqo, what 0 a String; detailHandler casts
                        // msg.obj on that basis, so the two must stay paired.
                        detailHandler.obtainMessage(flag, resultData).sendToTarget();
                    }
                }).start();
            }
        });
    }

    /**
     * Shows the loading dialog on the UI thread, then runs the network query off it; mHandler
     * dismisses the dialog whatever the outcome.
     */
    public void initListView() {
        progressDialog = ProgressDialog.show(this, "", getString(R.string.loadings),true);
        new Thread() {
            @Override
            public void run() {
                getResultInfo();
            }
        }.start();
    }

    /**
     * Runs on the worker thread and queries missions by app.getChannelId(). It fills one map per
     * mission using the four keys named in the adapter's from array, and always ends by posting to
     * mHandler, so the adapter is attached only on the UI thread.
     */
    public void getResultInfo() {
        Content content = new Content();
        TruckService truckService = new TruckService(app);
        try {
            listAll = truckService.searchMissionInfo(app.getChannelId());
            if (listAll != null && listAll.size() > 0) {
                item = new ArrayList<HashMap<String, Object>>();
                for (int i = 0; i < listAll.size(); i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // The left text is a fixed prefix plus the dispatch id, e.g. dispatch id 123
                    // gives "派车单编号 NO.123".
                    map.put("mainInfoLeft", "派车单编号 NO." + listAll.get(i).getDispatchid());// 集卡指令编号
                    map.put("mainInfoRight",
                            nextNodeBySuffertypeAndflag(listAll.get(i).getFlag(), listAll.get(i).getBusstype()));
                    map.put("subInfo1", "【" + content.taskMap.get(listAll.get(i).getStepid()) + "】");
                    map.put("subInfo2", "");
                    item.add(map);
                }
                // resultData is left untouched here because mHandler's case 1 ignores msg.obj.
                flag = 1;
            } else {
                flag = 0;
                resultData = getString(R.string.result_empty);
            }
            // Created even on the empty branch, but flag is then 0, so mHandler never attaches it.
            simpleAdapter = new SimpleAdapter(EDITruckTaskCenterActivity.this, item,
                    R.layout.custom_edi_listview, new String[]{"mainInfoLeft",
                    "mainInfoRight", "subInfo1", "subInfo2"}, new int[]{
                    R.id.listView_mainInfo_left, R.id.listView_mainInfo_right,
                    R.id.listView_subInfo_label, R.id.listView_subInfo_value});
        } catch (Exception e) {
            // Also reached when nextNodeBySuffertypeAndflag throws on a non-numeric flag or a null
            // busstype.
            resultData = getString(R.string.outofservice);
        }
        mHandler.obtainMessage(flag, resultData).sendToTarget();
    }

    /**
     * Parses flag as an integer, adds one and looks up the label for that next step. busstype "1"
     * uses disContainerMap and any other value uses packContainerMap. For example, flag "2" with
     * busstype "1" returns disContainerMap.get("3"). A non-numeric flag throws
     * NumberFormatException, which the caller catches.
     */
    public String nextNodeBySuffertypeAndflag(String flag, String busstype) {
        Content content = new Content();
        Integer nextFlag = Integer.valueOf(flag) + 1;
        if (busstype.equals("1"))
            return content.disContainerMap.get(String.valueOf(nextFlag));
        else
            return content.packContainerMap.get(String.valueOf(nextFlag));

    }

    /**
     * Created during field initialisation on the UI thread, so handleMessage runs there and may
     * touch views; it dismisses the list dialog before handling either outcome.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            switch (msg.what) {
                case 0:
                    // In case 0, msg.obj is always a String: the empty-result or out-of-service
                    // text.
                    Toast.makeText(getApplication(), msg.obj.toString(),
                            Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    // The adapter was built on the worker thread; it is bound to the ListView only
                    // here, on the UI thread.
                    listView.setAdapter(simpleAdapter);
                    simpleAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            detailProgressDialog.dismiss();
            switch (msg.what) {
                case 0:
                    Toast.makeText(getApplication(), msg.obj.toString(),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    // The cast is valid only because the worker thread pairs what 1 with the
                    // NoWaterDdReadyWqo it fetched.
                    NoWaterDdReadyWqo result = (NoWaterDdReadyWqo) msg.obj;
                    //区分状态
                    String msgContainerInfo = "";
                    String msgContainerInfoValue = "";
                    if ("0".equals(result.getPartedbusstypeid()) && "装箱".equals(result.getBussno()) && !"44".equals(result.getSteptypeid()) ) {
                        msgContainerInfo = "提箱堆场：";
                        msgContainerInfoValue = result.getCarrystack();
                    }
                    if ("0".equals(result.getPartedbusstypeid()) && "拆箱".equals(result.getBussno())) {
                        msgContainerInfo = "还箱地点：";
                        msgContainerInfoValue = result.getReturncontaineraddress();
                    }
                    if ("0".equals(result.getPartedbusstypeid()) && "装箱".equals(result.getBussno())&& "44".equals(result.getSteptypeid()) ) {
                        msgContainerInfo = "还箱地点：";
                        msgContainerInfoValue = result.getReturncontaineraddress();
                    }
                    // Top labels and contents are paired by index, four each, so adding a row
                    // means adding to both arrays at the same position.
                    String[] topLabelArray = {"业务类型", "箱号/尺寸", msgContainerInfo,
                            "要求到达时间"};
                    String[] topContentArray = {
                            result.getBusstypename(),
                            MStringUtils.nulltoEmpty(result.getContainernum())
                                    + "/" + result.getSizecode()
                                    + result.getContainertype(),
                            msgContainerInfoValue,
                            result.getRequirearrivetime() };
                    // There are 19 bottom labels matched index by index with the 19 entries of
                    // buttomContentArray below; keep both arrays in the same order.
                    String[] buttomLabelArray = {"货代", "船名/航次",
                            "提单号", "铅封号", "进港码头", "车牌", "驾驶员", "派车人",
                            "平均油耗里程（公里）", "空车里程（公里）", "重车里程（公里）", "额定油耗（升）",
                            "出车时间", "完成时间", "到厂时间", "离场时间", "回场时间",
                            "装拆箱详细地址", "备注" };
                    String[] buttomContentArray = {
                            result.getCname(),
                            MStringUtils.nulltoEmpty(result.getShipname()) + "/"
                                    + MStringUtils.nulltoEmpty(result.getVoyagesnum()),
                            result.getBlno(), result.getSealnum1(),
                            result.getInoutport(),
                            result.getVehiclelic(), result.getDrivername(),
                            result.getLoginname(), result.getAvgoilmileage(),
                            result.getLightmileage(),result.getHeavymileage(),
                            result.getFactoil(),
                            result.getCarrycontainertime(),
                            result.getReturncontainertime(),
                            result.getActualarrivetime(),
                            result.getLoadtime(),
                            result.getReturncontainertime(),result.getAddress(),result.getRemark() };

                    // Opens the detail screen with request code 0, passing the four display
                    // arrays, a title and both the mission row and the detail record.
                    Intent intent = new Intent();
                    intent.setClass(EDITruckTaskCenterActivity.this,
                            CommonJkDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("topLabelArray", topLabelArray);
                    bundle.putSerializable("topContentArray", topContentArray);
                    bundle.putSerializable("buttomLabelArray", buttomLabelArray);
                    bundle.putSerializable("buttomContentArray",
                            buttomContentArray);
                    bundle.putSerializable("title", "集卡派单详情");
                    // Taken from the field set at click time, so it is the row whose detail was
                    // just loaded.
                    bundle.putSerializable("appmissionWqo", appmissionWqo);
                    bundle.putSerializable("noWaterDdReadyWqo", result);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 0);
                    break;
            }
        }
    };

    /**
     * Only calls super, so returning from the detail screen does not reload the mission list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shuts down all registered activities through ExitApplication rather than
        // just this one, and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitApplication.getInstance().exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
