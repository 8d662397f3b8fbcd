// Stand-in for Minecraft's Axis: a turn about Z, as its angle in radians.
package com.mojang.math;

public interface Axis {
    Axis f_252403_ = degrees -> Math.toRadians(degrees);
    double m_252977_(float degrees);
}
