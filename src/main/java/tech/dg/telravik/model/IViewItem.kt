/*
 * Generic selectable list item that exposes a display name and the value it wraps. Wrapper adapts
 * a TrainClassGroup, and its selection and checkbox-visibility flags live only on the wrapper.
 */
package tech.dg.telravik.model

import com.telravik.server.data.rx.account.TrainClassGroup

interface IViewItem<T>{
    fun name(): CharSequence
    fun wrapper():T
    var isSelected: Boolean
    fun selectedVisible(): Boolean
    fun setSelectedVisible(selectedVisible: Boolean)

    class Wrapper(var trainClassGroup: TrainClassGroup): IViewItem<TrainClassGroup> {
        override var isSelected: Boolean = false
        private var selectedVisible: Boolean = true

        override fun wrapper(): TrainClassGroup {
            return trainClassGroup
        }

        override fun name(): CharSequence {
            // For example, a vteamName of "A" with a personNum of 12 renders as "A (12人)".
            return "${trainClassGroup.vteamName} (${trainClassGroup.personNum}人)"
        }

        override fun setSelectedVisible(selectedVisible: Boolean) {
            this.selectedVisible = selectedVisible
        }

        override fun selectedVisible(): Boolean {
            return selectedVisible
        }

    }


}
