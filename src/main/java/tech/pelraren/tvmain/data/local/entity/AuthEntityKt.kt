/*
 * Converts the auth row to its domain model and back, copying all five fields under the same
 * names.
 */
@file:JvmName("AuthEntityKt")

package tech.pelraren.tvmain.data.local.entity

import tech.pelraren.tvmain.domain.model.AuthDetails

fun AuthEntity.toAuthDetails(): AuthDetails {
    return AuthDetails(
        generatedDeviceId = generatedDeviceId,
        fcmToken = fcmToken,
        subscriberId = subscriberId,
        childName = childName,
        emailId = emailId
    )
}

/**
 * generatedDeviceId is the key, so inserting a record with a new id adds a second row instead of
 * replacing the old one.
 */
fun AuthDetails.toAuthEntity(): AuthEntity {
    return AuthEntity(
        generatedDeviceId = generatedDeviceId,
        fcmToken = fcmToken,
        subscriberId = subscriberId,
        childName = childName,
        emailId = emailId
    )
}
