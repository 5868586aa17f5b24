package tech.bt.childapp.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class InternetClassTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val connectivity = shadowOf(connectivityManager)
    private val internet = InternetClass(context)

    private fun capabilities(vararg capability: Int): NetworkCapabilities =
        ShadowNetworkCapabilities.newInstance().also { caps ->
            capability.forEach { shadowOf(caps).addCapability(it) }
        }

    @Test
    fun connectedOnlyWhenTheActiveNetworkReachesTheInternet() {
        val network = connectivityManager.activeNetwork!!

        connectivity.setNetworkCapabilities(network, capabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        assertTrue(internet.isNetworkConnected())

        // A network without internet access (e.g. a captive Wi-Fi) does not count.
        connectivity.setNetworkCapabilities(network, capabilities(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
        assertFalse(internet.isNetworkConnected())

        connectivity.setActiveNetworkInfo(null)
        assertFalse(internet.isNetworkConnected())
    }
}
