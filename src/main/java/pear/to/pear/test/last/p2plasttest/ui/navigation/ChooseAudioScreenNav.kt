/*
 * Declares a field-less serializable object; encoding it produces an empty structure.
 */
package pear.to.pear.test.last.p2plasttest.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object ChooseAudioScreenNav
