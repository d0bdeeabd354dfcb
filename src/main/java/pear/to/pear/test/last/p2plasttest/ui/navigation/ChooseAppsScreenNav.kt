/*
 * Declares a serializable singleton holding no state, so every instance is the same.
 */
package pear.to.pear.test.last.p2plasttest.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object ChooseAppsScreenNav
