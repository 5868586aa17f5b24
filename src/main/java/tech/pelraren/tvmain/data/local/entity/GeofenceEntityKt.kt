@file:JvmName("GeofenceEntityKt")

package tech.pelraren.tvmain.data.local.entity

import tech.pelraren.tvmain.domain.model.GeofenceDetails
import tech.pelraren.tvmain.domain.model.GeofenceEventDetails

fun GeofenceEntity.toGeofenceDetails() = GeofenceDetails(
    geofenceId = geofenceId,
    latitude = latitude,
    longitude = longitude,
    geofenceRadius = geofenceRadius,
    geofenceName = geofenceName,
    geoLocationAddress = geoLocationAddress
)

fun GeofenceDetails.toGeofenceEntity() = GeofenceEntity(
    geofenceId = geofenceId,
    latitude = latitude,
    longitude = longitude,
    geofenceRadius = geofenceRadius,
    geofenceName = geofenceName,
    geoLocationAddress = geoLocationAddress
)

fun GeofenceEventEntity.toGeofenceEventDetails() = GeofenceEventDetails(
    geofenceId = geofenceId,
    geofenceName = geofenceName,
    triggeredEvent = triggeredEvent,
    eventTimestamp = eventTimestamp
)

fun GeofenceEventDetails.toGeofenceEventEntity() = GeofenceEventEntity(
    geofenceId = geofenceId,
    geofenceName = geofenceName,
    triggeredEvent = triggeredEvent,
    eventTimestamp = eventTimestamp
)
