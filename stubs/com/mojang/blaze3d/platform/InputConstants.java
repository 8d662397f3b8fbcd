// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public record Key(int code) {}
    /**
     * scanCode is ignored here; Minecraft falls back to it when keyCode names no key.
     */
    public static Key m_84827_(int keyCode, int scanCode) { return new Key(keyCode); }
}
