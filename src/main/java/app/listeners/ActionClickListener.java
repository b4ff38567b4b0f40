package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.AdPlacement;
import app.config.AdConfig;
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
import app.model.LanguageItem;
import app.model.MeterItem;
import app.network.AppUtil;
import app.tasks.ClickRunnable;
import app.util.ContextUtils;
import com.google.android.play.core.install.InstallException;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.ResultSpeedActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.RouterSettingActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

/**
 * The kind value picks the case and also fixes the type that target must have; a mismatched pair
 * fails with a ClassCastException when the click arrives. Any kind above 10 or below 0 falls
 * through to the password toggle.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;


    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int privacyValue = PrivacyPolicyActivity.defaultValue;
                PrivacyPolicyActivity pp = (PrivacyPolicyActivity) target;
                pp.finish();
                break;

            case 1:
                int routerValue = RouterSettingActivity.defaultValue;
                RouterSettingActivity rs = (RouterSettingActivity) target;
                rs.finish();
                break;

            case 2:
                // A null appUpdateManager ends the click with an exception, and nothing below it
                // runs.
                SplashActivity sa = (SplashActivity) target;
                A3.e_2 manager = sa.appUpdateManager;
                if (manager == null) {
                    c6.h_2.h("appUpdateManager");
                    throw null;
                }

                // The update request is keyed by this app's own package name.
                String packageName = manager.c.getPackageName();
                A3.m_2 service = manager.a;
                B3.r_2 handler = service.a;
                // With no handler the request is not attempted at all. Error -9 is logged only
                // when the PlayCore tag allows level 6 (error), and an InstallException carrying
                // the same code is passed on.
                if (handler == null) {
                    Object[] args = {-9};
                    B3.l_2 logger = A3.m_2.e;
                    logger.getClass();
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", B3.l_2.i(logger.U, "onError(%d)", args));
                    }
                    z1.a_2.q(new InstallException(-9));
                } else {
                    Object[] args = {packageName};
                    A3.m_2.e.h("completeUpdate(%s)", args);
                    X2.g_2 responder = new X2.g_2();
                    // The request is wrapped twice and posted to the handler's thread instead of
                    // being run on the click thread.
                    A3.i_2 runnable = new A3.i_2(service, responder, responder, packageName, 1);
                    A3.i_2 postRunnable = new A3.i_2(handler, responder, responder, runnable, 2);
                    handler.a().post(postRunnable);
                }
                break;

            case 3: // move the color selection and notify the listener
                ColorViewHolder cvh = (ColorViewHolder) target;
                int cvhPos = cvh.b();
                // A position of -1 is skipped, so no list index of -1 is ever read.
                if (cvhPos != -1) {
                    ColorAdapter ca = cvh.adapter;
                    int prev = ca.selectedPosition;
                    ca.selectedPosition = cvhPos;
                    // Both the old row and the new row are refreshed, so the old one loses its
                    // highlight and the new one gains it. prev is read before the field is
                    // overwritten for this reason.
                    ca.notifyItemChanged(prev);
                    ca.notifyItemChanged(cvhPos);
                    int sel = ca.selectedPosition;
                    ColorItem item = (ColorItem) ca.items.get(sel);
                    ca.listener.onItemSelected(sel, item);
                }
                break;

            case 4: // select a language item
                SearchableListHolder slh = (SearchableListHolder) target;
                int slhPos = slh.b();
                if (slhPos != -1) {
                    SearchableListAdapter sla = slh.adapter;
                    AppUtil.logFirebaseEvent(sla.context, "LanguageItemClick");
                    // Type 1 stores the abbreviation under "LangStringAbr" and applies the
                    // language by its name. Any other type only reports the choice to the
                    // listener.
                    if (sla.type == 1) {
                        LanguageItem item = (LanguageItem) sla.getItem(slhPos);
                        sla.settings.editor.putString("LangStringAbr", item.abbr).apply();
                        ContextUtils.setLanguage(sla.context, item.name);
                    } else {
                        LanguageItem item = (LanguageItem) sla.getItem(slhPos);
                        sla.listener.onItemSelected(slhPos, item);
                    }
                    // Both branches record the abbreviation as the selected name, whichever path
                    // stored it.
                    sla.selectedName = ((LanguageItem) sla.getItem(slhPos)).abbr;
                    sla.U_3.b();
                }
                break;

            case 5: // select a meter style and fire listener
                OptionHolder oh = (OptionHolder) target;
                int ohPos = oh.b();
                if (ohPos != -1) {
                    boolean initialized = AppUtil.initialized;
                    MeterStyleAdapter msa5 = oh.adapter;
                    // The event is logged even when the already-selected style is clicked again.
                    AppUtil.logFirebaseEvent(msa5.context, "MeterItemClick");
                    int prevStyle = msa5.selectedStyle;
                    // Clicking the current style changes nothing and does not fire the listener.
                    if (prevStyle != ohPos) {
                        msa5.selectedStyle = ohPos;
                        msa5.notifyItemChanged(prevStyle);
                        msa5.notifyItemChanged(ohPos);
                        MeterItem meterItem = (MeterItem) msa5.getItem(ohPos);
                        msa5.listener.onItemSelected(ohPos, meterItem);
                    }
                }
                break;

            case 6: // show interstitial with a callback carrying the ResultSpeedActivity intent
                InfoHolder ih = (InfoHolder) target;
                InfoAdapter ia = ih.adapter;
                // Any exception while building or showing is swallowed, so a failure leaves the
                // user on the list with no ad and no navigation.
                try {
                    int ihPos = ih.b();
                    if (ihPos != -1) {
                        AppUtil.logFirebaseEvent(ia.activity, "HistoryItemClick");
                        HistoryItem historyItem = (HistoryItem) ia.getItem(ihPos);
                        Intent intent6 = new Intent(ia.activity, ResultSpeedActivity.class);
                        // type 1 and newTest false mark this as a saved result being reopened
                        // rather than a fresh test. The remaining keys copy the stored record one
                        // for one.
                        intent6.putExtra("id", historyItem.id);
                        intent6.putExtra("type", 1);
                        intent6.putExtra("ping", historyItem.ping);
                        intent6.putExtra("download", historyItem.download);
                        intent6.putExtra("upload", historyItem.upload);
                        intent6.putExtra("name", historyItem.name);
                        intent6.putExtra("network_type", historyItem.networkType);
                        intent6.putExtra("network_city", historyItem.networkCity);
                        intent6.putExtra("Mycountry", historyItem.country);
                        intent6.putExtra("network_signal", historyItem.signal);
                        intent6.putExtra("speed", historyItem.speed);
                        intent6.putExtra("frequency", historyItem.frequency);
                        intent6.putExtra("gateway_address", historyItem.gatewayAddress);
                        intent6.putExtra("ip", historyItem.ip);
                        intent6.putExtra("Mycity", historyItem.city);
                        intent6.putExtra("newTest", false);
                        ia.listener.show(AdPlacement.History_Item_Interstitial, "History_Activity", ia.activity,
                                AdConfig.historyItemAdFlag, new ClickRunnable(ih, 9, intent6));
                    }
                } catch (Exception e) {
                    // ignore
                }
                break;

            case 7:
                com.google.android.material.datepicker.l_2 picker =
                        (com.google.android.material.datepicker.l_2) target;
                picker.b0();
                throw null;

            case 8:
                i.g_2 dialog = (i.g_2) target;
                dialog.dismiss();
                break;

            case 9: // clear the EditText content
                y3.d_2 clearDelegate = (y3.d_2) target;
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearDelegate.q();
                }
                break;

            case 10:
                y3.j dropdownDelegate = (y3.j) target;
                dropdownDelegate.u();
                break;

            default: // toggle password visibility
                y3.t_2 passwordDelegate = (y3.t_2) target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // getSelectionEnd gives -1 when there is no selection. The caret is captured
                    // before the swap so it can be put back afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView tv = passwordDelegate.f;
                    // A null TextView here takes the else branch and turns masking on.
                    if (tv != null && (tv.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // The caret is restored only for a real position, so -1 is never passed to
                    // setSelection.
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                }
                break;
        }
    }
}
