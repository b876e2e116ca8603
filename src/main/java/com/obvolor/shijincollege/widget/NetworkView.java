/*
 * A clickable container around a NetworkLevelView. setNetworkStatus keeps a clone of the given
 * FriendBean, hands it to NetworkViewUtil, and sets the icon to the worst quality level available.
 * A click asks NetworkViewUtil to show its popup for that stored clone.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.NetworkViewUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class NetworkView extends RelativeLayout {

    public NetworkLevelView networkLevelView;
    /**
     * Null until setNetworkStatus runs, so a click before then passes null to showPop.
     */
    public FriendBean oldFriendBean;
    public NetworkViewUtil.PopListener popListener = new NetworkViewUtil.PopListener() {

        @Override
        public void onShow() {
        }

        @Override
        public void onDismiss() {
        }
    };

    public NetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_network_view, this);
        networkLevelView = inflate.findViewById(R.id.networkLevelView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
    }

    public void showPop() {
        NetworkViewUtil.getInstance().showPop(this, oldFriendBean, popListener);
    }

    public void setNetworkStatus(FriendBean friendBean, boolean isShowPop) {
        // friendBean must not be null, because it is dereferenced at once; showPop and
        // refreshFriend receive the clone, not the caller's object.
        this.oldFriendBean = friendBean.clone();
        NetworkViewUtil.getInstance().refreshFriend(oldFriendBean);
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) { // 是自己
            // For the local user, the level is the larger of whichever UserUtil quality reports
            // exist; if neither exists, 0 is passed on.
            int networkLevelValue = 0; // 取最大值，值越大网络越差
            if (UserUtil.getInstance().getQuality1() != null) {
                networkLevelValue = Math.max(networkLevelValue, UserUtil.getInstance().getQuality1().level.value());
            }
            if (UserUtil.getInstance().getQuality2() != null) {
                networkLevelValue = Math.max(networkLevelValue, UserUtil.getInstance().getQuality2().level.value());
            }
            networkLevelView.setNetworkLevel(networkLevelValue);
        } else {
            int networkLevelValue = 0; // 取最大值，值越大网络越差
            // For another user, each pair of readings counts only if neither value is -1. For
            // example, up 1, play 3 and play2 -1 give max(0, 1, 3) = 3, and the second pair is
            // skipped.
            if (friendBean.getUpNetLevel() != -1 && friendBean.getPlayLevel() != -1) {
                networkLevelValue = Math.max(Math.max(networkLevelValue, friendBean.getUpNetLevel()), friendBean.getPlayLevel());
            }
            if (friendBean.getUpNetLevel() != -1 && friendBean.getPlayLevel2() != -1) {
                networkLevelValue = Math.max(Math.max(networkLevelValue, friendBean.getUpNetLevel()), friendBean.getPlayLevel2());
            }
            networkLevelView.setNetworkLevel(networkLevelValue);
        }
    }

    public void hidePop() {
    }
}
