/*
 * Shows the first tutorial screen and picks a dark or white set of styling resources from its
 * navigation argument. It hands that set to the activity-scoped TutorialViewModel through setType.
 * It then collects viewModel.resList while the view exists, styles the bound views from the first
 * entry, logs that entry's open event and wires the skip button to the second screen.
 */
package pear.to.pear.test.last.p2plasttest.ui.tutorial

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentTutorialDark1Binding
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.utils.createDarkThemeObjects
import pear.to.pear.test.last.p2plasttest.utils.createWhiteThemeObjects

@AndroidEntryPoint(Fragment::class)
class Tutorial1Fragment : Hilt_Tutorial1Fragment() {

    /**
     * Assigned in onCreateView and read inside the collector started in onViewCreated, so it must
     * be set before that collection begins.
     */
    private lateinit var binding: FragmentTutorialDark1Binding
    private val args: Tutorial1FragmentArgs by navArgs()
    private val viewModel: TutorialViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTutorialDark1Binding.inflate(inflater, container, false)

        return binding.root
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException when the host activity is not MainActivity.
        val activity = requireActivity() as MainActivity
        activity.hideBanner()

        // Only the exact string "dark" selects the dark objects; the default "white" and any other
        // value fall to the white ones.
        if (args.themeType == "dark") {
            viewModel.setType(createDarkThemeObjects(requireContext()))
        } else {
            viewModel.setType(createWhiteThemeObjects(requireContext()))
        }

        // Each emission restyles the views: an empty list is skipped, and from a non-empty list
        // only index 0 is used.
        viewModel.resList.onEach {
            if (it.isNotEmpty()) {

                binding.root.apply {
                    setBackgroundResource(it[0].background)
                }

                binding.ivTutImage.apply {
                    setImageResource(it[0].mainImageDrawable)
                }

                binding.ivProgress.apply {
                    setImageResource(it[0].progressBarDrawable)
                }

                binding.tvTitle.apply {
                    setTextColor(ContextCompat.getColor(requireContext(), it[0].titleTextColor))
                }

                binding.tvDescr.apply {
                    setTextColor(ContextCompat.getColor(requireContext(), it[0].descrTextColor))
                }

                binding.btnSkip.apply {
                    setBackgroundColor(it[0].buttonTint)
                    backgroundTintList = ColorStateList.valueOf(resources.getColor(it[0].buttonTint))
                }

                // Runs on every non-empty emission, so the open event is sent again if resList
                // emits more than once.
                Utils.firebaseEventSend(requireContext(), it[0].openEvent, requireActivity().application)

                // Set again on each emission, replacing the earlier listener instead of adding
                // one.
                binding.btnSkip.setOnClickListener {
                    val currentId = findNavController().currentDestination?.id
                    // Navigating only while this destination is current stops a fast second tap
                    // from firing the action from another destination, where navigate throws for
                    // an action it does not define.
                    if (currentId == R.id.tutorial1Fragment) {
                        findNavController()
                            .navigate(Tutorial1FragmentDirections.actionTutorial1FragmentToTutorial2Fragment())
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
