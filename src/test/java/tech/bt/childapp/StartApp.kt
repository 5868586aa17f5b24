package tech.bt.childapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import tech.bt.childapp.ui.main.MainActivity

/**
 * Not a test: the start runner behind start.sh (named so the normal suite leaves it out; run it with
 * -Dtest=StartApp). Starts the app as Android does (the manifest's Application, then the launcher
 * activity), prints what the first screen holds and, where Robolectric's native graphics run
 * (-Drobolectric.graphicsMode=NATIVE), saves a PNG of it. With -Dstart.login=<id>,<name>,<e-mail> it
 * goes on from onboarding to the login form, submits it, and prints each screen reached after it,
 * then taps Okay on the permission notice to show the permission list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    private val app get() = RuntimeEnvironment.getApplication()
    private val out = File(System.getProperty("start.out") ?: "target/start").absoluteFile
    private val png = System.getProperty("robolectric.graphicsMode") == "NATIVE"
    private var shots = 0
    private val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
    private val nav get() = (controller.get().supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
    private val screen get() = nav.currentDestination?.id?.let { app.resources.getResourceEntryName(it) }

    private fun idleFor(millis: Long, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the screen changes from [from] (or 15 s), then lets it settle and shows it. */
    private fun showNext(from: String?) {
        idleFor(15_000) { screen != from && screen != "idleFragment" }
        idleFor(500)
        show()
    }

    private fun show() {
        val root = controller.get().window.decorView.rootView
        println("\n=== Screen: $screen ===")
        texts(root).forEach { println("  $it") }
        ShadowToast.getTextOfLatestToast()?.let { println("  (last toast: $it)") }
        if (png) {
            val file = File(out, "${++shots}-$screen.png")
            file.parentFile.mkdirs()
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
                .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
            println("  PNG: $file")
        } else println("  (no PNG: Robolectric's native graphics are off)")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf("[field ${idName(view)}] " + (view.text.takeIf { it.isNotEmpty() } ?: "hint: ${view.hint ?: ""}"))
        view is TextView -> view.text.toString().trim().takeIf { it.isNotEmpty() }
            ?.let { listOf(if (view.isClickable) "[button${if (view.isEnabled) "" else ", disabled"}] $it" else it) } ?: emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idName(view: View) = if (view.id == View.NO_ID) "" else app.resources.getResourceEntryName(view.id)

    private fun click(id: Int) = controller.get().findViewById<View>(id).performClick()

    @Test
    fun start() {
        // The device is online (Robolectric's default network lacks the internet capability the login checks).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        controller.setup()
        showNext("idleFragment")
        val login = System.getProperty("start.login")?.takeIf { it.isNotBlank() }?.split(",") ?: return
        if (screen == "onboardingFragment") {
            click(R.id.btn_get_started)
            showNext("onboardingFragment")
        }
        val (id, name, email) = login.map { it.trim() }
        controller.get().findViewById<EditText>(R.id.etGeneratedId).setText(id)
        controller.get().findViewById<EditText>(R.id.etChildName).setText(name)
        controller.get().findViewById<EditText>(R.id.etChildEmail).setText(email)
        click(R.id.btn_submit)
        showNext("authFragment")
        if (screen == "permissionInfoFragment") {
            click(R.id.btn_okay)
            showNext("permissionInfoFragment")
        }
    }
}
