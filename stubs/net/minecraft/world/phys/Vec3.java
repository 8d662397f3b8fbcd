// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public Vec3 m_82546_(Vec3 o) { return new Vec3(x - o.x, y - o.y, z - o.z); }
    public Vec3 m_82490_(double factor) { return new Vec3(x * factor, y * factor, z * factor); }
    public Vec3 m_82541_() { return length() < 1.0E-4 ? new Vec3(0, 0, 0) : m_82490_(1 / length()); }
    public double length() { return Math.sqrt(x * x + y * y + z * z); }
}
