// Stand-in for Google Play services' LocationServices (play-services-location), which the registry
// here does not serve. Own code with only what the app calls: the geofencing client.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getGeofencingClient(context: Context) = GeofencingClient(context.applicationContext)
}
