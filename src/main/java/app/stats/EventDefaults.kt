package app.stats

object EventDefaults {
    // Metrics are reported with the monitor event unless they name others.
    @JvmStatic
    fun events(): List<Any> = listOf("applog_monitor")
}
