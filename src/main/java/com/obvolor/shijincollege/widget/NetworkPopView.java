/*
 * Fills a popup panel of eight optional rows with quality levels and delays for one FriendBean.
 * refresh first hides every row, then shows and fills only the rows that have data. For the local
 * user it reads the two quality reports kept by UserUtil. For anyone else it reads the levels and
 * delays stored on the bean, and fills a second set of rows only when LiveUtil names that user as
 * the sharer. If the bean is null, or no row ends up visible, the listener's onFail is called. The
 * private helpers turn a level into a label and colour, and a millisecond value into text and
 * colour.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class NetworkPopView extends LinearLayout {

    public ImageView img_arrow;
    /**
     * The tui and la rows, each with a _share twin, are the eight rows that refresh toggles; the
     * code's own comments tie tui to push values and la to pull values.
     */
    public RelativeLayout layout_tui;
    public RelativeLayout layout_tui_yanchi;
    public RelativeLayout layout_tui_share;
    public RelativeLayout layout_tui_yanchi_share;

    public RelativeLayout layout_la;
    public RelativeLayout layout_la_yanchi;
    public RelativeLayout layout_la_share;
    public RelativeLayout layout_la_yanchi_share;

    public TextView tv_tui_level;
    public TextView tv_tui_yanchi;
    public TextView tv_tui_level_share;
    public TextView tv_tui_yanchi_share;

    public TextView tv_la_level;
    public TextView tv_la_yanchi;
    public TextView tv_la_level_share;
    public TextView tv_la_yanchi_share;

    public NetworkPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated straight into this LinearLayout, which is then laid out
        // horizontally with its children centred vertically.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_network_view, this);
        layout_tui = inflate.findViewById(R.id.layout_tui);
        layout_tui_yanchi = inflate.findViewById(R.id.layout_tui_yanchi);
        layout_la = inflate.findViewById(R.id.layout_la);
        layout_la_yanchi = inflate.findViewById(R.id.layout_la_yanchi);

        layout_tui_share = inflate.findViewById(R.id.layout_tui_share);
        layout_tui_yanchi_share = inflate.findViewById(R.id.layout_tui_yanchi_share);
        layout_la_share = inflate.findViewById(R.id.layout_la_share);
        layout_la_yanchi_share = inflate.findViewById(R.id.layout_la_yanchi_share);

        tv_tui_level = inflate.findViewById(R.id.tv_tui_level);
        tv_tui_yanchi = inflate.findViewById(R.id.tv_tui_yanchi);
        tv_la_level = inflate.findViewById(R.id.tv_la_level);
        tv_la_yanchi = inflate.findViewById(R.id.tv_la_yanchi);

        tv_tui_level_share = inflate.findViewById(R.id.tv_tui_level_share);
        tv_tui_yanchi_share = inflate.findViewById(R.id.tv_tui_yanchi_share);
        tv_la_level_share = inflate.findViewById(R.id.tv_la_level_share);
        tv_la_yanchi_share = inflate.findViewById(R.id.tv_la_yanchi_share);

        img_arrow = inflate.findViewById(R.id.img_arrow);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Pins the arrow to the bottom with a bottom margin, or to the top with a top margin, by
     * changing its LinearLayout params in place; the cast assumes the arrow's parent gives it
     * LinearLayout params.
     */
    public void setArrow(boolean isBottom) {
        if (isBottom) {
            LinearLayout.LayoutParams layoutParams= (LayoutParams) img_arrow.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.setMargins(0, 0, 0, ResUtil.getDimensionPixelSize(R.dimen.dimen_space_10));
        } else {
            LinearLayout.LayoutParams layoutParams= (LayoutParams) img_arrow.getLayoutParams();
            layoutParams.gravity = Gravity.TOP;
            layoutParams.setMargins(0, ResUtil.getDimensionPixelSize(R.dimen.dimen_space_10), 0, 0);
        }
    }

    public void refresh(FriendBean friendBean, CommonListener commonListener) {
        // 初始化隐藏 一共八个
        layout_tui.setVisibility(GONE);
        layout_tui_yanchi.setVisibility(GONE);
        layout_la.setVisibility(GONE);
        layout_la_yanchi.setVisibility(GONE);
        layout_tui_share.setVisibility(GONE);
        layout_tui_yanchi_share.setVisibility(GONE);
        layout_la_share.setVisibility(GONE);
        layout_la_yanchi_share.setVisibility(GONE);

        // commonListener must be non-null, since it is called here and again at the end.
        if (friendBean == null) {
            commonListener.onFail(null);
            return;
        }
        // The local user is recognised when the bean id equals UserUtil's uid; in this case only
        // tui rows are filled, never la rows.
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) { // 是自己
            // 显示推流相关值 - 主播
            if (UserUtil.getInstance().getQuality1() != null) {
                // Reached only when Quality1 exists, and its level and rtt fill the main tui rows;
                // the share rows below read Quality2 the same way.
                layout_tui.setVisibility(VISIBLE);
                layout_tui_yanchi.setVisibility(VISIBLE);
                tv_tui_level.setText(levelToText(UserUtil.getInstance().getQuality1().level));
                tv_tui_yanchi.setText(yanchiToText(UserUtil.getInstance().getQuality1().rtt));

                tv_tui_level.setTextColor(levelToTextColor(UserUtil.getInstance().getQuality1().level));
                tv_tui_yanchi.setTextColor(yanchiToTextColor(UserUtil.getInstance().getQuality1().rtt));
            } else {
                layout_tui.setVisibility(GONE);
                layout_tui_yanchi.setVisibility(GONE);
            }
            // 显示推流相关值 - 分享
            if (UserUtil.getInstance().getQuality2() != null) {
                layout_tui_share.setVisibility(VISIBLE);
                layout_tui_yanchi_share.setVisibility(VISIBLE);
                tv_tui_level_share.setText(levelToText(UserUtil.getInstance().getQuality2().level));
                tv_tui_yanchi_share.setText(yanchiToText(UserUtil.getInstance().getQuality2().rtt));
                tv_tui_level_share.setTextColor(levelToTextColor(UserUtil.getInstance().getQuality2().level));
                tv_tui_yanchi_share.setTextColor(yanchiToTextColor(UserUtil.getInstance().getQuality2().rtt));
            } else {
                layout_tui_share.setVisibility(GONE);
                layout_tui_yanchi_share.setVisibility(GONE);
            }
        } else {
            // A -1 in either level means no reading, and then all four main rows stay hidden.
            if (friendBean.getUpNetLevel() != -1 && friendBean.getPlayLevel() != -1) {
                // 显示推流相关值
                layout_tui.setVisibility(VISIBLE);
                layout_tui_yanchi.setVisibility(VISIBLE);
                // 显示拉流相关值
                layout_la.setVisibility(VISIBLE);
                layout_la_yanchi.setVisibility(VISIBLE);

                // getZegoStreamQualityLevel turns the stored int back into the enum that the label
                // and colour helpers switch on.
                tv_tui_level.setText(levelToText(ZegoStreamQualityLevel.getZegoStreamQualityLevel(friendBean.getUpNetLevel())));
                // The tui delay is peerToPeerDelay minus half the rtt minus delay, with rtt/2 in
                // integer division; for example 300 - 100/2 - 120 = 130, shown as "130ms" in the
                // bad colour.
                tv_tui_yanchi.setText(yanchiToText(friendBean.getPeerToPeerDelay() - friendBean.getRtt() / 2 - friendBean.getDelay()));
                tv_tui_level.setTextColor(levelToTextColor(ZegoStreamQualityLevel.getZegoStreamQualityLevel(friendBean.getUpNetLevel())));
                tv_tui_yanchi.setTextColor(yanchiToTextColor(friendBean.getPeerToPeerDelay() - friendBean.getRtt() / 2 - friendBean.getDelay()));
                tv_la_level.setText(levelToText(ZegoStreamQualityLevel.getZegoStreamQualityLevel(friendBean.getPlayLevel())));
                // The la delay is the rtt itself.
                tv_la_yanchi.setText(yanchiToText(friendBean.getRtt()));
                tv_la_level.setTextColor(levelToTextColor(ZegoStreamQualityLevel.getZegoStreamQualityLevel(friendBean.getPlayLevel())));
                tv_la_yanchi.setTextColor(yanchiToTextColor(friendBean.getRtt()));
            } else {
                layout_tui.setVisibility(GONE);
                layout_tui_yanchi.setVisibility(GONE);
                layout_la.setVisibility(GONE);
                layout_la_yanchi.setVisibility(GONE);
            }
            // Share rows need a non-empty share user id equal to the bean id written as a decimal
            // string, plus a valid up level and a valid second play level. The tui share level
            // reuses the main up level, while the delays come from the getters ending in 2.
            if (!TextUtils.isEmpty(LiveUtil.getInstance().getShareUserId()) && LiveUtil.getInstance().getShareUserId().equals("" + friendBean.getFriendBeanId()) && friendBean.getUpNetLevel() != -1 && friendBean.getPlayLevel2() != -1) {
                // 显示推流相关值
                layout_tui_share.setVisibility(VISIBLE);
                layout_tui_yanchi_share.setVisibility(VISIBLE);
                // 显示拉流相关值
                layout_la_share.setVisibility(VISIBLE);
                layout_la_yanchi_share.setVisibility(VISIBLE);

                tv_tui_level_share.setText(levelToText(ZegoStreamQualityLevel.getZegoStreamQualityLevel(friendBean.getUpNetLevel())));
                tv_tui_yanchi_share.setText(yanchiToText(friendBean.getPeerToPeerDelay2() - friendBean.getRtt2() / 2 - friendBean.getDelay2()));
                tv_tui_level_share.setTextColor(levelToTextColor(ZegoStreamQualityLevel.getZegoStreamQualityLevel(friendBean.getUpNetLevel())));
                tv_tui_yanchi_share.setTextColor(yanchiToTextColor(friendBean.getPeerToPeerDelay2() - friendBean.getRtt2() / 2 - friendBean.getDelay2()));
                tv_la_level_share.setText(levelToText(ZegoStreamQualityLevel.getZegoStreamQualityLevel(friendBean.getPlayLevel2())));
                tv_la_yanchi_share.setText(yanchiToText(friendBean.getRtt2()));
                tv_la_level_share.setTextColor(levelToTextColor(ZegoStreamQualityLevel.getZegoStreamQualityLevel(friendBean.getPlayLevel2())));
                tv_la_yanchi_share.setTextColor(yanchiToTextColor(friendBean.getRtt2()));
            } else {
                layout_tui_share.setVisibility(GONE);
                layout_tui_yanchi_share.setVisibility(GONE);
                layout_la_share.setVisibility(GONE);
                layout_la_yanchi_share.setVisibility(GONE);
            }
        }
        // 更新异常
        if (layout_tui.getVisibility() == GONE &&
                layout_tui_yanchi.getVisibility() == GONE &&
                layout_la.getVisibility() == GONE &&
                layout_la_yanchi.getVisibility() == GONE &&
                layout_tui_share.getVisibility() == GONE &&
                layout_tui_yanchi_share.getVisibility() == GONE &&
                layout_la_share.getVisibility() == GONE &&
                layout_la_yanchi_share.getVisibility() == GONE) {
            // Reached when every row is hidden, which includes a remote user with no valid
            // readings; onFail receives null, just as for a null bean.
            commonListener.onFail(null);
        }
    }

    /**
     * EXCELLENT maps to 好, MEDIUM and GOOD share 中, and BAD, DIE or any other value fall to 差.
     */
    private String levelToText(ZegoStreamQualityLevel level) {
        switch (level) {
            case EXCELLENT:
                return "好";
            case MEDIUM:
            case GOOD:
                return "中";
            case BAD:
            case DIE:
            default:
                return "差";
        }
    }

    /**
     * The colour bands match levelToText, so the label and colour always agree for the same level.
     */
    private int levelToTextColor(ZegoStreamQualityLevel level) {
        switch (level) {
            case EXCELLENT:
                return ResUtil.getColor(R.color.network_level_excellent);
            case MEDIUM:
            case GOOD:
                return ResUtil.getColor(R.color.network_level_bad);
            case BAD:
            case DIE:
            default:
                return ResUtil.getColor(R.color.network_level_die);
        }
    }

    /**
     * Values below 1, including zero or negative results from the tui delay formula, display as
     * 1ms. From 1000 up the value is shown in whole seconds, truncated, so 1999 gives "1s".
     */
    private String yanchiToText(int yanchi) {
        if (yanchi < 1) {
            yanchi = 1;
        }
        if (yanchi < 1000) {
            return yanchi + "ms";
        }
        return yanchi / 1000 + "s";
    }

    /**
     * Takes the raw value, not the clamped one: below 80 is excellent, 80 to 179 bad, and 180 and
     * above die, so a negative delay is coloured excellent.
     */
    private int yanchiToTextColor(int yanchi) {
        if (yanchi < 80) {
            return ResUtil.getColor(R.color.network_level_excellent);
        }
        if (yanchi >= 180) {
            return ResUtil.getColor(R.color.network_level_die);
        }
        return ResUtil.getColor(R.color.network_level_bad);
    }
}
