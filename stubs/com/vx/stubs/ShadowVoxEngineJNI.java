/*
 * Stand-in for the native SIP engine library behind vx.plt.VoxEngineJNI. It is a Robolectric
 * shadow (registered with shadows= in robolectric.properties) that replaces the library's native
 * methods for test runs: native structs are kept in memory, accounts are checked against
 * ProviderData, and calls run through their states on the main looper, with events delivered to
 * the app's callback through VoxEngineJNI's SwigDirector upcalls. Connected outgoing calls are billed in
 * ProviderData when they end. Natives the app never reaches keep Robolectric's default (0/null),
 * and so do these that it calls, which answer 0 and change nothing here: JNI_VX_SetCodecPriority,
 * JNI_VX_SetSIPEncryptionConfiguration, JNI_VX_SetRTPEncryptionConfiguration, and the base
 * callbacks that AppCallback calls through super (VX_AppCallback_on*CbSwigExplicitVX_AppCallback).
 * Struct fields keep what the app sets; only the getters that the app calls are shadowed.
 */
package com.vx.stubs;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import vx.plt.VX_AccountInfo;
import vx.plt.VX_AppCallback;
import vx.plt.VX_AppConfig;
import vx.plt.VX_CallInfo;
import vx.plt.VX_VoxAppSSL;
import vx.plt.VoxEngineJNI;

@Implements(VoxEngineJNI.class)
public class ShadowVoxEngineJNI {

  /** Time between the steps of a call: calling, early, connecting, confirmed. */
  public static final long STEP_MILLIS = 500;

  private static final class Account {
    final String user;
    final boolean registered;
    final long order;

    Account(String user, boolean registered, long order) {
      this.user = user;
      this.registered = registered;
      this.order = order;
    }
  }

  private static final class Call {
    final int id;
    final String user;
    final String number;
    final String remoteInfo;
    int state;
    int statusCode;
    String statusText = "";
    long confirmedAt = -1;
    long startMillis;
    int connectSeconds;
    boolean held;
    boolean incoming;
    boolean slotFree;
    final StringBuilder dtmf = new StringBuilder();
    String transferTarget;

    Call(int id, String user, String number, String remoteInfo) {
      this.id = id;
      this.user = user;
      this.number = number;
      this.remoteInfo = remoteInfo;
    }
  }

  private static final Map<Long, Map<String, Object>> structs = new HashMap<>();
  private static long nextPtr = 0x1000;
  private static boolean initialized;
  private static VX_AppCallback callback;
  private static final TreeMap<Integer, Account> accounts = new TreeMap<>();
  private static long registrations;
  private static final TreeMap<Integer, Call> calls = new TreeMap<>();
  private static boolean muted;

  // ---- native structs: one map of field values per pointer ----

  private static synchronized long alloc() {
    // Pointers here are only map keys, counted up from 0x1000 in steps of 0x10 and never reused. A
    // real SWIG constructor returns the address of native memory instead.
    long p = nextPtr;
    nextPtr += 0x10;
    structs.put(p, new HashMap<>());
    return p;
  }

  private static synchronized void free(long p) {
    structs.remove(p);
  }

  private static synchronized void put(long p, String field, Object value) {
    Map<String, Object> struct = structs.get(p);
    // After delete_*, a write to the pointer is dropped and a read gives 0 or null. In native
    // code, using freed memory would be undefined behaviour.
    if (struct != null) {
      struct.put(field, value);
    }
  }

  private static synchronized Object field(long p, String field) {
    Map<String, Object> struct = structs.get(p);
    return (struct == null) ? null : struct.get(field);
  }

  private static int intField(long p, String field) {
    Object v = field(p, field);
    return (v == null) ? 0 : (Integer) v;
  }

  /** An unset string field reads as null, as a NULL char pointer would. */
  private static String stringField(long p, String field) {
    return (String) field(p, field);
  }

  // VX_AccountInfo
  @Implementation protected static long new_VX_AccountInfo() { return alloc(); }
  @Implementation protected static void delete_VX_AccountInfo(long p) { free(p); }
  @Implementation protected static void VX_AccountInfo_userName_set(long p, VX_AccountInfo o, String v) { put(p, "userName", v); }
  @Implementation protected static void VX_AccountInfo_password_set(long p, VX_AccountInfo o, String v) { put(p, "password", v); }
  @Implementation protected static void VX_AccountInfo_name_set(long p, VX_AccountInfo o, String v) { put(p, "name", v); }
  @Implementation protected static void VX_AccountInfo_uri_set(long p, VX_AccountInfo o, String v) { put(p, "uri", v); }
  @Implementation protected static void VX_AccountInfo_regUri_set(long p, VX_AccountInfo o, String v) { put(p, "regUri", v); }
  @Implementation protected static void VX_AccountInfo_expires_set(long p, VX_AccountInfo o, int v) { put(p, "expires", v); }
  @Implementation protected static void VX_AccountInfo_rtpPort_set(long p, VX_AccountInfo o, int v) { put(p, "rtpPort", v); }
  @Implementation protected static void VX_AccountInfo_proxy_set(long p, VX_AccountInfo o, String v) { put(p, "proxy", v); }
  @Implementation protected static void VX_AccountInfo_keepAlive_set(long p, VX_AccountInfo o, int v) { put(p, "keepAlive", v); }
  @Implementation protected static void VX_AccountInfo_pc_set(long p, VX_AccountInfo o, int v) { put(p, "pc", v); }
  @Implementation protected static void VX_AccountInfo_callerId_set(long p, VX_AccountInfo o, String v) { put(p, "callerId", v); }
  @Implementation protected static void VX_AccountInfo_isDefault_set(long p, VX_AccountInfo o, int v) { put(p, "isDefault", v); }
  // VX_AppConfig
  @Implementation protected static long new_VX_AppConfig() { return alloc(); }
  @Implementation protected static void delete_VX_AppConfig(long p) { free(p); }
  @Implementation protected static void VX_AppConfig_logLevel_set(long p, VX_AppConfig o, int v) { put(p, "logLevel", v); }
  @Implementation protected static void VX_AppConfig_logfileName_set(long p, VX_AppConfig o, String v) { put(p, "logfileName", v); }
  @Implementation protected static void VX_AppConfig_jb_type_set(long p, VX_AppConfig o, int v) { put(p, "jb_type", v); }
  @Implementation protected static void VX_AppConfig_sipPort_set(long p, VX_AppConfig o, int v) { put(p, "sipPort", v); }
  @Implementation protected static void VX_AppConfig_protCfg_set(long p, VX_AppConfig o, int v) { put(p, "protCfg", v); }
  @Implementation protected static void VX_AppConfig_pTime_set(long p, VX_AppConfig o, int v) { put(p, "pTime", v); }
  @Implementation protected static void VX_AppConfig_user_agent_set(long p, VX_AppConfig o, String v) { put(p, "user_agent", v); }
  @Implementation protected static void VX_AppConfig_interface_type_set(long p, VX_AppConfig o, int v) { put(p, "interface_type", v); }
  // VX_VoxAppSSL
  @Implementation protected static long new_VX_VoxAppSSL() { return alloc(); }
  @Implementation protected static void delete_VX_VoxAppSSL(long p) { free(p); }
  @Implementation protected static void VX_VoxAppSSL_eType_set(long p, VX_VoxAppSSL o, int v) { put(p, "eType", v); }
  @Implementation protected static void VX_VoxAppSSL_iDiff_set(long p, VX_VoxAppSSL o, int v) { put(p, "iDiff", v); }
  @Implementation protected static void VX_VoxAppSSL_iPrefValue_set(long p, VX_VoxAppSSL o, int v) { put(p, "iPrefValue", v); }
  @Implementation protected static void VX_VoxAppSSL_iNoOfInnerPref_set(long p, VX_VoxAppSSL o, int v) { put(p, "iNoOfInnerPref", v); }
  @Implementation protected static void VX_VoxAppSSL_iNoOfPref_set(long p, VX_VoxAppSSL o, int v) { put(p, "iNoOfPref", v); }
  @Implementation protected static void VX_VoxAppSSL_iVpnTrigger_set(long p, VX_VoxAppSSL o, int v) { put(p, "iVpnTrigger", v); }
  @Implementation protected static void VX_VoxAppSSL_iStarting_set(long p, VX_VoxAppSSL o, int v) { put(p, "iStarting", v); }
  @Implementation protected static void VX_VoxAppSSL_iLength_set(long p, VX_VoxAppSSL o, int v) { put(p, "iLength", v); }
  @Implementation protected static void VX_VoxAppSSL_oldkey_set(long p, VX_VoxAppSSL o, String v) { put(p, "oldkey", v); }
  // VX_CallInfo
  @Implementation protected static long new_VX_CallInfo() { return alloc(); }
  @Implementation protected static void delete_VX_CallInfo(long p) { free(p); }
  @Implementation protected static int VX_CallInfo_callState_get(long p, VX_CallInfo o) { return intField(p, "callState"); }
  @Implementation protected static int VX_CallInfo_connect_duration_get(long p, VX_CallInfo o) { return intField(p, "connect_duration"); }
  @Implementation protected static String VX_CallInfo_last_status_text_get(long p, VX_CallInfo o) { return stringField(p, "last_status_text"); }
  @Implementation protected static String VX_CallInfo_remote_info_get(long p, VX_CallInfo o) { return stringField(p, "remote_info"); }
  @Implementation protected static int VX_CallInfo_status_code_get(long p, VX_CallInfo o) { return intField(p, "status_code"); }

  // VX_AppCallback: the director object itself holds nothing here.
  @Implementation protected static long new_VX_AppCallback() { return alloc(); }
  @Implementation protected static void delete_VX_AppCallback(long p) { free(p); }
  /**
   * Empty here. SWIG's generated native binds the Java object to its C++ director so that the
   * engine can call up into it. Events here call the SwigDirector_* methods directly instead.
   */
  @Implementation protected static void VX_AppCallback_director_connect(VX_AppCallback obj, long cptr, boolean mem_own, boolean weak_global) { }

  // ---- engine ----

  @Implementation
  protected static void swig_module_init() {
  }

  @Implementation
  protected static synchronized void setCallbackObject(long p, VX_AppCallback obj) {
    callback = obj;
  }

  @Implementation
  protected static synchronized int JNI_VX_InitializeApp(long p, VX_AppConfig config, long err) {
    if (initialized) {
      return -1;
    }
    initialized = true;
    return 0;
  }

  @Implementation
  protected static synchronized boolean JNI_VX_IsAppInitialized(long err) {
    return initialized;
  }

  /** Ends every call (connected ones are billed), forgets the accounts; no event follows. */
  @Implementation
  protected static synchronized int JNI_VX_ShutdownApp(long err) {
    for (Call call : calls.values()) {
      endLocally(call);
      call.slotFree = true;
    }
    accounts.clear();
    initialized = false;
    return 0;
  }

  /** Adds the account at the lowest free id; the registration result (200 or 403) follows as an event. */
  @Implementation
  protected static int JNI_VX_RegisterAccount(long p, VX_AccountInfo info, long err) {
    final int accId;
    final boolean ok;
    synchronized (ShadowVoxEngineJNI.class) {
      if (!initialized) {
        return -1;
      }
      String user = stringField(p, "userName");
      ok = ProviderData.checkPassword(user, stringField(p, "password"));
      int id = 0;
      while (accounts.containsKey(id)) {
        id++;
      }
      accId = id;
      accounts.put(accId, new Account(user, ok, ++registrations));
    }
    post(0, () -> {
      VX_AppCallback cb = liveCallback();
      if (cb != null) {
        VoxEngineJNI.SwigDirector_VX_AppCallback_onRegStateCb(cb, accId, ok ? 200 : 403);
      }
    });
    return accId;
  }

  @Implementation
  protected static synchronized int JNI_VX_UnRegisterAccount(int accId, long err) {
    return (accounts.remove(accId) != null) ? 0 : -1;
  }

  /**
   * Starts a call at the lowest free call id. A subscriber number answers: calling (1) now, then
   * early (3), connecting (4) and confirmed (5) STEP_MILLIS apart. Any other number gets calling (1)
   * and, a step later, disconnected (6) with 404 "Not Found".
   */
  @Implementation
  protected static int JNI_VX_MakeCall(int accId, String uri, int type, long err) {
    final Call call;
    synchronized (ShadowVoxEngineJNI.class) {
      Account account = accounts.get(accId);
      if (!initialized || account == null || !account.registered || uri == null) {
        return -1;
      }
      call = newCall(account.user, uri);
      call.state = 1;
    }
    post(0, () -> deliver(call, 1));
    if (ProviderData.isSubscriber(call.number)) {
      step(call, STEP_MILLIS, 1, 3, 180, "Ringing");
      step(call, 2 * STEP_MILLIS, 3, 4, 200, "OK");
      step(call, 3 * STEP_MILLIS, 4, 5, 200, "OK");
    } else {
      step(call, STEP_MILLIS, 1, 6, 404, "Not Found");
    }
    return call.id;
  }

  /** 2xx confirms a ringing incoming call (4 now, 5 a step later); 3xx and above rejects it (6). */
  @Implementation
  protected static int JNI_VX_AnswerCall(int callId, int code, long err) {
    final Call call;
    synchronized (ShadowVoxEngineJNI.class) {
      call = calls.get(callId);
      if (call == null || call.state != 2) {
        return -1;
      }
      if (code < 200) {
        return 0;
      }
      if (code >= 300) {
        end(call, code, reason(code));
      } else {
        call.state = 4;
        call.statusCode = 200;
        call.statusText = "OK";
      }
    }
    if (code >= 300) {
      post(0, () -> deliver(call, 6));
    } else {
      post(0, () -> deliver(call, 4));
      step(call, STEP_MILLIS, 4, 5, 200, "OK");
    }
    return 0;
  }

  @Implementation
  protected static int JNI_VX_ReleaseCall(int callId, long err) {
    Call call;
    synchronized (ShadowVoxEngineJNI.class) {
      call = live(callId);
    }
    return (call != null && hangUp(call)) ? 0 : -1;
  }

  @Implementation
  protected static int JNI_VX_ReleaseAllCalls(long err) {
    Call[] all;
    synchronized (ShadowVoxEngineJNI.class) {
      all = calls.values().toArray(new Call[0]);
    }
    for (Call call : all) {
      hangUp(call);
    }
    return 0;
  }

  @Implementation
  protected static synchronized int JNI_VX_HoldCall(int callId, long err) {
    return setHeld(callId, true);
  }

  @Implementation
  protected static synchronized int JNI_VX_ResumeCall(int callId, long err) {
    return setHeld(callId, false);
  }

  private static synchronized int setHeld(int callId, boolean held) {
    Call call = live(callId);
    if (call == null) {
      return -1;
    }
    call.held = held;
    return 0;
  }

  @Implementation
  protected static synchronized int JNI_VX_MuteCall(long err) {
    muted = true;
    return 0;
  }

  @Implementation
  protected static synchronized int JNI_VX_UnMuteCall(long err) {
    muted = false;
    return 0;
  }

  @Implementation
  protected static synchronized int JNI_VX_DialDtmf(int callId, String digits, int duration, long err) {
    Call call = live(callId);
    if (call == null || digits == null) {
      return -1;
    }
    call.dtmf.append(digits);
    return 0;
  }


  /** Records the target; the transferred call then ends (6). */
  @Implementation
  protected static int JNI_VX_TransferCall(int callId, String uri, long err) {
    Call call;
    synchronized (ShadowVoxEngineJNI.class) {
      call = live(callId);
      if (call == null) {
        return -1;
      }
      call.transferTarget = uri;
    }
    hangUp(call);
    return 0;
  }

  @Implementation
  protected static synchronized int JNI_VX_GetCallCount(long err) {
    return liveCallCount();
  }

  /** Fills the struct from the call at this id, also after it ended, until the id is reused. */
  @Implementation
  protected static synchronized int JNI_VX_GetCallInfo(int callId, long p, VX_CallInfo info, long err) {
    Call call = calls.get(callId);
    if (call == null) {
      return -1;
    }
    fill(p, call, call.state);
    return 0;
  }

  // ---- hooks for tests and runs ----

  /**
   * Rings the app from uri, e.g. "\"Ann\" <sip:5550102@127.0.0.1>": a call in state 2 (incoming) at
   * the lowest free id, announced through onIncomingCallCb. Returns the call id, or -1 when the
   * engine is not initialised or no account is registered.
   */
  public static int ring(String uri) {
    final Call call;
    synchronized (ShadowVoxEngineJNI.class) {
      Account account = null;
      for (Account a : accounts.values()) {
        if (a.registered) {
          account = a;
          break;
        }
      }
      if (!initialized || account == null) {
        return -1;
      }
      int start = uri.indexOf("sip:");
      int close = uri.indexOf('>', Math.max(start, 0));
      String remote = (start < 0) ? uri : (close < 0) ? uri.substring(start) : uri.substring(start, close);
      call = newCall(account.user, remote);
      call.state = 2;
      call.incoming = true;
    }
    post(0, () -> {
      VX_AppCallback cb = liveCallback();
      if (cb != null) {
        VoxEngineJNI.SwigDirector_VX_AppCallback_onIncomingCallCb(cb, call.id, uri);
      }
    });
    return call.id;
  }

  /** The far side hangs up a live call (6). */
  public static void remoteHangUp(int callId) {
    Call call;
    synchronized (ShadowVoxEngineJNI.class) {
      call = live(callId);
    }
    if (call != null) {
      hangUp(call);
    }
  }

  /** The state of the call at this id (6 once ended), or -1 if there is none. */
  public static synchronized int callState(int callId) {
    Call call = calls.get(callId);
    return (call == null) ? -1 : call.state;
  }

  public static synchronized boolean isHeld(int callId) {
    Call call = calls.get(callId);
    return call != null && call.held;
  }

  public static synchronized boolean isMuted() {
    return muted;
  }

  /** Digits dialled on this call so far, or null if there is no call at this id. */
  public static synchronized String dtmf(int callId) {
    Call call = calls.get(callId);
    return (call == null) ? null : call.dtmf.toString();
  }


  public static synchronized String transferTarget(int callId) {
    Call call = calls.get(callId);
    return (call == null) ? null : call.transferTarget;
  }

  /** The user of the most recently registered account that the provider accepted, or null. */
  public static synchronized String registeredUser() {
    Account latest = null;
    for (Account a : accounts.values()) {
      if (a.registered && (latest == null || a.order > latest.order)) {
        latest = a;
      }
    }
    return (latest == null) ? null : latest.user;
  }

  /** Calls not yet ended. */
  public static synchronized int liveCallCount() {
    int count = 0;
    for (Call call : calls.values()) {
      if (call.state != 6) {
        count++;
      }
    }
    return count;
  }

  /**
   * Forgets everything, including the calls recorded in ProviderData. Robolectric runs @Resetter
   * methods only for its own shadow providers, not for shadows registered with shadows=, so a test
   * calls this itself (e.g. in @Before).
   */
  @Resetter
  public static synchronized void reset() {
    structs.clear();
    initialized = false;
    callback = null;
    accounts.clear();
    calls.clear();
    muted = false;
    ProviderData.reset();
  }

  // ---- calls ----

  /** Caller holds the lock. The number is the text between the first ':' and the first '@'. */
  private static Call newCall(String user, String remoteInfo) {
    int id = 0;
    while (calls.containsKey(id) && !calls.get(id).slotFree) {
      id++;
    }
    int colon = remoteInfo.indexOf(':');
    int at = remoteInfo.indexOf('@');
    String number = (at > colon) ? remoteInfo.substring(colon + 1, at) : remoteInfo.substring(colon + 1);
    Call call = new Call(id, user, number, remoteInfo);
    calls.put(id, call);
    return call;
  }

  /** Caller holds the lock. */
  private static Call live(int callId) {
    Call call = calls.get(callId);
    return (call != null && call.state != 6) ? call : null;
  }

  /**
   * Caller holds the lock. Freezes the connected time, moves the call to 6 and bills it if it was
   * confirmed. False if it had already ended.
   */
  private static boolean end(Call call, int code, String text) {
    if (call.state == 6) {
      return false;
    }
    long now = SystemClock.elapsedRealtime();
    call.connectSeconds = (call.confirmedAt < 0) ? 0 : (int) ((now - call.confirmedAt) / 1000);
    call.state = 6;
    call.statusCode = code;
    call.statusText = text;
    call.held = false;
    // The caller pays: only this side's outgoing calls are billed.
    if (call.confirmedAt >= 0 && !call.incoming) {
      ProviderData.recordCall(call.user, call.number, call.startMillis, call.connectSeconds);
    }
    return true;
  }

  /** Caller holds the lock. A hang-up: "Normal call clearing" once confirmed, else "Request Terminated". */
  private static boolean endLocally(Call call) {
    boolean confirmed = call.confirmedAt >= 0;
    return end(call, confirmed ? 200 : 487, confirmed ? "Normal call clearing" : "Request Terminated");
  }

  /** Ends a live call from either side and posts its state 6. */
  private static boolean hangUp(Call call) {
    synchronized (ShadowVoxEngineJNI.class) {
      if (!endLocally(call)) {
        return false;
      }
    }
    post(0, () -> deliver(call, 6));
    return true;
  }

  /** After delay, moves the call from state from to state to, unless it has moved on meanwhile. */
  private static void step(Call call, long delay, int from, int to, int code, String text) {
    post(delay, () -> {
      synchronized (ShadowVoxEngineJNI.class) {
        if (calls.get(call.id) != call || call.state != from) {
          return;
        }
        if (to == 6) {
          end(call, code, text);
        } else {
          call.state = to;
          call.statusCode = code;
          call.statusText = text;
          if (to == 5) {
            call.confirmedAt = SystemClock.elapsedRealtime();
            call.startMillis = System.currentTimeMillis();
          }
        }
      }
      deliver(call, to);
    });
  }

  private static String reason(int code) {
    switch (code) {
      case 486: return "Busy Here";
      case 487: return "Request Terminated";
      case 603: return "Decline";
      default: return "Call rejected";
    }
  }

  /** Caller holds the lock. */
  private static void fill(long p, Call call, int state) {
    long now = SystemClock.elapsedRealtime();
    boolean ended = call.state == 6;
    put(p, "remote_info", call.remoteInfo);
    put(p, "callState", state);
    put(p, "last_status_text", call.statusText);
    put(p, "status_code", call.statusCode);
    int connected = (call.confirmedAt < 0) ? 0 : (int) ((now - call.confirmedAt) / 1000);
    put(p, "connect_duration", ended ? call.connectSeconds : connected);
  }

  // ---- event delivery ----

  private static void post(long delay, Runnable event) {
    new Handler(Looper.getMainLooper()).postDelayed(event, delay);
  }

  private static synchronized VX_AppCallback liveCallback() {
    return initialized ? callback : null;
  }

  /**
   * Hands onCallStateCb a call info struct valid for the callback only. The id of an ended call
   * is free again once its state 6 has been delivered.
   */
  private static void deliver(Call call, int state) {
    VX_AppCallback cb;
    long info = 0;
    synchronized (ShadowVoxEngineJNI.class) {
      cb = liveCallback();
      if (cb != null) {
        info = alloc();
        fill(info, call, state);
      }
    }
    try {
      if (cb != null) {
        VoxEngineJNI.SwigDirector_VX_AppCallback_onCallStateCb(cb, call.id, state, info);
      }
    } finally {
      synchronized (ShadowVoxEngineJNI.class) {
        free(info);
        if (state == 6) {
          call.slotFree = true;
        }
      }
    }
  }
}
