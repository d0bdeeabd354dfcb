/*
 * Shows the splash screen: when the view is created it stores a user id if none exists yet and
 * starts the icon pulse. On every resume it wires the start button, reveals the button after a
 * delay and hides the activity's banner. Tapping start picks the next screen from three inputs:
 * the stored tutorial flag, the billing helper's pro state and the shared view model's host role.
 * It then navigates through the nav controller.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.App
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.delayOnLifecycle
import pear.to.pear.test.last.p2plasttest.ads.AppOpenManager
import pear.to.pear.test.last.p2plasttest.databinding.FragmentSplashBinding
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

class SplashFragment : Fragment() {

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated and onResume
     * read it.
     */
    private lateinit var binding: FragmentSplashBinding
    /**
     * Scoped to the activity, so isHost holds whatever other fragments of the same activity have
     * set.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        // On first launch the user is assigned a random id of 1 or 2
        if (getPref(requireContext()).getInt("USER_ID", 0) == 0)
            getPref(requireContext()).edit().putInt("USER_ID", listOf(1, 2).random()).apply()
        makePulseAnimation()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays true while this screen is shown; the start button's click handler resets it to
        // false before navigating.
        AppOpenManager.isSplash = true
    }

    private fun makePulseAnimation() {
        val breathAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.heart_pulse)
        binding.ivSplashIcon.startAnimation(breathAnim)
    }

    /**
     * Runs on each onResume, so the click listener is replaced rather than added twice, and the
     * reveal is scheduled again each time.
     */
    private fun setDelayOnScreen() {
        try {
            binding.btnStart.setOnClickListener {
                AppOpenManager.isSplash = false
                // Ignores a tap that arrives after navigation has already left this screen, since
                // navigating with a splash action from another destination would throw.
                if (findNavController().currentDestination?.id == R.id.fragment_splash) {
                    // Tutorial first, then the subscription screen for non-pro users,
                    // otherwise the screen matching the current host/client role
                    if (getPref(requireActivity())
                            .getBoolean("TUTORIAL_SHOWED", false)
                    ) if ((activity as MainActivity).billingHelper.isPro().value == true)
                        // A null pro value counts as non-pro, and a null or unknown role falls
                        // through to the main screen.
                        when (viewModel.isHost.value) {
                            "HOST" -> findNavController().navigate(R.id.action_splashFragment_toDirectReceiverFragment)
                            "CLIENT" -> findNavController().navigate(R.id.action_splashFragment_to_chooseSenderFragment)
                            else -> findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
                        }
                    else findNavController()
                        .navigate(SplashFragmentDirections.splashToSubLong(flowType = 2))
                    else {
                        // Only for this process: the main screen picks its first-open ad event by
                        // it. TUTORIAL_SHOWED is stored by the button of the last tutorial page.
                        App.tutorialShowed = true
                        findNavController().navigate(
                            SplashFragmentDirections.actionFragmentSplashToTutorial1Fragment(
                                "white"
                            )
                        )
                    }
                }
            }
            // The start button becomes visible only through this 5000 ms delayed task, which is
            // tied to the icon view.
            binding.ivSplashIcon.delayOnLifecycle(5000L) {
                binding.btnStart.visibility = View.VISIBLE
            }
        } catch (e: Throwable) {
        }
    }

    override fun onResume() {
        super.onResume()
        setDelayOnScreen()
        (requireActivity() as MainActivity).hideBanner()
        // The banner is hidden immediately and then once more 1000 ms later.
        binding.btnStart.delayOnLifecycle(1000L) {
            (requireActivity() as MainActivity).hideBanner()
        }
    }

}
