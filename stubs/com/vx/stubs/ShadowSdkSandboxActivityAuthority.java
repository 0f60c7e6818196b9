/*
 * Stand-in for a part of Android that Robolectric lacks: on SDK 35, starting a TabActivity's child
 * activity through LocalActivityManager asks SdkSandboxActivityAuthority about the intent with a
 * null context and fails. No activity of this app is an SDK sandbox activity, so the answer is no.
 */
package com.vx.stubs;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Always false, context and intent ignored. The Android method fails on a null context.
        return false;
    }
}
