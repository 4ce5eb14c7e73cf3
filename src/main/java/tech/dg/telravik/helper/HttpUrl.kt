/*
 * Builds a URL string by adding or replacing query parameters while keeping an existing fragment
 * at the end. UrlBuilder collects key/value pairs, and build splices them into the base URL. It
 * returns an HttpUrl holding the result and the builder, so getQueryParameter can answer from both
 * the parameters parsed out of the base and the added ones.
 */
package tech.dg.telravik.helper

import android.text.TextUtils

class HttpUrl(private val url: String, private val builder: UrlBuilder) {

    fun url(): String {
        return this.url
    }

    fun getQueryParameter(key: String): String? {
        return builder.getQueryParameter(key)
    }

    class UrlBuilder internal constructor(private var mUrl: String?) {
        private val mArrayMap = ArrayList<KeyValue>()
        private val mAlreadyQueryParams = HashMap<String, String>()

        fun addOrUpdateQueryParameter(key: String, value: String): UrlBuilder {
            mArrayMap.add(KeyValue(key, value))
            return this
        }

        internal fun getQueryParameter(key: String): String? {
            var value = mAlreadyQueryParams[key]
            // An added entry wins over a parsed one, and among added entries with the same key the
            // last one wins; before build, only added entries are seen.
            if (TextUtils.isEmpty(value) || mArrayMap.any { key == it.key }) {
                mArrayMap.forEach {
                    if (key == it.key) value = it.value
                }
            }
            return value
        }

        fun build(): HttpUrl {
            val sb = StringBuilder()
            val includeQuery = mUrl!!.contains("=")//是否包含链接参数
            val hasQueryFlag = if (includeQuery) mUrl!!.contains("?") else mUrl!!.endsWith("?")
            val hasAndFlag = mUrl!!.endsWith("&")
            // 查找 Hash 值
            val hashIndex = mUrl!!.indexOf("#")
            // A '#' counts as the fragment only if it comes after '?'; with no '?' indexOf gives
            // -1, so any '#' qualifies, and a URL with neither compares -1 > -1, which is false.
            val hasHashFlag = hashIndex > mUrl!!.indexOf("?")
            // 截取 Hash 值并重置 Url
            var hashString = ""
            if (hasHashFlag) {
                hashString = mUrl!!.substring(hashIndex)
                mUrl = mUrl!!.substring(0, hashIndex)
            }
            // 拼接原Url
            sb.append(mUrl)
            if (!hasQueryFlag) {
                // 无 ? - 直接拼接 ?
                sb.append("?")
            } else {
                // 有 ?
                if (includeQuery && !hasAndFlag) {
                    // 包含 参数，并且不是以 & 结尾，则增加分割符号
                    sb.append("&")
                }
            }
            if (includeQuery) {
                val longString = sb.toString()
                val longStringIndex = longString.lastIndexOf("?")
                if (longStringIndex != -1) {
                    val start = longStringIndex + 1
                    if (start < longString.length) {
                        // Only pieces of the form key=value with exactly one '=' are recorded; the
                        // empty piece after the trailing '&' is skipped.
                        longString.substring(start).split("&").forEach {
                            val s = it.split("=")
                            if (s.size == 2) {
                                mAlreadyQueryParams[s[0]] = s[1]
                            }
                        }
                    }
                }
            }

            var appendIndex = 0
            mArrayMap.forEach {
                val k = it.key
                val v = it.value
                var position = sb.indexOf("&${k}=")
                if (position == -1) position = sb.indexOf("?${k}=")
                if (position == -1) {
                    appendIndex++
                    // The base already ends in "?" or "&", so the separator is left out only
                    // before the first appended entry.
                    if (appendIndex != 1) {
                        sb.append("&")
                    }
                    sb.append(k)
                    sb.append("=")
                    sb.append(v)
                } else {
                    position += 1
                    val findPostCode = sb.substring(position, sb.length)
                    val findPostIndex = findPostCode.indexOf("&")
                    // The replaced span runs from the key up to the next '&', or to the end when
                    // it is the last parameter.
                    val endIndex = if (findPostIndex == -1) sb.length else position + findPostIndex
                    sb.replace(position, endIndex, "$k=$v")

                }
            }

            // 处理 & 结尾
            if (sb.isNotEmpty()) {
                val start = sb.length - 1
                val end = sb.length
                val queryCode = sb.substring(start, end)
                if (queryCode.equals("&", true)) {
                    // 去除掉最后一个 &
                    sb.deleteCharAt(start)
                }
            }

            //拼接 hash 值
            if (hasHashFlag) {
                sb.append(hashString)
            }
            return HttpUrl(sb.toString(), this)
        }
    }

    private class KeyValue(internal var key: String, internal var value: String)


    class Builder {
        fun url(url: String): UrlBuilder {
            // Trims characters at or below space from both ends before building.
            return UrlBuilder(url.trim { it <= ' ' })
        }
    }


}
