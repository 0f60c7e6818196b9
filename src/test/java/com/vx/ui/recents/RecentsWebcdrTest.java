/*
 * Checks the call-history screen opened from Recents, which lists the calls the server has
 * recorded. It is empty at first and shows one row after a connected 3-second call, and tapping
 * that row places a call. An account that failed to register gets a toast instead.
 */
package com.vx.ui.recents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.jazagold.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RecentsWebcdrTest extends RecentsTestCase {

    RecentsWebcdr openHistory(RecentsActivity recents) {
        recents.findViewById(R.id.recents_callhistory_btn).performClick();
        return next(RecentsWebcdr.class);
    }

    @Test
    public void listsTheServersCallsAndCallsOne() throws Exception {
        login();
        RecentsActivity recents = tab("tab1", RecentsActivity.class);
        RecentsWebcdr history = openHistory(recents);
        waitFor(() -> history.findViewById(R.id.norecents_found_tv).getVisibility() == View.VISIBLE);

        unanswered("5550102", 3);
        waitFor(() -> recents.getListAdapter().getCount() == 1);
        recents.getListView().performItemClick(row(recents.getListView(), 0), 0, 0);
        idle(100);
        called();
        talk(3);
        // The first history screen was opened before the call, so a new one is opened to fetch the
        // list again.
        RecentsWebcdr reopened = openHistory(recents);
        ListView list = reopened.getListView();
        // The list has no adapter until the fetch completes, so the test waits for one.
        waitFor(() -> list.getAdapter() != null);
        // There is only one row: the missed call is not on the server's list, only the connected
        // call is.
        assertEquals(1, list.getAdapter().getCount());
        View row = row(list, 0);
        assertEquals("5550102", text(row, R.id.textView_remote_number));
        assertTrue(text(row, R.id.textView_date).matches("\\d\\d-\\d\\d-\\d{4}  \\d\\d:\\d\\d:\\d\\d"));
        // This shows the duration in seconds, then the cost billed for those 3 seconds.
        assertEquals("3sec  0.03", text(row, R.id.textView_duration));
        called();
        list.performItemClick(row, 0, 0);
        assertEquals("5550102", called());
    }

    @Test
    public void unregisteredAccountIsAskedToRegister() throws Exception {
        loginFromStart(USER, "wrong");
        openHistory(tab("tab1", RecentsActivity.class));
        assertEquals("Please Register", ShadowToast.getTextOfLatestToast());
    }
}
