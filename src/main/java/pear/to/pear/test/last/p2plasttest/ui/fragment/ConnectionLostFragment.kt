package pear.to.pear.test.last.p2plasttest.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentConnectionLostBinding

/**
 * Shown by MainActivity when a sender's Wi-Fi Direct link drops without its own disconnect. The
 * sender screens behind it belong to the lost connection, so every way out clears the back stack:
 * OK (and Back) goes to the main screen, the send card starts sending again from the prepare-sender
 * screen (main screen below it).
 */
class ConnectionLostFragment : Fragment() {

    private var _binding: FragmentConnectionLostBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goToMain()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectionLostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOk.setOnClickListener {
            goToMain()
        }
        binding.cvSend.setOnClickListener {
            if (goToMain()) {
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToPrepareSenderFragment()
                )
            }
        }
    }

    /**
     * Replaces the whole back stack with the main screen. Only acts while this screen is current,
     * so a quick second tap does nothing; returns whether it navigated.
     */
    private fun goToMain(): Boolean {
        val navController = findNavController()
        if (navController.currentDestination?.id != R.id.fragment_connection_lost) {
            return false
        }
        navController.navigate(
            R.id.fragment_main,
            null,
            NavOptions.Builder().setPopUpTo(navController.graph.id, true).build()
        )
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
