/*
 * Shows the second tutorial screen, styled from the second entry of the activity-scoped
 * TutorialViewModel's resList. onCreateView inflates the binding, and onViewCreated, which runs
 * after it, hides the MainActivity banner and then collects resList for as long as the view lives.
 * Each non-empty emission restyles the views, passes that entry's openEvent to
 * Utils.firebaseEventSend, and wires the skip button to move on to the third screen.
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
import pear.to.pear.test.last.p2plasttest.databinding.FragmentTutorialDark2Binding
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils

class Tutorial2Fragment : Fragment() {
    /**
     * Scoped to the activity, so every tutorial fragment reads the same resList.
     */
    private val viewModel: TutorialViewModel by activityViewModels()
    private lateinit var binding: FragmentTutorialDark2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTutorialDark2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
            super.onViewCreated(view, savedInstanceState)
            // The cast throws ClassCastException if the host is any activity other than
            // MainActivity.
            val activity = requireActivity() as MainActivity
            activity.hideBanner()
            viewModel.resList.onEach {
                // An empty list is skipped; a non-empty one must hold at least two entries,
                // because index 1 belongs to this screen.
                if (it.isNotEmpty()) {
                    binding.root.setBackgroundResource(it[1].background)
                    binding.ivTutImage.setImageResource(it[1].mainImageDrawable)
                    binding.ivProgress.setImageResource(it[1].progressBarDrawable)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), it[1].titleTextColor))
                    binding.tvDescr.setTextColor(ContextCompat.getColor(requireContext(), it[1].descrTextColor))
                    binding.btnSkip.setBackgroundColor(it[1].buttonTint)
                    binding.btnSkip.backgroundTintList = ColorStateList.valueOf(resources.getColor(it[1].buttonTint))
                    Utils.firebaseEventSend(requireContext(),it[1].openEvent,requireActivity().application)
                    binding.btnSkip.setOnClickListener {
                        val currentId = findNavController().currentDestination?.id
                        // Guards against a second tap after navigation has already left this
                        // destination, where the action id would not resolve.
                        if (currentId == R.id.tutorial2Fragment ) {
                            findNavController().navigate(Tutorial2FragmentDirections.actionTutorial2FragmentToTutorial3Fragment())
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
