// Stand-in for Minecraft's block pattern builder.
package net.minecraft.world.level.block.state.pattern;

import java.util.*;
import java.util.function.Predicate;

public class BlockPatternBuilder {
    private final List<String[]> aisles = new ArrayList<>();
    private final Map<Character, Predicate<BlockInWorld>> lookup = new HashMap<>();

    public static BlockPatternBuilder m_61243_() { return new BlockPatternBuilder(); }

    /**
     * Rows of unequal length are accepted here, while Minecraft's builder rejects such an aisle.
     */
    public BlockPatternBuilder m_61247_(String... rows) { aisles.add(rows); return this; }
    public BlockPatternBuilder m_61244_(char symbol, Predicate<BlockInWorld> test) { lookup.put(symbol, test); return this; }

    @SuppressWarnings("unchecked")
    public BlockPattern m_61249_() {
        String[] first = aisles.get(0);
        Predicate<BlockInWorld>[][][] cells = new Predicate[aisles.size()][first.length][first[0].length()];
        for (int finger = 0; finger < aisles.size(); finger++) {
            for (int thumb = 0; thumb < first.length; thumb++) {
                for (int palm = 0; palm < first[0].length(); palm++) {
                    char symbol = aisles.get(finger)[thumb].charAt(palm);
                    // A symbol with no predicate is stored as null here; Minecraft's builder
                    // throws at build time for such symbols.
                    cells[finger][thumb][palm] = symbol == ' ' ? b -> true : lookup.get(symbol);
                }
            }
        }
        return new BlockPattern(cells);
    }
}
