// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    /**
     * Biomes come only from this function, never from a biome source; left unset, a lookup throws
     * NullPointerException.
     */
    public Function<BlockPos, Holder<Biome>> biomes;
    public final List<Entity> entities = new ArrayList<>();
    public long gameTime;
    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    public long m_46467_() { return gameTime; }
    public Holder<Biome> m_204166_(BlockPos pos) { return biomes.apply(pos); }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_6084_() && e.m_20191_().intersects(area)).map(type::cast).toList();
    }
}
