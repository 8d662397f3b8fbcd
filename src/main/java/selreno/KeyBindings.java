/*
 * Declares one key mapping and wires it into two event buses, both client only. The mod bus
 * handler registers the mapping at startup. The Forge bus handler polls the mapping every client
 * tick and opens NigloMapScreen when it reports a press.
 */
package selreno;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The radar key (M by default); a press with no screen open opens NigloMapScreen.
 */
@Mod.EventBusSubscriber(modid = "selreno", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyBindings {
    public static final KeyMapping NIGLO_MAP_KEY = new KeyMapping("key.selreno.niglo_map", 77, "key.categories.selreno");

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(NIGLO_MAP_KEY);
    }

    @Mod.EventBusSubscriber(modid = "selreno", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            Minecraft mc = Minecraft.m_91087_();
            // m_90859_ is evaluated before the screen check, so its result is read even while a
            // screen is open, and such a press opens nothing.
            if (NIGLO_MAP_KEY.m_90859_() && mc.f_91080_ == null) mc.m_91152_(new NigloMapScreen());
        }
    }
}
