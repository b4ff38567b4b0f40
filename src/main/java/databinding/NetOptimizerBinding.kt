package databinding

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView

/** The views of the net optimizer page (layout net_optimizer) that NetOptimizerMainFragment binds by hand. */
class NetOptimizerBinding(
    val root: NestedScrollView,
    val startLayout: LinearLayout,
    val resultLayout: LinearLayout,
    val animationView: LottieAnimationView,
    val cubeProgress: ProgressBar,
    val percentText: TextView,
    val titleView: TextView,
    val totalThreats: TextView
)
