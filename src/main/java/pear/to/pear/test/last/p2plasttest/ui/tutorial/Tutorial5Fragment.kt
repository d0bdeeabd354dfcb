package pear.to.pear.test.last.p2plasttest.ui.tutorial

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentTutorialDark5Binding
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.ThemeObject
import pear.to.pear.test.last.p2plasttest.utils.Utils

/**
 * Fifth tutorial page: "how much data" with a seek bar that stops on the four size labels. Its look
 * comes from entry 4 of the shared theme list, including the seek bar fields (progress drawable and
 * tint, title colour, colour of the labels not chosen) that the other pages do not use; the chosen
 * label takes the theme's progress colour and its text is shown in tvSizeNumber.
 */
class Tutorial5Fragment : Fragment() {

    private val viewModel: TutorialViewModel by activityViewModels()
    private var _binding: FragmentTutorialDark5Binding? = null
    private val binding get() = _binding!!

    /**
     * Entry 4 of the theme list, once it has arrived; the labels are coloured from it.
     */
    private var theme: ThemeObject? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTutorialDark5Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).hideBanner()

        // One seek bar step per size label.
        binding.seekBar.max = sizeLabels().size - 1
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for user drags and for programmatic changes alike.
                selectSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Sets the text for the bar's starting position now. Colours follow once the theme list
        // arrives.
        selectSize(binding.seekBar.progress)

        // Collected in the view's lifecycle scope, so collection stops with the view and never
        // touches a cleared binding.
        viewModel.resList.onEach {
            // A non-empty list needs at least five entries, otherwise it[4] throws.
            if (it.isNotEmpty()) {
                val page = it[4]
                theme = page

                binding.root.setBackgroundResource(page.background)
                binding.ivProgress.setImageResource(page.progressBarDrawable)
                binding.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), page.titleTextColor))
                binding.tvSizeNumber.setTextColor(
                    ContextCompat.getColor(requireContext(), page.progressTitleColor)
                )
                binding.seekBar.progressDrawable =
                    ContextCompat.getDrawable(requireContext(), page.progressDrawable)
                binding.seekBar.thumbTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), page.progressTint))
                binding.btnSkip.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), page.buttonTint))
                // Redrawn now that the theme is set; the earlier call could only set the text.
                selectSize(binding.seekBar.progress)

                // Sent on every emission of the list, like the other pages.
                Utils.firebaseEventSend(
                    requireContext(),
                    page.openEvent,
                    requireActivity().application
                )

                // Set inside the collector, so Skip does nothing until the list arrives. Each
                // emission replaces the listener.
                binding.btnSkip.setOnClickListener {
                    // Navigate only while this page is current, so a quick second tap does not
                    // fire the action from the next page.
                    if (findNavController().currentDestination?.id == R.id.tutorial5Fragment) {
                        findNavController().navigate(Tutorial5FragmentDirections.actionTutorial5FragmentToTutorial6Fragment())
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The size labels in seek bar order.
     */
    private fun sizeLabels(): List<TextView> =
        listOf(binding.tv510, binding.tv1020, binding.tv20, binding.tvOther)

    /**
     * Shows the label at [index] as chosen: its text goes to tvSizeNumber and, once the theme is
     * known, it takes the theme's progress colour while the others take the unchecked colour.
     */
    private fun selectSize(index: Int) {
        val labels = sizeLabels()
        // Clamped so an out-of-range progress cannot index past the four labels.
        val chosen = index.coerceIn(0, labels.size - 1)
        binding.tvSizeNumber.text = labels[chosen].text
        // Until the theme arrives, the labels keep their layout colours.
        val page = theme ?: return
        labels.forEachIndexed { i, label ->
            val color = if (i == chosen) page.progressTint else page.uncheckedProgressNameColor
            label.setTextColor(ContextCompat.getColor(requireContext(), color))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
