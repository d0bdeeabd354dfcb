/*
 * Main screen that sends the user into the send or receive flow, once the runtime permissions pass
 * and, for non-pro users, after an interstitial ad that is shown only when a stored counter is a
 * multiple of three. onCreateView builds the view through initUI, which wires every click handler
 * and hides or shows the upgrade buttons from the pro flag. onViewCreated then runs initInter,
 * which on the first start shows an overlay, fires a start-up interstitial after four seconds and
 * hides the overlay a second later. Which flow may open depends on the isHost string in the shared
 * view model. Every cast assumes the host activity is MainActivity.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.App
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ad.ApplovinInterstitialAd
import pear.to.pear.test.last.p2plasttest.databinding.FragmentMainBinding
import pear.to.pear.test.last.p2plasttest.delayOnLifecycle
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.ui.dialog.DeviceIsReceiverAlreadyDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.DeviceIsSenderAlreadyDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.PermissionDialog
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

class MainFragment : Fragment() {
    /**
     * Scoped to the activity, so an isHost value set by another fragment of the same activity is
     * seen here.
     */
    private val viewModel by activityViewModels<MainViewModel>()
    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws.
     */
    private lateinit var binding: FragmentMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and tied to this fragment's lifecycle, and its body is empty, so
        // Back does nothing while this screen is active.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back press is consumed on the main screen
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMainBinding.inflate(inflater, container, false)

        initUI()
        // Once the flag is stored as true, later view creations skip the analytics event below, so
        // it is sent for the first view only.
        val firstOpenSent = SharedPreferencesUtils.getBoolean(requireContext(), "FIRST_OPEN_SENT")

        if (!firstOpenSent) {
            Utils.firebaseEventSend(
                requireContext(),
                "FIRST_OPEN_SENT",
                requireActivity().application
            )
            SharedPreferencesUtils.putValue(
                requireContext(),
                "FIRST_OPEN_SENT",
                true
            )
        }

        return binding.root
    }

    private fun initUI() {
        (requireActivity() as MainActivity).billingHelper.isPro().observe(viewLifecycleOwner) {
            if (it == true) {
                binding.btnGetPro.makeGone()
                binding.ivPro.makeGone()
            } else {
                binding.btnGetPro.makeVisible()
                binding.ivPro.makeVisible()
            }

        }
        binding.ivPro.setOnClickListener {
            Utils.navToPurchaseInsideFragment(findNavController())
        }
        binding.ivSettings.setOnClickListener {
            setAdOpenAppPermission()
            // The settings screen opens before the ad check runs, so an ad is shown on top of the
            // new destination.
            findNavController().navigate(R.id.action_mainFragment_to_settingsFragment)

            // Comparing with false means a pro value that is still null shows no ad. For example,
            // counts of 3 or 6 show the ad, but 4 does not.
            if ((activity as MainActivity).billingHelper.isPro().value == false) {
                if (SharedPreferencesUtils.checkCountInterAd(requireActivity()) % 3 == 0) {
                    ApplovinInterstitialAd.show(requireActivity())
                }
            }

        }


        binding.btnGetPro.setOnClickListener {
            Utils.navToPurchaseInsideFragment(findNavController())
        }
        binding.cvSend.setOnClickListener {
            Utils.firebaseEventSend(
                requireContext(),
                "switch_main_activity_send_clk",
                requireActivity().application
            )
            // checkPermissions opens PermissionDialog itself when it returns false, so this
            // handler just does nothing more.
            if (checkPermissions()) {

                if ((activity as MainActivity).billingHelper.isPro().value == false) {
                    if (SharedPreferencesUtils.checkCountInterAd(requireActivity()) % 3 == 0) {
                        ApplovinInterstitialAd.show(requireActivity())
                    }
                }
                setAdOpenAppPermission()
                // "HOST" marks this device as already receiving, so a dialog is shown instead of
                // opening the sender flow.
                if (viewModel.isHost.value == "HOST") {
                    DeviceIsReceiverAlreadyDialog().show(
                        childFragmentManager, null
                    )
                } else {
                    // The action is defined from fragment_main only. A tap that arrives after the
                    // screen has already moved on is ignored rather than throwing from navigate.
                    if (findNavController().currentDestination?.id == R.id.fragment_main) {
                        findNavController().navigate(MainFragmentDirections.actionMainFragmentToPrepareSenderFragment())
                    }
                }
            }
        }
        // Arrow next to the send card, with the same steps as the card itself.
        binding.ivSendNext.setOnClickListener {
            Utils.firebaseEventSend(
                requireContext(),
                "switch_main_activity_send_clk",
                requireActivity().application
            )
            if (checkPermissions()) {

                if ((activity as MainActivity).billingHelper.isPro().value == false) {
                    if (SharedPreferencesUtils.checkCountInterAd(requireActivity()) % 3 == 0) {
                        ApplovinInterstitialAd.show(requireActivity())
                    }
                }
                setAdOpenAppPermission()
                if (viewModel.isHost.value == "HOST") {
                    DeviceIsReceiverAlreadyDialog().show(
                        childFragmentManager, null
                    )
                } else {
                    if (findNavController().currentDestination?.id == R.id.fragment_main) {
                        findNavController().navigate(MainFragmentDirections.actionMainFragmentToPrepareSenderFragment())
                    }
                }
            }
        }
        // Mirror of the send path: "CLIENT" marks this device as already sending, so receiving is
        // blocked with a dialog.
        binding.cvReceive.setOnClickListener {
            Utils.firebaseEventSend(
                requireContext(),
                "switch_main_activity_receive_clk",
                requireActivity().application
            )
            if (checkPermissions()) {
                if ((activity as MainActivity).billingHelper.isPro().value == false) {
                    if (SharedPreferencesUtils.checkCountInterAd(requireActivity()) % 3 == 0) {
                        ApplovinInterstitialAd.show(requireActivity())
                    }
                }
                setAdOpenAppPermission()
                if (viewModel.isHost.value == "CLIENT") {
                    DeviceIsSenderAlreadyDialog().show(
                        childFragmentManager, null
                    )
                } else {
                    if (findNavController().currentDestination?.id == R.id.fragment_main) {
                        findNavController().navigate(R.id.action_mainFragment_to_chooseReceiverFragment)
                    }
                }
            }
        }

        // Arrow next to the receive card, with the same steps as the card.
        binding.ivReceiveNext.setOnClickListener {
            Utils.firebaseEventSend(
                requireContext(),
                "switch_main_activity_receive_clk",
                requireActivity().application
            )
            if (checkPermissions()) {
                if ((activity as MainActivity).billingHelper.isPro().value == false) {
                    if (SharedPreferencesUtils.checkCountInterAd(requireActivity()) % 3 == 0) {
                        ApplovinInterstitialAd.show(requireActivity())
                    }
                }
                setAdOpenAppPermission()
                if (viewModel.isHost.value == "CLIENT") {
                    DeviceIsSenderAlreadyDialog().show(
                        childFragmentManager, null
                    )
                } else {
                    if (findNavController().currentDestination?.id == R.id.fragment_main) {
                        findNavController().navigate(R.id.action_mainFragment_to_chooseReceiverFragment)
                    }
                }
            }
        }
        // Preloads the interstitial each time the view is built, so later show calls can use it.
        ApplovinInterstitialAd.load(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInter()
        // When the start-up interstitial path has already run, permissions are checked at once.
        // Otherwise initInter's delayed block runs the check after the ad.
        if (App.startInterShowed) {
            checkPermissions()
        }
    }

    private fun initInter() {
        // The start-up interstitial runs only for non-pro users and only while
        // App.startInterShowed is still false. Setting it true in the delayed block stops later
        // views from repeating it.
        if (!(requireActivity() as MainActivity).isPro && !App.startInterShowed) {
            binding.flInterAd.makeVisible()
            // After 4000 ms the flag is set, an event is logged (tutorialShowed true sends the
            // firstopen name, false the secondopen name), and the ad, permission check and banner
            // follow in that order.
            binding.flInterAd.delayOnLifecycle(4000) {
                App.startInterShowed = true
                if (App.tutorialShowed) {
                    Utils.firebaseEventSend(
                        requireActivity(),
                        "ss_ads_int_firstopen",
                        requireActivity().application
                    )
                } else {
                    Utils.firebaseEventSend(
                        requireActivity(),
                        "ss_ads_int_secondopen",
                        requireActivity().application
                    )
                }
                ApplovinInterstitialAd.show(requireActivity())
                checkPermissions()
                (requireActivity() as MainActivity).showBanner()
            }
            // Removes the overlay at 5000 ms, one second after the ad call above.
            binding.flInterAd.delayOnLifecycle(5000) {
                binding.flInterAd.makeGone()
            }
        } else {
            binding.flInterAd.makeGone()
        }
    }

    /**
     * Stores ADD_OPEN_APP_PERMISSION as true before each navigation or ad from this screen.
     */
    private fun setAdOpenAppPermission() {
        SharedPreferencesUtils.putValue(requireContext(), "ADD_OPEN_APP_PERMISSION", true)
    }

    /**
     * Returns true only when the runtime grants pass and all-files access is held. On failure it
     * shows PermissionDialog as a side effect.
     */
    private fun checkPermissions(): Boolean {
        // Location plus nearby Wi-Fi devices alone pass on any version through the first branch.
        // Otherwise API 33+ needs location, nearby Wi-Fi and the three media-read grants, and
        // older versions need location with read and write external storage. For example, API 30
        // with location and both storage grants passes.
        val hasPermissions = (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.NEARBY_WIFI_DEVICES
        ) == PackageManager.PERMISSION_GRANTED)
                ||
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.NEARBY_WIFI_DEVICES
                    ) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED)
                } else
                    (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED)

        // From API 31 (S), all-files access is required as well. Below S it counts as granted, so
        // an API 30 device depends only on hasPermissions.
        val hasAllFileAccess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Environment.isExternalStorageManager()
        } else {
            true
        }

        val result = hasPermissions && hasAllFileAccess
        // The dialog opens on each failed check, including the automatic ones from onViewCreated
        // and the delayed start-up block.
        if (!result) {
            PermissionDialog().show(
                childFragmentManager, null
            )
        }
        return result
    }

    override fun onResume() {
        // Asks the activity for its banner on every resume, so it shows again after returning from
        // another screen.
        super.onResume()
        (requireActivity() as MainActivity).showBanner()
    }
}
