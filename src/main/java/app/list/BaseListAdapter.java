package app.list;

import D0.L_2;

public abstract class BaseListAdapter extends L_2 {

    /**
     * This field is static, so every instance of every subclass shares one value.
     */
    public static int counter;

    protected BaseListAdapter() {
        super(null);
    }
}
