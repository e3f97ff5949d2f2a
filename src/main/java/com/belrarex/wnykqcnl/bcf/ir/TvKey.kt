package com.belrarex.wnykqcnl.bcf.ir

/** Every key of the TV remote page; a TV code set has one command for each. */
enum class TvKey {
    POWER, MUTE, HOME, MENU, BACK, SOURCE, UP, DOWN, LEFT, RIGHT, OK,
    VOLUME_UP, VOLUME_DOWN, CHANNEL_UP, CHANNEL_DOWN
}
