/*
 * Wraps a GroupInfo as a SafeTeamItem that also serves as a selectable PersonItem, passing
 * teamItemId and username to the parent and keeping its own selection flag.
 */
package tech.dg.telravik.ui.safe

import com.telravik.server.data.rx.account.GroupInfo
import com.telravik.server.data.rx.account.SafeTeamItem

class SelectionSafeTeamItem(groupInfo: GroupInfo) : SafeTeamItem(groupInfo.teamItemId,
        groupInfo.username, groupInfo.username)
    , SafeSelectPersonActivity.PersonItem {
    /**
     * Starts true, so every item begins selected until setSelected(false) is called.
     */
    private var selected = true

    override fun id(): String {
        // A null teamItemId gives an empty id.
        return this.teamItemId?.toString() ?: ""
    }

    override fun name(): String {
        return this.realname ?: ""
    }

    override fun selected(): Boolean {
        return selected
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

}
