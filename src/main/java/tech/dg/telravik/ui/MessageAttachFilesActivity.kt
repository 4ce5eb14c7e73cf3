/*
 * Shows a grid or list of attachment images handed over by the caller, and tapping one opens
 * HeadImageActivity with that image's url. The attachments travel as a Serializable extra under
 * KEY_ITEM. They are read back in onCreate and written again in onSaveInstanceState, so the list
 * survives recreation. Each Attachment is wrapped in IAttachmentItem.Wrapper, so InternalAdapter
 * only ever touches url(), which Glide loads into iv_photo.
 */
package tech.dg.telravik.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import com.telravik.server.data.rx.account.Attachment
import com.braneria.titleTopBar
import com.braneria.adapter.AbsListAdapter
import com.braneria.adapter.CommonViewHolder
import com.braneria.base.BaseViewBindingActivity
import com.braneria.imageloader.glide.GlideApp
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityMessageAttachFilesBinding
import tech.dg.telravik.ui.main.message.HeadImageActivity

class MessageAttachFilesActivity : BaseViewBindingActivity<ActivityMessageAttachFilesBinding>() {

    companion object {
        private const val KEY_ITEM = "MessageAttachFilesActivity.Item"
        /**
         * A null items list is allowed; the screen then opens with an empty adapter.
         */
        fun start(activity: Activity, items: ArrayList<Attachment>?) {
            activity.startActivity(Intent(activity, MessageAttachFilesActivity::class.java).apply { putExtra(KEY_ITEM, items)})
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityMessageAttachFilesBinding get() = ActivityMessageAttachFilesBinding::inflate

    private lateinit var adapter: InternalAdapter
    private var items: ArrayList<Attachment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first launch the list comes from the intent; after recreation it comes from the
        // bundle written by onSaveInstanceState.
        items = if (savedInstanceState == null) {
            intent?.extras?.getSerializable(KEY_ITEM) as ArrayList<Attachment>?
        } else {
            savedInstanceState.getSerializable(KEY_ITEM) as java.util.ArrayList<Attachment>?
        }
        adapter = InternalAdapter()
        // The click passes url(), so an attachment without a url opens HeadImageActivity with an
        // empty string.
        adapter.setOnItemClickListener { _, item, _ ->
            HeadImageActivity.start(this, item.url())
        }
        binding.rvFiles.adapter = adapter

        val list = arrayListOf<IAttachmentItem<Attachment>>()
        // When items is null, no wrappers are added and the adapter receives an empty list.
        items?.forEach {
            list.add(IAttachmentItem.Wrapper(it))
        }
        adapter.setItems(list)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_ITEM, items)
    }

    override fun getTopBar(): TopBar {
        return titleTopBar("证件附件")
    }

    interface IAttachmentItem<T: Any> {
        fun url(): String

        fun wrapper(): T

        class Wrapper(private val item: Attachment): IAttachmentItem<Attachment> {
            override fun url(): String {
                // A null url becomes "", so url() never returns null to Glide or to the click
                // handler.
                return item.url ?: ""
            }

            override fun wrapper(): Attachment {
                return item
            }
        }
    }

    private class InternalAdapter: AbsListAdapter<IAttachmentItem<Attachment>>() {

        override fun onBindView(
            holder: CommonViewHolder,
            t: IAttachmentItem<Attachment>,
            position: Int
        ) {
            val iv = holder.findViewById<ImageView>(R.id.iv_photo)
            GlideApp.with(iv).load(t.url()).into(iv)
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_user_attachment
        }
    }
}
