/*
 * Tracks, per stream id, how long each remote stream spent playing in each quality category, and
 * periodically uploads those totals for the current meeting. Callers post events through the
 * add...Task methods, and each change finds or creates the stream's ZegoStreamDurationBean. When a
 * playing stream changes state, updateMeasure charges the time since lastSetTime to the category
 * derived from the old values. report flushes open intervals, drops idle empty records, serializes
 * the rest for upload on a second pool, then zeroes the totals so each upload covers only the time
 * since the previous one.
 */
package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.ZegoStreamDurationBean;

import im.zego.zegoexpress.constants.ZegoPlayerState;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Process-wide singleton. Every read and write of the record list happens inside a task posted to
 * getZegoStreamFixedThreadPool, never on the caller's thread.
 */
public class ZegoDurationUtil {
    
    /**
     * Holds one record per stream id. Lookups scan linearly with getStreamId().equals, and a
     * record is appended only when no match is found, so ids stay unique until clear empties the
     * list.
     */
    private ArrayList<ZegoStreamDurationBean> streamDurationBeans = new ArrayList<>();
    /**
     * Meeting the totals are uploaded for, where 0 means no upload. It is read when a report task
     * runs, not when it is posted.
     */
    public int meetingId = 0;
    private volatile static ZegoDurationUtil instance = null;

    /**
     * Double-checked locking. The volatile field lets the unsynchronized first check see either
     * null or a fully constructed instance, so the lock is only taken while the instance is still
     * null.
     */
    public static ZegoDurationUtil getInstance() {
        if (instance == null) {
            synchronized (ZegoDurationUtil.class) {
                if (instance == null) {
                    instance = new ZegoDurationUtil();
                }
            }
        }
        return instance;
    }

    private ZegoDurationUtil(){

    }

    /**
     * Empties all records on the stream pool. Totals not yet reported are discarded rather than
     * uploaded.
     */
    public void addClearTask(){
        ThreadPoolUtil.getInstance().getZegoStreamFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                clear();
            }
        });
    }

    public void addReportTask() {
        ThreadPoolUtil.getInstance().getZegoStreamFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
    }

    /**
     * Arguments are captured as finals, so the posted task applies the values as they were when
     * this was called.
     */
    public void addUpdateStreamStatusTask(final String streamId, final ZegoPlayerState zegoPlayerState){
        ThreadPoolUtil.getInstance().getZegoStreamFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                updateStreamStatus(streamId, zegoPlayerState);
            }
        });
    }

    public void addUpdateStreamCameraTask(final String streamId, final int enableCamera){
        ThreadPoolUtil.getInstance().getZegoStreamFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                updateStreamCamera(streamId, enableCamera);
            }
        });
    }

    public void addUpdateStreamMicrophoneTask(final String streamId, final int enableMicrophone){
        ThreadPoolUtil.getInstance().getZegoStreamFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                updateStreamMicrophone(streamId, enableMicrophone);
            }
        });
    }

    public void addUpdateStreamResolutionTask(final String streamId, final long resolution){
        ThreadPoolUtil.getInstance().getZegoStreamFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                updateStreamResolution(streamId, resolution);
            }
        });
    }


    private void clear(){
        streamDurationBeans.clear();
    }

    /**
     * Runs in four steps: flush open intervals, prune, serialize and queue the upload, then reset
     * the totals. The order matters because the reset would otherwise zero the data before it is
     * serialized.
     */
    private void report(){
        LogUtil.d("duration", "上报开始");
        // Passing each record its own current values changes no state. For a playing stream it
        // charges the time since lastSetTime to its category and moves lastSetTime to now.
        for (ZegoStreamDurationBean streamDurationBean : streamDurationBeans){
            updateMeasure(streamDurationBean, streamDurationBean.getPlayStatus(), streamDurationBean.getCamera(), streamDurationBean.getMicroPhone(), streamDurationBean.getResolution());
        }

        //将时长全为0 且 没有正常拉流的流移除
        Iterator<ZegoStreamDurationBean> streamDurationBeanIterator = streamDurationBeans.iterator();
        while (streamDurationBeanIterator.hasNext()){
            ZegoStreamDurationBean zegoStreamDurationBean = streamDurationBeanIterator.next();
            // A record is dropped only when all six totals are 0 and it is not playing. A stream
            // that stopped during this window keeps its record for this upload, and is removed on
            // the next report if it is still idle.
            if (zegoStreamDurationBean.getDuration2K() == 0 && zegoStreamDurationBean.getDurationAudio() == 0 && zegoStreamDurationBean.getDurationHD() == 0 && zegoStreamDurationBean.getDurationHHD() == 0 && zegoStreamDurationBean.getDurationNone() == 0 && zegoStreamDurationBean.getDurationSD() == 0 && zegoStreamDurationBean.getPlayStatus() != ZegoPlayerState.PLAYING.value()){
                streamDurationBeanIterator.remove();
            }
        }

        if (streamDurationBeans != null && streamDurationBeans.size() > 0){
            // The JSON is built here, before the reset loop, so the string handed to the upload
            // pool holds this window's totals.
            final String data = GsonUtil.toJson(streamDurationBeans);
            if (!TextUtils.isEmpty(data) && !data.equals("[]") && meetingId != 0){
                // Copied into a local so that a later setMeetingId does not redirect an upload
                // already queued, or any of its retries.
                final int finalMeetingId = meetingId;
                ThreadPoolUtil.getInstance().getZegoDurationReportThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        reportServer(data, finalMeetingId);
                    }
                });
            }
            // Logged even when meetingId is 0 and nothing was queued.
            LogUtil.d("duration", data);
        }

        // The reset runs whether or not an upload was queued, so totals from a window where
        // meetingId was 0 are dropped.
        for (ZegoStreamDurationBean streamDurationBean : streamDurationBeans){
            resetStreamDuration(streamDurationBean);
        }
        LogUtil.d("duration", "上报结束");
    }


    /**
     * Sends one window's JSON for the given meeting. Success is ignored, and each error queues
     * exactly one more attempt with the same data and meeting id.
     */
    private void reportServer(final String data, final int finalMeetingId){
        // The token is read from UserUtil on each attempt, so a retry sends whatever token is
        // current at that moment. Both the request and its callbacks run on RxJava's io scheduler.
        ObvoLorService.getObvoLorService().recordDuration(finalMeetingId, data, UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        //上报异常：重试
                        ThreadPoolUtil.getInstance().getZegoDurationReportThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //休眠1秒  再次调用接口（传入的finalMeetingId不变，为的是防止上报时已跳转到了其余视频通话）（递归上报）
                                    Thread.sleep(1000);
                                } catch (InterruptedException e1) {
                                    // An interrupted sleep is only printed. The retry below still
                                    // runs, just without the full pause.
                                    e1.printStackTrace();
                                }
                                // Because every failure schedules another call, attempts continue
                                // about one second apart for as long as the request keeps failing.
                                reportServer(data, finalMeetingId);
                            }
                        });
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                        //上报成功：不做处理
                    }
                });
    }


    /**
     * Only a change into or out of PLAYING affects timing. Entering PLAYING opens an interval,
     * leaving it closes and charges the interval, and moves between other states only update the
     * status and the timestamp.
     */
    private void updateStreamStatus(final String streamId, final ZegoPlayerState zegoPlayerState){
        LogUtil.d("duration", "拉流状态变更开始" + "  streamId: " + streamId + "  zegoPlayerState: " + zegoPlayerState);
        boolean isStream = false;
        for (ZegoStreamDurationBean streamDurationBean : streamDurationBeans){
            if (streamDurationBean.getStreamId().equals(streamId)){
                isStream = true;
                //该流已有
                if (streamDurationBean.getPlayStatus() == zegoPlayerState.value()){
                    // 拉流状态没变化，跳出方法
                    LogUtil.d("duration", "拉流状态变更结束");
                    return;
                }
                //之前不是拉流正常，且这次是拉流正常  记录时间
                else if (streamDurationBean.getPlayStatus() != ZegoPlayerState.PLAYING.value() && zegoPlayerState == ZegoPlayerState.PLAYING){
                    // startSetTime is set only on the first start. After that, resetStreamDuration
                    // moves it at each report.
                    streamDurationBean.setPlayStatus(zegoPlayerState.value());
                    long now = System.currentTimeMillis();
                    streamDurationBean.setLastSetTime(now);
                    if (streamDurationBean.getStartSetTime() == 0){
                        streamDurationBean.setStartSetTime(now);
                    }
                }
                //之前是拉流正常，且这次的拉流状态不是拉流正常  计算之前记录的时长
                else if (streamDurationBean.getPlayStatus() == ZegoPlayerState.PLAYING.value() && zegoPlayerState != ZegoPlayerState.PLAYING){
                    // Passing the new status lets updateMeasure charge the interval while the
                    // stored status is still PLAYING. Example: lastSetTime 10000, now 13500,
                    // camera 1, resolution 921600 adds 3500 to durationHD, then stores the new
                    // status.
                    updateMeasure(streamDurationBean, zegoPlayerState.value(), streamDurationBean.getCamera(), streamDurationBean.getMicroPhone(), streamDurationBean.getResolution());
                }else {
                    // This is the remaining case, one non-playing state to another, so nothing is
                    // charged.
                    streamDurationBean.setPlayStatus(zegoPlayerState.value());
                    streamDurationBean.setLastSetTime(System.currentTimeMillis());
                }
                break;
            }
        }

        //如果没有该流  新建记录  如果新建记录时的拉流状态是正常  记录时间
        if (!isStream){
            ZegoStreamDurationBean streamDurationBean = new ZegoStreamDurationBean();
            streamDurationBean.setPlayStatus(zegoPlayerState.value());
            streamDurationBean.setStreamId(streamId);
            // A record created in a non-playing state gets no timestamp here. That is harmless,
            // because the entry into PLAYING above sets lastSetTime before any time can be
            // charged.
            if (zegoPlayerState == ZegoPlayerState.PLAYING){
                long now = System.currentTimeMillis();
                streamDurationBean.setLastSetTime(now);
                if (streamDurationBean.getStartSetTime() == 0){
                    streamDurationBean.setStartSetTime(now);
                }
            }
            streamDurationBeans.add(streamDurationBean);
        }
        LogUtil.d("duration", "拉流状态变更结束");
    }

    /**
     * While playing, a camera change closes the interval under the old camera value. While not
     * playing, it only stores the value, since no time is counted until play starts.
     */
    private void updateStreamCamera(final String streamId, final int enableCamera){
        LogUtil.d("duration", "拉流摄像头变更开始" + "  streamId: " + streamId + " enableCamera: " + enableCamera);

        boolean isStream = false;
        for (ZegoStreamDurationBean streamDurationBean : streamDurationBeans){
            if (streamDurationBean.getStreamId().equals(streamId)){
                isStream = true;
                //摄像头状态没变化，跳出方法
                if (streamDurationBean.getCamera() == enableCamera){
                    LogUtil.d("duration", "拉流摄像头变更结束");
                    return;
                }
                //只要没有正常拉流  都是不记录时间，只赋值
                else if (streamDurationBean.getPlayStatus() != ZegoPlayerState.PLAYING.value()){
                    streamDurationBean.setLastSetTime(System.currentTimeMillis());
                    streamDurationBean.setCamera(enableCamera);
                }
                //正常拉流
                else {
                    //原始数据没有摄像头数据  直接赋值不记录
                    if (streamDurationBean.getCamera() == -1){
                        // lastSetTime is left unchanged, so the next charge counts the time since
                        // then under this new camera value.
                        streamDurationBean.setCamera(enableCamera);
                    }else {
                        updateMeasure(streamDurationBean, streamDurationBean.getPlayStatus(), enableCamera, streamDurationBean.getMicroPhone(), streamDurationBean.getResolution());
                    }
                }
                break;
            }
        }

        //该流没有数据  新建记录
        if (!isStream){
            ZegoStreamDurationBean streamDurationBean = new ZegoStreamDurationBean();
            // A record first created by a camera event starts as NO_PLAY, so no time accrues until
            // updateStreamStatus reports PLAYING.
            streamDurationBean.setPlayStatus(ZegoPlayerState.NO_PLAY.value());
            streamDurationBean.setStreamId(streamId);
            streamDurationBean.setCamera(enableCamera);
            streamDurationBeans.add(streamDurationBean);
        }
        LogUtil.d("duration", "拉流摄像头变更结束");
    }

    //麦克风和分辨率也是 只要没有正常拉流，就只赋值不记录时间；正常拉流后，原始记录为-1或0时，赋值不记录时间
    private void updateStreamMicrophone(final String streamId, final int enableMicrophone){
        LogUtil.d("duration", "拉流麦克风变更开始" + " streamId: " + streamId + " enableMicrophone: " + enableMicrophone);

        boolean isStream = false;
        for (ZegoStreamDurationBean streamDurationBean : streamDurationBeans){
            if (streamDurationBean.getStreamId().equals(streamId)){
                isStream = true;
                // Same pattern as the camera case: an unchanged value returns early, and a change
                // while playing is charged under the old microphone value.
                if (streamDurationBean.getMicroPhone() == enableMicrophone){
                    LogUtil.d("duration", "拉流麦克风变更结束");
                    return;
                }else if (streamDurationBean.getPlayStatus() != ZegoPlayerState.PLAYING.value()){
                    streamDurationBean.setLastSetTime(System.currentTimeMillis());
                    streamDurationBean.setMicroPhone(enableMicrophone);
                }else {
                    if (streamDurationBean.getMicroPhone() == -1){
                        streamDurationBean.setMicroPhone(enableMicrophone);
                    }else {
                        updateMeasure(streamDurationBean, streamDurationBean.getPlayStatus(), streamDurationBean.getCamera(), enableMicrophone, streamDurationBean.getResolution());
                    }
                }
                break;
            }
        }

        if (!isStream){
            ZegoStreamDurationBean streamDurationBean = new ZegoStreamDurationBean();
            // As with the camera, a new record starts as NO_PLAY and carries only the microphone
            // value.
            streamDurationBean.setPlayStatus(ZegoPlayerState.NO_PLAY.value());
            streamDurationBean.setStreamId(streamId);
            streamDurationBean.setMicroPhone(enableMicrophone);
            streamDurationBeans.add(streamDurationBean);
        }
        LogUtil.d("duration", "拉流麦克风变更结束");
    }

    private void updateStreamResolution(final String streamId, final long resolution){
        LogUtil.d("duration", "拉流分辨率变更开始" + " streamId: " + streamId + " resolution: " + resolution);

        boolean isStream = false;
        for (ZegoStreamDurationBean streamDurationBean : streamDurationBeans){
            if (streamDurationBean.getStreamId().equals(streamId)){
                isStream = true;
                if (streamDurationBean.getResolution() == resolution){
                    LogUtil.d("duration", "拉流分辨率变更结束");
                    return;
                }else if (streamDurationBean.getPlayStatus() != ZegoPlayerState.PLAYING.value()){
                    streamDurationBean.setLastSetTime(System.currentTimeMillis());
                    streamDurationBean.setResolution(resolution);
                }else {
                    // Here 0, not -1, marks a missing reading. This fits measureStreamType, which
                    // needs a resolution above 0 before it picks any video category.
                    if (streamDurationBean.getResolution() == 0){
                        streamDurationBean.setResolution(resolution);
                    }else {
                        updateMeasure(streamDurationBean, streamDurationBean.getPlayStatus(), streamDurationBean.getCamera(), streamDurationBean.getMicroPhone(), resolution);
                    }
                }
                break;
            }
        }

        if (!isStream){
            ZegoStreamDurationBean streamDurationBean = new ZegoStreamDurationBean();
            streamDurationBean.setPlayStatus(ZegoPlayerState.NO_PLAY.value());
            streamDurationBean.setStreamId(streamId);
            streamDurationBean.setResolution(resolution);
            streamDurationBeans.add(streamDurationBean);
        }
        LogUtil.d("duration", "拉流分辨率变更结束");
    }



    /**
     * Charges now minus lastSetTime to one total only if the stored status is PLAYING. The
     * category comes from the stored camera, microphone and resolution, read before the new values
     * are written, so an interval is charged to the state that held during it. The new values and
     * lastSetTime = now are then stored in every case.
     */
    private void updateMeasure(ZegoStreamDurationBean streamDurationBean, int playStatus, int camera, int microPhone, long resolution){
        LogUtil.d("duration", "更新信息,计算时长 开始");

        long now = System.currentTimeMillis();
        //获取上次更新的状态，时长+此次更新的结束时间 减去上次的开始时间

        //只要不是拉流正常  都是 不记录时间   只更新状态，时间
        if (streamDurationBean.getPlayStatus() == ZegoPlayerState.PLAYING.value()){
            // This branch already requires PLAYING, so case 1 arises here only when neither the
            // video test nor the microphone test in measureStreamType passes.
            switch (measureStreamType(streamDurationBean)){
                case 1:
                    streamDurationBean.setDurationNone(streamDurationBean.getDurationNone() + now - streamDurationBean.getLastSetTime());
                    break;
                case 2:
                    streamDurationBean.setDurationAudio(streamDurationBean.getDurationAudio() + now - streamDurationBean.getLastSetTime());
                    break;
                case 3:
                    streamDurationBean.setDurationSD(streamDurationBean.getDurationSD() + now - streamDurationBean.getLastSetTime());
                    break;
                case 4:
                    streamDurationBean.setDurationHD(streamDurationBean.getDurationHD() + now - streamDurationBean.getLastSetTime());
                    break;
                case 5:
                    streamDurationBean.setDurationHHD(streamDurationBean.getDurationHHD() + now - streamDurationBean.getLastSetTime());
                    break;
                case 6:
                    streamDurationBean.setDuration2K(streamDurationBean.getDuration2K() + now - streamDurationBean.getLastSetTime());
                    break;
            }
        }

        streamDurationBean.setPlayStatus(playStatus);
        streamDurationBean.setCamera(camera);
        streamDurationBean.setMicroPhone(microPhone);
        streamDurationBean.setResolution(resolution);

        streamDurationBean.setLastSetTime(now);
        LogUtil.d("duration", "更新信息,计算时长 结束");
    }

    /**
     * Called right after report's flush, when lastSetTime equals that report's time, so
     * startSetTime marks the start of the next window.
     */
    private void resetStreamDuration(final ZegoStreamDurationBean streamDurationBean){
        LogUtil.d("duration", "重置流时长 开始");
        streamDurationBean.setDurationNone(0);
        streamDurationBean.setDurationAudio(0);
        streamDurationBean.setDurationSD(0);
        streamDurationBean.setDurationHD(0);
        streamDurationBean.setDurationHHD(0);
        streamDurationBean.setDuration2K(0);

        streamDurationBean.setStartSetTime(streamDurationBean.getLastSetTime());
        LogUtil.d("duration", "重置流时长 结束");
    }

    /**
     * Video categories need camera exactly 1 and a resolution above 0. Bands: up to 172800 gives
     * 3, up to 921600 gives 4, up to 2073600 gives 5, and anything higher gives 6. For example,
     * 921600 is 4 and 921601 is 5. Without video, microphone 1 gives 2; otherwise the result is 1,
     * the same as for a non-playing stream.
     */
    private int measureStreamType(ZegoStreamDurationBean streamDurationBean){
        int type;
        //拉流异常：无视频音频
        if (streamDurationBean.getPlayStatus() != ZegoPlayerState.PLAYING.value()){
            type = 1;
        }
        //拉流正常
        else {
            if (streamDurationBean.getCamera() == 1 && streamDurationBean.getResolution() > 0){
                if (streamDurationBean.getResolution() <= 172800){
                    //标清
                    type = 3;
                }else if (streamDurationBean.getResolution() > 172800 && streamDurationBean.getResolution() <= 921600){
                    //高清
                    type = 4;
                }else if (streamDurationBean.getResolution() > 921600 && streamDurationBean.getResolution() <= 2073600){
                    //超清1080
                    type = 5;
                }else {
                    //超清2K
                    type = 6;
                }
            }else if (streamDurationBean.getMicroPhone() == 1){
                //音频
                type = 2;
            }else {
                //拉流正常：去除其他，无视频音频
                type = 1;
            }
        }
        return type;
    }


    /**
     * Takes effect for the next report task that runs. An upload already queued, and its retries,
     * keep the id they captured.
     */
    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }
}
