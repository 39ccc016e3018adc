/*
 * Base Firebase push handler for consultation and appointment events. onMessageReceived turns the
 * message data into a flat attribute map via removeBrackets and getAttributes, reads the numeric
 * eventCode, and picks one action from that code and the foreground state the subclass reports.
 * Missed and foreground-started consultations become broadcasts, and a background-started one
 * launches the call activity. About-to-start, due-tomorrow and cancelled events post notifications
 * built from subclass-supplied icons, texts, channel and target activity. All three share
 * notification id 0, so each replaces whichever of them is showing.
 */
package com.elravia.telemed.components.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import com.elravia.telemed.components.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FemiBaseMessagingService extends FirebaseMessagingService {
    public static final String MESSAGE_KEY = "message";
    public static final String EVENT_CODE_KEY = "eventCode";
    public static final String CONSULTATION_ID_KEY = "conversationId";
    public static final String CANCEL_NOTIFICATION_KEY = "cancel_notification_key";
    private static final String START_TIME_KEY = "startTime";
    private static final String HIDE_TIMEOUT_KEY = "hideTimeout";

    public static final String START_CONSULTATION_INTENT = "com.elravia.androidsdk.start.consultation";
    public static final String MISSED_CONSULTATION_INTENT = "com.elravia.androidsdk.consultation.missed";

    public static final int DOCTOR_CALL_NOTIFICATION_ID = 101;

    /**
     * Compared against the eventCode attribute in onMessageReceived; any other code reaches
     * onUnknownState.
     */
    public static final int CONSULTATION_ABOUT_TO_START_CODE = 9000;
    public static final int CONSULTATION_STARTED_CODE = 9001;
    public static final int CONSULTATION_MISSED_CODE = 9002;
    public static final int APPOINTMENT_CANCELLED_CODE = 9003;
    public static final int APPOINTMENT_DUE_TOMORROW_CODE = 9004;

    public static final int FILE_UPLOAD_WAS_REJECTED = 9011;
    /**
     * Expected return values of getActivityStatus; only ACTIVITY_RUNNING counts as foreground, and
     * the other two are treated alike.
     */
    public static final int ACTIVITY_NOT_CREATED = 0;
    public static final int ACTIVITY_PAUSED = 1;
    public static final int ACTIVITY_RUNNING = 2;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        final Map<String, String> message = remoteMessage.getData();
        // For the usual map implementations, toString renders the data as {k=v, k=v};
        // removeBrackets drops the braces and getAttributes splits the rest back into pairs, e.g.
        // {eventCode=9001, conversationId=abc} becomes eventCode → 9001 and conversationId → abc.
        HashMap<String, String> attributes = getAttributes(removeBrackets(message.toString()));

        // A missing or non-numeric eventCode makes Integer.valueOf throw NumberFormatException, so
        // no branch runs for such a message.
        int eventCode = Integer.valueOf(attributes.get(EVENT_CODE_KEY));

        boolean isAppOnForeground = getActivityStatus() == ACTIVITY_RUNNING;

        // Branch order matters: a missed consultation is handled first whatever the foreground
        // state, and a 9000 code while the app is running matches none of the branches, so it
        // reaches onUnknownState.
        if (eventCode == CONSULTATION_MISSED_CODE) {

            getApplicationContext().sendBroadcast(new Intent(MISSED_CONSULTATION_INTENT));

        } else if (isAppOnForeground && eventCode == CONSULTATION_STARTED_CODE) {

            startConsultation();

        } else if (!isAppOnForeground && eventCode == CONSULTATION_ABOUT_TO_START_CODE) {

            showAboutToStartNotification();

        } else if (!isAppOnForeground && eventCode == CONSULTATION_STARTED_CODE) {
            // The call activity receives the hideTimeout value when one is sent and -1 otherwise;
            // both paths attach the consultation id, which is null if absent.
            if(attributes.containsKey(HIDE_TIMEOUT_KEY)){
                int hideTimeout = Integer.valueOf(attributes.get(HIDE_TIMEOUT_KEY));
                Intent i = getCallActivityIntent(hideTimeout);
                i.putExtra(CONSULTATION_ID_KEY, attributes.get(CONSULTATION_ID_KEY));
                startActivity(i);
            } else {
                Intent i = getCallActivityIntent(-1);
                i.putExtra(CONSULTATION_ID_KEY, attributes.get(CONSULTATION_ID_KEY));
                startActivity(i);
            }
        } else if (eventCode == APPOINTMENT_DUE_TOMORROW_CODE) {

            String titleTemplate = message.get(MESSAGE_KEY);
            long startTime;
            // startTime is read as epoch milliseconds; the fallback's 86400000 ms is 24 × 60 × 60
            // × 1000.
            if(attributes.containsKey(START_TIME_KEY)){
                startTime = Long.valueOf(attributes.get(START_TIME_KEY));
            } else {
                // No start time sent: assume 24 hours from now
                startTime = Calendar.getInstance().getTimeInMillis() + 86400000L;
            }
            Date date = new Date(startTime);
            // Only the time of day is shown, in the default locale and time zone, filling the
            // template's format specifier, e.g. 3:30 PM. The template comes from the raw data map,
            // not the parsed attributes.
            showAppointmentDueTomorrow(String.format(titleTemplate, DateFormat.getTimeInstance(DateFormat.SHORT).format(date)));

        } else if (eventCode == APPOINTMENT_CANCELLED_CODE) {

            String message1 = message.get(MESSAGE_KEY);
            showAppointmentCancelled(message1);
        } else if (eventCode == FILE_UPLOAD_WAS_REJECTED) {
            this.showRejectedNotification();

        } else {
            this.onUnknownState();
        }
    }

    /**
     * Repeats the parsing of onMessageReceived without acting on the result, and throws the same
     * NumberFormatException on a missing or bad code.
     */
    public int getMessageCode(RemoteMessage remoteMessage){
        HashMap<String, String> attributes = getAttributes(removeBrackets(remoteMessage.getData().toString()));
        return Integer.valueOf(attributes.get("eventCode"));
    }

    private void startConsultation() {
        getApplicationContext().sendBroadcast(new Intent(START_CONSULTATION_INTENT));
    }

    private void showAppointmentCancelled(String message) {
        final String applicationName = getAppName();

        Context context = getApplicationContext();
        final Intent actionIntent = new Intent(context, getRestoreActivityClass());
        // The current time, truncated to int, is the request code, so successive PendingIntents
        // get distinct codes instead of matching and reusing an earlier one.
        final PendingIntent actionPendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), actionIntent, 0);

        Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext());

        notificationBuilder.setContentTitle(applicationName)
                .setContentText(message)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), getLargeNotificationIcon()))
                .setSmallIcon(getSmallNotificationIcon())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(actionPendingIntent);

        // setColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        }

        // From API 26 a notification without a channel is not shown, so the subclass creates the
        // channel and returns its id each time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = createNotificationChannel();
            notificationBuilder.setChannelId(channelId);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void showAppointmentDueTomorrow(String message) {

        final String applicationName = getAppName();

        Context context = getApplicationContext();
        final Intent actionIntent = new Intent(context, getRestoreActivityClass());
        final PendingIntent actionPendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), actionIntent, 0);
        Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext());

        notificationBuilder.setContentTitle(applicationName)
                .setContentText(message)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), getLargeNotificationIcon()))
                .setSmallIcon(getSmallNotificationIcon())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(actionPendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = createNotificationChannel();
            notificationBuilder.setChannelId(channelId);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void showAboutToStartNotification() {

        Context context = getApplicationContext();

        String messageHeader = getNotificationAboutToStartHeader();
        String messageBody = getNotificationAboutToStartMessage();

        final Intent actionIntent = new Intent(context, getRestoreActivityClass());
        // Unlike the other two notifications, the tap intent carries START_CONSULTATION_INTENT as
        // its action, so the restored activity receives that action.
        actionIntent.setAction(START_CONSULTATION_INTENT);
        final PendingIntent actionPendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), actionIntent, 0);

        Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext());

        notificationBuilder.setContentTitle(messageHeader)
                .setContentText(messageBody)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), getLargeNotificationIcon()))
                .setSmallIcon(getSmallNotificationIcon())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(actionPendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = createNotificationChannel();
            notificationBuilder.setChannelId(channelId);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());
    }

    protected String removeBrackets(String inputString) {
        // Strings of length 0 or 1 are returned first because a lone "{" would both start and end
        // with a brace, and substring(1, 0) would throw.
        if(inputString.length() <= 1) {
            return inputString;
        } else if(inputString.startsWith("{") && inputString.endsWith("}")) {
            return inputString.substring(1, inputString.length()-1);
        }
        return inputString;
    }

    protected HashMap<String, String> getAttributes(String message) {
        HashMap<String, String> attributeHash = new HashMap<>();
        if (message != null && !message.isEmpty()) {
            String symbol = getSplitSymbol();
            // split reads the symbol as a regular expression, so an override returning a character
            // such as | or . must escape it.
            String[] attributeStrings = message.split(symbol);
            // A piece without "=" belongs to the previous value (a comma inside text or JSON).
            List<String> mergedStrings = new ArrayList<>();
            for (String attr : attributeStrings) {
                // Example: a=1, b=x, y, c=2 splits into a=1, " b=x", " y" and " c=2"; " y" holds
                // no = and is joined back as " b=x, y". A first piece without = has nothing to
                // join and is later skipped.
                if (!attr.contains("=") && !mergedStrings.isEmpty()) {
                    int last = mergedStrings.size() - 1;
                    mergedStrings.set(last, mergedStrings.get(last) + symbol + attr);
                } else {
                    mergedStrings.add(attr);
                }
            }
            for (String attr : mergedStrings) {
                // split("=") cuts at every =, so only the text up to a second = is kept as the
                // value. "a=" yields a single part, since trailing empties are dropped, and is
                // skipped.
                String[] parts = attr.split("=");
                if (parts.length < 2) {
                    continue;
                }
                // A value starting with { is parsed as JSON and its keys are added at top level,
                // dropping the outer key; for a duplicate key, the value put last wins.
                if(parts[1].startsWith("{")){
                    attributeHash.putAll(getJsonAttributes(parts[1]));
                } else {
                    // Keys are trimmed because toString puts a space after each comma; values are
                    // kept as they are.
                    attributeHash.put(parts[0].trim(), parts[1]);
                }
            }
        }

        return attributeHash;
    }

    protected HashMap<String, String> getJsonAttributes(String json) {
        HashMap<String, String> attributeHash = new HashMap<>();
        try {
            // Invalid JSON is swallowed and leaves an empty map. getString returns non-string
            // values such as numbers in text form, so a numeric eventCode inside the JSON still
            // parses.
            JSONObject notificationBodyJson = new JSONObject(json);
            Iterator<String> keys = notificationBodyJson.keys();
            while (keys.hasNext()){
                String key = keys.next();
                attributeHash.put(key, notificationBodyJson.getString(key));
            }
        } catch (JSONException ignore){
        }
        return attributeHash;
    }

    /**
     * Separator between the attributes of the message data string.
     */
    protected String getSplitSymbol() {
        return ",";
    }

    /**
     * Checks whether this app's process is running in the foreground.
     * @return true if the app process has foreground importance, false otherwise.
     */
    protected boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null, which counts as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        final String packageName = getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process named exactly like the package, which is the app's default process
            // name, matches.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public abstract int getLargeNotificationIcon();

    public abstract int getSmallNotificationIcon();

    public abstract String getNotificationAboutToStartMessage();

    public abstract String getNotificationAboutToStartHeader();

    /**
     * Activity opened when any of the three notifications built here is tapped.
     */
    public abstract Class getRestoreActivityClass();

    public abstract void onUnknownState();

    public abstract int getActivityStatus();

    public abstract void showRejectedNotification();

    /**
     * hideTimeout is the received value, or -1 when the message has none.
     */
    public abstract Intent getCallActivityIntent(int hideTimeout);

    /**
     * Called on API 26 and up each time a notification is built, before it is posted.
     */
    public abstract String createNotificationChannel();

    /**
     * Used as the title of the cancelled and due-tomorrow notifications.
     */
    public abstract String getAppName();

}
