/*
 * Reads the device token and secret from the default MMKV store and builds a request signature
 * from an OkHttp Request. getSign joins the method, the stored secret, the caller's timestamp, the
 * decoded URL and the sorted body parameters into one string, then hashes it with MD5Util.md5 and
 * Base64-encodes the result. getParamsString and trimLineEnd shape the parameter part. The secret
 * is read on each call, so a newly saved value takes effect at once.
 */
package com.telravik.server.data.rx.auth

import android.util.Base64

import com.braneria.android.logger.AppLogger
import com.braneria.utils.MD5Util
import com.tencent.mmkv.MMKV

import java.io.IOException
import java.net.URLDecoder
import java.util.HashMap
import java.util.TreeMap

import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

import okio.Buffer

class AuthRepository {

    companion object {
        /**
         * Returns the same stored value as getDeviceAuthToken, and no refresh happens here.
         */
        fun getDeviceAuthTokenAutoRefresh(): String {
            return getDeviceAuthToken()
        }

        fun getDeviceAuthToken(): String {
            // The default value makes the !! hold when the key is missing.
            return MMKV.defaultMMKV().decodeString("deviceToken", "")!!
        }

        fun getDeviceAuthSk(): String {
            return MMKV.defaultMMKV().decodeString("deviceTokenSk", "")!!
        }

        @Throws(IOException::class)
        fun getSign(request: Request, timestamp: Long): String {
            val method = request.method()
            val sk = getDeviceAuthSk()
            // The URI string keeps any query, so the query also ends up in baseUrl.
            val path = request.url().uri().toString()
            val baseUrl =
                URLDecoder.decode(path, "UTF-8").replace("https://", "").replace("http://", "").replace("phpApi", "")
            AppLogger.i("baseUrl", baseUrl)
            AppLogger.i("method", method)
            val urlParams: TreeMap<String, String> = TreeMap()
            if (request.body() is FormBody) {
                val body = request.body() as FormBody
                val countMap = HashMap<String, Int>()
                for (i in 0 until body.size()) {
                    AppLogger.i(body.name(i), body.value(i))
                    val name = body.name(i)
                    // Names containing "[]" are skipped entirely. Example: fields a=1, b=2, b=3
                    // give countMap b=2, so b is dropped below and only "a=1" is signed.
                    if (!name.contains("[]")) {
                        urlParams[body.name(i)] = body.value(i)
                        if (countMap.containsKey(name)) {
                            countMap[name] = countMap[name]!! + 1
                        } else {
                            countMap[name] = 1
                        }
                    }
                }

                // Keys sent more than once are left out of the signature
                for (name in countMap.keys) {
                    if (countMap[name]!! > 1) {
                        urlParams.remove(name)
                    }
                }
            }
            if (request.body() is MultipartBody) {
                val body = request.body() as MultipartBody
                // Stays "image" when no part is named type.
                var type = "image"
                for (part in body.parts()) {
                    // Parts without headers are skipped.
                    val headers = part.headers() ?: continue
                    val contentDisposition = headers.get("Content-Disposition")
                    AppLogger.i("MultipartBody", " ------ ${contentDisposition}")
                    if (contentDisposition != null && contentDisposition.contains("name=\"type\"")) {
                        val buffer = okio.Buffer()
                        part.body().writeTo(buffer)
                        // The whole part body is read as UTF-8. For multipart requests only this
                        // type value is signed, and no other part is.
                        type = buffer.readByteString().utf8()
                        AppLogger.i("MultipartBody", " ------ ${type}")
                        break
                    }
                }
                urlParams["type"] = type
            }
            val paramsStr = getParamsString(urlParams)
            AppLogger.i("paramsStr", paramsStr)
            var orign: String = "$method/$sk/$timestamp/$baseUrl"
            // With parameters, "?params" is appended. With none and no '?' already present, a bare
            // '?' is appended. Otherwise the URL's own query stays as is.
            orign = if (paramsStr.isNotEmpty()) {
                "$method/$sk/$timestamp/$baseUrl?$paramsStr"
            } else if (!orign.contains("?")) {
                "$method/$sk/$timestamp/$baseUrl?"
            } else {
                orign
            }

            // The string from MD5Util is turned into bytes and then Base64-encoded with NO_WRAP,
            // so no newline is added.
            val md5 = MD5Util.md5(orign).toByteArray()
            val sign = android.util.Base64.encodeToString(md5, android.util.Base64.NO_WRAP)
            AppLogger.i("sign", sign)
            return sign
        }

        private fun getParamsString(data: TreeMap<String, String>): String {
            var paramsStr = ""
            // The TreeMap is already ordered by key, and toSortedMap keeps that order.
            for (map in data.toSortedMap().toList()) {
                // Each value is trimmed and then passed through trimLineEnd. Example: {a:" 1 ",
                // b:"2"} becomes "a=1&b=2&" before the cut.
                paramsStr += String.format("%s=%s&", map.first, trimLineEnd(map.second.trim()))
            }
            // Drops the trailing '&'. An empty map yields an empty result.
            if (paramsStr.isNotEmpty()) {
                paramsStr = paramsStr.substring(0, paramsStr.length - 1)
            }
            AppLogger.i("paramsStr", paramsStr)
            return paramsStr
        }

        private fun trimLineEnd(string: String): String {
            var head = 0
            var last = string.length
            while (head < last) {
                if (string[head].code <= '\n'.code) {
                    ++head
                } else {
                    if (string[last - 1].code > '\n'.code) {
                        break
                    }
                    --last
                }
            }
            // Returns the same instance when nothing was removed.
            return if (!(head > 0 || last < string.length)) {
                string
            } else {
                string.substring(head, last)
            }
        }
    }

}
