// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

/**
 * Holds only ints, unlike Minecraft's CompoundTag.
 */
public class CompoundTag extends java.util.HashMap<String, Integer> {
    public int m_128451_(String key) { return getOrDefault(key, 0); }
    public void m_128405_(String key, int value) { put(key, value); }
    public boolean m_128471_(String key) { return m_128451_(key) != 0; }
    public void m_128379_(String key, boolean value) { put(key, value ? 1 : 0); }
}
