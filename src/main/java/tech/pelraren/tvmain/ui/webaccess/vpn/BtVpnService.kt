package tech.pelraren.tvmain.ui.webaccess.vpn

import android.content.Intent
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.system.Os
import android.system.OsConstants
import android.system.StructPollfd
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.EntryPointAccessors
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicReference
import tech.pelraren.tvmain.R
import tech.pelraren.tvmain.di.entrypoint.WebAccessEntryPoint
import tech.pelraren.tvmain.domain.repository.WebAccessProcessing
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.ForegroundNotificationHelper

private const val TAG = "BT_VPN_SERVICE"

/**
 * The local VPN behind web blocking, driven by VpnEngine (the Int extra under
 * R.string.vpn_drive_command is a VpnCommand ordinal). Only name look-ups go through it: the tunnel
 * routes just its own DNS server address, which the device then asks. A look-up of a host that
 * WebAccessProcessing says is blocked is answered NXDOMAIN; any other is sent on to the network's DNS
 * server and its answer written back into the tunnel. Each state is sent as the local broadcast
 * VpnEngine listens for, its "VPN_STATUS" being the id of the status text.
 */
class BtVpnService : VpnService() {

    private val webAccessProcessing: WebAccessProcessing by lazy {
        EntryPointAccessors.fromApplication(applicationContext, WebAccessEntryPoint::class.java)
            .webAccessProcessing()
    }

    private var vpnThread: Thread? = null

    /** Write end of the pipe the VPN thread polls: closing it wakes the thread, which then ends. */
    private val stopFd = AtomicReference<FileDescriptor?>()

    /** The network's own DNS server, found before the tunnel exists. */
    internal var upstreamDns: InetSocketAddress? = null

    /** A look-up sent upstream: its socket and the request's IP and UDP headers. */
    internal class PendingQuery(val socket: DatagramSocket, val request: ByteArray, val time: Long) {
        private val pollFdHolder = lazy { ParcelFileDescriptor.fromDatagramSocket(socket) }
        val pollFd: ParcelFileDescriptor by pollFdHolder

        fun close() {
            if (pollFdHolder.isInitialized()) FileHelper.closeOrWarn(pollFd, TAG, "query: ")
            FileHelper.closeOrWarn(socket, TAG, "query: ")
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // VpnEngine starts this as a foreground service, so it goes to the foreground for every
        // command. Restarted by the system after its process died, it has no intent: the VPN starts.
        startNotificationPosting()
        val command = intent?.getIntExtra(getString(R.string.vpn_drive_command), VpnCommand.START.ordinal)
            ?: VpnCommand.START.ordinal
        BtLog.d(TAG, "onStartCommand command => ${VpnCommand.entries.getOrNull(command)}")
        when (command) {
            VpnCommand.START.ordinal -> startVpn()
            VpnCommand.STOP.ordinal -> {
                stopVpn()
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
        return START_STICKY
    }

    private fun startNotificationPosting() {
        ForegroundNotificationHelper.createNotificationChannel(
            this, getString(R.string.foreground_service_notification_description)
        )
        ForegroundNotificationHelper.createGroupNotification(this, getString(R.string.app_name))
        startForeground(
            SERVICE_ID,
            ForegroundNotificationHelper.buildNotification(this, getString(R.string.notification_title)).build()
        )
    }

    private fun startVpn() {
        if (vpnThread?.isAlive == true) return
        updateStatus(R.string.notification_starting)
        // The stored blocked sites, also after the system restarts this service in a new process.
        webAccessProcessing.initialize()
        vpnThread = Thread({ runVpn() }, TAG).apply { start() }
    }

    /** Also reached when the user revokes the VPN: the service is then stopped and destroyed. */
    private fun stopVpn() {
        val thread = vpnThread ?: return
        updateStatus(R.string.notification_stopping)
        thread.interrupt()
        FileHelper.closeOrWarn(stopFd.getAndSet(null), TAG, "stopVpn: ")
        vpnThread = null
    }

    override fun onDestroy() {
        stopVpn()
        super.onDestroy()
    }

    /** The VPN thread: establishes the tunnel, runs the packet loop until stopped, then closes it all. */
    private fun runVpn() {
        var tunnel: ParcelFileDescriptor? = null
        var stopReadFd: FileDescriptor? = null
        var stopWriteFd: FileDescriptor? = null
        // Look-ups sent upstream, waiting for their answer.
        val pendingQueries = ArrayList<PendingQuery>()
        try {
            upstreamDns = findUpstreamDns()
            tunnel = Builder()
                .addAddress(TUNNEL_ADDRESS, 24)
                .addDnsServer(DNS_ADDRESS)
                .addRoute(DNS_ADDRESS, 32)
                .setSession(getString(R.string.app_name))
                .establish()
            if (tunnel == null) {
                BtLog.e(TAG, "runVpn: the VPN is not prepared, no tunnel")
                return
            }
            val pipe = Os.pipe()
            stopReadFd = pipe[0]
            stopWriteFd = pipe[1]
            stopFd.set(stopWriteFd)
            updateStatus(R.string.notification_running)
            packetLoop(tunnel.fileDescriptor, stopReadFd, pendingQueries)
        } catch (e: InterruptedException) {
            BtLog.d(TAG, "runVpn: interrupted")
        } catch (e: Exception) {
            BtLog.e(TAG, "runVpn: $e")
        } finally {
            pendingQueries.forEach { it.close() }
            // Unless stopVpn closed it already; a VPN started since then has a pipe of its own.
            if (stopWriteFd != null && stopFd.compareAndSet(stopWriteFd, null)) {
                FileHelper.closeOrWarn(stopWriteFd, TAG, "runVpn: ")
            }
            FileHelper.closeOrWarn(stopReadFd, TAG, "runVpn: ")
            FileHelper.closeOrWarn(tunnel, TAG, "runVpn: ")
            updateStatus(R.string.notification_stopped)
        }
    }

    private fun findUpstreamDns(): InetSocketAddress? {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val server = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
            ?.dnsServers?.firstOrNull()
        BtLog.d(TAG, "upstream DNS => $server")
        return server?.let { InetSocketAddress(it, DNS_PORT) }
    }

    private fun packetLoop(
        tunnelFd: FileDescriptor, stopReadFd: FileDescriptor, pendingQueries: MutableList<PendingQuery>
    ) {
        val tunnelIn = FileInputStream(tunnelFd)
        val tunnelOut = FileOutputStream(tunnelFd)
        val packet = ByteArray(MAX_PACKET)
        while (true) {
            val tunnelPoll = pollFd(tunnelFd, OsConstants.POLLIN)
            // Hang-up and error are always reported, so the stop pipe needs no events.
            val stopPoll = pollFd(stopReadFd, 0)
            val answerPolls = pendingQueries.map { pollFd(it.pollFd.fileDescriptor, OsConstants.POLLIN) }
            FileHelper.poll(arrayOf(tunnelPoll, stopPoll) + answerPolls, QUERY_TIMEOUT_MS.toInt())
            if (stopPoll.revents.toInt() != 0) return

            val now = System.currentTimeMillis()
            for (i in pendingQueries.indices.reversed()) {
                val query = pendingQueries[i]
                if (answerPolls[i].revents.toInt() and OsConstants.POLLIN != 0) {
                    pendingQueries.removeAt(i)
                    try {
                        tunnelOut.write(receiveAnswer(query))
                    } catch (e: IOException) {
                        BtLog.e(TAG, "answer: $e")
                    }
                } else if (now - query.time > QUERY_TIMEOUT_MS) {
                    pendingQueries.removeAt(i)
                    query.close()
                }
            }
            if (tunnelPoll.revents.toInt() and OsConstants.POLLIN != 0) {
                val length = tunnelIn.read(packet)
                if (length > 0) handlePacket(packet, length, pendingQueries)?.let { tunnelOut.write(it) }
            }
        }
    }

    private fun pollFd(fd: FileDescriptor, events: Int) = StructPollfd().apply {
        this.fd = fd
        this.events = events.toShort()
    }

    /**
     * One packet read from the tunnel. Returns the packet to write back at once, the refusal of a
     * blocked host, or null: not an IPv4/UDP name query (dropped), or sent upstream, its answer
     * then awaited in pendingQueries.
     */
    internal fun handlePacket(packet: ByteArray, length: Int, pendingQueries: MutableList<PendingQuery>): ByteArray? {
        val ipHeaderLength = (packet[0].toInt() and 0x0f) * 4
        if (packet[0].toInt() shr 4 != 4 || packet[9].toInt() != PROTOCOL_UDP ||
            length < ipHeaderLength + UDP_HEADER + DNS_HEADER
        ) return null
        val dnsStart = ipHeaderLength + UDP_HEADER
        val dns = packet.copyOfRange(dnsStart, length)
        val (host, questionEnd) = question(dns) ?: return null

        if (webAccessProcessing.isBlocked(host)) {
            BtLog.d(TAG, "blocked => $host")
            return answerPacket(packet, nxDomain(dns, questionEnd))
        }
        // Only the tunnel's DNS address is routed into the tunnel, so this socket reaches the
        // network's server directly and needs no protect().
        val upstream = upstreamDns ?: return null
        val socket = DatagramSocket()
        try {
            socket.send(DatagramPacket(dns, dns.size, upstream))
        } catch (e: IOException) {
            BtLog.e(TAG, "forward $host: $e")
            socket.close()
            return null
        }
        pendingQueries.add(PendingQuery(socket, packet.copyOf(dnsStart), System.currentTimeMillis()))
        return null
    }

    /** Reads the upstream answer to a query and wraps it into the packet for the tunnel. */
    internal fun receiveAnswer(query: PendingQuery): ByteArray {
        val buffer = ByteArray(MAX_PACKET)
        val datagram = DatagramPacket(buffer, buffer.size)
        try {
            query.socket.receive(datagram)
        } finally {
            query.close()
        }
        return answerPacket(query.request, buffer.copyOf(datagram.length))
    }

    /** The first question's name and the offset just after the question, or null if malformed. */
    private fun question(dns: ByteArray): Pair<String, Int>? {
        val labels = ArrayList<String>()
        var i = DNS_HEADER
        while (i < dns.size) {
            val length = dns[i].toInt() and 0xff
            if (length == 0) {
                return if (i + 5 <= dns.size) labels.joinToString(".") to i + 5 else null
            }
            // A compression pointer or a label running past the end: not a plain question.
            if (length and 0xc0 != 0 || i + 1 + length > dns.size) return null
            labels.add(String(dns, i + 1, length, Charsets.US_ASCII))
            i += 1 + length
        }
        return null
    }

    /** The query turned into its NXDOMAIN answer: header and question, no records. */
    private fun nxDomain(dns: ByteArray, questionEnd: Int): ByteArray = dns.copyOf(questionEnd).also {
        it[2] = (it[2].toInt() or 0x80).toByte() // QR: a response; opcode and RD stay
        it[3] = 0x83.toByte() // RA, RCODE 3: no such name
        for (k in 6 until DNS_HEADER) it[k] = 0 // no answer, authority or additional records
    }

    /** An IPv4/UDP packet carrying a DNS answer back from where the request went to where it came from. */
    private fun answerPacket(request: ByteArray, dns: ByteArray): ByteArray {
        val requestIpHeader = (request[0].toInt() and 0x0f) * 4
        val total = IP_HEADER + UDP_HEADER + dns.size
        val out = ByteArray(total)
        out[0] = 0x45 // IPv4, 20-byte header
        putShort(out, 2, total)
        out[8] = 64 // TTL
        out[9] = PROTOCOL_UDP.toByte()
        System.arraycopy(request, 16, out, 12, 4)
        System.arraycopy(request, 12, out, 16, 4)
        putShort(out, 10, ipChecksum(out))
        System.arraycopy(request, requestIpHeader + 2, out, IP_HEADER, 2)
        System.arraycopy(request, requestIpHeader, out, IP_HEADER + 2, 2)
        putShort(out, IP_HEADER + 4, UDP_HEADER + dns.size)
        // The UDP checksum stays 0: none, which IPv4 allows.
        System.arraycopy(dns, 0, out, IP_HEADER + UDP_HEADER, dns.size)
        return out
    }

    private fun ipChecksum(packet: ByteArray): Int {
        var sum = 0
        for (i in 0 until IP_HEADER step 2) {
            sum += ((packet[i].toInt() and 0xff) shl 8) or (packet[i + 1].toInt() and 0xff)
        }
        while (sum shr 16 != 0) sum = (sum and 0xffff) + (sum shr 16)
        return sum.inv() and 0xffff
    }

    private fun putShort(packet: ByteArray, offset: Int, value: Int) {
        packet[offset] = (value shr 8).toByte()
        packet[offset + 1] = value.toByte()
    }

    private fun updateStatus(status: Int) {
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(VPN_UPDATE_STATUS).putExtra("VPN_STATUS", status))
    }

    companion object {
        private const val VPN_UPDATE_STATUS = "com.bt.siteblocker.vpn.VPN_UPDATE_STATUS"
        private const val SERVICE_ID = 3

        // The tunnel's own private addresses: the device's address in it and the DNS server it asks.
        private val TUNNEL_ADDRESS = InetAddress.getByAddress(byteArrayOf(10, 111, 222.toByte(), 1))
        private val DNS_ADDRESS = InetAddress.getByAddress(byteArrayOf(10, 111, 222.toByte(), 2))
        private const val DNS_PORT = 53

        private const val PROTOCOL_UDP = 17
        private const val IP_HEADER = 20
        private const val UDP_HEADER = 8
        private const val DNS_HEADER = 12
        private const val MAX_PACKET = 32767
        private const val QUERY_TIMEOUT_MS = 10_000L
    }
}
