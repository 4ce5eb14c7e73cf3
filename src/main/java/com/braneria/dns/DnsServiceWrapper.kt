package com.braneria.dns

import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's own resolver: answers from a cache of earlier lookups for a minute, so repeated
 * requests to the same host skip the system resolver.
 */
object DnsServiceWrapper {

    private const val TTL_MILLIS = 60_000L

    private class Entry(val time: Long, val addrs: List<InetAddress>)

    private val cache = ConcurrentHashMap<String, Entry>()

    fun getAddrsByName(hostname: String): List<InetAddress> {
        val now = System.currentTimeMillis()
        cache[hostname]?.let { if (now - it.time < TTL_MILLIS) return it.addrs }
        val addrs = InetAddress.getAllByName(hostname).toList()
        cache[hostname] = Entry(now, addrs)
        return addrs
    }
}
