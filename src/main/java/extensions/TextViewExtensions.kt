/*
 * Typeface.create keeps the family of the current typeface and swaps only the style.
 */
package extensions

import android.graphics.Typeface
import android.widget.TextView

/** Back to the plain face of the text's typeface (no bold or italic). */
fun TextView.resetTextStyle() {
    setTypeface(Typeface.create(typeface, Typeface.NORMAL))
}
