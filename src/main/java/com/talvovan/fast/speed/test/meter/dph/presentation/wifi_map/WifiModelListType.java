package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken subclass so Gson can read the List element type (MyWifiPasswordModel) at runtime.
 */
public final class WifiModelListType extends TypeToken<List<? extends MyWifiPasswordModel>> {
}
