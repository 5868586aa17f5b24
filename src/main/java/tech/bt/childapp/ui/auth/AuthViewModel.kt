package tech.bt.childapp.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.domain.model.AuthDetails
import tech.bt.childapp.domain.model.AuthState

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository
) : ViewModel() {

    companion object {
        private const val API_SUCCESS_DEVICE_IS_MAPPED = 4311
        private const val API_SUCCESS_DEVICE_NOT_MAPPED = 6545
        private const val API_SUCCESS_DEVICE_MAPPED_BUT_DETAILS_NOT_ADDED = 6546
        /**
         * Last request inputs live in the companion, so every instance shares them and the delayed
         * retry reuses the latest call's values.
         */
        private var mGeneratedDeviceId: String = ""
        private var childName = ""
        private var emailId = ""
    }

    private val _authState = MutableStateFlow<AuthState>(AuthState.LoggedOut)
    val authState: StateFlow<AuthState>
        get() = _authState.asStateFlow()

    fun mapSubscriber(generatedDeviceId: String, name: String, email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mGeneratedDeviceId = generatedDeviceId
            childName = name
            emailId = email
            // The permission step is marked incomplete before each mapping attempt.
            authenticationRepository.updatePermissionCompleted(false)
            delay(1000)
            // Only the device id, name and email are sent; the other two fields are left empty.
            val authDetails = AuthDetails(generatedDeviceId, "", "", name, email)
            authenticationRepository.mapSubscriber(authDetails, {
                // Result codes not listed here leave the auth state unchanged.
                when (it) {
                    API_SUCCESS_DEVICE_IS_MAPPED -> {
                        // This request's own job has completed by the time the answer comes, so the
                        // stored details are read in a new coroutine before the state becomes LoggedIn.
                        viewModelScope.launch(Dispatchers.IO) {
                                val authDetails = authenticationRepository.getAuthDetails()
                                updateAuthState(AuthState.LoggedIn(authDetails))
                            }
                    }

                    API_SUCCESS_DEVICE_NOT_MAPPED -> {
                        updateAuthState(AuthState.LoginFailed("Invalid Id"))

                    }

                    API_SUCCESS_DEVICE_MAPPED_BUT_DETAILS_NOT_ADDED -> {
                        updateAuthState(
                            AuthState.LoginFailed(
                                "Please enter the Parents registered email address."
                            )
                        )
                    }
                }
            }, {
                updateAuthState(AuthState.LoginFailed("$it Error"))
            }, {
                // Host resolution failures are shown as a connectivity prompt; any other message
                // is shown as received.
                if (it.contains("Unable to resolve host")) {
                    updateAuthState(AuthState.LoginFailed("Please connect to internet"))
                } else
                    updateAuthState(AuthState.LoginFailed(it))
            })
        }
    }

    private fun getMappedStatusFromServer() {
        viewModelScope.launch {
            // 10-second wait before retrying
            delay(10 * 1000)
            mapSubscriber(mGeneratedDeviceId, childName, emailId)
        }
    }

    /**
     * Each update runs in its own coroutine, so the new state is not yet set when this returns.
     */
    private fun updateAuthState(authState: AuthState) {
        viewModelScope.launch(Dispatchers.IO) {
            _authState.update { authState }
            if (authState is AuthState.LoginFailed) {
                // Failure is shown briefly, then the state returns to idle
                delay(1000)
                _authState.update { AuthState.Idle }
            }
        }
    }
}
