/*
 * Shows whether the device has a completed Wi-Fi connection before a receive transfer can go on.
 * onCreateView inflates the binding, then initUI observes two LiveData values from the
 * activity-scoped MainViewModel. Each change re-reads the Wi-Fi state through checkWifiConnection,
 * which draws one of two UI states. The connected state shows the SSID, a green dot and a button
 * that navigates onward. The disconnected state shows placeholder text, a red dot and a button
 * that opens the system Wi-Fi settings. The button's listener is replaced on each redraw, so its
 * action always matches the state last drawn.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.receiver

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentWifiReceiverBinding
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

class WifiReceiverFragment : Fragment() {

    private lateinit var binding: FragmentWifiReceiverBinding
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWifiReceiverBinding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    /**
     * Redraws only when Wi-Fi is enabled; when it is disabled nothing changes here, and the
     * isWifiOn observer draws the disconnected state instead.
     */
    private fun checkWifiConnection() {
        val wifiManager =
            requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (wifiManager.isWifiEnabled) {
            val info = wifiManager.connectionInfo
            // COMPLETED means the supplicant has finished associating and authenticating, so any
            // earlier state, such as scanning or handshaking, counts as not connected.
            if (info.supplicantState == SupplicantState.COMPLETED) setConnectionUI(info)
            else setNoConnectionUI()
        }
    }

    private fun openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    private fun initUI() {
        binding.tvPhoneModel.text = Utils.getDeviceName()
        binding.cvBack.setOnClickListener {
            findNavController().navigate(WifiReceiverFragmentDirections.wifiReceiverToChooseReceiver())
        }

        // Any network change triggers a re-check, since availability can change without Wi-Fi
        // being toggled.
        viewModel.isNetworkAvailable.observe(viewLifecycleOwner) {
            checkWifiConnection()
        }

        viewModel.isWifiOn.observe(viewLifecycleOwner) {
            if (it == true) checkWifiConnection()
            else setNoConnectionUI()
        }

    }

    @SuppressLint("HardwareIds")
    private fun setConnectionUI(wifiInfo: WifiInfo) {
        binding.tvWifiName.text = wifiInfo.ssid
        binding.ivWifiConnectIndicator.setImageResource(R.drawable.round_green)
        binding.btnContinue.text = getString(R.string.continue_transfer)
        binding.btnContinue.setOnClickListener {
            findNavController().navigate(R.id.action_wifiReceiverFragment_to_directReceiverFragment)
        }
    }

    private fun setNoConnectionUI() {
        binding.tvWifiName.text = getString(R.string.name_of_wi_fi)
        binding.btnContinue.text = getString(R.string.connect_to_wifi)
        binding.ivWifiConnectIndicator.setImageResource(R.drawable.round_red)
        binding.btnContinue.setOnClickListener {
            openWifiSettings()
        }
    }

}
