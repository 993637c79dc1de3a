/*
 * Registers a command tree that sets the phase of wither storms, either for every storm in the
 * source's level through the literal "@w" branch or for the entities matched by an entity
 * argument. Both branches parse a bounded phase and pass it, with their target collection, to
 * apply. apply sets the phase on each WitherStormEntity among the targets, fails when there are
 * none, and otherwise reports the count to the source.
 */
package com.belriro.witherstorm.event;

import com.belriro.witherstorm.entity.WitherStormEntity;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** The /mscm_reality command tree: sets the phase of wither storms. */
@Mod.EventBusSubscriber(modid = "witherstorm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MscmRealityCommand {

    /**
     * Thrown by apply when the targets hold no WitherStormEntity, so the command fails instead of
     * reporting success for zero storms.
     */
    private static final SimpleCommandExceptionType ERROR_NO_STORM = new SimpleCommandExceptionType(
            Component.m_237113_("No wither storm was targeted"));

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The doubleArg bounds reject a phase outside 0 to 0.5 while the command is parsed, so
        // apply never receives an out-of-range value.
        event.getDispatcher().register(Commands.m_82127_("mscm_reality")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("phase")
                        .then(Commands.m_82127_("set")
                                // Every storm in the source's level.
                                .then(Commands.m_82127_("@w")
                                        .then(Commands.m_82129_("phase", DoubleArgumentType.doubleArg(0D, 0.5D))
                                                .executes(ctx -> apply(ctx, everyStorm(ctx.getSource()),
                                                        phase(ctx)))))
                                .then(Commands.m_82129_("targets", EntityArgument.m_91460_())
                                        .then(Commands.m_82129_("phase", DoubleArgumentType.doubleArg(0D, 0.5D))
                                                .executes(ctx -> apply(ctx,
                                                        EntityArgument.m_91461_(ctx, "targets"),
                                                        phase(ctx)))))))
        );
    }

    /**
     * Reads the bounded "phase" argument and narrows it to the float that setPhase takes.
     */
    private static float phase(CommandContext<CommandSourceStack> ctx) {
        return (float) DoubleArgumentType.getDouble(ctx, "phase");
    }

    /**
     * Keeps only the WitherStormEntity instances among the entities returned by m_8583_ on the
     * source's m_81372_. An empty result makes apply throw ERROR_NO_STORM.
     */
    private static List<WitherStormEntity> everyStorm(CommandSourceStack source) {
        List<WitherStormEntity> storms = new ArrayList<>();
        for (Entity entity : source.m_81372_().m_8583_()) {
            if (entity instanceof WitherStormEntity storm) {
                storms.add(storm);
            }
        }
        return storms;
    }

    /**
     * Targets that are not storms are skipped rather than rejected. For example, a selector
     * matching two storms and one player sets two phases and returns 2, which becomes the
     * command's result.
     */
    private static int apply(CommandContext<CommandSourceStack> ctx, Collection<? extends Entity> targets,
            float phase) throws CommandSyntaxException {
        int count = 0;
        for (Entity entity : targets) {
            if (entity instanceof WitherStormEntity storm) {
                storm.setPhase(phase);
                count++;
            }
        }
        if (count == 0) {
            throw ERROR_NO_STORM.create();
        }
        // The lambda needs an effectively final copy of the count.
        final int applied = count;
        ctx.getSource().m_288197_(
                () -> Component.m_237113_("Set wither storm phase to " + phase + " for " + applied + " storm(s)"),
                true);
        return count;
    }

    /**
     * Never instantiated, because the class only holds static handlers and helpers.
     */
    private MscmRealityCommand() {
    }
}
