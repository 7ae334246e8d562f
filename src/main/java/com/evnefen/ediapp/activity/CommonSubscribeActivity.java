/*
 * Collects a booking time range, builds one CloudstackWqo from the task objects in the intent and
 * sends it to the server. A click on the submit button runs initInfo and then asks for
 * confirmation; on confirm, a progress dialog is shown and submitInfo runs on a new thread.
 * submitInfo parses the JSON reply and posts a result code to handler. Handler then dismisses the
 * dialog on the UI thread and either toasts the message or opens the task center and finishes.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.AppmissionWqo;
import com.evnefen.ediapp.model.CloudstackWqo;
import com.evnefen.ediapp.model.NoWaterDdReadyWqo;
import com.evnefen.ediapp.service.TruckService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@ContentView(value = R.layout.activity_commonsubscribe)
public class CommonSubscribeActivity extends BaseActivity {

	@ViewInject(R.id.submitbegintime)
	private EditText beginText;
	@ViewInject(R.id.submitendtime)
	private EditText endText;
	@ViewInject(R.id.imageButtonsubmitbegin)
	private ImageButton imageButtonbegin;
	@ViewInject(R.id.imageButtonsubmitend)
	private ImageButton imageButtonend;
	@ViewInject(R.id.ediSubscribe_Btn)
	private Button button;
	private ProgressDialog progressDialog = null;
	private AppmissionWqo appmissionWqo = null;
	private NoWaterDdReadyWqo noWaterDdReadyWqo = null;
	/**
	 * Holds the one record that submitInfo sends; initInfo refills it on each click.
	 */
	private List<CloudstackWqo> list = new ArrayList<CloudstackWqo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayUseLogoEnabled(false);
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setTitle(getString(R.string.subscribeinfo));
	}

	/**
	 * Builds one CloudstackWqo from the intent objects and the entered times, and puts it in list in
	 * place of any earlier entry, so a repeat submission sends only the times entered now.
	 */
	public void initInfo() {

		// Times are taken as typed, with no format check here.
		String bookStartDate = beginText.getText().toString();
		String bookEndDate = endText.getText().toString();

		Intent intent = getIntent();
		appmissionWqo = (AppmissionWqo) intent
				.getSerializableExtra("appmissionWqo");
		noWaterDdReadyWqo = (NoWaterDdReadyWqo) intent
				.getSerializableExtra("noWaterDdReadyWqo");
		CloudstackWqo cloudstackWqo = new CloudstackWqo();
		// A fixed apply-from value is sent with every booking.
		cloudstackWqo.setApplyFrom("GX");
		// The booking number is "TMS" followed by the container id.
		cloudstackWqo.setBookNo("TMS" + noWaterDdReadyWqo.getContainerid());
		cloudstackWqo.setCtnNo(noWaterDdReadyWqo.getContainernum());
		// The size type is the size code and container type joined with no separator.
		String containertypeString = noWaterDdReadyWqo.getSizecode()
				+ noWaterDdReadyWqo.getContainertype();
		cloudstackWqo.setCtnSizeType(containertypeString);
		cloudstackWqo.setCtnStatus("");
		List<String> blNoList = new ArrayList<String>();
		blNoList.add(noWaterDdReadyWqo.getBlno());

		cloudstackWqo.setBlNo(blNoList);
		cloudstackWqo.setLineCode(noWaterDdReadyWqo.getContainerownercode());

		String shipnamevoyagesnumStrings = noWaterDdReadyWqo
				.getShipnamevoyagesnum();
		// shipnamevoyagesnum has the form "vessel/voyage"; without a voyage after a '/', the voyage
		// is empty.
		String[] shipvoyage = shipnamevoyagesnumStrings.split("/");

		String shipname = shipvoyage[0];
		cloudstackWqo.setVessel(shipname); // 船名为/前面的
		String voyageString = shipvoyage.length > 1 ? shipvoyage[1] : "";
		cloudstackWqo.setVoyage(voyageString); // 货柜的航次为/后面的
		cloudstackWqo.setPortId(noWaterDdReadyWqo.getInoutportcode());

		// Busstype "2" books against the carry stack code, and any other busstype against the
		// return point code.
		if ("2".equals(appmissionWqo.getBusstype())) {
			cloudstackWqo.setYard(noWaterDdReadyWqo.getCarrystackcode());
		} else {
			cloudstackWqo.setYard(noWaterDdReadyWqo.getReturncontainerpointcode());
		}

		cloudstackWqo.setTruckLicense(noWaterDdReadyWqo.getVehiclelic());
		cloudstackWqo.setBookStartDate(bookStartDate);
		cloudstackWqo.setBookEndDate(bookEndDate);
		cloudstackWqo.setRemark(noWaterDdReadyWqo.getRemark());

		list.clear();
		list.add(cloudstackWqo);
	}

	@OnClick(R.id.ediSubscribe_Btn)
	public void Onclick(View v) {
		// initInfo runs before the dialog, so the record holds the times as they are at this
		// click, and it is rebuilt on the next click.
		initInfo();
		// 创建对话框对象
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// 标题
		builder.setTitle("提示");
		// 提示内容
		builder.setMessage("确定提交预约吗?");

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
						// Shown before the thread starts, so handler has a dialog to dismiss.
						progressDialog = ProgressDialog.show(
								CommonSubscribeActivity.this, "",
								getString(R.string.loadings), true);
						new Thread(new Runnable() {
							@Override
							public void run() {
								submitInfo();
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

	/**
	 * Runs on the worker thread, so it only reports through handler. The reply must be JSON with
	 * "result" and "desc". A null reply makes the JSONObject constructor throw, which is caught,
	 * and the null is then reported as a connection failure (what 2).
	 */
	public void submitInfo() {

		TruckService ts = new TruckService(app);

		String result = ts.cloudstack(list, appmissionWqo.getBusstype());
		// A reply that can't be read, or has no "desc", is shown as this error text.
		String returnDescString = getString(R.string.result_error);
		String returnResultString = null;
		try {
			JSONObject jsonObject = new JSONObject(result);
			returnResultString = jsonObject.getString("result");
			returnDescString = jsonObject.getString("desc");
		} catch (Exception e) {
			e.printStackTrace();
		}
		int whatHandle;
		if (result == null) {
			whatHandle = 2;
			returnDescString = "连接服务器失败";
		} else {
			// A "result" equal to "1" is success (what 1, no text); any other value toasts desc or
			// the default error text (what 0).
			if ("1".equals(returnResultString)) {
				whatHandle = 1;
				returnDescString = null;
			} else {
				whatHandle = 0;
			}

		}
		handler.obtainMessage(whatHandle, returnDescString).sendToTarget();
	}

	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Every code dismisses the progress dialog first; code 1 also opens the task center
			// and finishes this screen.
			progressDialog.dismiss();
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(),
						Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Intent intent = new Intent();
				intent.setClass(CommonSubscribeActivity.this,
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

	private void exitActivity() {
		this.finish();
	}

	/**
	 * Scales each side separately, as in CommonJkDetailActivity, so the aspect ratio is not kept.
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
	 * Wraps the bitmap with this context's resources so screen density is applied.
	 */
	public static Drawable bitmapToDrawble(Bitmap mbitmap, Context context) {
		return new BitmapDrawable(context.getResources(), mbitmap);
	}
}
