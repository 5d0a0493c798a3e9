package app.keys;

import app.pin.j_2;

/**
 * Fixed key values computed once, when this class first initialises; only a through m and n are
 * kept.
 */
public abstract class a_2 {
    /**
     * n is always 0.
     */
    public static final int n;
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
        // Calls whose results are not stored still run, once each, in the order written.
        j_2.f(0);
        j_2.f(1);
        j_2.f(2);
        j_2.f(3);
        a = j_2.f(4);
        // Results of every s.c_2.k call are discarded; only the call itself matters here.
        s.c_2.k(259, 260, 261, 262, 263);
        s.c_2.k(280, 281, 282, 283, 5);
        j_2.f(6);
        b = j_2.f(19);
        c = j_2.f(20);
        d = j_2.f(21);
        e = j_2.f(22);
        f = j_2.f(23);
        s.c_2.k(268, 269, 270, 271, 24);
        // Argument values are not sorted; keep each number in its place when editing.
        s.c_2.k(25, 26, 27, 28, 7);
        s.c_2.k(8, 9, 10, 11, 12);
        s.c_2.k(13, 14, 15, 16, 81);
        s.c_2.k(69, 17, 70, 18, 29);
        s.c_2.k(30, 31, 32, 33, 34);
        s.c_2.k(35, 36, 37, 38, 39);
        s.c_2.k(40, 41, 42, 43, 44);
        s.c_2.k(45, 46, 47, 48, 49);
        s.c_2.k(50, 51, 52, 53, 54);
        s.c_2.k(55, 56, 57, 58, 59);
        j_2.f(60);
        g = j_2.f(61);
        h = j_2.f(62);
        j_2.f(63);
        j_2.f(64);
        j_2.f(65);
        i = j_2.f(66);
        j_2.f(67);
        j_2.f(112);
        // j is taken from the call after f(112), so the two arguments appear out of order.
        j = j_2.f(111);
        s.c_2.k(113, 114, 115, 116, 117);
        s.c_2.k(118, 119, 120, 121, 122);
        s.c_2.k(123, 124, 277, 278, 279);
        s.c_2.k(68, 71, 72, 76, 73);
        s.c_2.k(74, 75, 77, 78, 79);
        j_2.f(80);
        j_2.f(82);
        j_2.f(83);
        j_2.f(84);
        k = j_2.f(92);
        l = j_2.f(93);
        s.c_2.k(94, 95, 96, 97, 98);
        s.c_2.k(99, 100, 101, 102, 103);
        s.c_2.k(104, 105, 106, 107, 108);
        s.c_2.k(109, 110, 188, 189, 190);
        s.c_2.k(191, 192, 193, 194, 195);
        s.c_2.k(196, 197, 198, 199, 200);
        s.c_2.k(201, 202, 203, 125, 131);
        s.c_2.k(132, 133, 134, 135, 136);
        s.c_2.k(137, 138, 139, 140, 141);
        s.c_2.k(142, 143, 144, 145, 146);
        s.c_2.k(147, 148, 149, 150, 151);
        s.c_2.k(152, 153, 154, 155, 156);
        j_2.f(157);
        j_2.f(158);
        j_2.f(159);
        m = j_2.f(160);
        s.c_2.k(161, 162, 163, 126, 127);
        s.c_2.k(85, 86, 130, 87, 88);
        s.c_2.k(89, 90, 128, 222, 129);
        s.c_2.k(226, 272, 273, 274, 275);
        s.c_2.k(91, 164, 165, 166, 167);
        s.c_2.k(168, 169, 170, 171, 172);
        s.c_2.k(173, 174, 175, 176, 177);
        s.c_2.k(178, 179, 180, 181, 182);
        s.c_2.k(183, 184, 185, 186, 187);
        s.c_2.k(204, 205, 206, 207, 208);
        s.c_2.k(209, 210, 211, 212, 213);
        s.c_2.k(214, 215, 216, 217, 218);
        s.c_2.k(219, 220, 221, 223, 224);
        s.c_2.k(276, 225, 229, 230, 231);
        s.c_2.k(232, 233, 234, 235, 236);
        s.c_2.k(237, 238, 239, 240, 241);
        s.c_2.k(242, 243, 244, 245, 246);
        s.c_2.k(247, 248, 249, 250, 251);
        s.c_2.k(252, 253, 254, 255, 256);
        s.c_2.k(257, 258, 264, 265, 266);
        s.c_2.k(267, 284, 285, 286, 287);
        // The last call runs after every field is assigned.
        j_2.f(288);
    }

    /**
     * Keys compare by plain value equality, with no masking or normalising.
     */
    public static final boolean a(long key, long other) {
        return key == other;
    }
}
