/*
 * Shows a subscription offer that loads a monthly trial product and a yearly product through the
 * activity's billing helper. A checkbox switches the screen between the two plans, and the
 * continue button starts the purchase for whichever plan is selected. Product IDs are read from
 * shared preferences, with fixed fallback IDs. The screen moves on to the main fragment when the
 * close button is tapped, when the helper reports a pro state, or when setup throws.
 * AppOpenManager.isSubScreen is set while the screen is shown and cleared in navNext.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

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
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.SkuDetails
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ads.AppOpenManager
import pear.to.pear.test.last.p2plasttest.databinding.FragmentSubLongTrialBinding
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils

class SubLongTrialFragment : Fragment() {

    private lateinit var binding: FragmentSubLongTrialBinding
    /**
     * Monthly trial product details, null until the product query returns a matching entry; the
     * checkbox listener reads it when the user toggles.
     */
    private var trialSku: SkuDetails? = null
    /**
     * Yearly product details, stored by the query callback but shown only when the checkbox is
     * unchecked.
     */
    private var yearSku: SkuDetails? = null
    /**
     * Currently selected product; on a pro result its ID decides which success event is logged,
     * and if it is still null no success event is sent.
     */
    private var currentSKU: SkuDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is created here and used by every later step, so initUi must not run before
        // this.
        binding = FragmentSubLongTrialBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).hideBanner()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back navigation is blocked on this screen
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            // An enabled callback with an empty body consumes every back press; it is tied to this
            // fragment's lifecycle, so it goes away with the fragment.
            override fun handleOnBackPressed() {

            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBanner()
        // Stays true until navNext runs, so every exit path goes through navNext.
        AppOpenManager.isSubScreen = true
        // Any exception thrown during setup sends the user straight on to the main screen instead
        // of leaving a half-built offer.
        try {
            initUi()
        } catch (e: Exception) {
            navNext()
        }
    }

    private fun initUi() {
        // The button does nothing until monthly product details arrive and replace this listener.
        binding.clContinue.setOnClickListener { }
        binding.ivClose.setOnClickListener {
            Utils.firebaseEventSend(
                requireContext(),
                "switch_after__6_close",
                requireActivity().application
            )
            navNext()
        }

        // Moves the arrow from -20 to +20 pixels and back, one second each way, repeating forever.
        val animator = ObjectAnimator.ofFloat(binding.ivArrow, View.TRANSLATION_X, -20f, 20f)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.start()

        (requireActivity() as MainActivity).billingHelper.apply {
            // Observed with the view lifecycle, so updates stop when the view is destroyed; a true
            // value leaves the screen and logs success for the selected product.
            isPro().observe(viewLifecycleOwner) {
                if (it == true) {
                    navNext()

                    currentSKU?.apply {
                        // Matches against IDs recomputed from preferences at this moment, so they
                        // agree with the IDs used for the query as long as the preferences have
                        // not changed.
                        when (this.sku) {

                            getMonthSku() -> Utils.firebaseEventSend(
                                requireContext(),
                                "switch_after_month_trial_6_success",
                                requireActivity().application
                            )

                            getYearSku() -> Utils.firebaseEventSend(
                                requireContext(),
                                "switch_after_year_6_success",
                                requireActivity().application
                            )

                        }
                    }
                }

            }

            // A null error is taken to mean the query succeeded and the offer is showing; each
            // null emission logs one open event.
            skuQueryError.observe(viewLifecycleOwner) {
                if (it == null) {
                    Utils.firebaseEventSend(
                        requireContext(),
                        "switch_after_6_open",
                        requireActivity().application
                    )

                }
            }
            // Queries both IDs; the callback posts to the UI thread before touching views or
            // fields.
            querySubSku(
                listOf(
                    getMonthSku(),
                    getYearSku()
                )
            ) { list ->
                requireActivity().runOnUiThread {
                    list.forEach { sku ->
                        when (sku.sku) {

                            // The monthly product becomes the default selection, matching the
                            // trial layout, and its price fills the title, price and description.
                            getMonthSku() -> {
                                binding.flProgressBar.makeGone()
                                currentSKU = sku
                                this@SubLongTrialFragment.trialSku = sku
                                binding.tvPriceTitle.text = getString(R.string.monthly_access)
                                binding.tvPrice.text =
                                    getString(
                                        R.string.per_month,
                                        Utils.SkuUtils.convertPrice(sku)
                                    )
                                binding.tvDescr.text =
                                    getString(
                                        R.string.you_have_the_opportunity_to_take_the_premium_version_for_3_days_for_free_then_per_month_cancel_at_any_time,
                                        Utils.SkuUtils.convertPrice(sku)
                                    )
                                binding.clContinue.setOnClickListener {
                                    Utils.firebaseEventSend(
                                        requireContext(),
                                        "switch_after_month_trial_6_clk",
                                        requireActivity().application
                                    )
                                    launchBillingFlow(requireActivity(), sku)
                                }
                                // The trial price is the first format argument; the three URLs
                                // that follow are later turned into labelled links by
                                // createLinkString.
                                createLinkString(
                                    binding.tvBottomHint,
                                    getString(
                                        R.string.trial_purchase_bottom_hint,
                                        trialSku?.let { Utils.SkuUtils.convertPrice(it) },
                                        "https://app-legal.example/PrivacyPolicy.php", "https://app-legal.example/terms.php",
                                        "https://support.google.com/googleplay/workflow/9827184?hl=en"
                                    )
                                )
                            }

                            // For the yearly product only the details are stored here; its texts
                            // are filled when the user unchecks the box.
                            getYearSku() -> {
                                binding.flProgressBar.makeGone()
                                yearSku = sku
                            }

                        }

                        // Set once per returned product, and each time it replaces the previous
                        // listener with the same logic; it reads the fields when the box is
                        // toggled, not when it was set. Checked means the monthly trial plan.
                        binding.checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
                            if (isChecked) {
                                currentSKU = trialSku
                                binding.llInnerTrial.makeVisible()
                                binding.llInnerYear.makeGone()
                                binding.tvPriceTitle.text =
                                    getString(R.string.monthly_access)
                                // If the trial details never arrived, the price and the continue
                                // action keep their earlier values.
                                if (trialSku != null) {
                                    binding.tvPrice.text =
                                        getString(
                                            R.string.per_month,
                                            Utils.SkuUtils.convertPrice(trialSku!!)
                                        )
                                    binding.clContinue.setOnClickListener {
                                        Utils.firebaseEventSend(
                                            requireContext(),
                                            "switch_after_month_trial_6_clk",
                                            requireActivity().application
                                        )
                                        launchBillingFlow(requireActivity(), trialSku!!)
                                    }
                                }
                                createLinkString(
                                    binding.tvBottomHint,
                                    getString(
                                        R.string.trial_purchase_bottom_hint,
                                        trialSku?.let { Utils.SkuUtils.convertPrice(it) },
                                        "https://app-legal.example/PrivacyPolicy.php", "https://app-legal.example/terms.php",
                                        "https://support.google.com/googleplay/workflow/9827184?hl=en"
                                    )
                                )
                                // Here currentSKU was just set to trialSku, so the trial price is
                                // shown again.
                                binding.tvDescr.text =
                                    getString(
                                        R.string.you_have_the_opportunity_to_take_the_premium_version_for_3_days_for_free_then_per_month_cancel_at_any_time,
                                        currentSKU?.let { Utils.SkuUtils.convertPrice(it) }
                                    )
                                binding.tvContinue.text =
                                    getString(R.string.continue_for_free)
                                binding.tvEnableDisable.text =
                                    getString(R.string.free_trial_enabled)
                                binding.tvBottomTitle.text =
                                    getString(R.string.no_payment_now)
                                // Puts the check icon at the start of the title; the yearly branch
                                // removes it again.
                                binding.tvBottomTitle.setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_small_round_check),
                                    null,
                                    null,
                                    null
                                )
                            } else {
                                // Unchecked selects the yearly plan; if yearSku is still null,
                                // currentSKU becomes null and no success event can match.
                                currentSKU = yearSku
                                binding.llInnerYear.makeVisible()
                                binding.llInnerTrial.makeGone()
                                // The description shows only the legal links, turned into labels,
                                // in place of the trial text.
                                createLinkString(
                                    binding.tvDescr,
                                    getString(
                                        R.string.purchase_bottom_hint,
                                        "https://app-legal.example/PrivacyPolicy.php",
                                        "https://app-legal.example/terms.php",
                                        "https://support.google.com/googleplay/workflow/9827184?hl=en"
                                    )
                                )
                                binding.tvEnableDisable.text =
                                    getString(R.string.trial_disabled_)
                                binding.tvPriceTitle.text =
                                    getString(R.string.yearly_access)
                                binding.tvContinue.text = getString(R.string.continue_)
                                createLinkString(
                                    binding.tvBottomHint,
                                    getString(
                                        R.string.payment_will_be_charged_to_your_google_play_account_at_confirmation_of_purchase_by_using_the_app_you_agree_to_our_privacy_policy_to_our_terms_and_conditions_cancel_any_time_in_subscriptions_on_google_play,
                                        "https://app-legal.example/PrivacyPolicy.php", "https://app-legal.example/terms.php",
                                        "https://support.google.com/googleplay/workflow/9827184?hl=en"
                                    )
                                )

                                // Price texts and the purchase action change only when the yearly
                                // details exist; otherwise the values from the trial state stay in
                                // place.
                                if (yearSku != null) {
                                    // The per-month figure comes from calculatePeriodPrice with 12
                                    // passed as the period count.
                                    binding.tvYearPerMonth.text =
                                        getString(R.string.per_month_slash,
                                            Utils.SkuUtils.calculatePeriodPrice(yearSku!!, 12)
                                        )
                                    binding.tvPrice.text =
                                        getString(
                                            R.string.per_year,
                                            Utils.SkuUtils.convertPrice(yearSku!!)
                                        )

                                    binding.clContinue.setOnClickListener {
                                        Utils.firebaseEventSend(
                                            requireContext(),
                                            "switch_after_6_year_clk",
                                            requireActivity().application
                                        )
                                        launchBillingFlow(requireActivity(), yearSku!!)
                                    }
                                }

                                binding.tvBottomTitle.text =
                                    getString(R.string.cancel_anytime)
                                // Clears all compound drawables, which removes the check icon
                                // shown in trial mode.
                                binding.tvBottomTitle.setCompoundDrawables(
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns the stored yearly ID only when AB_SUB_DESIGN_FINISHED is true and the stored value
     * is neither empty nor the literal "null"; otherwise it returns the fixed fallback. For
     * example, a false flag gives the fallback whatever is stored, and a true flag with a stored
     * "null" also gives the fallback. Preferences are read on every call.
     */
    private fun getYearSku(): String {
        val sku = getPref(requireContext()).getString("AB_SUB_ID_YEAR", "") ?: ""
        return if (!getPref(requireContext()).getBoolean("AB_SUB_DESIGN_FINISHED", false)) {
            "sub_switch_white_after_year_6"
        } else if (sku.isEmpty() || sku == "null") {
            "sub_switch_white_after_year_6"
        } else {
            sku
        }

    }

    /**
     * Same rule as getYearSku for the monthly trial ID: the stored value is used only when the
     * flag is true and the value is non-empty and not "null".
     */
    private fun getMonthSku(): String {
        val sku = getPref(requireContext()).getString("AB_SUB_ID_MONTH", "") ?: ""
        return if (!getPref(requireContext()).getBoolean("AB_SUB_DESIGN_FINISHED", false)) {
            "sub_switch_white_after_month_trial_6"
        } else if (sku.isEmpty() || sku == "null") {
            "sub_switch_white_after_month_trial_6"
        } else {
            sku
        }

    }

    /**
     * Clears the screen flag before navigating, so it is reset on every exit path: close, pro
     * result or setup failure.
     */
    private fun navNext() {
        AppOpenManager.isSubScreen = false
        findNavController().navigate(
            SubLongTrialFragmentDirections.actionSubLongTrialFragmentToFragmentMain()
        )
    }


    /**
     * Turns each URL in dataText into a labelled, underlined link: the terms URL is shown as
     * "Terms and Conditions", the privacy URL as "Privacy Policy", and any other URL, here the
     * Play support one, as "Cancel".
     */
    private fun createLinkString(textView: AutoLinkTextView, dataText: String) {
        textView.apply {
            addAutoLinkMode(MODE_URL)
            attachUrlProcessor { url ->
                when {
                    // Matching ignores case, so differently cased forms of these URLs get the same
                    // labels.
                    url.equals("https://app-legal.example/terms.php", true) -> "Terms and Conditions"
                    url.equals("https://app-legal.example/PrivacyPolicy.php", true) -> "Privacy Policy"
                    else -> "Cancel"
                }
            }
            addSpan(
                MODE_URL,
                StyleSpan(Typeface.NORMAL), UnderlineSpan()
            )
            // Links use the view's own text color, so only the underline marks them.
            setUrlModeColor(this.currentTextColor)
            text = dataText
            // A tap passes the third component of the clicked link item to openSite.
            onAutoLinkClick { (_, _, url) ->
                openSite(requireContext(), url)
            }
        }
    }

}
