/*
 * Binds FileBean rows of two item types to a grid: type 2 rows are video thumbnails with a
 * checkbox, overlay and duration, and type 999 rows are date titles with a checkbox covering the
 * videos below them. Every tick writes to the FileBean itself and then calls onRefreshListener, so
 * the owner can redraw and recount. A title's checkbox is worked out on each bind by scanning
 * forward to the next title, so each title must come directly before its own videos in the list.
 */
package com.obvolor.shijincollege.ui.pan.filepicker.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FileBean;
import com.obvolor.shijincollege.ui.pan.filepicker.image.FilePickerImageAdapter;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FilePickerVideoAdapter extends BaseMultiItemQuickAdapter<FileBean, BaseViewHolder> {

    /**
     * Set by the owner; each call site checks it for null.
     */
    public FilePickerImageAdapter.OnRefreshListener onRefreshListener;

    /**
     * Maps each item type to its row layout; FileBean.getItemType chooses between them.
     */
    public FilePickerVideoAdapter(@Nullable List<FileBean> data) {
        super(data);
        addItemType(2, R.layout.item_file_picker_video);
        addItemType(999, R.layout.item_file_picker_video_title);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, FileBean fileBean) {
        switch (fileBean.getItemType()) {
            case 2:
                View view_list_pic = baseViewHolder.getView(R.id.view_list_pic);
                ImageView imageView = baseViewHolder.getView(R.id.img_list_pic);
                Glide.with(getContext()).load(fileBean.getFilePath()).apply(GlideUtil.getInstance().getNormalOptions()).into(imageView);

                CheckBox cb_file = (CheckBox) baseViewHolder.getView(R.id.cb_file);
                // The old listener is removed before setChecked, so a recycled holder does not
                // fire the previous row's listener and change the wrong FileBean.
                cb_file.setOnCheckedChangeListener(null);
                cb_file.setChecked(fileBean.isSelected());
                // The overlay follows the bean's selection on bind and again on every tick.
                view_list_pic.setVisibility(fileBean.isSelected() ? View.VISIBLE : View.GONE);
                cb_file.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        fileBean.setSelected(isChecked);
                        view_list_pic.setVisibility(fileBean.isSelected() ? View.VISIBLE : View.GONE);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    }
                });

                // Tapping the thumbnail toggles only the bean; the refresh that follows redraws
                // the grid, and the rebind then syncs the checkbox.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fileBean.setSelected(!fileBean.isSelected());
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    }
                });
                // Integer division drops the remainder, so 61500 becomes 61 before formatting.
                baseViewHolder.setText(R.id.tv_list_duration, TimeUtil.getTimeDescribeToVoice(fileBean.getDuration()/1000));
                break;
            case 999:
                // Calendar.MONTH counts from 0, hence the +1 in both checks. add(DATE, -1) rolls
                // across month and year ends, so on 1 March "yesterday" is the last day of
                // February.
                Calendar calendar = Calendar.getInstance();
                Calendar yesterday = Calendar.getInstance();
                yesterday.add(Calendar.DATE, -1);
                if (fileBean.getTitleYear() == calendar.get(Calendar.YEAR)
                        && fileBean.getTitleMonth() == (calendar.get(Calendar.MONTH) + 1)
                        && fileBean.getTitleDay() == calendar.get(Calendar.DATE)) {
                    baseViewHolder.setText(R.id.tv_list_time, ResUtil.getString(R.string.file_picker_adapter_title_today));
                } else if (fileBean.getTitleYear() == yesterday.get(Calendar.YEAR)
                        && fileBean.getTitleMonth() == (yesterday.get(Calendar.MONTH) + 1)
                        && fileBean.getTitleDay() == yesterday.get(Calendar.DATE)) {
                    baseViewHolder.setText(R.id.tv_list_time, ResUtil.getString(R.string.file_picker_adapter_title_yesterday));
                } else {
                    // Dates in the current year omit the year; older dates show year, month and
                    // day.
                    if (fileBean.getTitleYear() == calendar.get(Calendar.YEAR)) {
                        baseViewHolder.setText(R.id.tv_list_time, fileBean.getTitleMonth()
                                + "月" + fileBean.getTitleDay() + "日");
                    } else {
                        baseViewHolder.setText(R.id.tv_list_time, fileBean.getTitleYear()
                                + "年" + fileBean.getTitleMonth()
                                + "月" + fileBean.getTitleDay() + "日");
                    }
                }

                final CheckBox cb_select_all = baseViewHolder.getView(R.id.cb_select_all);
                // 标题在最后时其下没有文件，不需要设置全选
                if (baseViewHolder.getAdapterPosition() != getData().size() - 1) {
                    int start = baseViewHolder.getAdapterPosition() + 1;
                    boolean hasRead = true;
                    for (int i = start; i < getData().size(); i++) {
                        FileBean model = getData().get(i);
                        if (model.getItemType() == 999) {
                            break;
                        }
                        if (!model.isSelected()) {
                            hasRead = false;
                        }
                    }
                    // Removing the listener first keeps setChecked from ticking or unticking the
                    // whole group during bind.
                    cb_select_all.setOnCheckedChangeListener(null);
                    if (hasRead) {
                        cb_select_all.setChecked(true);
                    } else {
                        cb_select_all.setChecked(false);
                    }
                } else {
                    // 最后一个
                    cb_select_all.setVisibility(View.GONE);
                }
                cb_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The position is read at click time, not bind time, so the range still
                        // starts right after this title if rows moved since binding. Every row up
                        // to the next title takes the new state, and then one refresh follows.
                        int currentPosition = baseViewHolder.getAdapterPosition();
                        for (int i = currentPosition + 1; i < getData().size(); i++) {
                            FileBean model = getData().get(i);
                            if (model.getItemType() == 999) {
                                break;
                            }
                            model.setSelected(isChecked);
                        }
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public void setOnRefreshListener(FilePickerImageAdapter.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }
}
