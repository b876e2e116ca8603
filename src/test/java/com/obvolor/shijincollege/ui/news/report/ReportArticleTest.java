/*
 * Opens article 2's detail page, picks report from its more dialog, and builds the report screen
 * from the intent the detail page started. It selects one reason, checks that another reason stays
 * unselected, and checks that the reason's label and its check mark both fit inside the window. It
 * then submits and, after the main looper is advanced, expects a toast and a finishing screen.
 */
package com.obvolor.shijincollege.ui.news.report;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.news.newsdetail.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** C4: an article's "•••" › report: the chosen reason is the only one selected; submit confirms and closes (the app sends no request). */
@RunWith(RobolectricTestRunner.class)
public class ReportArticleTest {

    @Test
    public void reportIsConfirmedAndCloses() {
        MainActivity main = TestServer.login("13800006207", "举报人");
        Intent intent = new Intent(main, NewsDetailActivity.class).putExtra("aid", 2).putExtra("position", 0);
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> news.viewModel.liveData.getValue() != null);
        press(news, R.id.btn_more);
        ArrayList<View> rows = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains the word, and only the
        // first match is used.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "举报", View.FIND_VIEWS_WITH_TEXT);
        // The bottom dialog draws below its window under the host (SCREENS.md); its row still takes the tap.
        ((View) rows.get(0).getParent()).performClick();
        // started returns the intent the detail page started, so the report screen is built with
        // whatever extras that page put on it.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, started(news, ReportActivity.class)).setup().get();

        press(report.dataBinding.btn3);
        assertEquals(true, report.dataBinding.btn3.isSelected());
        assertEquals(false, report.dataBinding.btn1.isSelected());
        // The reason and its ✓ have room at both sides of the screen.
        int[] start = new int[2], end = new int[2];
        View check = TestServer.withText(report.dataBinding.btn3, "✓");
        // getLocationInWindow fills [x, y], and only x is checked: the label must start to the
        // right of 0, and the check mark's right edge (x plus width) must lie left of the window's
        // width.
        TestServer.withText(report.dataBinding.btn3, "政治敏感").getLocationInWindow(start);
        check.getLocationInWindow(end);
        assertTrue(start[0] > 0 && end[0] + check.getWidth() < report.getWindow().getDecorView().getWidth());
        press(report.dataBinding.btnComplete);
        // Idling the main looper for one second runs posted and delayed work, so a finish queued
        // by the submit has run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(true, report.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
