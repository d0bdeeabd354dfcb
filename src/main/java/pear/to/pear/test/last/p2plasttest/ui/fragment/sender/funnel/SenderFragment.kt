/*
 * Shows the selected pictures, videos, audio and files with their sizes, and starts sending them
 * to a peer. Two LiveData values on the activity-scoped MainViewModel drive it. dataToTransferInfo
 * fills the size labels and check boxes and sets totalSize. funnelList, posted by the transfer
 * button, triggers the send decision. A non-pro user whose totalSize reaches 1000000000 is routed
 * to an offer screen instead. Otherwise the first non-empty category is handed to a
 * TransferDataAsyncTask on the thread pool.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender.funnel

import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.App
import pear.to.pear.test.last.p2plasttest.asynctask.TransferDataAsyncTask
import pear.to.pear.test.last.p2plasttest.databinding.FragmentSenderBinding
import pear.to.pear.test.last.p2plasttest.getTotalSize
import pear.to.pear.test.last.p2plasttest.mathSizeFormatted
import pear.to.pear.test.last.p2plasttest.mathSizeLong
import pear.to.pear.test.last.p2plasttest.mathSizeString
import pear.to.pear.test.last.p2plasttest.model.FunnelInfo
import pear.to.pear.test.last.p2plasttest.model.TransferInfo
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

class SenderFragment : Fragment() {
    private lateinit var binding: FragmentSenderBinding
    private lateinit var mainActivity: MainActivity
    private lateinit var app: App
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Becomes true once the offer screen has been shown for a funnel request; the transfer button
     * resets it, so each tap can show the offer again.
     */
    private var isOfferShow: Boolean = false
    /**
     * Set from dataToTransferInfo.filesLength in its observer, so it stays 0 until that value
     * arrives.
     */
    internal var totalSize: Long = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSenderBinding.inflate(inflater, container, false)
        mainActivity = requireActivity() as MainActivity
        app = requireActivity().applicationContext as App
        initUI()
        return binding.root
    }

    private fun initUI() {
        binding.tvPhoneModel.text = Utils.getDeviceName()

        binding.cvBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnTransfer.setOnClickListener {
            Utils.firebaseEventSend(requireContext(), "switch_sen_start_transfer_clk", requireActivity().application)
            isOfferShow = false
            // Copies the four category lists from the current dataToTransferInfo; if that value is
            // null, every list is null and sendFiles starts nothing.
            viewModel.funnelList.postValue(FunnelInfo(
                    viewModel.dataToTransferInfo.value?.imageList,
                    viewModel.dataToTransferInfo.value?.videoList,
                    viewModel.dataToTransferInfo.value?.audioList,
                    viewModel.dataToTransferInfo.value?.filesList))
        }

        // Runs for each posted FunnelInfo. It also runs when a recreated view registers again,
        // since LiveData hands its latest value to a new observer. For a non-pro user over the
        // threshold, that second delivery finds isOfferShow true and goes to the main screen.
        viewModel.funnelList.observe(viewLifecycleOwner) {
            val activity = (requireActivity() as MainActivity)
            if (activity.isPro) {
                sendFiles(it!!)
            } else {
                // Example: a totalSize of 600000000 sends at once, while 1500000000 opens the
                // offer on the first delivery and the main screen on the next.
                if (totalSize < 1000000000) {
                    sendFiles(it!!)
                    Log.e("sdasda", "shit2")
                } else {
                    if (!isOfferShow) {
                        isOfferShow = true
                        Utils.navigateWithSlideAnimation(
                                findNavController(),
                                SenderFragmentDirections.senderToLongOffer(4)
                        )
                    } else {
                        findNavController().navigate(SenderFragmentDirections.actionFragmentSenderToFragmentMain())
                    }
                }
            }
        }

        // A category with items gets its formatted size and a checked box; an empty one gets a
        // blank label and an unchecked box.
        viewModel.dataToTransferInfo.observe(viewLifecycleOwner) {
            //be careful for null and empty
            if (it.imageList.isNotEmpty()) {
                binding.tvPicturesSize.text = mathSizeFormatted(requireContext(), it.imageList)
                binding.rbPictures.isChecked = true
            } else {
                binding.tvPicturesSize.text = ""
                binding.rbPictures.isChecked = false
            }
            if (it.videoList.isNotEmpty()) {
                binding.tvVideosSize.text = mathSizeFormatted(requireContext(), it.videoList)
                binding.rbVideos.isChecked = true
            } else {
                binding.tvVideosSize.text = ""
                binding.rbVideos.isChecked = false
            }
            if (it.audioList.isNotEmpty()) {
                binding.tvAudioSize.text = mathSizeFormatted(requireContext(), it.audioList)
                binding.rbAudios.isChecked = true
            } else {
                binding.tvAudioSize.text = ""
                binding.rbAudios.isChecked = false
            }
            if (it.filesList.isNotEmpty()) {
                binding.tvFilesSize.text = mathSizeFormatted(requireContext(), it.filesList)
                binding.rbFiles.isChecked = true
            } else {
                binding.tvFilesSize.text = ""
                binding.rbFiles.isChecked = false
            }
            binding.totalFilesSize.text = mathSizeLong(requireContext(), it.filesLength)
            // Read only by the funnelList observer, so its threshold check uses the most recent
            // selection.
            totalSize = it.filesLength.getTotalSize()
            Log.e("sdasda", totalSize.toString())
            binding.tvTotalFilesSelected.text = it.fileNames.mathSizeString()
        }
    }


    /**
     * Starts one transfer for the first non-empty category, in the order images, videos, audios,
     * files. isLast is true only when every later category in this FunnelInfo is null or empty.
     */
    private fun sendFiles(funnelInfo: FunnelInfo) {
        val isImagesEmpty = funnelInfo.images.isNullOrEmpty()
        val isVideosEmpty = funnelInfo.videos.isNullOrEmpty()
        val isAudiosEmpty = funnelInfo.audios.isNullOrEmpty()
        val isFilesEmpty = funnelInfo.files.isNullOrEmpty()

        // Taken from dataToTransferInfo rather than funnelInfo, in the same category order.
        // Example: pictures and files selected gives true, false, false, true.
        val infoList = arrayListOf(
                !(viewModel.dataToTransferInfo.value?.imageList.isNullOrEmpty()),
                !(viewModel.dataToTransferInfo.value?.videoList.isNullOrEmpty()),
                !(viewModel.dataToTransferInfo.value?.audioList.isNullOrEmpty()),
                !(viewModel.dataToTransferInfo.value?.filesList.isNullOrEmpty())
        )

        // Send the first non-empty category; it is the last one when no later category has items
        if (!isImagesEmpty) {
            startDataTransfer(infoList, isVideosEmpty && isAudiosEmpty && isFilesEmpty, funnelInfo.images, 1)
        } else if (!isVideosEmpty) {
            startDataTransfer(infoList, isAudiosEmpty && isFilesEmpty, funnelInfo.videos, 2)
        } else if (!isAudiosEmpty) {
            startDataTransfer(infoList, isFilesEmpty, funnelInfo.audios, 3)
        } else if (!isFilesEmpty) {
            startDataTransfer(infoList, true, funnelInfo.files, 4)
        }
    }


    /**
     * Flattens the items into parallel lists, so index i of uriList, fileNamesList and sizeList
     * describes the same item. items and every item size must be non-null, since !! throws
     * otherwise.
     */
    private fun startDataTransfer(infoList: ArrayList<Boolean>, isLast: Boolean, items: ArrayList<TransferInfo>?, type: Int) {
        val uriList: ArrayList<Uri> = arrayListOf()
        val fileNamesList: ArrayList<String> = arrayListOf()
        val sizeList: ArrayList<Long> = arrayListOf()
        items!!.forEach { item ->
            uriList.add(item.uri)
            fileNamesList.add(item.fileName)
            sizeList.add(item.size!!)
        }

        // THREAD_POOL_EXECUTOR runs the task beside other AsyncTasks rather than queueing it on
        // the default serial executor.
        TransferDataAsyncTask(
                false,
                true,
                infoList,
                isLast,
                viewModel,
                type,
                requireActivity(),
                uriList,
                sizeList,
                fileNamesList,
                viewModel.dataToTransferInfo.value?.groupOwnerAddress
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

}
