/*
 * Grants a project role to a person identified by an 11-digit phone number. Tapping the create
 * button checks the phone, looks the person up through UserRepository.getPersons, and opens an
 * AuthorizeDialogHelper dialog over the window's decor view. The dialog shows either the first
 * match or a placeholder VPerson when nobody is found. Confirming it sends a one-entry multiUser
 * list to UserRepository.setMutliUser and closes the screen on success. The lookup's params map is
 * reused as that entry, and every subscription is passed to addDisposable.
 */
package tech.dg.telravik.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.account.VPerson
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar
import com.braneria.utils.ToastHelper
import tech.dg.telravik.databinding.ActivityCreateAuthorizationBinding
import tech.dg.telravik.helper.AuthorizeDialogHelper

class CreateAuthorizationActivity : BaseViewBindingActivity<ActivityCreateAuthorizationBinding>() {

    companion object{

        private const val KEY_PROJECT_ITEM = "key.CreateAuthorizationActivity.projectItem"

        /**
         * Stores the ProjectItem as a Serializable extra. onCreate reads it with a force unwrap,
         * so launching the activity without this extra crashes.
         */
        fun start(activity: Activity, projectItem: ProjectItem){
            val intent = Intent(activity, CreateAuthorizationActivity::class.java)
            intent.putExtra(KEY_PROJECT_ITEM, projectItem)
            activity.startActivity(intent)
        }
    }

    /**
     * One helper serves every dialog. Its isShow flag stops a second dialog from opening while one
     * is still on screen, for example after repeated taps.
     */
    private var helper = AuthorizeDialogHelper()

    override val bindingInflater: (LayoutInflater) -> ActivityCreateAuthorizationBinding
        get() = ActivityCreateAuthorizationBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the extras are missing or the extra is not a ProjectItem.
        val projectItem: ProjectItem = intent.extras!!.getSerializable(KEY_PROJECT_ITEM) as ProjectItem

        binding.tvRoleValue.text = "项目管理员"

        binding.tvCreateAuthorize.setOnClickListener {
            if (checkPhone()){
                showLoadingDialog("加载中...")
                val params = HashMap<String, Any>()
                params["phone"] = binding.etPhone.text.toString()
                params["searchKey"] = "phone"
                val subscribe = UserRepository.getPersons(params)
                    .subscribe({
                        hideLoadingDialog()
                        // True only when the response and its data list are both non-null and the
                        // list holds at least one item. Null data is treated like an empty list.
                        val notEmpty = it?.data?.isNotEmpty() == true
                        if (!notEmpty && !helper.isShow){
                            showNoRealName(params, projectItem)
                        }
                        if (notEmpty && !helper.isShow){
                            // When several persons share the phone, only the first one is used.
                            val person = it.data[0]
                            helper.show(window.decorView as ViewGroup, person, object : AuthorizeDialogHelper.OnActionListener{
                                override fun onDone(name: String) {
                                    showLoadingDialog("加载中...")
                                    val list = arrayListOf<HashMap<String, Any>>()
                                    // Clears the lookup keys (phone, searchKey) so the same map
                                    // becomes the grant entry. The phone is read again from the
                                    // field, so any edit made while the dialog was open is what
                                    // gets sent.
                                    params.clear()
                                    params["phone"] = binding.etPhone.text.toString()
                                    params["icorpid"] = projectItem.icorpid
                                    // Sends the found person's vname, or an empty string when it
                                    // is null, not the dialog's name argument.
                                    params["name"] = person.vname ?: ""
                                    params["projectId"] = projectItem.id
                                    params["roleId"] = 6
                                    list.add(params)
                                    val map = hashMapOf<String, Any>()
                                    map["multiUser"] = list
                                    val disposable = UserRepository.setMutliUser(map)
                                        .subscribe({
                                            hideLoadingDialog()
                                            // The screen closes only after a successful grant. On
                                            // failure it stays open, so the user can retry.
                                            finish()
                                            toast("授权成功")
                                        }, { throwable ->
                                            hideLoadingDialog()
                                            toast(throwable.message ?: "")
                                        })
                                    addDisposable(disposable)
                                }

                                override fun onDismiss() {
                                }
                            })
                        }
                    }, {
                        hideLoadingDialog()
                        // Any error other than ApiException code 201 is shown as a toast, which is
                        // empty when the message is null.
                        if (it is ApiException){
                            // 201: no person found for this phone number
                            if (it.code == 201) {
                                if (!helper.isShow)
                                    showNoRealName(params, projectItem)
                            } else {
                                toast(it.message ?: "")
                            }
                        }else {
                            toast(it.message ?: "")
                        }
                    })
                addDisposable(subscribe)
            }
        }


        // Focuses the phone field and opens the keyboard as soon as the screen is created.
        QMUIKeyboardHelper.showKeyboard(binding.etPhone, true)

    }

    private fun showNoRealName(params: HashMap<String, Any>, projectItem: ProjectItem) {
        // Placeholder with every field null except one text field, which holds the
        // not-yet-verified notice. This lets the same dialog show that message where person
        // details would appear.
        val person = VPerson(null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            null, null, null, null, null, "还没实名，请通知实名登录!", null, null, null, null, null, null, null);
        helper.show(window.decorView as ViewGroup, person, object : AuthorizeDialogHelper.OnActionListener{
            override fun onDone(name: String) {
                showLoadingDialog("加载中...")
                val list = arrayListOf<HashMap<String, Any>>()
                params.clear()
                params["phone"] = binding.etPhone.text.toString()
                params["icorpid"] = projectItem.icorpid
                // With no record to supply a name, the name entered in the dialog is sent instead.
                // Because name is a non-null String, the empty-string fallback never applies.
                params["name"] = name ?: ""
                params["projectId"] = projectItem.id
                params["roleId"] = 6
                list.add(params)
                val map = hashMapOf<String, Any>()
                map["multiUser"] = list
                val disposable = UserRepository.setMutliUser(map)
                    .subscribe({
                        hideLoadingDialog()
                        finish()
                        toast("授权成功")
                    }, {
                        hideLoadingDialog()
                        toast(it.message ?: "")
                    })
                addDisposable(disposable)
            }

            override fun onDismiss() {
            }
        })
    }


    private fun checkPhone() : Boolean {
        val phone = binding.etPhone.text.toString()
        // Only the length is checked, so any 11-character text passes, digits or not. An empty
        // string already fails the length test.
        return if (TextUtils.isEmpty(phone) || phone.length != 11){
            ToastHelper.ShowToast("请输入正确的手机号码", this)
            false
        }else{
            true
        }
    }

    override fun getTopBar(): TopBar {
        // Supplies the title bar shown at the top of the screen.
        return titleTopBar("新增授权")
    }
}
