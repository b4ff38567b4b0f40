package state

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether NetOptimizerService runs: the service sets it as it starts and stops, the optimizer page reads it. */
val serviceRunningState = MutableStateFlow(false)
