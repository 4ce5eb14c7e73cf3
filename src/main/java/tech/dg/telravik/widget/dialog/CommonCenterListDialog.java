/*
 * Shows a centred popup with a title and a list of date-time strings, each reformatted for
 * display. The caller sets the list with setListData before the popup content is built.
 * initPopupContent then hands the list to DataAdapter and wires rlClose to dismiss. The popup
 * reports no result through a callback.
 */
package tech.dg.telravik.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.util.NewDateUtils;

public class CommonCenterListDialog<T> extends CenterPopupView {
    private TextView tvTitle;
    private RecyclerView rvList;
    List<T> list;
    private RelativeLayout rlClose;

    public CommonCenterListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        rlClose = findViewById(R.id.rlClose);
        tvTitle = findViewById(R.id.tvTitle);
        rvList = findViewById(R.id.rvList);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on an empty list and then takes the dialog's list through setList.
        DataAdapter dataAdapter = new DataAdapter(new ArrayList<>());
        dataAdapter.setList(getListData());
        rvList.setAdapter(dataAdapter);
        // OnClickListener here is View's, because this class declares none of its own.
        rlClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public List<T> getListData() {
        return list;
    }

    public CommonCenterListDialog<T> setListData(List<T> list) {
        this.list = list;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_center_list;
    }

    public static class DataAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

        public DataAdapter(List<T> list) {
            super(R.layout.item_center_list, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, T item) {
            // Only String items are bound. Each is parsed with the pattern yyyy-MM-dd HH:mm:ss and
            // shown in the second pattern, and items of other types get no text from convert.
            if (item instanceof String) {
                baseViewHolder.setText(R.id.tv, NewDateUtils.getInstance().string2Date2DateString((String) item, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm:ss"));
            }
        }
    }

}
