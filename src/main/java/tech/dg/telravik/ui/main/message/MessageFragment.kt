/*
 * loadData replaces the adapter's entries with the fetched list and ends the refresh indicator
 * whether the request succeeds or fails. It runs from onResume and from the pull-to-refresh
 * gesture. View setup only wires the adapter, the row click and the refresh callback, and a row
 * click passes the message's type to MessageSubListActivity.
 */
package tech.dg.telravik.ui.main.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.braneria.base.BaseViewStubFragment
import com.braneria.extension.toast
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.telravik.server.data.rx.message.Message
import com.telravik.server.data.rx.message.MessageRepository
import tech.dg.telravik.databinding.FragmentMessage2Binding

/**
 * Message centre: one row per message type with its latest message and unread count. A row opens
 * that type's list; the counts are reloaded whenever the screen comes back.
 */
class MessageFragment : BaseViewStubFragment<FragmentMessage2Binding>() {

    /**
     * There is one adapter per fragment instance, and each load clears and refills its enties
     * list.
     */
    private val adapter = MessageAdapter()

    override fun getTopBar(): TopBar = titleBuilder("消息中心").build(requireActivity())

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMessage2Binding {
        return FragmentMessage2Binding::inflate
    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        adapter.listener = object : MessageAdapter.Listener {
            override fun onClick(item: Message, position: Int) {
                startActivity(MessageSubListActivity.getOpenIntent(requireContext(), item.type))
            }
        }
        binding.rvMsg.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMsg.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { loadData() }
    }

    override fun onResume() {
        super.onResume()
        // The first resume also performs the initial load.
        loadData()
    }

    private fun loadData() {
        addDisposable(MessageRepository.getMessageList().subscribe({
            binding.swipeRefresh.isRefreshing = false
            // Cleared even when the response has no list, so an empty result empties the screen.
            adapter.enties.clear()
            it?.data?.list?.let { list -> adapter.enties.addAll(list) }
            adapter.notifyDataSetChanged()
        }, {
            binding.swipeRefresh.isRefreshing = false
            // On failure the previous rows stay, and only a toast shows the error message.
            toast(it.message)
        }))
    }
}
