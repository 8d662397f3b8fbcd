/*
 * Moves one chunk's x, z and load flag between sides. encode writes two ints and a boolean. handle
 * passes them to m_8602_ on the sender's m_284548_ inside enqueueWork, so the change runs on the
 * game thread.
 */
package selreno;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: force-load (load true) or release one chunk of the sender's level.
 */
public record ChunkLoadPacket(int chunkX, int chunkZ, boolean load) {
    public ChunkLoadPacket(FriendlyByteBuf buf) {
        // Must read in encode's write order, or x, z and the flag are mixed up.
        this(buf.readInt(), buf.readInt(), buf.readBoolean());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(chunkX);
        buf.writeInt(chunkZ);
        buf.writeBoolean(load);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> context.get().getSender().m_284548_().m_8602_(chunkX, chunkZ, load));
        context.get().setPacketHandled(true);
    }
}
