// Stand-in for Firebase Auth (a sign-in service that no registry serves), under the name the code
// calls it by: FirebaseAuth. It signs a user in anonymously on this device: the user is built from
// the in-tree firebase.auth.internal classes, and its uid is kept in the app's storage so that a
// later start signs the same user in again.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import firebase.auth.internal.DefaultFirebaseUser;
import firebase.auth.internal.DefaultUserInfo;
import firebase.auth.internal.UserMetadata;
import m3.FirebaseApp;

public class FirebaseAuth {
    /** Told of the current state when added, and of each sign-in. */
    public interface AuthStateListener {
        void a(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;
    private final FirebaseApp app;
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance("[DEFAULT]");
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    /** addAuthStateListener */
    public void a(AuthStateListener listener) {
        listeners.add(listener);
        listener.a(this);
    }

    /** removeAuthStateListener */
    public void i(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** getCurrentUser */
    public FirebaseUser d() {
        return currentUser;
    }

    /** signInAnonymously */
    public Task<Object> k() {
        SharedPreferences store = app.getContext().getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
        String uid = store.getString("uid", null);
        long now = System.currentTimeMillis();
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("uid", uid).putLong("created", now).apply();
        }
        DefaultFirebaseUser user = new DefaultFirebaseUser(app,
                Collections.singletonList(new DefaultUserInfo(uid, "firebase")));
        user.setMetadata(new UserMetadata(now, store.getLong("created", now)));
        currentUser = user;
        for (AuthStateListener listener : new ArrayList<>(listeners)) listener.a(this);
        return Tasks.forResult(user);
    }
}
