/*
 * Checks the JSON each statistics event produces, and how LogHelper picks tags and filters by
 * level, reading the output from the Robolectric log shadow.
 */
package app.stats

import app.log.LogHelper
import com.bytedance.rpc.log.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MetricsTest {
    /**
     * Flattens a metric to one line: six fields joined by spaces, then the length of
     * metrics_interval, or null when that array is absent.
     */
    private fun line(spec: EventSpec) = spec.toJson().let {
        listOf("metrics_category", "metrics_name", "metrics_value", "metrics_priority", "params", "metrics_events")
            .joinToString(" ") { k -> it.get(k).toString() } + " " + it.optJSONArray("metrics_interval")?.length()
    }

    @Test
    fun metricsGiveTheirJson() {
        assertEquals("sdk_usage sdk_init 5 7 {} [\"applog_monitor\"] null", line(StatsEvent(5L)))
        val call = StatsEvent(1).apply { apiTime = 12 }
        assertEquals("data_statistics api_call 1 7 {\"api_name\":\"onEventV3\",\"api_time\":12} [\"applog_monitor\"] null", line(call))
        // Only this event carries priority 23 and an interval array of 8 entries.
        assertEquals("sdk_usage db_delay_interval 0 23 {} [\"applog_monitor\"] 8", line(StatsEvent(2)))
        assertEquals("data_statistics data_storage_count 207 7 {} [\"applog_monitor\"] null", line(StatisticItem(RuntimeException())))
    }

    @Test
    fun logHelperTagsByCallerAndFilters() {
        // Debug with no tag is logged under tt-rpc.
        LogHelper.debug("d1")
        LogHelper.error("T", "e1")
        // An empty tag is replaced by the calling class's simple name.
        LogHelper.error("", "e2")
        // At ERROR level d2 is dropped and e3 is kept; at NONE even errors are dropped. The level
        // is shared state, so it is reset to DEBUG afterwards.
        LogHelper.logLevel = LogLevel.ERROR
        LogHelper.debug("d2")
        LogHelper.error("", "e3")
        LogHelper.logLevel = LogLevel.NONE
        LogHelper.error("T", "e4")
        LogHelper.logLevel = LogLevel.DEBUG
        // Keeps only this test's own messages: a d or an e followed by one digit.
        val logs = ShadowLog.getLogs().filter { it.msg.matches(Regex("[de][0-9]")) }.map { "${it.tag}:${it.msg}" }
        assertEquals(listOf("tt-rpc:d1", "T:e1", "MetricsTest:e2", "MetricsTest:e3"), logs)
        assertFalse(LogHelper.isLoggable(null))
    }
}
