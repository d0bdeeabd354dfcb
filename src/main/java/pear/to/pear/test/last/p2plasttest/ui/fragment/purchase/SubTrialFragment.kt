/*
 * Shows a subscription offer with a monthly trial plan and a yearly plan, priced through the
 * billing helper owned by MainActivity. Setup in initUi adds the legal links and an arrow
 * animation, watches purchase state and query errors, then asks billing for details of both
 * product ids, which come from preferences or built-in defaults. Each returned SkuDetails fills in
 * its price, and taps on the plan cards or the checkbox change currentSKU and rewire the continue
 * button to that product. A purchase, the underlined skip text or an exception thrown while initUi
 * runs all lead to navNext, which clears AppOpenManager.isSubScreen and opens the main fragment.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.SkuDetails
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ads.AppOpenManager
import pear.to.pear.test.last.p2plasttest.databinding.FragmentSubTrialBinding
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils

class SubTrialFragment : Fragment() {
    private lateinit var binding: FragmentSubTrialBinding
    /**
     * Holds the monthly product's details once the query returns; the name says trial but it is
     * filled from the monthly id.
     */
    private var trialSku: SkuDetails? = null
    private var yearSku: SkuDetails? = null
    /**
     * The plan currently selected; it is set to the monthly details when they arrive and is read
     * only to pick which success event to log after a purchase.
     */
    private var currentSKU: SkuDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false for attachToParent leaves attaching the root view to the fragment manager;
        // binding is lateinit, so touching it before this line throws.
        binding = FragmentSubTrialBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).hideBanner()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back navigation is disabled on this screen
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBanner()
        // Set while this screen is shown; navNext sets it back to false.
        AppOpenManager.isSubScreen = true
        binding.clContinue.setOnClickListener {
            Toast.makeText(requireContext(), "dsadasd", Toast.LENGTH_SHORT).show()
        }
        // Only exceptions thrown synchronously by initUi are caught here; the observers and the
        // billing callback run later, outside this try.
        try {
            initUi()
        } catch (e: Exception) {
            navNext()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initUi() {
        with(binding) {
            // OR-ing the flag keeps the paint flags already set and adds the underline.
            tvContinue.paintFlags = tvContinue.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            tvContinue.setOnClickListener {
                Utils.firebaseEventSend(requireContext(),"switch_after__7_close", requireActivity().application)
                navNext()
            }

            // Moves the arrow from -20 to 20 pixels and back; with REVERSE mode and 1000 ms per
            // pass, one full swing takes 2 seconds and repeats without end.
            val animator = ObjectAnimator.ofFloat(ivArrow, View.TRANSLATION_X, -20f, 20f)
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            animator.duration = 1000
            animator.interpolator = LinearInterpolator()
            animator.start()


            // The URL is passed as a format argument into the string resource, and
            // createLinkString then turns it into a labelled, clickable link.
            tvTerms.createLinkString(getString(R.string.terms_of_use_, "https://legal.example/terms.php"))
            tvPolicy.createLinkString(getString(R.string.privacy_policy_, "https://legal.example/PrivacyPolicy.php"))

            val billingHelper = (requireActivity() as MainActivity).billingHelper
            // The null check matters because the LiveData value is a nullable Boolean; only an
            // explicit true moves on. If currentSKU is null, navigation still happens but no
            // success event is logged.
            billingHelper.isPro().observe(viewLifecycleOwner) { isPro ->
                if (isPro == true) {
                    navNext()
                    currentSKU?.run {
                        // The product ids are read again from preferences here, so the match
                        // follows the same rule that was used to query them.
                        when (currentSKU?.sku) {
                            getMonthSku() -> {
                                Utils.firebaseEventSend(requireContext(), "switch_after_month_trial_7_success", requireActivity().application)
                            }

                            getYearSku() -> {
                                Utils.firebaseEventSend(requireContext(), "switch_after_year_7_success", requireActivity().application)
                            }

                        }
                    }
                }
            }

            // The open event is sent only when there is no query error
            billingHelper.skuQueryError.observe(viewLifecycleOwner) {
                // The elvis branch runs only when the emitted error is null.
                it ?: run {
                    Utils.firebaseEventSend(requireContext(), "switch_after_7_open", requireActivity().application)
                }
            }

            // The callback may arrive off the main thread, so all view work is posted with
            // runOnUiThread. Products whose id matches neither plan fall through the when and only
            // reach the listener setup below.
            billingHelper.querySubSku(listOf(getMonthSku(), getYearSku())) { skuDetailsList ->
                requireActivity().runOnUiThread {
                    skuDetailsList.forEach { details ->
                        when (details.sku) {
                            getMonthSku() -> {
                                flProgressBar.makeGone()
                                // Making the monthly plan the default means the continue button
                                // launches the monthly flow until the user taps the year card.
                                currentSKU = details
                                trialSku = details
                                tvPriceTitle.text = getString(R.string.monthly_access)
                                tvPrice.text = getString(R.string.per_month, Utils.SkuUtils.convertPrice(details))
                                clContinue.setOnClickListener {
                                    Utils.firebaseEventSend(requireContext(),"switch_after_month_7_clk", requireActivity().application)
                                    billingHelper.launchBillingFlow(requireActivity(), details)
                                }
                            }

                            getYearSku() -> {
                                flProgressBar.makeGone()
                                yearSku = details
                                tvYeaPrice.text =
                                    getString(R.string.per_year, Utils.SkuUtils.convertPrice(details))
                            }
                        }

                        // These card and checkbox listeners are set again on every loop pass; each
                        // call replaces the previous one, and they read trialSku and yearSku at
                        // click time, so the last registration behaves the same as the first.
                        cvMonth.setOnClickListener {
                            currentSKU = trialSku
                            tvBottomTitle.text = getString(R.string.no_payment_now)
                            tvBottomTitle.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_small_round_check
                                ), null, null, null
                            )
                            tvContinueBtn.text = getString(R.string.continue_for_free)
                            tvEnableDisable.text = getString(R.string.free_trial_enabled)
                            cvMonth.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color._1a506efc
                                )
                            )
                            cvMonth.strokeColor =
                                ContextCompat.getColor(requireContext(), R.color._506efc)
                            cvYear.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )

                            cvYear.strokeColor =
                                ContextCompat.getColor(requireContext(), R.color.white)
                            checkBox.isChecked = true
                            // If the monthly details never arrived, the continue button keeps its
                            // earlier listener; inside this block trialSku was just checked to be
                            // non-null.
                            trialSku?.run {
                                clContinue.setOnClickListener {
                                    Utils.firebaseEventSend(requireContext(),"switch_after_month_7_clk", requireActivity().application)
                                    billingHelper.launchBillingFlow(requireActivity(), trialSku!!)
                                }
                            }
                        }
                        cvYear.setOnClickListener {
                            currentSKU = yearSku
                            tvBottomTitle.text = getString(R.string.cancel_anytime)
                            // Clears the check icon that a tap on the month card puts on the left
                            // of this text.
                            tvBottomTitle.setCompoundDrawables(null, null, null, null)
                            tvEnableDisable.text = getString(R.string.trial_disabled_)
                            cvYear.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color._1a506efc
                                )
                            )
                            tvContinueBtn.text = getString(R.string.continue_)
                            cvYear.strokeColor =
                                ContextCompat.getColor(requireContext(), R.color._506efc)
                            cvMonth.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            cvMonth.strokeColor =
                                ContextCompat.getColor(requireContext(), R.color.white)
                            checkBox.isChecked = false
                            // Same guard as for the month card: without year details, continue
                            // keeps its previous action.
                            yearSku?.run {
                                clContinue.setOnClickListener {
                                    Utils.firebaseEventSend(requireContext(),"switch_after_7_year_clk", requireActivity().application)
                                    billingHelper.launchBillingFlow(requireActivity(), yearSku!!)
                                }
                            }
                        }

                        // The card handlers set isChecked themselves, which can call this listener
                        // again. Example: with the box checked, tapping the year card sets it to
                        // false, this listener clicks the year card, and that click sets false
                        // once more, which is no change, so the listener does not fire again.
                        checkBox.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) cvMonth.performClick() else cvYear.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the sub-screen flag before leaving, so it is false once the main fragment is shown.
     */
    private fun navNext() {
        AppOpenManager.isSubScreen = false
        findNavController().navigate(SubTrialFragmentDirections.actionSubTrialFragmentToFragmentMain())

    }

    /**
     * Detects URLs in the text and shows each one as a label instead of the raw address: the terms
     * and privacy URLs, compared ignoring case, get their own titles, and any other URL is shown
     * as Cancel. A click still receives the original URL, which openSite opens.
     */
    private fun AutoLinkTextView.createLinkString(dataText: String) {
        addAutoLinkMode(MODE_URL)
        attachUrlProcessor {
            when {
                it.equals("https://legal.example/terms.php", true) -> "Terms and Conditions"
                it.equals("https://legal.example/PrivacyPolicy.php", true) -> "Privacy Policy"
                else -> "Cancel"
            }
        }
        addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
        // Links keep the view's normal text colour and differ only by the underline span.
        setUrlModeColor(currentTextColor)
        // The text is set after the mode, processor and spans are configured, so they apply to it.
        text = dataText
        onAutoLinkClick { (_, _, url) ->
            openSite(requireContext(), url)
        }
    }


    private fun getYearSku(): String {
        // getString may return null, so orEmpty turns that into an empty string before the checks
        // below.
        val sku = getPref(requireContext()).getString("AB_SUB_ID_YEAR", "").orEmpty()
        // The stored id is used only when the design flag is true, the value is non-empty and it
        // is not the literal text null; for example, a stored id with the flag false still yields
        // the built-in default.
        return if (getPref(requireContext()).getBoolean("AB_SUB_DESIGN_FINISHED", false) && sku.isNotEmpty() && sku != "null") sku else
            "sub_switch_white_after_year_7"
    }

    private fun getMonthSku(): String {
        // Same rule as getYearSku, using the monthly preference key and its own built-in default
        // id.
        val sku = getPref(requireContext()).getString("AB_SUB_ID_MONTH", "").orEmpty()
        return if (getPref(requireContext()).getBoolean("AB_SUB_DESIGN_FINISHED", false) && sku.isNotEmpty() && sku != "null") sku else
            "sub_switch_white_after_month_trial_7"
    }
}
