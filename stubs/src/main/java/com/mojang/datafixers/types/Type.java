// Stand-in for DataFixerUpper's type; the mod passes none.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
