/*
 * Shows how the stored project's check-ins split across green, yellow, red and unknown codes over
 * a date range, as percentage texts and a ring-shaped pie chart. The start and end TextViews also
 * hold the query range: onCreate fills them, the date picker result in onActivityResult overwrites
 * them, and loadGreenCodeDetailData reads them back on each load. A successful load writes
 * accessNum and rebuilds pieEntryList before calling showPieChart, which reads both, so those two
 * fields must be set first.
 */
package tech.dg.telravik.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.GreenCodeDetailItem;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.todo.SelectDateActivity;
import tech.dg.telravik.widget.DefaultValueFormate;
import tech.dg.telravik.widget.util.NewDateUtils;

public class GreenCodeDetailActivity extends BaseActivity {

    private PieChart mPieChart;
    /**
     * Rebuilt on every successful load in the order green, yellow, red, unknown, which must match
     * the color order in showPieChart because colors are applied by index.
     */
    List<PieEntry> pieEntryList = new ArrayList<>();
    private LinearLayout llTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /**
     * Total check-ins from the last load that reached it; it is the divisor for every percentage
     * and is shown as the chart's center text.
     */
    private int accessNum;
    private TextView tvGreen;
    private TextView tvYellow;
    private TextView tvRed;
    private TextView tvGreenYellow;
    private TextView tvYellowRed;
    private TextView tvOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_code_detail);
        mPieChart = findViewById(R.id.pie_chart);
        llTime = findViewById(R.id.llTime);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvGreen = findViewById(R.id.tvGreen);
        tvYellow = findViewById(R.id.tvYellow);
        tvRed = findViewById(R.id.tvRed);
        tvGreenYellow = findViewById(R.id.tvGreenYellow);
        tvYellowRed = findViewById(R.id.tvYellowRed);
        tvOther = findViewById(R.id.tvOther);

        NewDateUtils.getDateBefore(5);
        // Start and end both receive the same formatted date, so the first load asks for a range
        // whose two ends are equal.
        String beforTime = NewDateUtils.getInstance().getCurrentDateString("yyyy-MM-dd");
        tvStartTime.setText(beforTime);
        tvEndTime.setText( beforTime);

        loadGreenCodeDetailData();

        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 10002 is the request code that onActivityResult matches to take the picked
                // range.
                startActivityForResult(new Intent(GreenCodeDetailActivity.this, SelectDateActivity.class), 10002);
            }
        });

    }

    private void loadGreenCodeDetailData() {
        // The project id comes from the preference key that SelectProjectActivity.changeProject
        // writes.
        String project = SpHelper.getString("key_project_id");
        addDisposable(UserRepository.Companion.getGreenCodeDetail(project,tvStartTime.getText().toString().trim(),
                tvEndTime.getText().toString().trim())
                .subscribe(new Consumer<ApiResponseBean<GreenCodeDetailItem>>() {
                    @Override
                    public void accept(ApiResponseBean<GreenCodeDetailItem> greenCodeDetailItemApiResponseBean) throws Exception {
                        // A response with no data leaves the previous figures and chart unchanged.
                        if (greenCodeDetailItemApiResponseBean.getData() != null) {
                            pieEntryList.clear();
                            GreenCodeDetailItem detailItem = greenCodeDetailItemApiResponseBean.getData();
                            accessNum = detailItem.getAccessNum();
                            int greenCodeNum = detailItem.getGreenCodeNum();
                            int redCodeNum = detailItem.getRedCodeNum();
                            int yellowCodeNum = detailItem.getYellowCodeNum();
                            int unknownNum = detailItem.getUnknownNum();
                            // A zero accessNum throws here and falls back to the empty display
                            try {
                                // Percentages use integer division and are truncated, e.g. 7 green
                                // of 9 gives 700 / 9 = 77%.
                                tvGreen.setText(greenCodeNum* 100/accessNum +"%");
                                tvYellow.setText(yellowCodeNum* 100/accessNum +"%");
                                tvRed.setText(redCodeNum* 100/accessNum +"%");

                                // Combined shares divide the summed counts, so they can exceed the
                                // sum of the truncated single shares: green 1 and yellow 1 of 3
                                // give 200 / 3 = 66%, not 33 + 33.
                                tvGreenYellow.setText((greenCodeNum + yellowCodeNum)* 100/accessNum +"%");
                                tvYellowRed.setText((yellowCodeNum + redCodeNum)* 100/accessNum +"%");
                                // The remainder subtracts the three truncated shares from 100, so
                                // truncation losses land here: 1 green, 1 yellow and 1 red of 3
                                // give 100 - 33 - 33 - 33 = 1%.
                                tvOther.setText(1 * 100 -greenCodeNum* 100/accessNum - yellowCodeNum* 100/accessNum - redCodeNum* 100/accessNum  +"%");

                                // Slices take raw counts, not percentages; the chart works out
                                // each slice's share of the total itself.
                                pieEntryList.add(new PieEntry(greenCodeNum, ""));
                                pieEntryList.add(new PieEntry(yellowCodeNum, ""));
                                pieEntryList.add(new PieEntry(redCodeNum, ""));
                                pieEntryList.add(new PieEntry(unknownNum, ""));

                                showPieChart(mPieChart);
                            } catch (Exception e) {
                                // When the zero divisor is the cause, it fails before any entry is
                                // added, so after the earlier clear the list holds only these
                                // three zero entries.
                                tvGreen.setText("0%");
                                tvYellow.setText("0%");
                                tvRed.setText("0%");
                                tvGreenYellow.setText("0%");
                                tvYellowRed.setText("0%");
                                tvOther.setText("0%");
                                pieEntryList.add(new PieEntry(0, ""));
                                pieEntryList.add(new PieEntry(0, ""));
                                pieEntryList.add(new PieEntry(0, ""));
                                showPieChart(mPieChart);
                                Toast.makeText(GreenCodeDetailActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On a load error the earlier figures are cleared and a message is shown.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tvGreen.setText("");
                        tvYellow.setText("");
                        tvRed.setText("");
                        tvGreenYellow.setText("");
                        tvYellowRed.setText("");
                        tvOther.setText("");
                        mPieChart.clear();
                        Toast.makeText(GreenCodeDetailActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any return from request 10002 that carries an Intent
        // replaces both dates and reloads.
        if(requestCode == 10002 && data != null){
            String start = data.getStringExtra("startTime");
            String end = data.getStringExtra("endTime");
            tvStartTime.setText(start);
            tvEndTime.setText(end);
            loadGreenCodeDetailData();
        }
    }

    /**
     * Builds a fresh data set from pieEntryList and accessNum on each call and replaces the
     * chart's data with it.
     */
    private void showPieChart(PieChart pieChart){

        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "%");
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors pair with entries by index: green, yellow, red and unknown for the four entries
        // of a normal load.
        colors.add(Color.parseColor("#FF24BD7D"));

        colors.add(Color.parseColor("#FFFF9927"));
        colors.add(Color.parseColor("#FFDE593B"));
        colors.add(Color.parseColor("#FFF5E800"));
        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);

        pieChart.setTransparentCircleRadius(0f);
        pieChart.setRotationAngle(-15);

        pieChart.setDrawHoleEnabled(true);
        // A hole of 85% of the radius leaves a thin ring with room for the center text.
        pieChart.setHoleRadius(85f);


        pieDataSet.setValueLinePart1OffsetPercentage(120f);
        // getColor() returns the set's first color, so the value lines are drawn in the green
        // shade.
        pieDataSet.setValueLineColor(pieDataSet.getColor());
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setSliceSpace(1f);

        pieDataSet.setHighlightEnabled(true);

        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        l.setTextSize(11f);
        l.setTextColor(Color.parseColor("#FF999999"));
        l.setWordWrapEnabled(true);
        l.setMaxSizePercent(0.95f);
        l.setForm(Legend.LegendForm.LINE);
        // 间距
        l.setXEntrySpace(20f);
        l.setYEntrySpace(20f);
        l.setFormToTextSpace(8f);
        l.setWordWrapEnabled(true);

        pieChart.setExtraOffsets(26f, 5f, 26f, 5f);

        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        // Animates the slices in over 1400 ms each time data is set.
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        pieChart.setDrawEntryLabels(false);

        pieChart.setDrawCenterText(true);
        // Shows the accessNum stored by the latest load, including the fallback branch, which
        // reads it before its division fails.
        pieChart.setCenterText(accessNum +"\n总打卡人数");

        pieData.setDrawValues(true);
        pieData.setValueFormatter(new DefaultValueFormate(0,"人"));
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.DKGRAY);

        pieChart.setData(pieData);

        // postInvalidate schedules a redraw so the new data and center text appear.
        pieChart.postInvalidate();
    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("绿码占比详情");
    }


}
