/*
 * Declares a stateless serializable singleton; it has no fields to encode.
 */
package pear.to.pear.test.last.p2plasttest.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object ChooseFileCatScreenNav
