/*
 * Exposes two string values, each computed by decode when the object first initialises.
 */
package characteristic.pick.capable

object StringConstants {
    val placeholderText = decode("")
    val placeholderLabel = decode("")
}
