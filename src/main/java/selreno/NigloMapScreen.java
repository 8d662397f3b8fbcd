/*
 * Client screen that draws an 11 by 11 grid of chunks centred on the player's chunk. Each cell is
 * tinted by the biome at its centre and marked when its "x,z" key is in the shared LOADED_CHUNKS
 * set. Left-click adds a cell's key and right-click removes it; each change is saved through
 * NigloChunkDataManager and sent to the server as a ChunkLoadPacket, and adds are capped at
 * MAX_CHUNKS. updateBiomeCache fills colorCache and runs again only when the player's chunk
 * changes. lastPlayerChunkX/Z tie the cached colours, the drawn keys and the clicked keys to one
 * centre.
 */
package selreno;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;

public class NigloMapScreen extends Screen {
    /**
     * Static, so it is read once when the class is initialised, then shared and changed by every
     * instance of this screen. Keys are "chunkX,chunkZ" strings, for example "-3,12".
     */
    private static final Set<String> LOADED_CHUNKS = NigloChunkDataManager.loadForcedChunks();

    private final int gridSize = 11;
    private final int cellSize = 16; 
    /**
     * Adds are refused once the set holds this many keys, and the counter turns red at or above
     * it.
     */
    private final int MAX_CHUNKS = 25; 

    /**
     * Indexed [column][row]. Each entry is a colour with full alpha, valid for the centre stored
     * in lastPlayerChunkX/Z.
     */
    private int[][] colorCache;
    /**
     * They start at Integer.MIN_VALUE so that the first player chunk seen in render differs from
     * them.
     */
    private int lastPlayerChunkX = Integer.MIN_VALUE, lastPlayerChunkZ = Integer.MIN_VALUE;

    public NigloMapScreen() {
        super(Component.m_237113_("Niglo Radar"));
        this.colorCache = new int[gridSize][gridSize];
    }

    @Override
    protected void m_7856_() {
        // Fills the cache before the first render, so the grid is not drawn with the zero entries
        // left by the constructor.
        updateBiomeCache();
    }

    private void updateBiomeCache() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        BlockPos playerPos = mc.f_91074_.m_20183_();
        // The arithmetic shift divides by 16 rounding down, so block x -1 maps to chunk -1 and
        // block 15 maps to chunk 0.
        int playerChunkX = playerPos.m_123341_() >> 4;
        int playerChunkZ = playerPos.m_123343_() >> 4;

        // Stored before the loop so that render and click code build keys from the same centre the
        // colours were sampled for.
        lastPlayerChunkX = playerChunkX;
        lastPlayerChunkZ = playerChunkZ;

        for (int x = 0; x < gridSize; x++) {
            for (int z = 0; z < gridSize; z++) {
                // gridSize / 2 is 5, so index 0 is the player's chunk minus 5 and index 10 is the
                // player's chunk plus 5.
                int realChunkX = playerChunkX + (x - (gridSize / 2));
                int realChunkZ = playerChunkZ + (z - (gridSize / 2));
                // Samples the middle of the chunk, offset 8 on x and z, at height 64.
                BlockPos targetPos = new BlockPos((realChunkX << 4) + 8, 64, (realChunkZ << 4) + 8);
                Holder<Biome> biomeHolder = mc.f_91073_.m_204166_(targetPos);
                int color;
                // A biome carrying either of these two tags gets a fixed blue instead of its own
                // colour value.
                if (biomeHolder.m_203656_(BiomeTags.f_207603_) || biomeHolder.m_203656_(BiomeTags.f_207605_)) {
                    color = 0x3F76E4; 
                } else {
                    color = biomeHolder.m_203334_().m_47464_(targetPos.m_123341_(), targetPos.m_123343_());
                }
                // ORing in 0xFF000000 forces full alpha, so the cell fill is opaque whatever the
                // top byte of the biome colour was.
                colorCache[x][z] = 0xFF000000 | color;
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics); 
        guiGraphics.m_280137_(this.f_96547_, "§b§lNIGLO RADAR TACTIQUE", this.f_96543_ / 2, 10, 0xFFFFFF);
        
        // Affichage du compteur de chunks
        int count = LOADED_CHUNKS.size();
        String countText = "§7Chunks : " + (count >= MAX_CHUNKS ? "§c" : "§a") + count + " / " + MAX_CHUNKS;
        guiGraphics.m_280137_(this.f_96547_, countText, this.f_96543_ / 2, 22, 0xFFFFFF);

        int mapPixelSize = gridSize * cellSize;
        // Centres the 176-pixel map (11 cells of 16 pixels); on a screen 400 pixels wide it starts
        // at x 112.
        int startX = (this.f_96543_ - mapPixelSize) / 2;
        int startY = (this.f_96544_ - mapPixelSize) / 2;

        // Filling a larger dark rectangle first, then the map background over its middle, leaves a
        // 2-pixel border.
        guiGraphics.m_280509_(startX - 2, startY - 2, startX + mapPixelSize + 2, startY + mapPixelSize + 2, 0xFF333333); 
        guiGraphics.m_280509_(startX, startY, startX + mapPixelSize, startY + mapPixelSize, 0xFF111111);

        Minecraft mc = Minecraft.m_91087_();
        // Without a player, only the title, the counter and the empty frame are drawn, and
        // super.m_88315_ is skipped.
        if (mc.f_91074_ == null) return;

        int currentPX = mc.f_91074_.m_20183_().m_123341_() >> 4;
        int currentPZ = mc.f_91074_.m_20183_().m_123343_() >> 4;
        // Rebuilds the cache as soon as the player crosses into another chunk while the screen is
        // open.
        if (currentPX != lastPlayerChunkX || currentPZ != lastPlayerChunkZ) updateBiomeCache();

        for (int x = 0; x < gridSize; x++) {
            for (int z = 0; z < gridSize; z++) {
                int posX = startX + (x * cellSize);
                int posY = startY + (z * cellSize);
                // Uses lastPlayerChunkX/Z, not currentPX/PZ, so keys line up with the cached colours.
                int realChunkX = lastPlayerChunkX + (x - (gridSize / 2));
                int realChunkZ = lastPlayerChunkZ + (z - (gridSize / 2));
                String chunkKey = realChunkX + "," + realChunkZ;

                // Each cell is inset 1 pixel on every side, which leaves a 1-pixel gap of
                // background between cells.
                guiGraphics.m_280509_(posX + 1, posY + 1, posX + cellSize - 1, posY + cellSize - 1, colorCache[x][z]);

                if (LOADED_CHUNKS.contains(chunkKey)) {
                    // A translucent red fill over the biome colour, plus an outline, marks keys
                    // present in LOADED_CHUNKS.
                    guiGraphics.m_280509_(posX + 1, posY + 1, posX + cellSize - 1, posY + cellSize - 1, 0x90FF2222); 
                    guiGraphics.m_280637_(posX, posY, cellSize, cellSize, 0xFFFF5555); 
                }

                // Cell 5,5 is the player's own chunk and gets a yellow square and a yellow
                // outline.
                if (x == gridSize / 2 && z == gridSize / 2) {
                    guiGraphics.m_280509_(posX + cellSize / 2 - 2, posY + cellSize / 2 - 2, posX + cellSize / 2 + 2, posY + cellSize / 2 + 2, 0xFFFFFF00);
                    guiGraphics.m_280637_(posX, posY, cellSize, cellSize, 0xFFFFFF00);
                }

                // The hover highlight covers the full cell, the same area that a click maps to in
                // m_6375_.
                if (mouseX >= posX && mouseX < posX + cellSize && mouseY >= posY && mouseY < posY + cellSize) {
                    guiGraphics.m_280509_(posX, posY, posX + cellSize, posY + cellSize, 0x60FFFFFF);
                }
            }
        }

        guiGraphics.m_280137_(this.f_96547_, "§8X: " + mc.f_91074_.m_146903_() + " Z: " + mc.f_91074_.m_146907_(), 
            this.f_96543_ / 2, startY + mapPixelSize + 8, 0xaaaaaa);
        guiGraphics.m_280137_(this.f_96547_, "§eL-Click: §7Charger  |  §6R-Click: §7Libérer", this.f_96543_ / 2, this.f_96544_ - 20, 0xFFFFFF);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int startX = (this.f_96543_ - (gridSize * cellSize)) / 2;
        int startY = (this.f_96544_ - (gridSize * cellSize)) / 2;

        // Math.floor keeps clicks left of or above the grid negative. A click 3 pixels left of
        // startX gives -0.19, which floors to -1 and is rejected; an int cast would give 0 and hit
        // the first column.
        int clickedXIndex = (int) Math.floor((mouseX - startX) / cellSize);
        int clickedZIndex = (int) Math.floor((mouseY - startY) / cellSize);

        if (clickedXIndex >= 0 && clickedXIndex < gridSize && clickedZIndex >= 0 && clickedZIndex < gridSize) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return false;

            int realChunkX = lastPlayerChunkX + (clickedXIndex - (gridSize / 2));
            int realChunkZ = lastPlayerChunkZ + (clickedZIndex - (gridSize / 2));
            String chunkKey = realChunkX + "," + realChunkZ;

            if (button == 0) {
                // --- LOGIQUE DE LIMITE ---
                if (LOADED_CHUNKS.size() < MAX_CHUNKS || LOADED_CHUNKS.contains(chunkKey)) {
                    // Saving and sending happen only when the set actually changed, so repeated
                    // clicks on one cell produce a single packet.
                    if (LOADED_CHUNKS.add(chunkKey)) {
                        NigloChunkDataManager.saveForcedChunks(LOADED_CHUNKS);
                        NigloPacketHandler.INSTANCE.sendToServer(new ChunkLoadPacket(realChunkX, realChunkZ, true));
                    }
                } else {
                    mc.f_91074_.m_5661_(Component.m_237113_("§c[Niglo] Limite de " + MAX_CHUNKS + " chunks atteinte !"), true);
                }
            } else if (button == 1) {
                // Right-clicking a cell whose key is not in the set changes nothing and sends
                // nothing.
                if (LOADED_CHUNKS.remove(chunkKey)) {
                    NigloChunkDataManager.saveForcedChunks(LOADED_CHUNKS);
                    NigloPacketHandler.INSTANCE.sendToServer(new ChunkLoadPacket(realChunkX, realChunkZ, false));
                }
            }
            // Any click inside the grid is consumed, including buttons other than 0 and 1, which
            // do nothing.
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // A key press matching NIGLO_MAP_KEY calls m_7379_ and is not passed on to the super
        // handler.
        if (KeyBindings.NIGLO_MAP_KEY.isActiveAndMatches(InputConstants.m_84827_(keyCode, scanCode))) {
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
