/*
 * Shows the sender's finish screen once a transfer is done: it logs an analytics event, shows this
 * device's name and fills one size card per media category from the activity-scoped MainViewModel.
 * Cards whose list is empty are hidden. After the first value arrives it stops observing and posts
 * an emptied DataToTransfer, which resets the shared data but keeps the activity's
 * groupOwnerAddress. The home card and the OK button both lead back to the main fragment.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentResultSendBinding
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeReview
import pear.to.pear.test.last.p2plasttest.mathSizeFormatted
import pear.to.pear.test.last.p2plasttest.model.DataToTransfer
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

class ResultSenderFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment sees the same dataToTransferInfo as other fragments
     * of that activity.
     */
    private val viewModel: MainViewModel by activityViewModels()

    private lateinit var binding: FragmentResultSendBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here (false); the fragment manager adds the returned root itself.
        binding = FragmentResultSendBinding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        Utils.firebaseEventSend(
            requireContext(),
            "switch_sen_finish_screen_open" ,
            requireActivity().application
        )
        binding.tvPhoneModel.text = Utils.getDeviceName()
        // Only from this screen: a second tap before it is replaced would navigate from the main one.
        binding.cvHome.setOnClickListener {
            if (findNavController().currentDestination?.id == R.id.fragment_result_send) findNavController().navigate(R.id.action_resultSend_to_mainFragment)
        }
        binding.btnOk.setOnClickListener {
            if (findNavController().currentDestination?.id == R.id.fragment_result_send) findNavController().navigate(R.id.action_resultSend_to_mainFragment)
        }
        // Show the transferred sizes once, then stop observing and reset the shared transfer data
        viewModel.dataToTransferInfo.observe(viewLifecycleOwner) {
            // An empty category hides its whole card rather than showing a zero size.
            if (it.imageList.isNotEmpty()) binding.tvPicturesSize.text = mathSizeFormatted(requireContext(), it.imageList)
            else binding.cvPictures.makeGone()

            if (it.videoList.isNotEmpty()) binding.tvVideosSize.text = mathSizeFormatted(requireContext(), it.videoList)
            else binding.cvVideos.makeGone()

            if (it.audioList.isNotEmpty()) binding.tvAudioSize.text = mathSizeFormatted(requireContext(), it.audioList)
            else binding.cvAudio.makeGone()

            if (it.filesList.isNotEmpty()) binding.tvFilesSize.text = mathSizeFormatted(requireContext(), it.filesList)
            else binding.cvFiles.makeGone()
            // Must happen before clearInfo: the reset value has every list empty, so if this
            // observer were still active it would hide all four cards.
            viewModel.dataToTransferInfo.removeObservers(viewLifecycleOwner)
            clearInfo()
        }
        // The review prompt is offered only while the ALREADY_RATE preference is false or not yet
        // set.
        if (!getPref(requireContext()).getBoolean("ALREADY_RATE", false)) {
            makeReview(requireActivity())
        }
    }

    private fun clearInfo() {
        // postValue delivers on the main thread after this callback returns, by which time the
        // observer is already gone.
        viewModel.dataToTransferInfo.postValue(
            DataToTransfer(
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                (requireActivity() as MainActivity).groupOwnerAddress
            )
        )
    }
}
