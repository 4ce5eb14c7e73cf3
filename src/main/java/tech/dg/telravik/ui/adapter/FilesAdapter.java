/*
 * Binds document entries to rows with a type icon, name, size and creation time, replacing empty
 * values with fixed defaults.
 */
package tech.dg.telravik.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.FilesDetail;

import java.util.List;

import tech.dg.telravik.R;

/**
 * 文件列表
 */
public class FilesAdapter extends BaseQuickAdapter<FilesDetail, BaseViewHolder> {

    public FilesAdapter(List<FilesDetail> list) {
        super(R.layout.item_files, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilesDetail files) {
        ImageView mImg = holder.getView(R.id.mImg);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvSize = holder.getView(R.id.tvSize);
        TextView tvTime = holder.getView(R.id.tvTime);

        //修改显示类型图标
        if (!TextUtils.isEmpty(files.getDocumentName())) {
            // The icon is chosen by a case-sensitive substring test on the name. "plan.pdf" gets
            // the PDF icon, "a.xlsx" matches "xls" and gets the spreadsheet icon, and anything
            // else, including an empty or null name, gets the word icon.
            if (files.getDocumentName().contains("pdf")) {
                mImg.setImageResource(R.drawable.ic_detail_file_pdf);
            } else if (files.getDocumentName().contains("xls")) {
                mImg.setImageResource(R.drawable.ic_detail_file_excel);
            } else {
                mImg.setImageResource(R.drawable.ic_detail_file_word);
            }
        } else {
            mImg.setImageResource(R.drawable.ic_detail_file_word);
        }


        tvName.setText(TextUtils.isEmpty(files.getDocumentName()) ? "" : files.getDocumentName());
        // The size is taken as already in KB: "120" shows as "120KB", and an empty or null size
        // shows "0KB".
        tvSize.setText(TextUtils.isEmpty(files.getDocumentSize()) ? "0KB" : (files.getDocumentSize()+"KB"));
        tvTime.setText(TextUtils.isEmpty(files.getCreateTime())?"":files.getCreateTime());

    }

}
