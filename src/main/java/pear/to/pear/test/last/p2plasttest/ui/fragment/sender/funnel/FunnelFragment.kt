/*
 * Shows the sender's progress through a selection split into picture, video, audio and file lists,
 * and starts sending the next list still waiting. The activity-scoped MainViewModel supplies the
 * selection (dataToTransferInfo), the peer name and funnelList, which holds what is left to send.
 * A click posts a funnel and then observes funnelList. sendFiles then picks the first non-empty
 * list among videos, audio and files, detaches the observer and hands that list to
 * TransferDataAsyncTask. The navigation argument funnelId gives the current stage, and
 * checkCurrentState turns it into check and ellipse icons per category.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender.funnel

import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ads.CloseConnectionListener
import pear.to.pear.test.last.p2plasttest.asynctask.TransferDataAsyncTask
import pear.to.pear.test.last.p2plasttest.databinding.FragmentFunnelBinding
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.mathSizeFormatted
import pear.to.pear.test.last.p2plasttest.model.FunnelInfo
import pear.to.pear.test.last.p2plasttest.model.TransferInfo
import pear.to.pear.test.last.p2plasttest.ui.dialog.CancelSendingFilesDialog
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

class FunnelFragment : Fragment() {
    /**
     * Set in onCreateView before initUI runs; every view access in initUI depends on that order.
     */
    private lateinit var binding: FragmentFunnelBinding
    private val args: FunnelFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so its LiveData is shared with other fragments of the same activity.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentFunnelBinding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        binding.flLoading.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.rotation
            )
        )
        binding.tvPhoneModel.text = Utils.getDeviceName()
        // Back asks for confirmation first; confirming runs the closing branch of
        // onBtnTransferClicked instead of leaving the screen.
        binding.cvBack.setOnClickListener {
            val listener = object : CloseConnectionListener {
                override fun onClose() {
                    onBtnTransferClicked(true)
                }
            }
            val dialog = CancelSendingFilesDialog(listener)
            dialog.show(childFragmentManager, null)
        }

        binding.btnTransfer.setOnClickListener {
            onBtnTransferClicked(false)
        }

        viewModel.ownerDevice.observe(viewLifecycleOwner) {
            binding.tvConnectedTo.text = it
        }

        // A size text is written only for a category with items, and an empty or null category has
        // its card hidden instead.
        viewModel.dataToTransferInfo.observe(viewLifecycleOwner) {
            if (!it.imageList.isNullOrEmpty()) {
                binding.tvPicturesSize.text =
                    mathSizeFormatted(requireContext(), it.imageList)
            } else {
                binding.cvPictures.makeGone()
            }
            if (!it.videoList.isNullOrEmpty()) {
                binding.tvVideosSize.text =
                    mathSizeFormatted(requireContext(), it.videoList)
            } else {
                binding.cvVideos.makeGone()
            }
            if (!it.audioList.isNullOrEmpty()) {
                binding.tvAudioSize.text =
                    mathSizeFormatted(requireContext(), it.audioList)
            } else {
                binding.cvAudio.makeGone()
            }
            if (!it.filesList.isNullOrEmpty()) {
                binding.tvFilesSize.text =
                    mathSizeFormatted(requireContext(), it.filesList)
            } else {
                binding.cvFiles.makeGone()
            }
            // Runs after the size texts are written, because checkCurrentState picks icons from
            // whether those texts are empty.
            checkCurrentState()
        }
    }

    /**
     * isClosed is true only from the cancel dialog and false from the transfer button.
     */
    fun onBtnTransferClicked(isClosed: Boolean) {
        if (isClosed) {
            // Closing posts four empty lists; the next category left still goes out once, flagged
            // isClose, which tells the receiver to stop (see the observer below).
            viewModel.funnelList.postValue(FunnelInfo(ArrayList(), ArrayList(), ArrayList(), ArrayList()))
        } else {
            // If dataToTransferInfo holds no value, every list in this funnel is null.
            val funnel = FunnelInfo(
                viewModel.dataToTransferInfo.value?.imageList,
                viewModel.dataToTransferInfo.value?.videoList,
                viewModel.dataToTransferInfo.value?.audioList,
                viewModel.dataToTransferInfo.value?.filesList
            )
            viewModel.funnelList.postValue(funnel)
        }
        // observe() hands over the current value at once: the funnel as the last transfer trimmed
        // it, before the value posted above arrives. sendFiles sends its first category left and
        // removes all funnelList observers for this owner; a second click before that adds another.
        viewModel.funnelList.observe(viewLifecycleOwner) {
            // The !! throws if funnelList delivers null.
            sendFiles(isClosed, it!!)
        }
    }

    fun checkCurrentState() {
        // 1: pictures, 2: videos, 3: audios, 4: files
        when (args.funnelId) {
            // Pictures stage: the first of videos, audio and files with a size gets the ellipse,
            // and icons after it are hidden. For example, with videos empty and audio set, audio
            // gets the ellipse, files is hidden and the videos icon keeps its layout state.
            1 -> {
                if (binding.tvVideosSize.text.isNotEmpty()) {
                    binding.ivVideos.setImageResource(R.drawable.ic_ellipse_orange)
                    binding.ivAudios.makeGone()
                    binding.ivFiles.makeGone()
                } else {
                    if (binding.tvAudioSize.text.isNotEmpty()) {
                        binding.ivAudios.setImageResource(R.drawable.ic_ellipse_orange)
                        binding.ivFiles.makeGone()
                    } else {
                        if (binding.tvFilesSize.text.isNotEmpty()) {
                            binding.ivFiles.setImageResource(R.drawable.ic_ellipse_orange)
                        }
                    }
                }
            }
            // Videos stage: videos, if present, get a check. Audio gets the ellipse if present,
            // otherwise files does. When audio is present, the files icon is hidden.
            2 -> {
                if (binding.tvVideosSize.text.isNotEmpty()) {
                    binding.ivVideos.setImageResource(R.drawable.ic_check_orange)
                }
                if (binding.tvAudioSize.text.isNotEmpty()) {
                    binding.ivAudios.setImageResource(R.drawable.ic_ellipse_orange)
                    binding.ivFiles.makeGone()
                } else {
                    if (binding.tvFilesSize.text.isNotEmpty()) {
                        binding.ivFiles.setImageResource(R.drawable.ic_ellipse_orange)
                    }
                }
            }
            // Audio and files stages share one branch: present videos and audio get a visible
            // check, and files always get the ellipse, even when they have no size.
            3, 4 -> {
                if (binding.tvVideosSize.text.isNotEmpty()) {
                    binding.ivVideos.setImageResource(R.drawable.ic_check_orange)
                    binding.ivVideos.makeVisible()
                }
                if (binding.tvAudioSize.text.isNotEmpty()) {
                    binding.ivAudios.setImageResource(R.drawable.ic_check_orange)
                    binding.ivAudios.makeVisible()
                }
                binding.ivFiles.setImageResource(R.drawable.ic_ellipse_orange)
            }
        }
    }

    /**
     * Sends at most one category per call, in the order videos, audio, files; the funnel's
     * pictures list is never read here. If all three are empty or null, nothing is sent and the
     * funnelList observer stays attached, so the next posted value is tried as well.
     */
    private fun sendFiles(isClose: Boolean, funnelInfo: FunnelInfo) {
        val isVideosNotEmpty = !funnelInfo.videos.isNullOrEmpty()
        val isAudioNotEmpty = !funnelInfo.audios.isNullOrEmpty()
        val isFileNotEmpty = !funnelInfo.files.isNullOrEmpty()
        var isLast = true
        // Four flags, in the order pictures, videos, audio, files, telling whether the whole
        // selection has that category, regardless of what the funnel still holds.
        val infoList = ArrayList<Boolean>()

        infoList.add(!viewModel.dataToTransferInfo.value?.imageList.isNullOrEmpty())
        infoList.add(!viewModel.dataToTransferInfo.value?.videoList.isNullOrEmpty())
        infoList.add(!viewModel.dataToTransferInfo.value?.audioList.isNullOrEmpty())
        infoList.add(!viewModel.dataToTransferInfo.value?.filesList.isNullOrEmpty())
        // Example: videos empty, audio and files non-empty. Audio is sent as type 3 with isLast
        // false, since files still remain.
        if (isVideosNotEmpty) {
            isLast = !(isAudioNotEmpty || isFileNotEmpty)
            // Observers are detached before the task starts, so the next funnelList value,
            // including the one the click just posted, does not call sendFiles again.
            viewModel.funnelList.removeObservers(viewLifecycleOwner)
            startDataTransfer(
                isClose,
                infoList,
                isLast,
                funnelInfo.videos,
                2
            )
        } else {
            if (isAudioNotEmpty) {
                isLast = !isFileNotEmpty
                viewModel.funnelList.removeObservers(viewLifecycleOwner)
                startDataTransfer(
                    isClose,
                    infoList,
                    isLast,
                    funnelInfo.audios,
                    3
                )
            } else {
                if (isFileNotEmpty) {
                    isLast = true
                    viewModel.funnelList.removeObservers(viewLifecycleOwner)
                    startDataTransfer(
                        isClose,
                        infoList,
                        isLast,
                        funnelInfo.files,
                        4
                    )
                }
            }
        }
    }

    /**
     * type is the category code chosen by sendFiles: 2 for videos, 3 for audio, 4 for files.
     */
    private fun startDataTransfer(
        isClose: Boolean,
        infoList: ArrayList<Boolean>,
        isLast: Boolean,
        items: ArrayList<TransferInfo>?,
        type: Int,
    ) {
        val uriList = ArrayList<Uri>()
        val fileNamesList = ArrayList<String>()
        val sizeList = ArrayList<Long>()
        // Builds three parallel lists in which index i describes the same item. A null list, or a
        // null uri, name or size, throws here before any task starts.
        for (i in items!!.indices) {
            uriList.add(items[i].uri!!)
            fileNamesList.add(items[i].fileName!!)
            sizeList.add(items[i].size!!)
        }
        // The host address is null when dataToTransferInfo holds no value. THREAD_POOL_EXECUTOR
        // lets the task run alongside other AsyncTasks instead of waiting on the default serial
        // executor.
        TransferDataAsyncTask(
            isClose,
            false,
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
