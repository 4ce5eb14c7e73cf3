package tech.dg.telravik.ui.safe

import org.json.JSONObject

/**
 * Reads dictation results of the speech recognizer.
 */
object JsonParser {

    /**
     * Joins the best candidate word of each segment ("ws" → "cw"[0] → "w"). Bad JSON gives what was
     * read up to the error.
     */
    fun parseIatResult(json: String?): String {
        val ret = StringBuilder()
        try {
            val words = JSONObject(json).getJSONArray("ws")
            for (i in 0 until words.length()) {
                ret.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"))
            }
        } catch (e: Exception) {
        }
        return ret.toString()
    }
}
