/*
 * Opens the mod's single network channel, which accepts a peer only when it reports the same
 * protocol string, and binds ChunkLoadPacket to message id 0 through its encoder, buffer
 * constructor and handler.
 */
package selreno;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NigloPacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("selreno", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        INSTANCE.registerMessage(0, ChunkLoadPacket.class, ChunkLoadPacket::encode, ChunkLoadPacket::new, ChunkLoadPacket::handle);
    }
}
