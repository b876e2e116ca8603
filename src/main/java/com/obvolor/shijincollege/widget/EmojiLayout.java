/*
 * Emoji picker panel: it inflates a layout holding a RecyclerView and fills it with an
 * eight-column grid of the emoji entries from CommentEmojiUtil plus one trailing delete entry.
 * Taps on the grid become callbacks on an OnEmojiListener: the last cell reports a delete, and any
 * other cell reports that emoji's Chinese name. setBlack switches the adapter between the dark and
 * light drawables that convert reads when binding each cell.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.EmojiBean;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EmojiLayout extends LinearLayout {
    private EmojiAdapter emojiAdapter;
    private RecyclerView recyclerView;
    private OnEmojiListener onEmojiListener;

    public EmojiLayout(Context context) {
        super(context);
        init(context, null);
    }

    public EmojiLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmojiLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Shared by all three constructors; attrs is passed in but not read.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.widget_emoji_layout, this);
        recyclerView = findViewById(R.id.recycler_emoji);
        // The delete entry is appended to the cloned list, not to the list that getEmojiBeans
        // returns.
        List<EmojiBean> emojiBeans = (List<EmojiBean>) CommentEmojiUtil.getEmojiBeans().clone();
        // 列表末尾追加删除按钮
        EmojiBean delete = new EmojiBean("", "", false);
        delete.setDelete(true);
        emojiBeans.add(delete);
        emojiAdapter = new EmojiAdapter(emojiBeans);
        // With eight columns, 40 emojis plus the delete entry make 41 items: five full rows and
        // one cell in a sixth.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 8));
        recyclerView.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The delete entry is always last, so position size-1 is the delete button; with
                // 41 items, position 40 deletes and positions 0 to 39 send an emoji.
                if (position == adapter.getData().size() - 1) {
                    if (null != onEmojiListener) {
                        onEmojiListener.onClickDelete();
                    }
                } else {
                    EmojiBean emoji = (EmojiBean) adapter.getData().get(position);
                    if (null != onEmojiListener)
                        onEmojiListener.onClickEmoji(emoji.getChinese_name());
                }
            }
        });
        // Being clickable makes the panel consume touches that land outside the grid cells, so
        // they do not reach views beneath it.
        setClickable(true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Only stores the flag in the adapter; cells take the new look when convert next binds them.
     */
    public void setBlack(boolean ifBlack) {
        emojiAdapter.setBlack(ifBlack);
    }

    public void setOnEmojiListener(OnEmojiListener onEmojiListener) {
        this.onEmojiListener = onEmojiListener;
    }

    public static class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {
        public boolean isBlack = false;

        public EmojiAdapter(@Nullable List<EmojiBean> data) {
            super(R.layout.item_emoji, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, EmojiBean item) {
            AppCompatImageView emojiImg = (SquareImageView) holder.getView(R.id.img_emoji);
            // The delete cell shows a fixed drawable; emoji cells are loaded with Glide, with
            // animation off and a placeholder colour that matches the theme.
            if (item.isDelete()) {
                if (isBlack)
                    emojiImg.setImageResource(R.drawable.ic_emoji_delete_black);
                else
                    emojiImg.setImageResource(R.drawable.ic_emoji_delete);
            } else {
                // Asset emojis come from the assets/emoji folder by file name. The others come
                // from an emoji folder in the app's internal files directory, with .png added to
                // the name.
                if (item.isAsset()) {
                    Glide.with(holder.itemView.getContext())
                            .load("file:///android_asset/emoji/" + item.getFile_name())
                            .dontAnimate()
                            .apply(GlideUtil.getInstance().getNormalOptions().placeholder(isBlack ? R.color.bg_holder_black : R.color.bg_holder))
                            .into(emojiImg);
                } else
                    Glide.with(holder.itemView.getContext())
                            .load(GlobalUtil.getApplication().getFilesDir() + "/emoji/" + item.getFile_name() + ".png")
                            .dontAnimate()
                            .apply(GlideUtil.getInstance().getNormalOptions().placeholder(isBlack ? R.color.bg_holder_black : R.color.bg_holder))
                            .into(emojiImg);
            }
            // The cell background follows the same theme flag for both delete and emoji cells.
            if (isBlack)
                holder.getView(R.id.img_emoji).setBackgroundResource(R.drawable.bg_list_black);
            else
                holder.getView(R.id.img_emoji).setBackgroundResource(R.drawable.bg_list);
        }

        public void setBlack(boolean isBlack) {
            this.isBlack = isBlack;
        }
    }

    /**
     * Receives picker taps: onClickEmoji gets the emoji's Chinese name, and onClickDelete fires
     * for the trailing delete cell.
     */
    public interface OnEmojiListener {
        void onClickEmoji(String emojiName);

        void onClickDelete();
    }
}
