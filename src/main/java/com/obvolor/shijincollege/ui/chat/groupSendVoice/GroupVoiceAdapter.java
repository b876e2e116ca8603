/*
 * Binds each call participant to a grid cell with name, round avatar and call state. The current
 * user's cell never plays a stream; it only shows the muted label and icon when the microphone is
 * off. Other participants without a stream id are shown as still being called, with the ringing
 * animation running. Once a stream id exists, the stream is played into the cell's TextureView and
 * the cell shows a muted, speaking or plain state.
 */
package com.obvolor.shijincollege.ui.chat.groupSendVoice;

import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.VoiceCallView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupVoiceAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {

    public GroupVoiceAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_group_voice, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FriendBean item) {

        // 用户名
        helper.setText(R.id.tv_list_name, item.getUsername());

        // 头像
        ImageView headImg = helper.getView(R.id.img_list_head);
        // The view tag holds the URL last loaded into this avatar, so a recycled cell already
        // showing the same head_img skips a new Glide load.
        if (headImg.getTag() == null || !((String) headImg.getTag()).equals(item.head_img)){
            Glide.with(getContext()).load(item.head_img).apply(GlideUtil.getInstance().getRoundOptions()).into((ImageView) helper.getView(R.id.img_list_head));
            ((ImageView) helper.getView(R.id.img_list_head)).setTag(item.head_img);
        }

        // Each branch below sets the calling label, mute icon, animation and speak background,
        // since a recycled cell keeps whatever a previous row left there.
        RelativeLayout speakView = helper.getView(R.id.group_list_speak);
        TextureView playView = helper.getView(R.id.texture_view_lis);
        RelativeLayout muteView = helper.getView(R.id.group_list_mute);
        VoiceCallView voiceCallView = helper.getView(R.id.voiceCallView);

        // The current user is found by comparing the row's id with the logged-in uid.
        if (item.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            // 自己的音频
            voiceCallView.setVisibility(View.GONE);
            // stop() is called as well as hiding, undoing a start() left by a reused calling row.
            voiceCallView.stop();
            speakView.setBackground(null);

            if (item.isEnableMicroPhone()) {
                muteView.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_list_calling, false);
            } else {
                muteView.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.tv_list_calling, true);
                helper.setText(R.id.tv_list_calling, R.string.chat_video_group_adapter_muting);
            }
        } else {


            // TextUtils.isEmpty treats both null and an empty stream id as not yet publishing, so
            // the cell shows the calling animation and label.
            if (TextUtils.isEmpty(item.getStreamId())) { // 还没开始推流
                speakView.setBackground(null);
                voiceCallView.setVisibility(View.VISIBLE);
                voiceCallView.start();
                helper.setVisible(R.id.tv_list_calling, true);
                helper.setText(R.id.tv_list_calling, R.string.chat_video_group_adapter_calling);
                muteView.setVisibility(View.GONE);
            } else {

                voiceCallView.setVisibility(View.GONE);
                voiceCallView.stop();

                // 开始拉流
                ZegoUtil.getInstance().startPlayingStream(item.getStreamId(), playView);

                if (item.isEnableMicroPhone()) {
                    muteView.setVisibility(View.GONE);
                    // 说话过 显示正在说话
                    if (item.isbSpeak()) {
                        helper.setVisible(R.id.tv_list_calling, true);
                        helper.setText(R.id.tv_list_calling, R.string.chat_video_group_adapter_speaking);
                        speakView.setBackgroundResource(R.drawable.bg_voice_speak);
                    } else {
                        helper.setVisible(R.id.tv_list_calling, false);
                        speakView.setBackground(null);
                    }
                } else {
                    // A muted participant gets no speak highlight, even if isbSpeak is set.
                    speakView.setBackground(null);
                    muteView.setVisibility(View.VISIBLE);
                    helper.setVisible(R.id.tv_list_calling, true);
                    helper.setText(R.id.tv_list_calling, R.string.chat_video_group_adapter_muting);
                }
            }
        }

    }
}
