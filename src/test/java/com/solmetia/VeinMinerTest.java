/*
 * Drives the mod's break listener through the stub event bus on small drawn layouts, checking
 * which ores remain plus the drops, level events and pickaxe wear. The block limit is static
 * config, so a test's change carries into later ones.
 */
package com.solmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.level.BlockEvent.BreakEvent;
import org.junit.jupiter.api.Test;

class VeinMinerTest {
    static final Item PICKAXE = new Item(2, 250, ItemTags.f_271360_);
    /**
     * IRON and GOLD share tier and tag, differing only as objects.
     */
    static final Block IRON = new Block(1, null, false, Tags.Blocks.ORES);
    static final Block GOLD = new Block(1, null, false, Tags.Blocks.ORES);
    static ServerLevel level;

    static { new SolmeTia(); }

    // Rows of six split by '/': X broken, o ore, g another ore, . air. Shows what is left.
    static String mine(Block ore, String vein, Player player) {
        level = new ServerLevel();
        char[] left = vein.toCharArray();
        for (int i = 0; i < left.length; i++)
            if ("Xog".indexOf(left[i]) >= 0) level.m_7731_(at(i), (left[i] == 'g' ? GOLD : ore).m_49966_(), 3);
        // Only the event is posted, so X itself is never removed and stays X.
        MinecraftForge.EVENT_BUS.post(new BreakEvent(level, at(vein.indexOf('X')), ore.m_49966_(), player));
        for (int i = 0; i < left.length; i++)
            if (left[i] != '/' && level.m_8055_(at(i)).m_60734_() == Blocks.f_50016_) left[i] = '.';
        return new String(left);
    }

    /**
     * Seven columns per row, so each '/' takes column six and row r lands on y = r.
     */
    static BlockPos at(int i) { return new BlockPos(i % 7, i / 7, 0); }

    static Player miner(Item tool) { return new ServerPlayer(false, new ItemStack(tool)); }

    @Test
    void pickaxeBreaksTheVeinButNotEdgeNeighboursNorOtherOres() {
        ItemStack pickaxe = new ItemStack(PICKAXE);
        // (3,1,0) sits on (3,0,0) and goes, while the edge-touching (4,2,0) and the gold stay:
        // five ores, drops, events and uses.
        assertEquals("gX..../....../....o.", mine(IRON, "gXoooo/...o../....o.", new ServerPlayer(false, pickaxe)));
        assertEquals(5, level.items.size());
        assertEquals(5, level.events.size());
        assertEquals(5, pickaxe.damage);
    }

    @Test
    void maxBlocsKeepsTheNearestAndIsReadAtEveryBreak() {
        VeinMinerConfig.MAX_BLOCS.set(3);
        // A limit of 3 removes just the two ores beside X.
        assertEquals("o.X.o", mine(IRON, "ooXoo", miner(PICKAXE)));
        VeinMinerConfig.MAX_BLOCS.set(64);
        // The raised limit applies at the next post, so it is read on every break.
        assertEquals("X....", mine(IRON, "Xoooo", miner(PICKAXE)));
    }

    @Test
    void refusedBreaksLeaveTheVeinWhole() {
        // Refused in turn: creative player, untagged block, tool not tagged pickaxe, pickaxe below
        // the block's tier, block with a block entity.
        assertEquals("Xo", mine(IRON, "Xo", new ServerPlayer(true, new ItemStack(PICKAXE))));
        assertEquals("Xo", mine(new Block(1, null, false), "Xo", miner(PICKAXE)));
        assertEquals("Xo", mine(IRON, "Xo", miner(new Item(3, 0))));
        assertEquals("Xo", mine(IRON, "Xo", miner(new Item(0, 0, ItemTags.f_271360_))));
        assertEquals("Xo", mine(new Block(1, null, true, Tags.Blocks.ORES), "Xo", miner(PICKAXE)));
        // A non-ServerLevel with null position and player must not throw.
        MinecraftForge.EVENT_BUS.post(new BreakEvent(new LevelAccessor() {}, null, IRON.m_49966_(), null));
        Item forgePickaxe = new Item(2, 0, ItemTags.create(new ResourceLocation("forge", "tools/pickaxes")));
        assertEquals("X.", mine(IRON, "Xo", miner(forgePickaxe)));
    }

    @Test
    void chainStopsWhenThePickaxeBreaksAndOnlyServerPlayersWearIt() {
        // Two uses: the stack counts as empty after two breaks, ending the chain.
        assertEquals("X..oo", mine(IRON, "Xoooo", miner(new Item(2, 2, ItemTags.f_271360_))));
        ItemStack pickaxe = new ItemStack(new Item(2, 2, ItemTags.f_271360_));
        // A plain Player gets the whole vein without wear.
        assertEquals("X....", mine(IRON, "Xoooo", new Player(false, pickaxe)));
        assertEquals(0, pickaxe.damage);
    }
}
