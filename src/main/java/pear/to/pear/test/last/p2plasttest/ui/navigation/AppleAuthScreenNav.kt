/*
 * Declares a stateless singleton that kotlinx.serialization can encode, with no fields.
 */
package pear.to.pear.test.last.p2plasttest.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object AppleAuthScreenNav
