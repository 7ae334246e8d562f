/*
 * Shows a task's details as two read-only label/value lists built from intent extras, and lets the
 * user advance the task to its next step or open a booking screen. onCreate loads the extras
 * through initListView. It then uses the task's flag and busstype to show either the single step
 * button or the panel holding stepOne and the booking button. A step click either opens the
 * container submit screen or, after confirmation, runs submitNode on a new thread. submitNode
 * calls the server and posts a result code to handler, which on the UI thread dismisses the
 * progress dialog and either toasts a message or moves to the task center.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.AppmissionWqo;
import com.evnefen.ediapp.model.NoWaterDdReadyWqo;
import com.evnefen.ediapp.service.TruckService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(value = R.layout.activity_jk_common_detail)
public class CommonJkDetailActivity extends BaseActivity {

	@ViewInject(R.id.edi_common_jk_detail_top_listview)
	private ListView topListView;
	@ViewInject(R.id.edi_common_jk_detail_buttom_listview)
	private ListView buttomListView;
	private SimpleAdapter topListViewSimpleAdapter;
	private SimpleAdapter buttomListViewSimpleAdapter;
	/**
	 * Created when the user confirms a step and dismissed by handler; it must exist before
	 * submitNode posts its message.
	 */
	private ProgressDialog progressDialog = null;
	@ViewInject(R.id.stepButton)
	private Button stepButton;
	/**
	 * Rows for the two lists. They start empty and are replaced in getResultInfo when the intent
	 * carries labels.
	 */
	private List<HashMap<String, Object>> topRows = new ArrayList<HashMap<String, Object>>();
	private List<HashMap<String, Object>> bottomRows = new ArrayList<HashMap<String, Object>>();
	private AppmissionWqo appmissionWqo = null;
	private NoWaterDdReadyWqo noWaterDdReadyWqo = null;

	@ViewInject(R.id.stepOne)
	private Button stepOneButton;
	@ViewInject(R.id.layoutdetail)
	private LinearLayout linearLayout;
	@ViewInject(R.id.stepdetails)
	private Button subscribeButton;

	/**
	 * Button labels indexed by the task flag: busstype "1" uses disArray and any other busstype
	 * uses packArray. Each has four entries, so the flag must be 0 to 3.
	 */
	private String[] packArray = { "接受任务", "提箱完成请点击", "装箱完成请点击", "进港后请点击" };
	private String[] disArray = { "接受任务", "出港后请点击", "拆箱完成请点击", "还箱完成请点击" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayUseLogoEnabled(false);
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setTitle(getString(R.string.cusCtrlDetail));
		// initListView must run before the checks below, because it reads appmissionWqo from the
		// intent; it also replaces the title just set with the intent's title.
		keyboardHide();
		initListView();

		/*
		 * 1 circle 海车，flag==1，busstype==2(进港） 3 circle 陆海联运，flag==3，busstype==1
		 * （出港）
		 */
		if ((("1".equals(appmissionWqo.getFlag()) && "2"
				.equals(appmissionWqo.getBusstype())) || ("3".equals(appmissionWqo
				.getFlag()) && "1".equals(appmissionWqo.getBusstype())))) {
			// Flag "1" with busstype "2", or flag "3" with busstype "1", hides stepButton and
			// shows the panel with stepOne and the booking button.
			stepButton.setVisibility(View.GONE);
			linearLayout.setVisibility(View.VISIBLE);
			stepOneButton.setText(nextNodeBySuffertypeAndflag(appmissionWqo.getFlag(),
					appmissionWqo.getBusstype()));
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) buttomListView
					.getLayoutParams();
			// Anchors the bottom list above the panel so the list ends where the panel starts.
			layoutParams.addRule(RelativeLayout.ABOVE, linearLayout.getId());
			buttomListView.setLayoutParams(layoutParams);

			// A clould value of "1" gives the booking-details text, matching Onclick2, which then
			// opens CommonDisSubscribeActivity.
			if ("1".equals(appmissionWqo.getClould())) {
				subscribeButton.setText(getResources().getString(R.string.subscribedetail));
				
			} else {
				subscribeButton.setText(getResources().getString(R.string.subscribe));
			}
		} else {
			stepButton.setText(nextNodeBySuffertypeAndflag(appmissionWqo.getFlag(),
					appmissionWqo.getBusstype()));

		}

	}

	/**
	 * get detail data
	 */
	public void initListView() {
		getResultInfo();
	}

	/**
	 * Returns the label for the step after the current one; e.g. flag "1" with busstype "2" gives
	 * packArray[1]. A flag that is not a number makes Integer.valueOf throw NumberFormatException.
	 */
	public String nextNodeBySuffertypeAndflag(String flag, String busstype) {
		int flagIndex = Integer.valueOf(flag);
		String nextnodeStr = "";
		if (busstype.equals("1")) {
			nextnodeStr = disArray[flagIndex];
		} else {
			nextnodeStr = packArray[flagIndex];
		}
		return nextnodeStr;
	}

	/**
	 * Runs on the worker thread started by Onclick, so it only reports through handler and never
	 * touches views. It asks the server to move the container to flag + 1, e.g. flag "2" sends
	 * "3". A null reply means no connection (what 2), "success" means done (what 1, no text), and
	 * any other reply is toasted as it is (what 0).
	 */
	public void submitNode() {

		TruckService ts = new TruckService(app);
		int flag = Integer.valueOf(appmissionWqo.getFlag());
		String nextFlag = String.valueOf((flag + 1));
		String result = ts.nodechange(appmissionWqo.getBusstype(),
				appmissionWqo.getContaierid(), nextFlag, "");
		int whatHandle;
		if (result == null) {
			whatHandle = 2;
			result = "连接服务器失败";
		} else {
			if (result.equals("success")) {
				result = null;
				whatHandle = 1;
			} else
				whatHandle = 0;
		}
		handler.obtainMessage(whatHandle, result).sendToTarget();
	}

	/**
	 * Runs on the UI thread; every message code first dismisses the progress dialog created on
	 * confirmation.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			progressDialog.dismiss();
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(),
						Toast.LENGTH_SHORT).show();
				break;
			case 1:
				// On success opens the task center and finishes this screen.
				Intent intent = new Intent();
				intent.setClass(CommonJkDetailActivity.this,
						EDITruckTaskCenterActivity.class);
				startActivityForResult(intent, 0);
				exitActivity();
				break;
			case 2:
				Toast.makeText(getApplication(), msg.obj.toString(),
						Toast.LENGTH_SHORT).show();
				break;
			}

		};
	};

	public void exitActivity() {
		this.finish();
	}

	/**
	 * Hands both task objects to the booking screen under the keys that screen reads. Clould "1"
	 * picks CommonDisSubscribeActivity, and any other value picks CommonSubscribeActivity.
	 */
	@OnClick(R.id.stepdetails)
	public void Onclick2(View v) {

		Intent intenttwo = new Intent();
		Bundle bundletwo = new Bundle();

		bundletwo.putSerializable("appmissionWqo", appmissionWqo);
		bundletwo.putSerializable("noWaterDdReadyWqo", noWaterDdReadyWqo);
		intenttwo.putExtras(bundletwo);
		if ("1".equals(appmissionWqo.getClould()))
		{
			intenttwo.setClass(this, CommonDisSubscribeActivity.class);
			startActivityForResult(intenttwo, 0);
		}

		else {
			intenttwo.setClass(this, CommonSubscribeActivity.class);
			startActivityForResult(intenttwo, 0);

		}

	}

	/**
	 * Shared by stepButton and stepOne. Step ids "11", "12" or "14" with flag "1" open the
	 * container submit screen and make no server call here; every other case asks for confirmation
	 * and then calls submitNode.
	 */
	@OnClick({ R.id.stepButton, R.id.stepOne })
	public void Onclick(View v) {
		Intent intent = new Intent();
		String step = appmissionWqo.getStepid();
		if ((step.equals("11") || step.equals("12") || step.equals("14"))
				&& appmissionWqo.getFlag().equals("1")) {

			intent.setClass(this, EDITruckPackContainerSubmitAcitivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("appmissionWqo", appmissionWqo);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);

		} else {

			// 创建对话框对象
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// 标题
			builder.setTitle("提示");
			// 提示内容
			builder.setMessage("确定执行此操作吗?");

			// The dialog icon is the app icon scaled to 48 by 48 pixels.
			Bitmap image = zoomImage(
					BitmapFactory.decodeResource(getResources(),
							R.drawable.icon), 48, 48);
			builder.setIcon(bitmapToDrawble(image, this));

			// 设置确定的点击按钮
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog.dismiss();
							// The progress dialog is shown before the thread starts, so handler
							// has a dialog to dismiss when submitNode posts.
							progressDialog = ProgressDialog.show(
									CommonJkDetailActivity.this, "",
									getString(R.string.loadings), true);
							new Thread(new Runnable() {

								@Override
								public void run() {
									submitNode();
								}
							}).start();
						}
					});

			// 设置取消按钮
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

			// 显示对话框
			builder.create().show();
		}

	}

	/**
	 * Reads four parallel string arrays, the title and both task objects from the intent. Each
	 * label is paired with the content at the same index, so each content array needs at least as
	 * many entries as its labels. The label arrays must be present, since their length is read.
	 * Empty label arrays keep the lists empty.
	 */
	public void getResultInfo() {

		Intent fromIntent = getIntent();
		String[] topLabelArray = fromIntent.getStringArrayExtra("topLabelArray");
		String[] topContentArray = fromIntent
				.getStringArrayExtra("topContentArray");

		String[] buttomLabelArray = fromIntent
				.getStringArrayExtra("buttomLabelArray");
		String[] buttomContentArray = fromIntent
				.getStringArrayExtra("buttomContentArray");

		String title = (String) fromIntent.getSerializableExtra("title");
		appmissionWqo = (AppmissionWqo) fromIntent
				.getSerializableExtra("appmissionWqo");
		noWaterDdReadyWqo = (NoWaterDdReadyWqo) fromIntent
				.getSerializableExtra("noWaterDdReadyWqo");
		getActionBar().setTitle(title);
		HashMap<String, Object> map = null;
		if (topLabelArray.length > 0) {
			this.topRows = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < topLabelArray.length; i++) {
				map = new HashMap<String, Object>();
				map.put("topLabel", topLabelArray[i]);
				map.put("topValue", topContentArray[i]);
				topRows.add(map);
			}
		}

		if (buttomLabelArray.length > 0) {
			this.bottomRows = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < buttomLabelArray.length; i++) {
				map = new HashMap<String, Object>();
				map.put("buttomLabel", buttomLabelArray[i]);
				map.put("buttomValue", buttomContentArray[i]);
				bottomRows.add(map);
			}
		}

		// SimpleAdapter copies each map's two keys into the two text views of a row.
		topListViewSimpleAdapter = new SimpleAdapter(this, topRows,
				R.layout.custom_edi_detail_top_listview, new String[] { "topLabel",
						"topValue" }, new int[] {
						R.id.common_detail_listview_top_label,
						R.id.common_detail_listview_top_value });
		topListViewSimpleAdapter.notifyDataSetChanged();
		topListView.setAdapter(topListViewSimpleAdapter);
		// 不可编辑
		topListView.setEnabled(false);

		buttomListViewSimpleAdapter = new SimpleAdapter(this, bottomRows,
				R.layout.custom_edi_detail_buttom_listview, new String[] {
						"buttomLabel", "buttomValue" }, new int[] {
						R.id.common_detail_listview_buttom_label,
						R.id.common_detail_listview_buttom_value });
		buttomListViewSimpleAdapter.notifyDataSetChanged();
		buttomListView.setAdapter(buttomListViewSimpleAdapter);

	}

	/**
	 * Scales each side separately to the requested size, so the aspect ratio is not kept; e.g. a
	 * 96x72 bitmap gets factors 0.5 and about 0.667 and comes out 48x48, with filtering on.
	 */
	public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
			double newHeight) {
		float width = bgimage.getWidth();
		float height = bgimage.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidht = ((float) newWidth / width);
		float scaleHeight = ((float) newHeight / height);
		matrix.postScale(scaleWidht, scaleHeight);
		return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int)
		height, matrix, true);
	}

	/**
	 * Wraps the bitmap with the context's resources so the drawable uses the screen density.
	 */
	public static Drawable bitmapToDrawble(Bitmap mbitmap, Context context) {
		return new BitmapDrawable(context.getResources(), mbitmap);
	}
}
