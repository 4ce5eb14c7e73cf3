/*
 * Lets the user pick one or more work groups from a list loaded for the current project and
 * returns the picked groups to the screen that started it. The caller starts it through start,
 * passing a CreateTask and an ActivityStarterRequest; both are restored from the intent or from
 * saved state in onCreate. loadData fetches teams through UserRepository, wraps each one as an
 * IAddGroupItem and hands the list to InternalAdapter. The adapter tracks selection and reports
 * the selected count, which enables the top bar's confirm item. Confirm sends the selected
 * TrainClassGroup objects back with RESULT_OK and closes the screen.
 */
package tech.dg.telravik.ui.creat_task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telravik.server.data.rx.account.TrainClassGroup
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityAddGroupBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.model.CreateTask
import tech.dg.telravik.model.CreateTaskType

class AddGroupActivity : BaseViewBindingActivity<ActivityAddGroupBinding>() {

    /**
     * Created in onCreate and then used with !!, so any code path that reaches it before onCreate
     * would throw.
     */
    private var adapter: InternalAdapter? = null

    companion object {
        private const val KEY_CREATE_TASK = "Key.AddGroupActivity.create.task"
        private const val KEY_ACTIVITY_STARTER_REQUEST = "Key.create.ActivityStarterRequest"
        fun start(activity: Activity, createTask: CreateTask?, request: ActivityStarterRequest){
            val intent = Intent(activity,AddGroupActivity::class.java)
            intent.putExtra(KEY_CREATE_TASK,createTask)
            intent.putExtra(KEY_ACTIVITY_STARTER_REQUEST,request)
            // The result comes back to the calling activity under request.requestCode.
            activity.startActivityForResult(intent,request.requestCode)
        }
    }

    interface IAddGroupItem{

        fun isSelected(): Boolean

        fun setSelected(selected: Boolean)

        fun name(): CharSequence

        fun leader(): CharSequence?

        fun phone():CharSequence?

        fun wrapper():Any

        /**
         * Keeps the selection flag beside the wrapped group, so selection lives only in these
         * wrappers and not in TrainClassGroup.
         */
        class WraperAddGroupItem(var item: TrainClassGroup): IAddGroupItem{

            private var selected = false

            override fun setSelected(selected: Boolean) {
                this.selected = selected
            }

            override fun isSelected(): Boolean {
                return selected
            }

            override fun name(): CharSequence {
                // Appends the group's person count in brackets after the team name.
                return item.vteamName + " (${item.personNum}人)"
            }

            override fun leader(): CharSequence {
                return "班组长：" + item.vresponsiblePersonName
            }

            override fun phone(): CharSequence {
                return "联系电话：" + item.vresponsiblePersonPhone
            }

            override fun wrapper(): TrainClassGroup{
                return item
            }
        }
    }

    class InternalAdapter: AbsListAdapter<IAddGroupItem>(){

        private var listener: OnSelectedCountChangeListener? = null

        companion object{
            private const val PLAY_LOAD_SELECT_ALL: Int = 12
        }

        fun setOnSelectedCountChangeListener(onSelectedCountChangeListener: OnSelectedCountChangeListener?){
            this.listener = onSelectedCountChangeListener
        }


        override fun getLayoutRes(): Int {
            return R.layout.item_group
        }

        /**
         * When the only payload is the select marker, only the check icon is redrawn. Any other
         * payload list falls back to the base class binding.
         */
        override fun onBindView(holder: LazyRecyclerViewHolder, t: IAddGroupItem, position: Int, payloads: List<Any>?) {
            if (payloads != null && payloads.size == 1 && payloads[0] == PLAY_LOAD_SELECT_ALL){
                holder.findViewById<ImageView>(R.id.cb_check).setImageResource( if (t.isSelected()) R.drawable.ic_video_checked
                    else R.drawable.ic_video_unchecked)
            }else{
                super.onBindView(holder, t, position, payloads)
            }
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: IAddGroupItem, position: Int) {
            val cbCheck: ImageView = holder.findViewById(R.id.cb_check)
            val tvName: TextView = holder.findViewById(R.id.tv_name)
            val tvLeader: TextView = holder.findViewById(R.id.tv_leader)
            val tvPhone: TextView = holder.findViewById(R.id.tv_phone)
            cbCheck.setImageResource( if (t.isSelected()) R.drawable.ic_video_checked else R.drawable.ic_video_unchecked)
            tvName.text = t.name()
            tvLeader.text = t.leader()
            tvPhone.text = t.phone()
        }

        /**
         * Flips on every selectAll call and is not changed by selectOne, so it drives the next
         * select-all tap whatever the single selections are.
         */
        private var inSelectedAll = false

        /**
         * With 5 items, the first call selects all five and reports 5, and the next call clears
         * them and reports 0. An empty list changes nothing and reports nothing.
         */
        fun selectAll(){
            if (itemCount > 0){
                inSelectedAll = !inSelectedAll
                items.forEach {
                    it.setSelected(inSelectedAll)
                }
                notifyItemRangeChanged(0,itemCount, PLAY_LOAD_SELECT_ALL)
                listener?.onChange(if (inSelectedAll) itemCount else 0)
            }
        }

        fun selectOne(item: IAddGroupItem){
            // The count is read before toggling. For example, with 2 selected, tapping an
            // unselected item reports 2 + 1 = 3.
            val realCount = getSelectedCount()
            val selected = !item.isSelected()
            item.setSelected(selected)
            // Redraws every row's icon through the payload path, not only the tapped row.
            notifyItemRangeChanged(0,itemCount, PLAY_LOAD_SELECT_ALL)
            listener?.onChange(if (selected) realCount + 1 else realCount - 1)
        }

        /**
         * Returns 0 when the adapter has no item list yet.
         */
        private fun getSelectedCount(): Int = items?.count {
            it.isSelected()
        } ?: 0

        fun getSelectedItem(): List<IAddGroupItem>{
            return items?.filter {it.isSelected()} ?: mutableListOf()
        }

        interface OnSelectedCountChangeListener{
            fun onChange(selectedCount: Int)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityAddGroupBinding get() {
        return ActivityAddGroupBinding::inflate
    }

    private var createTask: CreateTask? = null
    private var starterRequest: ActivityStarterRequest? = null
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_CREATE_TASK,createTask)
        outState.putParcelable(KEY_ACTIVITY_STARTER_REQUEST,starterRequest)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The confirm item (id 0) starts gray and disabled until the selected count becomes
        // positive.
        topBarAction.findRightItemUpdaterById(0)
            .textColor(ContextCompat.getColor(this, R.color.c_gray))
            .enable(false)
            .update()

        // A first launch reads the arguments from the intent, and a recreated activity reads them
        // from the bundle written in onSaveInstanceState. The intent path throws if the intent has
        // no extras.
        if (savedInstanceState == null){
            createTask = intent.extras!!.getSerializable(KEY_CREATE_TASK) as CreateTask?
            starterRequest = intent.extras!!.getParcelable(KEY_ACTIVITY_STARTER_REQUEST)
        }else{
            createTask = savedInstanceState.getSerializable(KEY_CREATE_TASK) as CreateTask?
            starterRequest = savedInstanceState.getParcelable(KEY_ACTIVITY_STARTER_REQUEST)
        }

        adapter = InternalAdapter()
        binding.rvAddGroupList.adapter = adapter
        // A row tap toggles only that row, and the adapter reports the new count to the listener
        // below.
        adapter!!.setOnItemClickListener { holder, t, position ->
            adapter!!.selectOne(t)
        }

        binding.tvSelectAdd.setOnClickListener {
            adapter!!.selectAll()
        }

        adapter!!.setOnSelectedCountChangeListener(object :InternalAdapter.OnSelectedCountChangeListener{
            override fun onChange(selectedCount: Int) {
                val enable = selectedCount > 0
                topBarAction.findRightItemUpdaterById(0)
                    .textColor(ContextCompat.getColor(this@AddGroupActivity,if (enable) R.color.black else R.color.c_gray))
                    .enable(enable)
                    .update()
            }
        })

        // The spinner is hidden in both the success and the error callback of the request.
        showSpinner()
        loadData()
    }

    private fun loadData() {

        // The project id is read from the shared key-value cache and passed to the team request.
        val projectId = SpHelper.getString("key.fix.project.id")
        // Both branches send the same request and map the response the same way.
        if (createTask?.type == CreateTaskType.TEMPLATE){
            // Only the team id, duty number, leader name, leader phone and team name come from the
            // response. A null duty number becomes 0, null leader fields become empty strings, and
            // the other constructor arguments are fixed blanks or zeros.
            val disposable =  UserRepository.trainTeam(projectId).subscribe({
                hideSpinner()
                val list = mutableListOf<IAddGroupItem>()
                it.data.attendanceTeamItems.forEach{
                    list.add(
                        IAddGroupItem.WraperAddGroupItem(
                            TrainClassGroup("","","","", it.teamId.toString(),"","",0,0,it.dutyNum ?: 0, "","","","","","","", it.teamLeaderName ?: "", it.teamLeaderPhone ?: "", it.teamName)
                        )
                    )
                }
                // Setting items replaces the whole list shown by the adapter.
                adapter!!.items = list
            },{ hideSpinner() })
            // Registered so that the base activity can dispose of the subscription.
            addDisposable(disposable)
        }else{
            val disposable =  UserRepository.trainTeam(projectId).subscribe({
                hideSpinner()
                val list = mutableListOf<IAddGroupItem>()
                it.data.attendanceTeamItems.forEach{
                    list.add(
                        IAddGroupItem.WraperAddGroupItem(
                            TrainClassGroup("","","","", it.teamId.toString(),"","",0,0,it.dutyNum ?: 0, "","","","","","","", it.teamLeaderName ?: "", it.teamLeaderPhone ?: "", it.teamName)
                        )
                    )
                }
                adapter!!.items = list
            },{ hideSpinner() })
            addDisposable(disposable)
        }
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBarBuilder("添加班组")
            .right(
                TopBarItem.Builder()
                    .text("确认")
                    .textColor(ContextCompat.getColor(this, R.color.black))
                    .listener {
                        // Runs at click time, when the adapter is already set. Collects the
                        // wrapped TrainClassGroup of each selected row into an ArrayList.
                        val intent = Intent()
                        val list = adapter!!.getSelectedItem()
                        val data = ArrayList<TrainClassGroup>()
                        list.forEach {
                            data.add(it.wrapper() as TrainClassGroup)
                        }
                        // The list is stored under the key named by the starter request, so the
                        // caller reads it back with that same key.
                        intent.putExtra(starterRequest?.resultDataKey ?: "", data)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    .build(this, 0)
            )
            .build(this)
    }

}
