// Stand-in for the Firebase Realtime Database client and its server: the root reference, whose tree is
// the JSON file named by the system property firebase.database.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.FileReader;

public class DatabaseReference {
    public void addValueEventListener(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object tree;
            try (FileReader reader = new FileReader(System.getProperty("firebase.database", "stubs/database.json"))) {
                tree = new Gson().getAdapter(Object.class).fromJson(reader);
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError(e));
                return;
            }
            listener.onDataChange(new DataSnapshot(null, tree));
        });
    }
}
