/*
 * Keeps the chosen period in LiveData so observers receive it. load uses setValue, so it must be
 * called on the main thread.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Holds the period ("day", "week" or "month") whose usage the screen shows; load emits it. */
public final class AppDataUsageViewModel extends ViewModel {
    public final MutableLiveData<String> totals = new MutableLiveData<>();

    public final void load(String period) {
        totals.setValue(period);
    }
}
