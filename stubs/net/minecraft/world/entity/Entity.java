// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.*;

public class Entity {
    private final double width, height;
    private double x, y, z;
    /**
     * motion and noGravity are only stored here; nothing moves the entity or applies gravity, as
     * Minecraft's ticking does.
     */
    public Vec3 motion = new Vec3(0, 0, 0);
    public float yRot;
    public boolean f_19812_, noGravity, removed;
    protected Entity(double width, double height) { this.width = width; this.height = height; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public int m_146903_() { return (int) Math.floor(x); }
    public int m_146907_() { return (int) Math.floor(z); }
    public BlockPos m_20183_() { return new BlockPos(m_146903_(), (int) Math.floor(y), m_146907_()); }
    public Vec3 m_146892_() { return new Vec3(x, y + height * 0.85, z); }
    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public float m_20270_(Entity other) { return (float) m_20182_().m_82546_(other.m_20182_()).length(); }
    public float m_5675_(float partialTick) { return yRot; }
    public boolean m_6084_() { return !removed; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
}
