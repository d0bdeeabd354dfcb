/*
 * The binding is inflated in onCreateView, every view is wired in initUI once the view exists, and
 * the binding is dropped in onDestroyView, so binding can only be read between those calls. The
 * get-pro button follows MainActivity's billingHelper.isPro LiveData for as long as the view
 * lives. Each other control hands off to a top-level helper, to navigation, or to another activity
 * started through an intent.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.analytics.Events
import pear.to.pear.test.last.p2plasttest.databinding.FragmentSettingsBinding
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeReview
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.openSite
import pear.to.pear.test.last.p2plasttest.shareApp
import pear.to.pear.test.last.p2plasttest.showToastLong
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.PRIVACY_URL
import pear.to.pear.test.last.p2plasttest.utils.PURCHASE_CANCEL_SITE
import pear.to.pear.test.last.p2plasttest.utils.SITE_URL
import pear.to.pear.test.last.p2plasttest.utils.SUPPORT_EMAIL
import pear.to.pear.test.last.p2plasttest.utils.TERMS_URL
import pear.to.pear.test.last.p2plasttest.utils.Utils

/**
 * Settings, opened from the main screen's gear: get pro (hidden for pro users), rate, share, the
 * legal pages, the site, support by e-mail and the page that explains cancelling a subscription.
 */
class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        binding.tvPhoneModel.text = Utils.getDeviceName()

        (requireActivity() as MainActivity).billingHelper.isPro().observe(viewLifecycleOwner) {
            // Only an explicit true hides the button; false or a value not yet set leaves it
            // shown.
            if (it == true) {
                binding.btnGetPro.makeGone()
            } else {
                binding.btnGetPro.makeVisible()
            }
        }

        binding.cvBack.setOnClickListener {
            // Goes back to the previous destination on the back stack.
            findNavController().popBackStack()
        }
        binding.btnGetPro.setOnClickListener {
            Utils.navToPurchaseInsideFragment(findNavController())
        }
        binding.cvRate.setOnClickListener {
            makeReview(requireActivity())
        }
        binding.cvShare.setOnClickListener {
            shareApp(requireContext())
        }
        binding.cvPrivacy.setOnClickListener {
            openSite(requireContext(), PRIVACY_URL)
        }
        binding.cvTerms.setOnClickListener {
            openSite(requireContext(), TERMS_URL)
        }
        binding.cvSite.setOnClickListener {
            openSite(requireContext(), SITE_URL)
        }
        binding.cvSupport.setOnClickListener {
            writeToSupport()
        }
        binding.cvCancelPro.setOnClickListener {
            // The analytics event is logged on every tap, before the cancellation page opens.
            Utils.firebaseEventSend(
                requireContext(),
                Events.SWITCH_SETTINGS_CANCEL_SUB_CLK,
                requireActivity().application
            )
            openSite(requireContext(), PURCHASE_CANCEL_SITE)
        }
    }

    /**
     * Opens an e-mail to the support address; without an e-mail app the address is shown instead.
     */
    private fun writeToSupport() {
        // ACTION_SENDTO with a mailto URI is handled by e-mail apps; the address is also given in
        // EXTRA_EMAIL, and the app name becomes the subject.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // startActivity throws ActivityNotFoundException when no app handles the mailto
            // intent, so the toast shows the address instead.
            showToastLong(requireContext(), getString(R.string.settings_no_mail_app, SUPPORT_EMAIL))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree held by the binding, because the fragment instance can outlive
        // its view while it is on the back stack.
        _binding = null
    }
}
