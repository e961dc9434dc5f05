package clock

object ClockInfo {
    // -1 until ReaderUtils.getMillisPerTick has worked it out
    var millisPerTick = -1L
}
