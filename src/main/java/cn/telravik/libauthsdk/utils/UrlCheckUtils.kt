/*
 * Probes whether an HTTP address responds. check opens a connection with 5-second timeouts and
 * makes a second request through test only when the status is between 100 and 399. The result of
 * test then becomes the result of check, and any exception in check yields false.
 */
package cn.telravik.libauthsdk.utils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

object UrlCheckUtils {
    fun check(address: String): Boolean {
        var taskSuccess = false
        try {
            val url = URL(address)
            val con = url.openConnection() as HttpURLConnection
            con.useCaches = false
            con.instanceFollowRedirects = true
            con.connectTimeout = 5 * 1000
            con.readTimeout = 5 * 1000
            // connect() runs on a worker thread, but join() blocks until it ends, so the call is
            // still synchronous; errors inside it are only printed.
            val connect = Thread(Runnable {
                try {
                    con.connect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
            try {
                connect.start()
                connect.join()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            // Reading responseCode connects if that has not happened yet; a failure here is caught
            // below and leaves the result false.
            val responseCode = con.responseCode //Send request
            // For example, 200 or 302 goes on to test, while 404 or 500 returns false without a
            // second request.
            if (responseCode < 400 && responseCode >= 100) {
                taskSuccess = test(address)
            }
            con.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return taskSuccess
    }

    /**
     * 再次请求地址，仅在返回 405 时视为可用
     */
    @Throws(IOException::class)
    fun test(urlStr: String): Boolean {
        val url = URL(urlStr)
        val con = url.openConnection() as HttpURLConnection
        con.setRequestProperty(
            "accept",
            "*/*"
        )
        con.doInput = true
        con.doOutput = true
        con.connectTimeout = 1000 * 5
        con.readTimeout = 1000 * 5
        // Unlike check, test throws its failures instead of catching them; check's outer catch
        // turns them into false.
        con.connect()
        val responseCode = con.responseCode
        if (responseCode != 200) con.disconnect()
        con.requestMethod
        when (responseCode) {
            404 -> {
                return false
            }
            405 -> return true
            200 -> {
                val input = BufferedReader(InputStreamReader(con.inputStream))
                val response: String = input.use { it.readLine() }
                con.disconnect()
            }
            else -> return false
        }
        return false
    }
}
