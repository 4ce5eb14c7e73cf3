/*
 * Shows one attendance replenishment request. It reads the record id from the launching Intent's
 * extras, fetches the detail through UserRepository, and fills the header texts, a vertical list
 * of approval steps (ProcessAdapter) and a horizontal strip of attached images (ImageAdapter). The
 * fetched image URLs are kept in imgList, so the image click handler set up in onCreate can open
 * the tapped one in a zoomable preview. Tapping an approver's phone text goes through callPhone,
 * which asks for the CALL_PHONE runtime permission before dialing. SUCCESS and REFUSED each get
 * their own icon, label and color, and every other status is shown as in review.
 */
package tech.dg.telravik.ui.newattendance;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telravik.server.data.rx.account.ApprovalRecord;
import com.telravik.server.data.rx.account.ReplenishmentsDetailResult;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.braneria.base.BaseActivity;
import com.braneria.topnavbar.TopBar;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.newattendance.adapter.ImageAdapter;
import tech.dg.telravik.ui.newattendance.adapter.ProcessAdapter;
import tech.dg.telravik.ui.newattendance.bean.UserViewInfo;
import tech.dg.telravik.widget.util.NewDateUtils;

public class RecordDetailActivity extends BaseActivity {
    private TextView tvTitle;   
    private TextView tvTips;
    private TextView tvClassNO;
    private TextView tvTime;
    private TextView tvReason;

    private RecyclerView rvList;
    private RecyclerView rvImg;
 
    private ProcessAdapter processAdapter;
 
    private ImageView mImg;
    /**
     * Replaced as a whole by the fetched, filtered URL list. The image click listener reads it by
     * adapter position, so it must hold the same items in the same order as ImageAdapter's data.
     */
    private List<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
          // Gives the preview library its ImageLoader before any preview can be started from the
          // image click handler below.
          ZoomMediaLoader.getInstance().init(new ImageLoader());
        tvTitle = findViewById(R.id.tvTitle);
        tvTips = findViewById(R.id.tvTips);
        tvClassNO = findViewById(R.id.tvClassNO);
        tvTime = findViewById(R.id.tvTime);
        tvReason = findViewById(R.id.tvReason);

        rvImg = findViewById(R.id.rvImg);
        mImg= findViewById(R.id.mImg);


        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty and is filled only after the detail request succeeds.
        processAdapter = new ProcessAdapter(new ArrayList<>());
        rvList.setAdapter(processAdapter);

        rvImg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ImageAdapter adapter = new ImageAdapter(new ArrayList<>());
        rvImg.setAdapter(adapter);

        // Without extras no request is made, and the screen keeps its layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when the key is missing. The id is sent as its decimal string, so 42
            // becomes "42".
            int id = bundle.getInt("replenishmentRecordId");
            // The first consumer fills the views from a successful response. The second shows the
            // throwable's message as a short toast.
            addDisposable(UserRepository.Companion.replenishmentsDetail(id + "")
                    .subscribe(new Consumer<ApiResponseBean<ReplenishmentsDetailResult>>() {
                        @Override
                        public void accept(ApiResponseBean<ReplenishmentsDetailResult> resultApiResponseBean) throws Exception {
                            // A response with null data leaves every view as it was.
                            if (resultApiResponseBean.getData()==null){
                                return;
                            }
                            ReplenishmentsDetailResult result=resultApiResponseBean.getData();
                            String name=result.getUsername();
                            // An empty or null name drops only the name prefix from the title.
                            tvTitle.setText(!TextUtils.isEmpty(name)?(name+"提交的补卡记录"):"提交的补卡记录");
                            // Both timestamps go from the dashed pattern with seconds to a dotted
                            // pattern without seconds. An empty result shows as blank text.
                            String time=NewDateUtils.getInstance().string2Date2DateString(result.getCreateTime(),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd HH:mm");
                            tvClassNO.setText(TextUtils.isEmpty(time)?"":time);
                            String replenishmentTime=NewDateUtils.getInstance().string2Date2DateString(result.getReplenishmentTime(),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd HH:mm");
                            tvTime.setText(TextUtils.isEmpty(replenishmentTime)?"":replenishmentTime);
                            tvReason.setText(!TextUtils.isEmpty(result.getReplenishmentReason())?result.getReplenishmentReason():"");

                            String status=result.getReplenishmentStatus();
                            String replenishmentImages=result.getReplenishmentImages();
                            List<ApprovalRecord> approvalRecords=result.getApprovalRecords();
                            // The listener set below captures this response's approvalRecords, so
                            // a tap on row n dials the phone number of the nth record.
                            processAdapter.setList(approvalRecords);
                            processAdapter.notifyDataSetChanged();
                            processAdapter.addChildClickViewIds(R.id.tvPhone);
                            processAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId()==R.id.tvPhone){
                                        callPhone(RecordDetailActivity.this,approvalRecords.get(position).getApproverPhoneNumber());
                                    }
                                }
                            });
                            // Images arrive as one comma-separated string. The loop drops empty
                            // pieces, so "a,,b," yields [a, b], and a null string yields an empty
                            // list.
                            String[] imageUrls=replenishmentImages==null?new String[0]:replenishmentImages.split(",");
                            List<String>listItems = new ArrayList<>();
                            for (String s : imageUrls) {
                                if (!TextUtils.isEmpty(s)){
                                    listItems.add(s);
                                }

                            }
                            // Kept in step with the adapter so that click positions index the
                            // right URL.
                            imgList=listItems;
                            adapter.setList(listItems);
                            adapter.notifyDataSetChanged();
                            // PROCESSING and any unrecognized status share the in-review icon,
                            // label and color.
                            switch (status){
                                case "SUCCESS":
                                    mImg.setImageResource(R.mipmap.ic_tg);
                                    tvTips.setText("审批通过");
                                    tvTips.setTextColor(Color.parseColor("#24BD7D"));
                                    break;
                                case "REFUSED":
                                    mImg.setImageResource(R.mipmap.ic_jj);
                                    tvTips.setText("审批拒绝");
                                    tvTips.setTextColor(Color.parseColor("#E14949"));
                                    break;
                                case "PROCESSING":
                                default:
                                    mImg.setImageResource(R.mipmap.ic_sh);
                                    tvTips.setText("审核中");
                                    tvTips.setTextColor(Color.parseColor("#F15A1E"));
                                    break;
                            }


                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    })
            );
        }

        // Registered outside the callback, so taps work as soon as the images arrive. The
        // positions index imgList.
        adapter.addChildClickViewIds(R.id.ivImage);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.ivImage){
                    // Only the tapped image goes into the preview list, which is why the current
                    // index is 0.
                    ArrayList data = new ArrayList<>();
                        data.add(new UserViewInfo(imgList.get(position)));
                        GPreviewBuilder.from(RecordDetailActivity.this)
                                .to(ImageLookActivity.class)
                                .setData(data)
                                .setCurrentIndex(0)
                                .setSingleFling(true)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();
                }
            }
        });
    }

    @Override
    public TopBar getTopBar() {
        // Top bar with a back button and the detail title.
        return leftBackTopBar("详情");
    }
    
    /**
     * Does nothing for a null activity or an empty number. Otherwise it requests CALL_PHONE at
     * runtime. When granted, it dials directly with ACTION_CALL and a tel: URI. When denied, it
     * shows a short toast.
     */
    public static void callPhone(final Activity activity,final String phone) {
        if (activity==null||TextUtils.isEmpty(phone))return;
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(permissions -> {
                    activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                })
                .onDenied(permissions -> {
                         Toast.makeText(activity,"没有获取打电话权限，该功能无法使用",Toast.LENGTH_SHORT).show();
                })
                .start();
    }
 
}
