/*
 * Shows three inflated guide pages in a ViewPager with an indicator, and leaves for the main
 * screen when the user swipes further left on the last page. onPageSelected keeps pageIndex
 * current, and the touch listener reads it each time the finger lifts to decide whether the swipe
 * happened on the last page. The hand-off goes through NavigationViewModel.goMainActivity, which
 * starts the main screen and finishes this one.
 */
package com.obvolor.shijincollege.ui.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityNavigationBinding;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends BaseAppActivity<ActivityNavigationBinding, NavigationViewModel> implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private List<View> views;
    /**
     * The three pages are inflated with no parent so the pager can attach them; their order in
     * views fixes index 2 as the last page.
     */
    private View view1, view2, view3;
    // pageSelect
    private int pageIndex = 0;
    // adapter
    private ViewPagerAdapter vpAdapter;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        views = new ArrayList<>();
        view1 = LayoutInflater.from(this).inflate(R.layout.layout_navigation1, null);
        view2 = LayoutInflater.from(this).inflate(R.layout.layout_navigation2, null);
        view3 = LayoutInflater.from(this).inflate(R.layout.layout_navigation3, null);
        views.add(view1);
        views.add(view2);
        views.add(view3);
        vpAdapter = new ViewPagerAdapter(views);
        dataBinding.viewpager.setAdapter(vpAdapter);
        dataBinding.viewpager.addOnPageChangeListener(this);
        dataBinding.indyGuid.setViewPager(dataBinding.viewpager);

        // swiping left on the last page by at least a quarter of the screen width opens the main screen
        dataBinding.viewpager.setOnTouchListener(new View.OnTouchListener() {
            // Coordinates from the last ACTION_DOWN and ACTION_UP, relative to the pager view.
            public float startX;
            public float endX;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = motionEvent.getX();
                        WindowManager wm = (WindowManager) getApplicationContext()
                                .getSystemService(Context.WINDOW_SERVICE);
                        Point point = new Point();
                        wm.getDefaultDisplay().getSize(point);
                        int width = point.x;
                        // Width is the full display width in pixels, and width / 4 uses integer
                        // division, so on a 1080-pixel display the finger must travel at least 270
                        // pixels; startX minus endX is positive only for leftward movement.
                        if (pageIndex == 2 && (startX - endX) >= (width / 4)) {
                            viewModel.goMainActivity(NavigationActivity.this);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still pages on the
                // same gestures.
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        pageIndex = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Page objects are the views themselves: instantiateItem attaches a view and returns it, and
     * isViewFromObject compares by identity, so each position maps to one view from the list.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view that instantiateItem attached for this position when the pager
            // drops the page.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return views != null ? views.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position), 0);
            // The same instance that was added is returned, which is what lets isViewFromObject
            // match by identity.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
}
