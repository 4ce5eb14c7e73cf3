/*
 * Presents a TeachCode through the InnerItem accessors: code image address, colour, team, overdue
 * tasks, and an enabled flag taken from the code type. Name, phone and ID card are read from the
 * signed-in account, not from the TeachCode. The caller supplies the tip text, the no-code flag
 * and an optional click listener.
 */
package tech.dg.telravik.ui.main

import android.view.View
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.TaskItem
import com.telravik.server.data.rx.video.TeachCode
import java.io.Serializable

interface InnerItem: Serializable {
    fun qrCode(): String
    fun name(): String

    fun phone(): String
    fun teamName(): String
    fun idCard(): String
    fun color(): String
    fun enable(): Boolean
    fun withoutCode(): Boolean
    fun tasks(): List<TaskItem>
    fun tip(): String
    fun listener(): View.OnClickListener?

    class Impl(var item: TeachCode,
               var withoutCode: Boolean = false,
               var tipStr: String = "",
               var l: View.OnClickListener? = null): InnerItem {
        override fun qrCode(): String {
            return item.educationCodeUrl
        }

        // YELLOW and GREEN map to their own colours; any other value, null included, falls through
        // to red.
        override fun color(): String {
            return when {
                item.educationCodeType == "YELLOW" -> "#F59A23"
                item.educationCodeType == "GREEN" -> "#1DC87E"
                else -> "#D9001B"
            }
        }

        // Each call rereads the current account, so name, phone and ID card return empty strings
        // when no user is stored.
        override fun name(): String {
            return AccountRepository.getUser()?.realname ?: ""
        }
        override fun phone(): String {
            return AccountRepository.getUser()?.phone ?: ""
        }

        override fun teamName(): String {
            return item.teamName ?: ""
        }

        override fun idCard(): String {
            return AccountRepository.getUser()?.idCard ?: ""
        }

        // Enabled only for GREEN; YELLOW, other values and null all count as disabled.
        override fun enable(): Boolean {
            return item.educationCodeType == "GREEN"
        }

        override fun withoutCode(): Boolean {
            return withoutCode
        }

        override fun tasks(): List<TaskItem> {
            return item.overdueTasks ?: emptyList()
        }

        override fun tip(): String {
            return tipStr
        }

        override fun listener(): View.OnClickListener? {
            return l
        }

    }
}
