/*
 * Syncs the device's phone numbers with a remote contact-status service and marks rows that belong
 * to device contacts. loadContacts or loadStatuses stores the context, a fresh cache database and
 * the preferences on the singleton, then starts NumberCollector. That task normalizes every device
 * number, sends the uncached ones in one request and caches them once the returned statuses are
 * stored. On finishing it starts ContactStatusUpdater, which maps cached numbers to device contact
 * ids and flags matching rows in contactRows. The tasks read the singleton's shared fields, so a
 * load call must come first to set cacheDb, settings and context.
 */
package com.vx.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.vx.db.ContactDatabase;
import com.vx.utils.ApiClient;
import com.vx.utils.Encryptor;
import com.vx.utils.PreferenceStore;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerContactSource implements ContactSource {
    /**
     * The single shared instance; the private constructor keeps every field below in one object
     * that both background tasks read and write.
     */
    static ContactSource instance = new ServerContactSource();
    /**
     * Static and replaced by a new ContactDatabase on every load call; fetchStatuses recreates it
     * if it is still null.
     */
    private static ContactDatabase cacheDb;
    public static ArrayList<String> contactNames;
    /**
     * Keys into the row maps of contactRows: ContactStatusUpdater reads the number under
     * numberViewKey and writes "true" under imageVisibleKey.
     */
    private static final String nameViewKey = "nameView";
    private static final String numberViewKey = "numberView";
    private static final String imageVisibleKey = "imagevisible";
    private static final String numberViewAltKey = "numberView";
    private static final String contactIdViewKey = "contactIdView";
    private static final String smsViewKey = "smsView";
    Context context;
    String currentNumber;
    String currentName;
    String subscriberId;
    String sectionKey;
    PreferenceStore settings;
    /**
     * Normalized device numbers not yet cached, rebuilt by each NumberCollector run and sent in
     * its request.
     */
    ArrayList<String> newNumbers = new ArrayList<String>();
    ListAdapter adapter;
    private ProgressBar progressBar;

    /**
     * When true, the next sync neither removes ignored numbers nor caches the numbers it sends;
     * both branches set it back to false.
     */
    boolean skipNextSync = false;
    /**
     * Contact ids found by lookupContactId; ContactStatusUpdater clears it before each pass.
     */
    ArrayList<String> contactIds = new ArrayList<String>();

    String currentId;

    /**
     * Rows that ContactStatusUpdater flags; statusRows is the list loadStatuses returns.
     */
    private ArrayList<HashMap<String, String>> contactRows = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> statusRows = new ArrayList<HashMap<String, String>>();

    private ServerContactSource() {
    }

    @Override
    public void reset() {
        // no op
    }

    @Override
    public void release() {
        // no op
    }

    @Override
    public ArrayList<ContactInfo> loadContacts(Context ctx, String sectionId) {
        // These fields are set before the task starts because doInBackground reads cacheDb,
        // settings and context from this object.
        this.context = ctx;
        this.cacheDb = new ContactDatabase(ctx);
        this.settings = new PreferenceStore(ctx);
        NumberCollector collector = new NumberCollector(ctx);
        // AsyncTask.execute returns at once and the sync runs on a background thread.
        collector.execute(new Void[0]);
        ArrayList<ContactInfo> contactInfos = new ArrayList<ContactInfo>();
        boolean verified_section = sectionId.equalsIgnoreCase("MoSIP");
        if (verified_section) {
        }
        // The list is returned empty and straight away; sync results reach the cache database and
        // the shared fields instead.
        return contactInfos;
    }

    @Override
    public ArrayList<HashMap<String, String>> loadStatuses(Context context, String sectionKey) {
        this.context = context;
        this.cacheDb = new ContactDatabase(context);
        this.settings = new PreferenceStore(context);
        NumberCollector collector = new NumberCollector(context);
        collector.execute(new Void[0]);
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        boolean verified_section = sectionKey.equalsIgnoreCase("MoSIP");
        if (verified_section) {
        }
        // Returns the shared statusRows field rather than the local list, so the caller sees
        // whatever that list holds when this returns.
        return statusRows;
    }

    @Override
    public void refresh() {
        // no op
    }

    public static ContactSource getInstance() {
        return instance;
    }

    /**
     * Background sync: normalizes every device phone number, queues the ones not yet cached,
     * posts them to the server in one request, stores them once it has answered, and then starts
     * ContactStatusUpdater.
     */
    public class NumberCollector extends AsyncTask<Void, Object, Void> {

        /**
         * Shadows the outer progressBar; ContactStatusUpdater works with the outer field, not this
         * one.
         */
        ProgressBar progressBar;
        Context context;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        public NumberCollector(Context ctx) {
            context = ctx;
        }

        @Override
        protected Void doInBackground(Void... args) {
            ApiClient client = new ApiClient();
            newNumbers.clear();
            // Both lists are read once before the scan, so numbers cached during this run only
            // count as cached on the next run.
            ArrayList<String> cachedNumbers = cacheDb.getCachedNumbers();
            ArrayList<String> ignorable = cacheDb.getIgnoredNumbers();
            try {
                ContentResolver cr = context.getApplicationContext().getContentResolver();
                // Only the NUMBER column is requested, across the phone rows of all contacts.
                Cursor pCur = cr.query(Phone.CONTENT_URI,
                        new String[]{Phone.NUMBER}, null, null, null);
                while (pCur.moveToNext()) {
                    currentNumber = pCur
                            .getString(pCur.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Separators and symbols are removed one by one; "''" only removes two
                    // consecutive single quotes, not a lone one.
                    currentNumber = currentNumber
                            .replace("-", "")
                            .replace(" ", "")
                            .replace("+", "")
                            .replace("#", "")
                            .replace(":", "")
                            .replace(";", "")
                            .replace(",", "")
                            .replace(".", "")
                            .replace("/", "")
                            .replace("''", "")
                            .replace("@", "")
                            .replace("%", "")
                            .replace("(", "")
                            .replace(")", "")
                            .replace("=", "")
                            .replace("*", "")
                            .replace("$", "")
                            .replace("!", "")
                            .replace("{", "")
                            .replace("}", "");

                    // An international "00" prefix is dropped, e.g. "00 49 (30) 1234-567" becomes
                    // "0049301234567" and then "49301234567".
                    if (currentNumber.startsWith("00")) {
                        currentNumber = currentNumber.substring(2);
                    }
                    // Numbers shorter than six characters after stripping are skipped.
                    if ((currentNumber != null) && (currentNumber.length() >= 6)) {

                        // isPhoneNumber also allows + * # - and space, but those are already
                        // stripped, so only all-digit strings pass here.
                        if (isPhoneNumber(currentNumber)) {
                            // Only the cache is checked, so a number found in two phone rows is
                            // queued twice.
                            if (!cachedNumbers.contains(currentNumber)) {
                                //include if not already cached

                                newNumbers.add(currentNumber);
                            }
                        }
                    }
                }
                if (pCur != null) {
                    pCur.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Captured before the flag is reset, so this run's caching decision follows the
                // flag's value at the start of the run.
                boolean cacheNumbers = !skipNextSync;
                if (!skipNextSync) {
                    skipNextSync = false;
                    if (!ignorable.isEmpty()) {
                        newNumbers.removeAll(ignorable);
                    }
                } else {
                    skipNextSync = false;
                }
                // With batch fixed at 1, update_step equals the number of new numbers, so a
                // request is sent only when at least one number is queued.
                int batch = 1;
                int section_size = newNumbers.size();
                int update_step = section_size / batch;
                if (update_step != 0) {
                    String apiUrl = settings.getString("api_url");
                    if (newNumbers != null) {
                        int i = 0;
                        int offset = 0;
                        while (i < batch) {
                            StringBuilder sb = new StringBuilder();
                            // With i and offset both 0 on the single pass, the index is just j;
                            // ["123456","654321"] builds "\"123456\",\"654321\"," before the
                            // trailing comma is dropped.
                            for (int j = 0; j < section_size; j++) {
                                sb.append("\"");
                                sb.append(newNumbers.get(i + j + offset));
                                sb.append("\"");
                                sb.append(',');
                            }
                            // At least one number was appended, so there is always a final comma
                            // to remove.
                            String numbers = sb.substring(0, sb.length() - 1);
                            List<NameValuePair> params = new ArrayList<NameValuePair>(1);
                            // LOGINSECRET carries the lowercase SHA-1 hex of the stored password,
                            // and DATA is a JSON array of the quoted numbers. The quotes need no
                            // escaping because only digit strings reach this point.
                            params.add(new BasicNameValuePair("request", "{"
                                    + "\"LOGINUSER\":\"" + settings.getString("api_usr") + "\",\"LOGINSECRET\":\""
                                    + hashSha1(settings.getString("api_pwd")) + "\",\"SECTION\":"
                                    + "\"SUBSCRIBER\",\"ACTION\":\"CONTACTSTATUS\",\"DATA\":[" + numbers + "]}"));
                            // the request carries the login credentials, so only the size is logged
                            System.out.println("Contacts API==" + section_size + " numbers");
                            // The numbers are cached only once the server has answered for
                            // them, so a failed request sends them again on the next sync.
                            if (fetchStatuses(client, apiUrl, params) && cacheNumbers) {
                                // Every queued number is cached, so it is left out of the next
                                // run's request.
                                for (String num : newNumbers) {
                                    cacheDb.addNumber(num);
                                }
                            }
                            i++;
                            // Advances past the numbers just sent; the loop then ends, because
                            // batch is 1.
                            offset += section_size;
                        }
                    }
                }
            } catch (Exception e1) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after every sync, even when the request failed or nothing
            // was new, so the status pass always follows.
            new ContactStatusUpdater().execute(new Void[0]);
        }
    }

    /**
     * Expects a JSON object with a "DATA" array and stores each element together with its
     * encrypted form. An empty or null response stores nothing. Returns whether the statuses were
     * stored, false on any error.
     */
    private boolean fetchStatuses(ApiClient client, String apiUrl, List<NameValuePair> params) {
        try {
            // The response must be a JSON object with a "DATA" array; a missing array throws
            // JSONException and the method returns false.
            String response = client.sendRequest(apiUrl, 2, params);
            if ((response != null) && (response.length() > 0)) {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray elements = jsonObject.getJSONArray("DATA");
                for (int i = 0; i < elements.length(); i++) {
                    // Each element's string form is saved with its encrypted form from Encryptor,
                    // and null is passed as the third value.
                    String data = elements.get(i).toString();
                    String hash = Encryptor.encrypt(data, context.getApplicationContext());
                    if (cacheDb == null) {
                        cacheDb = new ContactDatabase(context.getApplicationContext());
                        cacheDb.saveNumberStatus(data, hash, null);
                    } else {
                        cacheDb.saveNumberStatus(data, hash, null);
                    }
                }
                // True even when DATA is an empty array, which still lets the caller cache the
                // numbers it sent.
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns true for an empty string. Any character other than a digit, '+', '*', '#', '-' or
     * space gives false, e.g. "12a4" fails at 'a'.
     */
    private static boolean isPhoneNumber(String number) {
        boolean result = true;
        int length = number.length();
        for (int i = 0; i < length; i++) {
            if ((number.charAt(i) < '0') || (number.charAt(i) > '9')) {
                if ((number.charAt(i) != '+') && (number.charAt(i) != '*') && (number.charAt(i) != '#') && (number.charAt(i) != '-') && (number.charAt(i) != ' ')) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Encodes the input as ISO-8859-1, one byte per character, so input.length() equals the byte
     * count. Returns 40 lowercase hex characters, or null on any exception, including a null
     * input.
     */
    public static String hashSha1(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(input.getBytes("iso-8859-1"), 0, input.length());
            byte[] sha1hash = md.digest();
            input = toHex(sha1hash);
        } catch (Exception e) {
            input = null;
        }
        return input;
    }

    /**
     * Writes each byte as two lowercase hex digits, high nibble first. Example: byte 0xA5 is int
     * -91; (-91 >>> 4) & 0x0F is 0xA, giving 'a', and -91 & 0x0F is 5, giving '5', so "a5".
     */
    public static String toHex(byte[] buf) {
        StringBuffer result = new StringBuffer();
        int last = buf.length;
        for (int i = 0; i < last; i++) {
            int value = buf[i];
            int j = 0;
            value = ((value >>> 4) & 0x0F);
            while (true) {
                if ((value >= 0) && (value <= 9)) {
                    value += '0';
                } else {
                    value += 'a' - 10;
                }
                result.append((char) value);
                if (j >= 1) {
                    break;
                }
                value = (buf[i] & 0x0F);
                j++;
            }
        }
        return result.toString();
    }

    public void lookupContactId(String num) {
        try {

            // Starts from the legacy contacts filter URI and a name projection, which stay in
            // place if the reflective lookup below fails.
            Uri contactUri = Contacts.Phones.CONTENT_FILTER_URL;
            String[] projection = new String[]{Contacts.People.NAME};
            try {
                // Reads the static field ContactsContract.PhoneLookup.CONTENT_FILTER_URI by
                // reflection; for a static field, the argument passed to Field.get is ignored.
                Class<?> c = Class.forName("android.provider.ContactsContract$PhoneLookup");
                Field f = c.getField("CONTENT_FILTER_URI");
                contactUri = (Uri) f.get(contactUri);
                projection = new String[]{Phone._ID};
            } catch (Exception e) {
                // use default
            }
            // The number is URL-encoded and appended as the filter path segment.
            contactUri = Uri.withAppendedPath(contactUri, Uri.encode(num));
            Cursor c = context.getContentResolver()
                    .query(contactUri, projection, null, null, null);
            // Only the first match is kept, and an unmatched number adds nothing. A null cursor
            // throws, which the outer catch prints.
            if (c.moveToFirst()) {
                String contactId = c.getString(0);
                contactIds.add(contactId);
            }
            c.close();
        } catch (Exception e) {
            System.out.println("contactId : " + e.getLocalizedMessage());
        }
    }

    /**
     * Second stage of the sync, started by NumberCollector: looks up a device contact id for every
     * cached number, then sets imageVisibleKey to "true" on each contactRows entry whose number
     * value appears among those ids.
     */
    public class ContactStatusUpdater extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ArrayList<String> cachedNumbers = cacheDb.getCachedNumbers();
                // With no cached numbers, contactIds and the rows stay as they were.
                if (!cachedNumbers.isEmpty()) {
                    // Cleared so ids from an earlier pass cannot flag rows again.
                    contactIds.clear();
                    for (String currentNumber : cachedNumbers) {
                        lookupContactId(currentNumber);
                    }
                    int dataSize = contactRows.size();
                    for (int index = 0; index < dataSize; index++) {
                        HashMap<String, String> pair = contactRows.get(index);
                        try {
                            // The row's value under numberViewKey is compared with contact ids. A
                            // row without that key throws, and the catch skips only that row.
                            if (contactIds.contains(pair.get(ServerContactSource.numberViewKey).toString())) {
                                pair.put(ServerContactSource.imageVisibleKey, "true");
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    System.out.println("in the listview update method");
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Fills and then hides the outer progress bar, but only when one has been set; any
                // UI exception is ignored.
                if (progressBar != null) {
                    progressBar.setProgress(progressBar.getMax());
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }
}
