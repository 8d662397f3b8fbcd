// Stand-in for Minecraft's client; serverPlayer is the single-player server's player.
package net.minecraft.client;

import net.minecraft.client.gui.GuiGraphics.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    public record Window(int m_85445_, int m_85446_) {}
    public static class Options { public boolean f_92062_; }
    private static Minecraft instance;
    private final Window window;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public ServerPlayer serverPlayer;
    public Minecraft(Window window) { this.window = window; instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public Window m_91268_() { return window; }
    /**
     * Unlike Minecraft, the previous screen is not told it was removed.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }
}
