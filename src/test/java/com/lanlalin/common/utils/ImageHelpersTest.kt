/*
 * Exercises image and text helpers under Robolectric. It checks the cropped size that
 * RoundedCornersTransform produces, that GlideBatchLoader calls back once for a batch, that
 * changeImage puts a color filter on and takes it off, and which paint fields SimpleClickableSpan
 * sets. crop builds a blank ARGB source bitmap through Glide's bitmap pool and runs it through the
 * transform with a 12f radius.
 */
package com.lanlalin.common.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.text.TextPaint
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.brarelia.spannablex.span.SimpleClickableSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.lanlalin.center.binding.adapter.changeImage
import com.lanlalin.common.utils.glide.GlideBatchLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ImageHelpersTest {
    @get:Rule val tmp = TemporaryFolder()
    private val ctx = RuntimeEnvironment.getApplication()

    private fun crop(w: Int, h: Int, outW: Int, outH: Int): Bitmap {
        val pool = Glide.get(ctx).bitmapPool
        val source = BitmapResource.obtain(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), pool)!!
        val transform = RoundedCornersTransform(ctx, 12f).apply { setNeedCorner(true, true, false, false) }
        return transform.transform(ctx, source, outW, outH).get()
    }

    @Test
    fun roundedCornersTransformCropsAMadeBitmap() {
        val out = crop(400, 300, 200, 100)
        // The crop keeps the requested 2:1 shape at the largest scale the source allows:
        // min(400/200, 300/100) = 2, so 200×100 grows to 400×200.
        assertEquals(400 to 200, out.width to out.height)
    }

    @Test
    fun roundedCornerCropKeepsTheOutputShapeInsideTheSource() {
        // Same rule. For 400×300 to a square, min(4, 3) = 3 gives 300×300. For 300×400 to 200×100,
        // min(1.5, 4) = 1.5 gives 300×150.
        assertEquals(300 to 300, crop(400, 300, 100, 100).run { width to height })   // wide source, square out
        assertEquals(300 to 300, crop(300, 400, 100, 100).run { width to height })   // tall source, square out
        assertEquals(300 to 150, crop(300, 400, 200, 100).run { width to height })   // tall source, wide out
        assertEquals(100 to 200, crop(400, 200, 100, 200).run { width to height })   // wide source, tall out
    }

    @Test
    fun glideBatchLoaderCallsBackOnceAllImagesAreReady() {
        // Two real 8×8 PNG files on disk, since the loader is handed their paths.
        val urls = (1..2).map { i ->
            File(tmp.root, "img$i.png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.path
        }
        var calls = 0
        GlideBatchLoader.loadImages(ctx, urls) { calls++ }
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper every 20 ms so posted callbacks run, and
        // stops at the first call.
        while (calls == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, calls)
    }

    @Test
    fun changeImageGrayTurnsTheFilterOnAndOff() {
        val view = ImageView(ctx)
        changeImage(view, true)
        assertNotNull(view.colorFilter)
        changeImage(view, false)
        assertNull(view.colorFilter)
    }

    @Test
    fun simpleClickableSpanAppliesOnlyGivenStylesAndClicks() {
        var clicked: android.view.View? = null
        val span = SimpleClickableSpan(textColor = Color.RED, textStyle = Typeface.BOLD) { clicked = it }
        // A background color is set beforehand. The span is given none, so the blue must survive
        // updateDrawState.
        val paint = TextPaint().apply { bgColor = Color.BLUE }
        span.updateDrawState(paint)
        assertEquals(Color.RED, paint.color)
        assertEquals(Color.BLUE, paint.bgColor)
        assertEquals(Typeface.BOLD, paint.typeface.style)
        val view = android.view.View(ctx)
        span.onClick(view)
        assertEquals(view, clicked)
    }
}
