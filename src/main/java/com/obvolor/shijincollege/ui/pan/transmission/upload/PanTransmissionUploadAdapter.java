/*
 * Binds the transmission list for three item types and reacts to the pause and continue button on
 * each task row. Type 1 headers show the incomplete count and a button labelled pause-all or
 * start-all. Type 2 headers show the finished count. Type 0 rows show one task's name, icon, size,
 * progress and status text. Clicking a row's button changes the bean's status in place, repaints
 * that row at once, and passes the task to PanUploadUtil, which pauses or continues it.
 */
package com.obvolor.shijincollege.ui.pan.transmission.upload;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanUploadUtil;
import com.obvolor.shijincollege.utils.PanUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PanTransmissionUploadAdapter extends BaseMultiItemQuickAdapter<PanBean, BaseViewHolder> {
    public ArrayList<File> selectFiles = new ArrayList<>();

    public PanTransmissionUploadAdapter(@Nullable List<PanBean> data) {
        super(data);
        // The item type that each bean reports must be 0, 1 or 2 to match one of these layouts.
        addItemType(0, R.layout.item_pan_transmission_upload);
        addItemType(1, R.layout.item_pan_transmission_upload_start_title);
        addItemType(2, R.layout.item_pan_transmission_upload_end_title);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, PanBean fileBean) {
        switch (fileBean.getItemType()) {
            case 1:
                int startNumber = fileBean.startNumber;
                int incompleteNumber = fileBean.incompleteNumber;
                // The whole header group is hidden when there are no incomplete tasks.
                if (incompleteNumber > 0) {
                    holder.setVisible(R.id.group_list_item, true);
                    holder.setText(R.id.tv_list_number,
                            String.format(ResUtil.getString(R.string.pan_transmission_upload_start_number),
                                    incompleteNumber));
                    // The fragment reads this label to choose its action. startNumber 0 with
                    // incompleteNumber 2 shows start-all, while startNumber 1 shows pause-all.
                    if (startNumber > 0) {
                        holder.setEnabled(R.id.tv_list_pause, true);
                        holder.setText(R.id.tv_list_pause, R.string.pan_transmission_upload_pause_all);
                    } else {
                        if (incompleteNumber > 0) {
                            holder.setEnabled(R.id.tv_list_pause, true);
                            holder.setText(R.id.tv_list_pause, R.string.pan_transmission_upload_start_all);
                        } else {
                            holder.setEnabled(R.id.tv_list_pause, false);
                        }
                    }
                    if (incompleteNumber > 0) {
                        holder.setEnabled(R.id.tv_list_cancel, true);
                    } else {
                        holder.setEnabled(R.id.tv_list_cancel, false);
                    }
                } else {
                    // setGone hides the group so the empty header takes no space.
                    holder.setGone(R.id.group_list_item, true);
                }
                break;
            case 2:
                int endNumber = fileBean.endNumber;
                // With endNumber 0 the group is hidden; otherwise the clear button is enabled and
                // the count is shown.
                if (endNumber > 0) {
                    holder.setVisible(R.id.group_list_item, true);
                    if (endNumber > 0) {
                        holder.setEnabled(R.id.tv_list_clear, true);
                    } else {
                        holder.setEnabled(R.id.tv_list_clear, false);
                    }
                    holder.setText(R.id.tv_list_number,
                            String.format(ResUtil.getString(R.string.pan_transmission_upload_end_number),
                                    endNumber));
                } else {
                    holder.setGone(R.id.group_list_item, true);
                }
                break;
            case 0:
                ProgressBar progressBar = holder.getView(R.id.progressbar_list);
                //开始暂停按钮
                Button btn_list = holder.getView(R.id.btn_list);

                // A new listener is attached on every bind, so it always acts on the bean and
                // holder bound most recently.
                btn_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A running task (1) or waiting task (2) becomes paused (3) and is stamped
                        // with the server time. The row is redrawn without progress and with the
                        // continue icon, then the pause is sent by localPath.
                        if (fileBean.status == 1 || fileBean.status == 2) {
                            fileBean.status = 3;
                            fileBean.updateDate = CommonUtils.getServiceTime();
                            String progress = FileUtil.getFormatSize(fileBean.size);
                            holder.setText(R.id.tv_file_info, progress + "  "
                                    + ResUtil.getString(R.string.pan_transmission_upload_info_pause));
                            progressBar.setVisibility(View.INVISIBLE);

                            btn_list.setBackgroundResource(R.drawable.ic_file_transmiss_start);
                            btn_list.setText(R.string.pan_transmission_list_continue);

                            PanUploadUtil.getInstance().pauseTask(fileBean.localPath);
                        } else if (fileBean.status == 3) {
                            // A paused task goes to waiting (2), not straight to running. The
                            // whole bean is handed to continueTask, not just its path.
                            fileBean.status = 2;
                            String progress = FileUtil.getFormatSize(fileBean.size);
                            holder.setText(R.id.tv_file_info, progress + "  "
                                    + ResUtil.getString(R.string.pan_transmission_upload_info_wait));
                            progressBar.setVisibility(View.INVISIBLE);

                            btn_list.setVisibility(View.VISIBLE);
                            btn_list.setBackgroundResource(R.drawable.ic_file_transmiss_pause);
                            btn_list.setText(R.string.pan_transmission_list_pause);

                            LogUtil.d("ztt1", "click " + fileBean.localPath + "hash " + fileBean.hashCode());
                            PanUploadUtil.getInstance().continueTask(fileBean);
                        }

                    }
                });
                // This branch draws the row from the bean's current status on every bind.
                if (fileBean.status == 1) {
                    LogUtil.d("ztt1", "STARTING " + fileBean.localPath + "hash " + fileBean.hashCode());
                    String progress = FileUtil.getFormatSize(fileBean.completeSize);
                    String fullSize = FileUtil.getFormatSize(fileBean.size);
                    // The formatted strings are compared rather than the raw byte counts, so a
                    // completeSize that formats the same as size already gets the complete suffix.
                    if (TextUtils.equals(progress, fullSize)) {
                        holder.setText(R.id.tv_file_info, progress + "/" + fullSize
                                + ResUtil.getString(R.string.pan_transmission_upload_item_complete));
                    } else {
                        holder.setText(R.id.tv_file_info, progress + "/" + fullSize);
                    }

                    progressBar.setVisibility(View.VISIBLE);
                    // For example, completeSize 512 and size 2048 give (512/2048)*100 = 25. A size
                    // of 0 makes the float NaN, and the cast turns NaN into 0.
                    progressBar.setProgress((int) (((float) fileBean.completeSize / fileBean.size) * 100));

                    btn_list.setVisibility(View.VISIBLE);
                    btn_list.setBackgroundResource(R.drawable.ic_file_transmiss_pause);
                    btn_list.setText(R.string.pan_transmission_list_pause);
                } else if (fileBean.status == 3) {
                    LogUtil.d("ztt1", "PAUSE " + fileBean.localPath + "hash " + fileBean.hashCode());
                    String size = FileUtil.getFormatSize(fileBean.size);
                    String fileInfo = size + "  " + ResUtil.getString(R.string.pan_transmission_upload_info_pause);
                    // The null message is replaced on the bean itself, so the text shows no "null"
                    // here or on later binds.
                    if (fileBean.uploadErrorMessage == null) {
                        fileBean.uploadErrorMessage = "";
                    }
                    SpannableString ss = new SpannableString(fileInfo + "   " + fileBean.uploadErrorMessage);
                    ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.txt_fe5219));
                    // The span starts where fileInfo ends, so only the three spaces and the error
                    // message get the highlight colour.
                    ss.setSpan(span, fileInfo.length(), (fileInfo + "   " + fileBean.uploadErrorMessage).length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_file_info, ss);
                    progressBar.setVisibility(View.INVISIBLE);

                    btn_list.setVisibility(View.VISIBLE);
                    btn_list.setBackgroundResource(R.drawable.ic_file_transmiss_start);
                    btn_list.setText(R.string.pan_transmission_list_continue);
                } else if (fileBean.status == 2) {
                    LogUtil.d("ztt1", "WAIT_START " + fileBean.localPath + "hash " + fileBean.hashCode());
                    String size = FileUtil.getFormatSize(fileBean.size);
                    String progress = size + "  " + ResUtil.getString(R.string.pan_transmission_upload_info_wait);
                    holder.setText(R.id.tv_file_info, progress);
                    progressBar.setVisibility(View.INVISIBLE);

                    btn_list.setVisibility(View.VISIBLE);
                    btn_list.setBackgroundResource(R.drawable.ic_file_transmiss_pause);
                    btn_list.setText(R.string.pan_transmission_list_pause);
                } else if (fileBean.status == 4) {
                    LogUtil.d("ztt1", "END " + fileBean.localPath + "hash " + fileBean.hashCode());
                    holder.setText(R.id.tv_file_info, FileUtil.getFormatSize(fileBean.size));
                    progressBar.setVisibility(View.INVISIBLE);

                    // Finished rows have no action, so the button is removed from the layout.
                    btn_list.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_file_name, fileBean.fileName);
                //图标设置
                ImageView imageView = holder.getView(R.id.img_file_icon);
                // An empty localPath draws the folder drawable in a 32 by 34 box.
                if (TextUtils.isEmpty(fileBean.localPath)) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(getContext())
                            .load(R.drawable.ic_file_folder)
                            .apply(GlideUtil.getInstance().getNormalOptions())
                            .into(imageView);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);
                } else {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Pictures and videos get a square 32 by 32 icon; all other files get 32 by
                    // 41.
                    if (PanUtil.isPic(fileBean.fileName) || PanUtil.isVideo(fileBean.fileName)) {
                        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                        layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    } else {
                        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                        layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
                    }
                    String path = "";
                    // The server URL is preferred, and the local path is used only when that URL
                    // is empty.
                    if (!TextUtils.isEmpty(fileBean.serviceUrl)) {
                        path = fileBean.serviceUrl;
                    } else {
                        //如果是本地的，就是file
                        path = fileBean.localPath;
                    }
                    PanUtil.setFileIcon(getContext(), fileBean.fileName, path, true, imageView);
                }
                break;
        }


    }

    /**
     * This swaps in the caller's list object instead of copying its items.
     */
    public void setSelectFiles(ArrayList<File> selectFiles) {
        this.selectFiles = selectFiles;
    }
}
