/*
 * Holds a status, a record count and a record list that defaults to empty.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.wifi_analyzer_api

data class WifiAnalyzerApiResponse(
    val status: String? = null,
    val total_records: Int? = null,
    val records: List<WifiRecord> = emptyList()
)
