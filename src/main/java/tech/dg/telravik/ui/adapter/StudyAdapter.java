/*
 * Binds a study task row: a title, days left or overdue, and a completion percentage drawn both as
 * text and as a progress bar. The percentage comes from finished periods over total periods.
 */
package tech.dg.telravik.ui.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.account.TaskItem;

import java.util.List;

import tech.dg.telravik.R;

public class StudyAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder> {
    public StudyAdapter(List<TaskItem> data) {
        super(R.layout.item_study_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItem item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvTimeLeft = helper.getView(R.id.tvTimeLeft);
        TextView tvProgress = helper.getView(R.id.tvProgress);
        TextView tvStudy = helper.getView(R.id.tvStudy);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);

        String content = item.getContent();
        int timeLeft = item.getLastDayNum();
        // Zero counts as remaining ("剩余0天"). A value of -3 shows "逾期3天".
        if (timeLeft >= 0) {
            tvTimeLeft.setText("剩余" + timeLeft + "天");
        } else {
            tvTimeLeft.setText("逾期" + Math.abs(timeLeft) + "天");
        }

        float totalPeriod = (float) item.getTotal_period();
        float finishedPeriod = (float) item.getFinishedPeriod();

        float scale = 0;
        // A total of 0 shows 0% and skips the division. Otherwise the percentage is truncated: 3
        // of 8 periods gives 37.5, which shows as 37%.
        if (scale == totalPeriod) {
            progressBar.setProgress(0);
            tvProgress.setText("0%");
        } else {
            int pressNum = (int) ((finishedPeriod / totalPeriod) * 100) ;
            progressBar.setProgress(pressNum);
            tvProgress.setText(pressNum + "%");
        }

        tvTitle.setText(content);
    }
}
