/*
 * Lists Wi-Fi P2P devices by name and reports a tapped device through the selectDevice callback
 * given at construction. Submitted lists are diffed on the device name for identity and on equals
 * for content, then each row binds one WifiP2pDevice.
 */
package pear.to.pear.test.last.p2plasttest.adapters

import android.net.wifi.p2p.WifiP2pDevice
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pear.to.pear.test.last.p2plasttest.databinding.PairedDevicesListItemBinding

class PairedDevicesAdapter(
    private val selectDevice:(device:WifiP2pDevice)->Unit
) : ListAdapter<WifiP2pDevice, PairedDevicesAdapter.PairedDevicesViewHolder>(object : DiffUtil.ItemCallback<WifiP2pDevice>() {
    /**
     * Row identity is the device name, so two devices with the same name count as the same row;
     * areContentsTheSame then decides with equals.
     */
    override fun areItemsTheSame(oldItem: WifiP2pDevice, newItem: WifiP2pDevice): Boolean {
        return oldItem.deviceName == newItem.deviceName
    }

    override fun areContentsTheSame(oldItem: WifiP2pDevice, newItem: WifiP2pDevice): Boolean {
        return oldItem == newItem
    }
}) {


    override fun onBindViewHolder(holder: PairedDevicesViewHolder, position: Int) {
        // currentList is the list last applied by submitList, so position indexes the same data
        // that DiffUtil compared.
        holder.bind(currentList[position])
    }

    inner class PairedDevicesViewHolder(
        private val binding: PairedDevicesListItemBinding):
        RecyclerView.ViewHolder(binding.root) {

            fun bind(pairedDevice:WifiP2pDevice){
                with(binding) {
                    tvDeviceName.text = pairedDevice.deviceName
                    // The listener is replaced on each bind, so a recycled row always reports the
                    // device it currently shows.
                    root.setOnClickListener{
                        selectDevice.invoke(pairedDevice)
                    }
                }
            }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PairedDevicesViewHolder {
        val binding = PairedDevicesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PairedDevicesViewHolder(binding)
    }
}
