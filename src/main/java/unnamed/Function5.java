/*
 * A callback that takes five non-null arguments of separate types and returns a non-null result.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Function5<T1, T2, T3, T4, T5, R> {
    @NotNull R apply(@NotNull T1 t1, @NotNull T2 t2,
                     @NotNull T3 t3, @NotNull T4 t4, @NotNull T5 t5);
}
