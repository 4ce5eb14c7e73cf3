/*
 * Turns YUV_420_888 camera frames into NV21 buffers, raw plane bytes, OpenCV Mats or a JPEG file.
 * It also rotates Mats, converts NV21 bytes to an RGB Mat and makes grayscale bitmaps.
 * yuv420ToBuffer feeds saveImage, which turns the NV21 bytes into an ARGB bitmap through a
 * RenderScript intrinsic. imageToMat and nv21ToMat pass YUV bytes to OpenCV's cvtColor, and rotate
 * can follow on the result. yuvToBytes chooses which plane serves as luma and chroma through the
 * shared PLANE_ORDERS table.
 */
package app.face.core.internal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class ImageUtils {

    /**
     * Draws the bitmap into a new RGB_565 bitmap with zero saturation.
     *
     * @param bitmap The source bitmap.
     * @return A grayscale copy of the bitmap.
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap grayBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(grayBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        return grayBitmap;
    }

    /**
     * Copies the cropped area of a {@link ImageFormat#YUV_420_888} image into
     * a single buffer.
     *
     * @param image The image in format {@link ImageFormat#YUV_420_888}.
     * @return A newly allocated direct {@link ByteBuffer} holding the Y plane
     * followed by the interleaved V and U chroma samples (NV21 layout).
     */
    public static ByteBuffer yuv420ToBuffer(final Image image) {
        final Rect imageCropRect = image.getCropRect();
        final int width = imageCropRect.width();
        final int height = imageCropRect.height();
        final Image.Plane[] planes = image.getPlanes();
        final int rowStride = planes[0].getRowStride();
        // Scratch row for strided planes. It is sized to the luma row stride, so every chroma row
        // span read below must fit in it.
        final byte[] rowBytesPlanar = new byte[rowStride];
        int outputIndex = 0;
        int chromaStep = 1;

        // YUV_420_888 has 12 bits per pixel, which is 1.5 bytes. A 640x480 crop gives 307200 luma
        // bytes plus 153600 chroma bytes, 460800 in total.
        final ByteBuffer output = ByteBuffer.allocateDirect(ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) * (width * height) / 8);

        for (int plane = 0; plane < 3; plane++) {
            if (plane == 0) {
                outputIndex = 0;
                chromaStep = 1;
            } else if (plane == 1) {
                // Plane 1 goes to the odd slots after the luma block and plane 2 to the even
                // slots, which yields the V, U, V, U order of NV21.
                outputIndex = width * height + 1;
                chromaStep = 2;
            } else if (plane == 2) {
                outputIndex = width * height;
                chromaStep = 2;
            }
            final ByteBuffer buffer = planes[plane].getBuffer();
            final int planeRowStride = planes[plane].getRowStride();
            final int pixelStride = planes[plane].getPixelStride();
            final int planeWidth = (plane == 0) ? width : width >> 1;
            final int planeHeight = (plane == 0) ? height : height >> 1;
            // Starts at the crop origin. Chroma planes are half resolution in both directions, so
            // the crop offsets are halved for them.
            buffer.position(plane == 0 ? imageCropRect.top * planeRowStride + imageCropRect.left * pixelStride
                    : (imageCropRect.top >> 1) * planeRowStride + (imageCropRect.left >> 1) * pixelStride);
            for (int row = 0; row < planeHeight; row++) {
                final int length;
                // Only the luma plane with packed pixels can be copied a whole row at once.
                if (pixelStride == 1 && chromaStep == 1) {
                    length = planeWidth;
                    buffer.get(output.array(), outputIndex, length);
                    outputIndex += length;
                } else {
                    // Reads from the first sample to the last sample of the row rather than a full
                    // stride, so the last row never reads past the buffer end. A 320-sample row
                    // with pixel stride 2 reads 639 bytes.
                    length = (planeWidth - 1) * pixelStride + 1;
                    buffer.get(rowBytesPlanar, 0, length);
                    for (int col = 0; col < planeWidth; col++) {
                        output.array()[outputIndex] = rowBytesPlanar[col * pixelStride];
                        outputIndex += chromaStep;
                    }
                }
                // Skips the row padding. This is not done after the last row, where the buffer may
                // end before a full stride.
                if (row < planeHeight - 1) {
                    buffer.position(buffer.position() + planeRowStride - length);
                }
            }
        }

        return output;
    }

    /**
     * 将图像转换为Mat.
     * <p>
     * Returns the camera image as a Mat.
     *
     * @param image       The YUV_420_888 {@link Image} to convert to a Mat.
     * @param isGrayscale Whether or not the conversion is of a grayscale image.
     * @return The image wrapped in a Mat object.
     */
    public static Mat imageToMat(final Image image, final boolean isGrayscale) {
        Mat mat;

        final int w = image.getWidth();
        final int h = image.getHeight();

        final Image.Plane yPlane = image.getPlanes()[0];
        final int ySize = yPlane.getBuffer().remaining();
        // Keeps only the luma bytes, which must be exactly w times h with no row padding to fill
        // the Mat.
        if (isGrayscale) {
            final byte[] data = new byte[ySize];
            yPlane.getBuffer().get(data, 0, ySize);
            mat = new Mat(h, w, CvType.CV_8UC1);
            mat.put(0, 0, data);
        } else {
            final Image.Plane uPlane = image.getPlanes()[1];
            final Image.Plane vPlane = image.getPlanes()[2];
            final int uSize = uPlane.getBuffer().remaining();
            final int vSize = vPlane.getBuffer().remaining();
            // Holds luma plus half as many chroma bytes, the 4:2:0 size that the h + h/2 row Mat
            // expects.
            final byte[] data = new byte[ySize + (ySize / 2)];

            yPlane.getBuffer().get(data, 0, ySize);

            final ByteBuffer ub = uPlane.getBuffer();
            final ByteBuffer vb = vPlane.getBuffer();

            // Pixel stride 1 gives packed chroma planes, which form OpenCV's I420 layout when
            // placed in sequence. Otherwise the bytes are arranged as NV21.
            if (uPlane.getPixelStride() == 1) {
                // Planar chroma: U plane followed by V plane.
                uPlane.getBuffer().get(data, ySize, uSize);
                vPlane.getBuffer().get(data, ySize + uSize, vSize);

                mat = new Mat(h + (h / 2), w, CvType.CV_8UC1);
                mat.put(0, 0, data);

                final Mat ret = new Mat(h, w, CvType.CV_8UC3);
                Imgproc.cvtColor(mat, ret, Imgproc.COLOR_YUV2RGB_I420, 3);
                // The intermediate YUV Mat is released, and only the RGB result reaches the
                // caller.
                mat.release();
                return ret;
            } else {
                // Add remaining interleaved U's and V's.
                vb.get(data, ySize, vSize);
                // After the whole V buffer is copied, every odd slot is overwritten with every
                // other U byte from index 0, giving V, U pairs. The absolute get(i) leaves the U
                // buffer position unchanged.
                int byteIndex = ySize;
                for (int i = 0; i < uSize; i += 2) {
                    data[byteIndex + 1] = ub.get(i);
                    byteIndex += 2;
                }

                mat = new Mat(h + (h / 2), w, CvType.CV_8UC1);
                mat.put(0, 0, data);

                final Mat ret = new Mat(h, w, CvType.CV_8UC3);
                Imgproc.cvtColor(mat, ret, Imgproc.COLOR_YUV2RGB_NV21, 3);
                mat.release();
                return ret;
            }
        }

        // Reached only on the grayscale path.
        return mat;
    }

    /**
     * 将Mat旋转到指定角度
     * <p>
     * Rotates a Mat by the given angle, which must be 90, 180 or 270 degrees (modulo 360).
     *
     * @param src      The Mat to be rotated.
     * @param rotation The angle of rotation for the Mat.
     * @return The rotated Mat.
     */
    public static Mat rotate(final Mat src, final int rotation) throws Exception {
        int rotateCode;

        // Integer division keeps whole quarter turns, and % 4 folds full circles, so 450 and 100
        // both give 1 (90 clockwise). 0, 360 and every negative angle reach default and throw,
        // because Java's % keeps the sign.
        switch (rotation / 90 % 4) {
            case 1:
                rotateCode = Core.ROTATE_90_CLOCKWISE;
                break;
            case 2:
                rotateCode = Core.ROTATE_180;
                break;
            case 3:
                rotateCode = Core.ROTATE_90_COUNTERCLOCKWISE;
                break;
            default:
                throw new Exception("非法的旋转角度");
        }

        final Mat ret = new Mat();
        Core.rotate(src, ret, rotateCode);
        return ret;
    }

    /**
     * data must hold NV21 bytes for height + height/2 rows of width bytes; note that height comes
     * before width. The result has three 8-bit channels in RGB order.
     */
    public static Mat nv21ToMat(byte[] data, int height, int width) {
        Mat mat = new Mat(height + height / 2, width, CvType.CV_8UC1);
        Mat rgb = new Mat(height, width, CvType.CV_8UC3);
        mat.put(0, 0, data);
        Imgproc.cvtColor(mat, rgb, Imgproc.COLOR_YUV2RGB_NV21);
        return rgb;
    }

    // Plane index orders selectable in yuvToBytes
    public static final int[][] PLANE_ORDERS = {{0, 1, 2}, {0, 2, 1}, {1, 2, 0}, {1, 0, 2}, {2, 1, 0}, {2, 0, 1},};

    /**
     * Returns at once when no image is ready. Otherwise the frame is converted to NV21, then to an
     * ARGB bitmap, and written as JPEG at quality 70 to path/fileName. A write failure is only
     * printed, and the bitmap, allocations, RenderScript context and image are released either
     * way.
     */
    public static void saveImage(ImageReader imageReader, Context context, String path, String fileName) {
        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            return;
        }
        ByteBuffer byteBuffer = yuv420ToBuffer(image);
        RenderScript renderScript = RenderScript.create(context);
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Allocation allocationOutput = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation allocationInput = Allocation.createSized(renderScript, Element.U8(renderScript), byteBuffer.array().length);
        allocationInput.copyFrom(byteBuffer.array());
        ScriptIntrinsicYuvToRGB scriptIntrinsicYuvToRGB = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicYuvToRGB.setInput(allocationInput);
        scriptIntrinsicYuvToRGB.forEach(allocationOutput);
        allocationOutput.copyTo(bitmap);
        String saveFilePath = path + "/" + fileName;
        try (FileOutputStream fileOutputStream = new FileOutputStream(saveFilePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
        allocationInput.destroy();
        allocationOutput.destroy();
        renderScript.destroy();
        image.close();
    }

    /**
     * planOrder indexes PLANE_ORDERS and must lie in 0..5. For example, 1 uses plane 0 as luma,
     * plane 2 as U and plane 1 as V.
     */
    public static byte[] yuvToBytes(final Image image, final boolean isGrayscale, int planOrder) {
        final int[] planeOrders = PLANE_ORDERS[planOrder];
        final Image.Plane[] planes = image.getPlanes();
        final Image.Plane yPlane = planes[planeOrders[0]];
        final Image.Plane uPlane = image.getPlanes()[planeOrders[1]];
        final Image.Plane vPlane = image.getPlanes()[planeOrders[2]];

        final int ySize = yPlane.getBuffer().remaining();
        final int uSize = uPlane.getBuffer().remaining();
        final int vSize = vPlane.getBuffer().remaining();
        if (isGrayscale) {
            final byte[] data = new byte[ySize];
            yPlane.getBuffer().get(data, 0, ySize);
            return data;
        } else {
            // Sized to all three buffers' remaining bytes. The chroma is concatenated when packed
            // and V/U interleaved otherwise, as in imageToMat.
            final byte[] data = new byte[ySize + uSize + vSize];

            yPlane.getBuffer().get(data, 0, ySize);

            final ByteBuffer ub = uPlane.getBuffer();
            final ByteBuffer vb = vPlane.getBuffer();

            if (uPlane.getPixelStride() == 1) {
                uPlane.getBuffer().get(data, ySize, uSize);
                vPlane.getBuffer().get(data, ySize + uSize, vSize);
            } else {
                // Add remaining interleaved U's and V's.
                vb.get(data, ySize, vSize);
                int byteIndex = ySize;
                for (int i = 0; i < uSize; i += 2) {
                    data[byteIndex + 1] = ub.get(i);
                    byteIndex += 2;
                }
            }
            return data;
        }
    }
}
