// Stand-in for Minecraft's Player: the first stack of its inventory is held.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player extends net.minecraft.world.entity.Entity {
    /**
     * An unbounded list here, unlike Minecraft's fixed slots.
     */
    public final List<ItemStack> inventory = new ArrayList<>();
    public boolean sneaking;
    public Component message;
    public Player() { super(0.6, 1.8); }
    public ItemStack m_21120_(InteractionHand hand) { return inventory.get(0); }
    public boolean m_6144_() { return sneaking; }
    public void m_5661_(Component message, boolean actionBar) { this.message = message; }
}
