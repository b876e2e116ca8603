/*
 * Binds each FileFolderBean to a folder row that shows its name, its size value and a rounded
 * thumbnail of its first file. The row's check box is checked only for the folder whose path
 * equals selectPath.
 */
package com.obvolor.shijincollege.widget.dialog.filepicker;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FileFolderBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FilePickerImageFolderAdapter extends BaseQuickAdapter<FileFolderBean, BaseViewHolder> {

    /**
     * Path of the selected folder. When it is null, every row is unchecked. Changing it does not
     * redraw rows that are already bound.
     */
    public String selectPath;

    public FilePickerImageFolderAdapter(@Nullable List<FileFolderBean> data) {
        super(R.layout.item_file_picker_image_folder_dialog, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FileFolderBean item) {
        helper.setText(R.id.tv_folder_name, item.getName());
        // Adding an empty string in front turns the size into text. A bare int passed to setText
        // would be taken as a string resource id.
        helper.setText(R.id.tv_folder_size, "" + item.getSize());
        CheckBox cb_custom_dialog = helper.getView(R.id.cb_custom_dialog);
        // Both branches set the check box because a recycled row keeps the previous row's check
        // state. equals is called on the item path, so every item needs a non-null path.
        if(item.getPath().equals(selectPath)) {
            cb_custom_dialog.setChecked(true);
        }else {
            cb_custom_dialog.setChecked(false);
        }
        Glide.with(getContext()).load(item.getFirstFile()).apply(GlideUtil.getInstance().getRoundOptions()).into((ImageView) helper.getView(R.id.img_folder_icon));
    }

    public void setSelectPath(String selectPath) {
        this.selectPath = selectPath;
    }

}
