/*
 * Supplies the three things a lazily created view model asks for, chosen by kind. The factory
 * builds every requested class as a HistoryViewModel over the shared database's DAO, so it serves
 * only that model. The store ties the instance to the screen, so the same model survives
 * configuration changes.
 */
package historyscreen;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talvovan.fast.speed.test.meter.dph.presentation.history.HistoryActivity;

import kotlin.jvm.functions.Function0;

/** What the history screen's lazy view model needs: 0 its factory, 1 the screen's store, 2 its creation extras. */
public final class HistoryViewModelProducer implements Function0<Object> {
    public final HistoryActivity activity;
    public final int kind;

    public HistoryViewModelProducer(HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        // modelClass.cast throws ClassCastException if any class other than
                        // HistoryViewModel is requested.
                        return modelClass.cast(new HistoryViewModel(HistoryViewModel.database(activity).getSpeedTestDao()));
                    }
                };
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
