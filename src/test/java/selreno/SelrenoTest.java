/*
 * Runs the mod in Main's scripted game. Before each test a fresh world is loaded with the magnet
 * held and one loose item 3 blocks east. Each test then sends command lines through run and checks
 * the replies, the saved chunk file or screenshot pixels.
 */
package selreno;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import org.junit.jupiter.api.*;

/** Through the example's game; each radar test releases what it forces. */
class SelrenoTest {
    static final Path FILE = Path.of("config", "selreno_forced_chunks.txt");
    /**
     * UNMOVED is tick's reply while the item at 3,0,0 stays and only the magnet is carried; FREE
     * is a consumed click with nothing forced and no message, hence the trailing space.
     */
    static final String UNMOVED = "items at [Vec3[x=3.0, y=0.0, z=0.0]], inventory: 1", FREE = "consumed: true, forced: [] ";
    ItemStack held;

    @BeforeEach
    void start() throws Exception {
        // So no chunk file from an earlier test is seen.
        Files.deleteIfExists(FILE);
        load();
        held = player.m_21120_(InteractionHand.MAIN_HAND);
        run("drop 3 0 0");
    }

    /** Clicks the radar's cell x, z (0 to 10). */
    static String click(int x, int z, int button) throws Exception {
        // Pixels 80+16x and 40+16z land inside cell x, z of the 16-pixel grid.
        return run("click " + (80 + 16 * x) + " " + (40 + 16 * z) + " " + button);
    }

    static int pixel(BufferedImage image, int x, int y) {
        return image.getRGB(x, y) & 0xFFFFFF;
    }

    @Test
    void loadingRegistersTheMagnetAndTheKey() {
        assertEquals(1, ((MagnetItem) held.m_41720_()).maxStackSize);
        assertSame(KeyBindings.NIGLO_MAP_KEY, key);
    }

    @Test
    void useCyclesTheRangeShownInTheTooltip() throws Exception {
        for (String range : List.of("16m", "32m", "8m")) {
            assertEquals("Portée : " + range, run("use"));
            assertEquals("[Portée actuelle : " + range + "] glint: false", run("tooltip"));
        }
        // An out-of-range RangeMode of 5 still gives 8m on the next use.
        held.m_41783_().m_128405_("RangeMode", 5);
        assertEquals("Portée : 8m", run("use"));
    }

    @Test
    void sneakUseSwitchesTheMagnetAndItsGlint() throws Exception {
        assertEquals("Aimant : Activé", run("sneak-use"));
        assertTrue(run("tooltip").endsWith("true"));
        assertEquals("Aimant : Désactivé", run("sneak-use"));
        assertTrue(run("tooltip").endsWith("false"));
    }

    @Test
    void onlyTheServerSpeaks() {
        mc.f_91074_.inventory.add(held);
        // Use on the client level advances RangeMode to 1 but sends no message.
        held.m_41720_().m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        assertNull(mc.f_91074_.message);
        assertEquals(1, held.m_41783_().m_128451_("RangeMode"));
    }

    @Test
    void activeMagnetPullsItemsInRangeOnly() throws Exception {
        run("sneak-use");
        run("drop 0 0 -6");
        run("drop 20 0 0");
        // Items 3 and 6 blocks away reach the inventory within the 8m default, and the one at 20
        // stays.
        assertEquals("items at [Vec3[x=20.0, y=0.0, z=0.0]], inventory: 3", run("tick 20"));
    }

    @Test
    void noPullWithoutTagWhenOffOrOnOddTicks() throws Exception {
        // A fresh stack has no tag, so the magnet is off until a sneak-use.
        assertEquals(UNMOVED, run("tick 2"));
        run("sneak-use");
        run("sneak-use");
        assertEquals(UNMOVED, run("tick 2"));
        run("sneak-use");
        // Four ticks have run, so this one makes gameTime 5 and nothing moves; the next makes it 6
        // and the item moves.
        assertEquals(UNMOVED, run("tick 1"));
        assertNotEquals(UNMOVED, run("tick 1"));
    }

    @Test
    void leftClickForcesAndRightClickReleasesTheChunk() throws Exception {
        // The player is in chunk 1,-2 (20 >> 4 = 1, -20 >> 4 = -2), and cell 6,5 gives chunk 2,-2,
        // so cell 5,5 is the player's own chunk.
        run("tp 20 64 -20 0");
        run("key");
        assertEquals(FREE, click(6, 5, 1));
        assertFalse(Files.exists(FILE));
        assertEquals(Set.of(), NigloChunkDataManager.loadForcedChunks());
        assertEquals("consumed: true, forced: [2,-2] ", click(6, 5, 0));
        assertEquals(Set.of("2,-2"), NigloChunkDataManager.loadForcedChunks());
        assertEquals(FREE, click(6, 5, 1));
        assertEquals(Set.of(), NigloChunkDataManager.loadForcedChunks());
    }

    @Test
    void onlyClicksOnTheGridAreConsumed() throws Exception {
        run("key");
        assertEquals("consumed: false, forced: [] ", run("click 60 40 0"));
        assertEquals("consumed: false, forced: [] ", run("click 80 20 0"));
        // The player is at the origin, so cell 0,0 is chunk -5,-5.
        assertEquals("consumed: true, forced: [-5,-5] ", run("click 72 32 0"));
        click(0, 0, 1);
    }

    @Test
    void theTwentySixthChunkIsRefused() throws Exception {
        run("key");
        for (int i = 0; i < 25; i++) click(i % 5, i / 5, 0);
        assertTrue(click(6, 6, 0).endsWith(server.forcedChunks + " [Niglo] Limite de 25 chunks atteinte !"));
        assertEquals(25, server.forcedChunks.size());
        for (int i = 0; i < 25; i++) click(i % 5, i / 5, 1);
    }

    @Test
    void radarKeyOpensTheDrawingAndClosesIt() throws Exception {
        assertEquals("screen: NigloMapScreen", run("key"));
        click(6, 5, 0);
        BufferedImage image = shot(0, 0);
        click(6, 5, 1);
        assertEquals("screen: none", run("key"));
        // The player is in chunk 0,0 and chunk 1,0 is forced. So 144,104 is cell 4,4 (chunk -1,-1,
        // plains), 144,152 is cell 4,7 (chunk -1,2, river) and 80,40 is cell 0,0 (ocean). 160,120
        // is the player's cell and 176,120 the forced one.
        assertEquals(0x91BD59, pixel(image, 144, 104));
        assertEquals(0x3F76E4, pixel(image, 144, 152));
        assertEquals(0x3F76E4, pixel(image, 80, 40));
        assertEquals(0xFFFF00, pixel(image, 160, 120));
        int forced = pixel(image, 176, 120);
        assertTrue(forced >> 16 > (forced >> 8 & 0xFF) + 64);
    }

    @Test
    void minimapTurnsWithTheView() throws Exception {
        run("tp -40 64 0 90");
        // At x -40 the ocean begins 8 blocks west; facing yaw 90, the HUD minimap shows it at
        // 270,30.
        assertEquals(0x3F76E4, pixel(shot(0, 0), 270, 30));
    }

    @Test
    void minimapOnlyAfterTheHotbarAndWithTheHud() throws Exception {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        NigloMinimapOverlay.onRenderGui(new RenderGuiOverlayEvent.Post(VanillaGuiOverlay.CHAT_PANEL, new GuiGraphics(image), 0));
        // A Post event for CHAT_PANEL alone draws nothing, so the pixel keeps the image's initial
        // 0.
        assertEquals(0, pixel(image, 270, 50));
        run("f1");
        // After f1 sets f_92062_, a full shot shows only the 0x808080 backdrop there.
        assertEquals(0x808080, pixel(shot(0, 0), 270, 50));
    }
}
