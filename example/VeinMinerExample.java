// Plays the game's part: loads the mod and breaks one end of an iron vein.
import com.solmetia.SolmeTia;
import com.solmetia.VeinMinerConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.level.BlockEvent;

/**
 * With a block limit of 10 or more this run prints 1 ore left (the edge-only block), 10 items
 * (nine from the mod plus the game's own drop) and pickaxe damage 9. A limit of 3 breaks only two
 * more ores and leaves 8.
 */
public class VeinMinerExample {
    public static void main(String[] args) {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        new SolmeTia();
        // An optional first argument replaces the block limit. A non-number throws
        // NumberFormatException, and in these stubs an out-of-range number falls back to the
        // config default.
        if (args.length > 0) VeinMinerConfig.MAX_BLOCS.set(Integer.parseInt(args[0]));
        Item rawIron = new Item(0, 0);
        Block ironOre = new Block(1, rawIron, false, Tags.Blocks.ORES);
        ServerLevel level = new ServerLevel();
        BlockPos[] ores = new BlockPos[11];
        for (int x = 0; x < 10; x++) ores[x] = new BlockPos(x, 0, 0);
        ores[10] = new BlockPos(5, 1, 1); // touches the vein along an edge only
        for (BlockPos pos : ores) level.m_7731_(pos, ironOre.m_49966_(), 3);
        ItemStack pickaxe = new ItemStack(new Item(2, 250, ItemTags.f_271360_));
        ServerPlayer player = new ServerPlayer(false, pickaxe);
        // Only the event is posted, so the mod breaks the rest of the vein but not the clicked
        // block, which the game removes and drops next.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, ores[0], ironOre.m_49966_(), player));
        level.m_7731_(ores[0], Blocks.f_50016_.m_49966_(), 3); // then the game breaks that block itself
        Block.m_49840_(level, ores[0], new ItemStack(rawIron));
        int left = 0;
        // Counts each listed position that still holds iron, including the edge-only one that the
        // mod leaves alone.
        for (BlockPos pos : ores) if (level.m_8055_(pos).m_60734_() == ironOre) left++;
        System.out.println("Iron ore left: " + left + ", items dropped: " + level.items.size()
                + ", pickaxe damage: " + pickaxe.damage);
    }
}
