package sdk;

import com.bytedance.sdk.djx.IDJXPrivacyController;

/**
 * Privacy settings handed to the drama SDK; the SDK defaults apply.
 */
public final class PrivacyController extends IDJXPrivacyController {
}
