/*
 * Keeps this device registered for push messages through Amazon SNS and shows the messages it
 * receives as notifications. When Firebase issues a token, the companion object drops any stored
 * topic subscription and platform endpoint. It then creates an endpoint for the new token and
 * subscribes that endpoint to the SNS topic for the user's language. The resulting ARNs and
 * language are kept in App.preferences, the shared state that every step reads and writes. Each
 * SNS step is wrapped as a Single or Completable that runs on the io scheduler and delivers its
 * result on the main thread, and incoming data messages become notifications on the "news" channel
 * that open MainActivity2.
 */
package sic.software.utastationsfinder.push

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.sns.AmazonSNSClient
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest
import com.amazonaws.services.sns.model.DeleteEndpointRequest
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.activities.main.MainActivity2

import timber.log.Timber

/**
 * Firebase calls two entry points here: onNewToken starts the SNS registration chain, and
 * onMessageReceived turns a data message into a notification.
 */
class UtaMessagingService : FirebaseMessagingService() {

    /**
     * The helpers live in the companion so refreshToken and refreshSubscription can be called with
     * any Context, without an instance of the service.
     */
    companion object {

        /**
         * Registers the token with the SNS platform application and emits the endpoint ARN. A null
         * result or a missing ARN fails with a bare Throwable, and the ARN is not stored here,
         * because the caller saves it.
         */
        private fun createEndpointForToken(token: String, context: Context): Single<String> {
            return Single.create<String> { emitter ->
                val request = CreatePlatformEndpointRequest()
                request.token = token
                request.platformApplicationArn = "YOUR_PLATFORM_APPLICATION_ARN"
                val credentialsProvider = CognitoCachingCredentialsProvider(context, "YOUR_IDENTITY_POOL_ID", Regions.EU_CENTRAL_1)
                // Reading identityId makes the provider obtain its Cognito identity, or load the
                // cached one, before the SNS client uses its credentials.
                credentialsProvider.identityId
                val amazonSNSClient = AmazonSNSClient(credentialsProvider)
                amazonSNSClient.setRegion(Region.getRegion(Regions.EU_CENTRAL_1))
                val result = amazonSNSClient.createPlatformEndpoint(request)

                if (result?.endpointArn != null) {
                    emitter.onSuccess(result.endpointArn)
                } else {
                    emitter.onError(Throwable())
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        }

        /**
         * Fetches the topic map from the app's API, picks the topic ARN for the current language
         * and subscribes the endpoint to it with the "application" protocol. On success both the
         * subscription ARN and the chosen language are stored; a failed API call, a missing map or
         * a missing topic fails the Completable and stores nothing.
         */
        private fun subscribeForTopicWithEndpoint(endpointArn: String, context: Context): Completable {
            return Completable.create { emitter ->
                App.apiService
                        .requestPushTopics()
                        .subscribe({
                            if (it != null && it.snsTopics != null) {

                                // Fall back to English when there is no topic for the current language
                                val language: String
                                // Example: with language "de" and a "de" key in snsTopics, that
                                // topic is used; with language "fr" and no "fr" key, "en" is used.
                                // If getLanguage() returns null on the second read, the ?: also
                                // falls back to "en".
                                if (it.snsTopics?.get(Repository.sharedInstance.getLanguage()) != null) {
                                    language = (Repository.sharedInstance.getLanguage() ?: "en")
                                } else {
                                    language = "en"
                                }

                                val arn = it.snsTopics?.get(language)
                                // If even "en" has no topic in the map, the step fails, and the
                                // previously cleared preferences stay empty.
                                if (arn != null) {
                                    val credentialsProvider = CognitoCachingCredentialsProvider(context, "YOUR_IDENTITY_POOL_ID", Regions.EU_CENTRAL_1)
                                    credentialsProvider.identityId
                                    val amazonSNSClient = AmazonSNSClient(credentialsProvider)
                                    amazonSNSClient.setRegion(Region.getRegion(Regions.EU_CENTRAL_1))
                                    val result = amazonSNSClient.subscribe(arn, "application", endpointArn)

                                    if (result?.subscriptionArn != null) {
                                        App.preferences.subscriptionArn = result.subscriptionArn
                                        App.preferences.pushLanguage = language
                                        emitter.onComplete()
                                    } else {
                                        emitter.onError(Throwable())
                                    }
                                } else {
                                    emitter.onError(Throwable())
                                }
                            } else {
                                emitter.onError(Throwable())
                            }
                        }, {
                            emitter.onError(Throwable())
                        })
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        }

        /**
         * Removes the stored topic subscription. A null ARN, meaning nothing was stored, fails the
         * Completable, and the callers continue in doFinally regardless.
         */
        private fun unsubscribeFromTopic(subscriptionArn: String?, context: Context): Completable {
            return Completable.create { emitter ->
                if (subscriptionArn != null) {
                    val credentialsProvider = CognitoCachingCredentialsProvider(context, "YOUR_IDENTITY_POOL_ID", Regions.EU_CENTRAL_1)
                    credentialsProvider.identityId
                    val amazonSNSClient = AmazonSNSClient(credentialsProvider)
                    amazonSNSClient.setRegion(Region.getRegion(Regions.EU_CENTRAL_1))
                    amazonSNSClient.unsubscribe(subscriptionArn)

                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable())
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        }

        /**
         * Deletes the stored platform endpoint so the old token no longer receives messages. As
         * with unsubscribing, a null ARN fails without any network call.
         */
        private fun deleteEndpoint(endpointArn: String?, context: Context): Completable {
            return Completable.create { emitter ->
                if (endpointArn != null) {
                    val credentialsProvider = CognitoCachingCredentialsProvider(context, "YOUR_IDENTITY_POOL_ID", Regions.EU_CENTRAL_1)
                    credentialsProvider.identityId
                    val amazonSNSClient = AmazonSNSClient(credentialsProvider)
                    amazonSNSClient.setRegion(Region.getRegion(Regions.EU_CENTRAL_1))
                    amazonSNSClient.deleteEndpoint(DeleteEndpointRequest().withEndpointArn(endpointArn))

                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable())
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        }

        // Drops the old subscription and endpoint, then registers the new token and subscribes it again
        fun refreshToken(pushToken: String, context: Context): Disposable {
            // Each doFinally runs whether the step before it completed or failed, so a missing or
            // stale ARN left from earlier does not stop the new token from being registered.
            // Preferences are cleared only in the success callbacks: subscriptionArn and
            // pushLanguage after unsubscribing, and endpointArn after deleting the endpoint. The
            // returned Disposable belongs to this outer subscription, while the nested steps are
            // subscribed separately.
            return unsubscribeFromTopic(App.preferences.subscriptionArn, context)
                    .doFinally {
                        deleteEndpoint(App.preferences.endpointArn, context)
                                .doFinally {
                                    createEndpointForToken(pushToken, context)
                                            .doFinally {
                                                // doFinally can run before the success callback
                                                // below has saved the new ARN, so this may read
                                                // the old value or null instead of the one just
                                                // created.
                                                val endpointArn = App.preferences.endpointArn
                                                if (endpointArn != null) {
                                                    subscribeForTopicWithEndpoint(endpointArn, context)
                                                            .subscribe({
                                                                Timber.d("Subscription successful")
                                                            }, {
                                                                Timber.e("")
                                                            })
                                                } else {
                                                    Timber.e("")
                                                }
                                            }
                                            .subscribe({
                                                // The saved endpoint ARN is what refreshSubscription
                                                // and the next refreshToken read.
                                                App.preferences.endpointArn = it
                                            }, {
                                                Timber.e("")
                                            })
                                }
                                .subscribe({
                                    App.preferences.endpointArn = null
                                }, {
                                    Timber.e("")
                                })
                    }
                    .subscribe({
                        App.preferences.subscriptionArn = null
                        App.preferences.pushLanguage = null
                    }, {
                        Timber.e("")
                    })
        }

        /**
         * Moves the existing endpoint to the topic for the current language without recreating the
         * endpoint, so a changed language setting is picked up.
         */
        fun refreshSubscription(context: Context) {
            // Without a stored endpoint there is nothing to subscribe, so the method returns
            // before any network call.
            val endpoint = App.preferences.endpointArn ?: return
            unsubscribeFromTopic(App.preferences.subscriptionArn, context)
                    .doFinally {
                        subscribeForTopicWithEndpoint(endpoint, context)
                                .subscribe({
                                    Timber.d("Subscription successful")
                                }, {
                                    Timber.e("")
                                })
                    }
                    .subscribe({
                        App.preferences.subscriptionArn = null
                        App.preferences.pushLanguage = null
                    }, {
                        Timber.e("")
                    })
        }
    }

    /**
     * The service itself serves as the Context, and the Disposable returned by refreshToken is not
     * kept.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        refreshToken(token, this)
    }

    /**
     * Only the data payload is read. Absent "title", "message" or "url" keys give null, which is
     * passed on unchanged.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val body = remoteMessage.data["message"]
        val url = remoteMessage.data["url"]
        sendNotification(remoteMessage.data["title"], body, url)
    }

    private fun sendNotification(title: String?, messageBody: String?,  url: String?) {
        // The same ID names the channel and is given to the builder, so on Android O and later the
        // notification is posted to this channel.
        val channelId = "news"
        val context: Context = this
        val notificationManager = context.getSystemService(Activity.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O. Creating a channel whose ID already exists does not
        // add a second one, so this can run on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel: NotificationChannel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationChannel(channelId, "Neuigkeiten", NotificationManager.IMPORTANCE_DEFAULT) else null

            channel?.enableLights(true)
            channel?.lightColor = Color.WHITE
            channel?.enableVibration(true)
            if (channel != null) {
                notificationManager.createNotificationChannel(channel)
            }
        }

        // On Android O and later, sound, lights and vibration come from the channel, so setSound
        // and setLights only take effect on older versions; the lights blink 3000 ms on and 3000
        // ms off.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_nav_uta_icon)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLights(Color.BLUE, 3000, 3000)

        // Tapping the notification starts MainActivity2 with the message's title and URL as
        // extras.
        val intent = Intent(context, MainActivity2::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
        }
        // Milliseconds are divided by 1000 so the seconds value fits in an Int before the
        // conversion. Two messages that arrive within the same second get the same ID, so the
        // later one replaces the earlier one.
        val notificationId = (Date().time / 1000L).toInt()
        // The ID is also the request code, so each notification keeps its own PendingIntent, and
        // FLAG_UPDATE_CURRENT gives a replaced one this message's extras. FLAG_IMMUTABLE exists
        // from API 23, so older versions do without it.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)

        builder.setContentIntent(pendingIntent)

        // Posting with an ID that is already shown updates that notification instead of adding a
        // new one.
        notificationManager.notify(notificationId, builder.build())
    }
}
