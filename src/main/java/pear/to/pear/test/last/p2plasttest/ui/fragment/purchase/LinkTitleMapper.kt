/*
 * Maps a link address to a display title by comparing the whole address, ignoring case, against
 * two fixed pages.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

private object LinkTitleMapper : (String) -> String {
    override fun invoke(url: String): String {
        return when {
            url.equals("https://app-site.example/terms.php", ignoreCase = true) ->
                "Terms and Conditions"
            url.equals("https://app-site.example/PrivacyPolicy.php", ignoreCase = true) ->
                "Privacy Policy"
            else -> "Cancel"
        }
    }
}
