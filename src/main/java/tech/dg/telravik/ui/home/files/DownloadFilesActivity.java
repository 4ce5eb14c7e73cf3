/*
 * Downloads one document, named by the "url" extra, into a DownFile folder on external storage
 * while a CompletedView shows the progress, then hands the remote url to PDFActivity. onCreate
 * reads the extras, picks an icon and calls initProgress, which runs DownFile on a new thread. The
 * thread reports progress by posting numbered messages to the handler: 0 once the length is known,
 * 1 after each chunk, 2 on success and 3 on failure. FileLength, DownedFileLength and
 * mTotalProgress are the state shared between that thread and the handler.
 */
package tech.dg.telravik.ui.home.files;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.braneria.base.BaseActivity;
import com.braneria.pdfbrowser.PDFActivity;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.CompletedView;

public class DownloadFilesActivity extends BaseActivity {
    private ImageView mImg;
    private CompletedView mTasksView;
    private int mTotalProgress;
    /**
     * Bytes written so far; the download thread adds to it and the handler reads it to work out
     * the percentage.
     */
    private int DownedFileLength = 0;
    private InputStream inputStream;
    private OutputStream outputStream;
    private URLConnection connection;
    /**
     * Content length of the response, which URLConnection reports as -1 when the server sends
     * none; it is set before message 0 is posted.
     */
    private int FileLength;
    /**
     * The handler is created with no Looper argument while the activity is built on the main
     * thread, so it binds to the main looper and each case below may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 0:
                        // Message 0 is queued before any message 1, so the total is known by the
                        // time progress is drawn.
                        mTotalProgress = FileLength;
                        break;
                    case 1:
                        // Progress is drawn only while the view is Starting; a tap that sets End
                        // stops the drawing but not the download thread.
                        if (mTasksView.getStatus() == CompletedView.Status.Starting) {
                            if (DownedFileLength >= mTotalProgress) {
                                // Drops any queued progress messages once the whole file has been
                                // counted.
                                handler.removeMessages(msg.what);
                                mTasksView.setStatus(CompletedView.Status.End);
                                mTasksView.setProgress(mTotalProgress);
                            } else {
                                // Percentage of bytes: with FileLength 8192, one 4096-byte chunk
                                // gives 4096*100/8192 = 50.
                                mTasksView.setProgress(DownedFileLength * 100 / FileLength);
                            }
                        }
                        break;
                    case 2: {
                        // The remote url is opened, not the saved copy: a url ending in "pdf" goes
                        // to PDFActivity.start, any other to startByQbsdk, and the activity then
                        // closes.
                        if (!TextUtils.isEmpty(url)) {
                            if (url.endsWith("pdf")) {
                                PDFActivity.Companion.start(DownloadFilesActivity.this, url);
                            } else {
                                PDFActivity.Companion.startByQbsdk(DownloadFilesActivity.this, url);
                            }
                            finish();
                        }
                        break;
                    }
                // Reached by message 3, which is sent when the read timeout equals 5, the
                // content length is -1 or the download fails.
                default:
                    llError.setVisibility(View.VISIBLE);
                    mTasksView.setVisibility(View.GONE);
                    break;
            }
        }
    }
    };

    private LinearLayout llError;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private String url;
    private TextView tvName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_files);
        mTasksView =findViewById(R.id.tasks_view);
        tvName = findViewById(R.id.tvName);
        mImg = findViewById(R.id.mImg);
        llError = findViewById(R.id.llError);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            url = bundle.getString("url");
            String name = bundle.getString("name");
            tvName.setText(name);
            // The icon follows the extension found anywhere in the name: ".pdf" first, then ".xls"
            // (which ".xlsx" also matches), and every other name gets the Word icon.
            if (name.contains(".pdf")){
                mImg.setImageResource(R.drawable.ic_order_pdf_1);
            } else if (name.contains(".xls")){
                mImg.setImageResource(R.drawable.ic_file_excel_120);
            } else {
                mImg.setImageResource(R.drawable.ic_file_word_120);
            }
            // The download starts only when extras were passed; without them the screen stays
            // idle.
            initProgress(url);
        }

        // Toggles between End and Starting, which pauses and resumes only the on-screen progress,
        // since the handler redraws only in Starting.
        mTasksView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTasksView.getStatus() == CompletedView.Status.End) {
                    mTasksView.setStatus(CompletedView.Status.Starting);
                }else {
                    mTasksView.setStatus(CompletedView.Status.End);
                }
            }
        });
    }

    /**
     * 开始下载并更新进度
     */
    private void initProgress(String url) {
        // The counter is reset so reDownload starts from zero. The download runs off the main
        // thread, and an exception it throws shows the error layout.
        DownedFileLength = 0;
        mTasksView.setStatus(CompletedView.Status.Starting);
        new Thread() {
            @Override
            public void run() {
                try {
                    DownFile(url);
                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        }.start();
    }


    @Override
    public TopBar getTopBar() {
        TopBarItem leftTopBarItem = new TopBarItem.Builder()
                .icon(R.mipmap.login_icon_back)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back sets the view to End and removes every message queued so far, so
                        // none of them redraws the view or opens the viewer after the screen
                        // closes.
                        mTasksView.setStatus(CompletedView.Status.End);
                        handler.removeCallbacksAndMessages(null);
                        finish();
                    }
                })
                .build(this, 1);

        return new TopBar.Builder()
                .left(leftTopBarItem).title("")
                .build(this);
    }




    private void DownFile(String strurl){
        URL url = null;

        try {
            url = new URL(strurl);
            connection= url.openConnection();
            // getReadTimeout returns the connection's configured timeout, 0 when none was set; a
            // value of 5 posts message 3, and the method still goes on to open the stream.
            int readTimeout = connection.getReadTimeout();

            if (readTimeout==5){
                handler.sendEmptyMessage(3);
                Log.i("---------->","当前网络有问题");
            }

            inputStream = connection.getInputStream();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // URLConnection throws FileNotFoundException for a missing resource such as an HTTP
            // 404; the view is then held at End and disabled so a tap cannot resume drawing.
            if (e instanceof FileNotFoundException) {
                //代表要下载的文件已经没有了
                // DownFile runs on the download thread, so the views change on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTasksView.setStatus(CompletedView.Status.End);
                        mTasksView.setEnabled(false);
                    }
                });
                ToastUtils.showShort("文件不存在");
            }
            e.printStackTrace();
        }

        // Files go under DownFile at the root of external storage; mkdir creates only that single
        // level.
        String sdcardpath= Environment.getExternalStorageDirectory()+"/DownFile";
        File file = new File(sdcardpath);
        if (!file.exists()){//判断文件夹是否存在
            file.mkdir();//mkdir自建一级文件夹
        }
        //实现字符串截取
        String filename = strurl.substring(strurl.lastIndexOf("/") + 1);
        // The file name is the text after the last slash, so "a/b/report.pdf" gives "report.pdf";
        // a url with no slash is used whole, since lastIndexOf returns -1.
        String destpath = Environment.getExternalStorageDirectory()+"/DownFile/"+filename;
        File destFile = new File(destpath);
        // An existing file of the same name is reused, and the FileOutputStream below truncates
        // it.
        if (!destFile.exists()){//判断文件是否存在
            try {
                destFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {

            outputStream = new FileOutputStream(destFile);
            byte[]buf = new byte[1024*4];
            FileLength = connection.getContentLength();//文件大小（单位Byte）

            handler.sendEmptyMessage(0);//发送消息表示已经打开输入流

            //开始写出到SD卡
            while (DownedFileLength<FileLength) {
                // Reads up to 4 KB per pass until the counted bytes reach FileLength or read
                // returns -1; with FileLength -1 the loop body never runs, since 0 < -1 is false.
                int len = inputStream.read(buf);
                if (len == -1) {
                    break;
                }
                outputStream.write(buf, 0, len);
                DownedFileLength += len;
                // One progress message per chunk, so an 8192-byte file posts two.
                handler.sendEmptyMessage(1);
            }
            // An unknown length (-1) is reported as failure even though the stream was opened;
            // otherwise message 2 opens the viewer.
            if (FileLength == -1){
                handler.sendEmptyMessage(3);
            }else {
                handler.sendEmptyMessage(2);
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }

    }

    /**
     * Restarts the download from zero with the stored url and puts the progress view back in place
     * of the error layout; the View argument is not used.
     */
    public void reDownload(View view){
        initProgress(url);
        llError.setVisibility(View.GONE);
        mTasksView.setVisibility(View.VISIBLE);

    }

}
