package pear.to.pear.test.last.p2plasttest.ui.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.DialogConfirmBinding
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity

/**
 * Shown by the main screen when its permission check fails. "Give access" asks for the runtime
 * permissions that check tests, then (API 30 and later) opens the all-files access page through
 * MainActivity.askForPermissions. The main screen checks again on the next Send / Receive tap.
 */
class PermissionDialog : DialogFragment() {

    init {
        // The layout draws its own title; the window gets none.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    private var _binding: DialogConfirmBinding? = null
    private val binding get() = _binding!!

    // Registered at construction, as the Activity Result API requires. Whatever the user answers,
    // the all-files step follows; askForPermissions opens its page only while access is missing.
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            askAllFilesAccess()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(R.string.action_required)
        binding.tvDescription.setText(R.string.please_provide_necessary_permissions_in_settings)
        binding.btnYes.setText(R.string.give_access)
        binding.btnNo.setText(R.string.cancel)

        binding.btnYes.setOnClickListener {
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
        binding.btnNo.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The set MainFragment.checkPermissions tests on this API level.
     */
    private fun requiredPermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        fitDialogWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
