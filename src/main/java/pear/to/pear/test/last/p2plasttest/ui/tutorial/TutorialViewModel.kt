/*
 * Holds the tutorial theme list as a read-only StateFlow that starts empty and is replaced
 * wholesale by setType.
 */
package pear.to.pear.test.last.p2plasttest.ui.tutorial

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import pear.to.pear.test.last.p2plasttest.utils.ThemeObject

class TutorialViewModel : ViewModel() {
    private val _resList = MutableStateFlow<List<ThemeObject>>(emptyList())
    val resList: StateFlow<List<ThemeObject>>
        get() = _resList

    fun setType(list: List<ThemeObject>) {
        // A list equal to the current one emits nothing to collectors.
        _resList.value = list
    }
}
