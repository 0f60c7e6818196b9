/*
 * Runnable that reloads the outer activity's list with the current Home.recentsFilter. Any
 * exception is printed instead of reaching the thread that runs it.
 */
package com.vx.ui.recents;

import com.vx.ui.Home;

class RefreshRunnable implements Runnable {

    final RecentsActivity.RefreshOwner owner;

    RefreshRunnable(RecentsActivity.RefreshOwner owner) {
        this.owner = owner;
    }


    public void run() {
        try {
            owner.outer.refreshList(Home.recentsFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
