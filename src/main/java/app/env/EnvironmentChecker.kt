package app.env

object EnvironmentChecker {
    // Ready once the crash SDK knows the app context.
    @JvmStatic
    fun isReady(): Boolean = com.apm.insight.g_2.a != null
}
