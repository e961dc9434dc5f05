package com.hfd.common.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import callback.CallbackBase;
import callback.DefaultCallback;
import okhttp3.Call;

/**
 * Request callback whose answer is parsed into the class given as T by the subclass. Both
 * methods run on the main thread.
 */
public abstract class GenericsCallback<T> {
    public final CallbackBase callbackBase;

    public GenericsCallback(CallbackBase callbackBase) {
        this.callbackBase = callbackBase != null ? callbackBase : new DefaultCallback();
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(String body) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        Class<T> cls = (Class<T>) type;
        if (cls == String.class) {
            return (T) body;
        }
        return callbackBase.transform(body, cls);
    }
}
