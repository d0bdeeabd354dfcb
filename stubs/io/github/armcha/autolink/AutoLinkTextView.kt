// Stand-in for AutoLinkTextView (io.github.armcha.autolink), which is not served in a usable form: only the members this app calls; it finds, styles and handles the links itself.
package io.github.armcha.autolink

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that turns the matches of its modes into clickable links when its text is set. Modes, URL
 * processor, spans and colour apply to text set after them. MODE_URL is the only mode: each address is shown as
 * the URL processor's text (or as itself when none is attached), in the URL colour, with the spans given to
 * addSpan, and a click calls the onAutoLinkClick handler with an item holding the matched address.
 */
class AutoLinkTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val modes = ArrayList<Mode>()
    private val modeSpans = HashMap<Mode, List<CharacterStyle>>()
    private var urlProcessor: ((String) -> String)? = null
    private var urlColor: Int = Color.BLUE
    private var clickHandler: ((AutoLinkItem) -> Unit)? = null

    // TextView's constructor sets the layout's text before the fields above exist; until this is true,
    // setText passes the text through unchanged.
    private var ready = false

    init {
        ready = true
    }

    fun addAutoLinkMode(vararg modes: Mode) {
        for (mode in modes) {
            if (mode !in this.modes) this.modes.add(mode)
        }
    }

    /** Gives the text shown in place of each matched URL. */
    fun attachUrlProcessor(processor: (String) -> String) {
        urlProcessor = processor
    }

    /** Sets the spans laid over each match of the mode (a later call replaces them). */
    fun addSpan(mode: Mode, vararg spans: CharacterStyle) {
        modeSpans[mode] = spans.toList()
    }

    fun setUrlModeColor(color: Int) {
        urlColor = color
    }

    /** Sets the handler called with the clicked link. */
    fun onAutoLinkClick(handler: (AutoLinkItem) -> Unit) {
        clickHandler = handler
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!ready || text == null || modes.isEmpty()) {
            super.setText(text, type)
            return
        }
        super.setText(makeLinks(text), BufferType.SPANNABLE)
        if (movementMethod !is LinkMovementMethod) {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun makeLinks(text: CharSequence): CharSequence {
        // Matches of all modes in text order; a match overlapping an earlier one is skipped.
        val matches = modes.flatMap { mode -> findMatches(text, mode).map { range -> mode to range } }
            .sortedBy { it.second.first }
        val result = SpannableStringBuilder()
        var copied = 0
        for ((mode, range) in matches) {
            if (range.first < copied) continue
            result.append(text, copied, range.first)
            val original = text.substring(range.first, range.last + 1)
            val shown = urlProcessor?.invoke(original) ?: original
            val start = result.length
            result.append(shown)
            val end = result.length
            val item = AutoLinkItem(start, end, original, shown, mode)
            result.setSpan(LinkSpan(item), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A span object can be set only once in a text, so each match gets its own wrapper of it.
            modeSpans[mode]?.forEach {
                result.setSpan(CharacterStyle.wrap(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            copied = range.last + 1
        }
        result.append(text, copied, text.length)
        return result
    }

    private fun findMatches(text: CharSequence, mode: Mode): List<IntRange> =
        mode.regex.findAll(text).mapNotNull { match ->
            var end = match.range.last + 1
            // Punctuation that ends a sentence or closes a bracket is not part of the address.
            while (end > match.range.first && text[end - 1] in TRAILING_PUNCTUATION) end--
            if (end > match.range.first) match.range.first until end else null
        }.toList()

    private inner class LinkSpan(private val item: AutoLinkItem) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickHandler?.invoke(item)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Colour only: the caller's spans decide underline and style.
            ds.color = urlColor
        }
    }

    private companion object {
        const val TRAILING_PUNCTUATION = ".,;:!?)]}'\""
    }
}
