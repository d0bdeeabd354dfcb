/*
 * Builds the action from the sender file-chooser screen to the send screen; the private
 * constructor leaves the companion factory as the only entry.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class SenderChooseFileFragmentDirections private constructor() {
    companion object {
        fun actionChooseFilesSenderFragmentToSendFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chooseFilesSenderFragment_to_sendFragment)
    }
}
