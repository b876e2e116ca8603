/*
 * Shows how much of the user's storage quota is used. init asks the view model for the volume, and
 * the observer turns each posted PanSizeBean into a size label, a percentage bar and a low-space
 * warning. When the posted value is null, it shows the load-error page instead.
 */
package com.obvolor.shijincollege.ui.pan.volume;

import android.view.View;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanVolumeBinding;
import com.obvolor.shijincollege.net.bean.PanSizeBean;

public class PanVolumeActivity extends BaseAppActivity<ActivityPanVolumeBinding, PanVolumeViewModel> {

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).barColor(R.color.white).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        // Registers the content group with the load-state wrapper, so the observer can later
        // switch it through mLoadService.
        setLoadSir(dataBinding.groupContent);
        viewModel.getVolume();
    }

    @Override
    public void initObserver() {
        viewModel.panSizeBeanMutableLiveData.observe(this, new Observer<PanSizeBean>() {
            @Override
            public void onChanged(PanSizeBean panSizeBean) {
                if (panSizeBean == null) {
                    // The view model posts null when the request fails.
                    mLoadService.showCallback(ErrorCallback.class);
                } else {
                    mLoadService.showSuccess();
                    dataBinding.tvSize.setText(String.format(ResUtil.getString(R.string.pan_volume_size), FileUtil.getFormatSize(panSizeBean.getUsed()), FileUtil.getFormatSize(panSizeBean.getTotal())));
                    // Float division keeps the fraction: used 512 of total 2048 gives 0.25 × 100 =
                    // 25, where integer division would give 0.
                    dataBinding.progress.setProgress((int) ((panSizeBean.getUsed() / (float) panSizeBean.getTotal()) * 100));
                    // The warning shows when total minus used is below 1024³ = 1,073,741,824; that
                    // product still fits in an int.
                    if (panSizeBean.getTotal() - panSizeBean.getUsed() < 1024 * 1024 * 1024) {
                        dataBinding.tvError.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.tvError.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onMyClick(int viewIds, View view) {
        if (viewIds == R.id.group_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_volume;
    }
}
