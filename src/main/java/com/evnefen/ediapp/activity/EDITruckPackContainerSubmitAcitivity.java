/*
 * Lets a driver enter a container number and a seal number for a task, confirm in a dialog, and
 * submit them to the server as a node change. The click handler stores both texts in fields, shows
 * a progress dialog and starts a worker thread that builds a one-element JSON array and calls
 * submitNode. submitNode posts one result code to mHandler, which runs on the main thread,
 * dismisses the progress dialog and either shows a toast or returns to the task center. The task
 * object must arrive in the launching intent under "appmissionWqo", because submitNode reads its
 * flag, business type and container id.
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
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.ediapp.model.AppmissionWqo;
import com.evnefen.ediapp.service.TruckService;

import org.json.JSONObject;

public class EDITruckPackContainerSubmitAcitivity extends BaseActivity{
	
	//提交按钮对象
	private Button button;
	
	//箱号输入框
	private EditText ctnNo;
	
	//铅封号输入框
	private EditText sealNo;
	
	//箱号文本
	private String ctnNoText = "";
		
	//铅封号文本
	private String sealNoText = "";
	
	//进度条对象
	private ProgressDialog progressDialog;
	
	//传入的任务对象
	private AppmissionWqo appmissionWqo ;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editruck_pack_container_submit_acitivity);
		
		ctnNo = (EditText) findViewById(R.id.containernoByjk);
		sealNo = (EditText) findViewById(R.id.sealnoByjk);
		
		
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.submitjkcontainer));
		
		//接受intent传递
		Intent intent = getIntent();
		// Read once here and used by submitNode without a null check, so the launching activity
		// must supply this extra.
		appmissionWqo = (AppmissionWqo) intent.getSerializableExtra("appmissionWqo");
		button = (Button)findViewById(R.id.submitpackButton);
		
		
		//提交按钮处理方法
		button.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {	
						
						// The keyboard is hidden first so the toast or dialog that follows is not
						// covered by it.
						keyboardHideByButton();
						
						//获取箱号文本内容
						ctnNoText = ctnNo.getText().toString();
						
						//获取铅封号文本内容
						sealNoText = sealNo.getText().toString();
						
						//判断是否为空
						if (TextUtils.isEmpty(ctnNoText)||TextUtils.isEmpty(sealNoText)) {
							
							// Only zero-length text is rejected; a value made of spaces passes
							// TextUtils.isEmpty and is submitted as typed.
							Toast.makeText(getApplication(), "箱号或铅封号不能为空" , Toast.LENGTH_SHORT).show();
							
						}else{
								
								AlertDialog.Builder builder = new AlertDialog.Builder(EDITruckPackContainerSubmitAcitivity.this);
							    builder.setTitle("提示");
							    builder.setMessage("确定提箱完成吗?");
							    
							    Bitmap icon =BitmapFactory.decodeResource(getResources(), R.drawable.icon); 
							    // The launcher icon is scaled to 48 by 48 pixels and wrapped as a
							    // Drawable before it becomes the dialog icon.
							    Bitmap scaledIcon = zoomImage(icon,48,48);
							    Drawable iconDrawable = bitmapToDrawble(scaledIcon,EDITruckPackContainerSubmitAcitivity.this); 
							    
								builder.setIcon(iconDrawable);
							    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							        @Override
							            public void onClick(DialogInterface dialog, int which) {
							                dialog.dismiss();
							                // The progress dialog is assigned before the thread
							                // starts, because mHandler dismisses it when the
							                // worker's single result message arrives.
							                progressDialog = ProgressDialog.show(EDITruckPackContainerSubmitAcitivity.this, "", getString(R.string.loadings),true);
											new Thread(new Runnable() {
												
												@Override
												public void run() {
													// JSONObject.quote wraps each value in quotes and
													// escapes special characters, so inputs ABC1 and S9
													// give [{"containerno" : "ABC1","seal" : "S9"}].
													String containerInfo = "[{\"containerno\" : "+JSONObject.quote(ctnNoText)+",\"seal\" : "+JSONObject.quote(sealNoText)+"}]" ;
													// Runs on the worker thread so the server call in
													// submitNode does not block the UI.
													submitNode(containerInfo);
													
												}
											}).start();
							            }
							        });
							        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							            @Override
							            public void onClick(DialogInterface dialog, int which) {
								                dialog.dismiss();
							            }
							        });
							        AlertDialog alert = builder.create();
							        alert.show();
						}
					}
				});
	}
	
	//提交到服务器端
	public void submitNode(String custinfo){
		
		//定义对象
		TruckService truckService = new TruckService(app);
		
		// The new node value is the task's flag plus one, e.g. flag "3" sends "4"; a non-numeric
		// flag makes Integer.valueOf throw on the worker thread.
		int flag = Integer.valueOf(appmissionWqo.getFlag());
		
		//提交节点变更，节点值为当前flag加1
		String  reply = truckService.nodechange(appmissionWqo.getBusstype(),appmissionWqo.getContaierid(),String.valueOf(flag+1),custinfo);
		
		//定义返回类型
		int type = 0;
		//更新界面值
		String errorMessage = null;
		
	    //如果没有返回结果，视为连接失败
		if (reply == null) {
			
			// Codes match the switch in mHandler: 2 for no reply, 1 for success, 0 for any other
			// reply, whose text becomes the toast.
			type = 2;
			errorMessage = "连接服务器失败";
			
		}else {
			// Success needs the exact reply text "success"; any other text is treated as an error
			// message.
			if (reply.equals("success")) {
		
			    type = 1;
			    errorMessage = null;
			    
			}else{
				
				type = 0;
				errorMessage = reply;
			}
		}
		// Sends the code and message to the main-thread handler, since dialogs and views may only
		// be touched on that thread.
		mHandler.obtainMessage(type,errorMessage).sendToTarget();
		
	}
	
	//创建消息处理器对象
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			
			// Dismissed before the switch so every result code, including unknown ones, closes the
			// dialog.
			progressDialog.dismiss();
			
			//获得消息类型
			int type = msg.what;
			
			//根据消息类型判断行为
			switch (type) {
			
				//服务器返回错误信息
				case 0:
					//提箱未完成
					Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
					break;
					
				//提交成功
				case 1:
					
					Intent intent = new Intent();
					// With CLEAR_TOP, if the task center is already in the back stack, the
					// activities above it, this one included, are finished.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.setClass(EDITruckPackContainerSubmitAcitivity.this,EDITruckTaskCenterActivity.class);
					startActivityForResult(intent,0);
					break;
					
				//连接服务器失败
				case 2:
					//提箱未完成
					Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
					break;
					
				default:
					break;
			}
		};
	};
	
	//对图片进行缩放
    public Bitmap zoomImage(Bitmap bgImage, double newWidth,double newHeight) 
    {  
         // 获取这个图片的宽和高  
         float width = bgImage.getWidth();  
         float height = bgImage.getHeight();  
         // 创建操作图片用的matrix对象  
         Matrix matrix = new Matrix();  
         // 计算宽高缩放率  
         float scaleWidth = ((float) newWidth) / width;  
         // Each factor is target size over source size, e.g. a 96 by 96 icon scaled to 48 gives
         // 0.5 on both axes; unequal factors distort the aspect ratio.
         float scaleHeight = ((float) newHeight) / height;  
         // 缩放图片动作  
         matrix.postScale(scaleWidth, scaleHeight);  
         // The last argument turns on filtering so the scaled pixels are smoothed.
         Bitmap bitmap = Bitmap.createBitmap(bgImage, 0, 0, (int) width,  
                   (int) height, matrix, true);  
         return bitmap;  
    }
 
    //将bitmap转换成Drawable
    public Drawable bitmapToDrawble(Bitmap icon,Context context) 
    {  
        // Wrapping with the context's resources lets the drawable use that display's density.
        return new BitmapDrawable(context.getResources(),icon);  
    } 
	
	
}
