// Stand-in for the game: one world, one player, the mod loaded as Forge would; typed lines are the input.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import selreno.*;

public class Main {
    private static final Holder<Biome> PLAINS = new Holder<>(new Biome(0x91BD59), Set.of()),
            OCEAN = new Holder<>(new Biome(0x8EB971), Set.of(BiomeTags.f_207603_)),
            RIVER = new Holder<>(new Biome(0x8EB971), Set.of(BiomeTags.f_207605_));
    public static Minecraft mc;
    public static ServerLevel server;
    public static ServerPlayer player;
    public static KeyMapping key;

    // Ocean west of x -48, a river from z 32 to 47, plains elsewhere.
    private static Holder<Biome> biome(BlockPos pos) {
        return pos.m_123341_() < -48 ? OCEAN : pos.m_123343_() >= 32 && pos.m_123343_() < 48 ? RIVER : PLAINS;
    }

    public static void load() {
        mc = new Minecraft(new Minecraft.Window(320, 240));
        (mc.f_91073_ = new ClientLevel()).biomes = (server = new ServerLevel()).biomes = Main::biome;
        mc.f_91074_ = new LocalPlayer();
        player = mc.serverPlayer = new ServerPlayer(server);
        new SelrenoMod();
        List<KeyMapping> keys = new ArrayList<>();
        KeyBindings.onRegisterKeyMappings(new RegisterKeyMappingsEvent(keys));
        key = keys.get(0);
        player.inventory.add(new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation("selreno", "magnet"))));
    }

    public static void main(String[] args) throws IOException {
        load();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) System.out.println(run(in.nextLine()));
    }

    public static String run(String line) throws IOException {
        String[] w = line.trim().split("\\s+");
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        switch (w[0]) {
            case "use", "sneak-use" -> {
                player.sneaking = w[0].equals("sneak-use");
                held.m_41720_().m_7203_(server, player, InteractionHand.MAIN_HAND);
                return said(player);
            }
            case "tooltip" -> {
                List<Component> lines = new ArrayList<>();
                held.m_41720_().m_7373_(held, mc.f_91073_, lines, null);
                return lines.stream().map(Main::text).toList() + " glint: " + held.m_41720_().m_5812_(held);
            }
            case "drop" -> server.entities.add(new ItemEntity(d(w[1]), d(w[2]), d(w[3]), new ItemStack(new Item(new Item.Properties()))));
            case "tp" -> {
                for (Player p : List.of(player, mc.f_91074_)) {
                    p.m_6034_(d(w[1]), d(w[2]), d(w[3]));
                    p.yRot = Float.parseFloat(w[4]);
                }
            }
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) tick();
                return "items at " + server.entities.stream().map(Entity::m_20182_).toList() + ", inventory: " + player.inventory.size();
            }
            case "key" -> {
                if (mc.f_91080_ != null) mc.f_91080_.m_7933_(key.key.code(), 0, 0);
                else {
                    key.clicks++;
                    KeyBindings.ClientEvents.onClientTick(new TickEvent.ClientTickEvent());
                }
                return "screen: " + (mc.f_91080_ == null ? "none" : mc.f_91080_.getClass().getSimpleName());
            }
            case "click" -> {
                boolean used = mc.f_91080_ != null && mc.f_91080_.m_6375_(d(w[1]), d(w[2]), Integer.parseInt(w[3]));
                return "consumed: " + used + ", forced: " + server.forcedChunks + " " + said(mc.f_91074_);
            }
            case "f1" -> mc.f_91066_.f_92062_ = !mc.f_91066_.f_92062_;
            case "shot" -> ImageIO.write(shot(Integer.parseInt(w[2]), Integer.parseInt(w[3])), "png", new File(w[1]));
            default -> {
                return "unknown command";
            }
        }
        return "ok";
    }

    // The HUD's overlays, then the open screen, over a grey world.
    public static BufferedImage shot(int mouseX, int mouseY) {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        GuiGraphics graphics = new GuiGraphics(image);
        graphics.m_280509_(0, 0, 320, 240, 0xFF808080);
        // Forge also fires a Pre event and draws each overlay; here only Post events fire.
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            NigloMinimapOverlay.onRenderGui(new RenderGuiOverlayEvent.Post(overlay.type(), graphics, 0));
        }
        if (mc.f_91080_ != null) mc.f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        return image;
    }

    // One game tick: the clock, the inventory, motion, then the items that the player touches.
    private static void tick() {
        server.gameTime++;
        for (int slot = 0; slot < player.inventory.size(); slot++) {
            ItemStack stack = player.inventory.get(slot);
            stack.m_41720_().m_6883_(stack, server, player, slot, slot == 0);
        }
        // Motion is added unchanged each tick, without Minecraft's gravity and drag.
        for (Entity e : server.entities) e.m_6034_(e.m_20185_() + e.motion.x(), e.m_20186_() + e.motion.y(), e.m_20189_() + e.motion.z());
        server.m_45976_(ItemEntity.class, player.m_20191_().inflate(1, 0.5, 1)).forEach(item -> item.m_6123_(player));
        server.entities.removeIf(e -> !e.m_6084_());
    }

    private static String said(Player p) {
        String message = p.message == null ? "" : text(p.message);
        p.message = null;
        return message;
    }

    private static String text(Component component) { return component.text().replaceAll("§.", ""); }

    private static double d(String number) { return Double.parseDouble(number); }
}
