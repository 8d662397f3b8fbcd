/*
 * Stores the forced chunk keys in one text file, read whole into a fresh HashSet and rewritten
 * whole on save, with I/O errors rethrown unchecked.
 */
package selreno;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

/**
 * The forced chunk keys ("x,z"), one a line, in config/ of the game directory.
 */
public class NigloChunkDataManager {
    private static final Path FILE = Path.of("config", "selreno_forced_chunks.txt");

    public static Set<String> loadForcedChunks() {
        try {
            // No file yet gives an empty set; repeated lines collapse into one key.
            return Files.exists(FILE) ? new HashSet<>(Files.readAllLines(FILE)) : new HashSet<>();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void saveForcedChunks(Set<String> chunks) {
        try {
            Files.createDirectories(FILE.getParent());
            // Replaces the old content, so the file holds exactly this set; an empty set leaves an
            // empty file.
            Files.write(FILE, chunks);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
