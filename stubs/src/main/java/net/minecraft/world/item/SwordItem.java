// Stand-in for Minecraft's sword.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final Tier tier;
    private final float attackDamage;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties);
        this.tier = tier;
        this.attackDamage = attackDamage + tier.m_6631_();
    }

    public Tier getTier() { return tier; }
    public float getDamage() { return attackDamage; }
}
