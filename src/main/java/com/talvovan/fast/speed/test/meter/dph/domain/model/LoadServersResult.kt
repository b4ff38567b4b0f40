/*
 * Pairs an optional STProvider with an optional ApiStatus; both default to null when omitted.
 */
package com.talvovan.fast.speed.test.meter.dph.domain.model

import api.ApiStatus
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.speed_test_new.components.STProvider

data class LoadServersResult(
    val provider: STProvider? = null,
    val apiStatus: ApiStatus? = null
)
