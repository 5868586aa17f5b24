/*
 * Wraps low-level descriptor calls. poll keeps retrying Os.poll after EINTR until the thread is
 * interrupted. The two closeOrWarn overloads close a raw FileDescriptor or any Closeable, log
 * failures under an optional tag instead of throwing, and return their argument.
 */
package tech.pelraren.tvmain.ui.webaccess.vpn

import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.system.StructPollfd

import java.io.Closeable
import java.io.FileDescriptor

import tech.pelraren.tvmain.util.BtLog

object FileHelper {
    fun poll(fds: Array<StructPollfd>, timeout: Int): Int {
        while (!Thread.interrupted()) {
            try {
                return Os.poll(fds, timeout)
            } catch (e: ErrnoException) {
                // Only EINTR is retried; any other errno propagates to the caller.
                if (e.errno != OsConstants.EINTR) throw e
            }
        }
        // Reached once the interrupt flag is seen, and Thread.interrupted has already cleared that
        // flag.
        throw InterruptedException()
    }

    fun closeOrWarn(fd: FileDescriptor?, tag: String?, message: String): FileDescriptor? {
        try {
            if (fd != null) Os.close(fd)
        } catch (e: ErrnoException) {
            tag?.let { BtLog.e(it, "closeOrWarn: $message$e") }
        }
        return fd
    }

    fun <T : Closeable?> closeOrWarn(fd: T, tag: String?, message: String): T {
        try {
            if (fd != null) fd.close()
        } catch (e: Exception) {
            tag?.let { BtLog.e(it, "closeOrWarn: $message$e") }
        }
        return fd
    }

}
