// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel implements LevelAccessor {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    public final List<BlockPos> events = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();

    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * Flags are ignored; Minecraft uses them to choose block updates.
     */
    public void m_7731_(BlockPos pos, BlockState state, int flags) { states.put(pos, state); }

    public void m_46796_(int type, BlockPos pos, int data) { events.add(pos); }
}
