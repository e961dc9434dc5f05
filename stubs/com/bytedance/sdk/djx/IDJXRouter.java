// Stand-in for the drama content SDK's router type (com.bytedance.sdk.djx): the app extends it to
// open its own pages for the SDK; the stand-in opens none.
package com.bytedance.sdk.djx;

public abstract class IDJXRouter {
}
