// Stand-in for AutoLinkTextView (io.github.armcha.autolink), which is not served in a usable form: only the members this app calls; it finds, styles and handles the links itself.
package io.github.armcha.autolink

/** A kind of link the view looks for, with the pattern that finds it. */
sealed class Mode(internal val regex: Regex)

/** Web addresses: http(s):// or www. up to the next space (AutoLinkTextView leaves trailing punctuation out). */
object MODE_URL : Mode(Regex("""(?i)\b(?:https?://|www\.)[^\s<>"]+"""))
