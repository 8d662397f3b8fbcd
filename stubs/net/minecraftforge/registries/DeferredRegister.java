// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Map<ResourceLocation, T> registry;
    private final String modid;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private DeferredRegister(Map<ResourceLocation, T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    /**
     * Returns nothing, and a repeated name replaces the earlier entry, where Forge throws.
     */
    public void register(String name, Supplier<? extends T> supplier) { entries.put(name, supplier); }
    /**
     * Ignores the bus and calls every supplier at once, in insertion order.
     */
    public void register(IEventBus bus) { entries.forEach((name, entry) -> registry.put(new ResourceLocation(modid, name), entry.get())); }
}
