package app.reader

import com.anythink.core.api.ATShakeViewListener
import com.talvalix.zqshuadjukan.StartActivity

/**
 * Holds a dialog with its owner: the agreement dialog of StartActivity (kind 11, [agreed] set once
 * the user confirms), or a timer task's listener set ([listeners], [timer]).
 */
class AgreementDialog(@JvmField val kind: Int, @JvmField var agreed: Boolean) {
    @JvmField
    var activity: StartActivity? = null

    @JvmField
    var dialog: Any? = null

    @JvmField
    var listener: ATShakeViewListener? = null

    @JvmField
    var listeners: Any? = null

    @JvmField
    var timer: Any? = null
}
