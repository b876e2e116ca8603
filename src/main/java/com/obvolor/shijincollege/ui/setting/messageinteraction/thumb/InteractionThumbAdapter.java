/*
 * Binds each liked-content message row in a list that supports load-more paging. Each row shows
 * the liker's name, avatar and relative time, a styled action line, and a preview of the liked
 * moment or article as either an image or text. The fragment builds the adapter on the view
 * model's list.
 */
package com.obvolor.shijincollege.ui.setting.messageinteraction.thumb;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.ThumbMessageBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 互动消息列表 Adapter
 * </p>
 */
public class InteractionThumbAdapter extends BaseQuickAdapter<SettingMessageBean<ThumbMessageBean>, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every row inflates item_interaction_thumb, and the given list, which may be null, is the
     * starting data.
     */
    public InteractionThumbAdapter(@Nullable List<SettingMessageBean<ThumbMessageBean>> data) {
        super(R.layout.item_interaction_thumb, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SettingMessageBean<ThumbMessageBean> item) {
        ThumbMessageBean commentMessageBean = item.getParams();
        // Rows with no params or no member info return before anything is set, so they keep
        // whatever the layout or a recycled holder last showed.
        if (commentMessageBean == null || commentMessageBean.getMember_info() == null) {
            return;
        }

        // The unread dot is hidden on every bound row, whatever the message state.
        holder.setGone(R.id.view_list_dot, true);

        holder.setText(R.id.tv_list_username, commentMessageBean.getMember_info().getUsername());
        holder.setText(R.id.tv_list_time, TimeUtil.getChatTime(item.getCreate_time()));
        // Only sub_type 7 picks the first suffix; any other value, 8 included, picks the second.
        String content_type = item.getSub_type() == 7 ? "\u6761\u52a8\u6001" : "\u7bc7\u6587\u7ae0";
        SpannableString spanText = new SpannableString("\u70b9\u8d5e\u4e86\u8fd9" + content_type);
        // Range 0 to 2 covers only the first two characters of the fixed prefix, so only they are
        // recoloured and bolded. EXCLUSIVE_EXCLUSIVE keeps the span from growing over text
        // inserted at its edges.
        spanText.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.txt_707070)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = holder.getView(R.id.tv_list_thumb);
        view.setText(spanText);

        // The avatar uses the shared round options, with the default portrait shown both while
        // loading and when the load fails.
        Glide.with(getContext()).load(commentMessageBean.getMember_info()
                .getHead_img()).apply(((RequestOptions) GlideUtil.getInstance().getRoundOptions()
                .placeholder(R.drawable.ic_default_portrait))
                .error(R.drawable.ic_default_portrait)
        ).into((ImageView) holder.getView(R.id.img_list_user));

        // Each branch sets both preview views' visibility, so a recycled holder never keeps the
        // other mode. A non-empty media URL shows the image, and anything else shows the text
        // content.
        if (commentMessageBean.getMoments_info() != null) {
            if (!TextUtils.isEmpty(commentMessageBean.getMoments_info().getMedia_url())) {
                holder.setGone(R.id.img_list_content, false);
                holder.setGone(R.id.tv_list_content, true);

                Glide.with(getContext()).load(commentMessageBean.getMoments_info()
                        .getMedia_url()).apply(GlideUtil.getInstance().getNormalOptions()).into((ImageView) holder.getView(R.id.img_list_content));
            } else {
                holder.setGone(R.id.img_list_content, true);
                holder.setGone(R.id.tv_list_content, false);

                holder.setText(R.id.tv_list_content, commentMessageBean.getMoments_info().getContent());
            }
        }
        // This block runs after the moments block, so when both infos are present the article's
        // preview is the one left showing. If neither is present, the preview views are not
        // touched here.
        if (commentMessageBean.getArticle_info() != null) {
            if (!TextUtils.isEmpty(commentMessageBean.getArticle_info().getMedia_url())) {
                holder.setGone(R.id.img_list_content, false);
                holder.setGone(R.id.tv_list_content, true);

                Glide.with(getContext()).load(commentMessageBean.getArticle_info()
                        .getMedia_url()).apply(GlideUtil.getInstance().getNormalOptions()).into((ImageView) holder.getView(R.id.img_list_content));
            } else {
                holder.setGone(R.id.img_list_content, true);
                holder.setGone(R.id.tv_list_content, false);

                holder.setText(R.id.tv_list_content, commentMessageBean.getArticle_info().getContent());
            }
        }
    }
}
