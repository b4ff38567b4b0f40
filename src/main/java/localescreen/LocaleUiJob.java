/*
 * Reveals the language list by hiding the progress bar and showing the RecyclerView, then returns
 * without suspending.
 */
package localescreen;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import layouts.LocaleBindingHolder;

/**
 * The language screen's start job, launched on its lifecycle scope at the end of onCreate: it runs
 * once the screen is up, hides the loader and shows the filled list.
 */
public final class LocaleUiJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LocaleBindingHolder binding;

    // completion is a suspend lambda's continuation; a job made to be launched has none.
    public LocaleUiJob(LocaleBindingHolder binding, Continuation<?> completion) {
        this.binding = binding;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Both views change in one step on the lifecycle scope's main-thread dispatcher, where
        // view changes must happen, so the loader and the list are never both visible or both
        // hidden after it.
        binding.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
