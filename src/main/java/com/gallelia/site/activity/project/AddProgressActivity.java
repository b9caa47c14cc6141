/*
 * Collects a new progress plan, either top-level or a child node, as a list of BaseAddDataBean
 * rows that AddProgressAdapter shows in a RecyclerView. handleIntent reads the project, parent and
 * mode from the extras. initData2 attaches the adapter, and fillItems builds the rows for that
 * mode. pickTime opens a shared TimeDialog whose lower bound can come from an earlier time row.
 * submit turns the TEXT, SCHEDULE and TIME rows into request parameters and calls addProgress; on
 * success handleData posts AddUpdateType2.ADD on the EventBus and leaves the screen.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.dialog.TimeDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.MultiTypeAdapter;
import app.bus.AddUpdateType2;
import app.net.BaseObserver;
import app.project.ui.AddProgressAdapter;
import app.project.ui.AddProgressDateListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddProgressActivity extends BaseBarActivity {
	@BindView(R.id.recyclerView)
	public RecyclerView recyclerView;

	public MultiTypeAdapter adapter = null;
	public List<BaseAddDataBean> items = new ArrayList<>();

	/**
	 * Row type codes stored in each BaseAddDataBean; submit reads only TEXT, SCHEDULE and TIME
	 * rows, and the others are layout or display rows.
	 */
	public final int TYPE_SPACE = 0;
	public final int TYPE_ONE = 1;
	public final int TYPE_TEXT = 2;
	public final int TYPE_DATE_RANGE = 5;
	public final int TYPE_TIME = 3;
	public final int TYPE_TITLE = 4;
	public final int TYPE_SCHEDULE = 6;
	public LinearLayoutManager layoutManager = null;

	public int type;
	public String projectId;
	public String parentId;
	public String nodeName;
	public int progress;
	/**
	 * Built on the first pickTime call and reused for every later one.
	 */
	public TimeDialog timeDialog = null;

	/**
	 * Request map reused across submit attempts and cleared at the start of each one.
	 */
	public HashMap<String, Object> params = new HashMap<>();

	/**
	 * The same instance is added to items in both layouts, so changes made through this field show
	 * in the list.
	 */
	public BaseAddDataBean totalDuration;
	/**
	 * Index of the row the time dialog was last opened for.
	 */
	public int selectedPosition;

	/**
	 * Opens the time dialog for the row at pos, bounded by the row's own limitsTime or, when that
	 * is 0, by the time of the last TIME row with a lower timeGrade.
	 */
	public final void pickTime(int pos){
		selectedPosition = pos;
		BaseAddDataBean bean = items.get(pos);
		if(timeDialog==null){
			timeDialog = new TimeDialog(this, 0, new AddProgressDateListener(this));
		}
		long limitTime = bean.getLimitsTime();
		BaseAddDataBean limitBean = null;
		if(limitTime==0){
			// without an own limit, the last time field of a lower grade sets the lower bound
			for(BaseAddDataBean b:items){
				if(b.getType()==TYPE_TIME && b.getTimeGrade() < bean.getTimeGrade()){
					limitBean =  b;
					limitTime = b.getTime();
				}
			}
		}
		// If a lower-grade row exists but has no time yet, the dialog is not shown; e.g. opening a
		// grade 1 row while a grade 0 row still holds time 0 asks the user to pick that row first.
		if(limitTime==0 && limitBean!=null){
			showToast("请先选择" + limitBean.getKey());
			return ;
		}
		timeDialog.showWithLimit(bean.getTime(), bean.isMax(), limitTime);
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_add_progress;
	}

	@Override
	public void initData2() {
		adapter = new AddProgressAdapter(this, this, items);
		recyclerView.setAdapter(adapter);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		fillItems();
	}

	@Override
	public String getTitle2() {
		// Type 1 is the top-level plan, and every other value is treated as a child node.
		return type == 1 ? "新增施工进度计划" : "新增子节点进度计划";
	}

	/**
	 * Reads type and nodeName, so handleIntent must have run first; rows are appended to items,
	 * which starts empty.
	 */
	public final void fillItems(){
		totalDuration = new BaseAddDataBean(TYPE_DATE_RANGE, "总  工  期", "", "天");
		if(type==1){
			items.add(new BaseAddDataBean(TYPE_TEXT, true, "title", "项目进度名称"));
			items.add(new BaseAddDataBean(TYPE_SPACE));
			items.add(new BaseAddDataBean(TYPE_TIME, true, "planStartTime", "计划开始时间"));
			items.add(new BaseAddDataBean(TYPE_SPACE));
			items.add(new BaseAddDataBean(TYPE_TIME, true, "PlanEndTime", "计划竣工时间",false,0L,1));
			items.add(new BaseAddDataBean(TYPE_SPACE));
			items.add(totalDuration);
			items.add(new BaseAddDataBean(TYPE_SPACE));
			items.add(new BaseAddDataBean(TYPE_TITLE));
		}else{
			// In child mode the first row shows the parent node's name passed in the extras.
			items.add(new BaseAddDataBean(TYPE_DATE_RANGE, "节点名称", nodeName));
			items.add(new BaseAddDataBean(TYPE_SPACE));
			items.add(new BaseAddDataBean(TYPE_TEXT, true, "title", "项目进度名称"));
			items.add(new BaseAddDataBean(TYPE_SPACE));
			items.add(new BaseAddDataBean(TYPE_TIME, true, "planStartTime", "计划开始时间"));
			items.add(new BaseAddDataBean(TYPE_SPACE));
			items.add(new BaseAddDataBean(TYPE_TIME, true, "PlanEndTime", "计划竣工时间",false,0L,1));
			items.add(new BaseAddDataBean(TYPE_SPACE));
			items.add(totalDuration);
			items.add(new BaseAddDataBean(TYPE_SPACE));
			items.add(new BaseAddDataBean(TYPE_SCHEDULE, true, "schedule", "当前节点进度", 2, "%"));
			items.add(new BaseAddDataBean(TYPE_TITLE));
		}
		// The null check lets fillItems run even before initData2 has created the adapter.
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void handleIntent(Intent params) {
		Bundle bundle = params.getExtras();
		// Without extras every field keeps its default, and type 0 makes getTitle2 and fillItems
		// use child mode.
		if (bundle == null) {
			return;
		}
		this.projectId = bundle.getString("proId");
		this.parentId = bundle.getString("id");;
		this.type = bundle.getInt("type");
		this.nodeName = bundle.getString("name");
		this.progress = bundle.getInt("progress");
	}

	public void submit() {
		KeyboardUtils.hideSoftInput(this);
		params.clear();
		params.put("proId", this.projectId);
		params.put("userId", user.getId());
		// Only createChildIntent sets "id", so top-level plans send no parentId.
		if(!TextUtils.isEmpty(parentId)){
			params.put("parentId", this.parentId);
		}

		for(int i=0;i<items.size();i++){
			BaseAddDataBean b = items.get(i);
			// SPACE, TITLE and DATE_RANGE rows match no case and add nothing to params.
			switch (b.getType()){
				case TYPE_TEXT:
				case TYPE_SCHEDULE:
					if(b.isMust() && TextUtils.isEmpty(b.getEditString())){
						showToast("请填写" + b.getKey());
						return;
					}
					// The schedule row's text is parsed as an integer, and values above 100 stop
					// the submit; e.g. "120" is rejected and "100" is sent.
					if ("schedule".equals(b.getReqStr())) {
						int progress = Integer.valueOf(b.getEditString());
						if ((progress) > 100) {
							showToast("节点进度不能大于100!");
							return;
						}
					}
					params.put(b.getReqStr(), b.getEditString());
					break;
				case TYPE_TIME:
					if(b.isMust() && TextUtils.isEmpty(b.getValue())){
						showToast("请选择" + b.getKey());
						return;
					}
					params.put(b.getReqStr(), b.getValue());
					break;
			}
		}

		// The request is tied to the activity's DESTROY event, and the progress indicator shows
		// while it runs; a result comes back through handleData.
		config.subscribe2(config.getApiService().addProgress(params),
				new BaseObserver(this, this),
				bindUntilEvent(ActivityEvent.DESTROY));
		showProgress("");
	}

	@Override
	public void handleData(BaseBean bean, int id, Object result) {
		showToast("操作成功!");
		// Screens listening for AddUpdateType2 learn that a plan was added before this one closes.
		EventBus.getDefault().post(AddUpdateType2.ADD);
		onBackPressed();
	}

	/**
	 * Top-level entry point; no "id" or "name" extras are set, so parentId and nodeName stay null.
	 */
	public static Intent createIntent(Context context, String projectId, int type, int progress) {
		Intent intent = new Intent(context, AddProgressActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putInt("progress", progress);
		bundle.putString("proId", projectId);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Child entry point; no "progress" extra is set, so handleIntent reads 0 for it.
	 */
	public static Intent createChildIntent(Context context, String projectId, int type, String parentId, String nodeName) {
		Intent intent = new Intent(context, AddProgressActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("id", parentId);
		bundle.putInt("type", type);
		bundle.putString("proId", projectId);
		bundle.putString("name", nodeName);
		intent.putExtras(bundle);
		return intent;
	}

}
