/*
 * Draws settings rows whose control depends on SettingItem.state: 1 or less shows a switch, 2 to 7
 * shows three option labels, and anything above 7 shows only the subtitle. States 2–4 are unit
 * rows labelled Mbps, MB/s and KB/s. States 5–7 are value rows whose labels depend on the unit row
 * directly above. SpeedOptionClickListener and SwitchCheckListener write new states straight into
 * the listed items and report them through listener, and applyTextColors highlights the chosen
 * label. When displayMode is not 1, every row shows only its subtitle.
 */
package app.list;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovan.fast.speed.test.meter.dph.R;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import callbacks.SettingChangeListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import models.SettingItem;
import settingbinding.SettingItemBinding;

public final class SettingsAdapter extends ListAdapter {

    public final SettingChangeListener listener;
    public final Activity activity;
    /**
     * highlightColor marks the chosen option label and normalColor the others; both are fixed at
     * construction from the activity's theme and resources.
     */
    public final int normalColor;
    public final int highlightColor;
    /**
     * Starts at 1, the only value that shows switches and option labels; SwitchCheckListener also
     * ignores changes unless it is 1.
     */
    public int displayMode;

    public SettingsAdapter(Activity activity, SettingChangeListener settingChangeListener) {
        super(SettingItemDiff.instance);
        this.activity = activity;
        listener = settingChangeListener;
        displayMode = 1;

        TypedArray attributes = activity.obtainStyledAttributes(new int[]{R.attr.colorAccentWhite});
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
        // getColor returns the colorAccent fallback when the theme does not define
        // colorAccentWhite.
        highlightColor = attributes.getColor(0, ContextCompat.getColor(activity, R.color.colorAccent));
        // The TypedArray is recycled once its one colour has been read, and it must not be used
        // after this.
        attributes.recycle();
        normalColor = ContextCompat.getColor(activity, R.color.textColor_primary);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = activity.getLayoutInflater().inflate(R.layout.setting_item, viewGroup, false);
        // The cast comes before any lookup, so a root other than ConstraintLayout throws
        // ClassCastException first.
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;

        // missingId tracks each lookup in order (icon, toggle, option1–3, subtitle, title), so the
        // exception names the first view absent.
        int missingId = R.id.iconView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iconView);
        if (imageView != null) {
            missingId = R.id.toggle;
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, R.id.toggle);
            if (switchCompat != null) {
                missingId = R.id.option1;
                TextView textView1 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.option1);
                if (textView1 != null) {
                    missingId = R.id.option2;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.option2);
                    if (textView2 != null) {
                        missingId = R.id.option3;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.option3);
                        if (textView3 != null) {
                            missingId = R.id.subtitleView;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.subtitleView);
                            if (textView4 != null) {
                                missingId = R.id.titleView;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.titleView);
                                if (textView5 != null) {
                                    return new SettingHolder(this, new SettingItemBinding(constraintLayout, imageView, switchCompat, textView1, textView2, textView3, textView4, textView5));
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /** Fills the list, like submitList; SettingsActivity calls it so. */
    public final void setItems(List list) {
        submitList(list);
    }

    @Override
    public final Object getItem(int position) {
        // Public, so the click listeners can read and change the bound SettingItem.
        return super.getItem(position);
    }

    /**
     * Gives highlightColor to the label for selectedOption (1, 2 or 3) and normalColor to the
     * other two; for 2, option2 is highlighted and options 1 and 3 are plain.
     */
    public final void applyTextColors(int selectedOption, SettingItemBinding settingItemBinding) {
        Intrinsics.checkNotNullParameter(settingItemBinding, "settingItemLayoutBinding");
        int colorPrimary = normalColor;
        int colorAccent = highlightColor;

        TextView textView1 = settingItemBinding.option1;
        TextView textView2 = settingItemBinding.option2;
        TextView textView3 = settingItemBinding.option3;
        if (selectedOption != 1) {
            if (selectedOption != 2) {
                if (selectedOption == 3) {
                    textView1.setTextColor(colorPrimary);
                    textView2.setTextColor(colorPrimary);
                    textView3.setTextColor(colorAccent);
                    return;
                }
                // Any other value changes no colours, so a recycled row keeps the colours of the
                // row it last showed.
                return;
            }
            textView1.setTextColor(colorPrimary);
            textView2.setTextColor(colorAccent);
            textView3.setTextColor(colorPrimary);
            return;
        }
        textView1.setTextColor(colorAccent);
        textView2.setTextColor(colorPrimary);
        textView3.setTextColor(colorPrimary);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingHolder settingItemViewHolder = (SettingHolder) holder;
        SettingItem settingItem = (SettingItem) getItem(position);

        SettingItemBinding settingItemBinding = settingItemViewHolder.binding;
        settingItemBinding.titleView.setText(settingItem.title);
        settingItemBinding.subtitleView.setText(settingItem.subtitle);
        settingItemBinding.iconView.setImageResource(settingItem.iconRes);

        if (displayMode == 1) {

            if (settingItem.state > 1) {

                settingItemBinding.toggle.setVisibility(View.GONE);

                // States 8 and above are plain rows: subtitle only, with no switch or options.
                if (settingItem.state > 7) {

                    settingItemBinding.subtitleView.setVisibility(View.VISIBLE);

                    settingItemBinding.option1.setVisibility(View.GONE);
                    settingItemBinding.option2.setVisibility(View.GONE);
                    settingItemBinding.option3.setVisibility(View.GONE);
                } else {
                    settingItemBinding.subtitleView.setVisibility(View.GONE);

                    settingItemBinding.option1.setVisibility(View.VISIBLE);
                    settingItemBinding.option2.setVisibility(View.VISIBLE);
                    settingItemBinding.option3.setVisibility(View.VISIBLE);

                    // A unit row always gets the same three unit labels.
                    if (CollectionsKt.listOf(new Integer[]{2, 3, 4}).contains(settingItem.state)) {
                        settingItemBinding.option1.setText("Mbps");
                        settingItemBinding.option2.setText("MB/s");
                        settingItemBinding.option3.setText("KB/s");
                    } else if (CollectionsKt.listOf(new Integer[]{5, 6, 7}).contains(settingItem.state) && position - 1 >= 0) {

                        // A value row takes its labels from the row above: state 2 gives
                        // 100/500/1000, 3 gives 10/50/100, and 4 gives 1000/5000/10,000. When
                        // there is no row above, or its state is not 2–4, the labels stay as the
                        // recycled view had them.
                        int previousState = ((SettingItem) getItem(position - 1)).state;
                        if (previousState != 2) {
                            if (previousState != 3) {
                                if (previousState == 4) {
                                    settingItemBinding.option1.setText("1000");
                                    settingItemBinding.option2.setText("5000");
                                    settingItemBinding.option3.setText("10,000");
                                }
                            } else {
                                settingItemBinding.option1.setText("10");
                                settingItemBinding.option2.setText("50");
                                settingItemBinding.option3.setText("100");
                            }
                        } else {
                            settingItemBinding.option1.setText("100");
                            settingItemBinding.option2.setText("500");
                            settingItemBinding.option3.setText("1000");
                        }
                    }

                    // Unit states 2, 3 and 4 highlight options 1, 2 and 3; value states pass
                    // through this chain untouched.
                    int currentState = settingItem.state;
                    if (currentState != 2) {
                        if (currentState != 3) {
                            if (currentState == 4) {
                                applyTextColors(3, settingItemBinding);
                            }
                        } else {
                            applyTextColors(2, settingItemBinding);
                        }
                    } else {
                        applyTextColors(1, settingItemBinding);
                    }

                    // Value states map the same way, 5, 6 and 7 to options 1, 2 and 3; for
                    // example, state 6 highlights the middle label. Unit states match no case
                    // here.
                    switch (settingItem.state) {
                        case 5:
                            applyTextColors(1, settingItemBinding);
                            break;
                        case 6:
                            applyTextColors(2, settingItemBinding);
                            break;
                        case 7:
                            applyTextColors(3, settingItemBinding);
                            break;
                    }
                }
            } else {
                // The switch branch covers every state up to 1.
                settingItemBinding.toggle.setVisibility(View.VISIBLE);

                int switchState = settingItem.state;
                // setChecked fires the row's SwitchCheckListener when the checked state changes; a
                // state below 0 leaves the switch as the recycled view had it.
                if (switchState == 0) {
                    settingItemBinding.toggle.setChecked(false);
                } else if (switchState == 1) {
                    settingItemBinding.toggle.setChecked(true);
                }

                settingItemBinding.subtitleView.setVisibility(View.VISIBLE);

                settingItemBinding.option1.setVisibility(View.GONE);
                settingItemBinding.option2.setVisibility(View.GONE);
                settingItemBinding.option3.setVisibility(View.GONE);
            }

        } else {

            // Outside mode 1 every row is shown plainly, whatever its state.
            settingItemBinding.toggle.setVisibility(View.GONE);

            settingItemBinding.subtitleView.setVisibility(View.VISIBLE);

            settingItemBinding.option1.setVisibility(View.GONE);
            settingItemBinding.option2.setVisibility(View.GONE);
            settingItemBinding.option3.setVisibility(View.GONE);
        }
    }

}
