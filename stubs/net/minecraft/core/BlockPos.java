// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public class BlockPos {
    int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Always copies; Minecraft returns the same object unless it is mutable.
     */
    public BlockPos m_7949_() { return new BlockPos(x, y, z); }

    @Override
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    @Override
    public int hashCode() { return (x * 31 + y) * 31 + z; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }

        public MutableBlockPos m_122159_(BlockPos pos, Direction direction) {
            x = pos.x + direction.dx;
            y = pos.y + direction.dy;
            z = pos.z + direction.dz;
            return this;
        }
    }
}
