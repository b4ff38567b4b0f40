package app.list;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public abstract class BaseListAdapter extends ListAdapter {

    /**
     * This field is static, so every instance of every subclass shares one value.
     */
    public static int counter;

    protected BaseListAdapter() {
        super((DiffUtil.ItemCallback) null);
    }
}
