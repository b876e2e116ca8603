/*
 * Binds each speaker record into a list row with text fields, a rounded head image and a follow
 * button. The button's label and visibility depend on the friendship flags and on whether the row
 * is the logged-in user. Tapping the button calls FriendUtil.attendFriend, and its callback swaps
 * the button for the followed group on success, or on a failure carrying the one message checked
 * in onFail. Load-more support comes from implementing LoadMoreModule.
 */
package com.obvolor.shijincollege.ui.home.goodspeakerlist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoodSpeakerAdapter extends BaseQuickAdapter<GoodSpeakerBean, BaseViewHolder> implements LoadMoreModule {

    public GoodSpeakerAdapter(@Nullable List<GoodSpeakerBean> data) {
        // Rows inflate item_good_speaker, and the given list becomes the adapter's data; the
        // activity passes the view model's speaker list here.
        super(R.layout.item_good_speaker, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GoodSpeakerBean goodSpeakerBean) {
        baseViewHolder.setText(R.id.tv_list_username,goodSpeakerBean.getTruename());
        baseViewHolder.setText(R.id.tv_list_hospital,goodSpeakerBean.getCompany());
        baseViewHolder.setText(R.id.tv_list_work,goodSpeakerBean.getPosition());
        baseViewHolder.setText(R.id.tv_list_introduction,goodSpeakerBean.getContent());
        Glide.with(getContext())
                .load(goodSpeakerBean.getHead_img())
                .apply(GlideUtil.getInstance().getRoundOptions())
                .into((ImageView) baseViewHolder.getView(R.id.img_list_head));
        // The follow button appears only when is_attention_he is 0 and the row's uid differs from
        // the logged-in uid. Any other case, the user's own row included, takes the else branch,
        // which hides the button, the followed group and btn_list_hold.
        if (goodSpeakerBean.getFriend_ship().getIs_attention_he() == 0 && goodSpeakerBean.getUid()!= UserUtil.getInstance().getUid()) {
            // is_attention_me of 0 gets the plain add-attention label; any other value gets the
            // follow-back label.
            if (goodSpeakerBean.getFriend_ship().getIs_attention_me() == 0) {
                baseViewHolder.setText(R.id.btn_list_attend, ResUtil.getString(R.string.friend_info_add_attention));
            } else {
                baseViewHolder.setText(R.id.btn_list_attend, ResUtil.getString(R.string.friend_info_add_attention_too));
            }
            // setGone with false makes the view visible. The followed group is then removed, and
            // btn_list_hold is made invisible while still keeping its space in the layout.
            baseViewHolder.setGone(R.id.btn_list_attend,false);

            baseViewHolder.setGone(R.id.group_list_attend,true);
            baseViewHolder.setVisible(R.id.btn_list_hold,false);

            ((Button)baseViewHolder.findView(R.id.btn_list_attend)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FriendUtil.attendFriend(goodSpeakerBean,new CommonListener() {
                        @Override
                        public void onSuccess(Object o) {
                            // The holder's views are switched directly, without notifying the
                            // adapter.
                            baseViewHolder.setGone(R.id.btn_list_attend,true);
                            baseViewHolder.setGone(R.id.group_list_attend,false);
                        }

                        @Override
                        public void onFail(Object o) {
                            // Only a Throwable whose message equals the exact text below is shown
                            // as already followed, the same state as success; any other failure
                            // leaves the button in place.
                            if (o!=null && o instanceof java.lang.Throwable){
                                    if ("请勿重复关注".equals(((Throwable) o).getMessage())){
                                        baseViewHolder.setGone(R.id.btn_list_attend,true);
                                        baseViewHolder.setGone(R.id.group_list_attend,false);
                                    }
                            }
                        }
                    });

                }
            });

        }else{
            baseViewHolder.setGone(R.id.btn_list_attend,true);
            baseViewHolder.setGone(R.id.group_list_attend,true);
            baseViewHolder.setGone(R.id.btn_list_hold,true);
        }
    }
}
