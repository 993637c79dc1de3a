// Stand-in for Minecraft's level: block states in a map (air elsewhere), block entities, an entity list, and a record of sounds, events and explosions.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistry;

public abstract class Level implements LevelAccessor {
    public final RandomSource f_46441_ = RandomSource.create();
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<int[]> levelEvents = new ArrayList<>();
    public final List<Object[]> entityEvents = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * No neighbour updates or flags are handled here, unlike Minecraft's setBlock.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        blockEntities.remove(pos);
        if (state.m_60795_()) {
            blocks.remove(pos);
            return;
        }
        blocks.put(pos, state);
        if (state.getBlock() instanceof EntityBlock block) {
            BlockEntity entity = block.m_142194_(pos, state);
            if (entity != null) {
                entity.setLevel(this);
                blockEntities.put(pos, entity);
            }
        }
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * The block always becomes air here, while Minecraft leaves the block's fluid, so a
     * waterlogged spot keeps its water.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        setBlock(pos, Blocks.f_50016_.m_49966_());
        return true;
    }

    @Override
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public List<Entity> getEntities() { return entities.stream().filter(e -> !e.m_213877_()).toList(); }

    /**
     * The sound is only recorded here, and no player is sent it as in Minecraft.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, source, x, y, z, volume, pitch));
    }

    public void m_7605_(Entity entity, byte event) { entityEvents.add(new Object[] {entity, event}); }

    public void m_5898_(Player player, int type, BlockPos pos, int data) {
        levelEvents.add(new int[] {type, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), data});
    }

    public long m_46467_() { return gameTime; }

    /**
     * The explosion is only recorded here, while Minecraft's explosion also breaks blocks, hurts
     * entities and plays its sound.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        explosions.add(explosion);
        return explosion;
    }

    public <T> HolderGetter<T> m_246945_(ResourceKey<Registry<T>> key) { return ForgeRegistry.of(key); }

    public DamageSources m_269111_() { return damageSources; }

    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
