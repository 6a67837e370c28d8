/*
 * Shows a full-screen pager of ad images passed in as an AdInfoBean, with one indicator dot per
 * image and a five-second skip countdown. onCreate reads the bean and starts the countdown, then
 * builds the pages, and only after that the dots, since initPoint sizes its array from viewList.
 * Either the end of the countdown or a tap on the skip text posts a message to mHandler, which
 * opens MainActivity and finishes. onDestroy cancels the timer and drops pending messages, so a
 * late message cannot start MainActivity after the screen is gone.
 */
package com.seltano.jlxr.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seltano.jlxr.R;
import com.seltano.jlxr.adapter.GuidePageAdapter;
import com.seltano.jlxr.bean.AdInfoBean;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.VerificationCountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends Activity implements ViewPager.OnPageChangeListener {

	// 引导图片资源
	private List<String> imageIdArray;
	// 引导页图片视图
	private ViewPager vp;
	private ImageView iv_point;
	// 引导页小圆点视图数组
	private ImageView ivPointArray[];
	// 跳转至首页
	private TextView tv_start;
	// 倒计时秒数
	private Integer time;
	// 倒计时
	private VerificationCountDownTimer timer;
	// 小圆点
	private ViewGroup vg;
	private List<View> viewList;
	/**
	 * Both message codes lead to goHome; the timer and the skip tap each send GO_WELCOME.
	 */
	private static final int GO_HOME = 1000;
	private static final int GO_WELCOME=1001;
	Intent intent;
	private AdInfoBean bean;
	private static final int DELAY=1000;
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

				case GO_HOME:
					// 跳至首页
					goHome();
					break;
				case GO_WELCOME:
					goHome();
					break;
			}
			super.handleMessage(msg);
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_welcome_guide);
		// The extra stored under "AdBean" supplies the image list that initViewPager reads
		// directly.
		bean = (AdInfoBean) getIntent().getSerializableExtra("AdBean");
		goTime();
		initViewPager();
		initPoint();
	}

	private void goTime() {
		tv_start = findViewById(R.id.tv_start);
		time=5;
		tv_start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mHandler.sendEmptyMessage(GO_WELCOME);
				// The timer is cancelled after the message is queued, so onFinish cannot post a
				// second message that would start MainActivity twice.
				timer.cancel();
			}
		});

		// Five seconds in total, ticking once a second; the label shows whole seconds left, so
		// 3200 ms remaining reads "跳过(3s)".
		timer=new VerificationCountDownTimer(time*1000,1000) {
			@Override
			public void onFinish() {
				super.onFinish();
				mHandler.sendEmptyMessage(GO_WELCOME);
			}

			@Override
			public void onTick(long millisUntilFinished) {
				super.onTick(millisUntilFinished);
				tv_start.setEnabled(true);
				tv_start.setText("跳过"+ "("+millisUntilFinished/1000+"s)");
			}
		};
		timer.timerStart(true);
	}

	/**
	 * Creates one dot per page, 20 by 20 pixels with a 15-pixel left margin; only the first dot
	 * starts with the selected drawable point2.
	 */
	private void initPoint() {
		vg = findViewById(R.id.guide_ll_point);
		ivPointArray = new ImageView[viewList.size()];
		
		for (int i = 0; i < viewList.size(); i++) {
			iv_point = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
			params.setMargins(15, 0, 0, 0);
			iv_point.setLayoutParams(params);
			iv_point.setPadding(50, 0, 50, 0);
			ivPointArray[i] = iv_point;
			if (i == 0) {
				// 引导页第一页默认为选中状态
				ivPointArray[i].setBackgroundResource(R.drawable.point2);
			} else {
				ivPointArray[i].setBackgroundResource(R.drawable.point1);
			}
			vg.addView(ivPointArray[i]);
		}
	}


	private void initViewPager(){
		vp =  findViewById(R.id.guide_vp);

		imageIdArray=new ArrayList<>();
		// One image URL per list entry, kept in order so page i shows entry i.
		for(AdInfoBean.ListBean bean1 : bean.getList()){
			imageIdArray.add(bean1.getImage());
		}

		viewList = new ArrayList<>();
		// 初始化要显示的view
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		for (int i = 0, len = imageIdArray.size(); i < len; i++) {

			ImageView view = new ImageView(this);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			view.setLayoutParams(mParams);
			GlideUtil.intoDefault(WelcomeGuideActivity.this,imageIdArray.get(i),view);
			viewList.add(view);

		}
		vp.setAdapter(new GuidePageAdapter(viewList));
		// Page changes are routed to onPageSelected below.
		vp.setOnPageChangeListener(this);
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	/**
	 * Marks the dot at the selected position and resets every other dot, then shows the skip text
	 * only on the last page. With three images, position 2 shows it and positions 0 and 1 hide it.
	 */
	@Override
	public void onPageSelected(int position) {

		int length = imageIdArray.size();

		for (int i = 0; i < length; i++) {
			ivPointArray[position].setBackgroundResource(R.drawable.point2);
			if (position != i) {
				ivPointArray[i].setBackgroundResource(R.drawable.point1);
			}
		}
		if (position == imageIdArray.size() - 1) {
			tv_start.setVisibility(View.VISIBLE);
		} else {
			tv_start.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void goHome() {
		// 跳转
		startActivity(new Intent(WelcomeGuideActivity.this, MainActivity.class));
		finish();
	}

}
