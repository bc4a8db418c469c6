package krk.joker.jokerkeyboard.custom_views

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.RelativeLayout
import krk.joker.jokerkeyboard.R

val dsize = 80
val dduration = 600
val ddelay = 120 // the actual delay is half of this plus a random value below twice this

// Example: dsize = 80, duration = 600, delay = 120
// Images will be shown about 3 at a time

fun View.createTwinkle(drawableRes: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.twinkle),
                       duration: Int = dduration,
                       delay: Int = ddelay,
                       size: Int = dsize): Twinkle {
    // The layout is new and unattached. Sparkles show only once the caller adds it in the same
    // coordinates as view.x and view.y.
    return Twinkle(this, drawableRes, duration, delay, size, RelativeLayout(context))
}
