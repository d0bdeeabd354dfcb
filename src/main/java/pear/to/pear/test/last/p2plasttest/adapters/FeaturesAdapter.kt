/*
 * Shows a fixed list of feature rows, each with a text and an icon. The adapter inflates one
 * FeatureItemBinding per view holder and binds it by row position. The Int items serve only for
 * DiffUtil and to set the row count.
 */
package pear.to.pear.test.last.p2plasttest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.FeatureItemBinding

/**
 * Items are plain Ints, so identity and content both use value equality; a submitted list with two
 * equal Ints still gives two rows.
 */
class FeaturesAdapter:ListAdapter<Int, FeaturesAdapter.FeatureViewHolder>(object : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(
        oldItem: Int,
        newItem: Int
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: Int,
        newItem: Int
    ): Boolean {
        return oldItem == newItem
    }
}) {
    inner class FeatureViewHolder(private val binding: FeatureItemBinding):
        RecyclerView.ViewHolder(binding.root) {
        // The feature shown is chosen by the row position, not by the item value
        fun bind(position: Int){
            with(binding){
                // Positions 0 to 3 each map to one string and icon pair. No other position sets
                // the views, so any extra row keeps what its recycled holder last showed.
                when(position){
                    0-> {
                        tvFeature.setText(R.string.pro_feature_1_new)
                        ivFeature.setImageResource(R.drawable.ic_feature_new_1)
                    }
                    1->{
                        tvFeature.setText(R.string.pro_feature_2_new)
                        ivFeature.setImageResource(R.drawable.ic_feature_new_2)
                    }
                    2->{
                        tvFeature.setText(R.string.pro_feature_3_new)
                        ivFeature.setImageResource(R.drawable.ic_feature_new_3)
                    }
                    3->{
                        tvFeature.setText(R.string.pro_feature_4_new)
                        ivFeature.setImageResource(R.drawable.ic_feature_new_4)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        // Passes the adapter position rather than getItem(position), so a row's content depends on
        // where it sits, not on the Int stored there.
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        // attachToParent is false because RecyclerView itself attaches the returned row view.
        val binding = FeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeatureViewHolder(binding)
    }
}
