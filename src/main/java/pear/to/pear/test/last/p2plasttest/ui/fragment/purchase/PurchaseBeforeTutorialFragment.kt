/*
 * Shows a subscription offer before the tutorial with a trial plan and a no-trial plan, and moves
 * on to the tutorial when the user closes it, when the product query fails, when the user already
 * has pro, or after a purchase. onCreateView builds a BeforeSubController from the stored user id,
 * and onViewCreated relies on it for analytics events and for the product ids. Product details
 * arrive through the host activity's billing helper and fill in the prices on the UI thread.
 * Tapping a plan rebinds the buy button, and buyId tells the isPro observer which buy event to
 * send.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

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
import pear.to.pear.test.last.p2plasttest.databinding.FragmentPurchaseBeforeTutorialBinding
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.BeforeSubController
import pear.to.pear.test.last.p2plasttest.utils.Utils

@AndroidEntryPoint(Fragment::class)
class PurchaseBeforeTutorialFragment :
    Hilt_PurchaseBeforeTutorialFragment() {

       lateinit var binding: FragmentPurchaseBeforeTutorialBinding
       /**
        * Points at the plan whose buy button is bound; the isPro observer only counts a purchase
        * while it is non-null.
        */
       var currentSKU: SkuDetails? = null
       /**
        * Assigned only when the matching product arrives from the query, so the plan toggles check
        * isInitialized before binding the buy button.
        */
       lateinit var trialSku: SkuDetails
       lateinit var noTrialSku: SkuDetails
       private lateinit var beforeSubController: BeforeSubController
       /**
        * Empty until a buy button is pressed, so neither buy event is sent if pro turns true
        * without a launch here.
        */
       private var buyId = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Falls back to 0 when no user id has been stored.
        val userId = getPref(requireContext()).getInt("USER_ID", 0)

        // Must be built here because onViewCreated uses it at once to send the open event and read
        // the product ids.
        beforeSubController = BeforeSubController(userId, requireContext())

        binding = FragmentPurchaseBeforeTutorialBinding.inflate(inflater, container, false)




        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The host must be MainActivity, since billingHelper and hideBanner come from it.
        val activity = requireActivity() as MainActivity


        beforeSubController.sendOpenEvent()


        binding.tvClose.setOnClickListener {
            beforeSubController.sendCloseEvent()
            navToOnBoarding()
        }
        // The overlay stays until one of the two products is delivered, and either branch below
        // hides it.
        binding.clLoading.makeVisible()

        //PRO BUY SETUP
        val billingHelper = activity.billingHelper

        //QUERY LIST

        billingHelper.skuQueryError.observe(viewLifecycleOwner) {
            // Any non-null error skips the offer and goes straight to the tutorial.
            if (it != null) {
                navToOnBoarding()
            }
        }

        // list holds the controller's product ids: index 0 is the trial plan and index 1 the plan
        // without trial.
        billingHelper.querySubSku(list){skuDetails ->
            if (billingHelper.isPro().value == true){
                // The loop still runs after this call; the destination check in navToOnBoarding
                // keeps any later navigation from repeating.
                navToOnBoarding()
            }
            for (sku in skuDetails){

                if (sku.sku == beforeSubController.list[0]){
                    // UI work is posted with runOnUiThread because the query callback may arrive
                    // off the main thread.
                    requireActivity().runOnUiThread {

                        // The trial plan is preselected: currentSKU and the buy button are bound
                        // to it as soon as it arrives.
                        currentSKU = sku
                        trialSku = sku
                        binding.tvPriceThen.text = getString(R.string.trial_then, Utils.SkuUtils.convertPrice(
                            trialSku
                        )
                        )
                        binding.clLoading.makeGone()


                        binding.tvBottomHint.createLinkStringTrial(getString(R.string.trial_purchase_bottom_hint,
                            Utils.SkuUtils.convertPrice(sku),
                            "https://legal.example/PrivacyPolicy.php",
                            "https://legal.example/terms.php",
                            "https://support.google.com/googleplay/workflow/9827184?hl=en"
                            ))
                        binding.btnBuy.setOnClickListener {
                            billingHelper.launchBillingFlow(requireActivity(), sku)
                            buyId = beforeSubController.list[0]
                            beforeSubController.sendTrialClickEvent()

                        }

                    }

                }else if (sku.sku == beforeSubController.list[1]){
                    requireActivity().runOnUiThread {

                        binding.clLoading.makeGone()

                        // The same product fills both labels: the weekly figure comes from
                        // calculatePeriodPrice with a period count of 52, and the annual figure is
                        // its plain converted price.
                        binding.tvWeekly.text = getString(R.string.price_weekly,
                            Utils.SkuUtils.calculatePeriodPrice(
                            sku,
                            52
                        ))

                        binding.tvAnnually.text = getString(R.string.price_annually,
                            Utils.SkuUtils.convertPrice(
                            sku
                        ))

                        // Kept for the without-trial toggle, which binds the buy button to it.
                        noTrialSku = sku

                    }
                }
            }

        }


        // Selecting the trial swaps the box backgrounds and the button label, and rebinds the buy
        // button only if the trial product has loaded.
        binding.llTrial.setOnClickListener {
            binding.llTrial.setBackgroundResource(R.drawable.purchase_check_box_selected)
            binding.llWithoutTrial.setBackgroundResource(R.drawable.purchase_check_box_unselected)
            binding.btnBuy.text = getString(R.string.free_3_day_trial)

            if (::trialSku.isInitialized){

                currentSKU = trialSku
                binding.btnBuy.setOnClickListener {
                    billingHelper.launchBillingFlow(requireActivity(), trialSku)
                    buyId = beforeSubController.list[0]
                    beforeSubController.sendTrialClickEvent()

                }
            }

            // The trial hint embeds the trial price and three URLs, which createLinkStringTrial
            // shows as labelled links.
            binding.tvBottomHint.createLinkStringTrial(getString(R.string.trial_purchase_bottom_hint,
                Utils.SkuUtils.convertPrice(trialSku),
                "https://legal.example/PrivacyPolicy.php",
                "https://legal.example/terms.php",
                "https://support.google.com/googleplay/workflow/9827184?hl=en"
            ))

        }

        // Mirrors the trial toggle for the no-trial plan; its hint has no price argument.
        binding.llWithoutTrial.setOnClickListener {
            binding.llWithoutTrial.setBackgroundResource(R.drawable.purchase_check_box_selected)
            binding.llTrial.setBackgroundResource(R.drawable.purchase_check_box_unselected)
            binding.btnBuy.text = getString(R.string.get_premium)

            if (::noTrialSku.isInitialized){
                currentSKU = noTrialSku
                binding.btnBuy.setOnClickListener {
                    billingHelper.launchBillingFlow(requireActivity(), noTrialSku)
                    buyId = beforeSubController.list[1]
                    beforeSubController.sendClickEvent()
                }
            }
            binding.tvBottomHint.createLinkStringTrial(getString(R.string.purchase_bottom_hint,
                "https://legal.example/PrivacyPolicy.php",
                "https://legal.example/terms.php",
                "https://support.google.com/googleplay/workflow/9827184?hl=en"
            ))
        }


        //PRO IS BUY
        activity.billingHelper.isPro().observe(viewLifecycleOwner) {
            // A null value means pro status is not known yet and is ignored.
            if (it != null) {
                if (it && currentSKU != null){


                    // buyId, set by the last buy button pressed, decides whether the trial or the
                    // regular buy event is sent.
                    if (buyId ==  list[0]){
                        beforeSubController.sendTrialBuyEvent()
                    }else if (buyId ==  list[1]){
                        beforeSubController.sendBuyEvent()
                    }
                    navToOnBoarding()
                }
            }
        }


    }
    fun navToOnBoarding(){
        // Navigation runs only while this fragment is the current destination, because this action
        // cannot be taken from another destination and several callbacks here may call it.
        if (findNavController().currentDestination?.id == R.id.purchaseBeforeTutorialFragment){
            findNavController().navigate(PurchaseBeforeTutorialFragmentDirections.actionPurchaseBeforeTutorialFragmentToTutorailFragment())

        }
    }



    /**
     * Turns each URL in dataText into an underlined link with a label: the terms URL becomes Terms
     * and Conditions, the privacy URL becomes Privacy Policy, and any other URL becomes Cancel.
     */
    private fun AutoLinkTextView.createLinkStringTrial(dataText: String) {
        addAutoLinkMode(MODE_URL)
        // Show readable link labels instead of the raw URLs
        attachUrlProcessor {
            if (it.equals("https://legal.example/terms.php", ignoreCase = true)){
                "Terms and Conditions"
            }else if (it.equals("https://legal.example/PrivacyPolicy.php", ignoreCase = true)){
                "Privacy Policy"
            }
            else{
                "Cancel"
            }
        }
        addSpan(MODE_URL, StyleSpan(Typeface.NORMAL),  UnderlineSpan())
        // Links take the view's own text color instead of a separate link color.
        setUrlModeColor(currentTextColor)

        // The text is set only after the mode, label processor and spans are in place, so they
        // apply to it.
        text = dataText
        onAutoLinkClick {
                // originalText is the raw URL, not the shown label.
                openSite(requireContext(), it.originalText)

        }
    }

    /**
     * Reads the controller's list on every access, so it needs beforeSubController to be
     * initialized first.
     */
    private val list: List<String>
        get() = beforeSubController.list

    /**
     * Hides the activity's banner each time this screen resumes.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
