/*
 * Sender-side screen after a connection: it shows this device's name and the connected peer's
 * name, and lets the user open a file chooser or disconnect. The binding is inflated in
 * onCreateView, and initUI then wires the listeners. The peer name comes from the activity-scoped
 * MainViewModel, observed for the lifetime of the view.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.App
import pear.to.pear.test.last.p2plasttest.ad.ApplovinInterstitialAd
import pear.to.pear.test.last.p2plasttest.databinding.FragmentChooseFileSenderBinding
import pear.to.pear.test.last.p2plasttest.fileChooser
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

class SenderChooseFileFragment : Fragment() {
    private lateinit var binding: FragmentChooseFileSenderBinding
    private lateinit var activity: MainActivity
    private lateinit var app: App
    private val viewModel: MainViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChooseFileSenderBinding.inflate(inflater, container, false)
        // The host must be a MainActivity, otherwise this cast throws a ClassCastException.
        activity = requireActivity() as MainActivity
        app = requireActivity().applicationContext as App
        // initUI reads binding, so it must run after binding is assigned.
        initUI()
        return binding.root
    }

    private fun initUI(){
        binding.tvPhoneModel.text = Utils.getDeviceName()

        binding.cvBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnChooseFiles.setOnClickListener {
            Utils.firebaseEventSend(requireContext(), "switch_sen_select_files_clk", requireActivity().application)
            requireActivity().fileChooser()
        }

        binding.btnDisconnect.setOnClickListener {
            // postValue delivers the flag later on the main thread, not before disconnect runs.
            viewModel.isClientMakeDisconnect.postValue(true)
            activity.disconnect()
            findNavController().popBackStack()

            // Non-pro users get an interstitial on every third counted disconnect
            if (activity.billingHelper.isPro().value == false) {
                // A null isPro value skips the ad. Otherwise the ad shows when the returned count
                // is a multiple of 3, such as 3 or 6 but not 4.
                if (SharedPreferencesUtils.checkCountInterAd(activity) % 3 == 0) {
                    ApplovinInterstitialAd.show(requireActivity())
                }
            }
        }

        // Using viewLifecycleOwner drops the observer when the view is destroyed, so a stale
        // binding is never written.
        viewModel.ownerDevice.observe(viewLifecycleOwner) {
            binding.tvConnectedTo.text = it
        }
    }

    /**
     * The banner is requested again on every resume, including returns from the file chooser.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).showBanner()
    }
}
