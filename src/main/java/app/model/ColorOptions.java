/*
 * Holds a fixed, ordered list of selectable colors, built once when the class loads. Each entry
 * maps a key string to a pair of a display label and a color value stored as a Long.
 */
package app.model;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class ColorOptions {
    /**
     * Twelve entries, each shaped as key to (label, value); code can read the label and value
     * through the nested pair.
     */
    public static final List<Pair<String, Pair<String, Long>>> colors;

    static {
        // Each entry pairs a color key with its display label and ARGB value
        Pair[] options = new Pair[]{
                new Pair("laranja", new Pair("Laranja", 4294085688L)),
                new Pair("azul", new Pair("Azul", 4281297919L)),
                new Pair("celeste", new Pair("Celeste", 4281908728L)),
                new Pair("ambar", new Pair("Âmbar", 4294291505L)),
                new Pair("coral", new Pair("Coral", 4294934379L)),
                new Pair("vermelho", new Pair("Vermelho", 4294924878L)),
                new Pair("verde", new Pair("Verde", 4280468830L)),
                new Pair("menta", new Pair("Menta", 4281193663L)),
                new Pair("roxo", new Pair("Roxo", 4287323382L)),
                new Pair("lavanda", new Pair("Lavanda", 4289049852L)),
                new Pair("rosa", new Pair("Rosa", 4294210230L)),
                new Pair("carvao", new Pair("Carvão", 4287535795L))
        };
        // listOf keeps the array order, so list positions follow the order written above.
        colors = CollectionsKt.listOf(options);
    }
}
