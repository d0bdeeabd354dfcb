/*
 * Shows the receiving phone's waiting screen for a Wi-Fi Direct transfer and makes this phone the
 * group owner unless the shared view model already marks it as host. It takes the P2P manager and
 * channel from MainActivity, so it only works inside that activity. The screen follows two
 * LiveData values in MainViewModel: connectedDevice switches between the waiting and connected
 * layouts, and a connectedDeviceName of "Disconnected" resets to waiting. The back button and
 * group failure go to the choose-receiver screen, while disconnect clears the device and pops the
 * back stack.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.receiver

import android.net.wifi.p2p.WifiP2pManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.appInstalledOrNot
import pear.to.pear.test.last.p2plasttest.copy
import pear.to.pear.test.last.p2plasttest.databinding.FragmentDirectReceiverBinding
import pear.to.pear.test.last.p2plasttest.goToGpOpenQrCode
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.showToastLong
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

class DirectReceiverFragment : Fragment() {
    private lateinit var binding: FragmentDirectReceiverBinding
    /**
     * Scoped to the activity, so the connection state outlives this fragment and is shared with
     * other screens.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated on every onCreateView, so any use of binding before this line throws for an
        // uninitialized lateinit.
        binding = FragmentDirectReceiverBinding.inflate(inflater, container, false)

        // Only the exact value "HOST" skips group creation; null or any other value calls
        // createGroup.
        if (viewModel.isHost.value == "HOST") {
             //already host created
        } else {
            createGroup()
        }

        initUI()
        return binding.root
    }

    private fun createGroup() {
        // The cast throws if the fragment is hosted by another activity.
        val activity = requireActivity() as MainActivity
        val manager = activity.wifiP2pManager
        val channel = activity.channel
        // With a null manager the safe call skips group creation, and neither callback nor toast
        // follows.
        manager?.createGroup(channel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                // Runs only after the group exists; the callback receives null when no group info
                // is available.
                activity.wifiP2pManager!!.requestGroupInfo(activity.channel) { group ->
                    if (group != null) {
                        group.passphrase
                    }
                }
            }

            override fun onFailure(reason: Int) {
                // No group, so no sender can find this phone: say so and go back to the choice.
                showToastLong(activity, activity.getString(R.string.some_error_occurred))
                // The callback can arrive after the fragment is detached, and isAdded stops
                // navigation then.
                if (isAdded) findNavController().navigate(DirectReceiverFragmentDirections.directToChooseReceiver())
            }
        })
    }

    private fun initUI() {
        binding.apply {
            tvPhoneModel.text = Utils.getDeviceName()

            cvBack.setOnClickListener {
                findNavController().navigate(DirectReceiverFragmentDirections.directToChooseReceiver())
            }

            btnDisconnect.setOnClickListener {
                val activity = requireActivity() as MainActivity
                activity.disconnect()
                // postValue delivers null on a later main-thread pass, after popBackStack has
                // already started.
                viewModel.connectedDevice.postValue(null)
                findNavController().popBackStack()
            }

            // Tied to the view lifecycle, so observers are removed on destroyView and don't pile
            // up across recreations.
            viewModel.connectedDevice.observe(viewLifecycleOwner) { device ->
                if (device != null) {
                    // A peer with a blank name is shown by its device address instead.
                    if (device.deviceName.isNotEmpty()) {
                        tvSenderModel.text = device.deviceName
                    } else {
                        tvSenderModel.text = device.deviceAddress
                    }

                    tvIcon.setImageResource(R.drawable.ic_zoom)
                    tvWaiting.text = getString(R.string.selecting_category)
                    tvSenderModel.makeVisible()
                    tvWaitingDescription.makeVisible()
                } else {
                    tvIcon.setImageResource(R.drawable.ic_mobile)
                    tvWaiting.text = getString(R.string.waiting_for_device)
                    tvSenderModel.makeGone()
                    tvWaitingDescription.makeGone()
                }
            }

            // Other names are ignored; "Disconnected" gives the same layout as a null
            // connectedDevice.
            viewModel.connectedDeviceName.observe(viewLifecycleOwner) {
                if (it == "Disconnected") {
                    tvIcon.setImageResource(R.drawable.ic_mobile)
                    tvWaiting.text = getString(R.string.waiting_for_device)
                    tvSenderModel.makeGone()
                    tvWaitingDescription.makeGone()
                }
            }
        }
    }

    /**
     * When the checked package is missing, shows the ad views, opens the QR code page on tap and
     * copies the ad text on tap; otherwise hides them and shows the waiting views.
     */
    private fun setShareAppVisible() {
        val isShareAppInstalled = appInstalledOrNot("com.check.application")
        binding.apply {
            if (!isShareAppInstalled) {
                ivQrCodeAd.makeVisible()
                clAd.makeVisible()
                tvAdWithIcon.makeVisible()
                tvAdTitle.makeVisible()

                clAd.setOnClickListener {
                    requireContext().goToGpOpenQrCode()
                }

                tvAdWithIcon.setOnClickListener {
                    requireContext().copy(tvAdWithIcon.text.toString(), clRoot)
                }
            } else {
                setShareAppGone()
                cvWaiting.makeVisible()
                cvWaiting.makeVisible()
                tvWaiting.text = getString(R.string.waiting_for_device)
                tvSenderModel.makeVisible()
                tvWaitingDescription.makeVisible()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as MainActivity
        // Called on every resume, so the banner comes back after returning from another screen.
        activity.showBanner()
    }

    /**
     * Hides the same four views the visible branch of setShareAppVisible shows.
     */
    private fun setShareAppGone() {
        binding.apply {
            ivQrCodeAd.makeGone()
            clAd.makeGone()
            tvAdWithIcon.makeGone()
            tvAdTitle.makeGone()
        }
    }
}
