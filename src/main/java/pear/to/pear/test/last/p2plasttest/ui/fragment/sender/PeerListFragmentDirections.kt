/*
 * Builds the argument-free navigation action that takes the peer list to the file chooser.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pear.to.pear.test.last.p2plasttest.R

class PeerListFragmentDirections private constructor() {
  companion object {
    fun actionPeerListFragmentToChooseFilesSenderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_PeerListFragment_to_chooseFilesSenderFragment)
  }
}
