/*
 * Picks the product id for an after-switch subscription offer from a variant id (5, 6 or 7) and
 * reports that offer's events through Utils.firebaseEventSend. The id and Context are fixed at
 * construction, so every method serves the same variant.
 */
package pear.to.pear.test.last.p2plasttest.utils

import android.content.Context

class AfterSubController(val id: Int, val context: Context) {
    /**
     * Returns a one-element list; any id other than 5 or 6, such as 0, gets the 7 product.
     */
    fun getList() =
        when (id) {
            5 -> listOf("sub_switch_after_year_trial_5")
            6 -> listOf("sub_switch_after_year_trial_6")
            else ->
                listOf("sub_switch_after_year_trial_7")
        }

    /**
     * Only ids 5, 6 and 7 report, in this and every send method; an id of 8 shows the 7 product in
     * getList but sends no events.
     */
    fun sendOpenEvent() {
        when (id) {
            5 ->
                Utils.firebaseEventSend(context, "switch_after_open_5")
            6 ->
                Utils.firebaseEventSend(context, "switch_after_open_6")
            7 ->
                Utils.firebaseEventSend(context, "switch_after_open_7")
        }
    }

    fun sendCloseEvent() {
        when (id) {
            5 ->
                Utils.firebaseEventSend(context, "switch_after_close_5")
            6 ->
                Utils.firebaseEventSend(context, "switch_after_close_6")
            7 ->
                Utils.firebaseEventSend(context, "switch_after_close_7")
        }
    }

    fun sendTrialClickEvent() {
        when (id) {
            5 ->
                Utils.firebaseEventSend(context, "switch_after_trial_year_5")
            6 ->
                Utils.firebaseEventSend(context, "switch_after_trial_year_6")
            7 ->
                Utils.firebaseEventSend(context, "switch_after_trial_year_7")
        }
    }

    fun sendTrialBuyEvent() {
        when (id) {
            5 ->
                Utils.firebaseEventSend(context, "switch_after_trial_year_success_5")
            6 ->
                Utils.firebaseEventSend(context, "switch_after_trial_year_success_6")
            7 ->
                Utils.firebaseEventSend(context, "switch_after_trial_year_success_7")
        }
    }
}
