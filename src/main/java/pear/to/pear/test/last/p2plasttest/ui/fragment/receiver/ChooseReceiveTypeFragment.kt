/*
 * Lets the receiving user pick a direct or a Wi-Fi connection, and checks device state before
 * acting on each choice. onCreateView inflates the binding and then calls initUI to wire the
 * clicks. Each choice runs its check method, which either shows a dialog through
 * childFragmentManager or navigates to the matching receiver screen and may then show an
 * interstitial. The pro flag from the hosting MainActivity's billingHelper controls both the
 * upgrade button and the ad decision.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.receiver

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ad.ApplovinInterstitialAd
import pear.to.pear.test.last.p2plasttest.databinding.FragmentChooseReceiverBinding
import pear.to.pear.test.last.p2plasttest.isLocationEnabled
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.ui.dialog.NoLocationConnectionDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.NoNetworkConnectionDialog
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.Utils

class ChooseReceiveTypeFragment : Fragment() {

    /**
     * Assigned in onCreateView before initUI reads it; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChooseReceiverBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseReceiverBinding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        // The pro observer is tied to viewLifecycleOwner, so it stops when the view is destroyed,
        // and a recreated view registers a new one; the cast requires the host to be MainActivity.
        with(binding) {
            (requireActivity() as MainActivity).billingHelper.isPro().observe(viewLifecycleOwner){
                btnGetPro.apply {
                    // Only an explicit true hides the button; false or a not-yet-set null keeps it
                    // visible.
                    if (it == true) makeGone() else makeVisible()
                }
            }
            tvPhoneModel.text = Utils.getDeviceName()
            // The card and its arrow, ivSendNext, log the same direct event and run the same
            // check; cvWifi and ivReceiveNext pair up the same way for Wi-Fi.
            cvDirect.setOnClickListener {
                Utils.firebaseEventSend(requireContext(), "switch_rec_connection_type_direct_clk", requireActivity().application)
                checkDirectConnection()
            }
            ivSendNext.setOnClickListener {
                Utils.firebaseEventSend(requireContext(), "switch_rec_connection_type_direct_clk", requireActivity().application)
                checkDirectConnection()
            }
            cvWifi.setOnClickListener {
                Utils.firebaseEventSend(requireContext(), "switch_rec_connection_type_wifi_clk", requireActivity().application)
                checkWifiConnection()
            }
            ivReceiveNext.setOnClickListener {
                Utils.firebaseEventSend(requireContext(), "switch_rec_connection_type_wifi_clk", requireActivity().application)
                checkWifiConnection()
            }
            // Back uses the Directions helper instead of a raw action id.
            cvBack.setOnClickListener {
                findNavController()
                    .navigate(ChooseReceiveTypeFragmentDirections.chooseReceiverToMain())
            }
            btnGetPro.setOnClickListener {
                Utils.navToPurchaseInsideFragment(findNavController())
            }
        }
    }

    /**
     * Direct mode needs Wi-Fi switched on but not joined to a network. The checks run in order and
     * only the first failure shows a dialog, so with both Wi-Fi and location off, only the network
     * dialog appears.
     */
    private fun checkDirectConnection() {
        val wifiManager =
            requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled) {
            val dialog = NoNetworkConnectionDialog()
            dialog.show(childFragmentManager, null)
        } else if (!isLocationEnabled(requireContext())) {
            val dialog = NoLocationConnectionDialog()
            dialog.show(childFragmentManager, null)
        } else {
            // Navigation is issued first and the ad is shown afterwards. Because null == false is
            // false, no ad appears while the billing value is still unset.
            findNavController()
                .navigate(R.id.action_chooseReceiverFragment_to_directReceiverFragment)
            // Non-pro users get an interstitial when the ad counter is a multiple of 3
            if((activity as MainActivity).billingHelper.isPro().value == false
                && SharedPreferencesUtils.checkCountInterAd(requireActivity()) % 3 == 0){
                ApplovinInterstitialAd.show(requireActivity())
            }
        }
    }

    /**
     * Same flow as checkDirectConnection, with one extra step: the radio must also have finished
     * joining a network.
     */
    private fun checkWifiConnection() {
        val wifiManager =
            requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled) {
            val dialog = NoNetworkConnectionDialog()
            dialog.show(childFragmentManager, null)
        } else if (wifiManager.connectionInfo.supplicantState != SupplicantState.COMPLETED) {
            val dialog = NoNetworkConnectionDialog()
            dialog.show(childFragmentManager, null)
        } else if (!isLocationEnabled(requireContext())) {
            val dialog = NoLocationConnectionDialog()
            dialog.show(childFragmentManager, null)
        } else {
            findNavController()
                .navigate(R.id.action_chooseReceiverFragment_to_wifiReceiverFragment)
            // Non-pro users get an interstitial when the ad counter is a multiple of 3
            if((activity as MainActivity).billingHelper.isPro().value == false
                && SharedPreferencesUtils.checkCountInterAd(requireActivity()) % 3 == 0){
                ApplovinInterstitialAd.show(requireActivity())
            }
        }
    }
}
