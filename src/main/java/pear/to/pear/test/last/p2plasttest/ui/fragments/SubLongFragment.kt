/*
 * Shows a subscription offer screen for one trial product and leaves it through navCallback once
 * the purchase, close or failure path is reached. newInstance stores an integer flow type in the
 * arguments, and onViewCreated reads it back; that value chooses the title, the product ID
 * queried, the description text and the analytics event names. initUi wires the close button,
 * collects the billing manager's pro and error flows for the view's lifetime, then queries the
 * product and fills the price text and buy button when the result arrives. navNext clears the
 * app-open ad's sub-screen flag, and it is called from every exit path.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ad.AppLovinAppOpenManagerAd
import pear.to.pear.test.last.p2plasttest.databinding.FragmentSubLongBinding
import pear.to.pear.test.last.p2plasttest.ui.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.CustomEventManagerAF
import pear.to.pear.test.last.p2plasttest.utils.SkuUtils
import pear.to.pear.test.last.p2plasttest.utils.isInternetAvailable
import pear.to.pear.test.last.p2plasttest.utils.makeGone
import pear.to.pear.test.last.p2plasttest.utils.makeVisible
import pear.to.pear.test.last.p2plasttest.utils.openSite
import pear.to.pear.test.last.p2plasttest.utils.sendFirebaseEvent

@AndroidEntryPoint
class SubLongFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it may only be used from onCreateView onward.
     */
    private lateinit var binding: FragmentSubLongBinding
    /**
     * Set by the host; navNext invokes it only for flow types 1 and 2, so a null callback or any
     * other flow type leaves the user on this screen.
     */
    var navCallback: (() -> Unit)? = null
    /**
     * Null until querySubSku delivers a product; the pro flow and the buy button both read it, so
     * a pro result that arrives earlier sends no subscription event.
     */
    private var currentProduct: ProductDetails? = null
    private var trialProduct: ProductDetails? = null
    /**
     * Replaced in onCreate and again in onViewCreated; the onViewCreated value is the one initUi
     * and navNext see.
     */
    private var flowType: Int? = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubLongBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "ARG1" gives null, while a non-numeric string makes toInt throw here,
            // outside any catch.
            flowType = it.getString("ARG1")?.toInt()
        }
        // Back navigation is disabled on this screen
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when the key is absent, which selects the else branches (tvTitle, the
        // inside SKU); with no arguments at all the value is null.
        flowType = arguments?.getInt("myArgKey")
        // Paired with setSubScreen(false) in navNext, so the flag stays true only while this
        // screen is meant to be shown.
        AppLovinAppOpenManagerAd.setSubScreen(true)
        try {
            initUi()
        } catch (e: Exception) {
            // Any exception thrown synchronously while wiring the UI skips the offer and moves on
            // instead of crashing.
            navNext()
        }
        if (!isInternetAvailable(requireContext())) {
            // Without connectivity the screen is left at once; this check runs after initUi, so
            // navNext can run twice if initUi also failed.
            navNext()
        }
    }

    private fun initUi() {
        Log.d("devlog", "init UI called")
        with(binding) {
            // Flow 4 shows the limit title and every other value shows the default title.
            when (flowType) {
                4 -> {
                    tvTitleLimit.makeVisible()
                }

                else -> {
                    tvTitle.makeVisible()
                }
            }

            ivClose.setOnClickListener {
                // Flow types without a branch log nothing but still navigate.
                when (flowType) {
                    1 -> {
                        sendFirebaseEvent(requireContext(), "ss2_new_inside_15_close")
                    }

                    2 -> {
                        sendFirebaseEvent(requireContext(), "ss2_new_offer_15_close")
                    }

                    4 -> {
                        sendFirebaseEvent(requireContext(), "switch_new_limit_close")
                    }
                }
                navNext()
            }
        }

        val billingManager = (requireActivity() as MainActivity).billingManager
        // The flow is launched in the view lifecycle scope, so collection stops when the view is
        // destroyed and restarts on the next onViewCreated.
        billingManager?.isPro()
            ?.onEach { value ->
                if (value) {
                    // navNext runs before the events are sent, and the events depend on
                    // currentProduct already being loaded.
                    navNext()
                    // The productId picks the success events; an ID not listed below sends
                    // nothing.
                    currentProduct?.let {
                        it.productId?.let { sku ->
                            when (sku) {
                                "sub_switch_new_offer_month_trial_15" -> {
                                    sendFirebaseEvent(
                                        requireContext(),
                                        "ss2_new_offer_15_month_trial_success"
                                    )
                                    CustomEventManagerAF.sendSubEvent(
                                        requireContext(),
                                        "sub_switch_new_offer_month_trial_15",
                                        currentProduct?.let { item ->
                                            SkuUtils.convertPriceWithoutCurrency(
                                                item
                                            )
                                        } ?: 0.0,
                                        currentProduct?.let { item ->
                                            SkuUtils.getCurrency(
                                                item
                                            )
                                        } ?: ""
                                    )
                                }
                                "sub_switch_new_inside_month_trial_15" -> {
                                    sendFirebaseEvent(
                                        requireContext(),
                                        "ss2_new_inside_15_month_trial_success"
                                    )
                                    CustomEventManagerAF.sendSubEvent(
                                        requireContext(),
                                        "sub_switch_new_offer_month_trial_15",
                                        currentProduct?.let { item ->
                                            SkuUtils.convertPriceWithoutCurrency(
                                                item
                                            )
                                        } ?: 0.0,
                                        currentProduct?.let { item ->
                                            SkuUtils.getCurrency(
                                                item
                                            )
                                        } ?: ""
                                    )
                                }
                                "sub_switch_new_limit_week_trial" -> {
                                    sendFirebaseEvent(
                                        requireContext(),
                                        "switch_new_limit_week_trial_success"
                                    )
                                    CustomEventManagerAF.sendSubEvent(
                                        requireContext(),
                                        "sub_switch_new_limit_week_trial",
                                        currentProduct?.let { item ->
                                            SkuUtils.convertPriceWithoutCurrency(
                                                item
                                            )
                                        } ?: 0.0,
                                        currentProduct?.let { item ->
                                            SkuUtils.getCurrency(
                                                item
                                            )
                                        } ?: ""
                                    )

                                }
                            }
                        }
                    }

                }

            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
        // true means the billing setup failed and the screen is skipped; false counts as the
        // screen having opened, so the open event is sent per flow type.
        billingManager?.isError()
            ?.onEach { value ->
                if (value) {
                    navNext()
                } else {
                    when (flowType) {
                        1 -> {
                            sendFirebaseEvent(requireContext(), "ss2_new_inside_15_open")
                        }

                        2 -> {
                            sendFirebaseEvent(requireContext(), "ss2_new_offer_15_open")
                        }

                        4 -> {
                            sendFirebaseEvent(requireContext(), "switch_new_limit_open")
                        }
                    }
                }
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
        // A one-element list; for example flowType 0 or null falls to the else branch and queries
        // the inside monthly trial SKU.
        val trialSkus = listOf(
            when (flowType) {
                1 -> {
                    "sub_switch_new_inside_month_trial_15"
                }

                2 -> {
                    "sub_switch_new_offer_month_trial_15"
                }

                4 -> {
                    "sub_switch_new_limit_week_trial"
                }

                else -> {
                    "sub_switch_new_inside_month_trial_15"
                }
            }
        )
        // The result is posted to the UI thread before any view or field is touched.
        billingManager?.querySubSku(
            trialSkus
        ) { list ->
            requireActivity().runOnUiThread {
                with(binding) {
                    // If several products come back, each pass overwrites currentProduct,
                    // trialProduct and the listeners, so the last one wins; an empty list leaves
                    // the progress bar showing.
                    for (product in list) {
                        // The spinner stays until at least one product is delivered.
                        flProgressBar.makeGone()
                        currentProduct = product
                        trialProduct = product
                        if (flowType == 4) {
                            // The price is the last pricing phase of the first offer, which in a
                            // trial offer such as free-for-7-days then a weekly price is the
                            // recurring price shown after the trial.
                            tvDescr.text =
                                getString(
                                    R.string.you_have_the_opportunity_to_take_the_premium_version_for_7_days_for_free_cancel_at_any_time_then_per_year_cancel_at_any_time_week,
                                    currentProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice
                                )
                        } else {
                            tvDescr.text =
                                getString(
                                    R.string.you_have_the_opportunity_to_take_the_premium_version_for_3_days_for_free_cancel_at_any_time_then_per_year_cancel_at_any_time_month,
                                    currentProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice
                                )
                        }
                        // Attached only after a product exists, which is why currentProduct is
                        // non-null when clicked.
                        frameBuy.setOnClickListener {
                            billingManager?.startPurchase(
                                currentProduct!!
                            )
                            // The click event is sent after startPurchase returns; success is
                            // reported separately through the pro flow.
                            when (flowType) {
                                1 -> {
                                    sendFirebaseEvent(
                                        requireContext(),
                                        "ss2_new_inside_15_month_trial"
                                    )
                                }

                                2 -> {
                                    sendFirebaseEvent(
                                        requireContext(),
                                        "ss2_new_offer_15_month_trial"
                                    )

                                }

                                4 -> {
                                    sendFirebaseEvent(
                                        requireContext(),
                                        "switch_new_limit_week_trial"
                                    )
                                }

                                else -> {
                                    sendFirebaseEvent(
                                        requireContext(),
                                        "ss2_new_inside_15_month_trial"
                                    )
                                }
                            }
                        }
                        // The hint embeds the recurring price plus three URLs that
                        // createLinkString turns into labelled links.
                        createLinkString(
                            tvBottomHint,
                            getString(
                                if (flowType == 4) {
                                    // Flow 4 uses the 7-day weekly wording and every other flow
                                    // the 3-day monthly wording, matching the description above.
                                    R.string.purchase_before_tutorial_7_bottom_text_week
                                } else {
                                    R.string.purchase_before_tutorial_3_bottom_text_month
                                },
                                trialProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice,
                                "https://legal.example/PrivacyPolicy.php",
                                "https://legal.example/terms.php",
                                "https://support.google.com/googleplay/workflow/9827184?hl=en"
                            )
                        )
                    }
                }
            }


        }
    }

    private fun navNext() {
        // Cleared on every exit path, including flows that do not navigate.
        AppLovinAppOpenManagerAd.setSubScreen(false)
        // Flow types 4 and others have no branch, so for them navNext only clears the ad flag.
        when (flowType) {
            1 -> {
                navCallback?.invoke()
            }

            2 -> {
                navCallback?.invoke()
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Styles URLs inside dataText as links, shows each by a label instead of its address and opens
     * it on tap.
     */
    private fun createLinkString(
        textView: AutoLinkTextView, dataText: String
    ) {
        with(textView) {
            addAutoLinkMode(MODE_URL)
            // Maps each matched URL to its display text: terms URL to the terms label, privacy URL
            // to the privacy label, and any other URL, such as the Google Play support link, to
            // the cancel label.
            attachUrlProcessor { url ->
                when {
                    url.equals("https://legal.example/terms.php", ignoreCase = true) -> {
                        getString(R.string.terms_of_usage)
                    }

                    url.equals("https://legal.example/PrivacyPolicy.php", ignoreCase = true) -> {
                        getString(R.string.privacy_policy)
                    }
                    else -> {
                        getString(R.string.cancel)
                    }
                }
            }
            // Normal weight and underline, with the link colour set to the current text colour, so
            // links differ from body text only by the underline.
            addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
            setUrlModeColor(currentTextColor)
            // Assigned after the link mode, processor and spans are configured.
            text = dataText
            // Opens the URL of the clicked link through openSite.
            onAutoLinkClick { (_, _, url) ->
                openSite(requireContext(), url)

            }
        }
    }

    companion object {
        /**
         * The flow type is stored under "myArgKey", the key onViewCreated reads, so this is the
         * entry point that controls title, SKU and events.
         */
        fun newInstance(flowType: Int): SubLongFragment {
            val fragment = SubLongFragment()
            val args = Bundle()
            args.putInt("myArgKey", flowType)
            fragment.arguments = args
            return fragment
        }
    }
}
