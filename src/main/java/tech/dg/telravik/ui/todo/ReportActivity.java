/*
 * Shows the outcome of a report export: the path in the "xls" extra is checked on disk, and the
 * status label is set to a success or a failure text, with a toast of the same text. That label
 * text is shared state: shareReport sends the file only while the label holds the success text,
 * and the nested download task overwrites the label when it finishes. lookReport hands the file to
 * an external viewer, picking a MIME type from the path and a FileProvider URI on newer devices.
 * The download task instead treats the same xls value as a URL and saves it to a fixed file in the
 * Download folder.
 */
package tech.dg.telravik.ui.todo;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telravik.server.data.rx.account.AccountRepository;
import com.braneria.base.BaseActivity;
import com.braneria.topnavbar.TopBar;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.util.ShareUtils;

public class ReportActivity extends BaseActivity {
    /**
     * Status label. Besides showing the result, its trimmed text is compared against the success
     * text by shareReport, so changing either text breaks sharing.
     */
    private TextView tv;
    /**
     * Report location from the launching intent; stays null when there are no extras. It is read
     * as a file path here and in the click handlers, but as a URL by DownloadFileFromURL.
     */
    private String xls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        TextView tvTimeRange = findViewById(R.id.tvTimeRange);
        TextView tvPeopleRange = findViewById(R.id.tvPeopleRange);
        TextView tvExportTime = findViewById(R.id.tvExportTime);
        TextView tvOperate = findViewById(R.id.tvOperate);
        tv = findViewById(R.id.tv);
        Bundle extras = getIntent().getExtras();
        // Without extras every label keeps its layout text and xls stays null, so shareReport
        // reports a missing file and lookReport does nothing.
        if (extras!=null){
            String startTime = extras.getString("startTime");
            String endTime = extras.getString("endTime");
            String people = extras.getString("people");
            String createTime = extras.getString("createTime");
            this.xls = extras.getString("xls");
            tvTimeRange.setText(startTime + "-" + endTime);
            tvPeopleRange.setText(people);
            tvExportTime.setText(createTime);
            // The operator label is filled only for a signed-in user; getUser is called again
            // after the null check.
            if (AccountRepository.getUser()!=null){
                tvOperate.setText(AccountRepository.getUser().getRealname());
            }
            // A missing or empty path leaves the status label untouched and shows no toast.
            if (!TextUtils.isEmpty(xls)){
                File file = new File(xls);
                if (file.exists()){
                    tv.setText("生成成功");
                    Toast.makeText(ReportActivity.this,
                            "生成成功", Toast.LENGTH_SHORT).show();
                }else {
                    tv.setText("生成失败");
                    Toast.makeText(ReportActivity.this,
                            "生成失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("生成结果");
    }
    /**
     * Sharing needs two things at click time: the file still exists, and the label reads the
     * success text. If the file exists but the label holds the failure text, that text is toasted
     * instead of sharing.
     */
    public void shareReport(View view){
        File file = xls == null ? null : new File(xls);
        if (file != null && file.exists()) {
            if("生成成功".equals(tv.getText().toString().trim())) {
                ShareUtils.shareWechatFriend(this, file);
            } else {
                Toast.makeText(ReportActivity.this,
                        tv.getText().toString().trim(), Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(ReportActivity.this,
                    "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }
    public void lookReport(View view) {
        // Does nothing when no path was passed; the file is not checked for existence here.
        if (!TextUtils.isEmpty(xls)) {
            File file = new File(xls);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//READ_URI
                Uri contentUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".file.provider", file);
                // The type is chosen by substring, with ".docx" checked first: "r.xlsx" gets the
                // spreadsheet type, while "r.xls" gets text/plain because it does not contain
                // ".xlsx".
                if (xls.contains(".docx")) {
                    intent.setDataAndType(contentUri,
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                } else if (xls.contains(".xlsx")){
                    intent.setDataAndType(contentUri,
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                } else {
                    intent.setDataAndType(contentUri,
                            "text/plain");
                }

            } else {
                // Older devices accept a plain file URI; the same substring rules pick the type.
                intent.setDataAndType(Uri.fromFile(file), xls.contains(".docx")
                        ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        : xls.contains(".xlsx")
                        ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        : "text/plain");
            }
            // If no installed app handles the type, startActivity throws
            // ActivityNotFoundException, which nothing here catches.
            startActivity(intent);
        }
    }
    private DownloadFileFromURL downloadFileFromURL;

    /**
     * Closes a stream and swallows its IOException, so cleanup in a finally block cannot replace
     * the task's result. Null is skipped, and closing an already closed stream has no effect per
     * Closeable.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
    /**
     * Inner class, so it can read xls and update tv; its parameters are ignored. Returns 1 for a
     * complete download, -1 for a failure, and 0 when an old file could not be removed.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, Integer> {
        File file = null;
        String filePath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground; onPostExecute hides the loading view
            // again.
            showLoading();
        }

        @Override
        protected Integer doInBackground(String... params) {
            int count;
            // directory /storage/emulated/0/Download
            String dirDownload = Environment.getExternalStorageDirectory() + "/Download/";
            File downloadDir = new File(dirDownload);
            // mkdir creates only the last folder, and its result is ignored; a failure surfaces
            // later as an IOException from createNewFile, which is caught below.
            if (!downloadDir.exists()) {
                boolean created = downloadDir.mkdir();
            }
            // Fixed name, so each download replaces the previous one.
            String fileName = "抖工.xls";
            filePath = dirDownload + fileName;
            // get the file
            file = new File(filePath);
            // The old file is deleted first. If deletion fails, the file still exists, the
            // download is skipped and 0 is returned.
            if (file.exists()) {
                boolean delete = file.delete();
            }
            int length = 0;
            long total = 0;
            if (!file.exists()) {
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url = new URL(xls);
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // this will be useful so that you can show a typical 0-100%
                    // progress bar
                    length = conection.getContentLength();
                    // input stream to read file - with 8k buffer
                    input = new BufferedInputStream(url.openStream(), 8192);
                    boolean isCreate = file.createNewFile();
                    output = new FileOutputStream(file);
                    // Reads in 1 KB chunks; progress is a percentage of the reported length, e.g.
                    // 512 of 2048 bytes gives 25.
                    byte[] data = new byte[1024];
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        int progress = (int) (total * 100 / length);
                        // After this onProgressUpdate will be called
                        publishProgress("" + (progress));
                        // writing data to file
                        output.write(data, 0, count);
                    }
                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();
                } catch (Exception e) {
                    // Errors are logged and count as a failed download.
                    Log.e("Error: ", String.valueOf(e.getMessage()));
                    // Any failure, including a malformed URL or a write error, zeroes length so
                    // the result below is -1.
                    length = 0;
                } finally {
                    closeQuietly(output);
                    closeQuietly(input);
                }
                // Maps the transfer to a code: a length of 0 means failure. Otherwise, all
                // reported bytes arriving gives 1 (e.g. 2048 of 2048), and a stream ending early
                // without an exception (e.g. 1500 of 2048) gives -1.
                if (length == 0) {
                    return -1;
                } else {
                    if (total >= length) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            } else {
                return 0;
            }
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            hideLoading();
            // -1 writes the failure text into tv, which then blocks shareReport; 0 only logs; 1
            // writes the success text.
            switch (resultCode) {
                case -1:
                    tv.setText("生成失败");
                    Toast.makeText(ReportActivity.this,
                            "生成失败", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Log.e("========", "onPostExecute: "+"下载中...");
                    break;
                case 1:
                    tv.setText("生成成功");
                    Toast.makeText(ReportActivity.this,
                            "生成成功", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

}
