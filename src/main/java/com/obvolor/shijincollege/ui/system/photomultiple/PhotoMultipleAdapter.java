/*
 * Binds two kinds of FileBean rows in the picker grid: type 999 date headers and type 2 image
 * cells. A header shows "today", "yesterday", month and day for the current year, or the full
 * date. It also carries a select-all checkbox covering the images that follow it, up to the next
 * header. Image cells load their thumbnail with Glide, and both their checkbox and a tap on the
 * image toggle the bean's selected flag. Every change is written to the FileBean and then reported
 * through OnRefreshListener, which the activity uses to redraw and recount.
 */
package com.obvolor.shijincollege.ui.system.photomultiple;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FileBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoMultipleAdapter extends BaseMultiItemQuickAdapter<FileBean, BaseViewHolder> {

    /**
     * Optional; each place it is called checks for null first.
     */
    public OnRefreshListener onRefreshListener;

    public PhotoMultipleAdapter(@Nullable List<FileBean> data) {
        super(data);
        // These type numbers must match FileBean.getItemType() values; the activity's span lookup
        // also relies on 999 marking a header.
        addItemType(2, R.layout.item_file_picker_image);
        addItemType(999, R.layout.item_file_picker_image_title);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FileBean fileBean) {
        switch (fileBean.getItemType()) {
            case 999:
                Calendar calendar = Calendar.getInstance();
                Calendar yesterday = Calendar.getInstance();
                // add() rolls the month and year back as needed, so the first day of a month is
                // compared with the last day of the previous month.
                yesterday.add(Calendar.DAY_OF_MONTH, -1);
                // Calendar.MONTH is zero-based, hence the +1 to compare against the 1-based title
                // month, e.g. March is 2 in Calendar and 3 here.
                if (fileBean.getTitleYear() == calendar.get(Calendar.YEAR) && fileBean.getTitleMonth() == calendar.get(Calendar.MONTH) + 1 && fileBean.getTitleDay() == calendar.get(Calendar.DAY_OF_MONTH)) {
                    holder.setText(R.id.tv_list_time, ResUtil.getString(R.string.file_picker_adapter_title_today));
                } else if (fileBean.getTitleYear() == yesterday.get(Calendar.YEAR) && fileBean.getTitleMonth() == yesterday.get(Calendar.MONTH) + 1 && fileBean.getTitleDay() == yesterday.get(Calendar.DAY_OF_MONTH)) {
                    holder.setText(R.id.tv_list_time, ResUtil.getString(R.string.file_picker_adapter_title_yesterday));
                } else if (fileBean.getTitleYear() == calendar.get(Calendar.YEAR)) {
                    // Dates in the current year omit the year and use the 月 and 日 suffixes.
                    holder.setText(R.id.tv_list_time,
                            fileBean.getTitleMonth() + "月" + fileBean.getTitleDay() + "日");
                } else {
                    holder.setText(R.id.tv_list_time,
                            fileBean.getTitleYear() + "年" + fileBean.getTitleMonth() + "月" + fileBean.getTitleDay() + "日");
                }
                CheckBox cbAll = holder.getView(R.id.cb_select_all);
                // A header in the last position has no images after it, so its checkbox is hidden.
                if (holder.getAdapterPosition() == getData().size() - 1) {
                    cbAll.setVisibility(View.GONE);
                } else {
                    cbAll.setVisibility(View.VISIBLE);
                    boolean allSelected =true;
                    // Walks forward to the next header; the box is checked only if every image in
                    // that run is selected, and a run with no images counts as all selected.
                    for (int i = holder.getAdapterPosition() + 1; i < getData().size(); i++) {
                        if(getData().get(i).getItemType()==999){
                            break;
                        }else if (!getData().get(i).isSelected()){
                            allSelected=false;
                        }
                    }
                    // The listener is detached before setChecked so that restoring the bound state
                    // does not fire a stale listener, which would change the whole section and
                    // trigger a refresh.
                    cbAll.setOnCheckedChangeListener(null);
                    if (allSelected) {
                        cbAll.setChecked(true);
                    } else {
                        cbAll.setChecked(false);
                    }
                }
                cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The position is read when the click happens, not at bind time, so it
                        // reflects where the header currently sits. Every image up to the next
                        // header gets the new state.
                        for (int i = holder.getAdapterPosition() + 1; i < getData().size(); i++) {
                            FileBean fileBean = getData().get(i);
                            if (fileBean.getItemType() == 999) {
                                break;
                            } else {
                                fileBean.setSelected(isChecked);
                            }
                        }
                        if (onRefreshListener != null) {
                            // The refresh rebinds the rows, which recomputes this header's checked
                            // state from the data.
                            onRefreshListener.onRefresh();
                        }
                    }
                });
                break;
            case 2:
                View viewPic = holder.getView(R.id.view_list_pic);
                ImageView imgPic = holder.getView(R.id.img_list_pic);
                Glide.with(getContext()).load(fileBean.getFilePath()).apply(GlideUtil.getInstance().getNormalOptions()).into(imgPic);
                CheckBox cb = holder.getView(R.id.cb_file);
                // A recycled view still holds the listener for its previous bean, so it is cleared
                // before setting the new state.
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(fileBean.isSelected());
                // The overlay view is shown only while the image is selected.
                viewPic.setVisibility(fileBean.isSelected() ? View.VISIBLE : View.GONE);
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        fileBean.setSelected(isChecked);
                        viewPic.setVisibility(fileBean.isSelected() ? View.VISIBLE : View.GONE);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    }
                });
                imgPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles only the flag; the checkbox and overlay catch up when the
                        // refresh triggers notifyDataSetChanged and the row is bound again.
                        fileBean.setSelected(!fileBean.isSelected());
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    }
                });
                break;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public interface OnRefreshListener {
        /**
         * Takes no arguments, so listeners must read the selection state from the data list.
         */
        void onRefresh();
    }
}
