/*
 * Spawns short-lived sparkle images over a target view and adds them to its own RelativeLayout.
 * start() runs a repeating main-thread loop. On each tick it places the bitmap at a random point
 * over the view, then schedules the fade-in, flicker, wobble, fade-out and removal as chained
 * delayed posts. The running flag is shared by every loop, so stop() halts spawning and flickering
 * at their next tick.
 */
package krk.joker.jokerkeyboard.custom_views

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import java.util.Random

class Twinkle(var view: View, var drawableRes: Bitmap, var duration: Int, var delay: Int, var size: Int, var layout: RelativeLayout) {
    private var running: Boolean = true

    var loopHandler: Handler? = null
    var delayHandler: Handler? = null

    /**
     * Each call creates a fresh main-looper Handler and overwrites delayHandler, so the field
     * holds only the latest one. Exceptions from func are logged, not rethrown.
     */
    private fun postDelayedTask(delayMillis: Long, func: () -> Unit) {
        delayHandler = Handler(Looper.getMainLooper())
        delayHandler?.postDelayed({
            try {
                func()
            } catch (e: Exception) {
                Log.d("Twinkle error", e.localizedMessage)
            }
        }, delayMillis)
    }

    /**
     * Runs func at once, then every interval ms while running and alive() are true. A loop that has
     * seen false ends, and resume() does not restart it.
     */
    private fun startRepeating(interval: Long, alive: () -> Boolean = { true }, func: () -> Unit) {
        func()

        // Every loop reschedules through this shared field, so a later call replaces the Handler
        // that earlier loops use. Once any loop nulls it on stop, loops posting through it stop
        // rescheduling.
        loopHandler = Handler(Looper.getMainLooper())
        val run = object : Runnable {
            override fun run() {
                if (!alive()) return
                if (!running) {
                    loopHandler = null
                    return
                }
                try {
                    func()
                } catch (e: Exception) {
                    Log.d("Twinkle error", e.localizedMessage)
                }
                loopHandler?.postDelayed(this, interval)
            }
        }
        loopHandler?.postDelayed(run, interval)
    }

    fun resume() {
        running = true
    }

    fun stop() {
        running = false
    }

    fun start() {
        if (drawableRes != null && view != null && layout != null) {
            layout.removeAllViews()
            running = true
            var rng = Random()

            // The interval is drawn once for the whole loop. With delay 120, nextInt(240) plus 60
            // gives 60 to 299 ms between sparkles.
            startRepeating(rng.nextInt(delay*2).toLong() + delay/2) {
                var image: ImageView? = ImageView(view.context)
                image?.apply {
                    layoutParams = ViewGroup.LayoutParams(size, size)
                    setImageBitmap(drawableRes)
                    try {
                        // Example: width 1100 and size 80 give nextInt(1000) plus view.x plus 110
                        // minus 40, centring the image 110 to 1109 px past view.x. If the view is
                        // unmeasured, nextInt(0) throws and the image is never added.
                        x = rng.nextInt((view.width / 1.1).toInt()) + view.x + view.width*0.1f - layoutParams.width/2
                        y = rng.nextInt((view.height / 1.1).toInt()) + view.y + view.height*0.1f - layoutParams.height/2
                    } catch (e: Exception) {
                        return@apply
                    }
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    layout.addView(image)

                    //animation
                    alpha = 0f
                    scaleX = 0.7f
                    scaleY = 0.7f

                    animate().alpha(0.5f).duration = (duration/3).toLong()
                    animate().scaleX(1f).duration = (duration/3).toLong()
                    animate().scaleY(1f).duration = (duration/3).toLong()

                    //flicker
                    startRepeating(150, { image != null }) {
                        animate().alpha(0.5f).duration = (70).toLong()
                        postDelayedTask(80) {
                            animate().alpha(0.4f).duration = (30).toLong()
                        }
                    }
                    // With duration 600, the image rotates to -10 at 200 ms, to +10 at 300 ms and
                    // back to 0 at 500 ms. Fade-out starts at 400 ms, and removal happens at 600
                    // ms.
                    postDelayedTask((duration/3).toLong()) {
                        animate().rotation(-10f).duration = (duration/6).toLong()
                        postDelayedTask((duration/6).toLong()) {
                            animate().rotation(10f).duration = (duration/6).toLong()*2
                            postDelayedTask((duration/6).toLong()*2) {
                                animate().rotation(0f).duration = (duration/6).toLong()
                            }
                        }

                        //destroy
                        postDelayedTask((duration/3).toLong()) {
                            animate().alpha(0f).duration = (duration/3).toLong()
                            animate().scaleX(0.7f).duration = (duration/3).toLong()
                            animate().scaleY(0.7f).duration = (duration/3).toLong()
                        }
                    }
                }

                postDelayedTask(duration.toLong()) {
                    layout.removeView(image)
                    image = null
                }
            }
        }
    }
}
