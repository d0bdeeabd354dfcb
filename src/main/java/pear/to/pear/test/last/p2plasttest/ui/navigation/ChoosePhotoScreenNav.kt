/*
 * Declares a field-less serializable singleton whose encoded form has no fields.
 */
package pear.to.pear.test.last.p2plasttest.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object ChoosePhotoScreenNav
