/*
 * Serves two roles picked by kind, though neither method reads kind. transform parses the body
 * with JSON.parseObject into the requested class, and onAdRevenuePaid logs the ad info. The no-arg
 * constructor gives kind 0, which GenericsCallback uses when it gets no parser.
 */
package callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;

/**
 * Kind 0 parses JSON responses for GenericsCallback; kind 17 logs the revenue of each paid ad.
 */
public final class DefaultCallback implements CallbackBase, ATAdRevenueListener {
    public final int kind;

    public DefaultCallback() {
        this(0);
    }

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return JSON.parseObject(response, classOfT);
    }

    @Override
    public void onAdRevenuePaid(ATAdInfo atAdInfo) {
        Log.i("AdRevenue", "onAdRevenuePaid: " + atAdInfo);
    }
}
