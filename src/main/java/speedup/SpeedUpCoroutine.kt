/*
 * Suspend function object that moves the pager straight to page 0 when invoked; the completion
 * argument is accepted and dropped.
 */
package speedup

import androidx.viewpager2.widget.ViewPager2
import databinding.SpeedUpBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The speed-up screen's start job (launched in its lifecycle scope): it opens on the first page, the optimizer,
 * without a scroll animation.
 */
class SpeedUpCoroutine(private val binding: SpeedUpBinding, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Runs without suspending; binding.pager must be a ViewPager2, or the cast throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (binding.pager as ViewPager2).setCurrentItem(0, false)
    }
}
