// Stand-in for the billing library's state holder (hypersoft billing, not served here): the current
// BillingState, as a field and as an observable.
package state

import androidx.lifecycle.MutableLiveData
import com.hypersoft.billing.enums.BillingState

object BillingStateHolder {
    lateinit var billingState: BillingState
    val stateObservable = StateObservable()

    class StateObservable : MutableLiveData<BillingState>() {
        fun update(state: BillingState) = postValue(state)
    }

    fun publish(state: BillingState) {
        billingState = state
        stateObservable.update(state)
    }
}
