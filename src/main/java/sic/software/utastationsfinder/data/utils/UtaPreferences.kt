/*
 * Wraps the private "uta" SharedPreferences file with typed accessors for rating prompts, the
 * shutdown warning time, list price display, analytics consent, encrypted credentials and push
 * registration identifiers. Writes use apply, so they reach disk asynchronously while later reads
 * in the process see the new value at once. Dates are stored as epoch milliseconds, where -1 or a
 * missing key means unset, and nullable setters remove their keys on null. Username and password
 * are encrypted by Cryptor through a callback and kept as Base64 ciphertext and IV pairs, which
 * the getters decode and decrypt.
 */
package sic.software.utastationsfinder.data.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import java.util.Calendar
import java.util.Date

import sic.software.utastationsfinder.data.encryption.Cryptor

class UtaPreferences(context: Context) {

    private val preferences  = context.getSharedPreferences("uta", Context.MODE_PRIVATE)

    private val SHUTDOWN_MESSAGE_SHOWN_TIMESTAMP_WARNING = "uta.app.shutdown.message.shown.timestamp.warning"

    fun setRated(value: Boolean) {
        preferences.edit().putBoolean("uta.app.rated", value).apply()
    }

    fun getRated(): Boolean {
        return preferences.getBoolean("uta.app.rated", false)
    }

    /**
     * Seeds the date lazily: the first call stores now plus one day and returns it. For example, a
     * first call at noon Monday returns noon Tuesday, and later calls return that same stored time
     * until setRequestRating changes it. A stored -1 also counts as unset.
     */
    fun getRequestRating(): Date {
        val requestRating = preferences.getLong("uta.app.request.rating", -1)
        if (requestRating == -1L) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.add(Calendar.DAY_OF_WEEK, 1)
            val date = calendar.time
            preferences.edit().putLong("uta.app.request.rating", date.time).apply()
            return date
        } else {
            return Date(requestRating)
        }
    }

    /**
     * Null removes the key, so the next getRequestRating reseeds it to one day after that call.
     */
    fun setRequestRating(value: Date?) {
        if (value != null) {
            preferences.edit().putLong("uta.app.request.rating", value.time).apply()
        } else {
            preferences.edit().remove("uta.app.request.rating").apply()
        }
    }

    /**
     * Null when the key is absent or holds -1; assigning null deletes the key.
     */
    var lastShutdownWarningTimestamp: Date?
        get() {
            val timestamp = preferences.getLong(SHUTDOWN_MESSAGE_SHOWN_TIMESTAMP_WARNING, -1)

            if (timestamp == -1L) {
                return null
            } else {
                return Date(timestamp)
            }
        }
        set(value) {
            if (value != null) {
                preferences.edit().putLong(SHUTDOWN_MESSAGE_SHOWN_TIMESTAMP_WARNING, value.time).apply()
            } else {
                preferences.edit().remove(SHUTDOWN_MESSAGE_SHOWN_TIMESTAMP_WARNING).apply()
            }
        }

    /**
     * Reads true until a value has been stored.
     */
    var showListPrice: Boolean
        get() = preferences.getBoolean("uta.app.prevent.list.price", true)
        set(value) {
            preferences.edit().putBoolean("uta.app.prevent.list.price", value).apply()
        }

    // Captured once at construction, so it reflects the state before any change in this instance
    val analyticsSelected: Boolean = preferences.contains("uta.app.analytics.allowed")

    /**
     * Reads false until a choice is saved; analyticsSelected tells an explicit false apart from no
     * choice as of construction.
     */
    var analyticsAllowed: Boolean
        get() = preferences.getBoolean("uta.app.analytics.allowed", false)
        set(value) {
            preferences.edit().apply {
                putBoolean("uta.app.analytics.allowed", value)
                apply()
            }
        }

    /**
     * Storage happens only when Cryptor invokes the callback. Ciphertext and IV are written in one
     * edit so they stay paired, and NO_WRAP keeps each on one line. Null removes both entries.
     */
    fun setUsername(value: String?) {
        if (value != null) {
            Cryptor().encryptText(value) { encryptedText, iv ->
                val encodedData = Base64.encodeToString(encryptedText, Base64.NO_WRAP)
                val encodedIv = Base64.encodeToString(iv, Base64.NO_WRAP)
                if (encodedData != null && encodedIv != null) {
                    preferences.edit().apply {
                        putString("uta.app.username.text", encodedData)
                        putString("uta.app.username.iv", encodedIv)
                        apply()
                    }
                }
            }
        } else {
            preferences.edit().apply {
                remove("uta.app.username.text")
                remove("uta.app.username.iv")
                apply()
            }
        }
    }

    /**
     * Always returns a non-null string. It yields the fixed fallback account string when the
     * ciphertext or IV is missing or decryption returns null.
     */
    fun getUsername(): String? {
        val encryptedUserNameText = preferences.getString("uta.app.username.text", null)
        if (encryptedUserNameText != null) {
            var decryptedUserName: String? = null
            val encryptedIv = preferences.getString("uta.app.username.iv", null)

            if (encryptedIv != null) {
                // Base64.decode throws IllegalArgumentException on malformed input rather than
                // returning null, so corrupt stored text surfaces as an exception from this
                // getter.
                val encryptedUserNameData = Base64.decode(encryptedUserNameText, Base64.NO_WRAP)
                if (encryptedUserNameData != null) {
                    val userNameIv = Base64.decode(encryptedIv, Base64.NO_WRAP)
                    if (userNameIv != null) {
                        decryptedUserName =
                            Cryptor().decryptText(encryptedUserNameData, userNameIv)
                    }
                }
                if (decryptedUserName != null) {
                    return decryptedUserName
                } else {
                    return "service-account@mail.example"
                }
            } else {
                return "service-account@mail.example"
            }
        } else {
            return "service-account@mail.example"
        }
    }

    /**
     * Uses the same encrypted pair scheme as setUsername, under the password keys.
     */
    fun setPassword(value: String?) {
        if (value != null) {
            Cryptor().encryptText(value) { encryptedText, iv ->
                val encodedData = Base64.encodeToString(encryptedText, Base64.NO_WRAP)
                val encodedIv = Base64.encodeToString(iv, Base64.NO_WRAP)
                if (encodedData != null && encodedIv != null) {
                    preferences.edit().apply {
                        putString("uta.app.password.text", encodedData)
                        putString("uta.app.password.iv", encodedIv)
                        apply()
                    }
                }
            }
        } else {
            preferences.edit().apply {
                remove("uta.app.password.text")
                remove("uta.app.password.iv")
                apply()
            }
        }
    }

    /**
     * Mirrors getUsername and falls back to the placeholder password string whenever any piece is
     * missing or decryption yields null.
     */
    fun getPassword(): String? {
        val encryptedPasswordText = preferences.getString("uta.app.password.text", null)
        if (encryptedPasswordText != null) {
            var decryptedPassword: String? = null
            val encryptedIv = preferences.getString("uta.app.password.iv", null)

            if (encryptedIv != null) {
                val encryptedPasswordData = Base64.decode(encryptedPasswordText, Base64.NO_WRAP)
                if (encryptedPasswordData != null) {
                    val passwordIv = Base64.decode(encryptedIv, Base64.NO_WRAP)
                    if (passwordIv != null) {
                        decryptedPassword =
                            Cryptor().decryptText(encryptedPasswordData, passwordIv)
                    }
                }
                if (decryptedPassword != null) {
                    return decryptedPassword
                } else {
                    return "PASSWORD_PLACEHOLDER"
                }
            } else {
                return "PASSWORD_PLACEHOLDER"
            }
        } else {
            return "PASSWORD_PLACEHOLDER"
        }
    }

    /**
     * The push values below are stored as plain strings, and setting null removes the key so the
     * getter returns null again.
     */
    var pushToken: String?
        get() = preferences.getString("uta.app.push.token", null)
        set(value) {
            if (value != null) {
                preferences.edit().apply {
                    putString("uta.app.push.token", value)
                    apply()
                }
            } else {
                preferences.edit().apply {
                    remove("uta.app.push.token")
                    apply()
                }
            }
        }

    var pushLanguage: String?
        get() = preferences.getString("uta.app.push.language", null)
        set(value) {
            if (value != null) {
                preferences.edit().apply {
                    putString("uta.app.push.language", value)
                    apply()
                }
            } else {
                preferences.edit().apply {
                    remove("uta.app.push.language")
                    apply()
                }
            }
        }

    /**
     * Null clears the stored subscription identifier.
     */
    var subscriptionArn: String?
        get() = preferences.getString("uta.app.push.subscription.arn", null)
        set(value) {
            if (value != null) {
                preferences.edit().apply {
                    putString("uta.app.push.subscription.arn", value)
                    apply()
                }
            } else {
                preferences.edit().apply {
                    remove("uta.app.push.subscription.arn")
                    apply()
                }
            }
        }

    /**
     * Null clears the stored endpoint identifier.
     */
    var endpointArn: String?
        get() = preferences.getString("uta.app.push.endpoint.arn", null)
        set(value) {
            if (value != null) {
                preferences.edit().apply {
                    putString("uta.app.push.endpoint.arn", value)
                    apply()
                }
            } else {
                preferences.edit().apply {
                    remove("uta.app.push.endpoint.arn")
                    apply()
                }
            }
        }
}
