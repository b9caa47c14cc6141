/*
 * Lists a project's videos in a three-column grid and plays a chosen stream on a TextureView.
 * requestVideoList and loadVideoDetail send requests whose replies come back to handleData, tagged
 * 1 for a list page and 2 for a video's detail. A detail reply stores its preview address, and
 * once checkPlayable accepts it, startPlay hands the current surface to the player. playState is
 * shared by the player, surface and lifecycle callbacks. startPlay sets it to LOADING; losing the
 * surface while it is SUCCESS stops the player and marks STOPPING; and a surface becoming
 * available in STOPPING starts playback again.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.VideoBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.project.ui.BuildVideoAdapter;
import app.project.ui.BuildVideoStatusConsumer;
import app.project.ui.PreviewStatusUpdater;
import app.project.ui.RealPlaySubscriber;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.bus.LoadStatus;
import app.util.DateFormatUtil;
import app.util.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own player, surface, refresh and load-more listener, so every callback reads and
 * writes the same fields below.
 */
public class BuildVideoActivity extends BaseBarActivity implements HikVideoPlayerCallback, TextureView.SurfaceTextureListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.fullscreenLayout)
    public RelativeLayout playerFullscreenLayout;
    @BindView(R.id.img2)
    public ImageView imgIV;
    @BindView(R.id.frameLayout)
    public RelativeLayout frameLayout;
    @BindView(R.id.empty_layout)
    public View emptyLayout;
    @BindView(R.id.nameTv)
    public TextView nameTv;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.textureView)
    public TextureView textureView;
    @BindView(R.id.start_player_layout)
    public RelativeLayout startPlayerLayout;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.result_hint_text)
    public TextView resultHintText;
    @BindView(R.id.refshview)
    public MyRefshView refshview;

    /**
     * Backing list shared with BuildVideoAdapter; handleData replaces it on page 1 and appends on
     * later pages, and loadVideoDetail indexes into it.
     */
    public List<VideoBean> videoList = new ArrayList<>();

    public String projectId;
    public HikVideoPlayer player;
    /**
     * Playback phase checked by the surface, lifecycle and detail-reply code; it starts IDLE, so
     * the first valid detail reply can start playback.
     */
    public LoadStatus playState = LoadStatus.IDLE;
    public BaseRecyclerAdapter adapter = null;
    /**
     * 1-based page sent with each list request; a value of 1 also makes handleData clear the list
     * first.
     */
    public int currentPage = 1;

    /**
     * Index into videoList of the video whose detail is requested; the play button always sets it
     * to 0.
     */
    public int selectedIndex;
    /**
     * Flipped by the fullscreen button and read by onConfigurationChanged to pick the player
     * height.
     */
    public boolean fullscreen = false;
    /**
     * Stream address from the latest detail reply; it stays empty until one arrives, and
     * checkPlayable rejects empty.
     */
    public String previewUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_build_video;
    }

    @Override
    public void handleIntent(Intent intent) {
        this.projectId = intent.getStringExtra("proId");
    }

    @Override
    public String getTitle2() {
        return "项目视频";
    }

    /**
     * The "proId" extra set here is what handleIntent reads back into projectId.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, BuildVideoActivity.class);
        intent.putExtra("proId", id);
        return intent;
    }

    @Override
    public void initData2() {
        shadowView.setVisibility(View.GONE);
        refshview.setOnRefreshListener(this);
        refshview.setOnLoadMoreListener(this);
        // Surface callbacks drive the stop and restart of playback; see onSurfaceTextureDestroyed
        // and onSurfaceTextureAvailable.
        textureView.setSurfaceTextureListener(this);
        // One player is created here and reused for every start and stop.
        player = HikVideoPlayerFactory.provideHikVideoPlayer();
        adapter = new BuildVideoAdapter(this, this, R.layout.listitem_buildvideo, videoList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * Type 1 is a list page from requestVideoList and type 2 a video detail from loadVideoDetail;
     * any other type is ignored.
     */
    @Override
    public void handleData(BaseBean data, int type, Object tag) {
        switch (type) {
            case 1:
                List<VideoBean> subList;

                PageBean pageBean = (PageBean) data.getData();

                subList = pageBean.getResult();

                // Page 1, such as after a pull-to-refresh, replaces the list; later pages append,
                // so pages of 9 and 4 videos leave 13 in the list.
                if (currentPage == 1) {
                    videoList.clear();
                }
                videoList.addAll(subList);
                if (videoList.size() > 0) {
                    // Only the first page sets the header name and thumbnail, taken from the
                    // list's first video.
                    if (currentPage == 1) {
                        VideoBean video = videoList.get(0);
                        nameTv.setText(video.getName());
                        ImageLoader.load(BuildVideoActivity.this, video.getImg(), imgIV, R.mipmap.ic_launcher);
                    }
                    emptyLayout.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                    nameTv.setVisibility(View.VISIBLE);
                } else {
                    // No videos at all: show the empty view and hide the player frame and the
                    // name.
                    emptyLayout.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.GONE);
                    nameTv.setVisibility(View.GONE);
                }
                refshview.setPageData(pageBean.getCurrentPage(), pageBean.getEndPage());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                VideoBean bean = (VideoBean) data.getData();
                previewUrl = bean.getPreviewURL();
                // While already playing, a detail reply only updates previewUrl; in other states a
                // valid address starts playback on the TextureView's surface.
                if (playState != LoadStatus.SUCCESS) {
                    if (checkPlayable()) {
                        startPlay(textureView.getSurfaceTexture());
                    }
                }
                break;
        }
    }


    @OnClick({R.id.fullscreenImageView, R.id.frameLayout, R.id.playBtn, R.id.subscribeTV})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.playBtn:
                // With no videos there is no id to request.
                if (videoList.size() <= 0)
                    return;
                selectedIndex = 0;
                showProgress("");
                loadVideoDetail(selectedIndex);
                break;
            case R.id.fullscreenImageView:
                // Entering fullscreen hides the bar, sets the window fullscreen flag and forces
                // landscape; leaving undoes each step and forces portrait.
                if (!fullscreen) {
                    fullscreen = true;
                    barLayout.setVisibility(View.GONE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    fullscreen = false;
                    barLayout.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.frameLayout:
                // Each tap on the player frame flips the overlay between shown and hidden.
                if (playerFullscreenLayout.getVisibility() == View.VISIBLE) {
                    playerFullscreenLayout.setVisibility(View.GONE);
                } else {
                    playerFullscreenLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.subscribeTV:
                // Dials a fixed number through DateFormatUtil.callPhone.
                String service = "13000000000";
                DateFormatUtil.callPhone(service);
                break;
        }

    }

    /**
     * When called, sizes the player frame for the current mode: the whole screen in fullscreen,
     * otherwise full width with the twohundredandseventy dimension as its height.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LinearLayout.LayoutParams frameLayoutParam;
        if (fullscreen) {
            frameLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            int height = (int) getResources().getDimension(R.dimen.twohundredandseventy);
            frameLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        frameLayout.setLayoutParams(frameLayoutParam);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 切到后台时停止播放
        if (textureView.isAvailable()) {
            // Reuses the surface-destroyed logic, so a playing stream is stopped and marked
            // STOPPING for onResume to restart.
            onSurfaceTextureDestroyed(textureView.getSurfaceTexture());
        }
    }

    @Override
    public void onDestroy() {
        // A stream that came up while the screen was paused is still playing here.
        resetPlayback();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 回到前台时恢复播放
        if (textureView.isAvailable()) {
            // Restarts only a stream that the pause stopped (state STOPPING); in other states the
            // call changes nothing.
            onSurfaceTextureAvailable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
        }
    }

    @Override
    public void onPlayerStatus(@NonNull Status playerStatus, int liveStatus) {
        // runOnUiThread runs the updater at once when already on the UI thread and otherwise
        // queues it there, so PreviewStatusUpdater always runs on the UI thread.
        runOnUiThread(new PreviewStatusUpdater(this, playerStatus, liveStatus));
    }

    //空实现
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only a stream stopped by a lost surface is restarted; IDLE, LOADING and SUCCESS are left
        // alone.
        if (playState == LoadStatus.STOPPING) {
            startPlay(textureView.getSurfaceTexture());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Marked STOPPING rather than IDLE, so the next available surface restarts the stream.
        if (playState == LoadStatus.SUCCESS) {
            playState = LoadStatus.STOPPING;
            player.stopPlay();
        }
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    //空实现
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Requests the detail of videoList[index] by its id, and the reply reaches handleData as type
     * 2; index must be within videoList.
     */
    public final void loadVideoDetail(int index) {
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("id", videoList.get(index).getId());
        // The subscription ends with the activity's DESTROY event.
        config.subscribe2(config.getApiService().queryVideoDetail(bodyMap),
                new BaseObserver(getContext2(), this, 2),
                bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 跳去直播。
     */
    public final void startPlay(SurfaceTexture surface) {
        // Shows the spinner, hides the hint and the start overlay, and gives the player the
        // surface. RealPlaySubscriber then runs on the io scheduler, the one nearest the source,
        // and its results go to BuildVideoStatusConsumer until DESTROY.
        playState = LoadStatus.LOADING;
        progressBar.setVisibility(View.VISIBLE);
        resultHintText.setVisibility(View.GONE);
        startPlayerLayout.setVisibility(View.GONE);
        player.setSurfaceTexture(surface);
        Observable.create(new RealPlaySubscriber(this))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BuildVideoStatusConsumer(this));
    }

    public final boolean checkPlayable() {
        if (TextUtils.isEmpty(previewUrl)) {
            showToast("无法播放该视频");
            return false;
        }
        if (!previewUrl.contains("rtsp")) {
            showToast("非法播放地址");
            return false;
        }
        return true;
    }

    /**
     * 停止播放。
     */
    public final void resetPlayback() {
        // Acts only while SUCCESS: sets IDLE, brings back the start overlay with an empty hint,
        // and stops the player. In LOADING or STOPPING it does nothing.
        if (playState == LoadStatus.SUCCESS) {
            playState = LoadStatus.IDLE;
            progressBar.setVisibility(View.GONE);
            resultHintText.setVisibility(View.VISIBLE);
            startPlayerLayout.setVisibility(View.VISIBLE);
            resultHintText.setText("");
            player.stopPlay();
        }
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page, which handleData appends because currentPage is no longer 1.
        currentPage++;
        requestVideoList();
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes handleData clear the list before adding the reply.
        currentPage = 1;
        requestVideoList();
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshview;
    }

    /**
     * Sends currentPage and projectId; the reply reaches handleData as type 1.
     */
    public final void requestVideoList() {
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("currentPage", currentPage);
        bodyMap.put("proId", projectId);
        config.subscribe2(config.getApiService().queryVideoList(bodyMap),
                new BaseObserver(getContext2(), this, 1),
                bindUntilEvent(ActivityEvent.DESTROY));
    }
}
