/*
 * Registers two primed explosive types, the Wither Storm and the pulled-block entity, and supplies
 * the storm's attributes. Through its annotation the class listens on the mod bus, so Forge calls
 * onEntityAttributes during setup. That is separate from register, which only attaches the
 * deferred register. Both primed types come from one helper and share the PrimedExplosive class,
 * so they differ only in their registry name.
 */
package com.belriro.witherstorm.registry;

import com.belriro.witherstorm.entity.PrimedExplosive;
import com.belriro.witherstorm.entity.PulledBlock;
import com.belriro.witherstorm.entity.WitherStormEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "witherstorm", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "witherstorm");

    // Shared builder for both primed explosive types, which use the same PrimedExplosive class.
    private static RegistryObject<EntityType<PrimedExplosive>> register(String name) {
        // The same name string becomes both the registry path and the argument to m_20712_, so the
        // two can never drift apart.
        return ENTITIES.register(name,
                () -> EntityType.Builder.<PrimedExplosive>m_20704_(PrimedExplosive::new, MobCategory.MISC)
                        .m_20699_(0.98f, 0.98f)
                        .m_20702_(10)
                        .m_20712_(name));
    }

    /**
     * Static fields initialise from top to bottom, so ENTITIES must stay declared above these
     * calls to the helper; otherwise it would still be null when they run.
     */
    public static final RegistryObject<EntityType<PrimedExplosive>> PRIMED_FORMID_BOMB =
            register("primed_formid_bomb");
    public static final RegistryObject<EntityType<PrimedExplosive>> PRIMED_SUPER_TNT =
            register("primed_super_tnt");

    /**
     * The storm is the only type here in MobCategory.MONSTER and the only one that calls
     * m_20719_().
     */
    public static final RegistryObject<EntityType<WitherStormEntity>> WITHER_STORM =
            ENTITIES.register("wither_storm",
                    () -> EntityType.Builder.m_20704_(WitherStormEntity::new, MobCategory.MONSTER)
                            .m_20699_(3.0f, 4.0f)
                            .m_20702_(32)
                            .m_20719_()
                            .m_20712_("wither_storm"));

    /**
     * PULLED_BLOCK has the explosives' size but passes 12 rather than 10 to m_20702_, and it is
     * the only type that calls m_20717_(1).
     */
    public static final RegistryObject<EntityType<PulledBlock>> PULLED_BLOCK =
            ENTITIES.register("pulled_block",
                    () -> EntityType.Builder.<PulledBlock>m_20704_(PulledBlock::new, MobCategory.MISC)
                            .m_20699_(0.98f, 0.98f)
                            .m_20702_(12)
                            .m_20717_(1)
                            .m_20712_("pulled_block"));

    @SubscribeEvent
    public static void onEntityAttributes(EntityAttributeCreationEvent event) {
        // Builds WitherStormEntity.createAttributes() with m_22265_() and binds the result to the
        // storm type.
        event.put(WITHER_STORM.get(), WitherStormEntity.createAttributes().m_22265_());
    }

    private ModEntities() {
    }

    public static void register(IEventBus modBus) {
        ENTITIES.register(modBus);
    }
}
