package tech.dg.telravik.ui.main.home

import androidx.fragment.app.Fragment
import com.telravik.server.data.rx.video.Category

/**
 * One page of the video pager: the fragment showing a category.
 */
class HomeItem(val fragment: Fragment, val category: Category)
