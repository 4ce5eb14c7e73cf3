/*
 * Implements the face SDK interface by checking each call's inputs, registering the caller's
 * callback with the shared NetcaFaceSDKCallbackManager singleton under a fresh random 12-character
 * id, and then starting a capture activity whose intent carries that id and the call's parameters.
 * Every validation throw comes before putCallback, so a rejected call leaves no registered
 * callback. Each public method returns once the launch is posted to the UI thread; results arrive
 * later through the callback, not through a return value. The string keys of the intent extras and
 * the mode constant decide what each screen receives.
 */
package face.sdk.impl;

import face.sdk.impl.internal.common.ImageHash;
import face.sdk.impl.internal.common.NetcaFaceSDKCallbackManager;
import face.sdk.impl.internal.state.SdkState;
import face.sdk.util.FileUtil;
import app.letter.NetworkUtil;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import net.belrerix.facesdk.BelrerixFaceResult;
import net.belrerix.facesdk.BelrerixFaceSDKCallback;
import net.belrerix.facesdk.BelrerixFaceSDKConstant;
import net.belrerix.facesdk.BelrerixFaceSDKException;
import net.belrerix.facesdk.BelrerixFaceSDKInterface;
import net.belrerix.facesdk.sdk.http.IDInfo;
import net.belrerix.facesdk.sdk.ui.activity.CaptureActivity;
import net.belrerix.facesdk.sdk.ui.activity.IdentityCardCaptureActivity;
import net.belrerix.utils.CommonUtils;

/**
 * Holds no fields, so all state shared between calls lives in the callback manager singleton.
 */
public class CropCallback implements BelrerixFaceSDKInterface {


	/**
	 * @param type
	 *            只能为1或0
	 */
	@Override
	public void IDCardOcrEx(final Activity activity, int type, String ProjectId, String code, String userId, File imgFile,
           final BelrerixFaceSDKCallback<IDInfo> callback) throws BelrerixFaceSDKException {
		NetcaFaceSDKCallbackManager manager=NetcaFaceSDKCallbackManager.getInstance();
		// A bad type throws, but the two identifier checks below only show a toast and return, so
		// the caller gets a normal return with no callback registered and no screen started.
		if (type != 1 && type != 0) {
			throw new BelrerixFaceSDKException("参数错误");
		}
		// TextUtils.isEmpty is true for both null and "", so either value for userId or ProjectId
		// stops the launch.
		if(TextUtils.isEmpty(userId)){
			showToast(activity, "用户账号标识为空,OCR 启动失败");
			return;
		}
		if(TextUtils.isEmpty(ProjectId)){
			showToast(activity, "项目id为空,OCR 启动失败");
			return;
		}
		// The same random id is the manager key and the first intent extra, and it is what links
		// this launch to its callback.
		String cid=CommonUtils.getRandStr(12);
		manager.putCallback(callback, cid);
		// The identity-card screen uses its own set of numeric extra keys, separate from the keys
		// used by the CaptureActivity launches below.
		final Intent intent = new Intent(activity, IdentityCardCaptureActivity.class);
		intent.putExtra("10000006", cid);
		intent.putExtra("10000001", type);
		// Only the absolute path of imgFile is passed, not its contents, and code is forwarded
		// without any check.
		intent.putExtra("10000002", imgFile.getAbsolutePath());
		intent.putExtra("10000003", ProjectId);
		intent.putExtra("10000004", code);
		intent.putExtra("10000005", userId);
		// runOnUiThread runs the launch at once when already on the UI thread and otherwise posts
		// it, so this method may be called from a worker thread.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	
	/**
	 * 采集人脸并进行认证
	 */
	@Override
	public void BelrerixFaceSDKAuthentication(String ProjectId,String userId,final Activity activity,final BelrerixFaceSDKCallback<BelrerixFaceResult> callback)
			throws BelrerixFaceSDKException {
		NetcaFaceSDKCallbackManager manager=NetcaFaceSDKCallbackManager.getInstance();
		// Initialization is checked first, and then only null is rejected for ProjectId, so an
		// empty string passes here, unlike in BelrerixFaceSDKRegister. userId is not checked.
		if (!SdkState.isInitialized()) {
			throw new BelrerixFaceSDKException("SDK未初始化");
		}
		if(ProjectId==null){
			throw new BelrerixFaceSDKException("参数错误");
		}	
		// The network test reflects the state at call time only and happens before any callback is
		// registered.
		if(!NetworkUtil.isNetworkAvailable()){
			throw new BelrerixFaceSDKException("网络不可用");
		}
		String cid=CommonUtils.getRandStr(12);
		manager.putCallback(callback, cid);
		final Intent intent = new Intent(activity, CaptureActivity.class);
		// "NEF00000013" carries the callback id and "NFE00000002" the mode in every
		// CaptureActivity launch in this class.
		intent.putExtra("NEF00000013", cid);
		intent.putExtra("NFE00000002", CaptureActivity.MODE_IDENTITY_VERIFY);
		intent.putExtra("NEF00000006", ProjectId);
		// The meaning of "NEF00000005" depends on the mode: it holds userId here, code in the
		// compare and register modes, and the living-body file path in the silent modes.
		intent.putExtra("NEF00000005", userId);
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * 本地比对接口
	 * @param bitmapdata 进行本地比对的照片的byte原始数据,如果使用base64编码的图片数据，请解码后传递
	 * @param callback 回调接口
	 */
	@Override
	public void BelrerixFaceSDKLocalCompare(byte[] bitmapdata, String code, final Activity activity,BelrerixFaceSDKCallback<BelrerixFaceResult> callback) throws BelrerixFaceSDKException {
		NetcaFaceSDKCallbackManager manager=NetcaFaceSDKCallbackManager.getInstance();
		if (!SdkState.isInitialized()) {
			throw new BelrerixFaceSDKException("SDK未初始化");
		}
		// Only null is rejected, so an empty array still gets written to the cache file and
		// launched.
		if(bitmapdata==null){
			throw new BelrerixFaceSDKException("参数错误");
		}
		// The file lives in the app cache directory and is named from the current time in
		// milliseconds plus ".tmp". This method does not delete it; only its path travels in the
		// intent.
		File file=new File(activity.getCacheDir().getAbsoluteFile()+"/"+System.currentTimeMillis()+".tmp");
		// The bytes are written before the callback is registered, so a failed write throws with
		// nothing left in the manager.
		try {
			FileUtil.writeToFile(new ByteArrayInputStream(bitmapdata),file);
		} catch (IOException e) {
			throw new BelrerixFaceSDKException("文件缓存失败");
		}
		String cid=CommonUtils.getRandStr(12);
		manager.putCallback(callback, cid);
		final Intent intent=new Intent(activity, CaptureActivity.class);
		intent.putExtra("NEF00000013", cid);
		intent.putExtra("NFE00000002", CaptureActivity.MODE_LOCAL_COMPARE);
		// The cached image path goes under "NEF00000008", the same key SilenceDetectFaceCompareEx
		// uses for its base image path.
		intent.putExtra("NEF00000008", file.getAbsolutePath());
		intent.putExtra("NEF00000005", code);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	
	/**
	 * 本地底图注册接口
	 * @param callback 回调接口
	 */
	@Override
	public void BelrerixFaceSDKLocalRegister(String code,final Activity activity,BelrerixFaceSDKCallback<BelrerixFaceResult> callback) throws BelrerixFaceSDKException {
		// Unlike the remote calls, this one and BelrerixFaceSDKLocalCompare do not check the
		// network.
		NetcaFaceSDKCallbackManager manager=NetcaFaceSDKCallbackManager.getInstance();
		if (!SdkState.isInitialized()) {
			throw new BelrerixFaceSDKException("SDK未初始化");
		}
		// Only null is rejected, so an empty code is accepted.
		if (code == null ) {
			throw new BelrerixFaceSDKException("参数错误");
		}
		if(!SdkState.isInitialized()){
			throw new BelrerixFaceSDKException("SDK未初始化");
		}
		String cid=CommonUtils.getRandStr(12);
		manager.putCallback(callback, cid);
		final Intent intent=new Intent(activity, CaptureActivity.class);
		intent.putExtra("NEF00000013", cid);
		intent.putExtra("NFE00000002", CaptureActivity.MODE_LOCAL_REGISTER);
		// Here code goes under "NEF00000009", which the silent register modes use for the base
		// image path.
		intent.putExtra("NEF00000009", code);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	
	/**
	 * 其他类型实名注册
	 * @param sourceType  证件类型，取值0到7
	 * @param callback  回调接口
	 */
	@Override
	public void BelrerixFaceSDKOtherIDRegister(String realname, String certNum,
			int sourceType, String code, Activity activity,
			BelrerixFaceSDKCallback<BelrerixFaceResult> callback)
			throws BelrerixFaceSDKException {
		NetcaFaceSDKCallbackManager manager=NetcaFaceSDKCallbackManager.getInstance();
		if (!SdkState.isInitialized()) {
			throw new BelrerixFaceSDKException("SDK未初始化");
		}
		if (realname == null || certNum == null || 
				activity == null) {
			throw new BelrerixFaceSDKException("参数错误");
		}
		// Accepted types run from 0 to 7 inclusive, so -1 or 8 throws.
		if (sourceType < 0 || sourceType > 7) {
			throw new BelrerixFaceSDKException("非法的证件类型");
		}
		if(!NetworkUtil.isNetworkAvailable()){
			throw new BelrerixFaceSDKException("网络不可用");
		}
		// The ID-number check applies only when sourceType is 1. For example, sourceType 2 with
		// any non-null certNum passes, including an empty one.
		if (sourceType == 1&&!ImageHash.isValidIdNumber(certNum)) {
			// 必须为合法的身份证号码
			throw new BelrerixFaceSDKException("身份证号码错误");
		}
		
		String cid = CommonUtils.getRandStr(12);
		manager.putCallback(callback, cid);
		final Intent intent = new Intent(activity, CaptureActivity.class);
		intent.putExtra("NEF00000013", cid);
		intent.putExtra("NFE00000002", CaptureActivity.MODE_CERTIFICATE_REGISTER);
		intent.putExtra("NFE00000003", realname);
		intent.putExtra("NFE00000004", certNum);
		// sourceType is stored as an int extra, so the reader must fetch it as an int.
		intent.putExtra("NEF00000007", sourceType);
		intent.putExtra("NEF00000005", code);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	
	/**
	 * 实名注册接口
	 * @param realname 姓名
	 * @param certNum 身份证对应的号码
	 * @param callback  回调接口
	 */
	@Override
	public void BelrerixFaceSDKRealNameRegister(String realname, String certNum, String code, Activity activity,
			final BelrerixFaceSDKCallback<BelrerixFaceResult> callback)
			throws BelrerixFaceSDKException {
		NetcaFaceSDKCallbackManager manager=NetcaFaceSDKCallbackManager.getInstance();
		if(!SdkState.isInitialized()){
			throw new BelrerixFaceSDKException("SDK未初始化");
		}
		// Empty realname or certNum is rejected here, whereas BelrerixFaceSDKOtherIDRegister and
		// BelrerixFaceSDKRealNameVerify reject only null. callback must also be non-null.
		if (activity == null || callback == null || TextUtils.isEmpty(realname) || TextUtils.isEmpty(certNum)) {
			throw new BelrerixFaceSDKException("参数错误");
		}
		if(!NetworkUtil.isNetworkAvailable()){
			throw new BelrerixFaceSDKException("网络不可用");
		}
		// Every certNum must be a valid ID number here, whatever else the caller passes.
		if (!ImageHash.isValidIdNumber(certNum)) {
			// 必须为合法的身份证号码
			throw new BelrerixFaceSDKException("身份证号码错误");
		}
		String cid = CommonUtils.getRandStr(12);
		manager.putCallback(callback, cid);
		final Intent intent = new Intent(activity, CaptureActivity.class);
		intent.putExtra("NEF00000013", cid);
		// The extras match BelrerixFaceSDKRealNameVerify, and only the mode constant differs.
		intent.putExtra("NFE00000002", CaptureActivity.MODE_REAL_NAME_REGISTER);
		intent.putExtra("NFE00000003", realname);
		intent.putExtra("NFE00000004", certNum);
		intent.putExtra("NEF00000005", code);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * Checks the ID number before the network, the reverse of the other remote calls, so an
	 * invalid number is reported even when offline. callback is not checked for null.
	 */
	@Override
	public void BelrerixFaceSDKRealNameVerify(String realname, String certNum,
			String code, Activity activity,
			BelrerixFaceSDKCallback<BelrerixFaceResult> callback)
			throws BelrerixFaceSDKException {
		NetcaFaceSDKCallbackManager manager=NetcaFaceSDKCallbackManager.getInstance();
		if (!SdkState.isInitialized()) {
			throw new BelrerixFaceSDKException("SDK未初始化");
		}
		if (realname == null || certNum == null || 
				activity == null) {
			throw new BelrerixFaceSDKException("参数错误");
		}
		if (!ImageHash.isValidIdNumber(certNum)) {
			// 必须为合法的身份证号码
			throw new BelrerixFaceSDKException("身份证号码错误");
		}
		if(!NetworkUtil.isNetworkAvailable()){
			throw new BelrerixFaceSDKException("网络不可用");
		}
		
		String cid = CommonUtils.getRandStr(12);
		manager.putCallback(callback, cid);
		final Intent intent = new Intent(activity, CaptureActivity.class);
		intent.putExtra("NEF00000013", cid);
		intent.putExtra("NFE00000002", CaptureActivity.MODE_INFORMATION_COMPARE);
		intent.putExtra("NFE00000003", realname);
		intent.putExtra("NFE00000004", certNum);
		intent.putExtra("NEF00000005", code);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}
	
	
	/**
	 * 注册接口
	 * @param ProjectId 项目标识
	 * @param userId 用户标识
	 * @param callback 回调接口
	 */
	@Override
	public void BelrerixFaceSDKRegister(String ProjectId, String userId,
			final Activity activity,
			final BelrerixFaceSDKCallback<BelrerixFaceResult> callback)
			throws BelrerixFaceSDKException {
		NetcaFaceSDKCallbackManager manager=NetcaFaceSDKCallbackManager.getInstance();
		if(!SdkState.isInitialized()){
			throw new BelrerixFaceSDKException("SDK未初始化");
		}
		// ProjectId must be non-empty here, while userId is forwarded unchecked. The intent layout
		// matches BelrerixFaceSDKAuthentication except for the mode.
		if (TextUtils.isEmpty(ProjectId) || activity == null || callback == null) {
			throw new BelrerixFaceSDKException("参数错误");
		}
		if(!NetworkUtil.isNetworkAvailable()){
			throw new BelrerixFaceSDKException("网络不可用");
		}
		
		String cid = CommonUtils.getRandStr(12);
		manager.putCallback(callback, cid);
		final Intent intent = new Intent(activity, CaptureActivity.class);
		intent.putExtra("NEF00000013", cid);
		intent.putExtra("NFE00000002", CaptureActivity.MODE_FACE_REGISTER);
		intent.putExtra("NEF00000006", ProjectId);
		intent.putExtra("NEF00000005", userId);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * The network is checked before the arguments, so when offline the network error is reported
	 * even if the arguments are bad. Neither file is checked for existence here, unlike in
	 * SilenceDetectFaceCompareEx.
	 */
	@Override
	public void SilenceDetectAndAuthenticateFaceRegisterEx(
			Activity activity, String realname, String certNum, int sourceType,
			String projectId, String code, String userId, File zpFile, File livingBodyDetectFile,
			BelrerixFaceSDKCallback<Boolean> callback)
			throws BelrerixFaceSDKException {
		NetcaFaceSDKCallbackManager manager=NetcaFaceSDKCallbackManager.getInstance();
		if(!SdkState.isInitialized()){
			throw new BelrerixFaceSDKException("SDK未初始化");
		}
		if(!NetworkUtil.isNetworkAvailable()){
			throw new BelrerixFaceSDKException("网络不可用");
		}
		//检查参数
		if (realname == null || certNum == null || 
				activity == null) {
			throw new BelrerixFaceSDKException("参数错误");
		}
		if (sourceType < 0 || sourceType > 7) {
			throw new BelrerixFaceSDKException("非法的证件类型");
		}
		
		// certNum must be a valid ID number whatever sourceType is, unlike in
		// BelrerixFaceSDKOtherIDRegister.
		if (!ImageHash.isValidIdNumber(certNum)) {
			// 必须为合法的身份证号码
			throw new BelrerixFaceSDKException("身份证号码错误");
		}
		
		// Empty projectId and userId throw with their own messages here, whereas IDCardOcrEx shows
		// a toast for the same cases.
		if (TextUtils.isEmpty(projectId)) {
			throw new BelrerixFaceSDKException("项目id为空");
		}
		
		if (TextUtils.isEmpty(userId)) {
			throw new BelrerixFaceSDKException("用户账号标识为空");
		}
		String cid=CommonUtils.getRandStr(12);
		manager.putCallback(callback, cid);
		final Intent intent=new Intent(activity, CaptureActivity.class);	
		intent.putExtra("NEF00000013", cid);
		intent.putExtra("NFE00000002", CaptureActivity.MODE_SILENT_CERTIFICATION_REGISTER);
		// In the silent modes the base image path takes "NEF00000009" and the living-body path
		// takes "NEF00000005", which pushes projectId, code and userId to keys 10, 11 and 12.
		intent.putExtra("NEF00000009", zpFile.getAbsolutePath());
		intent.putExtra("NEF00000005", livingBodyDetectFile.getAbsolutePath());
		intent.putExtra("NEF00000007", sourceType);
		intent.putExtra("NFE00000003", realname);
		intent.putExtra("NFE00000004", certNum);
		intent.putExtra("NEF00000010", projectId);
		intent.putExtra("NEF00000011", code);
		intent.putExtra("NEF00000012", userId);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	@Override
	public void SilenceDetectFaceCompareEx(Activity activity,
			String projectId, String code, String userId, File zpFile, File livingBodyDetectFile,
			BelrerixFaceSDKCallback<Boolean> callback)
			throws BelrerixFaceSDKException {
		NetcaFaceSDKCallbackManager manager=NetcaFaceSDKCallbackManager.getInstance();
		if(!SdkState.isInitialized()){
			throw new BelrerixFaceSDKException("SDK未初始化");
		}
		if(!NetworkUtil.isNetworkAvailable()){
			throw new BelrerixFaceSDKException("网络不可用");
		}
		// The base image must exist at call time. livingBodyDetectFile gets no such check.
		if(zpFile==null||!zpFile.exists()){
			throw new BelrerixFaceSDKException("比对底图不可用");
		}
		if(TextUtils.isEmpty(projectId)){
			throw new BelrerixFaceSDKException("项目id为空");
		}
		if(TextUtils.isEmpty(userId)){
			throw new BelrerixFaceSDKException("用户账号标识为空");
		}
		if(!zpFile.exists()){
			throw new BelrerixFaceSDKException("比对底图不存在");
		}
		String cid=CommonUtils.getRandStr(12);
		manager.putCallback(callback, cid);
		final Intent intent=new Intent(activity, CaptureActivity.class);
		intent.putExtra("NEF00000013", cid);
		intent.putExtra("NFE00000002", CaptureActivity.MODE_SILENT_COMPARE);
		// The base image path uses the same key as the cached image in
		// BelrerixFaceSDKLocalCompare, with projectId, code and userId under keys 10 to 12.
		intent.putExtra("NEF00000008", zpFile.getAbsolutePath());
		intent.putExtra("NEF00000005", livingBodyDetectFile.getAbsolutePath());
		intent.putExtra("NEF00000010", projectId);
		intent.putExtra("NEF00000011", code);
		intent.putExtra("NEF00000012", userId);

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	@Override
	public void SilenceDetectFaceRegisterEx(Activity activity,
			String projectId, String code, String userId,
			File zpFile, File livingBodyDetectFile,
			BelrerixFaceSDKCallback<Boolean> callback)
			throws BelrerixFaceSDKException {

		NetcaFaceSDKCallbackManager manager=NetcaFaceSDKCallbackManager.getInstance();
		if(!SdkState.isInitialized()){
			throw new BelrerixFaceSDKException("SDK未初始化");
		}
		if(!NetworkUtil.isNetworkAvailable()){
			throw new BelrerixFaceSDKException("网络不可用");
		}
		
		// Only the identifiers are checked. zpFile and livingBodyDetectFile are turned into paths
		// without an existence check.
		if(TextUtils.isEmpty(projectId)){
			throw new BelrerixFaceSDKException("项目id为空");
		}
		if(TextUtils.isEmpty(userId)){
			throw new BelrerixFaceSDKException("用户账号标识为空");
		}
		String cid=CommonUtils.getRandStr(12);
		manager.putCallback(callback, cid);
		final Intent intent=new Intent(activity, CaptureActivity.class);
		intent.putExtra("NEF00000013", cid);
		intent.putExtra("NFE00000002", CaptureActivity.MODE_SILENT_REGISTER);
		intent.putExtra("NEF00000009", zpFile.getAbsolutePath());
		intent.putExtra("NEF00000005", livingBodyDetectFile.getAbsolutePath());
		intent.putExtra("NEF00000010", projectId);
		intent.putExtra("NEF00000011", code);
		intent.putExtra("NEF00000012", userId);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});	
	}

	/**
	 * Posts the toast to the UI thread so that callers on other threads can use it. Only
	 * IDCardOcrEx calls it.
	 */
	private static void showToast(final Activity activity, final String msg) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public String getVersion() {
		// Reads a constant, so it needs no initialization and no network.
		return BelrerixFaceSDKConstant.VERSION_NAME;
	}
}
