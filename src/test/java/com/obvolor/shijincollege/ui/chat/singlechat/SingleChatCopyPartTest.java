/*
 * Checks partial copying from a sent chat bubble. After a long press selects the text, the test
 * finds the end selection handle among the popup windows and drags it back after the fifth
 * character. It then taps the copy entry in the newest popup and reads the clipboard. popups
 * reaches the framework's list of window roots by reflection, and screenX tells the two handles
 * apart by screen position. The magnifier shadow is registered in the class's Config, so every
 * handle drag here runs with it.
 */
package com.obvolor.shijincollege.ui.chat.singlechat;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Magnifier;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubserver.Store;

/** G2: a long press on a sent text selects it all; dragging the end handle back to the middle and tapping 复制 copies the part before the handle. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SingleChatCopyPartTest.HostMagnifier.class)
public class SingleChatCopyPartTest {

    /** The host gives a magnifier no surface to draw on (hiding one then fails on the missing surface), so here it shows nothing. */
    @Implements(Magnifier.class)
    public static class HostMagnifier {
        /**
         * Empty bodies stand in for the framework's, so the drag below can show and dismiss the
         * magnifier without reaching a surface.
         */
        @Implementation
        protected void show(float sourceCenterX, float sourceCenterY) {
        }

        @Implementation
        protected void dismiss() {
        }
    }

    @Test
    public void theDraggedHandleEndsTheCopiedText() throws Exception {
        TestServer.login("13800000208", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000208")).id();
        int friend = store.addUser("13800000209", "abc12345", "张老师").id();
        TestServer.friends(me, friend);
        SingleChatActivity chat = ChatSteps.openChat(friend);
        enter(chat, R.id.edt_chat_input, "明天的会议几点开始");
        press(chat, R.id.btn_chat_send);
        // Row 0 holds the newest bubble, which is the text just sent.
        TextView bubble = shownRow((RecyclerView) chat.findViewById(R.id.recycler), 0).findViewById(R.id.tv_message_out);

        long down = SystemClock.uptimeMillis();
        bubble.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advancing the main looper 100 ms past the long-press timeout lets the long press fire
        // while the finger is still down, before ACTION_UP arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        bubble.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // The end handle is the right one of the two under the text; the finger takes its middle and moves it to the end of "明天的会议".
        View handle = null;
        for (View root : popups()) {
            View content = ((ViewGroup) root).getChildAt(0);
            // Each popup root's first child is its content; among views of class CursorHandle, the
            // one farthest right on screen is kept as the end handle.
            if (content.getClass().getSimpleName().equals("CursorHandle") && (handle == null || screenX(content) > screenX(handle))) {
                handle = content;
            }
        }
        Layout layout = bubble.getLayout();
        // The handle starts at the end of the 9-character text. Shifting the touch by the distance
        // between offset 5 and offset 9 puts the handle's middle at offset 5, so the selection
        // covers the first five characters.
        float x = handle.getWidth() / 2f + layout.getPrimaryHorizontal(5) - layout.getPrimaryHorizontal(bubble.getText().length());
        float y = handle.getHeight() / 2f;
        long drag = SystemClock.uptimeMillis();
        // Down, move and up share the drag's start time, with event times 100 ms apart, so the
        // handle reads them as one gesture.
        handle.dispatchTouchEvent(MotionEvent.obtain(drag, drag, MotionEvent.ACTION_DOWN, handle.getWidth() / 2f, y, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(drag, drag + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(drag, drag + 200, MotionEvent.ACTION_UP, x, y, 0));

        List<View> roots = popups();
        // The newest popup holds the copy entry; the label is found by its text, and its parent
        // view is what gets pressed.
        press((View) TestServer.withText(roots.get(roots.size() - 1), chat.getString(R.string.copy)).getParent());
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("明天的会议", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Returns the view's left edge in screen coordinates.
     */
    private static int screenX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    /** The windows a popup shows, oldest first. */
    @SuppressWarnings("unchecked")
    private static List<View> popups() throws Exception {
        // WindowManagerGlobal is not public API, so its singleton and its private mViews list of
        // window roots are reached by reflection; this relies on that field name in the runtime
        // the tests use.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> popups = new ArrayList<>();
        for (View root : (List<View>) views.get(global.getMethod("getInstance").invoke(null))) {
            // Roots of popup windows are nested classes of PopupWindow, so a name prefix picks
            // them out, and the list keeps the framework's order.
            if (root.getClass().getName().startsWith("android.widget.PopupWindow")) {
                popups.add(root);
            }
        }
        return popups;
    }
}
