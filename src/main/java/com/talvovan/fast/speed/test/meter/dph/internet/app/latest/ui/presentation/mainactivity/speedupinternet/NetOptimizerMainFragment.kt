/*
 * Drives one page of the speed-up screen by turning the shared view model's status and progress
 * flows into what the start area, progress bar, percent text and Lottie animation show.
 * onCreateView builds the binding by hand, and onViewCreated registers a Wi-Fi network callback
 * that onDestroyView removes. A tap on the start area hides it and asks the view model to begin. A
 * Started status then locks the start area and shows the bar from zero, and later progress values
 * fill in the percentage. Idle or Ended restores the idle look. The binding must exist before
 * onViewCreated or either animation helper runs.
 */
package com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.presentation.mainactivity.speedupinternet

import app.main.BaseFragment

import com.talvovan.fast.speed.test.meter.dph.R

import listener.NetOptimizerListener

import viewmodel.NetOptimizerViewModel

import databinding.NetOptimizerBinding

import extensions.resetTextStyle

import service.NetOptimizerService

import state.serviceRunningState

import utils.isServiceRunning

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch

/**
 * Attaches to whichever context hosts it, but only keeps a listener when that context implements
 * NetOptimizerListener.
 */
class NetOptimizerMainFragment : BaseFragment() {

    /**
     * Shared with the host activity (the speed-up pager's pages belong to it), so the page and its host see the
     * same status and progress.
     */
    private val viewModel: NetOptimizerViewModel by viewModels({ requireActivity() })

    /**
     * Null unless the host context implements NetOptimizerListener, and cleared in onDetach so the
     * fragment keeps no reference to a detached host.
     */
    private var listener: NetOptimizerListener? = null
    /**
     * Assigned in onCreateView, and the animation helpers read it, so calling them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: NetOptimizerBinding

    /**
     * Registered as a field initializer, which meets the rule that activity-result launchers are
     * created before the fragment reaches the started state.
     */
    private val resultLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { _ ->

    }
    /**
     * Both values are set in onViewCreated, and the catch in onDestroyView also absorbs the error
     * thrown if they were never set.
     */
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NetOptimizerListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        val view = inflater.inflate(R.layout.net_optimizer, container, false)

        // Same failure as a generated view binding when a required child view is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val startLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.startLayout)
            ?: throw missingView(R.id.startLayout)
        val resultLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.resultLayout)
            ?: throw missingView(R.id.resultLayout)
        // The layout's root must be a NestedScrollView, otherwise this cast throws
        // ClassCastException.
        val root = view as NestedScrollView
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView)
            ?: throw missingView(R.id.animationView)
        val cubeProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.cubeProgress)
            ?: throw missingView(R.id.cubeProgress)
        val percentText = ViewBindings.findChildViewById<TextView>(view, R.id.percentText)
            ?: throw missingView(R.id.percentText)
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
            ?: throw missingView(R.id.titleView)
        val totalThreats = ViewBindings.findChildViewById<TextView>(view, R.id.totalThreats)
            ?: throw missingView(R.id.totalThreats)

        binding = NetOptimizerBinding(
            root = root,
            startLayout = startLayout,
            resultLayout = resultLayout,
            animationView = animationView,
            cubeProgress = cubeProgress,
            percentText = percentText,
            titleView = titleView,
            totalThreats = totalThreats
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // This pairs with the registration in onViewCreated, so each recreated view holds one
            // callback of its own.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Log.e("NetworkCallback", "Callback already unregistered or failed: ${e.message}")
        }
    }

    companion object {
        /**
         * Gives the page its connected look: white percent text with its style reset, no
         * start-area background, and the result layout shown. It touches only the binding it is
         * passed, so a caller without a fragment instance can use it.
         */
        fun applyConnectedStyle(binding: NetOptimizerBinding) {
            binding.percentText.setTextColor(Color.WHITE)
            binding.percentText.resetTextStyle()
            binding.startLayout.background = null
            binding.resultLayout.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        requireActivity()
        // The collector lambdas capture this local copy, so they keep writing to this view's
        // binding even if a later onCreateView reassigns the field.
        val binding = binding

        connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = NetworkCallback(this)
        // The request limits callbacks to networks that use the Wi-Fi transport.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

        connectivityManager.registerNetworkCallback(request, networkCallback)

        // Sets the shared state from whether NetOptimizerService is already running, so a page
        // opened during a run starts from the actual service state.
        serviceRunningState.value = isServiceRunning(requireActivity(), NetOptimizerService::class.java)

        parentFragmentManager.setFragmentResultListener(
            "trigger_start_service",
            viewLifecycleOwner
        ) { _, _ ->

        }

        // Collecting in viewLifecycleOwner's scope stops the collector with the view, so no
        // emission writes to a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.status.collectLatest {
                when (it) {
                    // Idle and Ended share one look: the start area is shown and clickable again,
                    // the progress bar and threat count are hidden, and the idle loop plays.
                    NetOpStatus.Idle, NetOpStatus.Ended -> {
                        binding.totalThreats.visibility = View.INVISIBLE
                        binding.cubeProgress.visibility = View.INVISIBLE
                        binding.startLayout.isClickable = true
                        binding.startLayout.visibility = View.VISIBLE
                        binding.percentText.setTextColor(binding.percentText.context.getColor(R.color.accent))
                        binding.percentText.text = getString(R.string.main_no_threat)
                        showIdleAnimation()
                    }

                    // The bar is reset to 0 without animation, so a new run does not animate down
                    // from the previous run's value.
                    NetOpStatus.Started -> {
                        binding.startLayout.isClickable = false
                        binding.totalThreats.visibility = View.VISIBLE
                        binding.cubeProgress.setProgress(0, false)
                        binding.cubeProgress.visibility = View.VISIBLE
                        showStartedAnimation()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Acts only while the status is Started and the current progress lies in 0..100. For
            // example, a progress of 40 hides the start area, shows "40%" and sets the bar to 40
            // without animation.
            viewModel.status.collectLatest { state ->
                if (state == NetOpStatus.Started && viewModel.progress.value in 0..100) {
                    when (state) {
                        NetOpStatus.Idle -> {
                            binding.startLayout.visibility = View.VISIBLE
                            binding.percentText.text = "No Threat found"
                            showIdleAnimation()
                        }

                        NetOpStatus.Started -> {
                            binding.startLayout.visibility = View.INVISIBLE
                            binding.percentText.text = "${viewModel.progress.value}%"
                            binding.cubeProgress.setProgress(
                                viewModel.progress.value,
                                false
                            )
                            showStartedAnimation()
                        }

                        NetOpStatus.Ended -> {
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Values of 0 or less are skipped, and so is any value while the bar is hidden. For
            // example, 65 with the bar visible shows "65%" and animates the bar to 65.
            viewModel.progress.collectLatest { pct ->
                if (pct > 0) {
                    if (binding.cubeProgress.isVisible) {
                        binding.percentText.text = "${pct}%"
                        binding.cubeProgress.setProgress(
                            pct,
                            true
                        )
                    }
                }
            }
        }

        // The start area is hidden at once, and an invisible view takes no touches, so no second
        // tap can land before Started also makes it unclickable.
        binding.startLayout.setOnClickListener {
            binding.startLayout.visibility = View.INVISIBLE
            binding.totalThreats.visibility = View.INVISIBLE
            viewModel.getAirtelVpnUseCase(true)
        }
    }

    /**
     * Loops the idle animation forever at normal speed, and setAnimation replaces whatever was
     * playing before.
     */
    fun showIdleAnimation() {
        Log.d("success", "idle success animation")
        binding.animationView.setAnimation(R.raw.totalpage)
        binding.animationView.repeatCount = LottieDrawable.INFINITE
        binding.animationView.speed = 1f
        binding.animationView.playAnimation()
    }

    /**
     * Plays the started animation once, with no repeats, at double speed.
     */
    fun showStartedAnimation() {
        Log.d("success", "started success animation")
        binding.animationView.setAnimation(R.raw.activepage)
        binding.animationView.repeatCount = 0
        binding.animationView.speed = 2f
        binding.animationView.playAnimation()
    }

}
