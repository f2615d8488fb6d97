/*
 * Symmetric string encryption helpers: a passphrase is hashed with SHA-1 and cut to a 16-byte AES
 * key, and UTF-8 text is encrypted to Base64 or decoded back. There are two encrypt/decrypt pairs,
 * one in ECB mode with no IV and one in CBC mode that takes an IV string. Both pairs get their key
 * from getKey, so a value decrypts only with the same passphrase and, for CBC, the same IV.
 * genericType is a Gson type helper that has nothing to do with the cipher.
 */
package com.lorrevo.api

import android.util.Base64
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

 class AES256Util {

    /**
     * The anonymous TypeToken subclass keeps the full generic argument, such as List<String>,
     * which Gson needs. It is an instance member, so callers need an AES256Util object.
     */
    inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type

    companion object{
        private val ALGORITHM_AES_ECB_MODE = "AES/ECB/PKCS5Padding"
        private val ALGORITHM_AES_CBC_MODE = "AES/CBC/PKCS5Padding"

        private const val characterEncoding = "UTF-8"

        @Throws(java.lang.Exception::class)
        fun encrypt(serverKey: String, strToEncrypt: String): String {
            val cipher = Cipher.getInstance(ALGORITHM_AES_ECB_MODE)
            cipher.init(Cipher.ENCRYPT_MODE, getKey(serverKey))
            return Base64.encodeToString(cipher.doFinal(strToEncrypt.toByteArray(Charset.forName(characterEncoding))), Base64.NO_WRAP)
        }

        @Throws(java.lang.Exception::class)
        fun decrypt(serverKey: String, strToDecrypt: String): String {
            val cipher = Cipher.getInstance(ALGORITHM_AES_ECB_MODE)
            cipher.init(Cipher.DECRYPT_MODE, getKey(serverKey))
            return String(cipher.doFinal(Base64.decode(strToDecrypt, Base64.NO_WRAP)), Charsets.UTF_8)
        }

        @Throws(Exception::class)
        fun getKey(serverKey: String): SecretKeySpec {
            var keyData = serverKey.toByteArray(Charset.forName("UTF-8"))
            val sha = MessageDigest.getInstance("SHA-1")
            keyData = sha.digest(keyData)
            // A SHA-1 digest is 20 bytes, and copyOf keeps bytes 0 to 15, giving the 16-byte
            // length AES accepts.
            keyData = Arrays.copyOf(keyData, 16) // use only first 128 bit
            return SecretKeySpec(keyData, "AES")
        }


        @Throws(java.lang.Exception::class)
        fun decrypt(serverKey: String, strToDecrypt: String, iv: String): String {
            // The IV string must encode to exactly 16 bytes or init throws. String.toByteArray
            // defaults to UTF-8, matching the encrypt overload.
            val ivSpec = IvParameterSpec(iv.toByteArray())
            val cipher = Cipher.getInstance(ALGORITHM_AES_CBC_MODE)
            cipher.init(Cipher.DECRYPT_MODE, getKey(serverKey), ivSpec)
            return String(cipher.doFinal(Base64.decode(strToDecrypt, Base64.DEFAULT)), Charsets.UTF_8)
        }

        @Throws(java.lang.Exception::class)
        fun encrypt(serverKey: String, strToEncrypt: String, iv: String): String {
            val cipher = Cipher.getInstance(ALGORITHM_AES_CBC_MODE)
            cipher.init(Cipher.ENCRYPT_MODE, getKey(serverKey), IvParameterSpec(iv.toByteArray(Charset.forName(
                characterEncoding))))
            return Base64.encodeToString(cipher.doFinal(strToEncrypt.toByteArray(Charset.forName(characterEncoding))), Base64.NO_WRAP)
        }
    }

}
