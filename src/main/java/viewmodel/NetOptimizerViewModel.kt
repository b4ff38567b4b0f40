/*
 * Runs one optimizer pass as a coroutine in the view model's scope. The pass starts the service
 * and moves status from Idle to Started. It then raises progress from 1 to 100 in 40 ms steps,
 * sets Ended and stops the service. Pages collect status and progress as read-only StateFlows.
 */
package viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.presentation.mainactivity.speedupinternet.NetOpStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import service.NetOptimizerService

/**
 * The net optimizer's state, shared by its page and host: the status of a pass and its progress in percent.
 * A pass runs NetOptimizerService (with its notification) while the progress climbs to 100.
 */
class NetOptimizerViewModel(application: Application) : AndroidViewModel(application) {

    private val _status = MutableStateFlow(NetOpStatus.Idle)
    val status: StateFlow<NetOpStatus> = _status

    private val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress

    /**
     * The current pass, kept so that a call made while it is active returns without starting a
     * second one.
     */
    private var pass: Job? = null

    /** Runs a pass (a running one goes on); the page calls it with start true. */
    fun getAirtelVpnUseCase(start: Boolean) {
        val app = getApplication<Application>()
        val service = Intent(app, NetOptimizerService::class.java)
        if (pass?.isActive == true) return
        // A full pass takes 100 × 40 ms = 4 s, with one progress value each step.
        pass = viewModelScope.launch {
            app.startService(service)
            // Progress is reset to 0 before Started, so a later pass does not show the last pass's
            // 100 first.
            _progress.value = 0
            _status.value = NetOpStatus.Started
            for (pct in 1..100) {
                delay(STEP_MS)
                _progress.value = pct
            }
            _status.value = NetOpStatus.Ended
            app.stopService(service)
        }
    }

    companion object {
        const val STEP_MS = 40L
    }
}
