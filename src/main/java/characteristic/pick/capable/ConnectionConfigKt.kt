/*
 * Mutable top-level connection settings: timing values, an active flag and a host.
 */
package characteristic.pick.capable

var interval: Long = 4415L

var threshold: Long = 1105L

var active: Boolean = false

var deadline: Long = 5002L

var host: String = keyOf("")
