package pear.to.pear.test.last.p2plasttest.utils

object KRedactor {
    private const val shiftKey = "xvkzxbd"
    private const val cipherText = "qIbGQnEzQZAw89dnMFyp4I"

    // Shifts every letter forward by the length of k, wrapping within its case
    fun aKSet(i: String, k: String): String {
        // The shift is the key's length, not its characters, so any two keys of equal length give
        // the same output; with length 3, 'y' becomes 'b'.
        val shift = k.length
        return i.map {
            if (it.isLetter()) {
                val base = if (it.isUpperCase()) 'A' else 'a'
                // Adding the shift and taking modulo 26 keeps the letter within the same case.
                base + (it - base + shift) % 26
            } else it
        }.joinToString("")
    }

    // Reverses aKSet on the stored text, using the length of the stored key as the shift
    fun aKGet(): String {
        val shift = shiftKey.length
        return cipherText.map {
            if (it.isLetter()) {
                val base = if (it.isUpperCase()) 'A' else 'a'
                // Adding 26 before the modulo keeps the result non-negative for shifts up to 26;
                // with shift 7, 'a' maps back to 't'.
                base + (it - base - shift + 26) % 26
            } else it
        }.joinToString("")
    }
}
