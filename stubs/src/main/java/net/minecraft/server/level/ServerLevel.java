// Stand-in for Minecraft's server level: ticks its entities, shows them to its players and records particles.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Object[]> particles = new ArrayList<>();
    public Consumer<Sound> soundListener = sound -> { };

    public ServerLevel() { super(false); }

    public Iterable<Entity> m_8583_() { return getEntities(); }

    public Entity m_8791_(UUID id) { return getEntities().stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null); }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Object[] {type, x, y, z, count});
        // Returns the requested count, unlike Minecraft, which returns how many players the
        // particles were sent to.
        return count;
    }

    @Override
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        super.m_6263_(player, x, y, z, sound, source, volume, pitch);
        soundListener.accept(sounds.get(sounds.size() - 1));
    }

    @Override
    public boolean m_7967_(Entity entity) {
        List<Entity> present = getEntities();
        super.m_7967_(entity);
        for (Entity other : present) {
            if (entity instanceof ServerPlayer player) other.m_6457_(player);
            if (other instanceof ServerPlayer player) entity.m_6457_(player);
        }
        // Always reports success and pairs players at once, unlike Minecraft, which can refuse a
        // duplicate UUID.
        return true;
    }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_213877_()) continue;
            entity.f_19797_++;
            entity.m_8119_();
        }
        for (Entity gone : entities.stream().filter(Entity::m_213877_).toList()) {
            entities.remove(gone);
            for (Entity other : getEntities()) {
                if (other instanceof ServerPlayer player) gone.m_6452_(player);
                if (gone instanceof ServerPlayer player) other.m_6452_(player);
            }
        }
    }
}
