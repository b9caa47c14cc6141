/*
 * Shows a project's page: whether the user has collected it, its first camera with live playback,
 * and a link to the details screen. initData2 sends two requests, which handleData tells apart by
 * requestCode: 1 returns the collect count and 2 picks the first camera. The play button requests
 * that camera's preview URL (3), and a valid address starts the player off the main thread; the
 * player reports back through onPlayerStatus. The collect button inserts a collect record (4).
 * playing records whether a stream is running, so onPause or onDestroy can stop it.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.VideoBean;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.net.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A project's page from the project list: live view of its first site camera, the project
 * details, and collecting the project (collect type 2).
 */
public class ProjectVideoActivity extends BaseBarActivity implements HikVideoPlayerCallback {
    @BindView(R.id.textureView)
    public TextureView textureView;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.result_hint_text)
    public TextView resultHintText;
    @BindView(R.id.tv_collect)
    public TextView collectTv;

    public String projectId;
    public String title;
    /**
     * Mirrors the collect label; once true, tapping collect only shows a toast and sends nothing.
     */
    public boolean collected;
    /**
     * First camera of the project, or null when there is none; the play button refuses to request
     * a URL while it is null.
     */
    public VideoBean camera;
    /**
     * Created in initData2 before any request, so startPlay and the status callback can rely on
     * it.
     */
    public HikVideoPlayer player;
    /**
     * True only after the player reports SUCCESS; set back to false wherever this class stops
     * playback.
     */
    public boolean playing;

    public static Intent createIntent(Context context, String projectId, String title) {
        Intent intent = new Intent(context, ProjectVideoActivity.class);
        intent.putExtra("proId", projectId);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_project_video;
    }

    @Override
    public String getTitle2() {
        return title;
    }

    @Override
    public void handleIntent(Intent intent) {
        projectId = intent.getStringExtra("proId");
        title = intent.getStringExtra("title");
    }

    @Override
    public void initData2() {
        player = HikVideoPlayerFactory.provideHikVideoPlayer();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("proId", projectId);
        config.subscribe2(config.getApiService().selectProjectIsCollect(params),
                new BaseObserver(getContext2(), this, 1), bindUntilEvent(ActivityEvent.DESTROY));
        HashMap<String, Object> cameraParams = new HashMap<>();
        cameraParams.put("proId", projectId);
        // Only page 1 is requested, and handleData uses only its first camera.
        cameraParams.put("currentPage", 1);
        config.subscribe2(config.getApiService().queryVideoList(cameraParams),
                new BaseObserver(getContext2(), this, 2), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @OnClick({R.id.playBtn, R.id.tv_details, R.id.tv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.playBtn:
                if (camera == null) {
                    showToast("暂无视频");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", camera.getId());
                config.subscribe2(config.getApiService().queryVideoDetail(params),
                        new BaseObserver(getContext2(), this, 3), bindUntilEvent(ActivityEvent.DESTROY));
                showProgress("");
                break;
            case R.id.tv_details:
                startActivity(ProjectDetailsActivity.newIntent(this, projectId));
                break;
            case R.id.tv_collect:
                if (collected) {
                    showToast("已收藏");
                    return;
                }
                HashMap<String, Object> collect = new HashMap<>();
                collect.put("userId", user.getId());
                collect.put("objectId", projectId);
                collect.put("type", 2);
                config.subscribe2(config.getApiService().insertUserCollect(collect),
                        new BaseObserver(getContext2(), this, 4), bindUntilEvent(ActivityEvent.DESTROY));
                break;
        }
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        switch (requestCode) {
            case 1:
                // A positive count marks the project as collected; null or 0 leaves it
                // uncollected.
                Integer count = (Integer) data.getData();
                setCollected(count != null && count > 0);
                break;
            case 2:
                List<VideoBean> cameras = ((PageBean<VideoBean>) data.getData()).getResult();
                // A null or empty result sets camera to null, so the play button then only shows a
                // toast.
                camera = cameras == null || cameras.isEmpty() ? null : cameras.get(0);
                resultHintText.setText(camera == null ? "暂无视频" : camera.getName());
                break;
            case 3:
                String url = ((VideoBean) data.getData()).getPreviewURL();
                // Only addresses containing rtsp are played; an http URL, for example, is rejected
                // with a toast.
                if (TextUtils.isEmpty(url) || !url.contains("rtsp")) {
                    showToast("非法播放地址");
                    return;
                }
                startPlay(url);
                break;
            case 4:
                showToast(data.getMsg());
                setCollected(true);
                break;
        }
    }

    public final void setCollected(boolean collected) {
        this.collected = collected;
        collectTv.setText(collected ? "已收藏" : "收藏");
    }

    public final void startPlay(final String url) {
        // Returns before the spinner is shown when the surface is not ready, so nothing starts and
        // no status is reported.
        if (!textureView.isAvailable()) return;
        progressBar.setVisibility(View.VISIBLE);
        resultHintText.setVisibility(View.GONE);
        // The surface is set before startRealPlay, which receives this activity as its status
        // callback.
        player.setSurfaceTexture(textureView.getSurfaceTexture());
        // startRealPlay runs on an I/O thread, and only its boolean result comes back to the main
        // thread. The subscription is dropped on DESTROY.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return player.startRealPlay(url, ProjectVideoActivity.this);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean started) {
                        // A false start becomes a FAILED status carrying the player's last error,
                        // so both kinds of failure are shown the same way.
                        if (!started) {
                            onPlayerStatus(Status.FAILED, player.getLastError());
                        }
                    }
                });
    }

    @Override
    public void onPlayerStatus(@NonNull final Status status, final int errorCode) {
        // The view updates are posted to the UI thread, because the player may call this method
        // from its own thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A stream that comes up after the screen is gone is stopped at once.
                if (isDestroyed()) {
                    if (status == Status.SUCCESS) player.stopPlay();
                    return;
                }
                progressBar.setVisibility(View.GONE);
                playing = status == Status.SUCCESS;
                if (!playing) {
                    resultHintText.setVisibility(View.VISIBLE);
                    // The error code is shown in hex; 255, for example, shows as ff.
                    resultHintText.setText(MessageFormat.format("预览失败，错误码：{0}", Integer.toHexString(errorCode)));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A stream that came up while the screen was paused is still playing here.
        if (playing) {
            playing = false;
            player.stopPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the stream when the screen leaves the foreground; resetting playing keeps
        // onDestroy from stopping it a second time.
        if (playing) {
            playing = false;
            player.stopPlay();
        }
    }
}
