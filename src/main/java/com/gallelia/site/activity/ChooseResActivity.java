/*
 * Lets the user pick a resource type from a two-level dictionary and hands the chosen pair back
 * over EventBus. initData2 requests the first level with tag -1. handleData then fills the first
 * list, picks the entry matching the id passed in by createIntent, and shows that entry's
 * children; it fetches them through loadList, tagged with the entry's index, when they are not
 * cached yet. Fetched children are stored on their parent bean so later requests for it can reuse
 * them. OnRight posts a KeyListPair of the chosen entries and closes the screen.
 */
package com.gallelia.site.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.KeyListPair;
import app.callback.ChooseResAdapter;
import app.callback.ChooseResAdapter2;
import app.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseResActivity extends BaseBarActivity{
    public int resType = 0; //0含“全部”项   非0必须选择二级类型

    public BaseRecyclerAdapter firstAdapter = null;
    public BaseRecyclerAdapter secondAdapter = null;
    public List<KeyListBean> firstList = new ArrayList<>();
    public List<KeyListBean> secondList = new ArrayList<>();
    /**
     * Ids preselected by the caller and read in handleIntent; either may be null.
     */
    public String firstSelectedId;
    public String secondSelectedId;

    /**
     * Positions into firstList and secondList; secondIndex stays -1 until fillSecondList meets the
     * preselected second id, and -1 means no second-level choice.
     */
    public int firstIndex = 0;
    public int secondIndex = -1;

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    public MyRecyclerView recyclerView2;

    @OnClick(R.id.right_tv)
    public void OnRight(){
        // With resType 0 a missing second-level choice is allowed; any other type requires one.
        if(resType != 0 && secondIndex < 0){
            showToast("请选择二级类型");
            return;
        }
        // firstIndex is 0 by default, so nothing is posted while firstList is still empty.
        if(firstList.isEmpty()){
            return;
        }
        // With firstIndex 2 and secondIndex -1, the pair carries firstList[2] and null.
        EventBus.getDefault().post(new KeyListPair(firstList.get(firstIndex),secondIndex<0?null:secondList.get(secondIndex)));
        finish();
    }

    @Override
    public String getTitle2(){
        return "资源类型";
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_chooseres;
    }

    @Override
    public void initData2(){
        rightTv.setText("完成");

        firstAdapter = new ChooseResAdapter(this,this,R.layout.item_keylist,firstList);
        recyclerView.setAdapter(firstAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        secondAdapter = new ChooseResAdapter2(this,this,R.layout.item_keylist,secondList);
        recyclerView2.setAdapter(secondAdapter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String,Object> param = new HashMap<>();
        param.put("key","wjzyle");
        // Tag -1 marks this response as the first level in handleData, while loadList uses the
        // first-level index as its tag.
        config.subscribe2(config.getApiService().selectDictListByKey(param),new BaseObserver(getContext2(),this,-1),bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    /**
     * Returns the position in firstList whose id equals firstSelectedId, falling back to 0 when
     * the list is empty, no id was passed or nothing matches. Entries with an empty id, such as
     * the synthetic 全部 entry, are skipped, so with ids [none, a, b] and b selected it returns 2.
     */
    public final int findSelectedIndex(){
        if(firstList.size() == 0 || TextUtils.isEmpty(firstSelectedId)){
            return 0;
        }
        for(int i=0; i<firstList.size(); i++){
            KeyListBean tmpBean = firstList.get(i);
            if(!TextUtils.isEmpty(tmpBean.getId()) && tmpBean.getId().equals(firstSelectedId)){
                return i;
            }
        }
        return 0;
    }

    @Override
    public void handleData(BaseBean result,int tag,Object tag2){
        if(tag == -1){
            List<KeyListBean> list = (List<KeyListBean>) result.getData();
            firstList.clear();
            // For resType 0 a synthetic 全部 entry with one 全部 child goes first, and because it
            // already has a child its second level is never fetched.
            if(resType == 0){
                KeyListBean bean = new KeyListBean();
                bean.setName("全部");
                KeyListBean subbean = new KeyListBean();
                subbean.setName("全部");
                List<KeyListBean> sublist = new ArrayList<>();
                sublist.add(subbean);
                bean.setChildren(sublist);
                firstList.add(bean);
            }
            firstList.addAll(list);
            if(firstAdapter != null){
                firstAdapter.notifyDataSetChanged();
            }
            if(firstList.size() > 0){
                //加载选中项的二级类目
                firstIndex = findSelectedIndex();
                KeyListBean firstBean = firstList.get(firstIndex);
                // Missing or empty children mean a request; otherwise the cached children are
                // shown at once.
                if(firstBean.getChildren() == null || firstBean.getChildren().size() == 0){
                    loadList(firstIndex,firstBean.getKey());
                }else{
                    fillSecondList(firstBean.getChildren());
                }
            }
        }else{
            // Any other tag is the first-level index given to loadList; the children are cached on
            // that bean before they are displayed.
            KeyListBean bean = firstList.get(tag);
            List<KeyListBean> list = (List<KeyListBean>) result.getData();
            bean.setChildren(list);
            fillSecondList(list);
        }
    }

    /**
     * Requests the children of the first-level entry at index by its key; the response comes back
     * to handleData tagged with index.
     */
    public final void loadList(int index,String key){
        HashMap<String,Object> param = new HashMap<>();
        param.put("key", key);
        config.subscribe2(config.getApiService().selectDictListByKey(param),new BaseObserver(getContext2(),this,index),bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    /**
     * Replaces secondList with list and sets secondIndex to the position whose id equals
     * secondSelectedId; if several match, the last one wins.
     */
    public final void fillSecondList(List<KeyListBean> list){
        secondList.clear();
        for(int i=0; i<list.size(); i++){
            KeyListBean bean = list.get(i);
            secondList.add(bean);
            if(!TextUtils.isEmpty(secondSelectedId) && secondSelectedId.equals(bean.getId())){
                secondIndex = i; //找到已选项
            }
        }
        secondAdapter.notifyDataSetChanged();
    }

    /**
     * The extra names here must match those read in handleIntent.
     */
    public static Intent createIntent(Context context,int resType,String firstId,String secondId){
        Intent intent = new Intent(context, ChooseResActivity.class);
        intent.putExtra("type",resType);
        intent.putExtra("bean1Id",firstId);
        intent.putExtra("bean2Id",secondId);
        return intent;
    }

    @Override
    public void handleIntent(Intent intent){
        // Without the type extra, resType defaults to 0, the mode with the 全部 entry.
        resType = intent.getIntExtra("type",0);
        firstSelectedId = intent.getStringExtra("bean1Id");
        secondSelectedId = intent.getStringExtra("bean2Id");
    }
}
