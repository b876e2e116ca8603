/*
 * Binds the picker grid's two row kinds: image cells (type 2) with a checkbox and a selection
 * overlay, and date headers (type 999) with a checkbox that ticks the whole section. A section is
 * the run of items after a header up to the next header or the end of the list. Every tap writes
 * the selected flag on the FileBean itself and then calls onRefreshListener, so the host can
 * redraw and recount.
 */
package com.obvolor.shijincollege.ui.pan.filepicker.image;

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

public class FilePickerImageAdapter extends BaseMultiItemQuickAdapter<FileBean, BaseViewHolder> {

    /**
     * Optional. Every callback checks it for null, so taps still change selection when it is
     * unset.
     */
    public OnRefreshListener onRefreshListener;

    public FilePickerImageAdapter(@Nullable List<FileBean> data) {
        super(data);
        // The item types map layouts to FileBean.getItemType() values. The same numbers are tested
        // in the activity and in the span lookup.
        addItemType(2, R.layout.item_file_picker_image);
        addItemType(999, R.layout.item_file_picker_image_title);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, FileBean fileBean) {
        switch (fileBean.getItemType()) {
            case 2:
                View viewListPic = baseViewHolder.getView(R.id.view_list_pic);
                ImageView imgListPic = baseViewHolder.getView(R.id.img_list_pic);

                //绑定数据
                Glide.with(getContext())
                        .load(fileBean.getFilePath())
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(imgListPic);

                CheckBox checkBox = baseViewHolder.getView(R.id.cb_file);

                // The old listener is removed first because views are recycled. Otherwise
                // setChecked would fire a listener still bound to the previous FileBean and change
                // that bean's selection.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(fileBean.isSelected());
                viewListPic.setVisibility(fileBean.isSelected()?View.VISIBLE:View.GONE);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        fileBean.setSelected(b);
                        // The overlay is updated at once, before any redraw, so the cell reflects
                        // the tap straight away.
                        viewListPic.setVisibility(fileBean.isSelected()?View.VISIBLE:View.GONE);
                        if(onRefreshListener!=null){
                            onRefreshListener.onRefresh();
                        }
                    }
                });
                imgListPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the image flips the flag without touching the checkbox. The
                        // checkbox catches up when the refresh callback's notifyDataSetChanged
                        // rebinds this cell.
                        fileBean.setSelected(!fileBean.isSelected());
                        if(onRefreshListener!=null){
                            onRefreshListener.onRefresh();
                        }
                    }
                });
                break;
            case 999:
                Calendar calendar = Calendar.getInstance();
                Calendar yesterday = Calendar.getInstance();
                yesterday.add(Calendar.DAY_OF_MONTH, -1);
                // Calendar.MONTH counts from 0, so 1 is added to compare with the bean's 1-based
                // month. Yesterday comes from add(DAY_OF_MONTH, -1), which rolls back across month
                // and year boundaries.
                if(fileBean.getTitleYear() == calendar.get(Calendar.YEAR) && fileBean.getTitleMonth() == (calendar.get(Calendar.MONTH) + 1) && fileBean.getTitleDay() == calendar.get(Calendar.DAY_OF_MONTH)){
                    baseViewHolder.setText(R.id.tv_list_time, ResUtil.getString(R.string.file_picker_adapter_title_today));
                } else if(fileBean.getTitleYear() == yesterday.get(Calendar.YEAR) && fileBean.getTitleMonth() == (yesterday.get(Calendar.MONTH) + 1) && fileBean.getTitleDay() == yesterday.get(Calendar.DAY_OF_MONTH)){
                    baseViewHolder.setText(R.id.tv_list_time, ResUtil.getString(R.string.file_picker_adapter_title_yesterday));
                } else {
                    if(fileBean.getTitleYear() == calendar.get(Calendar.YEAR)){
                        // Dates in the current year omit the year. Older dates show year, month
                        // and day.
                        baseViewHolder.setText(R.id.tv_list_time, fileBean.getTitleMonth() + "月" + fileBean.getTitleDay() + "日");
                    } else {
                        baseViewHolder.setText(R.id.tv_list_time, fileBean.getTitleYear() + "年" + fileBean.getTitleMonth() + "月" + fileBean.getTitleDay() + "日");
                    }
                }

                CheckBox cbSelectAll = baseViewHolder.getView(R.id.cb_select_all);
                // A header that is the last row has no images after it, so its section checkbox is
                // hidden.
                if(baseViewHolder.getAdapterPosition() != getData().size() - 1){
                    cbSelectAll.setVisibility(View.VISIBLE);
                    boolean isAllSelected = true;
                    // Scans forward from the header to the next header. If nothing in between is
                    // unticked, the box is shown checked, which is also true for an empty section
                    // between two headers.
                    for(int i = baseViewHolder.getAdapterPosition() + 1; i < getData().size(); i++){
                        FileBean fileBean1 = getData().get(i);
                        if(fileBean1.getItemType() == 999){
                            break;
                        }
                        if(!fileBean1.isSelected()){
                            isAllSelected = false;
                        }
                    }

                    // The listener is cleared before setChecked for the same recycling reason as
                    // the image checkbox.
                    cbSelectAll.setOnCheckedChangeListener(null);
                    if(isAllSelected){
                        cbSelectAll.setChecked(true);
                    } else {
                        cbSelectAll.setChecked(false);
                    }

                } else {
                    cbSelectAll.setVisibility(View.GONE);
                }
                // A listener is attached even when the checkbox is hidden, but a hidden box cannot
                // be tapped.
                cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // The position is read at click time, not at bind time, so the section
                        // found is the one the header occupies when tapped. Every item up to the
                        // next header takes the new checked value.
                        for(int i = baseViewHolder.getAdapterPosition() + 1; i < getData().size(); i++){
                            FileBean fileBean1 = getData().get(i);
                            if(fileBean1.getItemType() == 999){
                                break;
                            }
                            fileBean1.setSelected(isChecked);
                        }
                        if(onRefreshListener != null){
                            onRefreshListener.onRefresh();
                        }
                    }
                });
                break;
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener{
        void onRefresh();
    }
}
