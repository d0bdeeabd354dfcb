/*
 * Shows a one-product subscription paywall. The flowType navigation argument picks the SKU, the
 * texts, the close-button timing and the analytics event names. initUi shows a close button after
 * a delay, watches the billing helper's pro status and SKU query error, then queries one SKU and
 * fills the description, buy button and legal footer from the returned details. Every exit (close
 * tap, pro status turning true, a query error, or an exception during setup) goes through navNext.
 * navNext clears the AppOpenManager.isSubScreen flag that onViewCreated sets, then moves on by the
 * view model's isHost value or pops the back stack.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.billingclient.api.SkuDetails
import dagger.hilt.android.AndroidEntryPoint
import io.github.armcha.autolink.MODE_URL
import io.github.armcha.autolink.AutoLinkTextView
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ads.AppOpenManager
import pear.to.pear.test.last.p2plasttest.databinding.FragmentSubLongBinding
import pear.to.pear.test.last.p2plasttest.delayOnLifecycle
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.utils.Utils.SkuUtils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

@AndroidEntryPoint(Fragment::class)
class SubLongFragment : Hilt_SubLongFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSubLongBinding

    private val viewModel : MainViewModel by activityViewModels()

    val args: SubLongFragmentArgs by navArgs()

    /**
     * Set by the SKU query callback and read by the pro-status observer to choose the success
     * event; while it is still null, a pro result sends no success event.
     */
    private var currentSKU: SkuDetails?=null
    /**
     * Always set to the same details as currentSKU; used only to format the price in the footer
     * text.
     */
    private var trialSku: SkuDetails?=null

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
        // An enabled callback with an empty body swallows back presses while this fragment's
        // lifecycle is active, so the user leaves only through navNext.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays true until navNext resets it, so it covers the whole time the paywall is shown.
        AppOpenManager.isSubScreen=true
        // Any exception while building the screen, such as the MainActivity cast failing, skips
        // the paywall instead of crashing.
        try {
            initUi()
        }catch (e:Exception){
            navNext()
        }
    }

    private fun initUi(){


        // make close button visible
        val delay:Long=
        if(args.flowType==4){
             3000
        }else{
             8000
        }

        // flowType 4 fades the close button in only to half opacity.
        val alpha:Float = if(args.flowType==4){
            0.5F
        }else{
            1F
        }

        if(args.flowType==4){
            binding.tvTitleLimit.makeVisible()
        }else{
            binding.tvTitle.makeVisible()
        }

        binding.root.delayOnLifecycle(delay) {
            binding.ivClose.makeVisible(duration = 1000, maxAlpha = alpha)
            binding.ivClose.setOnClickListener {

                // The close event name follows flowType: 1 after, 2 offer, 4 limit, and any other
                // value inside.
                when(args.flowType){
                    1->{
                        Utils.firebaseEventSend(requireContext(),"switch_new_after_close",requireActivity().application)
                    }
                    2->{
                        Utils.firebaseEventSend(requireContext(),"switch_new_offer_close",requireActivity().application)
                    }
                    4->{
                        Utils.firebaseEventSend(requireContext(),"switch_new_limit_close",requireActivity().application)
                    }else->{
                Utils.firebaseEventSend(requireContext(),"switch_new_inside_close",requireActivity().application)
            }
                }

                navNext()
            }
        }

        binding.flProgressBar.makeVisible()

        val billing = (requireActivity() as MainActivity).billingHelper

        // A true value leaves the screen first, then logs a success event matching the SKU that
        // was loaded; an SKU id not listed below logs nothing.
        billing.isPro().observe(viewLifecycleOwner){
            if(it==true){
                navNext()
                when(currentSKU?.sku){
                    "sub_switch_new_inside_month_trial"->{
                        Utils.firebaseEventSend(requireContext(),"switch_new_inside_month_trial_success",requireActivity().application)
                    }
                    "sub_switch_new_offer_month_trial"->{
                        Utils.firebaseEventSend(requireContext(),"switch_new_offer_month_trial_success",requireActivity().application)
                    }
                    "sub_switch_new_after_month_trial"->{
                        Utils.firebaseEventSend(requireContext(),"switch_new_after_month_trial_success",requireActivity().application)
                    }
                    "sub_switch_new_limit_week_trial"->{
                        Utils.firebaseEventSend(requireContext(),"switch_new_limit_week_trial_success",requireActivity().application)
                    }
                }
            }
        }

        // A null error is taken as a successful query and logs the open event; any non-null error
        // leaves the screen without logging.
        billing.skuQueryError.observe(viewLifecycleOwner){
            if(it!=null){
                navNext()
            }else{
                when(args.flowType){
                    1->{
                        Utils.firebaseEventSend(requireContext(),"switch_new_after_open",requireActivity().application)
                    }
                    2->{
                        Utils.firebaseEventSend(requireContext(),"switch_new_offer_open",requireActivity().application)
                    }
                    4->{
                        Utils.firebaseEventSend(requireContext(),"switch_new_limit_open",requireActivity().application)
                    }
                    else->{
                        Utils.firebaseEventSend(requireContext(),"switch_new_inside_open",requireActivity().application)
                    }
                }
            }
        }

        // Exactly one SKU id is requested per flow; for example flowType 3 or 0 falls to else and
        // requests the inside month trial.
        val skuList = when(args.flowType){
            1->listOf("sub_switch_new_after_month_trial")
            2->listOf("sub_switch_new_offer_month_trial")
            4->listOf("sub_switch_new_limit_week_trial")
            else->listOf("sub_switch_new_inside_month_trial")
        }

        // The result callback is not assumed to run on the main thread, so all view work is posted
        // with runOnUiThread.
        billing.querySubSku(skuList){
            requireActivity().runOnUiThread {
                // Each returned entry overwrites both SKU fields and rebinds the buy button, so
                // the last entry wins; an empty result leaves the progress bar showing.
                for(skuDetails in it){
                    binding.flProgressBar.makeGone()
                    currentSKU=skuDetails
                    trialSku=skuDetails
                    if(args.flowType==4){
                        // The limit flow uses the weekly wording; the others use the monthly one,
                        // each formatted with the price from SkuUtils.convertPrice.
                        binding.tvDescr.text=getString(R.string.you_have_the_opportunity_to_take_the_premium_version_for_7_days_for_free_cancel_at_any_time_then_per_year_cancel_at_any_time_week, SkuUtils.convertPrice(skuDetails))
                    }else{
                        binding.tvDescr.text=getString(R.string.you_have_the_opportunity_to_take_the_premium_version_for_7_days_for_free_cancel_at_any_time_then_per_year_cancel_at_any_time_month, SkuUtils.convertPrice(skuDetails))
                    }

                    // The click logs the purchase intent event and then starts the billing flow;
                    // the result comes back through the isPro observer.
                    binding.frameBuy.setOnClickListener {
                        when(args.flowType){
                            1->{
                                Utils.firebaseEventSend(requireContext(),"switch_new_after_month_trial",requireActivity().application)
                            }
                            2->{
                                Utils.firebaseEventSend(requireContext(),"switch_new_offer_month_trial",requireActivity().application)
                            }
                            4->{
                                Utils.firebaseEventSend(requireContext(),"switch_new_limit_week_trial",requireActivity().application)
                            }
                            else->{
                                Utils.firebaseEventSend(requireContext(),"switch_new_inside_month_trial",requireActivity().application)
                            }
                        }
                        billing.launchBillingFlow(requireActivity(), skuDetails)
                    }

                    // The footer string gets the price and then three URLs as format arguments,
                    // which createLinkString turns into labelled links.
                    binding.tvBottomHint.createLinkString(getString(if(args.flowType==4){
                        R.string.purchase_before_tutorial_7_bottom_text_week
                    }else{
                        R.string.purchase_before_tutorial_7_bottom_text_month
                    }, trialSku?.let { SkuUtils.convertPrice(it) },
                        "https://legal-pages.example/PrivacyPolicy.php",
                        "https://legal-pages.example/terms.php",
                        "https://support.google.com/googleplay/workflow/9827184?hl=en"))
                }
            }

        }

    }

    /**
     * Detects URLs in dataText and shows them under labels: the terms URL shows "Terms and
     * Conditions", the privacy URL shows "Privacy Policy", and any other URL, such as the Play
     * support link, shows "Cancel".
     */
    private fun AutoLinkTextView.createLinkString(dataText: String){
        addAutoLinkMode(MODE_URL)
        attachUrlProcessor {
            when {
                it.equals("https://legal-pages.example/terms.php", ignoreCase = true) -> {
                    "Terms and Conditions"
                }
                it.equals("https://legal-pages.example/PrivacyPolicy.php", ignoreCase = true) -> {
                    "Privacy Policy"
                }
                else -> {
                    "Cancel"
                }
            }
        }
        // Links keep a normal typeface and get an underline.
        addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
        // Links take the view's current text color, so only the underline sets them apart.
        setUrlModeColor(currentTextColor)
        // The text is set after the mode and the URL processor are configured.
        text = dataText
        // Opens the URL as written in the text, not its display label.
        onAutoLinkClick {
            openSite(
                requireContext(),
                 it.originalText,
            )
        }
    }

    internal fun navNext() {
        AppOpenManager.isSubScreen=false
        // Only flows 1 and 2 navigate forward; every other flow returns to the previous screen.
        if(args.flowType== 1 || args.flowType==2){
            val current = findNavController().currentDestination
            // Several triggers can call this, such as a close tap followed by pro status turning
            // true. The destination check keeps a second call from navigating again, which would
            // throw because the action is not found from another destination.
            if(current!=null && current.id == R.id.subLongFragment){
                // "HOST" goes to receive, "CLIENT" to choosing a sender, and null or any other
                // value to the main screen.
                when(viewModel.isHost.value){
                    "HOST" -> {
                        findNavController().navigate(
                            SubLongFragmentDirections.subLongToReceive()
                        )
                    }
                    "CLIENT" -> {
                        findNavController().navigate(
                            SubLongFragmentDirections.subLongToChooseSender()
                        )
                    }
                    else -> {
                        findNavController().navigate(
                            SubLongFragmentDirections.subLongToMain()
                        )
                    }
                }
            }

        }else{
            // This branch has no destination check, so each call pops one more entry.
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        // The banner is hidden again on every resume.
        super.onResume()
        (requireActivity() as MainActivity).hideBanner()
    }
}
