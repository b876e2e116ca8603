/*
 * Renders one row per File for the picker list. Folders get a folder icon, no size and a hidden
 * checkbox. Files get a formatted size, an icon sized by type, and a checkbox tied to the shared
 * selection list. Selection is matched by absolute path rather than by object, so a file re-listed
 * after navigating away and back still shows as ticked.
 */
package com.obvolor.shijincollege.ui.pan.filepicker.tree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanUtil;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FilePickerTreeAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    /**
     * Replaced through setSelectFiles. Until then, ticks go into this list, which belongs to the
     * adapter alone.
     */
    public ArrayListLiveData<File> selectFiles = new ArrayListLiveData<>();

    public FilePickerTreeAdapter(@Nullable List<File> data) {
        super(R.layout.item_file_picker_tree, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, File file) {
        holder.setText(R.id.tv_file_name, file.getName());
        if (file.isDirectory()) {
            holder.setGone(R.id.tv_file_info, true);
        } else {
            holder.setVisible(R.id.tv_file_info, true);
            holder.setText(R.id.tv_file_info, FileUtil.getFormatSize(file.length()));
        }
        CheckBox checkBox = holder.getView(R.id.cb_file);
        ImageView imgFileIcon = holder.getView(R.id.img_file_icon);
        if (!file.isDirectory()) {
            ViewGroup.LayoutParams layoutParams = imgFileIcon.getLayoutParams();

            // Pictures and videos use a square box with both sides from dimen_space_32; other
            // files keep that width and take their height from dimen_space_41.
            if (PanUtil.isPic(file.getName()) || PanUtil.isVideo(file.getName())) {
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            } else {
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
            }
            PanUtil.setFileIcon(getContext(), file.getName(), file.getAbsolutePath(), true, imgFileIcon);
            checkBox.setVisibility(View.VISIBLE);
            // The old listener is cleared before setChecked because a recycled holder still
            // carries the previous row's listener, which would otherwise add or remove that other
            // file.
            checkBox.setOnCheckedChangeListener(null);
            boolean isHave = false;
            // Linear scan of the selection on each bind, comparing absolute paths.
            for (File selectFile : selectFiles.getList()) {
                if (selectFile.getAbsolutePath().equals(file.getAbsolutePath())) {
                    isHave = true;
                    break;
                }
            }
            if (isHave) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Guards against adding the same path twice when the box is re-checked.
                        boolean isHave = false;
                        for (File selectFile : selectFiles.getList()) {
                            if (selectFile.getAbsolutePath().equals(file.getAbsolutePath())) {
                                isHave = true;
                                break;
                            }
                        }
                        if (!isHave) {
                            selectFiles.addList(file);
                        }
                    } else {
                        // Removes the first entry with a matching path, then breaks so the loop
                        // does not continue over the list it just changed.
                        for (File selectFile : selectFiles.getList()) {
                            if (selectFile.getAbsolutePath().equals(file.getAbsolutePath())) {
                                selectFiles.removeList(selectFile);
                                break;
                            }
                        }
                    }
                }
            });
        } else {
            imgFileIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            // Cleared here too, so a holder recycled from a file row cannot fire its old listener
            // for this folder.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.drawable.ic_file_folder).apply(GlideUtil.getInstance().getNormalOptions()).into(imgFileIcon);

            ViewGroup.LayoutParams layoutParams = imgFileIcon.getLayoutParams();
            layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);
        }
    }

    /**
     * Must be called before rows bind, or early ticks go to the adapter's default list instead of
     * the shared one.
     */
    public void setSelectFiles(ArrayListLiveData<File> arrayListLiveData) {
        this.selectFiles = arrayListLiveData;
    }
}
