/*
 * Gets the user's VPN consent, then starts the engine. VpnService.prepare returns an intent only
 * while consent is still needed. That intent goes through the result launcher registered in
 * onCreate. Its callback starts VpnEngine on RESULT_OK, or shows a toast and clears
 * VpnEngine.vpnServiceIsRunning on RESULT_CANCELED, and finishes the activity.
 */
package tech.pelraren.tvmain.ui.webaccess.vpn

import android.net.VpnService
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import tech.pelraren.tvmain.R
import tech.pelraren.tvmain.util.BtLog

class VpnActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BtLog.d("VPN_ACTIVITY", "in on create")

        // Registration has to happen here in onCreate, before the activity is started, so the
        // launcher exists when prepare asks for consent.
        val launchActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                BtLog.d("VPN_ACTIVITY", "result code ok")

                VpnEngine.startVpn(applicationContext)
                finish()

            }
            if (it.resultCode == RESULT_CANCELED) {
                BtLog.d("VPN_ACTIVITY", "result code cancel")

                Toast.makeText(this, R.string.could_not_configure_vpn_service, Toast.LENGTH_LONG).show()
                VpnEngine.vpnServiceIsRunning = false
                finish()
            }
        }

        val intent = VpnService.prepare(this.applicationContext)
        if (intent != null) {
            BtLog.d("VPN_ACTIVITY", "Prepare")

            launchActivity.launch(intent)
        } else {
            BtLog.d("VPN_ACTIVITY", "in start directly")

            // Consent was already granted, so the engine starts at once.
            VpnEngine.startVpn(applicationContext)
            finish()
        }
    }

    companion object {
        private const val TAG = "VPN_ACTIVITY"
    }
}
