// Stand-in for the Firebase Realtime Database client and its server: the root reference, whose tree is
// the JSON file named by the system property firebase.database.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.FileReader;

public class DatabaseReference {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        handler.postDelayed(() -> {
            Object tree;
            try (FileReader reader = new FileReader(System.getProperty("firebase.database", "stubs/database.json"))) {
                tree = new Gson().getAdapter(Object.class).fromJson(reader);
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError(e));
                return;
            }
            listener.onDataChange(new DataSnapshot(null, tree));
        }, listener, 0);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }
}
