/*
 * Turns the repository's stream of auth details into one AuthState for the UI to observe, starting
 * at Loading. Collection starts in init on the IO dispatcher and runs for the view model's
 * lifetime. isNewLogIn remembers that a logged-out state was seen, so the next valid details are
 * reported as NewLogIn once instead of LoggedIn. The permission flag written by
 * updatePermissionFlow is read again on each later emission.
 */
package tech.bt.childapp.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.bt.childapp.domain.model.AuthState

@HiltViewModel
class MainViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
) : ViewModel() {
    private val _authState = MutableStateFlow<AuthState>(AuthState.Loading)
    val authState: StateFlow<AuthState> get() = _authState.asStateFlow()

    var isNewLogIn = false

    init {
        getCurrentAuthState()
    }

    private fun getCurrentAuthState() {
        viewModelScope.launch (Dispatchers.IO) {
            // After an upstream error the flow completes, so authState keeps its last value and
            // gets no further updates.
            authenticationRepository.getAuthDetailsAsFlow().flowOn(Dispatchers.IO).catch {
                // Errors from the auth details flow are ignored
            }.collect {
                // Details count as signed in only when non-null with a non-empty subscriberId; an
                // empty id is treated as LoggedOut.
                if (it != null && it.subscriberId.isNotEmpty()) {
                    if (isNewLogIn) {
                        updateAuthState(AuthState.NewLogIn)
                        isNewLogIn = false
                    } else {
                        // A returning user whose permission flow is not completed is also sent to
                        // NewLogIn.
                        if (getPermissionFlowCompletedState()) {
                            updateAuthState(AuthState.LoggedIn(it))
                        } else {
                            updateAuthState(AuthState.NewLogIn)
                        }
                    }

                } else {
                    updateAuthState(AuthState.LoggedOut)
                    // Set after LoggedOut so the next signed-in emission yields NewLogIn.
                    isNewLogIn = true
                }
            }
        }
    }

    private fun updateAuthState(authState: AuthState) {
        _authState.value = authState
    }

    fun updatePermissionFlow(isCompleted: Boolean) {
        viewModelScope.launch {
            authenticationRepository.updatePermissionCompleted(isCompleted)
        }
    }

    private fun getPermissionFlowCompletedState() = authenticationRepository.isPermissionFlowCompleted()
}
