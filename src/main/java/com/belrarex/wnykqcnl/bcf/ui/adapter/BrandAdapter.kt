/*
 * Shows PalmBrand entries as rows with each brand's name and passes a tapped brand to onClick.
 * submitList replaces the whole list, RecyclerView then reads getItemCount and onBindViewHolder,
 * and each bind connects both the row and its connect button to the same callback.
 */
package com.belrarex.wnykqcnl.bcf.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.wnykqcnl.bcf.databinding.ItemBrandBinding
import com.belrarex.wnykqcnl.bcf.model.PalmBrand

class BrandAdapter(
    private val onClick: (PalmBrand) -> Unit
) : RecyclerView.Adapter<BrandAdapter.BrandViewHolder>() {

    /**
     * The adapter's own copy of the submitted elements, so later changes to the caller's list do
     * not alter these rows.
     */
    private val items = mutableListOf<PalmBrand>()

    fun submitList(data: List<PalmBrand>) {
        items.clear()
        items.addAll(data)
        // No diff is computed, so every row is rebound after each submission.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val binding = ItemBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class BrandViewHolder(private val binding: ItemBrandBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PalmBrand) {
            binding.brandNameView.text = item.name
            binding.root.setOnClickListener { onClick(item) }
            binding.connectButton.setOnClickListener { onClick(item) }
        }
    }
}
