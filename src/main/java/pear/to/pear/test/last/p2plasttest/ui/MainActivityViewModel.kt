/*
 * Keeps a single Wi-Fi on/off flag, starting as true, and exposes it read-only as a StateFlow;
 * setWifi changes it from a coroutine launched in viewModelScope, and collectors get each distinct
 * new value.
 */
package pear.to.pear.test.last.p2plasttest.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainActivityViewModel @Inject constructor() : ViewModel() {

    private val _isWifiOn = MutableStateFlow(true)
    val isWifiOn: StateFlow<Boolean> = _isWifiOn.asStateFlow()

    fun setWifi(isOn: Boolean) {
        viewModelScope.launch {
            _isWifiOn.value = isOn
        }
    }

}
