package com.vx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jazagold.app.R;
import com.vx.stubs.AppStart;
import com.vx.stubs.ProviderWebServer;
import com.vx.stubs.ShadowVoxEngineJNI;
import com.vx.ui.dialpad.DialerActivity;
import com.vx.ui.incall.InCallCardActivity;
import com.vx.utils.CallState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a user does, from the launcher, with the engine and web stand-ins: builds what
 * the app starts (Robolectric only records it) and resets the app's static state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String USER = "5550101";
    public static final String PASSWORD = "alpha101";
    protected Application app;
    protected ProviderWebServer web;
    /** Home as loginFromStart built it, to take it through its lifecycle. */
    protected ActivityController<Home> home;

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Statics outlive a test in the same process, so each test starts from the initial values
        // again.
        ShadowVoxEngineJNI.reset();
        resetStatics();
        web = AppStart.startWebServer();
    }

    @After
    public void stopStandIns() {
        // Stopped after each test; startStandIns starts a new one for the next.
        web.stop();
    }

    private static void resetStatics() throws Exception {
        Home.activeCallIds.clear();
        Home.callType = 2;
        Home.isActive = false;
        Home.recentsFilter = "All";
        Home.incomingCallId = 0;
        Home.callTimer = null;
        SplashActivity.currentCallId = 0;
        SplashActivity.initPending = false;
        SplashActivity.splashShown = false;
        DialerActivity.isIncomingCall = false;
        DialerActivity.balanceView = null;
        DialerActivity.numberField = null;
        InCallCardActivity.callStartTime = 0;
        CallState.isCallInProgress = false;
        // The field is private, so it is cleared by reflection; otherwise getInstance() would
        // return a service from an earlier test.
        Field instance = com.vx.utils.NotificationService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Lets the main looper run what is due within the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the looper, and lets background threads work, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 200 rounds, about 20 seconds of looper time and 4 seconds of real sleep,
        // then fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(100);
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The last registration result Home passed on to the Numpad. */
    protected Intent lastRegistration() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Walks back from the newest, so the latest status wins when several were sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).getAction().equals(app.getPackageName() + ".RegistrationStatus")) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no registration status sent");
    }

    /** Builds the services the app started since the last call. */
    public void startServices() {
        Intent service;
        // Robolectric only records started services; each one is built here and gets onCreate and
        // onStartCommand with flags 0 and start id 1. A class that cannot be loaded fails the
        // test.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            try {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(Service.class), service).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity the app started last, built as Android would, after checking its class. */
    public <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** From the launcher: splash, login with the account, Home and its Numpad tab, registered. */
    public Home loginFromStart(String user, String password) throws Exception {
        launch();
        // Waits out the splash delay so the splash starts LoginActivity.
        idle(SplashActivity.SPLASH_DELAY);
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_et)).setText(user);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        // Home is built by hand below rather than with next(), to step it through its lifecycle.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Home.class.getName(), intent.getComponent().getClassName());
        // Home's TabHost starts the Numpad tab in onCreate, before Home registers on resume.
        home = Robolectric.buildActivity(Home.class, intent).create();
        // Builds the Numpad from the current tab's intent, as the TabHost would launch it.
        Intent tab = shadowOf(shadowOf(Home.tabHost).getSpecByTag(Home.tabHost.getCurrentTabTag())).getContentAsIntent();
        Robolectric.buildActivity(DialerActivity.class, tab).setup();
        home.start().postCreate(null).resume().visible();
        // Services Home started while resuming are built now; a second of looper time then lets
        // registration finish.
        startServices();
        idle(1000);
        return home.get();
    }
}
