// Stand-in for Material's dropdown-menu end-icon delegate of TextInputLayout (a package-private
// library class, R8-merged into app.listeners.ActionClickListener kind 10). Nothing in the app
// builds one; members are the ones that click handler uses.
package textfield;

/**
 * showHideDropdown does nothing here, so the dropdown never opens or closes, unlike Material's
 * delegate, which toggles the popup.
 */
public class DropdownIconDelegate {
    /** Shows or hides the dropdown. */
    public void showHideDropdown() {
    }
}
