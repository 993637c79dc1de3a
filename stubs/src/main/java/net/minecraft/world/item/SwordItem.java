// Stand-in for Minecraft's sword.
package net.minecraft.world.item;

public class SwordItem extends Item {
    /**
     * Tier, damage and speed are ignored here, unlike Minecraft.
     */
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties);
    }
}
