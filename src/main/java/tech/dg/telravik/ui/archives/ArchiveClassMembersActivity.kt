/*
 * Shows the members of one training class and opens a member's archive files when a row is tapped.
 * The activity gets a TrainItem from its launch intent or saved state, and uses it for the title
 * and for visibility of the group-archive entry. On every onStart it asks MembersViewModel to load
 * the members. The view model wraps each non-null TrainItem it receives in a ViewItemWrapper and
 * posts the list or an error message through LiveData. The activity's observers hide the spinner
 * and either fill InternalAdapter or show a toast.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders

import com.telravik.server.data.rx.account.TrainItem
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.ImageLoaderHelper

import de.hdodenhof.circleimageview.CircleImageView

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityArchiveClassMembersBinding

class ArchiveClassMembersActivity : BaseViewBindingActivity<ActivityArchiveClassMembersBinding>() {

	companion object {
		private const val KEY_ITEM = "ArchiveClassMembersActivity.Item"

		/**
		 * onCreate reads the item back from the extras under the same KEY_ITEM key.
		 */
		fun start(activity: Activity, item: TrainItem){
			activity.startActivity(Intent(activity, ArchiveClassMembersActivity::class.java).apply {
				putExtra(KEY_ITEM, item)
			})
		}
	}

	private var item: TrainItem? = null

	private var viewModel: MembersViewModel? = null

	override val bindingInflater: (LayoutInflater) -> ActivityArchiveClassMembersBinding get() = ActivityArchiveClassMembersBinding::inflate

	/**
	 * Saving the item lets a recreated activity restore it from the bundle instead of the
	 * launching intent.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_ITEM, item)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

        // A missing key casts to null, so the title falls back to an empty string; onStart and the
        // row click, however, dereference item with !!.
        item = if (savedInstanceState == null){
	        intent!!.extras!![KEY_ITEM] as TrainItem?
        }else{
	        savedInstanceState[KEY_ITEM] as TrainItem?
        }

		val internalAdapter =  InternalAdapter()
		binding.rvMembers.adapter = internalAdapter

		actionBarView.title(item?.name?:"").update()

		// The spinner is shown once here, and each posted result or failure hides it again.
		viewModel = ViewModelProviders.of(this).get(MembersViewModel::class.java)
		showSpinner()
		viewModel?.failureLiveData?.observe(this){
			hideSpinner()
			Toast.makeText(this, it ?: "加载失败", Toast.LENGTH_SHORT).show()
		}
		viewModel?.membersLiveData?.observe(this){
			hideSpinner()
			internalAdapter.items = it
		}

		internalAdapter.isRemoved = (item?.isRemoved == 1)

		// The lambda's item is the tapped row, while this.item is the class record, and both are
		// forwarded.
		internalAdapter.setOnItemClickListener { view, item, position ->
			ArchiveFileTypeActivity.start(this, item.wrapper(), this.item!!)
		}

		// The group-archive entry is hidden only when the class has isRemoved == 1.
		binding.groupArch.visibility = if(item?.isRemoved == 1) View.GONE else View.VISIBLE
		binding.groupArch.setOnClickListener {
			SelectArchiveGroupTypeActivity.start(this, this.item)
		}
	}

	override fun onStart() {
		super.onStart()
		// Loading here reruns the query each time the screen becomes visible again, so returning
		// from a member's file screen refreshes the list.
		viewModel?.loadMembers(item!!)
	}

	override fun getTopBar() = leftBackTopBarBuilder("").build(this)

	private class InternalAdapter : AbsListAdapter<IViewItem>() {
		var isRemoved:Boolean=false

		override fun getLayoutRes() = R.layout.item_archive_class_member

		override fun onBindView(holder: LazyRecyclerViewHolder, t: IViewItem, position: Int) {
			val ivAvatar = holder.findViewById<CircleImageView>(R.id.iv_avatar)
			val tvName = holder.findViewById<TextView>(R.id.tv_member_name)
			tvName.text = t.name()
			// Members with an empty position get the gray placeholder avatar while their image
			// loads or if it fails.
			val res = if (TextUtils.isEmpty(t.wrapper().position)) R.drawable.default_avatar_gray else R.drawable.default_avatar
			ImageLoaderHelper.loadAvatar(ivAvatar.context, t.avatarUrl(), ivAvatar, res)
			val tvStatus = holder.findViewById<TextView>(R.id.tv_upload_status)
			tvStatus.text = if(t.uploaded()) "已上传" else "未上传"
			tvStatus.setBackgroundResource(if(t.uploaded()) R.drawable.shape_bg_small_btn else R.drawable.shape_bg_small_gray_btn)
			val tvTime = holder.findViewById<TextView>(R.id.tv_signature_time)
			tvTime.text = t.signTime()
		}
	}

	interface IViewItem{
		fun wrapper(): TrainItem
		fun name(): CharSequence
		fun avatarUrl(): String

		fun signTime(): CharSequence
		fun isMe(): Boolean
		fun uploaded(): Boolean
	}

	/**
	 * Adapts one member TrainItem to the IViewItem view contract by choosing between fallback
	 * fields.
	 */
	private class ViewItemWrapper(val groupMember: TrainItem): IViewItem{
		override fun wrapper() = groupMember

		/**
		 * Prefers faceIdImage and falls back to vpicurl only when faceIdImage is empty or null.
		 */
		override fun avatarUrl() = if(TextUtils.isEmpty(groupMember.faceIdImage)) groupMember.vpicurl else groupMember.faceIdImage

		override fun name(): CharSequence {
			// realName beats name and positions beats position, e.g. name "A", empty realName,
			// empty positions, position "B" gives "A (B)", and with both position fields empty the
			// bracket holds the left-group text.
			val pos = if (TextUtils.isEmpty(groupMember.positions)) groupMember.position else groupMember.positions
			return "${if (TextUtils.isEmpty(groupMember.realName)) groupMember.name else groupMember.realName} (" +
				"${if(TextUtils.isEmpty(pos)) "已退出班组" else pos})"
		}

		override fun signTime() = if(TextUtils.isEmpty(groupMember.signTime)) "未上传任何签名资料" else "签名时间: ${groupMember.signTime}"

		override fun isMe() = false

		override fun uploaded(): Boolean = false
	}

	class MembersViewModel(application: Application) : AndroidViewModel(application) {

		private val internalMembersLiveData = MutableLiveData<List<IViewItem>>()
		val membersLiveData: LiveData<List<IViewItem>> = internalMembersLiveData

		private val internalFailureLiveData = MutableLiveData<String>()
		val failureLiveData: LiveData<String> = internalFailureLiveData

		fun loadMembers(trainItem: TrainItem){

			// postValue lets the callbacks run off the main thread, and the observers still
			// receive the values on it; a null data or list posts an empty list, and null entries
			// are dropped.
			UserRepository.trainCategories(trainItem.id, trainItem.vprojectCode).subscribe({
				val list = mutableListOf<IViewItem>()
				val members = it.data?.list
				members?.forEach { member ->
					if (member != null) {
						list.add(ViewItemWrapper(member))
					}
				}
				internalMembersLiveData.postValue(list)
			}, {
				internalFailureLiveData.postValue(it.message)
			})
		}
	}
}
