/*
 * Both public calls share one encoder that asks ZXing for a matrix in the requested format and
 * size and copies it into a bitmap one pixel per module; they differ only in their default format.
 */
package analytics

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

/**
 * Draws the loyalty barcodes: a reward coupon's number and the member's number, each as a bitmap
 * of the given size in two colours.
 */
object BarcodeHelper {

    fun generateCouponBarcode(
        couponNumber: String,
        backgroundColor: Int,
        foregroundColor: Int,
        widthPixels: Int,
        heightPixels: Int,
        format: BarcodeFormat = BarcodeFormat.CODE_128,
    ): Bitmap = generateBarcode(couponNumber, backgroundColor, foregroundColor, widthPixels, heightPixels, format)

    /** The member code is a QR code unless another format is given. */
    fun generateMemberBarcode(
        statusMemberNumber: String,
        backgroundColor: Int,
        foregroundColor: Int,
        widthPixels: Int,
        heightPixels: Int,
        format: BarcodeFormat = BarcodeFormat.QR_CODE,
    ): Bitmap = generateBarcode(statusMemberNumber, backgroundColor, foregroundColor, widthPixels, heightPixels, format)

    private fun generateBarcode(
        contents: String,
        backgroundColor: Int,
        foregroundColor: Int,
        widthPixels: Int,
        heightPixels: Int,
        format: BarcodeFormat,
    ): Bitmap {
        // MARGIN 0 asks the encoder for no quiet zone around the code.
        val hints = mapOf(EncodeHintType.MARGIN to 0)
        val matrix: BitMatrix = MultiFormatWriter().encode(contents, format, widthPixels, heightPixels, hints)
        // The size is read back from the matrix so the pixel array matches what the encoder
        // returned.
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // Pixels are stored row by row: in a matrix 200 wide, module (5, 2) lands at index
            // 2*200+5 = 405.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix[x, y]) foregroundColor else backgroundColor
            }
        }
        // ARGB_8888 takes each colour int as alpha, red, green and blue.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
