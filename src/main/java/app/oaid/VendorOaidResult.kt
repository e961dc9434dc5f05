package app.oaid

import app.stats.OaidResult
import org.json.JSONObject

/**
 * An OAID answer with the vendor's extra fields.
 */
class VendorOaidResult(source: Int, @JvmField val extra: JSONObject?) : OaidResult(source)
