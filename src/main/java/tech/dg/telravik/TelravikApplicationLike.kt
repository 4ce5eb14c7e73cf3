/*
 * Tinker application delegate: on create it starts the app through AppStarter. Then, if the
 * tinker_enable resource is true and no patch is installed yet, it sets up TinkerPatch to load
 * patch libraries and fetch a patch update.
 */
package tech.dg.telravik

import android.app.Application
import android.content.Intent

import com.tencent.tinker.entry.DefaultApplicationLike
import com.tencent.tinker.lib.tinker.Tinker
import com.tinkerpatch.sdk.TinkerPatch

class TelravikApplicationLike(
    application: Application?,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent?
) : DefaultApplicationLike(
    application,
    tinkerFlags,
    tinkerLoadVerifyFlag,
    applicationStartElapsedTime,
    applicationStartMillisTime,
    tinkerResultIntent
) {
    /**
     * Assigned in onCreate; any access before that throws.
     */
    private lateinit var appStarter:AppStarter
    override fun onCreate() {
        super.onCreate()
        appStarter = AppStarter(application)
        appStarter.onCreate()

        if(isTinkerEnable()) {
            if (!Tinker.isTinkerInstalled()) {
                TinkerPatch.init(this)
                    .reflectPatchLibrary()
                    .fetchPatchUpdate(true)
            }
        }
    }

    /**
     * Reads the boolean resource on every call instead of caching it.
     */
    private fun isTinkerEnable():Boolean{
        return application.resources.getBoolean(R.bool.tinker_enable)
    }
}
