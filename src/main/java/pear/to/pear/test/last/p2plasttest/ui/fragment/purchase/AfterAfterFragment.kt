/*
 * Shows an offer screen for one monthly trial subscription and leaves for the main screen when the
 * user closes it, already owns the subscription, the product query fails, or building the UI
 * throws. onViewCreated sets AppOpenManager.isSubScreen, and navNext clears it, so each exit this
 * fragment starts goes through navNext. initUi first registers observers on the activity's
 * billingHelper (isPro, skuQueryError) and then queries the product. The query callback hides the
 * progress overlay, stores currentSKU, and turns on the continue button and the description text.
 * Back presses are consumed for the fragment's whole lifetime.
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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.SkuDetails
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ads.AppOpenManager
import pear.to.pear.test.last.p2plasttest.databinding.FragmentAfterAfterBinding
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils.firebaseEventSend
import pear.to.pear.test.last.p2plasttest.utils.Utils.SkuUtils.convertPrice

class AfterAfterFragment : Fragment() {

    /**
     * Null until the querySubSku callback stores the matching product; the isPro observer reads it
     * only to decide whether to log the trial success event.
     */
    private var currentSKU: SkuDetails? = null

    /**
     * Assigned in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentAfterAfterBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentAfterAfterBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).apply {
            // The banner is hidden here and again in onViewCreated.
            hideBanner()
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so back is blocked only while the
        // fragment exists; being enabled with an empty handler, it takes the press and does
        // nothing.
        activity?.apply {
            // Back presses are swallowed on this screen
            onBackPressedDispatcher?.addCallback(
                    this@AfterAfterFragment,
                    object : OnBackPressedCallback(
                            true
                    ) {
                        override fun handleOnBackPressed() {
                        }
                    })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).apply {
            hideBanner()
        }
        // Set before initUi so the flag is already on if initUi throws; navNext is what resets it.
        AppOpenManager.isSubScreen = true
        // Any exception while wiring the UI, for example a failed MainActivity cast, sends the
        // user to the main screen instead of leaving a half-built screen.
        try {
            initUi()
        } catch (e: Exception) {
            navNext()
        }
    }

    private fun initUi() {
        binding.apply {
            // Does nothing until the subscription details are loaded
            clContinue.setOnClickListener {
            }
            // Logs the close event first, then leaves through navNext.
            ivClose.setOnClickListener {
                firebaseEventSend(requireContext(),
                        "switch_after_after_1_close",
                        requireActivity().application
                )
                navNext()
            }
            // The arrow slides between -20 and +20 px on X, reversing each leg, so one leg takes
            // 1000 ms and a full back-and-forth cycle takes 2 s, forever.
            val anim = ObjectAnimator.ofFloat(ivArrow, View.TRANSLATION_X, -20f, 20f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                duration = 1000
                interpolator = LinearInterpolator()
            }
            anim.start()

            (requireActivity() as MainActivity).apply {
                billingHelper.apply {
                    // navNext runs before the SKU check, so an owned subscription always leaves
                    // the screen; a trial match also logs its success event.
                    isPro().observe(viewLifecycleOwner) { pro ->
                        if (pro == true) {
                            navNext()
                            if (currentSKU != null) {
                                currentSKU?.let { sku ->
                                    when (sku.sku) {
                                        "sub_switch_after_after_month_trial_1" -> {
                                            firebaseEventSend(requireContext(),
                                                    "switch_after_after_month_trial_1_sucs",
                                                    requireActivity().application
                                            )
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A non-null event means the product query failed and the screen is left; a
                    // null value logs the screen-open event instead.
                    skuQueryError.observe(viewLifecycleOwner) { event ->
                        if (event != null) {
                            navNext()
                        } else {
                            firebaseEventSend(requireContext(),
                                    "switch_after_after_1_open",
                                    requireActivity().application
                            )
                        }
                    }
                    // Only the one trial product id is requested; the result is handled inside
                    // runOnUiThread because it updates views.
                    querySubSku(
                            listOf(
                                    "sub_switch_after_after_month_trial_1"
                            )
                    ) { skus ->
                        requireActivity().runOnUiThread {
                            // Only the trial id changes the UI, and other ids are ignored. If the
                            // list is empty, the progress overlay stays up and the continue button
                            // stays inert.
                            skus.forEach { sku ->
                                when (sku.sku) {
                                    "sub_switch_after_after_month_trial_1" -> {
                                        flProgressBar.makeGone()
                                        currentSKU = sku
                                        // Replaces the empty placeholder listener. A click logs
                                        // the event and starts the purchase for this SkuDetails,
                                        // and the result comes back to this screen through the
                                        // isPro observer.
                                        clContinue.setOnClickListener {
                                            firebaseEventSend(requireContext(),
                                                    "switch_after_after_1_month_clk",
                                                    requireActivity().application
                                            )
                                            launchBillingFlow(requireActivity(), sku)
                                        }
                                        this@AfterAfterFragment.binding.tvDescr.apply {
                                            // convertPrice(sku) fills both price placeholders in
                                            // the string. The third argument is the support URL,
                                            // which matches neither legal URL in createLinkString
                                            // and is therefore shown as "Cancel".
                                            createLinkString(
                                                    this,
                                                    getString(
                                                            R.string.buy_premium_for_a_month_for_99_99_then_9_99_per_month_after_subscription_ends_cancel_at_any_time,
                                                            convertPrice(sku),
                                                            convertPrice(sku),
                                                            "https://support.google.com/googleplay/workflow/9827184?hl=en"
                                                    )
                                            )
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from close, isPro, skuQueryError and the initUi failure path; it clears the
     * sub-screen flag before navigating.
     */
    private fun navNext() {
        AppOpenManager.isSubScreen = false
        findNavController().navigate(
                AfterAfterFragmentDirections.actionAfterAfterFragmentToFragmentMain(),
        )
    }

    /**
     * Turns each URL in dataText into an underlined, clickable label on the given
     * AutoLinkTextView.
     */
    private fun createLinkString(
            textView: AutoLinkTextView,
            dataText: String
    ) {
        with(textView) {
            addAutoLinkMode(MODE_URL)
            // Maps a URL to its display label, ignoring case; for example, an upper-case form of
            // the terms URL still shows "Terms and Conditions", and any other URL shows "Cancel".
            attachUrlProcessor {
                when {
                    it.equals("https://app-legal.example/terms.php", ignoreCase = true) -> "Terms and Conditions"
                    it.equals("https://app-legal.example/PrivacyPolicy.php", ignoreCase = true) -> "Privacy Policy"
                    else -> "Cancel"
                }
            }
            addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
            // Links take the current text colour, so the underline is all that sets them apart
            // from normal text.
            setUrlModeColor(currentTextColor)
            setText(dataText)
            onAutoLinkClick {
                // The original URL is opened, not the label.
                openSite(requireContext(), it.originalText)
            }
        }
    }

}
