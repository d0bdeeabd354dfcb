package pear.to.pear.test.last.p2plasttest.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FragmentConnectionLostBinding

/**
 * Shown by MainActivity when a sender's Wi-Fi Direct link drops without its own disconnect. OK goes
 * to the main screen; the card ("check the connection and try again") starts sending again from
 * the prepare-sender screen, as the main screen's send card does.
 */
class ConnectionLostFragment : Fragment() {

    private lateinit var binding: FragmentConnectionLostBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConnectionLostBinding.inflate(inflater, container, false)
        binding.btnOk.setOnClickListener {
            // Navigates by destination id, so this screen needs no action of its own.
            findNavController().navigate(R.id.fragment_main)
        }
        binding.cvSend.setOnClickListener {
            // The main screen has to be current first, so the main screen's action resolves. The
            // main screen is also left beneath the prepare-sender screen.
            findNavController().navigate(R.id.fragment_main)
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToPrepareSenderFragment())
        }
        return binding.root
    }
}
