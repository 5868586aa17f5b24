/*
 * Shows a list of PermissionDetails rows. Each row has its text plus a granted or not-granted
 * icon, and the allow button is shown only for missing permissions. Taps on the allow button or
 * the info icon are forwarded to the listener with the row's index. As a ListAdapter it diffs each
 * submitted list with PermissionDiffCallback, so only changed rows are rebound.
 */
package tech.bt.childapp.ui.permission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tech.bt.childapp.R
import tech.bt.childapp.databinding.ItemPermissionsBinding

class PermissionAdapter(private val listener: OnAllowButtonClickListener) :
    ListAdapter<PermissionDetails, PermissionAdapter.PermissionViewHolder>(PermissionDiffCallback) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        // Inflate layout views here
        val binding = ItemPermissionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The parent's context is kept so bind can resolve text colors.
        return PermissionViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class PermissionViewHolder(private val binding: ItemPermissionsBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(permissionDetails: PermissionDetails) {

            binding.apply {
                txtPermissionInfo.text = permissionDetails.permissionInfo
                if (permissionDetails.isAllowed) {
                    view.setImageResource(R.drawable.ic_permission_granted)
                    txtPermissionInfo.setTextColor(ContextCompat.getColor(context, R.color.txt_gray_color))
                    // INVISIBLE rather than GONE keeps the button's space, so the row layout does
                    // not shift between states.
                    btnAllowedPermission.visibility = View.INVISIBLE
                } else {
                    view.setImageResource(R.drawable.ic_permission_not_granted)
                    txtPermissionInfo.setTextColor(ContextCompat.getColor(context, R.color.black))
                    btnAllowedPermission.visibility = View.VISIBLE
                }

                // Listeners are set on every bind, so a recycled holder reports the index of the
                // item it currently shows.
                btnAllowedPermission.setOnClickListener {
                    listener.onAllowButtonClick(permissionDetails.index)
                }

                ivInfo.setOnClickListener {
                    listener.onInfoClick(permissionDetails.index)
                }
            }
        }
    }
}

private val PermissionDiffCallback = object :
    DiffUtil.ItemCallback<PermissionDetails>() {
    override fun areItemsTheSame(
        oldItem: PermissionDetails,
        newItem: PermissionDetails
    ): Boolean {
        // Identity needs both index and text. If the text changes for the same index, the diff
        // treats it as a removal plus an insertion, not an in-place update.
        return oldItem.index == newItem.index && oldItem.permissionInfo == newItem.permissionInfo
    }

    override fun areContentsTheSame(
        oldItem: PermissionDetails,
        newItem: PermissionDetails
    ): Boolean {
        // Uses PermissionDetails.equals. A row is rebound when this returns false, for example
        // when isAllowed flips.
        return oldItem == newItem
    }
}
