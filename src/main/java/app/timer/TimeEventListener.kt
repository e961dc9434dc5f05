/*
 * Single-method callback that receives a long time value; a Kotlin lambda can implement it.
 */
package app.timer

fun interface TimeEventListener {
    fun onTimeEvent(time: Long)
}
