// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private final ServerLevel level;
    public ServerPlayer(ServerLevel level) { this.level = level; }
    /**
     * The level is fixed at construction here, while in Minecraft it follows the player between
     * dimensions.
     */
    public ServerLevel m_284548_() { return level; }
}
