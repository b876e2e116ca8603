package com.obvolor.shijincollege.ui.navigation;

import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A2: the three onboarding pages: a left swipe pages on; only a left swipe on the last page opens the main screen and closes onboarding. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void leftSwipeOnLastPageOpensMain() {
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ViewPager pager = nav.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(shows(pager, "随时随地学习"));

        swipeLeft(pager);
        assertNull(shadowOf(nav).getNextStartedActivity());
        pager.setCurrentItem(2);
        assertTrue(shows(pager, "圈子交流分享"));
        swipeLeft(pager);
        started(nav, MainActivity.class);
        assertTrue(nav.isFinishing());
    }

    static boolean shows(View v, String text) {
        ArrayList<View> found = new ArrayList<>();
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        int w = v.getWidth() > 0 ? v.getWidth() : 320;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }
}
