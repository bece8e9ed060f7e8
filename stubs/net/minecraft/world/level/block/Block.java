// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final int tier;
    private final Item drop;
    public final boolean blockEntity;
    public final List<TagKey<Block>> tags;
    private final BlockState state = new BlockState(this);

    @SafeVarargs
    public Block(int tier, Item drop, boolean blockEntity, TagKey<Block>... tags) {
        this.tier = tier;
        this.drop = drop;
        this.blockEntity = blockEntity;
        this.tags = List.of(tags);
    }

    public BlockState m_49966_() { return state; }

    /**
     * Always one stack of the set drop, ignoring tool and loot table.
     */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos,
                                           Object blockEntity, Player entity, ItemStack tool) {
        return List.of(new ItemStack(state.m_60734_().drop));
    }

    public static int m_49956_(BlockState state) { return state.m_60734_().hashCode(); }

    /**
     * Records the stack rather than spawning an item entity.
     */
    public static void m_49840_(ServerLevel level, BlockPos pos, ItemStack stack) { level.items.add(stack); }
}
