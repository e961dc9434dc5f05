package app.reader.util

import android.os.Message

/**
 * A message waiting for its thread, and the uptime at which it is due.
 */
class DelayedMessage(@JvmField val message: Message, @JvmField val time: Long)
