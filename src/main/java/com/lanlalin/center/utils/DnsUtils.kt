/*
 * Reads the DNS server addresses of the currently active network as text.
 */
package com.lanlalin.center.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

object DnsUtils {
    fun getDnsServers(context: Context): List<String> {
        val dnsServers = mutableListOf<String>()

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below API 23, or without an active network or link properties, the list stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cm.activeNetwork?.run {
                cm.getLinkProperties(this)?.run {
                    // An address without host text adds an empty string.
                    dnsServers.addAll(this.dnsServers.map { it.hostAddress ?: "" })
                }
            }
        }

        return dnsServers
    }
}
