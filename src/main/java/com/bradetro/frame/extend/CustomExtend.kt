package com.bradetro.frame.extend

import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits 1, 2, 3, ... once per tick.
fun customFlowInterval(delayMillis: Long, initialDelayMillis: Long = delayMillis): Flow<Long> = flow {
    // Counts ticks itself, so the first emission is 1, not 0.
    var counter = 0L
    // The flow runs until its collector is cancelled or stops taking, and the ticker is then
    // cancelled with it.
    ticker(delayMillis, initialDelayMillis).consumeEach { counter++; emit(counter) }
}
