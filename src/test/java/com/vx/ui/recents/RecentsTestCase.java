package com.vx.ui.recents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.stubs.ShadowVoxEngineJNI;
import com.vx.ui.AppTestCase;
import com.vx.ui.Home;
import com.vx.ui.incall.InCallCardActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Steps shared by the Recents and Contacts tests. */
public abstract class RecentsTestCase extends AppTestCase {
    /**
     * The latest in-call screen, torn down by unanswered() and talk(); talk() fails if nothing has
     * set it.
     */
    ActivityController<InCallCardActivity> screen;

    /** Logs in from the launcher; the account is registered with the engine stand-in. */
    protected Home login() throws Exception {
        return loginFromStart(USER, PASSWORD);
    }

    /** Shows the tab and builds its activity, as Android would (Robolectric's TabHost starts none). */
    protected <T extends Activity> T tab(String tag, Class<T> type) {
        Home.tabHost.setCurrentTabByTag(tag);
        Intent intent = shadowOf(shadowOf(Home.tabHost).getSpecByTag(tag)).getContentAsIntent();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A call from the number that rings on the in-call screen and ends unanswered: missed (3) when
     * the caller gives up, declined (5) when the user declines it.
     */
    protected void unanswered(String number, int type) {
        // The returned id is needed to let the far side hang up this call.
        int id = ShadowVoxEngineJNI.ring("\"\" <sip:" + number + "@127.0.0.1>");
        idle(100);
        screen = Robolectric.buildActivity(InCallCardActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Only type 5 declines through the button; any other value ends the call from the far
        // side.
        if (type == 5) {
            screen.get().findViewById(R.id.incall_decline_btn).performClick();
        } else {
            ShadowVoxEngineJNI.remoteHangUp(id);
        }
        idle(1100);
        screen.pause().stop().destroy();
    }

    /**
     * The number of the last call the app placed since the last look, or null; its in-call screen
     * is built, as Android would.
     */
    protected String called() {
        String number = null;
        Intent intent;
        // Drains every started activity. Only the last one marked outgoing is kept and built; the
        // rest are dropped.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if ("outgoing".equals(intent.getStringExtra("ISCall"))) {
                number = intent.getStringExtra("ContactNum");
                screen = Robolectric.buildActivity(InCallCardActivity.class, intent).setup();
            }
        }
        return number;
    }

    /** Lets the live call connect, talk for some seconds and be hung up by the far side. */
    protected void talk(int seconds) {
        // Waits for the call to connect, then for the talk time.
        idle(1600);
        idle(seconds * 1000L);
        // Only call ids 0 to 3 are checked; state 5 is taken as the live call.
        for (int id = 0; id < 4; id++) {
            if (ShadowVoxEngineJNI.callState(id) == 5) {
                ShadowVoxEngineJNI.remoteHangUp(id);
            }
        }
        idle(1100);
        screen.pause().stop().destroy();
    }

    protected static View row(ListView list, int position) {
        // Builds a fresh row from the adapter instead of a laid-out child, so any position works
        // without layout.
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
