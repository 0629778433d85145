package com.spire.pdf.packages;

/**
 * A condition that an entity meets or not. Implementations give the test under one of the names
 * below; each name hands on to the next, round to the first, so that a call under any name
 * reaches the one that the implementation gives.
 *
 * @param <TEntity> the type of the entities tested
 */
public interface EntityPredicate<TEntity> {

    default boolean test(TEntity entity) {
        return matches(entity);
    }

    default boolean matches(TEntity entity) {
        return accepts(entity);
    }

    default boolean accepts(TEntity entity) {
        return test(entity);
    }
}
