/*
 * Shows a subscription paywall before the tutorial, made of a four-page feature carousel, a trial
 * switch that picks between two Play Billing subscriptions, and legal links. When the view is
 * created it logs an open event, shows a loading overlay and queries the two SKU ids held by
 * BeforeSubController. The results fill trialSku and noTrialSku and hide the overlay. The first
 * trial result and each switch change replace the buy button's click handler, and each handler
 * records in buyId which list entry it launched. The activity's isPro LiveData then sends the
 * purchase event and moves on to the tutorial, which closing, a query error or an existing pro
 * status also trigger.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.fragment.app.Fragment
import androidx.core.view.doOnPreDraw
import androidx.viewpager2.widget.ViewPager2
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.SkuDetails
import dagger.hilt.android.AndroidEntryPoint
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import kotlin.math.abs
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.adapters.FeaturesAdapter
import pear.to.pear.test.last.p2plasttest.databinding.FragmentPurchaseBeforeTutorial6Binding
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.BeforeSubController
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.view.HorizontalMarginItemDecoration

@AndroidEntryPoint(Fragment::class)
class PurchaseBeforeTutorial6Fragment : Hilt_PurchaseBeforeTutorial6Fragment() {

    /**
     * Created once per fragment instance and given the four page indexes 0 to 3 in initViewPager.
     */
    private val featuresAdapter = FeaturesAdapter()

    lateinit var binding : FragmentPurchaseBeforeTutorial6Binding
    /**
     * list[0] is the id treated as the trial subscription and list[1] the no-trial one, and every
     * buy branch and event below relies on that order.
     */
    lateinit var beforeSubController : BeforeSubController
    /**
     * Null until the trial SKU arrives or the switch selects a loaded SKU, and the isPro observer
     * reports a purchase only once it is set.
     */
    var currentSKU : SkuDetails? = null

    var noTrialSku : SkuDetails? = null
    var trialSku : SkuDetails? = null

    /**
     * Stays empty until a buy click, then holds list[0] or list[1] so the isPro observer can tell
     * which purchase event to send; with any other value no event is sent, but navigation still
     * happens.
     */
    var buyId : String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The user id falls back to 0 when no USER_ID preference is stored.
        val id = getPref(requireContext()).getInt("USER_ID", 0)
        beforeSubController = BeforeSubController(id, requireContext())
        binding = FragmentPurchaseBeforeTutorial6Binding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        beforeSubController.sendOpenEvent()
        initViewPager()

        binding.tvClose.setOnClickListener {
            beforeSubController.sendCloseEvent()
            navToOnBoarding()
        }

        // Either SKU branch in the query callback hides this overlay, whichever arrives first.
        binding.clLoading.makeVisible()

        val billingHelper = (requireActivity() as MainActivity).billingHelper

        // Any non-null error leaves the paywall at once instead of leaving the loading overlay up.
        billingHelper.skuQueryError.observe(viewLifecycleOwner){
            if (it != null){
                navToOnBoarding()
            }
        }

        val localArray = getList()

        // UI work in this callback is wrapped in runOnUiThread, so view changes run on the main
        // thread whatever thread delivers the result.
        billingHelper.querySubSku(localArray) { list ->

            if (billingHelper.isPro().value == true){
                navToOnBoarding()
            }

            // Only SKUs whose id equals list[0] or list[1] are used, and any other returned SKU is
            // ignored.
            list.forEach { skuDetails ->
                if (skuDetails.sku == beforeSubController.list[0]){
                    requireActivity().runOnUiThread {
                        currentSKU = skuDetails
                        trialSku = skuDetails
                        binding.clLoading.makeGone()
                        binding.tvPriceDescription.text = getString(R.string.trial_then_new,
                            Utils.SkuUtils.convertPrice(skuDetails), Utils.SkuUtils.calculatePeriodPrice(skuDetails, 12))
                        // Free trial text view processing
                        binding.tvBottomHint.createLinkStringTrial(getString(R.string.trial_purchase_bottom_hint,
                            Utils.SkuUtils.convertPrice(skuDetails), "https://legal-pages.example/PrivacyPolicy.php",
                            "https://legal-pages.example/terms.php",
                            "https://support.google.com/googleplay/workflow/9827184?hl=en"))
                        // This handler stays in place until the switch is toggled, because each
                        // switch branch installs its own handler.
                        binding.btnBuy.setOnClickListener {
                            billingHelper.launchBillingFlow(requireActivity(), skuDetails)
                            buyId = beforeSubController.list[0]
                            beforeSubController.sendTrialClickEvent()
                        }
                    }
                }else if (skuDetails.sku == beforeSubController.list[1]){
                    requireActivity().runOnUiThread {
                        binding.clLoading.makeGone()
                        noTrialSku = skuDetails
                    }
                }
            }
        }

        // Checked selects the trial SKU and unchecked selects the no-trial SKU, and each branch
        // relabels the button and swaps its click handler, so only one launch target is active.
        binding.switchTrial.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.btnBuy.text = getString(R.string.free_3_day_trial)

                // If the trial SKU has not loaded, currentSKU and the buy handler keep their
                // previous values.
                trialSku?.let { sku ->
                    currentSKU = sku

                    binding.tvFreeDaysTrial.makeVisible()
                    binding.tvCheckDescription.makeGone()
                    binding.tvCheckTitle.setText(R.string.free_trial_enabled)
                    binding.tvPriceDescription.text = getString(R.string.trial_then_new,
                        Utils.SkuUtils.convertPrice(sku), Utils.SkuUtils.calculatePeriodPrice(sku, 12))
                    binding.btnBuy.setOnClickListener {
                        billingHelper.launchBillingFlow(requireActivity(), trialSku!!)
                        buyId = beforeSubController.list[0]
                        beforeSubController.sendTrialClickEvent()
                    }
                }
                binding.tvBottomHint.createLinkStringTrial(getString(R.string.trial_purchase_bottom_hint,
                    Utils.SkuUtils.convertPrice(trialSku!!), "https://legal-pages.example/PrivacyPolicy.php",
                    "https://legal-pages.example/terms.php",
                    "https://support.google.com/googleplay/workflow/9827184?hl=en"))

            } else {
                binding.btnBuy.text = getString(R.string.get_premium)

                binding.tvCheckDescription.makeVisible()
                binding.tvFreeDaysTrial.makeGone()
                binding.tvCheckTitle.setText(R.string.free_trial_disabled)
                binding.tvPriceDescription.text = getString(R.string.no_trial_then_new, Utils.SkuUtils.convertPrice(noTrialSku!!))

                // If the no-trial SKU is missing, the button keeps whichever handler was set
                // before.
                noTrialSku?.let { sku ->
                    currentSKU = sku


                    binding.btnBuy.setOnClickListener {
                        billingHelper.launchBillingFlow(requireActivity(), noTrialSku!!)
                        buyId = beforeSubController.list[1]
                        beforeSubController.sendClickEvent()
                    }
                }
                binding.tvBottomHint.createLinkStringTrial(getString(R.string.purchase_bottom_hint,
                    "https://legal-pages.example/PrivacyPolicy.php", "https://legal-pages.example/terms.php",
                    "https://support.google.com/googleplay/workflow/9827184?hl=en"))
            }
        }

        val live = (requireActivity() as MainActivity).billingHelper.isPro()
        // A true value only counts as a purchase from this screen once currentSKU is set; before
        // any SKU has loaded, a pro user is sent on by the query callback instead.
        live.observe(viewLifecycleOwner) { x ->
            if (x != null) {
                if (x && currentSKU != null) {
                    if (buyId == beforeSubController.list[0]) beforeSubController.sendTrialBuyEvent()
                    else if (buyId == beforeSubController.list[1]) beforeSubController.sendBuyEvent()

                    navToOnBoarding()

                }
            }
        }
    }

    private fun initViewPager(){
        // The list items are plain indexes, and the adapter decides what each page shows.
        featuresAdapter.submitList(listOf(0, 1, 2, 3))
        binding.vpFeatures.adapter = featuresAdapter
        // Waiting for the first draw lets the pager lay out before it jumps to the second page, so
        // a neighbour can peek in on each side.
        binding.vpFeatures.doOnPreDraw {
            binding.vpFeatures.setCurrentItem(1)
        }

        binding.vpFeatures.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // All four indicators are reset first so that only the selected page stays orange;
                // a position outside 0 to 3 would leave all of them plain.
                binding.llPage1.setBackgroundResource(R.drawable.indicator_background)
                binding.llPage2.setBackgroundResource(R.drawable.indicator_background)
                binding.llPage3.setBackgroundResource(R.drawable.indicator_background)
                binding.llPage4.setBackgroundResource(R.drawable.indicator_background)

                if (position == 0){
                    binding.llPage1.setBackgroundResource(R.drawable.indicator_orange)
                }else if (position == 1){
                    binding.llPage2.setBackgroundResource(R.drawable.indicator_orange)
                }else if (position == 2){
                    binding.llPage3.setBackgroundResource(R.drawable.indicator_orange)
                }else if (position == 3){
                    binding.llPage4.setBackgroundResource(R.drawable.indicator_orange)
                }
            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })


        // Keeping one page on each side laid out is what lets the neighbours show beside the
        // current page.
        binding.vpFeatures.offscreenPageLimit = 1
        val nextItemVisibleOption = resources.getDimension(R.dimen.viewpager_next_item_visible)
        val currentItemHorizontalMarginOption = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        // The neighbour's visible part plus the current page's margin gives the distance each
        // neighbour is pulled toward the centre.
        val offSet = nextItemVisibleOption + currentItemHorizontalMarginOption
        // For position 1, the page to the right, translationX is -offSet and scaleY is 1 - 0.25 =
        // 0.75. Halfway through a swipe, at position 0.5, the page moves by -offSet/2 and scaleY
        // is 0.875.
        val pageTransform =  ViewPager2.PageTransformer { page, position ->
            page.translationX = -offSet * (position)
            page.scaleY = 1 - (0.25f * abs(position))
        }
        binding.vpFeatures.setPageTransformer (pageTransform)
        // It uses the same margin dimension as offSet, so the spacing and the translation stay in
        // step.
        val itemDecorator = HorizontalMarginItemDecoration(
            requireContext(),
            R.dimen.viewpager_current_item_horizontal_margin
        )
        binding.vpFeatures.addItemDecoration(itemDecorator)

    }

    fun navToOnBoarding(){
        // Close, query error, existing pro status and a purchase can all call this. The
        // destination check lets the action run only while this fragment is current, so later
        // calls after navigating do nothing.
        if (findNavController().currentDestination?.id == R.id.purchaseBeforeTutorial6Fragment){
            findNavController()
                .navigate(PurchaseBeforeTutorialFragmentDirections
                    .actionPurchaseBeforeTutorialFragmentToTutorailFragment())
        }
    }
    /**
     * Sets the URL mode, the label processor, the spans and the colour before assigning the text,
     * which is the last step.
     */
    fun AutoLinkTextView.createLinkStringTrial(dataText: String) {
        addAutoLinkMode(MODE_URL)

        attachUrlProcessor { url ->
            when {
                url.equals("https://legal-pages.example/terms.php", ignoreCase = true) -> {
                    "Terms and Conditions"
                }
                url.equals("https://legal-pages.example/PrivacyPolicy.php", ignoreCase = true) -> {
                    "Privacy Policy"
                }
                else -> { "Cancel" }
            }

        }
        addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
        // Links take the view's current text colour, so they differ from the body only by the
        // underline.
        setUrlModeColor(currentTextColor)
        text = dataText
        // The click still opens the real URL, not the label shown.
        onAutoLinkClick { (_, _, originalText) ->
            openSite(requireContext(), originalText)
        }
    }

    /**
     * Returns the controller's list itself, and that list is passed to the SKU query.
     */
    private fun getList(): List<String>{
        return beforeSubController.list
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
