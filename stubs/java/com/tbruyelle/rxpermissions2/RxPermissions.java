// Stand-in for RxPermissions' RxPermissions: only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/** Asks Android for permissions through a headless fragment of the (support) activity. */
public class RxPermissions {
    private final FragmentActivity mActivity;

    public RxPermissions(Activity activity) {
        // Throws ClassCastException unless the activity is a FragmentActivity, while
        // RxPermissions' Activity constructor takes any activity.
        mActivity = (FragmentActivity) activity;
    }

    /** One Permission for each name, in order, then completes; asks only when one is not granted. */
    public Observable<Permission> requestEach(final String... permissions) {
        // If any name lacks a grant, the system is asked about every name, granted ones included,
        // while RxPermissions emits granted names at once and asks only for the rest.
        return Observable.create(emitter -> {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) {
                    RequestFragment fragment = new RequestFragment();
                    fragment.mPermissions = permissions;
                    fragment.mEmitter = emitter;
                    mActivity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
                    return;
                }
            }
            for (String p : permissions) emitter.onNext(new Permission(p, true, false));
            emitter.onComplete();
        });
    }

    public static class RequestFragment extends Fragment {
        String[] mPermissions;
        ObservableEmitter<Permission> mEmitter;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mEmitter == null) { // recreated by the system after the request was lost
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            setRetainInstance(true);
            requestPermissions(mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> answered = Arrays.asList(permissions); // empty when Android cancelled the request
            for (String p : mPermissions) {
                int i = answered.indexOf(p);
                boolean granted = i >= 0 ? grantResults[i] == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(getContext(), p) == PackageManager.PERMISSION_GRANTED;
                mEmitter.onNext(new Permission(p, granted, !granted && shouldShowRequestPermissionRationale(p)));
            }
            mEmitter.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
