/*
 * Renders text as a QR code bitmap with ZXing and can stamp a logo at its center. createQrCode
 * encodes with UTF-8, the highest error-correction level and a one-module margin. It paints each
 * matrix cell black or white into an ARGB_8888 bitmap, then passes that bitmap and the logo to
 * overlayLogo. overlayLogo draws both onto a new bitmap, with the logo scaled to a fifth of the
 * code's width. Any failure yields null.
 */
package app.mapkit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/** 二维码生成工具（ZXing + Logo 叠加） */
public class QrCodeUtils {

    public static Bitmap overlayLogo(Bitmap orgBitmap, Bitmap logoImg) {
        // A null or zero-size code gives null, while a null or zero-size logo returns the code
        // unchanged.
        if (orgBitmap == null) {
            return null;
        }
        if (logoImg == null) {
            return orgBitmap;
        }
        int orgWidth = orgBitmap.getWidth();
        int orgHeight = orgBitmap.getHeight();
        int logoWidth = logoImg.getWidth();
        int logoHeight = logoImg.getHeight();
        if (orgWidth == 0 || orgHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return orgBitmap;
        }
        // Logo 缩放到二维码宽度的 1/5
        float scaleSize = orgWidth * 1.0f / 5.0f / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(orgWidth, orgHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(orgBitmap, 0, 0, null);
            // Scaling about the center keeps the logo centered: a 500 px code with a 100 px logo
            // gets scale 1.0 and the logo lands at (200, 200), and a 200 px logo gets scale 0.5
            // and still centers at 250.
            canvas.scale(scaleSize, scaleSize, orgWidth >> 1, orgHeight >> 1);
            // The shift binds after the subtraction, so each offset is (orgSize - logoSize) / 2.
            canvas.drawBitmap(logoImg, orgWidth - logoWidth >> 1, orgHeight - logoHeight >> 1, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

    public static Bitmap createQrCode(String content, int width, int height, Bitmap logoBm) {
        try {
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = null;
            try {
                matrix = new QRCodeWriter().encode(content,
                        BarcodeFormat.QR_CODE, width, height, hst);
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
            // Row-major layout: cell (x, y) is stored at y * width + x, which matches setPixels
            // with stride width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBm != null) {
                bitmap = overlayLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
