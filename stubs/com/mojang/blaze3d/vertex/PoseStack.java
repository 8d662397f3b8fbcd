// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;

public class PoseStack {
    private final ArrayDeque<AffineTransform> poses = new ArrayDeque<>();
    public PoseStack() { poses.push(new AffineTransform()); }
    public AffineTransform last() { return poses.peek(); }
    public void m_85836_() { poses.push(new AffineTransform(last())); }
    public void m_85849_() { poses.pop(); }
    /**
     * Drops z, unlike Minecraft's three-axis PoseStack.
     */
    public void m_85837_(double x, double y, double z) { last().translate(x, y); }
    public void m_252781_(double radians) { last().rotate(radians); }
}
