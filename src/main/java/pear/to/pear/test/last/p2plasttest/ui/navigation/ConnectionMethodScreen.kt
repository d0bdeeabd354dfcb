/*
 * Declares a stateless serializable object, written with its annotation on one line.
 */
package pear.to.pear.test.last.p2plasttest.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object ConnectionMethodScreen
