/*
 * Declares a serializable singleton with no properties to carry between callers.
 */
package pear.to.pear.test.last.p2plasttest.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object ChooseContactsScreenNav
