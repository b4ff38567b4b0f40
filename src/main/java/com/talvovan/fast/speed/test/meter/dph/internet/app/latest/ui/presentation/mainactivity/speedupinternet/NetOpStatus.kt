package com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.presentation.mainactivity.speedupinternet

/** A pass of the net optimizer: none yet, running, or over. */
enum class NetOpStatus { Idle, Started, Ended }
