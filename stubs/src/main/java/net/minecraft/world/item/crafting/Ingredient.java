// Stand-in for Minecraft's recipe ingredient.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.level.ItemLike;

public class Ingredient {
    private final List<ItemLike> items;

    private Ingredient(List<ItemLike> items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.asList(items)); }
}
