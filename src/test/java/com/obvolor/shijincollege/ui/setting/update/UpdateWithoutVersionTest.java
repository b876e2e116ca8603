/*
 * Builds the update screen from a bare intent, with no login and no version check, and presses 更新.
 * It then checks that nothing changed: the button text, the absence of an "UPDATE" task in
 * DownloadUtil, and that no activity was started.
 */
package com.obvolor.shijincollege.ui.setting.update;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.utils.DownloadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M8: opened from the update notification before any version check, the update screen's 更新 starts nothing and the screen stays. */
@RunWith(RobolectricTestRunner.class)
public class UpdateWithoutVersionTest {

    @Test
    public void notificationWithNoVersionCheckedStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // The bare intent carries no extras, which matches a screen opened from the notification.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, new Intent(app, UpdateActivity.class)).setup().get();
        assertEquals("更新", shownText(update, R.id.btn_update));
        press(update, R.id.btn_update);
        assertEquals("更新", shownText(update, R.id.btn_update));
        // DownloadUtil keys its tasks by name; "UPDATE" is the same key AppUpdateOfferTest waits
        // on.
        assertNull(DownloadUtil.getTask("UPDATE"));
        // null means the screen started no other activity.
        assertNull(shadowOf(update).getNextStartedActivity());
    }
}
