/*
 * Shows a paywall of four subscription plans, reports the user's actions as analytics events, and
 * closes itself once the user is subscribed. When the view is ready, it subscribes to two
 * observable values on the activity's billing helper (query failure and subscriber status) and
 * then asks for the four plans' details. The details callback fills in each plan's price texts and
 * click handler, and hides the loading overlay. A tap records the chosen plan in currentSKU and
 * starts the purchase, so the subscriber-status observer can log which plan succeeded before
 * popping the screen.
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
import com.android.billingclient.api.SkuDetails
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentPurchaseInsideBinding
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils

@AndroidEntryPoint(Fragment::class)
class PurchaseInsideFragment : Hilt_PurchaseInsideFragment() {


    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, and the binding getter throws outside that window.
     */
    private var _binding: FragmentPurchaseInsideBinding? = null
    private val binding get() = _binding!!


    /**
     * Each plan field is assigned only when its product id appears in the details callback, so a
     * plan whose details never arrive stays uninitialized.
     */
    private lateinit var weekSku: SkuDetails
    private lateinit var monthSku: SkuDetails
    private lateinit var yearSku: SkuDetails
    private lateinit var trialSku: SkuDetails
    /**
     * Set only in a plan's click handler, just before the purchase flow starts, so it names the
     * plan most recently tapped.
     */
    private lateinit var currentSKU: SkuDetails


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the parameter; attachToParent is
        // false because the fragment manager adds the root view itself.
        _binding = FragmentPurchaseInsideBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utils.firebaseEventSend(requireContext(), "switch_inside_open")
        binding.tvClose.setOnClickListener {
            Utils.firebaseEventSend(requireContext(), "switch_inside_close")
            findNavController().popBackStack()
        }
        // The cast ties this fragment to MainActivity; hosting it in any other activity fails
        // here.
        val billingHelper = (requireActivity() as MainActivity).billingHelper
        // Any non-null error shows a Snackbar that stays up until its action is tapped, and that
        // action leaves the screen.
        billingHelper.skuQueryError.observe(viewLifecycleOwner) {
            if (it != null) {
                Snackbar.make(binding.clRoot, R.string.error_internet, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    .setAction(R.string.close) {
                        findNavController().popBackStack()
                    }
                    .show()
            }
        }
        // Fires whenever subscriber status is true, which can include the first delivery if the
        // user is already subscribed.
        billingHelper.isPro().observe(viewLifecycleOwner) {
            if (it == true) {
                FirebaseAnalytics.getInstance(requireContext()).apply {
                    logEvent("smart_switch_sub_success_buy_anyway", Bundle())
                }
                // Picks the success event by comparing the last tapped plan with each stored plan
                // in order: trial, week, month, year.
                when (currentSKU) {
                    trialSku -> {
                        Utils.firebaseEventSend(requireContext(), "switch_inside_trial_year_success")
                    }

                    weekSku -> {
                        Utils.firebaseEventSend(requireContext(), "switch_inside_week_success")

                    }

                    monthSku -> {
                        Utils.firebaseEventSend(requireContext(), "switch_inside_month_success")

                    }

                    yearSku -> {
                        Utils.firebaseEventSend(requireContext(), "switch_inside_year_success")

                    }
                }
                // Leaves the paywall after a successful purchase, whichever plan it was.
                findNavController().popBackStack()
            }
        }
        // The four product ids here must match the strings in the when below, or a plan's tile
        // never gets a price or click handler.
        billingHelper.querySubSku(
            listOf(
                "subscribe_smart_switch_week",
                "subscribe_smart_switch_month",
                "subscribe_smart_switch_year",
                "subscribe_smart_switch_year_trial"
            )
        ) { skuDetailsList ->
            requireActivity().runOnUiThread {
                // Ids outside the four cases are ignored, and an empty list still falls through to
                // hide the loading overlay.
                for (skuInfo in skuDetailsList) {
                    when (skuInfo.sku) {
                        "subscribe_smart_switch_week" -> {
                            weekSku = skuInfo
                            binding.tvWeekly.text =
                                getString(R.string.price_week, Utils.SkuUtils.convertPrice(skuInfo))
                            // The second argument is the plan length in days (7 for week, 30 for
                            // month, 365 for year), passed to the period-price helper for the
                            // per-day text.
                            binding.tvWeeklyDaily.text = getString(
                                R.string.price_daily,
                                Utils.SkuUtils.calculatePeriodPrice(skuInfo, 7)
                            )
                            // The handler is attached only after details arrive, so tapping a tile
                            // before then does nothing.
                            binding.clWeek.setOnClickListener {
                                Utils.firebaseEventSend(requireContext(), "switch_inside_week")
                                currentSKU = weekSku
                                billingHelper.launchBillingFlow(requireActivity(), skuInfo)
                            }
                        }

                        "subscribe_smart_switch_month" -> {
                            monthSku = skuInfo
                            binding.tvMonth.text =
                                getString(R.string.price_month, Utils.SkuUtils.convertPrice(skuInfo))
                            binding.tvMonthDaily.text = getString(
                                R.string.price_daily,
                                Utils.SkuUtils.calculatePeriodPrice(skuInfo, 30)
                            )
                            binding.clMonth.setOnClickListener {
                                Utils.firebaseEventSend(requireContext(), "switch_inside_month")
                                currentSKU = monthSku
                                billingHelper.launchBillingFlow(requireActivity(), skuInfo)

                            }
                        }

                        "subscribe_smart_switch_year" -> {
                            yearSku = skuInfo
                            binding.tvYear.text =
                                getString(R.string.price_year, Utils.SkuUtils.convertPrice(skuInfo))
                            binding.tvYearDaily.text = getString(
                                R.string.price_daily,
                                Utils.SkuUtils.calculatePeriodPrice(skuInfo, 365)
                            )
                            binding.clYear.setOnClickListener {
                                Utils.firebaseEventSend(requireContext(), "switch_inside_year")
                                currentSKU = yearSku
                                billingHelper.launchBillingFlow(requireActivity(), skuInfo)
                            }
                        }

                        "subscribe_smart_switch_year_trial" -> {
                            // The trial plan has no price tile; its price goes into the legal hint
                            // text under the buy button.
                            trialSku = skuInfo
                            binding.tvBottomHint.createLinkString(
                                getString(
                                    R.string.trial_purchase_bottom_hint,
                                    Utils.SkuUtils.convertPrice(skuInfo),
                                    "https://legal-docs.example/PrivacyPolicy.php",
                                    "https://legal-docs.example/terms.php",
                                    "https://support.google.com/googleplay/workflow/9827184?hl=en"
                                )
                            )

                            binding.btnBuyTrial.setOnClickListener {
                                Utils.firebaseEventSend(requireContext(), "switch_inside_trial_year")
                                currentSKU = trialSku
                                billingHelper.launchBillingFlow(requireActivity(), skuInfo)

                            }
                        }
                    }
                }

                // Runs after the loop, so the overlay hides even if some plans were missing from
                // the result.
                binding.clLoading.makeGone()
            }
        }
    }

    /**
     * Turns URLs in the given text into underlined links in the view's current text colour, each
     * shown by a title instead of its address.
     */
    private fun AutoLinkTextView.createLinkString(dataText: String) {
        addAutoLinkMode(MODE_URL)
        // Shows readable titles in place of the raw link addresses
        attachUrlProcessor { url ->
            when {
                // Matching ignores case; any URL that matches neither address is labelled
                // "Cancel".
                url.equals("https://legal-docs.example/terms.php", ignoreCase = true) -> "Terms and Conditions"
                url.equals("https://legal-docs.example/PrivacyPolicy.php", ignoreCase = true) -> "Privacy Policy"
                else -> "Cancel"
            }

        }
        addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
        setUrlModeColor(currentTextColor)

        // The text is assigned after the mode, processor and spans are configured.
        text = dataText
        // The third component is the original URL, so a tap opens the real address rather than the
        // title shown.
        onAutoLinkClick { (_, _, originalText) ->
            openSite(requireContext(), originalText)
        }
    }

    /**
     * Hides the activity's banner on every resume, including a return to this screen from the
     * purchase flow.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment keeps no reference to destroyed views; the
        // observers are bound to viewLifecycleOwner and stop at the same point.
        _binding = null
    }
}
