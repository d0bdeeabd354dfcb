/*
 * Gives view models a loading flag that only subclasses can write, exposed read-only as isLoading.
 */
package pear.to.pear.test.last.p2plasttest.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel(
) : ViewModel() {
    protected val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Simply invokes the block and returns its result.
     */
    suspend fun <T> makeApiRequest(block: suspend () -> T): T {
        return block()
    }
}
