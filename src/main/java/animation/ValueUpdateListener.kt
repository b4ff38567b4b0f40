/*
 * One animator update listener serves several kinds of target: kind picks how each frame's value
 * is applied, and target is cast to the type that kind expects. The kinds drive a splash progress
 * bar and its label, redraw animated drawables, advance Lottie layers and fade a dropdown end
 * icon.
 */
package animation

import android.animation.ValueAnimator
import com.airbnb.lottie.AsyncUpdates
import databinding.ActivitySplashBinding
import drawable.AnimatedDrawable
import drawable.LottieAnimationDrawable
import textfield.DropdownMenuEndIcon

class ValueUpdateListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> ValueUpdateHandler.update(target as ValueUpdateHandler, animation)
            1 -> {
                val value = animation.animatedValue as Float
                val binding = target as ActivitySplashBinding
                // The float is truncated, not rounded: an animated value of 42.7 sets progress 42
                // and the text "42%".
                binding.progressBar.progress = value.toInt()
                binding.progressText.text = "${value.toInt()}%"
            }
            2 -> (target as AnimatedDrawable).invalidateSelf()
            3 -> {
                val view = target as LottieAnimationDrawable
                // A null async-updates mode counts as AUTOMATIC and takes the layer-progress branch.
                val setting = view.asyncUpdates ?: AsyncUpdates.AUTOMATIC
                if (setting == AsyncUpdates.ENABLED) {
                    view.invalidateSelf()
                } else {
                    view.compositionLayer?.setProgress(view.animator.currentProgress())
                }
            }
            else -> {
                // Any kind other than 0 to 3 is treated as the dropdown icon fade.
                val endIcon = target as DropdownMenuEndIcon
                val alpha = animation.animatedValue as Float
                endIcon.iconView.alpha = alpha
            }
        }
    }
}
