/*
 * The start: a stand-in for the part of Android that runs the app, on Robolectric (the stand-in
 * for Android here). It starts the provider's web stand-in, launches the manifest's launcher
 * activity, then builds each activity and service that the app itself starts (Robolectric only
 * records them) and the current tab's activity of a TabActivity (Robolectric's TabHost starts
 * none). For each screen shown it prints the visible texts and writes a PNG to target/screens/.
 * It creates none of the app's classes but the launcher. Run: mvn -q process-test-classes exec:exec@start
 */
package com.vx.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.vx.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    static final File SCREENS = new File("target/screens");
    int screenCount = 0;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Points the app's server settings at the web stand-in, on a free port of this machine. */
    public static ProviderWebServer startWebServer() throws Exception {
        ProviderWebServer server = ProviderWebServer.start(0);
        AppConfig.balanceEndpoint = server.url("/balance");
        AppConfig.webcdrUrl = server.url("/webcdr?user=u1s1erzzpass=p1s1d");
        AppConfig.apiUrl = server.url("/contacts");
        return server;
    }

    @Test
    public void start() throws Exception {
        ProviderWebServer server = startWebServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SCREENS.mkdirs();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = show(launch);
            // Android keeps starting whatever the app launches; this loop stops after ten steps,
            // or when the shown activity finishes with nothing new started.
            for (int step = 0; step < 10; step++) {
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
                Intent service;
                while ((service = shadowOf(app).getNextStartedService()) != null) {
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                            .asSubclass(Service.class), service).create().startCommand(0, 1);
                }
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(current).getNextStartedActivity();
                }
                // An intent with no component is never shown here, whereas Android would resolve
                // it through intent filters.
                if (next == null || next.getComponent() == null) {
                    if (current.isFinishing()) {
                        break;
                    }
                    continue;
                }
                current = show(next);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Builds the started activity as Android would and shows it. A TabActivity's TabHost starts
     * the current tab's activity in onCreate, before the TabActivity resumes.
     */
    private Activity show(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
        Activity activity = controller.get();
        Activity tab = null;
        if (activity instanceof TabActivity) {
            TabHost tabHost = ((TabActivity) activity).getTabHost();
            Intent tabIntent = shadowOf(shadowOf(tabHost).getSpecByTag(tabHost.getCurrentTabTag())).getContentAsIntent();
            tab = Robolectric.buildActivity(Class.forName(tabIntent.getComponent().getClassName())
                    .asSubclass(Activity.class), tabIntent).setup().get();
        }
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        shot(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            shot(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
        }
        if (tab != null) {
            shot(tab.getClass().getSimpleName(), tab.getWindow().getDecorView());
        }
        return activity;
    }

    private void shot(String name, View view) throws Exception {
        System.out.println("== " + name);
        printTexts(view);
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(SCREENS, String.format("%02d-%s.png", ++screenCount, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + file.getPath() + ")");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println("   " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
