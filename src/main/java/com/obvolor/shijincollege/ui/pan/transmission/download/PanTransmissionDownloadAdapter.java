/*
 * Binds a flat list of PanBean rows for a download transfer screen that mixes file rows with two
 * section headers, choosing the layout from each bean's item type. File rows turn a bean's status,
 * sizes and local path into progress text, a progress bar, a pause or continue button and an icon.
 * That button passes taps to the PanDownloadUtil singleton by the bean's id. Header rows read only
 * the counters carried on their own bean, so they show new counts only after they are bound again.
 */
package com.obvolor.shijincollege.ui.pan.transmission.download;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanDownloadUtil;
import com.obvolor.shijincollege.utils.PanUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PanTransmissionDownloadAdapter extends BaseMultiItemQuickAdapter<PanBean, BaseViewHolder> {

    public ArrayList<File> selectFiles = new ArrayList<>();

    public PanTransmissionDownloadAdapter(@Nullable List<PanBean> data) {
        super(data);
        // Item type keys must match PanBean.getItemType(): 0 is a file row, 1 the header above
        // unfinished downloads and 2 the header above finished ones; any other value has no layout
        // registered here.
        addItemType(0, R.layout.item_pan_transmission_download);
        addItemType(1, R.layout.item_pan_transmission_download_start_title);
        addItemType(2, R.layout.item_pan_transmission_download_end_title);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, final PanBean fileBean) {
        ProgressBar progressBar;
        ImageView img;
        int endNumber;
        int startNumber;
        int incompleteNumber;

        // Each case touches only views found in the layout registered for that type, so the view
        // ids here must stay in step with those three layouts.
        switch (fileBean.getItemType()) {
            // 正在进行
            case 0:
                progressBar = helper.getView(R.id.progressbar_list);
                Button btnList = helper.getView(R.id.btn_list);
                // A new listener is set on every bind so that it captures this row's bean; a
                // recycled button would otherwise act on the row it showed before. The status is
                // read when the button is tapped, not when the row is bound.
                btnList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 1: downloading, 2: waiting, 3: paused
                        switch (fileBean.status){
                            // Downloading and waiting both pause, so a queued task can be held
                            // before it starts.
                            case 1:
                            case 2:
                                PanDownloadUtil.getInstance().pauseTask(fileBean.id);
                                break;
                            // Continuing passes the server url, file name and server path again
                            // along with the id; status 4 and any other value fall to default, and
                            // the tap does nothing.
                            case 3:
                                PanDownloadUtil.getInstance().continueTask(fileBean.id,
                                        fileBean.serviceUrl, fileBean.fileName,
                                        fileBean.servicePath);
                                break;
                            default:
                                break;

                        }
                    }
                });

                // Each status sets visibility for the button and the group_more view itself,
                // because a recycled holder keeps whatever the previous row left.
                if (fileBean.status == 1) {
                    helper.setText(R.id.tv_file_info, FileUtil.getFormatSize(fileBean.completeSize)
                            + "/" + FileUtil.getFormatSize(fileBean.size));
                    progressBar.setVisibility(View.VISIBLE);
                    // Float math keeps the fraction before scaling: 3 MB of 8 MB gives 0.375 × 100
                    // = 37.5, which the int cast truncates to 37. With size 0, a completeSize of 0
                    // gives NaN, which casts to 0, while a positive completeSize gives Infinity,
                    // which casts to Integer.MAX_VALUE and which ProgressBar clamps to its max.
                    int progress = (int) ((float) fileBean.completeSize / fileBean.size * 100f);
                    progressBar.setProgress(progress);
                    btnList.setVisibility(View.VISIBLE);
                    btnList.setBackgroundResource(R.drawable.ic_file_transmiss_pause);
                    btnList.setText(R.string.pan_transmission_list_pause);
                    helper.setGone(R.id.group_more, true);
                } else if (fileBean.status == 3) {
                    helper.setText(R.id.tv_file_info, FileUtil.getFormatSize(fileBean.size)
                            + "  " + ResUtil.getString(R.string.pan_transmission_download_info_pause));
                    progressBar.setVisibility(View.INVISIBLE);
                    btnList.setVisibility(View.VISIBLE);
                    btnList.setBackgroundResource(R.drawable.ic_file_transmiss_start);
                    btnList.setText(R.string.pan_transmission_list_continue);
                    helper.setGone(R.id.group_more, true);
                } else if (fileBean.status == 2) {
                    helper.setText(R.id.tv_file_info, FileUtil.getFormatSize(fileBean.size)
                            + "  " + ResUtil.getString(R.string.pan_transmission_download_info_wait));
                    progressBar.setVisibility(View.INVISIBLE);
                    btnList.setVisibility(View.VISIBLE);
                    btnList.setBackgroundResource(R.drawable.ic_file_transmiss_pause);
                    btnList.setText(R.string.pan_transmission_list_pause);
                    helper.setGone(R.id.group_more, true);
                } else if (fileBean.status == 4) {
                    // Status 4 shows only the total size, adding the download-null string when no
                    // file exists at localPath; the button is hidden and group_more is shown in
                    // its place.
                    helper.setText(R.id.tv_file_info, FileUtil.getFormatSize(fileBean.size)
                            + "   " + (new File(fileBean.localPath).exists() ? "" : ResUtil.getString(R.string.pan_transmission_download_null)));
                    progressBar.setVisibility(View.INVISIBLE);
                    btnList.setVisibility(View.GONE);
                    helper.setVisible(R.id.group_more, true);
                }

                helper.setText(R.id.tv_file_name, fileBean.fileName);
                img = helper.getView(R.id.img_file_icon);
                // An empty or null localPath gets the folder drawable in a 32 by 34 slot;
                // otherwise the icon comes from PanUtil.setFileIcon using the file name and server
                // url.
                if (TextUtils.isEmpty(fileBean.localPath)) {
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(getContext()).load(R.drawable.ic_file_folder)
                            .apply(GlideUtil.getInstance().getNormalOptions()).into(img);
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);
                } else {
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    // Pictures and videos get a square 32 by 32 slot and other files a taller 32
                    // by 41 one; the layout params are changed in place before the icon loads.
                    if (PanUtil.isPic(fileBean.fileName) || PanUtil.isVideo(fileBean.fileName)) {
                        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                        layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    } else {
                        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                        layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
                    }
                    PanUtil.setFileIcon(getContext(), fileBean.fileName,
                            fileBean.serviceUrl, true, img);
                }

                break;

            case 1:
                // 正在缓存标题
                startNumber = fileBean.startNumber;
                incompleteNumber = fileBean.incompleteNumber;

                // The header group is shown only while at least one download is unfinished; with
                // zero it is set gone, so it takes no space.
                if (incompleteNumber > 0) {
                    helper.setVisible(R.id.group_list_item, true);
                    helper.setText(R.id.tv_list_number, String.format(ResUtil.getString(R.string.pan_transmission_upload_start_number),
                            incompleteNumber));
                    // 按钮
                    if (startNumber > 0) {
                        // If any task is started (startNumber above zero), the button offers pause
                        // all; otherwise, since incompleteNumber is already known to be positive
                        // here, it offers start all. For example, 3 unfinished and 0 started shows
                        // start all.
                        helper.setEnabled(R.id.tv_list_pause, true);
                        helper.setText(R.id.tv_list_pause, R.string.pan_transmission_upload_pause_all);
                    } else if (incompleteNumber > 0) {
                        helper.setEnabled(R.id.tv_list_pause, true);
                        helper.setText(R.id.tv_list_pause, R.string.pan_transmission_upload_start_all);
                    } else {
                        helper.setEnabled(R.id.tv_list_pause, false);
                    }
                    if (incompleteNumber > 0) {
                        helper.setEnabled(R.id.tv_list_cancel, true);
                    } else {
                        helper.setEnabled(R.id.tv_list_cancel, false);
                    }
                } else {
                    helper.setGone(R.id.group_list_item, true);
                }

                break;

            case 2:
                // 已缓存标题
                endNumber = fileBean.endNumber;
                // Zero finished downloads hides the header; with one or more, clear is enabled and
                // the count is formatted into the header text.
                if (endNumber > 0) {
                    helper.setVisible(R.id.group_list_item, true);
                    if (endNumber > 0) {
                        helper.setEnabled(R.id.tv_list_clear, true);
                    } else {
                        helper.setEnabled(R.id.tv_list_clear, false);
                    }
                    helper.setText(R.id.tv_list_number, String.format(ResUtil.getString(R.string.pan_transmission_download_end_number),
                            endNumber));
                } else {
                    helper.setGone(R.id.group_list_item, true);
                }

                break;

            default:

        }
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits the caller makes to it are seen
     * through selectFiles.
     */
    public void setSelectFiles(ArrayList<File> selectFiles) {
        this.selectFiles = selectFiles;
    }
}
