/*
 * Links a child device to a parent account from a sign-in screen, using a nine-character ID, a
 * child name and a parent email, or an ID scanned from a QR code. Submit checks the fields
 * locally, disables the button and passes the values to the view model's mapSubscriber. The
 * outcome comes back through authState, whose observer either re-enables the button or keeps it
 * disabled and shows messages. A text watcher normalizes the ID field as it is typed, and scan
 * results feed the same field. The binding exists only between onCreateView and onDestroyView, so
 * view access must stay inside that window.
 */
package tech.bt.childapp.ui.auth

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanCustomCode
import io.github.g00fy2.quickie.config.ScannerConfig
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentAuthBinding
import tech.bt.childapp.domain.model.AuthState
import tech.bt.childapp.util.InternetClass

@AndroidEntryPoint(Fragment::class)
class AuthFragment : Hilt_AuthFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var _binding: FragmentAuthBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkInternet: InternetClass
    /**
     * viewModels() scopes the view model to this fragment, so it and its authState outlive
     * recreation of the view.
     */
    private val viewModel: AuthViewModel by viewModels()

    companion object {
        // showCustomDialog only tests equality with ANDROID_QR, so any other tag selects the iOS
        // text and image.
        private const val ANDROID_QR = "Android_Qr"
        private const val IOS_QR = "Ios_Qr"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkInternet = InternetClass(requireContext())
        initAuthStateObserver()
        editTextBoxObserver()
        binding.btnSubmit.setOnClickListener {
            val generatedId = binding.etGeneratedId.text.toString().trim()
            val name = binding.etChildName.text.toString().trim()
            val parentEMailID = binding.etChildEmail.text.toString().trim()
            // The checks run in this order and stop at the first failure, so only one toast
            // appears: for name "Al" with a bad email, only the name is reported. The name must be
            // at least three characters after trimming and the ID exactly nine. The network check
            // comes last, so no connectivity query is made for bad input.
            when {
                name.length < 3 -> {
                    showToast(getString(R.string.enter_a_valid_name))
                    return@setOnClickListener
                }

                !isValidEmail(parentEMailID) -> {
                    showToast(getString(R.string.enter_a_valid_email))
                    return@setOnClickListener
                }

                generatedId.length != 9 -> {
                    showToast(getString(R.string.enter_valid_id))
                    return@setOnClickListener
                }

                !checkInternet.isNetworkConnected() -> {
                    showToast("No Internet!!. please check your internet connection.")
                    return@setOnClickListener
                }

                else -> {

                        // The button is disabled before the request so repeated taps cannot start
                        // more requests; LoginFailed, ValidIdButDetailsNotFound and the fallback state branch re-enable it.
                        updateButtonState(
                            getString(R.string.please_wait),
                            false
                        )
                        // Nothing is returned here; the outcome arrives asynchronously through
                        // authState and is handled in initAuthStateObserver.
                        viewModel.mapSubscriber(generatedId, name, parentEMailID)


                }
            }
        }
        binding.subscriptionIdInfo.setOnClickListener {
            showInfoDialog(getString(R.string.your_subscription_id_is_sent_to_your_registered_email_address))
        }
        binding.emailIdInfo.setOnClickListener {
            showInfoDialog(getString(R.string.enter_the_registered_parent_email_address_here))
        }
        binding.btnAndroidQr.setOnClickListener {
            showCustomDialog(ANDROID_QR)
        }
        binding.btnIosQr.setOnClickListener {
            showCustomDialog(IOS_QR)
        }
        // Starts the scanner registered in scanQrCode, with a torch toggle and a close button; the
        // result is delivered to qrCodeScanResult.
        binding.ivScarQrCode.setOnClickListener {
            scanQrCode.launch(
                ScannerConfig.build {
                    setShowTorchToggle(true)
                    setShowCloseButton(true)
                }

            )
        }

    }

    private fun showInfoDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun isValidEmail(email: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(email).matches()

    private fun initAuthStateObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it restarts each time
            // the view returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authState.flowWithLifecycle(lifecycle)
                    .collect { authState ->
                        launch {
                            when (authState) {
                                is AuthState.LoggedIn -> {
                                    // On success the button keeps the logged-in text and stays
                                    // disabled; no branch here re-enables it.
                                    updateButtonState(getString(R.string.loggedin), false)
                                }

                                is AuthState.LoginFailed -> {
                                    val massage = authState.message
                                    showToast(massage)
                                    updateButtonState(getString(R.string.submit), true)
                                }

                                // Idle leaves the button exactly as it is.
                                AuthState.Idle -> {}
                                is AuthState.ValidIdButDetailsNotFound -> {
                                    showToast(getString(R.string.complete_the_child_adding_from_parent_app))
                                    updateButtonState(getString(R.string.submit), true)
                                }

                                else -> {
                                    updateButtonState(getString(R.string.submit), true)
                                }
                            }
                        }.join()
                    }
            }
        }
    }

    private fun editTextBoxObserver() {
        binding.etGeneratedId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


            override fun afterTextChanged(s: Editable?) {
                if (s == null) return

                // Keep only letters (upper-cased) and digits
                val formatted = s.toString().map {
                    // Works character by character: letters are upper-cased, digits are kept and
                    // anything else becomes an empty string, so "ab-12 c" becomes "AB12C".
                    when {
                        it.isLowerCase() || it.isUpperCase() -> it.uppercaseChar()
                        it.isDigit() -> it
                        else -> ""
                    }
                }.joinToString("")

                // The field is rewritten only when formatting changed the text. The listener is
                // removed around setText so the rewrite does not re-enter afterTextChanged, and is
                // then added back.
                if (formatted != s.toString()) {
                    binding.etGeneratedId.removeTextChangedListener(this)
                    binding.etGeneratedId.setText(formatted)
                    // This runs only on the rewrite path, so the keyboard is hidden at nine
                    // characters only when the last edit needed formatting, for example a
                    // lower-case ninth character.
                    if (formatted.length == 9) {
                       hideKeyboard()
                    }
                    // Moves the cursor after the last character so typing continues at the end.
                    binding.etGeneratedId.setSelection(formatted.length)
                    binding.etGeneratedId.addTextChangedListener(this)
                }
            }
        })
    }

    /**
     * Posts to the main dispatcher on the fragment's lifecycleScope, so callers on any thread can
     * use it; an empty btnText changes only the enabled flag.
     */
    fun updateButtonState(
        btnText: String,
        enabled: Boolean
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.btnSubmit.isEnabled = enabled
            if (btnText.isNotEmpty())
                binding.btnSubmit.text = btnText
        }
    }

    /**
     * Registered as a property initializer, which runs at construction, because the Activity
     * Result API requires registration before the fragment reaches STARTED.
     */
    private val scanQrCode = registerForActivityResult(ScanCustomCode()) { result ->
        qrCodeScanResult(result)
    }

    private fun qrCodeScanResult(result: QRResult) {
        when (result) {
            is QRResult.QRSuccess -> {
                // Prefers the decoded text and falls back to the raw bytes read as UTF-8, then to
                // an empty string. An empty string fails the nine-character check in
                // updateGeneratedId and shows the invalid-ID toast.
                updateGeneratedId(result.content.rawValue ?: result.content.rawBytes?.let {
                    String(it, Charsets.UTF_8)
                } ?: "")
            }

            // Cancelling the scan is silently ignored.
            QRResult.QRUserCanceled -> {

            }

            QRResult.QRMissingPermission -> {
                showToast(getString(R.string.required_camera_permission))
            }

            is QRResult.QRError -> {
                showToast(getString(R.string.something_went_wrong_try_again))
            }
        }
    }

    private fun updateGeneratedId(code: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Only a code of exactly nine characters is written. setText triggers the ID text
            // watcher, which upper-cases the code and strips non-alphanumerics, so "AB-12-CDE"
            // ends up as seven characters.
            if (code.length == 9)
                binding.etGeneratedId.setText(code)
            else
                showToast(getString(R.string.invalid_id))
        }
    }

    fun showToast(massage: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(
                requireContext(),
                massage,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun hideKeyboard() {
        // Any exception, such as requireContext failing while the fragment is detached, is caught
        // and ignored.
        try {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity?.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // Clearing focus removes the cursor from the ID field once it is full.
            binding.etGeneratedId.clearFocus()
        } catch (_: Exception) {
        }
    }

    private fun showCustomDialog(whichQr: String) {
        // A new Dialog is built on each tap; whichQr chooses both its text and its store image.
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_qr_codes)
        val txtQrInfo = dialog.findViewById<TextView>(R.id.txt_qr_info)
        val imgQrPlayOrAppStore = dialog.findViewById<ImageView>(R.id.imgQr_play_or_app_store)
        txtQrInfo.text = if (whichQr == ANDROID_QR) {
            getString(R.string.android_qr2)
        } else {
            getString(R.string.ios_qr2)
        }
        imgQrPlayOrAppStore.setImageResource(if (whichQr == ANDROID_QR) R.mipmap.pelraren_qr_android_store else R.mipmap.pelraren_qr_apple_store)
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so destroyed views are not referenced; the binding accessor throws
        // after this point.
        _binding = null
    }

    /**
     * Encrypts value with AES in CBC mode, using the UTF-8 bytes of the key and IV directly, and
     * returns the result as Base64. Any failure, such as a key that is not an AES length or an IV
     * that is not 16 bytes, is printed and yields an empty string.
     */
    fun getCipherText(
        value: String, encryptionKey: String,
        encryptionVector: String
    ): String {
        try {
            val iv = IvParameterSpec(encryptionVector.toByteArray(Charset.forName("UTF-8")))
            val skeySpec = SecretKeySpec(encryptionKey.toByteArray(Charset.forName("UTF-8")), "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)

            // toByteArray() with no argument uses UTF-8.
            val customerNumberBytes = value.toByteArray()

            val encrypted = cipher.doFinal(customerNumberBytes)
            // Base64.DEFAULT wraps long output and ends it with a newline, so callers comparing
            // the text may need to trim it.
            return Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return ""
    }
}
