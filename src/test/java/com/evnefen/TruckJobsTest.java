/*
 * Drives the truck driver's screens under Robolectric the way a user would: each test reaches its
 * first screen through fromNewMain, then types into fields, taps buttons and confirms dialogs, and
 * checks toasts, list rows and the extras handed to detail screens. The helpers share one order of
 * use. tasks waits for the list adapter before any row is read. confirm accepts the latest
 * AlertDialog. toast waits for a message and then resets ShadowToast, so each later check only
 * sees newer toasts. picture renders the window into a bitmap and saves it, and the QR test also
 * decodes that bitmap.
 */
package com.evnefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evnefen.base.activity.NewMainActivity;
import com.evnefen.ediapp.activity.EDIBindOrUnbindActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The truck driver's jobs from the older main screen (NewMainActivity), which opens the
 * bind screen for an unbound device and the task center for a bound one, against the server
 * stand-in. In its data this device is bound to driver D001 张三, who has four tasks.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class TruckJobsTest extends AppJobTestSupport {

	/**
	 * Walks the bind screen's checks in turn: an unknown driver, an empty number, a driver who is
	 * already bound, and then a free driver. A rejected entry leaves the same screen open, so the
	 * one activity is reused throughout.
	 */
	@Test
	public void bindAndUnbindDriver() throws Exception {
		// another phone, whose push channel is bound to no driver
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "phone2");
		Activity bind = fromNewMain();
		// This toast comes from the main screen before it switches screens, so it is checked
		// directly; toast() resets ShadowToast after each match.
		assertTrue(ShadowToast.showedToast("司机未绑定，请先绑定"));
		toast("设备未绑定");
		type(bind, R.id.sjname, "李四");
		type(bind, R.id.sjnumber, "D009");
		bind.findViewById(R.id.bindbutton).performClick();
		toast("司机或工号名不存在");
		// Only the number is cleared, because the empty-field check fires while the name is still
		// filled.
		type(bind, R.id.sjnumber, "");
		bind.findViewById(R.id.bindbutton).performClick();
		toast("司机工号或名字不能为空");
		type(bind, R.id.sjname, "张三");
		type(bind, R.id.sjnumber, "D001");
		bind.findViewById(R.id.bindbutton).performClick();
		toast("司机已被绑定过");
		type(bind, R.id.sjname, "李四");
		type(bind, R.id.sjnumber, "D002");
		bind.findViewById(R.id.bindbutton).performClick();
		toast("绑定成功");
		// After a successful bind the screen switches to its unbound-to-bound state: the unbind
		// button appears and the number can no longer be edited.
		assertEquals(View.VISIBLE, bind.findViewById(R.id.unbindbutton).getVisibility());
		assertEquals(false, bind.findViewById(R.id.sjnumber).isEnabled());

		// the next start opens 李四's task center
		ListView tasks = tasks(fromNewMain());
		// The newly bound driver's list has one row, not the four of the device's first driver.
		assertEquals(1, tasks.getCount());
		assertEquals("派车单编号 NO.PC2605", row(tasks, 0).get("mainInfoLeft"));

		// The bind activity held from above is still used here after the task center was opened,
		// so its unbind button can still be tapped.
		bind.findViewById(R.id.unbindbutton).performClick();
		confirm("确定取消绑定吗?");
		toast("解绑成功");
		assertEquals(View.VISIBLE, bind.findViewById(R.id.bindbutton).getVisibility());
		// With the binding removed, the main screen routes back to the bind screen.
		assertTrue(fromNewMain() instanceof EDIBindOrUnbindActivity);
	}

	@Test
	public void taskCenter() throws Exception {
		// No ANDROID_ID is set here, so the device keeps its binding and the main screen opens the
		// task center.
		Activity center = fromNewMain();
		ListView tasks = tasks(center);
		assertEquals(4, tasks.getCount());
		// Each row is a map, and these keys hold the row's left title, right status and sub line;
		// row 3 is the last of the four.
		assertEquals("派车单编号 NO.PC2604", row(tasks, 3).get("mainInfoLeft"));
		assertEquals("还箱", row(tasks, 3).get("mainInfoRight"));
		assertEquals("【还空箱】", row(tasks, 3).get("subInfo1"));
		picture(center, "truck-task-center");

		// Only the Intent that started the detail screen is read, so these checks cover the data
		// handed over, not the views.
		Intent detail = open(center, 2).getIntent();
		assertEquals("提箱堆场：", detail.getStringArrayExtra("topLabelArray")[2]);
		assertArrayEquals(new String[] { "出口装箱", "TGHU8800003/20GP", "一号场站", "2026-01-06 10:00:00" },
				detail.getStringArrayExtra("topContentArray"));
		String[] bottom = detail.getStringArrayExtra("buttomContentArray");
		// Six chosen positions of the bottom array are joined with "|", so one assertion reports
		// all of them at once.
		assertEquals("COSCO ASIA/012E|SL1003|ZJB-12345|张三|调度员甲|冷藏",
				String.join("|", bottom[1], bottom[3], bottom[5], bottom[6], bottom[7], bottom[18]));
	}

	/**
	 * Tapping the step button on the first task moves it one stage on. After the confirmation the
	 * detail screen closes and a new task center shows the next stage in the row's status.
	 */
	@Test
	public void advanceTaskStep() throws Exception {
		Activity center = fromNewMain();
		assertEquals("接受任务", row(tasks(center), 0).get("mainInfoRight"));
		Activity detail = open(center, 0);
		assertEquals("接受任务", label(detail, R.id.stepButton));
		detail.findViewById(R.id.stepButton).performClick();
		confirm("确定执行此操作吗?");
		// A new task center instance is started, so the variable is replaced rather than reused.
		center = next();
		assertTrue(detail.isFinishing());
		assertEquals("提箱", row(tasks(center), 0).get("mainInfoRight"));
	}

	@Test
	public void submitPackedContainer() throws Exception {
		// Task 1 is at the stage whose button leads to the packing submission screen.
		Activity detail = open(fromNewMain(), 1);
		assertEquals("提箱完成请点击", label(detail, R.id.stepOne));
		detail.findViewById(R.id.stepOne).performClick();
		Activity submit = next();
		type(submit, R.id.containernoByjk, "TGHU8800002");
		submit.findViewById(R.id.submitpackButton).performClick();
		// A container number without a seal number is refused with a toast, and no confirmation
		// dialog appears.
		toast("箱号或铅封号不能为空");
		type(submit, R.id.sealnoByjk, "SL1002");
		submit.findViewById(R.id.submitpackButton).performClick();
		confirm("确定提箱完成吗?");
		Activity center = next();
		// After the submission task 1's status moves on, and its detail extras carry the typed
		// container and seal numbers; the size suffix is kept from the task's data.
		assertEquals("装箱", row(tasks(center), 1).get("mainInfoRight"));
		Intent updated = open(center, 1).getIntent();
		assertEquals("TGHU8800002/40HC", updated.getStringArrayExtra("topContentArray")[1]);
		assertEquals("SL1002", updated.getStringArrayExtra("buttomContentArray")[3]);
	}

	@Test
	public void bookYardSlot() throws Exception {
		// Task 2 has no booking yet, so its details button offers booking.
		Activity detail = open(fromNewMain(), 2);
		assertEquals("订阅", label(detail, R.id.stepdetails));
		detail.findViewById(R.id.stepdetails).performClick();
		Activity booking = next();
		type(booking, R.id.submitbegintime, "2026-01-07 08:00:00");
		booking.findViewById(R.id.ediSubscribe_Btn).performClick();
		// On this screen the confirmation comes first, and the missing end time is only reported
		// after it is accepted.
		confirm("确定提交预约吗?");
		toast("预约开始和结束时间不能为空");
		// the end time added on the same screen: only this entry is sent
		type(booking, R.id.submitendtime, "2026-01-07 10:00:00");
		booking.findViewById(R.id.ediSubscribe_Btn).performClick();
		confirm("确定提交预约吗?");
		Activity center = next();
		assertTrue(booking.isFinishing());
		// Once booked, the same button switches to its booked label.
		assertEquals("订阅详情", label(open(center, 2), R.id.stepdetails));
	}

	@Test
	public void bookingQrCodeAndCancel() throws Exception {
		// Task 3 is already booked, so its details button leads to the booking QR screen.
		Activity detail = open(fromNewMain(), 3);
		assertEquals("订阅详情", label(detail, R.id.stepdetails));
		detail.findViewById(R.id.stepdetails).performClick();
		Activity qr = next();
		assertEquals("2026-01-06 12:00 ~ 2026-01-06 14:00", label(qr, R.id.subtime));
		Bitmap screen = picture(qr, "truck-booking-qr");
		// getPixels fills a row-major array of width times height ARGB ints, which is the layout
		// RGBLuminanceSource takes.
		int[] pixels = new int[screen.getWidth() * screen.getHeight()];
		screen.getPixels(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
		// The code is read back from the drawn pixels, so the test checks what is on screen and
		// not just a value passed to a view. decode throws NotFoundException when no code is
		// found, which fails the test.
		assertEquals("TMS1004", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(screen.getWidth(), screen.getHeight(), pixels)))).getText());

		// Cancelling the booking returns task 3's button to its unbooked label.
		qr.findViewById(R.id.canceldissubscribe).performClick();
		confirm("确定取消预约吗?");
		Activity center = next();
		assertEquals("订阅", label(open(center, 3), R.id.stepdetails));
	}

	/**
	 * The screen NewMainActivity opens for this device. The launcher runs twice first: the first
	 * run stores the push channel, the next one reads it.
	 */
	private Activity fromNewMain() throws Exception {
		// An empty channel means the launcher has not run yet in this test, so later calls in the
		// same test skip the two launches. bindAndUnbindDriver changes ANDROID_ID before its first
		// call, so the stored channel belongs to that id.
		if (sysApp().getChannelId().isEmpty()) {
			launch();
			launch();
		}
		// Clears toasts from earlier steps so they cannot satisfy checks made after this start.
		ShadowToast.reset();
		start(new Intent(app, NewMainActivity.class));
		return next();
	}

	/** The task center's list, once loaded. */
	private static ListView tasks(Activity center) throws Exception {
		ListView list = center.findViewById(R.id.commonlistview);
		// The adapter is only set once the tasks have loaded; reading it earlier would give null.
		idleUntil(() -> list.getAdapter() != null);
		return list;
	}

	/**
	 * The cast fails with ClassCastException if the adapter's items are not maps.
	 */
	private static Map<?, ?> row(ListView list, int position) {
		return (Map<?, ?>) list.getAdapter().getItem(position);
	}

	/** Taps the task and gives its detail screen. */
	private Activity open(Activity center, int position) throws Exception {
		// The shadow fires the list's item-click listener for that position, as a tap would.
		shadowOf(tasks(center)).performItemClick(position);
		return next();
	}

	/**
	 * setText replaces the whole content, so an empty string clears the field. An id that is not
	 * an EditText throws ClassCastException.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * The id is looked up from the window's decor view, so any view in the screen's tree can be
	 * read.
	 */
	private static String label(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** Waits for the toast. */
	private static void toast(String text) throws Exception {
		// idleUntil keeps the looper running until the toast shows. The reset that follows stops
		// the same message from matching a later check.
		idleUntil(() -> ShadowToast.showedToast(text));
		ShadowToast.reset();
	}

	/**
	 * The message must match exactly before the positive button is clicked, and that click runs
	 * the dialog's accept action.
	 */
	private static void confirm(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Draws the screen and saves it as target/NAME.png. */
	private static Bitmap picture(Activity screen, String name) throws Exception {
		// Advancing the main looper by 100 ms lets pending layout and drawing work run before the
		// capture.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View decor = screen.getWindow().getDecorView();
		// The bitmap takes the decor's laid-out size, and createBitmap throws if either side is
		// zero, so the screen must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// directory does not exist.
		try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
			// PNG is lossless, so the quality argument of 100 is ignored for this format.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return bitmap;
	}
}
