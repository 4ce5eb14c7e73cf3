/*
 * Callbacks a list screen raises for item taps, requests for the next item and handing over a
 * video list.
 */
package com.solvario.sdk.play

import com.telravik.server.data.rx.video.VideoItem

interface OnListFragmentInteractionListener {
    /**
     * 点击事件回调
     * @param item List Item
     */
    fun onListFragmentInteraction(item: VideoItem?, position: Int)
    fun onNext()
    fun postVideoList(detail: java.util.ArrayList<VideoItem>?)
}
