/*
 * Shows a list in a bottom popup and reports the index the user picks through
 * OnClickListener.onSure. The caller sets the list, the confirm mode and the listener before the
 * popup content is built, and initPopupContent then wires the RecyclerView to DataAdapter. With
 * confirm mode on, tapping rows only moves the highlight and records clickPosition, and the
 * confirm button reports it. With confirm mode off, a row tap reports at once and closes the
 * popup. DataAdapter picks each row's label from the runtime type of the item.
 */
package tech.dg.telravik.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.account.Enterprise;
import com.telravik.server.data.rx.video.CropItem;
import com.telravik.server.data.rx.video.RoleItem;
import com.telravik.server.data.rx.video.TeamListItem;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.todo.DialogBean;

public class CommonBottomListDialog<T> extends BottomPopupView {
    /**
     * When true, a tap only selects and the confirm and cancel buttons are shown. It is read only
     * in initPopupContent, so it has to be set before the popup content is built.
     */
    private boolean isShowConfirm;
    List<T> list ;
    OnClickListener onClickListener;
    /**
     * Index of the last tapped row. It stays 0 until a tap, so confirming without tapping reports
     * position 0.
     */
    int clickPosition;

    public CommonBottomListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        // The adapter is built on the list given to setListData, so that list must be set before
        // the popup content is built.
        DataAdapter dataAdapter = new DataAdapter(getListData());
        if(isShowConfirm){
            tv_confirm.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
            dataAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                    clickPosition = i;
                    // The highlight is stored in the adapter and every row is redrawn, so the old
                    // row goes back to the normal colour and row i takes the main colour.
                    dataAdapter.setThisPosition(i);
                    dataAdapter.notifyDataSetChanged();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the last tapped index: tapping row 2, then row 4, then confirm gives
                    // onSure(4).
                    onClickListener.onSure(clickPosition);
                    dismiss();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            tv_confirm.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            dataAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                    clickPosition = i;
                    dataAdapter.setThisPosition(i);
                    dataAdapter.notifyDataSetChanged();
                    // In this mode there is no confirm step: the tapped index is reported at once
                    // and the popup closes.
                    onClickListener.onSure(clickPosition);
                    dismiss();
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dataAdapter);
    }

    public CommonBottomListDialog<T> isShowConfirm(boolean isShowConfirm){
        this.isShowConfirm = isShowConfirm;
        return  this;
    }

    public CommonBottomListDialog<T> setListData(List<T> list){
        this.list = list;
        return  this;
    }

    public List<T> getListData(){
        return  list;
    }

    public CommonBottomListDialog<T> setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_list;
    }

    /**
     * Holds one highlighted position, and each row colours its text by comparing its layout
     * position with it.
     */
    public static class DataAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        /**
         * Defaults to 0, so the first row is highlighted before any tap.
         */
        private int thisPosition;
        public DataAdapter(List<T> list) {
            super(R.layout.dialog_list_item_layout,list);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, T item) {
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            if(baseViewHolder.getLayoutPosition() == getthisPosition()){
                tv_name.setTextColor(getContext().getResources().getColor(R.color.main_color));
            }else{
                tv_name.setTextColor(getContext().getResources().getColor(R.color.black_f333));
            }
            // The label is chosen by type: Enterprise and CropItem show the corp name, RoleItem
            // the role name, TeamListItem the team name, DialogBean getStr(), and a String is
            // shown as is. Items of any other type get no text from this method.
            if(item instanceof Enterprise){
                tv_name.setText(((Enterprise) item).getCorpName());
            }
            if(item instanceof CropItem){
                tv_name.setText(((CropItem) item).getCorpName());
            }
            if(item instanceof RoleItem){
                tv_name.setText(((RoleItem) item).getRoleName());
            }
            if(item instanceof TeamListItem){
                tv_name.setText(((TeamListItem) item).getTeamName());
            }
            if(item instanceof DialogBean){
                tv_name.setText(((DialogBean) item).getStr());
            }
            if(item instanceof String){
                tv_name.setText((String)item);
            }
            if(item instanceof TeamListItem){
                tv_name.setText(((TeamListItem) item).getTeamName());
            }
        }

        public int getthisPosition() {
            return thisPosition;
        }

        public void setThisPosition(int thisPosition) {
            this.thisPosition = thisPosition;
        }
    }

    /**
     * Receives the chosen index, counted in the list passed to setListData.
     */
    public interface OnClickListener {
        void onSure(int position);
    }
}
