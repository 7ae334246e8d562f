/*
 * Downloads a picture for the given pass id on a worker thread and shows it in the dialog's image
 * view, and any touch closes the dialog. The worker appends passid to the fixed URL and posts
 * message 0 with the bitmap, or message 1 when the download returns null. The handler acts only on
 * message 0, so after a failed download the image view keeps its layout content.
 */
package com.evnefen.ediapp.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.evnefen.R;
import com.evnefen.base.util.BitmapUtils;

/**
 * 船的平面图片
 */
public class HKVideoPhotoDialog extends Dialog {

	/**
	 * passid is appended to the end of this query string without encoding.
	 */
	private String url ="http://photos.example/edionesite-web/getVesselPhoto.action?passId=";
	private ImageView imageView;
	private Context context;
	private String passid ="";
	
	/**
	 * This constructor leaves passid empty, so the request is sent with no pass id value.
	 */
	public HKVideoPhotoDialog(Context context) {
		super(context);
		this.context = context;
	}

	public HKVideoPhotoDialog(Context context, int theme, String passid) {
		super(context, theme);
		this.context = context;
		this.passid = passid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hkvideo_photo_show);

		imageView = (ImageView) findViewById(R.id.hk_video_photo_view);
		
		new Thread(){
			@Override
			public void run() {
				Bitmap bitmap = BitmapUtils.getHttpBitmap(url+passid);
				if(bitmap != null){
					mHandler.obtainMessage(0, bitmap).sendToTarget();
				}else{
					mHandler.obtainMessage(1, null).sendToTarget();
				}
			}
		}.start();
		
	}
	/**
	 * Created with the dialog on the UI thread, so setImageBitmap runs on the thread that owns the
	 * view.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				imageView.setImageBitmap((Bitmap)msg.obj);
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch, including one inside the image, closes the dialog, and the event is reported
		// as consumed.
		this.dismiss();
		System.gc();
        return true;
	}
}
