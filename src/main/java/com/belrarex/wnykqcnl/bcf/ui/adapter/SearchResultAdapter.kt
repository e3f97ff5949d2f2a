/*
 * Shows PalmSearchResult entries by label and passes a chosen result to onClick. submitList
 * replaces all data and refreshes every row. Each bind attaches the callback to both the row and
 * its connect button, so either tap delivers the same item.
 */
package com.belrarex.wnykqcnl.bcf.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.wnykqcnl.bcf.databinding.ItemSearchResultBinding
import com.belrarex.wnykqcnl.bcf.model.PalmSearchResult

class SearchResultAdapter(
    private val onClick: (PalmSearchResult) -> Unit
) : RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {

    /**
     * Filled only by submitList. getItemCount and onBindViewHolder read from it, so adapter
     * positions index this list.
     */
    private val items = mutableListOf<PalmSearchResult>()

    fun submitList(data: List<PalmSearchResult>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val binding = ItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class SearchResultViewHolder(private val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PalmSearchResult) {
            binding.resultLabelView.text = item.label
            // Listeners are set on every bind and replace those left by the holder's previous
            // item.
            binding.root.setOnClickListener { onClick(item) }
            binding.connectButton.setOnClickListener { onClick(item) }
        }
    }
}
