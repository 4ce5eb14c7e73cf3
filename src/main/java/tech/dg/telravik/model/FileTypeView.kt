/*
 * Adapts a TrainFileType into a named entry with an uploaded flag and returns the original through
 * wrapper().
 */
package tech.dg.telravik.model

import com.telravik.server.data.rx.account.TrainFileType

interface FileTypeView {
    fun name(): CharSequence
    fun uploaded(): Boolean
    fun wrapper(): TrainFileType
    class FileTypeViewImpl(
        var trainFileType: TrainFileType
    ): FileTypeView {
        override fun name(): CharSequence {
            return trainFileType.name
        }

        override fun uploaded(): Boolean {
            // Only status 1 counts as uploaded, and any other value reads as not uploaded.
            return trainFileType.status == 1
        }

        override fun wrapper(): TrainFileType {
            return trainFileType
        }
    }
}
