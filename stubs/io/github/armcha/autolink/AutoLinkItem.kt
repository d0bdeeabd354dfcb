// Stand-in for AutoLinkTextView (io.github.armcha.autolink), which is not served in a usable form: only the members this app calls; it finds, styles and handles the links itself.
package io.github.armcha.autolink

/**
 * One link found in the text, handed to the click handler. startPoint and endPoint are its place in the shown
 * text; originalText is what was matched (for a URL, the address itself) and transformedText what is shown.
 */
data class AutoLinkItem(
    val startPoint: Int,
    val endPoint: Int,
    val originalText: String,
    val transformedText: String,
    val mode: Mode
)
