/*
 * Waits for the first auth-state callback and then reports once to the caller with a success flag
 * and a user id. The listener given to a removes itself through i on its first call, so later
 * state changes are ignored. It then attaches a completion listener, scoped to the activity, to
 * the task from k.
 */
package com.chat.ychat.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import listener.TokenCallback;

public class FirebaseTokenHelper {

    /**
     * 인증 리스너가 처음 호출되면 리스너를 지우고, 작업 결과와 현재 사용자 값을 콜백으로 전달한다.
     */
    public static void fetchIdToken(Activity activity, TokenCallback callback) {

        FirebaseAuth.getInstance().a(new FirebaseAuth.AuthStateListener() {
            @Override
            public void a(@NonNull FirebaseAuth auth) {
                // 한번만 얻으면 되므로 이 리스너를 지운다.
                FirebaseAuth.getInstance().i(this);

                auth.k().addOnCompleteListener(activity, new OnCompleteListener<Object>() {
                    @Override
                    public void onComplete(@NonNull Task<Object> task) {

                        if (callback != null) {
                            // Called with the uid from d() whether or not the task succeeded; with
                            // a null callback nothing is reported.
                            callback.onResult(task.isSuccessful(), auth.d().getUid());
                        }

                    }
                });
            }
        });

    }
}
