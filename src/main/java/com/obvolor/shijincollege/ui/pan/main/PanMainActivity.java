/*
 * Runs a two-page file screen: a ViewPager holding a recent-files page and a my-files page, a tab
 * row kept in step with the pager, a "more" pop menu, an add button gated by a storage permission,
 * and a transfer banner. The view model's incomplete-task query runs on each resume and on each
 * upload or download completion event, and its LiveData drives the transfer dot and banner.
 * Selection mode swaps the toolbar for cancel and select-all buttons, and selection actions
 * (cancel, select all, move, delete) and back are forwarded to the my-files fragment. New-folder
 * creation is launched for result 3001, and the result refreshes that fragment.
 */
package com.obvolor.shijincollege.ui.pan.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.databinding.ActivityPanMainBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.ui.pan.filepicker.doc.FilePickerDocActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.image.FilePickerImageActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.tree.FilePickerTreeActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.video.FilePickerVideoActivity;
import com.obvolor.shijincollege.ui.pan.garbage.PanGarbageActivity;
import com.obvolor.shijincollege.ui.pan.grouplist.PanGroupListActivity;
import com.obvolor.shijincollege.ui.pan.main.lately.PanMainLatelyFragment;
import com.obvolor.shijincollege.ui.pan.main.mine.PanMainMineFragment;
import com.obvolor.shijincollege.ui.pan.moment.PanFileMomentActivity;
import com.obvolor.shijincollege.ui.pan.newfolder.PanNewFolderActivity;
import com.obvolor.shijincollege.ui.pan.transmission.PanTransmissionActivity;
import com.obvolor.shijincollege.ui.pan.volume.PanVolumeActivity;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.QiNiuUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.pan.PanMainMoreDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PanMainActivity extends BaseAppFragmentActivity<ActivityPanMainBinding, PanMainViewModel> {

    /**
     * Serves as the adapter's page count, the offscreen page limit and the bound of the tab loop
     * in setSelectTabLayout; tabList and tabTextViewList hold exactly two entries, so a larger
     * value would index past them.
     */
    public int pageSize = 2;

    /**
     * Created once and returned by the adapter for position 0, or replaced by the instance the
     * adapter restores. The activity keeps this reference to call back() on it.
     */
    public PanMainLatelyFragment latelyFragment = PanMainLatelyFragment.newInstance();

    /**
     * Created once and returned by the adapter for position 1, or replaced by the instance the
     * adapter restores. The activity drives its selection, move, delete, back and refresh calls
     * through this reference.
     */
    public PanMainMineFragment mineFragment = PanMainMineFragment.newInstance();

    /**
     * Played on groupPopMore to open the pop menu; its end listener keeps groupPopMoreBg visible.
     */
    public Animation animationShow;
    /**
     * Played on groupPopMore to close the pop menu; its end listener hides groupPopMoreBg, so the
     * background disappears only after the animation finishes.
     */
    public Animation animationDismiss;
    /**
     * Played on groupAdd each time the upload dialog is opened.
     */
    public Animation animationBig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_main;
    }

    @Override
    public void init() {
        // 沉浸式状态栏
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .barColor(R.color.white)
                .statusBarDarkFont(true).init();

        // The binding routes its clicks to this activity, where onMyClick dispatches them by view
        // id.
        dataBinding.setOnClickListener(this);
        // Registration lets onEventBus receive transfer-completion messages; it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // Tabs are set up before the adapter because the pager's page listener writes to tabList
        // and tabTextViewList.
        initTabLayout();
        initFragmentAdapter();
        initAnim();
        QiNiuUtil.getInstance().getPanQiNiuToken();
    }

    @Override
    public void initObserver() {
        // The transfer dot and the banner use different tests: the dot shows whenever the query
        // returned any row, while the banner counts only rows whose type is 1.
        viewModel.transmissionLiveData.observe(this, new Observer<Resource<ArrayList<PanBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanBean>> arrayListResource) {
                if (arrayListResource.data.size() > 0) {
                    dataBinding.dotTransmission.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.dotTransmission.setVisibility(View.GONE);
                }
                // Counts type-1 rows and keeps the first one as the banner's icon source, skipping
                // null entries; for rows of types [0, 1, 1] the dot is visible, num is 2 and the
                // icon comes from the second row.
                int num = 0;
                PanBean inCompletePanBean = null;
                for(PanBean panBean : arrayListResource.data){
                    if(panBean != null){
                        if(panBean.type == 1){
                            if(inCompletePanBean == null){
                                inCompletePanBean = panBean;
                            }
                            num++;
                        }
                    }
                }
                // When num is above zero, inCompletePanBean is set, because the first counted row
                // is always stored before counting.
                if(num > 0){
                    dataBinding.groupTransmission.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = dataBinding.imgTransmission.getLayoutParams();
                    // Picture and video files get a square 32 by 32 icon box; any other file gets
                    // a box 32 wide and 41 tall.
                    if(PanUtil.isPic(inCompletePanBean.fileName) || PanUtil.isVideo(inCompletePanBean.fileName)){
                        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                        layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    }else{
                        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                        layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
                    }
                    PanUtil.setFileIcon(PanMainActivity.this, inCompletePanBean.fileName, inCompletePanBean.localPath, false, dataBinding.imgTransmission);
                    // The count is formatted into the pan_main_transmission_info string, so the
                    // banner reports how many type-1 rows there are.
                    dataBinding.tvTransmission.setText(String.format(ResUtil.getString(R.string.pan_main_transmission_info),num));
                }else{
                    dataBinding.groupTransmission.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on every resume so the banner reflects transfers that changed while another
        // screen was in front.
        initTransmissionNumber();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only upload and download completion trigger a re-query; other messages fall through the
     * switch unhandled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()){
            case PAN_UPLOAD_COMPLETE:
            case PAN_DOWNLOAD_COMPLETE:{
                initTransmissionNumber();
                break;
            }
        }
    }

    public MyFragmentAdapter myFragmentAdapter;

    private void initFragmentAdapter(){
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state. An offscreen limit of pageSize keeps both pages alive, so the my-files fragment
        // keeps its state when the user switches tabs.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        dataBinding.viewpager.setOffscreenPageLimit(pageSize);
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps share this path, so the tab highlight always follows the
                // page shown.
                setSelectTabLayout(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Indexes match pager positions: 0 is the recent-files tab and 1 is the my-files tab.
     */
    public ArrayList<View> tabList = new ArrayList<>();
    public ArrayList<TextView> tabTextViewList = new ArrayList<>();

    private void initTabLayout(){
        tabList.add(dataBinding.groupTabLately);
        tabList.add(dataBinding.groupTabMine);
        tabTextViewList.add(dataBinding.tvTabLatelyName);
        tabTextViewList.add(dataBinding.tvTabMineName);
        // The initial highlight matches page 0, which the pager shows first; no page-selected
        // callback fires for it.
        dataBinding.groupTabLately.setSelected(true);
        dataBinding.tvTabLatelyName.getPaint().setFakeBoldText(true);
    }

    private void initAnim(){
        animationShow = AnimationUtils.loadAnimation(this, R.anim.anim_circlr_more_in);
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.groupPopMoreBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationDismiss = AnimationUtils.loadAnimation(this, R.anim.anim_circle_more_out);
        animationDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.groupPopMoreBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationBig = AnimationUtils.loadAnimation(this, R.anim.anim_pan_add);
    }

    /**
     * Serves the two fragments held by the activity; the default branch returns a blank Fragment
     * for any position at or beyond the page count.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter{

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:{
                    return latelyFragment;
                }
                case 1:{
                    return mineFragment;
                }
                default:
                    return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return pageSize;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass may return a fragment that FragmentManager restored, for example
            // after the activity is recreated, instead of calling getItem. Reassigning the fields
            // keeps latelyFragment and mineFragment pointing at the fragments actually on screen,
            // which back, delete and refresh depend on.
            Object fragment = super.instantiateItem(container, position);
            if (position == 0 && fragment instanceof PanMainLatelyFragment) {
                latelyFragment = (PanMainLatelyFragment) fragment;
            } else if (position == 1 && fragment instanceof PanMainMineFragment) {
                mineFragment = (PanMainMineFragment) fragment;
            }
            return fragment;
        }
    }

    /**
     * Selects and bolds the tab at position, clears the others, then moves the pager. When this is
     * reached from onPageSelected, the pager is already on that page.
     */
    private void setSelectTabLayout(int position){
        for(int i = 0; i < pageSize; i++){
            if(i == position){
                tabList.get(i).setSelected(true);
                tabTextViewList.get(i).getPaint().setFakeBoldText(true);
            }else{
                tabList.get(i).setSelected(false);
                tabTextViewList.get(i).getPaint().setFakeBoldText(false);
            }
        }
        dataBinding.viewpager.setCurrentItem(position);
    }

    /**
     * The result arrives later through transmissionLiveData, which the observer in initObserver
     * handles.
     */
    private void initTransmissionNumber(){
        viewModel.getInCompleteTask();
    }

    @Override
    public void onMyClick(int id, View view) {
        if(id == R.id.group_back){
            back();
        }else if(id == R.id.group_tab_lately){
            setSelectTabLayout(0);
        }else if(id == R.id.group_tab_mine){
            setSelectTabLayout(1);
        }else if(id == R.id.btn_more){
            // Clears any running animation before the open animation starts, and shows the
            // background right away instead of waiting for the listener in initAnim.
            dataBinding.groupPopMore.clearAnimation();
            dataBinding.groupPopMoreBg.setVisibility(View.VISIBLE);
            dataBinding.groupPopMore.startAnimation(animationShow);
        }else if(id == R.id.group_pop_more_bg){
            hidePopView();
        }else if(id == R.id.btn_pop_file_moment){
            Intent intent = new Intent(this, PanFileMomentActivity.class);
            startActivity(intent);
            hidePopView();
        }else if(id == R.id.btn_pop_file_capacity){
            Intent intent = new Intent(this, PanVolumeActivity.class);
            startActivity(intent);
            hidePopView();
        }else if(id == R.id.btn_pop_recycle){
            Intent intent = new Intent(this, PanGarbageActivity.class);
            startActivity(intent);
            hidePopView();
        }else if(id == R.id.btn_add){
            // Request code 5 is the one onMyPermissionsResult handles, where the upload dialog is
            // opened or the pop menu closed.
            PermissionUtil.checkPermission(this, 5, mPermissionGrant, ResUtil.getString(R.string.permission_msg_file_storage));
        }else if(id == R.id.btn_transmission || id == R.id.group_transmission){
            Intent intent = new Intent(this, PanTransmissionActivity.class);
            startActivity(intent);
        }else if(id == R.id.btn_group){
            Intent intent = new Intent(this, PanGroupListActivity.class);
            startActivity(intent);
        }else if(id == R.id.btn_cancel){
            // Leaves selection mode in both the toolbar and the fragment; showNormalMode also
            // resets the select-all label.
            showNormalMode();
            mineFragment.setNormal();
        }else if(id == R.id.btn_select_all){
            // The button's current text is its state: showing select_all means the next tap
            // selects everything and flips the label to un_select_all. The reverse tap deselects
            // everything.
            if(dataBinding.btnSelectAll.getText().equals(ResUtil.getString(R.string.select_all))){
                dataBinding.btnSelectAll.setText(R.string.un_select_all);
                mineFragment.setSelectAll(true);
            }else{
                dataBinding.btnSelectAll.setText(R.string.select_all);
                mineFragment.setSelectAll(false);
            }
        }else if(id == R.id.btn_move){
            mineFragment.move();
        }else if(id == R.id.btn_delete){
            showDeleteDialog();
        }
    }

    /**
     * Set only by showSelectMode and showNormalMode; back() reads it to decide whether back leaves
     * selection mode or navigates in the fragment.
     */
    public boolean isSelectMode;

    /**
     * Deletion goes through a confirmation dialog, and only the confirm button calls
     * mineFragment.delete() before dismissing.
     */
    private void showDeleteDialog(){
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.pan_main_delete_dialog_title);
        customDialog.setMessage(R.string.pan_main_delete_dialog_message);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mineFragment.delete();
                customDialog.dismiss();
            }
        });
        customDialog.setConfirmText2(R.string.pan_main_delete_dialog_btn_ok, R.color.txt_fa403d);
        customDialog.show();
    }

    /**
     * super is not called, so this activity does not close itself here; the back action is always
     * routed through back().
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Page 0 hands back to the recent-files fragment. On page 1, selection mode is left first, and
     * only outside selection mode does the my-files fragment handle back.
     */
    private void back(){
        if(dataBinding.viewpager.getCurrentItem() == 0){
            latelyFragment.back();
        }else if(dataBinding.viewpager.getCurrentItem() == 1){
            if(isSelectMode){
                showNormalMode();
                mineFragment.setNormal();
            }else{
                mineFragment.back();
            }
        }
    }

    /**
     * Swaps the toolbar to cancel and select-all, hides the add button, shows the bottom action
     * bar and sets isSelectMode. showNormalMode reverses each of these changes.
     */
    public void showSelectMode(){
        dataBinding.btnCancel.setVisibility(View.VISIBLE);
        dataBinding.btnSelectAll.setVisibility(View.VISIBLE);
        dataBinding.groupBack.setVisibility(View.GONE);
        dataBinding.btnMore.setVisibility(View.GONE);
        dataBinding.btnGroup.setVisibility(View.GONE);
        dataBinding.btnTransmission.setVisibility(View.GONE);
        isSelectMode = true;
        dataBinding.groupBottom.setVisibility(View.VISIBLE);
        dataBinding.groupAdd.setVisibility(View.GONE);
    }

    public void showNormalMode(){
        dataBinding.btnCancel.setVisibility(View.GONE);
        dataBinding.btnSelectAll.setVisibility(View.GONE);
        // Resets the toggle label so the next selection session starts from "select all".
        dataBinding.btnSelectAll.setText(R.string.select_all);
        dataBinding.groupBack.setVisibility(View.VISIBLE);
        dataBinding.btnMore.setVisibility(View.VISIBLE);
        dataBinding.btnGroup.setVisibility(View.VISIBLE);
        dataBinding.btnTransmission.setVisibility(View.VISIBLE);
        isSelectMode = false;
        dataBinding.groupBottom.setVisibility(View.GONE);
        dataBinding.groupAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the select-all label without leaving selection mode.
     */
    public void setSelectAllText(){
        dataBinding.btnSelectAll.setText(R.string.select_all);
    }

    private void hidePopView () {
        // Returns early if the binding or its background view is not available.
        if(dataBinding == null || dataBinding.groupPopMoreBg == null)return;
        dataBinding.groupPopMore.clearAnimation();
        dataBinding.groupPopMore.startAnimation(animationDismiss);
    }

    private void showMoreDialog(){
        // Each upload choice opens a picker activity. On page 1 the my-files fragment's current
        // folder is passed as the "path" extra; on page 0 no path is sent.
        dataBinding.groupAdd.startAnimation(animationBig);
        PanMainMoreDialog panMainMoreDialog = new PanMainMoreDialog(this);
        panMainMoreDialog.setOnPanMainMoreClick(new PanMainMoreDialog.OnPanMainMoreClick() {
            @Override
            public void onUploadPhoto() {
                Intent intent = new Intent(PanMainActivity.this, FilePickerImageActivity.class);
                if(dataBinding.viewpager.getCurrentItem() == 1){
                    intent.putExtra("path", mineFragment.getCurrentPath());
                }
                startActivity(intent);
            }

            @Override
            public void onUploadVideo() {
                Intent intent = new Intent(PanMainActivity.this, FilePickerVideoActivity.class);
                if(dataBinding.viewpager.getCurrentItem() == 1){
                    intent.putExtra("path", mineFragment.getCurrentPath());
                }
                startActivity(intent);
            }

            @Override
            public void onUploadDoc() {
                Intent intent = new Intent(PanMainActivity.this, FilePickerDocActivity.class);
                if(dataBinding.viewpager.getCurrentItem() == 1){
                    intent.putExtra("path", mineFragment.getCurrentPath());
                }
                startActivity(intent);
            }

            @Override
            public void onUploadFile() {
                Intent intent = new Intent(PanMainActivity.this, FilePickerTreeActivity.class);
                if(dataBinding.viewpager.getCurrentItem() == 1){
                    intent.putExtra("path", mineFragment.getCurrentPath());
                }
                startActivity(intent);
            }

            @Override
            public void onNewFolder() {
                goNewFolderActivity();
            }

            @Override
            public void onSendMine() {
            }
        });
        panMainMoreDialog.show();
    }

    private void goNewFolderActivity(){
        Intent intent = new Intent(PanMainActivity.this, PanNewFolderActivity.class);
        // Page 0 creates the folder at the root "/"; page 1 creates it in the folder the my-files
        // fragment is showing.
        if(dataBinding.viewpager.getCurrentItem() == 0){
            intent.putExtra("path", "/");
        }else if(dataBinding.viewpager.getCurrentItem() == 1){
            intent.putExtra("path", mineFragment.getCurrentPath());
        }
        // Switches to the my-files page before launching, so onActivityResult finds page 1 current
        // and refreshes that fragment.
        dataBinding.viewpager.setCurrentItem(1);
        startActivityForResult(intent, 3001);
    }

    /**
     * For request 5, the add action closes the pop menu if its background is showing, and opens
     * the upload dialog otherwise.
     */
    @Override
    public void onMyPermissionsResult(int requestCode) {
        if(requestCode == 5){
            if(dataBinding.groupPopMoreBg.getVisibility() == View.VISIBLE){
                hidePopView();
            }else{
                showMoreDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the new-folder request (3001) is handled; other results are
        // passed to the superclass only.
        if(resultCode == Activity.RESULT_OK && requestCode == 3001){
            if(mineFragment == null)return;
            // Refreshes when page 1 is current, or when the my-files fragment is at the root "/".
            if(dataBinding.viewpager.getCurrentItem() == 1 || mineFragment.getCurrentPath().equals("/")){
                String path = data.getStringExtra("path");
                // A non-empty returned "path" makes the fragment refresh to that folder; otherwise
                // it reloads its current listing.
                if(!TextUtils.isEmpty(path)){
                    mineFragment.refreshList(path);
                }else{
                    mineFragment.refreshList();
                }
            }
        }
    }
}
