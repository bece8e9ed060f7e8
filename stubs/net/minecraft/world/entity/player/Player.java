// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Player {
    private final boolean creative;
    private final ItemStack mainHand;

    public Player(boolean creative, ItemStack mainHand) {
        this.creative = creative;
        this.mainHand = mainHand;
    }

    public boolean m_7500_() { return creative; }

    public ItemStack m_21205_() { return mainHand; }
}
