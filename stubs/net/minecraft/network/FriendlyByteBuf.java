// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed 64 bytes, unlike Minecraft's growable buffer.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(64);
    private int read;
    public void writeInt(int value) { bytes.putInt(value); }
    public int readInt() { return bytes.getInt((read += 4) - 4); }
    public void writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); }
    public boolean readBoolean() { return bytes.get(read++) != 0; }
}
