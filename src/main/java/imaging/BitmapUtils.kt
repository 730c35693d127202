package imaging

import android.graphics.Bitmap
import android.graphics.Color

/** Pixel checks and colour filters for product images. */
object BitmapUtils {

    private const val SAMPLES_PER_SIDE = 20
    private const val CHANNEL_TOLERANCE = 10

    /**
     * True when the sampled pixels have no colour: red, green and blue differ by at most a small
     * tolerance (JPEG noise). A null bitmap is not grayscale.
     */
    fun isGrayscale(bitmap: Bitmap?): Boolean {
        if (bitmap == null || bitmap.width == 0 || bitmap.height == 0) return false
        val stepX = maxOf(1, bitmap.width / SAMPLES_PER_SIDE)
        val stepY = maxOf(1, bitmap.height / SAMPLES_PER_SIDE)
        for (y in 0 until bitmap.height step stepY) {
            for (x in 0 until bitmap.width step stepX) {
                val pixel = bitmap.getPixel(x, y)
                val r = Color.red(pixel)
                val g = Color.green(pixel)
                val b = Color.blue(pixel)
                if (Math.abs(r - g) > CHANNEL_TOLERANCE || Math.abs(g - b) > CHANNEL_TOLERANCE ||
                    Math.abs(r - b) > CHANNEL_TOLERANCE
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * A 4x5 ColorMatrix that paints an image in the given colour ("#AARRGGBB", "#RRGGBB", with or
     * without the '#'): each pixel takes the colour scaled by its own brightness, and the colour's
     * alpha scales the pixel's alpha.
     */
    fun colorMatrixFromArgb(argb: String): FloatArray {
        val color = Color.parseColor(if (argb.startsWith("#")) argb else "#$argb")
        val r = Color.red(color) / 255f
        val g = Color.green(color) / 255f
        val b = Color.blue(color) / 255f
        val a = Color.alpha(color) / 255f
        return floatArrayOf(
            0.299f * r, 0.587f * r, 0.114f * r, 0f, 0f,
            0.299f * g, 0.587f * g, 0.114f * g, 0f, 0f,
            0.299f * b, 0.587f * b, 0.114f * b, 0f, 0f,
            0f, 0f, 0f, a, 0f
        )
    }
}
