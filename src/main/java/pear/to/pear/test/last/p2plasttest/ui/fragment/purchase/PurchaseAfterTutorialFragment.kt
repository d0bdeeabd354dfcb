/*
 * Shows a bottom-sheet subscription offer after the tutorial, then moves to the home screen once
 * the user subscribes, closes or cancels the sheet, or the product query fails. When the view is
 * created, it sends an open event, observes the activity's billing helper for pro status and query
 * errors, and queries the products listed by AfterSubController. When the first listed product's
 * details arrive, it fills in the price texts and makes the buy button start the billing flow with
 * that product. Every exit goes through navNext.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentPurchaseAfterTutorialBinding
import pear.to.pear.test.last.p2plasttest.getColoredText
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.AfterSubController
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel
import android.content.DialogInterface

class PurchaseAfterTutorialFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentPurchaseAfterTutorialBinding
    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var afterSubController: AfterSubController
    private var buyId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate because a dialog fragment's style must be set before its dialog is
        // created; it removes the frame and applies the bottom-sheet theme.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPurchaseAfterTutorialBinding.inflate(layoutInflater, container, false)
        // Falls back to 0 when no user id has been stored.
        val userId = getPref(requireContext()).getInt("USER_ID", 0)
        afterSubController = AfterSubController(userId, requireContext())
        // A transparent window lets the layout's own background show instead of the default dialog
        // fill.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        afterSubController.sendOpenEvent()

        // The host must be MainActivity; the observers below and the buy button all use its
        // billingHelper.
        val billingHelper = (requireActivity() as MainActivity).billingHelper
        billingHelper.isPro().observe(viewLifecycleOwner) { isProLast ->
            if (isProLast == true) {
                // buyId stays empty until the buy button is tapped, so a user who is already pro
                // moves on without a trial purchase event.
                if (buyId == getList()[0]) {
                    afterSubController.sendTrialBuyEvent()
                }
                navNext()
            }
        }
        // Any non-null error skips the offer and goes home.
        billingHelper.skuQueryError.observe(viewLifecycleOwner) { error ->
            error?.let {
                navNext()
            }
        }

        try {
            if (binding != null) {
                // Only the details whose sku equals the first listed id are shown, so getList must
                // return at least one id; other returned details are ignored.
                billingHelper.querySubSku(getList()) { skuDetailList ->
                    skuDetailList.forEach { skuDetail ->
                        if (skuDetail.sku == getList()[0]) {
                            // Views are updated on the UI thread because the callback is not
                            // assumed to run there.
                            requireActivity().runOnUiThread {
                                binding.tvPerYear.text = getColoredText(
                                    this,
                                    R.string.per_year_after_trial_ends,
                                    Utils.SkuUtils.convertPrice(skuDetail)
                                )
                                createLinkString(
                                    binding.tvBottomHint, getString(
                                        R.string.trial_purchase_bottom_hint,
                                        Utils.SkuUtils.convertPrice(skuDetail),
                                        "https://app.example/PrivacyPolicy.php",
                                        "https://app.example/terms.php",
                                        "https://support.google.com/googleplay/workflow/9827184?hl=en"
                                    )
                                )

                                // buyId is recorded before the flow starts so that the pro
                                // observer can credit the purchase to this button.
                                binding.btnBuy.setOnClickListener {
                                    buyId = getList()[0]
                                    billingHelper.launchBillingFlow(
                                        requireActivity(),
                                        skuDetail
                                    )
                                    afterSubController.sendTrialClickEvent()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: IllegalStateException) {
        }


        binding.ivCloseDialog.setOnClickListener {
            afterSubController.sendCloseEvent()
            navNext()
        }

        setupBackPressListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun createLinkString(textView: AutoLinkTextView, dataText: String) {
        textView.addAutoLinkMode(MODE_URL)

        // Replaces each detected URL's visible text: the terms link reads Terms and Conditions,
        // the privacy link reads Privacy Policy, and any other URL reads Cancel.
        textView.attachUrlProcessor {
            if ("https://app.example/terms.php".equals(
                    it,
                    ignoreCase = true
                )
            ) "Terms and Conditions" else if ("https://app.example/PrivacyPolicy.php".equals(
                    it,
                    ignoreCase = true
                )
            ) "Privacy Policy" else "Cancel"
        }
        textView.addSpan(
            MODE_URL,
            StyleSpan(Typeface.NORMAL),
            UnderlineSpan()
        )
        textView.setUrlModeColor(textView.currentTextColor)
        textView.text = dataText

        // originalText is the raw URL, not the replaced label, so the real address is opened.
        textView.onAutoLinkClick { (_, _, originalText) ->
            openSite(requireContext(), originalText)
        }
    }

    private fun setupBackPressListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Returning true for the back key marks it as handled by this view; other keys return
        // false and pass on.
        view?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true // Consume the event
            }
            false
        }
    }

    /**
     * Cancelling the sheet leads home like the close button does, but sends no close event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        navNext()
    }

    private fun getList(): List<String> {
        return afterSubController.getList()
    }

    /**
     * Shared exit for purchase, query error, close and cancel: it logs an event, then navigates
     * home.
     */
    private fun navNext() {
        Utils.firebaseEventSend(requireContext(), "switch_main_activity_open")
        findNavController().navigate(
            PurchaseAfterTutorialFragmentDirections.actionPurchaseAfterTutorialFragmentToHomeFragment()
        )
    }
}
