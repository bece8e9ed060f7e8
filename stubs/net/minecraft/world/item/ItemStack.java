// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    private final Item item;
    public int damage;

    public ItemStack(Item item) { this.item = item; }

    public boolean m_204117_(TagKey<Item> tag) { return item.tags.contains(tag); }

    public boolean m_41735_(BlockState state) { return item.tier >= state.m_60734_().tier; }

    public void m_41686_(LevelAccessor level, BlockState state, BlockPos pos, Player player) {
        if (item.durability > 0) damage++;
    }

    /**
     * Worn out counts as empty, like a Minecraft stack whose tool broke.
     */
    public boolean m_41619_() { return item.durability > 0 && damage >= item.durability; }
}
