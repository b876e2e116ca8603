/*
 * Binds stored chat messages to history rows, colouring every match of the search key in the
 * message text and loading the sender's avatar. The key is set through setKey and is read as a
 * regular expression when it compiles.
 */
package com.obvolor.shijincollege.ui.chat.history;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChatHistoryAdapter extends BaseQuickAdapter<DataBaseMessageBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Search text used for highlighting. If it fails to compile, it is replaced by its quoted
     * form, so later rows compile it directly.
     */
    private String key;

    public ChatHistoryAdapter(@Nullable List<DataBaseMessageBean> data) {
        super(R.layout.item_chat_history, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DataBaseMessageBean item) {

        SpannableString spannableString = new SpannableString(item.messageContent);
        Pattern pattern;
        try {
            // The pattern is compiled again for every row that is bound. Text such as "a(b" throws
            // here and takes the literal path.
            pattern = Pattern.compile(key);
        } catch (PatternSyntaxException patternSyntaxException) {
            // Not a valid regex: match the search text literally
            key = Pattern.quote(key);
            pattern = Pattern.compile(key);
        }
        Matcher matcher = pattern.matcher(spannableString);
        // Each find resumes after the previous match, so every non-overlapping occurrence gets its
        // own span, e.g. both "ab" in "abcab", at 0–2 and 3–5.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.txt_main_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_list_name, item.sendUserName);
        helper.setText(R.id.tv_list_content, spannableString);
        helper.setText(R.id.tv_list_time, TimeUtil.getChatTime(item.sentTime));

        // The placeholder and the error image are the same default portrait, so a missing or
        // failing avatar URL still shows a picture.
        Glide.with(getContext()).load(item.sendUserHeadImg)
                .apply(GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait)
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) helper.getView(R.id.img_list_user));

    }

    public void setKey(String key) {
        this.key = key;
    }
}
