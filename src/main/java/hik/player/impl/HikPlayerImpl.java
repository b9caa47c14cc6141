/*
 * Combines a streaming client session (HPSClient) and a native decoder port (Player) into one
 * video player. It supports live view, time-ranged playback with seeking, snapshots, local
 * recording and two-way voice talk. A start call opens a session whose data comes back through
 * handleStreamData: a new header opens and starts a decoder port on the SurfaceTexture, later data
 * blocks are fed into that port, and an end marker reports FINISH once. State is kept in handles
 * that use -1 for "none" (streamHandle, playerPort, recordHandle, talkSessionId), and operations
 * check these before touching native resources; failures are stored in lastError. The playback
 * start, stop and seek methods lock the instance, while voice talk uses its own lock, so the two
 * can run side by side.
 */
package hik.player.impl;

import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.hikvision.open.hikvideoplayer.HikFormatConversion;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;

import sdk.video.audio.AudioConfig;
import hik.player.audio.AudioEngine;

import hik.common.isms.hpsclient.AbsTime;
import hik.common.isms.hpsclient.AudioParam;
import hik.common.isms.hpsclient.HPSClient;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.MediaPlayer.PlayM4.Player;

public final class HikPlayerImpl implements HikVideoPlayer {
    private static final String HIK_PLAYER_TAG = "HikVideoPlayer"; //TAG.
    /**
     * Size of the decoder's input buffer pool passed to openStream: 5 * 1024 * 1024 = 5,242,880
     * bytes.
     */
    private static final int INPUT_BUFF_POOL_SIZE = 5 * 1024 * 1024; //播放数据输入缓冲池大小
    /**
     * Global switch shared by all instances; every Log call in this class sits behind it, so with
     * it false nothing is logged.
     */
    public static boolean DEBUG; //是否输出日志
    /**
     * A zero-length array used only as a monitor. Voice-talk setup and teardown lock on it, so
     * they exclude each other without waiting on the instance lock held by the synchronized
     * playback methods.
     */
    public final byte[] sessionLock = new byte[0]; //会话并发锁
    /**
     * Saved by a successful startPlayback and set to an empty string by stopPlay. seekAbsPlayback
     * reopens playback against this address, so a seek before any startPlayback uses whatever
     * value is here.
     */
    public String playbackUrl; //前端录像回放URL地址；专用于SeekAbsPlayback()播放操作中，其它忽略。
    /**
     * End of the playback range, saved together with playbackUrl so a seek keeps the same end;
     * null after stopPlay.
     */
    public AbsTime playbackEndTime; //前端录像回放结束时间；专用于SeekAbsPlayback()播放操作中，其它忽略
    public AudioEngine audioEngine; //语音对讲的AudioEngine 句柄
    /**
     * -1 means no stream session. It is volatile so a handle written by one thread is seen by
     * readers on other threads without taking the instance lock.
     */
    public volatile int streamHandle = -1; //当前播放的StreamHandle 句柄,源头：HPSClient.getIns().createSession()的返回值
    public volatile int talkSessionId = -1; //语音对讲的Session ID 句柄
    /**
     * -1 means no decoder port. It is set only after startPlayerWithHeader has fully started a new
     * port, and is reset by releasePlayerPort.
     */
    public volatile int playerPort = -1; //当前播放的playerPort 句柄,源头：Player.getInstance().getPort()的返回值
    /**
     * Handle of the format-conversion writer used for local recording; -1 when no writer is open.
     */
    public volatile int recordHandle = -1; //本地录制的Session句柄 recordHandle
    public SurfaceTexture surfaceTexture = null; //视频渲染目标SurfaceTexture
    /**
     * Holds the most recent failure code from whichever library failed, or -1 when a session could
     * not be created. Successful calls do not clear it.
     */
    public volatile int lastError = -1; //错误码
    /**
     * Makes the end-of-stream notice fire at most once until stopPlay resets it.
     */
    public boolean playFinished = false; //播放已经结束标记
    /**
     * Changed from outside through setRecording; stopPlay checks it so a running recording is
     * stopped before the port goes away.
     */
    public boolean recording = false; //录像状态标记
    /**
     * Created on first use and reused by each getOSDTime call, as is osdTime below.
     */
    public Calendar osdCalendar = null; //操作OSD时间戳
    public Player.MPSystemTime osdTime = null; //操作OSD时间戳
    /**
     * Header of the stream that is now playing. It is used to drop repeated headers and is passed
     * to the recorder as the file header.
     */
    public byte[] headerData = null; //视音频数据流头信息数据

    /**
     * Leaves surfaceTexture null, so setSurfaceTexture must be called before the first header
     * arrives; otherwise playEx is given null.
     */
    public HikPlayerImpl() {
    }

    /**
     * 使用指定的SurfaceTexture创建播放器
     *
     * @param surfaceTexture
     */
    public HikPlayerImpl(SurfaceTexture surfaceTexture) {
        // Throws NullPointerException at once rather than failing later inside the decoder.
        HikPlayerImpl.requireNonNull(surfaceTexture, "SurfaceTexture is null");
        this.surfaceTexture = surfaceTexture;
    }

    /**
     * 是否拍照
     *
     * @param picFilePath 照片文件存储路径
     */
    @Override
    public boolean capturePicture(@NonNull String picFilePath) {
        // A snapshot needs a started decoder port. The frame is grabbed as JPEG bytes by
        // captureJpegData and then written by PictureFileWriter, and each failing step returns
        // false.
        if (-1 == playerPort) {
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current PlayerPort is -1, capture invalid!");
            }
            return false;
        }
        if (TextUtils.isEmpty(picFilePath)) {
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Player captureBitmap failed, path is empty!");
            }
            return false;
        }
        JpegData jpegData = captureJpegData();
        if (null == jpegData) {
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Player captureBitmap getJPEGData failed !");
            }
            return false;
        }
        if (!PictureFileWriter.writeFrame(picFilePath, jpegData)) {
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Player createPictureFile failed !");
            }
            return false;
        }
        if (DEBUG) {
            Log.d(HIK_PLAYER_TAG, "Player capturePicture success ! bitmapPath = " + picFilePath);
        }
        return true;
    }

    /**
     * 打开/关闭声音
     *
     * @param isOpen 是否打开
     */
    @Override
    public boolean enableSound(boolean isOpen) {
        // Reads the volatile port once, so the check and the native calls below all use the same
        // value even if another thread releases the port in between.
        int playPort = playerPort;
        if (-1 == playPort) {
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Current PlayerPort is -1, openAudio invalid!");
            }
            return false;
        }
        if (isOpen) {
            if (!Player.getInstance().playSound(playPort)) {
                lastError = Player.getInstance().getLastError(playPort);
                if (DEBUG) {
                    Log.e(HIK_PLAYER_TAG, "playSound failed! Port=" + playPort + "，ErrorCode = " + lastError);
                }
                return false;
            }
        } else {
            // stopSound takes no port, unlike playSound, but the error code is still read from the
            // current port.
            if (!Player.getInstance().stopSound()) {
                lastError = Player.getInstance().getLastError(playPort);
                if (DEBUG) {
                    Log.e(HIK_PLAYER_TAG, "stopSound failed! Port=" + playPort + "，ErrorCode = " + lastError);
                }
                return false;
            }
        }
        if (DEBUG) {
            Log.i(HIK_PLAYER_TAG, "enableSound success! playerPort=" + playPort);
        }
        return true;
    }

    /**
     * 获取错误信息。
     *
     * @return 错误码
     */
    @Override
    public int getLastError() {
        return lastError;
    }

    /**
     * 提供该场景下的版本号
     *
     * @return 播放器版本号
     */
    @Override
    public String getVersion() {
        return "1.1.0";
    }

    /**
     * 获取OSD时间戳
     *
     * @return OSD时间（毫秒），失败返回-1
     */
    @Override
    public long getOSDTime() {
        // Returns the decoder's current on-screen time as epoch milliseconds in the device's
        // default time zone, or -1 when there is no port or no valid time.
        int playPort = playerPort;
        if (-1 == playPort) {
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current PlayerPort is -1, getOSDTime invalid!");
            }
            return -1L;
        }
        if (null == osdTime) {
            osdTime = new Player.MPSystemTime();
        }
        // Zeroes the reused struct first so that a year left over from an earlier query cannot
        // pass the zero-year check below.
        osdTime.year = 0;
        osdTime.month = 0;
        osdTime.day = 0;
        osdTime.hour = 0;
        osdTime.min = 0;
        osdTime.sec = 0;
        if (!Player.getInstance().getSystemTime(playPort, osdTime)) {
            lastError = Player.getInstance().getLastError(playPort);
            return -1L;
        }
        int year = osdTime.year;
        int month = osdTime.month;
        int day = osdTime.day;
        int hour = osdTime.hour;
        int minitue = osdTime.min;
        int second = osdTime.sec;
        // A year of 0 means the decoder filled in no time, so it counts as a failure even though
        // the call returned true.
        if (0 == year) { //0值异常
            lastError = Player.getInstance().getLastError(playPort);
            return -1L;
        }
        if (null == osdCalendar) {
            osdCalendar = new GregorianCalendar();
        }
        // Calendar months start at zero while the decoder's start at one, so a decoder month of 3
        // becomes Calendar index 2.
        osdCalendar.set(year, month - 1, day, hour, minitue, second);//注意：此处月份需要-1
        return osdCalendar.getTimeInMillis();
    }

    /**
     * 暂停播放
     */
    @Override
    public boolean pause() {
        // Pauses the network session first, then the decoder (flag 1). A failure in either call is
        // stored in lastError and logged, but once both handles exist the method returns true.
        int playPort = playerPort;
        if (-1 == streamHandle || -1 == playPort) {
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current StreamHandle or PlayerPort is -1, pause invalid!");
            }
            return false;
        }
        if (!HPSClient.getIns().pause(streamHandle)) {
            lastError = HPSClient.getIns().getLastError(streamHandle);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "pause failed! StreamHandle=" + streamHandle + ",playerPort=" + playPort + "pause() ErrorCode=" + Integer.toHexString(lastError));
            }
        }
        if (!Player.getInstance().pause(playPort, 1)) {
            lastError = Player.getInstance().getLastError(playPort);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "pause failed! StreamHandle=" + streamHandle + ",playerPort=" + playPort + "pause() ErrorCode=" + lastError);
            }
        }
        if (DEBUG) {
            Log.i(HIK_PLAYER_TAG, "Player pausing play! StreamHandle=" + streamHandle + "----playerPort=" + playPort);
        }
        return true;
    }

    /**
     * 恢复播放
     */
    @Override
    public boolean resume() {
        int playPort = playerPort;
        if (-1 == streamHandle || -1 == playPort) {
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current StreamHandle or PlayerPort is -1, resume invalid!");
            }
            return false;
        }
        // Same order as pause: the network session first, then the decoder with flag 0 to unpause.
        // As in pause, failures are only recorded and the result is true.
        if (!HPSClient.getIns().resume(streamHandle)) {
            lastError = HPSClient.getIns().getLastError(streamHandle);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Player resume failed! StreamHandle=" + streamHandle + ",playerPort=" + playPort + "resume() ErrorCode=" + Integer.toHexString(lastError));
            }
        }
        if (!Player.getInstance().pause(playPort, 0)) {
            lastError = Player.getInstance().getLastError(playPort);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Player resume failed! StreamHandle=" + streamHandle + ",playerPort=" + playPort + "resume() ErrorCode=" + lastError);
            }
        }
        if (DEBUG) {
            Log.i(HIK_PLAYER_TAG, "Player resume play! StreamHandle=" + streamHandle + "----playerPort=" + playPort);
        }
        return true;
    }

    /**
     * 定位回播
     *
     * @param seekTime 定位时间(AbsTime)
     * @param callback 回调接口,用以监听播放各种状态
     */
    @Override
    public synchronized boolean seekAbsPlayback(@NonNull AbsTime seekTime, @NonNull HikVideoPlayerCallback callback) {
        // Keeps the current decoder port and replaces only the stream session. The old session is
        // released and the port's source buffer flushed so that data from before the seek is not
        // rendered; then a new session replays playbackUrl from seekTime to playbackEndTime.
        HikPlayerImpl.requireNonNull(seekTime, "seekTime is null");
        int playPort = playerPort;
        if (-1 == playPort) {
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current StreamHandle or PlayerPort is -1, seekAbsPlayback invalid!");
            }
            return false;
        }
        /**
         * 0. 清空播放缓存
         */
        releaseStreamSession();
        Player.getInstance().resetSourceBuffer(playPort);
        /**
         *1. 创建播放句柄
         */
        streamHandle = HPSClient.getIns().createSession();
        if (-1 == streamHandle) {
            lastError = -1;
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "startPlayback failed! createSession() ErrorCode=" + lastError);
            }
            return false;
        }
        /**
         *2.按照时间开启回放，附加参数为null
         */
        if (!startPlaybackStream(streamHandle, playbackUrl, seekTime, playbackEndTime, 1, callback)) {
            lastError = HPSClient.getIns().getLastError(streamHandle);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "startPlayback failed! StreamHandle=" + streamHandle + ",playbackByTime() ErrorCode=" + Integer.toHexString(lastError));
            }
            // The failed session is destroyed here and the handle reset, so no half-open session
            // is left behind.
            HPSClient.getIns().destroySession(streamHandle);
            streamHandle = -1;
            return false;
        }
        /**
         *3. 设置显示回调
         */
        setDisplayCallback(playPort, callback);
        if (DEBUG) {
            Log.i(HIK_PLAYER_TAG, "seekAbsPlayback success! StreamHandle=" + streamHandle + ", PlayerPort=" + playPort);
        }
        return true;
    }

    /**
     * 设置SurfaceTexture
     *
     * @param surfaceTexture
     */
    @Override
    public void setSurfaceTexture(@NonNull SurfaceTexture surfaceTexture) {
        // Only stores the texture; a port that is already playing keeps its old target until
        // setVideoWindow is called.
        HikPlayerImpl.requireNonNull(surfaceTexture, "SurfaceTexture is null");
        this.surfaceTexture = surfaceTexture;
    }

    /**
     * 更新视频渲染目标SurfaceTexture
     *
     * @param st
     */
    @Override
    public boolean setVideoWindow(@Nullable SurfaceTexture st) {
        // Redirects a running port's output; st may be null and is passed to the decoder
        // unchanged.
        int playPort = playerPort;
        if (playPort == -1) {
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current PlayerPort is -1, setVideoWindow invalid!");
            }
            return false;
        }
        if (!Player.getInstance().setVideoWindowEx(playPort, 0, st)) {
            lastError = Player.getInstance().getLastError(playPort);
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "setVideoWindow failed! playerPort=" + playPort + "setVideoWindow() ErrorCode=" + lastError);
            }
            return false;
        }
        return true;
    }

    /**
     * 通过Url播放一段录像.
     *
     * @param playbackRtspUrl 录像回放地址
     * @param start           开始时间。
     * @param end             结束时间。
     * @param callback        回调接口。
     */
    @Override
    public synchronized boolean startPlayback(@NonNull String playbackRtspUrl, @NonNull AbsTime start, @NonNull AbsTime end, @NonNull HikVideoPlayerCallback callback) {
        // Both checks throw NullPointerException, including for an empty URL; end is not checked
        // here.
        requireNonEmpty(playbackRtspUrl, "startPlayback failed!  playbackUrl is null");
        HikPlayerImpl.requireNonNull(start, "startPlayback failed!  start time is null");
        // stopPlay also frees the decoder port and clears headerData, so the new session's header
        // is not taken for a duplicate of the old one.
        if (-1 != streamHandle) {//如果当前句柄已被使用，则销毁原有句柄资源: 1. 会话  2. Player播放窗口资源
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current StreamHandle :" + streamHandle + "--->Stop this StreamHandle that is playbacking........................");
            }
            stopPlay();
        }
        /**
         *1. 创建播放句柄
         */
        streamHandle = HPSClient.getIns().createSession();
        if (-1 == streamHandle) {
            lastError = -1;
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "startPlayback failed! createSession() ErrorCode=" + lastError);
            }
            return false;
        }
        /**
         *2.按照时间开启回放，附加参数为null
         */
        if (!startPlaybackStream(streamHandle, playbackRtspUrl, start, end, 1, callback)) {
            lastError = HPSClient.getIns().getLastError(streamHandle);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "startPlayback failed! StreamHandle=" + streamHandle + ",playbackByTime() ErrorCode=" + Integer.toHexString(lastError));
            }
            HPSClient.getIns().destroySession(streamHandle);
            streamHandle = -1;
            return false;
        }
        /**
         * 3.保存回放地址与结束时间，供seekAbsPlayback()使用
         */
        playbackUrl = playbackRtspUrl;
        playbackEndTime = end;
        if (DEBUG) {
            Log.i(HIK_PLAYER_TAG, "startPlayback success! StreamHandle=" + streamHandle);
        }
        return true;
    }

    /**
     * @param realRtspUrl 在线视频流资源
     * @param callback    回调接口,用以监听播放各种状态
     * @return 是否开启成功
     */
    @Override
    public synchronized boolean startRealPlay(@NonNull String realRtspUrl, @NonNull HikVideoPlayerCallback callback) {
        requireNonEmpty(realRtspUrl, "startRealPlay failed! liveRtspUrl is null");
        // Replaces any running session the same way startPlayback does, so the new session starts
        // with no port and no saved header.
        if (streamHandle != -1) {//如果当前句柄已被使用，则销毁原有句柄资源: 1.会话  2. Player播放窗口资源
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current StreamHandle :" + streamHandle + "--->Release this StreamHandle that is previewing........................");
            }
            stopPlay();
        }
        streamHandle = HPSClient.getIns().createSession();
        if (streamHandle == -1) {
            lastError = -1;
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "startRealPlay failed! createSession() ErrorCode=" + lastError);
            }
            return false;
        }

        // 2.开启预览(附加参数为null)
        if (!startRealStream(streamHandle, realRtspUrl, 0, callback)) {
            lastError = HPSClient.getIns().getLastError(streamHandle);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "startRealPlay failed! StreamHandle=" + streamHandle + ",startRealPlay() ErrorCode=" + Integer.toHexString(lastError));
            }
            HPSClient.getIns().destroySession(streamHandle);
            streamHandle = -1;
            return false;
        }
        if (DEBUG) {
            Log.i(HIK_PLAYER_TAG, "startRealPlay success! StreamHandle=" + streamHandle);
        }
        return true;
    }

    /**
     * 本地录像
     * 前提：正在播放状态下开启本地录像
     *
     * @param mediaFilePath 录像文件存储地址（全路径）
     */
    @Override
    public boolean startRecord(@NonNull String mediaFilePath) {
        // Records the stream that is playing. headerData is set together with playerPort, so a
        // valid port means a header is available for the writer. The writer is started first, then
        // the decoder's pre-record flag and callback are set to feed it.
        int playPort = playerPort;
        if (playPort == -1) {
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current PlayerPort is -1, startRecord invalid!");
            }
            return false;
        }
        if (TextUtils.isEmpty(mediaFilePath)) {
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Player startRecord failed, mediaFilePath is empty!");
            }
            return false;
        }
        /**创建格式转换句柄*/
        recordHandle = HikFormatConversion.getInstance().createHandle();
        if (recordHandle == -1) {
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "FormatConversion createHandle failed");
            }
            return false;
        }
        /**设置开启新句柄并传入参数*/
        if (!HikFormatConversion.getInstance().start(recordHandle, headerData, mediaFilePath)) {
            HikFormatConversion.getInstance().destroyHandle(recordHandle);
            recordHandle = -1;
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "FormatConversion start failed");
            }
            return false;
        }
        /**开启录制*/
        if (!Player.getInstance().setPreRecordFlag(playPort, true)) {
            lastError = Player.getInstance().getLastError(playPort);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Player setPreRecordFlag failed! mErrorCode is " + lastError);
            }
            //释放本地录像资源
            HikFormatConversion.getInstance().stop(recordHandle);
            HikFormatConversion.getInstance().destroyHandle(recordHandle);
            recordHandle = -1;
            return false;
        }
        /**设置数据回调*/
        if (!Player.getInstance().setPreRecordCallBack(playPort, new PreRecordCallback(this))) {
            lastError = Player.getInstance().getLastError(playPort);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Player setPreRecordCallBack failed! mErrorCode is " + lastError);
            }
            //设置回调失败，关闭本地录像
            Player.getInstance().setPreRecordFlag(playPort, false);
            //释放本地录像资源
            HikFormatConversion.getInstance().stop(recordHandle);
            HikFormatConversion.getInstance().destroyHandle(recordHandle);
            recordHandle = -1;
            return false;
        }
        if (DEBUG) {
            Log.i(HIK_PLAYER_TAG, "Player start record! playerPort=" + playPort);
        }
        return true;
    }

    /**
     * 开启语音对讲
     *
     * @param voiceTalkUrl      对讲地址
     * @param voiceTalkCallback 语音对讲回调
     **/
    @Override
    public boolean startVoiceTalk(@NonNull String voiceTalkUrl, @NonNull final HikVideoPlayerCallback.VoiceTalkCallback voiceTalkCallback) {
        // The URL check throws before the lock is taken. The setup then runs under sessionLock:
        // create the talk session, start it, read its audio encoding, map that to an AudioConfig
        // and open the local audio engine. Any failure after the session has started stops and
        // destroys it and resets talkSessionId to -1.
        requireNonEmpty(voiceTalkUrl, "talkUrl is null");
        synchronized (sessionLock) {
            talkSessionId = HPSClient.getIns().createSession();
            if (-1 == talkSessionId) {
                lastError = -1;
                if (DEBUG) {
                    Log.e(HIK_PLAYER_TAG, "startVoiceTalk createSession fail! createSession ErrorCode=" + lastError);
                }
                return false;
            }
            /**
             * 0.开启语音对讲
             */
            if (!startTalkStream(talkSessionId, voiceTalkUrl, voiceTalkCallback)) {
                // The stream never started here, so the session is only destroyed, not stopped.
                lastError = HPSClient.getIns().getLastError(talkSessionId);
                HPSClient.getIns().destroySession(talkSessionId); //释放语音对讲session
                talkSessionId = -1;
                if (DEBUG) {
                    Log.e(HIK_PLAYER_TAG, "startVoiceTalk failed, startVoiceTalk ErrorCode:" + Integer.toHexString(lastError));
                }
                return false;
            }
            /**
             * 1.1.获取音频编码编码信息并组装Configure
             */
            AudioParam audioParam = new AudioParam();
            // The device's encoding is only known once the talk stream is running, which is why
            // this query comes after startTalkStream.
            if (!HPSClient.getIns().getAudioInfo(talkSessionId, audioParam)) {
                lastError = HPSClient.getIns().getLastError(talkSessionId);
                HPSClient.getIns().stop(talkSessionId); //关闭语音对讲
                HPSClient.getIns().destroySession(talkSessionId); //释放语音对讲session
                talkSessionId = -1;
                if (DEBUG) {
                    Log.e(HIK_PLAYER_TAG, "startVoiceTalk failed, getAudioInfo ErrorCode:" + Integer.toHexString(lastError));
                }
                return false;
            }
            // Unsupported encodings give null; on this path lastError keeps its earlier value.
            AudioConfig audioConfig = buildAudioConfig(audioParam.encodeType);
            if (null == audioConfig) {
                HPSClient.getIns().stop(talkSessionId); //关闭语音对讲
                HPSClient.getIns().destroySession(talkSessionId); //释放语音对讲session
                talkSessionId = -1;
                return false;
            }
            /**
             * 1.2 根据设备的语音类型配置audioEngine参数
             */
            if (!openAudioEngine(audioConfig)) {
                HPSClient.getIns().stop(talkSessionId); //关闭语音对讲
                HPSClient.getIns().destroySession(talkSessionId); //释放语音对讲session
                talkSessionId = -1;
                return false;
            }
            /**
             * 2.语音对讲开启回调
             */
            if (null != voiceTalkCallback) {
                // Success is reported with error code -1, the same value used when there is no
                // error to report.
                voiceTalkCallback.onTalkStatus(HikVideoPlayerCallback.Status.SUCCESS, -1);
            }
            return true;
        }
    }

    /**
     * 停止播放
     *
     * @return 是否停止成功
     */
    @Override
    public synchronized boolean stopPlay() {
        // 0. 停止当前正在进行录像
        if (recording) {
            // Order matters. Recording is stopped while playerPort is still valid, since
            // stopRecord needs it. Then the session that supplies the data is released before the
            // port that decodes it.
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current StreamHandle :" + streamHandle + "--->This player stopping record........................");
            }
            stopRecord();
        }
        // 1. 释放StreamSession资源
        releaseStreamSession();
        // 2. 释放PlayerPort资源
        releasePlayerPort();
        // 3. 重置播放状态
        playFinished = false;
        // Clearing headerData means the next stream's header starts a new port instead of being
        // filtered as a duplicate.
        playbackUrl = "";
        playbackEndTime = null;
        headerData = null;
        return true;
    }

    /**
     * 停止本地录像，结果以接口返回结果为准。
     *
     * @return true标识停止本地录像成功，false标识失败。
     */
    @Override
    public boolean stopRecord() {
        // Detaches the data callback before clearing the pre-record flag, then stops and destroys
        // the writer. It returns true whenever a port exists, even if recordHandle was already -1.
        int playPort = playerPort;
        if (playPort == -1) {
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current PlayerPort is -1, stopRecord invalid!");
            }
            return false;
        }
        Player.getInstance().setPreRecordCallBack(playPort, null);
        Player.getInstance().setPreRecordFlag(playPort, false);
        HikFormatConversion.getInstance().stop(recordHandle);
        HikFormatConversion.getInstance().destroyHandle(recordHandle);
        recordHandle = -1;
        recording = false;
        if (DEBUG) {
            Log.i(HIK_PLAYER_TAG, "Player stop record! playerPort=" + playPort);
        }
        return true;
    }

    /**
     * 关闭语音对讲
     */
    @Override
    public boolean stopVoiceTalk() {
        // Both guards run before sessionLock is taken. Teardown stops capture, then playback,
        // closes the engine and ends the talk session. The audioEngine object is kept and reused
        // by the next openAudioEngine.
        if (-1 == talkSessionId) {
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current TalkSessionId is -1, stopVoiceTalk invalid!");
            }
            return false;
        }
        if (null == audioEngine) {
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current AudioEngine is null, stopVoiceTalk invalid!");
            }
            return false;
        }
        //释放语音对讲资源
        synchronized (sessionLock) {
            audioEngine.stopRecord();
            audioEngine.stopPlay();
            audioEngine.close();
            HPSClient.getIns().stop(talkSessionId);
            HPSClient.getIns().destroySession(talkSessionId);
            talkSessionId = -1;
            if (DEBUG) {
                Log.d(HIK_PLAYER_TAG, "stopVoiceTalk success!");
            }
        }
        return true;
    }

    /**
     * 释放播放对应的会话流资源
     *
     * @return true标识已释放，false标识当前没有会话。
     */
    public final boolean releaseStreamSession() {
        // Stops the session, then destroys it. Errors from either call are logged and stored, but
        // streamHandle is still reset to -1 and true is returned, so callers can go on to create a
        // new session.
        if (-1 == streamHandle) {
            return false;
        }
        if (!HPSClient.getIns().stop(streamHandle)) {
            lastError = HPSClient.getIns().getLastError(streamHandle);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "HPSClient stop() failed! StreamHandle=" + streamHandle + ",mErrorCode is " + Integer.toHexString(lastError));
            }
        }
        if (!HPSClient.getIns().destroySession(streamHandle)) {
            lastError = HPSClient.getIns().getLastError(streamHandle);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "HPSClient destroySession() failed! StreamHandle=" + streamHandle + ",mErrorCode is " + Integer.toHexString(lastError));
            }
        }
        if (DEBUG) {
            Log.i(HIK_PLAYER_TAG, "StreamHandle = " + streamHandle + "，releaseSessionHandle success!");
        }
        streamHandle = -1;
        return true;
    }

    /**
     * 释放播放对应的PlayPort资源
     *
     * @return true标识已释放，false标识当前没有PlayerPort。
     */
    public final boolean releasePlayerPort() {
        // The local copy shadows the field so all three native calls act on one port value; the
        // field itself is reset only at the end.
        int playerPort = this.playerPort;
        if (-1 == playerPort) {
            return false;
        }
        // stop, closeStream, freePort undoes the start sequence in startPlayerWithHeader in
        // reverse. Each step runs even if the one before it failed.
        if (!Player.getInstance().stop(playerPort)) {
            lastError = Player.getInstance().getLastError(playerPort);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Player stop() failed! PlayerPort=" + playerPort + ",mErrorCode is " + lastError);
            }
        }
        if (!Player.getInstance().closeStream(playerPort)) {
            lastError = Player.getInstance().getLastError(playerPort);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Player closeStream() failed! PlayerPort=" + playerPort + ",mErrorCode is " + lastError);
            }
        }
        if (!Player.getInstance().freePort(playerPort)) {
            lastError = Player.getInstance().getLastError(playerPort);
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "Player freePort() failed! PlayerPort=" + playerPort + ",mErrorCode is " + lastError);
            }
        }
        if (DEBUG) {
            Log.i(HIK_PLAYER_TAG, "PlayerPort = " + playerPort + "，releasePlayerPort success!");
        }
        this.playerPort = -1;
        return true;
    }

    /**
     * 捕获当前播放器显示Buffer数据，生成JPEG图片数据
     *
     * @return jpegData
     */
    public final JpegData captureJpegData() {
        // Asks the decoder for the frame size, allocates a buffer from it, and has the decoder
        // encode the displayed frame into it. It returns null with lastError set when any step
        // fails.
        int playPort = playerPort;
        if (playPort == -1) {
            if (DEBUG) {
                Log.i(HIK_PLAYER_TAG, "Current PlayerPort is -1, getJPEGData invalid!");
            }
            return null;
        }
        JpegData jpegData = new JpegData();
        Player.MPInteger width = new Player.MPInteger(); //接收宽度
        Player.MPInteger height = new Player.MPInteger(); //接收高度
        if (!Player.getInstance().getPictureSize(playPort, width, height)) {
            lastError = Player.getInstance().getLastError(playPort);
            if (DEBUG) {
                Log.d(HIK_PLAYER_TAG, "Player getPictureSize failed! playerPort=" + playPort);
            }
            return null;
        }
        jpegData.height = height.value;
        jpegData.width = width.value;
        // Allows 1.5 bytes per pixel; for example 1920x1080 gives 1920 * 1080 * 3 / 2 = 3,110,400
        // bytes. A zero dimension, or a product that overflows int to a value of zero or less, is
        // caught by the check below.
        int maxSize = width.value * height.value * 3 / 2;
        if (maxSize <= 0) {
            lastError = Player.getInstance().getLastError(playPort);
            return null;
        }
        byte[] jpegPicBuffer = new byte[maxSize];
        Player.MPInteger jpegSize = new Player.MPInteger(); //接收抓取的jpegSize
        if (!Player.getInstance().getJPEG(playPort, jpegPicBuffer, maxSize, jpegSize)) {
            lastError = Player.getInstance().getLastError(playPort);
            if (DEBUG) {
                Log.d(HIK_PLAYER_TAG, "Player getJPEG failed! playerPort=" + playPort);
            }
            return null;
        }
        int jpegPicSize = jpegSize.value;
        // The call can succeed yet write nothing, so an empty result is treated as failure too.
        if (jpegPicSize <= 0) {
            lastError = Player.getInstance().getLastError(playPort);
            return null;
        }
        // The buffer keeps its full capacity; size tells how many leading bytes are the JPEG.
        jpegData.data = jpegPicBuffer;
        jpegData.size = jpegPicSize;
        if (DEBUG) {
            Log.d(HIK_PLAYER_TAG, "Player getJPEGData success! playerPort=" + playPort);
        }
        return jpegData;
    }

    /**
     * 开启实时预览
     */
    public final boolean startRealStream(int streamHandle, String realRtspUrl, int dataMode, @NonNull HikVideoPlayerCallback callback) {
        // The callback holds this player, the handle and dataMode, so the session's data returns
        // to handleStreamData together with the mode to use when opening the decoder. The extra
        // parameter is null.
        RealPlayCallback realPlayCallback = new RealPlayCallback(this, streamHandle, dataMode, callback);
        return HPSClient.getIns().startRealPlay(streamHandle, realPlayCallback, realRtspUrl, null);
    }

    /**
     * 开启回放
     */
    public final boolean startPlaybackStream(int streamHandle, String playbackUrl, AbsTime start, AbsTime end, int dataMode, @NonNull HikVideoPlayerCallback callback) {
        // Same as startRealStream, but the session plays the recording between start and end.
        PlaybackCallback playbackCallback = new PlaybackCallback(this, streamHandle, dataMode, callback);
        return HPSClient.getIns().playbackByTime(streamHandle, playbackCallback, playbackUrl, null, start, end);
    }

    /**
     * 开启语音对讲（使用当前的talkSessionId）
     */
    public final boolean startTalkStream(int streamHandle, String voiceTalkUrl, @NonNull HikVideoPlayerCallback.VoiceTalkCallback voiceTalkCallback) {
        // The callback holds this player and the caller's talk callback.
        VoiceTalkDataCallback voiceTalkDataCallback = new VoiceTalkDataCallback(this, voiceTalkCallback);
        return HPSClient.getIns().startVoiceTalk(talkSessionId, voiceTalkDataCallback, voiceTalkUrl, null);
    }


    /**
     * 构造Audio Configuration
     */
    public final AudioConfig buildAudioConfig(int audioEncodeType) {
        // Shared settings are fixed: volume 100, one channel, bits 2. The device's encode type
        // then chooses encodeType, sample rate and bit rate from four known codes. For example,
        // 49153 maps to encodeType 2 at 8000 Hz with bit rate 64000; any other code returns null,
        // which startVoiceTalk treats as failure.
        if (DEBUG)
            Log.i(HIK_PLAYER_TAG, "current audioEncodeType is " + Integer.toHexString(audioEncodeType));
        AudioConfig audioConfig = new AudioConfig();
        audioConfig.volume = 100;
        audioConfig.channel = 1;
        audioConfig.bits = 2;
        if (audioEncodeType == 49155) {
            audioConfig.encodeType = 3;
            audioConfig.sampleRate = 16000;
            audioConfig.bitRate = 16000;
        } else if (audioEncodeType == 49153) {
            audioConfig.encodeType = 2;
            audioConfig.sampleRate = 8000;
            audioConfig.bitRate = 64000;
        } else if (audioEncodeType == 49154) {
            audioConfig.encodeType = 1;
            audioConfig.sampleRate = 8000;
            audioConfig.bitRate = 64000;
        } else if (audioEncodeType == 49156) {
            audioConfig.encodeType = 4;
            audioConfig.sampleRate = 8000;
            audioConfig.bitRate = 16000;
        } else {
            if (DEBUG)
                Log.e(HIK_PLAYER_TAG, "the device audio type is not support by AudioEngineSDK for android ,type : " + audioEncodeType);
            return null;
        }
        return audioConfig;
    }

    /**
     * 根据设备的语音类型配置audioEngine参数
     */
    public final boolean openAudioEngine(@NonNull AudioConfig audioConfig) {
        // The engine is created once and kept across talks. Each failing step stores its error and
        // closes the engine, and a failed startRecord also stops the playback that has already
        // started.
        if (null == audioEngine) {
            audioEngine = new AudioEngine(3);
        }
        //打开音频引擎
        int err = audioEngine.open();
        if (err != 0) {
            lastError = err;
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "audio engine open failed, error:" + err);
            }
            return false;
        }
        //打开播放参数配置
        err = audioEngine.setAudioParam(audioConfig, 2);
        if (err != 0) {
            lastError = err;
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "audio.setAudioParam PARAM_MODE_PLAY failed, error:" + err);
            }
            audioEngine.close();
            return false;
        }
        //打开录制参数配置
        err = audioEngine.setAudioParam(audioConfig, 1);
        if (err != 0) {
            lastError = err;
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "audio.setAudioParam PARAM_MODE_RECORDE failed, error:" + err);
            }
            audioEngine.close();
            return false;
        }
        //录音回调
        err = audioEngine.setAudioCallBack(new AudioRecordCallback(this), 2);
        if (err != 0) {
            lastError = err;
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "audio.setAudioCallBack RECORDE_DATA_CALLBACK failed, error:" + err);
            }
            audioEngine.close();
            return false;
        }
        //播放启动
        err = audioEngine.startPlay();
        if (err != 0) {
            lastError = err;
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "audio.startPlay failed, error:" + err);
            }
            audioEngine.close();
            return false;
        }
        //录音启动
        err = audioEngine.startRecord();
        if (err != 0) {
            lastError = err;
            if (DEBUG) {
                Log.e(HIK_PLAYER_TAG, "audio.startRecord failed, error:" + err);
            }
            audioEngine.stopPlay();
            audioEngine.close();
            return false;
        }
        if (DEBUG) {
            Log.e(HIK_PLAYER_TAG, "ISMSNetPlayer openAudioEngine success!");
        }
        return true;
    }

    /**
     * HPSClient SDK Dataseg回调给SDK上层的数据Buffer主要分为三类
     * 1.视音频数据流的头信息
     * 2.视音频数据流的实际信息
     * 3.数据播放完毕
     *
     * @param streamHandle 片段handle
     * @param dataType     片段类型
     * @param dataBuf      片段数据
     * @param dataSize     数据大小
     * @param dataMode     数据流打开模式，传给Player.setStreamOpenMode()
     * @param callback     播放状态回调
     */
    public final void handleStreamData(int streamHandle, int dataType, byte[] dataBuf, int dataSize, int dataMode, @NonNull HikVideoPlayerCallback callback) {
        /**
         * step 1. 区分数据类型
         */
        switch (dataType) {
            /**
             * step 前置：点播回放资源的Header数据形式
             */
            case 1:
                // Headers are compared by content. A repeat, such as the same header arriving
                // after a seek, keeps the running port instead of opening another.
                if (Arrays.equals(headerData, dataBuf)) {//过滤重复的Header
                    return;
                }
                /**
                 * step 后置：启动SDK端的播放进程
                 */
                if (!startPlayerWithHeader(streamHandle, dataBuf, dataSize, dataMode, callback)) {
                    //启动播放器失败
                    releaseStreamSession();
                    // A header that cannot start the decoder ends the session and reports FAILED
                    // with the stored error.
                    if (null != callback) {
                        callback.onPlayerStatus(HikVideoPlayerCallback.Status.FAILED, getLastError());
                    }
                }
                break;
            // Both of these types are fed to the current port in the same way.
            case 2:
            case 18:
                inputStreamData(dataBuf, dataSize);
                break;
            /**
             * 数据流结束
             */
            case 100:
                // The first end marker sets the flag and notifies; later ones are ignored until
                // stopPlay resets it.
                if (!playFinished) {//只通知一次播放结束
                    playFinished = true;
                    if (null != callback) {
                        callback.onPlayerStatus(HikVideoPlayerCallback.Status.FINISH, -1);
                    }
                }
                break;
            default:
                // Unknown types are ignored apart from a debug log.
                if (DEBUG) Log.e(HIK_PLAYER_TAG, dataType + " is no existing data type.");
                break;
        }
    }

    /**
     * 成功获取Header后组装SDK播放器所需要的StreamHeader Block
     */
    public final boolean startPlayerWithHeader(int streamHandle, byte[] header, int headerSize, int dataMode, @NonNull HikVideoPlayerCallback callback) {
        // Builds a complete new port first: open mode, stream opened with the header and the 5 MiB
        // pool, display callback, then playEx on surfaceTexture. It swaps the port in only at the
        // end. Each failure frees what this call has acquired so far and leaves the current port
        // as it was.
        int playPort = Player.getInstance().getPort();
        if (playPort == -1) {
            if (DEBUG) Log.e(HIK_PLAYER_TAG, "handleHeaderData failed! Player getPort is -1");
            return false;
        }
        //setStreamOpenMode()
        if (!Player.getInstance().setStreamOpenMode(playPort, dataMode)) {
            lastError = Player.getInstance().getLastError(playPort);
            if (DEBUG)
                Log.e(HIK_PLAYER_TAG, "handleHeaderData failed! Port=" + playPort + " ,setStreamOpenMode() ErrorCode is = " + lastError);
            Player.getInstance().freePort(playPort);
            return false;
        }
        //openStream
        if (!Player.getInstance().openStream(playPort, header, headerSize, INPUT_BUFF_POOL_SIZE)) {
            lastError = Player.getInstance().getLastError(playPort);
            if (DEBUG)
                Log.e(HIK_PLAYER_TAG, "handleHeaderData failed! Port=" + playPort + " ,openStream() ErrorCode is = " + lastError);
            Player.getInstance().freePort(playPort);
            return false;
        }
        //skipErrorData()
        Player.getInstance().skipErrorData(playPort, 0);
        //setDisplayCallback
        if (!setDisplayCallback(playPort, callback)) {
            lastError = Player.getInstance().getLastError(playPort);
            if (DEBUG)
                Log.e(HIK_PLAYER_TAG, "handleHeaderData failed! Port=" + playPort + " ,setDisplayCB() ErrorCode is = " + lastError);
            Player.getInstance().closeStream(playPort);
            Player.getInstance().freePort(playPort);
            return false;
        }
        //play
        if (!Player.getInstance().playEx(playPort, surfaceTexture)) {
            lastError = Player.getInstance().getLastError(playPort);
            if (DEBUG)
                Log.e(HIK_PLAYER_TAG, "handleHeaderData failed! Port=" + playPort + " ,playEx() ErrorCode is = " + lastError);
            Player.getInstance().closeStream(playPort);
            Player.getInstance().freePort(playPort);
            return false;
        }
        //补充播放器相关参数
        releasePlayerPort();
        playerPort = playPort;
        headerData = header;
        if (DEBUG)
            Log.i(HIK_PLAYER_TAG, "StreamHandle = " + streamHandle + " <----> " + "PlayerPort=" + playerPort + " will play video ！");
        return true;
    }

    /**
     * 数据节点队列，发往SDK播放器处理
     */
    public final void inputStreamData(byte[] bOriginalBuff, int nOriginalSize) {
        // Uses the field directly; a rejected block is not retried and only updates lastError.
        if (!Player.getInstance().inputData(playerPort, bOriginalBuff, nOriginalSize)) {
            lastError = Player.getInstance().getLastError(playerPort);
            if (DEBUG)
                Log.e(HIK_PLAYER_TAG, "An exception occurs with Player inputData(), PlayerPort=" + playerPort + ",ErrorCode is = " + lastError);
        }
    }

    /**
     * 设置Player显示回调
     */
    public final boolean setDisplayCallback(int playPort, @NonNull HikVideoPlayerCallback callback) {
        // A new DisplayCallback is made for each call, bound to this player, the port and the
        // caller's callback.
        DisplayCallback displayCallback = new DisplayCallback(this, playPort, callback);
        return Player.getInstance().setDisplayCB(playPort, displayCallback);
    }

    /**
     * Returns its argument so the check can be used inline.
     */
    public static <T> T requireNonNull(T object, @Nullable String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static String requireNonEmpty(String text, @Nullable String message) {
        // Throws NullPointerException for empty text as well as for null.
        if (TextUtils.isEmpty(text)) {
            throw new NullPointerException(message);
        }
        return text;
    }

    /**
     * Static accessors let other classes in the package read and set this player's state;
     * setRecording returns the value it stored.
     */
    public static boolean setRecording(HikPlayerImpl hikPlayer, boolean recording) {
        return hikPlayer.recording = recording;
    }

    public static int getPlayerPort(HikPlayerImpl hikPlayer) {
        return hikPlayer.playerPort;
    }

    public static int getRecordHandle(HikPlayerImpl hikPlayer) {
        return hikPlayer.recordHandle;
    }

    public static AudioEngine getAudioEngine(HikPlayerImpl hikPlayer) {
        return hikPlayer.audioEngine;
    }

    public static int getTalkSessionId(HikPlayerImpl hikPlayer) {
        return hikPlayer.talkSessionId;
    }

    public static int getStreamHandle(HikPlayerImpl hikPlayer) {
        return hikPlayer.streamHandle;
    }

    /**
     * Entry point for incoming stream data; passes everything unchanged to handleStreamData.
     */
    public static void dispatchStreamData(HikPlayerImpl hikPlayer, int streamHandle, int dataType, byte[] dataBuf, int dataSize, int dataMode, HikVideoPlayerCallback callback) {
        hikPlayer.handleStreamData(streamHandle, dataType, dataBuf, dataSize, dataMode, callback);
    }

}
