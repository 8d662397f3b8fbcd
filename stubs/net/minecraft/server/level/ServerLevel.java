// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.*;

public class ServerLevel extends net.minecraft.world.level.Level {
    public final Set<String> forcedChunks = new TreeSet<>();
    public ServerLevel() { super(false); }
    /**
     * Only the "x,z" string is added or removed; no chunk is loaded or kept loaded as in
     * Minecraft.
     */
    public boolean m_8602_(int x, int z, boolean forced) { return forced ? forcedChunks.add(x + "," + z) : forcedChunks.remove(x + "," + z); }
}
