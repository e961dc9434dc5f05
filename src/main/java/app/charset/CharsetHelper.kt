package app.charset

import java.nio.charset.CodingErrorAction

object CharsetHelper {
    // Bad input is reported, never replaced.
    @JvmField
    val codingErrorAction: CodingErrorAction = CodingErrorAction.REPORT
}
