/*
 * Lists nearby Wi-Fi Direct peers for the sending side, rescans for them every five seconds while
 * the view exists, and connects to the peer the user taps. Discovery and connect go through the
 * activity's wifiP2pManager and channel. The screen reacts to the activity-scoped view model's
 * peers and isHost data. selectDevice opens a waiting dialog and sets isClicked once the connect
 * request is accepted. The isHost observer then either dismisses that dialog and moves on to file
 * selection, or shows a cancel dialog.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender

import android.Manifest
import android.content.pm.PackageManager
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.adapters.PairedDevicesAdapter
import pear.to.pear.test.last.p2plasttest.ad.ApplovinInterstitialAd
import pear.to.pear.test.last.p2plasttest.databinding.FragmentPeerListBinding
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.ui.dialog.ConnectionCanceledDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.WaitForConnectionDialog
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

class PeerListFragment : Fragment() {

    /**
     * Scoped to the activity, so peers and isHost are the same instances the activity and other
     * fragments see.
     */
    private val viewModel: MainViewModel by activityViewModels()

    private lateinit var binding: FragmentPeerListBinding
    /**
     * Rebuilt for every non-empty peer list, so it exists only after the first such list arrives,
     * which must happen before any device can be tapped.
     */
    lateinit var adapterPairedDevices: PairedDevicesAdapter
    private lateinit var activity: MainActivity
    private var retryCount = 0
    private var waitForConnectionDialog: WaitForConnectionDialog? = null
    /**
     * The no-argument constructor binds to the looper of the creating thread, which here is the
     * main thread.
     */
    private val handler = Handler()

    /**
     * True only between an accepted connect request and the next non-CLIENT isHost value, so a
     * role change counts as a failure only after a tap.
     */
    var isClicked = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentPeerListBinding.inflate(inflater, container, false)
        activity = requireActivity() as MainActivity
        // The first scan runs five seconds after the view is created, not immediately.
        discoverPeers()
        initUI()


        return binding.root
    }

    private fun discoverPeers() {
        // The rescan loop runs while this view exists; onDestroyView clears it.
        val delay = 5000L

        handler.postDelayed(object : Runnable {
            override fun run() {
                // Retry the peer discovery

                activity.wifiP2pManager?.discoverPeers(
                    activity.channel,
                    object : WifiP2pManager.ActionListener {
                        // Both results are ignored; found peers reach this screen only through
                        // viewModel.peers.
                        override fun onSuccess() {
                        }

                        override fun onFailure(reason: Int) {

                        }
                    })

                // Reposts itself, so a scan runs every five seconds while the view exists,
                // whatever the result of the previous scan.
                handler.postDelayed(this, delay)  // Reschedule the Runnable after the delay
            }
        }, delay)
    }

    private fun initUI() {
        binding.tvPhoneModel.text = Utils.getDeviceName()
        binding.cvBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.flLoading.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.rotation
            )
        )


        // A "CLIENT" role means the connection succeeded; otherwise a pending attempt failed
        viewModel.isHost.observe(viewLifecycleOwner) {
            binding.tvHost.text = it
            // With isClicked true, a value such as "HOST" resets the flag and shows the cancel
            // dialog once; later non-CLIENT values do nothing.
            if (it == "CLIENT") {
                binding.tvConnectedTo.text = it

                // Navigates only if the waiting dialog is still showing, so a CLIENT value with no
                // pending dialog only updates the text.
                checkDialog()

            } else {
                if (isClicked) {
                    isClicked = false
                    failConnect()
                }

            }
        }

        // An empty list restarts the spinner but keeps the old adapter, so previously shown rows
        // stay in the list.
        viewModel.peers.observe(viewLifecycleOwner) { peersList ->

            if (peersList.isEmpty()) {
                binding.flLoading.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.rotation
                    )
                )
                binding.flLoading.makeVisible()
                binding.ivLogo.makeVisible()
            } else {
                // A tap sends an analytics event first and then starts the connection.
                adapterPairedDevices = PairedDevicesAdapter { selectedDevice ->
                    Utils.firebaseEventSend(
                        requireContext(),
                        "switch_sen_device_search_device_clk",
                        requireActivity().application
                    )
                    selectDevice(selectedDevice)
                }
                adapterPairedDevices.submitList(peersList)
                binding.peerListView.layoutManager = LinearLayoutManager(requireContext())
                binding.peerListView.adapter = adapterPairedDevices
                adapterPairedDevices.notifyDataSetChanged()

                binding.flLoading.clearAnimation()
                binding.flLoading.makeGone()
                binding.ivLogo.makeGone()
            }


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handler outlives the view, and each onCreateView starts a new loop, so clearing it
        // here stops loops from stacking up.
        handler.removeCallbacksAndMessages(null)
    }

    fun checkDialog() {
        if (waitForConnectionDialog != null) {
            if (waitForConnectionDialog!!.isVisible) {
                waitForConnectionDialog!!.dismiss()
                findNavController().navigate(R.id.action_PeerListFragment_to_chooseFilesSenderFragment)
                // A null isPro value counts as not false, so no ad is shown.
                if ((requireContext() as MainActivity).billingHelper.isPro().value == false) {
                    ApplovinInterstitialAd.show(requireActivity())
                }

            }

        }
    }


    /**
     * Without the permission the tap does nothing: no dialog, no connect request.
     */
    fun selectDevice(wifiP2pDevice: WifiP2pDevice) {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Handle permission error
            return
        }
        val connectedDeviceName = wifiP2pDevice.deviceName
        // A new dialog replaces the reference, so checkDialog and failConnect act only on the
        // latest one.
        waitForConnectionDialog = WaitForConnectionDialog(connectedDeviceName)
        waitForConnectionDialog!!.show(childFragmentManager, null)

        val config = WifiP2pConfig().apply {
            deviceAddress = wifiP2pDevice.deviceAddress
        }

        activity.wifiP2pManager?.connect(
            activity.channel,
            config,
            object : WifiP2pManager.ActionListener {
                override fun onSuccess() {

                    // onSuccess means only that the request was accepted; the real outcome arrives
                    // later through isHost, which is why isClicked is set here.
                    adapterPairedDevices.submitList(emptyList())
                    isClicked = true

                    Log.e("enatkopat", "succ")
                }

                // A rejected request fails at once, without waiting for isHost.
                override fun onFailure(reason: Int) {
                    failConnect()
                    Log.e("enatkopat", "fail")
                }
            })
    }

    /**
     * Dismisses the waiting dialog only if it is showing, but always shows a new cancel dialog,
     * even when no connection attempt is pending.
     */
    fun failConnect() {
        if (waitForConnectionDialog != null) {
            if (waitForConnectionDialog!!.isVisible) {
                waitForConnectionDialog!!.dismiss()

            }
        }
        val con = ConnectionCanceledDialog()
        con.show(childFragmentManager, "")
    }


}
