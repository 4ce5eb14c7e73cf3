/*
 * Adapts a NewPosition to the bottom sheet's IPosition, replacing a null id with 0 and a null name
 * or value with an empty string.
 */
package tech.dg.telravik.ui.creat_task

import com.telravik.server.data.rx.account.NewPosition

import tech.dg.telravik.widget.SelectedPositionBottomSheetBuilder

class PositionWrapper(var safeWorkType: NewPosition) : SelectedPositionBottomSheetBuilder.IPosition {
    override fun id() = safeWorkType.id?: 0
    override fun name() = safeWorkType.workTypeName?: ""
    override fun value() = (safeWorkType.workTypeValue?:"").toString()
}
