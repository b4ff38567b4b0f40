/*
 * Runs one of several unrelated actions on this.target, chosen by kind. Kind 0 delegates a
 * background job to a named worker if its constraints hold; kind 8 shows the soft keyboard for a
 * search field once; kind 9 opens a toolbar's overflow menu. Kind 12 disconnects a client after
 * sign-out, and kind 17 clicks a text field's end view. target has to be the type its kind
 * expects, or the cast throws. Kind 0 reports its outcome by setting c0 to a failure or retry
 * result, or leaves c0 to the delegate's future.
 */
package app.speedtest;

import constraints.ConstraintController;

import model.WorkSpec;

import concurrent.ListenableFuture;

import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;

import workmanager.ConnectionProvider;

import callback.ResultCallback;

import widget.MenuPresenter;

import client.SessionLogger;

import text.StringFormat;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.F_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;

/** Library roles that R8 merged into SpeedTestTask (androidx.work ConstraintTrackingWorker, appcompat
  SearchView.SearchAutoComplete and Toolbar, a play-services client's sign-out, material TextInputLayout): no app
  code reaches them (the app creates SpeedTestTask with other kinds only), so they stay out of the build; the
  build uses nothing instead. */
final class SpeedTestTaskInternals {
    /**
     * Kinds other than 0, 8, 9, 12 and 17 do nothing.
     */
    void role(int kind) {
        switch (kind) {
            case 0:
                // Runs the worker named in the input data, but only if its WorkSpec's constraints
                // hold now.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // The delegate's class name is read from this worker's own input data under this
                // key, so the work request has to put it there.
                String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // A missing class name, a worker the factory cannot create, or a missing WorkSpec
                // each end with failure, never retry.
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.e0, "No worker to delegate to.");
                    FailureResult failureResult = new FailureResult();
                    constraintTrackingWorker.c0.set(failureResult);
                    return;
                }
                // The worker the factory creates is kept in d0, which the try block below starts
                // and whose failure the catch block handles.
                constraintTrackingWorker.d0 = constraintTrackingWorker.getWorkerFactory().createWorker(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.Z);
                String tag = ConstraintTrackingWorker.e0;
                // A null from the factory is logged at debug level, while a missing class name is
                // logged as an error.
                if (constraintTrackingWorker.d0 == null) {
                    WorkLogger.get().debug(tag, "No worker to delegate to.");
                    FailureResult failureResult2 = new FailureResult();
                    constraintTrackingWorker.c0.set(failureResult2);
                    return;
                }
                // The WorkSpec is looked up by this worker's own id, through WorkManager's
                // database.
                WorkSpec workSpec = ConnectionProvider.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                if (workSpec == null) {
                    FailureResult failureResult3 = new FailureResult();
                    constraintTrackingWorker.c0.set(failureResult3);
                    return;
                }
                // Only this one WorkSpec is given to the controller, so the check below covers
                // exactly this job's constraints.
                ConstraintController constraintController = new ConstraintController(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                constraintController.setWorkSpecs(Collections.singletonList(workSpec));
                // Unmet constraints ask WorkManager to retry rather than fail.
                if (!constraintController.areConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    WorkLogger.get().debug(tag, StringFormat.concat("Constraints not met for delegate ", className, ". Requesting retry."));
                    RetryResult retryResult = new RetryResult();
                    constraintTrackingWorker.c0.set(retryResult);
                    return;
                }
                WorkLogger.get().debug(tag, StringFormat.concat("Constraints met for delegate ", className));
                try {
                    ListenableFuture future = constraintTrackingWorker.d0.startWork();
                    // c0 is not set here; ResultCallback takes the delegate's result when its
                    // future completes.
                    future.addListener(new ResultCallback(constraintTrackingWorker, 3, future), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable throwable) {
                    WorkLogger.get().debug(tag, StringFormat.concat("Delegated worker ", className, " threw exception in startWork."), throwable);
                    // Checked under a0's lock. If b0 is set, the throw leads to a retry; otherwise
                    // to failure.
                    synchronized (constraintTrackingWorker.a0) {
                        if (constraintTrackingWorker.b0) {
                            WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.");
                            RetryResult retryResult2 = new RetryResult();
                            constraintTrackingWorker.c0.set(retryResult2);
                        } else {
                            FailureResult failureResult4 = new FailureResult();
                            constraintTrackingWorker.c0.set(failureResult4);
                        }
                    }
                    return;
                }
            case 8:
                // target has to be a SearchAutoComplete; the keyboard service is fetched from its
                // context under the name input_method.
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is shown only while c0 is set, and c0 is cleared so it is shown
                // once.
                if (autoComplete.c0) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.c0 = false;
                    return;
                }
                return;
            case 9:
                // Each level is checked for null first, so a toolbar with no menu view or no
                // presenter returns without doing anything.
                ActionMenuView actionMenuView = ((Toolbar) this.target).U_3;
                if (actionMenuView != null) {
                    MenuPresenter presenter = actionMenuView.q0;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            case 12:
                RpcChannel rpcChannel2 = (RpcChannel) ((F_2) this.target).V;
                SessionLogger sessionLogger = rpcChannel2.client;
                // The reason starts with the client's runtime class name; for a client of class
                // a.b.Client it reads a.b.Client disconnecting because it was signed out.
                sessionLogger.disconnect(sessionLogger.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 17:
                View view = ((TextInputLayout) this.target).W.d0;
                // performClick runs the view's click handling as a tap would, and
                // jumpDrawablesToCurrentState then moves its drawables to their current state
                // without animating.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
        }
    }
}
