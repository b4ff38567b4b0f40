package app.list;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public abstract class BaseListAdapter extends ListAdapter {

    /**
     * The colour of the chosen theme, set by the screens that change it. This field is static, so
     * every instance of every subclass shares one value.
     */
    public static int themeColor;

    protected BaseListAdapter() {
        super((DiffUtil.ItemCallback) null);
    }
}
