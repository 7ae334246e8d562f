/*
 * Shows four news lists as pages of a ViewPager, each page being the decor view of an embedded
 * NewsListViewActivity started through a LocalActivityManager. The pages are started with "type"
 * extras "2", "1", "3" and "0" under ids "A" to "D". A tab click records the tab's index, calls
 * init to build or refresh that page's list, moves the pager and highlights the tab. The manager
 * receives dispatchCreate before any page is started and dispatchDestroy when this activity is
 * destroyed.
 */
package com.evnefen.ediapp.activity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evnefen.R;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends Activity implements View.OnClickListener {
	private ViewPager mViewPager;

	private LinearLayout tab1,tab2,tab3,tab4;
	
	private List<View> mViews = new ArrayList<View>();

	private PagerAdapter mPagerAdapter;
	
	/**
	 * Manager ids of the embedded pages in pager order, so init can look a page up by its index.
	 */
	private String[] mlistTag = {"A", "B", "C", "D"};

	// 初始化标志
	int[] firstInitFlag = { 0, 0, 0, 0 };
	
	/**
	 * Owns the embedded list activities, and getView and init both go through it.
	 */
	LocalActivityManager manager = null;

	// 从哪個页面切换到当前页面
	int selectLastIndex = 0;

	// 当前是哪个页面
	int selectThisIndex = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_main);
		setTitle("新闻公告");
		// The second argument puts the manager in single mode, so it keeps at most one embedded
		// activity resumed.
		manager = new LocalActivityManager(this, true);
		// Must run before initView starts the pages so that the manager can restore their saved
		// state.
		manager.dispatchCreate(savedInstanceState);

		initView();
		initEvent();
	}

	@Override
	protected void onDestroy() {
		// the embedded pages end with this screen
		manager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}
	
	/**
	 * Starts the embedded activity under the given id, or reuses the one already there, and uses
	 * its window's decor view as the page.
	 */
	private View getView(String id, Intent intent) {
		return manager.startActivity(id, intent).getDecorView();
	}

	private void initEvent() {
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		tab4.setOnClickListener(this);
	}

	private void initView() {
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		tab1 = (LinearLayout) findViewById(R.id.tzgg);
		tab2 = (LinearLayout) findViewById(R.id.xwzx);
		tab3 = (LinearLayout) findViewById(R.id.jjtz);
		tab4 = (LinearLayout) findViewById(R.id.tsxx);

		// Order matters: index 0 to 3 matches tab1 to tab4, the ids "A" to "D" and the flag slots
		// in firstInitFlag.
		ArrayList<View> views = new ArrayList<View>();
		
		Intent intent0 = new Intent(this, NewsListViewActivity.class);
		intent0.putExtra("type", "2");
		views.add(getView("A",intent0));
		
		Intent intent1 = new Intent(this, NewsListViewActivity.class);
		intent1.putExtra("type", "1");
		views.add(getView("B",intent1));
		
		Intent intent2 = new Intent(this, NewsListViewActivity.class);
		intent2.putExtra("type", "3");
		views.add(getView("C",intent2));
		
		Intent intent3 = new Intent(this, NewsListViewActivity.class);
		intent3.putExtra("type", "0");
		views.add(getView("D",intent3));
		
		mViewPager.setAdapter(new MyPagerAdapter(views));
		// Page 0 is shown and tab1 highlighted at start, but init is not called until a tab is
		// clicked.
		mViewPager.setCurrentItem(0);
		
		resetTabColors();
		tab1.setBackgroundColor(getResources().getColor(R.color.news_selected));
	}

	/**
	 * Each case sets selectThisIndex before calling init, because init compares it with the
	 * previous selectLastIndex to detect a repeated click.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tzgg:
			selectThisIndex = 0;
			init(0);
			mViewPager.setCurrentItem(0);
			resetTabColors();
			tab1.setBackgroundColor(getResources().getColor(R.color.news_selected));
			// init has already set selectLastIndex to the same index, so this assignment leaves
			// its value unchanged.
			selectLastIndex = selectThisIndex;
			break;
		case R.id.xwzx:
			selectThisIndex = 1;
			init(1);
			mViewPager.setCurrentItem(1);
			resetTabColors();
			tab2.setBackgroundColor(getResources().getColor(R.color.news_selected));
			selectLastIndex = selectThisIndex;
			break;
		case R.id.jjtz:
			selectThisIndex = 2;
			init(2);
			mViewPager.setCurrentItem(2);
			resetTabColors();
			tab3.setBackgroundColor(getResources().getColor(R.color.news_selected));
			selectLastIndex = selectThisIndex;
			break;
			
		case R.id.tsxx:
			selectThisIndex = 3;
			init(3);
			mViewPager.setCurrentItem(3);
			resetTabColors();
			tab4.setBackgroundColor(getResources().getColor(R.color.news_selected));
			selectLastIndex = selectThisIndex;
			break;
		}
	}
	
	/**
	 * Clears all four highlights so that the caller can then highlight only the chosen tab.
	 */
	private void resetTabColors() {
		tab4.setBackgroundColor(getResources().getColor(R.color.news_unselected));
		tab3.setBackgroundColor(getResources().getColor(R.color.news_unselected));
		tab2.setBackgroundColor(getResources().getColor(R.color.news_unselected));
		tab1.setBackgroundColor(getResources().getColor(R.color.news_unselected));
	}
	
	/**
	 * Serves the fixed, pre-built page views: each view is its own key, added to the pager when
	 * instantiated and removed when destroyed.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		List<View> list = new ArrayList<View>();

		public MyPagerAdapter(ArrayList<View> views) {
			list = views;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(list.get(position));
			return list.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(list.get(position));
		}

		/**
		 * No pager state is saved or restored; the pages live as long as the embedded activities.
		 */
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}
	
	/**
	 * Example with both indices starting at 0: the first tap on tab1 calls initListView(this, 0,
	 * true); a first tap on tab2 then passes (0, false); tapping tab2 again passes (1, true). Only
	 * tab clicks update these indices; swiping the pager does not.
	 */
	public void init(int pageIndex) {

		// Returns null for an id that was never started, and the instanceof test below then skips
		// the call.
		Activity curPage = manager.getActivity(mlistTag[pageIndex]);

		// 首次进入或重复点击当前页面时刷新列表
		if (curPage instanceof NewsListViewActivity
				&& (firstInitFlag[pageIndex] == 0 || (selectLastIndex == selectThisIndex))) {
			((NewsListViewActivity) curPage).initListView(this, firstInitFlag[pageIndex],
					(selectLastIndex == selectThisIndex));
			// Marks the page as built, so later visits refresh it only on a repeated click.
			firstInitFlag[pageIndex] = 1;
		}

		selectLastIndex = pageIndex;
	}
	
	/**
	 * The superclass still handles the key, for example Back finishing the activity, but the
	 * method always reports it as not consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		return false;

	}
	
}
