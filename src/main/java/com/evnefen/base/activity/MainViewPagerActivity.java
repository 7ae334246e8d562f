/*
 * Main screen with three swipeable pages. Each page is the window of a child activity that a
 * LocalActivityManager runs inside this one: MainActivity under tag "A", NewsActivity under "B"
 * and UserActivity under "D". A swipe or a tap on a bottom tab moves the pager and repaints the
 * tab bar: resetImg greys every tab, then the selected tab gets its highlighted icon, a blue label
 * and the screen title. Selecting a page, and each resume, calls loadCurActivity so the news or
 * user child can update. The manager needs dispatchCreate before the children start and
 * dispatchDestroy when this screen goes away.
 */
package com.evnefen.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.android.pushservice.PushManager;
import com.evnefen.R;
import com.evnefen.base.activity.EDIMainActivity.MainActivity;
import com.evnefen.ediapp.activity.NewsActivity;
import com.evnefen.ediapp.activity.UserActivity;

import java.util.ArrayList;
import java.util.List;

public class MainViewPagerActivity extends Activity implements View.OnClickListener {
    // 页面滚动显示
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private List<View> mViews = new ArrayList<View>();
    /**
     * Tags in page order; loadCurActivity looks a child up by mlistTag[position], so this order
     * must match the order in which initView adds the pages.
     */
    private String[] mlistTag=new String[]{"A","B","D"};

    // 选项卡相关控件
    private LinearLayout tabHome;
    private LinearLayout tabNews;
    private LinearLayout tabUsers;
    private LinearLayout tabPhone;
	private ImageButton tabHomeImg;
	private ImageButton tabNewsImg;
	private ImageButton tabUsersImg;
	private TextView tabHomeText;
	private TextView tabNewsText;
	private TextView tabUsersText;
    /**
     * 管理各个选项卡页面对应的子activity
     */
    LocalActivityManager manager = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        setTitle("海港EDI");
        getActionBar().setDisplayUseLogoEnabled(false);
		getActionBar().setDisplayShowHomeEnabled(false);
        // With single mode on, the manager keeps only the most recently started child resumed and
        // pauses the others.
        manager = new LocalActivityManager(this, true);
        // Must run before initView, which starts the child activities through this manager.
        manager.dispatchCreate(savedInstanceState);
        initView();
        initEvent();
        // 启动百度推送
        PushManager.startWork(getApplicationContext(),
                0, "YOUR_BAIDU_PUSH_API_KEY");
    }

    /**
     * 启动子activity并返回其窗口视图。
     * @param tag
     * @param intent
     */
    private View getView(String tag,Intent intent){
        // The child's decor view becomes one pager page while the activity itself stays owned by
        // the manager under the given tag.
        return manager.startActivity(tag, intent).getDecorView();
    }

    /**
     * 选项卡事件处理
     */
    private void initEvent() {
        tabHome.setOnClickListener(this);
        tabNews.setOnClickListener(this);
        tabUsers.setOnClickListener(this);

        //判断页面滑动是哪一个子页面
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("ResourceAsColor")
			@Override
            public void onPageSelected(int position) {
                int currentItem = mViewPager.getCurrentItem();
                loadCurActivity(position);
                // Each case clears all tabs with resetImg first, then highlights only the selected
                // page's tab and sets the matching title.
                switch (currentItem) {
                    case 0:
                        resetImg();
                        tabHomeImg.setBackgroundResource(R.drawable.edi_toolbar_home_click);
                        tabHomeText.setText(Html.fromHtml("<font color=\"#3174c3\">首 页</font>"));
                        setTitle("海港EDI");
                        break;
                    case 1:
                        resetImg();
                        tabNewsImg.setBackgroundResource(R.drawable.edi_toolbar_news_click);
                        tabNewsText.setText(Html.fromHtml("<font color=\"#3174c3\">新闻公告</font>"));
                        setTitle("新闻公告");
                        break;
                    case 2:
                        resetImg();
                        tabUsersImg.setBackgroundResource(R.drawable.edi_toolbar_user_click);
                        tabUsersText.setText(Html.fromHtml("<font color=\"#3174c3\">我的EDI</font>"));
                        setTitle("我的EDI");
                        break;
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


	private void initView() {

        // 页面滚动显示
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // 选项卡相关控件
        tabHome = (LinearLayout) findViewById(R.id.id_tab_home);
        tabNews = (LinearLayout) findViewById(R.id.id_tab_news);
        tabUsers = (LinearLayout) findViewById(R.id.id_tab_user);
        tabHomeImg = (ImageButton) findViewById(R.id.id_tab_home_img);
        tabNewsImg= (ImageButton) findViewById(R.id.id_tab_news_img);
        tabUsersImg= (ImageButton) findViewById(R.id.id_tab_user_img);
        tabHomeText= (TextView) findViewById(R.id.id_tab_home_text);
        tabNewsText= (TextView) findViewById(R.id.id_tab_news_text);
        tabUsersText= (TextView) findViewById(R.id.id_tab_user_text);

        //初始化PageViewData
        ArrayList<View> pagerList = new ArrayList<View>();
        // Pages are added in tag order, so page 0 is "A", page 1 is "B" and page 2 is "D".
        View childA = getView("A", new Intent(this, MainActivity.class));
        pagerList.add(childA);
        View childB = getView("B", new Intent(this, NewsActivity.class));
        pagerList.add(childB);
        View childD = getView("D", new Intent(this, UserActivity.class));
        pagerList.add(childD);
        // 视图切换，调用MyPagerAdapter，进行view切换。
        mViewPager.setAdapter(new MyPagerAdapter(pagerList));
        // itemNum, when present, must be a decimal page index: "2" opens the user page, while a
        // non-numeric value makes parseInt throw. A missing extra opens the home page.
        String index= getIntent().getStringExtra("itemNum");
        if(index==null)
        {
        	mViewPager.setCurrentItem(0);
        }
        else
        {
        	mViewPager.setCurrentItem(Integer.parseInt(index));
        }
    }
	
    // ViewPage展示页面切换适配器,根据页面的个数进行页面展示切换更换,与listView原理大体上一样
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * Holds all three page views for the adapter's whole life; views are added to and removed
         * from the pager, never recreated.
         */
        List<View> list = new ArrayList<View>();


        public MyPagerAdapter(ArrayList<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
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

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {}

        @Override
        public Parcelable saveState() {
            // Nothing is saved, and restoreState ignores its input, so the adapter keeps no page
            // state of its own across recreation.
            return null;
        }

        @Override
        public void startUpdate(View container) {}
    }


    @Override
    public void onClick(View v) {
        // 选项卡点击监听事件
        switch (v.getId()) {
            case R.id.id_tab_home:
                // Moving the pager fires onPageSelected only when the page actually changes, and
                // that callback repeats the highlight and calls loadCurActivity; tapping the tab
                // of the page already shown only repaints here.
                mViewPager.setCurrentItem(0);
                resetImg();
                tabHomeImg.setBackgroundResource(R.drawable.edi_toolbar_home_click);
                tabHomeText.setText(Html.fromHtml("<font color=\"#3174c3\">首 页</font>"));
                setTitle("海港EDI");
                break;
            case R.id.id_tab_news:
                mViewPager.setCurrentItem(1);
                resetImg();
                tabNewsImg.setBackgroundResource(R.drawable.edi_toolbar_news_click);
                tabNewsText.setText(Html.fromHtml("<font color=\"#3174c3\">新闻公告</font>"));
                setTitle("新闻公告");
                break;
            case R.id.id_tab_user:
                mViewPager.setCurrentItem(2);
                resetImg();
				tabUsersImg.setBackgroundResource(R.drawable.edi_toolbar_user_click);
                tabUsersText.setText(Html.fromHtml("<font color=\"#3174c3\">我的EDI</font>"));
				setTitle("我的EDI");
				break;
        }

    }

	@SuppressLint("ResourceAsColor")
	private void resetImg(){
		// Grey (#747474) icons and labels for all three tabs; callers then paint the selected tab
		// blue (#3174c3).
		tabHomeImg.setBackgroundResource(R.drawable.edi_toolbar_home);
		tabHomeText.setText(Html.fromHtml("<font color=\"#747474\">首 页</font>"));
		tabNewsImg.setBackgroundResource(R.drawable.edi_toolbar_news);
		tabNewsText.setText(Html.fromHtml("<font color=\"#747474\">新闻公告</font>"));
		tabUsersImg.setBackgroundResource(R.drawable.edi_toolbar_user);
		tabUsersText.setText(Html.fromHtml("<font color=\"#747474\">我的EDI</font>"));
	}
	// loadCurActivity：刷新当前选项卡对应的子activity
    private void loadCurActivity(int index) {
        // index must be 0 to 2 to stay inside mlistTag; getActivity returns null for a tag the
        // manager has not started.
        Activity currentActivity=manager.getActivity(mlistTag[index]);
    	switch (index) {
            case 1:
                // The home page (index 0) gets no call. NewsActivity.init(0) and
                // UserActivity.isLogin run each time their page is selected or this screen
                // resumes.
                if (currentActivity != null && currentActivity instanceof NewsActivity) {
                      ((NewsActivity) currentActivity).init(0);
                }
                break;

            case 2:
                if (currentActivity != null && currentActivity instanceof UserActivity) {
                    ((UserActivity) currentActivity).isLogin();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Cleared in onResume and by any message handled by exitHandler.
     */
    private boolean exitFlag = false;

	@Override
	protected void onResume() {
		exitFlag=false;
        // Updates the child in view when the user comes back from another screen, not only on a
        // page change.
        loadCurActivity(mViewPager.getCurrentItem());
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// the child activities started through the manager end with this screen
		manager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}
	
	/**
	 * 初始化右上角菜单
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The top-right item from this menu opens MainTopRightDialog in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.menu_main_top_right, menu);
		return true;
	}

	/**
	 * 右上角菜单响应事件：打开MainTopRightDialog
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_top_right) {
			Intent intent = new Intent();
			intent.setClass(MainViewPagerActivity.this, MainTopRightDialog.class);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen and then stops the whole process with System.exit, so neither
		// the child activities nor any screen below this one keeps running.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
			System.exit(0);
            return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	Handler exitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			exitFlag = false;
		}
	};

}
