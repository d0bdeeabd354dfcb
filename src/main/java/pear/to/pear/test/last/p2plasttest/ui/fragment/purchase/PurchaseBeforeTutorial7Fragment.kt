/*
 * Shows a subscription offer before the tutorial and lets the user pick a trial product or a
 * non-trial product, then starts the purchase. When the view is created it sends an open event,
 * shows a loading overlay and asks the host activity's billing helper for subscription products
 * whose ids come from BeforeSubController. The product matching the first id fills the trial texts
 * and becomes the selection. The second fills the plain price. Card taps swap texts, the selected
 * product and the buy button's action. A pro state after a buy tap sends the matching buy event
 * and leaves the screen. Query errors, the close button and an already-pro user also leave.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.android.billingclient.api.SkuDetails

import dagger.hilt.android.AndroidEntryPoint

import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL

import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentPurchaseBeforeTutorial7Binding
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.BeforeSubController
import pear.to.pear.test.last.p2plasttest.utils.Utils.SkuUtils

@AndroidEntryPoint(Fragment::class)
class PurchaseBeforeTutorial7Fragment : Hilt_PurchaseBeforeTutorial7Fragment() {

    /**
     * Assigned in onCreateView, so every callback below reads the binding of the current view.
     */
    lateinit var binding: FragmentPurchaseBeforeTutorial7Binding
    /**
     * Rebuilt on each onCreateView from the stored user id; it supplies the product ids and sends
     * every analytics event used here.
     */
    private lateinit var beforeSubController: BeforeSubController

    /**
     * Stays null until the trial product arrives. The pro observer checks it, so a pro state seen
     * before any product has loaded sends no buy event.
     */
    private var currentSKU: SkuDetails? = null
    /**
     * Both lateinit products are set only inside the product query callback, so the card listeners
     * rely on that callback having run first.
     */
    private lateinit var trialSku: SkuDetails
    private lateinit var noTrialSku: SkuDetails
    /**
     * Holds the id of the product whose billing flow was last launched from here. It stays empty
     * until a buy tap, and then neither buy event matches.
     */
    private var buyId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Falls back to 0 when no user id has been stored.
        val userId = getPref(requireContext()).getInt("USER_ID", 0)
        beforeSubController = BeforeSubController(userId, requireContext())
        binding = FragmentPurchaseBeforeTutorial7Binding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent once per view creation, before the products load.
        beforeSubController.sendOpenEvent()
        binding.tvClose.setOnClickListener {
            beforeSubController.sendCloseEvent()
            navToOnBoarding()
        }
        // The overlay stays up until the first matching product is handled. Either branch below
        // hides it.
        binding.clLoading.makeVisible()
        // The cast means this fragment can only be hosted by MainActivity; any other host throws
        // ClassCastException.
        requireActivity().let {
            it as MainActivity
            it.billingHelper.let { billing ->
                billing.skuQueryError.observe(viewLifecycleOwner) {
                    if (it != null) {
                        navToOnBoarding()
                    }
                }
                // All view work in this callback is posted with runOnUiThread, so the code does
                // not assume the callback runs on the main thread.
                billing.querySubSku(list) { skus ->
                    if (billing.isPro().value == true) {
                        navToOnBoarding()
                    }
                    // Products are matched by id, not by position in the result, and products with
                    // any other id are ignored.
                    for (item in skus) {
                        if (item.sku == list[0]) {
                            requireActivity().runOnUiThread {
                                // The trial product becomes the starting selection. Both the pro
                                // check and a later tap on the trial card depend on it.
                                currentSKU = item
                                trialSku = item
                                binding.apply {
                                    clLoading.makeGone()
                                    tvTrialBuyDescription.text =
                                        getString(
                                            R.string.trial_then_new_2,
                                            SkuUtils.convertPrice(trialSku)
                                        )
                                    tvJustDescription.text =
                                        getString(
                                            R.string.just_month,
                                            SkuUtils.calculatePeriodPrice(trialSku, 12)
                                        )
                                    tvJustTitle.text =
                                        getString(
                                            R.string.just_title_trial,
                                            SkuUtils.convertPrice(trialSku)
                                        )
                                    // The trial hint gets the trial price plus three URLs, which
                                    // createLinkStringTrial turns into labelled, clickable links.
                                    tvBottomHint.createLinkStringTrial(
                                        getString(
                                            R.string.trial_purchase_bottom_hint,
                                            SkuUtils.convertPrice(item),
                                            "https://app-docs.example/PrivacyPolicy.php",
                                            "https://app-docs.example/terms.php",
                                            "https://support.google.com/googleplay/workflow/9827184?hl=en"
                                        )
                                    )
                                    // This listener is replaced each time a card is tapped. The
                                    // button therefore always buys whatever was assigned last.
                                    btnBuy.setOnClickListener {
                                        billing.launchBillingFlow(
                                            requireActivity(),
                                            item
                                        )
                                        // The id is recorded after the flow is launched so the pro
                                        // observer can tell which buy event to send.
                                        buyId = list[0]
                                        beforeSubController.sendTrialClickEvent()
                                    }
                                }
                            }
                        } else if (item.sku == list[1]) {
                            // The non-trial product only fills its price label and its field. It
                            // does not change the current selection.
                            requireActivity().runOnUiThread {
                                binding.apply {
                                    clLoading.makeGone()
                                    tvBuyTitle.text = SkuUtils.convertPrice(item)
                                    noTrialSku = item
                                }
                            }
                        }
                    }
                }


                // Selecting the trial card checks its radio button, restores the trial texts and
                // points the buy button at the trial product again.
                binding.cvTrialBuyInfo.setOnClickListener {
                    binding.rbTrialBuy.isChecked = true
                    binding.rbBuy.isChecked = false
                    binding.btnBuy.text = getString(R.string.free_3_day_trial)
                    binding.tvTrialBuyDescription.text =
                        getString(R.string.trial_then_new_2, SkuUtils.convertPrice(trialSku))
                    trialSku?.let {
                        currentSKU = it
                        binding.tvJustDescription.text =
                            getString(
                                R.string.just_month,
                                SkuUtils.calculatePeriodPrice(trialSku, 12)
                            )
                        binding.tvJustTitle.text =
                            getString(R.string.just_title_trial, SkuUtils.convertPrice(trialSku))
                        binding.btnBuy.setOnClickListener {
                            billing.launchBillingFlow(requireActivity(), trialSku)
                            buyId = list[0]
                            beforeSubController.sendTrialClickEvent()
                        }
                    }

                    binding.tvBottomHint.createLinkStringTrial(
                        getString(
                            R.string.trial_purchase_bottom_hint,
                            SkuUtils.convertPrice(trialSku),
                            "https://app-docs.example/PrivacyPolicy.php",
                            "https://app-docs.example/terms.php",
                            "https://support.google.com/googleplay/workflow/9827184?hl=en"
                        )
                    )
                }

                // Selecting the non-trial card replaces the trial description with a fixed string.
                // It uses a bottom hint without a price argument.
                binding.cvBuyInfo.setOnClickListener {
                    binding.rbTrialBuy.isChecked = false
                    binding.rbBuy.isChecked = true
                    binding.tvTrialBuyDescription.text = getString(R.string._3_days)
                    binding.btnBuy.text = getString(R.string.get_premium)
                    noTrialSku?.let {
                        currentSKU = it
                        binding.tvJustDescription.text =
                            getString(
                                R.string.just_month,
                                SkuUtils.calculatePeriodPrice(noTrialSku, 12)
                            )
                        binding.tvJustTitle.text =
                            getString(R.string.just_title_no_trial, SkuUtils.convertPrice(noTrialSku))
                        binding.btnBuy.setOnClickListener {
                            billing.launchBillingFlow(requireActivity(), noTrialSku)
                            buyId = list[1]
                            beforeSubController.sendClickEvent()
                        }
                    }
                    binding.tvBottomHint.createLinkStringTrial(
                        getString(
                            R.string.purchase_bottom_hint,
                            "https://app-docs.example/PrivacyPolicy.php",
                            "https://app-docs.example/terms.php",
                            "https://support.google.com/googleplay/workflow/9827184?hl=en"
                        )
                    )
                }
                // A purchase counts only when the value is true and a product has loaded. If buyId
                // matches neither id, the screen just navigates without sending a buy event.
                billing.isPro().observe(viewLifecycleOwner) {
                    if (it != null) {
                        if (it && currentSKU != null) {
                            if (buyId == list[0]) {
                                beforeSubController.sendTrialBuyEvent()
                            } else if (buyId == list[1]) {
                                beforeSubController.sendBuyEvent()
                            }
                            navToOnBoarding()
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigation runs only while this fragment is the current destination, so repeated triggers do
     * not navigate twice. Those triggers are an error, a pro state, or close.
     */
    private fun navToOnBoarding() {
        if (findNavController().currentDestination?.id == R.id.purchaseBeforeTutorial7Fragment) {
            findNavController().navigate(
                PurchaseBeforeTutorialFragmentDirections.actionPurchaseBeforeTutorialFragmentToTutorailFragment()
            )
        }
    }

    /**
     * Sets up one AutoLinkTextView for URL links: labels, underline, colour, text and click
     * handling. It is called again with new text on every card tap.
     */
    private fun AutoLinkTextView.createLinkStringTrial(
        dataText: String
    ) {
        this.addAutoLinkMode(
            MODE_URL
        )
        // Show readable labels in place of the raw URLs
        this.attachUrlProcessor {
            // The terms and privacy URLs are compared ignoring case. Every other URL is shown with
            // the label "Cancel".
            when {
                it.equals("https://app-docs.example/terms.php", true) -> "Terms and Conditions"
                it.equals("https://app-docs.example/PrivacyPolicy.php", true) -> "Privacy Policy"
                else -> "Cancel"
            }
        }
        this.addSpan(
            MODE_URL,
            StyleSpan(Typeface.NORMAL),
            UnderlineSpan()
        )
        // Links use the view's own text colour, so only the underline marks them as links.
        this.setUrlModeColor(currentTextColor)
        // The text is set after the modes, the processor and the spans, so the link setup applies
        // when this text is matched.
        this.text = dataText

        // A tap opens the matched link text through openSite, using the fragment's context.
        onAutoLinkClick { (_, _, matchedText) ->
            openSite(requireContext(), matchedText)
        }
    }

    /**
     * Read from the controller on every access. Index 0 is treated as the trial product and index
     * 1 as the non-trial one, so the list needs at least two entries.
     */
    private val list: List<String>
        get() = beforeSubController.list

    override fun onResume() {
        // The host's banner is hidden every time this screen resumes, not only when it is first
        // shown.
        super.onResume()
        (requireActivity() as MainActivity).hideBanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
