/*
 * Keeps an in-memory set of scanned video paths, mirrored by an append-only text file with one
 * path per line. load replaces the set from the file, and markScanned appends paths it has not
 * seen. Each method besides the constructor synchronizes on the instance, so the set and file
 * change together.
 */
package storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashSet;
import java.util.Set;

/**
 * The video files already handed to the media scanner, kept one path a line in the app's files.
 */
public final class ConfigLoader {
    private final File store;
    private final Set<String> scanned = new HashSet<>();

    public ConfigLoader(Context context) {
        this.store = new File(context.getFilesDir(), "scanned_videos.txt");
    }

    public synchronized void load() throws IOException {
        // Clearing first makes load a full reload; with no file the set stays empty.
        scanned.clear();
        if (!store.exists()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(store))) {
            String line;
            while ((line = reader.readLine()) != null) {
                scanned.add(line);
            }
        }
    }

    public synchronized boolean isScanned(String path) {
        return scanned.contains(path);
    }

    public synchronized void markScanned(String path) {
        // A path already in the set returns here, so it is not appended again.
        if (!scanned.add(path)) {
            return;
        }
        try (Writer writer = new FileWriter(store, true)) {
            writer.write(path + "\n");
        } catch (IOException e) {
            // A failed write drops the path from the set, so memory matches the file.
            scanned.remove(path);
        }
    }
}
