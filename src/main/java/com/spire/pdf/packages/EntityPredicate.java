package com.spire.pdf.packages;

/**
 * A condition that an entity meets or not. Implementations give the test of an entity under one
 * of the names of the first group below; each name hands on to the next, round to the first, so
 * that a call under any name reaches the one that the implementation gives. The test of an object
 * of any type (accepts, isMatch) takes it as an entity, unless an implementation gives its own.
 *
 * @param <TEntity> the type of the entities tested
 */
public interface EntityPredicate<TEntity> {

    default boolean test(TEntity entity) {
        return matches(entity);
    }

    default boolean matches(TEntity entity) {
        return containsItem(entity);
    }

    default boolean containsItem(TEntity entity) {
        return isSupported(entity);
    }

    default boolean isSupported(TEntity entity) {
        return test(entity);
    }

    default boolean accepts(Object o) {
        return isMatch(o);
    }

    @SuppressWarnings("unchecked")
    default boolean isMatch(Object o) {
        return test((TEntity) o);
    }
}
