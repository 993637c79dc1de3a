// Stand-in for Minecraft's random source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    double m_188500_();
    float m_188501_();
    int m_188503_(int bound);

    static RandomSource m_216335_(long seed) { return of(new Random(seed)); }
    static RandomSource create() { return of(new Random()); }

    private static RandomSource of(Random random) {
        return new RandomSource() {
            public double m_188500_() { return random.nextDouble(); }
            public float m_188501_() { return random.nextFloat(); }
            public int m_188503_(int bound) { return random.nextInt(bound); }
        };
    }
}
