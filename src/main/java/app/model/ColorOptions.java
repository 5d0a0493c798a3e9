package app.model;

import java.util.List;

/**
 * Keys are unaccented lowercase, while labels keep accents. Values exceed Integer.MAX_VALUE, hence
 * longs. Every value is at least 0xFF000000, so each color is fully opaque, e.g. 4294085688 is
 * 0xFFF28C38.
 */
public abstract class ColorOptions {
    public static final List colors;

    static {
        // Each entry pairs a color key with its display label and ARGB value
        j3.g_2[] options = new j3.g_2[]{
                new j3.g_2("laranja", new j3.g_2("Laranja", 4294085688L)),
                new j3.g_2("azul", new j3.g_2("Azul", 4281297919L)),
                new j3.g_2("celeste", new j3.g_2("Celeste", 4281908728L)),
                new j3.g_2("ambar", new j3.g_2("Âmbar", 4294291505L)),
                new j3.g_2("coral", new j3.g_2("Coral", 4294934379L)),
                new j3.g_2("vermelho", new j3.g_2("Vermelho", 4294924878L)),
                new j3.g_2("verde", new j3.g_2("Verde", 4280468830L)),
                new j3.g_2("menta", new j3.g_2("Menta", 4281193663L)),
                new j3.g_2("roxo", new j3.g_2("Roxo", 4287323382L)),
                new j3.g_2("lavanda", new j3.g_2("Lavanda", 4289049852L)),
                new j3.g_2("rosa", new j3.g_2("Rosa", 4294210230L)),
                new j3.g_2("carvao", new j3.g_2("Carvão", 4287535795L))
        };
        colors = k3.m_2.G(options);
    }
}
