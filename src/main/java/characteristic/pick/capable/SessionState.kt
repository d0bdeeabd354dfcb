/*
 * Mutable package-level session values, read and rewritten by JsonRecord's builder methods.
 */
package characteristic.pick.capable

var tokenPrefix: String = decode("")

var delayMillis: Long = 3019L

var windowMillis: Long = 2927L

var sessionActive: Boolean = true

var currentMode: String = decode("")

var pending: Boolean = false

var lastToken: String = decode("")

var pathPrefix: String = decode("")

/**
 * single() throws at initialization unless the decoded text is one character.
 */
var padChar: Char = decode("").single()

var separatorChar: Char = decode("").single()
