/*
 * Shows a swipeable gallery of chat history images passed in through the intent, with a one-based
 * "current/total" title. init builds the pager adapter, fills the view model's list from the
 * "list" extra and reads the start position and the friend or group the images belong to. The list
 * observer refreshes the pager, jumps once to the start position and keeps the title in step with
 * page changes. Taps toggle full-screen and long presses open a dialog to forward, save or jump to
 * the message. Forwarding goes through a picker started with request code 2014, and
 * onActivityResult sends the stored URL to the chosen chat.
 */
package com.obvolor.shijincollege.ui.chat.historyImageDetail;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.databinding.ActivityHistoryImageDetailBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.HistoryImageBean;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PicAlphaListener;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.widget.dialog.ChatImageLongClickDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class HistoryImageDetailActivity extends BaseAppActivity<ActivityHistoryImageDetailBinding, HistoryImageDetailViewModel> {
    /**
     * Created in initRecyclerView over the view model's list. init relies on it already existing
     * when it calls notifyDataSetChanged.
     */
    public HistoryImageDetailAdapter adapter;

    //第一次进入
    public boolean firstEnter = false;

    //是否全屏
    public boolean isFull = false;
    //是否透明化
    public boolean isTran = false;

    @Override
    public void init() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        dataBinding.setOnClickListener(this);

        // Must run before the list is read from the intent, because the notifyDataSetChanged call
        // below needs the adapter this creates.
        initRecyclerView();

        ArrayList<HistoryImageBean> list = getIntent().getParcelableArrayListExtra("list");
        if(list!=null){
            viewModel.picLiveData.setList(list);
            adapter.notifyDataSetChanged();
        }

        // Defaults to 0 without the extra. It is used only once, by the observer's first-change
        // jump.
        viewModel.position = getIntent().getIntExtra("position",0);
        // Only one of the two is expected. onLocationClick tries friendBean first.
        viewModel.friendBean = getIntent().getParcelableExtra("friendBean");
        viewModel.groupBean = getIntent().getParcelableExtra("groupBean");

    }

    @Override
    public void initObserver() {
        viewModel.picLiveData.observe(this, new Observer<Resource<ArrayList<HistoryImageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<HistoryImageBean>> resource) {
                adapter.notifyDataSetChanged();

                // getCurrentItem is zero-based, so page 0 of 5 images reads "1/5".
                dataBinding.tvTitle.setText(
                        dataBinding.viewpager.getCurrentItem()+1 + "/" + viewModel.picLiveData.getList().size());

                // firstEnter limits the jump to the intent position to the first data change, so
                // later updates leave the user on their current page.
                if(!firstEnter){
                    firstEnter = true;
                    // false skips the smooth-scroll animation, so the pager opens directly on the
                    // chosen image.
                    dataBinding.viewpager.setCurrentItem(viewModel.position,false);

                    // Recomputed because the title set just above still used the page from before
                    // the jump.
                    dataBinding.tvTitle.setText(
                            dataBinding.viewpager.getCurrentItem()+1 + "/" + viewModel.picLiveData.getList().size());

                }

                dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // i is the newly selected zero-based page. Selecting page 2 of 7 shows
                        // "3/7".
                        dataBinding.tvTitle.setText(
                                i+1 + "/" + viewModel.picLiveData.getList().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        });

    }

    @Override
    public void onMyClick(int id, View view) {
        // The back control closes the gallery. No other id is handled.
        if (id == R.id.group_back) {
            finish();
        }
    }

    private void initRecyclerView() {
        adapter = new HistoryImageDetailAdapter(viewModel.picLiveData.getList());
        // Alpha 255 means the backdrop is fully opaque. Any lower value hides the status bar and
        // title and sets isTran. 255 restores them only when isTran is set, so repeated 255 values
        // don't re-init the bars. The backdrop alpha follows alpha/255, so 128 gives about 0.5.
        adapter.setPicAlphaListener(new PicAlphaListener() {
            @Override
            public void onAlpha(int alpha) {
                if (alpha == 255) {
                    if(isTran){
                        isTran = false;
                        ImmersionBar.with(HistoryImageDetailActivity.this).
                                statusBarDarkFont(false).
                                hideBar(BarHide.FLAG_SHOW_BAR).init();

                        dataBinding.titleView.setVisibility(View.VISIBLE);
                    }
                } else {
                    isTran = true;
                    //隐藏状态栏
                    ImmersionBar.with(HistoryImageDetailActivity.this).
                            statusBarDarkFont(false).
                            hideBar(BarHide.FLAG_HIDE_BAR).init();

                    dataBinding.titleView.setVisibility(View.GONE);
                }
                //改变背景遮罩透明度
                dataBinding.viewContent.setAlpha((float)alpha / 255f);
            }
        });
        // A tap toggles full-screen through isFull, which is separate from isTran, so the tap
        // state and the alpha state are tracked independently.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isFull){
                    isFull = false;
                    ImmersionBar.with(HistoryImageDetailActivity.this).
                            statusBarDarkFont(false).
                            hideBar(BarHide.FLAG_SHOW_BAR).init();

                    dataBinding.titleView.setVisibility(View.VISIBLE);
                }else{
                    isFull = true;
                    //隐藏状态栏
                    ImmersionBar.with(HistoryImageDetailActivity.this).
                            statusBarDarkFont(false).
                            hideBar(BarHide.FLAG_HIDE_BAR).init();

                    dataBinding.titleView.setVisibility(View.GONE);
                }
            }
        });
        // position is the page the long press came from. It indexes the same list for all three
        // dialog actions.
        adapter.setOnLongClickListener(new HistoryImageDetailAdapter.onLongClickListener() {
            @Override
            public void onLongClick(int position) {
                ChatImageLongClickDialog dialog = new ChatImageLongClickDialog(AppUtil.getCurrentActivity());
                dialog.setOnChatImageClickListener(new ChatImageLongClickDialog.OnChatImageClickListener() {
                    @Override
                    public void onForwardClick() {
                        // Stashed in the view model because the picker's answer arrives later in
                        // onActivityResult, where the pressed position is no longer known.
                        viewModel.forwardUrl = viewModel.picLiveData.getList().get(position).getUrl();
                        Intent intent = new Intent(HistoryImageDetailActivity.this, PickSelectActivity.class);
                        // 2014 is the request code that onActivityResult matches to recognise the
                        // picker's result.
                        startActivityForResult(intent,2014);
                    }

                    @Override
                    public void onSaveClick() {
                        saveImageUrlToGallery(HistoryImageDetailActivity.this,
                                viewModel.picLiveData.getList().get(position).getUrl());
                    }

                    @Override
                    public void onLocationClick() {
                        //跳到指定的消息
                        if(viewModel.friendBean!=null){
                            // historyId carries the image's message id, so the opened chat
                            // receives which message to show.
                            Intent intent = new Intent(HistoryImageDetailActivity.this, SingleChatActivity.class);
                            intent.putExtra("friendBean",viewModel.friendBean);
                            intent.putExtra("historyId",viewModel.picLiveData.getList().get(position).getId());
                            startActivity(intent);
                        }else if(viewModel.groupBean!=null){
                            Intent intent = new Intent(HistoryImageDetailActivity.this, GroupChatActivity.class);
                            intent.putExtra("groupBean",viewModel.groupBean);
                            intent.putExtra("historyId",viewModel.picLiveData.getList().get(position).getId());
                            startActivity(intent);
                        }
                    }
                });
                dialog.show();
            }
        });
        // Attached last, after every listener is set on the adapter.
        dataBinding.viewpager.setAdapter(adapter);
    }

    /**
     * Downloads the image through Glide at original size on an io thread, where the blocking get()
     * is allowed. It then hands the file path to saveImageToGallery on the main thread. A download
     * exception is caught and null is returned. Both a null file and a stream error end in the
     * same failure toast.
     */
    public static void saveImageUrlToGallery(final Context context, String url) {
        Observable.just(url)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NotNull String imageUrl) throws Exception {
                        File file = null;
                        try {
                            file = Glide.with(context).load(imageUrl).downloadOnly(
                                    Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return file;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<File>(){
                    @Override
                    public void onNext(@NotNull File file) {
                        if (file != null) {
                            saveImageToGallery(context, file.getAbsolutePath());
                        } else {
                            ToastUtil.showToast(R.string.save_image_fail,3);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        ToastUtil.showToast(R.string.save_image_fail,3);
                    }
                });
    }

    /**
     * Inserts the file into the MediaStore titled with its last path segment, so "/a/b/pic.jpg"
     * becomes "pic.jpg". It then asks the media scanner to index it and shows the success toast.
     */
    public static void saveImageToGallery(Context context, String filePath) {
        File file = new File(filePath);
        try {
            String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // From KitKat on, the single file is scanned and the scan intent is broadcast with the
        // resulting uri. Older versions broadcast MEDIA_MOUNTED for the file's parent directory
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intent mediaScanIntent = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            context.sendBroadcast(mediaScanIntent);
                        }
                    });
        } else {
            String relationDir = file.getParent();
            File file1 = new File(relationDir);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.fromFile(file1.getAbsoluteFile())));
        }
        ToastUtil.showToast(R.string.save_image_success,2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker result. A returned friendBean routes to single chat. Otherwise
        // the groupBean extra goes to group chat. Both receive "ImgMsg" with the URL stored at
        // forward time.
        if(resultCode == RESULT_OK&&requestCode == 2014){
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if(friendBean!=null){
                Intent intent = new Intent(this, SingleChatActivity.class);
                intent.putExtra("friendBean",friendBean);
                intent.putExtra("sendMsgType", "ImgMsg");
                intent.putExtra("msg",viewModel.forwardUrl);
                startActivity(intent);
            }else{
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                Intent intent = new Intent(this, GroupChatActivity.class);
                intent.putExtra("groupBean",groupBean);
                intent.putExtra("sendMsgType", "ImgMsg");
                intent.putExtra("msg",viewModel.forwardUrl);
                startActivity(intent);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout the binding and view model are built on.
        return R.layout.activity_history_image_detail;
    }

}
