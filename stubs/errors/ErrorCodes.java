// Stand-in for a library internal named by SpeedTestTask, a merged class decompiled with the app: only its engine
// (kind 3) and kind 2 run in the app; the kind that uses this type is never created. Members: the ones that code uses.
// Stands for a Play services table of connection results.
package errors;

import report.ErrorReport;

public final class ErrorCodes {

    public static final ErrorReport serviceError = new ErrorReport();

    private ErrorCodes() {
    }
}
