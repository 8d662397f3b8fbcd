// Stand-in for Minecraft's Biome.
package net.minecraft.world.level.biome;

public record Biome(int grassColor) {
    public int m_47464_(double x, double z) { return grassColor; }
}
