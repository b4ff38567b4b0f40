// Stand-in for a Material date picker internal (com.google.android.material.datepicker, R8-merged
// into app.listeners.ActionClickListener kind 7). Nothing in the app builds one; members are the
// ones that click handler calls.
package datepicker;

public class DatePickerHolder {
    public void b0() {
    }
}
