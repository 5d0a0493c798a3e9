package w3;

/**
 * Takes exactly four untyped arguments and returns one untyped result.
 */
public interface g_2 extends j3.c_2 {
    Object c(Object first, Object second, Object third, Object fourth);
}
