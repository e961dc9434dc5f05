package sdk;

import com.bytedance.sdk.djx.IDJXRouter;

/**
 * Page router handed to the drama SDK; the SDK opens its own pages.
 */
public final class DJXRouter extends IDJXRouter {
}
