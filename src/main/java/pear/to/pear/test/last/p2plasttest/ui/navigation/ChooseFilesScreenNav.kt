/*
 * Declares a serializable object without properties, shared as a single instance.
 */
package pear.to.pear.test.last.p2plasttest.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object ChooseFilesScreenNav
