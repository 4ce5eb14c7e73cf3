/*
 * Inflates three generated view bindings through a LayoutInflater themed with R.style.AppTheme and
 * checks them against their layouts: a bound field carries the layout id it is named after,
 * findViewById on the root returns the same instance as the field, and the message view is a
 * QMUISpanTouchFixTextView.
 */
package tech.dg.telravik

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.dg.telravik.databinding.ActivityAboutBinding
import tech.dg.telravik.databinding.ActivityApplyResultBinding
import tech.dg.telravik.databinding.ItemAnnouncementBinding

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun layoutsHoldEveryBoundView() {
        val about = ActivityAboutBinding.inflate(inflater)
        assertEquals(R.id.tv_version, about.tvVersion.id)
        assertTrue(about.root.findViewById<android.view.View>(R.id.btnLaw) === about.btnLaw)

        // With a FrameLayout parent and attachToParent true, the item is bound after being
        // attached to a parent, not only inflated on its own.
        val item = ItemAnnouncementBinding.inflate(inflater, FrameLayout(inflater.context), true)
        assertEquals(R.id.tv_announce_title, item.tvAnnounceTitle.id)

        val result = ActivityApplyResultBinding.inflate(inflater)
        assertTrue(result.tvMsg is QMUISpanTouchFixTextView)
    }
}
