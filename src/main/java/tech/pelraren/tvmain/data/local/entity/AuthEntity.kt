/*
 * Room row for the device's auth record, keyed by generatedDeviceId.
 */
package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("AuthEntity")
data class AuthEntity(
    @PrimaryKey
    val generatedDeviceId: String,
    val fcmToken: String,
    val subscriberId: String,
    val childName: String,
    val emailId: String
)
