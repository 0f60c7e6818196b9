/*
 * Drives the Recents tab with simulated incoming and outgoing calls and checks what the list
 * shows. Rows are newest first, each showing a name with a count of merged calls in parentheses
 * and an icon for the call type. One test covers the missed filter, the details screen and calling
 * back. The other covers the long-press menu and the remove button with its confirmation dialog.
 * Both call called() before a click that should place a call, so that earlier started activities
 * are drained and only the new call is seen.
 */
package com.vx.ui.recents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.jazagold.app.R;
import com.vx.ui.contacts.AddressBookProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class RecentsTest extends RecentsTestCase {

    /**
     * Returns the resource the call-type image was created from, so icons compare as R.drawable
     * ids.
     */
    static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.recents_calltype_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsCallsNewestFirstFiltersCallsBackAndShowsDetails() throws Exception {
        login();
        RecentsActivity recents = tab("tab1", RecentsActivity.class);
        ListView list = recents.getListView();
        // A fresh login has no calls, so the empty text must show before any call is simulated.
        waitFor(() -> recents.findViewById(R.id.norecents_found_tv).getVisibility() == View.VISIBLE);
        // 5550102 is missed twice and 5550103 is declined once (types 3 and 5 of unanswered).
        unanswered("5550102", 3);
        unanswered("5550102", 3);
        unanswered("5550103", 5);
        // Three calls make two rows because the two adjacent missed calls of 5550102 merge into
        // one row counted (2).
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, recents.findViewById(R.id.norecents_found_tv).getVisibility());
        assertEquals("5550103 (1)", text(row(list, 0), R.id.recents_name_textview));
        assertEquals(R.drawable.reject, icon(row(list, 0)));
        assertEquals("5550102 (2)", text(row(list, 1), R.id.recents_name_textview));
        assertEquals(R.drawable.missed, icon(row(list, 1)));

        // Drains the activities started so far, so the next called() sees only the call from the
        // click.
        called();
        list.performItemClick(row(list, 1), 1, 1);
        idle(100);
        assertEquals("5550102", called());
        talk(3);
        // The outgoing call becomes a new top row and does not merge with the older 5550102 row
        // below the 5550103 row.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("5550102 (1)", text(row(list, 0), R.id.recents_name_textview));
        assertEquals(R.drawable.outgoing, icon(row(list, 0)));

        recents.findViewById(R.id.recents_missedcalls_tv).performClick();
        // The missed filter leaves only the merged missed row, so the declined call does not count
        // as missed.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(R.drawable.missed, icon(row(list, 0)));
        recents.findViewById(R.id.recents_allcalls_tv).performClick();
        assertEquals(3, list.getAdapter().getCount());

        row(list, 0).findViewById(R.id.recents_open_btn).performClick();
        RecentDetailsActivity details = next(RecentDetailsActivity.class);
        assertEquals("5550102", text(details.getWindow().getDecorView(), R.id.recent_details_number_tv));
        ListView calls = details.findViewById(R.id.recent_details_listview);
        // The details list each call of 5550102 separately, newest first: the outgoing call, then
        // the two missed calls.
        assertEquals(3, calls.getAdapter().getCount());
        assertEquals(R.drawable.outgoing, icon(row(calls, 0)));
        assertEquals(R.drawable.missed, icon(row(calls, 2)));
        // Opening the details placed no call; only the call button does.
        assertNull(called());
        details.findViewById(R.id.recent_details_call_btn).performClick();
        assertEquals("5550102", called());
    }

    static AlertDialog longPress(ListView list, int position) {
        // Views from row() are built by the adapter and not added to the list, so the long-click
        // listener is called directly.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Presses the remove button, then the given button of the dialog it opens: OK deletes and
     * cancel keeps the list.
     */
    static void remove(RecentsActivity recents, int button) {
        recents.findViewById(R.id.recents_removecalllogs_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void longPressDeletesOrAddsAContactAndRemoveDeletesAfterAsking() throws Exception {
        AddressBookProvider.install();
        AddressBookProvider.add(app.getContentResolver(), "Ben", "5550103");
        login();
        RecentsActivity recents = tab("tab1", RecentsActivity.class);
        ListView list = recents.getListView();
        unanswered("5550102", 3);
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(row(list, 0), 0, 0);
        idle(100);
        called();
        talk(2);
        unanswered("5550103", 5);
        unanswered("5550102", 3);
        // The four rows, newest first, are: missed 5550102, Ben's declined call, the outgoing call
        // and the first missed call. The last two share a number but stay separate rows.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("Ben (1)", text(row(list, 1), R.id.recents_name_textview));

        // A saved contact is only offered the delete; it deletes every call of that number.
        AlertDialog dialog = longPress(list, 1);
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(0);
        // Deleting Ben's row leaves three rows, and the second of them is now the outgoing call to
        // 5550102.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("5550102", text(row(list, 1), R.id.recents_number_tv));

        // An unknown number may be added to the contacts, with the number filled in.
        called();
        // Item 1 of the menu for an unknown number is the add-to-contacts entry.
        shadowOf(longPress(list, 0)).clickOnItem(1);
        Intent add = shadowOf(recents).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals("5550102", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        recents.findViewById(R.id.recents_missedcalls_tv).performClick();
        remove(recents, R.id.btn_alert_cancel);
        // Cancel keeps every call; with the outgoing call filtered out, the two missed calls show
        // as one row counted (2).
        assertEquals("5550102 (2)", text(row(list, 0), R.id.recents_name_textview));
        remove(recents, R.id.btn_alert_ok);
        // OK under the missed filter deletes only the missed calls, so the filtered list is empty
        // and the outgoing call remains under all calls.
        assertEquals(View.VISIBLE, recents.findViewById(R.id.norecents_found_tv).getVisibility());
        recents.findViewById(R.id.recents_allcalls_tv).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(R.drawable.outgoing, icon(row(list, 0)));
        // OK under all calls deletes the last row and brings back the empty text.
        remove(recents, R.id.btn_alert_ok);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, recents.findViewById(R.id.norecents_found_tv).getVisibility());
    }
}
