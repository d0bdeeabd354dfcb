/*
 * Shows the third tutorial screen the same way as the second, but styled from index 2 of the
 * shared resList. onCreateView inflates the binding before onViewCreated hides the MainActivity
 * banner and collects resList on the view lifecycle scope, so collection stops when the view is
 * destroyed. Each non-empty emission restyles the views, reports the entry's openEvent, and wires
 * the skip button to the fourth screen.
 */
package pear.to.pear.test.last.p2plasttest.ui.tutorial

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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentTutorialDark3Binding
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils

class Tutorial3Fragment : Fragment() {
    /**
     * Shared with the other tutorial fragments through the activity scope.
     */
    private val viewModel: TutorialViewModel by activityViewModels()
    private lateinit var binding: FragmentTutorialDark3Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTutorialDark3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as MainActivity
        activity.hideBanner()
        viewModel.resList.onEach {
            // A non-empty list must hold at least three entries for index 2 to exist; an empty
            // list leaves the layout's own look.
            if (it.isNotEmpty()) {
                binding.root.setBackgroundResource(it[2].background)
                binding.ivTutImage.setImageResource(it[2].mainImageDrawable)
                binding.ivProgress.setImageResource(it[2].progressBarDrawable)
                binding.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), it[2].titleTextColor))
                binding.tvDescr.setTextColor(ContextCompat.getColor(requireContext(), it[2].descrTextColor))
                binding.btnSkip.setBackgroundColor(it[2].buttonTint)
                binding.btnSkip.backgroundTintList = ColorStateList.valueOf(resources.getColor(it[2].buttonTint))
                // Runs on every non-empty emission, so a repeated emission reports the event
                // again.
                Utils.firebaseEventSend(requireContext(),it[2].openEvent,requireActivity().application)
                binding.btnSkip.setOnClickListener {
                    val currentId = findNavController().currentDestination?.id
                    // Only navigates while this screen is current, so a quick double tap does not
                    // call an action that the next destination lacks.
                    if (currentId == R.id.tutorial3Fragment) {
                        findNavController().navigate(Tutorial3FragmentDirections.actionTutorial3FragmentToTutorial4Fragment())
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
