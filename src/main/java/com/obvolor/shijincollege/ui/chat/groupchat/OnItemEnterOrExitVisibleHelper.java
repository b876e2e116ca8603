package com.obvolor.shijincollege.ui.chat.groupchat;

/**
 * Tells which list rows scroll into and out of sight; the group chat keeps a listener for it.
 */
public class OnItemEnterOrExitVisibleHelper {

    /**
     * Each callback receives the position of the row that entered or left view.
     */
    public interface OnScrollStatusListener {
        void onSelectEnterPosition(int position);

        void onSelectExitPosition(int position);
    }
}
