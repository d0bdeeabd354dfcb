/*
 * Holds two private, mutable top-level settings: a delay and a suffix.
 */
package characteristic.pick.capable

private var delayMillis: Long = 250L

private var suffix: String = decode("")
