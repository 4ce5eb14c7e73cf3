/*
 * Checks whether an HTTP address answers, in two passes. check opens a connection that follows
 * redirects and accepts a status code in the 100..399 range, then passes the same address to test,
 * which opens a second connection and gives the final answer from its own status code. Any
 * exception in check ends in false, including one thrown by test.
 */
package tech.dg.telravik.util

import com.blankj.utilcode.util.LogUtils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

object UrlCheckUtils {
    fun check(address: String): Boolean {
        try {
            val url = URL(address)
            val connection = url.openConnection() as HttpURLConnection
            connection.useCaches = false
            connection.instanceFollowRedirects = true
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            try {
                connection.connect()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            val code = connection.responseCode
            LogUtils.e(code)
            connection.disconnect()
            // For example, 200 or 302 go on to test, while 404, 500, or -1 for a reply that is not
            // valid HTTP return false.
            return if (code in 100..399) {
                test(address)
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @Throws(IOException::class)
    fun test(urlStr: String): Boolean {
        val url = URL(urlStr)
        val conn = url.openConnection() as HttpURLConnection
        conn.setRequestProperty("accept", "*/*")
        conn.doInput = true
        conn.doOutput = true
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        conn.connect()
        val code = conn.responseCode
        val method = conn.requestMethod
        var result = false
        when (code) {
            HttpURLConnection.HTTP_OK -> {
                val bf = BufferedReader(InputStreamReader(conn.inputStream))
                bf.use { it.readLine() }
            }
            // A 405 Method Not Allowed response sets the result to true; codes not listed leave it
            // false.
            HttpURLConnection.HTTP_BAD_METHOD -> result = true
            else -> result = false
        }
        conn.disconnect()
        return result
    }
}
