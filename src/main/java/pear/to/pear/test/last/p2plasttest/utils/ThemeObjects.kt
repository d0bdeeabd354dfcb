/*
 * Builds the six onboarding screen themes for the dark and the white style. Each function loops i
 * from 1 to 6 and adds one ThemeObject per step in order, so list index 0 is step 1. Only the
 * progress bar drawable, the main image and the open event name change per step. Every color, the
 * background and the progress drawable are the same for all six steps. Images are looked up by
 * resource name at run time, so each step's art must follow the numbered naming pattern.
 */
package pear.to.pear.test.last.p2plasttest.utils

import android.content.Context

import pear.to.pear.test.last.p2plasttest.R

fun createDarkThemeObjects(context: Context): List<ThemeObject> {

    val themeObjects = ArrayList<ThemeObject>(10)
    for (i in 1..6) {
        // getIdentifier returns 0 when no drawable has that name, so a missing "ic_tut_dark_4"
        // gives 0 and not a build error.
        val themeObject = ThemeObject(
            progressBarDrawable = context.resources.getIdentifier(
                "ic_progress_dark_$i",
                "drawable",
                context.packageName
            ),
            mainImageDrawable = context.resources.getIdentifier(
                "ic_tut_dark_$i",
                "drawable",
                context.packageName
            ),
            background = R.drawable.ic_bg_tutorial_dark,
            titleTextColor = R.color._ff7b2c,
            descrTextColor = R.color.white,
            buttonTint = R.color._ff7b2c,
            progressDrawable = R.drawable.progress_drawable_dark,
            progressTint = R.color._ff7b2c,
            progressTitleColor = R.color.white,
            uncheckedProgressNameColor = R.color._58587c,
            openEvent = "switch_onboarding${i}_black_open"
        )
        themeObjects.add(themeObject)
    }

    return themeObjects
}

fun createWhiteThemeObjects(context: Context): List<ThemeObject> {

    val themeObjects = ArrayList<ThemeObject>(10)
    for (i in 1..6) {
        // The braces around i stop "i_white" from being read as one variable, so for i = 3 the
        // event is "switch_onboarding3_white_open". Here background holds a color resource, while
        // the dark theme puts a drawable in the same field.
        val themeObject = ThemeObject(
            progressBarDrawable = context.resources.getIdentifier(
                "ic_progress_white_$i",
                "drawable",
                context.packageName
            ),
            mainImageDrawable = context.resources.getIdentifier(
                "ic_tut_white_$i",
                "drawable",
                context.packageName
            ),
            background = R.color.white,
            titleTextColor = R.color._32324D,
            descrTextColor = R.color._8E8EA9,
            buttonTint = R.color._615793,
            progressDrawable = R.drawable.progress_drawable_white,
            progressTint = R.color._9A94BA,
            progressTitleColor = R.color._32324D,
            uncheckedProgressNameColor = R.color._F0EFF5,
            openEvent = "switch_onboarding${i}_white_open"
        )
        themeObjects.add(themeObject)
    }

    return themeObjects
}
