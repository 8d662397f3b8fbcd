// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends Entity {
    private final ItemStack stack;
    /**
     * Unlike Minecraft, this delay never counts down.
     */
    private int pickupDelay = 40;
    public ItemEntity(double x, double y, double z, ItemStack stack) { super(0.25, 0.25); m_6034_(x, y, z); this.stack = stack; }
    public void m_32061_() { pickupDelay = 0; }
    public void m_6123_(Player player) {
        if (pickupDelay > 0) return;
        player.inventory.add(stack);
        removed = true;
    }
}
