/*
 * Detects faces in camera frames with the Seeta SDK and either reports the chosen face or compares
 * it with a reference photo. Static loadModels must run first: it copies missing model files from
 * assets into the cache directory and builds the static detector, landmarker, recognizer and
 * anti-spoofing objects that every instance shares. An instance owns a tracking HandlerThread and,
 * in compare mode, a second compare thread whose first message turns the reference image into
 * referenceFeature. submitFrame clones each frame and posts it to the compare thread when that
 * thread is alive, otherwise to the tracking thread, and each handler skips a frame when a newer
 * one of its kind is queued. Results arrive on those worker threads through FaceCallback, and the
 * latest tracked frame is kept for getLastFrame and getScaledBitmap.
 */
package app.faceverify.core.vision.tracking;

import app.faceverify.core.vision.util.ImageScaler;
import app.faceverify.core.vision.util.RectUtils;
import app.faceverify.assets.AssetUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.seeta.sdk.FaceAntiSpoofing;
import com.seeta.sdk.FaceDetector;
import com.seeta.sdk.FaceLandmarker;
import com.seeta.sdk.FaceRecognizer;
import com.seeta.sdk.SeetaDevice;
import com.seeta.sdk.SeetaImageData;
import com.seeta.sdk.SeetaModelSetting;
import com.seeta.sdk.SeetaPointF;
import com.seeta.sdk.SeetaRect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.belrerix.utils.LogUtil;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.imgcodecs.Imgcodecs;

/**
 * 人脸检测、跟踪以及与参考图片的比对
 */
public class CropCallback {
    static {
        // 静态加载 OpenCV
        System.loadLibrary("opencv_java3");
    }

    /**
     * 脸部检测时使用的回调
     */
    public interface FaceCallback {
        /**
         * Receives failures as text, such as the messages of exceptions thrown during detection,
         * liveness or reference loading; it is called on a worker thread, not the main thread.
         */
        void onError(String err);

        /**
         * Called only from the tracking thread, with the chosen face, after the liveness check
         * passes.
         */
        void onFaceDetected(SeetaRect rect);

        /**
         * Called from the compare thread when similarity to the reference is above
         * similarityThreshold.
         */
        void onMatch();

        void onMismatch();

        /**
         * Called only when the reference bytes given to the constructor are null.
         */
        void onInfo(String msg);
    }

    /**
     * 在比对线程中加载参考图片, 并将最新图像中的脸部与其对比
     */
    public class BitmapUtils extends Handler {
        public BitmapUtils(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Delegates to the outer instance, so reference loading and frame comparison run one
            // after another on this looper; the constructor queues reference loading first.
            dispatchCompare(CropCallback.this, msg);
        }
    }

    /**
     * 在跟踪线程中检测最新图像中的脸部
     */
    public class TrackHandler extends Handler {
        public TrackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message on this handler is treated as a frame, whatever its what code.
            dispatchTrack(CropCallback.this, msg);
        }
    }

    /**
     * Carries one cloned frame to a worker thread; the receiving handler releases mat on each path
     * it takes.
     */
    public static class FrameData {
        public long submittedAt;
        public long receivedAt;
        public Mat mat;
        public int frameId;

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * 从缓存目录加载验脸所需的模型, 缺失的模型先从 assets 中拷贝
     *
     * @param context
     */

    public static void loadModels(Context context) {
        // 判断模型文件是否存在, 不存在时从 assets 中拷贝
        final File rootDir = context.getCacheDir();
        // The same root path is used to test for and to copy each model, so a copied file is found
        // by the checks further down.
        final String rootPath = rootDir.getAbsolutePath();

        LogUtil.getInstance().logVerbose(rootPath);
        // 人脸检测器模型
        if (!fileExists(rootPath, DETECTOR_MODEL))
            if (AssetUtils.assetExists(context, DETECTOR_MODEL)) {
                // A model missing from both the cache and assets is skipped without a message, and
                // its SDK object stays null below.
                File output = new File(rootDir + "/" + DETECTOR_MODEL);
                AssetUtils.copyAsset(context, DETECTOR_MODEL, output, false);
            }
        // 人脸定位器模型
        if (!fileExists(rootPath, LANDMARKER_MODEL))
            if (AssetUtils.assetExists(context, LANDMARKER_MODEL)) {
                File output = new File(rootDir + "/" + LANDMARKER_MODEL);
                AssetUtils.copyAsset(context, LANDMARKER_MODEL, output, false);
            }
        // 人脸识别器模型
        if (!fileExists(rootPath, RECOGNIZER_MODEL))
            if (AssetUtils.assetExists(context, RECOGNIZER_MODEL)) {
                File output = new File(rootDir + "/" + RECOGNIZER_MODEL);
                AssetUtils.copyAsset(context, RECOGNIZER_MODEL, output, false);
            }
        // 人眼状态模型
        if (!fileExists(rootPath, EYE_STATE_MODEL))
            if (AssetUtils.assetExists(context, EYE_STATE_MODEL)) {
                File output = new File(rootDir + "/" + EYE_STATE_MODEL);
                AssetUtils.copyAsset(context, EYE_STATE_MODEL, output, false);
                // Re-checks after copying; a failed copy is only logged.
                if (!fileExists(rootPath, EYE_STATE_MODEL))
                    LogUtil.getInstance().logInfo("not found");
            }
        // 图像反欺诈(假脸)检测模型
        if (!fileExists(rootPath, FAS_FIRST_MODEL))
            if (AssetUtils.assetExists(context, FAS_FIRST_MODEL)) {
                File output = new File(rootDir + "/" + FAS_FIRST_MODEL);
                AssetUtils.copyAsset(context, FAS_FIRST_MODEL, output, false);
                if (!fileExists(rootPath, FAS_FIRST_MODEL))
                    LogUtil.getInstance().logInfo("not found");
            }
        if (!fileExists(rootPath, FAS_SECOND_MODEL))
            if (AssetUtils.assetExists(context, FAS_SECOND_MODEL)) {
                File output = new File(rootDir + "/" + FAS_SECOND_MODEL);
                AssetUtils.copyAsset(context, FAS_SECOND_MODEL, output, false);
                if (!fileExists(rootPath, FAS_SECOND_MODEL))
                    LogUtil.getInstance().logInfo("not found");
            }
        String path = rootDir + "/";
        try {
            // Models are built only while one of the three core objects is null, so a repeat call
            // after a full load does nothing; if any is null, all present models are rebuilt,
            // anti-spoofing included.
            if (faceDetector == null ||
                    faceLandmarker == null ||
                    faceRecognizer == null) {
                // Each object is built only if its file is present, so a missing detector file
                // leaves isLoaded false.
                if (fileExists(rootPath, DETECTOR_MODEL)) {
                    /*
                        Seeta Face 人脸检测器
                        仅检测, 不跟踪
                     */
                    faceDetector = new FaceDetector(new SeetaModelSetting(1, new String[]{path + DETECTOR_MODEL}, SeetaDevice.SEETA_DEVICE_AUTO));
                    // Sets the detector's minimum face size to 40.
                    faceDetector.set(FaceDetector.Property.PROPERTY_MIN_FACE_SIZE, 40);
                }
                if (fileExists(rootPath, LANDMARKER_MODEL))
                    faceLandmarker = new FaceLandmarker(new SeetaModelSetting(2, new String[]{path + LANDMARKER_MODEL}, SeetaDevice.SEETA_DEVICE_AUTO));

                if (fileExists(rootPath, RECOGNIZER_MODEL))
                    faceRecognizer = new FaceRecognizer(new SeetaModelSetting(3, new String[]{path + RECOGNIZER_MODEL}, SeetaDevice.SEETA_DEVICE_AUTO));

                // Anti-spoofing needs both model files; FAS_THRESHOLD_2 is passed first and
                // FAS_THRESHOLD_1 second.
                if (fileExists(rootPath, FAS_FIRST_MODEL) && fileExists(rootPath, FAS_SECOND_MODEL)) {
                    faceAntiSpoofing = new FaceAntiSpoofing(new SeetaModelSetting(4, new String[]{path + FAS_FIRST_MODEL, path + FAS_SECOND_MODEL}, SeetaDevice.SEETA_DEVICE_AUTO));
                    faceAntiSpoofing.SetThreshold(FAS_THRESHOLD_2, FAS_THRESHOLD_1);
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed; objects built before the failure stay assigned.
            e.printStackTrace();
            LogUtil.getInstance().logInfo("init exception:" + e.toString());
        }
    }

    /**
     * File names are looked up both in assets and in the cache directory.
     */
    public static String DETECTOR_MODEL = "face_detector.csta";
    public static String LANDMARKER_MODEL = "face_landmarker_pts5.csta";
    public static String RECOGNIZER_LIGHT_MODEL = "face_recognizer_light.csta";
    public static String RECOGNIZER_MODEL = "face_recognizer.csta";
    public static String EYE_STATE_MODEL = "eye_state.csta";
    public static String FAS_FIRST_MODEL = "fas_first.csta";
    public static String FAS_SECOND_MODEL = "fas_second.csta";

    public static float FAS_THRESHOLD_1 = 0.1f;
    public static float FAS_THRESHOLD_2 = 0.1f;

    /*
     *  加载 Seeta Face SDK 必要的模型 .csta
     */
    public static FaceDetector faceDetector = null;
    /**
     * Shared by every instance and by both worker threads.
     */
    public static FaceLandmarker faceLandmarker = null;
    public static FaceRecognizer faceRecognizer = null;
    public static FaceAntiSpoofing faceAntiSpoofing = null;    // 反欺诈

    /*
     *  处理任务
     */
    public static final int MSG_COMPARE = 0x0202;
    /**
     * Message codes on the compare handler; the tracking handler uses the code 1 set in
     * submitFrame.
     */
    public final int msgLoadReference = 0x0201;        // 加载的是比对图像
    public HandlerThread trackThread;                  // 定位/追踪脸部方式时使用
    public Handler trackHandler;
    public HandlerThread compareThread;                // 与参考图片对比脸部时使用
    public Handler compareHandler;

    /**
     * Detected face rectangles are tested against this directly, so it must be in the coordinates
     * of the frame after any scaling in submitFrame.
     */
    public Rect cropRect;      // 只有在这矩形中的才在考虑范围之内,不在的跳过
    /**
     * Written by loadReference and handleTrack; compareFrame uses a local instead.
     */
    public SeetaImageData imageData;

    public FaceCallback callback;      // 监听处理结果, 如是否匹配

    // 相似度大于该值时, 认为是同一个人
    public float similarityThreshold = 0.5f;

    /**
     * Replaced and read under the instance lock in storeLastFrame and the two bitmap getters.
     */
    public Mat lastFrame;      // 最后一帧的图像
    /**
     * Set only when a frame holds at least one face, so it can be older than lastFrame.
     */
    public Integer lastFrameId = null;
    /**
     * Frames and the decoded reference are copied into SeetaImageData as three-channel data.
     */
    public final int channels = 3;

    /**
     * Stays null until the reference loads; submitFrame drops compare frames until then.
     */
    public float[] referenceFeature;    // 参考脸部的特征值

    /**
     * Gates saveFrame in handleTrack so only the first tracked frame is passed to it; saveCount
     * separately limits saveFrame to one write.
     */
    public boolean firstFrame = true;  // 首帧需保存到文件
    public int saveCount = 0;

    public String saveDir;

    public boolean ready = false;


    /**
     * @param cropWidth  图像宽度
     * @param cropHeight 图像高度
     * @param cropRect   检测区域的矩形
     */
    public CropCallback(int cropWidth, int cropHeight, Rect cropRect) {
        this(cropWidth, cropHeight, false, null, cropRect);
    }

    /**
     * isCompare 为 true 时, 先加载参考图像, 之后将每一帧与其对比
     *
     * @param cropWidth      图像宽度
     * @param cropHeight     图像高度
     * @param isCompare      是否与参考图像对比
     * @param referenceBytes 参考图像
     * @param cropRect       检测区域的矩形
     */
    public CropCallback(int cropWidth, int cropHeight, boolean isCompare, byte[] referenceBytes, Rect cropRect) {
        LogUtil.getInstance().logInfo(String.format("imgWidth = %d, imgHeight = %d", cropWidth, cropHeight));
        // A null rect leaves cropRect null, in which case findTargetFace takes the first
        // detection.
        if (cropRect != null)
            setCropRect(cropRect);
        if (isCompare) {
            compareThread = new HandlerThread("FaceCompareThread", 1);
            compareThread.start();
            compareHandler = new BitmapUtils(compareThread.getLooper());
            // Posted before any frame can be submitted, so on this single thread the reference
            // loads before the first comparison.
            compareHandler.obtainMessage(msgLoadReference, referenceBytes).sendToTarget();
        }
        // The tracking thread is always started, even in compare mode, but submitFrame only uses
        // it when no live compare thread exists.
        trackThread = new HandlerThread("FaceTrackThread", -1);
        trackThread.start();
        trackHandler = new TrackHandler(trackThread.getLooper());
    }

    /**
     * 保存检测区域的矩形
     * 将矩形向外扩大一点
     */
    private void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
        Matrix matrix = new Matrix();
        RectF rectF = new RectF();
        // Scales the rect by 1.2 about its center; for example left 100, top 100, right 300,
        // bottom 300 has center (200, 200) and becomes 80, 80, 320, 320.
        matrix.setScale(1.2f, 1.2f,
                this.cropRect.left + this.cropRect.width() / 2.0f,
                this.cropRect.top + this.cropRect.height() / 2.0f);
        matrix.mapRect(rectF, RectUtils.toRectF(this.cropRect));
        this.cropRect = RectUtils.toRect(rectF);
    }

    /**
     * 交由实例处理比对线程的消息
     */

    public static void dispatchCompare(CropCallback instance, Message message) {
        instance.handleCompare(message);
    }


    private void handleCompare(Message msg) {
        switch (msg.what) {
            case MSG_COMPARE:
                // The FrameData's Mat is released inside compareFrame.
                compareFrame(((FrameData) msg.obj));
                break;
            case msgLoadReference:
                loadReference((byte[]) msg.obj);
                break;
            default:
                break;
        }
    }

    /**
     * 与参考图片进行比对
     *
     * @param frameData
     */
    private void compareFrame(FrameData frameData) {
        // 已有更新的帧在排队时丢弃该帧
        if (compareHandler.hasMessages(MSG_COMPARE)) {
            frameData.mat.release();
            return;
        }
        // 取该帧中的图像
        SeetaImageData imageData = new SeetaImageData(frameData.mat.cols(), frameData.mat.rows(), channels);
        frameData.mat.get(0, 0, imageData.data);
        // The pixels were copied into imageData, so the Mat can be freed before detection.
        frameData.mat.release();
        SeetaRect[] rects = faceDetector.Detect(imageData); //检测图片中的人脸并返回人脸框
        try {
            //如果图片中无人脸, 抛出异常
            if (rects == null || rects.length <= 0)
                throw new Exception("未识别到人脸");
            // Recorded as soon as a face is found, even if the later checks fail.
            lastFrameId = frameData.frameId;
            SeetaRect rect = findTargetFace(rects);
            if (!checkLiveness(rect, imageData))
                throw new Exception("人像质量测评不合要求");
            // 提取特征值
            float[] targetFeature = extractFeature(imageData, rect);
            // The comparison is strict, so a similarity of exactly 0.5 with the default threshold
            // counts as a mismatch.
            if (faceRecognizer.CalculateSimilarity(referenceFeature, targetFeature) > similarityThreshold) {
                LogUtil.getInstance().logInfo("一致");
                callback.onMatch();
            } else {
                callback.onMismatch();
                LogUtil.getInstance().logInfo("不同");
            }
        } catch (Exception e) {
            LogUtil.getInstance().logInfo(e.getMessage());
            if (callback != null)
                callback.onError(e.getMessage());
        }
    }

    /**
     * 将最后一帧的图像转为 Bitmap
     *
     * @return 无最后一帧时为 null
     */
    public synchronized Bitmap getLastFrame() {
        if (lastFrame == null || lastFrame.empty())
            return null;
        // The clone is converted and released in finally; the returned Bitmap holds its own
        // pixels.
        Mat copy = lastFrame.clone();
        try {
            Bitmap copyBitmap = Bitmap.createBitmap(copy.width(), copy.height(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(copy, copyBitmap);
            return copyBitmap;
        } finally {
            copy.release();
        }
    }

    /**
     * 将最后一帧的图像转为宽度为 480 的 Bitmap
     *
     * @return 无最后一帧时为 null
     */
    public synchronized Bitmap getScaledBitmap() {
        if (lastFrame == null || lastFrame.empty())
            return null;
        Mat copy = lastFrame.clone();
        try {
            Bitmap copyBitmap = Bitmap.createBitmap(copy.width(), copy.height(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(copy, copyBitmap);
            Matrix matrix = new Matrix();
            // Width is fixed at 480 and height keeps the ratio; a 640 by 480 frame gives scale
            // 0.75 and a 480 by 360 bitmap.
            float scale = 480f / copy.width();
            matrix.postScale(scale, scale);
            return Bitmap.createBitmap(copyBitmap, 0, 0, copyBitmap.getWidth(), copyBitmap.getHeight(), matrix, true);
        } finally {
            copy.release();
        }
    }

    /**
     * 判断活体
     */
    private boolean checkLiveness(SeetaRect rect, SeetaImageData imageData) {
        //如果未配置活体识别模型, 则返回 true
        if (faceLandmarker != null && faceAntiSpoofing != null) {
            // The landmarker fills five points, which Predict needs along with the face rect.
            SeetaPointF points[] = new SeetaPointF[5];
            faceLandmarker.mark(imageData, rect, points);
            //如果 Predict() 检测出来的不是 REAL,则返回 false, 即假脸
            if (faceAntiSpoofing.Predict(imageData, rect, points) != FaceAntiSpoofing.Status.REAL) {
                LogUtil.getInstance().logInfo("假");
                return false;
            }
        } else {
            LogUtil.getInstance().logInfo("Anti Spoofing Not Support");
        }
        // Reached when the face is judged real or when either liveness model is missing.
        return true;
    }

    /**
     * 检测文件是否存在
     */
    public static boolean fileExists(String rootPath, String fileName) {
        // Joins the names with '/', the same way loadModels builds its copy targets.
        final File modelFile = new File(rootPath + '/' + fileName);
        if (modelFile.exists())
            return true;
        return false;
    }

    /**
     * 加载参考图片, 并提取信息
     * 将结果存入 referenceFeature
     *
     * @param referenceBytes
     */
    private void loadReference(byte[] referenceBytes) {
        if (referenceBytes == null) {
            if (callback != null)
                callback.onInfo("加载参考图片失败");
            return;
        }
        // Decoded as three-channel color, which matches channels for the copy into imageData.
        Mat mat = Imgcodecs.imdecode(new MatOfByte(referenceBytes), Imgcodecs.CV_LOAD_IMAGE_COLOR);
        imageData = new SeetaImageData(mat.cols(), mat.rows(), channels);
        mat.get(0, 0, imageData.data);
        SeetaRect[] rects = faceDetector.Detect(imageData); //检测图片中的人脸并返回人脸框
        try {
            //如果图片中无人脸, 抛出异常
            if (rects == null || rects.length <= 0)
                throw new Exception("在参考图片中未能发现人脸");
            SeetaRect rect = null;
            // A single face is used as is, without the region checks; several faces go through
            // findTargetFace, which applies cropRect to the reference image's coordinates.
            if (rects.length == 1) {
                rect = rects[0];
            } else {
                rect = findTargetFace(rects);
            }
            if (rect == null)
                throw new Exception("在参考图片中未能发现合适的人脸");
            // 拷贝参考图片的识别信息
            referenceFeature = extractFeature(imageData, rect);
            LogUtil.getInstance().logError("加载完成");
        } catch (Exception e) {
            LogUtil.getInstance().logInfo(e.getMessage());
            if (callback != null)
                callback.onError(e.getMessage());
        }
        // Runs after both success and a handled failure, so the decoded Mat is always freed.
        mat.release();
    }

    /**
     * 将图像以 PNG 格式保存到指定目录
     */
    private void saveImage(Mat mat, String dir, String fileName) {
        LogUtil.getInstance().logInfo("start save img");
        // The bitmap is RGB_565, so saved images keep only 16-bit color.
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(mat, bitmap);
        File file = new File(dir, fileName);
        // An existing file with the same name is removed before writing.
        if (file.exists())
            file.delete();
        try {
            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            LogUtil.getInstance().logInfo("已经保存");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 对指定的矩形提特征值
     */
    private float[] extractFeature(SeetaImageData imageData, SeetaRect rect) {
        SeetaPointF referencePoints[] = new SeetaPointF[5];
        faceLandmarker.mark(imageData, rect, referencePoints);
        // The array length comes from the recognizer, so reference and frame features share one
        // size for CalculateSimilarity.
        float referenceFeature[] = new float[faceRecognizer.GetExtractFeatureSize()];
        faceRecognizer.Extract(imageData, referencePoints, referenceFeature);
        return referenceFeature;
    }

    /**
     * 交由实例处理跟踪线程的消息
     */

    public static void dispatchTrack(CropCallback instance, Message message) {
        instance.handleTrack(message);
    }

    private void handleTrack(Message msg) {
        FrameData frameData = (FrameData) msg.obj;
        // 已有更新的帧在排队时丢弃该帧
        if (trackHandler.hasMessages(msg.what)) {
            frameData.mat.release();
            return;
        }
        // 取该帧中的图像
        imageData = new SeetaImageData(frameData.mat.cols(), frameData.mat.rows(), channels);
        frameData.mat.get(0, 0, imageData.data);
        // Only the first frame reaches saveFrame, before detection runs.
        if (firstFrame) {
            saveFrame(frameData.mat);
            firstFrame = false;
        }
        SeetaRect[] rects = faceDetector.Detect(imageData);
        try {
            // Stored before the face check, so lastFrame updates even when no face is found;
            // storeLastFrame clones, so the release in finally leaves it intact.
            storeLastFrame(frameData.mat);
            //如果图片中无人脸, 抛出异常
            if (rects == null || rects.length <= 0)
                throw new Exception("未识别到人脸");
            // Updated only when at least one face was detected.
            lastFrameId = frameData.frameId;
            SeetaRect rect = findTargetFace(rects);
            // Without a callback, liveness is not checked and nothing is reported.
            if (callback != null) {
                if (!checkLiveness(rect, imageData)) {
                    callback.onError("人像质量测评不合要求");
                } else {
                    callback.onFaceDetected(rect);
                }
            }
        } catch (Exception e) {
            if (callback != null)
                callback.onError(e.getMessage());
            // The finally block still releases the Mat after this return.
            return;
        } finally {
            frameData.mat.release();
        }
    }

    /**
     * 存储最后一帧
     *
     * @param mat
     */
    private synchronized void storeLastFrame(Mat mat) {
        // The previous copy is freed before being replaced, so only one stored frame is held at a
        // time.
        if (lastFrame != null)
            lastFrame.release();
        lastFrame = mat.clone();
    }

    /**
     * 检查是否发现在裁切范围之内的脸部
     *
     * @param rects
     * @return 未设置检测区域时返回第一个脸部, 否则返回区域内面积最大的脸部
     * @throws Exception
     */
    private SeetaRect findTargetFace(SeetaRect[] rects) throws Exception {
        if (rects == null || rects.length <= 0) throw new Exception("未提供图像信息");
        // Without a region every detection counts, and the first one returned by the detector
        // wins.
        if (cropRect == null) return rects[0];
        SeetaRect targetRect = null;
        for (SeetaRect rect : rects) {
            int middleX = (cropRect.left + (cropRect.width() / 2));
            int middleY = (cropRect.top + (cropRect.height() / 2));
            int faceCenterX = (rect.toRect().left + (rect.toRect().width() / 2));
            int faceCenterY = (rect.toRect().top + (rect.toRect().height() / 2));
            int distance = middleX + faceCenterX;
            int distanceY = middleY + faceCenterY;
            if ((distance) <= (cropRect.width() + rect.toRect().width()) && (distanceY) <= (cropRect.height() + rect.toRect().height()))
                throw new Exception("请移远一点手机");
            // 人脸不能超出检测区域
            if (!cropRect.contains(rect.toRect())) {
                continue;
            }
            // 取面积最大的人脸
            if (targetRect == null) {
                targetRect = rect;
            } else if ((targetRect.height * targetRect.width) < (rect.width * rect.height)) {
                targetRect = rect;
            }
        }
        // Thrown when every face lies outside the region, so the caller's onError receives this
        // message.
        if (targetRect == null)
            throw new Exception("请移动到检测区域");
        return targetRect;
    }

    /**
     * 未实现, 始终返回 false
     */
    private boolean compareFeatures(float[] referenceFeature, float[] targetFeature) {

        return false;
    }

    public static boolean isLoaded() {
        // True once the detector model has been built, even if other models failed.
        return faceDetector != null;
    }

    public void setCallback(FaceCallback callback) {
        this.callback = callback;
    }

    public void setSaveDir(String dir) {
        this.saveDir = dir;
    }

    public void submitFrame(Mat frame, int scale, int frameId) {
        FrameData frameData = new FrameData();
        frameData.frameId = frameId;
        // A positive scale resizes through ImageScaler; zero or a negative value clones the frame
        // unchanged.
        if (scale > 0) {
            try {
                Mat mat = ImageScaler.scale(frame, scale);
                frameData.mat = mat.clone();
            } catch (Exception e) {
                // If scaling throws, the error is printed and frameData.mat stays null.
                e.printStackTrace();
            }
        } else {
            frameData.mat = frame.clone();
        }
        frameData.receivedAt = System.currentTimeMillis();
        frameData.submittedAt = System.currentTimeMillis();
        // Compare mode takes priority: while the compare thread is alive, frames never reach the
        // tracking thread.
        if (compareThread != null && compareThread.isAlive()) {
            // 参考图片尚未加载完成时丢弃该帧
            if (referenceFeature == null) {
                // Releases the cloned Mat so a dropped frame does not hold native memory.
                if (frameData.mat != null)
                    frameData.mat.release();
                return;
            }
            compareHandler.obtainMessage(MSG_COMPARE, frameData).sendToTarget();
        } else if (trackThread.isAlive()) {
            final int msgTrack = 1;
            trackHandler.obtainMessage(msgTrack, frameData).sendToTarget();
        }
    }

    public void release() {
        if (trackThread != null) {
            // quitSafely lets messages already due run to completion and then stops the looper,
            // dropping any delayed ones.
            trackThread.quitSafely();
        }
        if (compareThread != null) {
            compareThread.quitSafely();
        }
        // Frees the stored frame so the bitmap getters return null afterward.
        if (lastFrame != null && !lastFrame.empty()) {
            lastFrame.release();
            lastFrame = null;
        }
    }


    public void saveFrame(Mat mat) {
        // Only the first call writes; the file is named with the current time in milliseconds plus
        // .jpg, inside saveDir, which setSaveDir must have set beforehand.
        if (saveCount == 0) {
            Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(mat, bitmap);
            try {
                FileOutputStream out = new FileOutputStream(saveDir + File.separator + System.currentTimeMillis() + ".jpg");
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            LogUtil.getInstance().logInfo("File Store = " + saveDir);
            saveCount++;
        }
    }

    /**
     * Null until a frame with a detected face has been processed.
     */
    public Integer getLastFrameId() {
        return lastFrameId;
    }
}
