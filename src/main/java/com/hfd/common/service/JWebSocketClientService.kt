package com.hfd.common.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.task.TaskRunnable
import app.websocket.WebSocketClient
import java.net.URI

/**
 * Keeps a websocket to the url given in the start intent ("url"), with a heartbeat every 45 s
 * that reconnects a dropped connection (TaskRunnable kind 23).
 */
class JWebSocketClientService : Service() {
    @Volatile
    @JvmField
    var client: WebSocketClient? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val heartbeatTask: Runnable = TaskRunnable(this, 23)

    @JvmField
    var url: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra("url")?.let { url = it }
        if (client == null) {
            connect()
            // one heartbeat loop: a start without a url has already posted it
            handler.removeCallbacks(heartbeatTask)
            handler.postDelayed(heartbeatTask, 45 * 1000L)
        }
        return START_STICKY
    }

    fun connect() {
        val target = url ?: return
        client = WebSocketClient(URI(target)).also { it.connect() }
    }

    override fun onDestroy() {
        handler.removeCallbacks(heartbeatTask)
        client?.close()
        client = null
        super.onDestroy()
    }
}
