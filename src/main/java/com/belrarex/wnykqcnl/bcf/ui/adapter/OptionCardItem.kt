/*
 * Describes one option card: an id, a title and an icon resource id.
 */
package com.belrarex.wnykqcnl.bcf.ui.adapter

data class OptionCardItem(
    val id: String,
    val title: String,
    val imageRes: Int
)
