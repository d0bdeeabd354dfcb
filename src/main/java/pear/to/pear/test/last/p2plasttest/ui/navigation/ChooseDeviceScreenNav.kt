/*
 * Declares a serializable value holding one required String, transferTarget, compared by value.
 */
package pear.to.pear.test.last.p2plasttest.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ChooseDeviceScreenNav(val transferTarget: String)
