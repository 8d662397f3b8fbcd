// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public final InputConstants.Key key;
    public int clicks;
    /**
     * Unlike Minecraft, name and category are discarded.
     */
    public KeyMapping(String name, int keyCode, String category) { key = new InputConstants.Key(keyCode); }
    public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }
    public boolean isActiveAndMatches(InputConstants.Key pressed) { return key.equals(pressed); }
}
