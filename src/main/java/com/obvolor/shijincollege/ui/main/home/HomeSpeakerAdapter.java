/*
 * Binds one row per Speaker3Bean, and each row shows up to three speakers from its
 * getGoodSpeakerBeans list in fixed slots 1 to 3. Every slot is hidden first, then shown and
 * filled only when the list is long enough to reach it, with name, company, position and a rounded
 * avatar.
 */
package com.obvolor.shijincollege.ui.main.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.Speaker3Bean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeSpeakerAdapter extends BaseQuickAdapter<Speaker3Bean, BaseViewHolder> {

    public HomeSpeakerAdapter(@Nullable List<Speaker3Bean> data) {
        super(R.layout.item_home_speaker, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, Speaker3Bean item) {
        // Hiding all three slots first matters because rows are recycled. Without it, a row with
        // one speaker could still show the second and third speakers of the row last bound to this
        // view.
        helper.setVisible(R.id.group_list_speaker1, false);
        helper.setVisible(R.id.group_list_speaker2, false);
        helper.setVisible(R.id.group_list_speaker3, false);
        // Each check depends only on list size, so a list of two speakers shows slots 1 and 2 and
        // leaves slot 3 hidden; entries past the third are not shown.
        if (item.getGoodSpeakerBeans().size() > 0) {
            // setVisible hides a slot without collapsing it, so empty slots still keep their space
            // in the row.
            helper.setVisible(R.id.group_list_speaker1, true);
            helper.setText(R.id.tv_list_name1, item.getGoodSpeakerBeans().get(0).getTruename());
            helper.setText(R.id.tv_list_content1, item.getGoodSpeakerBeans().get(0).getCompany());
            helper.setText(R.id.tv_list_work1, item.getGoodSpeakerBeans().get(0).getPosition());
            Glide.with(getContext()).load(item.getGoodSpeakerBeans().get(0).getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()).into((ImageView) helper.getView(R.id.img_list_speaker1));
        }
        if (item.getGoodSpeakerBeans().size() > 1) {
            helper.setVisible(R.id.group_list_speaker2, true);
            helper.setText(R.id.tv_list_name2, item.getGoodSpeakerBeans().get(1).getTruename());
            helper.setText(R.id.tv_list_content2, item.getGoodSpeakerBeans().get(1).getCompany());
            helper.setText(R.id.tv_list_work2, item.getGoodSpeakerBeans().get(1).getPosition());
            Glide.with(getContext()).load(item.getGoodSpeakerBeans().get(1).getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()).into((ImageView) helper.getView(R.id.img_list_speaker2));
        }
        if (item.getGoodSpeakerBeans().size() > 2) {
            helper.setVisible(R.id.group_list_speaker3, true);
            helper.setText(R.id.tv_list_name3, item.getGoodSpeakerBeans().get(2).getTruename());
            helper.setText(R.id.tv_list_content3, item.getGoodSpeakerBeans().get(2).getCompany());
            helper.setText(R.id.tv_list_work3, item.getGoodSpeakerBeans().get(2).getPosition());
            Glide.with(getContext()).load(item.getGoodSpeakerBeans().get(2).getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()).into((ImageView) helper.getView(R.id.img_list_speaker3));
        }
    }
}
