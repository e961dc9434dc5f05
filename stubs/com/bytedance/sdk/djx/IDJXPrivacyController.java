// Stand-in for the drama content SDK's privacy controller type (com.bytedance.sdk.djx): the app
// extends it to tell the SDK what it may collect; the stand-in collects nothing.
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
}
