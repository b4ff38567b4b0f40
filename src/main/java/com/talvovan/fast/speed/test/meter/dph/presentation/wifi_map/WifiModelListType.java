package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Anonymous TypeToken subclass so Gson can read the List element type at runtime.
 */
public final class DataClassesKt$convertToListOfWifiModel$2$listType$1
        extends TypeToken<List<? extends MyWifiPasswordModel>> {
}
