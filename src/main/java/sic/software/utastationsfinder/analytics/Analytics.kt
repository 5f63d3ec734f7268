/*
 * Forwards screen views and named events with their Bundle parameters to Firebase Analytics, but
 * only while Repository.sharedInstance.isAnalyticsAllowed() returns true at call time. Otherwise
 * the event is dropped. Screen views use the fixed event name screenview.
 */
package sic.software.utastationsfinder.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.repository.Repository

class Analytics {

    companion object {

        /**
         * Created when the companion object is first accessed, so App.instance must be available
         * by then.
         */
        private val firebaseAnalytics = FirebaseAnalytics.getInstance(App.instance)

        fun trackScreen(bundle: Bundle) {
            if (Repository.sharedInstance.isAnalyticsAllowed())
                firebaseAnalytics.logEvent("screenview", bundle)
        }

        fun trackEvent(name: String, bundle: Bundle) {
            if (Repository.sharedInstance.isAnalyticsAllowed()) {
                firebaseAnalytics.logEvent(name, bundle)
            }
        }
    }
}
