package pear.to.pear.test.last.p2plasttest.ui.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity

/**
 * Shown by the main screen when its permission check fails. "Give access" asks for the runtime
 * permissions that check tests, then (API 30 and later) opens the all-files access page through
 * MainActivity.askForPermissions. The main screen checks again on the next Send / Receive tap.
 */
class PermissionDialog : ConfirmDialog(
    R.string.action_required,
    R.string.please_provide_necessary_permissions_in_settings,
    R.string.give_access,
    R.string.cancel
) {
    // Registered at construction, as the Activity Result API requires. Whatever the user answers,
    // the all-files step follows; askForPermissions opens its page only while access is missing.
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            askAllFilesAccess()
        }

    override fun onConfirm() {
        // Only permissions not yet granted go to the system dialog. When all are granted, that
        // dialog is skipped and the all-files step runs directly.
        val missing = requiredPermissions().filter {
            ContextCompat.checkSelfPermission(requireContext(), it) !=
                    PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            askAllFilesAccess()
        } else {
            permissionLauncher.launch(missing.toTypedArray())
        }
    }

    /**
     * The set MainFragment.checkPermissions tests on this API level.
     */
    private fun requiredPermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33, NEARBY_WIFI_DEVICES and the media read permissions replace the storage
            // pair. This list has to match what the main screen checks, or a permission that check
            // needs is never asked for here.
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.NEARBY_WIFI_DEVICES,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    private fun askAllFilesAccess() {
        (activity as? MainActivity)?.askForPermissions()
        // Dismissed on every path, after MainActivity has had its turn.
        dismiss()
    }
}
