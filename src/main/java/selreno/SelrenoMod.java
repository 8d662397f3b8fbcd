/*
 * Builds the mod at load: queues the magnet, a MagnetItem with default properties, on a deferred
 * register, then sets up the network channel.
 */
package selreno;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("selreno")
public class SelrenoMod {
    public SelrenoMod() {
        DeferredRegister<Item> items = DeferredRegister.create(ForgeRegistries.ITEMS, "selreno");
        items.register("magnet", () -> new MagnetItem(new Item.Properties()));
        // Until it is attached to the mod bus, the deferred register never adds the magnet.
        items.register(FMLJavaModLoadingContext.get().getModEventBus());
        NigloPacketHandler.register();
    }
}
