/*
 * Shows PalmDevice entries with an image, name, status and temperature, and passes a tapped device
 * to onClick. submitList replaces the list and rebinds every row. bind uses the air-conditioner
 * image for AIR_CONDITIONER and the TV image for any other type. It then fills the status from
 * acState when that exists, or from tvPowerOn otherwise.
 */
package com.belrarex.wnykqcnl.bcf.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.databinding.ItemHomeDeviceBinding
import com.belrarex.wnykqcnl.bcf.ir.AcMode
import com.belrarex.wnykqcnl.bcf.model.PalmDevice
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType

class HomeDeviceAdapter(
    private val onClick: (PalmDevice) -> Unit
) : RecyclerView.Adapter<HomeDeviceAdapter.HomeDeviceViewHolder>() {

    private val items = mutableListOf<PalmDevice>()

    fun submitList(data: List<PalmDevice>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeDeviceViewHolder {
        val binding = ItemHomeDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeDeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeDeviceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class HomeDeviceViewHolder(private val binding: ItemHomeDeviceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PalmDevice) {
            val imageRes = if (item.type == PalmDeviceType.AIR_CONDITIONER) {
                R.drawable.image_air_conditioner
            } else {
                R.drawable.image_tv
            }
            binding.deviceImageView.setImageResource(imageRes)
            binding.deviceNameView.text = item.name

            val acState = item.acState
            // An air conditioner whose acState is null falls to the else branch, so it shows power
            // text from tvPowerOn and no temperature.
            if (item.type == PalmDeviceType.AIR_CONDITIONER && acState != null) {
                // This when has no else and covers every AcMode, so adding an AcMode value forces
                // a new label here.
                val modeText = when (acState.mode) {
                    AcMode.COOL -> "制冷"
                    AcMode.HEAT -> "制热"
                    AcMode.FAN -> "送风"
                    AcMode.DRY -> "除湿"
                    AcMode.AUTO -> "自动"
                }
                val stateText = if (acState.powerOn) "运行中" else "待机"
                // Power state and mode are joined with a middle dot; for example, powerOn true
                // with COOL gives "运行中 · 制冷".
                binding.statusView.text = "$stateText · $modeText"
                binding.temperatureView.text = "${acState.temperature}°C"
            } else {
                binding.statusView.text = if (item.tvPowerOn) "运行中" else "待机"
                // Cleared because holders are reused; without this, a recycled row could keep an
                // earlier device's temperature.
                binding.temperatureView.text = ""
            }

            binding.root.setOnClickListener { onClick(item) }
        }
    }
}
