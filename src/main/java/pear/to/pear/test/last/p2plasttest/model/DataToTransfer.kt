/*
 * Bundles the inputs for a file transfer: lists of URIs, lengths and names, four category lists of
 * TransferInfo, and a non-null InetAddress.
 */
package pear.to.pear.test.last.p2plasttest.model

import android.net.Uri
import java.net.InetAddress
import java.util.ArrayList

data class DataToTransfer(
    val uris: ArrayList<Uri>,
    val filesLength: ArrayList<Long>,
    val fileNames: ArrayList<String>,
    val imageList: ArrayList<TransferInfo>,
    val videoList: ArrayList<TransferInfo>,
    val audioList: ArrayList<TransferInfo>,
    val filesList: ArrayList<TransferInfo>,
    val groupOwnerAddress: InetAddress
)
