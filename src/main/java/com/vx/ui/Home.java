/*
 * Runs the app's main tabbed screen and drives the SIP engine behind it. onCreate builds four
 * tabs, loads account 1, listens for phone and network events and starts a thread that brings the
 * engine up. onResume calls refreshRegistration, which runs initApp and then registerAccount only
 * when initApp returns 0. The inner AppCallback receives the engine's registration, call-state and
 * incoming-call events, updates shared preferences and static fields such as activeCallIds and
 * SplashActivity.currentCallId, writes each ended call to the call log and posts UI work with
 * runOnUiThread. PhoneStateHandler releases, holds or resumes SIP calls around GSM calls, and
 * onDestroy detaches the listeners and shuts the engine down.
 */
package com.vx.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.db.CallLogDatabase;
import com.vx.db.ContactDatabase;
import com.vx.db.DatabaseHelper;
import com.vx.model.AccountInfo;
import com.vx.ui.contacts.ContactsActivity;
import com.vx.ui.dialpad.DialerActivity;
import com.vx.ui.incall.InCallCardActivity;
import com.vx.ui.recents.RecentsActivity;
import com.vx.utils.AppConfig;
import com.vx.utils.CallState;
import com.vx.utils.CallTimer;
import com.vx.utils.Encryptor;
import com.vx.utils.NotificationService;
import com.vx.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VX_AccountInfo;
import vx.plt.VX_AppCallback;
import vx.plt.VX_AppConfig;
import vx.plt.VX_CallInfo;
import vx.plt.VX_ENCRYPT_TYPE;
import vx.plt.VX_VoxAppSSL;
import vx.plt.VoxEngine;

public class Home extends TabActivity{

	public static TabHost tabHost;
	public static boolean isActive = false;
	
	/**
	 * Set in the constructor, so it refers to the most recently constructed Home and is null
	 * before the first one.
	 */
	private static Home instance;	
    private static AppCallback callback;
    private static VX_AccountInfo accountInfo;
	 /**
	  * Static so the static registerAccount can read it; it is null until onCreate has run, so
	  * registerAccount must not be called before then.
	  */
	 static PreferenceStore prefs;
	 /**
	  * Assigned in onCreate and opened and closed around each account lookup, both in onCreate and
	  * in registerAccount.
	  */
	 static DatabaseHelper dbHelper=null;
	 PagerAdapter pagerAdapter;
	 static AccountInfo currentAccount;
	 public static final short MAX_RETRIES = 4;
	public static int incomingCallId;
	public static CallTimer callTimer;
	public static String packageName="";
	static int registerCount=0;
	/**
	 * When a call disconnects, a value of 3 raises a missed-call notification, and the value is
	 * written to the call log row as the call type.
	 */
	public static int callType=2;
	// Engine callbacks change it while the main thread copies it, so it is a concurrent set.
	public static Set<String> activeCallIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
	public static String recentsFilter="All";
	/**
	 * Engine account id from the last registration, or -1 for none; shutdownApp resets it to -1.
	 */
	private static int registeredAccId=-1; 
	
	Dialog alertDialog;
	
	public static Home getInstance(){
		return instance;
	}
	
	public Home(){
		instance=this;
	}
	
	static String logTag = "Home";
	/**
	 * Stays -1 until initApp reaches the engine's initialize call; PhoneStateHandler does nothing
	 * while it is -1.
	 */
	int initStatus = -1;
	String lastCallUri="";
	private TelephonyManager telephonyManager;
	int connectMode =1;
	PhoneStateHandler phoneListener;
	private VX_AppConfig appConfig;
	StateHelper stateHelper;
	int accountId = 0;
	/**
	 * User part of the last remote SIP uri, e.g. 1001 from sip:1001@host; it goes into call log
	 * rows and missed-call notifications.
	 */
	String remoteUser = "";
	private String versionName;
	ContactDatabase contactDb;
	/**
	 * Text form of the engine's connect duration, parsed back to an int when a call ends.
	 */
	String callDuration = "";
	String callTime;
	String lastStatus = "";
	boolean hasActiveCall = false;
	String callerName = "";
	VX_CallInfo callInfo;
	/**
	 * Registered in onCreate for the package's NetworkStatus action and unregistered in onDestroy.
	 */
	private BroadcastReceiver networkReceiver = new HomeNetworkReceiver(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.aa_home_tab);
		packageName= getApplicationContext().getPackageName();
		prefs = new PreferenceStore(Home.this);
		// Marks a balance check as due and clears the disconnected flag, which onCallStateCb sets
		// again when a call ends.
		prefs.putBoolean("isbalancehit", true);	
		prefs.putBoolean("iscalldisconnected", false);
		tabHost = getTabHost();
		Intent intentRecents = new Intent().setClass(this,RecentsActivity.class);
		View tabViewRecents = createTabView(this, "Recents",getResources().getDrawable(R.drawable.ic_tab_recents_selector));
		TabSpec tSpecRecents= tabHost.newTabSpec("tab1")
								.setIndicator(tabViewRecents).setContent(intentRecents);
		tabHost.addTab(tSpecRecents);
		
		Intent intentDialer = new Intent().setClass(this,DialerActivity.class);
		View tabViewDialer = createTabView(this, "Numpad",getResources().getDrawable(R.drawable.ic_tab_dialer_selector));
		TabSpec tSpecDialer = tabHost.newTabSpec("tab2")
									.setIndicator(tabViewDialer).setContent(intentDialer);
		tabHost.addTab(tSpecDialer);
		
		Intent intentContacts = new Intent().setClass(this,
				ContactsActivity.class);
		View tabViewContacts = createTabView(this, "Contacts",getResources().getDrawable(R.drawable.ic_tab_contacts_selector));
		TabSpec tSpecContacts = tabHost
				.newTabSpec("tab3").setIndicator(tabViewContacts)
				.setContent(intentContacts);
		tabHost.addTab(tSpecContacts);
		
		Intent intentSettings = new Intent().setClass(this,Settings_Activity.class);
		View tabViewSettings = createTabView(this, "Settings",getResources().getDrawable(R.drawable.ic_tab_settings_selector));
		TabSpec tSpecSettings = tabHost.newTabSpec("tab4").setIndicator(tabViewSettings)
									.setContent(intentSettings);
		tabHost.addTab(tSpecSettings);
		tabHost.getTabWidget().setDividerDrawable(null);
		
		// Tabs are indexed in the order they were added (Recents 0, Numpad 1, Contacts 2, Settings
		// 3), so the dialer opens first.
		tabHost.setCurrentTab(1);
		tabHost.setOnTabChangedListener(new HomeTabChangeListener(this));
		contactDb=new ContactDatabase(this);
		accountId = prefs.getInt("AccountID");
		dbHelper = new DatabaseHelper(Home.this);
		dbHelper.open();
		// Loads the account row with id 1; registerAccount later reloads currentAccount from the
		// id it is given.
		currentAccount = dbHelper.getAccount(1);
		dbHelper.close();
		
		
		telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
		// Guarded so the listener is attached once; onDestroy detaches it with LISTEN_NONE and
		// clears the field.
		if (phoneListener == null) {
			phoneListener = new PhoneStateHandler();
			telephonyManager.listen(phoneListener,
					PhoneStateListener.LISTEN_CALL_STATE);
		}

		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction(packageName+".NetworkStatus");
		this.registerReceiver(networkReceiver, intentfilter);

		// initialising Sip Service
		HomeServiceStarterThread serviceStarter = new HomeServiceStarterThread(
				Home.this, "StartSip");
		// The starter thread brings up the SIP service off the main thread; callTimer is created
		// after it, and onCallStateCb checks callTimer for null before stopping it.
		serviceStarter.start();
		callTimer = new CallTimer(this);
	}
	
	/**
	 * Inflates tab_custom with no parent and puts the selector drawable behind the title text, so
	 * the selector's states change the tab's look.
	 */
	@SuppressLint("NewApi")
	private static View createTabView(final Context context,final String text, Drawable image) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
        View firstView = layoutInflater.inflate(R.layout.tab_custom, null, false);
        TextView tv = (TextView) firstView.findViewById(R.id.tabTitleText);
        
        tv.setBackgroundDrawable(image);
        // The tab images are plain placeholders, so the tab's name is written on them.
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return firstView;
    }
	
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Registration is rechecked on every resume, not only on creation.
		refreshRegistration();
	}
	
	@Override
	public void onDestroy() {
		Log.i(logTag, "Home.onDestroy()");
		Log.i(logTag,"Recent Home.onDestroy()");
		// The listener and receiver are detached first; errors from shutdownApp are caught, so
		// NotificationService is still stopped and super.onDestroy still runs.
		if (phoneListener != null) {
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
			phoneListener = null;
		}
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
		}
		try {
			shutdownApp();
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		stopService(new Intent(Home.this, NotificationService.class));
		super.onDestroy();
	}
	
	/**
	 * Returns -1 without changes when the engine is already initialized; otherwise it builds a
	 * VX_AppConfig from AppConfig values and returns the engine's init status. Callers register
	 * only when that status is 0, and registerAccount exits early on an engine that is not
	 * initialized, so this must run first.
	 */
	int initApp(){
		SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
		if(true == VoxEngine.JNI_VX_IsAppInitialized(error))
		{
		  System.out.println("Exiting from init() as App is already initialized");
		  return -1;
		}
		// The native method declared at the end of this class is called with the application
		// context before the engine is configured.
		stringFromJNI(getApplicationContext());
		 PackageInfo pInfo;
	        try {
	            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
	            versionName = pInfo.versionName;
	        } catch (Exception e1) {
	            e1.printStackTrace();
	        }
					
			callback = new AppCallback();		
			Log.i(logTag, "Invoke init method");
			VoxEngine.setCallbackObject(callback);
			appConfig = new VX_AppConfig();
			// parseInt throws NumberFormatException on a non-numeric pTime or sipPort; it leaves
			// initApp, and the calls in refreshRegistration catch it as Throwable.
			appConfig.setPTime(Integer.parseInt(AppConfig.pTime));
			appConfig.setSipPort(Integer.parseInt(AppConfig.sipPort));
			appConfig.setProtCfg(1);
			appConfig.setJBType(CallState.jitterBufferType);
			// e.g. an app name of Phone and version 1.0 gives the user agent Phone v1.0.
			appConfig.setUser_agent(getResources().getString(
					R.string.app_name)
					+ " v" + versionName);
			// A device capacity above 1000 picks the high interface type; 1000 or less picks the
			// low one.
			if (Encryptor.getDeviceCapacity(this)> 1000) {
				appConfig
						.setInterfaceType(CallState.interfaceTypeHigh);
			} else {
				appConfig
						.setInterfaceType(CallState.interfaceTypeLow);
			}
			Log.i(logTag,"init called");
			// Only when debugLog is on does the engine write a log file, at level 5.
			if (AppConfig.debugLog.equalsIgnoreCase("on")) {
				appConfig.setLogfileName("/sdcard/vx_log.txt");
				appConfig.setLogLevel(5);
			}
			Log.i(logTag, "Invoke before InitializeApp");
			initStatus = VoxEngine.JNI_VX_InitializeApp(appConfig, error);
			Log.i(logTag, "Invoke After InitializeApp");
			Log.i(logTag, "app return val initStatus="+initStatus);
			return initStatus;
	}
	
	/**
	 * Sends SIP and RTP encryption settings to the engine, then registers the database account
	 * with id accId and stores the engine's account id in the AccID preference. It returns
	 * silently when the engine is not initialized or the account has no user name. Any exception
	 * is caught and printed, so callers get no failure signal.
	 */
	public static void registerAccount(int accId){
		try
		{
    	SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
    	if(false == VoxEngine.JNI_VX_IsAppInitialized(error))
    	{
    		System.out.println("Exiting from register as App is not initialized");
    		return;
    	}
		VX_VoxAppSSL sslConfig = new VX_VoxAppSSL();
    	// An encryptionType other than latest, new or old leaves the type at the VX_VoxAppSSL
    	// default.
    	if(AppConfig.encryptionType.equalsIgnoreCase("latest")){
			sslConfig.setEType(VX_ENCRYPT_TYPE.LATEST);
		}else if(AppConfig.encryptionType.equalsIgnoreCase("new")){
			sslConfig.setEType(VX_ENCRYPT_TYPE.NEW);
		}else if(AppConfig.encryptionType.equalsIgnoreCase("old")){
			sslConfig.setEType(VX_ENCRYPT_TYPE.OLD);
		}
		sslConfig.setOldkey(AppConfig.oldKey);
		if (AppConfig.proxyMode.equalsIgnoreCase("on")) {
			// With proxy mode on, a vpnTrigger of off leaves the trigger fields at their defaults.
			// Any other value is read as length-starting or length-starting-diff: 16-4-2 sets
			// length 16, starting 4 and diff 2, and 16-4 leaves diff unset.
			if(AppConfig.vpnTrigger.equalsIgnoreCase("off")){
			}else{
				String parts[]=AppConfig.vpnTrigger.split("-");
				
					sslConfig.setIVpnTrigger(1);
					sslConfig.setILength(Integer.parseInt(parts[0]));
					sslConfig.setIStarting(Integer.parseInt(parts[1]));
					if(parts.length==3)
					sslConfig.setIDiff(Integer.parseInt(parts[2]));
			}
		}else{
			sslConfig.setIVpnTrigger(0);
			sslConfig.setILength(0);
			sslConfig.setIStarting(0);
			sslConfig.setIDiff(0);
		}
		if (AppConfig.prefixMode.equalsIgnoreCase("on")) {
			// prefixConfig needs at least three dash-separated integers, e.g. 2-5-1 gives 2
			// prefixes, value 5 and 1 inner prefix; fewer parts throw, and the outer catch ends
			// the method before registration.
			String parts[]=AppConfig.prefixConfig.split("-");
			sslConfig.setINoOfPref(Integer.parseInt(parts[0]));
			sslConfig.setIPrefValue(Integer.parseInt(parts[1]));
			sslConfig.setINoOfInnerPref(Integer.parseInt(parts[2]));
		}else{
			sslConfig.setIPrefValue(0);
			sslConfig.setINoOfPref(0);
			sslConfig.setINoOfInnerPref(0);
		}
		// One settings object configures both SIP signalling and RTP media encryption.
		VoxEngine.JNI_VX_SetSIPEncryptionConfiguration(sslConfig, error);
		
		VoxEngine.JNI_VX_SetRTPEncryptionConfiguration(sslConfig, error);
		
		dbHelper.open();
		currentAccount = dbHelper.getAccount(accId);
		dbHelper.close();
		accountInfo = new VX_AccountInfo();
		int retryCount = Integer.parseInt(prefs.getString("rtrp"));
		// Registration happens only for a stored account with a non-empty user name.
		if(null!=currentAccount && null != currentAccount.getUserName() && currentAccount.getUserName().length() > 0){
			try
			{
				String remoteUri= "sip:"+ currentAccount.getUserName()+ "@"	+ currentAccount.getDomain();
				Log.i(logTag, "SIP uri: "+remoteUri);
				String domainProxy= prefs.getString("domainproxy");
				String proxy = "";
				if (AppConfig.proxyMode.equalsIgnoreCase("on")) {
					proxy = "sip:"+AppConfig.proxyAddress;
				}
				accountInfo.setName("*");
				accountInfo.setPassword(currentAccount.getPassword());
				accountInfo.setUserName(currentAccount.getUserName());
				accountInfo.setProxy(proxy);
				accountInfo.setRegUri("sip:"+currentAccount.getDomain());
				accountInfo.setExpires(Integer.parseInt(AppConfig.registerExpiry));
				accountInfo.setKeepAlive(Integer.parseInt(AppConfig.keepAliveInterval));
				accountInfo.setIsDefault(0);
				accountInfo.setRtpPort(Integer.parseInt(AppConfig.rtpPort));
				accountInfo.setPc(1);
				accountInfo.setUri(remoteUri);
				String callerId = prefs.getString("login_phone");
				// The caller id is the login_phone value in double quotes as a display name,
				// followed by the SIP uri in angle brackets.
				accountInfo.setCallerId("\""+callerId+"\"<"+remoteUri+">");
				Log.i(logTag, "Invoke before JNI_VX_RegisterAccount");
				try
				{
					// A Throwable from registration is caught here, so registeredAccId keeps its
					// previous value and the codec setup and the AccID store below still run.
					if(true == VoxEngine.JNI_VX_IsAppInitialized(error))
					{
						registeredAccId = VoxEngine.JNI_VX_RegisterAccount(accountInfo, error);
						Log.i(logTag, "Register accid: "+ registeredAccId);
					}
				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}
				
				Log.i(logTag, "Invoke After JNI_VX_RegisterAccount");
				// Every codec is first set to priority 0, then G729 at 8000 Hz mono is raised to
				// 255 so it is preferred.
				VoxEngine.JNI_VX_SetCodecPriority("*", 0, error);
				Log.i(logTag, "Register accid: "+registeredAccId);
				VoxEngine.JNI_VX_SetCodecPriority("G729/8000/1", 255, error);
				prefs.putInt("AccID", registeredAccId);
			}catch (Throwable e1) {
				e1.printStackTrace();
			}
		}
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}
		
	}

	
	
	/**
	 * Resets the registration text to Registering..., the call count and the conference flag in
	 * preferences, and cancels notifications. It shuts the engine down only if it is initialized,
	 * and any error is logged, not thrown.
	 */
	protected void shutdownApp() {
		try {
			registeredAccId = -1;
			Log.i(logTag, "Invoke shutdown");
			NotificationService notificationService = NotificationService.getInstance();
			if (notificationService != null) {
				notificationService.cancelAll();
			}
			prefs.putString("Registration", "Registering...");
			prefs.putBoolean("isNotificaitonConference", false);
			prefs.putInt("CallCount", 0);
			int status = 0;
			SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
			if(true == VoxEngine.JNI_VX_IsAppInitialized(error))
			{
				status = VoxEngine.JNI_VX_ShutdownApp(error);
			}
			
			Log.i(logTag, "shutdown"+status);
		} catch (Throwable e) {
			Log.i(logTag, "shutdown error"+e.toString());
		}
	}
	
	/**
	 * Clears the stored call count and notifications and broadcasts finish_Call for the in-call
	 * screens; the engine itself is not called.
	 */
	protected void hangUpAll(){
		 
		try {
			prefs.putInt("CallCount", 0);
			NotificationService notificationService = NotificationService.getInstance();
			if (notificationService != null) {
				notificationService.cancelAll();
			}
			Intent intentIncall = new Intent("finish_Call");
			this.sendBroadcast(intentIncall);
		} catch (Throwable e) {
			System.out.println("shutdown error" + e.toString());
		}
	}
	
	/**
	 * Engine event handlers. A handler that reaches its end forwards to the base VX_AppCallback
	 * only while the engine is initialized and returns -1 otherwise.
	 */
	public class AppCallback extends VX_AppCallback
	{
		final Home home = Home.this;

		@Override
		public int onRegStateCb(int engineAccId, int regStatus) {
			int status = -1;
			SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
			// Once Registration already reads Registered, later registration events are ignored
			// and -1 is returned without reaching the base callback.
			if (prefs.getString("Registration").trim().equalsIgnoreCase("Registered"))
			{
				return status;
			}
			String callbackArgs = "OnRegStateCb:arg0:" + engineAccId + "arg1:" + regStatus;
			Log.i(logTag, "OnRegStateCb="+ callbackArgs);
			Log.i(logTag, "OnRegStateCb accid ="+ engineAccId);
			// The engine's account id is stored as AccID, which refreshRegistration unregisters
			// after a settings login.
			prefs.putInt("AccID", engineAccId);
			int accId = prefs.getInt("AccID");
				prefs.putInt("CallCount", 0);
			// UI updates for the new status run on the main thread through the runnable.
			runOnUiThread(new HomeRegStatusRunnable(this, regStatus, accId));

			if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
			{
			  status = super.onRegStateCb(engineAccId, regStatus);
			}
			return status;
		}
		
		@Override
		public int onCallStateCb(int callId, int callState, VX_CallInfo info) {
			SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();

			// Recorded for PhoneStateHandler, which keeps SIP calls during a GSM call when the
			// last reported state is 5.
			Home.this.callState = callState;
			System.out.println("oncallstate Callback is called callid: "+callId);
			try
			{
				// Each id seen here is added, and it leaves the set only when its state 6 arrives
				// below.
				Home.activeCallIds.add(""+callId);
				 
				Home.this.callInfo = new VX_CallInfo();
				// The reported call becomes the current call before its info is read.
				SplashActivity.currentCallId=callId;
				if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
				{
				   VoxEngine.JNI_VX_GetCallInfo(SplashActivity.currentCallId, callInfo, error);
				}
				callDuration =""+callInfo.getConnect_duration();
				// 5: call confirmed
				if(5 == callState)
				{
					 callDuration =""+callInfo.getConnect_duration();
				}
				Log.i(logTag, "Log CallInfo2 Callback getLast_status_text" + callInfo.getLast_status_text());
			
				int counts = 0;
				if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
				{
				   counts =  VoxEngine.JNI_VX_GetCallCount(error);
				}
				// 6: call disconnected
				if(6 == callState){
					prefs.putBoolean("iscalldisconnected", true);
					// With no call left, Home has no call screen to reopen.
					if(counts == 0){
						prefs.putBoolean("isNotificaitonConference", false);
					}
					// Parsed from the text of getConnect_duration, e.g. "42" gives 42.
					int durationSeconds = Integer.parseInt(callDuration);
					Log.i(logTag, "calldur" + durationSeconds);
					// The balance refresh runs only after an outgoing call that was connected for
					// more than 0 seconds.
					if(!DialerActivity.isIncomingCall  && durationSeconds > 0){
						new HomeBalanceThread(this).start();
					}
					DialerActivity.isIncomingCall = false;
					NotificationService notificationService = NotificationService.getInstance();
					if (notificationService != null) {
						notificationService.cancelCallNotification();
					}
				
					callDuration=""+callInfo.getConnect_duration();
					
					Log.i(logTag,"call disconnected home card count: "+counts+" call state: "+callInfo.getCallState());
					// With two calls, the timer stops only if the ended call's info still reports
					// state 5; with any other count it stops whenever it exists.
					if(counts == 2){
						if(callInfo.getCallState() == 5 && callTimer != null){
							callTimer.stop();
						}
					}else{
						if(callTimer != null){
							callTimer.stop();
						}
					}
					Log.i(logTag, "Home page call type: "+callType);
					if(3 == callType)
						{
						NotificationService missedCallService = NotificationService.getInstance();
						if (missedCallService != null) {
							missedCallService.showMissedCallNotification(remoteUser);
						}
						}
					// The start time comes from InCallCardActivity.callStartTime. remoteUser still
					// holds the value from an earlier callback, because this callback parses the
					// remote info only after this block.
					long time = InCallCardActivity.callStartTime;
					Calendar cal = Calendar.getInstance();
			        cal.setTimeInMillis(time);
			        // e.g. a connect duration of 125 is logged as 02:05.
			        String formatedDuration = formatDuration(callInfo.getConnect_duration());
					CallLogDatabase callLogDatabase = new CallLogDatabase(Home.this);
					callLogDatabase.open();
					ContentValues values = new ContentValues();
					values.put("table_row_number",""+remoteUser);
					values.put("table_row_time",""+time);
					values.put("table_row_duration",""+formatedDuration);
					values.put("table_row_type",""+callType);
					values.put("table_row_user_id",""+remoteUser);
					callLogDatabase.insert("database_table_callLogs", values);
					callLogDatabase.close();
					Log.i(logTag, "Home iscalldisconnected"+prefs.getBoolean("iscalldisconnected"));
					// Tells the recents screen to reload the log that was just written.
					Intent intent = new Intent(packageName+".RECENTUPDATE");
					sendBroadcast(intent);
					Log.i(logTag, "Log callduration of last call: "+formatedDuration);
					
					activeCallIds.remove(""+callId);
					// After the ended call is removed, any call that is still left becomes the
					// current call. The set has no fixed order, so with several calls left the one
					// chosen is arbitrary.
					Iterator<String> iterator = activeCallIds.iterator();
					if(iterator.hasNext()){
						String nextCallId = iterator.next();
						SplashActivity.currentCallId=Integer.parseInt(nextCallId);
						callInfo = new VX_CallInfo();
						if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
						{
							callInfo = new VX_CallInfo();
							VoxEngine.JNI_VX_GetCallInfo(SplashActivity.currentCallId, callInfo, error);
							callDuration =""+callInfo.getConnect_duration();
							System.out.println("Log CallInfo2 JNI_VX_GetCallInfo getLast_status_text" + callInfo.getLast_status_text());
							hasActiveCall = true;
						}
						
					}
					
						System.out.println("Log Call disconnected  count="+counts);
						// finish_Conference is broadcast and the flag cleared only when the
						// conference flag is set and calls remain.
						if(prefs.getBoolean("isConference") && counts > 0){
						         Log.i(logTag, "Log Call conferece = ecxcuted");
								 Intent intentFinisConferance = new Intent("finish_Conference");
								 sendBroadcast(intentFinisConferance);
								 prefs.putBoolean("isConference", false);
							}
					}
			}
			catch(Throwable e1)
			{
				e1.printStackTrace();
			}
			
			// Takes the user part between the first ':' and the first '@' on every state change;
			// e.g. "Desk" <sip:1001@host> gives 1001.
			if(callInfo.getRemote_info() != null && callInfo.getRemote_info().contains("@"))
			{
				String remoteInfo = callInfo.getRemote_info();
				if (remoteInfo.length() > 0) {
					int colon = remoteInfo.indexOf(":");
					int at = remoteInfo.indexOf("@");
					remoteUser = remoteInfo.substring(colon + 1, at);
				}
			}

			// The UI reacts to the state after the fields above are updated.
			runOnUiThread( new HomeCallStatusRunnable(this, callState));
			if(true == VoxEngine.JNI_VX_IsAppInitialized(error)){
				return super.onCallStateCb(callId, callState, callInfo);
			}
			else{
				return -1;
			}
				
		}

		/**
		 * Returns -1 and does nothing while the engine is not initialized. Under do-not-disturb,
		 * during a GSM call, or when the engine reports more than one call, it rejects with 486,
		 * sets isbusy and returns -1 without reaching the base callback. Otherwise it makes the
		 * call current, records the caller and posts the incoming-call screen.
		 */
		@Override
		public int onIncomingCallCb(int callId, String uri) {
			int status = -1;
			
			SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
			if(true == VoxEngine.JNI_VX_IsAppInitialized(error))
			{

					// Marked incoming before any branch, so when this call ends onCallStateCb
					// skips the balance refresh and clears the flag.
					DialerActivity.isIncomingCall = true;
				if (prefs.getBoolean("dnd")) {
					// 486: reject as busy
					if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
					{
				     VoxEngine.JNI_VX_AnswerCall(callId,486,error);
					}
					prefs.putBoolean("isbusy", true);
				} else if (prefs.getBoolean("isGSMCall")) {
					if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
					{
				       VoxEngine.JNI_VX_AnswerCall(callId,486,error);
					}
					prefs.putBoolean("isbusy", true);
					// The missed call is this caller's, read from its uri as for any call.
					if (uri != null && uri.contains("@")) {
						remoteUser = uri.substring(uri.indexOf(":") + 1, uri.indexOf("@"));
					}
					NotificationService notificationService = NotificationService.getInstance();
					if (notificationService != null) {
						notificationService.showMissedCallNotification(remoteUser);
					}
					
				} else {
				
					Log.i(logTag, "onIncomingCallCb call status =" + uri);
					
					int counts=0;
					try
					{
						VX_CallInfo callInfo = new VX_CallInfo();
						if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
						{
						  VoxEngine.JNI_VX_GetCallInfo(callId, callInfo, error);
						}
						if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
						{
						  counts = VoxEngine.JNI_VX_GetCallCount(error);
						}
						
						// A count above 1 from the engine rejects this call as busy and returns
						// before the base callback.
						if (counts > 1) {
							if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
							{
							  VoxEngine.JNI_VX_AnswerCall(callId, 486, error);
							}
							
							if(uri != null && uri.length() > 0)
							{
								int colon = uri.indexOf(":");
								int at = uri.indexOf("@");
								// If the uri has no '@', at is -1 and substring throws. The outer
								// catch then skips the call to super.onIncomingCallCb, and the
								// call has already been rejected with 486.
								remoteUser = uri.substring(colon + 1, at);
							}
							
							prefs.putBoolean("isbusy", true);
							return status;
						}else 
							{
								// The accepted call becomes current and is tracked in
								// activeCallIds before the UI is told about it.
								SplashActivity.currentCallId = callId;
								incomingCallId = callId;
								activeCallIds.add(""+callId);
							if(uri != null && uri.length() > 0)
							{
								int colon = uri.indexOf(":");
								int at = uri.indexOf("@");
								remoteUser = uri.substring(colon + 1, at);
								// The caller name is read between the first and last double quote.
								// A uri without a quoted name leaves it empty, so the remote user
								// is shown.
								int firstQuote = uri.indexOf("\"");
								int lastQuote = uri.lastIndexOf("\"");
								callerName = (lastQuote > firstQuote) ? uri.substring(firstQuote + 1, lastQuote) : "";
							}
							
							runOnUiThread(new HomeIncomingCallRunnable(this, callId));
				
							}
				
					}
					catch(Throwable e1)
					{
						e1.printStackTrace();
					}
					if(true == VoxEngine.JNI_VX_IsAppInitialized(error))
					{
					  status = super.onIncomingCallCb(callId, uri);
					}
		
				}
			}

			return status;
		}
		
			
	}

	/**
	 * Starts NotificationService and posts HomeInCallRunnable once if the isNotificaitonConference
	 * flag is set. Only when the network is available does it redo registration after a settings
	 * login, or run the first init left pending by SplashActivity.
	 */
	public void refreshRegistration(){
		Intent intent = new Intent(Home.this, NotificationService.class);
		startService(intent);
		
		if(prefs.getBoolean("isNotificaitonConference")){
			prefs.putBoolean("isNotificaitonConference", false);
			runOnUiThread(new HomeInCallRunnable(this));
		}
		
		Log.i(logTag, "Home.onResume()");
		if (Encryptor.isNetworkAvailable(getApplicationContext())) {
			SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
			accountId = prefs.getInt("AccountID");
			Log.i(logTag, "loginaccid"+accountId);
			if(prefs.getBoolean("settingslogin")){
				Log.i(logTag, "Home.onResume() settings login ");
				prefs.putBoolean("settingslogin", false);
				try
				{
				int acc = prefs.getInt("AccID");
				Log.i(logTag, "accid"+acc);
				boolean isInit = false;
				int ini = 0;
				// If asking the engine throws, it is treated as not initialized: initApp runs,
				// registration follows only on a 0 result, and ini = 1 skips the unregister step
				// below.
				try{
					isInit = VoxEngine.JNI_VX_IsAppInitialized(error);
				}catch (Throwable e1) {
					if(initApp() == 0)
						registerAccount(accountId);
					ini = 1;
				}
				if(isInit && ini == 0){
					// A settings login unregisters the engine's account id, AccID, and then
					// registers again with the account id from preferences.
					VoxEngine.JNI_VX_UnRegisterAccount(acc, error);
					registerAccount(accountId);
				}
				}
				catch(Throwable e1)
				{
					e1.printStackTrace();
				}
			}
			
			// The pending flag is cleared before init, so each pending request triggers one
			// attempt even if it fails.
			if(SplashActivity.initPending==true){
				
			SplashActivity.initPending=false;
			Log.i(logTag, "Invoke Home.onResume() int ");
				try{
					if(false == VoxEngine.JNI_VX_IsAppInitialized(error))
					{
						if(initApp() == 0)
							registerAccount(accountId);
					}
				}catch (Throwable e1) {
					e1.printStackTrace();
				}
			}
		}
	}	
		

	@Override
    public void onBackPressed() {
    	showExitDialog("Do you really want to exit?");
	}
	
	/**
	 * Builds and shows the dialog only while alertDialog is null, so a call while a dialog is held
	 * does nothing; OK goes to HomeExitClickListener and Cancel to HomeDismissClickListener.
	 */
	private void showExitDialog(String msg){
		if(alertDialog == null){
			try{
			alertDialog = new Dialog(this);
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.setContentView(R.layout.dialog);
			alertDialog.setCancelable(false);
			alertDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			TextView title = (TextView) alertDialog.findViewById(R.id.tv_alert_title);
			TextView title1 = (TextView) alertDialog.findViewById(R.id.tv_alert_title1);

			Button positive = (Button) alertDialog.findViewById(R.id.btn_alert_ok);
			Button negative = (Button) alertDialog.findViewById(R.id.btn_alert_cancel);
			title.setText(""+msg);
			positive.setOnClickListener(new HomeExitClickListener(this));
			negative.setOnClickListener(new HomeDismissClickListener(this));

					if (alertDialog != null)
						alertDialog.show();
			}
			catch(Exception e){
				e.printStackTrace();
				
			}
		}
	}

	/**
	 * Same dialog with the cancel button hidden, leaving one dismiss button; it shares alertDialog
	 * with showExitDialog, so neither shows while the other's dialog is held.
	 */
	private void showAlertDialog(String msg){
		if(alertDialog == null){
			try{
			alertDialog = new Dialog(this);
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.setContentView(R.layout.dialog);
			alertDialog.setCancelable(false);
			alertDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			TextView title = (TextView) alertDialog.findViewById(R.id.tv_alert_title);
			TextView title1 = (TextView) alertDialog.findViewById(R.id.tv_alert_title1);

			Button positive = (Button) alertDialog.findViewById(R.id.btn_alert_ok);
			Button negative = (Button) alertDialog.findViewById(R.id.btn_alert_cancel);
			title.setText(""+msg);
			negative.setVisibility(View.GONE);
			positive.setOnClickListener(new HomeDismissOnlyClickListener(this));
			negative.setOnClickListener(new HomeDismissClickListener(this));

					if (alertDialog != null)
						alertDialog.show();
			}
			catch(Exception e){
				e.printStackTrace();
				
			}
		}
	}
	
	 /**
	  * Gives each comma-separated codec a priority that starts at 450 and drops by 50 per entry,
	  * after mapping names containing alaw, ulaw and Speex to PCMA, PCMU and speex. For example,
	  * alaw,ulaw,G729 sets PCMA/8000/1 to 450, PCMU/8000/1 to 400 and G729/8000/1 to 350. A null
	  * list changes nothing.
	  */
	 private static void applyCodecPriorities(String codecList,SWIGTYPE_p__VX_ERROR error){
	        if(null != codecList){
	        	int defaultPriority=450;
	        	StringTokenizer st = new StringTokenizer(codecList, ",");
	               
	        	if(null != st){
	        		while((st.hasMoreTokens())){
		                String codec = st.nextToken();
		                if(null != codec && codec.contains("alaw")){
		                	codec="PCMA";
		                }
		                else if(null != codec && codec.contains("ulaw")){
		                	codec="PCMU";	
		                }
		                else if (null != codec && codec.contains("Speex")){
		                	codec = "speex";
		                }
		                try
		    			{
		    				 if(true == VoxEngine.JNI_VX_IsAppInitialized(error))
		    				 {
		    				   VoxEngine.JNI_VX_SetCodecPriority(codec+"/8000/1", defaultPriority, error);
		    				 }
		                
		    			}
		    			catch(Throwable e1)
		    			{
		    				e1.printStackTrace();
		    			}
		                // The step happens even when setting the priority failed, so each codec's
		                // priority depends only on its position in the list.
		                defaultPriority=defaultPriority-50;
		            }	
	        	}
	        }
	    }

	/**
	 * Unless NotificationMsgHome is set, a tab switch is posted 200 ms later on a Handler created
	 * on the main thread.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		boolean notificationMsgHome = prefs.getBoolean("NotificationMsgHome");
		Log.i(logTag, "Home.onNewIntent(): " + notificationMsgHome);
		if (!notificationMsgHome) {
			new Handler().postDelayed(new HomeTabSwitchRunnable(this), 200L);
		}
	}
	  
	  /**
	   * Splits seconds into hours, minutes and seconds: 3725 gives 1:02:05 and 125 gives 02:05.
	   * Hours are taken modulo 24, so 90000 seconds gives 1:00:00.
	   */
	  public static String formatDuration(long seconds) {
			
			long secs = seconds % 60;
			long mins = seconds / 60;
			mins = mins % 60;
			long hours = seconds / 3600;
			hours = hours % 24;

			if (hours > 0) {
				return String.format("%d:%02d:%02d", hours, mins, secs);
			} else {
				return String.format("%02d:%02d", mins, secs);
			}
		}

	/**
	 * Implemented in native code; initApp calls it with the application context before configuring
	 * the engine.
	 */
	public native void stringFromJNI(Context context);

	  /**
	   * Last call state reported to onCallStateCb, read by PhoneStateHandler from the telephony
	   * callback.
	   */
	  int callState;
	  private class PhoneStateHandler extends PhoneStateListener {
			private boolean listening = true;
	
			// Releases or holds SIP calls while a GSM call rings or is active (state 1 or 2)
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
				try{
				// Does nothing until initApp has reached the engine's initialize call with a
				// result other than -1.
				if (initStatus != -1) {
					try{
					AudioManager audioManager = (AudioManager) Home.this
							.getSystemService(Context.AUDIO_SERVICE);
					System.out.println("Invoke onCallStateChanged in ServicePhoneStateReceiver init status="+initStatus);
					
					if(false == VoxEngine.JNI_VX_IsAppInitialized(error))
					{
					  System.out.println("Exiting from OnCallStateChanged as App is not initialized");
					  return;
					}
					int callCount = 0;
					if (error != null) {
							if(true == VoxEngine.JNI_VX_IsAppInitialized(error))
							{
							   callCount =  VoxEngine.JNI_VX_GetCallCount(error);
							   System.out.println("Invoke onCallStateChanged in ServicePhoneStateReceiver JNI_VX_GetCallCount");
							}
							List<String> allCallIds = new ArrayList<String>(activeCallIds);
							int firstCallId = 0;
							int secondCallId = 0;
							// The first two ids are read only when two or more calls are active.
							// Otherwise firstCallId and secondCallId stay at 0.
							if(allCallIds.size() >= 2){
								firstCallId = Integer.parseInt(allCallIds.get(0));
								secondCallId = Integer.parseInt(allCallIds.get(1));
							}
		
							// Any state other than off-hook or ringing is taken to mean the GSM call
							// has ended, and SIP audio is resumed.
							if (state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) {
								prefs.putBoolean("isGSMCall", true);
								// When the last SIP state reported was 5, calls are kept and only
								// the current one is held below; any other state releases all SIP
								// calls.
								if(5 == callState){

								}else{
									try{
										if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
										{
										  VoxEngine.JNI_VX_ReleaseAllCalls(error);
										}
									}
									catch(Throwable e1)
									{
										e1.printStackTrace();
									}
								}
								if (callCount > 0) {
									if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
									{
									   VoxEngine.JNI_VX_HoldCall(SplashActivity.currentCallId, error);
									}
								}
								audioManager.setMode(AudioManager.MODE_IN_CALL);
							} else {
								// Resume Call here
								prefs.putBoolean("isGSMCall", false);
								if (prefs.getBoolean("incallspeaker")) {
									Log.i(logTag, "speaker enabled");
									audioManager.setSpeakerphoneOn(true);
								}else{
									Log.i(logTag, "speaker disabled");
								}
								
								// With SIP calls present, the bluetooth UI is shown through a
								// broadcast, communication audio mode is set and the current call
								// is resumed; otherwise audio returns to normal mode.
								if(callCount > 0){
									Intent intent = new Intent("show_bluetooth");
									Home.this.sendBroadcast(intent);
									audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
									if (true == VoxEngine.JNI_VX_IsAppInitialized(error))
									{
									  VoxEngine.JNI_VX_ResumeCall(SplashActivity.currentCallId, error);
									}
								}else{
									audioManager.setMode(AudioManager.MODE_NORMAL);
								}
							}
					}
					}catch(Throwable e1){
						Log.i(logTag, "Invoke onCallStateChanged Exception "+e1);
					}
				}
				}
				finally
				{
					// The base listener is called in finally, so it also runs after the early
					// return above, but only while the engine is initialized.
					if(true == VoxEngine.JNI_VX_IsAppInitialized(error))
					{
						super.onCallStateChanged(state, incomingNumber);
					}
				}
			}
		}
	  
}
