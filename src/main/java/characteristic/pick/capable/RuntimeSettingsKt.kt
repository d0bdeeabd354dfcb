/*
 * Mutable top-level runtime settings; the Char values use single(), which throws unless given
 * exactly one character.
 */
package characteristic.pick.capable

var muted: Boolean = false

var paused : Boolean = false

var label: String = keyOf("")

var timeout : Long = 5073L

var marker: Char = keyOf("").single()

var terminator: Char = keyOf("").single()

var delimiter: Char = keyOf("").single()

var prefix : Char = keyOf("").single()

var limit: Long = 3819L
