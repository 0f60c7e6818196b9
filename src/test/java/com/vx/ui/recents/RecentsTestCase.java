package com.vx.ui.recents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vx.stubs.ShadowVoxEngineJNI;
import com.vx.ui.AppTestCase;
import com.vx.ui.Home;
import com.vx.ui.dialpad.DialerActivity;
import com.vx.utils.PreferenceStore;

import org.robolectric.Robolectric;

/** Steps shared by the Recents and Contacts tests. */
public abstract class RecentsTestCase extends AppTestCase {

    /** Logs in from the launcher; the account is registered with the engine stand-in. */
    protected Home login() throws Exception {
        Home home = loginFromStart(USER, PASSWORD);
        // Stand-in for the Numpad tab, a skeleton on this branch: what it does on RegStatus 200
        // and on creation. To go once the Numpad tab is merged.
        new PreferenceStore(app).putString("Registration", "Registered");
        DialerActivity.numberField = new EditText(app);
        return home;
    }

    /** Shows the tab and builds its activity, as Android would (Robolectric's TabHost starts none). */
    protected <T extends Activity> T tab(String tag, Class<T> type) {
        Home.tabHost.setCurrentTabByTag(tag);
        Intent intent = shadowOf(shadowOf(Home.tabHost).getSpecByTag(tag)).getContentAsIntent();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A call from the number that rings and ends unanswered, logged as missed (3) or declined (5). */
    protected void unanswered(String number, int type) {
        int id = ShadowVoxEngineJNI.ring("\"\" <sip:" + number + "@127.0.0.1>");
        idle(100);
        Home.callType = type; // the in-call screen sets this; a skeleton on this branch
        ShadowVoxEngineJNI.remoteHangUp(id);
        idle(100);
        Home.callType = 2;
    }

    /** The number of the last call the app placed since the last look, or null. */
    protected String called() {
        String number = null;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if ("outgoing".equals(intent.getStringExtra("ISCall"))) {
                number = intent.getStringExtra("ContactNum");
            }
        }
        return number;
    }

    /** Lets the live call connect, talk for some seconds and be hung up by the far side. */
    protected static void talk(int seconds) {
        idle(1600);
        idle(seconds * 1000L);
        for (int id = 0; id < 4; id++) {
            if (ShadowVoxEngineJNI.callState(id) == 5) {
                ShadowVoxEngineJNI.remoteHangUp(id);
            }
        }
        idle(200);
    }

    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
