/*
 * Shows a user's attachment images in a list and lets them add one by picking a photo or remove
 * ones while in edit mode. The user id comes from the launching intent or from saved state, and it
 * must be set before loadData runs. loadData fetches the attachments, wraps each one in Wrapper
 * and gives the list to InternalAdapter. Every add or remove builds a comma-joined id string from
 * the adapter's current items, sends it to UserRepository.updateUserAttachment and reloads the
 * list on success. Edit mode is a flag held both by the activity and by each wrapped item, and
 * trigleMode changes both together.
 */
package tech.dg.telravik.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.Attachment
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.violation.ViolationRepository
import com.braneria.adapter.AbsListAdapter
import com.braneria.adapter.CommonViewHolder
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityAttachmentFilesBinding
import tech.dg.telravik.ui.main.message.HeadImageActivity

class AttachmentFilesActivity : BaseViewBindingActivity<ActivityAttachmentFilesBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityAttachmentFilesBinding
        get() = ActivityAttachmentFilesBinding::inflate

    private var userId: String? = null

    /**
     * Row model for the adapter. The per-item edit flag is what onBindView reads to decide whether
     * the remove button is shown.
     */
    interface IAttachmentItem<T> {
        fun wrapper(): T
        fun url(): String
        fun inEditMode():Boolean
        fun setInEditMode(inEditMode:Boolean)
    }

    /**
     * Edit mode starts false, so items created by loadData show no remove button until trigleMode
     * sets them.
     */
    private class Wrapper(private val item: Attachment) : IAttachmentItem<Attachment> {
        private var inEditMode = false
        override fun setInEditMode(inEditMode: Boolean) {
            this.inEditMode = inEditMode
        }
        override fun inEditMode(): Boolean {
            return inEditMode
        }

        override fun url(): String {
            // A null url becomes an empty string, which is then passed to Glide as the image to
            // load.
            return item.url ?: ""
        }

        override fun wrapper(): Attachment {
            return item
        }
    }

    companion object {
        private const val KEY_USER_ID = "userId.AttachmentFilesActivity"
        /**
         * Tags the photo-picker request so onActivityResult handles only that result.
         */
        private const val REQUEST_CODE_AVATAR = 122

        fun start(activity: Activity, userId: String) {
            val starter = Intent(activity, AttachmentFilesActivity::class.java)
            starter.putExtra(KEY_USER_ID, userId)
            activity.startActivity(starter)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key as the intent extra, so onCreate can read it back from either
        // source.
        outState.putString(KEY_USER_ID, userId)
    }

    private var inEditMode = false
    private var adapter: InternalAdapter? = null
    /**
     * The id 1 given to build is the id trigleMode uses to find this item and change its label.
     */
    private val rightItem = TopBarItem.Builder()
        .text("编辑")
        .textColor(Color.BLACK)
        .listener {
            trigleMode()
        }
        .build(this,1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = InternalAdapter()
        this.adapter = adapter
        adapter.setOnItemClickListener { itemView, item, position ->
            HeadImageActivity.start(this, item.url())
        }
        // Removal resends the ids of every item except the removed one instead of deleting a
        // single id.
        adapter.setOnRemoveListener(object : InternalAdapter.OnRemoveListener{
            override fun onRemove(t: IAttachmentItem<Attachment>) {
                showLoadingDialog("正在加载...")
                // Ids of all attachments except the removed one
                val attchIds = StringBuilder()
                this@AttachmentFilesActivity.adapter!!.items?.forEach {
                    // Items are matched by id, so every item sharing the removed item's id is
                    // dropped.
                    if (t.wrapper().id!=it.wrapper().id){
                        attchIds.append(it.wrapper().id)
                        attchIds.append(",")
                    }
                }
                // Drops the trailing comma; for items a, b and c with b removed, "a,b," becomes
                // "a,c" after the loop and this trim.
                if (attchIds.isNotEmpty()) attchIds.deleteCharAt(attchIds.length - 1)


                // When nothing is left, the overload without an id string is called.
                val subscribe = if (attchIds.isNotEmpty()){
                    UserRepository.updateUserAttachment(userId ?: "", attchIds.toString())
                }else{
                    UserRepository.updateUserAttachment(userId ?: "")
                }.subscribe({
                    hideLoadingDialog()
                    trigleMode()
                    loadData()
                },{
                    hideLoadingDialog()
                    toast(it.message)
                })
                addDisposable(subscribe)
            }
        })
        binding.rvFiles.adapter = adapter
        binding.fabUpload.setOnClickListener {
            PhotoPickerHelper.chooseMediaWithoutCrop(
                this, REQUEST_CODE_AVATAR, 1, PhotoPickerHelper.Mode.SINGLE_IMG
            )
        }

        if (savedInstanceState == null) {
            // A fresh start needs the extras that start() puts in; without them the double-bang
            // throws.
            val extras = intent!!.extras!!
            userId = extras.getString(KEY_USER_ID) ?: ""
        } else {
            userId = savedInstanceState.getString(KEY_USER_ID) ?: ""
        }
        // Runs after userId is assigned on both paths, because the request uses it.
        loadData()
    }

    private fun loadData(){
        // On success the adapter list is replaced with new wrappers. Errors are ignored, and the
        // current list stays as it is.
        val subscribe =
            UserRepository.attachments(userId ?: "")
                .subscribe({
                    val attachs = arrayListOf<IAttachmentItem<Attachment>>()
                    it.data?.attachments?.forEach {
                        attachs.add(Wrapper(it))
                    }

                    adapter!!.items = attachs
                }, {

                })
        addDisposable(subscribe)
    }

    // Prepends the new attachment id to the ids of the current attachments
    private fun appendAttachmentIds(attachmentId: String): String {
        val attchIds = StringBuilder()
        adapter!!.items?.forEach {
            attchIds.append(it.wrapper().id)
            attchIds.append(",")
        }
        // Example: items a and b with new id n give "a,b," which is trimmed to "a,b" and returned
        // as "n,a,b"; with no items the result is just "n".
        if (attchIds.isNotEmpty()) attchIds.deleteCharAt(attchIds.length - 1)
        return if (attchIds.isNotEmpty()) "${attachmentId},$attchIds" else attachmentId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK) {
            val imgPaths =
                PhotoPickerHelper.getCompressImgForList(this, data!!)
            // Only the first path is used; the picker at fabUpload is asked for a single image.
            val path = imgPaths[0]
            showLoadingDialog()
            val subscribe =
                ViolationRepository
                    .uploadFile(path)
                    .subscribe({
                        val attachment = it?.data
                        if (attachment == null) {
                            // The throw happens inside the success callback. The error callback
                            // below then receives it and shows its message.
                            throw ApiException("上传失败!!", 404)
                        }

                        // The second request starts only after the upload returns its attachment
                        // id, so the id list includes the new file.
                        val subscribe =  UserRepository.updateUserAttachment(
                            userId ?: "",
                            appendAttachmentIds(attachment.attachmentId)
                        )
                            .subscribe({
                                // The list is reloaded before the loading dialog is hidden.
                                loadData()
                                hideLoadingDialog()
                            }, {
                                hideLoadingDialog()
                                toast("上传失败!!")
                            })
                        addDisposable(subscribe)
                    }, {
                        hideLoadingDialog()
                        // Errors that are not ApiException only close the dialog, with no message.
                        if (it is ApiException) {
                            toast(it.message)
                        }
                    })
            addDisposable(subscribe)
        }
    }

    override fun getTopBar(): TopBar {
        return titleBuilder("证件附件")
            .right(rightItem)
            .build(this)
    }

    /**
     * Flips the activity flag, the bar label and every item's flag together, so they stay in step.
     */
    private fun trigleMode() {
        if (!inEditMode) {
            this.inEditMode = true
            topBarAction.findRightItemUpdaterById(1)
                .text("取消").update()
            adapter!!.items?.forEach { it.setInEditMode(true) }
            // The list object is unchanged and only the item flags differ, so a full refresh is
            // needed to redraw the remove buttons.
            adapter!!.notifyDataSetChanged()
        } else {
            this.inEditMode = false
            topBarAction.findRightItemUpdaterById(1)
                .text("编辑").update()
            adapter!!.items?.forEach { it.setInEditMode(false) }
            adapter!!.notifyDataSetChanged()
        }

    }

    /**
     * Binds one attachment per row. Removal is reported through OnRemoveListener and handled by
     * the activity.
     */
    private class InternalAdapter : AbsListAdapter<IAttachmentItem<Attachment>>() {
        override fun getLayoutRes(): Int {
            return R.layout.item_user_attachment
        }

        private var listener:OnRemoveListener? = null
        interface OnRemoveListener{
            fun onRemove(t: IAttachmentItem<Attachment>)
        }
        fun setOnRemoveListener(l:OnRemoveListener){
            this.listener = l
        }

        override fun onBindView(
            holder: CommonViewHolder,
            t: IAttachmentItem<Attachment>,
            position: Int
        ) {
            val ivPhoto = holder.findViewById<ImageView>(R.id.iv_photo)
            GlideApp.with(ivPhoto)
                .load(t.url())
                .into(ivPhoto)

            val ivRemove = holder.findViewById<ImageView>(R.id.ibtRemove)
            ivRemove.visibility = if (t.inEditMode()) View.VISIBLE else View.GONE
            // The click listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            ivRemove.setOnClickListener {
                listener?.onRemove(t)
            }
        }
    }

}
