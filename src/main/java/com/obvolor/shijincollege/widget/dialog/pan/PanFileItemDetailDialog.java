/*
 * Shows a details sheet for one stored entry, built from a PanServiceFileBean and the folder path
 * the user is currently in. The constructor stores both values, then init inflates the data-bound
 * layout, fills every field through setViewInfo, and sizes and positions the window. Folders and
 * files are told apart only by whether the bean's oss_url is empty, which decides the icon, its
 * box size and whether the child-count row appears. The only click handled is the cancel view,
 * which dismisses the dialog.
 */
package com.obvolor.shijincollege.widget.dialog.pan;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.DialogPanFileItemDetailBinding;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanUtil;

public class PanFileItemDetailDialog extends Dialog implements View.OnClickListener{

    public DialogPanFileItemDetailBinding dataBindingView;

    public PanServiceFileBean fileBean;
    public String currentPath;

    /**
     * Fields are assigned before init because setViewInfo, called from init, reads both fileBean
     * and currentPath.
     */
    public PanFileItemDetailDialog(Activity context, PanServiceFileBean fileBean,String currentPath) {
        super(context, R.style.dialog_share_style);
        this.fileBean = fileBean;
        this.currentPath = currentPath;
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent and without attaching; the params passed to setContentView
        // supply the full-width, content-height size instead.
        dataBindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_pan_file_item_detail, null, false);
        setContentView(dataBindingView.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Passes this dialog into the layout's onClickListener binding variable, so views wired to
        // it in the layout call onClick below.
        dataBindingView.setOnClickListener(this);

        setViewInfo();

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_main_more_animation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Offsets the window downward by the full display height, pushing it toward the bottom
        // edge of the screen.
        lp.y = context.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited attribute object to the dialog's window.
        onWindowAttributesChanged(lp);

        setCanceledOnTouchOutside(true);
    }

    private void setViewInfo() {
        // With a null bean nothing is filled, and every view keeps its layout default text and
        // visibility.
        if (fileBean != null){
            dataBindingView.tvFileName.setText(fileBean.getName());
            // Starts with the bean's own filesize; for a folder this may be overwritten below with
            // the folder total.
            dataBindingView.tvItemSize.setText(FileUtil.getFormatSize(fileBean.getFilesize()));

            //路径
            if (TextUtils.isEmpty(fileBean.getGroup_name())){
                // Without a group name the path is shown under the root label: "/" shows the label
                // alone, while "/docs" shows the label followed by "/docs".
                if (currentPath.equals("/")){
                    dataBindingView.tvItemPath.setText(R.string.pan_root_path);
                }else {
                    dataBindingView.tvItemPath.setText(ResUtil.getString(R.string.pan_root_path)+currentPath);
                }
            }else {
                // With a group name, the group name and real_path are joined directly with no
                // separator added between them.
                dataBindingView.tvItemPath.setText(fileBean.getGroup_name()+fileBean.getReal_path());
            }

            //创建日期
            dataBindingView.tvItemCreateDate.setText(TimeUtil.longToString(fileBean.getCreate_time()*1000L,"yyyy-MM-dd HH:mm")
                    + "  "+ fileBean.getCreate_username());

            //修改日期
            if (fileBean.getUpdate_time() !=0) {
                // A zero update time hides both the value and its title row; otherwise the time is
                // multiplied by 1000, like the creation time, formatted, and followed by two
                // spaces and the updater's name.
                dataBindingView.tvItemModifyDate.setText(TimeUtil.longToString(fileBean.getUpdate_time()*1000L, "yyyy-MM-dd HH:mm")
                        + "  "+ fileBean.getUpdate_username());
                dataBindingView.tvItemModifyDate.setVisibility(View.VISIBLE);
                dataBindingView.tvItemModifyDateTitle.setVisibility(View.VISIBLE);
            }else {
                dataBindingView.tvItemModifyDate.setVisibility(View.GONE);
                dataBindingView.tvItemModifyDateTitle.setVisibility(View.GONE);
            }

            // An empty or null oss_url marks the entry as a folder; any other value is treated as
            // a file.
            if (TextUtils.isEmpty(fileBean.getOss_url())){
                //文件夹信息
                dataBindingView.imgFileIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getContext()).load(R.drawable.ic_file_folder)
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(dataBindingView.imgFileIcon);
                // Layout params are edited in place rather than re-set; this runs from the
                // constructor, before the first layout pass, so the dimen_space_32 width and
                // dimen_space_34 height take effect.
                ViewGroup.LayoutParams params = dataBindingView.imgFileIcon.getLayoutParams();
                params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);

                dataBindingView.tvFileNumTitle.setVisibility(View.VISIBLE);
                dataBindingView.tvItemChildNum.setVisibility(View.VISIBLE);

                // Count and total size come only from folder_info; when it is null the count keeps
                // its layout text and the size keeps the filesize set earlier.
                if (fileBean.getFolder_info() != null){
                    dataBindingView.tvItemChildNum.setText(fileBean.getFolder_info().getFile_count()+"");
                    dataBindingView.tvItemSize.setText(FileUtil.getFormatSize(fileBean.getFolder_info().getFile_total_size()));
                }

            }else {
                //文件信息
                ViewGroup.LayoutParams params = dataBindingView.imgFileIcon.getLayoutParams();
                // Pictures and videos get a square icon box, other files a taller one with a
                // dimen_space_41 height; these type checks use filename, while the title uses
                // name.
                if (PanUtil.isPic(fileBean.getFilename()) || PanUtil.isVideo(fileBean.getFilename())){
                    params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                }else {
                    params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
                }
                PanUtil.setFileIcon(getContext(),fileBean.getFilename(),fileBean.getOss_url(),true,dataBindingView.imgFileIcon);

                // Files hide the child-count row that the folder branch makes visible.
                dataBindingView.tvFileNumTitle.setVisibility(View.GONE);
                dataBindingView.tvItemChildNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the cancel view is handled; any other view routed here is ignored and leaves the
        // dialog open.
        if (id == R.id.tv_item_cancel) {
            dismiss();
        }
    }

}
