package com.obvolor.shijincollege.ui.navigation;

import static com.obvolor.shijincollege.TestServer.onScreen;
import static com.obvolor.shijincollege.TestServer.settle;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A2: the three onboarding pages: a left swipe pages on; only a left swipe on the last page opens the main screen and closes onboarding. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** A person's left swipe across the pager: down near the right edge, moves, up near the left edge; the page settles in a frame. */
    static void swipeLeft(NavigationActivity nav, View pager) {
        long t = SystemClock.uptimeMillis();
        float w = pager.getWidth(), y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, w - 10 - i * (w - 20) / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 10, y, 0));
        settle(nav);
    }

    @Test
    public void leftSwipeOnLastPageOpensMain() {
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        View pager = shown(nav, R.id.viewpager);
        String[] pages = {"随时随地学习", "一键加入会议", "圈子交流分享"};
        for (int i = 0; i < pages.length; i++) {
            assertTrue(pages[i], onScreen(withText(pager, pages[i])));
            if (i < 2) {
                swipeLeft(nav, pager);
                assertNull(shadowOf(nav).getNextStartedActivity());
                assertFalse(onScreen(withText(pager, pages[i])));
            }
        }
        swipeLeft(nav, pager);
        started(nav, MainActivity.class);
        assertTrue(nav.isFinishing());
    }
}
