/*
 * Shows a subscription offer with a trial plan and a no-trial plan, both loaded through the host
 * MainActivity's billingHelper. onViewCreated observes billing errors and the pro flag, then
 * queries both SKUs. The query callback stores them, fills in the prices and makes the trial plan
 * the default purchase. Tapping either plan row re-points the buy button at that plan's SKU and
 * records it in currentSku. When the pro flag turns true, currentSku picks the success analytics
 * event and the screen navigates home. Tearing down the view marks the offer as shown in shared
 * preferences.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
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
import pear.to.pear.test.last.p2plasttest.databinding.FragmentPurchaseOfferBinding
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.Utils

/**
 * Passing Fragment::class makes Hilt generate Hilt_PurchaseOfferFragment, which this class extends
 * so it can receive injection.
 */
@AndroidEntryPoint(Fragment::class)
class PurchaseOfferFragment : Hilt_PurchaseOfferFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Between those calls binding works; outside
     * them it throws a NullPointerException.
     */
    private var _binding: FragmentPurchaseOfferBinding? = null
    private val binding get() = _binding!!

    /**
     * Both are assigned only inside the SKU query callback, so the plan-row listeners check
     * isInitialized before using them.
     */
    private lateinit var trialSku: SkuDetails
    private lateinit var noTrialSku: SkuDetails

    /**
     * Holds the plan whose purchase was last launched. The isPro observer reads it to pick the
     * analytics event.
     */
    private lateinit var currentSku: SkuDetails

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPurchaseOfferBinding.inflate(layoutInflater, container, false)
        Utils.firebaseEventSend(requireContext(), "switch_offer_open")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Leaving through the close button only pops this screen, so onDestroyView still marks the
        // offer as shown.
        binding.tvClose.setOnClickListener {
            Utils.firebaseEventSend(requireContext(), "switch_offer_close")
            findNavController().popBackStack()
        }

        val mainActivity = requireActivity() as MainActivity

        with(mainActivity.billingHelper) {
            // Any non-null error gets an indefinite snackbar. Its action goes home instead of
            // retrying the query.
            skuQueryError.observe(viewLifecycleOwner) {
                if (it != null) {
                    Snackbar.make(binding.clRoot, R.string.error_internet, Snackbar.LENGTH_INDEFINITE)
                        .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        .setAction(R.string.close) {
                            Utils.navigateWithSlideAnimation(findNavController(), PurchaseOfferFragmentDirections.actionPurchaseOfferFragmentToHomeFragment())
                        }
                        .show()
                }
            }

            // When the pro flag is true, currentSku is compared by equality with each stored plan
            // to choose the event. Navigating home then leaves the offer screen.
            isPro().observe(viewLifecycleOwner) {
                if (it == true) {
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("smart_switch_sub_success_buy_anyway", Bundle())
                    when(currentSku) {
                        trialSku -> Utils.firebaseEventSend(requireContext(), "switch_offer_trial_year_success")
                        noTrialSku -> Utils.firebaseEventSend(requireContext(), "switch_offer_year_success")
                    }
                    Utils.navigateWithSlideAnimation(findNavController(), PurchaseOfferFragmentDirections.actionPurchaseOfferFragmentToHomeFragment())
                }
            }

            // The callback receives the SKU details for both IDs and matches each one by its ID
            // string. "subscribe_smart_switch_offer" is treated as the trial plan and
            // "subscribe_smart_switch_get_offer" as the no-trial plan.
            querySubSku(
                listOf(
                    "subscribe_smart_switch_get_offer",
                    "subscribe_smart_switch_offer"
                ),
            ) { skus ->
                skus.forEach { skuDetails ->
                    when (skuDetails.sku) {
                        "subscribe_smart_switch_offer" -> {
                            Log.e("hehe trial", "hee")
                            requireActivity().runOnUiThread {
                                trialSku = skuDetails
                                currentSku = trialSku
                                // The trial price is appended on a new line after the existing
                                // text. It does not replace the text.
                                binding.tvPriceThen.text = binding.tvPriceThen.text.toString() + "\n" + getString(R.string.trial_then, Utils.SkuUtils.convertPrice(trialSku))
                                binding.tvBottomHint.createLinkString(getString(R.string.offer_bottom_hint, Utils.SkuUtils.convertPrice(trialSku), "https://support.google.com/googleplay/workflow/9827184?hl=en"))
                                // This makes the trial plan the default purchase until the user
                                // taps a plan row.
                                binding.btnBuy.setOnClickListener {
                                    Utils.firebaseEventSend(requireContext(), "switch_offer_trial_year")
                                    launchBillingFlow(requireActivity(), skuDetails)
                                }
                            }
                        }
                        "subscribe_smart_switch_get_offer" -> {
                            Log.e("hehe NOtrial", "hee")
                            requireActivity().runOnUiThread {
                                noTrialSku = skuDetails
                                // The weekly figure comes from the no-trial SKU, passing 52 to
                                // calculatePeriodPrice. The annual figure is that SKU's own
                                // converted price.
                                binding.tvWeekly.text = getString(R.string.price_weekly, Utils.SkuUtils.calculatePeriodPrice(noTrialSku, 52))
                                binding.tvAnnually.text = getString(R.string.price_annually, Utils.SkuUtils.convertPrice(noTrialSku))
                            }
                        }
                    }
                }
                // Hides the loading overlay once the list has been handled, whichever SKUs came
                // back.
                binding.clLoading.makeGone()
            }
        }

        // Swaps the selected and unselected backgrounds so only one plan row looks chosen.
        binding.llTrial.setOnClickListener {
            binding.llTrial.setBackgroundResource(R.drawable.purchase_check_box_selected)
            binding.llWithoutTrial.setBackgroundResource(R.drawable.purchase_check_box_unselected)
            binding.btnBuy.text = getString(R.string.free_3_day_trial)
            // If the trial SKU has not arrived yet, the button keeps whatever click listener it
            // had before, and the bottom hint is left unchanged.
            if (::trialSku.isInitialized) {
                binding.btnBuy.setOnClickListener {
                    currentSku = trialSku
                    Utils.firebaseEventSend(requireContext(), "switch_offer_trial_year")
                    mainActivity.billingHelper.launchBillingFlow(requireActivity(), trialSku)
                }
                binding.tvBottomHint.createLinkStringTrial(getString(R.string.trial_purchase_bottom_hint, Utils.SkuUtils.convertPrice(trialSku), "https://app-legal.example/PrivacyPolicy.php", "https://app-legal.example/terms.php", "https://support.google.com/googleplay/workflow/9827184?hl=en"))
            }
        }

        binding.llWithoutTrial.setOnClickListener {
            binding.llWithoutTrial.setBackgroundResource(R.drawable.purchase_check_box_selected)
            binding.llTrial.setBackgroundResource(R.drawable.purchase_check_box_unselected)
            binding.btnBuy.text = getString(R.string.get_premium)
            // Unlike the trial row, the bottom hint below is replaced even when the no-trial SKU
            // is still missing.
            if (::noTrialSku.isInitialized) {
                binding.btnBuy.setOnClickListener {
                    currentSku = noTrialSku
                    Utils.firebaseEventSend(requireContext(), "switch_offer_year")
                    mainActivity.billingHelper.launchBillingFlow(requireActivity(), noTrialSku)
                }
            }
            // This hint takes only the three links and no price.
            binding.tvBottomHint.createLinkStringTrial(getString(R.string.purchase_bottom_hint, "https://app-legal.example/PrivacyPolicy.php", "https://app-legal.example/terms.php", "https://support.google.com/googleplay/workflow/9827184?hl=en"))
        }
    }


    /**
     * Sets up tvBottomHint so its URLs appear as underlined text in the view's own colour and open
     * through openSite when tapped.
     */
    private fun AutoLinkTextView.createLinkString(dataText: String) {
        addAutoLinkMode(
            MODE_URL
        )
        // Shows readable labels in place of the raw URLs
        attachUrlProcessor {
            when {
                // URLs are compared ignoring case. Any other link, such as the Google Play support
                // URL, is labelled "Cancel".
                it.equals("https://app-legal.example/terms.php", true) -> {
                    "Terms and Conditions"
                }
                it.equals("https://app-legal.example/PrivacyPolicy.php", true) -> {
                    "Privacy Policy"
                }
                else -> {
                    "Cancel"
                }
            }
        }

        // Setting the span and colour before assigning the text means the new text is styled when
        // it is shown.
        addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
        setUrlModeColor(this.currentTextColor)
        text = dataText
        onAutoLinkClick { (_, _, url) ->
            openSite(requireContext(), url)
        }
    }

    /**
     * Works the same way as createLinkString. It is used for the hints that carry the privacy
     * policy and terms links.
     */
    private fun AutoLinkTextView.createLinkStringTrial(dataText: String) {
        addAutoLinkMode(
            MODE_URL
        )
        // Shows readable labels in place of the raw URLs
        attachUrlProcessor {
            when {
                it.equals("https://app-legal.example/terms.php", true) -> {
                    "Terms and Conditions"
                }
                it.equals("https://app-legal.example/PrivacyPolicy.php", true) -> {
                    "Privacy Policy"
                }
                else -> {
                    "Cancel"
                }
            }
        }

        addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
        setUrlModeColor(this.currentTextColor)
        text = dataText
        onAutoLinkClick { (_, _, url) ->
            openSite(requireContext(), url)
        }
    }

    /**
     * Hides the activity's banner each time this screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as MainActivity).hideBanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Stored on every view teardown, including when the user leaves after a purchase or an
        // error.
        SharedPreferencesUtils.putValue(requireContext(), "OFFER_SHOWED", true)
    }
}
