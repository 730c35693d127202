package base;

/**
 * A function from one object to another, as used by Maps.keyFunction and Maps.valueFunction.
 */
public interface Transform {
    Object apply(Object input);
}
