package selreno;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only radar in the top-right corner, drawn every frame after the hotbar overlay.
 */
@Mod.EventBusSubscriber(modid = "selreno", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class NigloMinimapOverlay {

    private static final int MAP_SIZE = 70;
    private static final int SCAN_RANGE = 18;
    private static final int ZOOM = 2; 

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        // Reacts to the hotbar overlay only, so the map draws once per frame.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91066_.f_92062_) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();
        int xBase = screenWidth - MAP_SIZE - 15;
        int yBase = 15;

        PoseStack poseStack = graphics.m_280168_();

        // Fond
        drawBackground(graphics, xBase, yBase);

        // Rotation avec la caméra (utilise getPartialTick pour la fluidité)
        poseStack.m_85836_();
        // Terrain is drawn around 0,0, so moving the origin to the map centre makes that the
        // rotation pivot.
        poseStack.m_85837_(xBase + MAP_SIZE / 2f, yBase + MAP_SIZE / 2f, 0);
        // Rotation sur l'axe Z (de la vue de dessus)
        float playerRotation = mc.f_91074_.m_5675_(event.getPartialTick());
        // Negated and offset by 180 so the facing direction points up, matching the fixed arrow.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(-playerRotation - 180.0f));

        // Rendu du terrain
        renderMapTerrain(mc, graphics);
        // Popped before the arrow and the N label, so those are not rotated with the terrain.
        poseStack.m_85849_();

        // Flèche du joueur (fixe, pointe vers le haut)
        drawPlayerArrow(graphics, xBase + MAP_SIZE / 2, yBase + MAP_SIZE / 2);
        
        // Décoration (N)
        drawMapDecorations(graphics, xBase, yBase, mc);
    }

    private static void drawBackground(GuiGraphics graphics, int x, int y) {
        // Fond carré semi-transparent
        graphics.m_280509_(x - 2, y - 2, x + MAP_SIZE + 2, y + MAP_SIZE + 2, 0xAA000000);
    }

    private static void renderMapTerrain(Minecraft mc, GuiGraphics graphics) {
        ClientLevel clientLevel = mc.f_91073_; 
        BlockPos playerPos = mc.f_91074_.m_20183_();

        // x and z run from -18 to 17; at ZOOM 2 that spans 72 pixels, and the radius test keeps
        // about 1,000 cells.
        for (int x = -SCAN_RANGE; x < SCAN_RANGE; x++) {
            for (int z = -SCAN_RANGE; z < SCAN_RANGE; z++) {
                // Vérification simple pour simuler la forme ronde (ignorer les coins hors rayon)
                if (x*x + z*z > SCAN_RANGE*SCAN_RANGE) continue;

                // Samples every second block, at the player's own height.
                BlockPos targetPos = playerPos.m_7918_(x * ZOOM, 0, z * ZOOM);

                // Each call does three m_204166_ lookups, so this is the costly part of every
                // frame.
                int color = getFastColor(clientLevel, targetPos);

                // Coordinates are relative to the translated centre, not to the screen.
                graphics.m_280509_(x * ZOOM, z * ZOOM, (x + 1) * ZOOM, (z + 1) * ZOOM, 0xFF000000 | color);
            }
        }
    }

    private static int getFastColor(Level level, BlockPos pos) {
    // On récupère directement l'objet Biome du niveau client
    Biome biome = level.m_204166_(pos).m_203334_(); 

    // On vérifie les tags pour l'eau
    if (level.m_204166_(pos).m_203656_(BiomeTags.f_207603_) || 
        level.m_204166_(pos).m_203656_(BiomeTags.f_207605_)) {
        // Same water colour as NigloMapScreen, so both views agree.
        return 0x3F76E4;
    }

    // Couleur d'herbe du biome à cette position
    return biome.m_47464_(pos.m_123341_(), pos.m_123343_());
}

    private static void drawPlayerArrow(GuiGraphics graphics, int centerX, int centerY) {
        // Dessin d'une petite flèche jaune pointant vers le haut
        graphics.m_280509_(centerX - 1, centerY - 4, centerX + 1, centerY - 3, 0xFFFFFF00);
        // Each lower row is wider, so together the rows form a triangle pointing up.
        graphics.m_280509_(centerX - 2, centerY - 3, centerX + 2, centerY - 1, 0xFFFFFF00);
        graphics.m_280509_(centerX - 3, centerY - 1, centerX + 3, centerY + 1, 0xFFFFFF00);
        graphics.m_280509_(centerX - 4, centerY + 1, centerX + 4, centerY + 3, 0xFFFFFF00);
        // Contour noir pour la visibilité
        graphics.m_280637_(centerX - 4, centerY - 4, 8, 8, 0xFF000000);
    }

    private static void drawMapDecorations(GuiGraphics graphics, int x, int y, Minecraft mc) {
        // Contour de la carte
        graphics.m_280637_(x - 1, y - 1, MAP_SIZE + 2, MAP_SIZE + 2, 0xFFFFFFFF);
        // Point Nord
        graphics.m_280137_(mc.f_91062_, "§c N", x + MAP_SIZE / 2, y - 10, 0xFFFFFF);
    }
}
