/*
 * Binds each FileTypeView to a row that shows its name and an upload status. Both the status label
 * and its background follow uploaded(), using the filled button shape when uploaded and the gray
 * one otherwise.
 */
package tech.dg.telravik.ui.adapter

import android.widget.TextView
import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder
import tech.dg.telravik.R
import tech.dg.telravik.model.FileTypeView

class FileTypeAdapter : AbsListAdapter<FileTypeView>() {
    override fun getLayoutRes(): Int = R.layout.item_file_type

    override fun onBindView(holder: LazyRecyclerViewHolder, t: FileTypeView, position: Int) {
        val tvTypeName = holder.findViewById<TextView>(R.id.tv_type_name)
        val tvUploadStatus = holder.findViewById<TextView>(R.id.tv_upload_status)

        // uploaded() is read once for the text and once again for the background.
        tvUploadStatus.text = if (t.uploaded()) "已上传" else "未上传"
        tvUploadStatus.setBackgroundResource(if (t.uploaded()) R.drawable.shape_bg_small_btn else R.drawable.shape_bg_small_gray_btn)
        tvTypeName.text = t.name()
    }

}
