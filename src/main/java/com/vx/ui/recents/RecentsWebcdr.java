/*
 * Shows the user's call records downloaded from the configured AppConfig.webcdrUrl. onResume
 * starts FetchCallLogTask when Home.isActive is set and the account is registered. The task
 * downloads the response, and showResult parses it as XML into maps of name, number, date-time and
 * duration-cost, then binds them through a SimpleAdapter or shows the empty message. Parsing
 * reuses the static cachedCallRecords list and resolves names through the static appContext set in
 * onCreate, so onCreate must run before any parse. The static makeCall places a SIP call through
 * the native engine and opens the in-call screen.
 */
package com.vx.ui.recents;

import android.app.ListActivity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.jazagold.app.R;
import com.vx.db.CallLogDatabase;
import com.vx.db.ContactDatabase;
import com.vx.calllog.CallLogEntry;
import com.vx.calllog.CallLogQuery;
import com.vx.ui.Home;
import com.vx.ui.dialpad.DialerActivity;
import com.vx.ui.incall.InCallCardActivity;
import com.vx.utils.AppConfig;
import com.vx.utils.Encryptor;
import com.vx.utils.PreferenceStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VX_MediaType;
import vx.plt.VoxEngine;

/***********************************************************************
 * @ DESCRIPTION:This class   display call logs as per user login.
 * user can see call logs name,number,date&time,duration and amount.  
 **********************************************************************/

public class RecentsWebcdr extends ListActivity {

	/**
	 * Holds the last downloaded body and is not cleared between fetches. A failed download
	 * therefore returns the previous response, or null if there has never been one.
	 */
	public String responseBody;
	/**
	 * These map keys are shared by the parsers and by the SimpleAdapter's from-array, so a renamed
	 * key must be changed in all of those places.
	 */
	public static final String NUMBER_KEY = "numberView";
	public static final String NAME_KEY = "NameView";

	ListView listView;
	CallLogQuery callLogQuery;
	ArrayList<CallLogEntry> recentCalls;

	RecentsAdapter adapter;
	CallLogDatabase callLogDb;
	ContactDatabase contactDb;
	PreferenceStore settings;
	ArrayList<CallLogEntry> callItems;
	TextView allCallsText, missedCallsText, noRecentsText;
	/**
	 * Static and reassigned in every onCreate. The fetch task reads the password from this store
	 * and the user name from the instance settings.
	 */
	static PreferenceStore prefStore;
	Button removeLogsButton;
	/**
	 * Set at the start of doInBackground and cleared at the end of showResult.
	 */
	static boolean isLoading = false;
	/**
	 * Assigned the activity in onCreate. parseXmlCallLog passes it to lookupContactName for every
	 * call record.
	 */
	public static Context appContext;
	public static Bitmap contactPhoto;
	static ArrayList<HashMap<String, String>> callRecords;
	public static String dateTimeKey = "nameView", durationKey = "durationView",  notesKey = "notesView";
	/**
	 * One static list that every parse clears and refills. Each parser returns this same object,
	 * so a list held from an earlier parse changes with the next one.
	 */
	static ArrayList<HashMap<String, String>> cachedCallRecords = new ArrayList<HashMap<String, String>>();
	int selectedIndex = 0;
	SharedPreferences prefs;
	private static String logTag = "RecentsWebcdr";
	/**
	 * DeleteOrAddDialogListener starts the contact insert screen with this request code.
	 */
	static final int ADD_CONTACT_REQUEST_CODE = 2;
	private final AdapterView.OnItemClickListener itemClickListener = new RecentItemClickListener(this);
	ListView recentsListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.recents_activity);

		prefStore = new PreferenceStore(getApplicationContext());
		listView = (ListView) findViewById(R.id.recents_listview);
		allCallsText = (TextView) findViewById(R.id.recents_allcalls_tv);
		missedCallsText = (TextView) findViewById(R.id.recents_missedcalls_tv);
		removeLogsButton = (Button) findViewById(R.id.recents_removecalllogs_img);
		noRecentsText = (TextView) findViewById(R.id.norecents_found_tv);
		noRecentsText.setVisibility(View.GONE);
		removeLogsButton.setVisibility(View.GONE);
		// Must be set before any XML parse, because contact name lookups use this context.
		appContext = this;
		allCallsText.setSelected(true);
		settings = new PreferenceStore(getApplicationContext());
		// Each creation resets the shared filter to "All".
		Home.recentsFilter = "All";
		callLogDb = new CallLogDatabase(getApplicationContext());
		prefs = getSharedPreferences("MoSIP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Clears the open-row flag, so RecentsAdapter puts no row in edit mode when this screen
		// starts.
		editor.putBoolean("iscontactlistviewopend", false);
		editor.commit();

		recentsListView = getListView();
		recentsListView.setOnItemClickListener(itemClickListener);

	}

	protected void showMessage(String message) {
		// Posting to the UI thread lets this be called from the background fetch as well as from
		// the main thread.
		runOnUiThread(new ShowMessageRunnable(this, message));
	}
	
	

	@Override
	public void onResume() {
		
		super.onResume();
		// Hides the soft keyboard if some view currently holds focus.
		View focusedView = getCurrentFocus();
		if (focusedView != null) {
			InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
		}
		prefStore.putString("tab_num","0");
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		Log.i(logTag, "involk_on resume");
		// A fetch starts only while Home.isActive is true, and the flag is cleared once a
		// registered fetch is attempted. Later resumes do not fetch again until something sets the
		// flag, while an unregistered account shows the toast on every resume.
		if (Home.isActive) {
			String sData = settings.getString("Registration").trim();
			if (sData.equalsIgnoreCase("Registered")) {
				String webcdr = AppConfig.webcdrUrl;
				Home.isActive = false;
				Log.i(logTag, "webcdr" + webcdr);
				// An empty configured URL shows a toast instead of starting the task.
				if(!webcdr.equalsIgnoreCase("")){
					FetchCallLogTask fetch = new FetchCallLogTask();
					fetch.execute(webcdr);
				}else{
					Toast.makeText(getBaseContext(),"Unable to get call logs", Toast.LENGTH_SHORT).show();
				}
			} else {
				
				Toast.makeText(getBaseContext(),"Please Register", Toast.LENGTH_SHORT).show();
			}
		}  
		Log.i(logTag, "RecentActivity onresume iscalldisconnected" + settings.getBoolean("iscalldisconnected"));

	}

	/**
	 * Reads the number, callStartDate, callStartTime and durationCost of each <call> element, e.g.
	 * date "D" and time "T" give "D  T" with two spaces. Any exception returns null, which
	 * showResult treats as no records: for example, null input after a failed download, or a
	 * <call> missing one of those children (item(0) is then null).
	 */
	public static ArrayList<HashMap<String, String>> parseXmlCallLog(String xml) {
		HashMap<String, String> temp;
		cachedCallRecords.clear();
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			Document doc = db.parse(is);
			NodeList nodes = doc.getElementsByTagName("call");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element call = (Element) nodes.item(i);
				temp = new HashMap<String, String>();
				String contactNumber = getElementText((Element) call.getElementsByTagName("number").item(0));
				// The lookup returns the number itself when no contact matches and "" only when
				// the query cursor is null, so the fallback below applies only in the null-cursor
				// case.
				String contactName = lookupContactName(contactNumber, appContext);
				if(contactName.equalsIgnoreCase("")){
					contactName = contactNumber;
				}
				temp.put(NAME_KEY, contactName);
				
				temp.put(NUMBER_KEY, contactNumber);

				String callStartDate = getElementText((Element) call.getElementsByTagName("callStartDate").item(0));
				String callStartTime = getElementText((Element) call.getElementsByTagName("callStartTime").item(0));
				String dateTime = callStartDate + "  " + callStartTime;
				temp.put(dateTimeKey, dateTime);

				String durationCost = getElementText((Element) call.getElementsByTagName("durationCost").item(0));
				temp.put(durationKey, durationCost);

				cachedCallRecords.add(temp);
			}
			return cachedCallRecords;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Expects an object with "status", "actionid" and a "records" array, and adds rows only when
	 * status is "success". Each row holds the destination, start time and a duration-cost string:
	 * duration "30" and cost "0.5" give "30sec  0.5". No name key is set. A missing "status" or
	 * "actionid" throws before any row is added, so the returned list is empty; a bad record
	 * mid-array keeps the rows added before it.
	 */
	public static ArrayList<HashMap<String, String>> parseJsonCallLog(String contentJson) {
		cachedCallRecords.clear();
		try {

			JSONObject json = new JSONObject(contentJson);
			String status = json.getString("status");
			String actionid = json.getString("actionid");

			if (status.equalsIgnoreCase("success")) {
				JSONArray jRecords = json.getJSONArray("records");
				int rlength = jRecords.length();

				for (int i = 0; i < rlength; i++) {
					HashMap<String, String> temp = new HashMap<String, String>();
					JSONObject record = jRecords.getJSONObject(i);
					String destination = record.getString("originaldestinationalias");
					String startDate = record.getString("starttime");
					String endTime = record.getString("endtime");
					String duration = record.getString("callduration");
					String cost = record.getString("callamount");
					String durationCost =duration+"sec"+"  "+cost;

					temp.put(NUMBER_KEY, destination);
					temp.put(dateTimeKey, startDate);
					temp.put(durationKey, durationCost);
					cachedCallRecords.add(temp);


				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cachedCallRecords;
	}

	/** This class loads the user's call logs and displays them. **/

	public class FetchCallLogTask extends
	AsyncTask<String, Void, String> {

		/**
		 * The params are ignored and the URL is read again from AppConfig, so the argument given
		 * to execute does not change what is fetched.
		 */
		@Override
		protected String doInBackground(String... params) {
			isLoading = true;
			StringBuilder sb = new StringBuilder();
			String webcdr = AppConfig.webcdrUrl;
			try {
               // Placeholders in the configured template are replaced in order: "zz" becomes "&",
               // then the user name and password tokens are filled in, URL-encoded.
               String webcdrNew = webcdr.replace("zz","&").replace("u1s1er", URLEncoder.encode(settings.getString("login_username"), "UTF-8")).trim()
                       .replace("p1s1d", URLEncoder.encode(prefStore.getString("login_password"), "UTF-8"));
				// the filled-in URL carries the password, so only the template is logged
				Log.i(logTag, "voc_rec"+webcdr);
				URL url = new URL(webcdrNew);
				URLConnection uc = url.openConnection();
				// Connect and read timeouts are 3000 ms each. A timeout is caught as an
				// IOException, and the previous responseBody is then returned.
				uc.setConnectTimeout(3000);
				uc.setReadTimeout(3000);
				BufferedReader in = new BufferedReader(
						new InputStreamReader(
								uc.getInputStream()));
				String line = null;
				// readLine drops line endings, so the lines are concatenated with no separator
				// between them.
				while ((line = in.readLine()) != null) {
					sb.append(line);
				}
				in.close();
				responseBody = sb.toString();

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}

			return responseBody;
		}

		@Override
		protected void onPostExecute(String result) {
			showResult(result);
		}

		protected void showResult(String result) {
			
			super.onPostExecute(result);
			callRecords = parseXmlCallLog(result);
			
			// A null or empty result clears the adapter, hides the list and shows the no-recents
			// text.
			if(callRecords==null || callRecords.size()==0){
				setListAdapter(null);
				recentsListView.setVisibility(View.GONE);
				noRecentsText.setVisibility(View.VISIBLE);
			}else{

				// Keys and view ids pair by array index: name to remote, date-time to date,
				// duration-cost to duration, number to remote number.
				SimpleAdapter simpleAdpt = new SimpleAdapter(getApplicationContext(), callRecords, R.layout.aa_calllog__item, new String[] { NAME_KEY, dateTimeKey, durationKey, NUMBER_KEY }, new int[] { R.id.textView_remote, R.id.textView_date, R.id.textView_duration, R.id.textView_remote_number });

				setListAdapter(simpleAdpt);
				recentsListView.setVisibility(View.VISIBLE);
				noRecentsText.setVisibility(View.GONE);
			}
			isLoading = false;
		}
	}

	/**
	 * Finds the contact id through the phone-lookup filter URI and then opens that contact's photo
	 * stream. It returns null when the cursor is null or empty, when the contact has no photo, or
	 * when any exception is thrown.
	 */
	public Bitmap loadContactPhoto(String number) {
		Uri phoneUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		ContentResolver cr = getContentResolver();
		try {
			Cursor c = cr.query(phoneUri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
			Uri contactUri = null;
			if (c != null) {
				if (c.moveToFirst()) {
					long userId = c.getLong(c.getColumnIndex(ContactsContract.Contacts._ID));
					contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, userId);
				}else{
					c.close();
					return null;
				}
				c.close();
			}

			if (contactUri == null) {
				return null;
			}else{
				InputStream photo_stream = ContactsContract.Contacts.openContactPhotoInputStream(cr, contactUri);
				if (photo_stream != null) {
					Bitmap photo = BitmapFactory.decodeStream(photo_stream);
					photo_stream.close();
					return photo;
				}
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** This method makes a voice call.   **/

	public void makeCall(String call) {
		// Delegates to the static version with this activity as the context.
		makeCall(this, call);
	}

	/**
	 * Places a call from any screen: refused with a message when offline, during a GSM call or
	 * when not registered, for the user's own number, and silently while another call is up.
	 */
	public static void makeCall(Context context, String call) {
		PreferenceStore settings = new PreferenceStore(context);
		try {
			if(!Encryptor.isNetworkAvailable(context.getApplicationContext())){
				Toast.makeText(context.getApplicationContext(),"Please make sure that your network connection is on",Toast.LENGTH_SHORT).show();
			}else{	
				boolean isCall=settings.getBoolean("isGSMCall");
				if(isCall){
					Toast.makeText(context.getApplicationContext(), "GSM call is active please try after ending the GSM call",100).show();
					return;
				}
				SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
				// The error object is passed into the native call, but its value is never checked
				// here.
				long callsLen = VoxEngine.JNI_VX_GetCallCount(error);
				if(callsLen > 0){
					return;
				}
				int status=0;
				if (settings.getString("Registration").equals("Registered")) {
					if(call.equals(settings.getString("sipusername"))){
						Toast.makeText(context.getApplicationContext(), "Call is not allowed to same registerd user",Toast.LENGTH_SHORT).show();
						return;
					}
					// Example: number "1001" with a switchip value S gives the destination
					// "sip:1001@S".
					String destination = "sip:"+call+"@"+settings.getString("switchip"); 
					DialerActivity.isDialerCall = false;
					// The returned status is only logged, and the in-call screen opens whatever
					// its value.
					status = VoxEngine.JNI_VX_MakeCall(settings.getInt("AccID"),destination, VX_MediaType.AUDIO, error);   
					Log.i(logTag, "makeCall status:"+status);
					DialerActivity.numberField.setText(" ");
					// Stores the dialed number as the last call number before the in-call screen
					// starts.
					settings.putString("lastcallnumber", ""+call);
					Intent in = new Intent(context.getApplicationContext(), InCallCardActivity.class);
					in.putExtra("ISCall", "outgoing");
					in.putExtra("ContactNum", "" + call);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(in);
				}else{
					Toast.makeText(context.getApplicationContext(), "Please Register" ,Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Throwable e) {
			Log.e(logTag,"Exception in Recentswebcdr:"+e);
		}
	}


	/**
	 * Returns the data of the element's first child when that child is character data, such as
	 * text or CDATA. An empty element like <number/> gives "?". A null element throws.
	 */
	public static String getElementText(Element element) {
		Node nameNode = element.getFirstChild();
		return (nameNode instanceof CharacterData) ? ((CharacterData) nameNode).getData() : "?";
	}

	/**
	 * Starts with the legacy contacts filter URL and name column, then switches through reflection
	 * to the PhoneLookup filter URI and the "display_name" column; if reflection fails, the legacy
	 * values stay. The result is the first match's name, the number itself when no row matches, or
	 * "" when the query returns a null cursor.
	 */
	public static String lookupContactName(final String phoneNumber, Context context) {
		String userName = phoneNumber;
		Uri personUri = android.provider.Contacts.Phones.CONTENT_FILTER_URL;
		String columnName = android.provider.Contacts.PeopleColumns.NAME;
		try {
			Class<?> cls;
			cls = Class.forName("android.provider.ContactsContract$PhoneLookup");
			Field f = cls.getField("CONTENT_FILTER_URI");
			// CONTENT_FILTER_URI is a static field, so the object passed to get is ignored.
			personUri = (Uri) f.get(personUri);
			columnName = "display_name";
		       } catch (Exception e) {
		    	   e.printStackTrace();
		       }
		Uri contactUri = Uri.withAppendedPath(personUri, Uri.encode(phoneNumber));
		Cursor phones = context.getContentResolver().query(contactUri, new String[] { columnName }, null, null, null);
		if (phones != null) {
			if (phones.moveToFirst())
				userName = phones.getString(0);
			phones.close();
		} else {
			userName = "";
		}
		return userName;
	}
}
