/*
 * Maps a numeric id to the product ids and analytics event names for a subscription screen that
 * offers month, year and lifetime options. Every method only checks id == 1 to pick the "_2" set;
 * any other id, including 0 or a negative one, gets the "_3" set. returnAfterSubs lists the three
 * product ids in month, year, lifetime order, the same ids that returnMonthSub, returnYearSub and
 * returnLifeSub return one by one.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

/**
 * id is read only by the id == 1 checks, so no value other than 1 gets its own variant.
 */
class LongSubController(val id: Int) {

    /**
     * For example, id 1 returns the three "_2" products, while id 2 or 7 returns the three "_3"
     * products.
     */
    fun returnAfterSubs(): List<String> {
        return if (id == 1) {
            listOf(
                "sub_switch_white_after_month_2",
                "sub_switch_white_after_year_2",
                "purchase_switch_white_lifetime_2"
            )
        } else {
            listOf(
                "sub_switch_white_after_month_3",
                "sub_switch_white_after_year_3",
                "purchase_switch_white_lifetime_3"
            )
        }
    }

    fun returnMonthSub(): String {
        return if (id == 1) {
            "sub_switch_white_after_month_2"
        } else {
            "sub_switch_white_after_month_3"
        }
    }

    fun returnYearSub(): String {
        return if (id == 1) {
            "sub_switch_white_after_year_2"
        } else {
            "sub_switch_white_after_year_3"
        }
    }

    fun returnLifeSub(): String {
        return if (id == 1) {
            "purchase_switch_white_lifetime_2"
        } else {
            "purchase_switch_white_lifetime_3"
        }
    }

    /**
     * The open and close event names follow the same id rule as the product ids, so a screen's
     * events match the product set it shows.
     */
    fun openEvent(): String {
        return if (id == 1) {
            "switch_white_after_2_open"
        } else {
            "switch_white_after_3_open"
        }
    }

    fun closeEvent(): String {
        return if (id == 1) {
            "switch_white_after__2_close"
        } else {
            "switch_white_after__3_close"
        }
    }

    /**
     * Click names are per product type; each pairs with the success name of the same type below.
     */
    fun monthClick(): String {
        return if (id == 1) {
            "switch_white_after_month_2_clk"
        } else {
            "switch_white_after_month_3_clk"
        }
    }

    fun yearClick(): String {
        return if (id == 1) {
            "switch_white_after_2_year_clk"
        } else {
            "switch_white_after_3_year_clk"
        }
    }

    fun lifeClick(): String {
        return if (id == 1) {
            "switch_white_after_lifetime_2_clk"
        } else {
            "switch_white_after_lifetime_3_clk"
        }
    }

    /**
     * Success names use the same month, year and lifetime split as the click names, picked by the
     * same id check.
     */
    fun monthSuccess(): String {
        return if (id == 1) {
            "switch_white_after_month_2_success"
        } else {
            "switch_white_after_month_3_success"
        }
    }

    fun yearSuccess(): String {
        return if (id == 1) {
            "switch_white_after_year_2_success"
        } else {
            "switch_white_after_year_3_success"
        }
    }

    fun lifeSuccess(): String {
        return if (id == 1) {
            "switch_white_after_lifetime_2_success"
        } else {
            "switch_white_after_lifetime_3_success"
        }
    }

}
