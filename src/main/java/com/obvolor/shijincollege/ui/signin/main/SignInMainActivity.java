/*
 * Shows the user's weekly sign-in streak and points, plus newcomer and daily task rows whose
 * buttons lead to the screen where each task can be done. init routes clicks, wraps the scroll
 * content in a loading state, gathers the seven day-cell views into four parallel lists, installs
 * a scroll listener and asks the view model for clock-in info. initObserver renders two LiveData
 * streams: week data fills the points, streak, day cells and main sign-in button, and task data
 * enables or greys each task button by its finish flag. Scrolling down fades in a second title
 * bar.
 */
package com.obvolor.shijincollege.ui.signin.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivitySignInMainBinding;
import com.obvolor.shijincollege.net.bean.SignInTaskBean;
import com.obvolor.shijincollege.net.bean.SignInWeekBean;
import com.obvolor.shijincollege.ui.circle.hotcirclelist.HotCircleListActivity;
import com.obvolor.shijincollege.ui.circle.release.CircleReleaseActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerlist.GoodSpeakerListActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.meeting.sponsor.SponsorMeetingActivity;
import com.obvolor.shijincollege.ui.signin.detail.SignInDetailActivity;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.AuthenticationSFZActivity;
import com.obvolor.shijincollege.ui.user.authentication2.workselect.WorkSelectActivity;
import com.obvolor.shijincollege.ui.user.realnameselect.RealNameSelectActivity;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.ObservableScrollView;
import com.obvolor.shijincollege.widget.dialog.SignInDetailDialog;

import java.util.ArrayList;

/**
 * Screen bound to ActivitySignInMainBinding and driven by SignInMainViewModel, whose weeKLiveData
 * and taskLiveData feed the observers below.
 */
public class SignInMainActivity extends BaseActivity<ActivitySignInMainBinding, SignInMainViewModel> {

    /**
     * Baseline for the scroll-fade math; it is never reassigned in this class, so every offset is
     * measured from the top of the scroll view.
     */
    private int scrollY = 0;
    /**
     * True while the second title bar is hidden; it makes the status-bar re-init and visibility
     * switch run only on a transition, not on every scroll event.
     */
    private boolean bShowTitle1 = true;

    /**
     * The four lists are parallel, and index i is the cell for the i-th entry of week_date (index
     * 0 is day 1). initBtns fills them with seven views each, so the week observer needs week_date
     * to have no more than seven entries or get() throws IndexOutOfBoundsException.
     */
    public ArrayList<LinearLayout> groupDay = new ArrayList<>();
    public ArrayList<TextView> tvDayPoint = new ArrayList<>();
    public ArrayList<ImageView> imgDayMedal = new ArrayList<>();
    public ArrayList<TextView> tvDayDate = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_main;
    }

    @Override
    public void init() {
        //立即初始化状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init();

        // Hands this activity to the layout's click binding; onMyClick then branches on the
        // clicked view id.
        dataBinding.setOnClickListener(this);
        // Registers the scroll view as the loading target; the week observer calls
        // mLoadService.showSuccess() once data arrives.
        setLoadSir(dataBinding.scrollView);
        // Must run before week data is rendered, because the observer reads the day lists by
        // index.
        initBtns();
        initScrollView();
        // Starts the request whose results are rendered by the observers in initObserver.
        viewModel.getClockInInfo();
    }

    @Override
    public void initObserver() {
        // Renders the week summary each time the view model posts new data.
        viewModel.weeKLiveData.observe(this, new Observer<SignInWeekBean>() {
            @Override
            public void onChanged(SignInWeekBean bean) {
                // Clears the loading state set up by setLoadSir in init.
                mLoadService.showSuccess();
                // Appending "" turns the int into a String; passing the int alone would call
                // setText(int) and treat it as a string resource id.
                dataBinding.tvUserPoint.setText(bean.getUser_points() + "");
                dataBinding.tvSignInDay2.setText(bean.getSeries_num() + "");
                // Each day with is_clock_in 1 gets a selected cell, white points text and the _p
                // medal; with 0 it stays unselected with grey text and the _n medal. Points show
                // with a leading plus, e.g. 5 becomes "+5", and dashes in the date become dots.
                for (int i = 0; i < bean.getWeek_date().size(); i++) {
                    SignInWeekBean.WeekDateDTO weekDateDTO = bean.getWeek_date().get(i);
                    groupDay.get(i).setSelected(weekDateDTO.getIs_clock_in() == 1);
                    tvDayPoint.get(i).setText("+"+weekDateDTO.getPoints());
                    tvDayPoint.get(i).setTextColor(ResUtil.getColor(weekDateDTO.getIs_clock_in()==0?R.color.txt_707070:R.color.txt_ffffff));
                    imgDayMedal.get(i).setBackgroundResource(weekDateDTO.getIs_clock_in()==0?R.drawable.ic_sign_in_medal_n:R.drawable.ic_sign_in_medal_p);
                    tvDayDate.get(i).setText(weekDateDTO.getDate().replace("-","."));
                }
                // Today's status: 1 means already signed in, so the main button turns grey, shows
                // the completed text and is disabled to block a second clock-in; otherwise it is
                // blue and clickable.
                if (bean.getIs_clock_in()==1){
                    dataBinding.btnSignIn.setBackgroundResource(R.drawable.btn_color_grey);
                    dataBinding.btnSignIn.setText(R.string.sign_in_btn_complete);
                    dataBinding.btnSignIn.setTextColor(ResUtil.getColor(R.color.txt_c6c6c6));
                    dataBinding.btnSignIn.setEnabled(false);
                }else{
                    dataBinding.btnSignIn.setBackgroundResource(R.drawable.btn_common_blue);
                    dataBinding.btnSignIn.setText(R.string.sign_in_btn);
                    dataBinding.btnSignIn.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
                    dataBinding.btnSignIn.setEnabled(true);
                }
            }
        });

        // Renders both task groups; each row's button reflects its is_finish flag.
        viewModel.taskLiveData.observe(this, new Observer<SignInTaskBean>() {
            @Override
            public void onChanged(SignInTaskBean bean) {
                // Both progress labels share one format string, each filled with its own
                // finished-task count.
                dataBinding.tvNewProgress.setText(String.format(ResUtil.getString(R.string.sign_in_progress), bean.getTask_new_finish()));
                dataBinding.tvDailyProgress.setText(String.format(ResUtil.getString(R.string.sign_in_progress), bean.getTask_daily_finish()));


                // Each task_type string maps to one button. A finish flag of 1 makes it grey,
                // disabled and shows the went text; 0 makes it blue, enabled and shows the go
                // text. Unknown types are ignored, and a type missing from the response leaves its
                // button as the layout defines it.
                for (SignInTaskBean.TaskNewDTO taskNewDTO : bean.getTask_new()) {
                    switch (taskNewDTO.getTask_type()) {
                        case "p_task_new_focus":
                            // Only the attend and group rows take their label text from the
                            // server; the other rows keep their layout text.
                            dataBinding.tvAttend.setText(taskNewDTO.getTask_name());
                            dataBinding.btnSignInAttend.setEnabled(taskNewDTO.getIs_finish() == 0);
                            dataBinding.btnSignInAttend.setBackgroundResource(taskNewDTO.getIs_finish() == 1 ? R.drawable.btn_color_grey : R.drawable.btn_common_blue);
                            dataBinding.btnSignInAttend.setTextColor(taskNewDTO.getIs_finish() == 1 ? ResUtil.getColor(R.color.txt_c6c6c6) : ResUtil.getColor(R.color.txt_ffffff));
                            dataBinding.btnSignInAttend.setText(taskNewDTO.getIs_finish() == 1?R.string.sign_in_btn_went : R.string.sign_in_btn_go);
                            break;
                        case "p_task_new_work":
                            dataBinding.btnSignInWork.setEnabled(taskNewDTO.getIs_finish() == 0);
                            dataBinding.btnSignInWork.setBackgroundResource(taskNewDTO.getIs_finish() == 1 ? R.drawable.btn_color_grey : R.drawable.btn_common_blue);
                            dataBinding.btnSignInWork.setTextColor(taskNewDTO.getIs_finish() == 1 ? ResUtil.getColor(R.color.txt_c6c6c6) : ResUtil.getColor(R.color.txt_ffffff));
                            dataBinding.btnSignInWork.setText(taskNewDTO.getIs_finish() == 1?R.string.sign_in_btn_went : R.string.sign_in_btn_go);
                            break;
                        case "p_task_new_realname":
                            dataBinding.btnSignInSfz.setEnabled(taskNewDTO.getIs_finish() == 0);
                            dataBinding.btnSignInSfz.setBackgroundResource(taskNewDTO.getIs_finish() == 1 ? R.drawable.btn_color_grey : R.drawable.btn_common_blue);
                            dataBinding.btnSignInSfz.setTextColor(taskNewDTO.getIs_finish() == 1 ? ResUtil.getColor(R.color.txt_c6c6c6) : ResUtil.getColor(R.color.txt_ffffff));
                            dataBinding.btnSignInSfz.setText(taskNewDTO.getIs_finish() == 1?R.string.sign_in_btn_went : R.string.sign_in_btn_go);
                            break;
                        case "p_task_new_collect":
                            dataBinding.btnSignInFavorite.setEnabled(taskNewDTO.getIs_finish() == 0);
                            dataBinding.btnSignInFavorite.setBackgroundResource(taskNewDTO.getIs_finish() == 1 ? R.drawable.btn_color_grey : R.drawable.btn_common_blue);
                            dataBinding.btnSignInFavorite.setTextColor(taskNewDTO.getIs_finish() == 1 ? ResUtil.getColor(R.color.txt_c6c6c6) : ResUtil.getColor(R.color.txt_ffffff));
                            dataBinding.btnSignInFavorite.setText(taskNewDTO.getIs_finish() == 1?R.string.sign_in_btn_went : R.string.sign_in_btn_go);
                            break;
                        case "p_task_new_join_group":
                            dataBinding.tvGroup.setText(taskNewDTO.getTask_name());
                            dataBinding.btnSignInGroup.setEnabled(taskNewDTO.getIs_finish() == 0);
                            dataBinding.btnSignInGroup.setBackgroundResource(taskNewDTO.getIs_finish() == 1 ? R.drawable.btn_color_grey : R.drawable.btn_common_blue);
                            dataBinding.btnSignInGroup.setTextColor(taskNewDTO.getIs_finish() == 1 ? ResUtil.getColor(R.color.txt_c6c6c6) : ResUtil.getColor(R.color.txt_ffffff));
                            dataBinding.btnSignInGroup.setText(taskNewDTO.getIs_finish() == 1?R.string.sign_in_btn_went : R.string.sign_in_btn_go);
                            break;
                    }
                }

                // Daily tasks follow the same flag-to-style scheme as the newcomer tasks above.
                for (SignInTaskBean.TaskDailyDTO taskDailyDTO : bean.getTask_daily()) {
                    switch (taskDailyDTO.getTask_type()) {
                        case "p_task_daily_live":
                            dataBinding.btnSignInLive.setEnabled(taskDailyDTO.getIs_finish() == 0);
                            dataBinding.btnSignInLive.setBackgroundResource(taskDailyDTO.getIs_finish() == 1 ? R.drawable.btn_color_grey : R.drawable.btn_common_blue);
                            dataBinding.btnSignInLive.setTextColor(taskDailyDTO.getIs_finish() == 1 ? ResUtil.getColor(R.color.txt_c6c6c6) : ResUtil.getColor(R.color.txt_ffffff));
                            dataBinding.btnSignInLive.setText(taskDailyDTO.getIs_finish() == 1?R.string.sign_in_btn_went : R.string.sign_in_btn_go);
                            break;
                        case "p_task_daily_watch":
                            dataBinding.btnSignInWatch.setEnabled(taskDailyDTO.getIs_finish() == 0);
                            dataBinding.btnSignInWatch.setBackgroundResource(taskDailyDTO.getIs_finish() == 1 ? R.drawable.btn_color_grey : R.drawable.btn_common_blue);
                            dataBinding.btnSignInWatch.setTextColor(taskDailyDTO.getIs_finish() == 1 ? ResUtil.getColor(R.color.txt_c6c6c6) : ResUtil.getColor(R.color.txt_ffffff));
                            dataBinding.btnSignInWatch.setText(taskDailyDTO.getIs_finish() == 1?R.string.sign_in_btn_went : R.string.sign_in_btn_go);
                            break;
                        case "p_task_daily_moments":
                            dataBinding.btnSignInMoment.setEnabled(taskDailyDTO.getIs_finish() == 0);
                            dataBinding.btnSignInMoment.setBackgroundResource(taskDailyDTO.getIs_finish() == 1 ? R.drawable.btn_color_grey : R.drawable.btn_common_blue);
                            dataBinding.btnSignInMoment.setTextColor(taskDailyDTO.getIs_finish() == 1 ? ResUtil.getColor(R.color.txt_c6c6c6) : ResUtil.getColor(R.color.txt_ffffff));
                            dataBinding.btnSignInMoment.setText(taskDailyDTO.getIs_finish() == 1?R.string.sign_in_btn_went : R.string.sign_in_btn_go);
                            break;
                        case "p_task_daily_zan":
                            dataBinding.btnSignInInteraction.setEnabled(taskDailyDTO.getIs_finish() == 0);
                            dataBinding.btnSignInInteraction.setBackgroundResource(taskDailyDTO.getIs_finish() == 1 ? R.drawable.btn_color_grey : R.drawable.btn_common_blue);
                            dataBinding.btnSignInInteraction.setTextColor(taskDailyDTO.getIs_finish() == 1 ? ResUtil.getColor(R.color.txt_c6c6c6) : ResUtil.getColor(R.color.txt_ffffff));
                            dataBinding.btnSignInInteraction.setText(taskDailyDTO.getIs_finish() == 1?R.string.sign_in_btn_went : R.string.sign_in_btn_go);
                            break;
                        case "p_task_daily_share":
                            dataBinding.btnSignInShare.setEnabled(taskDailyDTO.getIs_finish() == 0);
                            dataBinding.btnSignInShare.setBackgroundResource(taskDailyDTO.getIs_finish() == 1 ? R.drawable.btn_color_grey : R.drawable.btn_common_blue);
                            dataBinding.btnSignInShare.setTextColor(taskDailyDTO.getIs_finish() == 1 ? ResUtil.getColor(R.color.txt_c6c6c6) : ResUtil.getColor(R.color.txt_ffffff));
                            dataBinding.btnSignInShare.setText(taskDailyDTO.getIs_finish() == 1?R.string.sign_in_btn_went : R.string.sign_in_btn_go);
                            break;
                    }
                }
            }
        });

    }

    /**
     * Dispatches every click registered in init by view id; ids not listed here do nothing.
     */
    @Override
    public void onMyClick(int id, View view) {
        // Both the first and the second title bar carry a back button, and either one closes the
        // screen.
        if (id == R.id.group_back || id == R.id.group_back2){
            finish();
        }else if (id == R.id.img_help){
            new SignInDetailDialog(this).show();
        }else if (id == R.id.btn_detail){
            startActivity(new Intent(this, SignInDetailActivity.class));
        }else if (id == R.id.btn_sign_in){
            // The activity is passed along to the view model's clock-in call.
            viewModel.clockIn(this);
        }else if (id == R.id.btn_sign_in_sfz){
            // Chooses the target by the cached authentication status: an is_realname value of 1
            // opens AuthenticationSFZActivity, and any other value opens RealNameSelectActivity.
            if (UserUtil.getInstance().getAuthenticationStatusBean().getIs_realname() == 1){
                startActivity(new Intent(this, AuthenticationSFZActivity.class));
            }else{
                startActivity(new Intent(this, RealNameSelectActivity.class));
            }
        }else if (id == R.id.btn_sign_in_work){
            //跳转工作认证界面
            startActivity(new Intent(this, WorkSelectActivity.class));
        }else if (id == R.id.btn_sign_in_attend){
            //跳转大咖列表界面
            startActivity(new Intent(this, GoodSpeakerListActivity.class));
        }else if (id == R.id.btn_sign_in_favorite){
            //跳转首页新闻选项界面
            Intent i = new Intent(this, MainActivity.class);
            // The favorite, watch, interaction and share tasks all open MainActivity with this
            // same action extra, so they reach the same place.
            i.putExtra("action", "signInNews");
            startActivity(i);
        }else if (id == R.id.btn_sign_in_group){
            //跳转热门圈子列表界面
            Intent i = new Intent(this, HotCircleListActivity.class);
            // The group task passes its own action value to the hot circle list.
            i.putExtra("action", "signInGroup");
            startActivity(i);
        }else if (id == R.id.btn_sign_in_watch){
            //跳转首页新闻选项界面
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("action", "signInNews");
            startActivity(i);
        }else if (id == R.id.btn_sign_in_moment){
            //跳转发表汇知识界面
            startActivity(new Intent(this, CircleReleaseActivity.class));
        }else if (id == R.id.btn_sign_in_live){
            //通过工作认证后跳转发起会议界面
            if (AuthenticationUtil.checkWorkAuthentication(this)){
                startActivity(new Intent(this, SponsorMeetingActivity.class));
            }
        }else if (id == R.id.btn_sign_in_interaction){
            //跳转首页新闻选项界面
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("action", "signInNews");
            startActivity(i);
        }else if (id == R.id.btn_sign_in_share){
            //跳转首页新闻选项界面
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("action", "signInNews");
            startActivity(i);
        }
    }

    /**
     * Adds views in day order so list index 0 is day 1 and index 6 is day 7, matching the
     * week_date positions used by the week observer.
     */
    private void initBtns(){
        groupDay.add(dataBinding.groupDay1);
        groupDay.add(dataBinding.groupDay2);
        groupDay.add(dataBinding.groupDay3);
        groupDay.add(dataBinding.groupDay4);
        groupDay.add(dataBinding.groupDay5);
        groupDay.add(dataBinding.groupDay6);
        groupDay.add(dataBinding.groupDay7);

        tvDayPoint.add(dataBinding.tvDay1);
        tvDayPoint.add(dataBinding.tvDay2);
        tvDayPoint.add(dataBinding.tvDay3);
        tvDayPoint.add(dataBinding.tvDay4);
        tvDayPoint.add(dataBinding.tvDay5);
        tvDayPoint.add(dataBinding.tvDay6);
        tvDayPoint.add(dataBinding.tvDay7);

        imgDayMedal.add(dataBinding.imgDay1);
        imgDayMedal.add(dataBinding.imgDay2);
        imgDayMedal.add(dataBinding.imgDay3);
        imgDayMedal.add(dataBinding.imgDay4);
        imgDayMedal.add(dataBinding.imgDay5);
        imgDayMedal.add(dataBinding.imgDay6);
        imgDayMedal.add(dataBinding.imgDay7);

        tvDayDate.add(dataBinding.tvDate1);
        tvDayDate.add(dataBinding.tvDate2);
        tvDayDate.add(dataBinding.tvDate3);
        tvDayDate.add(dataBinding.tvDate4);
        tvDayDate.add(dataBinding.tvDate5);
        tvDayDate.add(dataBinding.tvDate6);
        tvDayDate.add(dataBinding.tvDate7);
    }

    /**
     * Installs the listener that swaps and fades the title bar as the content scrolls.
     */
    private void initScrollView(){
        dataBinding.scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // With scrollY at 0, alpha is min(y, 255) / 255, and the back button and title use
                // (alpha - 0.7) / 0.3. For y = 200 that gives 0.784 and then 0.28; for y of 255 or
                // more both reach 1.0. The fade-in of those two views runs from about y = 179 to y
                // = 255.
                float alpha = 0;
                // Any position below the top takes this branch; only a return to y = 0 reaches the
                // else branch.
                if (y > scrollY) {
                    if (bShowTitle1){
                        bShowTitle1 = false;
                        // Runs once per switch to the second title: dark status-bar icons are set
                        // and the bar is shown.
                        ImmersionBar.with(SignInMainActivity.this)
                                .statusBarDarkFont(true)
                                .init();
                        dataBinding.titleView2.setVisibility(View.VISIBLE);
                    }
                    alpha =
                            (float) Math.min(y - scrollY, 255) /255;
                    dataBinding.groupBack2.setAlpha((alpha-0.7f)/0.3f);
                    dataBinding.tvTitle.setAlpha((alpha-0.7f)/0.3f);
                    // The background alpha uses the raw 0–255 range, so it is fully opaque from y
                    // = 255 down.
                    dataBinding.titleView2.getBackground().setAlpha(Math.min(y - scrollY, 255));
                } else if(!bShowTitle1) {
                    bShowTitle1 = true;
                    ImmersionBar.with(SignInMainActivity.this)
                            .statusBarDarkFont(false)
                            .init();
                    dataBinding.titleView2.setVisibility(View.GONE);
                }

            }
        });
    }
}
