/*
 * Drives a before-switch subscription offer for variant id 5, 6 or 7. The list property gives the
 * trial and non-trial product ids, and the send methods report the screen's open, close, click and
 * purchase events through Utils.firebaseEventSend. Both products share one variant, so each action
 * has a plain and a trial event, and a caller picks the one that matches the list entry it used.
 */
package pear.to.pear.test.last.p2plasttest.utils

import android.content.Context

class BeforeSubController(val id: Int, val context: Context) {
    /**
     * The trial id comes first in every pair (callers read index 0 as the trial, 1 as without
     * trial). An unknown id falls back to the 7 pair.
     */
    val list
        get() = when (id) {
            5 -> listOf("sub_switch_before_year_trial_5", "sub_switch_before_year_5_new")
            6 -> listOf("sub_switch_before_year_trial_6_new", "sub_switch_before_year_6")
            else ->
                listOf("sub_switch_before_year_trial_7", "sub_switch_before_year_7")
        }

    /**
     * As in every send method here, only ids 5, 6 and 7 report. Any other id falls back to the 7
     * products in list but sends no events.
     */
    fun sendOpenEvent() {
        when (id) {
            5 ->
                Utils.firebaseEventSend(context, "switch_before_open_5")
            6 ->
                Utils.firebaseEventSend(context, "switch_before_open_6")
            7 ->
                Utils.firebaseEventSend(context, "switch_before_open_7")
        }
    }

    fun sendCloseEvent() {
        when (id) {
            5 ->
                Utils.firebaseEventSend(context, "switch_before_close_5")
            6 ->
                Utils.firebaseEventSend(context, "switch_before_close_6")
            7 ->
                Utils.firebaseEventSend(context, "switch_before_close_7")
        }
    }

    /**
     * Matches list index 1, the product without a trial; sendTrialClickEvent is its counterpart
     * for index 0.
     */
    fun sendClickEvent() {
        when (id) {
            5 ->
                Utils.firebaseEventSend(context, "switch_before_year_5")
            6 ->
                Utils.firebaseEventSend(context, "switch_before_year_6")
            7 ->
                Utils.firebaseEventSend(context, "switch_before_year_7")
        }
    }

    fun sendTrialClickEvent() {
        when (id) {
            5 ->
                Utils.firebaseEventSend(context, "switch_before_trial_year_5")
            6 ->
                Utils.firebaseEventSend(context, "switch_before_trial_year_6")
            7 ->
                Utils.firebaseEventSend(context, "switch_before_trial_year_7")
        }
    }

    /**
     * Success event for the index 1 product. Use sendTrialBuyEvent when the index 0 trial product
     * was bought, or the two funnels mix.
     */
    fun sendBuyEvent() {
        when (id) {
            5 ->
                Utils.firebaseEventSend(context, "switch_before_year_success_5")
            6 ->
                Utils.firebaseEventSend(context, "switch_before_year_success_6")
            7 ->
                Utils.firebaseEventSend(context, "switch_before_year_success_7")
        }
    }

    fun sendTrialBuyEvent() {
        when (id) {
            5 ->
                Utils.firebaseEventSend(context, "switch_before_trial_year_success_5")
            6 ->
                Utils.firebaseEventSend(context, "switch_before_trial_year_success_6")
            7 ->
                Utils.firebaseEventSend(context, "switch_before_trial_year_success_7")
        }
    }
}
