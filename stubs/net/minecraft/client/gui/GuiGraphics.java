// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class GuiGraphics {
    public static class Font {}
    private final PoseStack pose = new PoseStack();
    private final Graphics2D g;
    public GuiGraphics(BufferedImage image) { g = image.createGraphics(); g.setFont(g.getFont().deriveFont(8f)); }
    public PoseStack m_280168_() { return pose; }
    private Graphics2D with(int argb) { g.setTransform(pose.last()); g.setColor(new Color(argb, true)); return g; }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        with(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }
    public void m_280637_(int x, int y, int width, int height, int color) { with(color).drawRect(x, y, width - 1, height - 1); }
    // Text is drawn opaque, without its § codes.
    public void m_280137_(Font font, String text, int x, int y, int color) {
        String plain = text.replaceAll("§.", "");
        // The font argument is ignored: width comes from an 8-point AWT font, and no drop shadow
        // is drawn as Minecraft does for centred text.
        with(0xFF000000 | color).drawString(plain, x - g.getFontMetrics().stringWidth(plain) / 2, y + 7);
    }
}
