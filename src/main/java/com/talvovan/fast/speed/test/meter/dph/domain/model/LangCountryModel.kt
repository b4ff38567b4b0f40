/*
 * Immutable record of a country's name, original-form name, abbreviation and Int image value.
 */
package com.talvovan.fast.speed.test.meter.dph.domain.model

data class LangCountryModel(
    val i: Int,
    val countryName: String,
    val countryOrignalName: String,
    val countryAbbr: String,
    val image: Int,
)
