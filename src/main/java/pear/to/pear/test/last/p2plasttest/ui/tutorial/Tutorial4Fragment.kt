/*
 * Styles one tutorial step from a list shared through a view model tied to the activity. Once the
 * view exists, it hides the activity banner and collects that list for the view's lifetime. Each
 * non-empty emission restyles the screen, logs an open event and arms the skip button, which leads
 * to the next step.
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
import pear.to.pear.test.last.p2plasttest.databinding.FragmentTutorialDark4Binding
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils

class Tutorial4Fragment : Fragment() {

    /**
     * Scoped to the activity, so every fragment there reads the same list.
     */
    private val viewModel: TutorialViewModel by activityViewModels()
    private lateinit var binding: FragmentTutorialDark4Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTutorialDark4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).hideBanner()

        // Collection stops when the view is destroyed and restarts with a fresh binding if the
        // view is recreated.
        viewModel.resList.onEach {
            // An empty list keeps the layout's own styling; indexing entry 3 needs at least four
            // entries.
            if (it.isNotEmpty()) {

                // Entry 3 holds the theme of this tutorial screen
                binding.root.setBackgroundResource(it[3].background)
                binding.ivTutImage.setImageResource(it[3].mainImageDrawable)
                binding.ivProgress.setImageResource(it[3].progressBarDrawable)
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        it[3].titleTextColor
                    )
                )
                binding.tvDescr.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        it[3].descrTextColor
                    )
                )
                binding.btnSkip.setBackgroundColor(it[3].buttonTint)
                binding.btnSkip.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(it[3].buttonTint))

                // Runs on every non-empty emission, so a list that emits twice logs the event
                // twice.
                Utils.firebaseEventSend(
                    requireContext(),
                    it[3].openEvent,
                    requireActivity().application
                )

                // Reassigned on each emission, replacing the earlier listener.
                binding.btnSkip.setOnClickListener {
                    // Checking the current destination keeps a quick double tap from calling
                    // navigate after the graph has moved on, where this action no longer exists.
                    if (findNavController().currentDestination?.id == R.id.tutorial4Fragment) {
                        findNavController().navigate(Tutorial4FragmentDirections.actionTutorial4FragmentToTutorial5Fragment())
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
