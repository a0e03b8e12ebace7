package com.bradetro.frame.extend

import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits 1, 2, 3, ... once per tick.
fun customFlowInterval(delayMillis: Long, initialDelayMillis: Long = delayMillis): Flow<Long> = flow {
    // Counts ticks itself, so the first emission is 1, not 0.
    var counter = 0L
    // The ticker is never closed here, so the flow runs until its collector is cancelled.
    for (tick in ticker(delayMillis, initialDelayMillis)) { counter++; emit(counter) }
}
