package com.obvolor.shijincollege.ui.setting.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M8: an installed build older than the server's app version is offered the update at Main; "update" opens the update screen. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateOfferTest {

    @Test
    public void olderBuildIsOfferedTheServersVersion() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;

        MainActivity main = TestServer.login("13800000751", "蒋医生");
        Dialog offer = TestServer.dialogWith(R.id.btn_update);
        assertEquals("修复了一些已知问题", ((TextView) offer.findViewById(R.id.tv_update_content)).getText().toString());
        TestServer.tap(offer.findViewById(R.id.btn_update));
        TestServer.started(main, UpdateActivity.class);
    }
}
