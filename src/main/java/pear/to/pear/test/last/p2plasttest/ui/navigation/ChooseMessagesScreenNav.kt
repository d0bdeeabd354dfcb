/*
 * Declares a serializable singleton that carries no data when encoded or decoded.
 */
package pear.to.pear.test.last.p2plasttest.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object ChooseMessagesScreenNav
