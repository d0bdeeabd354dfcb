/*
 * Shows a live countdown to a fixed wall-clock moment, using six single-digit TextViews.
 * startTimer takes the time left from now and starts an Android CountDownTimer that ticks once a
 * second. On each tick the time left is split into hours, minutes and seconds, each part is padded
 * to two digits, and one digit goes to each view. cancelTimer stops the ticks.
 */
package pear.to.pear.test.last.p2plasttest.utils

import android.os.CountDownTimer
import android.widget.TextView

import java.util.concurrent.TimeUnit

class TimerUtil(
    private val targetTimeInMillis: Long,
    private val tvHours1: TextView,
    private val tvHours2: TextView,
    private val tvMinutes1: TextView,
    private val tvMinutes2: TextView,
    private val tvSeconds1: TextView,
    private val tvSeconds2: TextView
) {
    private var countDownTimer: CountDownTimer? = null

    fun startTimer() {
        val currentTimeInMillis = System.currentTimeMillis()
        val timeInMillis = targetTimeInMillis - currentTimeInMillis

        countDownTimer = object : CountDownTimer(timeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                // Hours are not wrapped at 24, but minutes and seconds are. For example, 3,723,500
                // ms gives 1 h, 62 % 60 = 2 min and 3723 % 60 = 3 s, shown as 01:02:03.
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                val strHours = String.format("%02d", hours)
                val strMinutes = String.format("%02d", minutes)
                val strSeconds = String.format("%02d", seconds)

                updateTextViews(strHours, strMinutes, strSeconds)
            }

            override fun onFinish() {
            }
        }
        countDownTimer?.start()
    }

    private fun updateTextViews(strHours: String, strMinutes: String, strSeconds: String) {
        tvHours1.text = strHours[0].toString()
        tvHours2.text = strHours[1].toString()
        tvMinutes1.text = strMinutes[0].toString()
        tvMinutes2.text = strMinutes[1].toString()
        tvSeconds1.text = strSeconds[0].toString()
        tvSeconds2.text = strSeconds[1].toString()
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

}
