/*
 * Styles the sixth tutorial screen from the theme list held in the activity-scoped
 * TutorialViewModel, and routes its skip button. While the view exists, each non-empty list
 * recolours the views from entry 5, sends that entry's open event through Utils.firebaseEventSend
 * and sets the click listener. A click records that the tutorial was shown. It then opens the main
 * screen for pro users, or a subscription screen chosen by the stored user id.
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
import pear.to.pear.test.last.p2plasttest.databinding.FragmentTutorialDark6Binding
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.Utils

class Tutorial6Fragment : Fragment() {

    /**
     * Scoped to the hosting activity, so every fragment of that activity that uses
     * activityViewModels shares this instance and its list.
     */
    private val viewModel by activityViewModels<TutorialViewModel>()
    private lateinit var binding: FragmentTutorialDark6Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTutorialDark6Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //hide banner
        (requireActivity() as MainActivity).hideBanner()

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        // StateFlow hands over its current value first, so a list that was set earlier styles the
        // screen at once.
        viewModel.resList.onEach {
            // The initial empty list is skipped. A non-empty one must hold at least six themes,
            // since index 5 is read throughout.
            if (it.isNotEmpty()) {
                binding.root.setBackgroundResource(it[5].background)

                Utils.firebaseEventSend(
                    requireContext(),
                    it[5].openEvent,
                    requireActivity().application
                )

                binding.ivTutImage.setImageResource(it[5].mainImageDrawable)
                binding.ivProgress.setImageResource(it[5].progressBarDrawable)
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        it[5].titleTextColor
                    )
                )
                binding.tvDescr.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        it[5].descrTextColor
                    )
                )

                binding.btnSkip.setBackgroundColor(it[5].buttonTint)
                binding.btnSkip.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(it[5].buttonTint))

                binding.btnSkip.setOnClickListener {
                    SharedPreferencesUtils.putValue(requireContext(), "TUTORIAL_SHOWED", true)
                    // A second tap after navigation began would run from another destination,
                    // where these action ids are unknown and navigate would throw.
                    if (findNavController().currentDestination?.id == R.id.tutorial6Fragment) {

                        //check if user have a pro version -> go to main, else -> go to the subscription flow
                        if ((activity as MainActivity).billingHelper.isPro().value == true) {
                            findNavController().navigate(Tutorial6FragmentDirections.actionTutorial6FragmentToFragmentMain())
                        } else {
                            // A null or false pro value lands here. A stored USER_ID of exactly 1
                            // picks the long trial screen, and any other value picks the trial
                            // screen.
                            if (SharedPreferencesUtils.getInt(requireContext(), "USER_ID") == 1) {
                                findNavController().navigate(Tutorial6FragmentDirections.actionTutorial6FragmentToSubLongTrialFragment())
                            } else {
                                findNavController().navigate(Tutorial6FragmentDirections.actionTutorial6FragmentToSubTrialFragment())
                            }
                        }
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
