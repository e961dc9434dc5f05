/*
 * Gives fragments the same reflective binding setup as BaseBindActivity, using the class found by
 * BaseBindActivity.bindingClass. onCreateView inflates through the static inflate(LayoutInflater,
 * ViewGroup, boolean) and returns its root. onViewCreated then calls init(), so init runs again,
 * with a new mBinding, each time the view is recreated.
 */
package com.talvalix.zqshuadjukan.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.talvalix.zqshuadjukan.base.activity.BaseBindActivity;

/**
 * Base of the binding fragments: the binding is inflated from the type argument and init() runs
 * once the view exists.
 */
public abstract class BaseBindFragment<VB extends ViewBinding> extends Fragment {

    public VB mBinding;
    public Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        try {
            // attachToParent is false because the fragment manager adds the returned view to the
            // container itself.
            mBinding = (VB) BaseBindActivity.bindingClass(getClass())
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate the binding of " + getClass().getName(), e);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public abstract void init();

    public void toClass(Class<?> cls) {
        toClass(cls, null);
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        // mContext is set in onAttach, so this needs the fragment to be attached.
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
