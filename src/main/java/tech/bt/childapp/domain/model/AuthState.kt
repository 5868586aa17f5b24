/*
 * Sealed set of authentication states: because every subtype is declared here, a `when` over an
 * AuthState can cover all cases without an else branch.
 */
package tech.bt.childapp.domain.model

import tech.pelraren.tvmain.domain.model.AuthDetails

sealed class AuthState{

    data object ValidIdButDetailsNotFound : AuthState()
    data class LoginFailed(val message: String) : AuthState()
    data object Idle : AuthState()
    data object Loading : AuthState()
    /**
     * authDetails is nullable, so a LoggedIn state may carry no details.
     */
    data class LoggedIn(val authDetails: AuthDetails?) : AuthState()
    data object LoggedOut : AuthState()
    data object NewLogIn: AuthState()
}
