/*
 * A subscription paywall that offers a monthly plan with a trial or a yearly plan, switched by a
 * checkbox, and hands control back through navCallback when the user closes it, buys, or billing
 * reports an error. onViewCreated marks the app-open ad manager as being on the sub screen, builds
 * the UI, and leaves at once if building throws or the device is offline. initUi collects the
 * billing manager's isPro and isError flows on the view lifecycle scope, then queries two product
 * IDs and fills the views on the UI thread. The three product fields are shared by the query
 * callback, the checkbox listener and the success handler. navNext clears the sub-screen flag
 * before invoking the callback.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragments

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ad.AppLovinAppOpenManagerAd
import pear.to.pear.test.last.p2plasttest.databinding.FragmentSubLongTrialBinding
import pear.to.pear.test.last.p2plasttest.ui.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.CustomEventManagerAF
import pear.to.pear.test.last.p2plasttest.utils.SkuUtils
import pear.to.pear.test.last.p2plasttest.utils.SkuUtils.convertPrice
import pear.to.pear.test.last.p2plasttest.utils.SkuUtils.convertPriceWithoutCurrency
import pear.to.pear.test.last.p2plasttest.utils.SkuUtils.getCurrency
import pear.to.pear.test.last.p2plasttest.utils.isInternetAvailable
import pear.to.pear.test.last.p2plasttest.utils.makeGone
import pear.to.pear.test.last.p2plasttest.utils.makeVisible
import pear.to.pear.test.last.p2plasttest.utils.openSite
import pear.to.pear.test.last.p2plasttest.utils.sendFirebaseEvent

class SubTrialLongFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentSubLongTrialBinding
    /**
     * Null until querySubSku returns this ID. It stays null if the ID is not in the result.
     */
    private var trialProduct: ProductDetails? = null
    private var yearProduct: ProductDetails? = null
    /**
     * The plan the success handler reports on. It becomes the trial product when that product
     * arrives, and after that it follows the checkbox.
     */
    private var currentProduct: ProductDetails? = null

    /**
     * Set by the host. If it is null, navNext only resets the ad flag and the screen stays open.
     */
    var navCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubLongTrialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An enabled callback with an empty body consumes back presses, so back does nothing here.
        // Registering it with this fragment as owner removes it when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // blocked
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset only in navNext, so every way out of this screen must go through navNext.
        AppLovinAppOpenManagerAd.setSubScreen(true)
        // Any exception while binding views or products, including a failed MainActivity cast,
        // skips the screen instead of crashing.
        try {
        initUi()
        }catch (e: Exception){
            e.printStackTrace()
            navNext()
        }
        // Runs after initUi, so the flows and the product query have already been started when the
        // offline check skips the screen.
        if (!requireContext().isInternetAvailable()) navNext()
    }

    private fun initUi() {
        // A no-op placeholder. Tapping continue does nothing until a product arrives and replaces
        // this listener.
        binding.clContinue.setOnClickListener { }
        binding.ivClose.setOnClickListener {
            requireContext().sendFirebaseEvent("ss2_after_15_close")
            navNext()
        }
        // Slides the arrow between -20 and 20 pixels on X, taking 1000 ms each way and reversing
        // forever.
        ObjectAnimator.ofFloat(
            binding.ivArrow,
            View.TRANSLATION_X,
            -20f,
            20f
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 1000
            interpolator = LinearInterpolator()
            start()
        }
        // billingManager is nullable. If it is null, no flow is collected and no product is
        // queried, so the screen keeps only the close button working.
        val billingManager = (requireActivity() as MainActivity).billingManager
        // On each true emission, it leaves first and then logs success according to
        // currentProduct. Only the trial plan also sends the sub event with its price, falling
        // back to 0.0 and an empty currency when trialProduct is null.
        billingManager?.isPro()?.onEach {
            if (it) {
                navNext()
                currentProduct?.productId?.let {
                    when (it) {
                        "sub_switch_white_after_month_trial_15" -> {
                            requireContext().sendFirebaseEvent("ss2_after_month_trial_15_success")
                            CustomEventManagerAF.sendSubEvent(requireContext(), "sub_switch_white_after_month_trial_15", trialProduct?.convertPriceWithoutCurrency() ?: 0.0, trialProduct?.getCurrency() ?: "")
                        }
                        "sub_switch_white_after_year_15" -> {
                            requireContext().sendFirebaseEvent("ss2_after_year_15_success")
                        }
                    }
                }
            }
        }?.launchIn(viewLifecycleOwner.lifecycleScope)
        // A true value leaves the screen. Each false value logs an open event, so the open event
        // depends on the error flow emitting false.
        billingManager?.isError()?.onEach {
            if (it) {
                navNext()
            }else{
                requireContext().sendFirebaseEvent("ss2_after_15_open")
            }
        }?.launchIn(viewLifecycleOwner.lifecycleScope)
        // The callback's result is moved onto the UI thread because every branch below writes to
        // views.
        billingManager?.querySubSku(listOf("sub_switch_white_after_month_trial_15",
            "sub_switch_white_after_year_15")) { productList ->
            requireActivity().runOnUiThread {
                // Because the checkbox listener is set inside this loop, it is replaced once per
                // product. Every copy reads the same fields, so only the last one matters.
                productList.forEach { product ->
                    when (product.productId) {
                        "sub_switch_white_after_month_trial_15" -> {
                            // The progress bar is hidden when either product arrives, even if the
                            // other one never comes.
                            binding.flProgressBar.makeGone()
                            currentProduct = product
                            trialProduct = product
                            binding.tvPriceTitle.text = getString(R.string.monthly_access)
                            // Uses the last pricing phase of the first offer. For an offer with a
                            // free phase followed by a monthly phase, this is the recurring
                            // monthly price, not the free one.
                            binding.tvPrice.text = getString(
                                R.string.per_month,
                                product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice
                            )
                            binding.tvDescr.text = getString(
                                R.string.you_have_the_opportunity_to_take_the_premium_version_for_3_days_for_free_then_per_month_cancel_at_any_time,
                                product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice
                            )
                            binding.clContinue.setOnClickListener {
                                requireContext().sendFirebaseEvent("ss2_after_month_trial_15_clk")
                                billingManager.startPurchase(product)
                            }
                            // The arguments are the price followed by three URLs. createLinkString
                            // then shows these URLs as labelled links.
                            val text = getString(R.string.trial_purchase_bottom_hint,
                                product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice, "https://legal-docs.example/PrivacyPolicy.php", "https://legal-docs.example/terms.php", "https://support.google.com/googleplay/workflow/9827184?hl=en")
                            createLinkString(binding.tvBottomHint, text)
                        }

                        "sub_switch_white_after_year_15" -> {
                            binding.flProgressBar.makeGone()
                            // Only stored here. The yearly views and the purchase binding are
                            // filled only when the checkbox becomes unchecked.
                            yearProduct = product
                        }
                    }
                    // Fires only on a change of checked state, so neither branch runs until the
                    // user toggles the box.
                    binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            currentProduct = trialProduct
                            binding.llInnerTrial.makeVisible()
                            binding.llInnerYear.makeGone()
                            binding.tvPriceTitle.text = getString(R.string.monthly_access)
                            // If the trial is not loaded yet, the price and the continue listener
                            // keep their previous values while the other labels still switch to
                            // trial wording.
                            if (trialProduct != null) {
                                binding.tvPrice.text = getString(
                                    R.string.per_month,
                                    trialProduct!!.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice
                                )
                                binding.clContinue.setOnClickListener {
                                    requireContext().sendFirebaseEvent("ss2_after_month_trial_15_clk")
                                    billingManager.startPurchase(trialProduct!!)
                                }
                            }
                            val text = getString(R.string.trial_purchase_bottom_hint, trialProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice,
                                "https://legal-docs.example/PrivacyPolicy.php", "https://legal-docs.example/terms.php", "https://support.google.com/googleplay/workflow/9827184?hl=en")
                            createLinkString(binding.tvBottomHint, text)
                            binding.tvDescr.text = getString(
                                R.string.you_have_the_opportunity_to_take_the_premium_version_for_3_days_for_free_then_per_month_cancel_at_any_time,
                                trialProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice
                            )
                            binding.tvContinue.text = getString(R.string.continue_for_free)
                            binding.tvEnableDisable.text = getString(R.string.free_trial_enabled)
                            binding.tvBottomTitle.text = getString(R.string.no_payment_now)
                            binding.tvBottomTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.ic_small_round_check), null, null, null)
                        } else {
                            // currentProduct may become null here if the yearly product never
                            // arrived. A later isPro success then logs nothing.
                            currentProduct = yearProduct
                            binding.llInnerYear.makeVisible()
                            binding.llInnerTrial.makeGone()
                            val text =
                                getString(R.string.purchase_bottom_hint, "https://legal-docs.example/PrivacyPolicy.php", "https://legal-docs.example/terms.php", "https://support.google.com/googleplay/workflow/9827184?hl=en")
                            // In yearly mode, tvDescr shows the legal link text in place of the
                            // trial description.
                            createLinkString(binding.tvDescr, text)
                            binding.tvEnableDisable.text = getString(R.string.trial_disabled_)
                            binding.tvPriceTitle.text = getString(R.string.yearly_access)
                            binding.tvContinue.text = getString(R.string.continue_)
                            val hint = getString(
                                R.string.payment_will_be_charged_to_your_google_play_account_at_confirmation_of_purchase_by_using_the_app_you_agree_to_our_privacy_policy_to_our_terms_and_conditions_cancel_any_time_in_subscriptions_on_google_play,
                                "https://legal-docs.example/PrivacyPolicy.php", "https://legal-docs.example/terms.php", "https://support.google.com/googleplay/workflow/9827184?hl=en"
                            )
                            createLinkString(binding.tvBottomHint, hint)
                            if (yearProduct != null) {
                                // The per-month figure for the yearly plan comes from
                                // SkuUtils.calculatePeriodPrice with 12 as the period count.
                                binding.tvYearPerMonth.text = getString(
                                    R.string.per_month_slash,
                                    SkuUtils.calculatePeriodPrice(yearProduct!!, 12)
                                )
                                binding.tvPrice.text =
                                    getString(R.string.per_year, yearProduct!!.convertPrice())
                                binding.clContinue.setOnClickListener {
                                    requireContext().sendFirebaseEvent("ss2_after_15_year_clk")
                                    billingManager.startPurchase(yearProduct!!)
                                }
                            }
                            binding.tvBottomTitle.text = getString(R.string.cancel_anytime)
                            // Clears the check icon that the trial branch puts on the same view.
                            binding.tvBottomTitle.setCompoundDrawables(null, null, null, null)
                        }
                    }
                }
            }
        }
    }

    private fun navNext() {
        AppLovinAppOpenManagerAd.setSubScreen(false)
        navCallback?.invoke()
    }

    /**
     * Turns raw URLs in dataText into clickable labels. The mode, label processor, span and colour
     * are set before the text is assigned.
     */
    private fun createLinkString(textView: AutoLinkTextView, dataText: String) {
        textView.addAutoLinkMode(MODE_URL)
        // The displayed label depends on the URL: the terms URL becomes the terms label, the
        // privacy URL becomes the privacy label, and any other URL, such as the Play subscriptions
        // page, shows the cancel string.
        textView.attachUrlProcessor {
            when {
                it.equals("https://legal-docs.example/terms.php", ignoreCase = true) -> getString(R.string.terms_of_usage)
                it.equals("https://legal-docs.example/PrivacyPolicy.php", ignoreCase = true) -> getString(R.string.privacy_policy)
                else -> getString(R.string.cancel)
            }
        }
        textView.addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
        // Links take the view's current text colour and are set apart only by the underline span.
        textView.setUrlModeColor(textView.currentTextColor)
        textView.text = dataText
        // Clicking opens the original URL, not the label shown.
        textView.onAutoLinkClick { (_, _, link) ->
            requireContext().openSite(link)
        }
    }

}
