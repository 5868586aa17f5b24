package tech.bt.childapp.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.btmain.PelrarenFeatureManager
import tech.bt.childapp.R
import tech.bt.childapp.databinding.ActivityMainBinding
import tech.bt.childapp.domain.model.AuthState

/**
 * Hosts the navigation graph in main_container and routes by MainViewModel.authState: the idle
 * screen while loading, onboarding when logged out, the permission screens after a new login, home
 * once logged in with the permission flow done.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: ActivityMainBinding
    private val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var pelrarenFeatureManager: PelrarenFeatureManager

    /**
     * The state last routed to. The permission screens send the user to system settings and back,
     * which restarts the collection below; the same state must not reset the screen then.
     */
    private var routedState: AuthState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authState.collect { authState ->
                    if (authState != routedState) {
                        routedState = authState
                        route(navController, authState)
                    }
                }
            }
        }
    }

    private fun route(navController: NavController, authState: AuthState) {
        val destination = when (authState) {
            AuthState.LoggedOut -> R.id.onboardingFragment
            AuthState.NewLogIn -> R.id.permissionInfoFragment
            is AuthState.LoggedIn -> R.id.homeFragment
            // Loading stays on the idle start screen; the other states belong to the login screen.
            else -> return
        }
        // Each state starts its own back stack, so back never returns to an earlier state's screens.
        navController.navigate(
            destination,
            null,
            NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
        )
    }
}
