/*
 * Runs the sender's preparation screen, which shows the device name and has a back button, a
 * share-app link and a discover button. Discover checks that Wi-Fi and then location are on, and
 * shows a dialog for whichever is off instead of moving on. The next screen depends on isHost in
 * the activity-scoped MainViewModel: "CLIENT" goes to file choice, and any other value goes to the
 * peer list. On the peer-list route, non-pro users may also see an interstitial ad. onCreateView
 * must set binding and activity before initUI, because the click listeners read both.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ad.ApplovinInterstitialAd
import pear.to.pear.test.last.p2plasttest.databinding.FragmentPrepareSenderBinding
import pear.to.pear.test.last.p2plasttest.isLocationEnabled
import pear.to.pear.test.last.p2plasttest.shareApp
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.ui.dialog.NoLocationConnectionDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.NoNetworkConnectionDialog
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

class PrepareSenderFragment : Fragment() {

    private lateinit var binding: FragmentPrepareSenderBinding
    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * isHost holds whatever was set elsewhere.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var activity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrepareSenderBinding.inflate(inflater, container, false)
        // The cast throws if the fragment is hosted by a different activity; the typed reference
        // is needed for billingHelper.
        activity = requireActivity() as MainActivity
        initUI()
        return binding.root
    }

    private fun initUI() {
        binding.tvPhoneModel.text = Utils.getDeviceName()

        binding.cvBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.cvSend.setOnClickListener {
            Utils.firebaseEventSend(
                requireContext(),"switch_sen_device_search_link_clk", requireActivity().application)

            shareApp(requireContext())
        }

        binding.btnDiscover.setOnClickListener {
            Utils.firebaseEventSend(
                requireContext(),"switch_sen_device_search_find_device_clk", requireActivity().application)
            val wifi = requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (wifi.isWifiEnabled) {
                // wifi is enabled
                val isLocationEnabled = isLocationEnabled(requireContext())
                if (isLocationEnabled) {
                    // A null isHost or any string other than "CLIENT" takes the else branch.
                    when (viewModel.isHost.value) {
                        "CLIENT" -> {
                            // The action is only known from this destination, so navigating again
                            // after a fast double tap would throw; this check skips the second
                            // call.
                            if (findNavController().currentDestination != null && findNavController().currentDestination!!.id == R.id.fragment_prepare_sender) {
                                findNavController().navigate(R.id.action_senderFragment_to_chooseFileSenderFragment)
                            }
                        }
                        else -> {
                            if (findNavController().currentDestination != null && findNavController().currentDestination!!.id == R.id.fragment_prepare_sender) {
                                findNavController().navigate(R.id.action_senderFragment_to_peerListFragment)
                            }
                            // Comparing with false means a null pro state also skips the ad.
                            if (activity.billingHelper.isPro().value == false) {
                                // The ad shows only when the count is a multiple of 3, such as 0,
                                // 3 or 6; counts of 1 or 2 skip it.
                                if (SharedPreferencesUtils.checkCountInterAd(activity) % 3 == 0) {
                                    ApplovinInterstitialAd.show(requireActivity())
                                }
                            }
                        }
                    }
                } else {
                    val dialog = NoLocationConnectionDialog()
                    dialog.show(childFragmentManager, null)
                }
            } else {
                // wifi is disabled
                val dialog = NoNetworkConnectionDialog()
                dialog.show(childFragmentManager, null)
            }
        }
    }
}
