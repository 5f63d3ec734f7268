/*
 * Keeps station, localization and customization data current from two sources: a JSON file bundled
 * as a raw resource and a remote API. update() merges one chain per kind, and all three chains
 * follow the same path. Each chain reads the bundled file's timestamp and compares it with the
 * last update stored in the database, loading the bundled file first when it is newer. It then
 * asks the API whether a newer version exists and, if so, downloads it to the app's external files
 * directory, parses it and records its timestamp. The last-update rows in App.database are the
 * shared state: a local load writes the value that the following remote check sends, and a stored
 * value only advances after a file has been parsed.
 */
package sic.software.utastationsfinder.data.repository

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

import okio.buffer
import okio.sink

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.CustomizationLastUpdate
import sic.software.utastationsfinder.data.database.entities.LocalizationLastUpdate
import sic.software.utastationsfinder.data.database.entities.StationLastUpdate
import sic.software.utastationsfinder.data.networking.api.data.UpdateAvailableRequestBody
import sic.software.utastationsfinder.data.networking.api.data.UpdateAvailableResponse
import sic.software.utastationsfinder.data.networking.api.data.UpdateRequestBody
import sic.software.utastationsfinder.data.parsers.CustomizationParser
import sic.software.utastationsfinder.data.parsers.LocalizationParser
import sic.software.utastationsfinder.data.parsers.StationParser

import timber.log.Timber

/**
 * Keeps no state besides the latest subscription; every chain reads and writes through
 * App.database and App.apiService.
 */
class UpdateUnit {
    /**
     * Holds the subscription made by the latest update() call; each call replaces the reference.
     */
    private var updateDisposable: Disposable? = null

    /**
     * General Update Trigger.
     *
     * Runs the Stations, Localizations and Customizations updates merged.
     * Errors are delayed so that a failure in one update doesn't stop the others.
     *
     * @param context the context where this is running from
     */
    fun update(context: Context) {
        // All three chains are subscribed together. An error from any one is held until the others
        // end, then reported once to the error callback, combined into a CompositeException when
        // several failed. subscribeOn moves the subscription and any synchronous upstream work to
        // the io scheduler, while observeOn delivers the two log callbacks on the main thread.
        updateDisposable = Completable.mergeArrayDelayError(
                stationUpdate(context),
                localizationUpdate(context),
                customizationUpdate(context)
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ Timber.d("All Updates completed successfully") }, { Timber.e(it) })
    }

    /**
     * General Station Update.
     *
     * Reads the timestamp of the bundled stations.json file, falling back to an empty string
     * if an error occurs.
     *
     * If that timestamp is blank or could not be parsed, the remote is checked against
     * the stored lastUpdate.
     * If there's no stored lastUpdate, it could not be parsed, or the bundled file is newer,
     * the bundled file is loaded first and the remote is checked afterwards.
     * Otherwise the remote is checked against the stored lastUpdate.
     *
     * @param context the context where this is running from
     * @return the Completable to run
     */
    private fun stationUpdate(context: Context): Completable {
        // The resource is opened when the Completable is built, not when it is subscribed, so from
        // update() this happens on the caller's thread.
        val initialStationFileStream = context.resources.openRawResource(R.raw.stations)
        // A failed timestamp parse becomes an empty string, which takes the blank branch below
        // instead of failing this kind's update.
        return StationParser(initialStationFileStream).parseStationsLastUpdate()
                .onErrorReturn { "" }
                .flatMapCompletable { initialLastUpdateTimestamp ->
                    if (!initialLastUpdateTimestamp.isBlank()) {
                        // The pattern expects an RFC 822 offset after the seconds, for example
                        // "2019-03-01T10:00:00+0100"; a value with a colon in the offset or a
                        // trailing Z does not match it and parses to null.
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                        // parse with a ParsePosition returns null instead of throwing when the
                        // text does not match, and it does not require the whole string to be
                        // consumed.
                        val initialUpdateDate = simpleDateFormat.parse(initialLastUpdateTimestamp, ParsePosition(0))
                        if (initialUpdateDate != null) {
                            // Read inside the lambda, so it reflects the database when the bundled
                            // timestamp arrives; null means no update has been recorded yet.
                            val localLastUpdate = App.database.stationLastUpdateDao().lastUpdate()
                            val localUpdateDate = localLastUpdate?.let {
                                simpleDateFormat.parse(it, ParsePosition(0))
                            }
                            // The elvis fallback only fires when the stored value is absent or
                            // unparsable, because both branches inside let return a non-null
                            // Completable.
                            localUpdateDate?.let {
                                // Offsets are applied, so instants are compared. Bundled
                                // 2019-03-01T10:00:00+0100 against stored 2019-02-01T10:00:00+0100
                                // loads the bundled file, while equal instants fail the strict
                                // after() and go straight to the remote check.
                                if (initialUpdateDate.after(it)) {
                                    localStations(context)
                                } else {
                                    remoteStations(context, localLastUpdate)
                                }
                            } ?: localStations(context)
                        } else {
                            // The bundled timestamp is unreadable here, so the bundled file is
                            // skipped and the stored value, possibly null, is sent as it is.
                            remoteStations(context, App.database.stationLastUpdateDao().lastUpdate())
                        }
                    } else {
                        remoteStations(context, App.database.stationLastUpdateDao().lastUpdate())
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Parses the whole bundled file, stores the timestamp it emits as the last update, then runs
     * the remote check with that same value, so the server compares against what was just loaded.
     */
    private fun localStations(context: Context): Completable {
        val initialStationFileStream = context.resources.openRawResource(R.raw.stations)
        return StationParser(initialStationFileStream).parseStations()
                .flatMap { updatedLastUpdate ->
                    Single.create<String> {
                        // The write runs synchronously inside Single.create and the value is
                        // passed on only after it returns; a throwing write fails the Single, so
                        // no remote check follows.
                        App.database.stationLastUpdateDao().setLastUpdateStation(StationLastUpdate(updatedLastUpdate))
                        it.onSuccess(updatedLastUpdate)
                    }
                }.flatMapCompletable { lastUpdate ->
                    remoteStations(context, lastUpdate)
                }
    }

    /**
     * lastUpdate is null when nothing is stored and no bundled load preceded this call.
     */
    private fun remoteStations(context: Context, lastUpdate: String?): Completable {
        // A failed availability request is replaced by UpdateAvailableResponse(), so its
        // updateAvailable value decides the next step instead of an error. A failed download
        // request is not caught and reaches the merged error handler in update().
        return App.apiService.requestStationsUpdateAvailable(UpdateAvailableRequestBody(lastUpdate))
                .onErrorReturn { UpdateAvailableResponse() }
                .flatMap { updateAvailableResponse ->
                    if (updateAvailableResponse.updateAvailable) {
                        App.apiService.requestStationsUpdate(UpdateRequestBody(lastUpdate))
                    } else {
                        // An empty source completes the chain with no file written and the stored
                        // timestamp unchanged.
                        Observable.empty()
                    }
                }.flatMapSingle { responseBody ->
                    Single.create<File> {
                        // Each download overwrites the same file, so only the latest stations
                        // payload is kept on disk.
                        val completeFile = File("${context.getExternalFilesDir(null)}//stations.json")
                        // The whole response body is copied into the file; closing the sink
                        // flushes the buffer before the file is handed on. Body and sink are
                        // closed whether or not the copy succeeds.
                        responseBody.use { body -> completeFile.sink().buffer().use { it.writeAll(body.source()) } }
                        Timber.d("Stations stored in: ${completeFile.path}")
                        it.onSuccess(completeFile)
                    }
                }.flatMapSingle { storedFile ->
                    val fileInputStream = FileInputStream(storedFile)
                    // Parses the file just written; the timestamp it emits is the one recorded
                    // below.
                    StationParser(fileInputStream).parseStations()
                }.flatMapCompletable { updatedLastUpdate ->
                    Completable.create {
                        // Recorded last, so a failed download or parse leaves the old timestamp in
                        // place and the next run asks the server again with it.
                        App.database.stationLastUpdateDao().setLastUpdateStation(StationLastUpdate(updatedLastUpdate))
                        it.onComplete()
                    }
                }
    }

    /**
     * General Localization Update.
     *
     * Works pretty much like stationUpdate. In order to understand the mechanism, read that method's Docs.
     *
     * @param context the context where this is running from
     * @return the Completable to run
     */
    private fun localizationUpdate(context: Context): Completable {
        // Opened at build time like the station file. Unlike stationUpdate, this chain applies no
        // schedulers of its own, so it is subscribed on the io scheduler that update() sets for
        // the merged Completable.
        val initialLocalizationFileStream = context.resources.openRawResource(R.raw.localizations)
        return LocalizationParser(initialLocalizationFileStream).parseLocalizationsLastUpdate()
                .onErrorReturn { "" }
                .flatMapCompletable { initialLastUpdateTimestamp ->
                    if (!initialLastUpdateTimestamp.isBlank()) {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                        val initialUpdateDate = simpleDateFormat.parse(initialLastUpdateTimestamp, ParsePosition(0))
                        if (initialUpdateDate != null) {
                            val localLastUpdate = App.database.localizationLastUpdateDao().lastUpdate()
                            val localUpdateDate = localLastUpdate?.let {
                                simpleDateFormat.parse(it, ParsePosition(0))
                            }
                            localUpdateDate?.let {
                                // Same strict comparison as for stations: an equal stored
                                // timestamp skips the bundled file and checks the remote directly.
                                if (initialUpdateDate.after(it)) {
                                    localLocalizations(context)
                                } else {
                                    remoteLocalizations(context, localLastUpdate)
                                }
                            } ?: localLocalizations(context)
                        } else {
                            // Bundled localization timestamp unreadable, so only the remote check
                            // runs, with the stored value or null.
                            remoteLocalizations(context, App.database.localizationLastUpdateDao().lastUpdate())
                        }
                    } else {
                        remoteLocalizations(context, App.database.localizationLastUpdateDao().lastUpdate())
                    }
                }
    }

    private fun localLocalizations(context: Context): Completable {
        // Same order as localStations: record the bundled timestamp, then run the remote check
        // with it.
        val initialLocalizationFileStream = context.resources.openRawResource(R.raw.localizations)
        return LocalizationParser(initialLocalizationFileStream).parseLocalizations()
                .flatMap { updatedLastUpdate ->
                    Single.create<String> {
                        App.database.localizationLastUpdateDao().setLastUpdateLocalization(LocalizationLastUpdate(updatedLastUpdate))
                        it.onSuccess(updatedLastUpdate)
                    }
                }.flatMapCompletable { lastUpdate ->
                    remoteLocalizations(context, lastUpdate)
                }
    }

    private fun remoteLocalizations(context: Context, lastUpdate: String?): Completable {
        // Same shape as remoteStations: a failed availability check is replaced by a default
        // response, while a failed download propagates.
        return App.apiService.requestLocalizationsUpdateAvailable(UpdateAvailableRequestBody(lastUpdate))
                .onErrorReturn { UpdateAvailableResponse() }
                .flatMap { updateAvailableResponse ->
                    if (updateAvailableResponse.updateAvailable) {
                        App.apiService.requestLocalizationsUpdate(UpdateRequestBody(lastUpdate))
                    } else {
                        Observable.empty()
                    }
                }.flatMapSingle { responseBody ->
                    Single.create<File> {
                        // Overwritten on each download, separate from the stations and
                        // customizations files.
                        val completeFile = File("${context.getExternalFilesDir(null)}//localizations.json")
                        responseBody.use { body -> completeFile.sink().buffer().use { it.writeAll(body.source()) } }
                        Timber.d("Localizations stored in: ${completeFile.path}")
                        it.onSuccess(completeFile)
                    }
                }.flatMapSingle { storedFile ->
                    val fileInputStream = FileInputStream(storedFile)
                    // Parses the downloaded localizations; its emitted timestamp becomes the new
                    // stored value.
                    LocalizationParser(fileInputStream).parseLocalizations()
                }.flatMapCompletable { updatedLastUpdate ->
                    Completable.create {
                        // Only reached after a download was parsed; an empty availability answer
                        // completes the chain before this point.
                        App.database.localizationLastUpdateDao().setLastUpdateLocalization(LocalizationLastUpdate(updatedLastUpdate))
                        it.onComplete()
                    }
                }
    }

    /**
     * General Customizations Update.
     *
     * Works pretty much like stationUpdate. In order to understand the mechanism, read that method's Docs.
     *
     * @param context the context where this is running from
     * @return the Completable to run
     */
    private fun customizationUpdate(context: Context): Completable {
        // Opened at build time and, like localizationUpdate, subscribed on the io scheduler from
        // update() without schedulers of its own.
        val initialCustomizationFileStream = context.resources.openRawResource(R.raw.customizations)
        return CustomizationParser(initialCustomizationFileStream).parseCustomizationsLastUpdate()
                .onErrorReturn { "" }
                .flatMapCompletable { initialLastUpdateTimestamp ->
                    if (!initialLastUpdateTimestamp.isBlank()) {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                        val initialUpdateDate = simpleDateFormat.parse(initialLastUpdateTimestamp, ParsePosition(0))
                        if (initialUpdateDate != null) {
                            val localLastUpdate = App.database.customizationLastUpdateDao().lastUpdate()
                            val localUpdateDate = localLastUpdate?.let {
                                simpleDateFormat.parse(it, ParsePosition(0))
                            }
                            localUpdateDate?.let {
                                // An equal stored timestamp fails after() and goes to the remote
                                // check; only a strictly newer bundled file is loaded.
                                if (initialUpdateDate.after(it)) {
                                    localCustomizations(context)
                                } else {
                                    remoteCustomizations(context, localLastUpdate)
                                }
                            } ?: localCustomizations(context)
                        } else {
                            // Unparsable bundled timestamp, so the bundled customizations are not
                            // loaded and the stored value is sent as it is.
                            remoteCustomizations(context, App.database.customizationLastUpdateDao().lastUpdate())
                        }
                    } else {
                        remoteCustomizations(context, App.database.customizationLastUpdateDao().lastUpdate())
                    }
                }
    }

    private fun localCustomizations(context: Context): Completable {
        val initialCustomizationFileStream = context.resources.openRawResource(R.raw.customizations)
        // Loads the bundled customizations, records their timestamp, then checks the remote with
        // it.
        return CustomizationParser(initialCustomizationFileStream).parseCustomizations()
                .flatMap { updatedLastUpdate ->
                    Single.create<String> {
                        App.database.customizationLastUpdateDao().setLastUpdateCustomization(CustomizationLastUpdate(updatedLastUpdate))
                        it.onSuccess(updatedLastUpdate)
                    }
                }.flatMapCompletable { lastUpdate ->
                    remoteCustomizations(context, lastUpdate)
                }
    }

    private fun remoteCustomizations(context: Context, lastUpdate: String?): Completable {
        // Mirrors remoteStations for customizations, using the same null-tolerant lastUpdate in
        // both requests.
        return App.apiService.requestCustomizationsUpdateAvailable(UpdateAvailableRequestBody(lastUpdate))
                .onErrorReturn { UpdateAvailableResponse() }
                .flatMap { updateAvailableResponse ->
                    if (updateAvailableResponse.updateAvailable) {
                        App.apiService.requestCustomizationsUpdate(UpdateRequestBody(lastUpdate))
                    } else {
                        Observable.empty()
                    }
                }.flatMapSingle { responseBody ->
                    Single.create<File> {
                        // Overwritten on each download; parsing below reads this exact file.
                        val completeFile = File("${context.getExternalFilesDir(null)}//customizations.json")
                        responseBody.use { body -> completeFile.sink().buffer().use { it.writeAll(body.source()) } }
                        Timber.d("Customizations stored in: ${completeFile.path}")
                        it.onSuccess(completeFile)
                    }
                }.flatMapSingle { storedFile ->
                    val fileInputStream = FileInputStream(storedFile)
                    // Parses the freshly downloaded file; if it fails, the stored timestamp stays
                    // unchanged.
                    CustomizationParser(fileInputStream).parseCustomizations()
                }.flatMapCompletable { updatedLastUpdate ->
                    Completable.create {
                        // Written only after a successful parse, so the stored timestamp always
                        // matches a file that was parsed.
                        App.database.customizationLastUpdateDao().setLastUpdateCustomization(CustomizationLastUpdate(updatedLastUpdate))
                        it.onComplete()
                    }
                }
    }
}
