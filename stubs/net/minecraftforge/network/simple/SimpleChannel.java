// Stand-in for Forge's SimpleChannel in single player: a message sent to the server is written, read
// back and handled with the server's player as its sender.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> senders = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored, and messages are keyed only by exact class.
        senders.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().serverPlayer);
            // Handled at once on the calling thread, not queued across threads as in Forge.
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    public void sendToServer(Object message) { senders.get(message.getClass()).accept(message); }
}
