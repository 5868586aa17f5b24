package tech.pelraren.tvmain.util

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Cryptography {
    /*
       This function returns encrypted text when the string to be encrypted,
       and encryption key/IV is sent as inputs.
       It uses AES/CBC encryption.
    */
    fun getCipherText(value: String, encryptionKey: String, encryptionVector: String): String {
        try {
            // Both strings become raw UTF-8 bytes: the IV must be 16 bytes and the key 16, 24 or
            // 32, or init throws.
            val iv = IvParameterSpec(encryptionVector.toByteArray(charset("UTF-8")))
            val skeySpec = SecretKeySpec(encryptionKey.toByteArray(charset("UTF-8")), "AES")

            // Padding means even an empty input gives one 16-byte block; 5 bytes of text encrypt
            // to 16 bytes, 24 Base64 characters plus the newline that DEFAULT appends.
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)

            val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
            return Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Any failure, such as a bad key length, gives an empty string instead of an exception.
        return ""
    }

    /*
       This function returns decrypted text when the encrypted text, and
       encryption key/IV is sent as inputs.
       It uses AES/CBC decryption.
    */
    fun getDecryptedText(cipherText: String, encryptionKey: String, encryptionVector: String): String {
        try {
            val iv = IvParameterSpec(encryptionVector.toByteArray(charset("UTF-8")))
            val skeySpec = SecretKeySpec(encryptionKey.toByteArray(charset("UTF-8")), "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)

            // DEFAULT decoding accepts the line breaks that getCipherText adds.
            val decrypted = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT))
            return String(decrypted, Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return ""
    }
}
