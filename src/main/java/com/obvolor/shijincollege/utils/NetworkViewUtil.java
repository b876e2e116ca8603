/*
 * Shows one shared popup beside an anchor view with a friend's network quality details, and
 * refreshes it once a second until it times out, its refresh fails, or that friend is deleted.
 * showPop snapshots the friend, builds the popup view and window on first use, picks a position
 * above or below the anchor, and starts networkRunnable on the global handler. The runnable,
 * hidePop, the dismiss listener and the enable flag share this state. enable is cleared on show
 * and set back only 200 ms after a dismiss, so showPop calls in that gap are ignored.
 */
package com.obvolor.shijincollege.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.widget.NetworkPopView;

public class NetworkViewUtil {
    /**
     * Declared volatile so that, with the double-checked lock in getInstance, other threads see a
     * fully built instance.
     */
    private static volatile NetworkViewUtil instance;
    public NetworkPopView networkPopView;
    /**
     * oldFriendBean
     * 当前展示的好友信息
     */
    public FriendBean oldFriendBean;
    public PopupWindow mPopup;
    public PopListener popListener;
    /**
     * Gates showPop: it is false while the popup is shown and for 200 ms after it is dismissed.
     */
    public boolean enable = true;

    private NetworkViewUtil() {
    }

    public static NetworkViewUtil getInstance() {
        if (instance == null) {
            synchronized (NetworkViewUtil.class) {
                if (instance == null) {
                    instance = new NetworkViewUtil();
                }
            }
        }
        return instance;
    }

    /**
     * friendBean must be non-null because it is cloned right away. The listener field is replaced
     * before anything else, so the dismiss callback reports to the most recent caller.
     */
    public void showPop(View view, FriendBean friendBean,PopListener popListener) {
        if(!enable){
            return;
        }
        this.popListener=popListener;
        // The popup works from its own cloned snapshot, and refreshFriend is the way to replace
        // it.
        this.oldFriendBean = friendBean.clone();
        if(networkPopView == null) {
            networkPopView = new NetworkPopView(AppUtil.getCurrentActivity(),null);
        }
        if(mPopup == null) {
            mPopup = new PopupWindow(networkPopView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            //设置非获取焦点状态
            mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.setFocusable(true);
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(false);
            mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Any dismissal, including an outside touch, stops the refresh loop. The
                    // listener is read at dismiss time rather than captured when the window is
                    // built.
                    GlobalUtil.getHandler().removeCallbacks(networkRunnable);
                    PopListener listener = NetworkViewUtil.this.popListener;
                    if(listener != null) {
                        listener.onDismiss();
                    }
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enable = true;
                        }
                    }, 200);

                }
            });
        }
        networkPopView.refresh(oldFriendBean,commonListener);
        if(mPopup!=null&&!mPopup.isShowing()){
            int[] downLoc = new int[2];
            boolean isStartUp = calculatePopWindowPos(view,downLoc);
            networkPopView.setArrow(isStartUp);
            mPopup.showAtLocation(AppUtil.getCurrentActivity().getWindow().getDecorView(),
                    Gravity.NO_GRAVITY, downLoc[0], downLoc[1]);

            // This resets the counter and restarts the loop, whose first run is immediate, so the
            // timeout is measured from this show.
            GlobalUtil.getHandler().removeCallbacks(networkRunnable);
            time = 0;
            GlobalUtil.getHandler().post(networkRunnable);
            if(popListener != null) {
                popListener.onShow();
            }
            enable = false;
        }
    }
    public int time = 0;
    public Runnable networkRunnable = new Runnable() {
        @Override
        public void run() {
            // time counts completed refreshes. Runs with time 0 to 9 refresh and reschedule, and
            // the run after time reaches 10 hides the popup, about ten seconds after it was shown.
            if(time>=10){
                hidePop();
                return;
            }
            networkPopView.refresh(oldFriendBean,commonListener);
            GlobalUtil.getHandler().postDelayed(networkRunnable, 1000);
            time++;
        }
    };

    /**
     * The popup view reports refresh failures here, and a failure closes the popup.
     */
    public CommonListener commonListener = new CommonListener() {
        @Override
        public void onFail(Object obj) {
            hidePop();
        }
    };

    /**
     * Does nothing if the popup is not showing.
     */
    public void hidePop(){
        if(mPopup!=null&&mPopup.isShowing()){
            mPopup.dismiss();
            GlobalUtil.getHandler().removeCallbacks(networkRunnable);
        }
    }

    /**
     *用户被删除后，关闭对话框
     */
    public void userDelete(String friendBeanId){
        if(mPopup!=null&&mPopup.isShowing()){
            // The numeric id is turned into a string for the comparison, and friendBeanId must be
            // non-null.
            if(oldFriendBean != null && friendBeanId.equals(""+oldFriendBean.getFriendBeanId())){
                hidePop();
            }
        }
    }

    /**
     *刷新好友信息，此方法多用于采集显示对话框显示时
     */
    public void refreshFriend(FriendBean bean){
        // Only a bean with the same id replaces the snapshot. The new data appears on the
        // runnable's next tick, not right away.
        if(bean != null && oldFriendBean != null &&bean.getFriendBeanId() == oldFriendBean.getFriendBeanId()){
            oldFriendBean = bean.clone();
        }
    }

    /**
     * 计算popWindow显示位置
     */
    private boolean calculatePopWindowPos(View v, final int[] pos) {
        int[] anchorLoc = new int[2];
        int anchorHeight = v.getHeight();
        int anchorWidth = v.getWidth();
        v.getLocationOnScreen(anchorLoc);

        int windowHeight = GlobalUtil.getWindowSize().y;
        int windowHeight0 = 0;

        // Estimates the popup height from which rows will appear: a base space, plus 20 for each
        // quality value present when the friend is the current user. Otherwise it adds 40 when
        // both levels are known (not -1), and another 40 when this friend is the shared user and
        // the second play level is known.
        windowHeight0 += ResUtil.getDimensionPixelSize(R.dimen.dimen_space_4);

        if(oldFriendBean.getFriendBeanId() == UserUtil.getInstance().getUid()){
            if(UserUtil.getInstance().getQuality1() != null){
                windowHeight0 += ResUtil.getDimensionPixelSize(R.dimen.dimen_space_20);
            }
            if(UserUtil.getInstance().getQuality2() != null){
                windowHeight0 += ResUtil.getDimensionPixelSize(R.dimen.dimen_space_20);
            }

        }else {
            if(oldFriendBean.getUpNetLevel() != -1 && oldFriendBean.getPlayLevel() != -1){
                windowHeight0 += ResUtil.getDimensionPixelSize(R.dimen.dimen_space_40);
            }
            if(!TextUtils.isEmpty(LiveUtil.getInstance().getShareUserId()) && LiveUtil.getInstance().getShareUserId().equals(""+oldFriendBean.getFriendBeanId())){
                if(oldFriendBean.getUpNetLevel() != -1 && oldFriendBean.getPlayLevel2() != -1){
                    windowHeight0 += ResUtil.getDimensionPixelSize(R.dimen.dimen_space_40);
                }
            }
        }

        int windowHeight2 = networkPopView.getHeight();

        LogUtil.d("ztt_windowHeight","windowHeight: "+windowHeight0);
        LogUtil.d("ztt_windowHeight","windowHeight2: "+windowHeight2);

        // Example: with a window height of 2000, an anchor at y 1800 with height 100 and an
        // estimate of 124, only 100 px are free below, so the popup goes above at y 1800 - 124 +
        // 100 = 1776, with its bottom level with the anchor's bottom. Otherwise its top lines up
        // with the anchor's top. The x position is always the anchor's right edge, and the
        // returned flag sets the arrow direction.
        boolean isAbove = windowHeight - anchorLoc[1] - anchorHeight < windowHeight0;

        if (isAbove) {
            pos[0] = anchorLoc[0] + anchorWidth;
            pos[1] = anchorLoc[1] - windowHeight0 + anchorHeight;
        } else {
            pos[0] = anchorLoc[0] + anchorWidth;
            pos[1] = anchorLoc[1];
        }
        return isAbove;
    }


    /**
     * onShow runs after each successful show, and onDismiss runs on every dismissal of the window.
     */
    public interface PopListener{
        void onShow();
        void onDismiss();
    }
}
