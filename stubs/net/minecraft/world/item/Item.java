// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.tags.TagKey;

public class Item {
    final int tier, durability;
    final List<TagKey<Item>> tags;

    @SafeVarargs
    public Item(int tier, int durability, TagKey<Item>... tags) {
        this.tier = tier;
        this.durability = durability;
        this.tags = List.of(tags);
    }
}
