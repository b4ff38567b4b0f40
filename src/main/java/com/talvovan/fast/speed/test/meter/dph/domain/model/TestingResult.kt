/*
 * Pairs an optional TestingEntry with an optional TestingStatus, both defaulting to null.
 */
package com.talvovan.fast.speed.test.meter.dph.domain.model

import speedtest.TestingEntry
import speedtest.TestingStatus

data class TestingResult(
    val entry: TestingEntry? = null, val status: TestingStatus? = null
)
