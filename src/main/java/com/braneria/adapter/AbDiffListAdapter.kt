/*
 * Keeps the adapter's list in step with new data. It either replaces the list at once, or clones
 * it and diffs it on a one-thread pool, then applies the result on the main thread. Updates queue
 * on the single worker and run one at a time.
 */
package com.braneria.adapter

import android.os.Handler
import android.os.Looper
import androidx.core.util.Consumer
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class AbDiffListAdapter<E : DiffCallBack.DiffItem<E>>: AbsListAdapter<E>() {

    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 线程池
     */
    private val taskThread: ExecutorService = Executors.newFixedThreadPool(1)

    /**
     * Passing null as the cloner takes the synchronous path.
     */
    override fun setItems(items: List<E>?) {
        setItems(items, null)
    }

    /**
     * 设置数据
     *
     * @param items
     */
    fun setItems(items: List<E>?, deepClone: DeepClone<List<E>?>? = null, consumer: Consumer<List<E>?>? = null) {
        // Without a cloner, the list is swapped on the calling thread and the consumer gets that
        // same list.
        if (deepClone == null) {
            super.setItems(items)
            consumer?.accept(items)
        } else {
            taskThread.execute {
                // The diff runs against the clone, and the clone is what gets stored.
                val list = deepClone.deepClone(items)
                // Passing true makes DiffUtil also detect moved items.
                val result = DiffUtil.calculateDiff(DiffCallBack(getItems(), list), true)
                val applied = CountDownLatch(1)
                uiHandler.post {
                    // The consumer receives the caller's original list, but the adapter stores the
                    // clone that was diffed.
                    consumer?.accept(items)
                    this@AbDiffListAdapter.items = list
                    result.dispatchUpdatesTo(this@AbDiffListAdapter)
                    applied.countDown()
                }
                // The worker blocks until the main thread has stored the clone, so the next queued
                // update diffs against the list actually applied.
                applied.await()
            }
        }
    }
}
