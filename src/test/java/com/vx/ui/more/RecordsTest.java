/*
 * Checks the recordings screen against real files: it fills the records folder, opens the screen
 * from the More list, plays one file, deletes one, deletes all, then reopens the screen empty. The
 * expected order shows that file names are read as day-month-year dates, newest first, with an
 * undated name last, and that a known number is shown as its contact name.
 */
package com.vx.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.ui.AppTestCase;
import com.vx.ui.SettingsTabTest;
import com.vx.ui.contacts.AddressBookProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The recordings screen, opened from the More list. */
public class RecordsTest extends AppTestCase {

    /**
     * Item 5 of the settings tab's More list is the one that opens the recordings screen.
     */
    private RecordsActivity openRecords() {
        shadowOf((ListView) SettingsTabTest.openSettingsTab().findViewById(R.id.more_listview)).performItemClick(5);
        return next(RecordsActivity.class);
    }

    /**
     * getChildAt counts laid-out children from the first visible one, so the index only matches
     * the adapter position while the list is unscrolled.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Every delete asks first, so a wrong title or a dialog left open after OK fails here.
     */
    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString());
        dialog.findViewById(R.id.btn_alert_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void recordingsListPlayAndDelete() throws Exception {
        File folder = new File(new RecordsActivity().recordsPath, "records");
        // mkdirs returns false when the folder already exists, so this needs an empty records
        // path.
        assertTrue(folder.mkdirs());
        File middle = new File(folder, "01-02-2024 10:00:00_5550102.wav");
        File newest = new File(folder, "03-02-2024 09:30:00_5550103.wav");
        File oldest = new File(folder, "15-01-2024 11:00:00_5550199.wav");
        File undated = new File(folder, "memo.wav");
        // The .txt file is not listed, so these five files give four rows.
        for (File f : new File[]{middle, newest, oldest, undated, new File(folder, "memo.txt")}) {
            assertTrue(f.createNewFile());
        }
        AddressBookProvider.install();
        AddressBookProvider.add(app.getContentResolver(), "Ann", "5550102");
        loginFromStart(USER, PASSWORD);

        RecordsActivity records = openRecords();
        ListView list = (ListView) records.findViewById(R.id.record_listview);
        assertEquals(4, list.getAdapter().getCount());
        // Row 0 is the 03-02 file and the 15-01 file comes after the 01-02 one, so dates are read
        // day first.
        assertEquals("5550103", row(list, 0, R.id.record_name_textview));
        assertEquals("03-02-2024 09:30:00", row(list, 0, R.id.record_date_textview));
        // The middle file is 5550102, shown as Ann from the address book entry added above.
        assertEquals("Ann", row(list, 1, R.id.record_name_textview));
        assertEquals("5550199", row(list, 2, R.id.record_name_textview));
        assertEquals("memo", row(list, 3, R.id.record_name_textview));

        shadowOf(list).performItemClick(0);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/*", play.getType());
        assertEquals(newest.getPath(), play.getData().getPath());

        list.getChildAt(1).performLongClick();
        confirm("Are you sure want to delete this file?");
        assertFalse(middle.exists());
        assertEquals(3, list.getAdapter().getCount());

        // Remove-all deletes the three remaining .wav files and shows the empty text.
        records.findViewById(R.id.record_removerecord_img).performClick();
        confirm("Are you sure you want to delete all recorded list?");
        assertFalse(newest.exists() || oldest.exists() || undated.exists());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, records.findViewById(R.id.nocontacts_found_tv).getVisibility());

        records.findViewById(R.id.img_backbutton).performClick();
        assertTrue(records.isFinishing());
        // With an empty folder the remove-all button is INVISIBLE, so it keeps its space in the
        // layout.
        records = openRecords();
        assertEquals(View.VISIBLE, records.findViewById(R.id.nocontacts_found_tv).getVisibility());
        assertEquals(View.INVISIBLE, records.findViewById(R.id.record_removerecord_img).getVisibility());
    }
}
