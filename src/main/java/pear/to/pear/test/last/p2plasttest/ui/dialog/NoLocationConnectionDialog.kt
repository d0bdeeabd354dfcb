package pear.to.pear.test.last.p2plasttest.ui.dialog

import pear.to.pear.test.last.p2plasttest.R

/**
 * Shown when location services are off; Wi-Fi Direct discovery needs them.
 */
class NoLocationConnectionDialog : InfoDialog(
    R.string.location_access,
    R.string.to_send_or_get_data_allow_device_detection_via_location
)
