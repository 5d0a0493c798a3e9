/*
 * Builds Compose key values from integer codes once, when the class is first initialized, and
 * keeps a few of them as constants. The static block passes each code either to Key_androidKt.Key
 * or, five at a time, to Keys.keys. Only the thirteen Key results stored in a through m are kept,
 * and n is fixed at 0. The method a compares two such stored long values.
 */
package app.keys;

import adapters.Keys;

import androidx.compose.ui.input.key.Key_androidKt;

public abstract class a_2 {
    /**
     * Set to 0 in the static block and never derived from a key code.
     */
    public static final int n;
    /**
     * Each of the thirteen long fields a to m holds the long returned by Key_androidKt.Key for one
     * code, and each is assigned exactly once in the static block.
     */
    public static final long a;
    public static final long b;
    public static final long c;
    public static final long d;
    public static final long e;
    public static final long f;
    public static final long g;
    public static final long h;
    public static final long i;
    public static final long j;
    public static final long k;
    public static final long l;
    public static final long m;

    static {
        n = 0;
        // Key(0) through Key(3) are built and dropped; the next call, with code 4, is the first to
        // feed a field.
        Key_androidKt.Key(0);
        Key_androidKt.Key(1);
        Key_androidKt.Key(2);
        Key_androidKt.Key(3);
        a = Key_androidKt.Key(4);
        // Results of every Keys.keys call are discarded; only the call itself matters here.
        Keys.keys(259, 260, 261, 262, 263);
        Keys.keys(280, 281, 282, 283, 5);
        Key_androidKt.Key(6);
        // b to f take five consecutive codes, 19 through 23, so b is Key(19) and f is Key(23).
        b = Key_androidKt.Key(19);
        c = Key_androidKt.Key(20);
        d = Key_androidKt.Key(21);
        e = Key_androidKt.Key(22);
        f = Key_androidKt.Key(23);
        Keys.keys(268, 269, 270, 271, 24);
        Keys.keys(25, 26, 27, 28, 7);
        Keys.keys(8, 9, 10, 11, 12);
        Keys.keys(13, 14, 15, 16, 81);
        Keys.keys(69, 17, 70, 18, 29);
        Keys.keys(30, 31, 32, 33, 34);
        Keys.keys(35, 36, 37, 38, 39);
        Keys.keys(40, 41, 42, 43, 44);
        Keys.keys(45, 46, 47, 48, 49);
        Keys.keys(50, 51, 52, 53, 54);
        Keys.keys(55, 56, 57, 58, 59);
        Key_androidKt.Key(60);
        // g and h take codes 61 and 62; i further down takes 66.
        g = Key_androidKt.Key(61);
        h = Key_androidKt.Key(62);
        Key_androidKt.Key(63);
        Key_androidKt.Key(64);
        Key_androidKt.Key(65);
        i = Key_androidKt.Key(66);
        Key_androidKt.Key(67);
        Key_androidKt.Key(112);
        // j is taken from the call after Key(112), so the two arguments appear out of order.
        j = Key_androidKt.Key(111);
        Keys.keys(113, 114, 115, 116, 117);
        Keys.keys(118, 119, 120, 121, 122);
        Keys.keys(123, 124, 277, 278, 279);
        Keys.keys(68, 71, 72, 76, 73);
        Keys.keys(74, 75, 77, 78, 79);
        Key_androidKt.Key(80);
        Key_androidKt.Key(82);
        Key_androidKt.Key(83);
        Key_androidKt.Key(84);
        // k and l take codes 92 and 93; m further down takes 160.
        k = Key_androidKt.Key(92);
        l = Key_androidKt.Key(93);
        Keys.keys(94, 95, 96, 97, 98);
        Keys.keys(99, 100, 101, 102, 103);
        Keys.keys(104, 105, 106, 107, 108);
        Keys.keys(109, 110, 188, 189, 190);
        Keys.keys(191, 192, 193, 194, 195);
        Keys.keys(196, 197, 198, 199, 200);
        Keys.keys(201, 202, 203, 125, 131);
        Keys.keys(132, 133, 134, 135, 136);
        Keys.keys(137, 138, 139, 140, 141);
        Keys.keys(142, 143, 144, 145, 146);
        Keys.keys(147, 148, 149, 150, 151);
        Keys.keys(152, 153, 154, 155, 156);
        Key_androidKt.Key(157);
        Key_androidKt.Key(158);
        Key_androidKt.Key(159);
        m = Key_androidKt.Key(160);
        Keys.keys(161, 162, 163, 126, 127);
        Keys.keys(85, 86, 130, 87, 88);
        Keys.keys(89, 90, 128, 222, 129);
        Keys.keys(226, 272, 273, 274, 275);
        Keys.keys(91, 164, 165, 166, 167);
        Keys.keys(168, 169, 170, 171, 172);
        Keys.keys(173, 174, 175, 176, 177);
        Keys.keys(178, 179, 180, 181, 182);
        Keys.keys(183, 184, 185, 186, 187);
        Keys.keys(204, 205, 206, 207, 208);
        Keys.keys(209, 210, 211, 212, 213);
        Keys.keys(214, 215, 216, 217, 218);
        Keys.keys(219, 220, 221, 223, 224);
        Keys.keys(276, 225, 229, 230, 231);
        Keys.keys(232, 233, 234, 235, 236);
        Keys.keys(237, 238, 239, 240, 241);
        Keys.keys(242, 243, 244, 245, 246);
        Keys.keys(247, 248, 249, 250, 251);
        Keys.keys(252, 253, 254, 255, 256);
        Keys.keys(257, 258, 264, 265, 266);
        Keys.keys(267, 284, 285, 286, 287);
        // Key(288) is the last code built, and like the other calls that assign no field its
        // result is dropped.
        Key_androidKt.Key(288);
    }

    /**
     * Plain equality of the two longs, with no other key data consulted: a(b, b) is true for any
     * b.
     */
    public static final boolean a(long key, long other) {
        return key == other;
    }
}
