/*
 * Loads the server list from UserRepository.listServer() into a RecyclerView. When the user picks
 * a server, it rewrites the global ApiBuild hosts, saves them and the server id in MMKV, and
 * closes. onCreate hands off to onViewCreated, which builds the top bar, attaches the click
 * listener to the adapter and starts the request. The response wraps each ServerDomain in an
 * ItemImpl and pre-checks the one whose id matches the stored id. InternalAdapter binds each Item
 * to the item_server layout, forwards clicks from enabled rows to each delegate's
 * onItemClickListener, and lets a switch go ahead only when more than one server is enabled.
 */
package tech.dg.telravik.ui.account.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telravik.server.data.rx.ApiBuild
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.common.ServerDomain
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.base.ListAdapterDelegate
import com.braneria.base.OnItemClickListener
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.tencent.mmkv.MMKV

import io.reactivex.disposables.Disposable

import tech.dg.telravik.R
import tech.dg.telravik.databinding.FragmentSwitchServersBinding

class SwitchServersActivity : BaseViewBindingActivity<FragmentSwitchServersBinding>() {

    override val bindingInflater: (inflater: LayoutInflater) -> FragmentSwitchServersBinding
        get() = FragmentSwitchServersBinding::inflate

    companion object {
        private const val TAG = "SwitchServersFragment"
        /**
         * Launches the screen with a bare intent that carries no extras, so everything shown comes
         * from the network request and MMKV.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, SwitchServersActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Holds the list request so onDestroy can dispose it; stays null until onViewCreated
     * subscribes.
     */
    private var subscribe: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onViewCreated(binding.cslContent, savedInstanceState)
    }


    override fun getTopBar(): TopBar
        = TopBar.NO_ACTION_BAR

    @SuppressLint("NotifyDataSetChanged")
    private fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val leftItem = TopBarItem.Builder().icon(R.drawable.ic_close_black_24dp).listener {
            finish()
        }.build(this, 0)
        val topBar = TopBar.Builder()
            .topBarColor(Color.WHITE)
            .title("切换服务器")
            .left(leftItem)
            .build(this)
        binding.actionBar.setUpTopBar(topBar)

        val adapter = InternalAdapter()
        adapter.setOnItemClickListener(object :
            OnItemClickListener<Item> {
            override fun onItemClick(view: View, item: Item, position: Int) {
                // A click does anything only if at least two servers are enabled and this one is
                // enabled. Clicking the already checked row skips the re-check but still rewrites
                // the hosts, saves them and closes the screen.
                if (adapter.canSwitch() && item.enable()) {
                    if (!item.checked()) {
                        // Checks only the clicked item and unchecks all others. ItemImpl does not
                        // override equals, so this compares object identity.
                        adapter.items?.forEach {
                            it.setChecked(it == item)
                        }
                        adapter.notifyDataSetChanged()
                    }

                    ApiBuild.REAL_NAME_HOST = "http://${item.wrapper().realnameDomain}"
                    ApiBuild.V1_HOST = "http://${item.wrapper().phpDomain}"

                    // Store the selected hosts and server id
                    MMKV.defaultMMKV().putString("key_real_name_host", ApiBuild.REAL_NAME_HOST)
                    MMKV.defaultMMKV().putString("key_v1_host", ApiBuild.V1_HOST)
                    // The saved id is read back when the list loads to restore the check mark on
                    // the chosen server.
                    MMKV.defaultMMKV().putInt("key_server_id", item.wrapper().id)

                    finish()
                    toast("切换成功!")
                }
            }
        })

        binding.rvServers.adapter = adapter

        // The loading dialog is hidden in both the success and the error callback, so it cannot
        // stay up after the request ends.
        showLoadingDialog()
        subscribe =
            UserRepository.listServer().subscribe({
                hideLoadingDialog()
                val list: MutableList<Item> = mutableListOf()
                // A null response or null data leaves the list empty, and assigning it still
                // replaces whatever items the adapter held.
                it?.data?.let {
                    it.forEach { server: ServerDomain ->
                        Item.ItemImpl(server).let { item ->
                            if (server.id == MMKV.defaultMMKV().getInt("key_server_id", 1)) {
                                item.setChecked(true)
                            }
                            list.add(item)
                        }

                    }
                }
                adapter.items = list
            }, {
                hideLoadingDialog()
                toast("加载服务器列表失败: ${it.message}")
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the list callbacks from running against this activity after it is
        // destroyed.
        subscribe?.dispose()
    }

    /**
     * Registers one delegate whose isForViewType accepts every position. That delegate sends view
     * creation, binding and the layout choice back to this adapter's own methods.
     */
    private class InternalAdapter : AbsListAdapter<Item>() {
        init {
            delegatesManager.addDelegate(
                object : ListAdapterDelegate<Item>() {
                    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                        val holder = LazyRecyclerViewHolder(
                            LayoutInflater.from(parent.context).inflate(getLayoutRes(), parent, false)
                        )
                        onViewCreated(parent, holder)
                        return holder
                    }

                    override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
                        this@InternalAdapter.onViewCreated(parent, holder)
                    }

                    override fun onBindView(
                        holder: LazyRecyclerViewHolder,
                        item: Item,
                        position: Int
                    ) {
                        this@InternalAdapter.onBindView(holder, item, position)
                    }

                    override fun onBindView(
                        holder: LazyRecyclerViewHolder,
                        item: Item,
                        position: Int,
                        payloads: MutableList<Any>
                    ) {
                        this@InternalAdapter.onBindView(holder, item, position, payloads)
                    }

                    override fun getLayoutRes(): Int {
                        return this@InternalAdapter.getLayoutRes()
                    }

                    override fun isForViewType(
                        items: MutableList<out Item>,
                        position: Int
                    ): Boolean {
                        return true
                    }

                }
            )
        }
        /**
         * Counts the enabled items. For servers with isOn values 1, 0 and 1 the count is 2, so
         * switching is allowed; with one enabled server or null items it is not.
         */
        fun canSwitch(): Boolean {
            var count = 0
            items?.forEach {
                if (it.enable()) {
                    count++
                }
            }
            return count > 1
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, item: Item, position: Int) {


            var iv_left = holder.findViewById<Space>(R.id.space_left)
            val iv_simple_logo = holder.findViewById<ImageView>(R.id.iv_simple_logo)
            val tv_simple_name = holder.findViewById<TextView>(R.id.tv_simple_name)
            val tv_simple_desc_name = holder.findViewById<TextView>(R.id.tv_simple_desc_name)
            val iv_right_arrow = holder.findViewById<ImageView>(R.id.iv_right_arrow)
            val switch_simple = holder.findViewById<ImageView>(R.id.switch_simple)
            val view_line = holder.findViewById<View>(R.id.view_line)

            tv_simple_name!!.text = item.title()
            tv_simple_desc_name!!.text = item.desc()

            // The check icon follows checked(), so the notifyDataSetChanged call after a click
            // redraws the old and new selection.
            if (item.checked()) {
                switch_simple!!.setImageResource(R.drawable.ic_video_checked)
            } else {
                switch_simple!!.setImageResource(R.drawable.ic_video_unchecked)
            }
            // Disabled rows clear both the enabled flag and the click listener, so a recycled
            // holder does not keep a listener left from an enabled row.
            if (item.enable()) {
                holder.itemView.isEnabled = true
                holder.itemView.setOnClickListener {
                    delegatesManager.delegates.run {
                        // Calls the listener of each registered delegate, passing the item and the
                        // position captured when the row was bound.
                        for (i in 0 until size()) {
                            val valueAt = valueAt(i)
                            valueAt.onItemClickListener?.onItemClick(it, item, position)
                        }
                    }
                }
            } else {
                holder.itemView.isEnabled = false
                holder.itemView.setOnClickListener(null)
            }


        }

        override fun getLayoutRes(): Int {
            return R.layout.item_server
        }

    }

    private interface Item {
        fun title(): String?
        fun desc(): String?
        fun checked(): Boolean

        fun enable(): Boolean

        fun setEnable(enable: Boolean)

        fun setChecked(checked: Boolean)

        fun wrapper(): ServerDomain

        /**
         * Wraps one ServerDomain. Checked starts false, and enabled is read from the server when
         * the wrapper is created.
         */
        class ItemImpl(var serverDomain: ServerDomain) : Item {

            private var isChecked: Boolean = false

            /**
             * Only isOn equal to 1 counts as enabled. The value is fixed at construction, so a
             * later change to serverDomain.isOn does not affect it.
             */
            private var isEnabled = serverDomain.isOn == 1

            override fun title(): String {
                return serverDomain.title
            }

            override fun desc(): String {
                return serverDomain.desc
            }

            override fun checked(): Boolean {
                return isChecked
            }

            /**
             * Only changes the flag; the caller must refresh the adapter for the row to redraw.
             */
            override fun setChecked(checked: Boolean) {
                isChecked = checked

            }

            override fun enable(): Boolean {
                return isEnabled
            }

            override fun wrapper(): ServerDomain {
                return serverDomain
            }

            override fun setEnable(enable: Boolean) {

            }

        }
    }

}
