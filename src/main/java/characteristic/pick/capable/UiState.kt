/*
 * Holds a visibility flag and a file-private marker character.
 */
package characteristic.pick.capable

var visible: Boolean = true

private var marker: Char = decode("").single()
