/*
 * Builds and posts system notifications for appointment pushes. On Android O and above,
 * notificationTemplate first makes sure a high-importance channel named after the app exists, with
 * vibration and a custom sound. It then returns a Notification.Builder filled with title, body,
 * icons and a tap intent that opens the given activity. The caller builds the Notification and
 * passes it to showNotification, which posts it under a random or supplied id.
 */
package com.elravia.telemed.components.appointment_push.presentation.notification

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.core.UserType

import javax.inject.Inject

import kotlin.random.Random

class UiNotificationManager @Inject constructor(
        private val context: Context,
        private val userTypeProvider: UserTypeProvider
) {

    fun notificationTemplate(attributes: Map<String, String>, clazz: Class<out Activity>): Notification.Builder {
        // The app name is the channel id, name and description, so every notification built here
        // shares one channel.
        val channelId = context.getString(R.string.app_name)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            if (notificationManager != null) {
                val soundUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.call)
                val audioAttributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .build()

                val notificationChannel = notificationManager.getNotificationChannel(channelId)
                // Android fixes a channel's sound and vibration once it has been created, so these
                // settings apply only on first creation; changing them later has no effect on an
                // existing install unless the channel id changes.
                if (notificationChannel == null) {
                    val newNotificationChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
                    newNotificationChannel.description = channelId
                    newNotificationChannel.enableVibration(true)
                    // The pattern alternates wait and vibrate durations in milliseconds: wait 1000
                    // ms, then vibrate 500 ms.
                    newNotificationChannel.vibrationPattern = longArrayOf(1000, 500)
                    newNotificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
                    newNotificationChannel.setSound(soundUri, audioAttributes)

                    notificationManager.createNotificationChannel(newNotificationChannel)
                }
            }
        }

        // Any user type other than PATIENT or CLINICIAN, including an unset one, throws, so this
        // must run only once the user type is known.
        val largeIcon = when (userTypeProvider.userType) {
            UserType.PATIENT -> R.drawable.ic_notification
            UserType.CLINICIAN -> R.drawable.ic_notification
            else -> throw IllegalStateException("Unexpected user type: " + userTypeProvider.userType)
        }

        // Only a missing key falls back to the app name; a key that is present is used as is, even
        // when its value is empty. The body below follows the same rule.
        val pushTitle: String? = if (attributes.containsKey("mobilePushTitle"))
            attributes["mobilePushTitle"]
        else {
            context.getString(R.string.app_name)
        }
        val pushMessage: CharSequence? = if (attributes.containsKey("mobilePushBody"))
            attributes["mobilePushBody"]
        else {
            context.getString(R.string.app_name)
        }

        val builder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, channelId)
        } else {
            Notification.Builder(context)
        }

        val intent = Intent(context, clazz)
        // The current time, truncated to Int, is the request code, so successive notifications get
        // distinct PendingIntents instead of sharing one.
        val contentIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, 0)

        builder
                .setContentTitle(pushTitle)
                .setContentText(pushMessage)
                .setStyle(Notification.BigTextStyle().bigText(pushMessage))
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIcon))
                .setSmallIcon(R.drawable.ic_status_bar)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)

        // Before O, priority and sound are set on each notification; from O on they come from the
        // channel's importance and sound.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(Notification.PRIORITY_HIGH)
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(context.resources.getColor(R.color.colorPrimary))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId)
        }

        return builder

    }

    /**
     * With the default random id, each call posts a new notification, while passing an earlier id
     * replaces that notification. The id is returned so the caller can update or cancel it later.
     */
    fun showNotification(notification: Notification, notificationId: Int = Random.nextInt()): Int {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(notificationId, notification)
        return notificationId
    }
}
