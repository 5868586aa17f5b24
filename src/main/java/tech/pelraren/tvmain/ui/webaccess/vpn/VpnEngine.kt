/*
 * Starts, restarts and stops a VPN service, keeping one shared flag for whether a start has been
 * requested. A first start opens the VPN screen, which can ask the user for consent. Later starts
 * send a START command straight to the service, and stopping sends STOP. A status receiver is
 * registered on the first start and removed by startVpn, stopVpn and a direct restart.
 */
package tech.pelraren.tvmain.ui.webaccess.vpn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import tech.pelraren.tvmain.R
import tech.pelraren.tvmain.util.BtLog

object VpnEngine {
    const val TAG = "Vpn_Engine"
    /**
     * Set true before any start is requested and cleared only by stopVpn; startVpn leaves it
     * untouched, so it marks a requested start rather than a running service.
     */
    var vpnServiceIsRunning = false

    private val vpnServiceStatusBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra carries a string resource id, not text; the Toast resolves it, and with no
            // extra the stopped message is shown.
            val updatedStatus = intent.getIntExtra("VPN_STATUS", R.string.notification_stopped)
            Toast.makeText(context, updatedStatus, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Register Service status change receiver broadcast here
     */
    private fun registerVpnStatusReceiver(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(
            vpnServiceStatusBroadcastReceiver,
            IntentFilter("com.bt.siteblocker.vpn.VPN_UPDATE_STATUS")
        )
    }

    fun initVpn(context: Context) {
        // Repeat calls do nothing until stopVpn clears the flag, so only one VPN screen is
        // launched per start.
        if (!vpnServiceIsRunning) {
            vpnServiceIsRunning = true
            Log.d(TAG, "init vpn engine")
            registerVpnStatusReceiver(context)

            val intent = Intent(context, VpnActivity::class.java)
            // NEW_TASK is needed because context may not be an Activity; the reorder flags bring
            // an existing VPN screen forward instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        }
    }

    /**
     * Restarts the vpn service if it is not marked as running
     * **/
    fun restartVpn(context: Context) {
        BtLog.d(TAG, "restart vpn")
        if (!vpnServiceIsRunning) {
            // Without the user's consent no VPN can be made: the VPN screen asks for it first.
            if (VpnService.prepare(context) != null) return initVpn(context)
            // Reached only when consent was already given; when it is missing, the line above
            // hands off to initVpn, which sets the flag itself.
            vpnServiceIsRunning = true

            val intent = Intent(context, BtVpnService::class.java)
            // The command is sent as the enum's ordinal, so reordering VpnCommand changes what the
            // service receives.
            intent.putExtra(context.getString(R.string.vpn_drive_command), VpnCommand.START.ordinal)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startService(intent)

            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(vpnServiceStatusBroadcastReceiver)
        }
    }

    fun startVpn(context: Context) {
        BtLog.d(TAG, "start vpn")
        val intent = Intent(context, BtVpnService::class.java)
        intent.putExtra(context.getString(R.string.vpn_drive_command), VpnCommand.START.ordinal)
        // Unlike restartVpn, this neither checks nor sets the flag, and it asks for a foreground
        // start.
        ContextCompat.startForegroundService(context, intent);
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(vpnServiceStatusBroadcastReceiver)
    }

    fun stopVpn(context: Context) {
        Log.d(TAG, "stop vpn engine")

        // Cleared before STOP is sent, so a later initVpn or restartVpn starts the VPN again.
        vpnServiceIsRunning = false
        val intent = Intent(context, BtVpnService::class.java)
        intent.putExtra(context.getString(R.string.vpn_drive_command), VpnCommand.STOP.ordinal)
        ContextCompat.startForegroundService(context, intent);
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(vpnServiceStatusBroadcastReceiver)
    }
}
