/*
 * Item that, while its stack has the Active flag set, pulls nearby ItemEntity objects toward the
 * player carrying it. Using it inverts Active when m_6144_ is true, and otherwise cycles RangeMode
 * through 0, 1 and 2. Both m_6883_ and the tooltip map those modes to 8, 16 and 32 blocks, and
 * m_5812_ reports the flag. All state lives in the stack's own tag, so each stack keeps its own
 * switch and range.
 */
package selreno;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class MagnetItem extends Item {
    /**
     * Length of the velocity set on items farther than 1.4 from the player; it multiplies the
     * direction vector computed in m_6883_.
     */
    private final double speed = 0.45; 

    public MagnetItem(Properties pProperties) {
        super(pProperties.m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        
        if (pPlayer.m_6144_()) {
            // Reads the stored flag, inverts it and writes it back. The tag changes whatever
            // f_46443_ is, while the chat message is only sent when f_46443_ is false.
            boolean active = !stack.m_41784_().m_128471_("Active");
            stack.m_41784_().m_128379_("Active", active);
            if (!pLevel.f_46443_) {
                pPlayer.m_5661_(Component.m_237113_("Aimant : " + (active ? "§aActivé" : "§cDésactivé")), true);
            }
        } else {
            int currentMode = stack.m_41784_().m_128451_("RangeMode");
            // Cycles 0 → 1 → 2 → 0. Any other stored value, such as 7, also restarts at 0, whereas
            // m_6883_ and the tooltip would show 7 as 32m.
            int nextMode = (currentMode == 0) ? 1 : (currentMode == 1) ? 2 : 0;
            stack.m_41784_().m_128405_("RangeMode", nextMode);
            if (!pLevel.f_46443_) {
                String rangeText = (nextMode == 0) ? "8m" : (nextMode == 1) ? "16m" : "32m";
                pPlayer.m_5661_(Component.m_237113_("§6Portée : §e" + rangeText), true);
            }
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return pStack.m_41782_() && pStack.m_41783_().m_128471_("Active");
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        // Pulling only runs when f_46443_ is false and only when the holder is a Player.
        if (pLevel.f_46443_ || !(pEntity instanceof Player player)) return;
        // Skips odd values of m_46467_(), so the scan and the velocity updates run on at most half
        // of the calls.
        if (pLevel.m_46467_() % 2 != 0) return;

        if (pStack.m_41782_() && pStack.m_41783_().m_128471_("Active")) {
            int mode = pStack.m_41783_().m_128451_("RangeMode");
            // Mode 0 gives 8, mode 1 gives 16 and any other value gives 32. The search box is the
            // player's box grown by that amount.
            double currentRange = (mode == 0) ? 8.0 : (mode == 1) ? 16.0 : 32.0;
            
            AABB area = player.m_20191_().m_82400_(currentRange);
            List<ItemEntity> items = pLevel.m_45976_(ItemEntity.class, area);

            for (ItemEntity item : items) {
                if (item.m_6084_()) {
                    item.m_32061_(); 
                    
                    double dist = player.m_20270_(item);

                    // Items closer than 1.4 are moved to the player's position half a block up and
                    // passed to m_6123_ with the player. Farther items get a velocity toward the
                    // player, and f_19812_ and m_20242_(true) are set on them each time.
                    if (dist < 1.4) {
                        item.m_6034_(player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_());
                        item.m_6123_(player);
                    } else {
                        Vec3 direction = player.m_146892_().m_82546_(item.m_20182_()).m_82541_();
                        item.m_20256_(direction.m_82490_(speed));
                        item.f_19812_ = true;
                        item.m_20242_(true);
                    }
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // A stack without a tag falls back to mode 0, which is shown as 8m.
        int mode = pStack.m_41782_() ? pStack.m_41783_().m_128451_("RangeMode") : 0;
        String rangeText = (mode == 0) ? "8m" : (mode == 1) ? "16m" : "32m";
        
        pTooltipComponents.add(Component.m_237113_("§7Portée actuelle : §e" + rangeText));
        
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
