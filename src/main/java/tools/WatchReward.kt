package tools

/**
 * Claims a watch reward: gold added to the one stored balance.
 */
object WatchReward {
    fun claim(gold: Long) {
        app.monitor.GoldUtil.addGold(gold)
    }
}
