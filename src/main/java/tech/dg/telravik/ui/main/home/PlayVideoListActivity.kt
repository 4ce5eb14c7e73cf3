/*
 * Hosts HomePlayVideoListFragment in fl_fragment_container, adding it only on a fresh start so a
 * recreated activity keeps the fragment the manager restores.
 */
package tech.dg.telravik.ui.main.home

import android.os.Bundle
import com.braneria.base.BaseActivity
import tech.dg.telravik.R

class PlayVideoListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video_list)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_fragment_container, HomePlayVideoListFragment())
                .commitNow()
        }
    }

}
