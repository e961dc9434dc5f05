package tools

/**
 * Claims a watch reward: gold added to the one stored balance.
 */
object DelayUtil {
    fun delay(gold: Long) {
        app.monitor.GoldUtil.addGold(gold)
    }
}
