/*
 * Shows identity-card fields recognised earlier so the user can check and correct them, then sends
 * the confirmed values back through EventBus. onCreate reads a JSON FaceInputData from the "ser"
 * extra and an int "flag", fills the form from its card result, and wires the pickers: a date
 * picker for the birth date, bottom-list dialogs for nation and sex, and the photo picker for the
 * front and back card images. Picked photo paths are stored in SpHelper under "frontUrl" and
 * "backUrl" and shown again on the next onCreate. confirmIdCard checks every field, posts a
 * SetConfirmEvent carrying the same flag, and finishes.
 */
package tech.dg.telravik.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.telravik.libauthsdk.FaceInputData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.braneria.imageloader.glide.GlideApp;
import com.braneria.kv_cache.SpHelper;
import com.braneria.photoselector.photo.PhotoPickerHelper;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tech.dg.telravik.R;
import tech.dg.telravik.event.SetConfirmEvent;
import tech.dg.telravik.ui.time.TimePickerIView;
import tech.dg.telravik.ui.time.TimePickerPresenter;
import tech.dg.telravik.widget.dialog.CommonBottomListDialog;

public class ConfirmInfoActivity extends AppCompatActivity implements TimePickerIView {

    private EditText edName;
    private EditText edCardNum;
    private TextView tvSex;
    private TextView tvNation;
    private TextView tvBirth;
    private EditText edAddress;

    /**
     * Choices for the nation dialog. Every entry ends in 族, which the selection handler strips
     * before the value is shown.
     */
    String[] nations = {"汉族",
            "蒙古族",
            "回族",
            "藏族",
            "维吾尔族",
            "苗族",
            "彝族",
            "壮族",
            "布依族",
            "朝鲜族",
            "满族",
            "侗族",
            "瑶族",
            "白族",
            "土家族",
            "哈尼族",
            "哈萨克族",
            "傣族",
            "黎族",
            "傈僳族",
            "佤族",
            "畲族",
            "高山族",
            "拉祜族",
            "水族",
            "东乡族",
            "纳西族",
            "景颇族",
            "柯尔克孜族",
            "土族",
            "达斡尔族",
            "仫佬族",
            "羌族",
            "布朗族",
            "撒拉族",
            "毛南族",
            "仡佬族",
            "锡伯族",
            "阿昌族",
            "普米族",
            "塔吉克族",
            "怒族",
            "乌孜别克族",
            "俄罗斯族",
            "鄂温克族",
            "德昂族",
            "保安族",
            "裕固族",
            "京族",
            "塔塔尔族",
            "独龙族",
            "鄂伦春族",
            "赫哲族",
            "门巴族",
            "珞巴族",
            "基诺族"
    };

    /**
     * Choices for the sex dialog. The picked entry is shown as it is.
     */
    String[] sexStr = {"男", "女"};

    private RelativeLayout rlFront;
    private RelativeLayout rlBack;

    private ImageView mImgFront;
    private ImageView mImgBack;

    /**
     * Read from the "flag" extra, which defaults to 0 when absent. It is passed back unchanged in
     * SetConfirmEvent, and nothing else in this class reads it.
     */
    private int flag;
    /**
     * Built with this activity as its view, so a picked date comes back through getTime and a
     * failure through getTimeError.
     */
    private TimePickerPresenter timePickerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_info);

        edName = findViewById(R.id.edName);
        edCardNum = findViewById(R.id.edCardNum);
        tvSex = findViewById(R.id.tvSex);
        tvNation = findViewById(R.id.tvNation);
        tvBirth = findViewById(R.id.tvBirth);
        edAddress = findViewById(R.id.edAddress);
        rlFront = findViewById(R.id.rlFront);
        rlBack = findViewById(R.id.rlBack);
        mImgFront = findViewById(R.id.mImgFront);
        mImgBack = findViewById(R.id.mImgBack);


        String ser = getIntent().getStringExtra("ser");
        flag = getIntent().getIntExtra("flag", 0);
        // The "ser" extra must hold a JSON form of FaceInputData. The card fields are copied into
        // the form only when getIdCard is non-null; otherwise the form starts blank.
        FaceInputData faceInputData = new Gson().fromJson(ser, FaceInputData.class);
        EXIDCardResult idCard = faceInputData.getIdCard();
        if (idCard != null) {
            String address = idCard.address;
            String nation = idCard.nation;
            String cardNum = idCard.cardNum;
            String birth = idCard.birth;
            String sex = idCard.sex;
            String name = idCard.name;
            edAddress.setText(address);
            edName.setText(name);
            edCardNum.setText(cardNum);
            tvBirth.setText(birth);
            tvNation.setText(nation);
            tvSex.setText(sex);

        }

        timePickerPresenter = new TimePickerPresenter(this);
        tvBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 is the type getTime checks before writing into tvBirth. The request asks
                // for the yyyyMMdd pattern.
                timePickerPresenter.initTimePicker(ConfirmInfoActivity.this, 1, "yyyyMMdd", true);
            }
        });
        tvNation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arrays.asList wraps the array in place, so the position the dialog reports
                // indexes nations directly.
                List<String> nationList = Arrays.asList(nations);
                CommonBottomListDialog<String> dialog = new CommonBottomListDialog<>(ConfirmInfoActivity.this);
                dialog.setListData(nationList);
                dialog.isShowConfirm(false);
                dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
                    @Override
                    public void onSure(int position) {

                        String str = nationList.get(position);
                        // replace removes every 族 in the entry, so 蒙古族 becomes 蒙古 and 汉族 becomes
                        // 汉.
                        str = str.replace("族", "");
                        tvNation.setText(str);
                    }
                });
                // XPopup displays the custom bottom-list dialog. Its onSure callback fires when an
                // entry is picked.
                new XPopup.Builder(ConfirmInfoActivity.this)
                        .asCustom(dialog).show();
            }
        });

        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                List<String> sexList = Arrays.asList(sexStr);
                CommonBottomListDialog<String> dialog = new CommonBottomListDialog<>(ConfirmInfoActivity.this);
                dialog.setListData(sexList);
                dialog.isShowConfirm(false);
                dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
                    @Override
                    public void onSure(int position) {

                        // The entry is written unchanged, so the field holds exactly 男 or 女 after
                        // a pick.
                        tvSex.setText(sexList.get(position));
                    }
                });
                new XPopup.Builder(ConfirmInfoActivity.this)
                        .asCustom(dialog).show();

            }
        });

        rlFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 10001 marks the front image and 10002 marks the back;
                // onActivityResult branches on these two values. The picker is limited to one
                // image and does no cropping.
                PhotoPickerHelper.chooseMediaWithoutCrop(ConfirmInfoActivity.this, 10001, 1, PhotoPickerHelper.Mode.SINGLE_IMG);
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerHelper.chooseMediaWithoutCrop(ConfirmInfoActivity.this, 10002, 1, PhotoPickerHelper.Mode.SINGLE_IMG);
            }
        });


        // Paths saved by onActivityResult during an earlier pick. Memory and disk caching are
        // turned off, so Glide decodes the file again on each load instead of reusing a cached
        // bitmap.
        String frontUrl = SpHelper.getString("frontUrl");
        String backUrl = SpHelper.getString("backUrl");

        GlideApp.with(this).load(frontUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgFront);
        GlideApp.with(this).load(backUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgBack);



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful pick that returns data is handled. A cancelled pick leaves both the
        // image and the stored path unchanged.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The first compressed path is taken because only one image was requested. Storing
                // it lets the next onCreate show the image again.
                String path = PhotoPickerHelper.getCompressImgForList(this, data).get(0);
                SpHelper.saveData("frontUrl", path);
                Glide.with(this).load(path).into(mImgFront);

            }
        }
        // Mirrors the front branch for the back image. Here the image is loaded before the path is
        // saved, and the order makes no difference.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                String path = PhotoPickerHelper.getCompressImgForList(this, data).get(0);
                Glide.with(this).load(path).into(mImgBack);
                SpHelper.saveData("backUrl",path);

            }


        }
    }

    public void back(View view) {

        finish();
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing a toast that
     * names it. Whitespace-only text counts as non-empty and passes the check.
     */
    public void confirmIdCard(View view) {
        if (TextUtils.isEmpty(edName.getText().toString())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edCardNum.getText().toString())) {
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(tvSex.getText().toString())) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvNation.getText().toString())) {
            Toast.makeText(this, "请选择民族", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvBirth.getText().toString())) {
            Toast.makeText(this, "请选择出生日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edAddress.getText().toString())) {
            Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds a fresh result from the on-screen text alone. The card photos are not included;
        // they exist only in SpHelper.
        EXIDCardResult confirmData = new EXIDCardResult();

        confirmData.sex = tvSex.getText().toString();
        confirmData.name = edName.getText().toString();
        confirmData.address = edAddress.getText().toString();
        confirmData.birth = tvBirth.getText().toString();
        confirmData.nation = tvNation.getText().toString();
        confirmData.cardNum = edCardNum.getText().toString();
        // Posted on the default bus before finish, so subscribers registered at that moment
        // receive the data together with the original flag.
        EventBus.getDefault().post(new SetConfirmEvent(confirmData, flag));
        finish();


    }

    @Override
    public void getTime(int type, long time, String timeString) {

        // Only type 1, used by the birth picker set up in onCreate, updates the form; any other
        // type is ignored.
        if (type == 1) {
            tvBirth.setText(timeString);
        }
    }

    @Override
    public void getTimeError(String msg) {
        // Shows the presenter's error message as it is and leaves the birth field untouched.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
