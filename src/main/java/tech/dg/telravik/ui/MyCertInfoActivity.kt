/*
 * Reached only after the user agrees in DigitalCertificateActivity, this screen shows the
 * certificate number and validity period taken from the "certInfo" entry cached by SpHelper.
 * onCreate subscribes to a fetch that overwrites that entry with the server data, or with "" on
 * error. It then reads the entry straight away, so what is displayed depends on what was stored
 * before. The two text views are filled only when valided is "VERIFIED".
 */
package tech.dg.telravik.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.telravik.server.data.rx.account.CertInfo
import com.telravik.server.data.rx.account.UserRepository
import com.github.gcacace.signaturepad.DigitalCertificateActivity
import com.braneria.titleTopBar
import com.braneria.base.BaseViewBindingActivity
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.databinding.ActivityMyCertInfoBinding

class MyCertInfoActivity : BaseViewBindingActivity<ActivityMyCertInfoBinding>()  {

    companion object {
        @JvmStatic
        fun start(context: Activity) {
            DigitalCertificateActivity.start(context, object : DigitalCertificateActivity.Callback {
                override fun onAgree() {
                    val intent = Intent(context, MyCertInfoActivity::class.java)
                    context.startActivity(intent)
                }

                // Denying does nothing, so MyCertInfoActivity is not started.
                override fun onDeny() {

                }
            })
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityMyCertInfoBinding get() {
        return ActivityMyCertInfoBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Refreshes the cache in the background; the views below show the last cached value
        UserRepository.getCertInfo().subscribe({
            SpHelper.saveData("certInfo", it.data)
        }, {
            SpHelper.saveData("certInfo","")
        })
        // With no cached CertInfo, onCreate returns early and the text views keep their layout
        // defaults.
        val certInfo = SpHelper.getData("certInfo", CertInfo::class.java) ?: return
        if (certInfo.valided=="VERIFIED"){
            binding.let {
                it.tvCertSn.text = "证书编号: ${certInfo.sn}"
                it.tvCertDate.text = "证书有效期:${certInfo.validityEndTime} - ${certInfo.validityStartTime}"
            }
        }
    }

    override fun getTopBar(): TopBar {
        return titleTopBar("我的数字证书")
    }
}
