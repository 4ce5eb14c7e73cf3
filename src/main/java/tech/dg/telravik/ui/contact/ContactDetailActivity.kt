/*
 * Shows one roster member's details and lets the user dial them, switch their on-post status, send
 * a teamItemUpdate request and change their work type. onCreate reads the Record passed to start
 * and draws a provisional GroupMemberNew at once. loadItemData then fetches the full member from
 * UserRepository, and setView redraws the screen; each successful action reloads the same way. The
 * latest member is kept in item, which the click handlers read. setView builds a
 * ContactDetailItem, whose hidden* methods mask phone, ID card and address until an eye icon is
 * tapped, and a list of label/value rows that InnerContactProjectAdapter binds.
 */
package tech.dg.telravik.ui.contact

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telravik.server.data.rx.account.GroupMemberNew
import com.telravik.server.data.rx.account.Record
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.message.Message
import com.braneria.SystemBarConfig
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityContactDetailBinding
import tech.dg.telravik.widget.ApplyBottomSheetBuilder

/**
 * 通讯录详情
 */
class ContactDetailActivity : BaseViewBindingActivity<ActivityContactDetailBinding>() {

    companion object {
        /**
         * Extra key under which start stores the Record and onCreate reads it back, so both sides
         * must use this same constant.
         */
        private const val KEY_ITEM = "key.item"
        /**
         * Puts the Record into the intent as an extra, since onCreate reads it with
         * getSerializableExtra and casts it to Record.
         */
        @JvmStatic
        fun start(context: Context, wrapper: Record) {
            val starter = Intent(context, ContactDetailActivity::class.java).apply {
                putExtra(KEY_ITEM, wrapper)
            }
            context.startActivity(starter)
        }
    }

    /**
     * Replaced on every setView call; the call, status, leader and work-type handlers read their
     * phone number and teamItemId from here, so they act on the most recently loaded member.
     */
    lateinit var item: GroupMemberNew

    private val adapter: InnerContactProjectAdapter =
        InnerContactProjectAdapter()

    /**
     * Only read in onCreate to seed the provisional member; later refreshes replace item but never
     * this field.
     */
    private lateinit var itemRecord:Record

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is absent or of another type, so the screen must be opened
        // through start.
        itemRecord= this.intent.getSerializableExtra(KEY_ITEM) as Record
        // Provisional member built from the Record alone: fields the Record lacks become blank
        // strings, 0, null or false, so those rows show empty until loadItemData returns; position
        // is filled from teamName.
        val groupMemberNew=GroupMemberNew(

            avatarUrl =itemRecord.avatarUrl,
            dgtechStatus =itemRecord.dgtechStatus,
            educationCodeType=itemRecord.educationCodeType,
            entryDate="",
            exitDate ="",
            exitStatus=itemRecord.exitStatus,
            homeAddress ="",
            positioningStatus=null,
            position=itemRecord.teamName,
            idCardNumber="",
            labourCorpName ="",
            phoneNumber ="",
            rosterId =itemRecord.rosterId,
            teamItemId =0,
            teamName=itemRecord.teamName,
            username=itemRecord.username,
            workTypeName =itemRecord.workTypeName,
            isTeamLeader = itemRecord.isTeamLeader,
            projectName = "",
            attendanceStatusService = false


            )

        // The adapter is attached once here, and each setView call only swaps its items.
        binding.rvProjectInfo.adapter = adapter
        binding.tvCallPhone.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL opens the dialer with the number filled in and places no call itself;
            // the number is blank until the full member has loaded, because the provisional member
            // has an empty phoneNumber.
            val data: Uri = Uri.parse("tel:${item.phoneNumber}")
            intent.data = data
            startActivity(intent)
        }

        binding.tvSetOnline.setOnClickListener {
            // exitStatus false means the member is on post, matching the 在岗 row and the 设置为离岗
            // label that setView writes.
            if(!item.exitStatus) {
                removeMember(true)
            }else{
                returnMember(item.teamItemId.toString())
            }
        }

        binding.tvSetLeader.setOnClickListener {
            val disposable = UserRepository.teamItemUpdate(item.teamItemId)
                .subscribe(
                    {
                        hideLoadingDialog()
                        toast("设置成功")
                        // Reloads by the rosterId taken from the Record, which stays fixed for the
                        // life of the screen while item is replaced.
                        loadItemData(groupMemberNew.rosterId)
                    },
                    {
                        hideLoadingDialog()
                        toast(it.message)
                    }
                )
            addDisposable(disposable)
        }

        // Passes the current member's phone and teamItemId to the bottom sheet in a Message; only
        // onDone triggers a request.
        binding.tvEditPosition.setOnClickListener {
            val dg= Message(

                labourPhone = item.phoneNumber,
                teamItemId = item.teamItemId
            )
            ApplyBottomSheetBuilder(
                dg,
                this,
                null
            ).hideTask()
                .setOnDialogActionListener(object :
                    ApplyBottomSheetBuilder.OnDialogActionListener {
                    // Sends the chosen work type for the current teamItemId, then reloads so the
                    // 工种 row and header show the new value.
                    override fun onDone(workTypeParam: ApplyBottomSheetBuilder.WorkTypeParam) {
                        val disposable = UserRepository.teamItemWorkType(item.teamItemId,workTypeParam.workType,true)
                            .subscribe({
                            hideLoadingDialog()
                            toast("设置成功")
                            loadItemData(groupMemberNew.rosterId)
                        }, {
                            hideLoadingDialog()
                            toast(it.message)
                        })
                        addDisposable(disposable)
                    }

                    override fun onFailed() {
                    }
                })
                .build()
                .show()

        }

        binding.flClose.setOnClickListener {
            onBackPressed()
        }

        // setView must run before any tap so that the lateinit item is set; loadItemData then
        // replaces the placeholder data.
        setView(groupMemberNew)
        loadItemData(groupMemberNew.rosterId)
    }

    fun loadItemData(id: Int?){
        // A null id is sent as 0.
        val disposable = UserRepository.updateRosterNew(id?:0)
            .subscribe(
                {
                  // A successful load redraws everything and rebinds the eye-icon listeners to the
                  // new data, so every toggle goes back to masked.
                  setView(it.data)
                },
                {
                    toast(it.message)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Runs when the member is marked as exited; on success it reloads the roster so setView
     * switches the button label back.
     */
    @SuppressLint("CheckResult")
    private fun returnMember(memberId: String) {
        showLoadingDialog()
        val disposable =
            UserRepository.removeGroupMemberNew(item.teamItemId.toString(), true)
                .subscribe({
                    hideLoadingDialog()
                    toast("设置返岗成功!")
                    loadItemData(item.rosterId)
                }, {
                    hideLoadingDialog()
                    toast(it.message)
                })
        addDisposable(disposable)
    }

    @SuppressLint("CheckResult")
    private fun removeMember(status:Boolean) =
        showLoadingDialog().let {
          val disposable = UserRepository.removeGroupMemberNew(item.teamItemId.toString(), true)
                .subscribe({
                    hideLoadingDialog()
                    // The toast reuses the current button label, for example 设置为离岗 becomes
                    // 设置为离岗成功.
                    toast(binding.tvSetOnline.text.toString() + "成功")
                    HashMap<String, Any?>().apply {

                    }
                    loadItemData(item.rosterId)
                }, {
                    hideLoadingDialog()
                    toast(it.message)
                })
            disposable
        }

    @SuppressLint("CheckResult")
    private fun setView(item: GroupMemberNew) {
        // Must come first, because the click handlers set up in onCreate read item.
        this.item = item
        val listProInfo = ArrayList<ContactProjectInfo>()
        listProInfo.apply {
            add(ContactProjectInfo.Impl("项目", item.projectName ?: ""))
            add(ContactProjectInfo.Impl("劳务", item.labourCorpName ?: ""))
            add(ContactProjectInfo.Impl("班组", item.teamName ?: ""))
            add(ContactProjectInfo.Impl("职位", item.position ?: ""))
            add(ContactProjectInfo.Impl("工种", item.workTypeName ?: ""))
            // Any value other than GREEN or YELLOW, null included, shows as 红码; the adapter
            // colours this row by the same three strings.
            val codeType =
                if (item.educationCodeType == "GREEN") "绿码" else if (item.educationCodeType == "YELLOW") "黄码" else "红码"
            add(ContactProjectInfo.Impl("培训码", codeType))
            add(ContactProjectInfo.Impl("在岗状态", if (!item.exitStatus) "在岗" else "离岗"))
            // The attendance row appears only when the member has attendance service and the
            // stored HAS_MOBILE_ATTENDANCE flag is true, since it defaults to false; an unknown
            // positioningStatus shows an empty value.
            if ((item.attendanceStatusService == true) && SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE",false)) {
                add(
                    ContactProjectInfo.Impl(
                        "考勤状态",
                        if (item.positioningStatus == "ATTENDANCE_ON") "考勤在线" else if (item.positioningStatus == "ATTENDANCE_OFF") "考勤离线" else if (item.positioningStatus == "POSITIONING_OFF") "无法获取定位" else ""
                    )
                )
            }
            add(ContactProjectInfo.Impl("进场日期", item.entryDate ?: ""))
            add(ContactProjectInfo.Impl("离岗日期", item.exitDate ?: ""))
            add(ContactProjectInfo.Impl("接入抖工", if (item.dgtechStatus) "是" else "否"))
        }

        // Nulls become empty strings here so the masking methods can measure lengths safely.
        val contactDetailItem = ContactDetailItem.Impl(
            item.username?:"",
            item.workTypeName?:"",
            false,
            item.avatarUrl?:"",
            item.phoneNumber?:"",
            item.idCardNumber?:"",
            item.homeAddress?:"",
            listProInfo
        )

        // The default avatar is used as the placeholder and as the error image, so an empty or
        // failing URL still shows it.
        Glide.with(this).load(contactDetailItem.avatarUrl())
            .apply(
                RequestOptions()
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
            )
            .into(binding.ivAvatar)

        binding.tvName.text = contactDetailItem.name()
        binding.tvPosition.text = contactDetailItem.position()
        binding.tvClassLeaderName.visibility =
            if (contactDetailItem.isLeader()) View.VISIBLE else View.GONE
        binding.placeholderView.visibility =
            if (contactDetailItem.isLeader()) View.VISIBLE else View.GONE
        // Values start masked, and the eye-icon toggles below switch between the masked and full
        // forms.
        binding.tvPhoneValue.text = contactDetailItem.hiddenPhone()
        binding.tvIdCardValue.text = contactDetailItem.hiddenIdCard()
        binding.tvAddressValue.text = contactDetailItem.hiddenAddress()
        binding.tvSetOnline.text = if (!item.exitStatus) "设置为离岗" else "设置为在岗"

        // The tag records whether the full value is shown: it starts false, a tap with false shows
        // the full value with icon_hidden and stores true, and the next tap masks it again with
        // icon_display.
        binding.tvPhoneDisplay.tag = false
        binding.tvPhoneDisplay.setOnClickListener {
            val status = it.tag as Boolean
            binding.tvPhoneDisplay.setImageResource(if (status) R.drawable.icon_display else R.drawable.icon_hidden)
            binding.tvPhoneValue.text =
                if (!status) contactDetailItem.phone() else contactDetailItem.hiddenPhone()
            it.tag = !status
        }
        // Same toggle as the phone row, applied to the ID card value.
        binding.tvIdCardDisplay.tag = false
        binding.tvIdCardDisplay
            .setOnClickListener {
                val status = it.tag as Boolean
                binding.tvIdCardDisplay.setImageResource(if (status) R.drawable.icon_display else R.drawable.icon_hidden)
                binding.tvIdCardValue.text =
                    if (!status) contactDetailItem.idCard() else contactDetailItem.hiddenIdCard()
                it.tag = !status
            }
        // Same toggle as the phone row, applied to the address value.
        binding.tvAddressDisplay.tag = false
        binding.tvAddressDisplay.setOnClickListener {
            val status = it.tag as Boolean
            binding.tvAddressDisplay.setImageResource(if (status) R.drawable.icon_display else R.drawable.icon_hidden)
            binding.tvAddressValue.text =
                if (!status) contactDetailItem.address() else contactDetailItem.hiddenAddress()
            it.tag = !status
        }

        // The adapter shows the rows in the order they were added above.
        adapter.setItems(contactDetailItem.listProInfo())
    }


    /**
     * Used by the base activity to inflate the layout behind binding.
     */
    override val bindingInflater: (layoutInflater: LayoutInflater) -> ActivityContactDetailBinding get() {
        return ActivityContactDetailBinding::inflate
    }


    override fun getTopBar(): TopBar {
        return TopBar.NO_ACTION_BAR
    }

    /**
     * Transparent, immersed status bar with dark icons, so the layout draws behind it.
     */
    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig.Builder()
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarImmersed(true)
            .setStatusBarFontStyle(SystemBarConfig.SystemBarFontStyle.DARK)
            .build()
    }

    /**
     * Header data for the screen: each value has a full form and, for phone, ID card and address,
     * a masked form shown by default.
     */
    interface ContactDetailItem {
        fun name(): String
        fun position(): String
        fun isLeader(): Boolean
        fun phone(): String
        fun hiddenPhone(): String
        fun idCard(): String
        fun hiddenIdCard(): String
        fun address(): String
        fun hiddenAddress(): String
        fun listProInfo(): ArrayList<ContactProjectInfo>
        fun avatarUrl(): String

        class Impl(
            var name: String,
            var position: String,
            var leader: Boolean,
            var avatarUrl: String,
            var phone: String,
            var idCard: String,
            var address: String,
            var listProInfo: ArrayList<ContactProjectInfo>
        ) : ContactDetailItem {
            override fun name(): String {
                return this.name
            }

            override fun position(): String {
                return this.position
            }

            override fun isLeader(): Boolean {
                return this.leader
            }

            override fun phone(): String {
                return this.phone
            }

            /**
             * Numbers shorter than 8 characters are shown unmasked; otherwise characters 3 to 7
             * become five stars, so 01234567890 shows as 012*****890.
             */
            override fun hiddenPhone(): String {
                return if (phone.length < 8) phone else phone.replaceRange(3, 8, "*****").toString()
            }

            override fun idCard(): String {
                return this.idCard
            }

            override fun hiddenIdCard(): String {
                // IDs shorter than 13 characters are shown unmasked; otherwise characters 5 to 12,
                // eight in all, become five stars, so ABCDEFGHIJKLMNOPQR shows as ABCDE*****NOPQR,
                // three characters shorter.
                return if (idCard.length < 13) idCard else idCard.replaceRange(5, 13, "*****")
                    .toString()
            }

            override fun address(): String {
                return this.address
            }

            override fun hiddenAddress(): String {
                // Addresses shorter than 6 characters are shown unmasked; otherwise the first 6
                // are kept and the rest become five stars, so 12 Main Street shows as 12 Mai*****,
                // and a 6-character address simply gains five stars.
                return if (this.address.length < 6) address else address.replaceRange(
                    6,
                    address.length,
                    "*****"
                ).toString()
            }

            override fun listProInfo(): ArrayList<ContactProjectInfo> {
                return this.listProInfo
            }

            override fun avatarUrl(): String {
                return this.avatarUrl
            }
        }
    }

    /**
     * Binds each ContactProjectInfo to a title/value row of adapter_item_contact_project_info.
     */
    class InnerContactProjectAdapter :
        AbsListAdapter<ContactProjectInfo>() {
        override fun onBindView(
            holder: LazyRecyclerViewHolder,
            t: ContactProjectInfo,
            position: Int
        ) {
            val tvTitle: TextView = holder.get(R.id.tv_title)
            val tvValue: TextView = holder.get(R.id.tv_value)
            tvTitle.text = t.name()
            tvValue.text = t.value()
            // Colouring depends on the exact label 培训码 and the values 红码 and 绿码 written by
            // setView, so renaming them in one place changes the colours; every other row gets its
            // colour set explicitly because row views are reused.
            if (("培训码" == t.name())) {
                if ("红码" == t.value()) tvValue.setTextColor(Color.parseColor(QrcodeType.RED.color)) else if ("绿码" == t.value()) tvValue.setTextColor(
                    Color.parseColor(QrcodeType.GREEN.color)
                ) else tvValue.setTextColor(Color.parseColor(QrcodeType.YELLOW.color))
            } else tvValue.setTextColor(Color.parseColor("#333333"))
        }

        override fun getLayoutRes(): Int {
            return R.layout.adapter_item_contact_project_info
        }
    }

    /**
     * A single label/value row, built in setView and shown by InnerContactProjectAdapter.
     */
    interface ContactProjectInfo {
        fun name(): String
        fun value(): String

        class Impl(var name: String, var value: String) : ContactProjectInfo {
            override fun name(): String {
                return this.name
            }

            override fun value(): String {
                return this.value
            }
        }
    }
}
