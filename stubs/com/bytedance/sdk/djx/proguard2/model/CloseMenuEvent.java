// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): asks an open reader menu to close.
package com.bytedance.sdk.djx.proguard2.model;

public final class CloseMenuEvent {
}
