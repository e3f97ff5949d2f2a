/*
 * Shows OptionCardItem entries as cards with an icon and a title, and passes a tapped card back
 * through onClick. submitList swaps in a new list and rebinds every card. Each bind sets a fresh
 * click listener, so a recycled holder reports the item it currently shows.
 */
package com.belrarex.wnykqcnl.bcf.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.wnykqcnl.bcf.databinding.ItemOptionCardBinding

class OptionCardAdapter(
    private val onClick: (OptionCardItem) -> Unit
) : RecyclerView.Adapter<OptionCardAdapter.OptionCardViewHolder>() {

    private val items = mutableListOf<OptionCardItem>()

    fun submitList(data: List<OptionCardItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionCardViewHolder {
        val binding = ItemOptionCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionCardViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class OptionCardViewHolder(private val binding: ItemOptionCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OptionCardItem) {
            // imageRes goes straight to setImageResource, so it is read as a drawable resource id.
            binding.iconView.setImageResource(item.imageRes)
            binding.titleView.text = item.title
            binding.root.setOnClickListener { onClick(item) }
        }
    }
}
