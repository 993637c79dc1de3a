/*
 * Defines a sword item whose tier is one shared anonymous Tier constant; the constructor always
 * hands that tier to SwordItem, so only damage, speed and properties differ between instances.
 */
package com.belriro.witherstorm.item;

import com.belriro.witherstorm.registry.ModBlocks;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The command-block sword, on its own tier that is repaired with command blocks.
 */
public class CommandBlockSwordItem extends SwordItem {

    public static final Tier COMMAND_BLOCK_TIER = new Tier() {
        @Override
        public int m_6609_() {
            return 2233;
        }

        @Override
        public float m_6624_() {
            return 9f;
        }

        @Override
        public float m_6631_() {
            return 5f;
        }

        @Override
        public int m_6604_() {
            return 4;
        }

        @Override
        public int m_6601_() {
            return 22;
        }

        @Override
        public Ingredient m_6282_() {
            // ModBlocks.COMMAND_BLOCK.get() runs on every call, so this ingredient can only be
            // built once the block registry has been filled.
            return Ingredient.m_43929_(ModBlocks.COMMAND_BLOCK.get());
        }
    };

    public CommandBlockSwordItem(int attackDamage, float attackSpeed, Item.Properties properties) {
        super(COMMAND_BLOCK_TIER, attackDamage, attackSpeed, properties);
    }
}
