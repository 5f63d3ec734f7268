/*
 * Encrypts and decrypts strings with an AES key kept in the Android Keystore under one fixed
 * alias, creating that key on first use. encryptText hands the ciphertext and the cipher's IV to a
 * callback. The caller must keep both, because decryptText needs the same IV to rebuild the
 * plaintext. Both directions get the key through getSecretKey, so they always use the same stored
 * key.
 */
package sic.software.utastationsfinder.data.encryption

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class Cryptor {
    private val cryptoKey = "crypto.key"
    /**
     * On API M and later, this must match the block mode and padding the key is restricted to in
     * getSecretKey, or cipher init rejects the key.
     */
    private val transformation = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        "AES/CBC/PKCS7Padding"
    } else "transformation"
    private val androidKeyStore = "AndroidKeyStore"
    /**
     * The Android Keystore takes no input stream, so load(null) just opens it once for this
     * instance.
     */
    private val keyStore = KeyStore.getInstance(androidKeyStore).apply { load(null)}

    fun encryptText(text: String, onComplete: (encryptedData: ByteArray, encryptionIv: ByteArray) -> Unit) {
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(cryptoKey))
        // No IV is passed on encrypt, so the cipher generates a random one during init. Two
        // encryptions of the same text therefore give different ciphertexts.
        val encryptionIv = cipher.iv
        val encryptedData = cipher.doFinal(text.toByteArray(StandardCharsets.UTF_8))
        onComplete(encryptedData, encryptionIv)
    }

    fun decryptText(encryptedData: ByteArray, encryptionIv: ByteArray): String {
        val cipher = Cipher.getInstance(transformation)
        val ivParams = IvParameterSpec(encryptionIv)
        // With CBC, a wrong IV garbles the first block of output, and a wrong key usually makes
        // the padding check in doFinal throw.
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(cryptoKey), ivParams)
        val decryptedText = cipher.doFinal(encryptedData)
        return String(decryptedText, StandardCharsets.UTF_8)
    }

    /**
     * Returns the stored key if the alias exists. Otherwise it generates a new one, which the
     * Keystore provider saves under the alias, so later calls find it.
     */
    private fun getSecretKey(alias : String): SecretKey {
        return if(keyStore.containsAlias(alias)) {
            val secretKeyEntry = keyStore.getEntry(alias,null) as KeyStore.SecretKeyEntry
            secretKeyEntry.secretKey
        } else {
            val keyGenerator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, androidKeyStore)
            } else KeyGenerator.getInstance(androidKeyStore)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The spec lets the key be used only for encrypt and decrypt with CBC and PKCS7
                // padding.
                val parameterSpec = KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                ).run {
                    setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    build()
                }
                keyGenerator.init(parameterSpec)
            } else keyGenerator.init(SecureRandom())
            keyGenerator.generateKey()
        }
    }
}
