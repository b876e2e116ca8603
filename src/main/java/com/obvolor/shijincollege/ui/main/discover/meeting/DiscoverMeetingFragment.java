/*
 * Builds a meeting page with three tabs (host, attend, appointment) and handles the buttons that
 * open meeting screens. init wires clicks to onMyClick, then builds the MagicIndicator tab strip,
 * then the ViewPager. ViewPagerHelper.bind ties the two together, so swiping the pager and tapping
 * a title stay in step. The three page fragments are created once as fields and handed out by
 * MyFragmentAdapter by position. Each button passes through authentication checks in
 * AuthenticationUtil. Most buttons are also refused while ZegoUtil reports a video chat in
 * progress, with a long toast shown instead.
 */
package com.obvolor.shijincollege.ui.main.discover.meeting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentDiscoverMeetingBinding;
import com.obvolor.shijincollege.ui.meeting.add.AddMeetingActivity;
import com.obvolor.shijincollege.ui.meeting.appointment.MeetingAppointmentActivity;
import com.obvolor.shijincollege.ui.meeting.joinnumber.MeetingJoinNumberActivity;
import com.obvolor.shijincollege.ui.meeting.mine.appointment.MineMeetingAppointmentFragment;
import com.obvolor.shijincollege.ui.meeting.mine.attend.MineMeetingAttendFragment;
import com.obvolor.shijincollege.ui.meeting.mine.host.MineMeetingHostFragment;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class DiscoverMeetingFragment extends BaseFragment<FragmentDiscoverMeetingBinding, DiscoverMeetingViewModel> {

    /**
     * Resolved from string resources when the fragment object is built. The array length (3) sets
     * both the adapter's page count and the pager's offscreen limit.
     */
    private String[] tabTitle = {
            ResUtil.getString(R.string.discover_meeting_tab_host),
            ResUtil.getString(R.string.discover_meeting_tab_attend),
            ResUtil.getString(R.string.discover_meeting_tab_appointment)
    };
    private CommonNavigator mCommonNavigator;

    /**
     * A list copy of the titles that the navigator adapter reads for its title count and title
     * text.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(tabTitle));

    public MyFragmentAdapter myFragmentAdapter;
    /**
     * Each page fragment is created once per DiscoverMeetingFragment and returned for a fixed
     * position by getItem. FragmentPagerAdapter calls getItem only when its FragmentManager does
     * not already hold the page.
     */
    public MineMeetingHostFragment hostFragment = MineMeetingHostFragment.newInstance();
    public MineMeetingAttendFragment attendFragment = MineMeetingAttendFragment.newInstance();
    public MineMeetingAppointmentFragment appointmentFragment = MineMeetingAppointmentFragment.newInstance();

    public boolean isTop = true;

    public boolean isTop() {
        return false;
    }

    @Override
    public void init() {
        // The binding forwards view clicks to this fragment, which routes them to onMyClick by
        // view id.
        dataBinding.setOnClickListener(this);
        initTabLayout();
        initViewPager();
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onMyClick(int id, View view) {
        // Create meeting: refused while a video chat is active. Otherwise both checks must pass,
        // and because && short-circuits, the work check runs only if the first check passes.
        if (id == R.id.group_meeting_create){
            if (ZegoUtil.getInstance().isChatVideo()) {
                ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                return;
            }
            if (AuthenticationUtil.checkSFZAuthentication2(getActivity()) && AuthenticationUtil.checkWorkAuthentication(getActivity())){
                startActivity(new Intent(getActivity(), AddMeetingActivity.class));
            }
        } else if (id == R.id.group_meeting_appointment){
            if (AuthenticationUtil.checkSFZAuthentication2(getActivity()) && AuthenticationUtil.checkWorkAuthentication(getActivity())){
                startActivity(new Intent(getActivity(), MeetingAppointmentActivity.class));
            }
        } else if (id == R.id.group_meeting_class){
            if (ZegoUtil.getInstance().isChatVideo()) {
                ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                return;
            }
            if (AuthenticationUtil.checkSFZAuthentication2(getActivity()) && AuthenticationUtil.checkWorkAuthentication(getActivity())){
                if (ZegoUtil.getInstance().isChatVideo()) {
                    ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                    return;
                }
                if (LiveUtil.getInstance().checkFloatMeeting()){
                    return;
                }
                Intent intent = new Intent(getActivity(), AddMeetingActivity.class);
                intent.putExtra("meetingType", 2);
                startActivity(intent);
            }
        } else if (id == R.id.group_meeting_join){
            if (AuthenticationUtil.checkWorkAuthentication(getActivity())){
                if (ZegoUtil.getInstance().isChatVideo()) {
                    ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                    return;
                }
                if (ZegoUtil.getInstance().isChatVideo()) {
                    ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                    return;
                }
                if (LiveUtil.getInstance().checkFloatMeeting()){
                    return;
                }
                startActivity(new Intent(getActivity(), MeetingJoinNumberActivity.class));
            }
        }
    }

    public void setRefreshEnable(boolean isTop){

    }

    public static DiscoverMeetingFragment newInstance() {
        return new DiscoverMeetingFragment();
    }

    public boolean isTop2() {
        return true;
    }

    private void initTabLayout(){
        dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        mCommonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when the list is null, so the strip then shows no titles.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(ResUtil.getColor(R.color.home_circle_txt));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each title jumps the pager to its own
                        // page. The indicator then follows through the ViewPagerHelper binding.
                        dataBinding.viewpager.setCurrentItem(index);
                    }
                });
                colorTransitionPagerTitleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
                    @Override
                    public void onSelected() {
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size from the
                        // dimension resource is applied without scaling. Selected titles get the
                        // larger, bold size.
                        colorTransitionPagerTitleView.setTextSize(0, ResUtil.getDimensionPixelSize(R.dimen.top_tab_select_text_size));
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    }

                    @Override
                    public void onUneSelected() {
                        // Deselected titles go back to the smaller, normal-weight size, so only
                        // the current tab stands out.
                        colorTransitionPagerTitleView.setTextSize(0, ResUtil.getDimensionPixelSize(R.dimen.top_tab_unselect_text_size));
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The radius and offset are raw float values passed straight to the indicator, not
                // converted from dp.
                indicator.setRoundRadius(5f);
                indicator.setYOffset(10f);
                indicator.setColors(ResUtil.getColor(R.color.txt_main_color));
                return indicator;
            }
        });
        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);
        // Dividers are drawn only between titles (SHOW_DIVIDER_MIDDLE), with 15dp converted to
        // pixels for this device as their padding.
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));
        // Forwards the pager's scroll and selection events to the indicator, so the line and title
        // colours track swipes.
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);
    }

    /**
     * Inflates a standalone tab view with its title set from tabTitle. position must be 0 to 2, or
     * the array access throws ArrayIndexOutOfBoundsException. The text is set only if the layout
     * contains tv_tab_name.
     */
    public View getTabView(int position) {
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_news, null);
        TextView tabNameTv = (TextView)convertView.findViewById(R.id.tv_tab_name);
        if (tabNameTv != null) {
            tabNameTv.setText(tabTitle[position]);
        }
        return convertView;
    }

    private void initViewPager() {

        // The child fragment manager makes the pages belong to this fragment.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and keeps the others
        // at STARTED.
        myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // A limit of 3 with 3 pages keeps every page attached, so switching tabs does not rebuild
        // their views.
        dataBinding.viewpager.setOffscreenPageLimit(tabTitle.length);
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 map to the field fragments. The blank Fragment in default is
            // not reached while getCount returns 3.
            switch (position) {
                case 0:
                    return hostFragment;
                case 1:
                    return attendFragment;
                case 2:
                    return appointmentFragment;
                default:
                    return new Fragment();
            }
        }

        @Override
        public int getCount() {
            // Tied to the titles array, so the page count and tab count stay equal.
            return tabTitle.length;
        }

    }

    @Override
    public int getLayoutId() {
        // Inflated by BaseFragment, which makes the generated FragmentDiscoverMeetingBinding
        // available as dataBinding.
        return R.layout.fragment_discover_meeting;
    }
}
