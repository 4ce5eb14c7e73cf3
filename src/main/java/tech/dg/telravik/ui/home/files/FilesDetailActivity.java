/*
 * Shows the documents in one archive, chosen by the "archiveId" extra, for one file type given by
 * the "FilesDetailActivity.type" extra: 0 means pre-service training and any other value means
 * safety disclosure. onCreate sets the heading and builds the query from that type and the stored
 * project id, then requests the list once. Tapping a document opens DownloadFilesActivity with its
 * url and name under the "url" and "name" keys that activity reads.
 */
package tech.dg.telravik.ui.home.files;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.FilesDetail;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.adapter.FilesAdapter;
import tech.dg.telravik.widget.util.FileUtils;

public class FilesDetailActivity extends BaseActivity {

    private RecyclerView rvFiles;
    private Integer type = 0 ;//0 岗前培训 1 交底培训
    private TextView tvName ;
    private ImageView mImg;
    private LinearLayout llContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing, so pre-service training is shown.
        type = getIntent().getIntExtra("FilesDetailActivity.type",0);
        setContentView(R.layout.activity_files_detail);
        tvName = findViewById(R.id.tvName);
        // Any type other than 0, not only 1, shows the disclosure heading and requests disclosure
        // files.
        if (type==0){
            tvName.setText("岗前培训");
        }else {
            tvName.setText("交底培训");
        }
        mImg = findViewById(R.id.mImg);
        llContainer = findViewById(R.id.llContainer);
        rvFiles = findViewById(R.id.rvFiles);
        rvFiles.setLayoutManager(new LinearLayoutManager(this));
        // Both calls pass 7L with a directory: the DownFile folder that DownloadFilesActivity
        // writes to, and a fixed pdf folder. Their results are not used here.
        FileUtils.getAllDataFileName(Environment.getExternalStorageDirectory()+ "/DownFile", 7L);

        FileUtils.getAllDataFileName("/storage/emulated/0/qa-telravik/pdf", 7L);

        Bundle bundle = getIntent().getExtras();
        // Without extras the heading is set, but nothing is requested and the list stays empty.
        if (bundle!=null){
            // Bundle.getInt returns 0 when archiveId is missing.
            int archiveId = bundle.getInt("archiveId");
            String title = bundle.getString("title");
            // Replaces the empty title from getTopBar, so a title of "Team A" shows as "Team
            // A的档案库".
            topBarAction.getTopBarUpdater().title(title + "的档案库").update();
            // The initial capacity of 2 fits the two keys put below.
            HashMap<String, Object> map = new HashMap<>(2);
            String projectId = SpHelper.getString("key.fix.project.id");
            if (type==0){
                map.put("fileType","PRESERVICE_TRAINING");
            }else {
                map.put("fileType","SAFETY_TECHNOLOGY_DISCLOSURE");
            }

            map.put("projectId",projectId);
            addDisposable(UserRepository.Companion.getFilesDetailNew(archiveId,map)
                    .subscribe(new Consumer<ApiResponseBean<List<FilesDetail>>>() {
                        @Override
                        public void accept(ApiResponseBean<List<FilesDetail>> bean) throws Exception {
                            // A null list and an empty list both hide the container and show a
                            // toast; an empty list still gets an empty adapter below.
                            if (bean.getData() != null) {
                                if (!bean.getData().isEmpty()) {
                                    llContainer.setVisibility(View.VISIBLE);
                                } else{
                                    ToastUtils.showShort("暂无数据");
                                    llContainer.setVisibility(View.GONE);
                                }
                                List<FilesDetail> detailListData = bean.getData();
                                FilesAdapter adapter = new FilesAdapter(detailListData);
                                // The listener reads this reply's list, so a tapped position maps
                                // to the document shown in that row.
                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick( BaseQuickAdapter<?, ?> adapter,  View view, int position) {
                                        Intent intent = new Intent(FilesDetailActivity.this, DownloadFilesActivity.class);
                                        intent.putExtra("url", detailListData.get(position).getDocumentUrl());
                                        intent.putExtra("name",detailListData.get(position).getDocumentName());
                                        startActivity(intent);
                                    }
                                });

                                rvFiles.setAdapter(adapter);
                            } else {
                                ToastUtils.showShort("暂无数据");
                                llContainer.setVisibility(View.GONE);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        }
    }

    /**
     * The title is left empty here; onCreate fills it once the extras are read.
     */
    @Override
    public TopBar getTopBar() {
        TopBarItem leftTopBarItem = new TopBarItem.Builder()
                .icon(R.mipmap.login_icon_back)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build(this, 1);

        return new TopBar.Builder()
                .left(leftTopBarItem).title("")
                .build(this);
    }


}
