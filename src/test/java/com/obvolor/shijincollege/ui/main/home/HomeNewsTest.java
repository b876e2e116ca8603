package com.obvolor.shijincollege.ui.main.home;

import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B8: the home page (a tab MainActivity keeps but never shows, so the test puts it on screen) loads its classes and, once the
 * person drags the header away, the first news category's articles.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {

    @Test
    public void showsClassesAndNews() {
        MainActivity main = TestServer.login("13800006217", "看首页");
        HomeFragment home = main.homeFragment;
        // The home fragment is added over the content view because Main never shows this tab.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ViewGroup classes = home.dataBinding.groupClassContent;
        // The news data is loaded here, but its rows are read only after the header is dragged
        // away.
        TestServer.waitFor(() -> classes.getChildCount() == 3 && home.homeNewsAdapter.getData().size() == 1);
        assertEquals("高血压规范化诊治入门", shownText(classes.getChildAt(0), R.id.tv_good_class_title1));

        dragUp(home.dataBinding.scrollView);
        // After the drag, row 0 is the first news category's article.
        assertEquals("基层医院开展远程会诊的几点体会", shownText(shownRow(home.dataBinding.recyclerNews, 0), R.id.tv_item_title));
    }

    /** A person's finger drags the view up by more than its height. */
    private static void dragUp(View view) {
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px above the bottom edge, in the horizontal middle.
        float x = view.getWidth() / 2f, y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // There are 40 moves of 150 px each, 10 ms apart, so the finger travels 40 × 150 = 6000 px
        // in 400 ms.
        for (int i = 1; i <= 40; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 150, 0));
        }
        // The finger lifts at 410 ms, at the end of that 6000 px travel.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 410, MotionEvent.ACTION_UP, x, y - 6000, 0));
        TestServer.waitFor(() -> true);
    }
}
