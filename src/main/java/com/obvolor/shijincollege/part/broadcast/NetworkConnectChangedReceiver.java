package com.obvolor.shijincollege.part.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.NetworkUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.utils.SocketUtil;

/**
 * Network change broadcast: registered by MainActivity for CONNECTIVITY_ACTION. A lost connection is shown as a
 * toast; when the network is back the socket reconnects at once instead of waiting for its retry.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered here is ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // This is the state at delivery, not what changed; a broadcast that arrives while still
        // connected also triggers reConnect.
        boolean connected = NetworkUtil.isConnected(context);
        LogUtil.i("NetworkConnectChangedReceiver", "connected: " + connected);
        if (connected) {
            SocketUtil.getInstance().reConnect();
        } else {
            ToastUtil.showToast(R.string.net_fail, 3);
        }
    }
}
