/*
 * Runs a paywall screen that offers a monthly, a yearly and a lifetime product. Each product is
 * shown as two mirrored cards, one in a top row and one in a bottom row, and the two always change
 * selection together. onViewCreated builds a LongSubController from the stored user id and, one
 * second later, calls initUi. initUi styles the cards with yearly selected, starts the arrow
 * animation, the countdown and the feature-row auto-scroll, subscribes to billingHelper's pro
 * status and query error, and then requests product details. The details callback stores each
 * product in monthSku, yearSku or lifeTimeSku, fills the price texts and installs card listeners
 * that set currentSku, rewrite the legal hint and rebind the continue button; every exit goes
 * through closeFragment.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.SkuDetails
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ads.AppOpenManager
import pear.to.pear.test.last.p2plasttest.databinding.FragmentSubLongWhiteBinding
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.TimerUtil
import pear.to.pear.test.last.p2plasttest.utils.Utils

/**
 * The layout id passed to the Fragment constructor does not produce the view here: onCreateView is
 * overridden and returns the root of the lazily inflated binding instead.
 */
class SubLongWhiteFragment : Fragment(R.layout.fragment_sub_long_white) {

    /**
     * Inflated on first access with the fragment's layoutInflater and then kept for the fragment
     * instance, so every view reference in the callbacks below points into this one view tree; the
     * first access happens in onCreateView, before any other use.
     */
    private val binding: FragmentSubLongWhiteBinding by lazy {
        FragmentSubLongWhiteBinding.inflate(layoutInflater)
    }
    /**
     * Bound to the main looper, so the delayed initUi call runs on the UI thread and may touch
     * views directly.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Assigned in onViewCreated before initUi is scheduled. Every analytics event name and product
     * id this screen uses comes from it, so reading it before that assignment would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var longSubController: LongSubController

    /**
     * Filled by the product query callback when the matching product id is returned; it stays null
     * if that product is absent from the result.
     */
    private var monthSku: SkuDetails? = null
    private var yearSku: SkuDetails? = null
    private var lifeTimeSku: SkuDetails? = null
    /**
     * The product the continue button buys after a card tap. It is set to the yearly product when
     * that product loads and then follows card taps; the isPro observer also reads it to choose
     * which success event to send.
     */
    private var currentSku: SkuDetails? = null

    /**
     * Created in initUi and cancelled in onDestroyView; it stays null if initUi never ran, which
     * the safe calls allow for.
     */
    private var timerUtil: TimerUtil? = null

    /**
     * Returns the binding root instead of inflating again, so the view tree built by the lazy
     * binding is the one shown and the one initUi later configures.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBanner()
        // The stored user id is the only input to LongSubController; that single controller is
        // then read by every observer and listener on this screen.
        val userId = SharedPreferencesUtils.getInt(requireContext(), "USER_ID")
        longSubController = LongSubController(userId)
        // initUi runs one second after the view is created. Only exceptions thrown synchronously
        // inside initUi reach this catch; failures raised later in the observers, the query
        // callback or the click listeners registered there are not caught here.
        handler.postDelayed({
            try {

                initUi()
            } catch (e: Exception) {
                // Any setup failure leaves the screen through the error path instead of showing a
                // half-configured paywall.
                closeFragment(true)
            }
        }, 1000)
    }

    /**
     * Sets up the whole screen in one pass. The pro-status and query-error observers are
     * registered before the product query starts, and the initial card styling selects yearly,
     * which matches currentSku only once the yearly product has arrived.
     */
    private fun initUi() {
        // Raised here and lowered again in closeFragment, so the flag is up only while the paywall
        // is active.
        AppOpenManager.isSubScreen = true
        // The progress overlay stays visible until the first recognised product from the query is
        // handled or a query error arrives.
        binding.flProgressBar.makeVisible()
        // The close icon sends the close event and leaves through the non-error path.
        binding.ivClose.setOnClickListener {
            Utils.firebaseEventSend(
                requireContext(),
                longSubController.closeEvent(),
                requireActivity().application
            )
            closeFragment(false)
        }
        // Initial state: the lifetime and monthly cards are unselected in both rows and the yearly
        // cards are selected, matching the yearly product becoming currentSku when its details
        // arrive.
        uncheckPrices(
            binding.tvLifeTitle,
            binding.tvLifePriceUnchecked,
            binding.tvLifeFullPriceUnchecked,
            binding.tvLifePerWeekUnchecked,
            binding.clLifeUnchecked
        )
        uncheckPrices(
            binding.tvLifeTitleBottom,
            binding.tvLifePriceUncheckedBottom,
            binding.tvLifeFullPriceUncheckedBottom,
            binding.tvLifePerWeekUncheckedBottom,
            binding.clLifeUncheckedBottom
        )

        uncheckPrices(
            binding.tvMonthlyTitle,
            binding.tvMonthlyPriceUnchecked,
            binding.tvMonthlyFullPriceUnchecked,
            binding.tvMonthlyPerWeekUnchecked,
            binding.clMonthUnchecked
        )
        uncheckPrices(
            binding.tvMonthlyTitleBottom,
            binding.tvMonthlyPriceUncheckedBottom,
            binding.tvMonthlyFullPriceUncheckedBottom,
            binding.tvMonthlyPerWeekUncheckedBottom,
            binding.clMonthUncheckedBottom
        )

        checkPrices(
            binding.tvYearlyTitle,
            binding.tvYearlyPrice,
            binding.tvYearlyFullPrice,
            binding.tvYearlyPerWeek,
            binding.clYearly
        )
        checkPrices(
            binding.tvYearlyTitleBottom,
            binding.tvYearlyPriceBottom,
            binding.tvYearlyFullPriceBottom,
            binding.tvYearlyPerWeekBottom,
            binding.clYearlyBottom
        )

        // Moves the arrow between -20 and 20 pixels along X. With REVERSE and INFINITE repeat,
        // each leg takes 1000 ms, so one full back-and-forth cycle lasts 2000 ms, at constant
        // speed because of the linear interpolator.
        val animator = ObjectAnimator.ofFloat(
            binding.ivArrow,
            View.TRANSLATION_X,
            -20f,
            20f
        )
        animator.apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 1000
            interpolator = LinearInterpolator()
            start()
        }
        // The countdown deadline is stored once: a stored value of 0 means none has been saved, so
        // the result of Utils.add24Hours for the current time is written. Later openings read a
        // nonzero value and reuse the same deadline instead of restarting it.
        if (SharedPreferencesUtils.getLong(requireContext(), "TIMER_VALUE") == 0L) {
            SharedPreferencesUtils.putValue(
                requireContext(),
                "TIMER_VALUE",
                Utils.add24Hours(System.currentTimeMillis())
            )
        }
        // The timer receives the stored deadline and six text views, two digit views each for
        // hours, minutes and seconds.
        timerUtil = TimerUtil(
            SharedPreferencesUtils.getLong(requireContext(), "TIMER_VALUE"),
            binding.tvHours1,
            binding.tvHours2,
            binding.tvMinutes1,
            binding.tvMinutes2,
            binding.tvSeconds1,
            binding.tvSeconds2
        )
        // Started right after construction; the only cancellation is in onDestroyView.
        timerUtil?.startTimer()

        // The feature row's widths are known only after layout, so the auto-scroll starts from the
        // first pre-draw pass. The listener removes itself on that pass, so the scroll starts
        // once, and returning true lets that frame draw.
        binding.llFeaturesCard.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.llFeaturesCard.viewTreeObserver.removeOnPreDrawListener(this)
                    scrollToEnd(10000)
                    return true
                }
            }
        )

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here, which the catch in onViewCreated turns into
        // closeFragment(true).
        val billingHelper = (requireActivity() as MainActivity).billingHelper
        // When the user becomes pro, the success event is chosen from the currently selected
        // product, and the screen closes whether or not a branch matched.
        billingHelper.isPro().observe(viewLifecycleOwner) { isSub ->
            if (isSub == true) {
                // A null currentSku, as before the yearly product loads, matches none of the
                // branches, so no success event is sent, but the screen still closes below.
                when (currentSku?.sku) {
                    longSubController.returnMonthSub() -> {

                        Utils.firebaseEventSend(
                            requireContext(),
                            longSubController.monthSuccess(),
                            requireActivity().application
                        )
                    }

                    longSubController.returnYearSub() -> {

                        Utils.firebaseEventSend(
                            requireContext(),
                            longSubController.yearSuccess(),
                            requireActivity().application
                        )
                    }

                    longSubController.returnLifeSub() -> {

                        Utils.firebaseEventSend(
                            requireContext(),
                            longSubController.lifeSuccess(),
                            requireActivity().application
                        )
                    }
                }
                // After a purchase the screen leaves through the non-error path.
                closeFragment(false)
            }
        }
        // A query error closes the paywall; null means the products loaded, so the open event is sent.
        billingHelper.skuQueryError.observe(viewLifecycleOwner) {
            if (it == null) {
                Utils.firebaseEventSend(requireContext(), longSubController.openEvent(), requireActivity().application)
                return@observe
            }
            // The overlay is hidden before leaving, so it does not stay up during navigation.
            binding.flProgressBar.makeGone()
            closeFragment(true)
        }
        // Requests details for the product list from returnAfterSubs. Each returned product is
        // matched by its id against the three controller ids; an id matching none of them is
        // skipped, and any subset of the three is handled.
        billingHelper.querySubSku(longSubController.returnAfterSubs()) { skuDetailsObjects ->
            requireActivity().runOnUiThread {
                // runOnUiThread keeps the view writes and field updates on the main thread.
                // Products are handled in list order; whichever recognised product comes first
                // hides the progress overlay, and if none of them arrives the overlay stays up.
                skuDetailsObjects.forEach { details ->
                    when (details.sku) {
                        // Monthly product: stored for the monthly cards, with prices written to
                        // both rows. The old price is derived with 25 and the per-week figure with
                        // 4; both calculations live in Utils.SkuUtils.
                        longSubController.returnMonthSub() -> {
                            monthSku = details
                            binding.flProgressBar.makeGone()
                            binding.tvMonthlyFullPriceUnchecked.text =
                                Utils.SkuUtils.calculateOldPrice(details, 25)
                            binding.tvMonthlyPerWeekUnchecked.text = getString(
                                R.string.per_week,
                                Utils.SkuUtils.calculatePeriodPrice(details, 4)
                            )
                            binding.tvMonthlyPriceUnchecked.text =
                                Utils.SkuUtils.convertPrice(details)

                            binding.tvMonthlyFullPriceUncheckedBottom.text =
                                Utils.SkuUtils.calculateOldPrice(details, 25)
                            binding.tvMonthlyPerWeekUncheckedBottom.text = getString(
                                R.string.per_week,
                                Utils.SkuUtils.calculatePeriodPrice(details, 4)
                            )
                            binding.tvMonthlyPriceUncheckedBottom.text =
                                Utils.SkuUtils.convertPrice(details)
                        }

                        // Yearly product: it becomes both yearSku and the default currentSku, so
                        // buying works without any card tap.
                        longSubController.returnYearSub() -> {
                            currentSku = details
                            yearSku = details
                            // The subscription hint string takes three format arguments, the three
                            // links passed below, which createLinkString then makes clickable.
                            val text = getString(
                                R.string.payment_will_be_charged_to_your_google_play_account_at_confirmation_of_purchase_by_using_the_app_you_agree_to_our_privacy_policy_to_our_terms_and_conditions_cancel_any_time_in_subscriptions_on_google_play,
                                "https://app-policies.example/PrivacyPolicy.php",
                                "https://app-policies.example/terms.php",
                                "https://support.google.com/googleplay/workflow/9827184?hl=en"
                            )
                            createLinkString(
                                binding.tvBottomHint,
                                text
                            )

                            // Centering waits for the first pre-draw because the yearly card's
                            // left and width are still zero before layout. Each listener removes
                            // itself, so each row is centred once.
                            binding.topSubsSw.viewTreeObserver.addOnPreDrawListener(
                                object : ViewTreeObserver.OnPreDrawListener {
                                    override fun onPreDraw(): Boolean {
                                        binding.topSubsSw.viewTreeObserver.removeOnPreDrawListener(this)
                                        scrollToMiddleOfSecondView(binding.topSubsSw, binding.clYearly)
                                        return true
                                    }
                                }
                            )

                            binding.bottomSubsSw.viewTreeObserver.addOnPreDrawListener(
                                object : ViewTreeObserver.OnPreDrawListener {
                                    override fun onPreDraw(): Boolean {
                                        binding.bottomSubsSw.viewTreeObserver.removeOnPreDrawListener(this)
                                        scrollToMiddleOfSecondView(binding.bottomSubsSw, binding.clYearlyBottom)
                                        return true
                                    }
                                }
                            )
                            // Set a click listener on the button
                            binding.clContinue.setOnClickListener {
                                Utils.firebaseEventSend(
                                    requireContext(),
                                    longSubController.yearClick(),
                                    requireActivity().application
                                )
                                // This default listener passes the details captured in this
                                // branch, not currentSku; any card tap replaces it with a listener
                                // that reads currentSku.
                                billingHelper.launchBillingFlow(requireActivity(), details)
                            }

                            binding.flProgressBar.makeGone()

                            // Yearly prices use 60 for the old price and 52 for the per-week
                            // figure, and identical texts go to the top and bottom rows.
                            binding.tvYearlyPrice.text = Utils.SkuUtils.convertPrice(details)
                            binding.tvYearlyFullPrice.text =
                                Utils.SkuUtils.calculateOldPrice(details, 60)
                            binding.tvYearlyPriceBottom.text = Utils.SkuUtils.convertPrice(details)
                            binding.tvYearlyFullPriceBottom.text =
                                Utils.SkuUtils.calculateOldPrice(details, 60)
                            binding.tvYearlyPerWeekBottom.text = getString(
                                R.string.per_week,
                                Utils.SkuUtils.calculatePeriodPrice(details, 52)
                            )
                            binding.tvYearlyPerWeek.text = getString(
                                R.string.per_week,
                                Utils.SkuUtils.calculatePeriodPrice(details, 52)
                            )
                        }

                        // Lifetime product: it shows the converted price and an old price derived
                        // with 60, and the per-week slot shows the one-time label instead of a
                        // computed figure.
                        longSubController.returnLifeSub() -> {
                            lifeTimeSku = details
                            binding.flProgressBar.makeGone()
                            binding.tvLifePriceUnchecked.text =
                                Utils.SkuUtils.convertPrice(details)
                            binding.tvLifeFullPriceUnchecked.text =
                                Utils.SkuUtils.calculateOldPrice(details, 60)
                            binding.tvLifePerWeekUncheckedBottom.text =
                                getString(R.string.one_time)
                            binding.tvLifePerWeekUnchecked.text =
                                getString(R.string.one_time)

                            binding.tvLifePriceUncheckedBottom.text =
                                Utils.SkuUtils.convertPrice(details)
                            binding.tvLifeFullPriceUncheckedBottom.text =
                                Utils.SkuUtils.calculateOldPrice(details, 60)

                        }
                    }

                    // These card listeners are installed inside the loop, so they are set again
                    // for each returned product. They read monthSku, yearSku and lifeTimeSku only
                    // when tapped, so a product stored later in the loop is still used.
                    binding.clMonthUnchecked.setOnClickListener {
                        // Tapping the top monthly card selects the monthly product, switches the
                        // hint to the subscription text, rebinds continue to the monthly click
                        // event, and restyles both rows so that only monthly looks selected.
                        currentSku = monthSku
                        val text = getString(
                            R.string.payment_will_be_charged_to_your_google_play_account_at_confirmation_of_purchase_by_using_the_app_you_agree_to_our_privacy_policy_to_our_terms_and_conditions_cancel_any_time_in_subscriptions_on_google_play,
                            "https://app-policies.example/PrivacyPolicy.php",
                            "https://app-policies.example/terms.php",
                            "https://support.google.com/googleplay/workflow/9827184?hl=en"
                        )
                        createLinkString(
                            binding.tvBottomHint,
                            text
                        )
                        // Set a click listener on the button
                        binding.clContinue.setOnClickListener {
                            Utils.firebaseEventSend(
                                requireContext(),
                                longSubController.monthClick(),
                                requireActivity().application
                            )
                            // currentSku is read when continue is tapped, not when this listener
                            // is created, so the purchase uses whichever card was selected last.
                            billingHelper.launchBillingFlow(
                                requireActivity(),
                                currentSku!!
                            )
                        }

                        // The other two products are deselected in both rows before monthly is
                        // selected, so exactly one card pair looks selected.
                        uncheckPrices(
                            binding.tvYearlyTitle,
                            binding.tvYearlyPrice,
                            binding.tvYearlyFullPrice,
                            binding.tvYearlyPerWeek,
                            binding.clYearly
                        )
                        uncheckPrices(
                            binding.tvYearlyTitleBottom,
                            binding.tvYearlyPriceBottom,
                            binding.tvYearlyFullPriceBottom,
                            binding.tvYearlyPerWeekBottom,
                            binding.clYearlyBottom
                        )
                        uncheckPrices(
                            binding.tvLifeTitle,
                            binding.tvLifePriceUnchecked,
                            binding.tvLifeFullPriceUnchecked,
                            binding.tvLifePerWeekUnchecked,
                            binding.clLifeUnchecked
                        )
                        uncheckPrices(
                            binding.tvLifeTitleBottom,
                            binding.tvLifePriceUncheckedBottom,
                            binding.tvLifeFullPriceUncheckedBottom,
                            binding.tvLifePerWeekUncheckedBottom,
                            binding.clLifeUncheckedBottom
                        )

                        checkPrices(
                            binding.tvMonthlyTitle,
                            binding.tvMonthlyPriceUnchecked,
                            binding.tvMonthlyFullPriceUnchecked,
                            binding.tvMonthlyPerWeekUnchecked,
                            binding.clMonthUnchecked
                        )
                        checkPrices(
                            binding.tvMonthlyTitleBottom,
                            binding.tvMonthlyPriceUncheckedBottom,
                            binding.tvMonthlyFullPriceUncheckedBottom,
                            binding.tvMonthlyPerWeekUncheckedBottom,
                            binding.clMonthUncheckedBottom
                        )
                    }

                    // Bottom-row twin of the monthly card listener above; it does the same work,
                    // so either row produces the same selection.
                    binding.clMonthUncheckedBottom.setOnClickListener {
                        currentSku = monthSku
                        val text = getString(
                            R.string.payment_will_be_charged_to_your_google_play_account_at_confirmation_of_purchase_by_using_the_app_you_agree_to_our_privacy_policy_to_our_terms_and_conditions_cancel_any_time_in_subscriptions_on_google_play,
                            "https://app-policies.example/PrivacyPolicy.php",
                            "https://app-policies.example/terms.php",
                            "https://support.google.com/googleplay/workflow/9827184?hl=en"
                        )
                        createLinkString(
                            binding.tvBottomHint,
                            text
                        )
                        // Set a click listener on the button
                        binding.clContinue.setOnClickListener {
                            Utils.firebaseEventSend(
                                requireContext(),
                                longSubController.monthClick(),
                                requireActivity().application
                            )
                            billingHelper.launchBillingFlow(
                                requireActivity(),
                                currentSku!!
                            )
                        }

                        uncheckPrices(
                            binding.tvYearlyTitle,
                            binding.tvYearlyPrice,
                            binding.tvYearlyFullPrice,
                            binding.tvYearlyPerWeek,
                            binding.clYearly
                        )
                        uncheckPrices(
                            binding.tvYearlyTitleBottom,
                            binding.tvYearlyPriceBottom,
                            binding.tvYearlyFullPriceBottom,
                            binding.tvYearlyPerWeekBottom,
                            binding.clYearlyBottom
                        )
                        uncheckPrices(
                            binding.tvLifeTitle,
                            binding.tvLifePriceUnchecked,
                            binding.tvLifeFullPriceUnchecked,
                            binding.tvLifePerWeekUnchecked,
                            binding.clLifeUnchecked
                        )
                        uncheckPrices(
                            binding.tvLifeTitleBottom,
                            binding.tvLifePriceUncheckedBottom,
                            binding.tvLifeFullPriceUncheckedBottom,
                            binding.tvLifePerWeekUncheckedBottom,
                            binding.clLifeUncheckedBottom
                        )

                        checkPrices(
                            binding.tvMonthlyTitle,
                            binding.tvMonthlyPriceUnchecked,
                            binding.tvMonthlyFullPriceUnchecked,
                            binding.tvMonthlyPerWeekUnchecked,
                            binding.clMonthUnchecked
                        )
                        checkPrices(
                            binding.tvMonthlyTitleBottom,
                            binding.tvMonthlyPriceUncheckedBottom,
                            binding.tvMonthlyFullPriceUncheckedBottom,
                            binding.tvMonthlyPerWeekUncheckedBottom,
                            binding.clMonthUncheckedBottom
                        )
                    }

                    // Top yearly card: restores the yearly selection, the subscription hint and
                    // the yearly click event on continue.
                    binding.clYearly.setOnClickListener {
                        // Unlike the default listener from the yearly branch, the continue
                        // listener installed here reads currentSku at tap time.
                        currentSku = yearSku
                        val text = getString(
                            R.string.payment_will_be_charged_to_your_google_play_account_at_confirmation_of_purchase_by_using_the_app_you_agree_to_our_privacy_policy_to_our_terms_and_conditions_cancel_any_time_in_subscriptions_on_google_play,
                            "https://app-policies.example/PrivacyPolicy.php",
                            "https://app-policies.example/terms.php",
                            "https://support.google.com/googleplay/workflow/9827184?hl=en"
                        )
                        createLinkString(
                            binding.tvBottomHint,
                            text
                        )
                        // Set a click listener on the button
                        binding.clContinue.setOnClickListener {
                            Utils.firebaseEventSend(
                                requireContext(),
                                longSubController.yearClick(),
                                requireActivity().application
                            )
                            billingHelper.launchBillingFlow(
                                requireActivity(),
                                currentSku!!
                            )
                        }

                        // Lifetime and monthly are deselected in both rows, then both yearly cards
                        // are selected.
                        uncheckPrices(
                            binding.tvLifeTitle,
                            binding.tvLifePriceUnchecked,
                            binding.tvLifeFullPriceUnchecked,
                            binding.tvLifePerWeekUnchecked,
                            binding.clLifeUnchecked
                        )
                        uncheckPrices(
                            binding.tvLifeTitleBottom,
                            binding.tvLifePriceUncheckedBottom,
                            binding.tvLifeFullPriceUncheckedBottom,
                            binding.tvLifePerWeekUncheckedBottom,
                            binding.clLifeUncheckedBottom
                        )
                        uncheckPrices(
                            binding.tvMonthlyTitle,
                            binding.tvMonthlyPriceUnchecked,
                            binding.tvMonthlyFullPriceUnchecked,
                            binding.tvMonthlyPerWeekUnchecked,
                            binding.clMonthUnchecked
                        )
                        uncheckPrices(
                            binding.tvMonthlyTitleBottom,
                            binding.tvMonthlyPriceUncheckedBottom,
                            binding.tvMonthlyFullPriceUncheckedBottom,
                            binding.tvMonthlyPerWeekUncheckedBottom,
                            binding.clMonthUncheckedBottom
                        )

                        checkPrices(
                            binding.tvYearlyTitle,
                            binding.tvYearlyPrice,
                            binding.tvYearlyFullPrice,
                            binding.tvYearlyPerWeek,
                            binding.clYearly
                        )
                        checkPrices(
                            binding.tvYearlyTitleBottom,
                            binding.tvYearlyPriceBottom,
                            binding.tvYearlyFullPriceBottom,
                            binding.tvYearlyPerWeekBottom,
                            binding.clYearlyBottom
                        )
                    }

                    // Bottom-row twin of the yearly card listener; it does the same work as the
                    // top yearly card.
                    binding.clYearlyBottom.setOnClickListener {
                        currentSku = yearSku
                        val text = getString(
                            R.string.payment_will_be_charged_to_your_google_play_account_at_confirmation_of_purchase_by_using_the_app_you_agree_to_our_privacy_policy_to_our_terms_and_conditions_cancel_any_time_in_subscriptions_on_google_play,
                            "https://app-policies.example/PrivacyPolicy.php",
                            "https://app-policies.example/terms.php",
                            "https://support.google.com/googleplay/workflow/9827184?hl=en"
                        )
                        createLinkString(
                            binding.tvBottomHint,
                            text
                        )
                        // Set a click listener on the button
                        binding.clContinue.setOnClickListener {
                            Utils.firebaseEventSend(
                                requireContext(),
                                longSubController.yearClick(),
                                requireActivity().application
                            )
                            billingHelper.launchBillingFlow(
                                requireActivity(),
                                currentSku!!
                            )
                        }

                        uncheckPrices(
                            binding.tvLifeTitle,
                            binding.tvLifePriceUnchecked,
                            binding.tvLifeFullPriceUnchecked,
                            binding.tvLifePerWeekUnchecked,
                            binding.clLifeUnchecked
                        )
                        uncheckPrices(
                            binding.tvLifeTitleBottom,
                            binding.tvLifePriceUncheckedBottom,
                            binding.tvLifeFullPriceUncheckedBottom,
                            binding.tvLifePerWeekUncheckedBottom,
                            binding.clLifeUncheckedBottom
                        )
                        uncheckPrices(
                            binding.tvMonthlyTitle,
                            binding.tvMonthlyPriceUnchecked,
                            binding.tvMonthlyFullPriceUnchecked,
                            binding.tvMonthlyPerWeekUnchecked,
                            binding.clMonthUnchecked
                        )
                        uncheckPrices(
                            binding.tvMonthlyTitleBottom,
                            binding.tvMonthlyPriceUncheckedBottom,
                            binding.tvMonthlyFullPriceUncheckedBottom,
                            binding.tvMonthlyPerWeekUncheckedBottom,
                            binding.clMonthUncheckedBottom
                        )

                        checkPrices(
                            binding.tvYearlyTitle,
                            binding.tvYearlyPrice,
                            binding.tvYearlyFullPrice,
                            binding.tvYearlyPerWeek,
                            binding.clYearly
                        )
                        checkPrices(
                            binding.tvYearlyTitleBottom,
                            binding.tvYearlyPriceBottom,
                            binding.tvYearlyFullPriceBottom,
                            binding.tvYearlyPerWeekBottom,
                            binding.clYearlyBottom
                        )
                    }

                    // Top lifetime card: it follows the same steps as the other cards, but the
                    // hint uses the shorter string with two format arguments, the privacy and
                    // terms links, and no third link is passed.
                    binding.clLifeUnchecked.setOnClickListener {
                        currentSku = lifeTimeSku
                        val text = getString(
                            R.string.payment_will_be_charged_to_your_google_play_account_at_confirmation_of_purchase_by_using_the_app_you_agree_to_our_privacy_policy_to_our_terms_and_conditions,
                            "https://app-policies.example/PrivacyPolicy.php",
                            "https://app-policies.example/terms.php"
                        )
                        createLinkString(
                            binding.tvBottomHint,
                            text
                        )
                        // Set a click listener on the button
                        binding.clContinue.setOnClickListener {
                            Utils.firebaseEventSend(
                                requireContext(),
                                longSubController.lifeClick(),
                                requireActivity().application
                            )
                            // The lifetime product goes through the same launchBillingFlow call as
                            // the subscriptions; only the event name sent before it differs.
                            billingHelper.launchBillingFlow(
                                requireActivity(),
                                currentSku!!
                            )
                        }

                        uncheckPrices(
                            binding.tvYearlyTitle,
                            binding.tvYearlyPrice,
                            binding.tvYearlyFullPrice,
                            binding.tvYearlyPerWeek,
                            binding.clYearly
                        )
                        uncheckPrices(
                            binding.tvYearlyTitleBottom,
                            binding.tvYearlyPriceBottom,
                            binding.tvYearlyFullPriceBottom,
                            binding.tvYearlyPerWeekBottom,
                            binding.clYearlyBottom
                        )
                        uncheckPrices(
                            binding.tvMonthlyTitle,
                            binding.tvMonthlyPriceUnchecked,
                            binding.tvMonthlyFullPriceUnchecked,
                            binding.tvMonthlyPerWeekUnchecked,
                            binding.clMonthUnchecked
                        )
                        uncheckPrices(
                            binding.tvMonthlyTitleBottom,
                            binding.tvMonthlyPriceUncheckedBottom,
                            binding.tvMonthlyFullPriceUncheckedBottom,
                            binding.tvMonthlyPerWeekUncheckedBottom,
                            binding.clMonthUncheckedBottom
                        )

                        checkPrices(
                            binding.tvLifeTitle,
                            binding.tvLifePriceUnchecked,
                            binding.tvLifeFullPriceUnchecked,
                            binding.tvLifePerWeekUnchecked,
                            binding.clLifeUnchecked
                        )
                        checkPrices(
                            binding.tvLifeTitleBottom,
                            binding.tvLifePriceUncheckedBottom,
                            binding.tvLifeFullPriceUncheckedBottom,
                            binding.tvLifePerWeekUncheckedBottom,
                            binding.clLifeUncheckedBottom
                        )
                    }

                    // Bottom-row twin of the lifetime card listener; it does the same work as the
                    // top lifetime card.
                    binding.clLifeUncheckedBottom.setOnClickListener {
                        currentSku = lifeTimeSku
                        val text = getString(
                            R.string.payment_will_be_charged_to_your_google_play_account_at_confirmation_of_purchase_by_using_the_app_you_agree_to_our_privacy_policy_to_our_terms_and_conditions,
                            "https://app-policies.example/PrivacyPolicy.php",
                            "https://app-policies.example/terms.php"
                        )
                        createLinkString(
                            binding.tvBottomHint,
                            text
                        )
                        // Set a click listener on the button
                        binding.clContinue.setOnClickListener {
                            Utils.firebaseEventSend(
                                requireContext(),
                                longSubController.lifeClick(),
                                requireActivity().application
                            )
                            billingHelper.launchBillingFlow(
                                requireActivity(),
                                currentSku!!
                            )
                        }

                        uncheckPrices(
                            binding.tvYearlyTitle,
                            binding.tvYearlyPrice,
                            binding.tvYearlyFullPrice,
                            binding.tvYearlyPerWeek,
                            binding.clYearly
                        )
                        uncheckPrices(
                            binding.tvYearlyTitleBottom,
                            binding.tvYearlyPriceBottom,
                            binding.tvYearlyFullPriceBottom,
                            binding.tvYearlyPerWeekBottom,
                            binding.clYearlyBottom
                        )
                        uncheckPrices(
                            binding.tvMonthlyTitle,
                            binding.tvMonthlyPriceUnchecked,
                            binding.tvMonthlyFullPriceUnchecked,
                            binding.tvMonthlyPerWeekUnchecked,
                            binding.clMonthUnchecked
                        )
                        uncheckPrices(
                            binding.tvMonthlyTitleBottom,
                            binding.tvMonthlyPriceUncheckedBottom,
                            binding.tvMonthlyFullPriceUncheckedBottom,
                            binding.tvMonthlyPerWeekUncheckedBottom,
                            binding.clMonthUncheckedBottom
                        )

                        checkPrices(
                            binding.tvLifeTitle,
                            binding.tvLifePriceUnchecked,
                            binding.tvLifeFullPriceUnchecked,
                            binding.tvLifePerWeekUnchecked,
                            binding.clLifeUnchecked
                        )
                        checkPrices(
                            binding.tvLifeTitleBottom,
                            binding.tvLifePriceUncheckedBottom,
                            binding.tvLifeFullPriceUncheckedBottom,
                            binding.tvLifePerWeekUncheckedBottom,
                            binding.clLifeUncheckedBottom
                        )
                    }
                }
            }
        }
    }

    /**
     * Cancels the countdown together with the view; the timer was handed the six digit views in
     * initUi.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timerUtil?.cancelTimer()
    }

    /**
     * Turns the plain hint text into clickable URLs. Detected URLs keep the hint's own text color
     * and are marked only by a normal-weight underline, and a tap opens the URL through openSite.
     * It is called again on every card selection with the text for that product.
     */
    private fun createLinkString(
        tvHint: AutoLinkTextView,
        dataText: String
    ) {
        tvHint.addAutoLinkMode(MODE_URL)
        // The processor returns each URL unchanged, so the shown text is the URL exactly as
        // written in the string.
        tvHint.attachUrlProcessor { url ->
            url
        }
        tvHint.addSpan(
            MODE_URL,
            StyleSpan(Typeface.NORMAL),
            UnderlineSpan()
        )
        // Uses the current text color, so links differ from the rest of the hint only by the
        // underline.
        tvHint.setUrlModeColor(tvHint.currentTextColor)
        // The text is assigned after the mode, processor and spans are configured, so URL
        // detection runs with those settings.
        tvHint.text = dataText
        // Each tap receives the matched URL as the third component of the clicked item and opens
        // it with the fragment's context.
        tvHint.onAutoLinkClick { (_, _, url) ->
            openSite(requireContext(), url)
        }

    }


    /**
     * Single exit point for the screen. Clearing isSubScreen before navigating keeps the flag from
     * staying raised after the paywall is left, and the navigation action always leads to the main
     * fragment.
     */
    private fun closeFragment(error: Boolean) {
        AppOpenManager.isSubScreen = false
        findNavController().navigate(
            SubLongWhiteFragmentDirections.actionSubLongWhiteFragmentToFragmentMain()
        )

    }

    /**
     * Styles one card as unselected: faded title and price, a different faded color for the old
     * price, per-week text at 30 percent alpha, and the gray rounded background.
     */
    private fun uncheckPrices(
        tvTitle: TextView,
        tvPrice: TextView,
        tvFullPrice: TextView,
        tvPerWeek: TextView,
        llRoot: ConstraintLayout
    ) {
        tvTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color._40000000
            )
        )
        tvPrice.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color._40000000
            )
        )
        tvFullPrice.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color._66000000
            )
        )
        // Clearing and then setting the flag leaves the old price struck through in the unselected
        // state too.
        tvFullPrice.paintFlags =
            tvFullPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        tvFullPrice.paintFlags =
            tvFullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvPerWeek.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color._010101
            )
        )
        // 0.3 alpha fades the per-week label; checkPrices sets it back to 1.
        tvPerWeek.alpha = 0.3F
        llRoot.setBackgroundResource(R.drawable.bg_gray_rounded)

    }


    /**
     * Styles one card as selected: one shared color for title, price and old price, white per-week
     * text, the strike-through on the old price, and the blue-violet background.
     */
    private fun checkPrices(
        tvTitle: TextView,
        tvPrice: TextView,
        tvFullPrice: TextView,
        tvPerWeek: TextView,
        clRoot: ConstraintLayout
    ) {
        tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color._141032))
        tvPrice.setTextColor(ContextCompat.getColor(requireContext(), R.color._141032))
        tvFullPrice.setTextColor(ContextCompat.getColor(requireContext(), R.color._141032))
        tvFullPrice.paintFlags = tvFullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvPerWeek.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // The alpha must be reset here; otherwise a card previously styled by uncheckPrices would
        // keep its 0.3 alpha.
        tvPerWeek.alpha = 1F
        clRoot.setBackgroundResource(R.drawable.blue_violet_bg)
    }

    /**
     * Animates llFeaturesCard's horizontal scroll from its current position to the end of its
     * first child. Example: a child 2400 px wide inside a view 1080 px wide gives a target of
     * 1320, reached over durationMillis, which is 10000 from initUi. If the child is narrower than
     * the view, the target is negative.
     */
    fun scrollToEnd(durationMillis: Int) {
        val targetScrollX =
            binding.llFeaturesCard.getChildAt(0).width - binding.llFeaturesCard.width
        // No interpolator is set, so ValueAnimator's default applies: it speeds up at the start
        // and slows down at the end.
        val animator = ValueAnimator.ofInt(binding.llFeaturesCard.scrollX, targetScrollX)
        animator.apply {
            duration = durationMillis.toLong()
            // Each frame scrolls to the animated integer value and keeps Y at 0.
            addUpdateListener {
                val x = it.animatedValue as Int
                binding.llFeaturesCard.scrollTo(x, 0)
            }
        }
        animator.start()
    }

    /**
     * Centres secondView on the screen by subtracting half of the free space beside the card from
     * its left edge. Example: a 1080 px screen and a card 400 px wide with left 900 give 900 -
     * (1080 - 400) / 2 = 560. The division is integer division, and left is measured inside the
     * card's parent, which is used directly as the scroll offset. A card near the start can give a
     * negative target.
     */
    fun scrollToMiddleOfSecondView(
        scrollView: HorizontalScrollView,
        secondView: ConstraintLayout
    ) {
        // Get the screen width
        val screenWidth = resources.displayMetrics.widthPixels

        // Calculate the scroll position that centers the second view on the screen
        val centerX = secondView.left - (screenWidth - secondView.width) / 2

        // Scroll to that position
        scrollView.smoothScrollTo(centerX, 0)
    }

}
