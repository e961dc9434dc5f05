/*
 * Reports whether the code runs in the app's main process by comparing the current process name
 * with the package name.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

class ProcessHelper(@JvmField val context: Context) {
    fun isMainProcess(): Boolean = getName(context) == context.packageName

    companion object {
        /**
         * Name of the current process, looked up through the given context.
         */
        @JvmStatic
        fun getName(context: Any?): String? {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                return Application.getProcessName()
            }
            val am = (context as Context).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Before API 28 the name is found by this pid among the running processes; a null list
            // or no match gives null, and isMainProcess is then false.
            return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
    }
}
