package testresult;

import androidx.lifecycle.ViewModel;

/** The test result screen's view model, kept in its ViewModelStore across configuration changes. */
public final class TestResultViewModel extends ViewModel {
}
