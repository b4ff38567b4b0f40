package animation

import android.animation.ValueAnimator
import databinding.ActivitySplashBinding
import drawable.AnimatedDrawable
import gauge.GaugeView
import theme.SpeedTheme
import theme.ThemeMode

/**
 * One listener serves several animators. kind picks how target is cast, so pairing a kind with the
 * wrong target type throws ClassCastException.
 */
class ValueUpdateListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> ValueUpdateHandler.update(target as ValueUpdateHandler, animation)
            1 -> {
                // animatedValue must be a Float here; toInt() truncates, so 99.9 shows as 99%.
                val value = animation.animatedValue as Float
                val binding = target as ActivitySplashBinding
                binding.progressBar.progress = value.toInt()
                binding.progressText.text = "${value.toInt()}%"
            }
            2 -> (target as AnimatedDrawable).invalidateSelf()
            3 -> {
                val view = target as SpeedTheme
                // A null theme mode counts as AUTOMATIC and takes the layer-progress branch.
                val setting = view.themeMode ?: ThemeMode.AUTOMATIC
                if (setting == ThemeMode.ENABLED) {
                    view.invalidateSelf()
                } else {
                    view.layer?.setProgress(view.animator.currentProgress())
                }
            }
            else -> {
                // Every kind above 3, and any negative kind, lands here.
                val gaugeView = target as GaugeView
                val alpha = animation.animatedValue as Float
                gaugeView.iconView.alpha = alpha
            }
        }
    }
}
