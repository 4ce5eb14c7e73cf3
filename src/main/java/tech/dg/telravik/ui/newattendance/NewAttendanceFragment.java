/*
 * Runs an attendance clock-in screen. It tracks the device position, compares it with the
 * workplace point and radius from the attendance rule, and enables a clock-in that may first pass
 * a face check before it posts the current address and coordinates. onResume drives the cycle: it
 * loads the rule, starts a location request and loads the month's clock records into the calendar.
 * The location callback and the rule callback both call calculateDistance, so whichever arrives
 * last decides isCanAttendance. A successful clock-in reloads the rule and the month, while a
 * self-restarting timer redraws the button label every second and shortcut tiles open the apply,
 * record and statistics screens.
 */
package tech.dg.telravik.ui.newattendance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.telravik.libauthsdk.FaceInputData;
import cn.telravik.libauthsdk.IIdCardInterface;
import cn.telravik.libauthsdk.OnFaceListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.AttendanceClock;
import com.telravik.server.data.rx.account.AttendanceClockResult;
import com.telravik.server.data.rx.account.AttendanceRule;
import com.telravik.server.data.rx.account.User;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.braneria.android.logger.AppLogger;
import com.braneria.base.AbsListAdapter;
import com.braneria.base.BaseViewStubFragment;
import com.braneria.base.LazyRecyclerViewHolder;
import com.braneria.eventtracker.AppEventTracker;
import com.braneria.kv_cache.SpHelper;
import com.braneria.permission.OnPermissionResultListener;
import com.braneria.permission.PermissionResult;
import com.braneria.permission.Permissions;
import com.braneria.utils.DateUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function3;

import net.belrerix.facesdk.BelrerixFaceSDKFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.todo.AuditActivity;
import tech.dg.telravik.ui.todo.NewAttendanceActivity;
import tech.dg.telravik.util.AMapUtils;
import tech.dg.telravik.util.LngLat;
import tech.dg.telravik.widget.dialog.CommonCenterListDialog;
import tech.dg.telravik.widget.dialog.CommonCenterTipsDialog;
import tech.dg.telravik.widget.util.StringUtils;

/**
 * UI work in lifecycle methods and network callbacks assumes the views bound in
 * onCreateViewAfterViewStubInflated exist. The fragment stays registered on the default EventBus
 * from onCreate to onDestroy.
 */
public class NewAttendanceFragment extends BaseViewStubFragment implements View.OnClickListener {

    /**
     * Holds clock records keyed by their clockDate string as the server sends it. onCalendarSelect
     * looks days up with a zero-padded year-month-day key, so month 3, day 7 is asked for as the
     * year followed by -03-07. Entries from every loaded month stay in the map, and reloading a
     * month overwrites the same keys.
     */
    Map<String, AttendanceClock> calendarMap = new HashMap<>();
    /**
     * Set only by calculateDistance; onClick refuses to clock in while it is false.
     */
    boolean isCanAttendance = false;
    /**
     * While true, the next getLocation shows a blocking locating dialog. onResume clears it after
     * its request, and initData sets it again.
     */
    boolean isFirst = true;
    private TextView tvDaKa;
    private TextView tvAttendanceNum;
    private TextView tvAttendanceTips;

    private TextView tvUnAttendanceNum;
    private TextView tvUnAttendanceTips;

    private ImageView mImgPre;
    private ImageView mImgNext;
    private TextView tvTime;
    private CalendarView calendarView;
    private ImageView mImgBack;

    private TextView tvTips;
    private LinearLayout llLocationContainer;

    private TextView tvLocationTips;
    private TextView tvLocation;
    //获取定位服务
    private AMapLocationClient locationClient = null;
    /**
     * Address parts from the latest successful fix. onClick requires address, city, district and
     * province all non-empty before clocking in, and updateAttendanceStatus sends them.
     */
    private String currentAddress;
    /**
     * Zero until the first successful fix, and zero again after initData. uploadPosition treats
     * exactly 0.0 as no fix and falls back to the cached preference value.
     */
    private double currentLat;
    private double currentLong;
    /**
     * Workplace coordinates from the attendance rule, kept as strings; calculateDistance does
     * nothing while either is empty.
     */
    private String attendanceLocationLongitude;
    private String attendanceLocationLatitude;
    /**
     * Radius from the rule, compared with the computed distance. initData resets it to 0, which
     * makes every distance count as out of range until the rule loads again.
     */
    private int effectiveDistance;
    private AbsListAdapter<AppItem> adapter;
    private RecyclerView rvApp;
    private String currentDistrict;
    private String currentProvince;
    private String currentCity;
    private String currentDescription;
    /**
     * Built in onCreateViewAfterViewStubInflated, started from onStart and after each rule load,
     * and cancelled in onStop.
     */
    private CountDownTimer countDownTimer;
    private boolean isShowBack;
    /**
     * Clock type from the rule; only FACE_RECOGNITION sends the clock-in through a face check.
     */
    private String clockType;
    /**
     * Whether the rule response says the user has already clocked. The timer uses it for the label
     * prefix and loadRules for the button background.
     */
    boolean isDaka;


    /**
     * Clock-in runs its checks in order: location permissions, then the in-range flag from
     * calculateDistance, then a full address from a fix. Each failure stops with its own toast, so
     * an out-of-range user never reaches the address check. The arrows scroll the calendar by one
     * month and the back arrow closes the host activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDaKa:
                Permissions.request(this, new String[]{Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new OnPermissionResultListener() {
                    @Override
                    public void allGranted(ArrayList<PermissionResult> permissionResults) {
                        if (!isCanAttendance) {
                            ToastUtils.showShort("未进入考勤范围");
                            return;
                        }
                        if (TextUtils.isEmpty(currentAddress) || TextUtils.isEmpty(currentCity) || TextUtils.isEmpty(currentDistrict) || TextUtils.isEmpty(currentProvince)) {
                            ToastUtils.showShort("正在定位中，请稍等");
                            return;
                        }
                        goToDaKa();
                    }

                    @Override
                    public void denied(ArrayList<PermissionResult> deniedPermissions, ArrayList<PermissionResult> grantedPermissions) {
                        ToastUtils.showShort("请开启定位权限");
                    }
                });
                break;
            case R.id.mImgPre:
                calendarView.scrollToPre();
                break;
            case R.id.mImgNext:
                calendarView.scrollToNext();
                break;
            case R.id.mImgBack:
                requireActivity().finish();
                break;
        }
    }

    /**
     * Stores isShowBack in the arguments. onCreateViewAfterViewStubInflated reads it to show the
     * back arrow and route the record tile. It also adds the statistics tile whenever arguments
     * exist, so every fragment made here gets that tile whatever the flag.
     */
    public static Fragment newInstances(boolean isShowBack) {
        NewAttendanceFragment fragment = new NewAttendanceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowBack", isShowBack);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Second permission round, for storage, audio and camera, asked only after the location checks
     * in onClick have passed; startDaKa runs only when all three are granted.
     */
    private void goToDaKa() {
        Permissions.request(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, new OnPermissionResultListener() {
            @Override
            public void allGranted(ArrayList<PermissionResult> permissionResults) {
                startDaKa();
            }

            @Override
            public void denied(ArrayList<PermissionResult> deniedPermissions, ArrayList<PermissionResult> grantedPermissions) {
                ToastUtils.showShort("需要权限才能打卡");
            }
        });
    }


    /**
     * A test build is marked by the string resource is_sdk_test being exactly 1. Any other value
     * counts as a release build, which turns on the real-name check, the loading dialog before
     * face auth and crash reporting in place of toasts.
     */
    private boolean isNotTestVersion() {
        return !"1".equals(getResources().getString(R.string.is_sdk_test));
    }

    /**
     * Does nothing without a logged-in user. In release builds a user whose isRealName is not 1 is
     * stopped with a toast; test builds skip that check. A FACE_RECOGNITION rule goes through the
     * face service first, and any other clock type posts the clock-in directly.
     */
    private void startDaKa() {
        User user = AccountRepository.getUser();
        if (user != null) {
            String idCard = user.getIdCard();
            String name = user.getRealname();


            if (isNotTestVersion() && user.isRealName() != 1) {
                ToastUtils.showShort("请先进行实名认证!!!");
                return;
            }


            if ("FACE_RECOGNITION".equals(clockType)) {

                // Both branches open the same face flow; the check only decides whether a loading
                // dialog is shown first, which happens in release builds.
                if (checkNeedShowFaceAuth()) {
                    showLoadingDialog(requireContext());
                    try {
                        navigateToAuthPage(idCard, name);
                    } catch (Exception exception) {
                        navigateToAuthPage(idCard, name);
                    }
                } else {
                    navigateToAuthPage(idCard, name);
                }

            } else {
                updateAttendanceStatus();
            }
        }
    }


    private void navigateToAuthPage(String idCard, String name) {
        EXIDCardResult idCardResult = new EXIDCardResult();
        idCardResult.cardNum = idCard;
        idCardResult.name = name;

        // The identity comes only from idCardResult; every other field is left empty and the mode
        // is GRADE.
        FaceInputData faceInputData = new FaceInputData("", "", "",
                "", "", "", "", "", "",
                FaceVerifyStatus.Mode.GRADE, "", "", "",
                idCardResult);

        {
            // The face service obtained with mode 1 is run on the io scheduler and its result is
            // handled on the main thread. The subscription goes through addDisposable with the
            // fragment's other requests.
            addDisposable(IIdCardInterface.Companion.getIdCardInterface(requireActivity(), 1).
                    openCloudFaceService(faceInputData, requireActivity(),
                            false, "none").
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<WbFaceVerifyResult>() {
                                  @Override
                                  public void accept(WbFaceVerifyResult wbFaceVerifyResult) throws Exception {
                                      // The loading dialog shown in startDaKa is hidden on both
                                      // success and error.
                                      hideLoadingDialog();
                                      AppLogger.i("TAG", wbFaceVerifyResult);
                                      AppEventTracker.Companion.getInstance().sendValidationWithTrainTrack();
                                      // Without a current user nothing further happens and no
                                      // clock-in is posted. Otherwise the captured face image is
                                      // uploaded as the avatar when the account has none. Upload
                                      // errors are swallowed, so a failed avatar upload never
                                      // blocks the clock-in below.
                                      if (AccountRepository.getUser() != null) {
                                          String faceImage = AccountRepository.getUser().getFaceImage();
                                          if (faceImage == null || TextUtils.isEmpty(faceImage)) {
                                              String base64Image = IIdCardInterface.Companion.getIdCardInterface(requireActivity(),
                                                      1).getBase64Image();
                                              UserRepository.Companion.updateAvatar(base64Image).subscribe(new Consumer<ApiResponseBean<Object>>() {
                                                  @Override
                                                  public void accept(ApiResponseBean<Object> objectApiResponseBean) throws Exception {
                                                  }
                                              }, new Consumer<Throwable>() {
                                                  @Override
                                                  public void accept(Throwable throwable) throws Exception {
                                                  }
                                              });
                                          } else {
                                              // An existing avatar is replaced only while the
                                              // isUpdate preference flag is set. The flag is
                                              // cleared only after that upload succeeds, so a
                                              // failed upload leaves it set and the next pass
                                              // tries again.
                                              boolean isUpdate = SpHelper.getBoolean("isUpdate", false);
                                              if (isUpdate) {
                                                  String base64Image = IIdCardInterface.Companion.getIdCardInterface(requireActivity(),
                                                          1).getBase64Image();
                                                  UserRepository.Companion.updateAvatar(base64Image).subscribe(new Consumer<ApiResponseBean<Object>>() {
                                                      @Override
                                                      public void accept(ApiResponseBean<Object> objectApiResponseBean) throws Exception {
                                                          SpHelper.saveData("isUpdate", false);
                                                      }
                                                  }, new Consumer<Throwable>() {
                                                      @Override
                                                      public void accept(Throwable throwable) throws Exception {
                                                      }
                                                  });
                                              }
                                          }
                                          // The clock-in is posted right after the avatar upload
                                          // is started, without waiting for it to finish.
                                          ToastUtils.showShort("认证通过！");
                                          updateAttendanceStatus();

                                      }
                                  }
                              },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Release builds report the failure message to the crash
                                    // reporter and test builds show it as a toast; either way the
                                    // retry dialog follows.
                                    hideLoadingDialog();
                                    if (isNotTestVersion()) {
                                        CrashReport.postCatchedException(new Throwable(throwable.getMessage()));
                                    } else {
                                        ToastUtils.showShort(throwable.getMessage());
                                    }
                                    CommonCenterTipsDialog customConfirmPopup = new CommonCenterTipsDialog(requireActivity());
                                    customConfirmPopup.setConfirmTv("取消");
                                    customConfirmPopup.setCancelTv("再试一次");
                                    customConfirmPopup.setMsg("请确认是本人操作或调整好拍摄角度 再试一次");
                                    customConfirmPopup.setTitle("人脸识别失败");
                                    // The retry button is the one wired to onCancel. It retries
                                    // through tencentFace, the mode 0 face service, rather than
                                    // repeating this mode 1 flow; the other button only closes the
                                    // dialog.
                                    customConfirmPopup.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                                        @Override
                                        public void onSure() {
                                        }

                                        @Override
                                        public void onCancel() {
                                            tencentFace(idCard, name);
                                        }
                                    });
                                    {
                                        // Touching outside does not dismiss, so the user has to
                                        // pick one of the two buttons.
                                        new XPopup.Builder(requireActivity()).dismissOnTouchOutside(false)
                                                .asCustom(customConfirmPopup).show();
                                    }
                                }
                            }
                    ));
        }


    }

    /**
     * Second face path, using the service with mode 0 and a listener in place of a result stream.
     * Users marked special skip the network check, and for them most failure codes still lead to a
     * posted clock-in.
     */
    private void tencentFace(String idCard, String name) {

        boolean isNetworkCheck = !AccountRepository.isSpecialUser();

        addDisposable(IIdCardInterface.Companion.getIdCardInterface(requireActivity(), 0).
                openCloudFaceService(requireActivity(), idCard, name, new OnFaceListener() {
                    @Override
                    public void onSuccess(WbFaceVerifyResult result) {
                        AppEventTracker.Companion.getInstance().sendValidationWithTrainTrack();
                        ToastUtils.showShort("认证通过!");
                        updateAttendanceStatus();
                    }

                    @Override
                    public void onFailed(@NonNull String errorCode, @NonNull String errorMsg) {
                        // Stops when the fragment is no longer attached, since the dialog below
                        // needs requireActivity.
                        if (getActivity() == null) {
                            return;
                        }
                        AppEventTracker.Companion.getInstance().sendValidationWithTrainTrack();
                        hideLoadingDialog();
                        AppLogger.i("onFailed :", "code: " + errorCode + " msg: " + errorMsg);
                        // Shows the retry dialog when the code is 41000 or the user is not
                        // special. A special user failing with any other code falls through to the
                        // else branch and is clocked in anyway.
                        if ("41000".equals(errorCode) || !AccountRepository.isSpecialUser()) {
                            if (isNotTestVersion()) {
                                CrashReport.postCatchedException(new Throwable("code: " + errorCode + " msg:" + errorMsg));
                            } else {
                                ToastUtils.showShort(errorMsg);
                            }
                            CommonCenterTipsDialog customConfirmPopup = new CommonCenterTipsDialog(requireActivity());
                            customConfirmPopup.setConfirmTv("取消");
                            customConfirmPopup.setCancelTv("再试一次");
                            customConfirmPopup.setMsg("请确认是本人操作或调整好拍摄角度 再试一次");
                            customConfirmPopup.setTitle("人脸识别失败");
                            customConfirmPopup.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                                @Override
                                public void onSure() {

                                }

                                @Override
                                public void onCancel() {
                                    // Retry calls this method again, so each failure can open a
                                    // new dialog and start a new service request.
                                    tencentFace(idCard, name);
                                }
                            });
                            new XPopup.Builder(requireActivity()).dismissOnTouchOutside(false)
                                    .asCustom(customConfirmPopup).show();
                            hideLoadingDialog();
                        } else {
                            updateAttendanceStatus();
                        }

                    }

                    @Override
                    public void onLoginSuccess() {
                        // A successful login to the face service only hides the loading dialog,
                        // guarded against a detached fragment.
                        if (getActivity() != null) {
                            hideLoadingDialog();
                        }

                    }

                    @Override
                    public void onLoginFailed(@NonNull String errorCode, @NonNull String errorMsg) {
                        // A failed login shows the message as a toast and posts no clock-in.
                        if (getActivity() != null) {
                            AppEventTracker.Companion.getInstance().sendValidationWithTrainTrack();
                            hideLoadingDialog();
                            ToastUtils.showShort(errorMsg);
                        }

                    }
                }, isNetworkCheck));
    }

    /**
     * Gives the same answer as isNotTestVersion, so the loading dialog before face auth appears
     * only in release builds.
     */
    private boolean checkNeedShowFaceAuth() {

        return isNotTestVersion();
    }


    /**
     * Builds a calendar day carrying a mark color and mark text. loadAttendaceClock also calls it
     * with empty text to make the map key for that day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }

    /**
     * Binds the views and sets up the shortcut tiles, the clock label timer and the calendar
     * listener. It then wires the four clickable views to onClick.
     */
    @Override
    protected void onCreateViewAfterViewStubInflated(View contentView, Bundle savedInstanceState) {
        tvDaKa = contentView.findViewById(R.id.tvDaKa);
        tvAttendanceNum = contentView.findViewById(R.id.tvAttendanceNum);
        tvAttendanceTips = contentView.findViewById(R.id.tvAttendanceTips);

        tvUnAttendanceNum = contentView.findViewById(R.id.tvUnAttendanceNum);
        tvUnAttendanceTips = contentView.findViewById(R.id.tvUnAttendanceTips);


        mImgPre = contentView.findViewById(R.id.mImgPre);
        mImgNext = contentView.findViewById(R.id.mImgNext);
        mImgBack = contentView.findViewById(R.id.mImgBack);
        tvTime = contentView.findViewById(R.id.tvTime);
        tvTips = contentView.findViewById(R.id.tvTips);
        llLocationContainer = contentView.findViewById(R.id.llLocationContainer);

        tvLocationTips = contentView.findViewById(R.id.tvLocationTips);
        tvLocation = contentView.findViewById(R.id.tvLocation);
        rvApp = contentView.findViewById(R.id.rv_app);
        calendarView = contentView.findViewById(R.id.calendarView);
        SpHelper.getDouble("latitude");
        SpHelper.getDouble("longitude");
        String address = SpHelper.getString("address", "");
        // currentAddress is normally still empty on first creation, so the address the location
        // callback last saved to preferences is shown until a new fix arrives.
        tvLocation.setText(TextUtils.isEmpty(currentAddress) ? address : currentAddress);
        // Label format is month, a tab, then year, the same format onCalendarSelect writes.
        tvTime.setText((calendarView.getCurMonth()) + "月\t" + calendarView.getCurYear() + "年");


        List<AppItem> items = new ArrayList<>();
        items.add(new AppItem.Impl("补卡申请", R.drawable.ic_contacts_outlined, AppItem.Type.APPLY));
        items.add(new AppItem.Impl("申请记录", R.drawable.ic_contacts_jilu, AppItem.Type.RECORD));
        Bundle arguments = this.getArguments();
        // The statistics tile is added whenever arguments exist, not only when isShowBack is true.
        if (arguments != null) {
            isShowBack = arguments.getBoolean("isShowBack");
            mImgBack.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
            items.add(new AppItem.Impl("考勤统计", R.mipmap.shortcut_attendance_statistics, AppItem.Type.ATTENDANCE));
        }

        // Freezing the list stops touch scrolling and relayout; the tile list is fixed at two or
        // three items.
        rvApp.setLayoutFrozen(true);
        (adapter = new AbsListAdapter<AppItem>() {

            @Override
            protected void onBindView(LazyRecyclerViewHolder viewHolder, AppItem item, int position) {
                ImageView mImage = viewHolder.get(R.id.mImg);
                mImage.setImageResource(item.getImageRes());
                TextView tvName = viewHolder.get(R.id.tvName);
                tvName.setText(item.getName());
            }

            @Override
            protected int getLayoutRes() {
                return R.layout.item_home_app;
            }

        }).setOnItemClickListener((view, item, position) -> {
            // The item type picks the screen to open. With isShowBack the record tile opens
            // AuditActivity with isMy set; without it, RecordActivity.
            switch (item.type()) {
                case APPLY:
                    startActivity(new Intent(requireActivity(), ApplyActivity.class));
                    break;
                case RECORD:
                    if (isShowBack) {
                        Intent intent = new Intent(requireActivity(), AuditActivity.class);
                        intent.putExtra("isMy", true);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(requireActivity(), RecordActivity.class));
                    }
                    break;
                case ATTENDANCE:
                    startActivity(new Intent(requireActivity(), NewAttendanceActivity.class));
                    break;
            }
        });
        adapter.setItems(items);
        rvApp.setAdapter(adapter);


        // Runs for one hour with a tick every 1000 ms, so about 3600 label updates, then onFinish
        // restarts it. It keeps running until onStop cancels it, and each tick writes the current
        // time with a prefix chosen by isDaka.
        countDownTimer = new CountDownTimer(3600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isDaka) {
                    tvDaKa.setText("打卡（" + DateUtils.formatTime(System.currentTimeMillis()) + ")");
                } else {
                    tvDaKa.setText("已打卡（" + DateUtils.formatTime(System.currentTimeMillis()) + ")");
                }
            }

            @Override
            public void onFinish() {
                start();

            }
        };
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // A selection that comes too soon after the last one is dropped before any request
                // is made.
                if (StringUtils.isFastClick())
                    return;
                int month = calendar.getMonth();
                // The month is zero-padded, so month 3 gives the year followed by -03. This
                // reloads that month's records, which are redrawn and added to calendarMap when
                // the request returns.
                loadAttendaceClock(calendar.getYear() + "-" + String.format("%02d", month), false);
                // The lookup runs at once against records already loaded, not against the request
                // just started, so a day in a month never loaded finds nothing.
                AttendanceClock attendanceClock = calendarMap.get(calendar.getYear() + "-" + String.format("%02d", month) + "-" + String.format("%02d", calendar.getDay()));
                // Details are fetched only for a user click on a day that has a clock id and a
                // status of REPLENISHED or CLOCKED. Other statuses and selections made without a
                // click only reload the month and relabel.
                if (attendanceClock != null && !TextUtils.isEmpty(attendanceClock.getClockId()) && ("REPLENISHED".equals(attendanceClock.getClockStatus()) || "CLOCKED".equals(attendanceClock.getClockStatus())) && isClick) {
                    Disposable subscribe = UserRepository.Companion.getClocksInfoList(attendanceClock.getClockId()).subscribe(new Consumer<ApiResponseBean<ArrayList<String>>>() {
                        @Override
                        public void accept(ApiResponseBean<ArrayList<String>> arrayListApiResponseBean) throws Exception {
                            ArrayList<String> data = arrayListApiResponseBean.getData();
                            CommonCenterListDialog<String> stringCommonCenterListDialog = new CommonCenterListDialog<>(requireActivity());
                            stringCommonCenterListDialog.setListData(data);
                            new XPopup.Builder(requireActivity()).asCustom(stringCommonCenterListDialog).show();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    });
                    addDisposable(subscribe);
                }

                tvTime.setText(calendar.getMonth() + "月\t" + calendar.getYear() + "年");

            }
        });
        tvDaKa.setOnClickListener(this);
        mImgBack.setOnClickListener(this);
        mImgNext.setOnClickListener(this);
        mImgPre.setOnClickListener(this);
    }

    /**
     * Fetches one month's totals and daily records. The totals fill the count labels, each record
     * is stored in calendarMap and turned into a marked day, and all marks go to the calendar in
     * one call; errors only show a toast.
     */
    private void loadAttendaceClock(String yearMonth, boolean isFresh) {
        Disposable subscribe = UserRepository.Companion.attendanceClocks(yearMonth).subscribe(new Consumer<ApiResponseBean<AttendanceClockResult>>() {
            @Override
            public void accept(ApiResponseBean<AttendanceClockResult> attendanceClockResultApiResponseBean) throws Exception {
                int clockDays = attendanceClockResultApiResponseBean.getData().getClockDays();
                int absentDays = attendanceClockResultApiResponseBean.getData().getAbsentDays();
                int replenishDays = attendanceClockResultApiResponseBean.getData().getReplenishDays();
                List<AttendanceClock> attendanceClocks = attendanceClockResultApiResponseBean.getData().getAttendanceClocks();

                // Shows the clocked and absent counts; the replenish count appears inside the
                // clocked label's text.
                tvAttendanceNum.setText(clockDays + "");
                tvAttendanceTips.setText("已考勤（补卡" + replenishDays + "天）");
                tvUnAttendanceNum.setText(absentDays + "");
                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                for (AttendanceClock item : attendanceClocks) {
                    String clockId = item.getClockId();
                    String clockStatus = item.getClockStatus();
                    String clockDate = item.getClockDate();
                    calendarMap.put(clockDate, item);
                    // clockDate must be year, month and day separated by dashes, with numeric
                    // parts. Anything else throws here and ends the handler before the marks are
                    // set.
                    String[] split = clockDate.split("-");
                    int monthCurrent = Integer.parseInt(split[1]);
                    int yearCurrent = Integer.parseInt(split[0]);
                    int day = Integer.parseInt(split[2]);
                    int backColor = 0;
                    String text = "";
                    // Appending an empty string turns a null status into the text null, which
                    // falls to default instead of throwing; default keeps color 0 and empty text.
                    // REPLENISHED and CLOCKED get the same color and text, so a replenished day
                    // looks like a normal clocked day.
                    switch (clockStatus + "") {
                        case "REPLENISHED": {
                            backColor = 0xFF24BD7D;

                            text = "\t\t正常\t";
                            break;

                        }
                        case "ABSENCE": {
                            backColor = 0XFFE14949;
                            text = "未考勤";
                            break;

                        }
                        case "REPLENISHING": {
                            backColor = 0xFFFBB006;
                            text = "补卡中";
                            break;

                        }
                        default:
                            break;
                        case "CLOCKED":
                            backColor = 0xFF24BD7D;

                            text = "\t\t正常\t";
                            break;

                    }
                    com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(yearCurrent, monthCurrent, day, backColor, text);
                    com.haibin.calendarview.Calendar keyCalendar = getSchemeCalendar(yearCurrent, monthCurrent, day, backColor, "");
                    // The key is the string form of the same day with no mark text; the value
                    // carries the mark, and both share year, month, day and color.
                    map.put(keyCalendar.toString(), schemeCalendar);

                }
                // Marks are set once per response, built from the records of that one month.
                calendarView.setSchemeDate(map);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
        addDisposable(subscribe);


    }

    /**
     * Posts the clock-in with the position and address from the last fix. On success it reloads
     * the rule, which refreshes isDaka and the button, and reloads the month the calendar shows; a
     * failure only shows a toast.
     */
    private void updateAttendanceStatus() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("clockProvince", currentProvince);
        body.put("clockCity", currentCity);
        body.put("clockDistrict", currentDistrict);
        body.put("clockDetailAddress", currentAddress);
        body.put("clockLongitude", currentLong);
        body.put("clockLatitude", currentLat);
        Disposable subscribe = UserRepository.Companion.updateAttendance(body).subscribe(new Consumer<ApiResponseBean<Object>>() {
            @Override
            public void accept(ApiResponseBean<Object> objectApiResponseBean) throws Exception {
                loadRules();
                // Uses the month the calendar currently shows, which may not be today's month if
                // the user scrolled away.
                loadAttendaceClock(calendarView.getCurYear() + "-" + String.format("%02d", calendarView.getCurMonth()), true);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
        addDisposable(subscribe);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so InitEvent reaches the fragment for its
        // whole life, also while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void init(InitEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        // Releases the location client that getLocation created last.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Loads the attendance rule and applies it to the button and tips. It then stores the
     * workplace point and radius and recomputes the distance. The label timer is started on both
     * success and failure.
     */
    private void loadRules() {
        Disposable subscribe = UserRepository.Companion.getAttendanceRule().subscribe(item -> {
            String educationCodeType = item.getData().getEducationCodeType();
            isDaka = item.getData().getAttendanceStatus();
            AttendanceRule attendanceRule = item.getData().getAttendanceRule();
            String attendanceType = attendanceRule.getAttendanceType();
            String attendanceRestriction = attendanceRule.getAttendanceRestriction();
            // GREEN_OR_YELLOW_CODE disables the button only for RED, GREEN_CODE disables it for
            // RED and YELLOW, and NONE enables it for any code and only changes the background. An
            // unknown restriction or code leaves the views as they were.
            switch (attendanceRestriction) {
                case "GREEN_OR_YELLOW_CODE": {
                    switch (educationCodeType) {
                        case "GREEN": {
                            tvTips.setVisibility(View.GONE);
                            llLocationContainer.setVisibility(View.VISIBLE);
                            tvDaKa.setEnabled(true);
                            tvDaKa.setBackgroundResource(R.drawable.bg_logout);
                            break;
                        }
                        case "RED": {
                            tvDaKa.setBackgroundResource(R.drawable.bg_red_dk);
                            tvDaKa.setEnabled(false);
                            tvTips.setVisibility(View.VISIBLE);
                            llLocationContainer.setVisibility(View.GONE);
                            tvTips.setText("当前教育码为红码，请完成学习后打卡");
                            break;
                        }
                        case "YELLOW": {
                            tvDaKa.setEnabled(true);
                            tvTips.setVisibility(View.GONE);
                            llLocationContainer.setVisibility(View.VISIBLE);
                            tvDaKa.setBackgroundResource(R.drawable.bg_yellow_dk);

                            break;
                        }
                    }
                    break;
                }
                case "GREEN_CODE": {
                    switch (educationCodeType) {
                        case "GREEN": {
                            tvTips.setVisibility(View.GONE);
                            llLocationContainer.setVisibility(View.VISIBLE);
                            tvDaKa.setEnabled(true);
                            tvDaKa.setBackgroundResource(R.drawable.bg_logout);
                            break;
                        }
                        case "RED": {
                            tvDaKa.setBackgroundResource(R.drawable.bg_red_dk);
                            tvDaKa.setEnabled(false);
                            tvTips.setVisibility(View.VISIBLE);
                            llLocationContainer.setVisibility(View.GONE);
                            tvTips.setText("当前教育码为红码，请完成学习后打卡");
                            break;
                        }
                        case "YELLOW": {
                            tvTips.setVisibility(View.VISIBLE);
                            llLocationContainer.setVisibility(View.GONE);
                            tvDaKa.setEnabled(false);
                            tvTips.setText("当前教育码为黄码，请完成学习后打卡");
                            tvDaKa.setBackgroundResource(R.drawable.bg_yellow_dk);
                            break;
                        }
                    }
                    break;
                }
                case "NONE": {
                    tvDaKa.setEnabled(true);
                    tvTips.setVisibility(View.GONE);
                    llLocationContainer.setVisibility(View.VISIBLE);
                    switch (educationCodeType) {
                        case "GREEN": {
                            tvDaKa.setBackgroundResource(R.drawable.bg_logout);
                            break;
                        }
                        case "RED": {
                            tvDaKa.setBackgroundResource(R.drawable.bg_red_dk);
                            break;
                        }
                        case "YELLOW": {
                            tvDaKa.setBackgroundResource(R.drawable.bg_yellow_dk);
                            break;
                        }
                    }
                    break;

                }
            }
            // Applied after the switch, so an already-clocked user sees this background whatever
            // the code; it does not change whether the button is enabled.
            if (isDaka) {
                tvDaKa.setBackgroundResource(R.drawable.bg_green_dk);

            }
            clockType = attendanceRule.getClockType();
            effectiveDistance = attendanceRule.getEffectiveDistance();
            attendanceLocationLongitude = attendanceRule.getAttendanceLocationLongitude();
            attendanceLocationLatitude = attendanceRule.getAttendanceLocationLatitude();
            String attendanceLocationProvince = attendanceRule.getAttendanceLocationProvince();
            String attendanceLocationCity = attendanceRule.getAttendanceLocationCity();
            String attendanceLocationDistrict = attendanceRule.getAttendanceLocationDistrict();
            String attendanceLocationDetailAddress = attendanceRule.getAttendanceLocationDetailAddress();

            LogUtils.e("=========802");
            // If no fix has arrived yet, the current coordinates are still 0, so this measures
            // from latitude 0, longitude 0. The location callback runs it again once a fix
            // arrives.
            calculateDistance();

            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }, e -> {
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            ToastUtils.showShort(e.getMessage());
        });
        addDisposable(subscribe);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reinitialises the mode 1 face service when its SDK reports not ready,
        // reloads the rule, and starts a fresh location request that also uploads the position.
        if (!BelrerixFaceSDKFactory.isReady()) {
            IIdCardInterface.Companion.getIdCardInterface(requireActivity(), 1).init(requireActivity());
        }
        loadRules();
        getLocation(false);
        // Cleared after getLocation, so only the first resume, or the first one after an
        // InitEvent, shows the locating dialog.
        isFirst = false;
        calendarView.scrollToCurrent();
        loadAttendaceClock(calendarView.getCurYear() + "-" + String.format("%02d", calendarView.getCurMonth()), true);

    }

    /**
     * Returns the screen to its out-of-range state. With effectiveDistance at 0, the check
     * distance < 0 fails for any non-negative distance, so the label stays out of range until a
     * rule loads again.
     */
    public void initData() {
        isFirst = true;
        effectiveDistance = 0;
        currentLat = 0;
        currentLong = 0;
        tvLocationTips.setText("未进入考勤范围");
        tvLocationTips.setTextColor(Color.parseColor("#E14949"));
        tvLocationTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_daka_wjfw, 0, 0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop so the label timer only runs while the fragment is started.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void onStop() {
        // Stops the timer and location updates while hidden; onResume later builds a new location
        // client.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (null != locationClient) {
            locationClient.stopLocation();
        }
        super.onStop();
    }

    /**
     * Destroys any previous client and builds a new one on each call, so only one client is live.
     * A network connection selects high-accuracy mode and no connection selects device sensors
     * only; updates repeat every 1000 ms with GPS first and addresses included.
     */
    private void getLocation(boolean isRefresh) {
        //初始化定位
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(requireActivity());
        //初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();

        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (isNetworkConnected(requireActivity())) {
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        } else {
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        }

        option.setGpsFirst(true);
        option.setInterval(1000);
        option.setHttpTimeOut(3000);
        option.setNeedAddress(true);
        option.setGpsFirstTimeout(1);
        option.setOnceLocationLatest(true);
        //设置定位参数
        locationClient.setLocationOption(option);
        locationClient.stopLocation();
        locationClient.startLocation();

        // The dialog is shown only while isFirst holds, and the first successful fix hides it.
        if (isFirst) {
            showLoadingDialog("正在定位中，请稍等", 0, false, null);
        }
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                AppLogger.i("getLocation", aMapLocation);
                LogUtils.e("========", new Gson().toJson(aMapLocation));

                // Error code 0 means success: the fix is stored in the fields and preferences,
                // shown in the label, and the range is recomputed. Any other code calls
                // getLocation again, which destroys this client, builds a new one and, with
                // isRefresh false, uploads the position once more.
                if (aMapLocation.getErrorCode() == 0) {
                    hideLoadingDialog();
                    currentLat = aMapLocation.getLatitude();
                    currentLong = aMapLocation.getLongitude();
                    currentAddress = aMapLocation.getAddress();
                    currentCity = aMapLocation.getCity();
                    currentDistrict = aMapLocation.getDistrict();
                    currentDescription = aMapLocation.getDescription();
                    currentProvince = aMapLocation.getProvince();

                    SpHelper.saveData("latitude", currentLat);
                    SpHelper.saveData("longitude", currentLong);
                    SpHelper.saveData("address", currentAddress);
                    tvLocation.setText(currentAddress);


                    calculateDistance();
                } else {
                    getLocation(false);
                }
            }
        });
        // Runs right after the request starts, before the listener has a fix, so it sends the
        // current fields or, where they are 0, the cached values.
        if (!isRefresh) {
            uploadPosition();
        }
    }

    /**
     * Range check between the last fix and the rule's workplace point. The straight-line distance
     * is rounded to two decimals, half up, then compared with effectiveDistance by strict
     * less-than. With a radius of 500, a distance of 499.996 rounds to 500.00 and counts as out of
     * range.
     */
    private void calculateDistance() {

        if (TextUtils.isEmpty(attendanceLocationLongitude) || TextUtils.isEmpty(attendanceLocationLatitude)) {
            return;
        }
        // Throws if the rule strings are not numbers. Both points are built longitude first.
        double attendanceLocationLongitudeDouble = Double.parseDouble(attendanceLocationLongitude);
        double attendanceLocationLatitudeDouble = Double.parseDouble(attendanceLocationLatitude);
        LngLat lngLatEnd = new LngLat(attendanceLocationLongitudeDouble, attendanceLocationLatitudeDouble);


        LngLat lngLatBegin = new LngLat(currentLong, currentLat);

        double calculateLineDistance = AMapUtils.calculateLineDistance(lngLatBegin, lngLatEnd);

        BigDecimal aBigDecimal = new BigDecimal(calculateLineDistance);
        double distance = aBigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
        LogUtils.e(distance / 1000);
        LogUtils.e(currentLat);
        LogUtils.e(currentLong);
        LogUtils.e(effectiveDistance);

        if (distance < effectiveDistance) {
            isCanAttendance = true;
            tvLocationTips.setText("已进入考勤范围");
            tvLocationTips.setTextColor(Color.parseColor("#1ED5EA"));
            tvLocationTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_daka_jrfw, 0, 0, 0);
        } else {
            isCanAttendance = false;
            tvLocationTips.setText("未进入考勤范围");
            tvLocationTips.setTextColor(Color.parseColor("#E14949"));
            tvLocationTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_daka_wjfw, 0, 0, 0);
        }
    }


    /**
     * Sends the current coordinates, each falling back to its cached preference value while it is
     * exactly 0.0. Success is only logged; errors show a toast.
     */
    private void uploadPosition() {

        HashMap<String, Object> body = new HashMap<>();
        Double lat = SpHelper.getDouble("latitude");
        Double lng = SpHelper.getDouble("longitude");
        body.put("longitude", 0.0 == currentLong ? lng : currentLong);
        body.put("latitude", 0.0 == currentLat ? lat : currentLat);
        Disposable subscribe = UserRepository.Companion.uploadPosition(body).subscribe(new Consumer<ApiResponseBean<Object>>() {
            @Override
            public void accept(ApiResponseBean<Object> objectApiResponseBean) throws Exception {
                LogUtils.e("上传成功");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
        addDisposable(subscribe);
    }


    /**
     * Returns false for a null context or when there is no active network; otherwise it reports
     * whether the active network is available. getLocation uses it to pick the location mode.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public Function3 getBindingInflater() {
        return null;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_attendance_fragment;
    }

    /**
     * Shortcut tile model: the adapter shows the name and image, and the click listener switches
     * on type to choose the screen.
     */
    public interface AppItem {

        String getName();

        int getImageRes();

        Type type();

        enum Type {APPLY, RECORD, ATTENDANCE}

        /**
         * Immutable holder with final fields, one instance per tile.
         */
        class Impl implements AppItem {
            private final String name;
            private final int imageRes;
            private final Type type;

            public Impl(String name, int imageRes, Type type) {
                this.name = name;
                this.imageRes = imageRes;
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public int getImageRes() {
                return imageRes;
            }

            public Type type() {
                return type;
            }
        }
    }
}
