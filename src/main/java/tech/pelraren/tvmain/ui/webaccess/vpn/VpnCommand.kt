/*
 * Names four VPN control actions: start, stop, pause and resume.
 */
package tech.pelraren.tvmain.ui.webaccess.vpn

enum class VpnCommand {
    START,
    STOP,
    PAUSE,
    RESUME
}
