/*
 * Kotlin function interface with a single method c that takes four objects and returns one.
 */
package w3;

public interface g_2 extends kotlin.Function {
    Object c(Object first, Object second, Object third, Object fourth);
}
