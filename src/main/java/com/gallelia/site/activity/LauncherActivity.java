/*
 * Launch screen that either shows a three-page guide or, when a version preference is stored,
 * starts a one-second timer driven by LauncherTimerTask and LauncherHandler. For a logged-in user
 * without a company it also fetches join and apply counts, which handleData stores in UserSession
 * for enterApp to route on. enterApp stops the timer and finishes, so the launcher leaves the back
 * stack when it hands off.
 */
package com.gallelia.site.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.gallelia.site.R;
import com.gallelia.site.activity.company.ChooseGroupActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.JoinCompanyBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.callback.LauncherHandler;
import app.callback.LauncherTimerTask;
import app.callback.LauncherVersionClickListener;
import app.callback.base.BaseActivity;
import app.net.BaseObserver;
import app.session.UserSession;
import app.util.PreferenceUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class LauncherActivity extends BaseActivity implements View.OnClickListener {
	
	public ImageView logoView;
	public TextView enterView;
	
	public int[] guideImages = new int[]{R.mipmap.launcher_guide1,
			R.mipmap.launcher_guide2, R.mipmap.launcher_guide3};
	public ViewPager guidePager;
	
	/**
	 * Reset to 1 by initData before each timer start.
	 */
	public int tickCount = 1;
	public Handler mHandler;
	public Timer timer;
	public TimerTask timerTask;
	
	@Override
	public void initData2() {
		
		logoView = findViewById(R.id.logoView);
		enterView = findViewById(R.id.enterView);
		guidePager = findViewById(R.id.guidePager);

		enterView.setOnClickListener(this);
		logoView.setOnClickListener(this);
		
		initData();
		
		// The count query is sent only with a user id and no company id, the one case in which
		// enterApp reads the counts.
		if (!TextUtils.isEmpty(user.getId())
				&& TextUtils.isEmpty(user.getCompanyId())) {

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("userId", user.getId());
			config.subscribe2(config.getApiService().selectUserJoinCompany(map),
					new BaseObserver(this, this),
					bindUntilEvent(ActivityEvent.DESTROY));
		}
	}
	
	public void initData() {
		
		tickCount = 1;
		// Binds the push alias to the user id, with sequence 0, only when logged in.
		if(!TextUtils.isEmpty(user.getId()))
			JPushInterface.setAlias(getApplicationContext(), 0, user.getId());

		String version = PreferenceUtils.getString("version", "");
		// A non-empty stored version starts the timer; an empty one hides the logo and enter view
		// and shows the guide pager instead.
		if (!TextUtils.isEmpty(version)) {
			
			mHandler = new LauncherHandler(this);
			startTimer();
		} else {
			
			enterView.setVisibility(View.GONE);
			logoView.setVisibility(View.GONE);
			guidePager.setVisibility(View.VISIBLE);
			guidePager.setAdapter(new GuidePagerAdapter());
			guidePager.setCurrentItem(0);
		}
	}
	
	public class GuidePagerAdapter extends PagerAdapter{

		public LayoutInflater inflater;
		public GuidePagerAdapter(){
			inflater = LayoutInflater.from(LauncherActivity.this);
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}
		@Override
		public int getCount() {
			return guideImages.length;
		}
		

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View guideView = inflater.inflate(R.layout.layout_guide_view, container, false);
			ImageView guide = guideView.findViewById(R.id.logoView);
			TextView jumpTv = guideView.findViewById(R.id.skipTv);
			
			guide.setBackgroundDrawable(getResources().getDrawable(guideImages[position]));
			jumpTv.setEnabled(false);
			// Only the last page's skip text is enabled and given the click listener, so the guide
			// is left from its final page.
			if(position == guideImages.length - 1){
				jumpTv.setEnabled(true);
				jumpTv.setOnClickListener(new LauncherVersionClickListener(LauncherActivity.this));
			}
			
			// The pager matches each page to the returned view through isViewFromObject's equality
			// check.
			container.addView(guideView, 0);
			return guideView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {}
		/**
		 * Returning null here, with an empty restoreState, keeps no pager state across recreation.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}
	}
	
	/**
	 * Routes with a company id to MainActivity, as does a user who has joined a company
	 * (joinNum > 0). With pending applications (applyNum > 0) it goes to PropagandaActivity, and
	 * otherwise to ChooseGroupActivity. No user id goes to login.
	 */
	public final void enterApp(){
		
		if (TextUtils.isEmpty(user.getId())) {
			// 无登陆账号
			startActivity(new Intent(LauncherActivity.this,
					LoginActivity.class));
		} else {
			
			if (!TextUtils.isEmpty(user.getCompanyId())) {
				// 关联有班组
				startActivity(new Intent(LauncherActivity.this,
						MainActivity.class));
			} else {
				// 无班组
				if (UserSession.getInstance().getJoinNum() > 0) {
					startActivity(new Intent(LauncherActivity.this,
							MainActivity.class));
				} else if (UserSession.getInstance().getApplyNum() > 0) {
					startActivity(new Intent(LauncherActivity.this,
							PropagandaActivity.class));
				} else {
					// 其他
					startActivity(new Intent(LauncherActivity.this,
							ChooseGroupActivity.class));
				}
			}
		}
		// Stopping before finish keeps the timer task from firing again after the hand-off.
		stopTimer();
		finish();
	}
	
	
	
	public final void startTimer(){
		
		timer = new Timer();
		timerTask = new LauncherTimerTask(this);
		// First run at once, then every 1000 ms on the Timer's own thread rather than the main
		// thread.
		timer.schedule(timerTask, 0, 1000);
	}
	
	public final void stopTimer(){
		
		// The null checks and the reset to null let this run from both enterApp and onDestroy,
		// with a second call doing nothing.
		if(timer != null)
			timer.cancel();
		
		if(timerTask != null)
			timerTask.cancel();
		
		timer = null;
		timerTask = null;
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			case R.id.enterView:
				enterApp();
				break;
		}
	}
	
	@Override
	public void onDestroy() {
		
		stopTimer();
		super.onDestroy();
	}
	
	@Override
	public void handleData(BaseBean responseBean, int what, Object obj) {
		
		// The data is cast to JoinCompanyBean; selectUserJoinCompany is the only request made
		// through this activity's observer.
		JoinCompanyBean joinBean = (JoinCompanyBean) responseBean.getData();
		UserSession.getInstance().setApplyAndJoinNum(joinBean.getApplyNum(), joinBean.getJoinNum());
	}
	
	@Override
	public void handleIntent(Intent intent) {
		
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_activity_launcher;
	}
	
	@Override
	public boolean isImmersiveStatus() {
		return true;
	}
}
