package com.obvolor.shijincollege.ui.pan;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The cloud disk tests' steps on the screen (the way in, a pull to refresh), kept here until TestServer has them. */
public final class PanScreens {
    /**
     * Only static steps; never instantiated.
     */
    private PanScreens() {
    }

    /** Opens the cloud disk as a person does: the main screen's mine tab, then its cloud disk entry. */
    public static ActivityController<PanMainActivity> openCloudDisk(MainActivity main) {
        press(TestServer.openMine(main), R.id.group_more_pan);
        // Returns the controller, not the activity, so tests can pause and resume the cloud home
        // later.
        return Robolectric.buildActivity(PanMainActivity.class, started(main, PanMainActivity.class)).setup();
    }

    /** A tap on a tab: its pager slides to the page while a second passes (a pager scrolls as the screen is drawn). */
    public static void pressTab(Activity activity, int id) {
        pressTab(activity, TestServer.shown(activity, id));
    }

    public static void pressTab(Activity activity, View tab) {
        press(tab);
        // Without settling, the pager has not reached the page, and the next lookup finds the old
        // tab's views.
        TestServer.settle(activity);
    }

    /** The screen that the activity started, built as Android builds it. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** The window of the shown dialog that holds the view, placed as a device places it (TestServer.onDevice). */
    public static View dialogWith(int id) {
        // Returns the decor view, so callers look up the dialog's rows inside it rather than in
        // the activity.
        return TestServer.onDevice(TestServer.dialogWith(id)).getWindow().getDecorView();
    }

    /** Waits until the list shows a row with the file name on the screen, and returns the row. */
    public static View rowNamed(RecyclerView list, String name) {
        return rowWith(list, R.id.tv_file_name, name);
    }

    /** Waits until the list shows a row whose view with the id shows the text, and returns the row. */
    public static View rowWith(RecyclerView list, int id, String text) {
        // The row is looked up again after the wait because the view found during polling may have
        // been rebound. On timeout the message names the missing text.
        TestServer.waitFor(() -> shownRowWith(list, id, text) != null, () -> "no row " + text);
        return shownRowWith(list, id, text);
    }

    /** The row on the screen whose view with the id shows the text, or null. */
    public static View shownRowWith(RecyclerView list, int id, String text) {
        // A list that is off screen yields null without reading its rows. Only attached children
        // are searched, so a row scrolled out of view is never found.
        for (int i = 0; TestServer.onScreen(list) && i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // A row counts only if its text view is itself on screen, not just bound.
            if (view != null && text.equals(view.getText().toString()) && TestServer.onScreen(view)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A person pulls the list down: the swipe's refresh runs. */
    public static void pull(SwipeRefreshLayout swipe) {
        // Waiting for the swipe keeps the refresh from firing on a page that is not shown.
        TestServer.waitFor(() -> TestServer.onScreen(swipe));
        try {
            // Calls the private mListener directly, skipping the pull gesture and its spinner. If
            // the field is renamed, this throws IllegalStateException; if no listener is set yet,
            // the cast value is null and onRefresh throws NullPointerException.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
