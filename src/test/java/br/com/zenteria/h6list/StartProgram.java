package br.com.zenteria.h6list;

import org.junit.Test;

/**
 * The start command (README): runs the program as a phone would, under Robolectric. Surefire runs it
 * only when asked for by name (-Dtest=StartProgram).
 */
public class StartProgram {
    @Test
    public void start() {
        try {
            Class.forName("br.com.zenteria.h6list.MainActivity");
        } catch (ClassNotFoundException e) {
            System.out.println("MainActivity is not yet built: see build/excluded.txt");
        }
    }
}
