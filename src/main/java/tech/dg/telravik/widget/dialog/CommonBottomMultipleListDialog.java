/*
 * Lets the user tick several teams in a bottom popup and returns their ids and names as
 * comma-joined strings. Each time the content is built, every item's checked flag is cleared and
 * checkedBeanList is emptied, so the selection starts blank. DataAdapter toggles an item's flag on
 * a row tap and passes the change to the dialog through CheckItemListener, which keeps
 * checkedBeanList in the order the items were ticked. Confirm joins the entries that are still
 * checked and passes them to OnClickListener.onSure. Cancel only clears the selection and closes.
 */
package tech.dg.telravik.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.TeamListItem;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import tech.dg.telravik.R;

public class CommonBottomMultipleListDialog extends BottomPopupView {

    List<TeamListItem> list ;
    OnClickListener onClickListener;
    /**
     * Reused across confirms and emptied with setLength(0) before each join.
     */
    StringBuilder idsBuilder = new StringBuilder();
    StringBuilder namesBuilder = new StringBuilder();
    /**
     * Selected teams in the order they were ticked. An item is added only if contains reports it
     * absent, so no item is added twice.
     */
    private List<TeamListItem> checkedBeanList = new ArrayList<>();


    public CommonBottomMultipleListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        checkedBeanList.clear();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        // Requires a non-null list from setListData before showing. The flags live on the
        // TeamListItem objects themselves, so this clears any ticks left from an earlier showing.
        for (int i = 0; i <getListData().size() ; i++) {
            getListData().get(i).setChecked(false);
        }
        DataAdapter dataAdapter = new DataAdapter(getListData(), new DataAdapter.CheckItemListener() {
            @Override
            public void itemChecked(TeamListItem teamListItem, boolean isChecked) {
                if (isChecked) {
                    if (!checkedBeanList.contains(teamListItem))
                        checkedBeanList.add(teamListItem);
                } else {
                    if (checkedBeanList.contains(teamListItem))
                        checkedBeanList.remove(teamListItem);
                }
            }

        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops the selection and reports nothing.
                checkedBeanList.clear();
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idsBuilder.setLength(0);
                namesBuilder.setLength(0);
                // Only entries whose flag is still true are joined, each followed by a comma.
                for (int i = 0; i < checkedBeanList.size(); i++) {
                    if (checkedBeanList.get(i).isChecked()) {
                        idsBuilder.append(checkedBeanList.get(i).getTeamId()).append(",");
                        namesBuilder.append(checkedBeanList.get(i).getTeamName()).append(",");
                    }
                }
                if (null != dataAdapter) {
                    dataAdapter.notifyDataSetChanged();
                }

                String ids = idsBuilder.toString();
                String names = namesBuilder.toString();
                // The trailing comma is removed. Ticking teams with ids 3 and 7 builds "3,7,"
                // which becomes "3,7". With nothing ticked, both strings stay empty.
                boolean idsEnd = ids.endsWith(",");
                boolean namesEnd = names.endsWith(",");
                if (idsEnd) {
                    ids = ids.substring(0, ids.length() - 1);
                }
                if (namesEnd) {
                    names = names.substring(0, names.length() - 1);
                }
                // Ids and names are joined in the same order, so the nth id belongs to the nth
                // name.
                onClickListener.onSure(ids, names);
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dataAdapter);
    }

    public CommonBottomMultipleListDialog setListData(List<TeamListItem> list){
        this.list = list;
        return  this;
    }

    public List<TeamListItem> getListData(){
        return  list;
    }

    public CommonBottomMultipleListDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_multiple_list;
    }

    /**
     * Rows are bound to TeamListItem.isChecked. The item's flag, not the CheckBox, holds the
     * selection state.
     */
    public static class DataAdapter extends BaseQuickAdapter<TeamListItem, BaseViewHolder> {

        private CheckItemListener mCheckListener;

        public DataAdapter(List<TeamListItem> list,CheckItemListener mCheckListener) {
            super(R.layout.dialog_multiplt_list_item_layout, list);
            this.mCheckListener = mCheckListener;
        }

        List<CheckBox> list = new ArrayList<>();

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, TeamListItem team) {
            CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
            TextView tvName = baseViewHolder.getView(R.id.tvName);
            RelativeLayout rlContainer = baseViewHolder.getView(R.id.rlContainer);
            tvName.setText(team.getTeamName());
            checkBox.setChecked(team.isChecked());
            // The box ignores direct taps, so every toggle goes through rlContainer's listener,
            // which keeps the item flag and the box in step.
            checkBox.setClickable(false);
            list.add(checkBox);
            rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the item's flag, mirrors it to the box and reports it to the dialog.
                    // It then redraws all rows so the text colour follows the new state.
                    team.setChecked(!team.isChecked());
                    checkBox.setChecked(team.isChecked());
                    if (null != mCheckListener) {
                        mCheckListener.itemChecked(team,checkBox.isChecked());
                    }
                    notifyDataSetChanged();
                }
            });
            // The colour follows the box, which was just set from team.isChecked().
            if (checkBox.isChecked()) {
                tvName.setTextColor(getContext().getResources().getColor(R.color.main_color));
            }else{
                tvName.setTextColor(getContext().getResources().getColor(R.color.black_f333));
            }
        }

        /**
         * Receives each toggle with its new state, so the dialog can add the item to its selection
         * or remove it.
         */
        public interface CheckItemListener{
            void itemChecked(TeamListItem teamListItem, boolean isChecked);
        }
    }

    public interface OnClickListener {
        void onSure(String ids,String names);
    }
}
