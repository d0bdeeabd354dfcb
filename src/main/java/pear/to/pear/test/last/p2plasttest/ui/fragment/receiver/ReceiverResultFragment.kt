/*
 * Shows the receiving side's result screen, driven by two lists in the activity-scoped
 * MainViewModel. receiverFiles holds four booleans that show or hide the picture, video, audio and
 * file cards. receiverFilesIds holds four state numbers that set each card's icon and choose
 * between the spinning loading view and the results panel. Once every state is 0 or 1, the screen
 * sends analytics events, shows the results, may ask for a review and then posts an empty id list.
 * The Home and OK buttons reset both lists and return to the main screen, or open a cancel dialog
 * while the results are still hidden.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.receiver

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentResultReceiverBinding
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeReview
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.ui.dialog.CancelReceivingFilesDialog
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

class ReceiverResultFragment : Fragment() {

    private lateinit var binding: FragmentResultReceiverBinding
    /**
     * activityViewModels shares one model with the activity's other fragments, so lists posted
     * there reach the observers below.
     */
    private val viewModel : MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentResultReceiverBinding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI(){
        binding.tvPhoneModel.text = Utils.getDeviceName()
        binding.cvHome.setOnClickListener {
            // A visible results panel is the only sign here that the transfer has finished; before
            // that, leaving goes through the cancel dialog instead of navigating.
            if (binding.cvResults.visibility == View.VISIBLE) {
                viewModel.receiverFiles.postValue(arrayListOf())
                // The empty list is the "no transfer" state: the next transfer's first batch starts
                // afresh from it, and a result screen opened on it waits instead of finishing.
                viewModel.receiverFilesIds.postValue(arrayListOf())
                findNavController().navigate(R.id.action_resultReceiver_to_mainFragment)
            } else {
                val dialog = CancelReceivingFilesDialog()
                dialog.show(childFragmentManager, null)
            }
        }
        binding.btnOk.setOnClickListener {
            if (binding.cvResults.visibility == View.VISIBLE) {
                viewModel.receiverFiles.postValue(arrayListOf())
                viewModel.receiverFilesIds.postValue(arrayListOf())
                findNavController().navigate(R.id.action_resultReceiver_to_mainFragment)
            } else {
                val dialog = CancelReceivingFilesDialog()
                dialog.show(childFragmentManager, null)
            }
        }
        // The rotation starts with the view, so the loading view spins until the id observer sees
        // a finished list.
        binding.flLoading.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotation))
        viewModel.receiverFiles.observe(viewLifecycleOwner) {
            Log.e("pzdcNahyu", viewModel.receiverFiles.toString())
            // Empty or null lists are skipped. Any other list must have at least four entries, in
            // the order pictures, videos, audio, files.
            if (!it.isNullOrEmpty()) {
                if (it[0]) {
                    binding.cvPictures.makeVisible()
                } else {
                    binding.cvPictures.makeGone()
                }
                if (it[1]) {
                    binding.cvVideos.makeVisible()
                } else {
                    binding.cvVideos.makeGone()
                }
                if (it[2]) {
                    binding.cvAudio.makeVisible()
                } else {
                    binding.cvAudio.makeGone()
                }
                if (it[3]) {
                    binding.cvFiles.makeVisible()
                } else {
                    binding.cvFiles.makeGone()
                }
            }
        }
        viewModel.receiverFilesIds.observe(viewLifecycleOwner) {
            Log.e("pzdcNahyuId", viewModel.receiverFilesIds.toString())
            if (!it.isNullOrEmpty()) {
                // For example, ids [1, 2, 0, 0] give videos the ellipse icon and the rest the
                // check icon; because 2 is neither 0 nor 1, the else branch keeps the loading
                // view.
                setIcon(it[0], binding.ivPictures)
                setIcon(it[1], binding.ivVideos)
                setIcon(it[2], binding.ivAudios)
                setIcon(it[3], binding.ivFiles)
                // Results are shown once every file type has state 0 or 1
                if ((0..3).all {i -> (it[i] == 0 || it[i] == 1) }){
                    // Only types whose state is exactly 1 send their per-type event; types with
                    // state 0 send nothing.
                    if (it[0] == 1) Utils.firebaseEventSend(requireContext(), "switch_rec_finish_file_type_checked_p", requireActivity().application)
                    if (it[1] == 1) Utils.firebaseEventSend(requireContext(), "switch_rec_finish_file_type_checked_v", requireActivity().application)
                    if (it[2] == 1) Utils.firebaseEventSend(requireContext(), "switch_rec_finish_file_type_checked_a", requireActivity().application)
                    if (it[3] == 1) Utils.firebaseEventSend(requireContext(), "switch_rec_finish_file_type_checked_f", requireActivity().application)
                    binding.flLoading.clearAnimation()
                    binding.flLoading.makeGone()
                    binding.ivLogo.makeGone()
                    binding.cvResults.makeVisible()
                    Utils.firebaseEventSend(requireContext(), "switch_rec_finish_screen_open", requireActivity().application)
                    // The review prompt runs only while the ALREADY_RATE preference is false or
                    // absent.
                    if (!getPref(requireContext()).getBoolean("ALREADY_RATE", false)) makeReview(requireActivity())
                    // The empty list posted here reaches this observer again but fails the
                    // isNullOrEmpty check, so the results panel stays visible until a later
                    // non-empty list arrives.
                    clearInfo()
                } else {
                    // The rotation restarts here because the finished branch above may have
                    // cleared it for an earlier list.
                    binding.flLoading.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotation))
                    binding.flLoading.makeVisible()
                    binding.ivLogo.makeVisible()
                    binding.cvResults.makeGone()
                }
            }
        }
    }

    /**
     * Only state 2 gets the ellipse icon; 0, 1 and any other number get the check icon.
     */
    private fun setIcon(id : Int, imageView: AppCompatImageView) {
        if (id == 2) imageView.setImageResource(R.drawable.ic_ellipse_orange)
        else imageView.setImageResource(R.drawable.ic_check_orange)
    }

    /**
     * postValue hands the value to the main thread later, so the clear takes effect only after the
     * current observer call has returned.
     */
    private fun clearInfo(){
        viewModel.receiverFilesIds.postValue(arrayListOf())
    }
}
