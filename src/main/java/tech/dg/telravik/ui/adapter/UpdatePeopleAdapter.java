/*
 * Lists teams with an editable number field per row and writes each edit back into the shared
 * list. It then calls the hosting UpdatePeopleActivity's saveEditData with the row position and
 * the whole list. Each bound EditText holds two tags, its row position and its current watcher, so
 * the watcher can be swapped when the view is recycled.
 */
package tech.dg.telravik.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.AttendanceTeamItem;

import java.util.ArrayList;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.todo.UpdatePeopleActivity;

public class UpdatePeopleAdapter extends BaseQuickAdapter<AttendanceTeamItem, BaseViewHolder> {
    public UpdatePeopleAdapter(ArrayList<AttendanceTeamItem> data) {
        super(R.layout.item_update_people, data);
        // This keeps the same list passed to the base adapter, so edits land in the items the
        // adapter displays.
        this.data = data;
    }

    ArrayList<AttendanceTeamItem> data;

    @Override
    protected void convert(BaseViewHolder helper, AttendanceTeamItem item) {

        EditText edNum = helper.getView(R.id.edNum);
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText( item.getTeamName());
        // The old watcher must be removed before setText. Otherwise setText would fire the watcher
        // of the row this view last showed and write this number into that row.
        Object oldWatcher = edNum.getTag(R.id.edNum);
        if (oldWatcher instanceof TextWatcher) {
            edNum.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if(item.getReportedAccessNum() !=null){
            edNum.setText(item.getReportedAccessNum()+"");
            // The shown number is the row's number until the user changes it.
            item.setPeopleNum(item.getReportedAccessNum());
        }
        // The plain tag holds the position and the keyed tag holds the watcher; the two slots do
        // not overwrite each other.
        edNum.setTag(helper.getAdapterPosition());
        TextSwitcher watcher = new TextSwitcher(edNum);
        edNum.setTag(R.id.edNum, watcher);
        edNum.addTextChangedListener(watcher);
    }

    class TextSwitcher implements TextWatcher {

        private EditText mHolder;

        public TextSwitcher(EditText holder) {
            mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The position is read when the text changes, so the watcher always writes to the row
            // its view is currently bound to.
            int position = (int) mHolder.getTag();
            try {

                // Empty text counts as 0 and "12" sets 12. Non-numeric or overflowing text throws
                // and is swallowed below, and so does a host that is not UpdatePeopleActivity. In
                // those cases the activity is not notified.
                data.get(position).setPeopleNum(TextUtils.isEmpty(s.toString()) ? 0 : Integer.parseInt(s.toString()));

                ((UpdatePeopleActivity) getContext()).saveEditData(position, data);
            } catch (Exception e) {

            }
        }
    }
}
