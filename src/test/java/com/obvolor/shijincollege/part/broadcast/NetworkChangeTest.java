/*
 * Checks Main's connectivity handling under Robolectric. After a login, the test clears the
 * services already started. It then sets the shadowed ConnectivityManager's active network to none
 * and sends the connectivity broadcast, which must raise the disconnected toast. Next it sets a
 * connected mobile network and sends the broadcast again, which must start SocketService; the test
 * finds it by reading started-service intents until one names it.
 */
package com.obvolor.shijincollege.part.broadcast;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.service.SocketService;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** O6: while Main is open, losing the network shows the "disconnected" notice; its return restarts the socket service. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {

    @Test
    public void lostNetworkIsShownAndReturnReconnects() {
        MainActivity main = TestServer.login("13800000781", "杨医生");
        ShadowApplication app = shadowOf(main.getApplication());
        // Clearing the started-service queue first means the check after the reconnect sees only
        // services started from then on, not any started at login.
        while (app.getNextStartedService() != null) {
            // the services started at login
        }
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network is how the shadow reports no connection. The broadcast carries no
        // extras, so only the manager's state differs between the two broadcasts.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.waitFor(() -> "网络连接已断开".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Each poll consumes one started intent, so services other than SocketService that start
        // on reconnect are skipped until SocketService's intent comes up.
        TestServer.waitFor(() -> {
            Intent started = app.getNextStartedService();
            return started != null && started.getComponent().getClassName().equals(SocketService.class.getName());
        });
    }
}
