/*
 * Declares what an announcement list row shows and the AnnounceItem behind it.
 */
package tech.dg.telravik.model

import com.telravik.server.data.rx.announce.AnnounceItem

interface AnnouncementAdapterItem {
    fun title(): CharSequence

    fun content(): CharSequence

    fun wrapper(): AnnounceItem

    fun createTime(): CharSequence
}
