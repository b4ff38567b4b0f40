/*
 * Dispatches view clicks for many unrelated screens through one listener. The kind chosen at
 * construction picks a switch branch, and that branch casts the stored target to the type it
 * expects. The activity branches finish a screen or complete an app update. The list branches read
 * the holder's adapter position, change the adapter's selection state and pass the chosen item to
 * the adapter's listener, while the history branch builds a result intent and hands it to an
 * interstitial ad. The remaining branches act on a dialog or on a text field's end icon, and since
 * both fields are final, one instance always runs the same branch.
 */
package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.AdPlacement;
import config.AdConfig;
import app.list.ColorAdapter;
import app.list.ColorViewHolder;
import app.list.InfoAdapter;
import app.list.InfoHolder;
import app.list.MeterStyleAdapter;
import app.list.OptionHolder;
import app.list.SearchableListAdapter;
import app.list.SearchableListHolder;
import app.model.ColorItem;
import app.model.HistoryItem;
import app.model.Language;
import app.model.ListItem;
import app.network.AppUtil;
import app.tasks.ClickRunnable;
import locale.ContextUtils;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.ResultSpeedActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.RouterSettingActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 and 1 finish an activity, 2 completes an update, 3 to 6
     * handle list row clicks, 7 to 10 act on a date picker, a dialog and text field icons, and any
     * other value toggles password visibility.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the branch that kind selects; a mismatch throws
     * ClassCastException on the first click.
     */
    public final Object target;


    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((PrivacyPolicyActivity) target).finish();
                break;

            case 1:
                ((RouterSettingActivity) target).finish();
                break;

            case 2:
                // The manager is read from the splash activity at click time, so it must already
                // be assigned when this button is tapped.
                AppUpdateManager manager = ((SplashActivity) target).appUpdateManager;
                if (manager == null) {
                    // An unset manager raises Kotlin's uninitialized-property exception here, and
                    // the update is not completed.
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                manager.completeUpdate();
                break;

            case 3: // move the color selection and notify the listener
                ColorViewHolder cvh = (ColorViewHolder) target;
                // -1 is RecyclerView's no-position value, returned when the row is not currently
                // bound to a position; such clicks are ignored.
                int cvhPos = cvh.getBindingAdapterPosition();
                if (cvhPos != -1) {
                    ColorAdapter ca = cvh.adapter;
                    int prev = ca.selectedPosition;
                    ca.selectedPosition = cvhPos;
                    // Both rows are rebound so the old one loses its highlight and the new one
                    // gains it; with prev 2 and a click on row 5, rows 2 and 5 are refreshed and
                    // the listener then receives 5 and items[5].
                    ca.notifyItemChanged(prev);
                    ca.notifyItemChanged(cvhPos);
                    // There is no check against the previous position, so clicking the already
                    // selected color still notifies the listener.
                    int sel = ca.selectedPosition;
                    ColorItem item = (ColorItem) ca.items.get(sel);
                    ca.listener.onItemSelected(sel, item);
                }
                break;

            case 4: // select a language item
                SearchableListHolder slh = (SearchableListHolder) target;
                int slhPos = slh.getBindingAdapterPosition();
                if (slhPos != -1) {
                    SearchableListAdapter sla = slh.adapter;
                    // The event is logged before the type check, so both language list modes
                    // record the click.
                    AppUtil.logFirebaseEvent(sla.context, "LanguageItemClick");
                    // Type 1 applies the language at once by saving its abbreviation under
                    // LangStringAbr and switching the locale by name; any other type only passes
                    // the item to the adapter's listener.
                    if (sla.type == 1) {
                        Language item = (Language) sla.getItem(slhPos);
                        sla.settings.editor.putString("LangStringAbr", item.abbr).apply();
                        ContextUtils.setLanguage(sla.context, item.name);
                    } else {
                        Language item = (Language) sla.getItem(slhPos);
                        sla.listener.onItemSelected(slhPos, item);
                    }
                    // The selection is stored as an abbreviation rather than a position, and the
                    // whole list is refreshed so every row can compare itself against it.
                    sla.selectedName = ((Language) sla.getItem(slhPos)).abbr;
                    sla.notifyDataSetChanged();
                }
                break;

            case 5: // select a meter style and fire listener
                OptionHolder oh = (OptionHolder) target;
                int ohPos = oh.getBindingAdapterPosition();
                if (ohPos != -1) {
                    MeterStyleAdapter msa = oh.adapter;
                    AppUtil.logFirebaseEvent(msa.context, "MeterItemClick");
                    int prevStyle = msa.selectedStyle;
                    // A click on the style that is already selected changes nothing and does not
                    // notify the listener.
                    if (prevStyle != ohPos) {
                        msa.selectedStyle = ohPos;
                        // With selectedStyle 0 and a click on row 3, rows 0 and 3 are redrawn,
                        // then the listener receives 3 and that row's item.
                        msa.notifyItemChanged(prevStyle);
                        msa.notifyItemChanged(ohPos);
                        ListItem meterItem = (ListItem) msa.getItem(ohPos);
                        msa.listener.onItemSelected(ohPos, meterItem);
                    }
                }
                break;

            case 6: // show interstitial with a callback carrying the ResultSpeedActivity intent
                InfoHolder ih = (InfoHolder) target;
                InfoAdapter ia = ih.adapter;
                // Any exception from reading the item, building the intent or showing the ad is
                // swallowed, so the click then has no visible effect.
                try {
                    int ihPos = ih.getBindingAdapterPosition();
                    if (ihPos != -1) {
                        AppUtil.logFirebaseEvent(ia.activity, "HistoryItemClick");
                        HistoryItem historyItem = (HistoryItem) ia.getItem(ihPos);
                        Intent intent = new Intent(ia.activity, ResultSpeedActivity.class);
                        // The extras carry the saved record's values for ResultSpeedActivity; type
                        // is fixed at 1 and newTest at false for every history click.
                        intent.putExtra("id", historyItem.id);
                        intent.putExtra("type", 1);
                        intent.putExtra("ping", historyItem.ping);
                        intent.putExtra("download", historyItem.download);
                        intent.putExtra("upload", historyItem.upload);
                        intent.putExtra("name", historyItem.name);
                        intent.putExtra("network_type", historyItem.networkType);
                        intent.putExtra("network_city", historyItem.networkCity);
                        intent.putExtra("Mycountry", historyItem.country);
                        intent.putExtra("network_signal", historyItem.signal);
                        intent.putExtra("speed", historyItem.speed);
                        intent.putExtra("frequency", historyItem.frequency);
                        intent.putExtra("gateway_address", historyItem.gatewayAddress);
                        intent.putExtra("ip", historyItem.ip);
                        intent.putExtra("Mycity", historyItem.city);
                        intent.putExtra("newTest", false);
                        // The intent is not started here; it is wrapped together with the holder
                        // in a ClickRunnable with code 9 and given to the interstitial manager as
                        // its callback, along with the placement and the historyItemAdFlag
                        // setting.
                        ia.interstitialAdManager.show(AdPlacement.History_Item_Interstitial, "History_Activity", ia.activity,
                                AdConfig.historyItemAdFlag, new ClickRunnable(ih, 9, intent));
                    }
                } catch (Exception e) {
                    // ignore
                }
                break;

            case 7:
                datepicker.DatePickerHolder picker =
                        (datepicker.DatePickerHolder) target;
                picker.b0();
                throw null;

            case 8:
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                break;

            case 9: // clear the EditText content
                textfield.ClearTextIconDelegate clearDelegate = (textfield.ClearTextIconDelegate) target;
                EditText editText = clearDelegate.editText;
                // A delegate without an attached EditText does nothing, and its icon is not
                // refreshed either.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        // The Editable is cleared in place, so the same text object stays attached
                        // to the field.
                        editable.clear();
                    }
                    // The icon is refreshed after clearing, so its state can follow the now empty
                    // field.
                    clearDelegate.refreshIconState();
                }
                break;

            case 10:
                textfield.DropdownIconDelegate dropdownDelegate = (textfield.DropdownIconDelegate) target;
                dropdownDelegate.showHideDropdown();
                break;

            default: // toggle password visibility
                textfield.PasswordIconDelegate passwordDelegate = (textfield.PasswordIconDelegate) target;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The cursor position is read before the transformation changes and restored
                    // afterwards, so toggling leaves the cursor where it was; -1, meaning no
                    // selection, skips the restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView tv = passwordDelegate.editText;
                    // A PasswordTransformationMethod means the text is hidden, so removing it
                    // shows the text; any other state, including none, switches back to hidden.
                    if (tv != null && (tv.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    // The icon is refreshed last so it matches the visibility just set.
                    passwordDelegate.refreshIconState();
                }
                break;
        }
    }
}
