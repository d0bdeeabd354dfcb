/*
 * Shows a subscription offer screen that depends on the host MainActivity and its billingHelper.
 * When the view is created it logs an open event and wires a close button that clears the
 * activity's funnel data and navigates to the file sender chooser. It observes billing LiveData
 * with the view lifecycle: a SKU query error shows a snackbar, and a pro state pops the screen. It
 * queries one subscription SKU, and the returned item fills the price hint, enables the buy button
 * and hides the loading overlay. The binding exists only between onCreateView and onDestroyView.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentPurchaseInsideOfferBinding
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils

@AndroidEntryPoint(Fragment::class)
class PurchaseInsideOfferFragment : Hilt_PurchaseInsideOfferFragment() {

    private var _binding: FragmentPurchaseInsideOfferBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * Stays empty until the buy button is tapped, so the pro observer logs the trial success event
     * only for a purchase started from this screen.
     */
    private var purchaseId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPurchaseInsideOfferBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding

        Utils.firebaseEventSend(requireContext(), "switch_limit_open")

        viewBinding.ivClose.setOnClickListener {
            Utils.firebaseEventSend(requireContext(), "switch_limit_close")
            (requireActivity() as MainActivity).clearFunnelData()
            findNavController().navigate(R.id.action_purchaseInsideOfferFragment_to_chooseFileSender)
        }

        val billingHelper = (requireActivity() as MainActivity).billingHelper
        // Any non-null error shows an indefinite snackbar, and its close action pops back. The
        // view lifecycle owner stops delivery once the view is destroyed.
        billingHelper.skuQueryError
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    Snackbar.make(
                        binding.clRoot,
                        R.string.error_internet,
                        BaseTransientBottomBar.LENGTH_INDEFINITE
                    )
                        .setActionTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        .setAction(R.string.close) {
                            findNavController().popBackStack()
                        }.show()
                }
            }

        billingHelper.isPro().observe(viewLifecycleOwner) {
            // The comparison with true skips both null and false values.
            if (it == true) {
                if (purchaseId == "subscribe_smart_switch_inside") {
                    Utils.firebaseEventSend(requireContext(), "switch_limit_year_trial_success")
                }
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("smart_switch_sub_success_buy_anyway", Bundle())
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("smart_switch_sub_success_buy_trial", Bundle())
                findNavController().popBackStack()
            }
        }

        // The callback may run off the main thread, so view work is wrapped in runOnUiThread. Only
        // the first item is used; on an empty list the overlay stays visible and the buy button
        // gets no listener.
        billingHelper.querySubSku(listOf("subscribe_smart_switch_inside")) {
            it.firstOrNull()?.let { item ->
                requireActivity().runOnUiThread {

                    // Formats the hint from the converted price and a help link; createLinkString
                    // then turns the URLs into labelled, clickable links.
                    createLinkString(
                        viewBinding.tvBottomHint,
                        getString(
                            R.string.offer_bottom_hint,
                            Utils.SkuUtils.convertPrice(item),
                            "https://support.google.com/googleplay/workflow/9827184?hl=en"
                        )
                    )

                    // The listener is set only once the SKU item exists, so a tap before the query
                    // returns does nothing.
                    viewBinding.btnBuy.setOnClickListener {
                        // This is set before the billing flow starts so that the isPro observer
                        // can see it.
                        purchaseId = "subscribe_smart_switch_inside"
                        Utils.firebaseEventSend(requireContext(), "switch_limit_year_trial")
                        billingHelper.launchBillingFlow(requireActivity(), item)
                    }
                }

                binding.clLoading.makeGone()
            }
        }
    }

    /**
     * The link mode, label processor, spans and colour are set before the text is assigned at 135.
     */
    private fun createLinkString(textView: AutoLinkTextView, dataText: String) {
        textView.addAutoLinkMode(MODE_URL)
        // Shows readable labels in place of the raw link URLs
        textView.attachUrlProcessor { url ->
            val label = if (url.equals("https://app.example/terms.php", true)) {
                "Terms and Conditions"
            } else if (url.equals("https://app.example/PrivacyPolicy.php", true)) {
                "Privacy Policy"
            } else {
                "Cancel"
            }
            // Any URL other than the two matched ones is labelled "Cancel", including the help
            // link passed from the hint.
            label
        }

        textView.addSpan(
            MODE_URL,
            StyleSpan(Typeface.NORMAL),
            UnderlineSpan()
        )
        // Links keep the normal text colour, so the underline span is what marks them.
        textView.setUrlModeColor(textView.currentTextColor)
        textView.text = dataText
        // Clicks open the raw URL from the clicked item, not the displayed label.
        textView.onAutoLinkClick { (_, _, url) ->
            openSite(requireContext(), url)
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; later reads through binding then throw.
        _binding = null
    }
}
